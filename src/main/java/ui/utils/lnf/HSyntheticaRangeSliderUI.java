/*
 * Builds one basic range slider UI per slider; the slider is handed to the UI when it is
 * constructed.
 */
package ui.utils.lnf;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;
import com.jidesoft.plaf.basic.BasicRangeSliderUI;

/**
 * Range slider UI of the application.
 */
public class HSyntheticaRangeSliderUI extends BasicRangeSliderUI
{

    public HSyntheticaRangeSliderUI( javax.swing.JSlider slider )
    {
        super( slider );
    }

    public static ComponentUI createUI( JComponent c )
    {
        // The component must be a JSlider, or the cast throws ClassCastException.
        return new HSyntheticaRangeSliderUI((javax.swing.JSlider) c);
    }
}
