package ui.data.coregen.xpegua;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Font;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.JPanel;

import net.miginfocom.swing.MigLayout;
import ui.customizerjni.HACGCCustomizer;
import ui.customizerjni.HACGCGuiCommon;
import ui.customizerjni.HACGCGuiCustomWidget;
import ui.customizerjni.HACGCGuiData;
import ui.customizerjni.HACGCGuiGTWidget;
import ui.customizerjni.HACGCGuiImage;
import ui.customizerjni.HACGCGuiParam;
import ui.customizerjni.HACGCJModel;
import ui.customizerjni.HACGCParameter;
import ui.customizerjni.HACGCVectorPairStrStr;
import ui.customizerjni.HACGC_GuiElemType;
import ui.customizerjni.HSTVectorHACGCGuiCommonPtrItr;
import ui.data.coregen.xpegua.ipwidgets.CustomWidget;
import ui.data.coregen.xpegua.ipwidgets.CustomWidgetFactory;
import ui.frmwork.resource.HResource;
import ui.utils.swing.label.HLabel;
import ui.utils.swing.panel.HPanel;
import ui.utils.swing.scroll.HScrollPane;
import ui.xpeguajni.XPG_GuiParam;
import ui.xpeguajni.XPG_GuiText;
import ui.xpeguajni.XPG_JModel;

/**
 * A panel of the IP customizer built from a GUI element of the IP's description: a view shows its
 * pages as tabs (or, for a navigator view, in a page navigator), a page or group lays out its
 * groups and parameters in rows: label, then the parameter's widget (a check box for true/false,
 * a choice box where the parameter has choices, radio buttons or a bit-string editor where its
 * "widget" attribute asks for them, a text field with its range, else a text field).
 */
public class HACGCBasePanel extends HPanel implements HACGCJModel.HACGCJCustomizerListener
{
    protected final HACGCJModel _model;
    private final HACGCGuiCommon m_guiComponent;
    protected HACGCTabbedPane _tabbedPane;
    private HACGCNavigatorPanel m_navigatorPanel;
    protected JPanel _container;
    protected String _wizCurrPage = "";
    protected String _tabCurrPage = "";
    /** The MigLayout constraints of the container (set by subclasses before initialize()). */
    protected String _panelFillConstraints = "";
    /** The pages of this view, by name. */
    final Map<String, HACGCBasePanel> childPages = new LinkedHashMap<String, HACGCBasePanel>();
    /** The group panels of this panel (plain, checkable and collapsible). */
    private final List<HACGCBasePanel> m_groupPanels = new ArrayList<HACGCBasePanel>();
    private final HACGCGuiPanelComponents m_panelComponents = new HACGCGuiPanelComponents();

    public HACGCBasePanel(HACGCJModel model, HACGCGuiCommon guiComponent)
    {
        super(new BorderLayout());
        _model = model;
        m_guiComponent = guiComponent;
        initialize();
        _model.addListener(this);
    }

    /** Builds the panel's content from its GUI element. */
    protected void initialize()
    {
        _container = new HPanel(new MigLayout(_panelFillConstraints, "[][grow,fill]"));
        add(_container, BorderLayout.CENTER);
        if (m_guiComponent == null) return;
        HACGCGuiData view = m_guiComponent instanceof HACGCGuiData ? (HACGCGuiData) m_guiComponent : null;
        if (view != null && view.isNavigator()) m_navigatorPanel = new HACGCNavigatorPanel(this, _model);
        else if (view != null) _tabbedPane = new HACGCTabbedPane((HResource) null);
        for (HSTVectorHACGCGuiCommonPtrItr it = m_guiComponent.getGuiElements().createIter(); it.hasNext();)
        {
            HACGCGuiCommon el = downcast(it.next());
            if (el.getType() == HACGC_GuiElemType.HACGC_GUI_PAGE) addPage(el);
            else addElement(el);
        }
        if (m_navigatorPanel != null) _container.add(m_navigatorPanel, "span, grow, push");
        else if (_tabbedPane != null && _tabbedPane.getTabCount() > 0) _container.add(_tabbedPane, "span, grow, push");
    }

    private static HACGCGuiCommon downcast(HACGCGuiCommon c)
    {
        return HACGCJModel.HACGCGuiCommon_downcast(c);
    }

    private void addPage(HACGCGuiCommon page)
    {
        HACGCBasePanel panel = new HACGCBasePanel(_model, page);
        childPages.put(page.getName(), panel);
        // the page is a row of this view too, so that what walks the rows (Perseus) finds its widgets
        HACGCGuiParamComponents comps = new HACGCGuiParamComponents();
        comps.add(new HACGCGuiComponent(panel, true, true, 0, 0));
        HACGCGuiRowComponents row = new HACGCGuiRowComponents();
        row.add(comps);
        m_panelComponents.add(row);
        if (m_navigatorPanel != null)
        {
            m_navigatorPanel.addPage(page.getDisplayName(), new HScrollPane(panel));
            return;
        }
        if (_tabbedPane == null) _tabbedPane = new HACGCTabbedPane((HResource) null);
        _tabbedPane.addTab(page.getDisplayName(), new HScrollPane(panel));
    }

    /** Lays out a group, parameter, text or image in the rows of this panel. */
    private void addElement(HACGCGuiCommon el)
    {
        HACGCGuiParamComponents comps = new HACGCGuiParamComponents();
        switch (el.getType())
        {
            case HACGC_GUI_GROUP:
            {
                String checkParam = el.getAttribute("checkParam");
                HACGCGuiCommon check = checkParam.isEmpty() ? null : _model.getCustomizer().getGuiData().getGuiParam(checkParam, false);
                if (check != null)
                {
                    HACGCCheckableGroupBox group = new HACGCCheckableGroupBox(_model, el, (HACGCGuiParam) HACGCJModel.HACGCGuiCommon_downcast(check));
                    m_groupPanels.add(group);
                    group.addControl(comps, false, false, false, "", "", "");
                }
                else if (Boolean.parseBoolean(el.getAttribute("collapsible")))
                {
                    HACGCCollapsibleGroup group = new HACGCCollapsibleGroup(_model, el);
                    m_groupPanels.add(group.getBasePanel());
                    comps.add(new HACGCGuiComponent(group, true, true, 0, 0));
                }
                else
                {
                    HACGCBasePanel group = new HACGCBasePanel(_model, el);
                    m_groupPanels.add(group);
                    group.setBorder(BorderFactory.createTitledBorder(el.getDisplayName()));
                    group.setVisible(el.getVisible());
                    comps.add(new HACGCGuiComponent(group, true, true, 0, 0));
                }
                break;
            }
            case HACGC_GUI_TABLE:
                new HACGCParamTable(_model, el).addControl(comps, false, false, false, "", "", "");
                break;
            case HACGC_GUI_PARAM:
            {
                HACGCGuiParam param = (HACGCGuiParam) el;
                if (param.getAttribute("widget").equals("coefile"))
                {
                    addXguiControl(new XPG_CoeFileWidgdet(xguiModel(), new XPG_GuiParam(HACGCGuiCommon.getCPtr(el), false)), comps);
                    break;
                }
                HACGCControl control = createControl(_model, param);
                // a check box shows its own text, and the list box, folder and file widgets their own label
                if (!(control instanceof HACGCCheckBox || control instanceof HACGCListBoxWidget || control instanceof HACGCCoeDirWidget
                        || control instanceof HACGCFileBrowserWidget))
                {
                    HLabel label = new HLabel(param.getDisplayName());
                    label.setVisible(param.getVisible());
                    comps.add(new HACGCGuiComponent(label, false, false, 0, 0));
                }
                control.addControl(comps, false, false, false, "", "", "");
                break;
            }
            case HACGC_GUI_IMAGE:
                new HACGCImage(_model, (HACGCGuiImage) el).addControl(comps, false, false, false, "", "", "");
                break;
            case HACGC_GUI_CUSTOMWIDGET:
            {
                CustomWidget widget = CustomWidgetFactory.create(_model, (HACGCGuiCustomWidget) el);
                if (widget.needsToBePartOfGuiLayout()) comps.add(new HACGCGuiComponent(widget, true, true, 0, 0));
                break;
            }
            case HACGC_GUI_GTWIDGET:
                new HACGCGTWidget(_model, (HACGCGuiGTWidget) el).addControl(comps, false, true, false, "", "", "");
                break;
            case HACGC_GUI_TEXT:
                addXguiControl(new XPG_StaticText(xguiModel(), new XPG_GuiText(HACGCGuiCommon.getCPtr(el), false)), comps);
                break;
            default:
                // widgets the stand-in has no drawing of show their name
                comps.add(new HACGCGuiComponent(new HLabel(el.getDisplayName()), true, false, 0, 0));
                break;
        }
        HACGCGuiRowComponents row = new HACGCGuiRowComponents();
        row.add(comps);
        m_panelComponents.add(row);
        // label, field and then a widget's buttons share a row
        List<HACGCGuiComponent> cs = comps.getComponents();
        for (HACGCGuiComponent c : cs)
            _container.add(c.getComp(), c.isOwnRow() ? "span, growx, wrap" : c.getColumn() == 0 && c != cs.get(0) ? "wrap"
                    : c.getColumn() == 0 ? "gapleft " + (c.getIndent() * 15) : c == cs.get(cs.size() - 1) ? "growx, wrap" : "growx");
    }

    /** The XGUI model of this IP, through which the XGUI widgets (static text, COE file) read the same elements. */
    private XPG_JModel xguiModel()
    {
        XPG_JModel model = new XPG_JModel(HACGCCustomizer.getCPtr(_model.getCustomizer()));
        model.setParentDialog(_model.getParentDialog());
        return model;
    }

    private static void addXguiControl(XPG_Control control, HACGCGuiParamComponents comps)
    {
        XPG_GuiParamComponents inner = new XPG_GuiParamComponents();
        control.addControl(inner, false, false, false, "", "", "");
        for (XPG_GuiComponent c : inner.getComponents()) comps.add(new HACGCGuiComponent(c.getComp(), c.isOwnRow(), c.isGrow(), c.getIndent(), c.getColumn()));
    }

    /** The widget of a parameter: a check box for true/false, a choice box where it has choices, else a text field. */
    static HACGCControl createControl(HACGCJModel model, HACGCGuiParam param)
    {
        HACGCParameter p = param.getXMLParam();
        HACGCVectorPairStrStr choices = new HACGCVectorPairStrStr();
        if (p != null) p.getChoicesList(choices);
        boolean hasChoices = choices.size() > 0;
        choices.delete();
        String v = p == null ? "" : p.getCurrentValue();
        String widget = param.getAttribute("widget");
        if (widget.equals("radio") && hasChoices) return new HACGCRadioGroup(model, param);
        if (widget.equals("bitstring")) return new HACGCBitStringEditor(model, param);
        if (widget.equals("listbox")) return new HACGCListBoxWidget(model, param, null);
        if (widget.equals("coedir")) return new HACGCCoeDirWidget(model, param);
        if (widget.equals("file")) return new HACGCFileBrowserWidget(model, param);
        if (!hasChoices && (v.equalsIgnoreCase("true") || v.equalsIgnoreCase("false"))) return new HACGCCheckBox(model, param, (HResource) null);
        if (hasChoices) return new HACGCComboBox(model, param);
        if (p != null && !p.getStringRange().isEmpty()) return new HACGCExtendedTextField(model, param);
        return new HACGCTextField(model, param);
    }

    public HACGCGuiCommon getGuiComponent()
    {
        return m_guiComponent;
    }

    public HACGCJModel getModel()
    {
        return _model;
    }

    public HACGCTabbedPane getTabbedPane()
    {
        return _tabbedPane;
    }

    public HACGCNavigatorPanel getNavigatorPanel()
    {
        return m_navigatorPanel;
    }

    /** The wizard form of the view; the stand-in's views have none. */
    public HACGCWizard getWizard()
    {
        return null;
    }

    public JPanel getContainer()
    {
        return _container;
    }

    public HACGCGuiPanelComponents getPanelComponents()
    {
        return m_panelComponents;
    }

    public HACGCBasePanel getPage(String pageName)
    {
        return childPages.get(pageName);
    }

    /** Shows a page (by name or display name). */
    public void showPage(String pageName)
    {
        HACGCBasePanel page = childPages.get(pageName);
        String title = page == null ? pageName : page.getGuiComponent().getDisplayName();
        if (m_navigatorPanel != null) setCurrentNavigatorPage(title);
        else if (_tabbedPane != null && _tabbedPane.getTabIndex(title) >= 0) _tabbedPane.setSelectedIndex(_tabbedPane.getTabIndex(title));
        _tabCurrPage = title;
    }

    /** The header of a tab placed left or right of the pages: its title, in bold where selected. */
    public Component createTabComponent(HACGCTabbedPane tabbedPane, boolean selected, String title, int index)
    {
        HLabel label = new HLabel(title);
        label.setFont(label.getFont().deriveFont(selected ? Font.BOLD : Font.PLAIN));
        label.setToolTipText(tabbedPane.getToolTipTextAt(index));
        return label;
    }

    /** Shows the first page where none is selected (a model update calls it, and keeps the page the user chose). */
    public void resetFirstPage()
    {
        if (_tabbedPane != null && _tabbedPane.getTabCount() > 0 && _tabbedPane.getSelectedIndex() < 0) _tabbedPane.setSelectedIndex(0);
    }

    public void setWizCurrentPage(String name)
    {
        _wizCurrPage = name;
    }

    /** The navigator picked a page. */
    public void setCurrentNavigatorPage(String pageName)
    {
        _tabCurrPage = pageName;
    }

    public void notifyPageChanged(String pageName)
    {
        _tabCurrPage = pageName;
    }

    /** The widest page's preferred width. */
    public int getMaxPreferredWidth()
    {
        int w = 0;
        for (HACGCBasePanel p : childPages.values()) w = Math.max(w, p.getPreferredSize().width);
        return w;
    }

    public int getMaxPreferredHeight()
    {
        int h = 0;
        for (HACGCBasePanel p : childPages.values()) h = Math.max(h, p.getPreferredSize().height);
        return h;
    }

    /** Adds the resource estimation tab; views that have one override it. */
    public void addResourcesEstimationTab()
    {
    }

    @Override
    public void update(HACGCJModel model)
    {
        if (m_guiComponent != null && m_guiComponent.getType() == HACGC_GuiElemType.HACGC_GUI_GROUP) setVisible(m_guiComponent.getVisible());
        revalidate();
    }

    @Override
    public void updateToolTip(HACGCJModel model)
    {
    }

    /** Stops listening to the model. */
    public void cleanup()
    {
        _model.removeListener(this);
        for (HACGCBasePanel p : childPages.values()) p.cleanup();
        for (HACGCBasePanel p : m_groupPanels) p.cleanup();
    }

}
