package ui.data.pdm;

import ui.data.common.JniState;
import ui.pdm.protobuf.PDM;

/*
 * Stand-in for the engine's JNI module "pdmi": the functions the Java side calls, answering from
 * the state that earlier calls set on each engine object (ui.data.common.JniState): setters store,
 * getters read back, actions are counted.
 */
public class pdmi
{
    public static boolean PDMEGuiInterface_canClearTableRows(long cPtr, int a1, int a2, long a3)
    {
        return JniState.bool(cPtr, JniState.key("canClearTableRows", a1, a2, a3));
    }

    public static boolean PDMEGuiInterface_canDeleteTableRows(long cPtr, int a1, int a2, long a3)
    {
        return JniState.bool(cPtr, JniState.key("canDeleteTableRows", a1, a2, a3));
    }

    public static boolean PDMEGuiInterface_canDuplicateTableRows(long cPtr, int a1, int a2, long a3)
    {
        return JniState.bool(cPtr, JniState.key("canDuplicateTableRows", a1, a2, a3));
    }

    public static boolean PDMEGuiInterface_canFillDownTableRows(long cPtr, int a1, int a2, long a3)
    {
        return JniState.bool(cPtr, JniState.key("canFillDownTableRows", a1, a2, a3));
    }

    public static boolean PDMEGuiInterface_canInsertTableRow(long cPtr, int a1, int a2, int a3)
    {
        return JniState.bool(cPtr, JniState.key("canInsertTableRow", a1, a2, a3));
    }

    public static boolean PDMEGuiInterface_canPasteTableRows(long cPtr, int a1, int a2, long a3, int a4)
    {
        return JniState.bool(cPtr, JniState.key("canPasteTableRows", a1, a2, a3, a4));
    }

    public static boolean PDMEGuiInterface_canRedoLastUndo(long cPtr)
    {
        return JniState.bool(cPtr, JniState.key("canRedoLastUndo"));
    }

    public static boolean PDMEGuiInterface_canUndoLastEditOperation(long cPtr)
    {
        return JniState.bool(cPtr, JniState.key("canUndoLastEditOperation"));
    }

    public static String PDMEGuiInterface_clearTableRows(long cPtr, int a1, int a2, long a3)
    {
        JniState.action(cPtr, "clearTableRows", a1, a2, a3);
        return "";
    }

    public static String PDMEGuiInterface_deleteTableRows(long cPtr, int a1, int a2, long a3)
    {
        JniState.action(cPtr, "deleteTableRows", a1, a2, a3);
        return "";
    }

    public static String PDMEGuiInterface_duplicateTableRows(long cPtr, int a1, int a2, long a3)
    {
        JniState.action(cPtr, "duplicateTableRows", a1, a2, a3);
        return "";
    }

    public static String PDMEGuiInterface_fillDownTableRows(long cPtr, int a1, int a2, long a3)
    {
        JniState.action(cPtr, "fillDownTableRows", a1, a2, a3);
        return "";
    }

    public static int PDMEGuiInterface_getArchitectureDropDownValues(long cPtr, int a1, long a2)
    {
        return (int) JniState.num(cPtr, JniState.key("ArchitectureDropDownValues", a1, a2));
    }

    public static void PDMEGuiInterface_getArchitectureDropDownsList(long cPtr, long a1)
    {
        JniState.action(cPtr, "getArchitectureDropDownsList", a1);
    }

    public static String PDMEGuiInterface_getCurrentDesignName(long cPtr)
    {
        return JniState.str(cPtr, JniState.key("CurrentDesignName"));
    }

    public static int PDMEGuiInterface_getDeviceSelectionDropDownValues(long cPtr, int a1, long a2)
    {
        return (int) JniState.num(cPtr, JniState.key("DeviceSelectionDropDownValues", a1, a2));
    }

    public static void PDMEGuiInterface_getDeviceSelectionDropDownsList(long cPtr, long a1)
    {
        JniState.action(cPtr, "getDeviceSelectionDropDownsList", a1);
    }

    public static void PDMEGuiInterface_getGenericTreeTableData(long cPtr, int a1, int a2, byte[] a3, int a4)
    {
        JniState.copyBytes(cPtr, "GenericTreeTableData", a3, a4);
    }

    public static long PDMEGuiInterface_getGenericTreeTableDataSize(long cPtr, int a1, int a2)
    {
        return JniState.bytes(cPtr, "GenericTreeTableData").length;
    }

    public static void PDMEGuiInterface_getPdmHandshakeDataByteArray(long cPtr, byte[] a1, int a2)
    {
        JniState.copyBytes(cPtr, "PdmHandshakeAnswer", a1, a2);
    }

    /**
     * Takes the GUI's handshake (a PdmHandshakeData): a project operation sets or clears the open
     * project; the answer is the handshake data set on the engine object with the project's state.
     */
    public static long PDMEGuiInterface_getPdmHandshakeDataSize(long cPtr, byte[] a1, int a2, boolean a3, boolean a4, boolean a5, boolean a6)
    {
        try
        {
            PDM.PdmOperationData op = PDM.PdmHandshakeData.parseFrom(java.util.Arrays.copyOf(a1, a2)).getOperation();
            JniState.action(cPtr, "handshake", op.getOperationType(), op.getFilePath());
            switch (op.getOperationType())
            {
                case NEW_PROJECT_OPERATION: case OPEN_PROJECT_OPERATION: case SAVE_PROJECT_OPERATION:
                    String name = new java.io.File(op.getFilePath()).getName().replaceFirst("\\.[^.]*$", "");
                    JniState.set(cPtr, JniState.key("ProjectPath"), op.getFilePath());
                    JniState.set(cPtr, JniState.key("ProjectName"), name);
                    JniState.set(cPtr, JniState.key("ProjectFileName"), name);
                    break;
                case CLOSE_PROJECT_OPERATION:
                    JniState.set(cPtr, JniState.key("ProjectPath"), null);
                    break;
                default:
                    break;
            }
            String path = JniState.str(cPtr, JniState.key("ProjectPath"));
            byte[] answer = PDM.PdmHandshakeData.newBuilder().mergeFrom(JniState.bytes(cPtr, "PdmHandshakeData"))
                    .setIsProjectOpen(!path.isEmpty()).setProjectPath(path).build().toByteArray();
            JniState.set(cPtr, "PdmHandshakeAnswer", answer);
            return answer.length;
        }
        catch (com.google.protobuf.InvalidProtocolBufferException e)
        {
            return 0;
        }
    }

    public static String PDMEGuiInterface_getProjectFileName(long cPtr)
    {
        return JniState.str(cPtr, JniState.key("ProjectFileName"));
    }

    public static String PDMEGuiInterface_getProjectName(long cPtr)
    {
        return JniState.str(cPtr, JniState.key("ProjectName"));
    }

    public static String PDMEGuiInterface_getProjectPath(long cPtr)
    {
        return JniState.str(cPtr, JniState.key("ProjectPath"));
    }

    public static String PDMEGuiInterface_getSelectedDeviceName(long cPtr)
    {
        return JniState.str(cPtr, JniState.key("SelectedDeviceName"));
    }

    public static String PDMEGuiInterface_getSelectedDeviceToolTip(long cPtr)
    {
        return JniState.str(cPtr, JniState.key("SelectedDeviceToolTip"));
    }

    public static boolean PDMEGuiInterface_hasPartForSelectedArchitecture(long cPtr)
    {
        return JniState.bool(cPtr, JniState.key("hasPartForSelectedArchitecture"));
    }

    public static boolean PDMEGuiInterface_hasTableEditingFeatures(long cPtr, int a1, int a2)
    {
        return JniState.bool(cPtr, JniState.key("hasTableEditingFeatures", a1, a2));
    }

    public static String PDMEGuiInterface_insertTableRow(long cPtr, int a1, int a2, int a3)
    {
        JniState.action(cPtr, "insertTableRow", a1, a2, a3);
        return "";
    }

    public static String PDMEGuiInterface_pasteTableRows(long cPtr, int a1, int a2, long a3, int a4)
    {
        JniState.action(cPtr, "pasteTableRows", a1, a2, a3, a4);
        return "";
    }

    public static String PDMEGuiInterface_redoLastUndo(long cPtr)
    {
        JniState.action(cPtr, "redoLastUndo");
        return "";
    }

    public static void PDMEGuiInterface_resetDeviceSelectionDropDowns(long cPtr)
    {
        JniState.action(cPtr, "resetDeviceSelectionDropDowns");
    }

    public static void PDMEGuiInterface_setArchitectureDropDownCurrentValue(long cPtr, int a1, String a2)
    {
        JniState.set(cPtr, JniState.key("ArchitectureDropDownCurrentValue", a1), a2);
    }

    public static void PDMEGuiInterface_setDeviceSelectionDropDownCurrentValue(long cPtr, int a1, String a2)
    {
        JniState.set(cPtr, JniState.key("DeviceSelectionDropDownCurrentValue", a1), a2);
    }

    public static String PDMEGuiInterface_undoLastEditOperation(long cPtr)
    {
        JniState.action(cPtr, "undoLastEditOperation");
        return "";
    }

    public static void delete_PDMEGuiInterface(long cPtr)
    {
        JniState.delete(cPtr);
    }

    public static long new_PDMEGuiInterface()
    {
        return JniState.create("PDMEGuiInterface");
    }
}
