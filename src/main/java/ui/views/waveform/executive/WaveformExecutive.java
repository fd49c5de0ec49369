package ui.views.waveform.executive;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Toolkit;
import java.awt.datatransfer.DataFlavor;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import javax.swing.SwingUtilities;
import javax.swing.UIManager;

import ui.cmd.CommandsProcessor;
import ui.data.common.Wrapper;
import ui.data.common.collection.IntVector;
import ui.data.common.collection.LongVector;
import ui.data.common.collection.StringVector;
import ui.data.common.protobuf.HProtobufUtils;
import ui.frmwork.HTclEventBroker;
import ui.frmwork.UserPreferences;
import ui.frmwork.VivadoUserPreferences;
import ui.frmwork.cmd.CommandFailedException;
import ui.frmwork.event.HTclEvent;
import ui.frmwork.event.HTclEventListener;
import ui.frmwork.event.RDITclEventType;
import ui.menu.HPopupMenu;
import ui.utils.HSystem;
import ui.utils.Strings;
import ui.utils.collection.couples.Pair;
import ui.utils.swing.SwingUtils;
import ui.utils.time.HTimeUtils;
import ui.views.waveform.WaveformView;
import ui.views.waveform.executive.protobuf.WVDialogs;
import ui.views.waveform.executive.protobuf.WVNameValue;
import ui.views.waveform.executive.protobuf.WVPrefs;
import ui.views.waveform.util.WaveformConstant;
import ui.views.waveform.util.WaveformUtils;
import ui.views.waveform.waveformi;

/**
 * WaveformExecutive is the object representing the logical state of the
 * waveform. It delegates calls to waveform engine to perform various actions.
 */
public final class WaveformExecutive extends Wrapper {

    /**
     * Filled by _initColorPrefs with the engine's colour entries in engine order; null until a
     * prefs message is read, and again after cleanup.
     */
    public List<Pair<String, Color>> m_colorPrefsList;

    // Runtime goal marker state keys
    private static final String APP_RUNTIME_GOAL = "Runtime Goal";
    private static final String LABEL = "label";
    private static final String TIME = "time";
    private static final String MARKERS = "markers";

    private WaveformView m_view;

    /**
     * Set by closeWcfg and cleanup and never cleared. Only getTitle, isModified,
     * hasWaveObjectSelection, setViewportSize and closeWcfg check it; every other engine call
     * passes m_cPtr as it stands and belongs to the time before close.
     */
    private boolean m_isDead;

    // Old value of lastViewPortSize
    private Dimension m_lastViewportSize = new Dimension(0, 0);

    /**
     * Each buffer holds the last raw bytes fetched for one message kind and is used to spot
     * unchanged data; clearCache sets all four to null.
     */
    private byte[] m_lastGraphicsDataProtoBA;
    private byte[] m_lastNameProtoBA;
    private byte[] m_lastValueProtoBA;
    private byte[] m_lastAllWaveObjectsProtoBA;

    // Default waveform config path
    private String m_defaultWcfgPath;

    /**
     * These start as the constants and are replaced whenever initPreferences reads a prefs
     * message.
     */
    public Color m_nameValueBgColor = WaveformConstant.WAVEFORM_NAME_VALUE_BACKGROUND_COLOR;
    public Color m_nameValueFgColor = WaveformConstant.WAVEFORM_NAME_VALUE_FOREGROUND_COLOR;
    public Color m_waveformTextColor = WaveformConstant.WAVEFORM_TEXT_COLOR;
    public WVPrefs.WVPrefsMessage m_prefsMsg;

    /**
     * Constructor.
     *
     * @param view to initialize from
     * @param cPtr engine object pointer
     */
    public WaveformExecutive(WaveformView view, long cPtr) {
        super(waveformi.new_WVExecutive(cPtr), true);
        m_view = view;

        // If HSystem.upgradeLookAndFeel() == true, push the UserPreferences colors to the engine
        initializeColorsWithUserPreferences(UserPreferences.sharedInstance());

        WaveformUtils.debug("WaveformExecutive instantiated");
    }

    /**
     * If HSystem.upgradeLookAndFeel() == true, rebuilds the WVPrefsMessage from the engine, taking the colors
     * from the given UserPreferences where available, and passes it back to the engine.
     *
     * @param preferences user preferences to take the colors from
     */
    public void initializeColorsWithUserPreferences(UserPreferences preferences) {
        // Runs only under the upgraded look and feel; otherwise the engine keeps its own colours.
        if (HSystem.upgradeLookAndFeel()) {
            // m_prefsMsg keeps the engine message as read, before the user colours below are
            // applied. m_colorPrefsList and the cached colours are not refreshed here.
            m_prefsMsg = getPrefsMessage();

            // When the engine gives no prefs message, nothing is sent.
            if (m_prefsMsg == null) {
                return;
            }

            WVPrefs.WVColorPrefs colorPrefs = m_prefsMsg.getColorPrefs();
            List<Pair<String,Color>> colorPrefsList = new ArrayList<>();

            // Loop over existing list, from C++, to find out which colors to keep, and change
            // which ones to change according to UserPreferences.
            for (WVPrefs.WVColoredObject colorObj : colorPrefs.getColoredObjectsList()) {
                // default to falling back to colorObj color
                Pair<String, Color> p = new Pair(colorObj.getDescription(),
                        new Color(colorObj.getRed(), colorObj.getGreen(), colorObj.getBlue()));
                // over-ride if we find a color in UserPreferences
                for (UserPreferences.Type type : UserPreferences.getWaveformTypes()) {
                    // The first waveform type whose name equals the description, ignoring case,
                    // supplies the colour. Entries with no match keep the engine's RGB, and the
                    // list keeps the engine's order.
                    if (colorObj.getDescription().equalsIgnoreCase(type.getName())) {
                        Color c = preferences.getGeneralColor(type);
                        p = new Pair<>(colorObj.getDescription(), c);
                        break;
                    }
                }
                // finally add the over-ridden or not color
                colorPrefsList.add(p);
            }

            // Building from the engine message keeps every non-colour preference; only the colour
            // section is replaced.
            WVPrefs.WVPrefsMessage.Builder prefsBuilder = WVPrefs.WVPrefsMessage.newBuilder(m_prefsMsg);

            prefsBuilder.clearColorPrefs();

            WVPrefs.WVColorPrefs.Builder newColorPrefs = WVPrefs.WVColorPrefs.newBuilder();

            // Start rebuilding the new WVColorPrefs message, that will contain colors from UserPreferences.
            for (Pair<String,Color> colorPair : colorPrefsList) {
                WVPrefs.WVColoredObject.Builder coloredObj = WVPrefs.WVColoredObject.newBuilder();
                coloredObj.setDescription(colorPair.getObj1());
                coloredObj.setRed(colorPair.getObj2().getRed());
                coloredObj.setGreen(colorPair.getObj2().getGreen());
                coloredObj.setBlue(colorPair.getObj2().getBlue());
                newColorPrefs.addColoredObjects(coloredObj);
            }

            prefsBuilder.setColorPrefs(newColorPrefs);

            String msg = HProtobufUtils.encodeMessage(prefsBuilder.build());
            // Only red, green and blue are copied into the message, so the alpha of a preference
            // colour is not sent.
            waveformi.WVExecutive_setPrefsMessage(m_cPtr, msg);
        }
    }

    /**
     * Adds a marker at the current time if marker doesn't exist at the time.
     *
     * @return marker time
     */
    public String addMarker() {
        return waveformi.WVExecutive_addMarker(m_cPtr);
    }

    /**
     * @return current state of the wcfg as json string
     */
    public String getCurrentStateAsJsonString() {
        return waveformi.WVExecutive_getState(m_cPtr);
    }

    /**
     * Get time states of the WCFG. The state is cut before "expandedObjects", so only
     * the leading time state entries such as the cursor placement are kept.
     *
     * @return String of WCFG time state
     */
    public String getCurrentTimeStatesAsJsonString() {

        String jsonStr = getCurrentStateAsJsonString();

        // A null or invalid state, or one without the key, is returned as it came.
        if (Strings.isValid(jsonStr)) {

            // Return the JSON substring up to "expandedObjects"
            int expandedObjectsIdx = jsonStr.indexOf(",\"expandedObjects");
            // The state is cut just before the first ",\"expandedObjects" and the closing brace is
            // put back, so {"cursor1Time":"100 ns","expandedObjects":[3]} becomes
            // {"cursor1Time":"100 ns"}. This gives valid JSON only when that key is at the top
            // level and nothing before it leaves an array or object open.
            if (expandedObjectsIdx != -1) {
                jsonStr = jsonStr.substring(0, expandedObjectsIdx) + "}";
            }
        }

        return jsonStr;
    }

    /**
     * Apply a new state to the wcfg
     *
     * @param jsonStr state of wcfg
     */
    public void setCurrentStateAsJsonString(String jsonStr) {
        waveformi.WVExecutive_setState(m_cPtr, jsonStr);
    }

    /**
     * Set Waveform marker state for runtime goal
     *
     * @param runtimeTarget Target value in ms
     */
    public void setAppRuntimeGoalMarker(Float runtimeTarget) {
        ObjectNode state = _createAppRuntimeGoalMarkerState(runtimeTarget);
        waveformi.WVExecutive_addAppRuntimeGoalMarker(m_cPtr, state.toString());
    }

    /**
     * Remove Waveform marker state from goal
     *
     */
    public void removeAppRuntimeGoalMarker() {
        ObjectNode state = _createAppRuntimeGoalMarkerState(null);
        waveformi.WVExecutive_removeAppRuntimeGoalMarker(m_cPtr, state.toString());
    }

    /**
     * @return true, if marker can be added at current time
     */
    public boolean canAddMarker() {
        return waveformi.WVExecutive_canAddMarker(m_cPtr);
    }

    /**
     * Cancel.
     */
    public final void cancel() {
        waveformi.WVExecutive_cancel(m_cPtr);
    }

    /**
     * @return true if data can be cut
     */
    public boolean canCut() {
        return waveformi.WVExecutive_canCut(m_cPtr);
    }

    /**
     * @return true if data can be deleted
     */
    public boolean canDelete() {
        return waveformi.WVExecutive_canDelete(m_cPtr);
    }

    /**
     * @return true if marker can be deleted
     */
    public boolean canDeleteMarker() {
        return waveformi.WVExecutive_canDeleteMarker(m_cPtr);
    }

    /**
     * @param waveObjectsId     waveObjectsId
     * @param relativePosition relativePosition
     * @return true if drop can be allowed
     */
    public boolean canDrop(int waveObjectsId, int relativePosition) {
        return waveformi.WVExecutive_canDrop(m_cPtr, waveObjectsId, relativePosition);
    }

    /**
     * @return result of the find value check from the engine
     */
    public String canFindValue() {
        return waveformi.WVExecutive_canFindValue(m_cPtr);
    }

    /**
     * @return true if floating ruler can be fired
     */
    public boolean canFloatingRuler() {
        return waveformi.WVExecutive_canFloatingRuler(m_cPtr);
    }

    /**
     * @return true, if end can be moved right
     */
    public boolean canMoveEnd() {
        return waveformi.WVExecutive_canMoveEnd(m_cPtr);
    }

    /**
     * @return true, if start can be moved left
     */
    public boolean canMoveStart() {
        return waveformi.WVExecutive_canMoveStart(m_cPtr);
    }

    /**
     * @return true, if next marker can be found
     */
    public boolean canNextMarker() {
        return waveformi.WVExecutive_canNextMarker(m_cPtr);
    }

    /**
     * @return true, if next transition can be found
     */
    public boolean canNextTransition() {
        return waveformi.WVExecutive_canNextTransition(m_cPtr);
    }

    /**
     * @return true, if previous marker can be found
     */
    public boolean canPreviousMarker() {
        return waveformi.WVExecutive_canPreviousMarker(m_cPtr);
    }

    /**
     * @return true, if previous transition can be found
     */
    public boolean canPreviousTransition() {
        return waveformi.WVExecutive_canPreviousTransition(m_cPtr);
    }

    /**
     * @return true, if cursors can be swapped
     */
    public boolean canSwapCursors() {
        return waveformi.WVExecutive_canSwapCursors(m_cPtr);
    }

    /**
     * @return true, if zoom to fit can be executed.
     */
    public boolean canZoomFit() {
        // This maps to the engine's zoom-full check, the same one that zoomFull acts on.
        return waveformi.WVExecutive_canZoomFull(m_cPtr);
    }

    /**
     * @return true, if ZoomIn can be executed
     */
    public boolean canZoomIn() {
        return waveformi.WVExecutive_canZoomIn(m_cPtr);
    }

    /**
     * @return true, if ZoomOut can be executed
     */
    public boolean canZoomOut() {
        return waveformi.WVExecutive_canZoomOut(m_cPtr);
    }

    /**
     * Clean-up the old info.
     */
    public void cleanup(boolean isDeleteEngineExecutive) {

        // m_isDead is set first so the guarded accessors return their defaults from here on.
        // m_view becomes null, so menu generation and colour initialisation must not run after
        // this.
        m_isDead = true;
        m_lastViewportSize = null;
        m_view = null;
        m_defaultWcfgPath = null;
        // Dropping the cached protobuf buffers makes any later fetch decode again.
        clearCache();
        m_defaultWcfgPath = null;
        m_prefsMsg = null;
        m_colorPrefsList = null;

        // The engine object is deleted only when the caller asks for it and a pointer is still
        // held. Zeroing m_cPtr afterwards means a repeated cleanup(true) does not delete it twice.
        if (m_cPtr != 0 && isDeleteEngineExecutive) {

            WaveformUtils.debug("WaveformExecutive deleteCObject");

            // deleteCObject is overridden to do nothing, so in this class this is the only call
            // that frees the engine object.
            waveformi.delete_WVExecutive(m_cPtr);
            m_cPtr = 0;
        }

        WaveformUtils.debug("WaveformExecutive disposed");
    }

    /**
     * Clear old protobuf buffers, to force a engines messages re-parsing.
     */
    public void clearCache() {

        m_lastNameProtoBA = null;
        m_lastValueProtoBA = null;
        m_lastGraphicsDataProtoBA = null;
        m_lastAllWaveObjectsProtoBA = null;
    }

    /**
     * Clear waveObject selection
     */
    public void clearWaveObjectSelection() {
        waveformi.WVExecutive_clearWaveObjectSelection(m_cPtr);
    }

    /**
     * Close WCFG loaded into the Engine.
     */
    public void closeWcfg(boolean isForced) {

        // A second close, or a close after cleanup, does nothing.
        if (m_isDead) {
            return;
        }

        WaveformUtils.debug("WaveformExecutive.closeWcfg");
        // Marking the executive dead before the engine call stops getTitle, isModified,
        // hasWaveObjectSelection and setViewportSize from reaching the engine while the close is
        // under way.
        m_isDead = true;

        // Cleanup runs when the close event is received during the TCL call
        HTclEventListener l = new HTclEventListener() {
            @Override
            public void handleTclEvent(HTclEvent event) {
                cleanup(true);
            }
        };

        // The listener must be registered before the engine call, because the close event is
        // raised during that call; cleanup(true) then deletes the engine object and zeroes m_cPtr.
        HTclEventBroker.sharedInstance().addListener(RDITclEventType.WAVEFORM_CLOSE_WCFG, this, l);

        // If no close event arrives during this call, this method does not run cleanup, and
        // m_isDead stays true all the same.
        waveformi.WVExecutive_closeWcfg(m_cPtr, isForced);

        // After the call the listener is detached, so close events raised later do not reach this
        // executive.
        HTclEventBroker.sharedInstance().removeAllListeners(l);
    }

    /**
     * Collapse the waveobject to which id is given.
     *
     * @param waveObjectId the id of the waveObject to collapse
     */
    public void collapse(int waveObjectId) {
        waveformi.WVExecutive_collapse(m_cPtr, waveObjectId);
    }

    /**
     * Collapse all waveObjects.
     */
    public void collapseAll() {
        waveformi.WVExecutive_collapseAll(m_cPtr);
    }

    /**
     * Expand all the waveObjects.
     */
    public void expandAll() {
        waveformi.WVExecutive_expandAll(m_cPtr);
    }

    /**
     * @return Waveform engine specific data type.
     */
    public DataFlavor createWaveformDataFlavor() {

        // Adding "class=java.lang.String" makes the flavor's representation class String.
        return new DataFlavor(getClipboardMimeType() + "; class=java.lang.String", "Acme WaveformObject");
    }

    /**
     * Delete the object
     */
    @Override
    public final void deleteCObject() {
    }

    /**
     * Delete the marker
     */
    public void deleteMarker() {
        // Deletes the current selection, so a marker is removed only when it is what is selected.
        deleteSelection();
    }

    /**
     * delete all the markers associated with currentWcfg
     */
    public void deleteAllMarkers()
    {
        waveformi.WVExecutive_deleteAllMarkers(m_cPtr);
    }

    /**
     * Delete the selection.
     */
    public void deleteSelection() {
        waveformi.WVExecutive_deleteSelection(m_cPtr);
    }

    /**
     * Drop the simulation object IDs.
     *
     * @param simulationObjectIDs Simulation object IDs to drop.
     * @param waveObjectId         waveObjectId.
     * @param relativePosition    Relative position according to the waveObject.
     */
    public void drop(Collection<Long> simulationObjectIDs, int waveObjectId, int relativePosition) {
        // The ids are copied into a native vector whose pointer is handed to the engine.
        LongVector lv = new LongVector(simulationObjectIDs);
        waveformi.WVExecutive_dropFromSimulation(m_cPtr, lv.getCPtr(), waveObjectId, relativePosition);
    }

    /**
     * Drop the WaveformObjects
     *
     * @param waveObjectsId     waveObjectsId
     * @param relativePosition relative position according to the waveObject
     * @param isCopy           true - if copy action
     */
    public void drop(int waveObjectsId, int relativePosition, boolean isCopy) {
        waveformi.WVExecutive_dropFromWaveform(m_cPtr, waveObjectsId, relativePosition, isCopy);
    }

    /**
     * Execute the menu item given
     *
     * @param menuId         for which the command should be executed
     * @param additionalInfo additional string to pass along
     * @return further information string.
     */
    public String executeMenuItem(int menuId, String additionalInfo) throws CommandFailedException {
        WaveformUtils.debug("WaveformExecutive Menu Item: " + menuId + " " + additionalInfo);
        return waveformi.WVExecutive_executeMenuItem(m_cPtr, menuId, additionalInfo);
    }

    /**
     * Expand the waveObject.
     *
     * @param waveObjectId the id of waveObject to expand
     */
    public void expand(int waveObjectId) {
        waveformi.WVExecutive_expand(m_cPtr, waveObjectId);
    }

    /**
     * filter the waveobjects(mark them)
     *
     * @param waveObjectIdsList a list of waveObjects id to filter
     */
    public void filterWaveObjects(List<Integer> waveObjectIdsList) {
        IntVector vec = new IntVector(waveObjectIdsList);
        waveformi.WVExecutive_filterWaveObjects(m_cPtr, vec.getCPtr());
    }

    /**
     * Find the next smallest matching element
     *
     * @param pattern       given by the user
     * @param isMathCase    true/false
     * @param isFullName   wildcard matching
     * @return pattern of the next smallest matching element
     */
    public String findNext(String pattern, boolean isMathCase, boolean isFullName) {
        // Unlike findAll, single-step finds do not require whole words.
        boolean isWholeWord = false;
        return waveformi.WVExecutive_findNext(m_cPtr, pattern, isMathCase, isWholeWord, isFullName, "");
    }

    /**
     * find next value.
     *
     * @param pattern    pattern to search
     * @param radix      radix
     * @param matchId    matchId
     * @return query used for searching
     */
    public String findNextValue(String pattern, String radix, int matchId) {
        return waveformi.WVExecutive_findNextValue(m_cPtr, pattern, radix, matchId, CommandsProcessor.getTaskStatus().getCPtr(), "");
    }

    /**
     * Find the previous matching element
     *
     * @param pattern       given by the user.
     * @param isMathCase    true/false
     * @param isFullName   wildcard matching
     * @return pattern of the previous matching element
     */
    public String findPrevious(String pattern, boolean isMathCase, boolean isFullName) {
        boolean isWholeWord = false;
        return waveformi.WVExecutive_findPrevious(m_cPtr, pattern, isMathCase, isWholeWord, isFullName, "");
    }

    /**
     * find previous value.
     *
     * @param pattern    pattern to search
     * @param radix      radix
     * @param matchId    matchId
     * @return query used for searching
     */
    public String findPrevValue(String pattern, String radix, int matchId) {
        return waveformi.WVExecutive_findPreviousValue(m_cPtr, pattern, radix, matchId, CommandsProcessor.getTaskStatus().getCPtr(), "");
    }

    /**
     * Find all kernels
     *
     * @param tile     specific tile to find all kernels id associated with it
     * @param kernel   to find associated id
     * @param isFlat    to specify if it's a flat or hierarchical design
     * @return array list of kernels id
     * */
    public List<Integer> findAllKernels(String tile, String kernel, boolean isFlat) {

        // For flat designs "_render" is appended unless the name starts with "_", and it is added
        // before escaping. A null kernel throws NullPointerException here.
        if (isFlat && !kernel.startsWith("_")) {
            kernel += "_render";
        }

        // escape Strings
        kernel = kernel.replace('.', '_');
        kernel = kernel.replace('[', '_');
        kernel = kernel.replace(']', '_');
        kernel = kernel.replace('(', '_');
        kernel = kernel.replace(')', '_');


        // With tile "0_1", flat, the kernel "k.a[2]" becomes "k_a_2__render" and the pattern
        // "*0_1*k_a_2__render"; the tile is not escaped.
        String pattern = "*" + tile + "*" + kernel;
        return findAll(pattern, true, false);
    }

    /**
     * Find all ports
     *
     * @param tile    specific tile to find all port id associated with it
     * @param kernel   specific kernel to find all port id associated with it
     * @param port    to find associated id
     * @return array list of ports id
     */
    public List<Integer> findAllPorts(String tile, String kernel, String port) {
        // Unlike findAllKernels, neither kernel nor port is escaped or given a suffix: tile "0_1",
        // kernel "k", port "in" give "*0_1*k/in".
        String pattern = "*" + tile + "*" + kernel + "/" + port;
        return findAll(pattern, true, false);
    }

    /**
     * Find all nets
     *
     * @param net       to find associated id
     * @param isFlat    true - Flat, false - Hierarchical
     * @return array list of nets id
     */
    public List<Integer> findAllNets(String net, boolean isFlat) {

        String pattern;

        if (isFlat) {
            pattern = "/DataView/" + net + "/*_group";
        }
        else {
            pattern = "DataViewNet_" + net + "_group";
        }

        return findAll(pattern, true, false);
    }

    /**
     * Find all tiles
     *
     * @param tile     to find associated id
     * @return array list of tiles id
     */
    public List<Integer> findAllTiles(String tile) {
        // Tile "3" gives "Tile_3_group", with no wildcard on either side.
        String pattern = "Tile_" + tile + "_group";
        return findAll(pattern, true, false);
    }

    /**
     * Find all locks
     *
     * @param lock     to find associated id
     * @return array list of locks id
     */
    public List<Integer> findAllLocks(String lock) {
        // There is only a leading wildcard, so the lock name must end the searched name.
        String pattern = "*" + lock;
        return findAll(pattern, true, false);
    }

    /**
     * Perform find all
     *
     * @param pattern     pattern to search
     * @param isMathCase  case sensitive
     * @param isFullName  wildcard matching
     * @return array list of ids of items found
     */
    public List<Integer> findAll(String pattern, boolean isMathCase, boolean isFullName) {
        // Every find through this method matches whole words, while findNext and findPrevious pass
        // false.
        boolean isWholeWord = true;

        // The engine fills the vector through its pointer; an empty list means no match.
        IntVector vec = new IntVector();
        waveformi.WVExecutive_findAll(m_cPtr, pattern, isMathCase, isWholeWord, isFullName, vec.getCPtr());

        return vec.getAllInts();
    }

    /**
     * Search for the matching pattern in the label of the net and return the id of the net.
     * A pattern "name label" matches objects found by name whose label contains the label part.
     * */
    public List<Integer> findMatchWithLabel(String pattern, boolean isMathCase, boolean isFullName){

        ArrayList<Integer> arr = new ArrayList<>();

        // The pattern is split at the first space only. "clk* fast" searches names with "clk*" and
        // keeps the ids whose label contains "fast"; everything after the first space, further
        // spaces included, is the label part.
        if(pattern.contains(" ")) {
            List<Integer> ids = findAll(pattern.substring(0, pattern.indexOf(' ')), isMathCase, isFullName);
            String label = pattern.substring(pattern.indexOf(' ') + 1);
            for (int id : ids) {
                String labelForWaveobjectId = getLabelForWaveobjectId(id);
                // The label test is a plain case-sensitive contains, whatever isMathCase says. A
                // pattern ending in a space gives an empty label part, which every label contains.
                if (labelForWaveobjectId.contains(label)) {
                    arr.add(id);
                }
            }
            return arr;
        }
        else{
            return findAll(pattern, isMathCase, isFullName);
        }
    }


    /**
     * Get waveformObject id from fpName
     *
     * @param fpName given by the user.
     * @return id of the first matching waveObject, or -1
     */
    public int getWaveObjectIdFromFpName(String fpName) {

        // The search is case-sensitive and not on the full name. With several matches the first id
        // from the engine is returned, and -1 when there is none.
        List<Integer> ids = findAll(fpName, true, false);
        // Take the first match.
        if (ids.size() > 0) {
            return ids.get(0);
        }

        return -1;
    }

    /**
     * Search waveformObject based on fpName/label.
     *
     * @param id    the id of the field to search
     * @return      the label corresponding to the id
     */
    public String getLabelForWaveobjectId(int id) {
        // Negative ids, such as the -1 "not found" value, give "" without asking the engine.
        if (id >= 0) {
            return waveformi.WVExecutive_getWaveObjectPropertyValue(m_cPtr, id, LABEL);
        }
        return "";
    }

    /**
     * Generate name menu.
     *
     * @param waveObjectId waveObjectId for associated menu data
     * @return generated menu.
     */
    public HPopupMenu generateNameMenu(int waveObjectId) {
        return m_view.getMenuMgr().generateContextMenu(waveformi.WVExecutive_getNameMenuData(m_cPtr, waveObjectId, ""));
    }

    /**
     * Generate value menu.
     *
     * @param waveObjectId waveObjectId for associated menu data
     * @return result menu
     */
    public HPopupMenu generateValueMenu(int waveObjectId) {
        return m_view.getMenuMgr().generateContextMenu(waveformi.WVExecutive_getValueMenuData(m_cPtr, waveObjectId, ""));
    }

    /**
     * Generate waveform menu.
     *
     * @param x coordinate
     * @param y coordinate
     * @return result menu
     */
    public HPopupMenu generateWaveformMenu(int x, int y) {
        return m_view.getMenuMgr().generateContextMenu(waveformi.WVExecutive_getWaveformMenuData(m_cPtr, x, y, ""));
    }

    /**
     * @return analog settings store in protobuf message
     */
    public WVDialogs.WVAnalogSettings getAnalogSettings() {
        String analogSettingsProtobuf = waveformi.WVExecutive_getAnalogSettings(m_cPtr, "");
        return WaveformUtils.getAnalogSettings(analogSettingsProtobuf);
    }

    /**
     * @param isPlainText isPlainText
     * @return the clipboard content
     */
    public String getClipboardContent(boolean isPlainText) {
        return waveformi.WVExecutive_getClipboardContent(m_cPtr, isPlainText);
    }

    /**
     * @return the clipboard mime type
     */
    public String getClipboardMimeType() {
        return waveformi.WVExecutive_getClipboardMimeType(m_cPtr);
    }

    /**
     * Get column widths.
     *
     * @return arraylist of integer type
     */
    public ArrayList<Integer> getColumnWidths() {

        IntVector vec = new IntVector();
        waveformi.WVExecutive_getColumnWidths(m_cPtr, vec.getCPtr());

        return vec.getAllInts();
    }

    /**
     * @return the value of the currently selected simulation object
     */
    public String getCurrentWaveObjectValue() {
        return waveformi.WVExecutive_getCurrentWaveObjectValue(m_cPtr);
    }

    /**
     * @return path of the default wcfg
     */
    public String getDefaultWcfgPath() {
        return m_defaultWcfgPath;
    }

    /**
     * @return the drag mime type
     */
    public String getDragMimeType() {
        return waveformi.WVExecutive_getDragMimeType(m_cPtr);
    }

    /**
     * @return wcfg file name
     */
    public String getFileName() {
        return waveformi.WVExecutive_getFileName(m_cPtr);
    }

    /**
     * @return floating ruler on state
     */
    public boolean  getFloatingRulerOnState() {
        return waveformi.WVExecutive_getFloatingRulerOnState(m_cPtr);
    }

    /**
     * Get the graphics data from engine to display.
     *
     * @return ByteArrayInputStream of graphics data, or null if unchanged or empty
     */
    public ByteArrayInputStream getGraphicsData() {
        long ms = HTimeUtils.now();

        int size = 0;
        try {
            // A reported size of 0 means there is nothing to draw; null is returned and the cached
            // buffer is left as it was. The long size is narrowed to int here.
            size = (int) waveformi.WVExecutive_getGraphicsDataSize(m_cPtr);

            if (size == 0) {
                return null;
            }
        }
        catch (Exception exception) {
            // Only a native failure whose text contains "Unknown exception occurred" counts as "no
            // graphics this time" and gives null; any other exception reaches the caller
            // unchanged.
            if (exception.toString().contains("Unknown exception occurred")) {
                return null;
            }
            else {
                throw exception;
            }
        }

        // The buffer is one byte longer than the size asked of the engine: a reported size of 1024
        // gives a 1025-byte array. The extra byte takes part in the comparison below and in what
        // is decoded.
        byte[] retBuf = new byte[size + 1];
        waveformi.WVExecutive_getGraphicsDataByteArray(m_cPtr, retBuf, size);

        // Returning null when the bytes equal the previous fetch lets callers skip re-parsing and
        // repainting; clearCache() resets this so the next call always decodes. The length test
        // only short-cuts Arrays.equals, which compares lengths itself.
        if (m_lastGraphicsDataProtoBA != null) {
            if (retBuf.length == m_lastGraphicsDataProtoBA.length) {
                if (Arrays.equals(retBuf, m_lastGraphicsDataProtoBA)) {
                    return null;
                }
            }
        }
        // The buffer is remembered only when it differs, so two identical fetches in a row give a
        // stream once and then null.
        m_lastGraphicsDataProtoBA = retBuf;

        WaveformUtils.debug("WaveformExecutive.getGraphicsData: " + (HTimeUtils.now() - ms) + " ms");

        return WaveformUtils.getGraphicsData(retBuf);
    }

    /**
     * @return the horizontal scroll bar extent amount.
     */
    public final int getHSBExtentAmount() {
        return waveformi.WVExecutive_getHSBExtentAmount(m_cPtr);
    }

    /**
     * @return the horizontal scroll bar maximum amount.
     */
    public final int getHSBMaximum() {
        return waveformi.WVExecutive_getHSBMaximum(m_cPtr);
    }

    /**
     * @return the horizontal scroll bar value.
     */
    public final int getHSBValue() {
        return waveformi.WVExecutive_getHSBValue(m_cPtr);
    }

    /**
     * @return the last view port size.
     */
    public final Dimension getLastViewportSize() {
        return m_lastViewportSize;
    }

    /**
     * @param rawTime raw time
     * @return the formatted time
     */
    public String getFormattedTime(long rawTime) {
        StringVector vec = new StringVector();
        waveformi.WVExecutive_formatTime(m_cPtr, rawTime, vec.getCPtr());

        return vec.getFirstString();
    }

    /**
     * @return the mouse cursor
     */
    public final Cursor getMouseCursor() {
        int mouseCursorId = waveformi.WVExecutive_getMouseCursor(m_cPtr);
        return WaveformUtils.getMouseCursor(mouseCursorId);
    }

    /**
     * Retrieve the name tree message
     *
     * @return the name tree message
     */
    public WVNameValue.WVNameTreeMessage getNameTreeMessage() {
        int size = (int) waveformi.WVExecutive_getNameDataSize(m_cPtr);

        if (size == 0) {
            return null;
        }

        // This uses the same fetch-and-compare as getGraphicsData: a size of 0, or bytes equal to
        // the last fetch, give null.
        byte[] retBuf = new byte[size + 1];
        waveformi.WVExecutive_getNameDataByteArray(m_cPtr, retBuf, size);

        if (m_lastNameProtoBA != null) {
            if (retBuf.length == m_lastNameProtoBA.length) {
                if (Arrays.equals(retBuf, m_lastNameProtoBA)) {
                    return null;
                }
            }
        }
        m_lastNameProtoBA = retBuf;

        WVNameValue.WVNameTreeMessage treeMessage = WaveformUtils.getNameTreeMessage(retBuf);
        // When this HSystem flag is set, the decoded tree is printed between separator lines.
        if (HSystem.joel()) {
            HSystem.out("---------------------------------------------------------------------------");
            HSystem.out(treeMessage);
            HSystem.out("----------------------------------------------------------------------------");
        }

        return treeMessage;
    }

    /**
     * Retrieve the name tree message for all objects
     *
     * @return the name tree message
     */
    public WVNameValue.WVNameTreeMessage getAllObjectsNameTreeMessage() {
        int size = (int) waveformi.WVExecutive_getAllObjectDataSize(m_cPtr);

        if (size == 0) {
            return null;
        }

        // This has its own cache, separate from getNameTreeMessage, even though both decode into a
        // name tree message.
        byte[] retBuf = new byte[size + 1];
        waveformi.WVExecutive_getAllObjectDataByteArray(m_cPtr, retBuf, size);

        if (m_lastAllWaveObjectsProtoBA != null) {
            if (retBuf.length == m_lastAllWaveObjectsProtoBA.length) {
                if (Arrays.equals(retBuf, m_lastAllWaveObjectsProtoBA)) {
                    return null;
                }
            }
        }
        m_lastAllWaveObjectsProtoBA = retBuf;

        return WaveformUtils.getNameTreeMessage(retBuf);
    }

    /**
     * Return the current value of Cursor 1 time as a formatted string from the engine.
     *
     * @return current Cursor 1 time string or null
     */
    public String getCursor1Time() {

        String jsonStr = getCurrentTimeStatesAsJsonString();
        // The JSON is not parsed. The key is looked up among all quoted strings and its value is
        // taken to be the next quoted string, so "cursor1Time":"12.5 ns" gives "12.5 ns".
        List<String> stringsList = Strings.getAllQuotedStrings(jsonStr);
        int ii = 0;

        for (String str : stringsList) {
            // Only the first "cursor1Time" counts. Null is returned when it is the last quoted
            // string or when its value does not start with a number.
            if (str.equals("cursor1Time")) {
                if (ii + 1 >= stringsList.size()) {
                    return null;
                }
                // Get the string following the cursor1Time key
                String val = stringsList.get(ii + 1);
                // If array element contains a valid Cursor 1 time
                return Strings.isNumeric(Strings.getFirstWord(val)) ? val : null;
            }
            ++ii;
        }

        return null;
    }

    /**
     * Return the Cursor 1 Time as a double in nanoseconds.
     *
     * @return double of Cursor 1 time in ns or -1.0
     */
    public double getCursor1TimeInNanonseconds() {

        String time = getCursor1Time();

        if (!Strings.isValid(time)) {
            // -1.0 is the single failure value: it covers a missing time, a bad number, an empty
            // unit and a conversion error alike.
            return -1.0;
        }

        // Time is a "numberString unitString" string - split into the two pieces
        String[] arr = time.split(" ", 2);
        // The split is at the first space only, so "12.5 ns" gives "12.5" and "ns"; a time with no
        // space yields one piece and -1.0.
        if (arr.length != 2) {
            return -1.0;
        }

        String timeVal = arr[0].trim();
        String timeUnit = arr[1].trim();

        // Parse the numberString time value
        Number timeNum = Strings.getNumber(timeVal);
        if (timeNum == null) {
            return -1.0;
        }

        if (!Strings.isValid(timeUnit)) {
            return -1.0;
        }

        try {
            // Any exception from the unit conversion is turned into -1.0.
            return HTimeUtils.convertToNanoseconds(timeNum.doubleValue(), timeUnit);
        } catch (Exception exception) {
            return -1.0;
        }
    }

    /**
     * Return the Cursor 1 Time unit string.
     *
     * @return string of the Cursor 1 time unit or null
     */
    public String getCursor1TimeUnit() {

        // This repeats the checks of getCursor1TimeInNanonseconds, so a unit is returned only when
        // the number before it also parses.
        String time = getCursor1Time();

        if (!Strings.isValid(time)) { return null; }

        // Time is a "numberString unitString" string - split into the two pieces
        String[] arr = time.split(" ", 2);
        if (arr.length != 2) {
            return null;
        }

        String timeVal = arr[0].trim();
        String timeUnit = arr[1].trim();

        // Parse the numberString time value
        Number timeNum = Strings.getNumber(timeVal);
        if (timeNum == null) {
            return null;
        }

        if (!Strings.isValid(timeUnit)) {
            return null;
        }

        return timeUnit;
    }

    /**
     * Set Cursor 1 to a new time expressed as a formatted string.
     *
     * @param newCursor1TimeStr new Cursor 1 value as formatted string
     */
    public void setCursor1Time(String newCursor1TimeStr) {

        if (!Strings.isValid(newCursor1TimeStr)) {
            return;
        }

        // Nothing is set when the current cursor time cannot be read.
        String currCursor1Time = getCursor1Time();
        if (!Strings.isValid(currCursor1Time)) {
            return;
        }

        // The comparison is on the text, so "1000 ps" against a current "1 ns" still sends a new
        // state.
        if (currCursor1Time.equals(newCursor1TimeStr)) {
            return;
        }

        // Only the cursor1Time key is sent, e.g. {"cursor1Time":"20 ns"}; no other state keys are
        // part of it.
        ObjectNode newTimeState = new ObjectMapper().createObjectNode();
        newTimeState.put("cursor1Time", newCursor1TimeStr);
        setCurrentStateAsJsonString(newTimeState.toString());
    }

    /**
     * @return WVPrefsMessage in protobuf format from the engine
     */
    public WVPrefs.WVPrefsMessage getPrefsMessage() {

        String prefsProtobuf = waveformi.WVExecutive_getPrefsMessage(m_cPtr, "");

        if (prefsProtobuf.length() == 0) {
            return null;
        }

        return WaveformUtils.getPrefsMessage(prefsProtobuf);
    }

    /**
     * @return Waveform real settings derived from protobuf
     */
    public WVDialogs.WVRealSettings getRealSettings() {

        String realSettingsProtobuf = waveformi.WVExecutive_getRealSettings(m_cPtr, "");

        return WaveformUtils.getRealSettings(realSettingsProtobuf);
    }

    /**
     * Get the radix of the selection object
     *
     * @return radix of the selected object
     */
    public String getSelectedObjectRadix() {
        return waveformi.WVExecutive_getSelectedObjectRadix(m_cPtr);
    }

    /**
     * @return current state to snap to edges
     */
    public boolean getSnapToEdgesState() {
        return waveformi.WVExecutive_getSnapToEdgesState(m_cPtr);
    }

    /**
     * @return the title of the waveform.
     */
    public String getTitle() {

        // Returns "" once closed or deleted, so toString still works for logging after close.
        return ((m_cPtr == 0) || m_isDead ? "" : waveformi.WVExecutive_getTitle(m_cPtr));
    }

    /**
     * @return the value of the tool tip initial delay, in milliseconds
     */
    public final int getTooltipInitialDelay() {

        return waveformi.WVExecutive_getTooltipInitialDelay(m_cPtr);
    }

    /**
     * @return the tooltip text that is shown following a delay
     */
    public final String getTooltipTextDelayed() {

        return waveformi.WVExecutive_getTooltipTextDelayed(m_cPtr);
    }

    /**
     * @return the tooltip text that is shown immediately
     */
    public final String getTooltipTextImmediate() {

        return waveformi.WVExecutive_getTooltipTextImmediate(m_cPtr);
    }

    /**
     * @return the value list message.
     */
    public WVNameValue.WVValueTreeMessage getValueListMessage() {
        int size = (int) waveformi.WVExecutive_getValueDataSize(m_cPtr);

        if (size == 0) {
            return null;
        }

        // This uses the same fetch-and-compare as getGraphicsData, with its own cached buffer.
        byte[] retBuf = new byte[size + 1];
        waveformi.WVExecutive_getValueDataByteArray(m_cPtr, retBuf, size);

        if (m_lastValueProtoBA != null) {
            if (retBuf.length == m_lastValueProtoBA.length) {
                if (Arrays.equals(retBuf, m_lastValueProtoBA)) {
                    return null;
                }
            }
        }
        m_lastValueProtoBA = retBuf;

        return WaveformUtils.getValueTreeMessage(retBuf);
    }

    /**
     * @return the vertical scroll bar extent amount.
     */
    public final int getVSBExtentAmount() {
        return waveformi.WVExecutive_getVSBExtentAmount(m_cPtr);
    }

    /**
     * @return the vertical scroll bar maximum amount
     */
    public final int getVSBMaximum() {
        return waveformi.WVExecutive_getVSBMaximum(m_cPtr);
    }

    /**
     * @return the vertical scroll bar value
     */
    public final int getVSBValue() {
        return waveformi.WVExecutive_getVSBValue(m_cPtr);
    }

    /**
     * Get the waveObject tool tip.
     *
     * @param waveObjectId the id of waveObject
     * @return the waveObject tool tip
     */
    public final String getWaveObjectToolTip(int waveObjectId) {
        return waveformi.WVExecutive_getWaveObjectTooltip(m_cPtr, waveObjectId);
    }

    /**
     * @return the wcfg pointer from the engine.
     */
    public long getWcfg() {
        return waveformi.WVExecutive_getWcfg(m_cPtr);
    }

    /**
     * Tell if waveform has arrow displays.
     *
     * @return true if the waveform has arrow displays
     */
    public boolean hasArrowDisplay() {
        // Answered by the engine's screen-association query.
        return waveformi.WVExecutive_hasScreenAssociation(m_cPtr);
    }

    /**
     * @return true, if a default wcfg path is set
     */
    public boolean hasDefaultWcfgPath() {
        return Strings.isValid(m_defaultWcfgPath);
    }

    /**
     * Tell if the waveform currently has a file name assigned.
     *
     * @return true - if the current file has a file name assigned.
     */
    public boolean hasFileName() {
        return Strings.isValid(getFileName());
    }

    /**
     * @return true, if engine has marker
     */
    public boolean hasMarkers() {
        return waveformi.WVExecutive_hasMarker(m_cPtr);
    }

    /**
     * Tell if the waveform has a waveObject selected.
     *
     * @return true if the waveform has a waveObject selected.
     */
    public boolean hasWaveObjectSelection() {
        return !m_isDead && waveformi.WVExecutive_hasWaveObjectSelection(m_cPtr);
    }

    /**
     * This method initializes the prefs for the Waveform viewer from the engine prefs message.
     * This must be called AFTER the engine instance is set up.
     */
    public void initPreferences() {

        // m_prefsMsg is replaced even by null; in that case the cached colours keep their previous
        // values.
        m_prefsMsg = getPrefsMessage();

        if (m_prefsMsg == null) {
            // No message - just return and use defaults
            return;
        }

        _initColorPrefs();
    }

    /**
     * @return true, if wcfg is dead.
     */
    public boolean isDead() {
        return m_isDead;
    }

    /**
     * @param pattern pattern to be searched
     * @param radix radix
     * @param matchId matchId
     * @return result of the pattern validity check from the engine
     */
    public String isFindValueValid(String pattern, String radix, int matchId) {
        return waveformi.WVExecutive_isFindValuePatternValid(m_cPtr, pattern, radix, matchId, "");
    }

    /**
     * @return true, if horizontal scroll bar is near its maximum
     */
    public boolean isHSBNearMax() {
        return waveformi.WVExecutive_isHSBNearMax(m_cPtr);
    }

    /**
     * @return true, if wcfg is modified
     */
    public boolean isModified() {
        return (!m_isDead && m_cPtr != 0 && waveformi.WVExecutive_isModified(m_cPtr));
    }

    /**
     * @return true, if wcfg is read only.
     */
    public boolean isReadOnly() {
        return waveformi.WVExecutive_isReadOnly(m_cPtr);
    }

    /**
     * @return true, if scroll timer is on.
     */
    public final boolean isScrollTimerOn() {
        return waveformi.WVExecutive_isScrollTimerOn(m_cPtr);
    }

    /**
     * @return true, if vertical scroll bar is at a near maximum
     */
    public boolean isVSBNearMax() {
        return waveformi.WVExecutive_isVSBNearMax(m_cPtr);
    }

    /**
     * Handle mouse left press event.
     *
     * @param x pixel location - x axis
     * @param y pixel location - y axis
     * @param e mouse event data
     */
    public final void mouseLeftPressEvent(int x, int y, MouseEvent e) {
        waveformi.WVExecutive_mouseLeftPressEvent(m_cPtr, x, y, WaveformUtils.getKeyModifierId(e));
    }

    /**
     * Handle mouse move event.
     *
     * @param x pixel location - x axis
     * @param y pixel location - y axis
     */
    public final void mouseMoveEvent(int x, int y) {
        waveformi.WVExecutive_mouseMoveEvent(m_cPtr, x, y);
    }

    /**
     * Handle mouse release event.
     *
     * @param x pixel location - x axis
     * @param y pixel location - y axis
     * @return result string from the engine
     */
    public String mouseReleaseEvent(int x, int y) {
        return waveformi.WVExecutive_mouseReleaseEvent(m_cPtr, x, y);
    }

    /**
     * Handle waveObject select event.
     *
     * @param waveObjectId the id of waveObject
     */
    public void mouseSelectEvent(int waveObjectId) {
        // Sent with no key modifier.
        waveformi.WVExecutive_mouseSelectEvent(m_cPtr, waveObjectId,
                WaveformConstant.WaveformCommonDefs.KeyModifiedNone.m_id);
    }

    /**
     * Handle waveObject select event.
     *
     * @param waveObjectId the id of waveObject
     * @param e            the keyboard modifier
     */
    public void mouseSelectEvent(int waveObjectId, MouseEvent e) {
        waveformi.WVExecutive_mouseSelectEvent(m_cPtr, waveObjectId, WaveformUtils.getKeyModifierId(e));
    }

    /**
     * Move the bottom of the range.
     *
     * @param e key event data
     */
    public void moveBottom(KeyEvent e) {
        waveformi.WVExecutive_moveBottom(m_cPtr, WaveformUtils.getKeyModifierId(e));
    }

    /**
     * Move the cursor to the last selection time.
     */
    public final void moveCursorTo() {
    }

    /**
     * Move the division divisionLeft an amount
     */
    public final void moveDivisionLeft() {
        waveformi.WVExecutive_moveDivisionLeft(m_cPtr);
    }

    /**
     * Move the division divisionLeft an amount and select
     */
    public final void moveDivisionLeftSelect() {
        waveformi.WVExecutive_moveDivisionLeftSelect(m_cPtr);
    }

    /**
     * Move the division divisionRight an amount
     */
    public final void moveDivisionRight() {
        waveformi.WVExecutive_moveDivisionRight(m_cPtr);
    }

    /**
     * Move the division divisionRight an amount and select
     */
    public final void moveDivisionRightSelect() {
        waveformi.WVExecutive_moveDivisionRightSelect(m_cPtr);
    }

    /**
     * Move down by one, either scrolling or selecting next waveObject
     *
     * @param e key event data
     */
    public void moveDown(KeyEvent e) {
        waveformi.WVExecutive_moveDown(m_cPtr, WaveformUtils.getKeyModifierId(e));
    }

    /**
     * Move to the end of the waveform
     */
    public final void moveEnd() {
        waveformi.WVExecutive_moveEnd(m_cPtr);
    }

    /**
     * Moving and selecting the end of the waveform
     */
    public final void moveEndSelect() {
        waveformi.WVExecutive_moveEndSelect(m_cPtr);
    }

    /**
     * Move left by one
     */
    public final void moveLeft() {
        waveformi.WVExecutive_moveLeft(m_cPtr);
    }

    /**
     * Move left by one with a selection
     */
    public final void moveLeftSelect() {
        waveformi.WVExecutive_moveLeftSelect(m_cPtr);
    }

    /**
     * Move down by a page, either scrolling or selecting next waveObject
     *
     * @param e key event data
     */
    public void movePageDown(KeyEvent e) {
        waveformi.WVExecutive_movePageDown(m_cPtr, WaveformUtils.getKeyModifierId(e));
    }

    /**
     * Move page way left.
     */
    public final void movePageLeft() {
        waveformi.WVExecutive_movePageLeft(m_cPtr);
    }

    /**
     * Move page way left with a selection
     */
    public final void movePageLeftSelect() {
        waveformi.WVExecutive_movePageLeftSelect(m_cPtr);
    }

    /**
     * Move page way right
     */
    public final void movePageRight() {
        waveformi.WVExecutive_movePageRight(m_cPtr);
    }

    /**
     * Move page way right with a selection.
     */
    public final void movePageRightSelect() {
        waveformi.WVExecutive_movePageRightSelect(m_cPtr);
    }

    /**
     * Move up by a page, either scrolling or selecting next waveObject
     *
     * @param e key event data
     */
    public void movePageUp(KeyEvent e) {
        waveformi.WVExecutive_movePageUp(m_cPtr, WaveformUtils.getKeyModifierId(e));
    }

    /**
     * Move waveObjects to the right.
     */
    public final void moveRight() {
        waveformi.WVExecutive_moveRight(m_cPtr);
    }

    /**
     * Move waveObjects to the right with selection.
     */
    public final void moveRightSelect() {
        waveformi.WVExecutive_moveRightSelect(m_cPtr);
    }

    /**
     * Move to the leftmost time on the waveform.
     */
    public final void moveStart() {
        waveformi.WVExecutive_moveStart(m_cPtr);
    }

    /**
     * Move to the leftmost time on the waveform and select.
     */
    public final void moveStartSelect() {
        waveformi.WVExecutive_moveStartSelect(m_cPtr);
    }

    /**
     * Move the top of the range.
     *
     * @param e key event data
     */
    public void moveTop(KeyEvent e) {
        waveformi.WVExecutive_moveTop(m_cPtr, WaveformUtils.getKeyModifierId(e));
    }

    /**
     * Move up by one, either scrolling or selecting last selected waveObject
     *
     * @param e key event data
     */
    public void moveUp(KeyEvent e) {
        waveformi.WVExecutive_moveUp(m_cPtr, WaveformUtils.getKeyModifierId(e));
    }

    /**
     * Move cursor to next marker
     */
    public final void nextMarker() {
        waveformi.WVExecutive_nextMarker(m_cPtr);
    }

    /**
     * move to the next transition
     */
    public final void nextTransition() {
        waveformi.WVExecutive_nextTransition(m_cPtr);
    }

    /**
     * move to the next transition selecting
     */
    public final void nextTransitionSelect() {
        waveformi.WVExecutive_nextTransitionSelect(m_cPtr);
    }

    /**
     * Handle Goto Time.
     *
     * @return result string returned by the engine
     */
    public String onGotoTime(String time) {

        return waveformi.WVExecutive_onGotoTime(m_cPtr, time, "");
    }

    /**
     * Handler for the "SnapToEdges" menu item
     */
    public void onSnapToEdges() {
        waveformi.WVExecutive_onSnapToEdges(m_cPtr);
    }

    /**
     * Paste the given clipboard content.
     *
     * @param clipboardContent clipboard content
     * @param isPlainText      if it is plain text or wdata type
     */
    public void paste(String clipboardContent, boolean isPlainText) {
        waveformi.WVExecutive_paste(m_cPtr, clipboardContent, isPlainText);
    }

    /**
     * Move cursor to previous marker
     */
    public final void previousMarker() {
        waveformi.WVExecutive_previousMarker(m_cPtr);
    }

    /**
     * move to the previous transition
     */
    public final void previousTransition() {
        waveformi.WVExecutive_previousTransition(m_cPtr);
    }

    /**
     * move to the previous transition selecting
     */
    public final void previousTransitionSelect() {
        waveformi.WVExecutive_previousTransitionSelect(m_cPtr);
    }

    /**
     * Process modelEvent.
     *
     * @param id the id of the model event
     */
    public void processModelEvent(long id) {
        waveformi.WVExecutive_processModelEvent(m_cPtr, id);
    }

    /**
     * Executes a command that renames a waveObject with the given id
     *
     * @param waveObjectId : id of the waveObject whose name needs to be changed
     * @param newName      : new name for the label of the waveObject
     */
    public void renameWaveObject(int waveObjectId, String newName) {
        waveformi.WVExecutive_renameWaveObject(m_cPtr, waveObjectId, newName);
    }

    /**
     * Reset the preferences.
     * If HSystem.upgradeLookAndFeel() == true, reset the colors according to the base theme user preferences;
     * else reset the engine preferences.
      */
    public void resetPrefs() {
        if (HSystem.upgradeLookAndFeel()) {
            // Colours come from a fresh preferences object for the base theme, not from the user's
            // current ones; only its dark-mode flag is copied back into the shared preferences.
            VivadoUserPreferences p = new VivadoUserPreferences(UserPreferences.sharedInstance().getBaseTheme());
            UserPreferences.sharedInstance().setUseWaveFormInDarkMode(p.useWaveFormInDarkMode());
            initializeColorsWithUserPreferences(p);
        } else {
            waveformi.WVExecutive_resetPrefs(m_cPtr);
        }

        // Re-reading the message afterwards brings m_prefsMsg and the cached colours in line with
        // what the engine now holds.
        initPreferences();
    }

    /**
     * Restore the waveform config current .
     */
    public void restoreWcfg() {
        waveformi.WVExecutive_restoreWcfg(m_cPtr);
    }

    /**
     * Save the wcfg into a file
     *
     * @param fileName file name
     */
    public void save(String fileName) {
        waveformi.WVExecutive_save(m_cPtr, fileName);
        // The default path is updated only after the engine call returns.
        m_defaultWcfgPath = fileName;
    }

    /**
     * Scroll down.
     *
     * @param step scroll amount
     */
    public final void scrollDown(int step) {
        waveformi.WVExecutive_scrollDown(m_cPtr, step);
    }

    /**
     * @param value value
     */
    public final void scrollHSBTo(int value) {
        waveformi.WVExecutive_scrollHSBTo(m_cPtr, value);
    }

    /**
     * Scroll left.
     *
     * @param step scroll amount
     */
    public final void scrollLeft(int step) {
        waveformi.WVExecutive_scrollLeft(m_cPtr, step);
    }

    /**
     * Scroll page down.
     */
    public final void scrollPageDown() {
        waveformi.WVExecutive_scrollPageDown(m_cPtr);
    }

    /**
     * Move page way left.
     */
    public final void scrollPageLeft() {
        waveformi.WVExecutive_scrollPageLeft(m_cPtr);
    }

    /**
     * Scroll one page way right.
     */
    public final void scrollPageRight() {
        waveformi.WVExecutive_scrollPageRight(m_cPtr);
    }

    /**
     * Scroll page up.
     */
    public final void scrollPageUp() {
        waveformi.WVExecutive_scrollPageUp(m_cPtr);
    }

    /**
     * Scroll right
     *
     * @param step scroll amount
     */
    public final void scrollRight(int step) {
        waveformi.WVExecutive_scrollRight(m_cPtr, step);
    }

    /**
     * Scroll timer event.
     */
    public final void scrollTimerEvent() {
        waveformi.WVExecutive_scrollTimerEvent(m_cPtr);
    }

    /**
     * Scroll up.
     *
     * @param step scroll amount
     */
    public final void scrollUp(int step) {
        waveformi.WVExecutive_scrollUp(m_cPtr, step);
    }

    /**
     * @param value value
     */
    public final void scrollVSBTo(int value) {
        waveformi.WVExecutive_scrollVSBTo(m_cPtr, value);
    }

    /**
     * Select the waveObjects of all.
     */
    public void selectAllWaveObjects() {
        waveformi.WVExecutive_selectAllWaveObjects(m_cPtr);
    }

    /**
     * Select the focused waveObject
     *
     * @param e the keyboard event
     */
    public void selectFocusWaveObject(KeyEvent e) {
        waveformi.WVExecutive_selectFocusWaveObject(m_cPtr, WaveformUtils.getKeyModifierId(e));
    }

    /**
     * @param analogSettings WVAnalogSettings
     */
    public void setAnalogSettings(WVDialogs.WVAnalogSettings analogSettings) {
        waveformi.WVExecutive_setAnalogSettings(m_cPtr, HProtobufUtils.encodeMessage(analogSettings));
    }

    /**
     * Set column widths.
     *
     * @param nameUid  name width
     * @param valueUid value width
     */
    public void setColumnWidths(int nameUid, int valueUid) {
        IntVector vec = new IntVector();
        vec.pushBack(nameUid);
        vec.pushBack(valueUid);
        // The engine receives three entries: the name width, the value width and always 0.
        vec.pushBack(0);
        waveformi.WVExecutive_setColumnWidths(m_cPtr, vec.getCPtr());
    }

    /**
     * Set the current wcfg.
     */
    public final void setCurrentWcfg() {
        WaveformUtils.debug("WaveformExecutive.setCurrentWcfg: " + this);
        waveformi.WVExecutive_setCurrentWcfg(m_cPtr);
    }

    /**
     * Set Default Wcfg Path
     *
     * @param defaultWcfgPath path
     */
    public void setDefaultWcfgPath(String defaultWcfgPath) {
        m_defaultWcfgPath = defaultWcfgPath;
    }

    /**
     * Set Floating ruler on state
     *
     * @param isOn floating value of ruler state
     */
    public void setFloatingRulerOnState(boolean isOn) {
        waveformi.WVExecutive_setFloatingRulerOnState(m_cPtr, isOn);
    }

    /**
     * @param prefsMessage prefsMessage
     */
    public void setPrefsMessage(String prefsMessage) {
        waveformi.WVExecutive_setPrefsMessage(m_cPtr, prefsMessage);

        // make prefs changes effective immediately
        initPreferences();
    }

    /**
     * @param realSettings WVRealSettings
     */
    public void setRealSettings(WVDialogs.WVRealSettings realSettings) {
        waveformi.WVExecutive_setRealSettings(m_cPtr, HProtobufUtils.encodeMessage(realSettings));
    }

    /**
     * Set the waveObject to the given height.
     *
     * @param waveObjectId the id of waveObject
     * @param rowHeight    the height of the waveObject
     */
    public void setRowHeight(int waveObjectId, int rowHeight) {
        waveformi.WVExecutive_setHeight(m_cPtr, waveObjectId, rowHeight);
    }

    /**
     * Set the waveform snapToEdges state.
     *
     * @param snap snap snapSelectEnd value to set
     */
    public void setSnapToEdgesState(boolean snap) {
        waveformi.WVExecutive_setSnapToEdgesState(m_cPtr, snap);
    }

    /**
     * Set the viewport size.
     *
     * @param dxUid width
     * @param dyUid height
     */
    public final void setViewportSize(int dxUid, int dyUid) {
        setViewportSize(dxUid, dyUid, false);
    }

    /**
     * Set the viewport size.
     *
     * @param dxUid   width
     * @param dyUid   height
     * @param isForce isForce
     */
    public final void setViewportSize(int dxUid, int dyUid, boolean isForce) {
        // The dead check also keeps this away from m_lastViewportSize, which cleanup sets to null.
        if (m_cPtr == 0 || m_isDead) {
            return;
        }

        // In robot running mode the height sent to the engine is 500 pixels more, so 800x600
        // becomes 800x1100; the enlarged size is also the one remembered.
        if (HSystem.isRobotRunningMode()) {
            dyUid += 500;
        }

        Dimension dim = new Dimension(dxUid, dyUid);

        // A repeated size is dropped unless forced. Because the last size starts as 0x0, a first
        // call with 0x0 is dropped too.
        if ((dim.equals(m_lastViewportSize) && !isForce)) {
            return;
        }
        m_lastViewportSize = dim;

        waveformi.WVExecutive_setViewportSize(m_cPtr, dxUid, dyUid);
    }

    /**
     * Set the waveformPreferencesfile path.
     *
     * @param prefsFile path to the  prefs file.
     */
    public void setWaveformPreferencesFilePath(String prefsFile) {
        waveformi.WVExecutive_setPrefsFile(m_cPtr, prefsFile);

        // Re-apply the user preference colors after the prefs file is loaded
        if (HSystem.upgradeLookAndFeel()) {
            initializeColorsWithUserPreferences(UserPreferences.sharedInstance());
        }
    }

    /**
     * set the waveObject selection at the given index
     *
     * @param waveObjectId id of the waveObject
     */
    public void setWaveObjectSelection(int waveObjectId) {
        IntVector iv = new IntVector();
        iv.pushBack(waveObjectId);

        waveformi.WVExecutive_setWaveObjectSelection(m_cPtr, iv.getCPtr());
    }

    /**
     * set the waveObject selection from the given indexes in the given list
     *
     * @param waveObjectIds array of ids of the waveObjects
     */
    public void setWaveObjectSelection(List<Integer> waveObjectIds) {
        IntVector iv = new IntVector();

        // null is treated as an empty list.
        if (waveObjectIds != null) {
            for (int waveObjectId : waveObjectIds) {
                iv.pushBack(waveObjectId);
            }
        }

        waveformi.WVExecutive_setWaveObjectSelection(m_cPtr, iv.getCPtr());
    }

    /**
     * Display the waveformObject and select it.
     *
     * @param id the id of the waveformObject to be displayed
     */
    public void showWaveformObject(int id) {
        waveformi.WVExecutive_selectWaveObject(m_cPtr, id);
    }

    /**
     * Switch the selected cursors
     */
    public final void swapCursors() {
        waveformi.WVExecutive_swapCursors(m_cPtr);
    }

    /**
     * Get the transition times and values of a wave object
     *
     * @param waveId         id of the wave object
     * @param time           receives the transition times
     * @param values         receives the transition values
     */
    public void getTransition(int waveId, ArrayList<String> time, ArrayList<String> values) {
        StringVector timeVec = new StringVector();
        StringVector valVec = new StringVector();

        waveformi.WVExecutive_getTransition(m_cPtr, waveId, timeVec.getCPtr(), valVec.getCPtr());

        // Results are appended to the caller's lists, which are not cleared first; the two lists
        // stay index-aligned only if they start with equal lengths.
        time.addAll(timeVec.getAllStrings());
        values.addAll(valVec.getAllStrings());
    }

    /**
     * @return the title of the waveform executive.
     */
    @Override
    public String toString() {
        return getTitle();
    }

    /**
     * unselect all the waveObjects.
     */
    public final void unselectAll() {
        clearWaveObjectSelection();
    }

    /**
     * Perform a zoom full.
     */
    public final void zoomFull() {
        waveformi.WVExecutive_zoomFull(m_cPtr);
    }

    /**
     * Zoom in a little
     *
     * @param step zoom scale
     */
    public final void zoomIn(int step) {
        waveformi.WVExecutive_zoomIn(m_cPtr, step);
    }

    /**
     * Zoom out a little.
     *
     * @param step zoom scale
     */
    public final void zoomOut(int step) {
        waveformi.WVExecutive_zoomOut(m_cPtr, step);
    }

    /**
     * Zoom to the selection.
     */
    public final void zoomToSelection() {
        waveformi.WVExecutive_zoomToSelection(m_cPtr);
    }

    /**
     * Zoom to a time range.
     *
     * @param startTime range start
     * @param endTime range end
     * @param isNs true if the times are in ns, false for ps
     */
    public void zommRangeNs(long startTime, long endTime, boolean isNs) {
        // Times become strings with a unit suffix and no space, so (100, 250, true) sends "100ns"
        // and "250ns"; false uses "ps".
        waveformi.WVExecutive_zoomRange(m_cPtr, Long.toString(startTime)+(isNs?"ns":"ps"), Long.toString(endTime)+(isNs?"ns":"ps"));
    }

    /**
     * Load zoom settings for this WCFG
     */
    public void loadZoomSettings()
    {
        waveformi.WVExecutive_loadZoomSettings(m_cPtr);
    }
    /**
     * Highlight transaction
     *
     * @param signal signal id
     * @param time time of the transaction
     * @param isNs true if the time is in ns, false for ps
     */
    public void highlightTransaction(int signal,long time, boolean isNs){
        // The time gets the same suffix with no space, e.g. 40 with isNs false gives "40ps".
        waveformi.WVExecutive_hightlightWaveItem(m_cPtr, signal, Long.toString(time)+(isNs?"ns":"ps"));
    }

    /**
     * ScrollTo signal Id
     *
     * @param signalId signal id
     */
    public void scrollTo(int signalId){
        waveformi.WVExecutive_scrollTo(m_cPtr, signalId);
    }
    /**
     * Clear highlight transaction.
     */
    public void clearHighlightTransaction(){
        waveformi.WVExecutive_clearHighlightWaveItem(m_cPtr);
    }

    /**
     * Reinitialize the colors from the stored prefs that have been loaded (or reloaded) from the preference file.
     */
    private void _initColorPrefs() {

        // The old background is kept to decide at the end whether the view must repaint it.
        Color currentBgColor = m_nameValueBgColor;

        // Needs a non-null m_prefsMsg, which initPreferences checks before calling.
        WVPrefs.WVColorPrefs colorPrefs = m_prefsMsg.getColorPrefs();

        m_colorPrefsList = new ArrayList<>(colorPrefs.getColoredObjectsCount());

        // The three cached colours are cleared so the first entry with a matching description
        // wins; later duplicates are ignored.
        m_nameValueBgColor = null;
        m_nameValueFgColor = null;
        m_waveformTextColor = null;

        for (WVPrefs.WVColoredObject colorObj : colorPrefs.getColoredObjectsList()) {

            Pair<String, Color> p = new Pair<>(colorObj.getDescription(), new Color(colorObj.getRed(), colorObj.getGreen(), colorObj.getBlue()));

            m_colorPrefsList.add(p);

            if ((m_nameValueBgColor == null) && p.getObj1().equalsIgnoreCase("Name/Value Area Background")) {
                m_nameValueBgColor = p.getObj2();
            }

            if ((m_nameValueFgColor == null) && p.getObj1().equalsIgnoreCase("Name/Value Area Text")) {
                m_nameValueFgColor = p.getObj2();
            }

            if ((m_waveformTextColor == null) && p.getObj1().equalsIgnoreCase("Waveform Text")) {
                m_waveformTextColor = p.getObj2();
            }
        }

        // Descriptions missing from the engine message fall back to the constants.
        if (m_nameValueBgColor == null) {
            m_nameValueBgColor = WaveformConstant.WAVEFORM_NAME_VALUE_BACKGROUND_COLOR;
        }

        if (m_nameValueFgColor == null) {
            m_nameValueFgColor = WaveformConstant.WAVEFORM_NAME_VALUE_FOREGROUND_COLOR;
        }

        if (m_waveformTextColor == null) {
            m_waveformTextColor = WaveformConstant.WAVEFORM_TEXT_COLOR;
        }

        // The panel is notified only when the background really changed; m_view must still be
        // attached at this point.
        if ((currentBgColor != null) && !currentBgColor.equals(m_nameValueBgColor)) {
            m_view.m_contentPanel.updateNameValueBackgroundColor();
        }
    }

    /**
     * Initialize default row widths and heights.
     */
    public static void initRowWidthHeight() {
        // The row height is one pixel more than the look and feel's tree row height.
        _setDefaultRowHeight(UIManager.getDefaults().getInt("Tree.rowHeight") + 1);
        FontMetrics fm = Toolkit.getDefaultToolkit().getFontMetrics(SwingUtils.getDefaultMonospaceFont());
        // With a monospace font, the width of "A" stands for the width of every character.
        _setFontHeightAndWidth(fm.getHeight(), SwingUtilities.computeStringWidth(fm, "A"));
        _setFontMetrics(fm);
    }

    /**
     * Create a new wcfg
     */
    public static void newWcfg() {
        waveformi.WVExecutive_newWcfg();
    }

    /**
     * Open a new WCFG file in the Engine.
     *
     * @param fileName file name
     */
    public static void openWcfg(String fileName) {
        waveformi.WVExecutive_openWcfg(fileName);
    }

    /**
     * Send engine a vertical margin height in pixels
     *
     * @param topMargin vertical top margin
     */
    public static void setDefaultMarginHeight(int topMargin) {
        waveformi.WVExecutive_setTopMargin(topMargin);
    }

    /**
     * Creates the WaveformModel State JSON string to create a Runtime Goal marker.
     * If runtimeTarget is supplied, its time is added to the marker; without it the state is used for removing.
     *
     * @param runtimeTarget Target value in ms. For removing set to null
     * @return ObjectNode of the Runtime Goal marker state time
     */
    private ObjectNode _createAppRuntimeGoalMarkerState(Float runtimeTarget) {
        ObjectMapper mapper = new ObjectMapper();

        ObjectNode state = mapper.createObjectNode();

        ArrayNode markers = mapper.createArrayNode();

        ObjectNode marker = mapper.createObjectNode();
        marker.put(LABEL, APP_RUNTIME_GOAL);

        // Without a target the marker carries only its label, {"markers":[{"label":"Runtime
        // Goal"}]}, which is the form used for removal.
        if (runtimeTarget != null) {
            // The Float is formatted with its toString, so 2.5f gives "2.5 ms" and 1000f gives
            // "1000.0 ms". The state then reads {"markers":[{"label":"Runtime Goal","time":"2.5
            // ms"}]}.
            marker.put(TIME, String.format("%s ms", runtimeTarget));
        }

        markers.add(marker);

        state.set(MARKERS, markers);

        return state;
    }

    /**
     * Set Default waveform row height
     *
     * @param rowHeight row height
     */
    private static void _setDefaultRowHeight(int rowHeight) {
        waveformi.WVExecutive_setDefaultRowHeight(rowHeight);
    }

    /**
     * Set a new font to calculate and notify engine about size
     *
     * @param fm font metrics.
     */
    private static void _setFontMetrics(FontMetrics fm) {
        int height = fm.getHeight();
        int size = fm.getFont().getSize();
        int ascent = fm.getAscent();
        int descent = fm.getDescent();
        // Under OS font scaling only the height is unscaled; width, size, ascent and descent are
        // sent as measured.
        if (SwingUtils.isOsFontScaling()) {
            height = SwingUtils.unscaleSize(height);
        }


        waveformi.WVExecutive_setFontMetrics(height, SwingUtilities.computeStringWidth(fm, "A"), size, ascent, descent);
    }

    /**
     * Set font height and width to the waveform engine
     *
     * @param height font height
     * @param width font width
     */
    private static void _setFontHeightAndWidth(int height, int width) {
        // Only the height is unscaled; the width is sent as measured.
        if (SwingUtils.isOsFontScaling()) {
            height = SwingUtils.unscaleSize(height);
        }

        waveformi.WVExecutive_setFontHeightAndWidth(height, width);
    }
}
