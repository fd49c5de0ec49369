/*
 * Collects an output file, a content scope and a page orientation, then saves the schematic as PDF
 * by sending a write_schematic -format pdf Tcl command. createActionContent fills the content
 * choices from the view's page count. onOK turns the selected index back into a -scope option by
 * checking how many choices exist, so the two lists must keep the same order.
 */
package ui.views.schematic;

import java.awt.Component;
import java.io.File;
import java.util.ArrayList;
import java.util.Locale;

import ui.cmd.CommandsProcessor;
import ui.dlg.common.BaseMsgDialog;
import ui.dlg.common.HFileChooserPanel;
import ui.dlg.common.filechooser.HFileChooser;
import ui.dlg.common.gridpanel.GridPanel;
import ui.resource.PAResourceQtoS;
import ui.resource.utils.HResourceUtils;
import ui.utils.file.HFileUtils;
import ui.utils.swing.SwingUtils;
import ui.utils.swing.combobox.HComboBox;

public class SaveSchematicDialog extends BaseMsgDialog
{
  private HFileChooserPanel  m_chooserPanel;  
  /**
   * There are three content choices on a multi-page schematic and two otherwise, and onOK relies
   * on that count.
   */
  private HComboBox m_orientationCB, m_contentCB;
  /**
   * The view is read only while the dialog is built, to get the page count and the current page.
   */
  private SchNlview m_schNlview;  
    
  public SaveSchematicDialog(Component parent, SchNlview nlview)
  {
    super(parent, "Save as PDF File");
    m_schNlview = nlview;

    createPanels();
   
    setPreferredWidth(SwingUtils.scaleSize(500.0f));
  }

  @Override
  protected String getInfoText()
  {
    return "Save the current schematic contents as a PDF file.";
  }
  
  @Override
  protected Component createNavigationContent()
  { return null; }
  
  @Override
  protected Component createActionContent()
  {
    GridPanel gp = getBorderedPanel("Settings");
    String[] ext = new String[] {"pdf"};

    HResourceUtils.ms_tipUseCaption = "Select file name for PDF file";
    int gridy = 0;
    
    m_chooserPanel =
      new HFileChooserPanel(this, "Specify output PDF file", "PDF Files", true,
          ext, PAResourceQtoS.SaveSchematicDialog_SPECIFY_OUTPUT_PDF_FILE);

    gp.createLabel(0, gridy, "File: ", m_chooserPanel, null);
    gp.addComponent(1, gridy, m_chooserPanel, true);
    
    String dir = HFileChooser.getUserDir();
    // The default target is schematic.pdf in the user directory.
    String defName = dir + HFileUtils.LINUX_FILE_SEPARATOR_STR + "schematic.pdf";
    m_chooserPanel.setPath(defName);
    gridy++;
    
    ArrayList<String> arr = new ArrayList<String>();
    // With several pages the choices are the current page, the visible part of it, and all pages;
    // a single page offers the whole schematic or its visible part.
    if (m_schNlview.getPageCount() > 1)
    {
      arr.add("Page " + m_schNlview.getCurPage());
      arr.add("Visible part of page " + m_schNlview.getCurPage());
      arr.add("All Pages");
    }
    else
    {
      arr.add("Entire Schematic");
      arr.add("Visible part of the schematic");
    }
    m_contentCB = 
        gp.createComboBox(0, gridy, "Content:", PAResourceQtoS.SaveSchematicDialog_CONTENT, 
            arr.iterator(), false, false);
   gridy++;
    
    ArrayList<String> orientation = new ArrayList<String>();
    orientation.add("Portrait");
    orientation.add("Landscape");
    m_orientationCB = 
        gp.createComboBox(0, gridy, "Orientation:", PAResourceQtoS.SaveSchematicDialog_ORIENTATION, 
            orientation.iterator(), false, false);
    return gp;
  }

  @Override
  public void onOK()
  {
    String fileName = m_chooserPanel.getFileName(false);

    if (fileName != null)
    {
      if (!fileName.toLowerCase(Locale.ENGLISH).endsWith(".pdf"))
        fileName += ".pdf";
      
      File file = new File(fileName);
      // Existence is read before validation; -force is added only when the file was already there.
      boolean exists = file.exists();
      if (HFileUtils.validateOKToCreateFile(this, "Save As PDF", file.getName()))
      {
        String orient = (String)m_orientationCB.getSelectedItem();
        int content = m_contentCB.getSelectedIndex();
        // The item text becomes the option value, so "Landscape" gives -orientation landscape.
        String cmd = "write_schematic -format pdf -orientation " + orient.toLowerCase();
        // With three items, index 0 adds -scope current_page, 1 adds -scope visible and 2 adds no
        // scope, which covers all pages; with two items only index 1 adds -scope visible. For
        // example, the visible part of a multi-page view, landscape, on an existing file gives
        // write_schematic -format pdf -orientation landscape -scope visible -force followed by the
        // path.
        if (m_contentCB.getItemCount() == 3) 
        {
          if (content == 0)
            cmd += " -scope current_page";
          else
          if (content == 1)
            cmd += " -scope visible";
        }
        else if (content == 1)
          cmd += " -scope visible";
        
        if (exists)
          cmd += " -force";        
        cmd += " " + HFileUtils.getAbsolutePathWithBrackets(file);
        
        CommandsProcessor.sharedInstance().execTclCommand(cmd);
        // The base OK handling runs only after the command has been sent.
        super.onOK();
      }
    }
  }
}
