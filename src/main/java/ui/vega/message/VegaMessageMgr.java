/*
 * Listens to the shared framework message manager and forwards its messages in batches to a
 * registered gRPC message task. Consecutive messages of one type are joined without separators
 * into a chunk. Each chunk goes to the task when the type changes or at the end of a call. During
 * the first pull, lines of type ALL that begin with a dashed rule are dropped, and the first call
 * that yields any chunk clears that global first-pull flag.
 */
package ui.vega.message;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import ui.frmwork.message.MsgInstance;
import ui.frmwork.message.MsgInstance.MsgType;
import ui.frmwork.message.MsgInstanceIter;
import ui.frmwork.message.MsgInstanceVector;
import ui.frmwork.message.MsgMgr;
import ui.frmwork.message.MsgMgr.MsgListener;
import ui.utils.HSystem;
import ui.vega.task.message.VegaMessageServiceTask;

public class VegaMessageMgr implements MsgListener {

  /**
   * Null until registerGrpcTask is called; without it chunks are still built and the first-pull
   * flag still cleared, but nothing is sent.
   */
  private VegaMessageServiceTask m_grpcMessageTask;

  public VegaMessageMgr() {
    _init();
  }

  public void registerGrpcTask(final VegaMessageServiceTask messageTask) {
    m_grpcMessageTask = messageTask;
  }

  @Override
  public void writeMessage(final Collection<MsgInstanceVector> msgsCol) {
    // msgsCol must not be null; an empty collection leaves the first-pull flag untouched.
    if (msgsCol.isEmpty())
      return;

    List<String> msgsStr = new ArrayList<String>();
    List<MsgType> msgTypes = new ArrayList<MsgType>();
    StringBuilder stringBuilder = new StringBuilder();
    // Type of the chunk being built; null only before the first kept message of this call, so that
    // message always starts a chunk.
    MsgType curMsgType = null;
    for (MsgInstanceVector msgs : msgsCol) {
      if (msgs.isEmpty())
        continue;

      MsgInstanceIter iter = msgs.createIter();
      for (MsgInstance m : iter) {
        if (m.isSuppressed()) {
          continue;
        }

        // A message joins the current chunk only if its type matches, the chunk is not
        // TCLCMD_ECHO, and the chunk is under 1,000,000 characters, a check made before appending,
        // so a chunk can pass that size. INFO "a", INFO "b", WARNING "c" become chunks "ab" and
        // "c", and each echo message is sent alone.
        if (curMsgType == null || (curMsgType == m.getType() && curMsgType != MsgType.TCLCMD_ECHO && stringBuilder.length() < 1000000)) {
          if (HSystem.isFirstMsgPull()) {
            MsgType type = m.getType();
            if (type.equals(MsgType.ALL)) {
              String message = m.getMessage();
              if (message.startsWith("#------------------------")) {
                continue;
              }
            }
          }
          curMsgType = m.getType();
          stringBuilder.append(m.getMessage());
        } else {
          // The banner check is repeated here so a skipped banner does not flush the current
          // chunk.
          if (HSystem.isFirstMsgPull() && m.getType().equals(MsgType.ALL) && m.getMessage().startsWith("#------------------------")) {
            continue;
          }
          // msgsStr records every chunk that is sent. It drives the first-pull reset below.
          msgTypes.add(curMsgType);
          msgsStr.add(stringBuilder.toString());
          if (m_grpcMessageTask != null)
            m_grpcMessageTask.processMessage(stringBuilder.toString(), curMsgType);
          stringBuilder.setLength(0);
          curMsgType = m.getType();
          stringBuilder.append(m.getMessage());
        }
      }
    }

    // The last chunk is sent and added to msgsStr like the others.
    if (stringBuilder.length() > 0) {
      msgTypes.add(curMsgType);
      msgsStr.add(stringBuilder.toString());
      if (m_grpcMessageTask != null)
        m_grpcMessageTask.processMessage(stringBuilder.toString(), curMsgType);
    }

    // initial message dump done at beginning
    if (!msgsStr.isEmpty()) {
      HSystem.setFirstMsgPull(false);
    }
  }

  private void _init() {
    MsgMgr.sharedInstance().addMsgListener(this);
  }

}
