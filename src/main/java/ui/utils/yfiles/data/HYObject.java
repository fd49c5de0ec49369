package ui.utils.yfiles.data;

import java.util.ArrayList;
import java.util.List;

import com.yworks.yfiles.graph.IModelItem;

import ui.data.Selectable;

/**
 * The program's side of a graph item (node, port or edge): the selectables it shows, its parent in
 * the program's hierarchy, its label text and the graph item made for it.
 */
public abstract class HYObject {

    private final List<Selectable> m_selectables = new ArrayList<>();
    private IModelItem m_iObject = null;
    private HYObject m_parent = null;
    private String m_labelText = "";

    /** Adds a selectable that this item shows (once). */
    public void add(Selectable selectable) {
        if (selectable != null && !m_selectables.contains(selectable)) {
            m_selectables.add(selectable);
        }
    }

    /** The selectables this item shows, in the order added. */
    public List<Selectable> getSelectables() {
        return m_selectables;
    }

    /** The graph item made for this object, null before the graph made one. */
    public IModelItem getIObject() {
        return m_iObject;
    }

    public void setIObject(IModelItem iObject) {
        m_iObject = iObject;
    }

    public HYObject getParent() {
        return m_parent;
    }

    void setParent(HYObject parent) {
        m_parent = parent;
    }

    public String getLabelText() {
        return m_labelText;
    }

    public void setLabelText(String text) {
        m_labelText = text == null ? "" : text;
    }

    /** The tooltip of the graph item: its label text unless a subclass says otherwise. */
    public String getTooltipMessage() {
        return getLabelText();
    }
}
