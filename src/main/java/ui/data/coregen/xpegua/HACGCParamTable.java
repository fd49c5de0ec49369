/*
 * Builds a titled two-column panel for a table element of the customizer. Each parameter element
 * among the table's GUI elements gets a label with its display name and the widget
 * HACGCBasePanel.createControl makes for it, and that widget is also kept in a component
 * collection. getActualComponentsForParam filters that collection by each widget's UUID. update
 * only follows the table's visibility, and addControl puts the whole table into a page as a single
 * component.
 */
package ui.data.coregen.xpegua;

import javax.swing.BorderFactory;
import javax.swing.JComponent;

import net.miginfocom.swing.MigLayout;
import ui.customizerjni.HACGCGuiCommon;
import ui.customizerjni.HACGCGuiParam;
import ui.customizerjni.HACGCJModel;
import ui.customizerjni.HACGC_GuiElemType;
import ui.customizerjni.HSTVectorHACGCGuiCommonPtrItr;
import ui.data.coregen.xpegua.perseus.PerseusComponentCollection;
import ui.data.coregen.xpegua.perseus.PerseusParamContainer;
import ui.utils.swing.label.HLabel;
import ui.utils.swing.panel.HPanel;

/**
 * A table of customizer parameters: one row a parameter, its name and its widget.
 */
public class HACGCParamTable extends HPanel implements HACGCControl
{
    private final HACGCGuiCommon m_table;
    private final PerseusComponentCollection m_all = new PerseusComponentCollection();

    public HACGCParamTable(HACGCJModel model, HACGCGuiCommon table)
    {
        // The first column fits the labels; the second grows and fills, so the widgets stretch
        // with the panel.
        super(new MigLayout("", "[][grow,fill]"));
        m_table = table;
        setBorder(BorderFactory.createTitledBorder(table.getDisplayName()));
        for (HSTVectorHACGCGuiCommonPtrItr it = table.getGuiElements().createIter(); it.hasNext();)
        {
            HACGCGuiCommon el = HACGCJModel.HACGCGuiCommon_downcast(it.next());
            // Elements of any other type get no row and no entry in the collection.
            if (el.getType() != HACGC_GuiElemType.HACGC_GUI_PARAM) continue;
            HACGCControl control = HACGCBasePanel.createControl(model, (HACGCGuiParam) el);
            add(new HLabel(el.getDisplayName()));
            // The control is cast to JComponent, so createControl must return a Swing component;
            // wrap ends the row after it.
            add((JComponent) control, "growx, wrap");
            m_all.add((JComponent) control, PerseusParamContainer.ComponentType.DEFAULT);
        }
        setVisible(table.getVisible());
    }

    /** The widgets of the table's parameters. */
    public PerseusComponentCollection getAllComponents()
    {
        return m_all;
    }

    /** The widget of one parameter (empty where the table doesn't show it). */
    public PerseusComponentCollection getActualComponentsForParam(String paramName)
    {
        PerseusComponentCollection out = new PerseusComponentCollection();
        for (PerseusComponentCollection.Entry e : m_all.getEntries())
            if (e.getComponent() instanceof HACGCControl && paramName.equals(((HACGCControl) e.getComponent()).getUUID())) out.add(e.getComponent(), e.getType());
        return out;
    }

    @Override
    public void update(HACGCJModel model)
    {
        setVisible(m_table.getVisible());
    }

    @Override
    public void updateToolTip(HACGCJModel model)
    {
    }

    @Override
    public void addControl(HACGCGuiParamComponents vInnerComps, boolean vertical, boolean row, boolean indent, String constraints,
            String szVerticalConstraints, String szIndentConstraints)
    {
        vInnerComps.add(new HACGCGuiComponent(this, true, true, indent ? 1 : 0, 0));
    }

    @Override
    public String getUUID()
    {
        // The table answers its own name, not the name of any parameter it holds.
        return m_table.getName();
    }
}
