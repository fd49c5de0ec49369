package ui.dlg.core.cipship.hybrid;

import static org.junit.jupiter.api.Assertions.assertEquals;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

import ui.TestProgram;

/** An IP with a PS sub-core opens page by page; its PS PMC button opens the PS wizard on the sub-core. */
class CustomizePSHybridTest {

    @Test
    void psWizardOpensFromTheSubcoresPage() throws Exception {
        StringBuilder config = new StringBuilder("SMON_MEASUREMENT_COUNT {0}");
        for (String pll : new String[] { "APLL", "NPLL", "RPLL", "PPLL" }) {
            config.append(" " + pll + "_SOURCE {REF_CLK} " + pll + "_FB_DIV {72} " + pll + "_CLK_OUT_DIV {2} " + pll + "_DIVISOR {1}");
        }
        JDialog dlg = TestProgram.customizeIP("cips3", "<ip name='cips3' hybrid='true'><page name='P0' display='Basic'><group name='G' display='PS'>"
                + "<param name='PS_PMC_CONFIG' value='" + config + "'/><param name='PS_PMC_CONFIG_VLNV' value='v:ip:pspmc:1.0'/>"
                + "</group></page></ip>");
        JDialog wizard = null;
        try {
            TestProgram.onEdt(() -> { TestProgram.find(dlg, AbstractButton.class, ui.utils.HSystem.upgradeLookAndFeel() ? "Next" : "Next >").doClick(0); return null; });
            AbstractButton button = TestProgram.onEdt(() -> TestProgram.find(dlg, AbstractButton.class, "PS PMC"));
            SwingUtilities.invokeLater(() -> button.doClick(0));
            wizard = TestProgram.waitDialog("Configure PS PMC", "Error");
            assertEquals("Configure PS PMC", wizard.getTitle());
        } finally {
            JDialog w = wizard;
            TestProgram.onEdt(() -> { if (w != null) w.dispose(); dlg.dispose(); return null; });
        }
    }
}
