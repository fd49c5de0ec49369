package ui.dlg.option;

import java.util.ArrayList;
import java.util.List;

import ui.dlg.settings.page.color.SettingsColorsGeneralTableModel.ColorItem;

/**
 * A row of a ColorTreePanel: a folder of rows, or a leaf holding one colour of the preferences.
 */
public class ColorTreeRow {
    private final String m_name;
    private final ColorItem m_colorItem;
    private final List<ColorTreeRow> m_children = new ArrayList<ColorTreeRow>();

    /** @param colorItem the colour of a leaf, null for a folder */
    public ColorTreeRow(String name, ColorItem colorItem) {
        m_name = name;
        m_colorItem = colorItem;
    }

    public String getName() {
        return m_name;
    }

    /** @return the colour a leaf edits, null for a folder */
    public ColorItem getColorItem() {
        return m_colorItem;
    }

    public boolean isFolder() {
        return m_colorItem == null;
    }

    public List<ColorTreeRow> getChildren() {
        return m_children;
    }

    @Override
    public String toString() {
        return m_name;
    }
}
