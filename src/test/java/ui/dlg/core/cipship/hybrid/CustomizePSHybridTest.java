package ui.dlg.core.cipship.hybrid;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

import ui.TestProgram;
import ui.customizerjni.HACGCModelData;
import ui.data.common.HostEngine;

/** An IP with a PS sub-core opens page by page; its PS PMC button opens the PS wizard on the sub-core. */
class CustomizePSHybridTest {

    /** Opens the IP, goes to its sub-core page and clicks PS PMC; the wizard dialog is handed to the check. */
    private static void withWizard(String ip, String config, java.util.function.Consumer<JDialog> check) throws Exception {
        withWizard(ip, "pspmc", config, "", check);
    }

    private static void withWizard(String ip, String ps, String config, String more, java.util.function.Consumer<JDialog> check) throws Exception {
        JDialog dlg = TestProgram.customizeIP(ip, "<ip name='" + ip + "' hybrid='true'><page name='P0' display='Basic'><group name='G' display='PS'>"
                + "<param name='PS_PMC_CONFIG' value='" + config + "'/><param name='PS_PMC_CONFIG_VLNV' value='v:ip:" + ps + ":1.0'/>" + more
                + "</group></page></ip>");
        JDialog wizard = null;
        try {
            TestProgram.onEdt(() -> { TestProgram.find(dlg, AbstractButton.class, ui.utils.HSystem.upgradeLookAndFeel() ? "Next" : "Next >").doClick(0); return null; });
            AbstractButton button = TestProgram.onEdt(() -> TestProgram.find(dlg, AbstractButton.class, "PS PMC"));
            SwingUtilities.invokeLater(() -> button.doClick(0));
            wizard = TestProgram.waitDialog("Configure PS PMC", "Error");
            assertEquals("Configure PS PMC", wizard.getTitle());
            check.accept(wizard);
        } finally {
            JDialog w = wizard;
            TestProgram.onEdt(() -> { if (w != null) w.dispose(); dlg.dispose(); return null; });
        }
    }

    /** The least configuration the pages read: no system-monitor measurements, the PLLs. */
    private static String config() {
        StringBuilder config = new StringBuilder("SMON_MEASUREMENT_COUNT {0}");
        for (String pll : new String[] { "APLL", "NPLL", "RPLL", "PPLL" }) {
            config.append(" " + pll + "_SOURCE {REF_CLK} " + pll + "_FB_DIV {72} " + pll + "_CLK_OUT_DIV {2} " + pll + "_DIVISOR {1}");
        }
        return config.toString();
    }

    /** The sub-core takes the parent's configuration; the PSXL pages build, and a value typed on the boot page reaches the sub-core. */
    @Test
    void psxlPagesOpenAndSetTheSubcore() throws Exception {
        withWizard("cips4", config() + " QSPI_REF_CLK {300}", w -> {
            HACGCModelData sub = HACGCModelData.of(HostEngine.find("ip", "cips4_ps_pmc_config_tmp"));
            List<String> pages = new ArrayList<String>();
            JTextField field = TestProgram.onEdt(() -> {
                for (Object page : TestProgram.find(w, CustomizePSHybridPanel.class, null).getPages()) pages.add(page.getClass().getSimpleName());
                JTextField f = null;
                for (java.awt.Component c : allOf(w)) if (c instanceof JTextField && "300".equals(((JTextField) c).getText())) f = (JTextField) c;
                return f;
            });
            assertTrue(pages.containsAll(List.of("PSXLBootConfigPage", "PSXLClockingPage", "PSXLSysMonPage", "PSXLPSPLInterfacesPage", "PSXLNocPage", "PSXLCmnPage")), pages.toString());
            assertEquals("300", field.getText());
            TestProgram.onEdt(() -> {
                field.setText("250");
                for (FocusListener l : field.getFocusListeners()) l.focusLost(new FocusEvent(field, FocusEvent.FOCUS_LOST));
                return null;
            });
            assertEquals("250", sub.value("QSPI_REF_CLK"));
        });
    }

    /** The PS wizard IP's PLLs under its own names. */
    private static String wizConfig() {
        StringBuilder config = new StringBuilder("SMON_MEASUREMENT_COUNT {0}");
        for (String pll : new String[] { "PS_CRF_APLL", "PMC_CRP_NPLL", "PS_CRL_RPLL", "PMC_CRP_PPLL" }) {
            config.append(" " + pll + "_CTRL_SRCSEL {REF_CLK} " + pll + "_CTRL_FBDIV {72} " + pll + "_CTRL_CLKOUTDIV {2} " + pll + "_TO_XPD_CTRL_DIVISOR0 {1}");
        }
        return config.toString();
    }

    /** The PS wizard IP with its CPM6 sub-core joined in: the wizard's own pages and the CPM6 controller pages open. */
    @Test
    void cpm6PagesOpenAndSetTheSubcore() throws Exception {
        ui.cmd.CommandsProcessor.sharedInstance().execDontEchoTclCommand("set_param pcw.enableCPM6inPsWizard 1");
        try {
            withWizard("cips5", "pmcps", wizConfig(), "<param name='CPM6_CONFIG' value='CPM_PCIE0_MODES {None}'/><param name='CPM6_CONFIG_VLNV' value='v:ip:cpm6:1.0'/>", w -> {
                List<String> pages = new ArrayList<String>();
                TestProgram.onEdt(() -> {
                    for (Object page : TestProgram.find(w, CustomizePSHybridPanel.class, null).getPages()) pages.add(page.getClass().getSimpleName());
                    return null;
                });
                assertTrue(pages.containsAll(List.of("PSBootConfigPage", "CPM6Controller0Page", "CPM6Controller1Page", "PSNocPage")), pages.toString());
            });
        } finally {
            ui.cmd.CommandsProcessor.sharedInstance().execDontEchoTclCommand("set_param pcw.enableCPM6inPsWizard 0");
        }
    }

    private static List<java.awt.Component> allOf(java.awt.Container c) {
        List<java.awt.Component> out = new ArrayList<java.awt.Component>();
        for (java.awt.Component k : c.getComponents()) {
            out.add(k);
            if (k instanceof java.awt.Container) out.addAll(allOf((java.awt.Container) k));
        }
        return out;
    }
}
