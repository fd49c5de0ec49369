/*
 * Synth editor pane UI that paints with text antialiasing turned on. It keeps an HTML document's
 * "body" style in step with the component's foreground, background and opacity. installUI and
 * propertyChange both call the two update methods, and each method changes nothing unless the
 * document is an HTMLDocument.
 */
package ui.utils.lnf;

import java.awt.Color;
import java.awt.Graphics;
import java.beans.PropertyChangeEvent;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.synth.SynthContext;
import javax.swing.plaf.synth.SynthEditorPaneUI;
import javax.swing.text.Style;
import javax.swing.text.StyleConstants;
import javax.swing.text.html.HTMLDocument;
import javax.swing.text.html.StyleSheet;

import sun.swing.SwingUtilities2;

import ui.utils.swing.text.HEditorPane;

public class HSyntheticaUpgradedEditorPaneUI extends SynthEditorPaneUI{

	public static ComponentUI createUI(JComponent ta) {
		return new HSyntheticaUpgradedEditorPaneUI();
	}

	@Override
	protected void paint(SynthContext context, Graphics g) {
		HLookAndFeelUtils.setTextAntiAliasing(g, true);
		super.paint(context, g);
	}
	
	@Override
	public void installUI(JComponent c) {
		if ((c instanceof HEditorPane)){
			((HEditorPane)c).setHonorDisplayProperties(true);
		}
		super.installUI(c);
		// The colors are applied after super.installUI, so they reach the document the component
		// holds once installation is done.
		updateForeground(c.getForeground());
		updateBackground(c.getBackground(), c.isOpaque());
	}
	
    @Override
    protected void propertyChange(PropertyChangeEvent evt) {
        super.propertyChange(evt);

        String name = evt.getPropertyName();
        if (name.equals("foreground")) {
            updateForeground((Color)evt.getNewValue());
        }
        if (name.equals("background")) {
            // A null new background clears the body background in updateBackground.
            updateBackground((Color)evt.getNewValue(), getComponent().isOpaque());
        }
        if (name.equals("opaque")) {
            updateBackground(getComponent().getBackground(), (Boolean)evt.getNewValue());
        } else if (name.equals("document") || name.equals("editorKit")) {
            // A replaced document or editor kit brings a different stylesheet, so both colors are
            // applied again from the component's current values.
            JComponent comp = getComponent();
            updateForeground(comp.getForeground());
            updateBackground(comp.getBackground(), comp.isOpaque());
        }
    }

    /**
     * Returns early unless the stylesheet has both a "default" and a "body" style. A null color or
     * a non-opaque component removes both background attributes from body. Otherwise it sets the
     * color only when needed.
     */
    private void updateBackground(Color color, boolean opaque) {
        if (getComponent().getDocument() instanceof HTMLDocument) {
            StyleSheet css = ((HTMLDocument)getComponent().getDocument()).getStyleSheet();
            if (css == null) {
                return;
            }
            Style style = css.getStyle("default");
            if (style == null) {
                return;
            }
            Style bodyStyle = css.getStyle("body");
            if (bodyStyle == null) {
                return;
            }
            if (color == null || !opaque) {
            	bodyStyle.removeAttribute(StyleConstants.Background);
            	bodyStyle.removeAttribute("background-color"); 
            }
            else{
            	 Object bg = bodyStyle.getAttribute(StyleConstants.Background);
            	 // A missing value, or a different Color, is replaced. An equal Color is left
            	 // alone, and so is a value that is not a Color.
            	 if ((bg == null) || ((bg instanceof Color) && (!bg.equals(color)))){
            		 bodyStyle.removeAttribute(StyleConstants.Background);
            		 bodyStyle.addAttribute(StyleConstants.Background, color);
            	 }
            }
        }
    }
    /**
     * Uses the same "default" guard as updateBackground. With no "body" style, it adds a rule
     * built by SwingUtilities2.displayPropertiesToCSS from the component's font and color.
     * Otherwise a null color removes the body foreground, and a missing or different Color is
     * replaced.
     */
    private void updateForeground(Color color) {
        if (getComponent().getDocument() instanceof HTMLDocument) {
            StyleSheet css = ((HTMLDocument)getComponent().getDocument()).getStyleSheet();
            if (css == null) {
                return;
            }
            Style style = css.getStyle("default");
            if (style == null) {
                return;
            }
            Style bodyStyle = css.getStyle("body");
            if (bodyStyle == null) {
                String s = SwingUtilities2.displayPropertiesToCSS(getComponent().getFont(), color);
                css.addRule(s);
            }
            else{
            	if (color == null){
            		bodyStyle.removeAttribute(StyleConstants.Foreground);
            	}
            	else{
            		Object fg = bodyStyle.getAttribute(StyleConstants.Foreground);
            		if ((fg == null) || ((fg instanceof Color) && (color != null) && (!fg.equals(color)))){
            			bodyStyle.removeAttribute(StyleConstants.Foreground);
            			bodyStyle.addAttribute(StyleConstants.Foreground, color);
            		}
            	}
            }
        }
    }

}
