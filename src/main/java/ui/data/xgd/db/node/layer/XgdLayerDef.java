package ui.data.xgd.db.node.layer;

import java.awt.AlphaComposite;
import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Composite;
import java.awt.Stroke;

import ui.data.xgd.Xgd;
import ui.data.xgd.protobuf.HDGD;
import ui.data.xgd.protobuf.HXGD;
import ui.frmwork.UserPreferences;

/**
 * The definition of one layer of XGD drawings, read from its protobuf attributes: name, key, the
 * kind of object it draws, colours, line width and the zoom level it shows from. A layer whose key
 * names a user preference type takes its colours from the user's preferences.
 */
public class XgdLayerDef
{
    public final String m_name;
    public final String m_leafName;
    public final UserPreferences.XgdType m_userPrefType;
    public final float m_viewLevel;

    private final short m_id;
    private final String m_key;
    private final HXGD.TYPE m_type;
    private final boolean m_internal;
    private final float m_lineWidth;
    private Color m_frameColor;
    private Color m_fillColor;
    private final Composite m_fillComposite;

    public XgdLayerDef(HDGD.XgdLayerAttr attr)
    {
        m_id = (short) attr.getId();
        m_name = attr.getName();
        m_leafName = m_name.substring(m_name.lastIndexOf('/') + 1);
        m_key = attr.getKey();
        m_type = attr.getType();
        m_internal = attr.getInternal();
        m_viewLevel = attr.getViewLevel();
        m_lineWidth = attr.getLineWidth();
        m_frameColor = new Color(attr.getFrameColor(), true);
        m_fillColor = new Color(attr.getFillColor(), true);
        m_fillComposite = AlphaComposite.getInstance(AlphaComposite.SRC_OVER, Math.max(0f, Math.min(1f, attr.getFillAlpha())));
        m_userPrefType = m_key.isEmpty() ? null : UserPreferences.XgdType.fromKey(m_key);
    }

    public short getId() { return m_id; }
    public String getKey() { return m_key; }
    public String getName() { return m_name; }
    /** The name with its levels, e.g. "Noc/Nmu/Label". */
    public String getHierarchicalName() { return m_name; }
    public HXGD.TYPE getXgdType() { return m_type; }
    public boolean isInternal() { return m_internal; }
    /** A layer is valid once it has a name and draws some kind of object. */
    public boolean isValid() { return !m_name.isEmpty() && m_type != HXGD.TYPE.NONE; }
    public Color getFrameColor() { return m_frameColor; }
    public Color getFillColor() { return m_fillColor; }
    public Composite getFillComposite() { return m_fillComposite; }

    /** The line of the layer at the drawing's scale. */
    public Stroke getStroke(Xgd xgd)
    {
        return new BasicStroke(Math.max(0.1f, m_lineWidth * (xgd == null ? 1f : xgd.m_lineScale)));
    }

    /**
     * Takes the colour the user chose for the layer's preference type as frame colour and, keeping
     * the layer's fill alpha, as fill colour; then reapplies them to the drawing.
     */
    public void syncFromUserPreferences(Xgd xgd)
    {
        if (m_userPrefType == null) return;
        Color c = UserPreferences.sharedInstance().getXgdColor(m_userPrefType);
        if (c == null) return;
        m_frameColor = c;
        m_fillColor = new Color(c.getRed(), c.getGreen(), c.getBlue(), m_fillColor.getAlpha());
        if (xgd != null)
        {
            xgd.m_mgr.setFrameColor(m_frameColor);
            xgd.m_mgr.setFillColor(m_fillColor);
        }
    }

    @Override
    public String toString()
    {
        return m_id + " " + m_name + " (" + m_type + ")";
    }
}
