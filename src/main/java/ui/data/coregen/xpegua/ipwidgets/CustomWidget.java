/*
 * Base panel for custom IP widgets that can be bound to either of two models: the customizer model
 * or the XPG model. Each constructor fills one model field and its widget field and leaves the
 * other pair null. Almost every accessor checks which model is set and returns null when the
 * widget belongs to the other family, so subclasses must call the matching set of methods. Only
 * the customizer constructor registers the panel as a model listener; the update, tooltip and
 * addControl hooks are empty here for subclasses to fill.
 */
package ui.data.coregen.xpegua.ipwidgets;

import javax.swing.JDialog;
import javax.swing.JPanel;

import ui.customizerjni.HACGCCustomizer;
import ui.customizerjni.HACGCGuiCommon;
import ui.customizerjni.HACGCGuiCustomWidget;
import ui.customizerjni.HACGCGuiParam;
import ui.customizerjni.HACGCJModel;
import ui.customizerjni.HACGCParameter;
import ui.customizerjni.HACGPGuiParam;
import ui.data.coregen.xpegua.HACGCControl;
import ui.data.coregen.xpegua.HACGCGuiParamComponents;
import ui.data.coregen.xpegua.HACGCTopPanel;
import ui.data.coregen.xpegua.XPG_Control;
import ui.data.coregen.xpegua.XPG_GuiParamComponents;
import ui.dlg.core.CustomizeCoreDialog;
import ui.utils.HSystem;
import ui.utils.swing.panel.HPanel;
import ui.views.ProjectTab;
import ui.xpeguajni.XPG_GuiCommon;
import ui.xpeguajni.XPG_GuiCustomWidget;
import ui.xpeguajni.XPG_GuiParam;
import ui.xpeguajni.XPG_JModel;
import ui.xpeguajni.XPG_Param;
import ui.xpeguajni.XPG_Top;

public class CustomWidget extends HPanel implements HACGCControl, XPG_Control {
	/**
	 * At most one of these two models is non-null, depending on which constructor ran.
	 */
	public HACGCJModel m_customizermodel = null;
	public XPG_JModel m_jmodel = null;
	private HACGCGuiCustomWidget m_custWidget = null;
	private XPG_GuiCustomWidget m_topcustWidget = null;

	public CustomWidget(HACGCJModel custModel, HACGCGuiCustomWidget custWid) {
		m_customizermodel = custModel;
		m_custWidget = custWid;
		// Registers the panel as a listener so the customizer model can call back into it; the XPG
		// constructor does no such registration.
		m_customizermodel.addListener(this);
		// Under the upgraded look and feel the panel is transparent so the parent's background
		// shows through.
		if (HSystem.upgradeLookAndFeel()) {
			setOpaque(false);
		}

	}

	public CustomWidget(XPG_JModel ipModel, XPG_GuiCustomWidget custWid) {
		m_jmodel = ipModel;
		m_topcustWidget = custWid;
		if (HSystem.upgradeLookAndFeel()) {
			setOpaque(false);
		}

	}

	public HACGCCustomizer getCustomizerIPModel() {
		if (m_customizermodel != null) {
			return m_customizermodel.getCustomizer();
		}
		return null;
	}

	protected HACGCTopPanel findTopPanel() {
		if (m_customizermodel == null) {
			 return null;
		}
		JPanel panel = m_customizermodel.getTopPanel();
		if ((panel instanceof HACGCTopPanel)) {
			return (HACGCTopPanel) panel;
		}
		return null;
	}

	public XPG_Top getIPModel() {
		if (m_jmodel != null) {
			return m_jmodel.getXPG_Top();
		}
		return null;
	}

	public HACGCJModel getCustomizerModel() {
		if (m_customizermodel != null) {
			return m_customizermodel;
		}
		return null;
	}

	public XPG_JModel getModel() {
		if (m_jmodel != null) {
			return m_jmodel;
		}
		return null;
	}

	/**
	 * Returns the widget description only for customizer-built widgets; XPG-built ones get null
	 * even though the field exists.
	 */
	public HACGCGuiCustomWidget getCustomizerGuiComponent() {
		if (m_customizermodel != null) {
			return m_custWidget;
		}
		return null;
	}

	public XPG_GuiCustomWidget getGuiComponent() {
		if (m_jmodel != null) {
			return m_topcustWidget;
		}
		return null;
	}

	/**
	 * Reads the XPG widget's name, so this is null for any widget built against the customizer
	 * model.
	 */
	public String getUUID() {
		return getGuiComponent() != null ? getGuiComponent().getName() : null;
	}

	public HACGPGuiParam StringToCustomizerGuiParamObj(String name) {
		if (m_customizermodel != null) {
			// Looks the name up with the Tcl-call flag off and downcasts the result to the
			// customizer parameter type.
			return ((HACGCGuiParam) HACGCJModel.HACGPGuiParam_downcast(getCustomizerIPModel().getGuiData().getGuiParam(name, false)));
		}
		return null;
	}

	public XPG_GuiParam StringToGuiParamObj(String name) {
		if (m_jmodel != null) {
			return getIPModel().getIpView().getGuiParam(name, false);
		}
		return null;
	}

	/**
	 * Looks up the parameter data under the GUI parameter's own name.
	 */
	public HACGCParameter getParam(HACGCGuiParam guiParam) {
		if (m_customizermodel != null) {
			return guiParam.getXmlData(guiParam.getName());
		}
		return null;
	}

	public XPG_Param getXmlParam(XPG_GuiParam guiParam) {
		if (m_jmodel != null) {
			return guiParam.getXmlData(guiParam.getName());
		}
		return null;
	}

	/**
	 * Relies on getXmlParam returning a parameter whenever the XPG model is set.
	 */
	protected String getLabelTxt(XPG_GuiParam guiParam) {
		if (m_jmodel != null) {
			return getXmlParam(guiParam).getDisplayName();
		}
		return null;
	}

	protected String getLabelName(HACGCGuiParam guiParam) {
		if (m_customizermodel != null) {
			return guiParam.getDisplayName();
		}
		return null;
	}
	protected XPG_GuiParam getXPGGuiparam(String paramName, boolean isTclCall) {
		if (m_jmodel != null) {
			return getIPModel().getIpView().getGuiParam(paramName, isTclCall);
		}
		return null;
	}
	
	/**
	 * Same lookup as StringToCustomizerGuiParamObj, but the caller chooses the Tcl-call flag.
	 */
	protected HACGCGuiParam getGuiparam(String paramName, boolean isTclCall) {
		if (m_customizermodel != null) {
			return (HACGCGuiParam) HACGCJModel.HACGPGuiParam_downcast(getCustomizerIPModel().getGuiData().getGuiParam(paramName, isTclCall));
		}
		return null;
	}

	// CAUTION, following method only supported in the Customizer dialog
	public ProjectTab getProjectTab() {
		// Returns a tab only when the parent dialog is a CustomizeCoreDialog; any other dialog
		// gives null.
		JDialog dialog = getCustomizerModel().getParentDialog();
		if ((dialog instanceof CustomizeCoreDialog)) {
			return ((CustomizeCoreDialog) dialog).getProjectTab();
		}
		return null;
	}

	public HACGCGuiCommon StringToCustomizerGuiElementObj(String name) {
		if (m_customizermodel != null) {
			return getCustomizerIPModel().getGuiData().getGuiElement(name);
		}
		return null;
	}

	public XPG_GuiCommon StringToGuiElementObj(String name) {
		if (m_jmodel != null) {
			return getIPModel().getIpView().getGuiElement(name);
		}
		return null;
	}

	// default implementation is empty, subclasses override it as needed
	public void update(HACGCJModel model) {
	}
	
	// default implementation is empty, subclasses override it as needed
	public void update(XPG_JModel model) {
	}

	// default implementation is empty, subclasses override it as needed
	public void updateToolTip(HACGCJModel model) {
	}

	// default implementation is empty, subclasses override it as needed
	public void updateToolTip(XPG_JModel model) {
	}

	/**
	 * Empty in the base class for both model families; subclasses that host inner parameter
	 * controls override these.
	 */
	public void addControl(HACGCGuiParamComponents vInnerComps, boolean vertical, boolean row, boolean indent, String constraints,
			String szVerticalConstraints, String szIndentConstraints) {
	}

	public void addControl(XPG_GuiParamComponents vInnerComps, boolean vertical, boolean row, boolean indent, String constraints,
			String szVerticalConstraints, String szIndentConstraints) {
	}

	/**
	 * Returns the MiG Layout constraints for this (complex) widget.
	 *
	 * @return The MiG Layout constraints. Default is empty string.
	 */
	public String getMigLayoutConstraints() {
		// An empty string adds no extra MiG Layout constraints when the widget is placed.
		return "";
	}

	/**
	 * Indicates whether this widget shall be added to the widget part of the Gui. Default is <code>true</code>
	 */
	public boolean needsToBePartOfGuiLayout() {
		// Subclasses return false to keep the widget out of the regular widget layout.
		return true;
	}
}
