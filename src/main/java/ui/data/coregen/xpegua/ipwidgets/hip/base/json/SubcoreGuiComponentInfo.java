/*
 * Plain holder for one GUI component described in JSON. The FIELD_ constants name the JSON keys,
 * and the package-private fields hold the matching values.
 */
package ui.data.coregen.xpegua.ipwidgets.hip.base.json;

import javax.swing.JComponent;

public class SubcoreGuiComponentInfo {

  public static final String FIELD_ID = "id";
  public static final String FIELD_TYPE = "type";
  public static final String FIELD_CLASS_NAME = "className";
  public static final String FIELD_GRID_X = "gridX";
  public static final String FIELD_GRID_Y = "gridY";
  public static final String FIELD_PARAM_NAME = "paramName";
  public static final String FIELD_SUBCORE = "subcore";
  public static final String FIELD_LABEL = "label";
  public static final String FIELD_TOOLTIP = "tooltip";
  public static final String FIELD_PARENT_ID = "parentId";
  public static final String FIELD_IS_LAST_COMP = "isLastComp";
  public static final String FIELD_ALIGN_TO_NORTH = "alignToNorth";
  public static final String FIELD_JSON_FILE_NAME = "jsonFileName";

  String id;
  /**
   * Holds the built Swing component; it has no JSON key among the constants.
   */
  JComponent component;
  int gridX;
  int gridY;
  String type;
  String paramName;
  String subcore;
  String parentId;
  String label;
  String tooltip;
  boolean isLastComp;
  boolean alignToNorth;
  String className;
  String jsonFileName;

}
