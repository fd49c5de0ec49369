/*
 * Collects where a report's results go besides the view: a check box that turns on a text output
 * file (.txt or .rpt), Overwrite and Append radio buttons, and optionally a second check box and
 * chooser for an RPX file. The constructor fills grid rows from top to bottom with a running row
 * counter. Item listeners keep each chooser enabled only while its check box is ticked. Callers
 * read the controls through the getters and call the check methods, which return an error message
 * or null, before they use the file names.
 */
package ui.dlg.timing;

import java.io.File;

import javax.swing.ButtonGroup;

import ui.dlg.common.HFileChooserPanel;
import ui.dlg.common.gridpanel.GridPanel;
import ui.utils.Strings;
import ui.utils.swing.checkbox.HCheckBox;
import ui.utils.swing.radiobutton.HRadioButton;
import ui.views.ProjectTab;

/**
 * Where a report command writes its output besides the view: a text file (overwritten or
 * appended to) and, where offered, an RPX file of the results.
 */
public class CommandOutputOptionsPanel extends GridPanel {

    private final ProjectTab m_projTab;
    private final HCheckBox m_fileOutButton;
    private final HFileChooserPanel m_fileChooserPanel;
    private final HRadioButton m_overwriteRadioButton;
    private final HRadioButton m_appendRadioButton;
    /**
     * Left null when the panel is built without RPX; getRpxOutButton and checkRpxFileName allow
     * for that.
     */
    private HCheckBox m_rpxOutButton;
    private HFileChooserPanel m_rpxChooserPanel;

    public CommandOutputOptionsPanel(ProjectTab projTab) {
        this(projTab, false);
    }

    /** @param withRpx also offer writing the results to an RPX file */
    public CommandOutputOptionsPanel(ProjectTab projTab, boolean withRpx) {
        super("Output Options");
        m_projTab = projTab;
        // y counts grid rows: with RPX they are the check box, the chooser, the radio buttons, the
        // RPX check box and the RPX chooser, rows 0 to 4.
        int y = 0;
        m_fileOutButton = new HCheckBox("Write results to file", false, null);
        addComponent(0, y++, m_fileOutButton, true);
        m_fileChooserPanel = new HFileChooserPanel(projTab.getTopLevelFrame(), "Select output file", "",
                "Text files", true, new String[] { "txt", "rpt" }, null);
        addComponent(0, y++, m_fileChooserPanel, true);
        ButtonGroup group = new ButtonGroup();
        m_overwriteRadioButton = new HRadioButton("Overwrite", group, true, null);
        m_appendRadioButton = new HRadioButton("Append", group, false, null);
        // Both radio buttons share one row, Overwrite in column 0 and Append in column 1;
        // Overwrite starts selected.
        addComponent(0, y, m_overwriteRadioButton, false);
        addComponent(1, y++, m_appendRadioButton, true);
        if (withRpx) {
            m_rpxOutButton = new HCheckBox("Write results to RPX file", false, null);
            addComponent(0, y++, m_rpxOutButton, true);
            m_rpxChooserPanel = new HFileChooserPanel(projTab.getTopLevelFrame(), "Select RPX file", "",
                    "RPX files", true, new String[] { "rpx" }, null);
            addComponent(0, y++, m_rpxChooserPanel, true);
            m_rpxOutButton.addItemListener(e -> m_rpxChooserPanel.setEnabled(m_rpxOutButton.isSelected()));
            // The RPX check box starts unticked, so its chooser starts disabled to match it.
            m_rpxChooserPanel.setEnabled(false);
        }
        m_fileOutButton.addItemListener(e -> updateEnabled());
        // Called once here so the file controls start disabled, matching the unticked check box.
        updateEnabled();
    }

    private void updateEnabled() {
        boolean on = m_fileOutButton.isSelected();
        m_fileChooserPanel.setEnabled(on);
        m_overwriteRadioButton.setEnabled(on);
        m_appendRadioButton.setEnabled(on);
    }

    public ProjectTab getProjectTab() {
        return m_projTab;
    }

    public HCheckBox getFileOutButton() {
        return m_fileOutButton;
    }

    public HFileChooserPanel getFileChooserPanel() {
        return m_fileChooserPanel;
    }

    public HRadioButton getAppendRadioButton() {
        return m_appendRadioButton;
    }

    /** @return the RPX check box, or null where the panel offers none */
    public HCheckBox getRpxOutButton() {
        return m_rpxOutButton;
    }

    /** @return why the output file name can't be used, or null when it can */
    public String checkOutputFileName() {
        return checkFileName(m_fileChooserPanel.getFileNameText(), "output");
    }

    /** @return why the RPX file name can't be used, or null when it can */
    public String checkRpxFileName() {
        // Without RPX there is no name to check, so null, meaning no problem, is returned.
        return m_rpxChooserPanel == null ? null : checkFileName(m_rpxChooserPanel.getFileNameText(), "RPX");
    }

    private static String checkFileName(String name, String kind) {
        // A name that Strings.isValid rejects is reported as missing.
        if (!Strings.isValid(name)) {
            return "No " + kind + " file name was specified. Please specify a file name.";
        }
        File file = new File(name);
        // A path naming an existing directory can't be written as a file.
        if (file.isDirectory()) {
            return "The " + kind + " file '" + name + "' is a directory.";
        }
        // The absolute form gives a parent even for a bare name such as out.rpt, namely the
        // working directory. A parent that doesn't exist yet passes; only an existing parent that
        // can't be written is reported.
        File dir = file.getAbsoluteFile().getParentFile();
        if (dir != null && dir.exists() && !dir.canWrite()) {
            return "The directory of the " + kind + " file '" + name + "' can't be written.";
        }
        return null;
    }
}
