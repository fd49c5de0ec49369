/*
 * Lets the user pick a schematic file and loads it by sending a read_schematic Tcl command to the
 * shared command processor. The chooser starts without a default path. Once a name is returned,
 * onOK adds the .sch extension if needed and issues the command right away, with no existence or
 * overwrite step.
 */
package ui.views.schematic;

import java.awt.Component;
import java.awt.Dimension;
import java.io.File;
import java.util.Locale;

import ui.MainWindow;
import ui.cmd.CommandsProcessor;
import ui.dlg.common.BaseMsgDialog;
import ui.dlg.common.HFileChooserPanel;
import ui.dlg.common.gridpanel.GridPanel;
import ui.resource.PAResourceItoN;
import ui.resource.utils.HResourceUtils;
import ui.utils.file.HFileUtils;
import ui.utils.swing.SwingUtils;

/**
 * Dialog used to specify the file that schematic contents are imported from.
 */

public class ImportSchematicDialog extends BaseMsgDialog
{
  private HFileChooserPanel  m_chooserPanel;  
  private MainWindow m_mainWindow;

  public ImportSchematicDialog(MainWindow parent)
  {
    super(parent, "Import Schematic");
    
    m_mainWindow  = parent;
    
    createPanels();
    
    // Only the width is overridden, to a scaled 450; the height is taken from the dialog's own
    // preferred height, so the natural height of the content is kept.
    getContentPane().setPreferredSize(new Dimension(SwingUtils.scaleSize(450.0f), super.getPreferredSize().height));    
  }
    
  @Override
  protected String getInfoText()
  {
    return "Import schematic contents from a file."
        + " Netlist object names in file should match current netlist";
  }
  
  @Override
  protected Component createNavigationContent()
  { return null; }
  
  @Override
  protected Component createActionContent()
  {
    GridPanel gp = getGridPanel();
    String[] ext = new String[] {"sch"};
    int gridy = 0;

    // The shared static caption is set just before the chooser is built, in the same way as in the
    // export dialog.
    HResourceUtils.ms_tipUseCaption = "Select file name";    
    m_chooserPanel =
      new HFileChooserPanel(this, "Specify file", "Schematic Files", false,
        ext, PAResourceItoN.ImportSchematicDialog_SPECIFY_FILE);
    gp.createLabel(0, gridy, "File: ", m_chooserPanel, null);
    gp.addComponent(1, gridy, m_chooserPanel, true);
    
    return gp;
  }
  
  @Override
  public void onOK()
  {
    String fileName = m_chooserPanel.getFileName(true);

    if (fileName != null)
    {
      // A name typed without an extension, such as "top", becomes "top.sch" before it is turned
      // into a file path; the case of an existing ".SCH" is ignored.
      if (!fileName.toLowerCase(Locale.ENGLISH).endsWith(".sch"))
        fileName += ".sch";
      
      File file = new File(fileName);
      String cmd = "read_schematic " + HFileUtils.getAbsolutePathWithBrackets(file);
      CommandsProcessor.sharedInstance().execTclCommand(cmd);
      // The base OK handling runs only after the command was sent; when the chooser returns null,
      // nothing happens.
      super.onOK();
    }
  }
}
