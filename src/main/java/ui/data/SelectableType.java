package ui.data;

/**
 * The type of a selectable object, as shown in the selection and property views.
 */
public interface SelectableType
{
    String getName();

    /** The icon of the objects of this type, or null. */
    default ui.icon.HIcon getIcon()
    {
        return null;
    }
}
