/*
 * Defines the CPM6 peripherals page, which passes its name, parent page name and models straight
 * to the shared subcore page base and keeps the navigator panel it is given. It overrides no
 * method, so its content and enabled state come from the base class.
 */
package ui.data.coregen.xpegua.ipwidgets.ps_wiz.cpm6.pages;

import java.util.HashMap;

import ui.customizerjni.HACGCJModel;
import ui.data.coregen.xpegua.ipwidgets.cipship.pspmc.navigator.PsPmcNavigatorPanel;
import ui.data.coregen.xpegua.ipwidgets.hip.base.SubcoreCustomizerModel;
import ui.data.coregen.xpegua.ipwidgets.hip.base.SubcoreGuiParameter;
import ui.data.coregen.xpegua.ipwidgets.hip.base.SubcoreXguiBasePage;

/**
 * CPM6 peripherals page.
 */
public class CPM6PeripheralsPage extends SubcoreXguiBasePage {

	/**
	 * Set once in the constructor; no method in this class reads it.
	 */
	private PsPmcNavigatorPanel m_navigatorPanel;

	public CPM6PeripheralsPage(String pageName, String parentPageName,
			SubcoreCustomizerModel subcoreCustomizerModel, HACGCJModel hipModel, PsPmcNavigatorPanel navigatorPanel,
			HashMap<SubcoreGuiParameter.SubcoreIPType, Object> ipModels) {
		super(pageName, parentPageName, subcoreCustomizerModel, hipModel, ipModels);
		m_navigatorPanel = navigatorPanel;
	}

}
