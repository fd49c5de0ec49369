/*
 * Abstract base for PS/PMC wizard pages. It holds the data model, its DRC model and its
 * parameters. It creates GUI parameters and components on first request and caches them by name in
 * maps inherited from SubcoreBasePage. It relays page-navigation requests to the registered
 * block-design listeners. Both constructors set these fields before any call to initContent, so
 * content built there can read them.
 */
package ui.data.coregen.xpegua.ipwidgets.cipship.pspmc.pages;

import java.util.Vector;

import javax.swing.JComponent;

import ui.data.common.ParamMgr;
import ui.data.coregen.xpegua.ipwidgets.cipship.pspmc.PsPmcBDListener;
import ui.data.coregen.xpegua.ipwidgets.cipship.pspmc.PsPmcDataModel;
import ui.data.coregen.xpegua.ipwidgets.cipship.pspmc.PsPmcDrcModel;
import ui.data.coregen.xpegua.ipwidgets.cipship.pspmc.PsPmcGuiComponent;
import ui.data.coregen.xpegua.ipwidgets.cipship.pspmc.PsPmcGuiParameter;
import ui.data.coregen.xpegua.ipwidgets.cipship.pspmc.PsPmcParameters;
import ui.data.coregen.xpegua.ipwidgets.hip.base.SubcoreBasePage;
import ui.data.coregen.xpegua.ipwidgets.hip.base.SubcoreGuiParameter;
import ui.frmwork.resource.HResource;

/** Abstract class defining basic stuff used on all pages */
public abstract class PsPmcBasePage extends SubcoreBasePage
{

	protected PsPmcDataModel	 		m_dataModel;
	protected PsPmcDrcModel	 		  m_drcModel;
	protected PsPmcParameters			m_parameters;
	protected Vector<PsPmcBDListener>	m_BDListeners;

	public PsPmcBasePage(String pageName, PsPmcDataModel model)
	{
		super(pageName);

		m_dataModel = model;
		m_drcModel = model.getDrcModel(); // Alias for easier access :)
		m_BDListeners = new Vector<PsPmcBDListener>();

		m_parameters = m_dataModel.getParameters();

		initContent();
	}

	public PsPmcBasePage(String pageName, PsPmcDataModel model, boolean lazyLoad)
	{
		super(pageName);

		m_dataModel = model;
		m_drcModel = model.getDrcModel(); // Alias for easier access :)
		m_BDListeners = new Vector<PsPmcBDListener>();

		m_parameters = m_dataModel.getParameters();

		// With lazyLoad true, initContent is not called here, and the page starts without its
		// content.
		if (!lazyLoad)
		{
			initContent();
		}
	}

	/**
	 * Narrowing params map to PS param type
	 */
	@Override
	protected PsPmcGuiParameter getParam(String paramName, SubcoreGuiParameter.ParamType paramType)
	{
		PsPmcGuiParameter	param;

		// On a cache miss, a new PsPmcGuiParameter is built from the DRC model and stored in
		// m_paramMap, so later calls for the same name return that instance. The cast assumes that
		// every entry in the map was created here.
		if ((param = (PsPmcGuiParameter)super.getParam(paramName, paramType)) == null)
		{
			m_paramMap.put(paramName,
					(param = new PsPmcGuiParameter(m_drcModel, paramName, paramType)));
			// Adding the listener to the parameter
			if (ParamMgr.isEnablePsGuiHardRefresh()) {
				// The listener is added only when the parameter is first created, so this page
				// registers once for each parameter.
				param.addParamValueChangeListener(this);
			}
		}
		return(param);
	}

	/**
	 * Narrowing components map to PS component type
	 */
	@Override
	public JComponent getComponent(String paramName, SubcoreGuiParameter.ParamType paramType, HResource resource)
	{
		JComponent	actualComponent;
		PsPmcGuiParameter		param;

		// A miss builds a PsPmcGuiComponent and caches that wrapper, but the caller receives the
		// wrapped Swing component from getActualComponent.
		if ((actualComponent = super.getComponent(paramName, paramType, resource)) == null)
		{
			param = getParam(paramName, paramType);
			PsPmcGuiComponent	guiComponent;
	
			guiComponent = new PsPmcGuiComponent(paramName, param, resource);
			m_paramComponentMap.put(paramName, guiComponent);
			actualComponent = guiComponent.getActualComponent();
		}

		return actualComponent;
	}

	public void addBDListener(PsPmcBDListener listener)
	{
		m_BDListeners.add(listener);
	}

	protected void showPage(String pageName, String elId)
	{
		// Listeners are notified in the order they were added; a listener added twice is notified
		// twice.
		for(int i = 0; i < m_BDListeners.size(); i++)
		{
			m_BDListeners.get(i).showPage(pageName, elId);
		}
	}

	protected void showPage(String pageName, String elId, int slrNumber) {
		for(int i = 0; i < m_BDListeners.size(); i++) {
			m_BDListeners.get(i).showPage(pageName, elId, slrNumber);
		}
	}

	// Accessing the proxy from derived classes
	protected String getPsPmcText(String txt) { return m_drcModel.getPsPmcText(txt); }
	protected boolean isTelluride() {return m_drcModel.isTelluride();}

	public PsPmcDataModel getDataModel() {return (m_dataModel);}
}
