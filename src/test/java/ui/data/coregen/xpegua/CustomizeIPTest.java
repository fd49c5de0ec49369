package ui.data.coregen.xpegua;

import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import javax.swing.JDialog;

import org.junit.jupiter.api.Test;

import ui.TestProgram;

/** The IP customize dialog shows an IP's pages and custom widgets; values set in them reach the IP on OK. */
class CustomizeIPTest {

    /** @return the parameter's value in the IP, as Tcl reads it */
    static String value(String ip, String param) {
        ui.cmd.CommandsProcessor proc = ui.cmd.CommandsProcessor.sharedInstance();
        return proc.execDontEchoTclCommand("get_property CONFIG." + param + " [get_ips " + ip + "]") == 0 ? proc.getResult() : null;
    }

    @Test
    void pageParameterAndWidgetsReachTheIp() throws Exception {
        JDialog dlg = TestProgram.customizeIP("ipa", "<ip name='ipa'><page name='P0' display='Basic'><group name='G' display='Options'>"
                + "<param name='WIDTH' display='Width' type='long' value='8' min='1' max='64'/>"
                + "<widget name='CT' display='Chart' param='WIDTH' type='chart_table'/><text name='T0'>Lanes: 4</text>"
                + "<param name='COE' widget='coefile' value=''/>"
                + "<widget name='GT' display='GT' param='WIDTH' type='gt_settings'/>"
                + "</group></page></ip>");
        try {
            TestProgram.onEdt(() -> {
                HACGCTextField width = TestProgram.find(dlg, HACGCTextField.class, null);
                width.setText("16");
                width.postActionEvent();
                return null;
            });
            assertNotNull(TestProgram.find(dlg, ui.data.coregen.xpegua.ipwidgets.ChartTableCustomWidget.class, null));
            // the static text and the COE file widget of the XGUI
            assertTrue(TestProgram.onEdt(() -> TestProgram.find(dlg, XPG_StaticText.class, null).getText()).contains("Lanes: 4"));
            TestProgram.onEdt(() -> {
                XPG_CoeFileWidgdet coe = TestProgram.find(dlg, XPG_CoeFileWidgdet.class, null);
                coe.setText("init.coe");
                coe.dispatchEvent(new java.awt.event.KeyEvent(coe, java.awt.event.KeyEvent.KEY_PRESSED, 0, 0, java.awt.event.KeyEvent.VK_ENTER, '\n'));
                return null;
            });
            // OK puts the values into the IP
            TestProgram.onEdt(() -> { TestProgram.find(dlg, javax.swing.AbstractButton.class, "OK").doClick(0); return null; });
            TestProgram.waitFor("the IP's values", () -> "16".equals(value("ipa", "WIDTH")) && "init.coe".equals(value("ipa", "COE")));
        } finally {
            TestProgram.onEdt(() -> { dlg.dispose(); return null; });
        }
    }
}
