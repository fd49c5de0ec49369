package ui.utils.jide.wizard;

import com.jidesoft.dialog.AbstractDialogPage;
import com.jidesoft.dialog.PageList;
import com.jidesoft.swing.JideSwingUtilities;
import com.jidesoft.wizard.WizardDialog;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.AbstractButton;

import ui.utils.HSystem;

/**
 * The application's wizard: subclasses fill the page list (addPages, called by initPages), may name the
 * page that Next goes to, and hear Back, Finish and Cancel through onBack / onFinish / onCancel.
 * Under the upgraded look the steps are listed on the left by the pane that createStepsPane makes.
 */
public class HWizardDialog extends WizardDialog {
    /** Height of the pages of a wizard; subclasses size the dialog from it. */
    protected static final int WIZARD_HEIGHT = 400;

    private String m_helpKey;
    private AbstractDialogPage m_nextPage;
    private HWizardStepsPane m_stepsPane;
    private int m_leftPanelWidth = -1;

    public HWizardDialog(Component parent, String title) {
        super(JideSwingUtilities.getFrame(parent), title, true);
        m_helpKey = title;
    }

    /** Fills the page list (addPages) and installs the navigation. */
    protected void initPages() {
        PageList model = new PageList();
        addPages(model);
        setPageList(model);
        installNavigation();
        if (HSystem.upgradeLookAndFeel()) {
            m_stepsPane = createStepsPane();
            if (m_stepsPane != null) {
                m_stepsPane.setPageList(model);
                applyLeftPanelWidth();
                getContentPane().add(m_stepsPane, BorderLayout.WEST);
            }
        }
    }

    /** Adds the wizard's pages, in navigation order. */
    protected void addPages(PageList model) {
    }

    /** The list of steps shown on the left under the upgraded look. */
    protected HWizardStepsPane createStepsPane() {
        return new HWizardStepsPane();
    }

    private void installNavigation() {
        listen(getBackButton(), new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                onBack();
                updateSteps();
            }
        });
        listen(getNextButton(), new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                if (m_nextPage != null) {
                    AbstractDialogPage next = m_nextPage;
                    m_nextPage = null;
                    setCurrentPage(next);
                }
                updateSteps();
            }
        });
        listen(getFinishButton(), new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                if (!checkBackgroundProgressBar())
                    onFinish();
            }
        });
        listen(getCancelButton(), new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                onCancel();
            }
        });
    }

    private static void listen(AbstractButton button, ActionListener l) {
        if (button != null)
            button.addActionListener(l);
    }

    private void updateSteps() {
        if (m_stepsPane != null && getCurrentPage() != null)
            m_stepsPane.setSelectedPage(getCurrentPage().getTitle());
    }

    /** The page that the next click on Next shows (once), instead of the following one. */
    public void setNextPage(AbstractDialogPage page) {
        m_nextPage = page;
    }

    /** Makes Next the button that Enter presses. */
    protected void setDefaultNextAction() {
        if (getNextButton() instanceof javax.swing.JButton)
            getRootPane().setDefaultButton((javax.swing.JButton) getNextButton());
    }

    /** Width of the steps list on the left. */
    public void setLeftPanelWidth(int width) {
        m_leftPanelWidth = width;
        applyLeftPanelWidth();
    }

    private void applyLeftPanelWidth() {
        if (m_stepsPane != null && m_leftPanelWidth > 0)
            m_stepsPane.setPreferredSize(new Dimension(m_leftPanelWidth, m_stepsPane.getPreferredSize().height));
    }

    /** True (and the finish is refused) while a long task runs in the background. */
    protected boolean checkBackgroundProgressBar() {
        return HSystem.checkLongTaskRunning(this);
    }

    /** Called when Back is pressed. */
    protected void onBack() {
    }

    /** Called when Finish is pressed: closes the wizard. */
    public void onFinish() {
        setDialogResult(RESULT_AFFIRMED);
        setVisible(false);
        dispose();
    }

    /** Called when Cancel is pressed: closes the wizard. */
    protected void onCancel() {
        setDialogResult(RESULT_CANCELLED);
        setVisible(false);
        dispose();
    }

    /** The page whose full title is title, or null. */
    public AbstractDialogPage getPageByTitle(String title) {
        return getPageList() != null ? getPageList().getPageByFullTitle(title) : null;
    }

    /** The help key of the wizard (its title). */
    public String getHelpKey() {
        return m_helpKey;
    }
}
