package ui.data.coregen;

/**
 * An object of a hierarchical IP (a sub-core or an interface) shown in the HIP customize dialog.
 */
public interface IHIPObject
{
    /** The IP instance to customize for this object, null where it has none. */
    IPInst getIPObject();

    /** Whether the object changed since the dialog opened. */
    boolean isModified();
}
