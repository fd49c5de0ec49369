package ui.views.pkge;

import java.awt.BorderLayout;

import ui.utils.swing.layers.OptionsViewSplitPane;
import ui.views.FloorplanTab;
import ui.views.HInternalFrame;
import ui.views.PAViews;
import ui.views.device.view.fed.editor.FloorplanEditor;

/**
 * The package view of a floorplan tab: the drawing of the device package, seen from the top or
 * the bottom, beside its options pane.
 */
public class PackageView extends HInternalFrame
{
    public static final int TOP_VIEW = 0;
    public static final int BOTTOM_VIEW = 1;

    private final PackageViewModel m_model;
    private final FloorplanEditor m_editor;
    private final OptionsViewSplitPane m_splitPane = new OptionsViewSplitPane(null);
    private final PackageOptions m_options;
    private int m_displayMode = TOP_VIEW;

    public PackageView(FloorplanTab tab)
    {
        super(PAViews.PACKAGE, tab);
        m_model = new PackageViewModel(tab.getFloorplan());
        m_editor = new FloorplanEditor(tab);
        m_options = new PackageOptions(m_splitPane, tab, this);
        m_splitPane.setLeftComponent(m_editor);
        m_splitPane.setRightComponent(m_options);
        m_splitPane.setResizeWeight(1.0);
        add(m_splitPane, BorderLayout.CENTER);
    }

    public PackageViewModel getModel()
    {
        return m_model;
    }

    public FloorplanEditor getPackageEditor()
    {
        return m_editor;
    }

    /** Hides the options pane, leaving the drawing the whole view. */
    public void closeOptionsPane()
    {
        m_options.setVisible(false);
        m_splitPane.resetToPreferredSizes();
    }

    /** @return TOP_VIEW or BOTTOM_VIEW */
    public int getDisplayMode()
    {
        return m_displayMode;
    }

    public boolean isBottomDisplayMode()
    {
        return m_displayMode == BOTTOM_VIEW;
    }

    /** Turns the package over: top view to bottom view and back. */
    public void toggleDisplayMode()
    {
        m_displayMode = isBottomDisplayMode() ? TOP_VIEW : BOTTOM_VIEW;
        repaintEditor();
    }

    public void repaintEditor()
    {
        m_editor.repaintAll();
    }

    /** Reads the colors again and redraws, after the color settings changed. */
    public void update()
    {
        m_model.refreshPaint();
        repaintEditor();
    }
}
