/*
 * Exports the table to a UTF-8 CSV file that the user names: onOK reads the file name, adds ".csv"
 * when missing, asks HFileUtils whether the file may be created, writes the header row and then
 * each row, and closes the dialog only when all of that succeeds. Each value goes through cell,
 * which quotes it when needed.
 */
package ui.dlg.common;

import java.awt.Component;
import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.nio.charset.StandardCharsets;
import java.util.Locale;

import javax.swing.JOptionPane;
import javax.swing.JTable;

import ui.dlg.common.filechooser.HFileChooser;
import ui.dlg.common.gridpanel.GridPanel;
import ui.utils.file.HFileUtils;

/**
 * Exports the rows of a table, as shown (filtered and sorted), to a spreadsheet file of comma
 * separated values.
 */
public class ExportToSpreadsheetDialog extends BaseMsgDialog
{
    private final JTable m_table;
    private HFileChooserPanel m_chooserPanel;

    public ExportToSpreadsheetDialog(JTable table)
    {
        super(table, "Export to Spreadsheet");
        m_table = table;
        createPanels();
    }

    @Override
    protected String getInfoText()
    {
        return "Export the rows of the table, as shown, to a spreadsheet file.";
    }

    @Override
    protected Component createNavigationContent()
    {
        return null;
    }

    @Override
    protected Component createActionContent()
    {
        GridPanel gp = getGridPanel();
        m_chooserPanel = new HFileChooserPanel(this, "Specify file", "Spreadsheet Files", true, new String[] { "csv" }, null);
        gp.createLabel(0, 0, "File: ", m_chooserPanel, null);
        gp.addComponent(1, 0, m_chooserPanel, true);
        // The suggested file is "table.csv" in the user directory, joined with a forward slash.
        m_chooserPanel.setPath(HFileChooser.getUserDir() + HFileUtils.LINUX_FILE_SEPARATOR_STR + "table.csv");
        return gp;
    }

    @Override
    public void onOK()
    {
        String fileName = m_chooserPanel.getFileName(false);
        if (fileName == null)
            return;
        // The test ignores case, so "report" becomes "report.csv" while "Data.CSV" is kept as it
        // is.
        if (!fileName.toLowerCase(Locale.ENGLISH).endsWith(".csv"))
            fileName += ".csv";
        File file = new File(fileName);
        // When creating the file is refused, onOK returns and the dialog stays open.
        if (!HFileUtils.validateOKToCreateFile(this, "Export to Spreadsheet", file.getAbsolutePath()))
            return;
        // The constructor's errors for a missing path or an unknown charset are IOExceptions, so
        // the catch below handles them as well.
        try (PrintWriter out = new PrintWriter(file, StandardCharsets.UTF_8.name()))
        {
            StringBuilder line = new StringBuilder();
            for (int c = 0; c < m_table.getColumnCount(); c++)
                line.append(c == 0 ? "" : ",").append(cell(m_table.getColumnName(c)));
            out.println(line);
            for (int r = 0; r < m_table.getRowCount(); r++)
            {
                line.setLength(0);
                for (int c = 0; c < m_table.getColumnCount(); c++)
                    line.append(c == 0 ? "" : ",").append(cell(m_table.getValueAt(r, c)));
                out.println(line);
            }
            // PrintWriter never throws on a failed write; checkError flushes and reports the
            // failure, and the throw sends it to the catch.
            if (out.checkError())
                throw new IOException("write failed");
        }
        catch (IOException ex)
        {
            // The dialog stays open after the message, so the user can choose another file.
            JOptionPane.showMessageDialog(this, "Could not write '" + file + "': " + ex.getMessage(), "Export to Spreadsheet", JOptionPane.ERROR_MESSAGE);
            return;
        }
        super.onOK();
    }

    /** A value as a CSV cell: quoted where it holds a comma, quote or line break. */
    private static String cell(Object value)
    {
        String s = value == null ? "" : value.toString();
        // The (?s) flag lets '.' match line breaks, so any cell holding one is quoted; a"b,c
        // becomes "a""b,c".
        return s.matches("(?s).*[,\"\\n\\r].*") ? "\"" + s.replace("\"", "\"\"") + "\"" : s;
    }
}
