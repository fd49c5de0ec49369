/*
 * Builds the GPU settings page by stacking an enable check box, a slice core panel, a clock panel,
 * two info notes and a clock diagram image in one grid. Controls come from getMMIComponent, which
 * binds MMI parameter names to widget types and help resources.
 */
package ui.data.coregen.xpegua.ipwidgets.ps_wiz.mmi.pages;

import java.util.HashMap;

import javax.swing.JComponent;
import javax.swing.JPanel;

import ui.customizerjni.HACGCJModel;
import ui.data.coregen.xpegua.ipwidgets.hip.base.SubcoreCustomizerModel;
import ui.data.coregen.xpegua.ipwidgets.hip.base.SubcoreGuiParameter;
import ui.data.coregen.xpegua.ipwidgets.hip.base.SubcoreXguiBasePage;
import ui.data.coregen.xpegua.ipwidgets.ps11.PS11ImagePanel;
import ui.dlg.common.gridpanel.GridPanel;
import ui.frmwork.resource.HResource;
import ui.resource.PAResourceItoN;
import ui.utils.jide.HJideUtils;
import ui.utils.swing.label.HLabel;

/**
 * MMI GPU configuration page.
 */
public class MMIGpuPage extends SubcoreXguiBasePage {

	// ###########################################################################
	// STATIC CONSTANTS

	public static String PAGE_NAME = "GPU Configuration";
	
	public MMIGpuPage(String parentPageName, SubcoreCustomizerModel subcoreCustomizerModel, HACGCJModel hipModel,
			HashMap<SubcoreGuiParameter.SubcoreIPType, Object> ipModels) {
		super(PAGE_NAME, parentPageName, subcoreCustomizerModel, hipModel, ipModels);
	}

	@Override
	protected JComponent buildContent() {
		GridPanel mainGP = new GridPanel();
		int x = 0;
		int y = 0;
		// y is never reset between panels, so each panel's rows start where the previous one
		// ended. GPU takes row 0, so Number of Slices lands on row 1 of its own panel and the
		// clock settings start at row 5.
		GridPanel gp = getGridPanel();
		_addGridComponent(gp, x, y++, "GPU", getMMIComponent(m_mmiParameters.getMmiGpuEnable(),
				SubcoreGuiParameter.ParamType.CHECKBOX, PAResourceItoN.MMIGpuPage_GPU), true);
		mainGP.addComponent(0, 0, gp, true);
		gp = getGridPanel("Slice Core Configuration");
		_addGridComponent(gp, 0, y++, "Number of Slices",
				getMMIComponent(m_mmiParameters.getGpuSlices(), SubcoreGuiParameter.ParamType.COMBOBOX, PAResourceItoN.MMIGpuPage_NUMBER_OF_SLICES), false);
		// Slice0 and Slice1 cores share one row at columns 0 and 2, because y advances only after
		// Slice1.
		_addGridComponent(gp, 0, y, "Slice0 cores",
				getMMIComponent(m_mmiParameters.getGpuSlice0Cores(), SubcoreGuiParameter.ParamType.COMBOBOX, PAResourceItoN.MMIGpuPage_SLICE0_CORES),
				false);
		_addGridComponent(gp, 2, y++, "Slice1 cores",
				getMMIComponent(m_mmiParameters.getGpuSlice1Cores(), SubcoreGuiParameter.ParamType.COMBOBOX, PAResourceItoN.MMIGpuPage_SLICE1_CORES),
				false);
		// An empty label adds a blank closing row to the panel, and the clock panel ends the same
		// way.
		_addGridComponent(gp, x, y++, "", new HLabel(), true);
		mainGP.addComponent(0, 1, gp, true);
		
		gp = getGridPanel("Clock Configuration");
		_addGridComponent(gp, x, y++, "GPU Clock", getMMIComponent(m_mmiParameters.getMmiGpuClkFreqmhz(), SubcoreGuiParameter.ParamType.TEXTFIELD,
				PAResourceItoN.MMIGpuPage_GPU_CLOCK), false);
		// A null resource means the clock source is built without a help entry.
		_addGridComponent(gp, x, y++, "GPU Clock Source", getMMIComponent(m_mmiParameters.getMmiGpuClkSrc(), SubcoreGuiParameter.ParamType.COMBOBOX,
				(HResource)null), false);
		_addGridComponent(gp, x, y++, "", new HLabel(), true);
		mainGP.addComponent(0, 2, gp, true);
		// The two notes are added whatever value the clock source or DP options hold. They go in
		// rows 4 and 6 of mainGP, leaving rows 3, 5 and 7 empty.
		JPanel gpuInfoLabel1 = HJideUtils.createInfoLabel("GPU Clock Source limited to PS_AXI_DMA_CLK because 'DP required before PL Config' is enabled. For maximum GPU performance,");
        JPanel gpuInfoLabel2 = HJideUtils.createInfoLabel("disable it under 'MMI Peripherals \u2192 DPDC Configuration'. For complete details, refer to PG450 Processing System Wizard guide.");
        mainGP.addComponent(0, 4, gpuInfoLabel1, true);
        mainGP.addComponent(0, 6, gpuInfoLabel2, true);
        // The clock diagram is loaded from an image file by name and sits below the notes in row
        // 8.
        PS11ImagePanel imagePanel = new PS11ImagePanel("MMI_GPU_Clock.png", 640, 337);
        mainGP.addComponent(0, 8, imagePanel, true);
   		return mainGP;
	}

	/**
	 * Unlike the DPDC page, this page does not depend on any parameter value and is always
	 * enabled.
	 */
	@Override
	public boolean isEnabled() {
		return true;
	}

}
