/*
 * Draws the wizard's step list as a column of HTML labels for a given current page title. Titles
 * come from the wizard's page list, minus its first two entries. They are filtered by whether the
 * user chose to create a new design or load mig.prj and UCF, and by the bank-selection flag. Pages
 * repeated per controller collapse into one title followed by a row of C0, C1, ... labels, with
 * the current controller in bold. The current step is bold, and entries drawn after it turn gray.
 */
package ui.dlg.mig.mig7;

import com.jidesoft.dialog.AbstractDialogPage;

import java.awt.BorderLayout;
import java.util.List;

import javax.swing.Box;
import javax.swing.JLabel;
import javax.swing.JPanel;

import ui.dlg.common.gridpanel.GridPanel;
import ui.dlg.mig.mig7.pages.MigUserOptionsPage;
import ui.utils.swing.border.HEmptyBorder;
import ui.utils.swing.panel.HPanel;
import ui.utils.swing.scroll.HScrollPane;

public class MigWizardLeftPane extends HPanel {

  /**
   * Full title of the page being shown. It is compared with each list title and stripped of base
   * titles to get the current controller number.
   */
  private String m_currentPage;
  private MigWizard m_migWizard;

  public MigWizardLeftPane(String currentPage, MigWizard migWizard) {
    m_currentPage = currentPage;
    m_migWizard = migWizard;
    setLayout(new BorderLayout());
    addComps();
  }

  private void addComps() {
    JPanel panel = getPageTitlesPanel();
    HScrollPane scrollPane = new HScrollPane(panel);
    scrollPane.setIgnoreBorder(true);
    add(scrollPane, BorderLayout.CENTER);
    
    add(Box.createHorizontalStrut(2), BorderLayout.WEST);
    add(Box.createHorizontalStrut(2), BorderLayout.EAST);
    
    // Vertical padding is added only below 5 controllers: 30 pixels on top with several
    // controllers and 40 with one. From 5 controllers on, the controller rows wrap to two lines
    // and no padding is added.
    int verticalStrt = m_migWizard.getData().getNumOfCtrls()>1 ? 30 : 40;
    if (m_migWizard.getData().getNumOfCtrls() < 5) {
        add(Box.createVerticalStrut(verticalStrt), BorderLayout.NORTH);
        add(Box.createVerticalStrut(10), BorderLayout.SOUTH);
    }
  }
  
  private JPanel getPageTitlesPanel() {
        GridPanel gp = new GridPanel();
        int gridy = 0;
        // Controller count; rows of controller labels are only drawn when it exceeds 1.
        int multipleCtrls = m_migWizard.getData().getNumOfCtrls();
        boolean isCreateDesign = true;
        // When no MigUserOptionsPage is found under that title, the list is built as for creating
        // a design.
        AbstractDialogPage pageByTitle = m_migWizard.getPageByTitle(MigWizard.USER_OPTIONS_TITLE);
        if (pageByTitle instanceof MigUserOptionsPage) {
            isCreateDesign = ((MigUserOptionsPage) pageByTitle).isCreateDesignSelected();
        }
        boolean isBankSelection = m_migWizard.getData().isBankSelection();
        // Starts black and switches to gray once the current page or current controller has been
        // drawn. It never switches back, so every later entry is gray.
        String color = "color:black";
        
        List<String> titles = m_migWizard.getPageList().getPageTitlesAsList();
        // Starting at index 2 skips the first two titles in the list.
        for (int i = 2; i < titles.size(); i++) {
            StringBuilder text = new StringBuilder("<html>");
            String pageTitle = titles.get(i);
            /*
             * Setting Current Page to Bold Text 
             */
            boolean currentPage = m_currentPage.equals(pageTitle);

            int ctrlNum = -1;
            if (isCreateDesign) { //create_design option
                if (pageTitle.contains(MigWizard.LOAD_MIG_PRJ_UCF_TITLE)) {
                    continue;
                } else if (pageTitle.contains(MigWizard.CONTROLLER_OPTIONS_TITLE)) {
                    // The controller number comes from the current page title, not from this
                    // entry. Removing the base title and parsing the rest gives a number only when
                    // the current page is one of this kind's controller pages; otherwise it gives
                    // -1.
                    String ctrlStr = m_currentPage.replace(MigWizard.CONTROLLER_OPTIONS_TITLE, "");
                    ctrlNum = getControllerNum(ctrlStr);
                    pageTitle = MigWizard.CONTROLLER_OPTIONS_TITLE;
                } else if (pageTitle.contains(MigWizard.AXI_PARAMETER_OPTIONS_TITLE)) {
                    String ctrlStr = m_currentPage.replace(MigWizard.AXI_PARAMETER_OPTIONS_TITLE, "");
                    ctrlNum = getControllerNum(ctrlStr);
                    pageTitle = MigWizard.AXI_PARAMETER_OPTIONS_TITLE;
                } else if (pageTitle.contains(MigWizard.MEMORY_OPTIONS_TITLE)) {
                    String ctrlStr = m_currentPage.replace(MigWizard.MEMORY_OPTIONS_TITLE, "");
                    ctrlNum = getControllerNum(ctrlStr);
                    pageTitle = MigWizard.MEMORY_OPTIONS_TITLE;
                } else if (pageTitle.contains(MigWizard.BANK_SELECTION_TITLE)) {
                    // Bank selection and pin selection exclude each other here: the flag shows one
                    // kind and hides the other.
                    if (isBankSelection) {
                        String ctrlStr = m_currentPage.replace(MigWizard.BANK_SELECTION_TITLE, "");
                        ctrlNum = getControllerNum(ctrlStr);
                        pageTitle = MigWizard.BANK_SELECTION_TITLE;
                    } else {
                        continue;
                    }
                } else if (pageTitle.contains(MigWizard.PIN_SELECTION_TITLE)) {
                    if (!isBankSelection) {
                        String ctrlStr = m_currentPage.replace(MigWizard.PIN_SELECTION_TITLE, "");
                        ctrlNum = getControllerNum(ctrlStr);
                        pageTitle = MigWizard.PIN_SELECTION_TITLE;
                    } else {
                        continue;
                    }
                } 
            } else { //load mig.prj and ucf i.e reuse_design
                // When loading an existing design, only the pages not matched here remain, and pin
                // selection is still shown per controller. Because contains is used, the FPGA
                // options title also covers the extended options.
                boolean skipPages
                        = pageTitle.contains(MigWizard.FPGA_COMPATIBILITY_TITLE)
                        || pageTitle.contains(MigWizard.MEMORY_SELECTION_TITLE)
                        || pageTitle.contains(MigWizard.CONTROLLER_OPTIONS_TITLE)
                        || pageTitle.contains(MigWizard.AXI_PARAMETER_OPTIONS_TITLE)
                        || pageTitle.contains(MigWizard.MEMORY_OPTIONS_TITLE)
                        || pageTitle.contains(MigWizard.FPGA_OPTIONS_TITLE)
                        || pageTitle.contains(MigWizard.EXTENDED_FPGA_OPTIONS_TITLE)
                        || pageTitle.contains(MigWizard.IO_PLANNING_TITLE)
                        || pageTitle.contains(MigWizard.BANK_SELECTION_TITLE);
                if (skipPages) {
                    continue;
                } else if (pageTitle.contains(MigWizard.PIN_SELECTION_TITLE)) {
                    String ctrlStr = m_currentPage.replace(MigWizard.PIN_SELECTION_TITLE, "");
                    ctrlNum = getControllerNum(ctrlStr);
                    pageTitle = MigWizard.PIN_SELECTION_TITLE;
                }
            }
            
            // Bold when this is the current page, or when the current page is one of this entry's
            // controller pages.
            String fontStyleS = !currentPage && ctrlNum <= -1 ? "" : "<b>";
            String fontStyleF = !currentPage && ctrlNum <= -1 ? "" : "</b>";   
            text.append(fontStyleS+"<span style=\"" + color + "\">" + pageTitle + "</span>"+fontStyleF);
            text.append("</html>");
            gp.createLabel(0, gridy++, text.toString(), 10, true);
            
            // Decides which entries get a controller row. It repeats the bank/pin rules above so
            // that only the visible one of those two kinds qualifies.
            boolean controllerPage = pageTitle.contains(MigWizard.CONTROLLER_OPTIONS_TITLE)
                    || pageTitle.contains(MigWizard.AXI_PARAMETER_OPTIONS_TITLE)
                    || pageTitle.contains(MigWizard.MEMORY_OPTIONS_TITLE)
                    || (isBankSelection && pageTitle.contains(MigWizard.BANK_SELECTION_TITLE))
                    || ((!isBankSelection || !isCreateDesign) && pageTitle.contains(MigWizard.PIN_SELECTION_TITLE));
            if (multipleCtrls > 1 && controllerPage) {
                text = new StringBuilder("<html>");
                for (int numCtrl = 0; numCtrl < multipleCtrls; numCtrl++) {
                    StringBuilder sb = new StringBuilder();
                    // A line break before C4 wraps five to eight controllers onto two lines.
                    if (numCtrl == 4) {
                        sb.append("<br>");
                    }
                    sb.append("C"+numCtrl);
                    // Example with three controllers while controller 1's page is shown: C0 is
                    // black, C1 bold black and C2 gray.
                    if (numCtrl == ctrlNum) {
                        fontStyleS = "<b>";
                        fontStyleF = "</b>";
                    } else {
                        fontStyleS = "";
                        fontStyleF = "";
                    }
                    text.append(fontStyleS+"<span style=\"" + color + "\"> " + sb.toString() + " </span>"+fontStyleF);
                    if (numCtrl == ctrlNum) {
                        color = "color:gray";
                    }
                }
                text.append("</html>");
                JLabel controllerLabel = gp.createLabel(0, gridy++, text.toString(), 10, true);
                controllerLabel.setBorder(new HEmptyBorder(0, 20, 0, 20));
                // Skips the remaining per-controller copies of this kind, which updateMigPages
                // places directly after the first one. For example, with 3 controllers the next
                // two titles are passed over.
                i += (multipleCtrls - 1);   
            }
            if (currentPage) {
                color = "color:gray";
            }
        }
        return gp;
    }
  
  /**
   * Parses the text as an int and returns -1 when it is not a valid integer, including null. A
   * negative number also parses, and callers treat any value of -1 or below as no controller.
   */
  public static int getControllerNum(String ctrlStr) {
    int ctrlNum = -1;
    try{
        ctrlNum = Integer.parseInt(ctrlStr);
    } catch(NumberFormatException e) {
        //don't do any thing
    }
    return ctrlNum;
  }
  
}
