/*
 * Offers a command on the current selection that opens the instantiation template of composite
 * source files, by calling DesignCommands.viewInstTemplate once for each file in the list passed
 * to executeTask. The command is shown only when at least one selected object is a composite
 * SrcFile that qualifies.
 */
package ui.views.cmdhandler;

import java.util.ArrayList;
import java.util.Collection;

import ui.cmd.DesignCommands;
import ui.data.Selectable;
import ui.data.SelectionMgr;
import ui.data.design.SrcFile;
import ui.frmwork.PACommandNames;
import ui.project.Project;
import ui.views.ProjectTab;

public class ViewInstTempl extends CompositeBaseCommandHandler {

	public ViewInstTempl(ProjectTab projectTab) {
		super(projectTab);
	}

	@Override
	public String getHandlerName() {
		return "ViewInstTempl";
	}

	@Override
	protected String getTaskInitMsg() {
		return "Viewing Instantiation Template...";
	}

	@Override
	protected String getTaskTitle() {
		return PACommandNames.VIEW_INST_TEMPL.getCaption(true);
	}


	/**
	* Can we show the command ?
	*/
	@Override
	public boolean canShow() {

	    // A single qualifying file is enough to return true. Other selected objects, including
	    // non-SrcFile ones, do not block the command.
	    SelectionMgr sel = m_projTab.getSelectionMgr();
	    Collection<Selectable> objs =  sel.getAllSelectedObjects();
	    for (Selectable obj : objs) {
	    	if ((obj != null) && (obj instanceof SrcFile)) {
	    		SrcFile srcFile = (SrcFile) obj;
		    	// The file qualifies only if it is composite, is neither an IP nor a BD type, and
		    	// is both available and enabled.
		    	if (srcFile.isCompositeFile() && !srcFile.getType().isIpType() && !srcFile.getType().isBDType() && srcFile.isAvailable() && srcFile.isEnabled())
		    		return true;
	    	}
	    }
	    return false;
	}

	@Override
	public boolean canRun() {
		// Runnability goes through canShowCommand, not straight through canShow.
		return canShowCommand();
	}

	@Override
	protected void executeTask(Project project, ArrayList<SrcFile> srcFiles) {
		// Each file gets its own viewInstTemplate call, in list order. An empty list does nothing.
		for (SrcFile file : srcFiles) {
			DesignCommands.viewInstTemplate(m_project, file);
		}
	}
}
