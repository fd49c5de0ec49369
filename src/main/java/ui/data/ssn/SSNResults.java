package ui.data.ssn;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import ui.data.Floorplan;
import ui.data.Selectable;
import ui.data.common.ThinWrapper;
import ui.data.device.io.IOBank;
import ui.data.device.pkge.PackagePin;
import ui.data.signal.Signal;

/**
 * The results of an SSN analysis (an engine "ssn_results" object): the HTML pages (SUMMARY,
 * MESSAGES, LINKS), MESSAGE_COUNT, HAS_ERROR_OR_CWARN, per bank ISSUES_BANK_id, the table COLUMNS
 * and one row per port (ROW_port) or bank (ROW_BANK_id), their cells separated by tabs.
 */
public class SSNResults extends ThinWrapper implements ISSNResults
{
    public SSNResults(long cPtr)
    {
        super(cPtr);
    }

    @Override
    public String getSummary()
    {
        return str("SUMMARY");
    }

    @Override
    public String getMessages()
    {
        return str("MESSAGES");
    }

    @Override
    public String getLinks()
    {
        return str("LINKS");
    }

    @Override
    public int getMessageCount()
    {
        return num("MESSAGE_COUNT");
    }

    @Override
    public boolean hasErrorOrCWarn()
    {
        return flag("HAS_ERROR_OR_CWARN");
    }

    @Override
    public int getIssueCount(int bankId)
    {
        return num("ISSUES_BANK_" + bankId);
    }

    /** @return the names of the columns of the bank and port rows, the name column first */
    public List<String> getColumnNames()
    {
        return cells("COLUMNS");
    }

    /** @return the cells of the row of the bank (the name cell first), empty where it has none */
    public List<String> getBankRow(IOBank bank)
    {
        return cells("ROW_BANK_" + bank.getId());
    }

    /** @return the cells of the row of the port (the name cell first), empty where it has none */
    public List<String> getPortRow(Signal port)
    {
        return cells("ROW_" + port.getName());
    }

    /** @return the results of the analysis of the given name (report_ssn -name) */
    public static SSNResults get(String name)
    {
        return new SSNResults(ssni.SSNResults_get(name));
    }

    private List<String> cells(String key)
    {
        String v = str(key);
        return v.isEmpty() ? Collections.<String>emptyList() : Arrays.asList(v.split("\t", -1));
    }

    /**
     * @param description the target of a link in the result pages: "type:name", e.g. "port:clk" or
     *        "iobank:34"
     * @return the object the link names, or null
     */
    public static Selectable getObjectFromHtml(Floorplan floorplan, String description)
    {
        int colon = description == null ? -1 : description.indexOf(':');
        if (colon < 0)
            return null;
        String type = description.substring(0, colon);
        long h = ssni.SSNResults_getObjectFromHtml(type, description.substring(colon + 1));
        if (h == 0)
            return null;
        switch (type)
        {
            case "port": return new Signal(h);
            case "iobank": return new IOBank(h);
            case "package_pin": return new PackagePin(h);
            default: return null;
        }
    }
}
