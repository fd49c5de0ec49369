/*
 * Turns a GenericTabbedPanel message into a tabbed pane with one tab per entry. Each tab's content
 * is an HGenericContainerPanel built with the same parent component.
 */
package ui.generic.panel;

import java.awt.Component;

import ui.frmwork.resource.HResource;
import ui.generic.protobuf.HGenericGui;
import ui.utils.swing.tabbedpane.HTabbedPane;

public class HGenericTabbedPanel extends HTabbedPane
{

    private HGenericGui.GenericTabbedPanel m_panelData;

    public HGenericTabbedPanel(Component parent,
                               HGenericGui.GenericTabbedPanel panelData)
    {
        // The cast selects the HResource overload of the superclass constructor for the null
        // argument.
        super((HResource) null);
        m_panelData = panelData;
        _init(parent);
    }

    private void _init(Component parent)
    {
        for(int ii = 0; ii < m_panelData.getTabsCount(); ii++)
        {
           HGenericGui.GenericTabPanel tabPanel = m_panelData.getTabs(ii);
           HGenericContainerPanel container = new HGenericContainerPanel(parent,
                                                                         tabPanel.getContainer());
           addTab(tabPanel.getTitle(), container);
        }
    }

}
