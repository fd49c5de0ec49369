package ui.dlg.mig.mig7;

import com.jidesoft.dialog.PageList;

import java.util.ArrayList;
import java.util.List;

import ui.utils.jide.wizard.HWizardStepsPane;

/**
 * Steps list of the wizard under the upgraded look: the titles of the pages that the chosen flow
 * uses, in navigation order.
 */
public class MigWizardUpgradedLeftPane extends HWizardStepsPane {

    public MigWizardUpgradedLeftPane(MigWizard migWizard) {
        super();
    }

    @Override
    public void setPageList(PageList list) {
        List<String> titles = new ArrayList<String>();
        for (int i = 0; i < list.getPageCount(); i++) {
            if (list.getPage(i).isPageEnabled()) {
                titles.add(list.getPage(i).getTitle());
            }
        }
        setPageList(titles);
    }
}
