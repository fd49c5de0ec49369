// Stand-in for JIDE's commercial wizard module: a modal dialog that leads through pages with Back, Next, Finish and Cancel, steps on the left.
package com.jidesoft.wizard;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Window;

import javax.swing.AbstractButton;
import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import com.jidesoft.dialog.AbstractDialogPage;
import com.jidesoft.dialog.ButtonNames;
import com.jidesoft.dialog.ButtonPanel;
import com.jidesoft.dialog.PageList;
import com.jidesoft.dialog.StandardDialog;

public class WizardDialog extends StandardDialog {
    private WizardDialogPane m_wizardDialogPane;
    private StepsPane m_stepsPane;
    private final JPanel m_leftPane = new JPanel(new BorderLayout());
    private final JLabel m_bannerTitle = new JLabel();
    private final JLabel m_bannerDescription = new JLabel();
    private int m_leftPanelWidth = -1;

    public WizardDialog() {
        this(null, "");
    }

    public WizardDialog(Component parent, String title) {
        this(ownerOf(parent), title, true);
    }

    public WizardDialog(java.awt.Frame owner, String title, boolean modal) {
        this(owner != null ? owner : ownerOf(null), title, modal);
    }

    private WizardDialog(Window owner, String title, boolean modal) {
        super(owner, title, modal ? ModalityType.APPLICATION_MODAL : ModalityType.MODELESS);
        setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
        addWindowListener(new java.awt.event.WindowAdapter() {
            @Override
            public void windowClosing(java.awt.event.WindowEvent e) {
                onCancel();
            }
        });
    }

    /** The window of parent; without one the shared root frame, as the dialog lays itself out only when it has an owner. */
    private static Window ownerOf(Component parent) {
        Window w = parent instanceof Window ? (Window) parent : parent != null ? SwingUtilities.getWindowAncestor(parent) : null;
        return w != null ? w : javax.swing.JOptionPane.getRootFrame();
    }

    public WizardDialogPane getWizardDialogPane() {
        if (m_wizardDialogPane == null) {
            m_wizardDialogPane = new WizardDialogPane();
            m_wizardDialogPane.setPageChangeListener(this::pageChanged);
            // Finish and Cancel close the dialog unless the application handles the button itself.
            AbstractButton finish = m_wizardDialogPane.getButtonByName(ButtonNames.FINISH);
            finish.addActionListener(e -> {
                if (finish.getActionListeners().length == 1) {
                    onFinish();
                }
            });
            AbstractButton cancel = m_wizardDialogPane.getButtonByName(ButtonNames.CANCEL);
            cancel.addActionListener(e -> {
                if (cancel.getActionListeners().length == 1) {
                    onCancel();
                }
            });
        }
        return m_wizardDialogPane;
    }

    public PageList getPageList() { return getWizardDialogPane().getPageList(); }

    public void setPageList(PageList pageList) {
        getWizardDialogPane().setPageList(pageList);
        if (m_stepsPane != null) {
            m_stepsPane.setPageList(pageList);
        }
    }

    public AbstractDialogPage getCurrentPage() { return getWizardDialogPane().getCurrentPage(); }
    public void setCurrentPage(String title) { getWizardDialogPane().setCurrentPage(title); }
    public void setCurrentPage(AbstractDialogPage page) { getWizardDialogPane().setCurrentPage(page); }

    /** @return the page of the page list with that title, or null */
    public AbstractDialogPage getPageByTitle(String title) {
        PageList pages = getPageList();
        for (int i = 0; i < pages.getPageCount(); i++) {
            if (pages.getPage(i).getTitle() != null && pages.getPage(i).getTitle().equals(title)) {
                return pages.getPage(i);
            }
        }
        return null;
    }

    /** Sets the page that Next goes to, once. */
    public void setNextPage(AbstractDialogPage page) { getWizardDialogPane().setNextPage(page); }

    public AbstractButton getBackButton() { return getWizardDialogPane().getButtonByName(ButtonNames.BACK); }
    public AbstractButton getNextButton() { return getWizardDialogPane().getButtonByName(ButtonNames.NEXT); }
    public AbstractButton getFinishButton() { return getWizardDialogPane().getButtonByName(ButtonNames.FINISH); }
    public AbstractButton getCancelButton() { return getWizardDialogPane().getButtonByName(ButtonNames.CANCEL); }
    public AbstractButton getHelpButton() { return getWizardDialogPane().getButtonByName(ButtonNames.HELP); }

    /** The width of the pane left of the pages (steps or a page's own). */
    public void setLeftPanelWidth(int width) {
        m_leftPanelWidth = width;
        m_leftPane.setPreferredSize(width > 0 ? new Dimension(width, m_leftPane.getPreferredSize().height) : null);
    }

    public int getLeftPanelWidth() { return m_leftPanelWidth; }

    /** @return the pane that lists the steps; made once, when the dialog is laid out */
    protected StepsPane createStepsPane() {
        return new StepsPane();
    }

    public StepsPane getStepsPane() { return m_stepsPane; }

    @Override
    public JComponent createBannerPanel() {
        JPanel banner = new JPanel(new BorderLayout(0, 2));
        banner.setBorder(BorderFactory.createEmptyBorder(8, 10, 8, 10));
        m_bannerTitle.setFont(m_bannerTitle.getFont().deriveFont(Font.BOLD));
        banner.add(m_bannerTitle, BorderLayout.NORTH);
        banner.add(m_bannerDescription, BorderLayout.CENTER);
        return banner;
    }

    @Override
    public JComponent createContentPanel() {
        // A steps pane the application put in the content pane itself moves to the left pane.
        for (Component c : getContentPane().getComponents()) {
            if (c instanceof StepsPane) {
                m_stepsPane = (StepsPane) c;
                getContentPane().remove(c);
            }
        }
        if (m_stepsPane == null) {
            m_stepsPane = createStepsPane();
        }
        m_stepsPane.setWizardDialogPane(getWizardDialogPane());
        m_stepsPane.setPageList(getPageList());
        JPanel content = new JPanel(new BorderLayout());
        content.add(m_leftPane, BorderLayout.WEST);
        content.add(getWizardDialogPane(), BorderLayout.CENTER);
        if (getCurrentPage() == null && getPageList().getPageCount() > 0) {
            setCurrentPage(getPageList().getPage(0));
        } else if (getCurrentPage() != null) {
            pageChanged(getCurrentPage());
        }
        return content;
    }

    @Override
    public ButtonPanel createButtonPanel() {
        ButtonPanel panel = new ButtonPanel();
        panel.addButton(getBackButton(), ButtonPanel.AFFIRMATIVE_BUTTON);
        panel.addButton(getNextButton(), ButtonPanel.AFFIRMATIVE_BUTTON);
        panel.addButton(getFinishButton(), ButtonPanel.AFFIRMATIVE_BUTTON);
        panel.addButton(getCancelButton(), ButtonPanel.CANCEL_BUTTON);
        getHelpButton().setVisible(false);
        panel.setBorder(BorderFactory.createEmptyBorder(8, 10, 8, 10));
        return panel;
    }

    /** Lays the dialog out (banner, steps, pages and buttons) before sizing it, so the first page is shown. */
    @Override
    public void pack() {
        initialize();
        super.pack();
    }

    /** Shows the banner text and the left pane of page. */
    private void pageChanged(AbstractDialogPage page) {
        m_bannerTitle.setText(page.getTitle());
        m_bannerDescription.setText(page.getDescription());
        m_leftPane.removeAll();
        int items = page instanceof AbstractWizardPage ? ((AbstractWizardPage) page).getLeftPaneItems() : AbstractWizardPage.LEFTPANE_STEPS;
        JComponent custom = page instanceof AbstractWizardPage ? ((AbstractWizardPage) page).getCustomLeftPane() : null;
        // Only the LEFTPANE_CUSTOM and LEFTPANE_STEPS flags put anything in the left pane in this
        // stub, and a custom pane takes the place of the steps. The LEFTPANE_HELP and
        // LEFTPANE_GRAPHIC flags show nothing here, whereas JIDE's wizard shows a help text or a
        // picture for them.
        if ((items & AbstractWizardPage.LEFTPANE_CUSTOM) != 0 && custom != null) {
            m_leftPane.add(custom, BorderLayout.CENTER);
        } else if ((items & AbstractWizardPage.LEFTPANE_STEPS) != 0 && m_stepsPane != null) {
            m_leftPane.add(m_stepsPane, BorderLayout.CENTER);
        }
        m_leftPane.setVisible(m_leftPane.getComponentCount() > 0);
        if (m_stepsPane != null) {
            m_stepsPane.setPageList(getPageList());
            m_stepsPane.setSelectedPage(page.getTitle());
        }
        m_leftPane.revalidate();
        m_leftPane.repaint();
    }

    /** Finish: the dialog closes affirmed. */
    protected void onFinish() {
        setDialogResult(RESULT_AFFIRMED);
        dispose();
    }

    /** Cancel: the dialog closes cancelled. */
    protected void onCancel() {
        setDialogResult(RESULT_CANCELLED);
        dispose();
    }
}
