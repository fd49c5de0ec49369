/*
 * Models one PCIe link state as a selectable graph node that carries a display name, colour, size
 * and grid position. getState maps a state name to a StateType with fixed row and column indices,
 * and the constructors copy those indices, build the label from the type and size the node from
 * font metrics. StateStatus sets the colour, with other colours under the upgraded look and feel.
 * Node width goes through the static MAX_NODE_WIDTH, which every instance shares, so a node's
 * width depends on the instances built before it.
 */
package ui.data.labtools.pcie;

import com.yworks.yfiles.geometry.PointD;
import com.yworks.yfiles.graph.INode;
import com.yworks.yfiles.graph.styles.ShapeNodeShape;

import java.awt.Color;
import java.awt.FontMetrics;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.WordUtils;

import ui.data.RDISelectableType;
import ui.data.SelectableType;
import ui.icon.HIcon;
import ui.utils.HSystem;
import ui.utils.Strings;
import ui.utils.swing.color.HColorUtils;
import ui.utils.yfiles.data.GraphSelectable;

public class PCIeState implements GraphSelectable {


    //PCIE State Keys
    public static final String LINK_DOWN_SPACE = "LINK DOWN";
    public static final String LINK_DOWN_UNDERSCORE = "LINK_DOWN";
    public static final String PCIE_RESET = "PCIE RESET";
    public static final String UNKNOWN_STATE = "UNKNOWN STATE";
    public static final String UNEXPECTED_TRANSITION = "UNEXPECTED TRANSITION";

    public static final int NODE_INNER_INSET = 40;
    public static final int NODE_VERT_INSET = 50;
    public static final int FIX_NODE_WIDTH = 300;
    public static final int FIX_NODE_HEIGTH = 70;
    /**
     * Running maximum of measured label widths, starting at FIX_NODE_WIDTH. It is static and
     * mutable, so it is shared by all instances and never shrinks.
     */
    public static int MAX_NODE_WIDTH = FIX_NODE_WIDTH;
    public static int MIN_NODE_COLUMN_WIDTH = -1;

    private boolean m_isValid = true; //valid or invalid according to some conditions

    //PCIe States: see the function getState for the row/column layout of each state
    public static class StateType{
        public static final String DETECT = "DETECT";
        public static final String POLLING = "POLLING";
        public static final String CONFIGURATION = "CONFIGURATION";
        public static final String DISABLED = "DISABLED";
        public static final String HOTRESET = "HOTRESET";
        public static final String LOOPBACK = "LOOPBACK";
        public static final String L0 = "L0";
        public static final String L1 = "L1";
        public static final String L0S = "L0S";
        public static final String R_LOCK = "R_LOCK";
        public static final String R_CFG = "R_CFG";
        public static final String R_IDLE = "R_IDLE";
        public static final String R_SPEED = "R_SPEED";
        public static final String R_EQ = "R_EQ";
        public static final String UNKNOWN = "UNKNOWN";

        /**
         * m_x is used as the row index and m_y as the column index (see
         * getRowIndex/getColumnIndex), not as screen coordinates.
         */
        private int m_x, m_y; //row, col indices
        private String m_name;
        StateType(String name, int x, int y) {
            m_name = name;
            m_x = x; m_y = y;
        }

        public String getName() {
            // Builds the display name, e.g. "R_LOCK" becomes "r lock", then "R Lock".
            String name = WordUtils.capitalizeFully(this.toString().toLowerCase().replace("_", " "));
            // Multi-word state names get dots instead of spaces, so "R Lock" becomes "R.Lock". The
            // special link-down, reset, unexpected-transition and unknown-state names keep their
            // spaces; "LINK_DOWN" stays "Link Down".
            if(!name.equalsIgnoreCase(LINK_DOWN_SPACE) && !name.equalsIgnoreCase(PCIE_RESET) && !name.toUpperCase().startsWith(UNEXPECTED_TRANSITION) && !name.toUpperCase().startsWith(UNKNOWN_STATE)) name = name.replace(" ", ".");
            return name;
        }
        @Override
        public String toString() {
            return m_name;
        }
        public String getTclPropertyName() {
            // Upper-case form with dots, e.g. "R_LOCK" gives "STATE.R.LOCK".
            return "STATE." + this.toString().replace("_", ".");
        }

        public int getX() { return m_x; }
        public int getY() { return m_y; }
    }

    
    /**
     * Matching ignores case because the name is upper-cased first, so a null name throws. Each
     * call returns a new StateType.
     */
    public static StateType getState(String name){
    	name = name.toUpperCase();
        switch(name) {
            case StateType.DETECT:
                return new StateType(StateType.DETECT,0,1);
            case StateType.POLLING:
                return new StateType(StateType.POLLING,1,1);
            case StateType.CONFIGURATION:
                return new StateType(StateType.CONFIGURATION,2,1);
            case StateType.DISABLED:
                return new StateType(StateType.DISABLED,1,3);
            case StateType.HOTRESET:
                return new StateType(StateType.HOTRESET,2,3);
            case StateType.LOOPBACK:
                return new StateType(StateType.LOOPBACK,3,3);
            case StateType.L0:
                return new StateType(StateType.L0,4,1);
            case StateType.L1:
                return new StateType(StateType.L1,5,0);
            case StateType.L0S:
                return new StateType(StateType.L0S,6,1);
            case StateType.R_LOCK:
                return new StateType(StateType.R_LOCK,6,2);
            case StateType.R_CFG:
                return new StateType(StateType.R_CFG,6,4);
            case StateType.R_IDLE:
                return new StateType(StateType.R_IDLE,6,5);
            case StateType.R_SPEED:
                return new StateType(StateType.R_SPEED,7,2);
            case StateType.R_EQ:
                return new StateType(StateType.R_EQ,8,4);
            default:
                // Unrecognised names keep their upper-cased text and get indices -1,-1, which
                // areValidIndices reports as not placed.
                return new StateType(name,-1,-1);
        }
    }


    //Used for color information
    public enum StateStatus {
        NOT_VISITED(0, Color.LIGHT_GRAY),
        VISITED(1, Color.GREEN),
        LAST_VISITED(2, Color.ORANGE);

        private int m_index;
        private Color m_color;

        StateStatus(int index, Color color){
            m_index = index;
            m_color = color;
        }

        /**
         * Both VISITED and LAST_VISITED count as visited.
         */
        public static boolean isVisited(StateStatus status) {
            return !(status.equals(NOT_VISITED));
        }

        /**
         * The switch works on m_index, so the enum constant's own Color is used only when the
         * upgraded look and feel is off.
         */
        public Color getColor() {
            if(HSystem.upgradeLookAndFeel()) {
                switch(m_index) {
                    case 0: return HColorUtils.getPCIeNotVisitedColor();
                    case 1: return HColorUtils.getPCIeVisitedColor();
                    case 2: return HColorUtils.getPCIeLastVisitedColor();
                    default: return HColorUtils.getPCIeNotVisitedColor();
                }
            }
            return m_color;
        }

        /**
         * Any index that matches no constant, e.g. 7, falls back to NOT_VISITED instead of
         * failing.
         */
        public static StateStatus getStatus(int index) {
            for(StateStatus status: StateStatus.values()) {
                if(status.m_index == index) return status;
            }
            return NOT_VISITED;
        }
    }






    /**
     * These values are minus half of FIX_NODE_WIDTH and minus half of FIX_NODE_HEIGTH.
     */
    public static final PointD START_POINT = new PointD(-150, -35);

    private String m_stateName;
    private Color m_color;
    private double m_width;
    private double m_height;
    private String m_labelText;
    private HIcon m_imageIcon;

    private StateType m_type;
    private StateStatus m_status;
    private String m_lttsmBitEncoding = "";
    private List<PCIeSubstate> m_substates = new ArrayList<>();
    private int m_rowIdx = -1;
    private int m_colIdx = -1;


    /**
     * The width comes from calcNodeWidth when metrics and a valid name exist. Otherwise it is the
     * current shared maximum. The height is always FIX_NODE_HEIGTH.
     */
    public PCIeState(StateType stateType, StateStatus status, FontMetrics fm) {
        m_type = stateType;
        m_status = status;
        m_stateName = stateType.getName();
        if(fm != null && Strings.isValid(m_stateName)) {
            m_width = calcNodeWidth(m_stateName, fm);
        } else {
            m_width = MAX_NODE_WIDTH;
        }
        // The colour is captured once here. getColor only re-reads the status colour under the
        // upgraded look and feel.
        m_color = m_status.getColor();
        m_height = FIX_NODE_HEIGTH;
        m_rowIdx = stateType.getX();
        m_colIdx = stateType.getY();
    }


    /**
     * This is the only constructor that runs checkState, so nodes built with the three-argument
     * constructor stay valid unless setValid is called.
     */
    public PCIeState(StateType stateType, StateStatus status, String lttsmBitEncoding, FontMetrics fm, List<PCIeSubstate> substates) {
        this(stateType, status, fm);
        m_lttsmBitEncoding = lttsmBitEncoding;
        // The caller's list reference is stored as is, replacing the empty default list.
        m_substates = substates;
        checkState();
    }

    public String getLttsmBitEncoding() {
        return m_lttsmBitEncoding;
    }

    public List<PCIeSubstate> getSubstates() {
        return m_substates;
    }

    public String getTclPropertyName() {
        return m_type.getTclPropertyName();
    }

    public boolean isVisited() {
        return StateStatus.isVisited(m_status);
    }

    /**
     * Returns the widest label seen so far, not this label's own width. For example, with widths
     * 250 then 350, the first node gets 300, the second gets 350, and MAX_NODE_WIDTH becomes 350.
     */
    private int calcNodeWidth(String s, FontMetrics fm) {
        MAX_NODE_WIDTH = Math.max(Strings.getConservativeStringWidth(s, fm),MAX_NODE_WIDTH);
        return MAX_NODE_WIDTH;
    }

    public boolean isValid() {
        return m_isValid;
    }

    public void setValid(boolean valid) {
        m_isValid = valid;
    }

    //This function only checks the state itself, not the substates
    private void checkState() {
        // This can only clear the flag. A state that already passes is left with its current
        // validity.
        if(isInvalidState()) m_isValid = false;
    }

    //True if LINK DOWN, PCIE RESET, unknown state
    public boolean isInvalidState() {
        // Compares the formatted name from StateType.getName, so "LINK_DOWN" becomes "Link Down"
        // and matches. An unexpected-transition name does not count as invalid here.
        return getName().equalsIgnoreCase(LINK_DOWN_SPACE)|| getName().equalsIgnoreCase(PCIE_RESET) || getName().toUpperCase().contains(UNKNOWN_STATE);
    }

    public String getSelectableName(Object contextObj) {
        return m_stateName;
    }

    @Override
    public SelectableType getObjectType() {
        return RDISelectableType.HW_PCIE_STATE;
    }

    @Override
    public String getTypeName() {
        return getObjectType().getName();
    }

    @Override
    public String getInfo(boolean html) {
        return getTypeName();
    }

    @Override
    public String getName() {
        return m_stateName;
    }

    @Override
    public Color getColor() {
        // Reads the live status colour, so the upgraded look and feel ignores the colour stored at
        // construction.
        if(HSystem.upgradeLookAndFeel()) {
            return m_status.getColor();
        }
        return m_color;
    }

    @Override
    public double getWidth() {
        return m_width;
    }

    @Override
    public double getHeight() {
        return m_height;
    }

    @Override
    public String getLabelText() {
        // Never returns null. An unset or invalid label gives an empty string.
        if(Strings.isValid(m_labelText)) return m_labelText;
        return "";
    }

    @Override
    public void setLabelText(String s) {
        m_labelText = s;
    }

    @Override
    public HIcon getImageIcon() {
        return m_imageIcon;
    }

    @Override
    public void setImageIcon(HIcon icon) {
        m_imageIcon = icon;
    }

    @Override
    public ShapeNodeShape getNodeShape() {
        return (HSystem.upgradeLookAndFeel())? ShapeNodeShape.ROUND_RECTANGLE : ShapeNodeShape.ELLIPSE;
    }

    public int getRowIndex() {
        return m_rowIdx;
    }

    public int getColumnIndex() {
        return m_colIdx;
    }

    /**
     * Negative values are ignored, so these setters cannot move a placed node back to the -1
     * "unplaced" marker.
     */
    public void setRowIndex(int x) {
        if(x >= 0) m_rowIdx = x;
    }

    public void setColumnIndex(int y) {
        if(y >= 0) m_colIdx = y;
    }

    /**
     * Both indices must be set. States that fell into getState's default branch start out failing
     * this check.
     */
    public boolean areValidIndices() {
        return m_rowIdx >= 0 && m_colIdx >= 0;
    }

    @Override
    public String toString() {
        if(Strings.isValid(m_stateName)) return m_stateName;
        return super.toString();
    }

    public int getRowIdx() {
        return m_rowIdx;
    }

    public int getColIdx() {
        return m_colIdx;
    }

    /**
     * Reads the index from a node whose tag is a PCIeState. A null node or any other tag gives -1,
     * the same value an unplaced state reports.
     */
    public static int getRowIdx(INode node) {
        if(node != null) {
            Object tag = node.getTag();
            if(tag instanceof PCIeState) {
                return ((PCIeState)tag).m_rowIdx;
            }
        }
        return -1;
    }

    public static int getColIdx(INode node) {
        if(node != null) {
            Object tag = node.getTag();
            if(tag instanceof PCIeState) {
                return ((PCIeState)tag).m_colIdx;
            }
        }
        return -1;
    }

}
