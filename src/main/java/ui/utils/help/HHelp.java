package ui.utils.help;

import javax.help.HelpHistoryModel;
import javax.help.HelpSet;
import javax.help.TextHelpModel;

/**
 * The Quick Help component: the help set's navigators, toolbar and content viewer, shown by
 * {@link HWindowPresentation} in an {@link HHelpPopup}. Its look comes from HHelpUI, which the look
 * and feel registers under "HelpUI".
 */
public class HHelp extends javax.help.JHelp {

    public HHelp(TextHelpModel model, HelpHistoryModel history, HelpSet.Presentation hsPres) {
        super(model, history, hsPres);
    }
}
