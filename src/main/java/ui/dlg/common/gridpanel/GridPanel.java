package ui.dlg.common.gridpanel;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.ButtonGroup;
import javax.swing.Icon;
import javax.swing.JPanel;
import javax.swing.Scrollable;
import javax.swing.SpinnerNumberModel;
import javax.swing.SwingConstants;
import javax.swing.border.Border;

import ui.frmwork.cmd.CommandName;
import ui.frmwork.resource.HResource;
import ui.generic.protobuf.HGenericGui;
import ui.generic.util.builder.HGenericPanelBuilderUtils;
import ui.utils.interfaces.GenericGuiProtobufComponent;
import ui.utils.jide.checkbox.HMultilineCheckBox;
import ui.utils.swing.SwingUtils;
import ui.utils.swing.checkbox.HCheckBox;
import ui.utils.swing.combobox.HComboBox;
import ui.utils.swing.label.HLabel;
import ui.utils.swing.label.HMultilineLabel;
import ui.utils.swing.radiobutton.HRadioButton;
import ui.utils.swing.spinner.HSpinner;
import ui.utils.swing.text.HTextField;

/**
 * A panel laid out by a GridBagLayout, with helpers that create the usual dialog controls
 * (label, text field, combo box, check box, radio button, spinner) at a given grid cell. A
 * component added as the last of its row stretches over the rest of the row.
 */
public class GridPanel extends JPanel implements Scrollable, GenericGuiProtobufComponent<HGenericGui.GenericContainer.Builder> {

    /** The insets around each cell unless the constructor names others. */
    public static final Insets DEFAULT_INSETS = new Insets(3, 3, 3, 3);

    /** Width in pixels of a gap added by addGap / addHorizontalGap. */
    private static final int GAP = 10;

    protected Insets m_insets;

    private boolean m_tracksViewportWidth = false;

    private int m_preferredHeight = -1;

    private int m_minWidth = -1;

    private int m_preferredWidth = -1;

    /** The component added with BorderLayout.WEST, or null. */
    private Component m_westComponent;

    public GridPanel() {
        this(false);
    }

    /**
     * @param drawBorder true to surround the panel with the default border
     */
    public GridPanel(boolean drawBorder) {
        this(drawBorder, DEFAULT_INSETS);
    }

    public GridPanel(boolean drawBorder, Insets insets) {
        this(drawBorder ? getDefaultBorder() : null, insets);
    }

    public GridPanel(Border border) {
        this(border, DEFAULT_INSETS);
    }

    public GridPanel(Border border, Insets insets) {
        super(new GridBagLayout());
        m_insets = insets != null ? insets : DEFAULT_INSETS;
        if (border != null)
            setBorder(border);
    }

    /** A panel framed by a titled border. */
    public GridPanel(String title) {
        this(BorderFactory.createTitledBorder(title), DEFAULT_INSETS);
    }

    /** Frames the panel with a titled border. */
    public void createTitledBorder(String title) {
        setBorder(SwingUtils.createTitledBorder(title));
    }

    /** A panel without border and with the default insets. */
    public static GridPanel create() {
        return new GridPanel(false);
    }

    /** The border of a panel created with drawBorder set. */
    public static Border getDefaultBorder() {
        return BorderFactory.createEmptyBorder(10, 10, 10, 10);
    }

    /** Drops the mnemonic markers ('&') of a caption and trims it. */
    public static String cleanupName(String name) {
        if (name == null)
            return null;
        return name.replace("&", "").trim();
    }

    public Insets getInsetsForCells() {
        return m_insets;
    }

    // ---------------------------------------------------------------- placing components

    private GridBagConstraints constraints(int gridx, int gridy, boolean lastComp) {
        GridBagConstraints c = new GridBagConstraints();
        c.gridx = gridx;
        c.gridy = gridy;
        c.insets = m_insets;
        c.anchor = GridBagConstraints.LINE_START;
        if (lastComp) {
            c.gridwidth = GridBagConstraints.REMAINDER;
            c.fill = GridBagConstraints.HORIZONTAL;
            c.weightx = 1.0;
        } else {
            c.gridwidth = 1;
            c.fill = GridBagConstraints.NONE;
            c.weightx = 0.0;
        }
        return c;
    }

    /** The panel that takes the content: this one, unless a subclass holds an inner one. */
    public GridPanel getContentPanel() {
        return this;
    }

    /**
     * Adds the component at the cell; the last component of a row takes the rest of the row and
     * grows with the panel's width.
     */
    public Component addComponent(int gridx, int gridy, Component comp, boolean lastComp) {
        add(comp, constraints(gridx, gridy, lastComp));
        return comp;
    }

    /**
     * Like addComponent(int, int, Component, boolean); with fillVertical the component also
     * takes the free height of the panel.
     */
    public Component addComponent(int gridx, int gridy, Component comp, boolean lastComp, boolean fillVertical) {
        GridBagConstraints c = constraints(gridx, gridy, lastComp);
        if (fillVertical) {
            c.fill = lastComp ? GridBagConstraints.BOTH : GridBagConstraints.VERTICAL;
            c.weighty = 1.0;
        }
        add(comp, c);
        return comp;
    }

    /**
     * Adds the component with explicit constraints.
     */
    public Component addComponent(int gridx, int gridy, int gridwidth, int anchor, int fill, double weightx, Component comp) {
        GridBagConstraints c = new GridBagConstraints();
        c.gridx = gridx;
        c.gridy = gridy;
        c.gridwidth = gridwidth;
        c.anchor = anchor;
        c.fill = fill;
        c.weightx = weightx;
        c.insets = m_insets;
        add(comp, c);
        return comp;
    }

    /**
     * A component added with BorderLayout.WEST takes the first column of every row; addToCenter
     * then starts right of it.
     */
    @Override
    protected void addImpl(Component comp, Object constraints, int index) {
        if (BorderLayout.WEST.equals(constraints)) {
            GridBagConstraints c = new GridBagConstraints();
            c.gridx = 0;
            c.gridy = 0;
            c.gridheight = GridBagConstraints.REMAINDER;
            c.fill = GridBagConstraints.VERTICAL;
            c.anchor = GridBagConstraints.FIRST_LINE_START;
            m_westComponent = comp;
            constraints = c;
        }
        super.addImpl(comp, constraints, index);
    }

    /** Adds the component below all others, filling the whole width and the free height. */
    public Component addToCenter(Component comp) {
        GridBagConstraints c = new GridBagConstraints();
        c.gridx = m_westComponent != null ? 1 : 0;
        c.gridy = getNextRow();
        c.gridwidth = GridBagConstraints.REMAINDER;
        c.fill = GridBagConstraints.BOTH;
        c.weightx = 1.0;
        c.weighty = 1.0;
        c.insets = m_insets;
        add(comp, c);
        return comp;
    }

    private int getNextRow() {
        int row = 0;
        GridBagLayout layout = getGridBagLayout();
        for (Component c : getComponents()) {
            if (c == m_westComponent)
                continue;
            GridBagConstraints gc = layout != null ? layout.getConstraints(c) : null;
            if (gc != null && gc.gridy >= row)
                row = gc.gridy + Math.max(1, gc.gridheight);
        }
        return row;
    }

    /** Adds an empty cell of GAP pixels in both directions. */
    public void addGap(int gridx, int gridy) {
        addComponent(gridx, gridy, Box.createRigidArea(new Dimension(GAP, GAP)), false);
    }

    /** Adds an empty cell GAP pixels high. */
    public void addVerticalGap(int gridx, int gridy) {
        addComponent(gridx, gridy, Box.createVerticalStrut(GAP), false);
    }

    /** Adds an empty cell GAP pixels wide. */
    public void addHorizontalGap(int gridx, int gridy, boolean lastComp) {
        addComponent(gridx, gridy, Box.createHorizontalStrut(GAP), lastComp);
    }

    // ---------------------------------------------------------------- creating controls

    public HLabel createLabel(int gridx, int gridy, String text) {
        return createLabel(gridx, gridy, text, false);
    }

    public HLabel createLabel(int gridx, int gridy, String text, boolean lastComp) {
        HLabel label = new HLabel(text);
        addComponent(gridx, gridy, label, lastComp);
        return label;
    }

    /** A label for the given component, whose caption names it. */
    public HLabel createLabel(int gridx, int gridy, String text, Component labelFor, HResource resource) {
        HLabel label = new HLabel(text);
        if (labelFor != null)
            label.setLabelFor(labelFor);
        addComponent(gridx, gridy, label, false);
        return label;
    }

    public HLabel createLabel(int gridx, int gridy, String text, Icon icon, boolean lastComp) {
        HLabel label = new HLabel(text);
        label.setIcon(icon);
        label.setHorizontalAlignment(SwingConstants.LEADING);
        addComponent(gridx, gridy, label, lastComp);
        return label;
    }

    /** A label indented by the given number of pixels. */
    public HLabel createLabel(int gridx, int gridy, String text, int indent, boolean lastComp) {
        HLabel label = new HLabel(text);
        GridBagConstraints c = constraints(gridx, gridy, lastComp);
        c.insets = new Insets(m_insets.top, m_insets.left + indent, m_insets.bottom, m_insets.right);
        add(label, c);
        return label;
    }

    public HLabel createImageIcon(int gridx, int gridy, Icon icon, boolean lastComp) {
        HLabel label = new HLabel(icon);
        addComponent(gridx, gridy, label, lastComp);
        return label;
    }

    /** A caption in column gridx and the text wrapped over several lines in the next column. */
    public HMultilineLabel createMultiLineLabel(int gridx, int gridy, String caption, String text, boolean lastComp) {
        createLabel(gridx, gridy, caption, false);
        HMultilineLabel label = new HMultilineLabel(text);
        addComponent(gridx + 1, gridy, label, lastComp);
        return label;
    }

    /** A caption and a read-only text field showing the value. */
    public HTextField createPropertyField(int gridx, int gridy, String caption, String value, boolean lastComp) {
        HTextField tf = new HTextField(value, (HResource) null);
        tf.setEditable(false);
        createLabel(gridx, gridy, caption, tf, null);
        addComponent(gridx + 1, gridy, tf, lastComp);
        return tf;
    }

    /** A caption and a text field holding the text. */
    public HTextField createTextField(int gridx, int gridy, String caption, String text, HResource resource, boolean editable, boolean lastComp) {
        HTextField tf = new HTextField(text, resource);
        tf.setEditable(editable);
        createLabel(gridx, gridy, caption, tf, null);
        addComponent(gridx + 1, gridy, tf, lastComp);
        return tf;
    }

    /** A caption with a mnemonic (null for none) and a text field. */
    public HTextField createTextField(int gridx, int gridy, String caption, String text, Character mnemonic, HResource resource, boolean editable, boolean lastComp) {
        HTextField tf = createTextField(gridx, gridy, caption, text, resource, editable, lastComp);
        if (mnemonic != null)
            ((HLabel) getComponent(getComponentCount() - 2)).setDisplayedMnemonic(mnemonic);
        return tf;
    }

    /** A caption and a combo box holding the items. */
    public HComboBox createComboBox(int gridx, int gridy, String caption, HResource resource, Iterator<?> items, boolean editable, boolean lastComp) {
        HComboBox combo = new HComboBox(cleanupName(caption), items != null ? items : new ArrayList<Object>().iterator(), resource);
        combo.setEditable(editable);
        createLabel(gridx, gridy, caption, combo, null);
        addComponent(gridx + 1, gridy, combo, lastComp);
        return combo;
    }

    public HComboBox createStringComboBox(int gridx, int gridy, String caption, HResource resource, String[] items, boolean editable, boolean lastComp) {
        return createComboBox(gridx, gridy, caption, resource, items != null ? Arrays.asList(items).iterator() : null, editable, lastComp);
    }

    public HCheckBox createCheckBox(int gridx, int gridy, String caption, boolean selected, HResource resource, boolean enabled, boolean lastComp) {
        HCheckBox cb = new HCheckBox(caption, selected, resource);
        cb.setEnabled(enabled);
        addComponent(gridx, gridy, cb, lastComp);
        return cb;
    }

    /** A check box whose caption wraps over several lines. */
    public HMultilineCheckBox createMultilineCheckBox(int gridx, int gridy, String caption, boolean selected, HResource resource, boolean enabled, boolean lastComp) {
        HMultilineCheckBox cb = new HMultilineCheckBox(caption, selected, resource);
        cb.setEnabled(enabled);
        addComponent(gridx, gridy, cb, lastComp);
        return cb;
    }

    /** Puts the value into the text field and makes it editable or not. */
    public void setTextField(HTextField textField, String value, boolean editable) {
        textField.setText(value);
        textField.setEditable(editable);
    }

    /** A check box that stands for a toggle command; its action command is the command's name. */
    public HCheckBox createCheckBox(int gridx, int gridy, CommandName command, String caption, boolean selected, boolean lastComp) {
        HCheckBox cb = new HCheckBox(caption, selected, (HResource) null);
        if (command != null)
            cb.setActionCommand(command.toString());
        addComponent(gridx, gridy, cb, lastComp);
        return cb;
    }

    public HRadioButton createRadioButton(int gridx, int gridy, String caption, HResource resource, ButtonGroup group, boolean enabled, boolean selected, boolean lastComp) {
        HRadioButton rb = new HRadioButton(caption, group, selected, resource);
        rb.setEnabled(enabled);
        addComponent(gridx, gridy, rb, lastComp);
        return rb;
    }

    /**
     * A caption, a spinner and an optional unit label after it. A negative minimum or maximum
     * leaves that side open; a negative value starts at the minimum (or 0).
     */
    public HSpinner createSpinner(int gridx, int gridy, String caption, String unit, HResource resource, int min, int max, int value, boolean enabled, boolean lastComp) {
        Integer minimum = min >= 0 ? Integer.valueOf(min) : null;
        Integer maximum = max >= 0 ? Integer.valueOf(max) : null;
        int start = value >= 0 ? value : (min >= 0 ? min : 0);
        HSpinner spinner = new HSpinner(new SpinnerNumberModel(Integer.valueOf(start), minimum, maximum, Integer.valueOf(1)), resource);
        spinner.setEnabled(enabled);
        createLabel(gridx, gridy, caption, spinner, null);
        if (unit != null) {
            addComponent(gridx + 1, gridy, spinner, false);
            createLabel(gridx + 2, gridy, unit, lastComp);
        } else {
            addComponent(gridx + 1, gridy, spinner, lastComp);
        }
        return spinner;
    }

    // ---------------------------------------------------------------- queries

    private GridBagLayout getGridBagLayout() {
        return getLayout() instanceof GridBagLayout ? (GridBagLayout) getLayout() : null;
    }

    /** @return the components of the panel in the order they were added */
    public List<Component> getAllComponents() {
        return new ArrayList<Component>(Arrays.asList(getComponents()));
    }

    public int getGridX(Component comp) {
        GridBagLayout layout = getGridBagLayout();
        return layout != null ? layout.getConstraints(comp).gridx : -1;
    }

    public int getGridY(Component comp) {
        GridBagLayout layout = getGridBagLayout();
        return layout != null ? layout.getConstraints(comp).gridy : -1;
    }

    /** @return the grid cell of the component as (gridx, gridy) */
    public Point getComponentPosition(Component comp) {
        return new Point(getGridX(comp), getGridY(comp));
    }

    /** Removes all components. */
    public void clearAll() {
        removeAll();
        m_westComponent = null;
        reLayout();
    }

    /** Lays the panel out again after its components changed. */
    public void reLayout() {
        revalidate();
        repaint();
    }

    // ---------------------------------------------------------------- sizes

    public void setPreferredHeight(int height) {
        m_preferredHeight = height;
        revalidate();
    }

    public void setPreferredWidth(int width) {
        m_preferredWidth = width;
        revalidate();
    }

    public void setMinWidth(int width) {
        m_minWidth = width;
        revalidate();
    }

    @Override
    public Dimension getPreferredSize() {
        Dimension d = super.getPreferredSize();
        if (isPreferredSizeSet())
            return d;
        if (m_preferredHeight >= 0)
            d.height = m_preferredHeight;
        if (m_preferredWidth >= 0)
            d.width = m_preferredWidth;
        if (m_minWidth >= 0)
            d.width = Math.max(d.width, m_minWidth);
        return d;
    }

    @Override
    public Dimension getMinimumSize() {
        Dimension d = super.getMinimumSize();
        if (m_minWidth >= 0)
            d.width = Math.max(d.width, m_minWidth);
        return d;
    }

    public void setScrollableTracksViewportWidth(boolean track) {
        m_tracksViewportWidth = track;
    }

    @Override
    public Dimension getPreferredScrollableViewportSize() {
        return getPreferredSize();
    }

    @Override
    public int getScrollableUnitIncrement(Rectangle visibleRect, int orientation, int direction) {
        return 16;
    }

    @Override
    public int getScrollableBlockIncrement(Rectangle visibleRect, int orientation, int direction) {
        return orientation == SwingConstants.VERTICAL ? visibleRect.height : visibleRect.width;
    }

    @Override
    public boolean getScrollableTracksViewportWidth() {
        return m_tracksViewportWidth;
    }

    @Override
    public boolean getScrollableTracksViewportHeight() {
        return false;
    }

    // ---------------------------------------------------------------- generic gui

    @Override
    public HGenericGui.GenericContainer.Builder toGenericGuiProtobufMessage(String ownerUid, int ownerHashCode) {
        return HGenericPanelBuilderUtils.createContainer(HGenericPanelBuilderUtils.createGridPanel(ownerUid, ownerHashCode, this));
    }

    @Override
    public void fromGenericGuiProtobufMessage(HGenericGui.GenericContainer.Builder builder) {
        // the panel is built by its owner; nothing is read back
    }
}
