/*
 * Shows the messages a command listener collected, one "type: text" line each, in a read-only,
 * word-wrapped, scrollable text area of a dialog with only an OK button. The listener is stored
 * before init() runs, and the text is built from it when createActionContent is called.
 */
package ui.dlg;

import java.awt.Component;
import java.awt.Dimension;

import ui.dlg.common.BaseMsgDialog;
import ui.utils.swing.scroll.HScrollPane;
import ui.utils.swing.text.HTextArea;
import ui.views.message.cmd.CmdMsgListener;

/**
 * Lists the messages (errors first of all) that a command collected, each with its severity.
 */
public class HErrorMsgDialog extends BaseMsgDialog
{
    private final CmdMsgListener m_msgListener;

    public HErrorMsgDialog(Component parent, String title, CmdMsgListener msgListener)
    {
        super(parent, title, OptionType.OK_OPTION);
        m_msgListener = msgListener;
        init();
    }

    @Override
    protected String getInfoText()
    {
        return "The following messages occurred:";
    }

    @Override
    protected Component createNavigationContent()
    {
        return null;
    }

    @Override
    protected Component createActionContent()
    {
        StringBuilder b = new StringBuilder();
        // The newline goes before every line but the first, so two messages give "type: a", a line
        // break, then "type: b", with no trailing break.
        for (CmdMsgListener.CmdMsg msg : m_msgListener.getMessages())
            b.append(b.length() == 0 ? "" : "\n").append(msg.getType()).append(": ").append(msg.getText());
        HTextArea text = new HTextArea(null);
        text.setEditable(false);
        text.setLineWrap(true);
        text.setWrapStyleWord(true);
        text.setText(b.toString());
        // Puts the caret back at the start so the view opens at the first message.
        text.setCaretPosition(0);
        HScrollPane scroll = new HScrollPane(text);
        scroll.setPreferredSize(new Dimension(500, 250));
        return scroll;
    }
}
