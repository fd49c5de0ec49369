package ui.frmwork.str;

/**
 * A component whose user actions the script recorder (STR) records as robot commands.
 */
public interface iSTRComponent {

    /**
     * Install the listeners that run the given recorder callback on a user action.
     */
    void initSTRComponentListener(Runnable r);

    /**
     * @return the robot command that replays the last user action on this component
     */
    String getRobotCommand();
}
