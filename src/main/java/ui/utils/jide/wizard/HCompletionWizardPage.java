package ui.utils.jide.wizard;

import com.jidesoft.dialog.PageEvent;
import com.jidesoft.dialog.PageListener;
import com.jidesoft.swing.JideBoxLayout;
import com.jidesoft.wizard.AbstractWizardPage;
import com.jidesoft.wizard.WizardStyle;

import java.awt.Color;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.Font;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JComponent;
import javax.swing.JPanel;

import ui.utils.HSystem;
import ui.utils.jide.HJideUtils;
import ui.utils.lnf.HLookAndFeelUtils;
import ui.utils.swing.SwingUtils;
import ui.utils.swing.color.HColorUtils;
import ui.utils.swing.label.HMultilineLabel;
import ui.utils.swing.panel.HPanel;

/**
 * Completion page whose content is a vertical box. Subclasses fill it in initCompletionPage, which
 * runs on every page event with ID 3199.
 */
public abstract class HCompletionWizardPage extends AbstractWizardPage {

    private JPanel m_contentPane;

    public HCompletionWizardPage(String title, String description) {
        super(title, description);
        setInvokeCondition(INVOKE_ON_PAINT | INVOKE_ON_UPDATE);
        HJideUtils.preventMultilineCutoff(this);
    }

    /**
     * Constructor.
     * 
     * @param title
     *            the title
     */
    public HCompletionWizardPage(String title) {
        this(title, "");
    }

    /**
     * Creating the content.
     * <p>
     * If you want to change the content dynamically, consider using
     * {@link #initCompletionPage()}.
     * 
     */
    public JComponent createWizardContent() {
        // m_contentPane is null until this runs. All add methods and clearCompletionPage
        // dereference it.
        m_contentPane = new JPanel();
        m_contentPane.setLayout(new JideBoxLayout(m_contentPane,
            BoxLayout.PAGE_AXIS));
        m_contentPane.setOpaque(false);
        m_contentPane
                .setBorder(getContentThinBorder());
        // Each call to createWizardContent adds another listener.
        installPageListener();
        return m_contentPane;
    }

    @Override
    public int getLeftPaneItems() {
        if (HSystem.upgradeLookAndFeel()) {
            return 0;
        }
        // Style 3 defers to the superclass and other styles use 16. The upgraded look and feel
        // always uses 0.
        if (WizardStyle.getStyle() != 3) {
            return 16;
        }
        return super.getLeftPaneItems();

    }

    public JComponent getCustomLeftPane() {
        return HJideUtils.getWizardLogoPane();
    }

    private void installPageListener() {
        PageListener l = new PageListener() {

            public void pageEventFired(PageEvent e) {
                switch (e.getID()) {
                    case 3199:
                        // Content is not cleared here, so repeated events append rows unless the
                        // subclass calls clearCompletionPage first.
                        initCompletionPage();
                        break;
                }
            }
        };
        addPageListener(l);
    }

    /**
     * Clears the content and all rows within.
     */
    protected void clearCompletionPage() {
        m_contentPane.removeAll();
    }

    /**
     * Initializing the completion page.
     * <p>
     * This method is called whenever page is invoked. Override this method if
     * you want to change the content.
     * 
     * <p>
     * It must be implemented by all subclasses.
     */
    protected abstract void initCompletionPage();

    /**
     * @return the contentPane
     */
    protected JPanel getContentPane() {
        return m_contentPane;
    }

    public void setupWizardButtons() {
        fireButtonEvent(3301, "BACK");
        // The two branches fire different ID sets, and 3301 is fired both for BACK and for FINISH
        // under the upgraded look and feel.
        if (HSystem.upgradeLookAndFeel()) {
            fireButtonEvent(3300, "NEXT");
            fireButtonEvent(3299, "FINISH");
            fireButtonEvent(3301, "FINISH");
            fireButtonEvent(3306, "FINISH");
            fireButtonEvent(3307, "FINISH");
        } else {
            fireButtonEvent(3302, "NEXT");
            fireButtonEvent(3299, "FINISH");
            fireButtonEvent(3306, "FINISH");
            fireButtonEvent(3307, "FINISH");
        }
    }

    public boolean showBannerPane() {
        return HSystem.upgradeLookAndFeel();
    }

    // HELPER METHODS -------------------------------------------------------

    /**
     * Adds a text below the last added component with a standard line gap
     * <p>
     * The text is multiline aware and will wrap if necessary.
     * <p>
     * ATTENTION: You must add a gap for each added text in order to make sure
     * that both won't share one line.
     * 
     * @param text
     *            the text
     * 
     */
    public HMultilineLabel addText(String text) {
        return addText(text, null);
    }

    /**
     * Adds a text below the last added component with a standard line gap using
     * font.
     * <p>
     * The text is multiline aware and will wrap if necessary.
     * <p>
     * ATTENTION: You must add a gap for each added text in order to make sure
     * that both won't share one line.
     * 
     * @param text
     *            the text
     * @param font
     *            the font to use
     */
    public HMultilineLabel addText(String text, Font font) {
        HMultilineLabel title = new HMultilineLabel(text);
        title.setBorder(HLookAndFeelUtils.getDefaultLabelBorder());
        // A null font keeps the label's default font.
        if (font != null) {
            title.setFont(font);
        }
        m_contentPane.add(title);
        return title;
    }

    /**
     * Adds a text in the wizard title font below the last added component
     * with a standard line gap.
     * <p>
     * The text is multiline aware and will wrap if necessary.
     * <p>
     * ATTENTION: You must add a gap for each added text in order to make sure
     * that both won't share one line.
     * 
     * @param text
     *            the text
     * 
     */
    public HMultilineLabel addTitle(String text) {
        Font font = WizardStyle.getFont("Wizard.titleFont");
        HMultilineLabel title = new HMultilineLabel(text);
        title.setBorder(HLookAndFeelUtils.getDefaultLabelBorder());
        // The title font may be absent from the style, in which case the default font stays.
        if (font != null) {
            title.setFont(font);
        }
        m_contentPane.add(title);
        return title;

    }

    /**
     * Adds a warning below the last added component with a standard line gap
     * <p>
     * The text is multiline aware and will wrap if necessary.
     * <p>
     * ATTENTION: You must add a gap for each added text in order to make sure
     * that both won't share one line.
     * 
     * @param text
     *            the warning text
     * 
     */
    public void addWarning(String text) {
        JPanel panel = HJideUtils.createWarningLabel(text);
        m_contentPane.add(panel);
    }

    /**
     * Adds a standard info below the last added component with a standard line
     * gap.
     * <p>
     * The text is multiline aware and will wrap if necessary.
     * <p>
     * ATTENTION: You must add a gap for each added text in order to make sure
     * that both won't share one line.
     * 
     * @param o
     *            the info
     * 
     */
    public void addInfo(Object o) {
        JPanel panel;
        if (HSystem.upgradeLookAndFeel()) {
            panel = HJideUtils.createBulletLabel(o);
        } else {
            panel = HJideUtils.createInfo(o);
        }
        m_contentPane.add(panel);
    }

    /**
     * Adds a text with a bullet preceding the text below the last added
     * component with a standard line gap
     * <p>
     * The text is multiline aware and will wrap if necessary.
     * <p>
     * ATTENTION: You must add a gap for each added text in order to make sure
     * that both won't share one line.
     * 
     * @param text
     *            the info text
     * 
     */
    public void addBullet(String text) {
        JPanel panel = HJideUtils.createBulletLabel(text);
        m_contentPane.add(panel);
    }

    /**
     * Just fills out the empty space.
     * 
     */
    public void addSpace() {
        // VARY lets the glue take all leftover vertical space, pushing later rows to the bottom.
        m_contentPane.add(Box.createGlue(), JideBoxLayout.VARY);
    }

    /**
     * Just adds the official gap size.
     * 
     */
    public void addGap() {
        m_contentPane.add(Box.createVerticalStrut(WizardStyle.getInt("Wizard.gap")));
    }

    /**
     * Just adds a separator line.
     * 
     */
    public void addSeparator() {
        HPanel line = new HPanel(new FlowLayout(FlowLayout.CENTER, 0, 1));
        line.setBorder(SwingUtils.createSeparator());
        m_contentPane.add(line);
    }

    /**
     * Adds a component to the panel.
     * 
     * @param c
     *            the component to add
     */
    protected void addComponent(Component c) {
        // Matches the page background, so style-dependent colors carry over to added components.
        c.setBackground(getBackground());
        m_contentPane.add(c);
    }

    @Override
    public Color getBackground() {
        // Styles 2 and 3 use the superclass background; all other styles use the dialog panel
        // color.
        if (WizardStyle.getStyle() == 2) {
            return super.getBackground();
        } else if (WizardStyle.getStyle() == 3) {
            return super.getBackground();
        }
        return HColorUtils.getDialogPanelBackground();
    }
}
