package ui.views.timing.pathtargets.Group;

import java.awt.Component;
import java.awt.event.ItemListener;

import javax.swing.event.DocumentListener;

import ui.views.ProjectTab;

/**
 * The panel of the through points of a path: rows that can be added and removed.
 */
public abstract class ThruTargetsPanel extends PathTargetPanel
{
    public ThruTargetsPanel(String title, ProjectTab projTab, boolean sdcMatchStyleOnly, boolean supportTransition, Component parent,
            DocumentListener docListener, ItemListener itemListener)
    {
        super(title, projTab, sdcMatchStyleOnly, supportTransition, parent, docListener, itemListener);
    }

    @Override
    public int getPositionType()
    {
        return THRU;
    }
}
