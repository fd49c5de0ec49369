package ui.data;

import ui.icon.HIcon;

/**
 * The types of the objects that the views select, each with its display name.
 */
public enum RDISelectableType implements SelectableType
{
    NONE("None", HIcon.DUMMY),
    ABSTRACTION_DEFINITION("Interface Definition", HIcon.PORT_INTERFACE),
    AXI_NOC_CONNECTION("AXI NoC Connection", HIcon.PORT_INTERFACE),
    BUNDLE_NET("Bundle Net", HIcon.PORT_INTERFACE),
    BUS_NET("Bus Net", HIcon.PORT_INTERFACE),
    BUS_PIN("Bus Pin", HIcon.PORT_INTERFACE),
    BUS_PORT("Bus Port", HIcon.PORT_INTERFACE),
    DESIGN_NODE("Design Source", HIcon.LAYOUT),
    EXP_RUN("Run", HIcon.RUN_READY),
    FILE_SET("File Set", HIcon.CLOSED_FOLDER),
    HW_DEVICE("Hardware Device", HIcon.DEVICE),
    HW_PCIE_STATE("PCIe State", HIcon.STATUS),
    INSTANCE("Cell", HIcon.LAYOUT),
    INST_TERM("Pin", HIcon.PIN_BLUE),
    IP_BUS_INTERFACE("Bus Interface", HIcon.PORT_INTERFACE),
    IP_FILE("IP File", HIcon.CLOSED_FOLDER),
    IP_PORT("IP Port", HIcon.PORT_INPUT),
    LINT_RULE("Lint Rule", HIcon.ADVISORY),
    NET("Net", HIcon.LIST),
    NOC_CONNECTION("NoC Connection", HIcon.PORT_INTERFACE),
    NOC_INTERFACE("NoC Interface", HIcon.PORT_INTERFACE),
    PATH("Timing Path", HIcon.LIST),
    PBLOCK("Pblock", HIcon.LAYOUT),
    PORT("I/O Port", HIcon.PORT_INPUT),
    SRC_FILE("Source File", HIcon.TEXT_EDITOR_OPTIONS),
    TERMINAL("Terminal", HIcon.PORT_INPUT);

    private final String m_name;
    private final HIcon m_icon;

    RDISelectableType(String name, HIcon icon)
    {
        m_name = name;
        m_icon = icon;
    }

    @Override
    public String getName()
    {
        return m_name;
    }

    /** The constant's name, as the protobuf messages carry it. */
    public String getEnumName()
    {
        return name();
    }

    @Override
    public HIcon getIcon()
    {
        return m_icon;
    }

    /** The type whose display name is the name, or null. */
    public static RDISelectableType getSelectableTypeForName(String name)
    {
        for (RDISelectableType t : values()) if (t.m_name.equals(name)) return t;
        return null;
    }

    /** The type whose constant is named so, or null. */
    public static RDISelectableType getSelectableTypeForEnumName(String enumName)
    {
        for (RDISelectableType t : values()) if (t.name().equals(enumName)) return t;
        return null;
    }

    /**
     * The proxy of the selectable object behind an engine handle, if it is of the type; null where
     * the handle holds none (cMemOwn is kept for the callers that hand over ownership).
     */
    public static Selectable getSelectable(long cPtr, boolean cMemOwn, RDISelectableType type)
    {
        Selectable s = type != null && cPtr != 0 ? type.makeProxy(cPtr) : null;
        return s != null && s.getObjectType() == type ? s : null;
    }

    /** The proxy of an engine object of this type, or null where the type has none. */
    private Selectable makeProxy(long cPtr)
    {
        switch (this)
        {
            case DESIGN_NODE: return new ui.data.design.DesignGraphNode(cPtr);
            case EXP_RUN: return new ui.data.experiment.run.ExpRun(cPtr);
            case FILE_SET: return new ui.data.design.FileSet(cPtr);
            case HW_DEVICE: return new ui.data.labtools.HardwareDevice(cPtr);
            case INSTANCE: return new Instance(cPtr);
            case INST_TERM: return new ui.data.netlist.InstTerm(cPtr);
            case NET: return new ui.data.netlist.Net(cPtr);
            case NOC_CONNECTION: return new ui.data.blockmodel.NocConnection(cPtr);
            case NOC_INTERFACE: return new ui.data.blockmodel.NocInterface(cPtr);
            case SRC_FILE: return new ui.data.design.SrcFile(cPtr);
            default: return null;
        }
    }

    @Override
    public String toString()
    {
        return m_name;
    }
}
