package ui.views.device.view.fed.editor;

import javax.swing.JPanel;

import ui.views.FloorplanTab;

/**
 * The drawing area of a device or package view of a floorplan tab.
 */
public class FloorplanEditor extends JPanel
{
    private final FloorplanTab m_fpTab;

    public FloorplanEditor(FloorplanTab fpTab)
    {
        m_fpTab = fpTab;
    }

    public FloorplanTab getFloorplanTab()
    {
        return m_fpTab;
    }

    /** Lays out and repaints the whole drawing, after the shown data changed. */
    public void repaintAll()
    {
        revalidate();
        repaint();
    }
}
