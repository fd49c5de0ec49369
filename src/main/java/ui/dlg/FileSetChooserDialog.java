/*
 * Dialog that asks the user to choose one existing file set of a given kind so the selected source
 * files can be moved into it. The constructor stores the sets, files and kind name, then calls
 * init(). getInfoText words the prompt for one or several files, and createActionContent lists the
 * sets for single selection. onOK keeps the dialog open with an error until a set is chosen, and
 * getFileSet returns that choice, or null if OK never succeeded.
 */
package ui.dlg;

import java.awt.Component;
import java.util.ArrayList;
import java.util.Collection;

import javax.swing.DefaultListSelectionModel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;

import ui.data.design.FileSet;
import ui.data.design.SrcFile;
import ui.dlg.common.BaseMsgDialog;
import ui.dlg.common.gridpanel.GridPanel;
import ui.resource.PAResourceEtoH;
import ui.utils.swing.HOptionPane;
import ui.utils.swing.list.HList;
import ui.utils.swing.scroll.HScrollPane;
import ui.views.ProjectTab;

public class FileSetChooserDialog extends BaseMsgDialog
{
   private JList m_list;
   private Collection<FileSet> m_fileSets;
   private ArrayList<SrcFile> m_files;
   private FileSet m_selectedFileSet;
   private String m_fileSetTypeStr;

   public FileSetChooserDialog(ProjectTab tab, Collection<FileSet> fileSets,
                               ArrayList<SrcFile> files, String newFileSetType)
   {
      // The title uses the kind name as given, while the messages use its lower-case form.
      super(tab.getTopLevelFrame(), "Choose " + newFileSetType + " Set");
      m_fileSets = fileSets;
      m_files = files;
      m_fileSetTypeStr = newFileSetType;
      // Fields are set before init() so that anything it builds from them sees them.
      init();
   }

   @Override
   protected String getInfoText()
   {
      String str;

      // More than one file gives plural wording; otherwise the first file is named, so the list
      // must not be empty.
      if (m_files.size() > 1)
      {
         str = "In order to change the selected files to " + m_fileSetTypeStr.toLowerCase() + ", \n"
             + "you will need to move them to a " + m_fileSetTypeStr.toLowerCase() + " set. \n"
             + "Please choose one from the list below.";
      }
      else
      {
         str = "In order to change '" + m_files.get(0).getName() + "' to a " + m_fileSetTypeStr.toLowerCase() + ", \n"
             + "you will need to move it to a " + m_fileSetTypeStr.toLowerCase() + " set. \n"
             + "Please choose one from the list below.";
      }
      return str;
   }

   @Override
   protected Component createNavigationContent()
   {
      return null;
   }

   @Override
   protected Component createActionContent()
   {
      GridPanel panel = getBorderedPanel(m_fileSetTypeStr + " Sets");
      // The list shows the sets in the collection's iteration order.
      m_list = new HList(m_fileSets.toArray(new FileSet[m_fileSets.size()]),
                         PAResourceEtoH.FileSetChooserDialog_FILE_SETS_LIST);
      JScrollPane pane = new HScrollPane(m_list);
      final DefaultListSelectionModel model = new DefaultListSelectionModel();
      // Single selection means getSelectedValue returns the one set the user chose.
      model.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
      model.setLeadAnchorNotificationEnabled(false);
      m_list.setSelectionModel(model);
      panel.addComponent(0, 0, pane, true);
      return panel;
   }

   @Override
   public void onOK()
   {
      final FileSet fileset = (FileSet) m_list.getSelectedValue();
      // With nothing selected an error is shown and super.onOK is skipped, so the dialog stays
      // open.
      if (fileset == null)
      {
         final String msg = "Please select a " + m_fileSetTypeStr.toLowerCase() + " set from the list.";
         HOptionPane.showMessageDialog(this, msg, "Choose " + m_fileSetTypeStr + " Set", JOptionPane.ERROR_MESSAGE);
         return;
      }
      // Stored before the base onOK so that getFileSet returns it once the dialog closes.
      m_selectedFileSet = fileset;
      super.onOK();
   }

   public FileSet getFileSet()
   {
      return m_selectedFileSet;
   }
}
