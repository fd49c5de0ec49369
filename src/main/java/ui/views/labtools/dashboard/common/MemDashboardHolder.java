package ui.views.labtools.dashboard.common;

import java.util.ArrayList;

import ui.MainWindow;
import ui.frmwork.resource.HResource;
import ui.utils.collection.couples.Triplet;
import ui.views.ProjectTab;
import ui.views.labtools.dashboard.LabtoolsSingleDashboardHolder;

/**
 * The dashboard of a memory controller: its properties and its margin charts. The margin data is
 * given per row as a (left margin, center, right margin) triplet, in ps or in taps.
 */
@SuppressWarnings("serial")
public abstract class MemDashboardHolder<T> extends LabtoolsSingleDashboardHolder
{
    protected final ProjectTab m_projTab;
    protected final T m_mem;
    private final String m_title;
    private final HResource m_resource;

    public MemDashboardHolder(ProjectTab tab, T mem, String title, HResource resource)
    {
        super(title);
        m_projTab = tab;
        m_mem = mem;
        m_title = title;
        m_resource = resource;
    }

    public T getMem()
    {
        return m_mem;
    }

    public ProjectTab getProjectTab()
    {
        return m_projTab;
    }

    public MainWindow getMainWindow()
    {
        return m_projTab.getMainWindow();
    }

    public String getTitle()
    {
        return m_title;
    }

    public HResource getResource()
    {
        return m_resource;
    }

    /** Whether the read margins come per byte (each with its nibbles) rather than as one list of nibbles. */
    public abstract boolean isDefaultDataMode(boolean isWrite);

    /** The read margins of each byte's nibbles at the frequency index. */
    public abstract ArrayList<ArrayList<Triplet<Integer, Integer, Integer>>> getReadDefaultBytesData(int topIdx, int rankIdx, boolean isPico);

    /** The read margins of the nibbles at the frequency index. */
    public abstract ArrayList<Triplet<Integer, Integer, Integer>> getReadBytesData(int topIdx, int rankIdx, boolean isPico);

    /** The number of bytes with write margins. */
    public abstract int getWriteDBSize();

    /** Whether the write margins come per bit. */
    public abstract boolean hasBitLevel();

    /** The write margins of the bits of a byte. */
    public abstract ArrayList<Triplet<Integer, Integer, Integer>> getWriteBitsData(int byteIdx, int rankIdx);

    /** The write margins of the bytes. */
    public abstract ArrayList<Triplet<Integer, Integer, Integer>> getWriteBytesData(int topIdx, int rankIdx);
}
