/*
 * A multiline label that can be tied to a companion component whose visibility follows its own. It
 * always suppresses tooltips and enforces a fixed scaled minimum width. When the companion is a
 * JLabel, that label's text is passed to HLabelUtils.
 */
package ui.utils.swing.label;

import com.jidesoft.swing.MultilineLabel;

import java.awt.Component;
import java.awt.Dimension;

import javax.swing.JLabel;

import ui.utils.HSystem;
import ui.utils.swing.SwingUtils;

public class HMultilineLabel extends MultilineLabel {
    private Component m_sharedComp;

    public HMultilineLabel() {
        this(null);
    }

    public HMultilineLabel(String text) {
        super(text);
	}

    public void setSharedComponent(Component labelForComp) {
        m_sharedComp = labelForComp;
        // HLabel.setLabelFor passes itself here, so the text comes from the linking label.
        if (labelForComp != null && labelForComp instanceof JLabel) {
            HLabelUtils.processSetLabelFor(this, ((JLabel) m_sharedComp).getText());
        }
    }

	public Component getLabelForComponent() {
		return m_sharedComp;
	}

    @Override
    public void setText(String text) {
        super.setText(text);
    }

    public void addText(String appendText){
    }

    @Override
    public void setToolTipText(String text) {
        // Any tooltip text is replaced by null, so this label never shows one.
        super.setToolTipText(null);
    }

    @Override
    public void setVisible(boolean visible) {
    	super.setVisible(visible);

    	if (this.getLabelForComponent() != null) {
    		// Hiding or showing this label does the same to the linked component.
    		this.getLabelForComponent().setVisible(visible);
    	}
    }

    @Override
    public void addNotify() {
        super.addNotify();
    }

    @Override
    public Dimension getMinimumSize() {
        Dimension minSize = super.getMinimumSize();
        int buffer = 0;
        // Below a 100 OS font scale, extra height is added: a minimum height of 20 becomes 27 with
        // the upgraded look and feel, 25 without, before scaling; the width is always 200 before
        // scaling.
        if (HSystem.getOsFontScaleFactor() < 100) {
            buffer = HSystem.upgradeLookAndFeel() ? 7 : 5;
        }
        return SwingUtils.scaleSize(200, minSize.height + buffer);
    }
}
