package ui.utils.jide.property;

import com.jidesoft.grid.Property;

/**
 * HProperty.
 */
public class HProperty extends Property {
}
