package ui.dlg.common;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.util.HashMap;
import java.util.Map;

import javax.swing.DefaultListModel;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;

import com.jidesoft.combobox.ColorComboBox;
import com.jidesoft.editor.SyntaxStyle;
import com.jidesoft.editor.SyntaxStyleSchema;

import ui.dlg.common.gridpanel.GridPanel;

/**
 * Edits the text styles of a style schema: a list of the style names and, for the selected one,
 * its foreground, background, bold, italic, effect and effect colour. The edits go into the
 * schema when the selection moves or saveStyle is called.
 */
public class HStyleListPanel extends JPanel {
    private static final String[] EFFECTS = { "None", "Underline", "Wave", "Strike Through" };

    private final DefaultListModel<String> m_listModel = new DefaultListModel<String>();
    private final JList<String> m_styleList = new JList<String>(m_listModel);
    private final ColorComboBox m_foreground = new ColorComboBox();
    private final ColorComboBox m_background = new ColorComboBox();
    private final JCheckBox m_bold = new JCheckBox("Bold");
    private final JCheckBox m_italic = new JCheckBox("Italic");
    private final JComboBox<String> m_effect = new JComboBox<String>(EFFECTS);
    private final ColorComboBox m_effectColor = new ColorComboBox();

    private HashMap<Integer, String> m_idNameMap = new HashMap<Integer, String>();
    private String[] m_names = new String[0];
    private String[] m_syntaxStyleNames = new String[0];
    private SyntaxStyleSchema m_styles = new SyntaxStyleSchema();
    /** The id of the style the controls show, or -1. */
    private int m_selectedId = -1;
    /** Set while the controls are loaded from a style, so that saveStyle leaves it alone. */
    private boolean m_loading;

    public HStyleListPanel() {
        super(new BorderLayout(10, 0));
        m_styleList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        m_styleList.addListSelectionListener(e -> {
            if (!e.getValueIsAdjusting())
                loadStyle(m_styleList.getSelectedValue());
        });
        m_background.setInvalidValueAllowed(true);
        m_effectColor.setInvalidValueAllowed(true);
        GridPanel gp = new GridPanel(false);
        int gridy = 0;
        gp.createLabel(0, gridy, "Foreground:", m_foreground, null);
        gp.addComponent(1, gridy++, m_foreground, true);
        gp.createLabel(0, gridy, "Background:", m_background, null);
        gp.addComponent(1, gridy++, m_background, true);
        gp.addComponent(1, gridy++, m_bold, true);
        gp.addComponent(1, gridy++, m_italic, true);
        gp.createLabel(0, gridy, "Effect:", m_effect, null);
        gp.addComponent(1, gridy++, m_effect, true);
        gp.createLabel(0, gridy, "Effect color:", m_effectColor, null);
        gp.addComponent(1, gridy++, m_effectColor, true);
        JScrollPane scroll = new JScrollPane(m_styleList);
        scroll.setPreferredSize(new java.awt.Dimension(180, 120));
        add(scroll, BorderLayout.WEST);
        add(gp, BorderLayout.CENTER);
    }

    public JList<String> getStyleList() {
        return m_styleList;
    }

    /** @param idNameMap the ids of the styles to edit, with the names the list shows */
    public void setIDNameMap(HashMap<Integer, String> idNameMap) {
        m_idNameMap = idNameMap;
    }

    public HashMap<Integer, String> getIDNameMap() {
        return m_idNameMap;
    }

    /** @param names the names the list shows, in order */
    public void setNames(String[] names) {
        m_names = names;
    }

    /** @param names the names of all styles, indexed by style id */
    public void setSyntaxStyleNames(String[] names) {
        m_syntaxStyleNames = names;
    }

    public void setStyles(SyntaxStyleSchema styles) {
        m_styles = styles;
        m_selectedId = -1;
        loadStyle(m_styleList.getSelectedValue());
    }

    /** @return the schema the panel edits, with the edits in the controls */
    public SyntaxStyleSchema getStyles() {
        saveStyle();
        return m_styles;
    }

    /** Fills the list with the names and selects the first. */
    public void loadStyleNameList() {
        m_listModel.clear();
        for (String name : m_names)
            m_listModel.addElement(name);
        if (!m_listModel.isEmpty())
            m_styleList.setSelectedIndex(0);
    }

    private int idOf(String name) {
        for (Map.Entry<Integer, String> e : m_idNameMap.entrySet())
            if (e.getValue().equals(name))
                return e.getKey();
        for (int i = 0; i < m_syntaxStyleNames.length; i++)
            if (m_syntaxStyleNames[i].equals(name))
                return i;
        return -1;
    }

    private void loadStyle(String name) {
        saveStyle();
        m_selectedId = name != null ? idOf(name) : -1;
        SyntaxStyle style = m_selectedId >= 0 ? m_styles.getStyle(m_selectedId) : null;
        if (style == null)
            return;
        m_loading = true;
        try {
            m_foreground.setSelectedItem(style.getForeground());
            m_background.setSelectedItem(style.getBackground());
            m_bold.setSelected(style.isBold());
            m_italic.setSelected(style.isItalic());
            m_effect.setSelectedIndex(Math.max(0, Math.min(EFFECTS.length - 1, style.getEffect())));
            m_effectColor.setSelectedItem(style.getEffectColor());
        } finally {
            m_loading = false;
        }
    }

    /** Writes the controls into the selected style. */
    public void saveStyle() {
        SyntaxStyle style = m_selectedId >= 0 ? m_styles.getStyle(m_selectedId) : null;
        if (m_loading || style == null)
            return;
        style.setForeground((Color) m_foreground.getSelectedItem());
        style.setBackground((Color) m_background.getSelectedItem());
        style.setFontStyle((m_bold.isSelected() ? Font.BOLD : 0) | (m_italic.isSelected() ? Font.ITALIC : 0));
        style.setEffect(m_effect.getSelectedIndex());
        style.setEffectColor((Color) m_effectColor.getSelectedItem());
    }
}
