package ui.data.msgmgr;

import java.util.ArrayList;
import java.util.List;

import ui.data.common.HostEngine;
import ui.frmwork.message.MsgInstance;
import ui.frmwork.message.MsgMgrHandle;

/*
 * Stand-in for the engine's JNI module "messagemanageri": the message manager's rules (suppress
 * rules and severity changes, each with its id, match strings, severity, source and project) and
 * the messages sent to it. String lists go in and out as java.util.List handles.
 */
public class messagemanageri
{
    // rule types
    static final int FILTER_RULE = 0, CHANGE_SEVERITY_RULE = 1;
    // rule sources
    static final int CREATED_FROM_TCL = 0, CREATED_FROM_INTERNAL_CLIENT = 1, GUI_CREATED_FROM_MSG = 2, GUI_CREATED_FROM_RULE = 3,
            FROM_ANY_SOURCE = 4;

    static final class Rule
    {
        final int type;
        final String id;
        final List<String> strings;
        final int severity, source;
        final String project;

        Rule(int type, String id, List<String> strings, int severity, int source, String project)
        {
            this.type = type;
            this.id = id;
            this.strings = strings;
            this.severity = severity;
            this.source = source;
            this.project = project == null ? "" : project;
        }

        /** The rule as the rule lists show it: "id -string {s} ... -severity n". */
        String text()
        {
            StringBuilder b = new StringBuilder(id.isEmpty() ? "*" : id);
            for (String s : strings) b.append(" -string {").append(s).append('}');
            return b.append(" -severity ").append(severity).toString();
        }
    }

    private static final List<Rule> ms_rules = new ArrayList<Rule>();
    private static final List<String> ms_messages = new ArrayList<String>();
    private static final long ms_root = HostEngine.put("messages");

    @SuppressWarnings("unchecked")
    private static List<Object> list(long h)
    {
        Object o = HostEngine.get(h);
        return o instanceof List ? (List<Object>) o : new ArrayList<Object>();
    }

    private static List<String> strings(long h)
    {
        List<String> out = new ArrayList<String>();
        for (Object o : list(h)) out.add(String.valueOf(o));
        return out;
    }

    private static boolean inProject(Rule r, String project)
    {
        return project == null || project.isEmpty() || r.project.isEmpty() || r.project.equals(project);
    }

    public static int get_FILTER_RULE() { return FILTER_RULE; }
    public static int get_CHANGE_SEVERITY_RULE() { return CHANGE_SEVERITY_RULE; }
    public static int get_CREATED_FROM_TCL() { return CREATED_FROM_TCL; }
    public static int get_CREATED_FROM_INTERNAL_CLIENT() { return CREATED_FROM_INTERNAL_CLIENT; }
    public static int get_GUI_CREATED_FROM_MSG() { return GUI_CREATED_FROM_MSG; }
    public static int get_GUI_CREATED_FROM_RULE() { return GUI_CREATED_FROM_RULE; }
    public static int get_FROM_ANY_SOURCE() { return FROM_ANY_SOURCE; }

    /** The handle of the root message source (the manager's global handle). */
    public static long getRootMsgSrcHandlePtr() { return ms_root; }

    public static synchronized void addSuppressRuleCmd(String ruleId, long strings, boolean showRule, int severity, long handle,
            boolean refreshMessages, int source, String project)
    {
        String id = ruleId == null || ruleId.isEmpty() ? "rule_" + (ms_rules.size() + 1) : ruleId;
        ms_rules.add(new Rule(FILTER_RULE, id, strings(strings), severity, source, project));
    }

    /** A severity change for the messages of an id. */
    public static synchronized void setMsgSeverityCmd(String messageId, int severity, String project)
    {
        ms_rules.add(new Rule(CHANGE_SEVERITY_RULE, messageId, new ArrayList<String>(), severity, CREATED_FROM_TCL, project));
    }

    public static synchronized void deleteSuppressRuleByRuleIdCmd(String ruleId, String project)
    {
        ms_rules.removeIf(r -> r.type == FILTER_RULE && r.id.equals(ruleId) && inProject(r, project));
    }

    public static synchronized void removeMsgControlRule(long strings, String ruleId, int severity, int ruleType)
    {
        List<String> s = strings(strings);
        ms_rules.removeIf(r -> r.type == ruleType && (r.id.equals(ruleId) || (!s.isEmpty() && r.strings.equals(s))));
    }

    private static synchronized int count(int type, String project)
    {
        int n = 0;
        for (Rule r : ms_rules) if (r.type == type && inProject(r, project)) n++;
        return n;
    }

    public static int getNumberOfChangeSeverityRules(String project) { return count(CHANGE_SEVERITY_RULE, project); }
    public static int getNumberOfSuppressRules(String project) { return count(FILTER_RULE, project); }

    /** Puts the texts of the suppress rules of a source (or any) into the list handle. */
    public static synchronized void getSuppressRules(long out, int source, String project)
    {
        List<Object> l = list(out);
        for (Rule r : ms_rules)
            if (r.type == FILTER_RULE && (source == FROM_ANY_SOURCE || r.source == source) && inProject(r, project)) l.add(r.text());
    }

    /** Puts the texts of the suppress rules whose strings all occur in the message into the list handle. */
    public static synchronized void whichSuppressRulesApply(long message, long out, int source, String project)
    {
        list(out).addAll(rulesApplying(text(message), source, project));
    }

    private static List<String> rulesApplying(String text, int source, String project)
    {
        List<String> l = new ArrayList<String>();
        for (Rule r : ms_rules)
        {
            if (r.type != FILTER_RULE || !(source == FROM_ANY_SOURCE || r.source == source) || !inProject(r, project)) continue;
            boolean all = !r.strings.isEmpty();
            for (String s : r.strings) all &= text.contains(s);
            if (all || text.contains(r.id)) l.add(r.text());
        }
        return l;
    }

    /** The id and text of the message under the handle. */
    private static String text(long message)
    {
        MsgInstance mi = MsgInstance.fromCPtr(message);
        return mi == null ? "" : mi.getID() + " " + mi.getMessage();
    }

    /** The rule's configuration; with count, how many messages it matched so far. */
    public static synchronized String getMsgControlRuleConfig__SWIG_1(String ruleId, boolean verbose, boolean count)
    {
        for (Rule r : ms_rules)
        {
            if (!r.id.equals(ruleId)) continue;
            if (!count) return r.text();
            int n = 0;
            for (String m : ms_messages)
            {
                boolean all = !r.strings.isEmpty();
                for (String s : r.strings) all &= m.contains(s);
                if (all) n++;
            }
            return String.valueOf(n);
        }
        return "";
    }

    /** Puts the severities a message type may be changed to into the int list handle (all but its own). */
    public static void getAllowedSeverities(int type, long out)
    {
        List<Object> l = list(out);
        for (int s = 1; s <= 5; s++) if (s != type) l.add(s);
    }

    /** A message sent to the manager: suppressed where a rule applies, then read back from the root source. */
    public static synchronized void sendMessage__SWIG_0(long message)
    {
        MsgInstance mi = MsgInstance.fromCPtr(message);
        if (mi == null) return;
        ms_messages.add(text(message));
        mi.setSuppressed(!rulesApplying(text(message), FROM_ANY_SOURCE, "").isEmpty());
        MsgMgrHandle.postMessage(ms_root, mi);
    }

    public static synchronized void sendMessage__SWIG_1(String message, boolean status)
    {
        sendMessage__SWIG_0(new MsgInstance(status ? MsgInstance.MsgType.STATUS : MsgInstance.MsgType.INFO, "", message).getCPtr());
    }

    /** Forgets the messages of a source (the root handle: all). */
    public static synchronized void clear(long handle)
    {
        if (handle == ms_root || handle == 0) ms_messages.clear();
    }

}
