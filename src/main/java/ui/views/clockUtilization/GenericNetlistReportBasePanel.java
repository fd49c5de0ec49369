package ui.views.clockUtilization;

import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import ui.data.RDISelectableType;
import ui.data.Selectable;
import ui.data.device.model.DeviceInfo;
import ui.data.timing.Path;
import ui.dlg.common.gridpanel.GridPanel;
import ui.project.Design;
import ui.utils.swing.SwingUtils;
import ui.utils.swing.navigablereport.ReportSectionPanel;
import ui.utils.swing.panel.HPanel;
import ui.utils.swing.text.HTextField;
import ui.views.FloorplanTab;
import ui.views.dfxSummary.ReportDfxSummaryData;

public abstract class GenericNetlistReportBasePanel extends ReportSectionPanel  implements    ActionListener
{    
    
    /** Floorplan tab */
    protected FloorplanTab            m_fpTab;

    /** Clock utilization result data. */
    protected GenericNetlistReportData   m_resultData;
    
    /** Informational message to be displayed at the top of the panel. */
    protected String              m_infoMessage;
    
    /** Property panel */
    private HPanel                m_panel;
    
    /**
     * Panel showing clock utilization properties
     *
     */
    public GenericNetlistReportBasePanel( 
        FloorplanTab fpTab,
        String sectionName,
        String displayName,
        GenericNetlistReportData result )
    {
        // Delegates with an empty info message, so this constructor never leaves m_infoMessage
        // null.
        this ( fpTab, sectionName, displayName, result, "" );
    }
     
    
     /**
     * Panel showing clock utilization properties
     *
     */
     public GenericNetlistReportBasePanel( 
        FloorplanTab fpTab,
        String sectionName,
        String displayName,
        GenericNetlistReportData result, String infoMessage )
    {
        super(fpTab, sectionName, displayName, true);   
        
        // Fields are assigned before finishLoading() runs, so the panel state is complete by the
        // time loading finishes.
        m_fpTab = fpTab;        
        m_resultData  = result;
        m_infoMessage = infoMessage;
        
        finishLoading();   
        // Only DFX summary results get the display name reapplied after loading. Other result
        // types keep whatever name the superclass and finishLoading() left.
        if ( result instanceof ReportDfxSummaryData)
        {
            setSectionDisplayName(displayName);
        }
    }
     
     
     
      /**
      * Returns the abstract design for the view.
      * @return current design 
      */ 
     protected Design getDesign() {
        return m_fpTab.getDesign();
     }
      
     /**
      * Get the part of the current design.
      */   
     protected DeviceInfo getPart() {
        return m_fpTab.getDesign().getPart();
     }
     
     /**
      * @return True if part is Everest.
      */   
     protected boolean isEverest() {
        return m_fpTab.getDeviceInfo().getArch().isEverest();
     }   

    /**
     * Set the build panel.
     * @param panel  Panel which needs to be built.
     */
    protected void setBuildPanel( HPanel panel)
    {
        m_panel = panel;
    }
    
     
     /**
      * Get the build panel.
      * @return HPanel
      */
     public HPanel getBuildPanel() 
     {
        return m_panel;
     }     
     
     /**
      *  It returns an HTextField, concatenate a label with caption.
      * @param panel        The grid panel.    
      * @param caption      Name.
      * @param value        Value.
      * @param gridy        Which row of the table.
      * @param lastComp     Whether this is the last component.
      * @return HTextField
      */
     protected HTextField createPropertyField(
        GridPanel panel, 
        String caption, 
        String value, 
        int gridy, 
        boolean lastComp ) 
     {
        HTextField tf = panel.createPropertyField(0, gridy, caption, value, lastComp);
        // The empty border and transparency make the field read like a label on the panel
        // background.
        tf.setBorder(SwingUtils.createEmptyBorder());
        tf.setOpaque(false);
        return tf;
     }
     
     protected GridPanel getPanel() {
        // The panel has 3-pixel insets on every side and is transparent, like the property fields
        // placed in it.
        GridPanel panel = new GridPanel(null, new Insets(3, 3, 3, 3));
        panel.setOpaque(false);
        return panel;
     }
     
     
     @Override
     public void actionPerformed(ActionEvent e)
    {
        String cmd = e.getActionCommand();      

        // Only this command acts. Any other command just refreshes the toolbar below.
        if (cmd.equals("open_timing_report"))
        {
            Selectable s = m_fpTab.getFloorplan().getSelectionMgr().getActiveSelectedObject();
            // The null check and the type check guard the cast to Path. Non-path selections are
            // ignored.
            if (s != null && s.getObjectType() == RDISelectableType.PATH)
            {
                Path path = (Path) s;

                m_fpTab.getFloorplanTab().getWorkspace().addPathReport(path);
            }
        }
        // The toolbar is refreshed for every command, even when no path report was added.
        updateToolbar();
    }
     
     /* (non-Javadoc)
      * @see ui.utils.swing.navigablereport.ReportSectionPanel#cleanup()
      */
     @Override
     public void cleanup() 
     {
          super.cleanup();
          // The build panel is cleaned only if setBuildPanel() was given a non-null panel.
          m_resultData = null;
          
          if (m_panel != null)
          {
             m_panel.cleanup();
          }
    }
}
