/*
 * Collects a command's messages while registered with the message manager. writeMessage skips
 * empty vectors and suppressed messages, maps each engine type name to a MsgType and keeps only
 * classes in the mask, while addMessage bypasses the mask. Every method that touches the list is
 * synchronized, so the manager's calls and the readers share it under one lock, and both
 * getMessages methods return new lists. m_showMessages is only a flag for the owner to read.
 */
package ui.views.message.cmd;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import ui.frmwork.message.MsgInstance;
import ui.frmwork.message.MsgInstanceVector;
import ui.frmwork.message.MsgMgr;
import ui.views.message.msg.MsgType;

/**
 * Collects the messages that a command sends while it runs, keeping those whose class is in the
 * mask (by default warnings, critical warnings and errors).
 */
public class CmdMsgListener implements MsgMgr.MsgListener {

    /** One collected message. */
    public static class CmdMsg {
        private final String m_text;
        private final MsgType m_type;

        public CmdMsg(String text, MsgType type) {
            m_text = text;
            m_type = type;
        }

        public String getText() {
            return m_text;
        }

        public MsgType getType() {
            return m_type;
        }

        @Override
        public String toString() {
            return m_text;
        }
    }

    private final List<CmdMsg> m_messages = new ArrayList<CmdMsg>();

    /**
     * The default mask holds bits 3, 4 and 5, which is 8 | 16 | 32 = 56.
     */
    private int m_msgTypes = MsgType.warning.mask() | MsgType.critical_warning.mask() | MsgType.error.mask();

    /** Whether the owner shows the collected messages once the command ends. */
    private final boolean m_showMessages;

    public CmdMsgListener(boolean showMessages) {
        m_showMessages = showMessages;
    }

    public boolean isShowMessages() {
        return m_showMessages;
    }

    /** Sets the mask of the message classes to keep (see MsgType.mask). */
    public void setMsgTypes(byte msgTypes) {
        // Masking with 0xff reads the byte as unsigned, so a negative byte does not sign-extend
        // into the higher bits. For example, (byte) 0x80 becomes 128 instead of -128.
        m_msgTypes = msgTypes & 0xff;
    }

    public int getMsgTypes() {
        return m_msgTypes;
    }

    /** Adds a message whatever the mask says. */
    public synchronized void addMessage(String text, MsgType type) {
        m_messages.add(new CmdMsg(text, type));
    }

    @Override
    public synchronized void writeMessage(Collection<MsgInstanceVector> instanceVector) {
        for (MsgInstanceVector msgs : instanceVector) {
            if (msgs.isEmpty())
                continue;
            for (MsgInstance m : msgs.createIter()) {
                if (m.isSuppressed())
                    continue;
                // MsgType.get returns null for engine types that are no severity, and those
                // messages are dropped here.
                MsgType type = MsgType.get(m.getType().name());
                if (type != null && type.isIn(m_msgTypes))
                    m_messages.add(new CmdMsg(m.getMessage(), type));
            }
        }
    }

    public synchronized List<CmdMsg> getMessages() {
        // The copy is made under the lock, so callers can iterate it while new messages arrive.
        return new ArrayList<CmdMsg>(m_messages);
    }

    public synchronized List<CmdMsg> getMessages(MsgType type) {
        List<CmdMsg> list = new ArrayList<CmdMsg>();
        for (CmdMsg m : m_messages) {
            if (m.getType() == type)
                list.add(m);
        }
        return list;
    }

    public synchronized boolean hasMessages(MsgType type) {
        for (CmdMsg m : m_messages) {
            if (m.getType() == type)
                return true;
        }
        return false;
    }

    /**
     * This is not synchronized itself; it relies on the synchronized hasMessages.
     */
    public boolean hasErrorMessages() {
        return hasMessages(MsgType.error);
    }

    public boolean hasCriticalWarningMessages() {
        return hasMessages(MsgType.critical_warning);
    }

    public boolean hasWarningMessages() {
        return hasMessages(MsgType.warning);
    }

    public synchronized void clear() {
        m_messages.clear();
    }
}
