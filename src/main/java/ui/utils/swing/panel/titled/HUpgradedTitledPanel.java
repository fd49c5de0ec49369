/*
 * Gives a JXTitledPanel a title bar painted and coloured from the application's colour and font
 * helpers, with no border. It also lets callers fix either preferred dimension, and passes mouse
 * presses on the panel to a hook that subclasses can override. Each constructor calls _init only
 * after the superclass has built the title and content. updateUI re-applies the painter and the
 * null border, so a look-and-feel change does not bring back the defaults that the UI delegate
 * installs.
 */
package ui.utils.swing.panel.titled;

import java.awt.Dimension;
import java.awt.LayoutManager;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JComponent;

import org.jdesktop.swingx.JXTitledPanel;
import org.jdesktop.swingx.painter.Painter;

import ui.utils.Strings;
import ui.utils.lnf.HFontUtils;
import ui.utils.swing.HToolTipUtils;
import ui.utils.swing.SwingUtils;
import ui.utils.swing.color.HColorUtils;

public class HUpgradedTitledPanel extends JXTitledPanel {
    /**
     * getUIClassID returns this key, so UIManager looks up this panel's delegate under its own ID
     * rather than JXTitledPanel's.
     */
    public static final String uiClassID = "HUpgradedTitledPanelUI";
    
    /**
     * A value of -1 means no override: getPreferredSize keeps the layout-computed size on that
     * axis.
     */
    private int m_preferredWidth = -1;
    private int m_preferredHeight = -1;
    
    public HUpgradedTitledPanel(String title) {
        super(title);
        _init();
    }
    
    public HUpgradedTitledPanel(String title, JComponent content) {
        super(title, content);
        _init();
    }
    
    public HUpgradedTitledPanel(String title, JComponent content, LayoutManager lm) {
        super(title, content);
        // The layout goes on the content container the superclass just created, before styling
        // runs.
        getContentContainer().setLayout(lm);
        _init();
    }
    
    @Override
    public String getUIClassID() {
        return uiClassID;   
    }
    
    public void setComponent(JComponent comp) {
        // Replaces the whole content container, so a layout set through the three-argument
        // constructor does not carry over to the new component.
        super.setContentContainer(comp);
    }
    
    public String getText() {
        return getTitle();    
    }
    
    private void _init() {
        initUI();
        // The listener is on the panel itself, so it sees presses that land on the panel and not
        // on child components that consume them.
        addMouseListener(new MouseAdapter() {
            @Override
            public void mousePressed(MouseEvent e) {
                super.mousePressed(e);
                processMousePressedEvent(e);
            }
        });
    }

    @Override
    public void updateUI() {
        super.updateUI();
        updatePainter();
        setBorder(null);
    }
    
    protected void initUI() {
        updatePainter();
        setTitleFont(HFontUtils.getBodyMediumStrong());
        setBorder(null);
    }

    protected void updatePainter() {
        Painter p = HColorUtils.createPainter(HColorUtils.getDefaultPanelBackground()); 
        setTitlePainter(p);
        setTitleForeground(HColorUtils.getLabelForeground());
    }
    
    public void setPreferredWidth(int width) {
        m_preferredWidth = width;    
    }
    
    public void setPreferredHeight(int height) {
        m_preferredHeight = height;    
    }
    
    @Override
    public Dimension getPreferredSize() {
        Dimension dim = super.getPreferredSize();
        // Each axis is overridden on its own. For example, setPreferredWidth(200) with a computed
        // size of 150x80 gives 200x80.
        if (m_preferredWidth != -1) {
            dim.width = m_preferredWidth;
        }
        if (m_preferredHeight != -1) {
            dim.height = m_preferredHeight;
        }
        return dim;    
    }
    
    @Override
    public void setToolTipText(String text) {
        // Every tooltip passes through the shared processing helper before Swing stores it.
        super.setToolTipText(HToolTipUtils.processToolTipText(text));    
    }

    @Override
    public void addNotify() {
        super.addNotify();
        // The class-derived name is a fallback only: a valid name set before the panel is shown is
        // kept.
        if (!Strings.isValid(getName())) {
            setName(SwingUtils.getSimpleClassName(this, 3)); 
        }
    }
    
    /**
     * Hook for subclasses, called when the mouse is pressed on the panel.
     * @param me
     */
    protected void processMousePressedEvent(MouseEvent me) {
    }
}
