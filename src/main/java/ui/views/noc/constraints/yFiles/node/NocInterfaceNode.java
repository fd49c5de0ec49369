/*
 * Draws a ProxyNocInterface as a fixed 120 by 40 yFiles rectangle node, bordered in a color chosen
 * by the interface's NoC mode. Its centered label is the interface name cut at its last
 * underscore. createINode creates the node, tags it with this object, then sets the style, the
 * size and the label in that order. Two nodes are equal when their interface paths are equal, so
 * in hash-based collections one can stand for the other.
 */
package ui.views.noc.constraints.yFiles.node;

import com.yworks.yfiles.geometry.InsetsD;
import com.yworks.yfiles.geometry.RectD;
import com.yworks.yfiles.graph.INode;
import com.yworks.yfiles.graph.labelmodels.InteriorLabelModel;
import com.yworks.yfiles.graph.styles.HtmlLabelStyle;
import com.yworks.yfiles.graph.styles.ILabelStyle;
import com.yworks.yfiles.graph.styles.ShapeNodeShape;
import com.yworks.yfiles.view.Pen;

import java.awt.Color;
import java.awt.Font;
import java.util.Objects;

import ui.data.blockmodel.NocMode;
import ui.utils.Strings;
import ui.utils.swing.SwingUtils;
import ui.utils.swing.color.HColorUtils;
import ui.utils.yfiles.data.HYNode;
import ui.utils.yfiles.graph.HDefaultGraph;
import ui.utils.yfiles.graph.styles.HShapeNodeStyle;
import ui.utils.yfiles.view.HGraphComponent;
import ui.views.noc.constraints.yFiles.model.ProxyNocInterface;
import ui.views.systembuilder.graphutils.GraphColor;

public class NocInterfaceNode extends HYNode
{
    private final ProxyNocInterface m_nocInterface;
    private final Color             m_borderColor;
    private static final Font       TEXT_FONT = new Font(Font.DIALOG, Font.PLAIN, 14);
    private final String            m_interfacePath;
    private final String            m_path;

    private final static int DEFAULT_NODE_WIDTH  = 120;
    private final static int DEFAULT_NODE_HEIGHT = 40;


    public NocInterfaceNode(ProxyNocInterface nocInterface)
    {
        m_nocInterface = nocInterface;
        // m_path turns a null path into the empty string for getPath, while m_interfacePath keeps
        // the raw value, so equality treats two null paths as equal without matching either
        // against "".
        m_path = Objects.requireNonNullElse(nocInterface.getPath(), "");
        m_interfacePath = nocInterface.getPath();
        m_borderColor = getColor(m_nocInterface);
        setLabelText(m_nocInterface.getName());
        // Registers the wrapped NocInterface with this node through the inherited add.
        add(nocInterface.getSelectable());
    }

    @Override
    public INode createINode(HDefaultGraph graph)
    {
        INode node = graph.createNode();
        setIObject(node);
        node.setTag(this);

        setStyle(graph, node);
        setNodeLayout(graph, node);
        addLabel(node, graph);

        return node;
    }

    public void setNodeLayout(HDefaultGraph graph, final INode node)
    {
        // Keeps the current x and y but forces the default width and height.
        graph.setNodeLayout(node, new RectD(node.getLayout().getX(),
                                            node.getLayout().getY(),
                                            DEFAULT_NODE_WIDTH,
                                            DEFAULT_NODE_HEIGHT));
    }

    public void setStyle(HDefaultGraph graph, INode node)
    {
        HShapeNodeStyle style = new HShapeNodeStyle();
        style.setShape(ShapeNodeShape.RECTANGLE);
        // The border width is scaled by SwingUtils.scaleSize so that it follows the display scale.
        style.setPen(new Pen(m_borderColor, SwingUtils.scaleSize(5.0f)));
        graph.setStyle(node, style);
    }

    private void addLabel(INode node, HDefaultGraph graph)
    {
        // getLabelText here resolves to the override below, so the drawn text is the shortened
        // name, not the full name passed to setLabelText.
        graph.addLabel(node, getLabelText(),
                       InteriorLabelModel.CENTER,
                       getNodeLabelStyle(),
                       true);
    }

    private ILabelStyle getNodeLabelStyle()
    {
        final HtmlLabelStyle nodeLabelStyle = HGraphComponent.createLabelStyle();

        nodeLabelStyle.setTextColor(HColorUtils.getAddressObjectTextColor());
        nodeLabelStyle.setFont(TEXT_FONT);
        nodeLabelStyle.setAutoFlippingEnabled(false);

        int padding = SwingUtils.scaleSize(2.0f);
        nodeLabelStyle.setInsets(new InsetsD(padding, padding, padding, padding));

        return nodeLabelStyle;
    }

    public String getName()
    {
        return Objects.requireNonNullElse(m_nocInterface.getName(), "");
    }

    @Override
    public String toString()
    {
        return getName();
    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o)
            return true;

        if ((o == null) || (getClass() != o.getClass()))
            return false;

        NocInterfaceNode that = (NocInterfaceNode) o;

        // Only the raw interface path is compared; name, mode and the wrapped interface are
        // ignored, and hashCode hashes the same field to stay consistent.
        return Objects.equals(m_interfacePath, that.m_interfacePath);
    }

    @Override
    public int hashCode()
    {
        return Objects.hash(m_interfacePath);
    }

    public Color getColor(ProxyNocInterface nocInterface)
    {
        NocMode mode = nocInterface.getNocMode();
        // NMU and VNMU map to the master color, NSU and VNSU to the slave color, and any other
        // mode to the excluded-address-space color.
        switch (mode)
        {
            case NMU:
            case VNMU:
                return GraphColor.NOC_MASTER_COLOR;
            case NSU:
            case VNSU:
                return GraphColor.NOC_SLAVE_COLOR;
            default:
                return GraphColor.EXCLUDED_ADDR_SPACE_COLOR;
        }
    }

    public boolean isVirtual()
    {
        NocMode mode = m_nocInterface.getNocMode();
        // Same rule as ProxyNocInterface.isVirtual, read through the proxy this node wraps.
        return (mode == NocMode.VNSU || mode == NocMode.VNMU) && m_nocInterface.isEditable();
    }

    @Override
    public String getTooltipMessage()
    {
        return getName();
    }

    public String getPath()
    {
        return m_path;
    }

    public ProxyNocInterface getInterface()
    {
        return m_nocInterface;
    }
    @Override
    public String getLabelText()
    {
        String name = m_nocInterface.getName();
        final int idx;
        // Cuts at the last underscore only when it comes after the first character: "ddr_0" gives
        // "ddr" and "a_b_c" gives "a_b", while "_x" and "abc" come back unchanged.
        if (!Strings.isEmpty(name) && ((idx = name.lastIndexOf('_')) > 0)) {
            return name.substring(0, idx);
        }

        return name;
    }
}
