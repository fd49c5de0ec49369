/*
 * Builds the DisplayPort and display controller settings page from four titled grid panels, DP,
 * DC, Streams and DC Feedback, followed by a scrolling strip of notes. Each control comes from
 * getMMIComponent, which pairs an MMI parameter name with a widget type and an optional help
 * resource. The page is enabled only while the UDH GT setting selects one of the DP modes.
 */
package ui.data.coregen.xpegua.ipwidgets.ps_wiz.mmi.pages;

import java.awt.BorderLayout;
import java.util.HashMap;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

import ui.customizerjni.HACGCJModel;
import ui.data.coregen.xpegua.ipwidgets.hip.base.SubcoreCustomizerModel;
import ui.data.coregen.xpegua.ipwidgets.hip.base.SubcoreGuiParameter;
import ui.data.coregen.xpegua.ipwidgets.hip.base.SubcoreXguiBasePage;
import ui.dlg.common.gridpanel.GridPanel;
import ui.frmwork.resource.HResource;
import ui.icon.HIcon;
import ui.resource.PAResourceItoN;
import ui.utils.jide.HJideUtils;
import ui.utils.swing.panel.HPanel;
import ui.utils.swing.scroll.HScrollPane;

/**
 * MMI DPDC configuration page.
 */
public class MMIDpdcPage extends SubcoreXguiBasePage {

	// ###########################################################################
	// STATIC CONSTANTS

	public static String PAGE_NAME = "DPDC Configuration";

	/**
	 * The page name is always the static PAGE_NAME; only the parent page name and the models vary.
	 */
	public MMIDpdcPage(String parentPageName, SubcoreCustomizerModel subcoreCustomizerModel, HACGCJModel hipModel,
			HashMap<SubcoreGuiParameter.SubcoreIPType, Object> ipModels) {
		super(PAGE_NAME, parentPageName, subcoreCustomizerModel, hipModel, ipModels);
	}

	@Override
	protected JComponent buildContent() {
		// mainGP places the titled panels in a grid: DP at column 0 and DC at column 1 in row 0,
		// Streams in row 1 and DC Feedback in row 2.
		GridPanel mainGP = new GridPanel();
		int x = 0;
		int y = 0;
		GridPanel gp = getGridPanel("DP Configuration");
		// When y is not advanced, the next control goes on the same row. For example, DP Enable
		// sits at column 0 and DP required before PL Config at column 2 of row 0. Only after that
		// does y move on to row 1.
		_addGridComponent(gp, x, y,
				"DP Enable", getMMIComponent(m_mmiParameters.getDisplayPortEn(), SubcoreGuiParameter.ParamType.CHECKBOX,
						PAResourceItoN.MMIDpdcPage_DP_ENABLE),
				false);
		// A null resource means the control is built without a help entry.
		_addGridComponent(gp, 2, y++,
				"DP required before PL Config", getMMIComponent(m_mmiParameters.getDPEnableBeforePL(), SubcoreGuiParameter.ParamType.CHECKBOX,
						(HResource) null),
				true);
			  
		_addGridComponent(gp, x, y++, 
				"DP Lanes", getMMIComponent(m_mmiParameters.getDpLanes(), SubcoreGuiParameter.ParamType.COMBOBOX, 
				PAResourceItoN.MMIDpdcPage_DP_LANES), 
				true);
		// Both HDCP check boxes share one row, the 1.3 option at column 0 and the 2.3 option at
		// column 2.
		_addGridComponent(gp, x, y,"Enable HDCP 1.3 Encryption",getMMIComponent(m_mmiParameters.getHdcpEn1(), SubcoreGuiParameter.ParamType.CHECKBOX,(HResource) null), false);
		_addGridComponent(gp, 2, y++,"Enable HDCP 2.3 Encryption",getMMIComponent(m_mmiParameters.getHdcpEn2(), SubcoreGuiParameter.ParamType.CHECKBOX,(HResource) null), true);
		// IO_CONFIG builds the hot plug detect control as I/O pin settings instead of a check box
		// or combo box.
		_addGridComponent(gp, x, y++, "DP Hot Plug Detect", getMMIComponent(m_mmiParameters.getMmiDpHpd(),
				SubcoreGuiParameter.ParamType.IO_CONFIG,  PAResourceItoN.MMIDpdcPage_DP_HOT_PLUG_DETECT),true);
		_addGridComponent(gp, x, y++, "EDP Enable", getMMIComponent(m_mmiParameters.getEdpEn(), SubcoreGuiParameter.ParamType.CHECKBOX,  PAResourceItoN.MMIDpdcPage_EDP_ENABLE),true);
		_addGridComponent(gp, x, y++,"Multi-Stream Enable", getMMIComponent(m_mmiParameters.getMstModeEn(), SubcoreGuiParameter.ParamType.CHECKBOX,PAResourceItoN.MMIDpdcPage_MULTI_STREAM_ENABLE),true);
		mainGP.addComponent(0, 0, gp, false);
		
		// x and y are reset before each new titled panel, so every panel numbers its rows from 0.
		x = 0;
		y = 0;
		gp = getGridPanel("DC Configuration");
		_addGridComponent(gp, x, y++, 
				"Operating Mode", getMMIComponent(m_mmiParameters.getDpdcOperatingMode(), SubcoreGuiParameter.ParamType.COMBOBOX, 
				PAResourceItoN.MMIDpdcPage_OPERATING_MODE), 
				true);
		_addGridComponent(gp, x, y++, 
				"Presentation Mode", getMMIComponent(m_mmiParameters.getDpdcPresentationMode(), SubcoreGuiParameter.ParamType.COMBOBOX, 
				PAResourceItoN.MMIDpdcPage_PRESENTATION_MODE), 
				true);
		_addGridComponent(gp, x, y++,
				"Video Interface mode", getMMIComponent(m_mmiParameters.getDcVideoInterfaceMode(), SubcoreGuiParameter.ParamType.COMBOBOX,
						(HResource) null),
				true);
        // This call passes an extra boolean that the other panel placements do not.
        mainGP.addComponent(1, 0, gp, false, true);
        
		x = 0;
		y = 0;
		gp = getGridPanel("Streams");
		
		_addGridComponent(gp, x, y++, 
				"No of Streams", getMMIComponent(m_mmiParameters.getDpdcStreams(), SubcoreGuiParameter.ParamType.COMBOBOX, 
				PAResourceItoN.MMIDpdcPage_NO_OF_STREAMS), 
				false);
		_addGridComponent(gp, x, y++, 
				"Live Video Select", getMMIComponent(m_mmiParameters.getDcLiveVideoSelect(), SubcoreGuiParameter.ParamType.COMBOBOX, 
				PAResourceItoN.MMIDpdcPage_LIVE_VIDEO_SELECT), 
				false);
		// Each stream row holds three controls at columns 0, 2 and 4: mode, pixel mode and SDP. y
		// advances only after the SDP entry. Streams 0 to 3 therefore take rows 2 to 5.
		_addGridComponent(gp, 0, y, "Stream0", getMMIComponent(m_mmiParameters.getDpdcStream0Mode(), SubcoreGuiParameter.ParamType.COMBOBOX, 
				PAResourceItoN.MMIDpdcPage_STREAM_0),
				false);
		_addGridComponent(gp,  2, y, "Stream0 Pixel mode", getMMIComponent(m_mmiParameters.getDpdcStream0PixelMode(), SubcoreGuiParameter.ParamType.COMBOBOX, 
				PAResourceItoN.MMIDpdcPage_STREAM0_PIXEL_MODE),
				false);
		_addGridComponent(gp, 4, y++,
				"Stream0 SDP", getMMIComponent(m_mmiParameters.getDpdcStream00SdpEn(), SubcoreGuiParameter.ParamType.CHECKBOX,
						PAResourceItoN.MMIDpdcPage_STREAM0_SDP),
				true);

		_addGridComponent(gp, 0, y, "Stream1", getMMIComponent(m_mmiParameters.getDpdcStream1Mode(), SubcoreGuiParameter.ParamType.COMBOBOX, 
				PAResourceItoN.MMIDpdcPage_STREAM_1),
				false);
		_addGridComponent(gp,  2, y, "Stream1 Pixel mode", getMMIComponent(m_mmiParameters.getDpdcStream1PixelMode(), SubcoreGuiParameter.ParamType.COMBOBOX, 
				PAResourceItoN.MMIDpdcPage_STREAM1_PIXEL_MODE),
				false);
		_addGridComponent(gp, 4, y++,
				"Stream1 SDP", getMMIComponent(m_mmiParameters.getDpdcStream1SdpEn(), SubcoreGuiParameter.ParamType.CHECKBOX,
						PAResourceItoN.MMIDpdcPage_STREAM1_SDP),
				true);
		_addGridComponent(gp, 0, y, "Stream2", getMMIComponent(m_mmiParameters.getDpdcStream2Mode(), SubcoreGuiParameter.ParamType.COMBOBOX, 
				PAResourceItoN.MMIDpdcPage_STREAM_2),
				false);
		_addGridComponent(gp,  2, y, "Stream2 Pixel mode", getMMIComponent(m_mmiParameters.getDpdcStream2PixelMode(), SubcoreGuiParameter.ParamType.COMBOBOX, 
				PAResourceItoN.MMIDpdcPage_STREAM2_PIXEL_MODE),
				false);
		_addGridComponent(gp, 4, y++,
				"Stream2 SDP", getMMIComponent(m_mmiParameters.getDpdcStream2SdpEn(), SubcoreGuiParameter.ParamType.CHECKBOX,
						PAResourceItoN.MMIDpdcPage_STREAM2_SDP),
				true);
		_addGridComponent(gp, 0, y, "Stream3", getMMIComponent(m_mmiParameters.getDpdcStream3Mode(), SubcoreGuiParameter.ParamType.COMBOBOX, 
				PAResourceItoN.MMIDpdcPage_STREAM_3),
				false);
		_addGridComponent(gp,  2, y, "Stream3 Pixel mode", getMMIComponent(m_mmiParameters.getDpdcStream3PixelMode(), SubcoreGuiParameter.ParamType.COMBOBOX, 
				PAResourceItoN.MMIDpdcPage_STREAM3_PIXEL_MODE),
				false);
		_addGridComponent(gp, 4, y++,
				"Stream3 SDP", getMMIComponent(m_mmiParameters.getDpdcStream3SdpEn(), SubcoreGuiParameter.ParamType.CHECKBOX,
						PAResourceItoN.MMIDpdcPage_STREAM3_SDP),
				true);
		// Live Video 01 and its alpha option share row 6. Live Video 02 and the live video SDP
		// option then take rows 7 and 8.
		_addGridComponent(gp, 0, y, "Live Video 01", getMMIComponent(m_mmiParameters.getDcLiveVideo01(), SubcoreGuiParameter.ParamType.COMBOBOX, 
				PAResourceItoN.MMIDpdcPage_STREAM_4),
				false);
		_addGridComponent(gp,  2, y++, "Live Video 01 Alpha", getMMIComponent(m_mmiParameters.getDcLiveVideo01AlphaEn(), SubcoreGuiParameter.ParamType.CHECKBOX, 
				PAResourceItoN.MMIDpdcPage_LIVE_VIDEO_01_ALPHA),
				true);
		_addGridComponent(gp, x, y++, "Live Video 02",getMMIComponent(m_mmiParameters.getDcLiveVideo02(), SubcoreGuiParameter.ParamType.COMBOBOX, 
				PAResourceItoN.MMIDpdcPage_LIVE_VIDEO_02),
				false);
		// The SDP check box on this row is bound to the Live Video 01 SDP parameter.
		_addGridComponent(gp, x, y++, 
				"Live Video SDP", getMMIComponent(m_mmiParameters.getDcLiveVideo01SdpEn(), SubcoreGuiParameter.ParamType.CHECKBOX, 
				PAResourceItoN.MMIDpdcPage_LIVE_VIDEO_SDP), 
				true);
		mainGP.addComponent(0, 1, gp, true);
		
		x = 0;
		y = 0;
		// The feedback enable takes row 0 by itself, and the feedback path and its SDP option
		// share row 1.
		gp = getGridPanel("DC Feedback");
		_addGridComponent(gp, x, y++, "DC Feedback EN", getMMIComponent(m_mmiParameters.getDcFeedbackEn(), SubcoreGuiParameter.ParamType.CHECKBOX, PAResourceItoN.MMIDpdcPage_DC_FEEDBACK_EN),
				true);
		_addGridComponent(gp, 0, y, "DC Feedback path", getMMIComponent(m_mmiParameters.getDcFeedbackStream(), SubcoreGuiParameter.ParamType.COMBOBOX, 
				PAResourceItoN.MMIDpdcPage_DC_FEEDBACK_PATH), 
				false);
		_addGridComponent(gp, 2, y++, "DC Feedback SDP",getMMIComponent(m_mmiParameters.getDcFeedbackSdpEn(), SubcoreGuiParameter.ParamType.CHECKBOX, 
				PAResourceItoN.MMIDpdcPage_DC_FEEDBACK_SDP), 
				true);
		mainGP.addComponent(0, 2, gp, true);
		// The notes are built as static text in a grid of their own. Only the first GPU note gets
		// the information icon, with its text aligned to the top.
		GridPanel infoPanel = new GridPanel();
		JPanel dpdcInfoLabel = HJideUtils.createInfoLabel("DC operates only in non-live presentation Mode during boot.");
		// The bold marker shows getStaticText is expected to render simple HTML.
		JLabel gpuinfoLabel1 = getStaticText(
				"GPU frequency during boot may be reduced if '<B>DP is required before PL Configuration</B>'.");
		JLabel gpuinfoLabel2 = getStaticText(
				"See MMI -> DP page for settings, and Datasheet for more details.");
		gpuinfoLabel1.setIcon(HIcon.INFORMATION.getIcon());
		gpuinfoLabel1.setVerticalTextPosition(SwingConstants.TOP);
		int gridy = 0;
		infoPanel.addComponent(0, gridy++, dpdcInfoLabel, true);
		infoPanel.addComponent(0, gridy++, gpuinfoLabel1, false);
		infoPanel.addComponent(0, gridy++, gpuinfoLabel2, false);
		// The notes are wrapped in a scroll pane with a 5-pixel gap below, so long text does not
		// stretch the settings grid.
		HScrollPane infoScrollPane = new HScrollPane(infoPanel);
		infoScrollPane.setBorder(BorderFactory.createEmptyBorder(0, 0, 5, 0));
		
		// The settings grid fills the centre of the panel, and the notes sit below it at the
		// bottom edge.
		JPanel panel = new HPanel(new BorderLayout());
		panel.add(mainGP, BorderLayout.CENTER);
		panel.add(infoScrollPane, BorderLayout.SOUTH);
		return panel;
	}

	@Override
	public boolean isEnabled() {
		// The page is enabled only for the five DP choices of the UDH GT parameter, compared
		// without regard to case. For example, "dp_x2_+_usb" enables the page, while any value
		// outside those five, such as "USB", disables it.
		String paramValue = m_subcoreCustomizerModel.getParamValue(m_mmiParameters.getUdhGt());
		return paramValue.equalsIgnoreCase("DP_X4") || paramValue.equalsIgnoreCase("DP_X2_+_USB")
				|| paramValue.equalsIgnoreCase("DP_X1_+_USB") || paramValue.equalsIgnoreCase("DP_X2")
				|| paramValue.equalsIgnoreCase("DP_X1");
	}

}
