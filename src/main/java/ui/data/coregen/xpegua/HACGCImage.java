/*
 * Draws an image file named by a GUI image element at that element's width and height. update pins
 * the panel to those dimensions while visible and sets a zero maximum while hidden. SVG files go
 * through an SVG loader and other formats through ImageIcon. Under the dark theme a "_dark"
 * sibling file is preferred, and without one the image is inverted. Raster images are drawn at 0,0
 * unless the element's parent is a table, in which case the coordinates from setCoordinates are
 * used.
 */
package ui.data.coregen.xpegua;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.io.File;
import java.net.URL;

import javax.swing.ImageIcon;
import javax.swing.JTextArea;

import ui.customizerjni.HACGCGuiImage;
import ui.customizerjni.HACGCJModel;
import ui.customizerjni.HACGC_GuiElemType;
import ui.frmwork.UserPreferences;
import ui.icon.HIcon;
import ui.icon.HSVGImageLoader;
import ui.resource.PAResourceEtoH;
import ui.utils.HSystem;
import ui.utils.swing.panel.HPanel;
import ui.utils.swing.text.HTextArea;

public class HACGCImage
    extends HPanel
    implements HACGCControl {
    HACGCJModel _model;

    HACGCGuiImage _comp;

    JTextArea _textarea;
    
    /**
     * Draw origin for SVG images and for raster images inside a table, set through setCoordinates.
     */
    int _xPos = 0;
    int _yPos = 0;

    public HACGCImage(HACGCJModel model, HACGCGuiImage comp) {
        super();
        _model = model;
        _comp = comp;

        _textarea = new HTextArea(PAResourceEtoH.HACGCImage_TEXTAREA);

        _textarea.setOpaque(false);
        _textarea.setEditable(false);

        update(model);
        _model.addListener(this);
        
        repaint();
        if(HSystem.upgradeLookAndFeel()) {
        	setOpaque(false);
        }
    }

    protected HACGCGuiImage getGuiComponent() {
        return _comp;
    }
    
    public void setCoordinates(int x, int y) {
        _xPos = x;
        _yPos = y;
    }

    public void paintComponent(Graphics g) {
        
        // A hidden element skips even super.paintComponent, so no background is painted.
        if (!_comp.getVisible())
            return;
        
        super.paintComponent(g);
        
        String filepath = _comp.getImage();
        boolean darkModeFileAvailable = false;
        if(UserPreferences.isVivadoDarkTheme()){
            // In the dark theme a sibling "_dark" file is preferred, e.g. "img/logo.svg" becomes
            // "img/logo_dark.svg" ("img/logo" becomes "img/logo_dark"). Without one, the normal
            // image is inverted.
            int dot = filepath.lastIndexOf(".");
            String darkFilePath = dot < 0 ? filepath + "_dark" : filepath.substring(0, dot) + "_dark" + filepath.substring(dot);
            if((new File(darkFilePath)).exists()){
                filepath = darkFilePath;
                darkModeFileAvailable = true;
            }
        }
        // The suffix check is case-sensitive, so a name ending in "SVG" takes the ImageIcon path.
        if (filepath.endsWith("svg")) {
            try {
                URL url = (new File(filepath)).toURI().toURL();
                if (url != null) {
                    // The SVG is rasterised at the element's width and height and drawn at that
                    // size from the stored origin.
                    Image image = HSVGImageLoader.loadSVG(url, _comp.getWidth(),
                                                          _comp.getHeight());
                    if(UserPreferences.isVivadoDarkTheme() && !darkModeFileAvailable){
                        image = HIcon.getNegativeBufferedImage(image);
                    }
                    if (image != null)
                        g.drawImage(image, _xPos, _yPos, null);
                }
            } catch (Exception e) {
                // Any load or conversion failure is printed, and painting ends with nothing drawn.
                e.printStackTrace();
            }
        } else {
        // Raster images are scaled to the element's width and height when drawn.
        ImageIcon icon = new ImageIcon(filepath);
            Image image = icon.getImage();
            if(UserPreferences.isVivadoDarkTheme() && !darkModeFileAvailable){
                image = HIcon.getNegativeBufferedImage(icon.getImage());
            }
            if (getGuiComponent().getParent().getType() != HACGC_GuiElemType.HACGC_GUI_TABLE)
         g.drawImage(image, 0, 0,
                     _comp.getWidth(),
                     _comp.getHeight(), null);
            else
                g.drawImage(image, _xPos, _yPos, _comp.getWidth(),_comp.getHeight(), null);
        }
    }

    public void updateToolTip(HACGCJModel model) {
        // Rebuilds the HTML tooltip only when the element marks it as changed, then clears the
        // mark.
        if (getGuiComponent().isTooltipUpdated()) {
            setToolTipText("<html> "
                    + HACGCJUtils.formatedStr(this, _comp.getTooltip()) + " </html>");
            getGuiComponent().setTooltipUpdated(false);
        }
    }

    public void update(HACGCJModel model) {
        if (_comp.getVisible()){
       // Minimum and maximum both equal the element's size, so layouts that respect them keep the
       // panel exactly that size.
       setMinimumSize(new Dimension(_comp.getWidth(), _comp.getHeight()));
       setMaximumSize(new Dimension(_comp.getWidth(), _comp.getHeight()));
        }else{
            setMaximumSize(new Dimension(0, 0));
        }

        _textarea.setEnabled(_comp.getEnabled() && !_comp.getLocked());
        _textarea.setVisible(_comp.getVisible());
    }

    public void addControl(HACGCGuiParamComponents vInnerComps,
            boolean vertical, boolean row, boolean indent, 
            String constraints, String szVerticalConstraints, String szIndentConstraints){
        boolean ownRow = row || vertical;
        vInnerComps.add(new HACGCGuiComponent(this, ownRow, false, indent ? 1 : 0, 1));
    }

    @Override public String getUUID() {
        return getGuiComponent() != null ? getGuiComponent().getName() : null;
    }    
}
