package ui.views;

import java.awt.Dimension;

import javax.swing.JPanel;

/** The controls (minimize, maximize, close) in the title of a view. */
public class FrameControlsPanel extends JPanel {
    /** The size of each control button. */
    public static final Dimension BUTTON_SIZE = new Dimension(18, 18);
}
