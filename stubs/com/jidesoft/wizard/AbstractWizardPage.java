// Stand-in for JIDE's commercial wizard module: a wizard page; its content is made when it is first shown.
package com.jidesoft.wizard;

import java.awt.BorderLayout;

import javax.swing.Icon;
import javax.swing.JComponent;

import com.jidesoft.dialog.AbstractDialogPage;

public abstract class AbstractWizardPage extends AbstractDialogPage {
    /** What the wizard shows left of a page (flags). */
    public static final int LEFTPANE_NONE = 0;
    public static final int LEFTPANE_STEPS = 1;
    public static final int LEFTPANE_HELP = 2;
    public static final int LEFTPANE_GRAPHIC = 4;
    public static final int LEFTPANE_CUSTOM = 16;

    protected AbstractWizardPage(String title) {
        super(title);
    }

    protected AbstractWizardPage(String title, String description) {
        super(title, description);
    }

    protected AbstractWizardPage(String title, String description, Icon icon) {
        super(title, description, icon);
    }

    public abstract JComponent createWizardContent();

    public void lazyInitialize() {
        setLayout(new BorderLayout());
        JComponent content = createWizardContent();
        if (content != null) {
            add(content, BorderLayout.CENTER);
        }
    }

    /** @return the thin border around the content of a page, from the UI defaults */
    protected javax.swing.border.Border getContentThinBorder() {
        return WizardStyle.getBorder("Wizard.contentThinBorder");
    }

    /** @return the LEFTPANE_ flags of what the wizard shows left of this page */
    public int getLeftPaneItems() {
        return LEFTPANE_STEPS;
    }

    /** @return what the wizard shows left of this page when getLeftPaneItems has LEFTPANE_CUSTOM */
    public JComponent getCustomLeftPane() {
        return null;
    }

    /**
     * Sets the wizard's buttons when the page is shown, by firing button events; the wizard has set
     * them for the page's place (back, next, finish) before.
     */
    public void setupWizardButtons() {
    }
}
