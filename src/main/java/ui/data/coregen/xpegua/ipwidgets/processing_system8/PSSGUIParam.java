package ui.data.coregen.xpegua.ipwidgets.processing_system8;

import javax.swing.JComponent;

/** A parameter of the processing-system IP with the editor that a page shows for it. */
public class PSSGUIParam
{
    private final String m_name;
    private final JComponent m_editor;

    public PSSGUIParam(String name, JComponent editor)
    {
        m_name = name;
        m_editor = editor;
    }

    public String getName()
    {
        return m_name;
    }

    public JComponent getEditor()
    {
        return m_editor;
    }
}
