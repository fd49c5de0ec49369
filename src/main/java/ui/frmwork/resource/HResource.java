package ui.frmwork.resource;

/**
 * A user-facing text resource: a key whose description is looked up in the resource
 * descriptions file (see HResourceUtils).
 */
public interface HResource {

    /** @return the key of the description in the resource properties */
    String getKey();

    /** @return the description of this resource */
    String getDescription();

    /** @return "EnumClass.CONSTANT" name of this resource */
    String getEnumName();
}
