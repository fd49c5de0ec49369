package ui.dlg.waiver;

import java.util.ArrayList;
import java.util.List;

import ui.cmd.TclArgs;
import ui.data.Selectable;
import ui.utils.Strings;

/**
 * One waiver to create for a reported violation: its type, the rule id and the RTL object it
 * covers. getCommand gives the create_waiver command for it.
 */
public class WaiverCommand {

    /** The kinds of check a waiver can be made for. */
    public enum WaiverType {
        LINT, DRC, METHODOLOGY, CDC;

        /** The type of the given name (any case), or null. */
        public static WaiverType getWaiverType(String name) {
            for (WaiverType type : values()) {
                if (type.name().equalsIgnoreCase(name)) {
                    return type;
                }
            }
            return null;
        }
    }

    private final Selectable m_object;
    private WaiverType m_type;
    private String m_id;
    private String m_rtlName;
    private String m_rtlFile;
    private String m_rtlHier;

    public WaiverCommand(Selectable object) {
        m_object = object;
    }

    public Selectable getObject() {
        return m_object;
    }

    public WaiverType getType() {
        return m_type;
    }

    public void setType(WaiverType type) {
        m_type = type;
    }

    public String getId() {
        return m_id;
    }

    public void setId(String id) {
        m_id = id;
    }

    public String getRtlName() {
        return m_rtlName;
    }

    public void setRtlName(String rtlName) {
        m_rtlName = rtlName;
    }

    public String getRtlFile() {
        return m_rtlFile;
    }

    public void setRtlFile(String rtlFile) {
        m_rtlFile = rtlFile;
    }

    public String getRtlHier() {
        return m_rtlHier;
    }

    public void setRtlHier(String rtlHier) {
        m_rtlHier = rtlHier;
    }

    /** The create_waiver command for this waiver, with the description and the user's name. */
    public String getCommand(String description, String user) {
        List<String> args = new ArrayList<>();
        args.add("create_waiver");
        args.add("-type " + (m_type != null ? m_type.name() : WaiverType.LINT.name()));
        add(args, "-id", m_id);
        add(args, "-rtl_name", m_rtlName);
        add(args, "-rtl_hierarchy", m_rtlHier);
        add(args, "-rtl_file", m_rtlFile);
        add(args, "-user", user);
        add(args, "-description", description);
        return String.join(" ", args);
    }

    private static void add(List<String> args, String option, String value) {
        if (Strings.isValid(value)) {
            args.add(option + " " + TclArgs.quote(value));
        }
    }
}
