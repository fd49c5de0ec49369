/*
 * Generates HDL wrapper files for the selected composite source files, then either copies them
 * into the project or adds them where they were generated. run picks the target language and
 * import mode, from a dialog or fixed for IP files, and then hands over to the base handler.
 * executeTask fills m_wrapperFiles per file set and checks for import conflicts, and
 * endExecuteTask carries on with the import. The import runs in ImportSourceTask, either at once
 * or after the user agrees to overwrite files with the same names, and the wrappers are then
 * opened in code views.
 */
package ui.views.cmdhandler;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;

import javax.swing.SwingUtilities;

import ui.cmd.DesignCommands;
import ui.data.Selectable;
import ui.data.SelectionMgr;
import ui.data.common.TaskStatus;
import ui.data.design.FileSet;
import ui.data.design.SrcFile;
import ui.data.design.SrcFileIter;
import ui.data.design.SrcFileType;
import ui.data.design.SrcImporter;
import ui.dlg.common.ProgressDialog;
import ui.dlg.design.source.AddHDLWrapperDialog;
import ui.frmwork.LongTask;
import ui.frmwork.PACommandNames;
import ui.frmwork.cmd.CommandFailedException;
import ui.project.Project;
import ui.utils.HSystem;
import ui.utils.Strings;
import ui.utils.file.HFileUtils;
import ui.utils.swing.HOptionPane;
import ui.utils.time.HTimeUtils;
import ui.views.ProjectTab;
import ui.views.message.cmd.MsgLongTask;
import ui.views.texteditor.ICodeViewWithUI;

public class CreateTopHDL extends CompositeBaseCommandHandler
{
   /**
    * Wrapper files produced by the last executeTask, grouped by the file set they belong to. The
    * import task, the conflict prompt and openFiles all read them later.
    */
   private HashMap<FileSet, ArrayList<File>> m_wrapperFiles = new HashMap<FileSet, ArrayList<File>>();
   /**
    * Import mode: true copies the wrappers into the project, false adds them at the path where
    * they were generated.
    */
   private boolean m_isImportFiles = true;
   /**
    * Target language chosen in run. When it is valid, executeTask takes the createTopHdlV3 path
    * and endExecuteTask does nothing further.
    */
   private String m_targetLang;
   /**
    * Importer from the last conflict check; resolveConflicts reads its list of conflicted files.
    */
   private SrcImporter m_importer;
   /**
    * Result of the conflict check in executeTask. It decides whether
    * promptForImportConflictsAndImport imports at once or asks the user first.
    */
   public boolean m_noImportConflicts = true; //default to true

   public CreateTopHDL(ProjectTab projectTab)
   {
      super(projectTab);
   }

   @Override
   public String getHandlerName()
   {
      return "CreateTopHDL";
   }

   @Override
   protected String getTaskInitMsg()
   {
      return "Generating HDL wrapper...";
   }

   @Override
   protected String getTaskTitle()
   {
      return PACommandNames.CREATE_TOP_HDL.getCaption(true);
   }
   
   /**
    * Merges the per-file-set lists into one new list. Order follows HashMap iteration, so it is
    * not fixed across file sets.
    */
   private ArrayList<File> getWrapperFiles()
   {
      ArrayList<File> files = new ArrayList<File>();
      for(FileSet fs : m_wrapperFiles.keySet())
      {
         files.addAll(m_wrapperFiles.get(fs));
      }
      return files;
   }

   @Override
   public boolean canShow()
   {
      SelectionMgr sel = m_projTab.getSelectionMgr();
      Collection<Selectable> objs = sel.getAllSelectedObjects();
      for(Selectable obj : objs)
      {
         if(obj == null)
            continue;

         // The command is shown when at least one selected item is a composite, available and
         // enabled source file. IP files also need the project to be able to generate their output
         // products, and block designs must not sit inside another composite file; null entries
         // are skipped.
         if((obj instanceof SrcFile) &&
               ((SrcFile)obj).isCompositeFile() &&
               (!((SrcFile)obj).getType().isIpType() || m_project.canGenerateOutputProducts((SrcFile)obj)) &&
               (!((SrcFile)obj).getType().isBDType() || ((SrcFile)obj).getParentCompositeFile() == null) &&
               ((SrcFile)obj).isAvailable() &&
               ((SrcFile)obj).isEnabled())
            return true;
      }

      return false;
   }

   @Override
   public boolean canRun()
   {
      return canShowCommand();
   }

   @Override
   public void run()
   {
      // Stops without generating anything when checkReadOnlyProject returns false.
      if(!m_projTab.checkReadOnlyProject())
         return;

      boolean isIpFileType = false;
      // Only the first selected source file sets the mode. If it is an IP, SystemVerilog is used
      // without import and no dialog is shown, even when other selected files are not IPs.
      for (Selectable obj : m_projTab.getSelectionMgr().getAllSelectedObjects()) {
         if (obj instanceof SrcFile) {
            isIpFileType = ((SrcFile)obj).getType().isIpType();
            break;
         }
      }

      if (isIpFileType) {
         m_targetLang = SrcFileType.getSystemVerilog().name();
         m_isImportFiles = false;
      } else {
      AddHDLWrapperDialog dlg = new AddHDLWrapperDialog(m_projTab, getSrcFiles());
      dlg.showDialog();

      // Cancelling leaves the fields as they were and starts no task.
      if(!dlg.isOK())
         return;

      m_isImportFiles = dlg.isImport();
      m_targetLang = dlg.getTargetLanguage();
      }

      super.run();
   }

   @Override
   protected void executeTask(Project p, ArrayList<SrcFile> srcFiles)
   {
      // With a valid target language, each file goes through createTopHdlV3 with the chosen import
      // flag, and the per-file-set collection below is skipped.
      if(Strings.isValid(m_targetLang))
      {
         for(SrcFile file : srcFiles)
            DesignCommands.createTopHdlV3(m_project, file, m_targetLang, m_isImportFiles);
         return;
      }

      // Start time for the elapsed-time log at the end.
      long ms = HTimeUtils.now();
      m_wrapperFiles = new HashMap<FileSet, ArrayList<File>>();
      m_noImportConflicts = true;
      Project proj = m_project;
      for(SrcFile file : srcFiles)
      {
         String addedFile = DesignCommands.createTopHDL(proj, file);
         // A null or empty path means no wrapper was produced for this file, so it is not
         // recorded.
         if (addedFile != null && addedFile.length() > 0) {
            FileSet fs = file.getFileSet();
            // Wrappers for files in a block set are recorded under the project's current source
            // set instead.
            if (fs.getType().isBlockSetType())
               fs = proj.getFileMgr().getCurrSrcSet();
            ArrayList<File> files = new ArrayList<File>();
            // Reuses the list for this file set or creates one, so two files in the same set end
            // up in one list of two wrappers.
            if(m_wrapperFiles.containsKey(fs))
               files = m_wrapperFiles.get(fs);
            else
               m_wrapperFiles.put(fs, files);
            files.add(new File(addedFile));
         }
      }

      if(m_isImportFiles)
      {
         for(FileSet fs : m_wrapperFiles.keySet())
         {
            // Each file set gets a fresh importer. The loop stops at the first set that has
            // conflicts, which leaves m_importer on that set for resolveConflicts and
            // m_noImportConflicts false.
            m_importer = new SrcImporter();
            for (File f : m_wrapperFiles.get(fs)) {
               m_importer.addPath(HFileUtils.getAbsolutePath(f));
            }
            m_noImportConflicts = fs.checkImportConflicts(m_importer, false);
            if (!m_noImportConflicts)
               break;
         }
      }
      else
      {
         // Without import, each wrapper that already matches an imported copy triggers a warning
         // posted to the Swing event thread. The inner break only ends the scan of wrappers for
         // that one source file.
         for(FileSet fs : m_wrapperFiles.keySet())
         {
            //check if this wrapper has been imported
            SrcFileIter iter = fs.createSrcFileIter();
            while(iter.hasNext())
            {
               SrcFile srcFile = iter.next();
               String importedPath = srcFile.getImportedPath();
               if(Strings.isValid(importedPath))
               {
                  File importedFile = new File(importedPath); 
                  for(File f : m_wrapperFiles.get(fs))
                  {
                     if(f.equals(importedFile))
                     {
                        SwingUtilities.invokeLater(()-> {
                           String importedPathLabel = importedPath;
                           String title = "Existing Wrapper File";
                           String message = String.format("The generated wrapper file has already been imported into the project, the imported file is:\n'%s'",importedPathLabel);
                           HOptionPane.showMessageDialog(m_projTab.getTopLevelFrame(), message, title, HOptionPane.WARNING_MESSAGE);
                        });
                        break;
                     }
                  }
               }
            }

            // Only wrappers that are not yet in the file set are added, so running the command
            // again does not add duplicates.
            ArrayList<File> notPreviouslyAdded = new ArrayList<File>();
            for (File f : m_wrapperFiles.get(fs))
            {
               SrcFile file = fs.getSrcFile(f);
               if (file == null)
                  notPreviouslyAdded.add(f);
            }
            if (notPreviouslyAdded.size() > 0)
               DesignCommands.addSource(proj, fs, notPreviouslyAdded, false, false);
         }
      }

      // Logs only when generation took longer than 1.5 seconds.
      if (HTimeUtils.getTimeDiffInSeconds(ms) > 1.5f)
         HSystem.log("Create Top HDL Elapsed Time: " + HTimeUtils.getTimeDiffInSecondsAsString(ms), false);
    }

   @Override
   protected void endExecuteTask(int state)
   {
      // Only a completed task goes on. The createTopHdlV3 path needs nothing more, and without
      // import the files were already added in executeTask.
      if (state == TaskStatus.DONE)
      {
         if (Strings.isValid(m_targetLang))
            return;
         if (m_isImportFiles)
            promptForImportConflictsAndImport();
      }
   }

   public void promptForImportConflictsAndImport()
   {
      // No conflicts: import straight away under a progress dialog.
      if (m_noImportConflicts)
      {
         LongTask addTask = new ImportSourceTask();
         ProgressDialog importDlg = new ProgressDialog(m_projTab.getMainWindow(), addTask);
         importDlg.startLongTask();// this will invoke ImportSourceTask
      }
      else
      {
         // resolveConflicts shows a dialog, so run it on the GUI thread
         SwingUtilities.invokeLater(()->resolveConflicts());
      }
   }

   private void resolveConflicts()
   {
      ArrayList<String> files = m_importer.getConflictedFiles();
      String msg;
      // With a single wrapper, the message names the first conflicted file.
      if (getWrapperFiles().size() == 1)
      {
         File file = new File(files.get(0));
         msg = "HDL wrapper file '" + file.getName() + "' has been generated. However, a file with this name already exists in " +
               "your project. Would you still like to copy this file into your project? ";
      }
      else
      {
         msg = getWrapperFiles().size() + " HDL wrapper files have been generated. However, files with the same names already exists in " +
               "your project. Would you still like to copy these files into your project? ";

      }

      String[] options = new String[]{"Copy and overwrite", "Do not copy"};
      int reply = HOptionPane.showConfirmDialog(m_projTab.getTopLevelFrame(), msg, "Create HDL Wrapper", 
         HOptionPane.YES_NO_OPTION, HOptionPane.QUESTION_MESSAGE, options, options[1]);
      // Declining or closing the dialog still opens the generated wrappers from where they were
      // written.
      if (reply == HOptionPane.NO_OPTION || reply == HOptionPane.CLOSED_OPTION)
      {
         openFiles();
         return;
      }
      if (m_projTab.checkBackgroundProgressBar()) // Do not open on top of a running progress bar!
      {
         // Re-posting asks the same question again on a later turn of the event thread.
         SwingUtilities.invokeLater(()->resolveConflicts());
         return;
      }

      // Overwrite was chosen, so every file set's wrappers are imported.
      LongTask addTask = new ImportSourceTask();
      ProgressDialog importDlg = new ProgressDialog(m_projTab.getMainWindow(), addTask);
      importDlg.startLongTask(); // this will invoke ImportSourceTask
   }

   private void openFiles()
   {
      for(File f : getWrapperFiles())
      {
         // Missing files are skipped. A view that is already open is reloaded so it shows the
         // regenerated contents before it is activated.
         if(!f.exists())
            continue;

         ICodeViewWithUI view = m_projTab.
            getPlanAheadTab().getActiveProjectTab().getWorkspace().getCodeView(f);
         if(view != null)
            view.getCodeView().reLoad();

         m_projTab.getPlanAheadTab().getActiveProjectTab().getWorkspace().activateCodeView(f, false);
      }
   }

   /**
    * Long task that imports the wrappers of every file set. It cannot be cancelled, shows an
    * indeterminate, delayed progress bar, and reports and opens the results in endTask.
    */
   private class ImportSourceTask extends MsgLongTask
   {
      @Override
      public String getTaskTitle()
      {
         return "Import HDL Wrapper";
      }

      @Override
      public String getTaskInitialMessage()
      {
         return "Importing HDL wrapper...";
      }

      @Override
      public boolean canCancelTask()
      {
         return false;
      }

      @Override
      public void runTask() throws CommandFailedException
      {
         for (FileSet fs : m_wrapperFiles.keySet())
         {
            // Runs for every file set in the map, not only the one that had conflicts.
            DesignCommands.importSource(m_project, fs, m_wrapperFiles.get(fs), false);
         }
      }

      @Override
      public void endTask(int state)
      {
         if(state == TaskStatus.DONE && getWrapperFiles().size() > 0)
         {
            // The success message appears only when there were no conflicts; after an accepted
            // overwrite it is skipped.
            if (m_noImportConflicts)
            {
               String msg;
               if (getWrapperFiles().size() == 1)
                  msg = "HDL wrapper file '" + getWrapperFiles().get(0).getName() + "' has been generated and copied into your project.";
               else
                  msg = getWrapperFiles().size() + " HDL wrapper files have been generated and copied into your project.";

               HOptionPane.showMessageDialog(m_projTab.getMainWindow(), msg, "Create HDL Wrapper", HOptionPane.INFORMATION_MESSAGE);
            }
            //change the path of wrapper files from the original path to the path of the imported source files
            for (FileSet fs : m_wrapperFiles.keySet())
            {
              SrcFileIter iter = fs.createSrcFileIter();
              while (iter.hasNext())
              {
               SrcFile file  = iter.next();
               // The match uses File.equals on the path as written, so a relative path would not
               // equal its absolute form.
               if (Strings.isValid(file.getImportedPath()) && m_wrapperFiles.get(fs).contains(new File(file.getImportedPath())))
               {
                  m_wrapperFiles.get(fs).remove(new File(file.getImportedPath()));
                  m_wrapperFiles.get(fs).add(file.getFile());
               }
             }
            }

            openFiles();//open the top HDL file(s) created
         }
      }
      
      @Override
      public boolean isIndeterminate()
      {
         return true;
      }
      
      @Override
      public boolean showProgressBarImmediately()
      {
         return false;
      }
   }
}
