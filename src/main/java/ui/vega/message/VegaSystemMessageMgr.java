/*
 * Redirects the JVM's standard output and error through two collectors. Every five seconds a timer
 * sends the lines they gathered to a registered gRPC system-message task. The collectors are built
 * in field initializers, before the constructor calls System.setOut and System.setErr, so each
 * still forwards to the original console stream rather than to itself.
 */
package ui.vega.message;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.PrintStream;
import java.util.List;

import ui.utils.time.HSwingTimer;
import ui.vega.task.message.VegaSystemMessageServiceTask;

public class VegaSystemMessageMgr {

  private VegaSystemMessageServiceTask m_grpcSystemMessageTask;
  private VegaSystemMessageStreamCollector m_sysOutputStreamCollector = new VegaSystemMessageStreamCollector(true);
  private VegaSystemMessageStreamCollector m_sysErrorStreamCollector = new VegaSystemMessageStreamCollector(false);
  private HSwingTimer m_timer;
  private static final int TIMER_DELAY = 5000; // 5s

  public VegaSystemMessageMgr() {
    _init();
  }

  private void _init() {
    PrintStream outputStream = new PrintStream(m_sysOutputStreamCollector);
    PrintStream errorStream = new PrintStream(m_sysErrorStreamCollector);
    System.setOut(outputStream);
    System.setErr(errorStream);
    startSystemMessaeTimer();
  }

  public void startSystemMessaeTimer() {
    m_timer = new HSwingTimer(TIMER_DELAY, new ActionListener() {
      @Override
      public void actionPerformed(ActionEvent e) {
        List<String> sysOutputList = m_sysOutputStreamCollector.getLinesList();
        List<String> sysErrorList = m_sysErrorStreamCollector.getLinesList();
        // Without a task the collectors are not reset, so captured lines keep accumulating until
        // one is registered.
        if (m_grpcSystemMessageTask == null)
          return;
        m_grpcSystemMessageTask.processSystemOutputMessages(sysOutputList, sysErrorList);
        // reset drops only the lines taken by the getLinesList snapshots above, keeping lines
        // printed while the task ran.
        m_sysOutputStreamCollector.reset();
        m_sysErrorStreamCollector.reset();
      }
    }, true, true, "Vega System Output Manager Timer");
  }

  public void stopSystemMessageTimer() {
    if (m_timer == null)
      return;
    m_timer.stop();
    m_timer = null;
  }

  public void registerGrpcTask(final VegaSystemMessageServiceTask systemOutputMessageTask) {
    m_grpcSystemMessageTask = systemOutputMessageTask;
  }

}
