package ui.data.coregen.xpegua.ipwidgets.RFDataConverter;

import static org.junit.jupiter.api.Assertions.assertNotNull;

import javax.swing.JDialog;

import org.junit.jupiter.api.Test;

import ui.TestProgram;

/** The RF data converter widgets open in the IP customize dialog for a small converter IP. */
class RFDataConverterTest {

    @Test
    void converterWidgetsOpen() throws Exception {
        JDialog dlg = TestProgram.customizeIP("rfdc", "<ip name='rfdc'><page name='P0' display='Converter'><group name='G' display='Tiles'>"
                + "<param name='ADC_Num' type='long' value='4'/><param name='ADC_Tile_Num' type='long' value='1'/>"
                + "<param name='ADC_Tile_Start_Num' type='long' value='0'/><param name='DAC_Tile_Num' type='long' value='1'/>"
                + "<param name='DAC_Tile_Start_Num' type='long' value='0'/><param name='C_IP_Type' value='0'/>"
                + "<widget name='A' param='ADC_Num' type='rfdc_adc'/><widget name='D' param='ADC_Num' type='rfdc_dac'/>"
                + "<widget name='C' param='ADC_Num' type='rfdc_clocking'/>"
                + "</group></page></ip>");
        try {
            assertNotNull(TestProgram.find(dlg, RF_DataConverter.class, null));
            assertNotNull(TestProgram.find(dlg, RFDataConverterClocking.class, null));
        } finally {
            TestProgram.onEdt(() -> { dlg.dispose(); return null; });
        }
    }
}
