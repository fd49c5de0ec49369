/*
 * Connects a native message manager to Java listeners through one lazily created shared instance.
 * Building the instance registers a handler that reports uncaught exceptions as error messages,
 * registers the root handle, and starts a worker thread that calls processMessages every 800 ms.
 * processMessages reads the pending messages from each registered handle in batches and passes
 * each batch to every listener. The static helpers send messages, change severities and manage
 * suppression rules through native calls, and they parse rule text by space-separated tokens.
 * cleanup stops the worker and clears the shared state, so the next sharedInstance call builds a
 * new manager.
 */
package ui.frmwork.message;

import de.concept.nlview.NlviewException;

import java.awt.Component;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.swing.SwingUtilities;

import ui.data.common.collection.IntVector;
import ui.data.common.collection.StringVector;
import ui.data.msgmgr.messagemanageri;
import ui.dlg.common.ProgressDialog;
import ui.frmwork.COutOfMemoryException;
import ui.frmwork.HSwingWorker;
import ui.frmwork.cmd.CommandFailedException;
import ui.utils.HSystem;
import ui.utils.Strings;
import ui.utils.collection.HCollectionUtils;
import ui.utils.collection.couples.Pair;
import ui.utils.debug.HDebugUtils;
import ui.utils.system.memory.HMemoryUtils;
import ui.utils.time.HSwingTimer;

public class MsgMgr
{
   /**
    * Each rule kind carries the native integer id that messagemanageri reports when the enum is
    * initialised.
    */
   public enum RuleType {
      FILTER_RULE(messagemanageri.get_FILTER_RULE()),
      CHANGE_SEVERITY_RULE(messagemanageri.get_CHANGE_SEVERITY_RULE());

      private int m_id;

      RuleType(int id)
      {
         m_id = id;
      }

      public int getID()
      {
         return m_id;
      };

      /**
       * Linear scan over the constants; an id with no match gives FILTER_RULE rather than null.
       * This is an instance method, so callers need a constant to invoke it.
       */
      public RuleType getType(int id)
      {
         for (RuleType t: RuleType.values())
         {
            if (t.m_id == id)
            {
               return t;
            }
         }
         return FILTER_RULE;
      }
   }

   /**
    * Sources a suppression rule can come from; FROM_ANY_SOURCE is passed to the native queries
    * when rules from every source are wanted.
    */
   public enum RuleSource {
      CREATED_FROM_TCL(
         messagemanageri.get_CREATED_FROM_TCL()),
      CREATED_FROM_INTERNAL_CLIENT(
         messagemanageri.get_CREATED_FROM_INTERNAL_CLIENT()),
      GUI_CREATED_FROM_MSG(
         messagemanageri.get_GUI_CREATED_FROM_MSG()),
      GUI_CREATED_FROM_RULE(
         messagemanageri.get_GUI_CREATED_FROM_RULE()),
      FROM_ANY_SOURCE(
         messagemanageri.get_FROM_ANY_SOURCE());

      private int m_id;

      RuleSource(int id)
      {
         m_id = id;
      }

      public int getID()
      {
         return m_id;
      };

      /**
       * An unknown id falls back to FROM_ANY_SOURCE.
       */
      public RuleSource getType(int id)
      {
         for (RuleSource t: RuleSource.values())
         {
            if (t.m_id == id)
            {
               return t;
            }
         }
         return FROM_ANY_SOURCE;
      }
   }

   /**
    * Receives one collection per handle and per pass, holding one vector for each read that
    * returned messages.
    */
   public interface MsgListener
   {
      public void writeMessage(Collection<MsgInstanceVector> instanceVector);
   }

   private static final String      DEBUG_MSG = "---MSGMGR: ";
   /**
    * The root handle and the instance are kept static so that cleanup can reset both and
    * sharedInstance can rebuild them.
    */
   private static MsgMgrHandle      ms_globalMsgHandle = null;
   public  static MsgMgr            ms_globalMsgMgr = null;

   private HSwingWorker             m_messageListener;

   /**
    * Each handle is paired with the project ID that is passed when its messages are read; the root
    * handle is paired with an empty ID.
    */
   private List<Pair<MsgMgrHandle, String>> m_msgMgrHandles
      = new ArrayList<Pair<MsgMgrHandle,String>>();
   private List<MsgListener>        m_msgListeners
      = new ArrayList<MsgListener>();

   /**
    * Synchronized on the class, so concurrent first calls create a single instance.
    */
   public static synchronized MsgMgr sharedInstance()
   {
      if (ms_globalMsgMgr == null)
      {
         ms_globalMsgMgr = new MsgMgr();
      }
      return ms_globalMsgMgr;
   }

   public static MsgMgrHandle getMsgMgrHandle()
   {
      return sharedInstance().getGlobalMsgHandle();
   }

   /**
    * Wraps the native root handle once and reuses that wrapper until cleanup clears it.
    */
   private MsgMgrHandle getGlobalMsgHandle()
   {
      if (ms_globalMsgHandle == null)
      {
         ms_globalMsgHandle
            = new MsgMgrHandle(
               messagemanageri.getRootMsgSrcHandlePtr());
      }
      return ms_globalMsgHandle;
   }

   /**
    * Polling interval of the worker loop, in milliseconds.
    */
   private long getSleepTime()
   {
      return 800;
   }

   private MsgMgr()
   {
      HDebugUtils.registerExceptionListener(new HDebugUtils.ExceptionListener() {
         public void exceptionCaught(Exception e)
         {
            // Command failures, out-of-memory and Nlview exceptions are not reported, and neither
            // is anything in regression or robot mode or any exception classed as sluggish GUI.
            if (e instanceof CommandFailedException ||
                  e instanceof COutOfMemoryException ||
                  e instanceof NlviewException)
               return;

            if (HSystem.isRegressionOrRobotMode())
               return;

            if (HDebugUtils.isSluggishGuiIE(e))
               return;

            // A manager that has been cleaned up leaves reporting to the current one.
            if (ms_globalMsgMgr != MsgMgr.this)
               return;

            String msg = HDebugUtils.createExceptionOneLiner(e, true);
            MsgMgr.this.sendErrorMessage("*** Exception: %s", msg);
         }
      });

      // Added before any other handle, so each pass reads the root handle first.
      m_msgMgrHandles.add(new Pair<MsgMgrHandle, String>(getGlobalMsgHandle(), ""));
      m_messageListener = new HSwingWorker("Process Messages")
      {
         public Object construct()
         {
            // Counts completed passes; every 50th pass, which is at least 40 s at 800 ms each,
            // calls trashcan and resets the count.
            int counter = 0;
            try
            {
               while (true)
               {
                  // The worker sleeps before each check, so the first read happens one interval
                  // after construction and a shutdown is noticed within one interval.
                  Thread.sleep(getSleepTime());
                  Thread.yield();
                  if (HSystem.isShutdown() || HSwingTimer.isDisableAllTimers())
                  {
                     break;
                  }

                  counter++;
                  // The busy mark covers only processMessages; the finally block removes it even
                  // when the pass throws.
                  HSwingWorker.addBusyThread(this);
                  try
                  {
                     processMessages();
                  }
                  catch (RuntimeException e)
                  {
                     HSystem.out(DEBUG_MSG + HDebugUtils.createExceptionOneLiner(e, true));
                  }
                  finally
                  {
                     HSwingWorker.removeBusyThread(this);
                  }

                  if (counter % 50 == 0)
                  {
                     HMemoryUtils.trashcan();
                     counter = 0;
                  }
               }
            } catch (InterruptedException e)
            {
               HSwingWorker.removeBusyThread(this);
               HMemoryUtils.trashcan();
            }

            return null;
         }
      };

      m_messageListener.start(1);
   }

   /**
    * No duplicate check: a handle added twice is read twice on each pass.
    */
   public synchronized void addMsgMgrHandle(MsgMgrHandle h, String projectID)
   {
      if (showDebug())
      {
         HSystem.out(DEBUG_MSG + " ADD HANDLE " + getMsgHandleDebugPrint(h));
      }
      m_msgMgrHandles.add(new Pair<MsgMgrHandle, String>(h, projectID));
   }

   public synchronized void removeMsgMgrHandle(MsgMgrHandle h)
   {
      // Pending messages on the handle are delivered before it leaves the list. The lock is
      // reentrant, so this nested synchronized call does not block.
      processMessages();

      if (showDebug())
      {
         HSystem.out(DEBUG_MSG + " REMOVE HANDLE " + getMsgHandleDebugPrint(h));
      }
      for (Pair<MsgMgrHandle, String> pair : m_msgMgrHandles)
      {
         // Removes only the first pair whose handle is equal; the break stops the for-each
         // straight after the removal, so the iterator is not used again.
         if (pair.getFirst().equals(h))
         {
            m_msgMgrHandles.remove(pair);
            break;
         }
      }
   }

   /**
    * Returns a new list in insertion order; empty after cleanup().
    */
   public synchronized List<MsgMgrHandle> getMsgMgrHandles()
   {
      List<MsgMgrHandle> handles = new ArrayList<MsgMgrHandle>();
      // The list is null after cleanup.
      if (m_msgMgrHandles == null)
      {
         return handles;
      }
      for (Pair<MsgMgrHandle, String> pair : m_msgMgrHandles)
      {
         handles.add(pair.getFirst());
      }
      return handles;
   }

   public synchronized void addMsgListener(MsgListener r)
   {
      // Duplicates are detected with equals, so a listener added twice is notified once.
      if (!m_msgListeners.contains(r))
      {
         m_msgListeners.add(r);
      }
   }

   public synchronized void removeMsgListener(MsgListener r)
   {
      m_msgListeners.remove(r);
   }

   public synchronized List<MsgListener> getAllMsgListeners()
   {
      // Returns the internal list itself, not a copy, so changes made by a caller affect delivery;
      // after cleanup it is null.
      return m_msgListeners;
   }

   public synchronized List<ProgressDialog> getAllProgressDialogs()
   {
      ArrayList<ProgressDialog> progressDialogs = new ArrayList<ProgressDialog>(m_msgListeners.size());
      for (MsgListener msgListener : m_msgListeners)
      {
         if (msgListener instanceof ProgressDialog)
         {
            progressDialogs.add((ProgressDialog)msgListener);
         }
      }
      return progressDialogs;
   }

   /**
    * Selects the dialogs whose parent equals the given component.
    */
   public synchronized List<ProgressDialog> getAllProgressDialogs(Component parent)
   {
      List<ProgressDialog> dialogs = getAllProgressDialogs();
      ArrayList<ProgressDialog> progressDialogs = new ArrayList<ProgressDialog>(dialogs.size());

      for (ProgressDialog dlg : dialogs)
      {
         if (dlg.getParent().equals(parent))
         {
            progressDialogs.add(dlg);
         }
      }

      return progressDialogs;
   }

   public void sendStatusMessage(String msg)
   {
      // Sends the plain text straight to the native side, with no MsgInstance.
      messagemanageri.sendMessage__SWIG_1(msg, true);
   }

   public void sendErrorMessage(String format, String msg)
   {
      sendMessage(format, msg, MsgInstance.MsgType.ERROR);
   }

   public void sendWarningMessage(String format, String msg)
   {
      sendMessage(format, msg, MsgInstance.MsgType.WARNING);
   }

   public void sendMessage(String format, String msg, MsgInstance.MsgType type)
   {
      // Wraps the format and its argument in a native message and hands over its pointer.
      MsgInstance mi = new MsgInstance(type, format, msg);
      messagemanageri.sendMessage__SWIG_0(mi.getCPtr());
   }

   public void initMessages()
   {
   }

   public void uninitMessages()
   {
   }

   public synchronized void cleanup()
   {
      uninitMessages();
      // The worker is stopped first. Because cleanup and processMessages share the lock, no pass
      // runs while the lists are cleared, and any later pass sees the null lists and returns.
      m_messageListener.interrupt();
      m_messageListener = null;

      m_msgMgrHandles.clear();
      m_msgMgrHandles = null;
      m_msgListeners.clear();
      m_msgListeners = null;

      // Once this is cleared, the exception handler of this manager stops reporting.
      ms_globalMsgHandle = null;
      ms_globalMsgMgr = null;
   }

   public static boolean showDebug()
   {
      return false;
   }

   public synchronized void processMessages()
   {
      // Nothing is read, so messages stay in the native handles, when the listener list fails
      // HCollectionUtils.isValid or the handles were cleared by cleanup.
      if ( ! HCollectionUtils.isValid(m_msgListeners)
            || m_msgMgrHandles == null)
      {
         return;
      }

      for (Pair<MsgMgrHandle, String> pair : m_msgMgrHandles)
      {
         MsgMgrHandle msgHandle = pair.getFirst();
         MsgInstanceVector msgs = msgHandle.getMessagesPurgeReport(MsgInstance.MsgType.ALL, true, false, pair.getSecond());
         if ( ! msgs.isEmpty()
               && showDebug())
         {
            HSystem.out(DEBUG_MSG + getMsgHandleDebugPrint(msgHandle) +
                  " COUNT: " + msgHandle.getMessageCount(MsgInstance.MsgType.ALL));
         }
         // On the event dispatch thread only the first read is collected, so the call never sleeps
         // there. On other threads it reads again every 200 ms until a read is empty or 25 sleeps
         // have passed, about 5 s.
         ArrayList<MsgInstanceVector> col = new ArrayList<MsgInstanceVector>();
         int count = 0;
         while ( ! msgs.isEmpty())
         {
            col.add(msgs);
            if (SwingUtilities.isEventDispatchThread())
            {
               break;
            }

            // Break out even if there are still messages remaining. Message display will
            // be processed again after this sleep time. (Since processMessages() is called
            // in the swing worker thread loop.)
            try
            {
               Thread.sleep(200);
               // The count rises after each sleep and the loop breaks before reading again. A
               // handle that keeps producing messages therefore gives at most 25 vectors: the
               // first read plus 24 re-reads.
               if (++count == 25)
               {
                  break;
               }
            }
            catch (InterruptedException e)
            {
               // Stop processing messages if we have been interrupted
               return;
            }
            msgs = msgHandle.getMessagesPurgeReport(MsgInstance.MsgType.ALL, true, false, pair.getSecond());
         }
         if (col.size() > 0)
         {
            // Every listener gets the same collection object for this handle.
            for (MsgListener receiver : m_msgListeners)
            {
               receiver.writeMessage(col);
            }
         }
      }
   }

   ///////////////////////////////////////////////////////////////////////////////
   ///////// Message Control Functions
   ///////////////////////////////////////////////////////////////////////////////

   public static void setMsgSeverity(String uniqueID, MsgInstance.MsgType severity)
   {
      // Passes the severity as its native id.
      messagemanageri.setMsgSeverityCmd(uniqueID, severity.getID(), "");
   }

   public static void unsetMsgSeverity(String uniqueID)
   {
      // Removes the change-severity rule with this ID; no match strings are given and the severity
      // is ANY.
      removeMsgControlRule(new ArrayList<String>(), uniqueID, MsgInstance.MsgType.ANY, RuleType.CHANGE_SEVERITY_RULE);
   }

   public static void unsetAllMsgSeverities()
   {
      // Same call as unsetMsgSeverity, but with an empty rule ID.
      removeMsgControlRule(new ArrayList<String>(), "", MsgInstance.MsgType.ANY, RuleType.CHANGE_SEVERITY_RULE);
   }

   public static boolean canChangeSeverity(MsgInstance.MsgType msgType)
   {
      // A type can be changed only when the native side lists at least one allowed severity for
      // it.
      return ! getAllowedSeverities(msgType).isEmpty();
   }

   public static ArrayList<MsgInstance.MsgType> getAllowedSeverities(MsgInstance.MsgType msgType)
   {
      IntVector intVector = new IntVector();
      // The native side fills the vector with severity ids, and each id is then mapped back to a
      // MsgType.
      messagemanageri.getAllowedSeverities(msgType.getID(), intVector.getCPtr());
      ArrayList<MsgInstance.MsgType> types = new ArrayList<MsgInstance.MsgType>(intVector.size());
      ArrayList<Integer> ids = intVector.getAllInts();
      for (Integer id : ids)
      {
         types.add(MsgInstance.MsgType.getType(id));
      }
      return types;
   }

   public static void addSuppressRule(String ruleId, ArrayList<String> strings, boolean isThisMessageOnly, boolean showRule, boolean refreshMessages)
   {
      // The source depends on isThisMessageOnly. When true, GUI_CREATED_FROM_MSG is used, and
      // getAllSuppressRules(false, true, ...) lists the rule as a suppressed message. When false,
      // GUI_CREATED_FROM_RULE is used, and the rule is listed as a suppression rule.
      messagemanageri.addSuppressRuleCmd(ruleId, new StringVector(strings).getCPtr(),
         showRule, MsgInstance.MsgType.ANY.getID(), getMsgMgrHandle().getCPtr(), refreshMessages,
         isThisMessageOnly ? RuleSource.GUI_CREATED_FROM_MSG.getID() :
            RuleSource.GUI_CREATED_FROM_RULE.getID(), "");
   }

   public static void addSuppressRule(MsgInstance.MsgType type)
   {
      // Suppresses a whole message type: no rule ID, no strings, the rule is shown and messages
      // are refreshed.
      messagemanageri.addSuppressRuleCmd("", new StringVector().getCPtr(),
         true, type.getID(), getMsgMgrHandle().getCPtr(), true,
         RuleSource.GUI_CREATED_FROM_RULE.getID(), "");
   }
   public static void deleteSuppressRuleByRuleId(String ruleId, String projectID)
   {
      messagemanageri.deleteSuppressRuleByRuleIdCmd(ruleId, projectID);
   }

   public static boolean hasMsgRules(String projectID)
   {
      return hasSeverityRules(projectID) || hasSuppressRules(projectID);
   }

   public static boolean hasSeverityRules(String projectID)
   {
      return getNumSeverityRules(projectID) > 0;
   }

   public static boolean hasSuppressRules(String projectID)
   {
      return getNumSuppressRules(projectID) > 0;
   }

   public static int getNumSeverityRules(String projectID)
   {
      return messagemanageri.getNumberOfChangeSeverityRules(projectID);
   }

   public static int getNumSuppressRules(String projectID)
   {
      return messagemanageri.getNumberOfSuppressRules(projectID);
   }

   public static ArrayList<String> getAllSuppressRules(
         boolean isReturnSuppressionRules,
         boolean isReturnSuppressedMessages,
         String projectID)
   {
      // Neither flag gives an empty list. Both flags give rules from any source. Rules only gives
      // the TCL, GUI-rule and internal-client lists joined in that order. Messages only gives the
      // GUI_CREATED_FROM_MSG list.
      if ( ! isReturnSuppressionRules && ! isReturnSuppressedMessages)
      {
         return new ArrayList<String>();
      }
      else if (isReturnSuppressionRules && isReturnSuppressedMessages)
      {
         return getAllSuppressRules(projectID);
      }
      else if (isReturnSuppressionRules)
      {
         ArrayList<String> rules = getAllSuppressRules(RuleSource.CREATED_FROM_TCL, projectID);
         rules.addAll(getAllSuppressRules(RuleSource.GUI_CREATED_FROM_RULE, projectID));
         rules.addAll(getAllSuppressRules(RuleSource.CREATED_FROM_INTERNAL_CLIENT, projectID));
         return rules;
      }
      return getAllSuppressRules(RuleSource.GUI_CREATED_FROM_MSG, projectID);
   }

   public static ArrayList<String> getAllSuppressRules(RuleSource ruleSource, String projectID)
   {
      StringVector rules = new StringVector();
      messagemanageri.getSuppressRules(rules.getCPtr(), ruleSource.getID(), projectID);
      return rules.getAllStrings();
   }

   public static ArrayList<String> getAllSuppressRules(String projectID)
   {
      StringVector rules = new StringVector();
      messagemanageri.getSuppressRules(rules.getCPtr(), RuleSource.FROM_ANY_SOURCE.getID(), projectID);
      return rules.getAllStrings();
   }

   public static ArrayList<String> whichSuppressRuleApply(MsgInstance mi, String projectID)
   {
      StringVector sv = new StringVector();
      messagemanageri.whichSuppressRulesApply(mi.getCPtr(), sv.getCPtr(), RuleSource.FROM_ANY_SOURCE.getID(), projectID);
      return sv.getAllStrings();
   }

   public static boolean isSuppressedAsRule(MsgInstance mi, String projectID)
   {
      // Both conditions must hold: the message is flagged as suppressed, and at least one rule of
      // the project applies to it.
      return isSuppressed(mi) && ! whichSuppressRuleApply(mi, projectID).isEmpty();
   }

   public static void removeMsgControlRule(Collection<String> stringsToMatch, String ruleID, MsgInstance.MsgType severity, RuleType ruleType)
   {
      messagemanageri.removeMsgControlRule(new StringVector(stringsToMatch).getCPtr(), ruleID, severity.getID(), ruleType.getID());
   }

   public static String getIdFromRule(String rule)
   {
      if (! Strings.isValid(rule))
      {
         return null;
      }
      // The rule ID is the first space-separated token of the rule text.
      ArrayList<String> tokens = Strings.tokenizeString(rule, " ");
      return tokens.get(0);
   }

   public static String getRuleFromId(String ruleId, String projectID)
   {
      if ( ! Strings.isValid(ruleId))
      {
         return null;
      }
      ArrayList<String> allRules = getAllSuppressRules(projectID);
      // Linear search over all rules of the project; the first rule with an equal ID wins.
      for (String rule : allRules)
      {
         if (getIdFromRule(rule).equals(ruleId))
         {
            return rule;
         }
      }
      return null;
   }

   public static boolean isSuppressedMessage(String ruleId, String projectID)
   {
      // Looks only at rules created from a single message. ruleId must not be null, because equals
      // is called on it.
      ArrayList<String> rules = getAllSuppressRules(false, true, projectID);
      if (rules.isEmpty())
      {
         return false;
      }

      for (String rule : rules)
      {
         if (ruleId.equals(getIdFromRule(rule)))
         {
            return true;
         }
      }
      return false;
   }

   public static String getRuleValue(String rule, String optionName)
   {
      if ( ! Strings.isValid(rule))
      {
         return "";
      }
      // For example, with rule "r1 -string {a b} -severity w" and option "-string", the value
      // tokens are "{a" and "b}". Collection stops at the next token that starts with "-", so the
      // joined value is "{a b}".
      ArrayList<String> tokens = Strings.tokenizeString(rule, " ");
      int index = tokens.indexOf(optionName);
      if (index == -1 || index + 1 == tokens.size())
      {
         return "";
      }

      StringBuilder sb = new StringBuilder();
      for (int i = index + 1; i < tokens.size(); i++)
      {
         String token = tokens.get(i);
         if (token.startsWith("-"))
         {
            break;
         }
         sb.append(token).append(" ");
      }

      String str = sb.toString().trim();
      // One brace is peeled from each side of a doubled pair. If exactly one "{" then remains,
      // every brace is removed: "{{a b}}" becomes "{a b}" and then "a b", while "{{a} {b}}" keeps
      // "{a} {b}".
      if (str.startsWith("{{"))
      {
         str = str.substring(1);
      }
      if (str.endsWith("}}"))
      {
          str = str.substring(0, str.length() - 1);
      }
      if (Strings.getNumMatches(str, '{') == 1)
      {
         str = Strings.stripChar(str, '{');
         str = Strings.stripChar(str, '}');
      }

      return str;
   }

   public static String getRuleCount(String ruleId)
   {
      // Returns the native configuration text for the rule, with the two flags set to false and
      // true.
      return messagemanageri.getMsgControlRuleConfig__SWIG_1(ruleId, false, true);
   }

   public static boolean hasRuleMessageId(String rule)
   {
      return Strings.isValid(getRuleMessageId(rule));
   }


   public static String getRuleMessageId(String rule)
   {
      if ( ! Strings.isValid(rule))
      {
         return "";
      }
      ArrayList<String> tokens = Strings.tokenizeString(rule, " ");
      // The ID spans from the token after "-id" up to "-string", else "-severity", else the end of
      // the text. For "r1 -id {ABC 12} -severity w" the result is "ABC 12".
      int index = tokens.indexOf("-id");
      if (index == -1 || index + 1 == tokens.size())
      {
         return "";
      }

      String str = tokens.get(index + 1);
      // An ID whose first token contains "#UNDEF" counts as no ID.
      if (str.contains("#UNDEF"))
      {
         return "";
      }

      int endIndex = tokens.indexOf("-string");
      if (endIndex == -1)
      {
         endIndex = tokens.indexOf("-severity");
      }
      if (endIndex == -1)
      {
         endIndex = tokens.size();
      }

      StringBuilder sb = new StringBuilder();
      // If the end marker comes before "-id", the loop does not run and the result is empty.
      for (int ii = index + 1; ii < endIndex; ii++)
      {
         sb.append(tokens.get(ii));
         if (ii + 1 < endIndex)
         {
            sb.append(" ");
         }
      }
      str = sb.toString();
      str = Strings.stripChar(str, '{');
      str = Strings.stripChar(str, '}');
      return str;
   }

   public static boolean hasRuleStrings(String rule)
   {
      return Strings.isValid(getRuleStrings(rule));
   }

   public static String getRuleStrings(String rule)
   {
      if ( ! Strings.isValid(rule))
      {
         return "";
      }

      // Searched in the raw text, not in tokens; 9 below is the length of " -string ".
      int index = rule.indexOf(" -string ");
      if (index == -1)
      {
         return "";
      }
      // The text is first cut at "-severity", so for "r1 -string {a b} -severity w" the part after
      // the marker is "{a b} ", which the brace handling turns into "a b ".
      int severityIndex = rule.indexOf("-severity");
      if (severityIndex != -1)
      {
         rule = rule.substring(0, severityIndex);
      }
      rule = rule.substring(index + 9);
      if (rule.startsWith("{{"))
      {
         rule = rule.substring(1);
      }
      if (rule.endsWith("}}"))
      {
          rule = rule.substring(0, rule.length() - 1);
      }
      if (Strings.getNumMatches(rule, '{') == 1)
      {
         rule = Strings.stripChar(rule, '{');
         rule = Strings.stripChar(rule, '}');
      }

      return rule;
   }

   public static String getRuleSeverity(String rule)
   {
      if ( ! Strings.isValid(rule))
      {
         return "";
      }
      ArrayList<String> tokens = Strings.tokenizeString(rule, " ");
      int index = tokens.indexOf("-severity");
      if (index == -1 || index + 1 == tokens.size())
      {
         return "";
      }

      String severity = tokens.get(index + 1);
      // A braced severity can span several tokens. For "-severity {Critical Warning}" the first
      // token "{Critical" has no "}", so "Warning}" is appended, and once the braces are removed
      // the result is "Critical Warning".
      if (severity.contains("{") && ! severity.contains("}"))
      {
         // Collect the remaining tokens of a braced multi-word severity
         StringBuilder result = new StringBuilder(severity);
         index = index + 1 + 1;
         while (index != tokens.size())
         {
            result.append(" ").append(tokens.get(index));
            if (tokens.get(index).contains("}"))
            {
               break;
            }
            index++;
         }
         severity = result.toString();
      }


      severity = severity.replace("{", "");
      severity = severity.replace("}", "");

      return severity;
   }

   public static boolean isSuppressed(MsgInstance mi)
   {
      return mi.isSuppressed();
   }

   public static String getMsgHandleDebugPrint(MsgMgrHandle msgHandle)
   {
      // Shows the alias and the native pointer, so log lines can be matched to native handles.
      return " HANDLE[" + msgHandle.getAlias() + "(" + msgHandle.getCPtr() + ")] ";
   }

   public static String getCurrentTaskStatusMessage(Component parent, boolean isLowerCase)
   {
      // Uses only the first dialog found for the parent and trims its status text; the result is
      // empty when there is none.
      List<ProgressDialog> progressDialogs = sharedInstance().getAllProgressDialogs(parent);
      if ( ! progressDialogs.isEmpty())
      {
         ProgressDialog progressDialog = progressDialogs.get(0);
         String msg = progressDialog.getTaskStatusMessage().trim();
         return isLowerCase ? msg.toLowerCase() : msg;
      }
      return "";
   }

   public void cleanMsgHandle(MsgMgrHandle handle)
   {
      // Clears the native messages held by this handle.
      messagemanageri.clear(handle.getCPtr());
   }
}
