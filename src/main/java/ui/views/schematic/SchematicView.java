package ui.views.schematic;

import java.awt.BorderLayout;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Collection;

import ui.data.Selectable;
import ui.utils.swing.scroll.HScrollPane;
import ui.views.HInternalFrame;
import ui.views.PAViews;
import ui.views.ProjectTab;

/**
 * The schematic view of a project tab: the netlist objects added to it, drawn by the schematic
 * widget, with its popup menu; a click selects the cell under the mouse.
 */
public class SchematicView extends HInternalFrame
{
    /** Set while a scripted test records the user's actions in the view. */
    public Runnable m_strRunnable;

    private final SchNlview m_nlview;

    public SchematicView(ProjectTab projTab)
    {
        super(PAViews.SCHEMATIC, projTab);
        m_nlview = new SchNlview(this, projTab);
        // a press selects the cell under the mouse, before the popup menu is made for the selection
        m_nlview.addMouseListener(new MouseAdapter()
        {
            @Override
            public void mousePressed(MouseEvent e)
            {
                m_nlview.selectAt(e.getX(), e.getY());
            }
        });
        NetlistSchMenuAndMouse mouse = new NetlistSchMenuAndMouse(m_nlview, projTab);
        m_nlview.addMouseListener(mouse);
        add(new HScrollPane(m_nlview), BorderLayout.CENTER);
    }

    /** Adds the objects (cells, nets, ports) to the schematic. */
    public void addObjects(Collection<? extends Selectable> objects)
    {
        m_nlview.addObjects(objects);
    }
}
