package ui.views;

import java.io.File;

import javax.swing.JOptionPane;

import ui.data.SelectionMgr;
import ui.data.design.SrcFile;
import ui.frmwork.PACommandNames;
import ui.project.Project;
import ui.utils.file.HFileUtils;
import ui.utils.file.HFileView;
import ui.utils.swing.HOptionPane;
import ui.views.fileset.OpenFileAction;
import ui.views.task.PlanAheadTab;
import ui.views.texteditor.HCodeView;
import ui.views.texteditor.ICodeViewWithUI;
import ui.views.workspace.ProgramDebugWorkspace;
import ui.views.workspace.ProjectWorkspace;

/**
 * Utility methods for code editor display.
 */

public class ViewUtils {

  /**
   * Display the filename into planAhead tabs and open the file in an editor.
   * @param src
   * @param line line number. If line is less than 1, then the lineNumber will be set to 1.
   */
  public static void selectFile(PlanAheadTab planAheadTab, File src, int line) {
    selectFile(planAheadTab, src, line, false);
  }

  /**
   * Display the filename into planAhead tabs and open the file in an editor.
   * @param src
   * @param line line number. If line is less than 1, then the lineNumber will be set to 1.
   */

  public static void selectFile(PlanAheadTab planAheadTab, File src, int line, boolean appendToSelection) {
    // A line below 1 (for example 0 or -5) becomes 1.
    line = (line < 1) ? 1 : line;
    
    // use project reference to find SrcFile
    SrcFile srcFile = planAheadTab.getProject().getFileMgr() != null ?
                      planAheadTab.getProject().getFileMgr().findSrcFile(src) : null;
    
    // get central component of planAhead window     
    ProjectTab projectTab = planAheadTab.getActiveProjectTab();
    
    // update selection first
    SelectionMgr selection = projectTab.getSelectionMgr();
    // The selection is cleared before lookup results are used, so a file unknown to the project
    // leaves nothing selected.
    if (!appendToSelection) {
      selection.removeAll(planAheadTab); 
    }
    if (srcFile != null) {
      selection.add(srcFile, planAheadTab);

      // bring up file inspector first
      planAheadTab.showSourcesView();
      File viewFile = srcFile.getFile();
      
      // Files inside a core container are viewed through an extracted copy, but messages still
      // name the original path.
      if (srcFile.isResidesInCoreContainer(true))
        viewFile = srcFile.extractCoreContainerFile();
      boolean isEncryptedFile = HFileUtils.isEncrypted(viewFile.getAbsolutePath());
      // check to see if any error message need to be displayed.
      if ( (srcFile.isResidesInCoreContainer(true)) || 
           (srcFile.isAvailable() && srcFile.isViewableType() && viewFile.canRead()))  {        
        if (HFileView.isBinaryFile(viewFile)) {
          String msg = "The format of file '" + HFileUtils.getAbsolutePath(srcFile.getFile()) + 
                   "' is unsupported and cannot be displayed in the editor.";
          HOptionPane.showMessageDialog(projectTab.getTopLevelFrame(), msg, "Open File", JOptionPane.INFORMATION_MESSAGE);
        } else {
          // An encrypted file gets the cannot-open message with every flag true, so encryption is
          // the only reason reported.
          if (!isEncryptedFile) {
            displayFileEditor(planAheadTab, viewFile, srcFile, line);
          } else {
            // need to have another variable to indicate restrict viewing encrypted file
            OpenFileAction.displayCannotOpenMessage (projectTab.getTopLevelFrame(), 
                srcFile.getFile().getName(), true, true, true, true, true,
                srcFile.getFile().getParentFile());
          }
        }
      } else {
        OpenFileAction.displayCannotOpenMessage (projectTab.getTopLevelFrame(), 
                srcFile.getFile().getName(), srcFile.isAvailable(), 
                HFileUtils.pathExists(srcFile.getFile()), isEncryptedFile, 
                srcFile.isViewableType(), srcFile.getFile().canRead(), srcFile.getFile().getParentFile());
      }
    } else {
      // This is a file the project does not track; only readability, encryption and binary format
      // decide what happens.
      boolean isEncryptedFile = HFileUtils.isEncrypted(HFileUtils.getAbsolutePath(src));
      if (src.canRead() && !isEncryptedFile && !HFileView.isBinaryFile(src)) {
        displayFileEditor(planAheadTab, src, null, line);
      } else if (HFileView.isBinaryFile(src)) {
        String msg = "The format of file '" + HFileUtils.getAbsolutePath(src) + 
                 "' is unsupported and cannot be displayed in the editor.";
        HOptionPane.showMessageDialog(projectTab.getTopLevelFrame(), msg, "Open File", JOptionPane.INFORMATION_MESSAGE);
      } else {
        OpenFileAction.displayCannotOpenMessage (projectTab.getTopLevelFrame(), 
            src.getName(), true, true, isEncryptedFile, true, src.canRead(),
            src.getParentFile());
      }
    }
  }
  
  /**
   * A null tab is never displayable. Without a project, or when the file is not tracked, the plain
   * file checks apply.
   */
  public static boolean canDisplayInEditor(PlanAheadTab planAheadTab, File src) {
    if (planAheadTab == null) {
      return false;
    }
    Project project = planAheadTab.getProject();
    if (project == null) {
      return canDisplayFile(src);
    }
    SrcFile srcFile = project.getFileMgr().findSrcFile(src);
    if (srcFile != null) {
      if (!srcFile.isAvailable() || !srcFile.isViewableType() || !srcFile.getFile().canRead()) {
        return false;
      }

      if (HFileView.isBinaryFile(srcFile.getFile())) {
        return false;
      }
      
      return true;
    }

    return canDisplayFile(src);
  }
  
  public static boolean canDisplayFile(File src) {
    boolean isEncryptedFile = HFileUtils.isEncrypted(HFileUtils.getAbsolutePath(src));
    return src.canRead() && !isEncryptedFile && !HFileView.isBinaryFile(src);
  }

  private static void displayFileEditor(PlanAheadTab planAheadTab, File file, SrcFile srcFile, int lineNumber) {
    if (file != null && file.exists()) {
      ProjectWorkspace workspace = planAheadTab.getActiveProjectTab().getWorkspace();
      // A tsm file that is already open in a debug workspace only jumps to the line; no new view
      // is activated.
      if (HFileUtils.containsExtension(file.getName(), "tsm") && workspace instanceof ProgramDebugWorkspace) {
        HCodeView codeView = ((ProgramDebugWorkspace)workspace).findTsmCodeView(file);
        if (codeView != null) {
          codeView.gotoLine(lineNumber);
          return;
        }
      }
      // For core-container files, the view's path field is set to the form
      // container!/internal-path and the view is then reloaded from the extracted file.
      boolean isCoreContainer = (srcFile != null && srcFile.isResidesInCoreContainer(true)) ? true : false; 
      ICodeViewWithUI codeViewWithUI = workspace.activateCodeView(file, !isCoreContainer, true, lineNumber, true);
      if (codeViewWithUI != null && isCoreContainer) {
        String coreContainer = srcFile.getPathNameToCoreContainer();
        if (coreContainer != null && coreContainer.length() > 0) {
          codeViewWithUI.getCodeView().setPathField(coreContainer+"!/"+srcFile.getInternalRelPathNameInCoreContainer());
        }
        // reload the code view of the file extracted from the core container
        codeViewWithUI.getCodeView().reLoad();
      }
    } else {
      // A null file gives "Unable to open file."; otherwise the quoted absolute path is appended.
      String fileName = file != null ? " '" + HFileUtils.getAbsolutePath(file) + "'" : ".";
      String msg = "Unable to open file" + fileName;
      HOptionPane.showMessageDialog(planAheadTab.getTopLevelFrame(), 
          msg, PACommandNames.GOTO_INSTANTIATION.getCaption(), JOptionPane.WARNING_MESSAGE);
    }
  }  
  
}
