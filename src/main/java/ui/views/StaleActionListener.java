package ui.views;

import java.awt.event.ActionListener;

/** Action of a stale banner button; the banner enables the button from isEnabled. */
public interface StaleActionListener extends ActionListener {
    default boolean isEnabled() {
        return true;
    }

    /** @return the tool tip of the banner button, or null for none */
    default String getTooltip() {
        return null;
    }
}
