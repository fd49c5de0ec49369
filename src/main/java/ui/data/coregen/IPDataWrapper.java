package ui.data.coregen;

/**
 * IP catalog data with its internal name and documents.
 */
public class IPDataWrapper extends IPData
{
    public IPDataWrapper(IPData data)
    {
        super(IPData.getCPtr(data));
    }

    /** The name inside the catalog: the VLNV's name part, else the display name. */
    public String getInternalName()
    {
        String[] vlnv = str("VLNV").split(":");
        return vlnv.length >= 3 ? vlnv[2] : getName();
    }

    public boolean hasDataSheet()
    {
        return !getDatasheetPath().isEmpty();
    }

    public String getDatasheetPath()
    {
        return str("DATASHEET");
    }

    public boolean hasProductGuide()
    {
        return !getProductGuide().isEmpty();
    }

    public String getProductGuide()
    {
        return str("PRODUCT_GUIDE");
    }
}
