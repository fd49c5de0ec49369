/*
 * Builds a vertical column of buttons, one for each ECO command in a fixed list, and places it in
 * the floorplan tab's ECO navigator frame. Each button looks up its command's handler in the tab
 * when it is clicked and runs it. The buttons are also kept in a map keyed by command, so other
 * code can reach them.
 */
package ui.views.eco;

import java.util.EnumMap;

import javax.swing.AbstractButton;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JPanel;

import ui.frmwork.PACommandNames;
import ui.frmwork.cmd.CommandHandler;
import ui.frmwork.cmd.CommandName;
import ui.views.FloorplanTab;
import ui.views.HInternalFrame;
import ui.views.PAViews;

/** The ECO navigator: a button for each ECO command of the floorplan tab, running its handler. */
public class ECOToolbarView extends HInternalFrame {
    /**
     * The order of this array is the top-to-bottom order of the buttons.
     */
    private static final PACommandNames[] COMMANDS = { PACommandNames.ECO_CONNECT_NETS, PACommandNames.ECO_DISCONNECT_NETS,
        PACommandNames.ECO_PUNCH_NET_TO_TOP_PORT, PACommandNames.ECO_OPT_DESIGN, PACommandNames.ECO_PLACE_DESIGN, PACommandNames.ECO_ROUTE,
        PACommandNames.ECO_FINALIZE, PACommandNames.ECO_WRITE_BITSTREAM, PACommandNames.ECO_WRITE_DEVICE_IMAGE };

    /**
     * Filled once in the constructor. An EnumMap iterates in the enum's declaration order, not in
     * the order of COMMANDS.
     */
    private final EnumMap<PACommandNames, AbstractButton> m_buttons = new EnumMap<>(PACommandNames.class);

    public ECOToolbarView(FloorplanTab fpTab) {
        super(PAViews.ECO_NAVIGATOR, fpTab);
        JPanel panel = new JPanel();
        panel.setLayout(new BoxLayout(panel, BoxLayout.Y_AXIS));
        for (PACommandNames cmd : COMMANDS) {
            JButton button = new JButton(cmd.getCaption());
            button.addActionListener(e -> {
                // The handler is looked up at click time rather than at construction, so a handler
                // the tab holds later is the one that runs. When the tab has no handler, the click
                // does nothing.
                CommandHandler handler = fpTab.findCommand(cmd);
                if (handler != null)
                    handler.runCommand();
            });
            m_buttons.put(cmd, button);
            panel.add(button);
        }
        add(panel);
    }

    /** @return the button of the command, or null when the view has none */
    public AbstractButton getButton(CommandName cmd) {
        // A CommandName that is not one of the listed PACommandNames gives null.
        return m_buttons.get(cmd);
    }
}
