package ui.data.coregen.xpegua.perseus;

import java.util.HashSet;

import ui.data.coregen.xpegua.ipwidgets.hip.base.SubcoreGuiParameter;

/**
 * A page, table or tree of the sub-core customization that the GUI tests can search for the
 * parameters it shows and their components.
 */
public interface PerseusParamContainer
{
    /** The kinds of component a parameter is shown with. */
    enum ComponentType
    {
        DEFAULT, CELLRENDERER, CELLEDITOR, TOOLBAR_COMPONENT_TYPE, TREE_COMPONENT_TYPE
    }

    /** The parameter of that name this container shows, null where it shows none. */
    SubcoreGuiParameter getSubcoreGuiParam(String paramName);

    /** The components that show the parameter (empty where there are none). */
    PerseusComponentCollection getActualComponentsForParam(String paramName);

    /** Every parameter this container shows. */
    HashSet<SubcoreGuiParameter> getAllParams();
}
