package ui.utils.yfiles.data;

import java.awt.Color;

import com.yworks.yfiles.graph.styles.ShapeNodeShape;

import ui.data.Selectable;
import ui.icon.HIcon;

/**
 * A selectable drawn as a graph node of its own: its shape, colour, size, label and icon.
 */
public interface GraphSelectable extends Selectable {

    Color getColor();

    double getWidth();

    double getHeight();

    String getLabelText();

    void setLabelText(String s);

    HIcon getImageIcon();

    void setImageIcon(HIcon icon);

    ShapeNodeShape getNodeShape();
}
