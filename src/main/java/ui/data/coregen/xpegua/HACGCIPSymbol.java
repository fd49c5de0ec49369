/*
 * Shows the schematic symbol of the IP being customized in an nlview canvas with scrollbars, plus
 * a checkbox that controls whether disabled ports are shown. itemStateChanged keeps the checkbox,
 * the shared GUI data's hide flag and a stored user preference in step, and it reloads the symbol.
 * A model update reloads the symbol only when the customizer marks it as needing an update, and
 * each reload clears that mark. getSymbolSize and setSize query the canvas page size to size the
 * panel and refit the drawing.
 */
package ui.data.coregen.xpegua;

import de.concept.nlview.NlviewArgList;
import de.concept.nlview.NlviewArgListException;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.BorderFactory;
import javax.swing.JScrollBar;

import ui.customizerjni.HACGCGuiData;
import ui.customizerjni.HACGCJModel;
import ui.data.coregen.IPComponentInstance;
import ui.frmwork.UserPreferences;
import ui.icon.HIcon;
import ui.resource.PAResourceEtoH;
import ui.utils.HSystem;
import ui.utils.swing.border.HBorderUtils;
import ui.utils.swing.button.HToggleButton;
import ui.utils.swing.checkbox.HCheckBox;
import ui.utils.swing.panel.HPanel;
import ui.views.core.CoreSymbolView;

public class HACGCIPSymbol
    extends HPanel
    implements HACGCJModel.HACGCJCustomizerListener,
        ActionListener,
        ItemListener {

    /**
     * Customizer GUI data that holds the disabled-pins-hidden flag this panel mirrors.
     */
    private HACGCGuiData _ipview = null;
    private HCheckBox _disabledPinsControl = null;
    private HACGCJModel _model;
    private CoreSymbolView m_symbolView;

    public HACGCJModel getModel() {
        return _model;
    }

    /**
     * Changes the flag only indirectly. When the value differs, the checkbox is set to the
     * opposite of newValue, and the resulting item event runs itemStateChanged, which stores the
     * flag. For example, newValue true unchecks the box, the event is DESELECTED, and true is
     * stored. An equal value or a null checkbox does nothing.
     */
    public void setHidingDisabledPins(boolean newValue)
    {
        if(_ipview != null) {
            boolean oldVal =_ipview.isDisabledPinsHidden();
            if(oldVal == newValue) {
                return;
            } else {
                if(_disabledPinsControl != null) {
                    _disabledPinsControl.setSelected(!newValue);
                }
            }
        }
    }

    public HACGCIPSymbol(HACGCJModel model) {
        super();
        _ipview = model.getCustomizer().getGuiData();
        _model = model;
        // The symbol view is built from the customizer's XCI BOM instance and the value of the IP
        // component name parameter.
        IPComponentInstance inst = _model.getCustomizer().getXciBom();
        m_symbolView = new CoreSymbolView(inst,
                _model.getCustomizer().getParamValue(_model.getCustomizer().getIPComponentName()));
        // These commands bind click-1 to an empty action and turn off cell and instance name
        // display in the canvas.
        m_symbolView.getNLViewComponent().nlviewTraceCommandLine("bind click-1 -action \"\"");
        m_symbolView.getNLViewComponent().nlviewTraceCommandLine("property showcellname false");
        m_symbolView.getNLViewComponent().nlviewTraceCommandLine("property showinstname false");
        GridBagLayout gb = new GridBagLayout();
        GridBagConstraints c = new GridBagConstraints();

        setLayout(gb);

        // The checkbox label says "show", so its initial state is the inverse of the hidden flag.
        _disabledPinsControl = new HCheckBox("Show disabled ports", !_ipview.isDisabledPinsHidden(), PAResourceEtoH.HACGCIPSymbol_SHOW_DISABLED_PORTS);
        
        addWithConstraints(_disabledPinsControl, gb, c,
                           java.awt.GridBagConstraints.HORIZONTAL, 1,
                           1, 0.0, 0.0, 0, 0);

        _disabledPinsControl.addItemListener(this);
        // The option is hidden for one IP name (see showDisablePortsOption); the border below is
        // added only when the box is visible.
        _disabledPinsControl.setVisible(showDisablePortsOption());
        if(HSystem.upgradeLookAndFeel()) {
        	setOpaque(false);
        	if(_disabledPinsControl.isVisible()) {
        		_disabledPinsControl.setBorder(BorderFactory.createCompoundBorder( 
                        HBorderUtils.createLineBorder(), 
                        BorderFactory.createEmptyBorder(8, 13, 8, 0)));
        	}
        }
        // The canvas sits under the checkbox at row 1, five columns wide and two rows high, and
        // takes all spare space.
        addWithConstraints(m_symbolView.getNLViewComponent().getNLView(), gb, c, java.awt.GridBagConstraints.BOTH, 5, 2, 1.0, 1.0, 0, 1);
        HToggleButton _legend = new HToggleButton(
                                                            HIcon
                                                                    .INFORMATION
                                                                    .getIcon(),
                                                            null,
                                                            PAResourceEtoH.HACGCIPSymbol_INFORMATION_TOGGLE_BUTTON);
        _legend.setActionCommand("SHOWLEGEND");
        _legend.setMaximumSize(new Dimension(2, 2));

        JScrollBar vsb = new JScrollBar(JScrollBar.VERTICAL, 128, 10, 0, 255){public String getName(){ return "B_vscrollBar";}};
        JScrollBar hsb = new JScrollBar(JScrollBar.HORIZONTAL, 128, 10, 0, 255){public String getName(){ return "B_hscrollBar";}};

        // The vertical bar is at column 5 and spans rows 1 to 3; the horizontal bar is at row 3
        // and spans the canvas's five columns.
        addWithConstraints(vsb, gb, c, GridBagConstraints.VERTICAL, 1, 3, 0.0, 3.0, 5, 1);
        m_symbolView.getNLViewComponent().getNLView().addAdjustable(vsb);

        addWithConstraints(hsb, gb, c, GridBagConstraints.HORIZONTAL, 5, 1, 1.0, 0.0, 0, 3);
        m_symbolView.getNLViewComponent().getNLView().addAdjustable(hsb);
        
        // Scrollbar updates are registered with the canvas only when the upgraded look and feel is
        // off.
        if(!HSystem.upgradeLookAndFeel()) {
        	m_symbolView.getNLViewComponent().registerScrollbarUpdate(vsb,hsb,null);
        }
    }

    public void actionPerformed(ActionEvent e) {

    }

    public void itemStateChanged(ItemEvent e) {
        Object source = e.getItemSelectable();
        // Selected means "show", so the stored hide value is its negation.
        boolean newValue = (e.getStateChange() != ItemEvent.SELECTED);
        if (source == _disabledPinsControl) {
            _ipview.setHidingDisabledPins(newValue);
            UserPreferences prefs = UserPreferences.sharedInstance();
            prefs.setPreference("IPINST_HIDE_DISABLED_PINS", newValue); 
            // The symbol was just reloaded, so the update mark is cleared to stop update from
            // reloading it again.
            m_symbolView.loadIPSymbol();
            _model.getCustomizer().setipSymbolUpdate(false);
        }
    }

    private void addWithConstraints(Component comp, GridBagLayout gb,
                                    GridBagConstraints c, int fill, int gridwidth,
                                    int gridheight, double wx, double wy, int x,
                                    int y) {
        c.fill = fill;
        c.gridwidth = gridwidth;
        c.gridheight = gridheight;
        c.weightx = wx;
        c.weighty = wy;
        c.gridx = x;
        c.gridy = y;
        gb.setConstraints(comp, c);
        add(comp);
    }

    public void updateToolTip(HACGCJModel model) {
    }

    public void update(HACGCJModel model) {
        if(getModel().getCustomizer().ipSymbolNeedsUpdate()) {
            m_symbolView.loadIPSymbol();
            _model.getCustomizer().setipSymbolUpdate(false);
        }
    }

    /**
     * Parses the reply of "pagesize -db" as an argument list whose first two items are width and
     * height. Returns null when the reply cannot be parsed as an argument list.
     */
    Dimension getSymbolSize() {
        Dimension ret = null;
        try {
            NlviewArgList sizeret =
                new NlviewArgList(m_symbolView.getNLViewComponent().nlviewTraceCommandLine("pagesize -db"));

            ret =
                    new Dimension(Integer.parseInt(sizeret.item(0)),
                                  Integer.parseInt(sizeret.item(1)));
            return ret;
        } catch (NlviewArgListException liste) {

        }
        return null;
    }

    /**
     * The width follows the symbol's page width and the height is the given h; the symbol size is
     * queried once for the check and again for the value. The canvas is refit only once it has a
     * positive width.
     */
    void setSize(int h) {
        if (getSymbolSize() != null) {
            setPreferredSize(new Dimension(getSymbolSize().width, h));
        }
        if ( m_symbolView.getNLViewComponent().getNLView().getSize().width >0)
            m_symbolView.getNLViewComponent().nlviewTraceCommandLine("fullfit -lock");
    }
    
    /**
     * Shows the option by default. Hides it only when the model's IP instance and its versioned
     * identifier exist and the name matches one IP name, ignoring case.
     */
    private boolean showDisablePortsOption() {
        boolean show = true;
        if (_model.getIPInst() != null && _model.getIPInst().getVersionedIdentifier()!=null) {
            String ipName = _model.getIPInst().getVersionedIdentifier().getName();
            if (ipName.equalsIgnoreCase("axi_noc")) {
                show = false;
            }
        }
        return show;
    }
}
