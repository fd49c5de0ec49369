/*
 * Static helpers that forward GT settings queries to native gtsettingsi calls. Each call passes
 * the IP manager's native pointer and a fresh error vector, and wraps any returned native pointer
 * as a StdStringVector. List results fall back to an empty vector when that pointer is zero, so
 * callers never get null. Only getGTSourceSettingsFromFile reports the collected errors, in a
 * modal dialog; the other helpers drop them.
 */
package ui.data.coregen.xpegua.ipwidgets.gt_settings;

import java.awt.Component;

import ui.data.common.ThinWrapper;
import ui.data.common.collection.StdStringVector;
import ui.data.coregen.IPMgr;
import ui.data.coregen.gtsettingsi;
import ui.dlg.HErrorMsgDialog;
import ui.views.message.cmd.CmdMsgListener;
import ui.views.message.msg.MsgType;

public class GTSettingsUtils extends ThinWrapper {
	public static StdStringVector getGTSourceIps(IPMgr ipMgr) {
		StdStringVector errors = new StdStringVector();
		long cPtr = gtsettingsi.HACGGTSettingsService_getGTSourceIps(ipMgr.getCPtr(), errors.getCPtr());
		// A zero pointer means the native call produced no list.
		if (cPtr != 0L) {
			return new StdStringVector(cPtr);
		}
		return new StdStringVector();
	}
	
	public static StdStringVector getSourceGTSettingsParameters(IPMgr ipMgr, String ip) {
		StdStringVector errors = new StdStringVector();
		long cPtr = gtsettingsi.HACGGTSettingsService_getSourceGTSettingsParameters(ipMgr.getCPtr(), ip, errors.getCPtr());
		if (cPtr != 0L) {
			return new StdStringVector(cPtr);
		}
		return new StdStringVector();
	}
	
	public static String getGTSettings(IPMgr ipMgr, String settings, String ip) {
		StdStringVector errors = new StdStringVector();
		return gtsettingsi.HACGGTSettingsService_getGTSettings(ipMgr.getCPtr(), settings, ip, errors.getCPtr());	
	}
	
	public static StdStringVector getGTSourceSettingsFromFile(Component parent, String file) {				
		StdStringVector errors = new StdStringVector();
		long cPtr = gtsettingsi.HACGGTSettingsService_getGTSourceSettingsFromFile(file, errors.getCPtr());
		// The dialog opens only when the error vector yields at least one message, and the
		// settings list is returned whether or not errors were shown.
		if (errors.getCPtr() != 0) {
			CmdMsgListener msgListener = new CmdMsgListener(false);
			for (String err : errors.toList()) {
				msgListener.addMessage(err, MsgType.error);
			}
			if (!msgListener.getMessages().isEmpty()) {
				HErrorMsgDialog d = new HErrorMsgDialog(parent, "Errors Occurred", msgListener);
				// Modal, so the user has to dismiss the errors before working with the parent
				// again.
				d.setModal(true);
				d.showDialog();
			}
		}		
		if (cPtr != 0L) {
			return  new StdStringVector(cPtr);
		}
		return new StdStringVector();
	}
	
	public static String getGTSourceDictionaryFromFile(String settings, String file) {
		StdStringVector errors = new StdStringVector();
		return gtsettingsi.HACGGTSettingsService_getGTSourceDictionaryFromFile(settings,file, errors.getCPtr());
	}
}
