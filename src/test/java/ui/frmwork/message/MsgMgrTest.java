/*
 * Registers a listener that records each delivered message as its type name and text, sends a
 * formatted warning, and polls until that record holds it. The listener is removed in a finally
 * block, so a failed wait does not leave it attached to the shared manager.
 */
package ui.frmwork.message;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.jupiter.api.Test;

import ui.TestProgram;

/** Messages sent to the message manager reach its listeners (the message views) from its polling worker. */
class MsgMgrTest {

    @Test
    void sentWarningReachesListeners() {
        TestProgram.mainWindow();
        // The listener adds from the manager's worker while the test thread reads in waitFor, so
        // the list must tolerate both at once.
        List<String> seen = new CopyOnWriteArrayList<>();
        MsgMgr.MsgListener listener = vectors -> {
            for (MsgInstanceVector v : vectors) {
                for (MsgInstance m : v.createIter()) {
                    seen.add(m.getType().name() + " " + m.getMessage());
                }
            }
        };
        MsgMgr.sharedInstance().addMsgListener(listener);
        try {
            // With the "%s" format the text arrives unchanged, which the contains check below
            // relies on.
            MsgMgr.sharedInstance().sendWarningMessage("%s", "disk nearly full");
            TestProgram.waitFor("the warning", () -> seen.stream().anyMatch(s -> s.startsWith("WARNING") && s.contains("disk nearly full")));
        } finally {
            MsgMgr.sharedInstance().removeMsgListener(listener);
        }
    }
}
