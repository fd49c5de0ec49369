package ui.dlg.common;

/**
 * Action commands of the dialog buttons.
 */
public interface ButtonActionCommands {

    /** 'Yes' action. */
    public static final String YES = "yes";

    /** 'No' action. */
    public static final String NO = "no";

    /** 'Ok' action. */
    public static final String OK = "ok";

    /** 'Cancel' action. */
    public static final String CANCEL = "cancel";

    /** 'Apply' action. */
    public static final String APPLY = "apply";

    /** 'Close' action. */
    public static final String CLOSE = "close";

    /** 'Placeholder' action. */
    public static final String PLACEHOLDER = "<placeholder>";
}
