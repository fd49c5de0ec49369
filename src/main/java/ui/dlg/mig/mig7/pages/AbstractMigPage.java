package ui.dlg.mig.mig7.pages;

import com.jidesoft.wizard.AbstractWizardPage;

import javax.swing.JComponent;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import ui.dlg.common.gridpanel.GridPanel;
import ui.dlg.mig.mig7.MigWizard;
import ui.dlg.mig.mig7.MigWizardLeftPane;
import ui.dlg.mig.mig7.data.MigIpDataMgr;
import ui.utils.HSystem;
import ui.utils.swing.combobox.HComboBox;
import ui.utils.swing.text.HTextField;

/**
 * A page of the memory interface wizard. A page made for controller n (n &gt;= 0) carries n at the
 * end of its title and keeps its parameters under "C&lt;n&gt;_". Pages that the chosen flow does
 * not use are disabled, so that Next passes them.
 */
public abstract class AbstractMigPage extends AbstractWizardPage {

    protected final MigWizard m_wizard;
    protected final int m_ctrl;

    protected AbstractMigPage(MigWizard wizard, String title) {
        this(wizard, -1, title);
    }

    protected AbstractMigPage(MigWizard wizard, int ctrl, String title) {
        super(ctrl < 0 ? title : createTitleWithController(title, ctrl));
        m_wizard = wizard;
        m_ctrl = ctrl;
    }

    /** The title of the copy of a page for controller ctrl: the title followed by the number. */
    public static String createTitleWithController(String title, int ctrl) {
        return title + ctrl;
    }

    protected MigIpDataMgr getData() {
        return m_wizard.getData();
    }

    /** Fills the page's grid. */
    protected abstract void addContent(GridPanel gp);

    /** Whether the flow chosen so far uses this page. */
    protected boolean isInFlow() {
        return true;
    }

    @Override
    public boolean isPageEnabled() {
        return super.isPageEnabled() && (m_wizard == null || isInFlow());
    }

    @Override
    public JComponent createWizardContent() {
        GridPanel gp = new GridPanel();
        addContent(gp);
        return gp;
    }

    /** Made again after a reset, so the content shows the current choices. */
    @Override
    public void lazyInitialize() {
        removeAll();
        super.lazyInitialize();
    }

    /** Called when Back leaves this page. */
    public void onBack() {
    }

    @Override
    public int getLeftPaneItems() {
        return HSystem.upgradeLookAndFeel() ? LEFTPANE_STEPS : LEFTPANE_CUSTOM;
    }

    @Override
    public JComponent getCustomLeftPane() {
        return new MigWizardLeftPane(getTitle(), m_wizard);
    }

    /** The parameter's key: per controller on the copies of a page. */
    protected String key(String param) {
        return m_ctrl < 0 ? param : "C" + m_ctrl + "_" + param;
    }

    /** A choice bound to the parameter; the first value is the default. */
    protected HComboBox addChoice(GridPanel gp, int row, String caption, final String param, String... values) {
        final HComboBox combo = gp.createStringComboBox(0, row, caption, null, values, false, true);
        combo.setSelectedItem(getData().getParam(key(param), values[0]));
        getData().setParam(key(param), String.valueOf(combo.getSelectedItem()));
        combo.addActionListener(e -> getData().setParam(key(param), String.valueOf(combo.getSelectedItem())));
        return combo;
    }

    /** A text field bound to the parameter. */
    protected HTextField addText(GridPanel gp, int row, String caption, final String param, String defaultValue) {
        final HTextField tf = gp.createTextField(0, row, caption, getData().getParam(key(param), defaultValue), null, true, true);
        getData().setParam(key(param), tf.getText());
        tf.getDocument().addDocumentListener(new DocumentListener() {
            public void insertUpdate(DocumentEvent e) { getData().setParam(key(param), tf.getText()); }
            public void removeUpdate(DocumentEvent e) { getData().setParam(key(param), tf.getText()); }
            public void changedUpdate(DocumentEvent e) { getData().setParam(key(param), tf.getText()); }
        });
        return tf;
    }
}
