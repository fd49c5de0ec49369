package ui.views.texteditor;

import java.awt.BorderLayout;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import javax.swing.JOptionPane;

import ui.utils.HSystem;
import ui.utils.swing.HOptionPane;
import ui.utils.swing.label.HLabel;
import ui.utils.swing.panel.HPanel;
import ui.views.workspace.texteditor.HCodeEditor;

/**
 * Code view of a file: a path line above the code editor that shows the file's text.
 */
public class HCodeView extends HPanel implements ICodeView
{
    private final HCodeEditor m_editor;
    private final HLabel m_pathField = new HLabel();
    private final File m_file;

    public HCodeView(File file, HCodeEditor editor)
    {
        super(new BorderLayout());
        m_file = file;
        m_editor = editor;
        m_pathField.setText(file != null ? file.getPath() : "");
        add(m_pathField, BorderLayout.NORTH);
        add(m_editor, BorderLayout.CENTER);
        reLoad();
    }

    public HCodeEditor getEditor()
    {
        return m_editor;
    }

    /** Scrolls so the line (counted from 1) is the first one shown. */
    public void gotoLine(int lineNumber)
    {
        m_editor.setFirstLine(Math.max(0, Math.min(lineNumber - 1, m_editor.getLineCount() - 1)));
    }

    @Override
    public void reLoad()
    {
        if (m_file == null || !m_file.isFile())
        {
            return;
        }
        try
        {
            m_editor.setText(new String(Files.readAllBytes(m_file.toPath()), StandardCharsets.UTF_8));
        }
        catch (IOException e)
        {
            HSystem.debug(e);
            HOptionPane.showMessageDialog(this, "Could not read file: " + m_file.getPath() + "\n" + e.getMessage(),
                "Read error", JOptionPane.ERROR_MESSAGE);
        }
    }

    @Override
    public void setPathField(String path)
    {
        m_pathField.setText(path);
    }

    /** Shows the path line above the code. */
    public void showPathPanel()
    {
        m_pathField.setVisible(true);
        revalidate();
    }

    /** Paints the code again, so the line a breakpoint stopped on takes the current breakpoint colour. */
    public void repaintBreakpointTriggeredLine()
    {
        m_editor.repaint();
    }
}
