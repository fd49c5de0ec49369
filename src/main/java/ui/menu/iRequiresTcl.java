package ui.menu;

/**
 * An action or component that runs Tcl and so must be disabled while the Tcl engine is busy.
 */
public interface iRequiresTcl {

    boolean requiresTcl();

    void setRequiresTcl(boolean requiresTcl);
}
