/*
 * Turns the sub-core customizer's GUI description into a Swing page. build finds the page element
 * by name, then fill walks its children recursively. Each group is nested as the grid that the
 * page supplies for its display name, and each parameter becomes one labelled row holding the
 * widget the page supplies. A row counter shared through each recursion level keeps rows in
 * document order within every grid. An unknown page name gives a page holding a single explanatory
 * label.
 */
package ui.data.coregen.xpegua.ipwidgets.hip.base;

import javax.swing.JComponent;

import ui.customizerjni.HACGCGuiCommon;
import ui.customizerjni.HACGCJModel;
import ui.customizerjni.HACGCParameter;
import ui.customizerjni.HACGC_GuiElemType;
import ui.customizerjni.HSTVectorHACGCGuiCommonPtrItr;
import ui.dlg.common.gridpanel.GridPanel;
import ui.frmwork.resource.HResource;
import ui.utils.swing.label.HLabel;

/**
 * Builds a sub-core page from the sub-core IP's own GUI description: the page of that name, its
 * groups as titled grids, each parameter as a row of its display name and its widget.
 */
public final class SubcoreXguiPageContent
{
    /**
     * Only static builders; no instances.
     */
    private SubcoreXguiPageContent()
    {
    }

    public static JComponent build(SubcoreXguiBasePage page, SubcoreCustomizerModel model, String pageName,
            SubcoreGuiParameter.SubcoreIPType ipType)
    {
        GridPanel main = new GridPanel();
        HACGCGuiCommon xguiPage = find(model.getCustomizer().getGuiData(), pageName);
        if (xguiPage == null)
        {
            main.addComponent(0, 0, new HLabel("The IP has no page '" + pageName + "'"), true);
            return main;
        }
        // The row counter is held in a one-element array so the recursive fill can advance it for
        // the caller's grid.
        int[] y = { 0 };
        fill(page, model, xguiPage, main, ipType, y);
        return main;
    }

    private static HACGCGuiCommon find(HACGCGuiCommon root, String name)
    {
        for (HSTVectorHACGCGuiCommonPtrItr it = root.getGuiElements().createIter(); it.hasNext();)
        {
            HACGCGuiCommon el = HACGCJModel.HACGCGuiCommon_downcast(it.next());
            // A page matches on its internal name or its display name. The search is depth-first,
            // so the first match in document order wins.
            if (el.getType() == HACGC_GuiElemType.HACGC_GUI_PAGE && (el.getName().equals(name) || el.getDisplayName().equals(name))) return el;
            // Recurses into every element, not only pages, so a page nested under any container is
            // still found.
            HACGCGuiCommon inner = find(el, name);
            if (inner != null) return inner;
        }
        return null;
    }

    private static void fill(SubcoreXguiBasePage page, SubcoreCustomizerModel model, HACGCGuiCommon parent, GridPanel gp,
            SubcoreGuiParameter.SubcoreIPType ipType, int[] y)
    {
        for (HSTVectorHACGCGuiCommonPtrItr it = parent.getGuiElements().createIter(); it.hasNext();)
        {
            HACGCGuiCommon el = HACGCJModel.HACGCGuiCommon_downcast(it.next());
            if (el.getType() == HACGC_GuiElemType.HACGC_GUI_GROUP)
            {
                GridPanel group = page.getGridPanel(el.getDisplayName());
                // Each group fills its own grid with a fresh counter starting at 0, before that
                // grid is placed into the outer grid.
                fill(page, model, el, group, ipType, new int[] { 0 });
                // The whole group then takes a single row of the outer grid.
                gp.addComponent(0, y[0]++, group, true);
            }
            else if (el.getType() == HACGC_GuiElemType.HACGC_GUI_PARAM)
            {
                // The label comes from the display name, while the widget is looked up by internal
                // name, with its type from typeOf and no resource.
                SubcoreBasePage.addGridComponent(gp, 0, y[0]++, el.getDisplayName(),
                        page.getComponent(el.getName(), typeOf(model, el.getName()), (HResource) null, ipType), false);
            }
        }
    }

    /** A check box for a bool parameter, whatever the form of its value (1/0 or true/false); else none, for the type its range gives. */
    private static SubcoreGuiParameter.ParamType typeOf(SubcoreCustomizerModel model, String name)
    {
        HACGCParameter p = model.getCustomizer().getComponent().getUserParam(name);
        // Only a user parameter of type "bool" gets a check box. An unknown name or any other type
        // passes null and leaves the choice to getComponent.
        return p != null && p.getType().equals("bool") ? SubcoreGuiParameter.ParamType.CHECKBOX : null;
    }
}
