package ui.data.coregen.xpegua.ipwidgets;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

import ui.TestProgram;
import ui.cmd.CommandsProcessor;

/** The custom widgets and the GT view of an IP's customize dialog set the IP's parameters through their buttons and dialogs. */
class CustomWidgetsTest {

    private static final String IP = "<ip name='ipw'><page name='P0' display='Basic'><group name='G' display='Options'>"
            + "<param name='GT_CONFIG' value=''/><param name='CORE0' value='a'/><param name='CORE1' value='b'/>"
            + "<param name='HBM_AUTO_POPULATE' value='yes'/><param name='PSU__PROTECTION__LOCK_UNUSED_SEGMENTS' value='0'/><param name='CHECKED' value='no'/>"
            + "<widget name='TB' display='Run_Check' type='tcl_button'/>"
            + "<widget name='GTS' display='GT' param='GT_CONFIG' type='gt_settings'/>"
            + "<widget name='HBM' display='Configure Cores' hierParam='CORE0:CORE1' type='hbm'/>"
            + "<widget name='PS8' display='Isolation' type='ps8_isolation'/>"
            + "<gtwidget name='GTW' gtType='GTH' quads='1' function='gt_pick'/>"
            + "</group></page></ip>";

    /** Click the button of the customize dialog and @return the dialog with this title that it opens. */
    private static JDialog open(JDialog dlg, String button, String title) {
        AbstractButton b = TestProgram.onEdt(() -> TestProgram.find(dlg, AbstractButton.class, button));
        SwingUtilities.invokeLater(() -> b.doClick(0));
        return title == null ? null : TestProgram.waitDialog(title);
    }

    /** @return the parameter's value in the IP, as Tcl reads it */
    private static String value(String param) {
        return value(param, "ipw");
    }

    private static String value(String param, String ip) {
        CommandsProcessor proc = CommandsProcessor.sharedInstance();
        return proc.execDontEchoTclCommand("get_property CONFIG." + param + " [get_ips " + ip + "]") == 0 ? proc.getResult() : "";
    }

    /** Whether a component of the container holds. */
    private static boolean any(java.awt.Container c, java.util.function.Predicate<java.awt.Component> test) {
        for (java.awt.Component child : c.getComponents()) {
            if (test.test(child) || child instanceof java.awt.Container && any((java.awt.Container) child, test)) {
                return true;
            }
        }
        return false;
    }

    @Test
    void widgetsSetTheIpsParameters() throws Exception {
        CommandsProcessor proc = CommandsProcessor.sharedInstance();
        TestProgram.project();
        proc.execDontEchoTclCommand("create_ip -name peer -vlnv v:ip:peer:1.0");
        proc.execDontEchoTclCommand("set_property GT_SETTINGS.lane0 {RATE 10.3} [get_ips peer]");
        // the IP's own procedures: its button's, its transceiver widget's GT function
        proc.execDontEchoTclCommand("proc Run_Check {} {return {CHECKED yes}}");
        proc.execDontEchoTclCommand("proc gt_pick {lane} {set picked $lane; return \"0.$lane.TX:Q0_REFCLK0:true\"}");
        JDialog dlg = TestProgram.customizeIP("ipw", IP);
        try {
            // the Tcl button runs the procedure of its name, whose result sets parameters
            open(dlg, "Run_Check", null);

            // the settings of a peer IP, named as they were set, imported into the widget's parameter
            JDialog gt = open(dlg, "Import Interface Settings...", "Import Interface Settings");
            assertTrue(TestProgram.onEdt(() -> any(gt, c -> c instanceof javax.swing.JComboBox
                    && ((javax.swing.DefaultComboBoxModel<?>) ((javax.swing.JComboBox<?>) c).getModel()).getIndexOf("lane0") >= 0)));
            TestProgram.onEdt(() -> { TestProgram.find(gt, AbstractButton.class, "OK").doClick(0); return null; });

            // with auto-populate the first core's configuration goes to every core
            JDialog hbm = open(dlg, "Configure Cores", "Configure Cores");
            TestProgram.onEdt(() -> {
                TestProgram.find(hbm, JTextField.class, null).setText("c");
                TestProgram.find(hbm, AbstractButton.class, "OK").doClick(0);
                return null;
            });

            // the processing system's isolation options; its overlay asks for the Add Subsystem button, which is enabled
            assertTrue(TestProgram.onEdt(() -> any(dlg, c -> ui.resource.PAResourceOtoP.PSSXMPUPagePanel_ADD_SUBSYSTEM.getEnumName().equals(c.getName()) && c.isEnabled())));
            TestProgram.onEdt(() -> { TestProgram.find(dlg, AbstractButton.class, "PSU__PROTECTION__LOCK_UNUSED_SEGMENTS").doClick(0); return null; });

            // a transceiver clicked in the GT view runs the IP's GT function on its place
            String picked = TestProgram.onEdt(() -> {
                ui.data.coregen.xpegua.HACGCGTWidgetView view = TestProgram.find(dlg, ui.data.coregen.xpegua.HACGCGTWidgetView.class, null);
                for (int x = 0; x < view.getWidth(); x += 4) {
                    for (int y = 0; y < view.getHeight(); y += 4) {
                        String inst = view.commandLine("pick inst " + x + " " + y);
                        if (inst.contains("GTH_")) {
                            view.mouseReleased(new java.awt.event.MouseEvent(view, java.awt.event.MouseEvent.MOUSE_RELEASED, 0, 0, x, y, 1, false));
                            return inst;
                        }
                    }
                }
                return view.getWidth() + "x" + view.getHeight();
            });
            assertTrue(picked.contains("GTH_X0Y"), picked);
            // the GT function was sent the lane of the clicked transceiver
            assertEquals(picked.substring(picked.lastIndexOf('Y') + 1, picked.lastIndexOf('Y') + 2), TestProgram.tcl("set picked"), picked);

            // OK puts what the widgets set into the IP
            TestProgram.onEdt(() -> { TestProgram.find(dlg, AbstractButton.class, "OK").doClick(0); return null; });
            TestProgram.waitFor("the IP's values", () -> value("GT_CONFIG").equals("RATE 10.3") && value("CORE0").equals("c")
                && value("CORE1").equals("c") && value("PSU__PROTECTION__LOCK_UNUSED_SEGMENTS").equals("1") && value("CHECKED").equals("yes"));
        } finally {
            TestProgram.onEdt(() -> { dlg.dispose(); return null; });
        }
    }

    /** The lane that the GT function sets while the user's focus is in the lane's text field stays in the IP on OK. */
    @Test
    void gtLaneSetByTheFunctionStays() throws Exception {
        CommandsProcessor proc = CommandsProcessor.sharedInstance();
        TestProgram.project();
        proc.execDontEchoTclCommand("proc gt_lane {lane} {set_property CONFIG.GT_SEL lane$lane [get_ips ipl]; return \"0.$lane.TX:Q0_REFCLK0:true\"}");
        JDialog dlg = TestProgram.customizeIP("ipl", "<ip name='ipl'><page name='P0' display='Basic'><group name='G' display='GT'>"
                + "<param name='GT_SEL' value='none'/><gtwidget name='GTL' gtType='GTH' quads='1' function='gt_lane'/></group></page></ip>");
        try {
            JTextField field = TestProgram.onEdt(() -> textField(dlg, "none"));
            TestProgram.onEdt(() -> field.requestFocusInWindow());
            TestProgram.waitFor("the field's focus", field::hasFocus);
            TestProgram.onEdt(() -> {
                ui.data.coregen.xpegua.HACGCGTWidgetView view = TestProgram.find(dlg, ui.data.coregen.xpegua.HACGCGTWidgetView.class, null);
                for (int x = 0; x < view.getWidth(); x += 4) for (int y = 0; y < view.getHeight(); y += 4) if (view.commandLine("pick inst " + x + " " + y).contains("GTH_")) {
                    view.mouseReleased(new java.awt.event.MouseEvent(view, java.awt.event.MouseEvent.MOUSE_RELEASED, 0, 0, x, y, 1, false));
                    return null;
                }
                return null;
            });
            String lane = value("GT_SEL", "ipl");
            assertTrue(lane.startsWith("lane") && TestProgram.onEdt(() -> field.getText()).equals(lane), lane);
            // OK takes the focus from the field and sets the IP
            TestProgram.onEdt(() -> { TestProgram.find(dlg, AbstractButton.class, "OK").doClick(0); return null; });
            TestProgram.waitFor("the IP's lane", () -> !dlg.isShowing() && value("GT_SEL", "ipl").equals(lane));
        } finally {
            TestProgram.onEdt(() -> { dlg.dispose(); return null; });
        }
    }

    /** A GTZ clock with no number after CLK still lets the GT view draw its octal. */
    @Test
    void gtzClockWithoutNumberIsDrawn() throws Exception {
        JDialog dlg = TestProgram.customizeIP("ipz", "<ip name='ipz'><page name='P0' display='Basic'><group name='G' display='GT'>"
                + "<gtwidget name='GTZ' gtType='GTZ' octals='1' connections='0.0.REFCLK:REFCLK'/></group></page></ip>");
        try {
            assertTrue(TestProgram.onEdt(() -> {
                ui.data.coregen.xpegua.HACGCGTWidgetView view = TestProgram.find(dlg, ui.data.coregen.xpegua.HACGCGTWidgetView.class, null);
                for (int x = 0; view != null && x < view.getWidth(); x += 4) for (int y = 0; y < view.getHeight(); y += 4) if (view.commandLine("pick inst " + x + " " + y).contains("GTZ.0.0")) return true;
                return false;
            }));
        } finally {
            TestProgram.onEdt(() -> { dlg.dispose(); return null; });
        }
    }

    /** The text field of the container that shows the text, or null. */
    private static JTextField textField(java.awt.Container c, String text) {
        for (java.awt.Component child : c.getComponents()) {
            JTextField f = child instanceof JTextField && text.equals(((JTextField) child).getText()) ? (JTextField) child
                : child instanceof java.awt.Container ? textField((java.awt.Container) child, text) : null;
            if (f != null) {
                return f;
            }
        }
        return null;
    }
}
