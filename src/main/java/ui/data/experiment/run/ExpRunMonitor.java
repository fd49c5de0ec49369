package ui.data.experiment.run;

import java.io.BufferedInputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

import ui.data.design.FileSet;
import ui.data.experiment.ExpNode;
import ui.frmwork.HTclEventBroker;
import ui.frmwork.event.HTclEvent;
import ui.frmwork.event.HTclEventListener;
import ui.frmwork.event.RDITclEventType;
import ui.frmwork.runcmdi;
import ui.project.Project;
import ui.utils.HLocaleUtils;
import ui.utils.HSystem;
import ui.utils.Strings;
import ui.utils.time.HSwingTimer;
import ui.utils.time.HTimeUtils;

/**
 * A class to monitor the log of an ExpRun object (or a simulation file set) and
 * periodically pass new content to a Printer. A caller can then inject this
 * information into a text console of arbitrary type.
 */
public class ExpRunMonitor implements HTclEventListener
{
    /**
     * The type decides which events the listening constructor registers for. It is SIMULATION
     * whenever a FileSet is given, otherwise taken from the run.
     */
    public enum MonitorType
    {
        SYNTHESIS("Synthesis"), IMPLEMENTATION("Implementation"), SIMULATION("Simulation");
        private String m_name;

        MonitorType(String name)
        {
            m_name = name;
        }

        public String getName()
        {
            return m_name;
        }
    }

    public interface Printer
    {
        void print(String data);
    }

    // Maximum number of characters in Log before we start to overwrite it.
    private static final int MAX_LENGTH_OF_LOG = 5000000;
    /**
     * Characters dropped from the front once the buffer passes MAX_LENGTH_OF_LOG. For example,
     * 5000001 characters become 4000001.
     */
    private static final int REDUCE_TEXT_BY = 1000000;
    private static final int MAX_LINE_COUNT = 20000;

    private BufferedInputStream m_reader;
    private HSwingTimer m_openTimer;
    private HSwingTimer m_updateTimer;
    private Printer m_printer;
    private ExpRun m_run;
    private ExpNode m_node;
    private FileSet m_fileSet;

    private Project m_project;
    private FileInputStream m_inputStream;
    /**
     * Read once per monitor; it decides whether reads are extended to avoid splitting multi-byte
     * characters.
     */
    private boolean m_isAsianLocale = HLocaleUtils.isAsianLocale();
    private MonitorType m_type;
    private boolean m_printing;
    private boolean m_forPropPanel;
    private boolean m_paused;

    /**
     * Monitor the simulation log of the given FileSet.
     * 
     * @param p
     * @param simSet
     * @param printer
     */
    public ExpRunMonitor(Project p, FileSet simSet, Printer printer)
    {
        this(p, null, simSet, printer);
    }

    /**
     * Monitor the log of a Synthesis or Implementation run.
     * 
     * @param p
     * @param node
     * @param run
     * @param printer
     */

    public ExpRunMonitor(Project p, ExpNode node, ExpRun run, Printer printer)
    {
        this(p, node, run, null, printer);
    }

    private ExpRunMonitor(Project p, ExpRun run, FileSet fileSet, Printer printer)
    {
        this(p, null, run, fileSet, printer);
    }

    /**
     * If the log cannot be opened now, this waits for events instead of polling. A later
     * RUN_LAUNCH or LAUNCH_SIM_LOG event starts the open timer.
     */
    private ExpRunMonitor(Project p, ExpNode node, ExpRun run, FileSet fileSet, Printer printer)
    {
        m_printer = printer;
        m_forPropPanel = false;
        // m_type must be set before init, because init reads it when there is no run.
        m_type = fileSet != null ? MonitorType.SIMULATION : run != null ? getMonitorType(run) : null;
        m_project = p;
        m_run = run;
        m_fileSet = fileSet;
        if(!init())
        {
            HTclEventBroker.sharedInstance().addListener(RDITclEventType.FILE_SET_DELETE, p.getFileMgr(), this);
            if(m_type.equals(MonitorType.SIMULATION))
            {
                HTclEventBroker.sharedInstance().addListener(RDITclEventType.LAUNCH_SIM_LOG, m_fileSet, this);
            }
            else
            {
                HTclEventBroker.sharedInstance().addListener(RDITclEventType.RUN_DELETE, p, this);
                HTclEventBroker.sharedInstance().addListener(RDITclEventType.RUN_LAUNCH, p, this);
            }
        }
    }

    /**
     * If the log cannot be opened yet, an open timer retries periodically.
     * 
     * @param p
     * @param node
     * @param run
     * @param fileSet
     * @param printer
     * @param forPropPanel
     */
    public ExpRunMonitor(Project p, ExpNode node, ExpRun run, FileSet fileSet, Printer printer, boolean forPropPanel)
    {
        m_printer = printer;
        m_forPropPanel = forPropPanel;
        m_type = fileSet != null ? MonitorType.SIMULATION : run != null ? getMonitorType(run) : null;
        m_project = p;
        m_run = run;
        m_fileSet = fileSet;
        if(!init())
        {
            // This variant polls every 5 seconds. The timer stops and unregisters itself once init
            // succeeds.
            m_openTimer = new HSwingTimer(5000, true, "ExpRunMonitor Open Timer")
            {
                @Override
                public void timerActionPerformed()
                {
                    // The null check covers stopTimers or detach having already cleared the timer.
                    if(ExpRunMonitor.this.init() && m_openTimer != null)
                    {
                        m_openTimer.stop();
                        m_project.unregisterTimer(m_openTimer);
                        m_openTimer = null;
                    }
                }
            };
            HTclEventBroker.sharedInstance().addListener(RDITclEventType.FILE_SET_DELETE, p.getFileMgr(), this);
            HTclEventBroker.sharedInstance().addListener(RDITclEventType.RUN_DELETE, p, this);
            m_project.registerTimer(m_openTimer);
        }
    }

    public void startOpenTimer()
    {
        // Only starts polling if the log still cannot be opened and no open timer exists, so
        // repeated launch events do not stack timers.
        // A log already open (m_reader set) is neither opened again nor polled for, nor is a paused monitor.
        if(!m_paused && m_reader == null && !init() && m_openTimer == null)
        {
            m_openTimer = new HSwingTimer(5000, true, "ExpRunMonitor Open Timer")
            {
                @Override
                public void timerActionPerformed()
                {
                    if(ExpRunMonitor.this.init() && m_openTimer != null)
                    {
                        m_openTimer.stop();
                        m_project.unregisterTimer(m_openTimer);
                        m_openTimer = null;
                    }
                }
            };
            m_project.registerTimer(m_openTimer);
        }
    }

    @Override
    public void handleTclEvent(HTclEvent event)
    {
        RDITclEventType eventType = (RDITclEventType)event.getType();
        ExpRun run = null;
        switch(eventType)
        {
        case RUN_DELETE:
            // Only the before-notification is handled, so the monitor detaches ahead of the
            // deletion.
            if(event.isBefore())
            {
                run = new ExpRun(event.getDataCPtr());
                if(m_run != null && m_run.equals(run))
                {
                    detach();
                }
            }
            break;
        case FILE_SET_DELETE:
            long cptr = event.getDataCPtr();
            FileSet s = new FileSet(cptr);
            if(m_fileSet != null && m_fileSet.equals(s))
            {
                detach();
            }
            break;
        case LAUNCH_SIM_LOG:
            // The listener was registered on m_fileSet only, so any such event restarts polling
            // for it.
            startOpenTimer();
            break;
        case RUN_LAUNCH:
            // Compares raw native pointers, so only the exact monitored run restarts polling.
            if(m_run != null && m_run.getCPtr() == event.getDataCPtr())
            {
                startOpenTimer();
            }
            break;
        default:
            break;
        }
    }

    private MonitorType getMonitorType(ExpRun run)
    {
        if(run.isSynthesis()) return MonitorType.SYNTHESIS;
        else
            return MonitorType.IMPLEMENTATION;
    }

    /**
     * True only if a non-empty log name is found and the file opens. On success, open has already
     * printed existing content and started the update timer.
     */
    private boolean init()
    {
        String logName = "";
        if(m_run != null)
        {
            logName = m_run.getLogFile();
        }
        else if(m_type.equals(MonitorType.SIMULATION) && m_fileSet != null)
        {
            // get compilation log file for simulation
            try
            {
                // Errors from the native call are swallowed. logName stays empty, so init returns
                // false and polling or waiting continues.
                logName = runcmdi.HTCRunCommands_getCompilationLogFile(m_fileSet.getCPtr(), "");
            }
            catch(Exception e)
            {
            }
        }
        if(Strings.isValid(logName) && open(logName)) { return true; }
        return false;
    }

    /**
     * Opens the log file and starts the periodic update.
     * 
     * @param fileName
     */
    private boolean open(final String fileName)
    {
        try
        {
            // A missing file returns false, meaning the log is not yet written. Otherwise content
            // prints once now, then every 2 seconds.
            m_inputStream = new FileInputStream(fileName);
            m_reader = new BufferedInputStream(m_inputStream);
        }
        catch(FileNotFoundException e)
        {
            return false;
        }
        print();
        createUpdateTimer();
        return true;
    }

    private void createUpdateTimer()
    {
        m_updateTimer = new HSwingTimer(2000, true, "ExpRunMonitor Update Timer")
        {
            @Override
            public void timerActionPerformed()
            {
                print();
            }
        };
        m_project.registerTimer(m_updateTimer);
    }

    private synchronized void print()
    {
        try
        {
            // Reset on every pass and set true only if text was delivered in this pass.
            // synchronized keeps it consistent with isPrinting.
            m_printing = false;
            long start = HTimeUtils.now();
            StringBuilder sb = new StringBuilder(4096);
            boolean isAvail = false;
            int len = 0;
            // Each pass reads for at most 500 ms, so one timer tick stays bounded on a large log.
            // len carries the remaining available byte count between iterations.
            while(m_reader != null && HTimeUtils.now() - start < 500
                    && (len > 0 || (len = m_reader.available()) > 0))
            {
                isAvail = true;
                // 2 * 2048 to leave room for the extra bytes read to complete a character
                byte[] buf = new byte[4096];

                // Reads 2048 bytes into a 4096-byte buffer. The second half is room for the locale
                // extension below.
                int charCount = m_reader.read(buf, 0, 2048);
                len -= charCount;
                // Only a full read can have cut a multi-byte character. Reading stops at
                // whitespace, end of data or index 4095. For example, 10 further bytes give
                // charCount 2058.
                if(m_isAsianLocale && charCount == 2048)
                {
                    // Read on up to the next whitespace so a multi-byte character is not split.
                    int ii = 2047;
                    while(!Character.isWhitespace((buf[ii])) && (len > 0 || (len = m_reader.available()) > 0)
                            && ii < 4095)
                    {
                        if(m_reader.read(buf, ++ii, 1) == -1)
                            break;
                        --len;
                    }
                    charCount = ii + 1;
                }
                // Log is too large; reset and start over
                if(len > MAX_LENGTH_OF_LOG || (len = m_reader.available()) > MAX_LENGTH_OF_LOG)
                {
                    sb.setLength(0);
                    continue;
                }
                if(charCount > 0)
                {
                    sb.append(new String(buf, 0, charCount, HSystem.getCharset()));
                    if(sb.length() > MAX_LENGTH_OF_LOG)
                    {
                        // Trims the oldest text to keep the newest. For example, 5000001
                        // characters drop to 4000001.
                        sb.delete(0, REDUCE_TEXT_BY);
                    }
                }
            }
            if(sb.length() > 0)
            {
                // Keep only the last MAX_LINE_COUNT lines.
                int lineCount = 0;
                // Scans backwards counting newlines. At the 20001st newline from the end,
                // everything up to and including it is removed.
                for(int i = sb.length() - 1; i >= 0; --i)
                {
                    if(sb.charAt(i) == '\n')
                        ++lineCount;
                    if(lineCount > MAX_LINE_COUNT)
                    {
                        sb.delete(0, i + 1);
                        break;
                    }
                }
                m_printing = true;
                m_printer.print(sb.toString());
            }
            // When nothing was read this pass, streams close once the run has stopped, or, without
            // a run, once no long task runs. A later resume then reopens through startOpenTimer.
            if(m_reader != null && !isAvail)
            {
                if((m_run != null && !m_run.isRunning())
                        || (m_run == null && !HSystem.isLongTaskRunning()))
                {
                    // no more data; close the streams
                    m_inputStream.close();
                    m_reader.close();
                    m_inputStream = null;
                    m_reader = null;
                    stopTimers();
                }
            }
        }
        catch(IOException e)
        {
            // Any read or close error stops both timers; no retry is scheduled.
            stopTimers();
        }
    }

    /**
     * Stop all timers to avoid using CPU time for this purpose.
     */
    private void stopTimers()
    {
        if(m_updateTimer != null)
        {
            m_updateTimer.stop();
        }
        if(m_openTimer != null)
        {
            m_openTimer.stop();
        }
        m_project.unregisterTimer(m_updateTimer);
        m_project.unregisterTimer(m_openTimer);
        // Both fields are cleared so that resume or startOpenTimer creates fresh timers.
        m_openTimer = null;
        m_updateTimer = null;
    }

    /**
     * Pauses (stops the timers) or resumes monitoring.
     * 
     * @param val       true to pause, false to resume
     */

    public void pause(boolean val)
    {
        m_paused = val;
        if(val)
        {
            stopTimers();
        }
        else
        {
            resume();
        }
    }

    public boolean isPaused()
    {
        return m_paused;
    }

    public synchronized boolean isPrinting()
    {
        return m_printing;
    }

    private void resume()
    {
        // Order matters: restart an existing update timer, else poll to reopen a closed log, else
        // start a new update timer on the still open stream.
        if(m_updateTimer != null)
        {
            m_updateTimer.restart();
        }
        else if(m_reader == null)
        {
            startOpenTimer();
        }
        else
        {
            createUpdateTimer();
        }
    }

    /**
     * This method should be called when this ExpRunMonitor is no longer in use;
     * it stops the timers, closes the log streams and removes the listeners. Set
     * all internal objects to null such that it cannot be reused.
     */
    public void detach()
    {
        // Fields are cleared first so later event handling finds no run or file set to match. All
        // listeners are removed last.
        m_node = null;
        m_run = null;
        m_fileSet = null;
        stopTimers();
        if(m_reader != null)
        {
            try
            {
                m_inputStream.close();
                m_reader.close();
            }
            catch(IOException e)
            {
                m_reader = null;
                m_inputStream = null;
            }
            m_reader = null;
            m_inputStream = null;
        }
        HTclEventBroker.sharedInstance().removeAllListeners(this);
    }

    /**
     * 
     * @return                  m_run
     */
    public ExpRun getRun()
    {
        return m_run;
    }

    public void cleanup()
    {
        detach();
    }

}
