/*
 * Wraps an HACGCGTWidgetView in a grid-bag panel, with a vertical scrollbar to its right and a
 * horizontal one below, both registered as adjustables of the view. On each model update the
 * widget shows itself and forwards the update to the view only when its GUI element is visible;
 * otherwise it only hides itself.
 */
package ui.data.coregen.xpegua;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.JScrollBar;

import ui.customizerjni.HACGCGuiGTWidget;
import ui.customizerjni.HACGCJModel;
import ui.utils.HSystem;
import ui.utils.swing.panel.HPanel;

public class HACGCGTWidget
    extends HPanel
    implements HACGCControl {
    HACGCJModel _model;
    private HACGCGTWidgetView view = null;
    private HACGCGuiGTWidget _gtguiwidget = null;
    
    public HACGCGTWidget(HACGCJModel model, HACGCGuiGTWidget gtWidget) {
        super();
        
        _model = model;
        _gtguiwidget = gtWidget;
        _model.addListener(this);

        GridBagLayout gb = new GridBagLayout();
        GridBagConstraints c = new GridBagConstraints();

        setLayout(gb);
        
       view = new HACGCGTWidgetView(_model, gtWidget);
        addWithConstraints(view, gb, c, GridBagConstraints.BOTH, 1.0, 1.0, 0,
                           0);
        
        // Both scrollbars start at value 128 with extent 10 over the range 0 to 255, and each
        // reports a fixed name from getName.
        JScrollBar vsb = new JScrollBar(JScrollBar.VERTICAL, 128, 10, 0, 255){public String getName(){ return "A_vscrollBar";}};
        JScrollBar hsb = new JScrollBar(JScrollBar.HORIZONTAL, 128, 10, 0, 255){public String getName(){ return "A_hscrollBar";}};

        addWithConstraints(vsb, gb, c, GridBagConstraints.VERTICAL, 0.0, 1.0, 1, 0);
        view.addAdjustable(vsb);
        
        addWithConstraints(hsb, gb, c, GridBagConstraints.HORIZONTAL, 1.0, 0.0, 0, 1);
        view.addAdjustable(hsb);
        
        // update control
        update(_model);
        if(HSystem.upgradeLookAndFeel()) {
        	setOpaque(false);
        }
    }
    
    /**
     * One GridBagConstraints object is reused for every child. GridBagLayout.setConstraints stores
     * a copy, so later changes don't affect components already added.
     */
    private void addWithConstraints(Component comp, GridBagLayout gb,
            GridBagConstraints c, int fill, double wx, double wy, int x, int y) {
			c.fill = fill;
			c.weightx = wx;
			c.weighty = wy;
			c.gridx = x;
			c.gridy = y;
			gb.setConstraints(comp, c);
			add(comp);
	}
    
    @Override public void addControl(HACGCGuiParamComponents vInnerComps,
            boolean vertical, boolean row, boolean indent, 
            String constraints, String szVerticalConstraints, String szIndentConstraints){
        // The whole panel is a single cell, indented when requested and given row || vertical as
        // its flag.
        boolean z = row || vertical;
        vInnerComps.add(new HACGCGuiComponent(this, z, false, indent ? 1 : 0, 1));
    }
    
    @Override public void updateToolTip(HACGCJModel model) {
    }

    @Override public void update(HACGCJModel model){
        if (_gtguiwidget.getVisible()){
            this.setVisible(true);
            view.update(_model);
        }
        else {
           this.setVisible(false);
        }
    }

    @Override public String getUUID() {
        return _gtguiwidget != null ? _gtguiwidget.getName() : null;
    }
}
