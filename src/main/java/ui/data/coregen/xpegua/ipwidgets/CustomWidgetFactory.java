package ui.data.coregen.xpegua.ipwidgets;

import java.awt.BorderLayout;

import ui.customizerjni.HACGCGuiCustomWidget;
import ui.customizerjni.HACGCJModel;
import ui.data.coregen.xpegua.ipwidgets.buttonWidgetTclProcedure.ButtonWidgetTclProcedure;
import ui.data.coregen.xpegua.ipwidgets.cipship.pspmc.PsPmcWidget;
import ui.data.coregen.xpegua.ipwidgets.gt_settings.ImportGTSettingsDialog;
import ui.data.coregen.xpegua.ipwidgets.hbmWidget.HbmWidget;
import ui.data.coregen.xpegua.ipwidgets.hip.PsMultiCoreWidget;
import ui.data.coregen.xpegua.ipwidgets.mrmac.MRMACWidget;
import ui.data.coregen.xpegua.ipwidgets.processing_system8.PSSXMPUPagePanel;
import ui.data.coregen.xpegua.ipwidgets.RFDataConverter.RFDataConverterClocking;
import ui.data.coregen.xpegua.ipwidgets.RFDataConverter.RF_DataConverter;
import ui.data.coregen.xpegua.ipwidgets.RFDataConverter.VersalRFDataConverter;
import ui.utils.swing.button.HButton;

/**
 * Makes the custom widget that an IP's description names by its "type": chart_table, tcl_button,
 * hbm, mrmac, gt_settings (a button that opens the import of transceiver settings into the
 * widget's parameter), ps8_isolation (the processing system's isolation configuration page) or
 * pspmc (a button that opens the PS PMC wizard on the widget's sub-core) or pspmc_multicore (a
 * button that opens the multi-core dialog on the widget's sub-cores), rfdc_adc/rfdc_dac (the RF
 * data converter's ADC/DAC tiles), versal_rfdc_adc/versal_rfdc_dac (the same for Versal) or
 * rfdc_clocking (the converter tiles' clock distribution); any other type gets the plain widget.
 */
public final class CustomWidgetFactory
{
    private CustomWidgetFactory()
    {
    }

    public static CustomWidget create(HACGCJModel model, HACGCGuiCustomWidget custWid)
    {
        switch (custWid.getAttribute("type"))
        {
            case "chart_table": return new ChartTableCustomWidget(model, custWid);
            case "tcl_button": return new ButtonWidgetTclProcedure(model, custWid);
            case "hbm": return new HbmWidget(model, custWid);
            case "mrmac": return new MRMACWidget(model, custWid);
            case "pspmc": return new PsPmcWidget(model, custWid);
            case "pspmc_multicore": return new PsMultiCoreWidget(model, custWid);
            case "rfdc_adc": return new RF_DataConverter(model, custWid, true);
            case "rfdc_dac": return new RF_DataConverter(model, custWid, false);
            case "versal_rfdc_adc": return new VersalRFDataConverter(model, custWid, true);
            case "versal_rfdc_dac": return new VersalRFDataConverter(model, custWid, false);
            case "rfdc_clocking": return new RFDataConverterClocking(model, custWid);
            case "gt_settings":
            {
                CustomWidget w = new CustomWidget(model, custWid);
                HButton button = new HButton("Import Interface Settings...", null);
                button.addActionListener(e -> new ImportGTSettingsDialog(w, model, custWid).showDialog());
                w.add(button);
                return w;
            }
            case "ps8_isolation":
            {
                CustomWidget w = new CustomWidget(model, custWid);
                w.setLayout(new BorderLayout());
                w.add(new PSSXMPUPagePanel(model, custWid.getCustomWidgetName()), BorderLayout.CENTER);
                return w;
            }
            default: return new CustomWidget(model, custWid);
        }
    }
}
