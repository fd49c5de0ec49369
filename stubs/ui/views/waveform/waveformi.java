/*
 * Answers the waveform view's native calls from each executive's own state. A sorted set of marker
 * times and a cursor time drive addMarker, the marker queries and the cursor moves, which jump to
 * the nearest marker strictly after or before the cursor. The zoom level stays between 0 and
 * MAX_ZOOM, and each zoom step moves it by at least one level. That level decides the canZoom
 * answers and which menu entries get a leading minus, and executeMenuItem sends those three ids
 * back to the zoom setters. Name data is a protobuf tree built fresh on every call from the
 * WAVE_OBJECTS property of the engine object stored under arg0, so its size and its byte copy each
 * rebuild it.
 */
package ui.views.waveform;

import ui.data.common.HostEngine;
import ui.data.common.JniState;
import ui.views.waveform.executive.protobuf.WVNameValue;

/*
 * Stand-in for the engine's JNI module "waveformi": the functions the Java side calls, answering from
 * the state that earlier calls set on each engine object (ui.data.common.JniState): setters store,
 * getters read back, actions are counted; markers (at the main cursor's time) and the zoom level
 * are kept as such, the zoom commands are the waveform area's menu, and the names are the wave objects that add_wave
 * put on the waveform configuration. No waveform data is loaded, so the other data getters hand out no bytes.
 */
public class waveformi
{
    /** The deepest zoom level: zooming in goes no further. */
    private static final long MAX_ZOOM = 20;
    /** The ids of the waveform area's menu items. */
    private static final int ZOOM_IN = 1, ZOOM_OUT = 2, ZOOM_FIT = 3;

    public static void WVExecutive_addAppRuntimeGoalMarker(long cPtr, String a1)
    {
        JniState.action(cPtr, "addAppRuntimeGoalMarker", a1);
    }

    public static String WVExecutive_addMarker(long cPtr)
    {
        java.util.TreeSet<Long> m = markers(cPtr);
        m.add(cursor(cPtr));
        return cursor(cPtr) + "ps";
    }

    public static boolean WVExecutive_canAddMarker(long cPtr)
    {
        return !markers(cPtr).contains(cursor(cPtr));
    }

    public static boolean WVExecutive_canCut(long cPtr)
    {
        return JniState.bool(cPtr, JniState.key("canCut"));
    }

    public static boolean WVExecutive_canDelete(long cPtr)
    {
        return JniState.bool(cPtr, JniState.key("canDelete"));
    }

    public static boolean WVExecutive_canDeleteMarker(long cPtr)
    {
        return !markers(cPtr).isEmpty();
    }

    public static boolean WVExecutive_canDrop(long cPtr, int a1, int a2)
    {
        return JniState.bool(cPtr, JniState.key("canDrop", a1, a2));
    }

    public static String WVExecutive_canFindValue(long cPtr)
    {
        return JniState.str(cPtr, JniState.key("canFindValue"));
    }

    public static boolean WVExecutive_canFloatingRuler(long cPtr)
    {
        return JniState.bool(cPtr, JniState.key("canFloatingRuler"));
    }

    public static boolean WVExecutive_canMoveEnd(long cPtr)
    {
        return JniState.bool(cPtr, JniState.key("canMoveEnd"));
    }

    public static boolean WVExecutive_canMoveStart(long cPtr)
    {
        return JniState.bool(cPtr, JniState.key("canMoveStart"));
    }

    public static boolean WVExecutive_canNextMarker(long cPtr)
    {
        return markers(cPtr).higher(cursor(cPtr)) != null;
    }

    public static boolean WVExecutive_canNextTransition(long cPtr)
    {
        return JniState.bool(cPtr, JniState.key("canNextTransition"));
    }

    public static boolean WVExecutive_canPreviousMarker(long cPtr)
    {
        return markers(cPtr).lower(cursor(cPtr)) != null;
    }

    public static boolean WVExecutive_canPreviousTransition(long cPtr)
    {
        return JniState.bool(cPtr, JniState.key("canPreviousTransition"));
    }

    public static boolean WVExecutive_canSwapCursors(long cPtr)
    {
        return JniState.bool(cPtr, JniState.key("canSwapCursors"));
    }

    public static boolean WVExecutive_canZoomFull(long cPtr)
    {
        return JniState.num(cPtr, "zoom") > 0;
    }

    public static boolean WVExecutive_canZoomIn(long cPtr)
    {
        return JniState.num(cPtr, "zoom") < MAX_ZOOM;
    }

    public static boolean WVExecutive_canZoomOut(long cPtr)
    {
        return JniState.num(cPtr, "zoom") > 0;
    }

    public static void WVExecutive_cancel(long cPtr)
    {
        JniState.action(cPtr, "cancel");
    }

    public static void WVExecutive_clearHighlightWaveItem(long cPtr)
    {
        JniState.action(cPtr, "clearHighlightWaveItem");
    }

    public static void WVExecutive_clearWaveObjectSelection(long cPtr)
    {
        JniState.set(cPtr, JniState.key("WaveObjectSelection"), 0L);
    }

    public static void WVExecutive_closeWcfg(long cPtr, boolean a1)
    {
        JniState.action(cPtr, "closeWcfg", a1);
    }

    public static void WVExecutive_collapse(long cPtr, int a1)
    {
        JniState.action(cPtr, "collapse", a1);
    }

    public static void WVExecutive_collapseAll(long cPtr)
    {
        JniState.action(cPtr, "collapseAll");
    }

    public static void WVExecutive_deleteAllMarkers(long cPtr)
    {
        markers(cPtr).clear();
    }

    public static void WVExecutive_deleteSelection(long cPtr)
    {
        JniState.action(cPtr, "deleteSelection");
    }

    public static void WVExecutive_dropFromSimulation(long cPtr, long a1, int a2, int a3)
    {
        JniState.action(cPtr, "dropFromSimulation", a1, a2, a3);
    }

    public static void WVExecutive_dropFromWaveform(long cPtr, int a1, int a2, boolean a3)
    {
        JniState.action(cPtr, "dropFromWaveform", a1, a2, a3);
    }

    public static String WVExecutive_executeMenuItem(long cPtr, int a1, String a2)
    {
        JniState.action(cPtr, "executeMenuItem", a1, a2);
        if (a1 == ZOOM_IN) WVExecutive_zoomIn(cPtr, 1);
        if (a1 == ZOOM_OUT) WVExecutive_zoomOut(cPtr, 1);
        if (a1 == ZOOM_FIT) WVExecutive_zoomFull(cPtr);
        return "";
    }

    public static void WVExecutive_expand(long cPtr, int a1)
    {
        JniState.action(cPtr, "expand", a1);
    }

    public static void WVExecutive_expandAll(long cPtr)
    {
        JniState.action(cPtr, "expandAll");
    }

    public static void WVExecutive_filterWaveObjects(long cPtr, long a1)
    {
        JniState.action(cPtr, "filterWaveObjects", a1);
    }

    public static void WVExecutive_findAll(long cPtr, String a1, boolean a2, boolean a3, boolean a4, long a5)
    {
        JniState.action(cPtr, "findAll", a1, a2, a3, a4, a5);
    }

    public static String WVExecutive_findNext(long cPtr, String a1, boolean a2, boolean a3, boolean a4, String a5)
    {
        JniState.action(cPtr, "findNext", a1, a2, a3, a4, a5);
        return "";
    }

    public static String WVExecutive_findNextValue(long cPtr, String a1, String a2, int a3, long a4, String a5)
    {
        JniState.action(cPtr, "findNextValue", a1, a2, a3, a4, a5);
        return "";
    }

    public static String WVExecutive_findPrevious(long cPtr, String a1, boolean a2, boolean a3, boolean a4, String a5)
    {
        JniState.action(cPtr, "findPrevious", a1, a2, a3, a4, a5);
        return "";
    }

    public static String WVExecutive_findPreviousValue(long cPtr, String a1, String a2, int a3, long a4, String a5)
    {
        JniState.action(cPtr, "findPreviousValue", a1, a2, a3, a4, a5);
        return "";
    }

    public static void WVExecutive_formatTime(long cPtr, long a1, long a2)
    {
        JniState.action(cPtr, "formatTime", a1, a2);
    }

    public static void WVExecutive_getAllObjectDataByteArray(long cPtr, byte[] a1, int a2)
    {
        JniState.copyBytes(cPtr, "AllObjectData", a1, a2);
    }

    public static long WVExecutive_getAllObjectDataSize(long cPtr)
    {
        return JniState.bytes(cPtr, "AllObjectData").length;
    }

    public static String WVExecutive_getAnalogSettings(long cPtr, String a1)
    {
        return JniState.str(cPtr, JniState.key("AnalogSettings", a1));
    }

    public static String WVExecutive_getClipboardContent(long cPtr, boolean a1)
    {
        return JniState.str(cPtr, JniState.key("ClipboardContent", a1));
    }

    public static String WVExecutive_getClipboardMimeType(long cPtr)
    {
        return JniState.str(cPtr, JniState.key("ClipboardMimeType"));
    }

    public static void WVExecutive_getColumnWidths(long cPtr, long a1)
    {
        JniState.action(cPtr, "getColumnWidths", a1);
    }

    public static String WVExecutive_getCurrentWaveObjectValue(long cPtr)
    {
        return JniState.str(cPtr, JniState.key("CurrentWaveObjectValue"));
    }

    public static String WVExecutive_getDragMimeType(long cPtr)
    {
        return JniState.str(cPtr, JniState.key("DragMimeType"));
    }

    public static String WVExecutive_getFileName(long cPtr)
    {
        return JniState.str(cPtr, JniState.key("FileName"));
    }

    public static boolean WVExecutive_getFloatingRulerOnState(long cPtr)
    {
        return JniState.bool(cPtr, JniState.key("FloatingRulerOnState"));
    }

    public static void WVExecutive_getGraphicsDataByteArray(long cPtr, byte[] a1, int a2)
    {
        JniState.copyBytes(cPtr, "GraphicsData", a1, a2);
    }

    public static long WVExecutive_getGraphicsDataSize(long cPtr)
    {
        return JniState.bytes(cPtr, "GraphicsData").length;
    }

    public static int WVExecutive_getHSBExtentAmount(long cPtr)
    {
        return (int) JniState.num(cPtr, JniState.key("HSBExtentAmount"));
    }

    public static int WVExecutive_getHSBMaximum(long cPtr)
    {
        return (int) JniState.num(cPtr, JniState.key("HSBMaximum"));
    }

    public static int WVExecutive_getHSBValue(long cPtr)
    {
        return (int) JniState.num(cPtr, JniState.key("HSBValue"));
    }

    public static int WVExecutive_getMouseCursor(long cPtr)
    {
        return (int) JniState.num(cPtr, JniState.key("MouseCursor"));
    }

    public static void WVExecutive_getNameDataByteArray(long cPtr, byte[] a1, int a2)
    {
        byte[] names = nameData(cPtr);
        System.arraycopy(names, 0, a1, 0, Math.min(Math.min(a2, a1.length), names.length));
    }

    public static long WVExecutive_getNameDataSize(long cPtr)
    {
        return nameData(cPtr).length;
    }

    public static String WVExecutive_getNameMenuData(long cPtr, int a1, String a2)
    {
        return JniState.str(cPtr, JniState.key("NameMenuData", a1, a2));
    }

    public static String WVExecutive_getPrefsMessage(long cPtr, String a1)
    {
        return JniState.str(cPtr, JniState.key("PrefsMessage", a1));
    }

    public static String WVExecutive_getRealSettings(long cPtr, String a1)
    {
        return JniState.str(cPtr, JniState.key("RealSettings", a1));
    }

    public static String WVExecutive_getSelectedObjectRadix(long cPtr)
    {
        return JniState.str(cPtr, JniState.key("SelectedObjectRadix"));
    }

    public static boolean WVExecutive_getSnapToEdgesState(long cPtr)
    {
        return JniState.bool(cPtr, JniState.key("SnapToEdgesState"));
    }

    public static String WVExecutive_getState(long cPtr)
    {
        return JniState.str(cPtr, JniState.key("State"));
    }

    public static String WVExecutive_getTitle(long cPtr)
    {
        return JniState.str(cPtr, JniState.key("Title"));
    }

    public static int WVExecutive_getTooltipInitialDelay(long cPtr)
    {
        return (int) JniState.num(cPtr, JniState.key("TooltipInitialDelay"));
    }

    public static String WVExecutive_getTooltipTextDelayed(long cPtr)
    {
        return JniState.str(cPtr, JniState.key("TooltipTextDelayed"));
    }

    public static String WVExecutive_getTooltipTextImmediate(long cPtr)
    {
        return JniState.str(cPtr, JniState.key("TooltipTextImmediate"));
    }

    public static void WVExecutive_getTransition(long cPtr, int a1, long a2, long a3)
    {
        JniState.action(cPtr, "getTransition", a1, a2, a3);
    }

    public static int WVExecutive_getVSBExtentAmount(long cPtr)
    {
        return (int) JniState.num(cPtr, JniState.key("VSBExtentAmount"));
    }

    public static int WVExecutive_getVSBMaximum(long cPtr)
    {
        return (int) JniState.num(cPtr, JniState.key("VSBMaximum"));
    }

    public static int WVExecutive_getVSBValue(long cPtr)
    {
        return (int) JniState.num(cPtr, JniState.key("VSBValue"));
    }

    public static void WVExecutive_getValueDataByteArray(long cPtr, byte[] a1, int a2)
    {
        JniState.copyBytes(cPtr, "ValueData", a1, a2);
    }

    public static long WVExecutive_getValueDataSize(long cPtr)
    {
        return JniState.bytes(cPtr, "ValueData").length;
    }

    public static String WVExecutive_getValueMenuData(long cPtr, int a1, String a2)
    {
        return JniState.str(cPtr, JniState.key("ValueMenuData", a1, a2));
    }

    public static String WVExecutive_getWaveObjectPropertyValue(long cPtr, int a1, String a2)
    {
        return JniState.str(cPtr, JniState.key("WaveObjectPropertyValue", a1, a2));
    }

    public static String WVExecutive_getWaveObjectTooltip(long cPtr, int a1)
    {
        return JniState.str(cPtr, JniState.key("WaveObjectTooltip", a1));
    }

    public static String WVExecutive_getWaveformMenuData(long cPtr, int a1, int a2, String a3)
    {
        // the zoom commands, each disabled (a negative id) where it can't act
        return (WVExecutive_canZoomIn(cPtr) ? "" : "-") + ZOOM_IN + "\tZoom In\n" + (WVExecutive_canZoomOut(cPtr) ? "" : "-") + ZOOM_OUT + "\tZoom Out\n"
            + (WVExecutive_canZoomFull(cPtr) ? "" : "-") + ZOOM_FIT + "\tZoom Fit";
    }

    public static long WVExecutive_getWcfg(long cPtr)
    {
        return JniState.num(cPtr, JniState.key("Wcfg"));
    }

    public static boolean WVExecutive_hasMarker(long cPtr)
    {
        return !markers(cPtr).isEmpty();
    }

    public static boolean WVExecutive_hasScreenAssociation(long cPtr)
    {
        return JniState.bool(cPtr, JniState.key("hasScreenAssociation"));
    }

    public static boolean WVExecutive_hasWaveObjectSelection(long cPtr)
    {
        return JniState.bool(cPtr, JniState.key("WaveObjectSelection"));
    }

    public static void WVExecutive_hightlightWaveItem(long cPtr, int a1, String a2)
    {
        JniState.action(cPtr, "hightlightWaveItem", a1, a2);
    }

    public static String WVExecutive_isFindValuePatternValid(long cPtr, String a1, String a2, int a3, String a4)
    {
        return JniState.str(cPtr, JniState.key("isFindValuePatternValid", a1, a2, a3, a4));
    }

    public static boolean WVExecutive_isHSBNearMax(long cPtr)
    {
        return JniState.bool(cPtr, JniState.key("isHSBNearMax"));
    }

    public static boolean WVExecutive_isModified(long cPtr)
    {
        return JniState.bool(cPtr, JniState.key("isModified"));
    }

    public static boolean WVExecutive_isReadOnly(long cPtr)
    {
        return JniState.bool(cPtr, JniState.key("isReadOnly"));
    }

    public static boolean WVExecutive_isScrollTimerOn(long cPtr)
    {
        return JniState.bool(cPtr, JniState.key("isScrollTimerOn"));
    }

    public static boolean WVExecutive_isVSBNearMax(long cPtr)
    {
        return JniState.bool(cPtr, JniState.key("isVSBNearMax"));
    }

    public static void WVExecutive_loadZoomSettings(long cPtr)
    {
        JniState.action(cPtr, "loadZoomSettings");
    }

    public static void WVExecutive_mouseLeftPressEvent(long cPtr, int a1, int a2, int a3)
    {
        JniState.action(cPtr, "mouseLeftPressEvent", a1, a2, a3);
    }

    public static void WVExecutive_mouseMoveEvent(long cPtr, int a1, int a2)
    {
        JniState.action(cPtr, "mouseMoveEvent", a1, a2);
    }

    public static String WVExecutive_mouseReleaseEvent(long cPtr, int a1, int a2)
    {
        JniState.action(cPtr, "mouseReleaseEvent", a1, a2);
        return "";
    }

    public static void WVExecutive_mouseSelectEvent(long cPtr, int a1, int a2)
    {
        JniState.action(cPtr, "mouseSelectEvent", a1, a2);
    }

    public static void WVExecutive_moveBottom(long cPtr, int a1)
    {
        JniState.action(cPtr, "moveBottom", a1);
    }

    public static void WVExecutive_moveDivisionLeft(long cPtr)
    {
        JniState.action(cPtr, "moveDivisionLeft");
    }

    public static void WVExecutive_moveDivisionLeftSelect(long cPtr)
    {
        JniState.action(cPtr, "moveDivisionLeftSelect");
    }

    public static void WVExecutive_moveDivisionRight(long cPtr)
    {
        JniState.action(cPtr, "moveDivisionRight");
    }

    public static void WVExecutive_moveDivisionRightSelect(long cPtr)
    {
        JniState.action(cPtr, "moveDivisionRightSelect");
    }

    public static void WVExecutive_moveDown(long cPtr, int a1)
    {
        JniState.action(cPtr, "moveDown", a1);
    }

    public static void WVExecutive_moveEnd(long cPtr)
    {
        JniState.action(cPtr, "moveEnd");
    }

    public static void WVExecutive_moveEndSelect(long cPtr)
    {
        JniState.action(cPtr, "moveEndSelect");
    }

    public static void WVExecutive_moveLeft(long cPtr)
    {
        JniState.action(cPtr, "moveLeft");
    }

    public static void WVExecutive_moveLeftSelect(long cPtr)
    {
        JniState.action(cPtr, "moveLeftSelect");
    }

    public static void WVExecutive_movePageDown(long cPtr, int a1)
    {
        JniState.action(cPtr, "movePageDown", a1);
    }

    public static void WVExecutive_movePageLeft(long cPtr)
    {
        JniState.action(cPtr, "movePageLeft");
    }

    public static void WVExecutive_movePageLeftSelect(long cPtr)
    {
        JniState.action(cPtr, "movePageLeftSelect");
    }

    public static void WVExecutive_movePageRight(long cPtr)
    {
        JniState.action(cPtr, "movePageRight");
    }

    public static void WVExecutive_movePageRightSelect(long cPtr)
    {
        JniState.action(cPtr, "movePageRightSelect");
    }

    public static void WVExecutive_movePageUp(long cPtr, int a1)
    {
        JniState.action(cPtr, "movePageUp", a1);
    }

    public static void WVExecutive_moveRight(long cPtr)
    {
        JniState.action(cPtr, "moveRight");
    }

    public static void WVExecutive_moveRightSelect(long cPtr)
    {
        JniState.action(cPtr, "moveRightSelect");
    }

    public static void WVExecutive_moveStart(long cPtr)
    {
        JniState.action(cPtr, "moveStart");
    }

    public static void WVExecutive_moveStartSelect(long cPtr)
    {
        JniState.action(cPtr, "moveStartSelect");
    }

    public static void WVExecutive_moveTop(long cPtr, int a1)
    {
        JniState.action(cPtr, "moveTop", a1);
    }

    public static void WVExecutive_moveUp(long cPtr, int a1)
    {
        JniState.action(cPtr, "moveUp", a1);
    }

    public static void WVExecutive_newWcfg()
    {
        JniState.action(JniState.module("waveformi"), "WVExecutive_newWcfg");
    }

    public static void WVExecutive_nextMarker(long cPtr)
    {
        Long t = markers(cPtr).higher(cursor(cPtr));
        if (t != null) JniState.set(cPtr, "cursor", t);
    }

    public static void WVExecutive_nextTransition(long cPtr)
    {
        JniState.action(cPtr, "nextTransition");
    }

    public static void WVExecutive_nextTransitionSelect(long cPtr)
    {
        JniState.action(cPtr, "nextTransitionSelect");
    }

    public static String WVExecutive_onGotoTime(long cPtr, String a1, String a2)
    {
        JniState.action(cPtr, "onGotoTime", a1, a2);
        return "";
    }

    public static void WVExecutive_onSnapToEdges(long cPtr)
    {
        JniState.action(cPtr, "onSnapToEdges");
    }

    public static void WVExecutive_openWcfg(String a0)
    {
        JniState.action(JniState.module("waveformi"), "WVExecutive_openWcfg", a0);
    }

    public static void WVExecutive_paste(long cPtr, String a1, boolean a2)
    {
        JniState.action(cPtr, "paste", a1, a2);
    }

    public static void WVExecutive_previousMarker(long cPtr)
    {
        Long t = markers(cPtr).lower(cursor(cPtr));
        if (t != null) JniState.set(cPtr, "cursor", t);
    }

    public static void WVExecutive_previousTransition(long cPtr)
    {
        JniState.action(cPtr, "previousTransition");
    }

    public static void WVExecutive_previousTransitionSelect(long cPtr)
    {
        JniState.action(cPtr, "previousTransitionSelect");
    }

    public static void WVExecutive_processModelEvent(long cPtr, long a1)
    {
        JniState.action(cPtr, "processModelEvent", a1);
    }

    public static void WVExecutive_removeAppRuntimeGoalMarker(long cPtr, String a1)
    {
        JniState.action(cPtr, "removeAppRuntimeGoalMarker", a1);
    }

    public static void WVExecutive_renameWaveObject(long cPtr, int a1, String a2)
    {
        JniState.action(cPtr, "renameWaveObject", a1, a2);
    }

    public static void WVExecutive_resetPrefs(long cPtr)
    {
        JniState.action(cPtr, "resetPrefs");
    }

    public static void WVExecutive_restoreWcfg(long cPtr)
    {
        JniState.action(cPtr, "restoreWcfg");
    }

    public static void WVExecutive_save(long cPtr, String a1)
    {
        JniState.action(cPtr, "save", a1);
    }

    public static void WVExecutive_scrollDown(long cPtr, int a1)
    {
        JniState.action(cPtr, "scrollDown", a1);
    }

    public static void WVExecutive_scrollHSBTo(long cPtr, int a1)
    {
        JniState.action(cPtr, "scrollHSBTo", a1);
    }

    public static void WVExecutive_scrollLeft(long cPtr, int a1)
    {
        JniState.action(cPtr, "scrollLeft", a1);
    }

    public static void WVExecutive_scrollPageDown(long cPtr)
    {
        JniState.action(cPtr, "scrollPageDown");
    }

    public static void WVExecutive_scrollPageLeft(long cPtr)
    {
        JniState.action(cPtr, "scrollPageLeft");
    }

    public static void WVExecutive_scrollPageRight(long cPtr)
    {
        JniState.action(cPtr, "scrollPageRight");
    }

    public static void WVExecutive_scrollPageUp(long cPtr)
    {
        JniState.action(cPtr, "scrollPageUp");
    }

    public static void WVExecutive_scrollRight(long cPtr, int a1)
    {
        JniState.action(cPtr, "scrollRight", a1);
    }

    public static void WVExecutive_scrollTimerEvent(long cPtr)
    {
        JniState.action(cPtr, "scrollTimerEvent");
    }

    public static void WVExecutive_scrollTo(long cPtr, int a1)
    {
        JniState.action(cPtr, "scrollTo", a1);
    }

    public static void WVExecutive_scrollUp(long cPtr, int a1)
    {
        JniState.action(cPtr, "scrollUp", a1);
    }

    public static void WVExecutive_scrollVSBTo(long cPtr, int a1)
    {
        JniState.action(cPtr, "scrollVSBTo", a1);
    }

    public static void WVExecutive_selectAllWaveObjects(long cPtr)
    {
        JniState.action(cPtr, "selectAllWaveObjects");
    }

    public static void WVExecutive_selectFocusWaveObject(long cPtr, int a1)
    {
        JniState.action(cPtr, "selectFocusWaveObject", a1);
    }

    public static void WVExecutive_selectWaveObject(long cPtr, int a1)
    {
        JniState.action(cPtr, "selectWaveObject", a1);
    }

    public static void WVExecutive_setAnalogSettings(long cPtr, String a1)
    {
        JniState.set(cPtr, JniState.key("AnalogSettings"), a1);
    }

    public static void WVExecutive_setColumnWidths(long cPtr, long a1)
    {
        JniState.set(cPtr, JniState.key("ColumnWidths"), a1);
    }

    public static void WVExecutive_setCurrentWcfg(long cPtr)
    {
        JniState.action(cPtr, "setCurrentWcfg");
    }

    public static void WVExecutive_setDefaultRowHeight(int a0)
    {
        JniState.action(JniState.module("waveformi"), "WVExecutive_setDefaultRowHeight", a0);
    }

    public static void WVExecutive_setFloatingRulerOnState(long cPtr, boolean a1)
    {
        JniState.set(cPtr, JniState.key("FloatingRulerOnState"), a1);
    }

    public static void WVExecutive_setFontHeightAndWidth(int a0, int a1)
    {
        JniState.action(JniState.module("waveformi"), "WVExecutive_setFontHeightAndWidth", a0, a1);
    }

    public static void WVExecutive_setFontMetrics(int a0, int a1, int a2, int a3, int a4)
    {
        JniState.action(JniState.module("waveformi"), "WVExecutive_setFontMetrics", a0, a1, a2, a3, a4);
    }

    public static void WVExecutive_setHeight(long cPtr, int a1, int a2)
    {
        JniState.set(cPtr, JniState.key("Height", a1), a2);
    }

    public static void WVExecutive_setPrefsFile(long cPtr, String a1)
    {
        JniState.set(cPtr, JniState.key("PrefsFile"), a1);
    }

    public static void WVExecutive_setPrefsMessage(long cPtr, String a1)
    {
        JniState.set(cPtr, JniState.key("PrefsMessage"), a1);
    }

    public static void WVExecutive_setRealSettings(long cPtr, String a1)
    {
        JniState.set(cPtr, JniState.key("RealSettings"), a1);
    }

    public static void WVExecutive_setSnapToEdgesState(long cPtr, boolean a1)
    {
        JniState.set(cPtr, JniState.key("SnapToEdgesState"), a1);
    }

    public static void WVExecutive_setState(long cPtr, String a1)
    {
        JniState.set(cPtr, JniState.key("State"), a1);
    }

    public static void WVExecutive_setTopMargin(int a0)
    {
        JniState.action(JniState.module("waveformi"), "WVExecutive_setTopMargin", a0);
    }

    public static void WVExecutive_setViewportSize(long cPtr, int a1, int a2)
    {
        JniState.set(cPtr, JniState.key("ViewportSize", a1), a2);
    }

    public static void WVExecutive_setWaveObjectSelection(long cPtr, long a1)
    {
        JniState.set(cPtr, JniState.key("WaveObjectSelection"), a1);
    }

    public static void WVExecutive_swapCursors(long cPtr)
    {
        JniState.action(cPtr, "swapCursors");
    }

    public static void WVExecutive_zoomFull(long cPtr)
    {
        JniState.set(cPtr, "zoom", 0L);
    }

    public static void WVExecutive_zoomIn(long cPtr, int a1)
    {
        JniState.set(cPtr, "zoom", Math.min(MAX_ZOOM, JniState.num(cPtr, "zoom") + Math.max(1, a1)));
    }

    public static void WVExecutive_zoomOut(long cPtr, int a1)
    {
        JniState.set(cPtr, "zoom", Math.max(0, JniState.num(cPtr, "zoom") - Math.max(1, a1)));
    }

    public static void WVExecutive_zoomRange(long cPtr, String a1, String a2)
    {
        JniState.action(cPtr, "zoomRange", a1, a2);
    }

    public static void WVExecutive_zoomToSelection(long cPtr)
    {
        JniState.action(cPtr, "zoomToSelection");
    }

    public static void delete_WVExecutive(long cPtr)
    {
        JniState.delete(cPtr);
    }

    public static int get_WVCommonDefs_KeyModifierAlt()
    {
        return JniState.constant("waveformi.WVCommonDefs", "KeyModifierAlt");
    }

    public static int get_WVCommonDefs_KeyModifierCtrl()
    {
        return JniState.constant("waveformi.WVCommonDefs", "KeyModifierCtrl");
    }

    public static int get_WVCommonDefs_KeyModifierShift()
    {
        return JniState.constant("waveformi.WVCommonDefs", "KeyModifierShift");
    }

    public static int get_WVCommonDefs_MouseCursorArrow()
    {
        return JniState.constant("waveformi.WVCommonDefs", "MouseCursorArrow");
    }

    public static int get_WVCommonDefs_MouseCursorClosedHand()
    {
        return JniState.constant("waveformi.WVCommonDefs", "MouseCursorClosedHand");
    }

    public static int get_WVCommonDefs_MouseCursorOpenHand()
    {
        return JniState.constant("waveformi.WVCommonDefs", "MouseCursorOpenHand");
    }

    public static int get_WVCommonDefs_MouseCursorSplitH()
    {
        return JniState.constant("waveformi.WVCommonDefs", "MouseCursorSplitH");
    }

    public static int get_WVExecutive_MatchBeginning()
    {
        return JniState.constant("waveformi.WVExecutive", "MatchBeginning");
    }

    public static int get_WVExecutive_MatchEnd()
    {
        return JniState.constant("waveformi.WVExecutive", "MatchEnd");
    }

    public static int get_WVExecutive_MatchExact()
    {
        return JniState.constant("waveformi.WVExecutive", "MatchExact");
    }

    public static long new_WVExecutive(long cPtr)
    {
        return JniState.create("WVExecutive", cPtr);
    }

    /** The names of the wave objects that add_wave put on the executive's waveform configuration, a node each. */
    private static byte[] nameData(long cPtr)
    {
        WVNameValue.WVNameTreeMessage.Builder names = WVNameValue.WVNameTreeMessage.newBuilder();
        for (String name : HostEngine.prop(JniState.num(cPtr, "arg0"), "WAVE_OBJECTS").split("\\s+"))
            if (!name.isEmpty()) names.addNodes(WVNameValue.WVNameNode.newBuilder().setId(names.getNodesCount()).setName(name));
        return names.build().toByteArray();
    }

    /** The markers of a waveform (times in ps). */
    @SuppressWarnings("unchecked")
    private static java.util.TreeSet<Long> markers(long cPtr)
    {
        Object m = JniState.get(cPtr, "markers");
        if (!(m instanceof java.util.TreeSet))
        {
            m = new java.util.TreeSet<Long>();
            JniState.set(cPtr, "markers", m);
        }
        return (java.util.TreeSet<Long>) m;
    }

    /** The time of the main cursor (ps). */
    private static long cursor(long cPtr)
    {
        return JniState.num(cPtr, "cursor");
    }
}
