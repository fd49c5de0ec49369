package ui.data.labtools.serial;

import ui.data.Selectable;
import ui.data.SelectableType;
import ui.data.common.ThinWrapper;
import ui.data.labtools.labtoolsi;

/**
 * A scan of a transceiver link ("hw_sio_scan" objects; DESCRIPTION, STATUS and SCAN_DATA
 * properties, and the legend labels "<key>_LEGEND" of each plot).
 */
public class HardwareSioScan extends ThinWrapper implements Selectable
{
    public static final SelectableType TYPE = () -> "Scan";

    public HardwareSioScan(long cPtr)
    {
        super(cPtr);
    }

    @Override
    public String getName()
    {
        return labtoolsi.HardwareSioScan_getName(m_cPtr);
    }

    @Override
    public SelectableType getObjectType()
    {
        return TYPE;
    }

    public String getDescription()
    {
        return str("DESCRIPTION");
    }

    public boolean isRunning()
    {
        return str("STATUS").toLowerCase().startsWith("running");
    }

    /** The scan's values (SCAN_DATA property). */
    public String getScanData()
    {
        return str("SCAN_DATA");
    }

    public boolean hasScanData()
    {
        return !str("SCAN_DATA").trim().isEmpty();
    }

    /**
     * The legend of a plot of the scan as an SVG document: a column of colour bands from blue (low)
     * to red (high), each with its label ("<key>_LEGEND" property, else the band's exponent).
     */
    public String getSVGLegendData(String key)
    {
        String[] labels = str((key == null ? "" : key.toUpperCase()) + "_LEGEND").trim().split("\\s+");
        int n = labels.length > 1 ? labels.length : 8;
        StringBuilder sb = new StringBuilder("<svg xmlns=\"http://www.w3.org/2000/svg\" width=\"300\" height=\"1000\">");
        double h = 1000.0 / n;
        for (int i = 0; i < n; i++)
        {
            float hue = 0.66f * i / Math.max(1, n - 1);
            java.awt.Color c = java.awt.Color.getHSBColor(hue, 1f, 1f);
            String label = labels.length > 1 ? labels[i] : "1E-" + i;
            sb.append(String.format("<rect x=\"0\" y=\"%.1f\" width=\"100\" height=\"%.1f\" fill=\"#%06x\"/>", i * h, h, c.getRGB() & 0xffffff));
            sb.append(String.format("<text x=\"110\" y=\"%.1f\">%s</text>", i * h + h / 2, label));
        }
        return sb.append("</svg>").toString();
    }

    @Override
    public String toString()
    {
        return getName();
    }
}
