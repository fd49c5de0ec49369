// Stand-in for the Nlview schematic widget: keeps the symbols, instances and nets that its commands load and draws the instances as labelled boxes joined by net lines. Its licence command refuses every key.
package de.concept.nlview;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.swing.JPanel;

public class Nlview extends JPanel {
    private static final int BOX_W = 120;
    private static final int BOX_H = 50;
    private static final int GAP = 40;
    private final Map<String, String> m_properties = new HashMap<>();
    private final Map<String, String> m_symbols = new LinkedHashMap<>();
    private final Map<String, String> m_instances = new LinkedHashMap<>();
    private final Map<String, Set<String>> m_nets = new LinkedHashMap<>();
    private final Map<String, Map<String, String>> m_attributes = new HashMap<>();
    private double m_zoom = 1.0;
    private int m_scrollX = 0;
    private int m_scrollY = 0;

    public Nlview() {
        setBackground(Color.WHITE);
        setOpaque(true);
    }

    /** Runs a command given as separate words; null words (unused arguments) are left out. */
    public String command(String... words) throws NlviewException {
        if (words.length > 0 && "license".equals(words[0])) {
            throw new NlviewException("license: key refused");
        }
        List<String> list = new ArrayList<>();
        for (String w : words) {
            if (w != null) {
                list.add(w);
            }
        }
        return run(list);
    }

    /** Runs a command given as one Tcl-style line. */
    public String commandLine(String line) throws NlviewException {
        try {
            List<String> words = NlviewArgList.words(line);
            return command(words.toArray(new String[0]));
        } catch (NlviewArgListException e) {
            throw new NlviewException(e.getMessage());
        }
    }

    /** Runs a command line; the stand-in keeps no trace. */
    public String nlviewTraceCommandLine(String line) throws NlviewException {
        return commandLine(line);
    }

    private String run(List<String> w) throws NlviewException {
        if (w.isEmpty()) {
            return "";
        }
        String cmd = w.get(0);
        String arg = w.size() > 1 ? w.get(1) : "";
        switch (cmd) {
            case "property":
                if (w.size() > 2) {
                    m_properties.put(arg, w.get(2));
                    return "";
                }
                return m_properties.getOrDefault(arg, "");
            case "load":
                load(w);
                return "";
            case "unload":
                if ("net".equals(arg) && w.size() > 2) {
                    m_nets.remove(w.get(2));
                } else if ("inst".equals(arg) && w.size() > 2) {
                    m_instances.remove(w.get(2));
                }
                repaint();
                return "";
            case "clear":
                m_symbols.clear();
                m_instances.clear();
                m_nets.clear();
                m_attributes.clear();
                repaint();
                return "";
            case "attribute":
                attribute(w);
                return "";
            case "show":
            case "increment":
            case "fullfit":
                revalidate();
                repaint();
                return "";
            case "zoom":
                zoom(w);
                return Double.toString(m_zoom);
            case "scrollpos":
                if (w.size() > 2) {
                    setScrollPos(parse(w.get(1)), parse(w.get(2)));
                }
                return m_scrollX + " " + m_scrollY;
            case "pick":
                return pick(w);
            case "pagecount":
            case "currentpage":
                return "1";
            case "pagesize":
                Dimension d = getPreferredSize();
                return d.width + " " + d.height;
            default:
                return "";
        }
    }

    private static int parse(String s) {
        try {
            return (int) Math.round(Double.parseDouble(s));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** "pick inst X Y": the instance drawn at that point of the widget as "inst NAME CELL", empty where there is none. */
    private String pick(List<String> w) {
        if (w.size() < 4 || !"inst".equals(w.get(1))) {
            return "";
        }
        int x = (int) ((parse(w.get(2)) + m_scrollX) / m_zoom);
        int y = (int) ((parse(w.get(3)) + m_scrollY) / m_zoom);
        for (Map.Entry<String, Rectangle> e : layoutBoxes().entrySet()) {
            if (e.getValue().contains(x, y)) {
                NlviewArgList result = new NlviewArgList();
                result.add("inst");
                result.add(e.getKey());
                result.add(m_instances.get(e.getKey()));
                return result.toString();
            }
        }
        return "";
    }

    private void load(List<String> w) {
        if (w.size() < 3) {
            return;
        }
        String kind = w.get(1);
        String name = w.get(2);
        if ("symbol".equals(kind)) {
            m_symbols.put(name, w.size() > 3 ? w.get(3) : "");
        } else if ("inst".equals(kind)) {
            m_instances.put(name, w.size() > 3 ? w.get(3) : "");
        } else if ("net".equals(kind)) {
            Set<String> insts = m_nets.computeIfAbsent(name, n -> new LinkedHashSet<>());
            for (int i = 3; i + 1 < w.size(); i++) {
                if (w.get(i).startsWith("-") && w.get(i).toLowerCase().contains("pin") && !w.get(i + 1).startsWith("-")) {
                    insts.add(w.get(i + 1));
                }
            }
        }
        repaint();
    }

    private void attribute(List<String> w) {
        if (w.size() < 2) {
            return;
        }
        List<String> target;
        try {
            target = NlviewArgList.words(w.get(1));
        } catch (NlviewArgListException e) {
            return;
        }
        String key = String.join(" ", target);
        Map<String, String> attrs = m_attributes.computeIfAbsent(key, k -> new HashMap<>());
        for (int i = 2; i < w.size(); i++) {
            String a = w.get(i);
            if (a.startsWith("@") && a.contains("=")) {
                attrs.put(a.substring(1, a.indexOf('=')), a.substring(a.indexOf('=') + 1));
            } else if (a.startsWith("@") && i + 1 < w.size()) {
                attrs.put(a.substring(1), w.get(++i));
            }
        }
        repaint();
    }

    /** zoom SCALE sets the scale, zoom +STEP / -STEP changes it by the step, zoom -fit goes back to 1. */
    private void zoom(List<String> w) {
        String last = w.get(w.size() - 1);
        try {
            double zoom = Double.parseDouble(last) + (last.startsWith("+") || last.startsWith("-") ? m_zoom : 0);
            if (zoom > 0) {
                m_zoom = Math.max(0.05, Math.min(20, zoom));
            }
        } catch (NumberFormatException e) {
            if (w.contains("-fit") || "fit".equals(last)) {
                m_zoom = 1.0;
            }
        }
        revalidate();
        repaint();
    }

    /** Sets the font size of attribute texts (property attrfontsize). */
    public void setAttrfontsize(int size) {
        m_properties.put("attrfontsize", Integer.toString(size));
        repaint();
    }

    /** Sets the background colour of the drawing (property backgroundcolor). */
    public void setBackgroundcolor(Color c) {
        setBackground(c);
    }

    /** Sets the colour of the rubber band of a drag selection (property rubberbandcolor). */
    public void setRubberbandcolor(Color c) {
        m_properties.put("rubberbandcolor", Integer.toString(c.getRGB()));
    }

    /** Lets a scroll bar scroll the drawing: its value becomes the scroll position on its axis. */
    public void addAdjustable(java.awt.Adjustable a) {
        a.addAdjustmentListener(e -> {
            if (a.getOrientation() == java.awt.Adjustable.HORIZONTAL) {
                setScrollPos(e.getValue(), m_scrollY);
            } else {
                setScrollPos(m_scrollX, e.getValue());
            }
        });
    }

    private void setScrollPos(int x, int y) {
        m_scrollX = x;
        m_scrollY = y;
        repaint();
    }

    /**
     * Lays instances out in a near-square grid in load order (for example, five instances give
     * three columns, so rows of three and two), and paintComponent joins each net's instances with
     * straight lines between box centres; the Nlview widget instead places and routes the
     * schematic itself.
     */
    private Map<String, Rectangle> layoutBoxes() {
        Map<String, Rectangle> boxes = new LinkedHashMap<>();
        int columns = Math.max(1, (int) Math.ceil(Math.sqrt(m_instances.size())));
        int i = 0;
        for (String inst : m_instances.keySet()) {
            int col = i % columns;
            int row = i / columns;
            boxes.put(inst, new Rectangle(GAP + col * (BOX_W + GAP), GAP + row * (BOX_H + GAP), BOX_W, BOX_H));
            i++;
        }
        return boxes;
    }

    @Override
    public Dimension getPreferredSize() {
        if (isPreferredSizeSet()) {
            return super.getPreferredSize();
        }
        int columns = Math.max(1, (int) Math.ceil(Math.sqrt(m_instances.size())));
        int rows = Math.max(1, (m_instances.size() + columns - 1) / columns);
        return new Dimension((int) ((GAP + columns * (BOX_W + GAP)) * m_zoom), (int) ((GAP + rows * (BOX_H + GAP)) * m_zoom));
    }

    @Override
    protected void paintComponent(Graphics g) {
        super.paintComponent(g);
        Graphics2D g2 = (Graphics2D) g.create();
        g2.translate(-m_scrollX, -m_scrollY);
        g2.scale(m_zoom, m_zoom);
        Map<String, Rectangle> boxes = layoutBoxes();
        g2.setColor(Color.GRAY);
        for (Set<String> insts : m_nets.values()) {
            Point previous = null;
            for (String inst : insts) {
                Rectangle r = boxes.get(inst);
                if (r == null) {
                    continue;
                }
                Point p = new Point((int) r.getCenterX(), (int) r.getCenterY());
                if (previous != null) {
                    g2.drawLine(previous.x, previous.y, p.x, p.y);
                }
                previous = p;
            }
        }
        FontMetrics fm = g2.getFontMetrics();
        for (Map.Entry<String, Rectangle> e : boxes.entrySet()) {
            Rectangle r = e.getValue();
            g2.setColor(new Color(235, 240, 250));
            g2.fill(r);
            g2.setColor(Color.DARK_GRAY);
            g2.draw(r);
            String name = e.getKey();
            g2.drawString(name, r.x + Math.max(2, (r.width - fm.stringWidth(name)) / 2), r.y + r.height / 2 + fm.getAscent() / 2);
        }
        g2.dispose();
    }
}
