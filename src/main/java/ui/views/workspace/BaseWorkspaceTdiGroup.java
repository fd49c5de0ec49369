/*
 * Gives the workspace document pane's tab group buttons whose icon, size, visibility, painting and
 * position come from an HNoFocusButtonHelper built for the same button type. Each helper getter is
 * tried first, and a null result falls back to the inherited JIDE behaviour. Painting also reads
 * the enclosing group's close-on-hover setting and tab placement, so those group settings affect
 * every button it creates.
 */
package ui.views.workspace;

import com.jidesoft.document.TdiGroup;
import com.jidesoft.swing.JideTabbedPane;

import java.awt.Dimension;
import java.awt.Graphics;

import javax.swing.Icon;

import ui.utils.swing.button.HNoFocusButtonHelper;

/**
 * Base class for workspace TDI group objects
 */

class BaseWorkspaceTdiGroup extends TdiGroup
{
    private final BaseWorkspaceDocumentPane documentPane;

    BaseWorkspaceTdiGroup(final BaseWorkspaceDocumentPane documentPane)
    {
        super();
        this.documentPane = documentPane;
    }

    /**
     * Allows use of the HNoFocusButtonHelper class instead of the NoFocusButton class directly
     */
    public NoFocusButton createNoFocusButton(final int type)
    {
        // Each call creates a new button with its own helper; the type is passed unchanged to both
        // the JIDE superclass and the helper.
        return( new HNoFocusButton( type));
    }

    /**
     * HNoFocusButton class
     */
    class HNoFocusButton extends JideTabbedPane.NoFocusButton
    {
        private final HNoFocusButtonHelper m_helper;

        public HNoFocusButton( final int type)
        {
            super( type);
            m_helper = new HNoFocusButtonHelper( type);
        }

        @Override
        public Icon getIcon()
        {
            // When the helper has no icon for this type, the JIDE default icon is used.
            return( ( m_helper.getIcon() == null) ? super.getIcon() : m_helper.getIcon());
        }

        @Override
        public Dimension getPreferredSize()
        {
            return( ( m_helper.getPreferredSize() == null) ? super.getPreferredSize() : m_helper.getPreferredSize());
        }

        @Override
        public boolean isVisible()
        {
            // Visible only when the helper accepts this button type and the component itself is
            // visible, so the helper can hide whole button types.
            return( m_helper.isVisibleType() && super.isVisible());
        }

        @Override
        protected void paintComponent( final Graphics g)
        {
            // getIcon here is the override, so either a helper icon or an inherited icon selects
            // icon-based painting. Only when neither exists does the helper draw the button
            // itself.
            if ( getIcon() != null)
            {
                m_helper.paintComponentWithIcon(this,
                                                g,
                                                isEnabled(),
                                                isMouseOver(),
                                                isMousePressed(),
                                                BaseWorkspaceTdiGroup.this.isShowCloseButtonOnMouseOver(),
                                                getWidth(),
                                                getHeight(),
                                                BaseWorkspaceTdiGroup.this.getTabPlacement(),
                                                false);
            }
            else
            {
                // Clearing the hover and pressed state before the values are passed on keeps a
                // disabled button from being drawn in either state.
                if ( isEnabled() == false)
                {
                    setMouseOver(false);
                    setMousePressed(false);
                }

                m_helper.paintComponent(g,
                                        isEnabled(),
                                        isMouseOver(),
                                        isMousePressed(),
                                        BaseWorkspaceTdiGroup.this.isShowCloseButtonOnMouseOver(),
                                        getWidth(),
                                        getHeight(),
                                        BaseWorkspaceTdiGroup.this.getTabPlacement());
            }
        }

        @Override
        public void setBounds( final int x, final int y, final int width, final int height)
        {
            // Only the position is adjusted by the helper; width and height pass through
            // unchanged.
            super.setBounds( m_helper.getXBounds( x),
                             m_helper.getYBounds( y),
                             width,
                             height);
        }
    }
}
