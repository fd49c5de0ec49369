/*
 * Dialog that shows a COE file's radix and value vector, taken from an XPG_COEData, and lets the
 * user edit and save them when the writable flag is set. The constructor lays the values out eight
 * to a line and makes both fields read-only when not writable. onOK checks the radix and every
 * value and writes the file in COE syntax; only then does it pass on to the base dialog's OK
 * handling. Any failure shows an error and returns, so the dialog stays open.
 */
package ui.data.coregen.xpegua;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.io.IOException;
import java.math.BigInteger;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

import javax.swing.JOptionPane;

import ui.dlg.common.BaseMsgDialog;
import ui.utils.swing.HOptionPane;
import ui.utils.swing.label.HLabel;
import ui.utils.swing.panel.HPanel;
import ui.utils.swing.scroll.HScrollPane;
import ui.utils.swing.text.HTextArea;
import ui.utils.swing.text.HTextField;
import ui.xpeguajni.XPG_COEData;
import ui.xpeguajni.XPG_GuiParam;
import ui.xpeguajni.XPG_JModel;

/**
 * Shows and edits a COE (memory initialization) file of a customizer parameter: its radix and
 * its values; OK writes the file back where it may be written.
 */
public class XPG_CoeFileDialog extends BaseMsgDialog
{
    /** Values shown on a line. */
    private static final int VALUES_A_LINE = 8;

    private final String m_filePath;
    private final boolean m_writable;
    private final String m_dataSheet;
    private final HTextField m_radix;
    private final HTextArea m_values;

    public XPG_CoeFileDialog(Component parent, XPG_COEData data, String filePath, XPG_JModel model, XPG_GuiParam guiParam,
            String dataSheetFilePath, boolean writable)
    {
        // The model's parent dialog, when there is one, is used as owner in preference to the
        // given component.
        super(model.getParentDialog() != null ? model.getParentDialog() : parent, "COE File: " + guiParam.getDisplayName());
        m_filePath = filePath;
        m_writable = writable;
        m_dataSheet = dataSheetFilePath;
        m_radix = new HTextField(String.valueOf(data.getRadix()), null);
        m_values = new HTextArea(null);
        StringBuilder b = new StringBuilder();
        List<String> v = data.getVector();
        // Values are joined with ", " and every eighth one ends its line with ",\n"; the last
        // value gets no separator. For ten values, index 7 gives (7+1) % 8 == 0 and breaks the
        // line, so the text holds eight values and then two.
        for (int i = 0; i < v.size(); i++) b.append(v.get(i)).append(i == v.size() - 1 ? "" : (i + 1) % VALUES_A_LINE == 0 ? ",\n" : ", ");
        m_values.setText(b.toString());
        // The caret goes to the start so the area opens scrolled to the first values.
        m_values.setCaretPosition(0);
        m_radix.setEditable(writable);
        m_values.setEditable(writable);
        init();
    }

    /** The file shown (and written). */
    public String getFilePath()
    {
        return m_filePath;
    }

    @Override
    protected String getInfoText()
    {
        return m_filePath + (m_writable ? "" : " (read only)") + (m_dataSheet == null || m_dataSheet.isEmpty() ? "" : "\nSee " + m_dataSheet + " for the format.");
    }

    @Override
    protected Component createNavigationContent()
    {
        return null;
    }

    @Override
    protected Component createActionContent()
    {
        HPanel panel = new HPanel(new BorderLayout(5, 5));
        HPanel radix = new HPanel(new BorderLayout(5, 0));
        radix.add(new HLabel("Radix"), BorderLayout.WEST);
        radix.add(m_radix, BorderLayout.CENTER);
        panel.add(radix, BorderLayout.NORTH);
        HScrollPane scroll = new HScrollPane(m_values);
        scroll.setPreferredSize(new Dimension(560, 200));
        panel.add(scroll, BorderLayout.CENTER);
        return panel;
    }

    /** Writes the file back (radix and values checked first); stays open on an error. */
    @Override
    public void onOK()
    {
        if (m_writable)
        {
            int radix;
            // A radix that is not an integer becomes -1, which the next check rejects like any
            // value other than 2, 10 or 16.
            try { radix = Integer.parseInt(m_radix.getText().trim()); }
            catch (NumberFormatException ex) { radix = -1; }
            if (radix != 2 && radix != 10 && radix != 16)
            {
                HOptionPane.showMessageDialog(this, "The radix must be 2, 10 or 16.", "Invalid COE Data", JOptionPane.ERROR_MESSAGE);
                return;
            }
            // Any mix of commas and whitespace separates values, so both the eight-a-line layout
            // and one value per line parse. An empty area splits into one empty string, which
            // fails the check below.
            String[] values = m_values.getText().trim().split("[,\\s]+");
            for (String value : values)
            {
                // Dashes are removed before parsing, so a value such as -1A passes in radix 16.
                try { new BigInteger(value.replace("-", ""), radix); }
                catch (NumberFormatException ex)
                {
                    HOptionPane.showMessageDialog(this, "'" + value + "' is not a number in radix " + radix + ".", "Invalid COE Data", JOptionPane.ERROR_MESSAGE);
                    return;
                }
            }
            // The file is written with one value per line, comma separated and ending with a
            // semicolon, whatever layout the text area used.
            String text = "memory_initialization_radix=" + radix + ";\nmemory_initialization_vector=\n" + String.join(",\n", values) + ";\n";
            try
            {
                Files.write(Paths.get(m_filePath), text.getBytes());
            }
            catch (IOException ex)
            {
                HOptionPane.showMessageDialog(this, "Cannot write " + m_filePath + ": " + ex.getMessage(), "COE File", JOptionPane.ERROR_MESSAGE);
                return;
            }
        }
        super.onOK();
    }
}
