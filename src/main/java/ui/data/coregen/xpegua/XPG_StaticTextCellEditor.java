package ui.data.coregen.xpegua;

import java.awt.Color;
import java.awt.Component;
import java.awt.Insets;

import javax.swing.AbstractCellEditor;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.border.CompoundBorder;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;

import ui.frmwork.UserPreferences;
import ui.utils.swing.border.HEmptyBorder;
import ui.utils.swing.color.HColorUtils;
import ui.xpeguajni.XPG_GuiRGB;
import ui.xpeguajni.XPG_GuiText;
import ui.xpeguajni.XPG_JModel;

/**
 * The Class XPG_StaticTextCellEditor is used to show Static text in Tables
 * 
 */
public class XPG_StaticTextCellEditor extends AbstractCellEditor implements TableCellRenderer, TableCellEditor,
        SwingConstants {

    /** The xpg component. */
    XPG_StaticText _text;

    /** The model. */
    private XPG_JModel _model;

    /**
     * Instantiates a new xPG static text cell editor.
     * 
     * @param model
     *            the xpg model
     * @param guiComponent
     *            the gui text component
     */
    public XPG_StaticTextCellEditor(XPG_JModel model, XPG_GuiText guiComponent) {
        // One label serves every cell this renderer paints, so state from one cell carries into
        // the next.
        _text = new XPG_StaticText(model, guiComponent);
        _model = model;

        // Pads the text by 1 pixel top and bottom and 4 pixels left and right.
        _text.setBorder(new CompoundBorder(new HEmptyBorder(new Insets(1, 4, 1, 4)), null));
        if (_text.getGuiComponent().isCenterAligned())
            _text.setHorizontalAlignment(SwingConstants.CENTER);

    }

    /** {@inheritDoc} */
    @Override
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus,
            int row, int column) {
        XPG_GuiRGB color = new XPG_GuiRGB();
        // The view fills color and returns true only when the object has its own colour. Opaque
        // must be on, or the background is not painted.
        if (_model.getXPG_Top().getIpView().getObjectColor(_text.getGuiComponent(), color)) {
            Color c = new Color(color.getRed(), color.getGreen(), color.getBlue());
            if (UserPreferences.isVivadoDarkTheme())
                c = HColorUtils.darkenTwice(c);

            _text.setBackground(c);
            _text.setOpaque(true);
        } else {
            // Resets the background so the shared label does not keep the colour of a previously
            // painted cell.
            _text.setBackground(null);
            _text.setOpaque(false);
        }
        // Reapplied on every paint because XPG_StaticText.update() may replace the border when the
        // model changes.
        _text.setBorder(new CompoundBorder(new HEmptyBorder(new Insets(1, 4, 1, 4)), null));
        return _text;
    }

    /**
     * Returns the minimum acceptable width for this widget
     * 
     * @return int the minimum width for this widget
     */
    public int getMinWidth() {
        // The preferred size serves as the minimum.
        return _text.getPreferredSize().width;
    }

    /**
     * Returns the minimum acceptable height for this widget
     * 
     * @return int the minimum height for this widget
     */
    public int getMinHeight() {
        return _text.getPreferredSize().height;
    }

    /** {@inheritDoc} */
    @Override
    public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column) {
        return null;
    }

    /** {@inheritDoc} */
    @Override
    public Object getCellEditorValue() {
        // The reported value is the model's text, not anything edited in the table.
        return _text.getGuiComponent().getText();
    }

}
