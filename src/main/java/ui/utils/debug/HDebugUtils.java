package ui.utils.debug;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import ui.utils.HSystem;

/**
 * Debugging helpers: reporting of unhandled exceptions to listeners, argument checks that throw
 * only for developers, and thread dumps of the running program.
 */
public class HDebugUtils {

    /** Told about every exception nothing else handled. */
    public interface ExceptionListener {
        void exceptionCaught(Exception e);
    }

    /** Text of the exceptions that report a GUI too slow to answer. */
    public static final String SLUGGISH_GUI = "Sluggish GUI";

    private static final List<ExceptionListener> ms_listeners = new CopyOnWriteArrayList<>();
    private static boolean ms_handlerInstalled = false;

    /** Registers the listener; the first one installs the handler of uncaught exceptions. */
    public static synchronized void registerExceptionListener(ExceptionListener listener) {
        if (listener != null && !ms_listeners.contains(listener)) {
            ms_listeners.add(listener);
        }
        if (!ms_handlerInstalled) {
            ms_handlerInstalled = true;
            Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
            Thread.setDefaultUncaughtExceptionHandler((thread, t) -> {
                if (t instanceof Exception) {
                    fireExceptionCaught((Exception) t);
                }
                if (previous != null) {
                    previous.uncaughtException(thread, t);
                } else {
                    HSystem.debug(t);
                }
            });
        }
    }

    private static void fireExceptionCaught(Exception e) {
        for (ExceptionListener l : ms_listeners) {
            try {
                l.exceptionCaught(e);
            } catch (RuntimeException ex) {
                HSystem.log(ex);
            }
        }
    }

    public static boolean isSluggishGuiIE(Exception e) {
        return e != null && e.getMessage() != null && e.getMessage().contains(SLUGGISH_GUI);
    }

    /** "Type: message" and, with isWithLocation, where it was thrown. */
    public static String createExceptionOneLiner(Throwable t, boolean isWithLocation) {
        if (t == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder(t.getClass().getName());
        if (t.getMessage() != null) {
            sb.append(": ").append(t.getMessage());
        }
        StackTraceElement[] trace = t.getStackTrace();
        if (isWithLocation && trace != null && trace.length > 0) {
            sb.append(" at ").append(trace[0]);
        }
        return sb.toString();
    }

    /**
     * A wrong argument: with isNotProduction it throws only in GUI developer mode (and is logged
     * otherwise); else it always throws.
     */
    public static void throwIllegalArgumentException(String msg, boolean isNotProduction) {
        IllegalArgumentException e = new IllegalArgumentException(msg);
        if (isNotProduction && !HSystem.isGuiDeveloperMode()) {
            HSystem.log(createExceptionOneLiner(e, true), true);
            return;
        }
        throw e;
    }

    /** Prints the stack trace to the log (and, for GUI developers, to the console). */
    public static void printStackTrace(Throwable t) {
        HSystem.debug(t);
    }

    public static void debug(Throwable t) {
        HSystem.debug(t);
    }

    /** With isLog the exception goes to the log as well. */
    public static void debug(Throwable t, boolean isLog) {
        HSystem.debug(t);
        if (isLog) {
            HSystem.log(createExceptionOneLiner(t, true), true);
        }
    }

    public static String getJstackFileName() {
        return new File(HSystem.getWorkingDir(), "jstack_" + HSystem.getPid() + ".txt").getPath();
    }

    public static String getPstackFileName() {
        return new File(HSystem.getWorkingDir(), "pstack_" + HSystem.getPid() + ".txt").getPath();
    }

    /**
     * Writes the Java thread dump (jstack) and/or the native one (pstack) of this process to the
     * files given (a null file is skipped).
     * @param isInBackground runs the tools on a thread of their own
     */
    public static void execJstackAndPstack(String jstackFile, String pstackFile, boolean isInBackground) {
        Runnable r = () -> {
            String pid = Long.toString(HSystem.getPid());
            if (jstackFile != null) {
                exec(jstackFile, "jstack", "-l", pid);
            }
            if (pstackFile != null && !HSystem.isWindows()) {
                exec(pstackFile, "pstack", pid);
            }
        };
        if (isInBackground) {
            Thread t = new Thread(r, "Stack Dump");
            t.setDaemon(true);
            t.start();
        } else {
            r.run();
        }
    }

    private static void exec(String outFile, String... cmd) {
        try {
            Process p = new ProcessBuilder(cmd).redirectErrorStream(true)
                .redirectOutput(new File(outFile)).start();
            int rc = p.waitFor();
            HSystem.log(String.join(" ", cmd) + " -> " + outFile + (rc == 0 ? "" : " (exit " + rc + ")"),
                rc != 0, true);
        } catch (IOException e) {
            HSystem.log(String.join(" ", cmd) + " failed: " + e.getMessage(), true, true);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
