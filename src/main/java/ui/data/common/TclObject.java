package ui.data.common;

/**
 * An object the engine's Tcl commands can name (get_property / set_property on it): gives the
 * engine reference to it.
 */
public interface TclObject
{
    TclAny getTclAny();
}
