/*
 * Asks for a target file and exports the current schematic by sending a write_schematic Tcl
 * command to the shared command processor. The file chooser is built in createActionContent and
 * starts with schematic.sch under the user directory. onOK reads the chosen name back from it,
 * adds the extension if needed, checks the target and then issues the command.
 */
package ui.views.schematic;

import java.awt.Component;
import java.io.File;
import java.util.Locale;

import ui.cmd.CommandsProcessor;
import ui.dlg.common.BaseMsgDialog;
import ui.dlg.common.HFileChooserPanel;
import ui.dlg.common.filechooser.HFileChooser;
import ui.dlg.common.gridpanel.GridPanel;
import ui.resource.PAResourceEtoH;
import ui.resource.utils.HResourceUtils;
import ui.utils.HSystem;
import ui.utils.file.HFileUtils;
import ui.utils.swing.SwingUtils;

/**
 * Dialog used to specify the file that the current schematic contents are exported to.
 */

public class ExportSchematicDialog extends BaseMsgDialog
{
  private HFileChooserPanel  m_chooserPanel;  

  private SchematicView m_schNlview;
    
  public ExportSchematicDialog(Component parent, SchematicView nlview)
  {
    super(parent, "Export Schematic");
    m_schNlview = nlview;

    createPanels();
    
    // An explicit preferred size is set only when upgradeLookAndFeel returns false; otherwise the
    // content pane keeps the size it computes itself.
    if (!HSystem.upgradeLookAndFeel())
      getContentPane().setPreferredSize(SwingUtils.scaleSize(500, 150));        
  }
    
  @Override
  protected String getInfoText()
  {
    return "Export current schematic contents to a file that can be later imported.";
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

    // This static caption is shared by all dialogs, so it is assigned right before the chooser
    // panel is built to be in place during its construction.
    HResourceUtils.ms_tipUseCaption = "Select file name";    
    m_chooserPanel =
      new HFileChooserPanel(this, "Specify file", "Schematic Files", true,
        ext, PAResourceEtoH.ExportSchematicDialog_SPECIFY_FILE);
    gp.createLabel(0, gridy, "File: ", m_chooserPanel, null);
    gp.addComponent(1, gridy, m_chooserPanel, true);

    String dir = HFileChooser.getUserDir();
    String defName = dir + HFileUtils.LINUX_FILE_SEPARATOR_STR + "schematic.sch";
    m_chooserPanel.setPath(defName);

    return gp;
  }
  
  @Override
  public void onOK()
  {
    String fileName = m_chooserPanel.getFileName(false);

    if (fileName != null)
    {
      // The extension check ignores case, so "out" becomes "out.sch" while "OUT.SCH" is left as it
      // is.
      if (!fileName.toLowerCase(Locale.ENGLISH).endsWith(".sch"))
        fileName += ".sch";
      
      File file = new File(fileName);
      // Existence is read before validation, so the command gets -force only when the file was
      // already there.
      boolean exists = file.exists();
      if (HFileUtils.validateOKToCreateFile(this, "Export Schematic", file.getAbsolutePath()))
      {
        String cmd = "write_schematic";
        if (exists)
          cmd += " -force";
       cmd += " " + HFileUtils.getAbsolutePathWithBrackets(file);
       CommandsProcessor.sharedInstance().execTclCommand(cmd);
       // This line is reached only when a name was returned and validation passed; in every other
       // case the base OK handling is skipped.
       super.onOK();
      }
    }
  }
}
