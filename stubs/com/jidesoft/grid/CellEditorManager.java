// Stand-in for JIDE's commercial grid module: the registry of cell editors by type; reset when the look and feel changes.
package com.jidesoft.grid;

public class CellEditorManager {
    private static boolean ms_inited = false;

    public static void initDefaultEditor() {
        ms_inited = true;
    }

    /** Forgets the editors made for the previous look and feel. */
    public static void resetInit() {
        ms_inited = false;
    }
}
