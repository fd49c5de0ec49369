/*
 * Builds Swing components from HGenericGui protobuf descriptors and places them in a container,
 * returning the new component so the caller can keep a reference to it. Each element type has two
 * overloads. One writes into a GridPanel at given grid coordinates. The other appends in order to
 * an HPanel. Many builders follow the same sequence: an optional caption label, the component
 * itself, an optional unit label, and an optional range hint. That hint is built by
 * SwingUtils.createRangeLabel, and its bounds are cut to whole numbers when the descriptor's mask
 * is an integer type. The class keeps no state, so each call depends only on its arguments.
 */
package ui.generic.util.swing;

import static java.lang.Float.parseFloat;

import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;

import javax.swing.BoxLayout;
import javax.swing.JPanel;

import ui.dlg.common.gridpanel.GridPanel;
import ui.frmwork.resource.HResource;
import ui.generic.button.HGenericButton;
import ui.generic.button.HGenericHyperlinkButton;
import ui.generic.chart.HGenericChartPanel;
import ui.generic.checkbox.HGenericCheckBox;
import ui.generic.combobox.HGenericComboBox;
import ui.generic.label.HGenericLabel;
import ui.generic.panel.HGenericGridPanel;
import ui.generic.panel.HGenericTabbedPanel;
import ui.generic.protobuf.HGenericGui.GenericButton;
import ui.generic.protobuf.HGenericGui.GenericCheckBox;
import ui.generic.protobuf.HGenericGui.GenericComboBox;
import ui.generic.protobuf.HGenericGui.GenericFileTextField;
import ui.generic.protobuf.HGenericGui.GenericGridPanel;
import ui.generic.protobuf.HGenericGui.GenericLabel;
import ui.generic.protobuf.HGenericGui.GenericRadioButtonGroup;
import ui.generic.protobuf.HGenericGui.GenericSpinner;
import ui.generic.protobuf.HGenericGui.GenericTabbedPanel;
import ui.generic.protobuf.HGenericGui.GenericTextField;
import ui.generic.protobuf.chart.HGenericChart.GenericChart;
import ui.generic.protobuf.table.HGenericTreeTable.GenericTreeTable;
import ui.generic.protobuf.tree.HGenericTree.GenericTree;
import ui.generic.protobuf.util.HGenericEnums.MaskType;
import ui.generic.protobuf.util.HGenericEnums.NumberMaskType;
import ui.generic.radiobutton.HGenericRadioButton;
import ui.generic.radiobutton.HGenericRadioButtonGroup;
import ui.generic.spinner.HGenericSpinner;
import ui.generic.textfield.HGenericFileTextField;
import ui.generic.textfield.HGenericTextField;
import ui.generic.tree.HGenericSwingTree;
import ui.utils.Strings;
import ui.utils.swing.SwingUtils;
import ui.utils.swing.label.HLabel;
import ui.utils.swing.panel.HPanel;
import ui.utils.swing.table.generic.HGenericTreeTablePanel;

/**
 * Only static factory methods, so there is nothing to construct or share between calls. In each
 * grid overload, gridx moves one column to the right for every cell it adds, so a row uses as many
 * columns as the descriptor fills.
 */
public class HGenericSwingCompUtils {
     // ==================================================================================================================================================
     //
     //
     //      METHODS ---
     //
     //
     // ==================================================================================================================================================

     public static HGenericGridPanel addGridPanel(GenericGridPanel gridPanelData, //
                                                  Component parent,
                                                  GridPanel gridPanel,
                                                  int gridx,
                                                  int gridy,
                                                  boolean isLastComp) {
          // The new grid panel gets the parent component for its own use, so it is built even when
          // no container is given.
          HGenericGridPanel _genericlGridPanel = new HGenericGridPanel(parent, gridPanelData);

          // A null gridPanel is allowed here. The caller then places the returned panel itself,
          // whereas most other grid overloads call gridPanel without a null check.
          if (gridPanel != null)
               gridPanel.addComponent(gridx, gridy, _genericlGridPanel, isLastComp);

          return _genericlGridPanel;
     }

     public static HGenericGridPanel addGridPanel(GenericGridPanel gridPanelData, //
                                                  Component parent,
                                                  HPanel panel) {
          // As with the grid overload, a null panel only skips the add, and the built component is
          // still returned.
          HGenericGridPanel _genericlGridPanel = new HGenericGridPanel(parent, gridPanelData);

          if (panel != null)
               panel.add(_genericlGridPanel);

          return _genericlGridPanel;
     }

     public static HGenericTabbedPanel addTabbedPanel(GenericTabbedPanel tabbedPanelData, //
                                                       Component parent,
                                                       HPanel panel) {
          // The tabbed panel is built from its descriptor and the parent component, and appended
          // only if a panel was supplied.
          HGenericTabbedPanel tabbedPanel = new HGenericTabbedPanel(parent, tabbedPanelData);

          if (panel != null)
               panel.add(tabbedPanel);

          return tabbedPanel;
     }

     /**
      * Lays one row out from left to right. Example with gridx 0 and a caption, unit and min/max:
      * caption in column 0, field in column 1, unit in column 2, range in column 3. Without a
      * caption, each cell moves one column to the left. gridPanel must be non-null, because
      * addComponent is called unconditionally.
      */
     public static HGenericTextField addTextField(final GenericTextField textFieldData,
                                                  final GridPanel gridPanel,
                                                  int gridx,
                                                  int gridy,
                                                  boolean isLastComp) {
          // text label
          HLabel label = null;
          // The caption is created at the current column by gridPanel.createLabel, and the
          // post-increment moves the field one column to the right.
          if (textFieldData.hasCaption()) {
               label = gridPanel.createLabel(gridx++, gridy, textFieldData.getCaption());
          }
          // text field
          HGenericTextField textField = new HGenericTextField(textFieldData);
          // The field gets a horizontal fill and weight 2.0, while the unit and range cells below
          // use no fill and weight 0.0, so spare row width goes to the field.
          gridPanel.addComponent(gridx++, gridy, 1, GridBagConstraints.LINE_START, GridBagConstraints.HORIZONTAL, 2.0, textField);
          // set label for
          if (label != null)
               label.setLabelFor(textField);
          // label unit
          if (textFieldData.hasUnit()) {
               // A unit that is set but rejected by Strings.isValid adds no cell, so a following
               // range label takes the column the unit would have used.
               String unit = textFieldData.getUnit();
               if (Strings.isValid(unit)) {
                    HLabel unitLabel = new HLabel(unit);
                    gridPanel.addComponent(gridx++, gridy, 1, GridBagConstraints.LINE_START, GridBagConstraints.NONE, 0.0, unitLabel);
               }
          } else {
               // When no unit is set at all, an empty label still takes up the unit column. The
               // range label then lands one column past the field, just as it does in rows with a
               // unit.
               HLabel unitLabel = new HLabel("");
               gridPanel.addComponent(gridx++, gridy, 1, GridBagConstraints.LINE_START, GridBagConstraints.NONE, 0.0, unitLabel);
          }
          // label range
          if (textFieldData.hasMinRange() || textFieldData.hasMaxRange()) {
               // Each bound is passed as text and stays null when absent, so createRangeLabel gets
               // a one-sided range if only min or max is set.
               String minRange = null;
               String maxRange = null;
               if (textFieldData.hasMinRange())
                    minRange = String.valueOf(textFieldData.getMinRange());
               if (textFieldData.hasMaxRange())
                    maxRange = String.valueOf(textFieldData.getMaxRange());
               HLabel suffixLabel = SwingUtils.createRangeLabel(minRange, maxRange);
               // The range label is built once from the raw bounds, then replaced when the mask is
               // an integer type, so a range label always exists in this branch.
               if (textFieldData.hasMaskEnum()) {
                    if (textFieldData.getMaskEnum().equals(MaskType.INTEGER_MASK_TYPE) || //
                        textFieldData.getMaskEnum().equals(MaskType.INTEGER_POSITIVE_MASK_TYPE)) {
                         // _intBound turns each textual bound into a whole number and keeps null
                         // as null. For example, "10.0" becomes "10" for INTEGER_MASK_TYPE and
                         // INTEGER_POSITIVE_MASK_TYPE fields.
                         suffixLabel = SwingUtils.createRangeLabel(_intBound(minRange), _intBound(maxRange));
                    }
               }
               // This is the last cell of the row. The returned field is the only handle to it,
               // because the label and hint are not returned.
               gridPanel.addComponent(gridx++, gridy, 1, GridBagConstraints.LINE_START, GridBagConstraints.NONE, 0.0, suffixLabel);
          }

          return textField;
     }

     /**
      * Same sequence as the grid version, but appended to the panel in order, so placement depends
      * on the panel's own layout. panel must be non-null.
      */
     public static HGenericTextField addTextField(final GenericTextField textFieldData,
                                                  final HPanel panel) {
          // text label
          HLabel label = null;
          if (textFieldData.hasCaption()) {
               label = new HLabel(textFieldData.getCaption());
               // The caption is added before the field so that it precedes the field in the
               // panel's component order.
               panel.add(label);
          }
          // text field
          HGenericTextField textField = new HGenericTextField(textFieldData);
          panel.add(textField);
          // set label for
          if (label != null)
               label.setLabelFor(textField);
          // label unit
          if (textFieldData.hasUnit()) {
               // As in the grid overload, a set but invalid unit adds nothing, while an absent
               // unit adds an empty placeholder label below.
               String unit = textFieldData.getUnit();
               if (Strings.isValid(unit)) {
                    HLabel unitLabel = new HLabel(unit);
                    panel.add(unitLabel);
               }
          } else {
               HLabel unitLabel = new HLabel("");
               panel.add(unitLabel);
          }
          // label range
          if (textFieldData.hasMinRange() || textFieldData.hasMaxRange()) {
               // Bounds stay null when absent, so createRangeLabel receives only the sides that
               // are present.
               String minRange = null;
               String maxRange = null;
               if (textFieldData.hasMinRange())
                    minRange = String.valueOf(textFieldData.getMinRange());
               if (textFieldData.hasMaxRange())
                    maxRange = String.valueOf(textFieldData.getMaxRange());
               HLabel suffixLabel = SwingUtils.createRangeLabel(minRange, maxRange);
               if (textFieldData.hasMaskEnum()) {
                    if (textFieldData.getMaskEnum().equals(MaskType.INTEGER_MASK_TYPE) || //
                        textFieldData.getMaskEnum().equals(MaskType.INTEGER_POSITIVE_MASK_TYPE)) {
                         // Integer masks cut the bounds toward zero. A maximum of "99.9" becomes
                         // "99", and "-2.5" becomes "-2".
                         suffixLabel = SwingUtils.createRangeLabel(_intBound(minRange), _intBound(maxRange));
                    }
               }
               panel.add(suffixLabel);
          }

          return textField;
     }

     /**
     * FileInputTextField ...
     *
     * @param fileTextFieldData
     * @param gridPanel
     * @param gridx
     * @param gridy
     * @param isLastComp
     */
     public static HGenericFileTextField addFileTextField(GenericFileTextField fileTextFieldData, //
                                                          GridPanel gridPanel,
                                                          int gridx,
                                                          int gridy,
                                                          boolean isLastComp) {
          // text label
          HLabel label = null;
          // The caption is placed first, and the post-increment puts the composite file field in
          // the next column.
          if (fileTextFieldData.hasCaption()) {
               label = gridPanel.createLabel(gridx++, gridy, fileTextFieldData.getCaption());
          }
          // text field
          HGenericFileTextField fileTextField = new HGenericFileTextField(gridPanel, fileTextFieldData);
          // Unlike the text field builder, no unit or range cells follow, so the row ends after
          // the file field.
          gridPanel.addComponent(gridx++, gridy, 1, GridBagConstraints.LINE_START, GridBagConstraints.HORIZONTAL, 2.0, fileTextField);
          // set label for
          if (label != null)
               label.setLabelFor(fileTextField.getTextField());

          // Returns the composite, so callers reach the text through getTextField as the line
          // above does.
          return fileTextField;
     }

     /**
     * FileInputTextField ...
     *
     * @param fileTextFieldData
     * @param panel
     */
     public static HGenericFileTextField addFileTextField(GenericFileTextField fileTextFieldData, //
                                                          HPanel panel) {
          // text label
          HLabel label = null;
          // Caption, then the file field, appended in order with no unit or range labels.
          if (fileTextFieldData.hasCaption()) {
               label = new HLabel(fileTextFieldData.getCaption());
               panel.add(label);
          }
          // text field
          HGenericFileTextField fileTextField = new HGenericFileTextField(panel, fileTextFieldData);
          panel.add(fileTextField);
          // set label for
          if (label != null)
               label.setLabelFor(fileTextField.getTextField());

          return fileTextField;
     }

     /**
      * A checkbox takes one cell, and isLastComp is passed on to gridPanel.addComponent.
      */
     public static HGenericCheckBox addCheckBox(final GenericCheckBox checkBoxData,
                                                final GridPanel gridPanel,
                                                int gridx,
                                                int gridy,
                                                boolean isLastComp) {
          HGenericCheckBox checkBox = new HGenericCheckBox(checkBoxData);
          // The checkbox uses the addComponent overload that takes isLastComp instead of explicit
          // anchor, fill and weight, unlike the captioned builders.
          gridPanel.addComponent(gridx++, gridy, checkBox, isLastComp);

          return checkBox;
     }

     public static HGenericCheckBox addCheckBox(final GenericCheckBox checkBoxData,
                                                final HPanel panel) {
          // Only the checkbox is appended, since no caption or unit label is built here.
          HGenericCheckBox checkBox = new HGenericCheckBox(checkBoxData);
          panel.add(checkBox);

          return checkBox;
     }

     /**
      * The switch covers two orientation values, and the annotation silences the compiler warning
      * for the rest. Any other orientation leaves the internal panel's default HPanel layout.
      */
     @SuppressWarnings("incomplete-switch")
     public static HPanel addRadioButtonGroup(GenericRadioButtonGroup radioButtonGroupData, //
                                              GridPanel gridPanel,
                                              int gridx,
                                              int gridy,
                                              boolean isLastComp) {
          // label
          HLabel label = null;
          if (radioButtonGroupData.hasCaption()) {
               // The caption goes at the current column, and the internal button panel takes the
               // next one.
               label = gridPanel.createLabel(gridx++, gridy, radioButtonGroupData.getCaption());
          }
          // internal panel
          HPanel panel = new HPanel();
          // A BoxLayout on X_AXIS lines the buttons up side by side, and one on Y_AXIS stacks
          // them. BoxLayout needs the same panel as both target and owner.
          switch (radioButtonGroupData.getOrientation()) {
               case HORIZONTAL_ORIENTATION_TYPE:
                    panel.setLayout(new BoxLayout(panel, BoxLayout.X_AXIS));
               break;
               case VERTICAL_ORIENTATION_TYPE:
                    panel.setLayout(new BoxLayout(panel, BoxLayout.Y_AXIS));

          }
          // adding buttons to group
          HGenericRadioButtonGroup grp = new HGenericRadioButtonGroup(radioButtonGroupData);
          // Buttons follow the descriptor's list order. Each one is given the group in its
          // constructor, added to the group, and added to the panel in turn. An empty list gives
          // an empty panel.
          for (int ii = 0; ii < radioButtonGroupData.getButtonsCount(); ii++) {
               HGenericRadioButton radioButton = new HGenericRadioButton(radioButtonGroupData.getButtons(ii), grp);
               grp.add(radioButton);
               panel.add(radioButton);
          }
          // set label for
          if (label != null)
               label.setLabelFor(panel);

          // The panel is placed only after all buttons are added, and it takes one grid cell.
          gridPanel.addComponent(gridx++, gridy, panel, isLastComp);

          // Returns the internal button panel that holds the radio buttons.
          return panel;
     }

     /**
      * Mirrors the grid overload, but returns the caller's panel rather than the internal button
      * panel, so the group panel is reached only through the container.
      */
     @SuppressWarnings("incomplete-switch")
     public static HPanel addRadioButtonGroup(GenericRadioButtonGroup radioButtonGroupData, //
                                              HPanel panel) {
          // label
          HLabel label = null;
          if (radioButtonGroupData.hasCaption()) {
               label = new HLabel(radioButtonGroupData.getCaption());
               panel.add(label);
          }
          // internal panel
          HPanel internalPanel = new HPanel();
          // Orientations other than the two cases leave the internal panel's default layout, as in
          // the grid overload.
          switch (radioButtonGroupData.getOrientation()) {
               case HORIZONTAL_ORIENTATION_TYPE:
                    internalPanel.setLayout(new BoxLayout(internalPanel, BoxLayout.X_AXIS));
               break;
               case VERTICAL_ORIENTATION_TYPE:
                    internalPanel.setLayout(new BoxLayout(internalPanel, BoxLayout.Y_AXIS));

          }
          // adding buttons to group
          HGenericRadioButtonGroup grp = new HGenericRadioButtonGroup(radioButtonGroupData);
          for (int ii = 0; ii < radioButtonGroupData.getButtonsCount(); ii++) {
               HGenericRadioButton radioButton = new HGenericRadioButton(radioButtonGroupData.getButtons(ii), grp);
               grp.add(radioButton);
               internalPanel.add(radioButton);
          }
          // set label for
          if (label != null)
               label.setLabelFor(internalPanel);

          // The internal panel is appended after the caption, keeping the caption and buttons next
          // to each other in the outer panel.
          panel.add(internalPanel);

          return panel;
     }

     /**
      * Same column sequence as addTextField, with no range cell and no empty unit placeholder.
      * With gridx 0 and a caption and valid unit, it fills columns 0, 1 and 2.
      */
     public static HGenericComboBox addComboBox(GenericComboBox comboBoxData, //
                                                GridPanel gridPanel,
                                                int gridx,
                                                int gridy,
                                                boolean isLastComp) {
          // label
          HLabel label = null;
          if (comboBoxData.hasCaption()) {
               label = gridPanel.createLabel(gridx++, gridy, comboBoxData.getCaption());
          }
          // comboBox
          HGenericComboBox comboBox = new HGenericComboBox(comboBoxData);
          // The combo box fills horizontally with weight 2.0, so it takes spare row width like the
          // text field and spinner.
          gridPanel.addComponent(gridx++, gridy, 1, GridBagConstraints.LINE_START, GridBagConstraints.HORIZONTAL, 2.0, comboBox);
          // set label for
          if (label != null)
               label.setLabelFor(comboBox);
          // label unit
          if (comboBoxData.hasUnit()) {
               // An absent or invalid unit adds nothing here, so combo rows can use one column
               // fewer than text field rows, which always add a unit cell when no unit is set.
               String unit = comboBoxData.getUnit();
               if (Strings.isValid(unit)) {
                    HLabel unitLabel = new HLabel(unit);
                    gridPanel.addComponent(gridx++, gridy, 1, GridBagConstraints.LINE_START, GridBagConstraints.NONE, 0.0, unitLabel);
               }
          }

          return comboBox;
     }

     public static HGenericComboBox addComboBox(GenericComboBox comboBoxData, //
                                                HPanel panel) {
          // label
          HLabel label = null;
          // Caption, combo box and optional unit are appended in that order.
          if (comboBoxData.hasCaption()) {
               label = new HLabel(comboBoxData.getCaption());
               panel.add(label);
          }
          // comboBox
          HGenericComboBox comboBox = new HGenericComboBox(comboBoxData);
          panel.add(comboBox);
          // set label for
          if (label != null)
               label.setLabelFor(comboBox);
          // label unit
          if (comboBoxData.hasUnit()) {
               String unit = comboBoxData.getUnit();
               if (Strings.isValid(unit)) {
                    HLabel unitLabel = new HLabel(unit);
                    panel.add(unitLabel);
               }
          }

          return comboBox;
     }

     public static HGenericButton addButton(GenericButton buttonData, //
                                            GridPanel gridPanel,
                                            int gridx,
                                            int gridy,
                                            boolean isLastComp) {
          HGenericButton button = new HGenericButton(buttonData);
          // A plain button takes a single cell through the isLastComp overload of addComponent.
          gridPanel.addComponent(gridx++, gridy, button, isLastComp);

          return button;
     }

     public static HGenericButton addButton(GenericButton buttonData, //
                                            HPanel panel) {
          HGenericButton button = new HGenericButton(buttonData);
          panel.add(button);

          return button;
     }

     public static HGenericHyperlinkButton addHyperlinkButton(GenericButton buttonData, //
                                                              GridPanel gridPanel,
                                                              int gridx,
                                                              int gridy,
                                                              boolean isLastComp) {
          // The hyperlink button is wrapped first so that FlowLayout gaps do not pad it.
          HGenericHyperlinkButton button = new HGenericHyperlinkButton(buttonData);
          // This passes the literal true instead of isLastComp, and gridx is used without being
          // advanced.
          gridPanel.addComponent(gridx, gridy++, _wrapNoGap(button), true);

          return button;
     }

     public static HGenericHyperlinkButton addHyperlinkButton(GenericButton buttonData,
                                                              HPanel panel) {
          HGenericHyperlinkButton button = new HGenericHyperlinkButton(buttonData);
          // Only the wrapper is added, yet the bare button is returned, so its parent is the
          // wrapper and not panel.
          panel.add(_wrapNoGap(button));

          return button;
     }

     public static HGenericTreeTablePanel addTreeTablePanel(GenericTreeTable tableData,
                                                            GridPanel gridPanel,
                                                            int gridy) {
          // The cast gives null a static type, so the call resolves to the constructor whose third
          // parameter is an HResource.
          HGenericTreeTablePanel treeTablePanel = new HGenericTreeTablePanel(tableData, true, (HResource) null);
          // Tree-table panels always start at column 0 and are added with the last-component flag
          // set, so the caller picks only the row.
          gridPanel.addComponent(0, gridy, treeTablePanel, true);

          return treeTablePanel;
     }

     public static HGenericTreeTablePanel addTreeTablePanel(GenericTreeTable tableData,
                                                            HPanel panel) {
          // Built the same way as the grid overload, then appended to the panel.
          HGenericTreeTablePanel treeTablePanel = new HGenericTreeTablePanel(tableData, true, (HResource) null);
          panel.add(treeTablePanel);

          return treeTablePanel;
     }

     public static HGenericSwingTree addTree(GenericTree treeData,
                                             GridPanel gridPanel,
                                             int gridy) {
          // The null resource is cast for the same reason as in addTreeTablePanel. The tree also
          // goes at column 0 as the last component of its row.
          HGenericSwingTree tree = new HGenericSwingTree(treeData, (HResource) null);
          gridPanel.addComponent(0, gridy, tree, true);

          return tree;
     }

     public static HGenericSwingTree addTree(GenericTree treeData,
                                             HPanel panel) {
          HGenericSwingTree tree = new HGenericSwingTree(treeData, (HResource) null);
          panel.add(tree);

          return tree;
     }

     public static HGenericChartPanel addChartPanel(GenericChart chart,
                                                    GridPanel gridPanel,
                                                    int gridy) {
          // The chart panel is built with the flag set to true, as in the HPanel overload, and
          // placed at column 0 of the given row.
          HGenericChartPanel chartPanel = new HGenericChartPanel(chart, true);
          gridPanel.addComponent(0, gridy, chartPanel, true);

          return chartPanel;
     }

     public static HGenericChartPanel addChartPanel(GenericChart chart,
                                                    HPanel panel) {
          HGenericChartPanel chartPanel = new HGenericChartPanel(chart, true);
          panel.add(chartPanel);

          return chartPanel;
     }

     public static HGenericLabel addLabel(final GenericLabel labelData, final GridPanel gridPanel, int gridx, int gridy, boolean isLastComp) {
          // A generic label takes one cell. isLastComp is passed on, and no unit or range cells
          // are added.
          HGenericLabel label = new HGenericLabel(labelData);
          gridPanel.addComponent(gridx++, gridy, label, isLastComp);

          return label;
     }

     public static HGenericLabel addLabel(final GenericLabel labelData, final HPanel panel) {
          HGenericLabel label = new HGenericLabel(labelData);
          panel.add(label);

          return label;
     }

     /**
      * Same layout as addTextField: caption, spinner, unit or placeholder, then range. The integer
      * test here reads NumberMaskType and not MaskType, so it uses the spinner descriptor's own
      * mask enum.
      */
     public static HGenericSpinner addSpinner(final GenericSpinner spinnerData, //
                                              final GridPanel gridPanel,
                                              int gridx,
                                              int gridy,
                                              boolean isLastComp) {
          // text label
          HLabel label = null;
          if (spinnerData.hasCaption()) {
               label = gridPanel.createLabel(gridx++, gridy, spinnerData.getCaption());
          }
          // spinner
          HGenericSpinner spinner = new HGenericSpinner(spinnerData);
          // The spinner fills horizontally with weight 2.0, like the text field, so it grows with
          // the row while the trailing labels keep their natural size.
          gridPanel.addComponent(gridx++, gridy, 1, GridBagConstraints.LINE_START, GridBagConstraints.HORIZONTAL, 2.0, spinner);
          // set label for
          if (label != null) {
               label.setLabelFor(spinner);
          }
          // label unit
          if (spinnerData.hasUnit()) {
               // A set but invalid unit adds nothing. The else branch adds an empty cell when no
               // unit is set, so the range label shifts one column to the right.
               String unit = spinnerData.getUnit();
               if (Strings.isValid(unit)) {
                    HLabel unitLabel = new HLabel(unit);
                    gridPanel.addComponent(gridx++, gridy, 1, GridBagConstraints.LINE_START, GridBagConstraints.NONE, 0.0, unitLabel);
               }
          } else {
               HLabel unitLabel = new HLabel("");
               gridPanel.addComponent(gridx++, gridy, 1, GridBagConstraints.LINE_START, GridBagConstraints.NONE, 0.0, unitLabel);
          }
          // label range
          if (spinnerData.hasMinRange() || spinnerData.hasMaxRange()) {
               // Each bound stays null when absent, giving a one-sided range when only min or max
               // is present.
               String minRange = null;
               String maxRange = null;
               if (spinnerData.hasMinRange()) {
                    minRange = String.valueOf(spinnerData.getMinRange());
               }
               if (spinnerData.hasMaxRange()) {
                    maxRange = String.valueOf(spinnerData.getMaxRange());
               }
               HLabel suffixLabel = SwingUtils.createRangeLabel(minRange, maxRange);

               if (spinnerData.hasMaskEnum()) {
                    // Only the two integer number masks cut the bounds down. Other masks keep the
                    // String.valueOf text of each bound.
                    if (spinnerData.getMaskEnum().equals(NumberMaskType.INTEGER_NUMBER_MASK_TYPE) || //
                        spinnerData.getMaskEnum().equals(NumberMaskType.INTEGER_POSITIVE_NUMBER_MASK_TYPE)) {
                         // Example: getMinRange 0.5 and getMaxRange 100.0 give the labels "0" and
                         // "100", because _intBound cuts toward zero.
                         suffixLabel = SwingUtils.createRangeLabel(_intBound(minRange), _intBound(maxRange));
                    }
               }

               gridPanel.addComponent(gridx++, gridy, 1, GridBagConstraints.LINE_START, GridBagConstraints.NONE, 0.0, suffixLabel);
          }

          return spinner;
     }

     /**
      * Appends the spinner's caption, spinner, unit or placeholder and range label in that order.
      * panel must be non-null.
      */
     public static HGenericSpinner addSpinner(final GenericSpinner spinnerData, //
                                              final HPanel panel) {
          // text label
          HLabel label = null;
          if (spinnerData.hasCaption()) {
               label = new HLabel(spinnerData.getCaption());
               panel.add(label);
          }
          // spinner
          HGenericSpinner spinner = new HGenericSpinner(spinnerData);
          panel.add(spinner);
          // set label for
          if (label != null) {
               label.setLabelFor(spinner);
          }
          // label unit
          if (spinnerData.hasUnit()) {
               String unit = spinnerData.getUnit();
               if (Strings.isValid(unit)) {
                    HLabel unitLabel = new HLabel(unit);
                    panel.add(unitLabel);
               }
          } else {
               HLabel unitLabel = new HLabel("");
               panel.add(unitLabel);
          }
          // label range
          if (spinnerData.hasMinRange() || spinnerData.hasMaxRange()) {
               String minRange = null;
               String maxRange = null;
               if (spinnerData.hasMinRange()) {
                    minRange = String.valueOf(spinnerData.getMinRange());
               }
               if (spinnerData.hasMaxRange()) {
                    maxRange = String.valueOf(spinnerData.getMaxRange());
               }
               HLabel suffixLabel = SwingUtils.createRangeLabel(minRange, maxRange);
               // The range label from the raw bounds is replaced only for integer number masks, as
               // in the grid overload.
               if (spinnerData.hasMaskEnum()) {
                    if (spinnerData.getMaskEnum().equals(NumberMaskType.INTEGER_NUMBER_MASK_TYPE) || //
                        spinnerData.getMaskEnum().equals(NumberMaskType.INTEGER_POSITIVE_NUMBER_MASK_TYPE)) {
                         suffixLabel = SwingUtils.createRangeLabel(_intBound(minRange), _intBound(maxRange));
                    }
               }
               panel.add(suffixLabel);
          }

          return spinner;
     }

     // ---- PRIVATE METHODS ----------------------------------------------------------------------------------------------------------------------------

     /**
     * Wraps component to avoid FlowLayout gap ...
     *
     * @param link
     * @return
     */
     private static JPanel _wrapNoGap(final Component link) {
          // FlowLayout with left alignment and zero horizontal and vertical gaps lets the wrapped
          // component sit flush, without the default padding around it.
          JPanel panel = new JPanel(new FlowLayout(FlowLayout.LEFT, 0, 0));
          // The empty border from SwingUtils keeps the wrapper from adding a visible edge.
          panel.setBorder(SwingUtils.createEmptyBorder());
          // A non-opaque wrapper lets the parent's background show around the component.
          panel.setOpaque(false);
          panel.add(link);
          return panel;
     }

     /**
      * Turns a textual bound into whole-number text. null passes through, so a missing side stays
      * missing in the range label.
      */
     private static String _intBound(final String bound) {
          // parseFloat then an int cast cuts toward zero: "7.9" gives "7" and "-3.2" gives "-3". A
          // value beyond the int range becomes Integer.MAX_VALUE or MIN_VALUE, and text that is
          // not a number throws NumberFormatException.
          return bound == null ? null : String.valueOf((int) parseFloat(bound));
     }
}
