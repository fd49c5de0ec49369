package ui.frmwork.tcl;

/**
 * Helpers for building Tcl command text.
 */
public class TclTaskHelpers {

    private TclTaskHelpers() {
    }

    /**
     * @return the text in braces, so Tcl takes it literally ("{a b}"); null gives "{}"
     */
    public static String brace(String s) {
        return "{" + (s == null ? "" : s) + "}";
    }

    /**
     * @return true if the name can be a file name: not empty and without characters that file
     *         systems or Tcl reject
     */
    public static boolean isLegalFileName(String name, StringBuffer msg) {
        if (name == null || name.trim().isEmpty()) {
            if (msg != null) {
                msg.append("File name is empty.");
            }
            return false;
        }
        for (char c : name.toCharArray()) {
            if (c < ' ' || "<>:\"|?*{}[]$;/\\".indexOf(c) >= 0) {
                if (msg != null) {
                    msg.append("File name '" + name + "' contains the illegal character '" + c + "'.");
                }
                return false;
            }
        }
        if (name.equals(".") || name.equals("..")) {
            if (msg != null) {
                msg.append("'" + name + "' is not a file name.");
            }
            return false;
        }
        return true;
    }
}
