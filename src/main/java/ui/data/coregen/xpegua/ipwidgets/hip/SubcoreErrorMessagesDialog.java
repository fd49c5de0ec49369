/*
 * Shows a sub-core's configuration errors in a message dialog with only an OK button. The title
 * and the info text name the IP and count the errors, and the action area is a read-only,
 * word-wrapped text area with one error per line. The fields are all set before init() is called
 * last in the constructor.
 */
package ui.data.coregen.xpegua.ipwidgets.hip;

import java.awt.Component;
import java.awt.Dimension;
import java.util.ArrayList;
import java.util.List;

import ui.dlg.common.BaseMsgDialog;
import ui.frmwork.resource.HResource;
import ui.utils.swing.scroll.HScrollPane;
import ui.utils.swing.text.HTextArea;

/**
 * Lists the errors that keep a sub-core customization from closing, for the user to resolve.
 */
public class SubcoreErrorMessagesDialog extends BaseMsgDialog
{
    private final String m_ipName;
    private final List<String> m_errors;
    private final HResource m_resource;

    public SubcoreErrorMessagesDialog(Component parent, String ipName, ArrayList<String> errors, HResource resource)
    {
        super(parent, ipName + " Errors", OptionType.OK_OPTION);
        m_ipName = ipName;
        // A null list becomes an empty one, so the size and join calls below never see null. A
        // given list is kept as passed, not copied.
        m_errors = errors == null ? new ArrayList<String>() : errors;
        m_resource = resource;
        init();
    }

    @Override
    protected String getInfoText()
    {
        // Exactly one error reads "error". Any other count is spelled out: three give "Resolve the
        // following 3 errors in the X configuration:", and an empty list reads "0 errors".
        return "Resolve the following " + (m_errors.size() == 1 ? "error" : m_errors.size() + " errors") + " in the " + m_ipName
                + " configuration:";
    }

    @Override
    protected Component createNavigationContent()
    {
        // No navigation area; the dialog has only the info text and the error list.
        return null;
    }

    @Override
    protected Component createActionContent()
    {
        HTextArea text = new HTextArea(m_resource);
        text.setEditable(false);
        text.setLineWrap(true);
        text.setWrapStyleWord(true);
        text.setText(String.join("\n", m_errors));
        // Moves the caret back to the start so the view opens on the first error rather than at
        // the end of the joined text.
        text.setCaretPosition(0);
        HScrollPane scroll = new HScrollPane(text);
        scroll.setPreferredSize(new Dimension(500, 250));
        return scroll;
    }
}
