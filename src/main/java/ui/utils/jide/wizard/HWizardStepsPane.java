/*
 * Shows a wizard's page titles as a vertical list of steps and keeps the list selection and the
 * wizard's current page in step. setPageList fills the list through a model that holds the title
 * strings. A list selection listener turns a user's pick into setCurrentPage on the
 * WizardDialogPane given by setWizardDialogPane. The setSelected methods move the highlight from
 * code and can detach that listener meanwhile, so no page switch follows. The renderer colors each
 * row by its position relative to the selected row, using the colors held by this pane.
 */
package ui.utils.jide.wizard;

import com.jidesoft.dialog.PageList;
import com.jidesoft.wizard.StepsPane;
import com.jidesoft.wizard.WizardDialogPane;
import com.jidesoft.wizard.WizardResources;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.util.List;
import java.util.Locale;

import javax.swing.AbstractListModel;
import javax.swing.BorderFactory;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListCellRenderer;
import javax.swing.UIManager;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import ui.utils.swing.SwingUtils;
import ui.utils.swing.color.HColorUtils;
import ui.utils.swing.label.HStyledLabel;

public class HWizardStepsPane extends StepsPane
{
    /**
     * Colors read by StepsListCellRenderer each time a row is rendered; the setters only store the
     * value and do not repaint, so a new color shows on the next render.
     */
    protected Color m_selectionBackground;
    protected Color m_selectionForeground;
    protected Color m_disabledForeground;
    /**
     * Mirrors the list's enabled state; while false the JList is disabled, so the user cannot
     * click a step to change pages.
     */
    protected boolean m_navigable;

    /**
     * Target of page switches made from the list; it must be set before a user selection reaches
     * the listener, which dereferences it without a check.
     */
    protected WizardDialogPane m_wizardDialogPane;

    protected JList<Object> m_list;
    
    /**
     * Created once and reused, so uninstalling and reinstalling puts back the same listener
     * instance.
     */
    private ListSelectionListener m_listSelectionListener;

    public HWizardStepsPane()
    {
        // Selection colors come from look-and-feel keys; UIDefaults.getColor gives null when a key
        // holds no Color.
        m_selectionBackground = UIManager.getDefaults().getColor( "HWizard.navigation.active.background" );
        m_selectionForeground = UIManager.getDefaults().getColor( "HWizard.navigation.active.text.foreground" );
        m_disabledForeground = HColorUtils.getDisabledForeground();
        // Steps start out non-navigable; init copies this into the list's enabled state.
        m_navigable = false;

        setName( getResourceString( "Wizard.steps" ) );

        // init calls createCellRenderer, so an override in a subclass runs before that subclass's
        // own field initializers.
        init();
    }

    private void init()
    {
        setLayout( new BorderLayout() );
        setOpaque( true );

        setBackground( HColorUtils.getDialogPanelBackground() );

        m_list = new JList<>();
        @SuppressWarnings( { "deprecation" } )
        ListCellRenderer<Object> cellRenderer = createCellRenderer();
        m_list.setCellRenderer( cellRenderer );
        m_list.setOpaque( false );
        m_list.setEnabled( isNavigable() );
        m_list.setCursor( Cursor.getPredefinedCursor( Cursor.HAND_CURSOR ) );
        m_list.setBorder( SwingUtils.createEmptyBorder( 30, 0, 30, 0 ) );

        JScrollPane scroll = new JScrollPane( m_list );
        // Viewport, scroll pane and list are all non-opaque, so the pane's own dialog-panel
        // background shows behind the steps.
        scroll.getViewport().setOpaque( false );
        scroll.setBorder( null );
        scroll.setOpaque( false );
        add( scroll, BorderLayout.CENTER );
        validate();

        // The listener is attached last, once the list and its renderer are in place.
        installListener();
    }

    public void setPageList( PageList list )
    {
        // Uses the page titles of the PageList, so list entries match the wizard's pages by title.
        setPageList( list.getPageTitlesAsList() );
    }

    public void setPageList( List<String> list )
    {
        // Replaces the model on each call; the model keeps the given list itself rather than a
        // copy, and JList.setModel clears the old selection.
        m_list.setModel( new StepsListModel( list ) );
    }

    protected StepsListCellRenderer createCellRenderer()
    {
        return new StepsListCellRenderer();
    }

    /**
     * Gets the localized resource string specified by the key.
     *
     * @param key the key for the resource string.
     *
     * @return the localized resource string.
     */
    protected String getResourceString( String key )
    {
        // Reads the key from JIDE's wizard resource bundle for the default locale;
        // ResourceBundle.getString throws MissingResourceException for an unknown key.
        return WizardResources.getResourceBundle( Locale.getDefault() ).getString( key );
    }

    /**
     * Switches the wizard to the page selected in the list.
     */
    private void installListener()
    {
        if( m_listSelectionListener == null )
        {
            m_listSelectionListener = new ListSelectionListener()
            {
                @Override
                public void valueChanged( ListSelectionEvent e )
                {
                    Object value = m_list.getSelectedValue();
                    // Acts only on a String that differs from the current page's title, so a
                    // cleared selection (null) or a pick matching the page already shown does not
                    // call setCurrentPage again.
                    if( value instanceof String && //
                        (!value.equals( m_wizardDialogPane.getCurrentPage().getTitle() )) )
                    {
                        m_wizardDialogPane.setCurrentPage( "" + value );
                    }
                }
            };
        }
        // Adds the listener on every call; setSelectedPage and setSelectedIndex call this only
        // after uninstallListener, so the listener is not registered twice.
        m_list.addListSelectionListener( m_listSelectionListener );
    }

    private void uninstallListener()
    {
        // The field is kept after removal so installListener can add the same instance back.
        if( m_listSelectionListener != null )
        {
            m_list.removeListSelectionListener( m_listSelectionListener );
        }
    }

    public void setSelectedPage( String title )
    {
        setSelectedPage( title, true );
    }

    @SuppressWarnings( "unchecked" )
    public void setSelectedPage( String title, boolean triggerEvent )
    {
        // With triggerEvent false the listener is detached, so moving the highlight from code does
        // not switch the wizard page.
        if( !triggerEvent )
        {
            uninstallListener();
        }
        try
        {
            // Selects the matching title and scrolls to it; JList clears the selection for a null
            // title and leaves it unchanged for a title not in the list.
            m_list.setSelectedValue( title, true );
            m_list.revalidate();
        }
        finally
        {
            // Reattached in finally, so the listener is back even if the selection step throws.
            if( !triggerEvent )
            {
                installListener();
            }
        }
    }

    public void setSelectedIndex( int index )
    {
        setSelectedIndex( index, true );
    }

    public void setSelectedIndex( int index, boolean triggerEvent )
    {
        // Same detach-and-reattach as setSelectedPage, but by position, with ensureIndexIsVisible
        // scrolling the step into view.
        if( !triggerEvent )
        {
            uninstallListener();
        }
        try
        {
            m_list.setSelectedIndex( index );
            m_list.ensureIndexIsVisible( index );
            m_list.revalidate();
        }
        finally
        {
            if( !triggerEvent )
            {
                installListener();
            }
        }
    }

    public Color getSelectionBackground()
    {
        return m_selectionBackground;
    }

    public void setSelectionBackground( Color selectionBackground )
    {
        m_selectionBackground = selectionBackground;
    }

    public Color getSelectionForeground()
    {
        return m_selectionForeground;
    }

    public void setSelectionForeground( Color selectionForeground )
    {
        m_selectionForeground = selectionForeground;
    }

    public Color getDisabledForeground()
    {
        return m_disabledForeground;
    }

    public void setDisabledForeground( Color disabledForeground )
    {
        m_disabledForeground = disabledForeground;
    }

    public boolean isNavigable()
    {
        return m_navigable;
    }

    public void setNavigable( boolean navigable )
    {
        m_navigable = navigable;
        // m_list is null until init runs in the constructor, so the check covers calls made before
        // then.
        if( m_list != null )
        {
            m_list.setEnabled( navigable );
        }
    }

    public WizardDialogPane getWizardDialogPane()
    {
        return m_wizardDialogPane;
    }

    /**
     * Sets the WizardDialogPane.
     *
     * @param wizardDialogPane the WizardDialogPane.
     */
    public void setWizardDialogPane( WizardDialogPane wizardDialogPane )
    {
        m_wizardDialogPane = wizardDialogPane;
    }

    @Override
    public Dimension getPreferredSize()
    {
        // The pane takes the list's preferred size, which includes the 30-pixel top and bottom
        // border and every row; before init it falls back to the superclass.
        return m_list != null ? m_list.getPreferredSize() : super.getPreferredSize();
    }

    /**
     * The renderer for the Steps.
     */
    protected class StepsListCellRenderer extends JPanel implements ListCellRenderer<Object>
    {
        /**
         * Title label whose text and color are reset for each rendered row.
         */
        protected HStyledLabel m_title;

        /**
         * Constructor.
         */
        public StepsListCellRenderer()
        {
            super( new BorderLayout( 0, 0 ) );

            m_title = new HStyledLabel( "" );
            add( m_title, BorderLayout.CENTER );
            // A matte border in the dialog background color leaves a 3-pixel gap above and below
            // each row, so the backgrounds of neighbouring rows do not touch; the inner padding
            // indents the text 35 pixels.
            setBorder( BorderFactory.createCompoundBorder(  //
                    SwingUtils.createMatteBorder(3, 0, 3, 0, HColorUtils.getDialogPanelBackground()),
                    SwingUtils.createEmptyBorder(6, 35, 6, 20)));
            setOpaque( true );
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public Component getListCellRendererComponent( JList list, Object value, int index, boolean isSelected, boolean cellHasFocus )
        {
            // Casts each value to String; the model built by setPageList holds only titles.
            m_title.setText( (String) value );
            // Color comes from the row's position against the list's selected index rather than
            // from isSelected. Example: titles A, B, C with B selected (index 1): A gets the
            // pane's normal foreground, B the selection colors, C the disabled foreground. With no
            // selection the index is -1, so every row counts as after it and is drawn disabled.
            if( list.getSelectedIndex() == index )
            {
                setForeground( HWizardStepsPane.this.getSelectionForeground() );
                setBackground( HWizardStepsPane.this.getSelectionBackground() );
            }
            else if( list.getSelectedIndex() < index )
            {
                setForeground( HWizardStepsPane.this.getDisabledForeground() );
                setBackground( HWizardStepsPane.this.getBackground() );
            }
            else
            {
                setForeground( HWizardStepsPane.this.getForeground() );
                setBackground( HWizardStepsPane.this.getBackground() );
            }
            return this;
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public void setForeground( Color fg )
        {
            super.setForeground( fg );
            // m_title is still null while the JPanel superclass constructor runs, so the check
            // covers any setForeground call made then; afterwards the label follows the panel's
            // color.
            if( m_title != null )
            {
                m_title.setForeground( fg );
            }
        }
    }

    /**
     * Read-only model over the title list; it sends no change events of its own when that list is
     * changed.
     */
    private static class StepsListModel extends AbstractListModel<Object>
    {
        private static final long serialVersionUID = -5777308968687732523L;
        
        private final List<String> m_list;

        public StepsListModel( List<String> list )
        {
            super();
            m_list = list;
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public int getSize()
        {
            return m_list.size();
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public Object getElementAt( int i )
        {
            return m_list.get( i );
        }

        /**
         * {@inheritDoc}
         */
        @Override
        @SuppressWarnings( "deprecation" )
        public void fireContentsChanged( Object source, int index0, int index1 )
        {
            super.fireContentsChanged( source, index0, index1 );
        }
    }
}
