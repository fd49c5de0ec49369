package ui.views.device.view.fed.editor;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.JPanel;

import ui.cmd.CommandsProcessor;
import ui.cmd.TclArgs;
import ui.data.PAFloorplan;
import ui.data.common.shortint.ShortIntRectangle;
import ui.data.device.view.floorplan.pblock.Pblock;
import ui.data.pblock.PblockMoveAgent;
import ui.data.pblock.PblockResizingRect;
import ui.data.pblock.PblockUcfEditor;
import ui.frmwork.UserPreferences;
import ui.frmwork.event.HEventListener;
import ui.views.AfterCommands;
import ui.views.FloorplanTab;

/**
 * The drawing area of a device or package view of a floorplan tab. It draws the device plainly, as its clock
 * regions, and the design's pblocks as the rectangles of sites their ranges span. A press on a pblock selects it; a
 * drag of the pblock moves it (through a pblock move agent) and a drag of its edge resizes it (through the pblock
 * editor), which ask about the location constraints they touch. A pblock that the engine highlights is filled, and one it
 * marks is outlined and flagged, in its colour of Tools > Settings > Colors (Highlight, Mark).
 */
public class FloorplanEditor extends JPanel
{
    /** The sites a clock region spans each way, in the plain drawing of the device. */
    private static final int CLOCK_REGION_SITES = 50;
    /** Pixels a site. */
    private static final int SCALE = 3;
    /** How near (in pixels) to its border a press grabs a pblock's edge. */
    private static final int EDGE = 4;
    private static final Pattern RANGE = Pattern.compile("(\\w+?)_X(\\d+)Y(\\d+)(?::\\w+?_X(\\d+)Y(\\d+))?");

    private final FloorplanTab m_fpTab;
    /** The design's pblocks with the rectangle (in sites) their ranges span, read after each pblock command. */
    private Map<Pblock, Rectangle> m_pblocks = new LinkedHashMap<>();
    /** The colour of each object that the engine highlights, and of each it marks, by its name. */
    private Map<String, UserPreferences.Type> m_highlighted = new HashMap<>();
    private Map<String, UserPreferences.Type> m_marked = new HashMap<>();
    /** Repaints in the colours the user sets. */
    private final HEventListener m_colorsListener = e -> repaint();
    /** The pblock being dragged, its rectangle (in sites) and the sides of it that move (none: all, a move). */
    private Pblock m_dragged;
    private Rectangle m_draggedRect;
    private boolean m_left, m_right, m_top, m_bottom;
    private Point m_from;
    private Point m_to;

    public FloorplanEditor(FloorplanTab fpTab)
    {
        m_fpTab = fpTab;
        setBackground(Color.WHITE);
        MouseAdapter mouse = new MouseAdapter()
        {
            @Override
            public void mousePressed(MouseEvent e)
            {
                press(e.getPoint());
            }

            @Override
            public void mouseDragged(MouseEvent e)
            {
                if (m_dragged != null)
                {
                    m_to = e.getPoint();
                    repaint();
                }
            }

            @Override
            public void mouseReleased(MouseEvent e)
            {
                if (m_dragged != null)
                {
                    m_to = e.getPoint();
                    release();
                }
            }
        };
        addMouseListener(mouse);
        addMouseMotionListener(mouse);
        AfterCommands.watch(this, ".*pblock.*|(re)?set_property|(un)?(mark|highlight)_objects", this::repaintAll);
    }

    @Override
    public void addNotify()
    {
        super.addNotify();
        UserPreferences.sharedInstance().addEventListener(m_colorsListener);
    }

    @Override
    public void removeNotify()
    {
        UserPreferences.sharedInstance().removeEventListener(m_colorsListener);
        super.removeNotify();
    }

    public FloorplanTab getFloorplanTab()
    {
        return m_fpTab;
    }

    /** Reads the pblocks again, lays out and repaints the whole drawing, after the shown data changed. */
    public void repaintAll()
    {
        m_pblocks = pblocks();
        m_highlighted = colored("get_highlighted_objects", UserPreferences.getHighlightTypes());
        m_marked = colored("get_marked_objects", UserPreferences.getMarkTypes());
        revalidate();
        repaint();
    }

    /** @return the design's pblocks with the rectangle (in sites) their ranges span */
    private Map<Pblock, Rectangle> pblocks()
    {
        Map<Pblock, Rectangle> out = new LinkedHashMap<>();
        PAFloorplan floorplan = m_fpTab.getFloorplan();
        CommandsProcessor proc = CommandsProcessor.sharedInstance();
        for (String name : floorplan == null ? new ArrayList<String>() : TclArgs.names("get_pblocks"))
        {
            Pblock pblock = floorplan.getPblock(name);
            if (pblock == null || proc.execDontEchoTclCommand("get_property GRID_RANGES " + TclArgs.get("get_pblocks", name)) != 0)
                continue;
            Rectangle rect = null;
            for (Matcher m = RANGE.matcher(proc.getResult()); m.find();)
            {
                // a clock region range spans the sites of its regions
                int size = m.group(1).equals("CLOCKREGION") ? CLOCK_REGION_SITES : 1;
                int x1 = Integer.parseInt(m.group(2)), y1 = Integer.parseInt(m.group(3));
                int x2 = m.group(4) == null ? x1 : Integer.parseInt(m.group(4)), y2 = m.group(5) == null ? y1 : Integer.parseInt(m.group(5));
                Rectangle range = new Rectangle(x1 * size, y1 * size, (x2 - x1 + 1) * size, (y2 - y1 + 1) * size);
                rect = rect == null ? range : rect.union(range);
            }
            if (rect != null)
                out.put(pblock, rect);
        }
        return out;
    }

    /**
     * @return the colour of each object that the query lists, by its name: the default colour is that of colour index 0,
     * the others are numbered from 1 in their order, as the Settings pages number them
     */
    private static Map<String, UserPreferences.Type> colored(String query, Collection<UserPreferences.Type> types)
    {
        Map<String, UserPreferences.Type> out = new HashMap<>();
        int index = 1;
        for (UserPreferences.Type type : types)
        {
            boolean isDefault = type == UserPreferences.Type.HIGHLIGHT_DEFAULT || type == UserPreferences.Type.MARK_DEFAULT;
            for (String name : TclArgs.names(query + " -color_index " + (isDefault ? 0 : index++)))
                out.put(name, type);
        }
        return out;
    }

    private static Rectangle pixels(Rectangle sites)
    {
        return new Rectangle(sites.x * SCALE, sites.y * SCALE, sites.width * SCALE, sites.height * SCALE);
    }

    private void press(Point p)
    {
        m_dragged = null;
        for (Map.Entry<Pblock, Rectangle> e : m_pblocks.entrySet())
        {
            Rectangle r = pixels(e.getValue());
            Rectangle grab = new Rectangle(r.x - EDGE, r.y - EDGE, r.width + 2 * EDGE, r.height + 2 * EDGE);
            if (grab.contains(p))
            {
                m_dragged = e.getKey();
                m_draggedRect = e.getValue();
                m_left = Math.abs(p.x - r.x) <= EDGE;
                m_right = Math.abs(p.x - (r.x + r.width)) <= EDGE;
                m_top = Math.abs(p.y - r.y) <= EDGE;
                m_bottom = Math.abs(p.y - (r.y + r.height)) <= EDGE;
                m_from = p;
                m_to = p;
                m_fpTab.getSelectionMgr().replace(m_dragged, this);
            }
        }
        repaint();
    }

    /** @return the dragged rectangle moved, or with its grabbed sides moved, by the drag (in sites) */
    private Rectangle dragged()
    {
        int dx = Math.round((m_to.x - m_from.x) / (float) SCALE);
        int dy = Math.round((m_to.y - m_from.y) / (float) SCALE);
        Rectangle r = new Rectangle(m_draggedRect);
        if (!(m_left || m_right || m_top || m_bottom))
        {
            r.translate(dx, dy);
            return r;
        }
        int x1 = r.x + (m_left ? dx : 0), x2 = r.x + r.width + (m_right ? dx : 0);
        int y1 = r.y + (m_top ? dy : 0), y2 = r.y + r.height + (m_bottom ? dy : 0);
        return new Rectangle(Math.min(x1, x2 - 1), Math.min(y1, y2 - 1), Math.max(1, Math.abs(x2 - x1)), Math.max(1, Math.abs(y2 - y1)));
    }

    private static ShortIntRectangle tiles(Rectangle r)
    {
        return new ShortIntRectangle(r.x, r.y, r.x + r.width - 1, r.y + r.height - 1);
    }

    /** Moves or resizes the dragged pblock as the drag asks. */
    private void release()
    {
        Pblock pblock = m_dragged;
        Rectangle to = dragged();
        m_dragged = null;
        repaint();
        if (to.equals(m_draggedRect))
            return;
        PAFloorplan floorplan = m_fpTab.getFloorplan();
        if (!(m_left || m_right || m_top || m_bottom))
        {
            PblockMoveAgent agent = new PblockMoveAgent(floorplan);
            agent.addPblock(pblock);
            agent.setLocChecking(true);
            agent.startMove();
            if (agent.calculateMove((short) (to.x - m_draggedRect.x), (short) (to.y - m_draggedRect.y)))
                agent.commit(this, true);
            return;
        }
        ShortIntRectangle oldRect = tiles(m_draggedRect);
        PblockResizingRect resizing = new PblockResizingRect(floorplan, pblock, PblockResizingRect.DontCare);
        resizing.collectLocs(oldRect);
        new PblockUcfEditor().resize(this, m_fpTab.getTopLevelFrame(), floorplan, pblock, oldRect, tiles(to), resizing);
    }

    /** @return the device (in pixels): two by three clock regions, or more where the pblocks reach further */
    private static Dimension deviceSize(Map<Pblock, Rectangle> pblocks)
    {
        Rectangle device = new Rectangle(0, 0, 2 * CLOCK_REGION_SITES, 3 * CLOCK_REGION_SITES);
        for (Rectangle r : pblocks.values())
            device = device.union(r);
        return new Dimension((device.x + device.width) * SCALE + 1, (device.y + device.height) * SCALE + 1);
    }

    @Override
    public Dimension getPreferredSize()
    {
        return deviceSize(m_pblocks);
    }

    @Override
    protected void paintComponent(Graphics g)
    {
        super.paintComponent(g);
        Dimension size = deviceSize(m_pblocks);
        g.setColor(Color.LIGHT_GRAY);
        for (int x = 0; x + 1 < size.width; x += CLOCK_REGION_SITES * SCALE)
            for (int y = 0; y + 1 < size.height; y += CLOCK_REGION_SITES * SCALE)
                g.drawRect(x, y, CLOCK_REGION_SITES * SCALE, CLOCK_REGION_SITES * SCALE);
        for (Map.Entry<Pblock, Rectangle> e : m_pblocks.entrySet())
        {
            Rectangle r = pixels(e.getValue());
            boolean selected = m_fpTab.getSelectionMgr().getSelectionList().contains(e.getKey());
            UserPreferences prefs = UserPreferences.sharedInstance();
            UserPreferences.Type highlight = m_highlighted.get(e.getKey().getName()), mark = m_marked.get(e.getKey().getName());
            Color fill = highlight == null ? null : prefs.getGeneralColor(highlight);
            g.setColor(fill != null ? new Color(fill.getRed(), fill.getGreen(), fill.getBlue(), 160)
                : selected ? new Color(255, 200, 80, 120) : new Color(120, 160, 230, 90));
            g.fillRect(r.x, r.y, r.width, r.height);
            g.setColor(selected ? Color.ORANGE.darker() : Color.BLUE);
            g.drawRect(r.x, r.y, r.width, r.height);
            g.drawString(e.getKey().getName(), r.x + 4, r.y + 14);
            if (mark != null)
            {
                // a mark: the pblock outlined, and a flag in its top right corner
                g.setColor(prefs.getGeneralColor(mark));
                for (int i = 1; i <= 2; i++)
                    g.drawRect(r.x - i, r.y - i, r.width + 2 * i, r.height + 2 * i);
                int right = r.x + r.width;
                int[] xs = { right - 14, right - 4, right - 14 }, ys = { r.y + 4, r.y + 9, r.y + 14 };
                g.fillPolygon(xs, ys, 3);
                g.setColor(Color.DARK_GRAY);
                g.drawPolygon(xs, ys, 3);
            }
        }
        if (m_dragged != null)
        {
            Rectangle r = pixels(dragged());
            g.setColor(Color.DARK_GRAY);
            g.drawRect(r.x, r.y, r.width, r.height);
        }
    }
}
