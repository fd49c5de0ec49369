/*
 * Creates a fifo IP with CONFIG.DEPTH 16 and opens Tools > Customize Block.... It types 32 into
 * the field showing 16, presses OK, then polls the property until it reads 32. The finally block
 * disposes the dialog and deletes the IP on the event thread.
 */
package ui.dlg.core;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Component;
import java.awt.Container;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JTextField;

import org.junit.jupiter.api.Test;

import ui.TestProgram;
import ui.cmd.CommandsProcessor;

/** Tools > Customize Block... opens the IP's customize dialog on its parameters; OK keeps the value typed. */
class CustomizeCoreDialogTest {

    @Test
    void typedParameterReachesTheIp() throws Exception {
        TestProgram.project();
        CommandsProcessor proc = CommandsProcessor.sharedInstance();
        TestProgram.onEdt(() -> proc.execDontEchoTclCommand("create_ip -name fifo_0 -vlnv vendor:ip:fifo:1.0"));
        TestProgram.onEdt(() -> proc.execDontEchoTclCommand("set_property CONFIG.DEPTH 16 [get_ips fifo_0]"));
        JDialog dialog = null;
        try {
            dialog = TestProgram.clickForDialog(TestProgram.mainWindow(), "Re-customize IP", "Tools", "Customize Block...");
            // This is a final copy for the lambda, which cannot capture the reassigned dialog
            // variable.
            JDialog shown = dialog;
            TestProgram.onEdt(() -> {
                JTextField depth = field(shown, "16");
                depth.setText("32");
                // Fires the field's action listeners as pressing Enter would, before OK is
                // clicked.
                depth.postActionEvent();
                TestProgram.find(shown, AbstractButton.class, "OK").doClick(0);
                return null;
            });
            TestProgram.waitFor("CONFIG.DEPTH", () -> proc.execDontEchoTclCommand("get_property CONFIG.DEPTH [get_ips fifo_0]") == 0
                    && "32".equals(proc.getResult()));
        } finally {
            JDialog shown = dialog;
            TestProgram.onEdt(() -> {
                // The dialog stays null if clickForDialog did not return one, and then disposal is
                // skipped; the IP is deleted either way.
                if (shown != null) {
                    shown.dispose();
                }
                return proc.execDontEchoTclCommand("delete_ip fifo_0");
            });
        }
    }

    private static JTextField field(Container container, String text) {
        for (Component comp : container.getComponents()) {
            // Matches by the text a field shows, so the first field in depth-first order holding
            // "16" is taken, and null is returned if there is none.
            if (comp instanceof JTextField && text.equals(((JTextField) comp).getText())) {
                return (JTextField) comp;
            }
            JTextField found = comp instanceof Container ? field((Container) comp, text) : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
