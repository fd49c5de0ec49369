package ui.data.pdm;

import java.util.List;

import ui.data.common.HostEngine;

/*
 * Stand-in for the engine's JNI module "pdmi": the functions the Java side calls on the power design manager's
 * engine interface (PDMEGuiInterface), each handed to that interface's power design (ui.data.pdm.PdmEngine); row
 * indices and strings cross in the vectors of the handle table.
 */
public class pdmi
{
    private static PdmEngine engine(long cPtr)
    {
        return HostEngine.get(cPtr, PdmEngine.class);
    }

    @SuppressWarnings("unchecked")
    private static <T> List<T> list(long cPtr)
    {
        return (List<T>) HostEngine.get(cPtr, List.class);
    }

    private static int fill(long vector, List<String> values)
    {
        list(vector).addAll(values);
        return values.size();
    }

    public static boolean PDMEGuiInterface_canClearTableRows(long cPtr, int a1, int a2, long a3)
    {
        return engine(cPtr).hasRows(a1, a2, list(a3), 1);
    }

    public static boolean PDMEGuiInterface_canDeleteTableRows(long cPtr, int a1, int a2, long a3)
    {
        return engine(cPtr).hasRows(a1, a2, list(a3), 1);
    }

    public static boolean PDMEGuiInterface_canDuplicateTableRows(long cPtr, int a1, int a2, long a3)
    {
        return engine(cPtr).hasRows(a1, a2, list(a3), 1);
    }

    public static boolean PDMEGuiInterface_canFillDownTableRows(long cPtr, int a1, int a2, long a3)
    {
        return engine(cPtr).hasRows(a1, a2, list(a3), 2);
    }

    public static boolean PDMEGuiInterface_canInsertTableRow(long cPtr, int a1, int a2, int a3)
    {
        return engine(cPtr).canInsert(a1, a2, a3);
    }

    public static boolean PDMEGuiInterface_canPasteTableRows(long cPtr, int a1, int a2, long a3, int a4)
    {
        return engine(cPtr).hasRows(a1, a2, list(a3), 1) && engine(cPtr).canInsert(a1, a2, a4);
    }

    public static boolean PDMEGuiInterface_canRedoLastUndo(long cPtr)
    {
        return engine(cPtr).canUndo(true);
    }

    public static boolean PDMEGuiInterface_canUndoLastEditOperation(long cPtr)
    {
        return engine(cPtr).canUndo(false);
    }

    public static String PDMEGuiInterface_clearTableRows(long cPtr, int a1, int a2, long a3)
    {
        return engine(cPtr).clear(a1, a2, list(a3));
    }

    public static String PDMEGuiInterface_deleteTableRows(long cPtr, int a1, int a2, long a3)
    {
        return engine(cPtr).delete(a1, a2, list(a3));
    }

    public static String PDMEGuiInterface_duplicateTableRows(long cPtr, int a1, int a2, long a3)
    {
        return engine(cPtr).duplicate(a1, a2, list(a3));
    }

    public static String PDMEGuiInterface_fillDownTableRows(long cPtr, int a1, int a2, long a3)
    {
        return engine(cPtr).fillDown(a1, a2, list(a3));
    }

    /** The architecture is the device's family: one drop-down, whose choice chooses the family. */
    public static int PDMEGuiInterface_getArchitectureDropDownValues(long cPtr, int a1, long a2)
    {
        return a1 == 0 ? fill(a2, engine(cPtr).dropDownValues(0)) : 0;
    }

    public static void PDMEGuiInterface_getArchitectureDropDownsList(long cPtr, long a1)
    {
        fill(a1, engine(cPtr).dropDowns().subList(0, 1));
    }

    public static String PDMEGuiInterface_getCurrentDesignName(long cPtr)
    {
        return engine(cPtr).designName();
    }

    public static int PDMEGuiInterface_getDeviceSelectionDropDownValues(long cPtr, int a1, long a2)
    {
        return fill(a2, engine(cPtr).dropDownValues(a1));
    }

    public static void PDMEGuiInterface_getDeviceSelectionDropDownsList(long cPtr, long a1)
    {
        fill(a1, engine(cPtr).dropDowns());
    }

    public static void PDMEGuiInterface_getGenericTreeTableData(long cPtr, int a1, int a2, byte[] a3, int a4)
    {
        engine(cPtr).tableBytes(a3, a4);
    }

    public static long PDMEGuiInterface_getGenericTreeTableDataSize(long cPtr, int a1, int a2)
    {
        return engine(cPtr).table(a1, a2);
    }

    public static void PDMEGuiInterface_getPdmHandshakeDataByteArray(long cPtr, byte[] a1, int a2)
    {
        engine(cPtr).answer(a1, a2);
    }

    /** Takes the GUI's handshake (a PdmHandshakeData); the flags ask for debug output, which the stand-in has none of. */
    public static long PDMEGuiInterface_getPdmHandshakeDataSize(long cPtr, byte[] a1, int a2, boolean a3, boolean a4, boolean a5, boolean a6)
    {
        return engine(cPtr).handshake(a1, a2);
    }

    public static String PDMEGuiInterface_getProjectFileName(long cPtr)
    {
        return engine(cPtr).name();
    }

    public static String PDMEGuiInterface_getProjectName(long cPtr)
    {
        return engine(cPtr).name();
    }

    public static String PDMEGuiInterface_getProjectPath(long cPtr)
    {
        return engine(cPtr).path();
    }

    public static String PDMEGuiInterface_getSelectedDeviceName(long cPtr)
    {
        return engine(cPtr).selectedDevice();
    }

    public static String PDMEGuiInterface_getSelectedDeviceToolTip(long cPtr)
    {
        return engine(cPtr).selectedDeviceToolTip();
    }

    public static boolean PDMEGuiInterface_hasPartForSelectedArchitecture(long cPtr)
    {
        return !engine(cPtr).dropDownValues(1).isEmpty();
    }

    public static boolean PDMEGuiInterface_hasTableEditingFeatures(long cPtr, int a1, int a2)
    {
        return engine(cPtr).isEditable(a1, a2);
    }

    public static String PDMEGuiInterface_insertTableRow(long cPtr, int a1, int a2, int a3)
    {
        return engine(cPtr).insert(a1, a2, a3);
    }

    public static String PDMEGuiInterface_pasteTableRows(long cPtr, int a1, int a2, long a3, int a4)
    {
        return engine(cPtr).paste(a1, a2, list(a3), a4);
    }

    public static String PDMEGuiInterface_redoLastUndo(long cPtr)
    {
        return engine(cPtr).undo(true);
    }

    public static void PDMEGuiInterface_resetDeviceSelectionDropDowns(long cPtr)
    {
        engine(cPtr).resetChoice();
    }

    public static void PDMEGuiInterface_setArchitectureDropDownCurrentValue(long cPtr, int a1, String a2)
    {
        if (a1 == 0) engine(cPtr).choose(0, a2);
    }

    public static void PDMEGuiInterface_setDeviceSelectionDropDownCurrentValue(long cPtr, int a1, String a2)
    {
        engine(cPtr).choose(a1, a2);
    }

    public static String PDMEGuiInterface_undoLastEditOperation(long cPtr)
    {
        return engine(cPtr).undo(false);
    }

    public static void delete_PDMEGuiInterface(long cPtr)
    {
        HostEngine.free(cPtr);
    }

    public static long new_PDMEGuiInterface()
    {
        return HostEngine.put(new PdmEngine());
    }
}
