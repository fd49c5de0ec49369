package ui.data;

import ui.data.common.ThinWrapper;
import ui.data.common.commoni;
import ui.data.device.model.DeviceInfo;

/**
 * A board ("board" objects of the board repositories): the part mounted on it and its connectors.
 */
public class Board extends ThinWrapper
{
    public Board(long cPtr)
    {
        super(cPtr);
    }

    public String getName()
    {
        return commoni.Board_getName(m_cPtr);
    }

    /** Every board of the board repositories and stores that the engine knows. */
    public static java.util.List<Board> getAllBoards()
    {
        java.util.List<Board> boards = new java.util.ArrayList<Board>();
        for (long h : commoni.Board_getAllBoards()) boards.add(new Board(h));
        return boards;
    }

    /** A property of the board (DISPLAY_NAME, VENDOR, FILE_VERSION ...), "" where unset. */
    public String getProperty(String name)
    {
        return str(name);
    }

    /** The part on the board (its PART_NAME), or null. */
    public DeviceInfo getPart()
    {
        String p = str("PART_NAME");
        return p.isEmpty() ? null : DeviceInfo.forName(p);
    }

    @Override
    public String toString()
    {
        return getName();
    }
}
