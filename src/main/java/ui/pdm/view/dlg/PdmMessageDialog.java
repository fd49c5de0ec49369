/*
 * Turns a PDM message-dialog record into a Swing option pane. Severity and option type are mapped
 * to JOptionPane constants. Question messages then open a confirm dialog whose answer is returned.
 * Every other severity is queued on the event thread, and the method returns OK_OPTION at once.
 */
package ui.pdm.view.dlg;

import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import ui.pdm.protobuf.PDM;
import ui.utils.swing.HOptionPane;
import ui.views.BaseTab;

public class PdmMessageDialog {

	private BaseTab m_baseTab;
	private PDM.PdmMessageDialogData m_dialogData;
	
	public PdmMessageDialog(BaseTab baseTab,
			PDM.PdmMessageDialogData dialogData) {
		super();
		m_baseTab = baseTab;
		m_dialogData = dialogData;
	}
	
	public int showDialog() {
		// Stays OK_OPTION for every non-question severity, since those dialogs are shown later and
		// give no answer here.
		int retVal = JOptionPane.OK_OPTION;
		
		PDM.PdmSeverity severity = m_dialogData.getSeverity();
		PDM.PdmMessageDialogData.OptionType optionType = m_dialogData.getOptionType();
		String title = m_dialogData.getTitle();
		String description = m_dialogData.getDescription();
		m_dialogData.getId();
		
		// A severity not matched below keeps ERROR_MESSAGE.
		int hSeverity = JOptionPane.ERROR_MESSAGE;
		switch (severity) {
		case NONE:
			hSeverity = JOptionPane.PLAIN_MESSAGE;
			break;
		case INFO:
			hSeverity = JOptionPane.INFORMATION_MESSAGE;
			break;
		case WARNING:
			hSeverity = JOptionPane.WARNING_MESSAGE;
			break;
		case ERROR:
			hSeverity = JOptionPane.ERROR_MESSAGE;
			break;
		case QUESTION:
			hSeverity = JOptionPane.QUESTION_MESSAGE;
			break;
		default:
			break;
		}
		
		// Any option type other than the two below falls back to DEFAULT_OPTION.
		int hOptionType = JOptionPane.DEFAULT_OPTION;
		switch (optionType) {
		case DEFAULT_OPTION:
			hOptionType = JOptionPane.DEFAULT_OPTION;
			break;
		case YES_NO_OPTION:
			hOptionType = JOptionPane.YES_NO_OPTION;
			break;
		default:
			break;
		}
		
		if (hSeverity == JOptionPane.QUESTION_MESSAGE) {
			int _hSeverity = hSeverity;
			retVal = HOptionPane.showConfirmDialog(m_baseTab.getTopLevelFrame(),
					description, title, hOptionType, _hSeverity);
		}
		else {
			// hSeverity is reassigned in the switch, so the lambda needs this effectively final
			// copy.
			int _hSeverity = hSeverity;
			
			SwingUtilities.invokeLater(
					()->{
						HOptionPane.showMessageDialog(m_baseTab.getTopLevelFrame(),
								description, title, _hSeverity);
					});
			
		}
		
		
		return retVal;
	}

}
