package ui.frmwork;

import java.util.List;

/**
 * A component that shows text, exposing its text line by line (used by search and the recorder).
 */
public interface TextObject {

    List<String> getTextAsList();

    /** @return the whole text shown */
    String getText();
}
