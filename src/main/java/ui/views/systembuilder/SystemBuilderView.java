package ui.views.systembuilder;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.swing.JLabel;
import javax.swing.JPanel;

import ui.data.Selectable;
import ui.data.systembuilder.RSBBasePort;
import ui.data.systembuilder.RSBBlock;
import ui.data.systembuilder.RSBDesign;
import ui.frmwork.event.HEventListener;
import ui.frmwork.PACommandNames;
import ui.utils.swing.toolbar.HToolBar;
import ui.views.AfterCommands;
import ui.views.HInternalFrame;
import ui.views.PAViews;
import ui.views.ProjectTab;

/**
 * The diagram of a block design, or of a hierarchical block of it: keeps the design it shows and
 * the rotation (a multiple of 90 degrees) of its blocks. It draws the level's ports (a column at the left) and
 * blocks (a row of boxes) plainly, the selected ones marked; a press selects the one under the mouse.
 */
public class SystemBuilderView extends HInternalFrame {
    private final ProjectTab m_projTab;
    private final RSBBlock m_block;
    private final Map<String, Integer> m_rotations = new HashMap<>();
    private final JLabel m_label = new JLabel();
    private final HEventListener m_selectionListener = event -> repaint();

    public SystemBuilderView(ProjectTab tab, RSBBlock block) {
        super(PAViews.SYSTEM_BUILDER, tab);
        m_projTab = tab;
        m_block = block;
        setTitle("Diagram - " + block.getName());
        m_toolBar = new HToolBar(PAViews.SYSTEM_BUILDER, tab);
        m_toolBar.createCommandButton(PACommandNames.CUSTOMIZE_RSB_BLOCK, null, "_system");
        m_toolBar.add(m_label);
        add(m_toolBar, BorderLayout.NORTH);
        add(new Diagram(), BorderLayout.CENTER);
        updateLabel();
        tab.getSelectionMgr().addEventListener(m_selectionListener);
    }

    @Override
    public void cleanup() {
        m_projTab.getSelectionMgr().removeEventListener(m_selectionListener);
        super.cleanup();
    }

    /** @return where the diagram draws each port and block of the level */
    private Map<Selectable, Rectangle> layoutBoxes() {
        Map<Selectable, Rectangle> boxes = new LinkedHashMap<>();
        RSBDesign design = getTopDesign();
        int y = 20;
        for (RSBBasePort port : design.getPorts()) {
            boxes.put(port, new Rectangle(20, y, 90, 24));
            y += 40;
        }
        int x = 150;
        for (RSBBlock block : design.getBlocks()) {
            boxes.put(block, new Rectangle(x, 20, 120, 60));
            x += 160;
        }
        return boxes;
    }

    private class Diagram extends JPanel {
        Diagram() {
            setBackground(Color.WHITE);
            AfterCommands.watch(this, ".*bd_.*", this::repaint);
            addMouseListener(new MouseAdapter() {
                @Override
                public void mousePressed(MouseEvent e) {
                    for (Map.Entry<Selectable, Rectangle> box : layoutBoxes().entrySet()) {
                        if (box.getValue().contains(e.getPoint())) {
                            m_projTab.getSelectionMgr().replace(box.getKey(), SystemBuilderView.this);
                        }
                    }
                }
            });
        }

        @Override
        protected void paintComponent(Graphics g) {
            super.paintComponent(g);
            for (Map.Entry<Selectable, Rectangle> box : layoutBoxes().entrySet()) {
                Rectangle r = box.getValue();
                g.setColor(m_projTab.getSelectionMgr().getSelectionList().contains(box.getKey()) ? new Color(255, 220, 120) : new Color(225, 235, 250));
                g.fillRect(r.x, r.y, r.width, r.height);
                g.setColor(Color.DARK_GRAY);
                g.drawRect(r.x, r.y, r.width, r.height);
                g.drawString(box.getKey().getName(), r.x + 6, r.y + r.height / 2 + 5);
            }
        }
    }

    /** @return the block whose design the view shows */
    public RSBBlock getBlock() {
        return m_block;
    }

    /** @return the design the view shows */
    public RSBDesign getTopDesign() {
        return new RSBDesign(m_block.getCPtr());
    }

    /** Turns the selected blocks a quarter turn, to the left or the right. */
    public void rotateSelected(boolean left) {
        for (Selectable sel : m_projTab.getSelectionMgr().getAllSelectedObjects()) {
            if (sel instanceof RSBBlock) {
                String name = ((RSBBlock) sel).getName();
                m_rotations.put(name, Math.floorMod(getRotation(name) + (left ? -90 : 90), 360));
            }
        }
        updateLabel();
    }

    /** @return the rotation of the block in degrees (0, 90, 180 or 270) */
    public int getRotation(String blockName) {
        return m_rotations.getOrDefault(blockName, 0);
    }

    private void updateLabel() {
        StringBuilder text = new StringBuilder("Design: " + getTopDesign().getName());
        for (Map.Entry<String, Integer> e : m_rotations.entrySet()) {
            if (e.getValue() != 0)
                text.append("   ").append(e.getKey()).append(": ").append(e.getValue()).append('\u00b0');
        }
        m_label.setText(text.toString());
    }
}
