package ui.utils.time;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Timer;

/**
 * A named Swing timer. Subclasses made without a listener override timerActionPerformed().
 * No timer fires while all timers are disabled (see {@link #setDisableAllTimers(boolean)}).
 */
public class HSwingTimer extends Timer {

    private static volatile boolean ms_disableAllTimers = false;

    private final String m_name;

    /**
     * @param isRepeats fires again every delay ms, else once
     * @param isStart starts the timer right away
     */
    public HSwingTimer(int delay, ActionListener listener, boolean isRepeats, boolean isStart, String name) {
        super(delay, null);
        m_name = name;
        setRepeats(isRepeats);
        setInitialDelay(delay);
        addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                if (ms_disableAllTimers) {
                    return;
                }
                if (listener != null) {
                    listener.actionPerformed(e);
                } else {
                    timerActionPerformed();
                }
            }
        });
        if (isStart) {
            start();
        }
    }

    /** A timer that is started later (start() or restart()). */
    public HSwingTimer(int delay, ActionListener listener, boolean isRepeats, String name) {
        this(delay, listener, isRepeats, false, name);
    }

    /** A timer running timerActionPerformed(), started right away. */
    public HSwingTimer(int delay, boolean isRepeats, String name) {
        this(delay, null, isRepeats, true, name);
    }

    /** A timer running timerActionPerformed(). */
    public HSwingTimer(int delay, boolean isRepeats, boolean isStart, String name) {
        this(delay, null, isRepeats, isStart, name);
    }

    /** The work of a timer made without a listener. */
    public void timerActionPerformed() {
    }

    public String getName() {
        return m_name;
    }

    public static boolean isDisableAllTimers() {
        return ms_disableAllTimers;
    }

    public static void setDisableAllTimers(boolean isDisable) {
        ms_disableAllTimers = isDisable;
    }

    @Override
    public String toString() {
        return m_name != null ? m_name : super.toString();
    }
}
