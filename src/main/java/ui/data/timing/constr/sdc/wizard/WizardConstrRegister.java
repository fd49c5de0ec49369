package ui.data.timing.constr.sdc.wizard;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import ui.cmd.TclArgs;
import ui.data.timing.constr.sdc.SdcConstrI;
import ui.data.timing.constr.sdc.XdcType;

/**
 * The constraints that the timing constraints wizard proposes for a design, by id (from 1). They
 * are read from the engine's analysis: its "wizard_constraint" objects, each with a COMMAND (the
 * XDC command name, or "meta_set_combinational" for the virtual clock of the combinational paths),
 * EXISTING where the design has it, NOT_RECOMMENDED where it is unsafe, and its options as its
 * other properties (OBJECTS the last argument), e.g. made by "create_wizard_constraint c1 -command
 * set_false_path -from clk_a -to clk_b -not_recommended 1".
 */
public class WizardConstrRegister {
    public static final String META_COMBINATIONAL = "meta_set_combinational";
    private static final List<String> FLAGS = java.util.Arrays.asList("COMMAND", "EXISTING", "NOT_RECOMMENDED");
    private final List<SdcConstrI> m_constrs = new ArrayList<>();

    /** Reads the constraints the engine proposes. */
    public void load() {
        m_constrs.clear();
        for (String name : TclArgs.names("get_wizard_constraints")) {
            Map<String, String> o = TclArgs.properties(TclArgs.get("get_wizard_constraints", name));
            String command = o.getOrDefault("COMMAND", "");
            String notRecommended = o.getOrDefault("NOT_RECOMMENDED", ""), existing = o.getOrDefault("EXISTING", "");
            boolean meta = command.equals(META_COMBINATIONAL);
            XdcType type = XdcType.fromCmdName(command);
            if (type == null && !meta) continue;
            SdcConstrI c = meta ? new MetaSetCombinationalConstraintConstr() : new SdcConstrI(type);
            for (Map.Entry<String, String> e : o.entrySet()) {
                if (!FLAGS.contains(e.getKey())) c.setOption(e.getKey().toLowerCase(), e.getValue());
            }
            c.setRecommended(notRecommended.isEmpty() || notRecommended.equals("0"));
            c.setExisting(!existing.isEmpty() && !existing.equals("0"));
            add(c);
        }
    }

    /** Registers a constraint under the next id. */
    public void add(SdcConstrI constr) {
        m_constrs.add(constr);
        constr.setId(m_constrs.size());
    }

    public int getConstrCount() {
        return m_constrs.size();
    }

    /** @return the constraint of the id, or null */
    public SdcConstrI getConstrById(int id) {
        return id >= 1 && id <= m_constrs.size() ? m_constrs.get(id - 1) : null;
    }

    /** The ids of the constraints of the types, in id order. */
    public ArrayList<Integer> getConstrIds(ArrayList<XdcType> types) {
        ArrayList<Integer> ids = new ArrayList<>();
        for (SdcConstrI c : m_constrs) {
            if (types.contains(c.getXdcType())) ids.add(c.getId());
        }
        return ids;
    }

    /**
     * The commands of the enabled constraints that the design lacks, in id order; the virtual
     * clock of the combinational paths comes first where one of their delays is enabled.
     */
    public List<String> getEnabledCommands() {
        List<String> cmds = new ArrayList<>();
        boolean anyDelay = false;
        for (SdcConstrI c : m_constrs) {
            if (c instanceof MetaSetCombinationalConstraintConstr || !c.isEnabled() || c.isExisting()) continue;
            anyDelay |= c.getXdcType() == XdcType.SET_INPUT_DELAY || c.getXdcType() == XdcType.SET_OUTPUT_DELAY;
            cmds.add(c.getCmdStr());
        }
        for (SdcConstrI c : m_constrs) {
            if (anyDelay && c instanceof MetaSetCombinationalConstraintConstr
                    && ((MetaSetCombinationalConstraintConstr) c).getClockPeriod() != null) {
                cmds.add(0, ((MetaSetCombinationalConstraintConstr) c).getVirtualClockConstr().getCmdStr());
            }
        }
        return cmds;
    }
}
