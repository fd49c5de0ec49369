package ui.utils.swing.label;

import com.jidesoft.swing.JideLabel;

/**
 * The application's label that can also run vertically (orientation, clockwise).
 */
public class HJideLabel extends JideLabel {

    public HJideLabel(String text) {
        super(text);
    }
}
