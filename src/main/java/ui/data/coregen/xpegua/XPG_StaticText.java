package ui.data.coregen.xpegua;

import java.awt.Color;
import java.awt.Font;

import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;

import ui.data.PAEnvUtils;
import ui.utils.lnf.HLookAndFeelUtils;
import ui.utils.swing.SwingUtils;
import ui.utils.swing.color.HColorUtils;
import ui.utils.swing.label.HStyledLabel;
import ui.xpeguajni.XPG_GuiText;
import ui.xpeguajni.XPG_JModel;

/**
 * The Class XPG_StaticText implements a static piece of text
 * 
 */
public class XPG_StaticText extends HStyledLabel implements XPG_Control, HyperlinkListener {

    /** The model. */
    XPG_JModel _model;

    /** The gui component. */
    XPG_GuiText _guiComponent;

    /**
     * Instantiates a new xPG static text.
     * 
     * @param model
     *            the model
     * @param guiComponent
     *            the gui component
     */
    public XPG_StaticText(XPG_JModel model, XPG_GuiText guiComponent) {
        // update() runs here so the label shows the current model state right away, before any
        // change notification arrives.
        this._model = model;
        this._guiComponent = guiComponent;
        setLineWrap(true);

        initialize();
        update(_model);
        _model.addListener(this);

    }

    /**
     * Gets the gui component.
     *
     * @return the _guiComponent
     */
    protected XPG_GuiText getGuiComponent() {
        return _guiComponent;
    }

    /** {@inheritDoc} */
    protected void initialize() {
        setOpaque(false);

    }

    /** {@inheritDoc} */
    @Override
    public void updateToolTip(XPG_JModel model) {
        // The tooltip is rebuilt only when the model flags it as changed. Clearing the flag
        // afterwards stops later notifications from formatting it again.
        if (getGuiComponent().isTooltipUpdated()) {
            setToolTipText("<html> " + XPG_JUtils.formatedStr(this, getGuiComponent().getTooltip()) + " </html>");
            getGuiComponent().setTooltipUpdated(false);
        }
    }

    /** {@inheritDoc} */
    @Override
    public void update(XPG_JModel model) {
        boolean visible = getGuiComponent().getVisible();
        setVisible(visible);
        // A hidden label skips the text, colour and border refresh. They are recomputed on the
        // next update that finds it visible.
        if (!visible)
            return;
        // Support html tag
        setFormattedText();
        // Normal foreground only when enabled and not locked. Disabled or locked both fall back to
        // light gray.
        if (getGuiComponent().getEnabled() && !getGuiComponent().getLocked()) {
            setForeground(HColorUtils.getLabelForegroundColor(Color.BLACK));
        } else {
            setForeground(HColorUtils.getDisabledForeground(Color.LIGHT_GRAY));
        }
        if (getGuiComponent().isBorderDisplayed()) {
            if (getGuiComponent().getEnabled() && !getGuiComponent().getLocked())
                setBorder(SwingUtils.createLineBorder(HColorUtils.getLabelForegroundColor(Color.BLACK)));
            else
                setBorder(SwingUtils.createLineBorder(Color.LIGHT_GRAY));
        } else
            setBorder(null);
    }

    /**
     * <p>
     * Set formatted displayed text with Html tag. Uses the font from this.getFont(), or the default font if none is
     * set.
     * </p>
     * 
     */
    public void setFormattedText() {
        Font fontUsed = this.getFont();
        if (fontUsed == null) {
            fontUsed = HLookAndFeelUtils.createDefaultFont();
        }
        String text = this.getGuiComponent().getText();
        // Null text is shown as an empty label.
        if (text == null)
            text = "";
        // The text is rendered as HTML, where a raw newline collapses to a space. For example,
        // "a\nb" becomes "a <br> b".
        text = text.replaceAll("(\n)", " <br> ");
        text = SwingUtils.updateFontColorAsPerTheme(text);
        // The component font's size and family are inlined so the HTML text uses the same font as
        // the label.
        this.setText("<html> <span style =\"font-size:" + fontUsed.getSize() + " ; font-family:"
                + fontUsed.getFamily() + "\">" + text + "</span>");
    }

    /**
     * <p>
     * This method is necessary to add a widget to an XPG_GuiTable_Panel
     * </p>
     * 
     * @param vInnerComps
     *            list of its inner component
     * @param vertical
     *            true if laid out vertically
     * @param row
     *            true if laid out as a row
     * @param indent
     *            true if the widget is indented
     * @param constraints
     *            the layout constraints
     * @param szVerticalConstraints
     *            the vertical constraints
     * @param szIndentConstraints
     *            the indent constraints
     */
    @Override
    public void addControl(XPG_GuiParamComponents vInnerComps, boolean vertical, boolean row, boolean indent,
            String constraints, String szVerticalConstraints, String szIndentConstraints) {
        // Static text is not constrained by the layout
        String szText = getGuiComponent().getText();
        if (szText == null)
            szText = "";
        boolean rowOrVertical = row || vertical; // row equivalent to vertical for static text
        // Indent is 1 or 0. The last value is 0 only for text of at most 35 characters with no
        // border. A 40-character text, or any bordered one, gives 1.
        vInnerComps.add(new XPG_GuiComponent(this, rowOrVertical, false,
                indent ? 1 : 0, szText.length() <= 35 && !getGuiComponent().isBorderDisplayed() ? 0 : 1));

    }

    /** {@inheritDoc} */
    @Override
    public void hyperlinkUpdate(HyperlinkEvent e) {
        // Only a click (ACTIVATED) opens the link. Hover enter and exit events are ignored.
        if (e.getEventType() == HyperlinkEvent.EventType.ACTIVATED) {
            PAEnvUtils.sharedInstance().openHTML(null, e.getURL().toString());
        }
    }

    /**
     * Gets the UUID.
     *
     * @return the UUID
     */
    @Override
    public String getUUID() {
        // Without a gui component there is no UUID and null is returned.
        return (this.getGuiComponent() != null) ? this.getGuiComponent().getName() : null;
    }

}
