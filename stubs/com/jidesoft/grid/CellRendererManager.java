// Stand-in for JIDE's commercial grid module: the registry of cell renderers by type; reset when the look and feel changes.
package com.jidesoft.grid;

public class CellRendererManager {
    private static boolean ms_inited = false;

    public static void initDefaultRenderer() {
        ms_inited = true;
    }

    /** Forgets the renderers made for the previous look and feel. */
    public static void resetInit() {
        ms_inited = false;
    }
}
