package ui.customizerjni;

import java.io.StringReader;
import java.util.HashMap;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

import ui.data.common.HostEngine;

/*
 * Stand-in for the engine's IP catalogue, as far as the sub-cores go: the parameters (type, default,
 * range, choices) that an IP of a sub-core VLNV gets when Tcl create_ip makes it, for the sub-core
 * names the program knows (the processing systems pspmc, pmcps, psxl and ps11, and mmi and cpm6).
 * An entry lists its parameters in the XML form of HACGCModelData; the processing systems share one.
 */
final class HACGCIpCatalog
{
    private static final String PLL = "<param name='%1$s_CTRL_SRCSEL' value='REF_CLK'/><param name='%1$s_CTRL_FBDIV' type='long' value='72' min='1'/>"
        + "<param name='%1$s_CTRL_CLKOUTDIV' type='long' value='2' min='1'/><param name='%1$s_TO_XPD_CTRL_DIVISOR0' type='long' value='1' min='1'/>";

    private static final String PS = "<ip names='pspmc pspmcx pmcps psxl ps11' hybrid='true'><page name='Page_0' display='Page 0'>"
        + String.format(PLL, "PS_CRF_APLL") + String.format(PLL, "PMC_CRP_NPLL") + String.format(PLL, "PS_CRL_RPLL") + String.format(PLL, "PMC_CRP_PPLL")
        + String.format(PLL, "PS_CRF_APLL1") + String.format(PLL, "PS_CRF_APLL2") + String.format(PLL, "PS_CRF_FLXPLL")
        + "<param name='PMC_REF_CLK_FREQMHZ' type='float' value='33.333' min='1' max='1000'/>"
        + "<param name='PMC_PL_ALT_REF_CLK_FREQMHZ' type='float' value='33.333' min='1' max='1000'/>"
        + clocks("PMC_CRP_%s_REF_CTRL", "PPLL", "QSPI", "OSPI", "SDIO0", "SDIO1") + clocks("PS_CRL_%s_REF_CTRL", "IRO_CLK/4", "CAN0", "CAN1", "GEM0", "GEM1", "UART0", "UART1")
        + flags("PS_ADMA_CH%s_COHERENCY", "0", "1", "2", "3", "4", "5", "6", "7") + flags("PS_ADMA_CH%s_ROUTE_THROUGH_FPD", "0", "1", "2", "3", "4", "5", "6", "7")
        + flags("PS_ENET%s_COHERENCY", "0", "1") + flags("PS_ENET%s_ROUTE_THROUGH_FPD", "0", "1")
        + "<param name='PMC_QSPI_PERIPHERAL_PRIMARY_ENABLE' type='bool' value='0'/><param name='PMC_OSPI_PERIPHERAL_PRIMARY_ENABLE' type='bool' value='0'/>"
        + "<param name='PS_USE_FPD_CCI_NOC' type='bool' value='0'/><param name='PS_NUM_FABRIC_RESETS' type='long' value='1' min='0' max='4'/>"
        + "<param name='SMON_MEASUREMENT_COUNT' type='long' value='0' min='0'/>"
        + "<param name='SMON_INTERFACE_TO_USE' value='None' choices='None,I2C,PMBUS'/>"
        + "<param name='PS_CMN_CONFIG_MODE' value='Default' choices='Default,Custom'/>"
        + "<param name='PMC_QSPI_GRP_FBCLK_IO' value='PMC_MIO 6' choices='PMC_MIO 6,PMC_MIO 12'/>"
        + "<param name='SMON_ENABLE_INT_VOLTAGE_MONITORING' value='0' choices='0,1'/><param name='ASU_ENABLE' value='0' choices='0,1'/>"
        + "</page></ip>";

    private static final String MMI = "<ip names='mmi'><page name='Page_0' display='Page 0'>"
        + "<param name='MDB5_GT' value='None'/><param name='UDH_GT' value='None'/></page></ip>";

    private static final String CPM6 = "<ip names='cpm6'><page name='Page_0' display='Page 0'>"
        + "<param name='CPM6_CTRL0_PROTOCOL' value='PCIE' choices='PCIE,CXL'/><param name='CPM6_CTRL1_PROTOCOL' value='PCIE' choices='PCIE,CXL'/>"
        + "<param name='CPM6_CTRL0_LANE_REVERSAL_EN' type='bool' value='0'/><param name='CPM6_CTRL1_LANE_REVERSAL_EN' type='bool' value='0'/>"
        + "</page></ip>";

    /** A peripheral clock's source, requested and actual frequency, for each peripheral. */
    private static String clocks(String form, String source, String... peripherals)
    {
        StringBuilder b = new StringBuilder();
        for (String p : peripherals)
            b.append(String.format("<param name='%1$s_SRCSEL' value='%2$s'/><param name='%1$s_FREQMHZ' type='float' value='100' min='1' max='1000'/>"
                + "<param name='%1$s_ACT_FREQMHZ' type='float' value='100'/>", String.format(form, p), source));
        return b.toString();
    }

    /** A boolean parameter, off, for each name the form makes. */
    private static String flags(String form, String... names)
    {
        StringBuilder b = new StringBuilder();
        for (String n : names) b.append("<param name='").append(String.format(form, n)).append("' type='bool' value='0'/>");
        return b.toString();
    }

    private static Map<String, Element> ms_entries;
    private static final Map<String, HACGCModelData> ms_models = new HashMap<String, HACGCModelData>();

    private HACGCIpCatalog() { }

    /** The catalogue entry of a VLNV (vendor:library:name:version, by its name), null where there is none. */
    static Element entry(String vlnv)
    {
        synchronized (HostEngine.class) // the engine's lock: the catalogue is read while a Tcl command holds it
        {
            return entryOf(vlnv);
        }
    }

    private static Element entryOf(String vlnv)
    {
        if (ms_entries == null)
        {
            ms_entries = new HashMap<String, Element>();
            try
            {
                Element root = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                    .parse(new InputSource(new StringReader("<catalogue>" + PS + MMI + CPM6 + "</catalogue>"))).getDocumentElement();
                NodeList ips = root.getElementsByTagName("ip");
                for (int i = 0; i < ips.getLength(); i++)
                    for (String name : ((Element) ips.item(i)).getAttribute("names").split(" ")) ms_entries.put(name, (Element) ips.item(i));
            }
            catch (Exception ex)
            {
                throw new IllegalStateException("The IP catalogue can't be read: " + ex.getMessage(), ex);
            }
        }
        String[] f = vlnv == null ? new String[0] : vlnv.split(":");
        return f.length > 2 ? ms_entries.get(f[2]) : null;
    }

    /** A model of the VLNV's catalogue parameters, to check values against; null where the catalogue has no entry. */
    static HACGCModelData model(String vlnv)
    {
        synchronized (HostEngine.class)
        {
            Element e = entryOf(vlnv);
            return e == null ? null : ms_models.computeIfAbsent(e.getAttribute("names"), n -> HACGCModelData.fromEntry(n, e));
        }
    }
}
