/*
 * Lays out dialog buttons in two inner FlowLayout panels: a right panel in the center and an
 * optional left panel on the west side of this BorderLayout panel. Every add overload sends
 * anything other than those two inner panels into an inner panel, so callers add buttons straight
 * to this panel. Under the upgraded look and feel, the single-argument add sorts buttons by action
 * command: for YES_NO_OPTION only No goes left, otherwise Cancel or Close go left, and everything
 * else goes right. The option type must be set before buttons are added for that sorting to use
 * it.
 */
package ui.dlg.common;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.LayoutManager;

import javax.swing.AbstractButton;
import javax.swing.BorderFactory;
import javax.swing.JPanel;

import ui.utils.HSystem;
import ui.utils.swing.SwingUtils;
import ui.utils.swing.border.HBorderUtils;
import ui.utils.swing.panel.HPanel;

/**
 * The base class for all button panels. It is composed by two panels: The
 * first panel contains buttons placed on the left side, the second panel
 * contains the buttons placed on the right side. Both panels are
 * arranged using FlowLayout.
 * 
 * 
 */
public class ButtonPanel extends JPanel {

    /**
     * Default gap in the button panels.
     */
    private int m_buttonGap = HSystem.upgradeLookAndFeel() ? SwingUtils.scaleSize(10.0F) : SwingUtils.scaleSize(23.0F);
    
    /**
     * Default left panel gap in the button panel.
     */
    private int m_panelGap = HSystem.upgradeLookAndFeel() ? 150 : 0;
    
    /**
     * Read only by addToPanel; null, like any type other than YES_NO_OPTION, uses the Cancel/Close
     * rule.
     */
    private BaseDialog.OptionType m_optionType;
    
    private boolean m_showLeftPanel;

    /** The left panel. */
    private HPanel m_leftPanel;

    /** The right panel. */
    private HPanel m_rightPanel;
    
    /**
     * Standard constructor.
     */
    public ButtonPanel() {
        // The left panel is shown by default only under the upgraded look and feel.
        this(HSystem.upgradeLookAndFeel());
    }

    
    public ButtonPanel(boolean showLeftPanel) {
        // Both inner panels exist before init runs, because init and the add overrides compare
        // components against them.
        m_leftPanel = new HPanel();
        m_rightPanel = new HPanel();
        m_showLeftPanel = showLeftPanel;
        init();
    }
    
    /**
     * Initializes the first and second panel and arranges the buttons using
     * {@link FlowLayout} instances.
     */
    private void init() {
        // The gap depends on m_showLeftPanel, so the flag is set before init; e.g. upgraded look
        // and feel with the left panel gives the right panel a 150 px left inset, otherwise 0.
        int panelGap = getPanelGap();
        setDefaultLayout();
        
        if(m_showLeftPanel)
            add(m_leftPanel, BorderLayout.WEST);
        
        // canAddToTop recognises the inner panel, so it lands in this panel instead of being
        // routed into itself.
        add(m_rightPanel, BorderLayout.CENTER);
        
        updateBorder(panelGap);
        SwingUtils.setOpaque(this, false);
    }

    public void setDefaultLayout() {
        int hgap = m_buttonGap;
        int vgap = SwingUtils.scaleSize(5.0F);
        m_leftPanel.setLayout(new FlowLayout(FlowLayout.LEFT, hgap, vgap));
        m_rightPanel.setLayout(new FlowLayout(FlowLayout.RIGHT, hgap, vgap));

        setLayout(new BorderLayout());
    }
    
    /**
     * A freshly set BorderLayout holds no constraints for existing children, so both panels are
     * added again to register their positions.
     */
    public void resetLayout() {
        setDefaultLayout();
        
        if(m_showLeftPanel)
            add(m_leftPanel, BorderLayout.WEST);
        
        add(m_rightPanel, BorderLayout.CENTER);
    }
    
    public void setDefaultBorder() {
        setBorder(BorderFactory.createCompoundBorder(HBorderUtils.createLineBorder(true), SwingUtils.createEmptyBorder(20, 15, 20, 15)));
    }
    
    public void setOptionType(BaseDialog.OptionType optionType){
    	m_optionType = optionType;
    }
    
    public BaseDialog.OptionType getOptionType(){
    	return m_optionType;
    }

    private int getPanelGap() {
        return m_showLeftPanel ? m_panelGap : 0;
    }
    
    private void updateBorder(int panelGap) {
        m_rightPanel.setBorder(SwingUtils.createEmptyBorder(0, panelGap, 0, 0));
    }
    
    public boolean showLeftPanel() {
        return m_showLeftPanel;
    }
    
    /**
     * The gap follows the updated flag; hiding the left panel also drops the right panel's left
     * inset to 0.
     */
    public void setShowLeftPanel(boolean enable) {
        m_showLeftPanel = enable;
        int panelGap = getPanelGap();
        
        if(enable){
            add(m_leftPanel, BorderLayout.WEST);
            updateBorder(panelGap);
        }else{
            remove(m_leftPanel);
            updateBorder(0);
        }
    }
    
    public void setRightPanelLayout(LayoutManager layout) {
        m_rightPanel.setLayout(layout);
    }
    
    public void setLeftPanelLayout(LayoutManager layout) {
        m_leftPanel.setLayout(layout);
    }
    
    /**
     * Falls back to the right panel while the left one is hidden, so the component never ends up
     * in a panel that is not displayed.
     */
    public void addToLeft(Component component) {
        if(m_showLeftPanel)
            m_leftPanel.add(component);
        else
            m_rightPanel.add(component);
    }
    
    public void addToRight(Component component) {
        m_rightPanel.add(component);
    }
    
    @Override
    public Component add(Component comp) {
        if (canAddToTop(comp)) {
            addImpl(comp, null, -1);
            return comp;
        }

        return addToPanel(comp);
    }

    @Override
    public Component add(String name, Component comp) {
        if (canAddToTop(comp)) {
            addImpl(comp, name, -1);
            return comp;
        }

        // Named, indexed and constrained adds skip action-command sorting and always go to the
        // right panel.
        return m_rightPanel.add(name, comp);
    }

    @Override
    public Component add(Component comp, int index) {
        if (canAddToTop(comp)) {
            addImpl(comp, null, index);
            return comp;
        }

        return m_rightPanel.add(comp, index);
    }

    @Override
    public void add(Component comp, Object constraints) {
        if (canAddToTop(comp)) {
            addImpl(comp, constraints, -1);
            return;
        }

        m_rightPanel.add(comp, constraints);        
    }

    @Override
    public void add(Component comp, Object constraints, int index) {
        if (canAddToTop(comp)) {
            addImpl(comp, constraints, index);
            return;
        }

        m_rightPanel.add(comp, constraints, index);        
    }
    
    private Component addToPanel(Component component) {
        if (HSystem.upgradeLookAndFeel()) {
            // buttons are placed on the left or right side depending on their action command
            boolean toLeft;
            // Yes/No dialogs put only No on the left; e.g. Yes and No buttons give No left, Yes
            // right. Comparisons ignore case, and non-buttons always go right.
            if (m_optionType != null && m_optionType.equals(BaseDialog.OptionType.YES_NO_OPTION))
                toLeft = component instanceof AbstractButton && ((AbstractButton)component).getActionCommand().equalsIgnoreCase(ButtonActionCommands.NO);
            else
                toLeft = component instanceof AbstractButton && (((AbstractButton)component).getActionCommand().equalsIgnoreCase(ButtonActionCommands.CANCEL)
                        || ((AbstractButton)component).getActionCommand().equalsIgnoreCase(ButtonActionCommands.CLOSE));
                
            if(toLeft)
                addToLeft(component);
            else
                addToRight(component);
        } else 
            addToRight(component);
        
        return component;
    }

    private boolean canAddToTop(Component component) {
        return component.equals(m_leftPanel) || component.equals(m_rightPanel);
    }
    
    @Override
    public void remove(int index) {
        super.remove(index);
    }
    
    @Override
    public void remove(Component comp) {
        // Any other component is removed from both inner panels; Container.remove does nothing for
        // a component that is not its child.
        if (canAddToTop(comp)) {
            super.remove(comp);
        }

        m_leftPanel.remove(comp);        
        m_rightPanel.remove(comp);        
    }
    
    @Override
    public void removeAll() {
        // Clears buttons from both inner panels, then re-adds the empty panels so the button panel
        // stays usable for new buttons.
        super.removeAll();
        m_leftPanel.removeAll();
        m_rightPanel.removeAll();

        if(m_showLeftPanel)
            add(m_leftPanel, BorderLayout.WEST);
        
        add(m_rightPanel, BorderLayout.CENTER);
    }

}
