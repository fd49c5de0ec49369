package ui.data.coregen.xpegua.ipwidgets.buttonWidgetTclProcedure;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import net.miginfocom.swing.MigLayout;

import ui.customizerjni.HACGCGuiCustomWidget;
import ui.customizerjni.HACGCJModel;
import ui.data.coregen.xpegua.ipwidgets.CustomWidget;
import ui.resource.PAResourceAtoD;
import ui.utils.swing.button.HButton;
import ui.utils.swing.color.HColorUtils;

/**
* This class Customized "Common Widget" class to fit additional features of individual IP
* 
*/
public class ButtonWidgetTclProcedure extends CustomWidget implements ActionListener {

    private String _tclProcName;
    protected HButton _button;
    private java.awt.Color _defaultForeground;

    /**
     * Constructor
     * 
     * @param model IPModel
     * @param custwid reference of customwidget
     */
    public ButtonWidgetTclProcedure(HACGCJModel model, HACGCGuiCustomWidget custwid) {
        super(model, custwid);
        // The Tcl procedure name is the widget name trimmed, with each space turned into an
        // underscore, so " Run Check " becomes "Run_Check". The button label below keeps the name
        // as given, untrimmed.
        _tclProcName = custwid.getCustomWidgetName().trim();
        _tclProcName = _tclProcName.replaceAll(" ", "_");
        setLayout(new MigLayout("", "", ""));
        _button = new HButton(custwid.getCustomWidgetName(), PAResourceAtoD.ButtonWidgetTclProcedure_CUSTOM_WIDGET_NAME);
        _defaultForeground = _button.getForeground();
        _button.addActionListener(this);
        add(_button);
    }

    /**
     * Runs the Tcl procedure and marks the button when validation fails.
     */
    protected void applyConfiguration() {
        String reason = getCustomizerIPModel().setAndValidateButtonWidgetParamValue(_tclProcName);
        // A non-empty reason means validation failed. The button then takes the table error color,
        // and the reason becomes its tooltip.
        if(!reason.isEmpty()) {
            _button.setForeground(HColorUtils.getTableErrorTextColor());
            _button.setToolTipText(reason);
        } else {
            _button.setForeground(_defaultForeground);
            // the resource gives the button its first tooltip again
            _button.setResource(_button.getResource());
        }
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        applyConfiguration();   
    }
}
