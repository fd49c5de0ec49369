/*
 * A JPanel base class that adds optional fixed preferred width and height, optional tooltip
 * styling, a stored text string, overridable mouse hooks, shortcut cleanup and export to a generic
 * GUI protobuf container. getPreferredSize merges the two size overrides into the layout's
 * computed size. createToolTip switches to a custom tooltip once any styling field is set. The
 * mouse hooks only fire when a constructor that takes isAddMouseListener is called with true,
 * because only those constructors register the panel as its own listener.
 */
package ui.utils.swing.panel;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.LayoutManager;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JPanel;
import javax.swing.JToolTip;
import javax.swing.border.Border;

import ui.frmwork.TextObject;
import ui.frmwork.shortcut.HShortcutManager;
import ui.generic.protobuf.HGenericGui;
import ui.generic.util.builder.HGenericPanelBuilderUtils;
import ui.utils.Strings;
import ui.utils.interfaces.GenericGuiProtobufComponent;
import ui.utils.jide.tip.HCustomToolTip;
import ui.utils.swing.ComponentFinder;
import ui.utils.swing.SwingUtils;

public class HPanel extends JPanel
implements MouseListener,
GenericGuiProtobufComponent<HGenericGui.GenericContainer.Builder>
{
    /**
     * -1 means no override, so the layout's computed value is used on that axis.
     */
    private int m_preferredWidth  = -1;
    private int m_preferredHeight = -1;

    private Color m_toolTipBackgroundColor;
    private Color m_toolTipForegroundColor;
    private Font  m_toolTipFont;
    /**
     * Only stored and returned here; setText does not change what the panel paints.
     */
    private String m_text;

    public HPanel()
    {
        super();
    }

    public HPanel(LayoutManager layoutManager)
    {
        super(layoutManager);
    }

    public HPanel(LayoutManager layoutManager, int preferredWidth, int preferredHeight)
    {
        super(layoutManager);
        m_preferredWidth  = preferredWidth;
        m_preferredHeight = preferredHeight;
    }

    public HPanel(LayoutManager layoutManager, boolean isAddMouseListener)
    {
        super(layoutManager);

        if (isAddMouseListener)
        {
            addMouseListener(this);
        }
    }

    /**
     * Uses the default JPanel layout and buffering; only the titled border is set.
     */
    public HPanel(String title)
    {
        setBorder(SwingUtils.createTitledBorder(title));
    }

    public HPanel(String title, LayoutManager layoutManager)
    {
        super(layoutManager);
        setBorder(SwingUtils.createTitledBorder(title));
    }

    public HPanel(Border border, LayoutManager layoutManager)
    {
        super(layoutManager);
        setBorder(border);
    }

    public HPanel(boolean isDoubleBuffered, boolean isAddMouseListener)
    {
        super(isDoubleBuffered);
        if (isAddMouseListener)
        {
            addMouseListener(this);
        }
    }

    public HPanel(LayoutManager layout, boolean isDoubleBuffered, boolean isAddMouseListener)
    {
        super(layout, isDoubleBuffered);
        if (isAddMouseListener)
        {
            addMouseListener(this);
        }
    }

    /**
     * Places the single component in the center of a BorderLayout.
     */
    public HPanel(Component comp)
    {
        this(null, comp, null, null);
    }

    /**
     * Null arguments leave their region empty; there is no north slot.
     */
    public HPanel(Component westComp, Component centerComp, Component eastComp, Component southComp)
    {
        super(new BorderLayout());

        if (westComp != null)
        {
            add(westComp, BorderLayout.WEST);
        }

        if (centerComp != null)
        {
            add(centerComp, BorderLayout.CENTER);
        }

        if (eastComp != null)
        {
            add(eastComp, BorderLayout.EAST);
        }

        if (southComp != null)
        {
            add(southComp, BorderLayout.SOUTH);
        }
    }

    /**
     * Default double buffering for this type of panel; subclasses can override.
     */
    protected boolean isBuffered()
    {
        return false;
    }

    /**
     * Unregisters our shortcuts IF there is a HShortcutManager created (we don't want to create one just to
     * unregister something).
     */
    public void cleanup()
    {
        if (HShortcutManager.hasShortcutManager())
        {
            HShortcutManager.sharedInstance().unregisterShortcutTargets(this);
        }
    }

    public void setPreferredWidth(int width)
    {
        // Anything below -1 is clamped to -1 and clears the override, so -5 becomes -1. A value of
        // 0 is a real zero-width override.
        m_preferredWidth = Math.max(-1, width);
    }

    public void setPreferredWidth(double width)
    {
        // The cast truncates toward zero before clamping. So 99.9 becomes 99, and -0.5 becomes 0,
        // which sets a zero-width override instead of clearing it.
        m_preferredWidth = Math.max(-1, (int) width);
    }

    public void setPreferredHeight(int height)
    {
        m_preferredHeight = Math.max(-1, height);
    }

    public void setPreferredHeight(double height)
    {
        m_preferredHeight = Math.max(-1, (int) height);
    }

    public int getPreferredHeight()
    {
        return m_preferredHeight;
    }

    public int getPreferredWidth()
    {
        return m_preferredWidth;
    }

    @Override
    public Dimension getPreferredSize()
    {
        // Each axis is replaced on its own. With width 120 and height -1, the result is 120 wide
        // and as tall as the layout computes.
        Dimension dim = super.getPreferredSize();

        if (m_preferredWidth != -1)  dim.width  = m_preferredWidth;
        if (m_preferredHeight != -1) dim.height = m_preferredHeight;

        return dim;
    }

    public void setToolTipBackgroundColor(Color tipBackgroundColor)
    {
        m_toolTipBackgroundColor = tipBackgroundColor;
    }

    public Color getToolTipBackgroundColor()
    {
        return m_toolTipBackgroundColor;
    }

    public void setToolTipForegroundColor(Color tipForegroundColor)
    {
        m_toolTipForegroundColor = tipForegroundColor;
    }

    public Color getToolTipForegroundColor()
    {
        return m_toolTipForegroundColor;
    }

    public void setToolTipFont(Font tipFont)
    {
        m_toolTipFont = tipFont;
    }

    public Font getToolTipFont()
    {
        return m_toolTipFont;
    }

    @Override
    public JToolTip createToolTip()
    {
        // Any one styling value is enough to use HCustomToolTip. The unset ones are passed as
        // null.
        if (m_toolTipBackgroundColor != null
            || m_toolTipForegroundColor != null
            || m_toolTipFont != null)
        {
            return new HCustomToolTip(this, m_toolTipFont, m_toolTipForegroundColor, m_toolTipBackgroundColor);
        }
        else
        {
            return super.createToolTip();
        }
    }

    public void takeScreenCapture(String pngFileName)
    {
        SwingUtils.takeScreenCapture(pngFileName);
    }

    public List<TextObject> getAllTextObjectContainers()
    {
        // 80 is only an initial capacity hint.
        List<Component> compsList = new ArrayList<Component>(80);

        // A panel holding any nested JPanel, including an HPanel, reports no text objects. Only
        // leaf panels collect them.
        if (ComponentFinder.hastDescendantOfType(this, JPanel.class))
        {
            // this component is not a leaf
            return new ArrayList<TextObject>();
        }

        // Gathers every descendant, then keeps those that implement TextObject.
        ComponentFinder.getAllDescendants(this, compsList);

        List<TextObject> textObjectList = new ArrayList<TextObject>();

        for (Component comp : compsList)
        {
            if (comp instanceof TextObject)
            {
                textObjectList.add((TextObject) comp);
            }
        }

        return textObjectList;
    }

    //-----------------------------------------------------
    // Standard mouse listener events
    //-----------------------------------------------------
    @Override
    public void mouseClicked(MouseEvent e)
    {
        // Forwards to the hook that subclasses override. Released, entered and exited events are
        // ignored.
        processMouseClickedEvent(e);
    }

    @Override
    public void mousePressed(MouseEvent e)
    {
        processMousePressedEvent(e);
    }

    @Override
    public void mouseReleased(MouseEvent e) 
    {}

    @Override
    public void mouseEntered(MouseEvent e) 
    {}

    @Override
    public void mouseExited(MouseEvent e) 
    {}

    /**
     * Empty by default. Subclasses override it, and it only runs if the panel registered itself as
     * a mouse listener.
     */
    public void processMouseClickedEvent(MouseEvent e) 
    {}

    public void processMousePressedEvent(MouseEvent e) 
    {}

    /*
     * This provides functionality for any HPanels that have text.
    */
    public String getText()
    {
        return m_text;
    }
    
    public List<String> getTextAsList()
    {
        // Calls getText() rather than reading m_text, so a subclass override of getText feeds this
        // method.
        String txt = getText();

        // Text that Strings.isValid rejects, such as null, yields an empty list rather than null.
        if (! Strings.isValid(txt))
        {
            return new ArrayList<String>();
        }

        txt = txt.trim();

        // HTML markup is stripped before the text is split into lines.
        return Strings.getAllLinesAsList(Strings.isHtml(txt) ? Strings.stripHtml(txt) : txt, true, true);
    }
    
    public boolean hasChildren()
    {
        // Counts only direct children, not deeper descendants.
        return getComponentCount() > 0;
    }
    
    /*
     * This provides functionality for any HPanels that have text.
    */
    public void setText(String text)
    {
        m_text = text;
    }

    @Override
    public void fromGenericGuiProtobufMessage(HGenericGui.GenericContainer.Builder message)
    {
    }

    @Override
    public HGenericGui.GenericContainer.Builder toGenericGuiProtobufMessage(String ownerUid, int ownerHashCode)
    {
        // Delegates to the builder utility with this panel as the container source.
        return HGenericPanelBuilderUtils.createContainer(ownerUid, ownerHashCode, this);
    }
}
