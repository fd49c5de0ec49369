/*
 * Collects a LUT equation for an instance, converts it with PlaceApi.computeInitString for the
 * instance's cell, and writes the result as the instance's INIT property through PropertyCommands.
 * If the attribute map has no INIT entry yet, a string entry is registered first. OK and Apply
 * both go through _applyLUTEqn, which does nothing when the text matches the last applied equation
 * or when there is no instance. m_currentLUTEqn holds the last applied text and decides both that
 * check and whether the Apply button is enabled. The static setLUTEquation does the same
 * conversion and write without opening this dialog.
 */
package ui.dlg.netlist.equation;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Window;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import ui.cmd.PropertyCommands;
import ui.data.Instance;
import ui.data.common.Attr;
import ui.data.common.AttrMap;
import ui.data.place.PlaceApi;
import ui.dlg.common.BaseDialog;
import ui.dlg.common.BaseMsgDialog;
import ui.dlg.common.gridpanel.GridPanel;
import ui.dlg.netlist.InstancePropPanels;
import ui.project.Design;
import ui.resource.PAResourceEtoH;
import ui.utils.swing.HOptionPane;
import ui.utils.swing.SwingUtils;
import ui.utils.swing.text.HTextField;
import ui.views.ProjectTab;

public class EditLUTEquationDialog extends BaseMsgDialog {
    private static final String TITLE = "Specify LUT Equation";

    private HTextField m_lutEqnTF;
    private ProjectTab m_projTab;
    private Instance m_instance;
    /**
     * Last equation known to be applied, possibly null; it is compared with the field text and
     * updated only after a successful write.
     */
    private String m_currentLUTEqn;
    /**
     * Optional; when set, its LUT table is refreshed after each successful write from this dialog.
     */
    private InstancePropPanels m_instancePropPanels;


    public EditLUTEquationDialog(ProjectTab projTab, Instance instance, String currentLUTEqn) {
        // Apply is offered only with an instance, since without one _applyLUTEqn writes nothing
        // and callers read the text through getLUTEqn.
        super(projTab.getTopLevelFrame(), TITLE, instance != null ? BaseDialog.OptionType.APPLY_OK_CANCEL_OPTION : BaseDialog.OptionType.OK_CANCEL_OPTION);
        m_projTab = projTab;
        m_instance = instance;
        m_currentLUTEqn = currentLUTEqn;
        init();
    }

    public EditLUTEquationDialog(ProjectTab projTab, Instance instance, String currentLUTEqn,
                                 InstancePropPanels instancePropPanels) {
        // This constructor always offers Apply, whatever the instance.
        super(projTab.getTopLevelFrame(), TITLE, BaseDialog.OptionType.APPLY_OK_CANCEL_OPTION);
        m_projTab = projTab;
        m_instance = instance;
        m_currentLUTEqn = currentLUTEqn;
        m_instancePropPanels = instancePropPanels;
        init();
    }

    @Override
    protected void init() {
        super.init();
        Container contentPane = this.getContentPane();
        Dimension sz = contentPane.getPreferredSize();
        // Only the width is forced, to 500 scaled for the display; the preferred height is kept.
        sz.width = SwingUtils.scaleSize(500.0F);
        contentPane.setPreferredSize(sz);
    }

    @Override
    protected String getInfoText() {
        String msg = m_instance != null ? "<html>Specify LUT Equation for '" + m_instance.getName() + "'" :
                "<html>Specify LUT Equation";

        msg += "<br><br>";

        msg += "Legal Operator Set:<ul>";
        msg += "<li>XOR: '@' or '^'";
        msg += "<li>AND: '*' or '&' or '.'";
        msg += "<li>OR: '+' or '|'";
        msg += "<li>NOT: '~' or '!'";
        msg += "</ul>";

        msg += "Examples:<ul>";
        msg += "<li>O = (I0 & !I1) + (I1 ^ I2)";
        msg += "<li>O = I0 * ~I1 | I1 * I2";
        msg += "<li>O = 0";
        msg += "<li>O = 1";

        return msg;
    }

    @Override
    protected Component createNavigationContent() {
        return null;  // No nav panel
    }

    @Override
    protected Component createActionContent() {
        GridPanel gp = new GridPanel();
        m_lutEqnTF =
                gp.createTextField(0, 0, "LUT equation:", m_currentLUTEqn, PAResourceEtoH.EditLUTEquationDialog_LUT_EQUATION, true, true);
        // The listener is installed only when the dialog has an Apply button.
        if (getApplyButton() != null) {
            m_lutEqnTF.addKeyListener(new KeyAdapter() {
                @Override
                public void keyReleased(KeyEvent e) {
                    // Apply is enabled only for non-empty text that differs from the last applied
                    // equation, or for any non-empty text when none has been applied; e.g. with "O
                    // = 0" applied, typing "O = 1" enables it and typing back to "O = 0" disables
                    // it.
                    if (!m_lutEqnTF.isEmpty() && (m_currentLUTEqn == null || !m_lutEqnTF.getText().equals(m_currentLUTEqn))) {
                        getApplyButton().setEnabled(true);
                    } else {
                        getApplyButton().setEnabled(false);
                    }
                }
            });
            // Deferred to run after the current event-thread work, so the button starts disabled
            // until a keystroke changes the text.
            SwingUtilities.invokeLater(() -> getApplyButton().setEnabled(false));
        }
        return gp;
    }

    @Override
    public void onOK() {
        // The dialog closes only when the apply step succeeds; after an error it stays open so the
        // text can be corrected.
        if (_applyLUTEqn()) {
            super.onOK();
        }
    }

    @Override
    protected void onApply() {
        // The result is ignored here, so the base apply handling runs even when the write failed.
        _applyLUTEqn();
        super.onApply();
    }

    /**
     * Returns the raw equation text, not the computed INIT string.
     */
    public String getLUTEqn() {
        return m_lutEqnTF.getText();
    }

    /**
     * Returns true when there is nothing to write or the write succeeded, and false after showing
     * an error.
     */
    private boolean _applyLUTEqn() {
        // dirty check
        if (m_currentLUTEqn != null && m_currentLUTEqn.equals(m_lutEqnTF.getText())) return true;

        // With no instance nothing is written; the caller takes the text from getLUTEqn.
        if (m_instance == null) return true;

        String initString = PlaceApi.computeInitString(m_lutEqnTF.getText(),
                                                       m_instance.getCellName());

        // Conversion failures come back as a message starting with "error" in any case, not as an
        // exception, and that message is shown as is.
        if (initString.toLowerCase().startsWith("error")) {
            HOptionPane.showMessageDialog(m_projTab.getTopLevelFrame(), initString, "LUT Equation Error", JOptionPane.ERROR_MESSAGE);
            return false;
        }

        // Use command to set a property value
        AttrMap attrMap = PropertyCommands.getAttrs(m_projTab.getDesign(),
                                                    m_instance);
        Attr attr = attrMap.getAttr("INIT");
        // First check if an INIT exists at all:
        if (attr == null) {
            // Registers a string attribute so the getSrcInfo call below always has an attribute to
            // read.
            attrMap.registerAttr("INIT", new Attr(Attr.STRING));
            attr = attrMap.getAttr("INIT");
        }

        try {
            PropertyCommands.setStringAttr(m_projTab.getDesign(), m_instance, "INIT", initString, attr.getSrcInfo());

            // Recorded only after the write succeeds, so a failed write still counts as unapplied.
            m_currentLUTEqn = m_lutEqnTF.getText();
            if (m_instancePropPanels != null)
                m_instancePropPanels.updateLUTTable();

            return true;
        } catch (Exception e) {
            // Exceptions from the write are reported in a message box and turned into a false
            // result.
            HOptionPane.showMessageDialog(m_projTab.getTopLevelFrame(), e, "Property \"INIT\"", JOptionPane.ERROR_MESSAGE);
            return false;
        }
    }

    /**
     * Unlike _applyLUTEqn, this has no unchanged-text check and always converts and writes; it
     * returns false after showing the error to parent.
     */
    public static boolean setLUTEquation(Window parent, Design design, Instance instance,
                                         String lutEqn) {
        String initString = PlaceApi.computeInitString(lutEqn,
                                                       instance.getCellName());

        if (initString.toLowerCase().startsWith("error")) {
            HOptionPane.showMessageDialog(parent, initString, "LUT Equation Error", JOptionPane.ERROR_MESSAGE);
            return false;
        }

        // Use command to set a property value
        AttrMap attrMap = PropertyCommands.getAttrs(design,
                                                    instance);
        Attr attr = attrMap.getAttr("INIT");
        // First check if an INIT exists at all:
        if (attr == null) {
            attrMap.registerAttr("INIT", new Attr(Attr.STRING));
            attr = attrMap.getAttr("INIT");
        }

        try {
            PropertyCommands.setStringAttr(design, instance, "INIT", initString, attr.getSrcInfo());
            return true;
        } catch (Exception e) {
            HOptionPane.showMessageDialog(parent, e, "Property \"INIT\"", JOptionPane.ERROR_MESSAGE);
            return false;
        }
    }
}
