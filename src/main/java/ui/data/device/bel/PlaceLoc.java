package ui.data.device.bel;

import ui.data.device.site.Site;

/**
 * A place a cell can be put at: a site, and optionally a BEL of it.
 */
public class PlaceLoc
{
    private final Site m_site;
    private final String m_bel;

    public PlaceLoc(Site site)
    {
        this(site, null);
    }

    public PlaceLoc(Site site, String bel)
    {
        m_site = site;
        m_bel = bel;
    }

    public Site getSite()
    {
        return m_site;
    }

    public String getBel()
    {
        return m_bel;
    }

    @Override
    public String toString()
    {
        return m_site == null ? "" : m_bel == null ? m_site.getName() : m_site.getName() + "/" + m_bel;
    }
}
