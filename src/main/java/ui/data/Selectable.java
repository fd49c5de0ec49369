package ui.data;

/**
 * An object that can be selected in the views: a netlist object, a file, a run, a device...
 */
public interface Selectable
{
    String getName();

    SelectableType getObjectType();

    /** The name of the type, as shown to the user. */
    default String getTypeName()
    {
        SelectableType type = getObjectType();
        return type == null ? "" : type.getName();
    }

    /** A description of the object, in HTML where html is true. */
    default String getInfo(boolean html)
    {
        return "";
    }

    /** The name of the object as seen from the given context (a parent, a view). */
    default String getSelectableName(Object context)
    {
        return getName();
    }

    /** The full hierarchical name of the object. */
    default String getHierName()
    {
        return getSelectableName(null);
    }
}
