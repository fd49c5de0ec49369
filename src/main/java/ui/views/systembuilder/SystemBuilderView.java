package ui.views.systembuilder;

import java.awt.BorderLayout;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JLabel;

import ui.data.Selectable;
import ui.data.systembuilder.RSBBlock;
import ui.data.systembuilder.RSBDesign;
import ui.frmwork.PACommandNames;
import ui.utils.swing.toolbar.HToolBar;
import ui.views.HInternalFrame;
import ui.views.PAViews;
import ui.views.ProjectTab;

/**
 * The diagram of a block design, or of a hierarchical block of it: keeps the design it shows and
 * the rotation (a multiple of 90 degrees) of its blocks.
 */
public class SystemBuilderView extends HInternalFrame {
    private final ProjectTab m_projTab;
    private final RSBBlock m_block;
    private final Map<String, Integer> m_rotations = new HashMap<>();
    private final JLabel m_label = new JLabel();

    public SystemBuilderView(ProjectTab tab, RSBBlock block) {
        super(PAViews.SYSTEM_BUILDER, tab);
        m_projTab = tab;
        m_block = block;
        setTitle("Diagram - " + block.getName());
        m_toolBar = new HToolBar(PAViews.SYSTEM_BUILDER, tab);
        m_toolBar.createCommandButton(PACommandNames.CUSTOMIZE_RSB_BLOCK, null, "_system");
        m_toolBar.add(m_label);
        add(m_toolBar, BorderLayout.NORTH);
        updateLabel();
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
