/*
 * Sets up the application's Swing look and feel and related UI defaults. initLookAndFeel runs
 * once: it installs one of three Synthetica look and feels, chosen from HSystem and user
 * preferences, then creates the shared instance. That instance's constructor puts icons, texts and
 * system properties into UIManager and copies several icons into public static fields. The shared
 * instance also owns an event manager, and updateLookAndFeel fires an event through it to the
 * registered listeners. The other static helpers report the active look and feel and read display
 * options from UserPreferences.
 */
package ui.utils.lnf;

import com.jidesoft.plaf.LookAndFeelFactory;
import com.jidesoft.plaf.UIDefaultsLookup;
import com.jidesoft.utils.SystemInfo;

import java.lang.management.ManagementFactory;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;

import javax.swing.Icon;
import javax.swing.ToolTipManager;
import javax.swing.UIDefaults;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;
import javax.swing.plaf.basic.BasicToolTipUI;

import ui.frmwork.UserPreferences;
import ui.frmwork.event.HEvent;
import ui.frmwork.event.HEventListener;
import ui.frmwork.event.HEventMgr;
import ui.icon.HIcon;
import ui.utils.HSystem;
import ui.utils.help.HHelpContentViewerUI;
import ui.utils.help.HHelpTOCNavigatorUI;
import ui.utils.help.HHelpUI;
import ui.utils.jide.HJideUtils;
import ui.utils.swing.SwingUtils;

public class HLookAndFeel
{
    // ui defaults
    private static boolean ms_isLookAndFeelInitialized = false;
    /**
     * Filled by each HLookAndFeel construction; they stay null until the shared instance is
     * created.
     */
    public static Icon MAXIMIZE_ICON;
    public static Icon MINIMIZE_ICON;
    public static Icon RESTORE_ICON;
    public static Icon FLOAT_ICON;
    public static Icon DOCK_ICON;
    public static Icon CLOSE_ICON;
    public static Icon HELP_ICON;
    public static Icon SPLIT_HORIZONTALLY_ICON;
    public static Icon SPLIT_VERTICALLY_ICON;
    public static Icon CHANGE_ORIENTATION_ICON;
    public static Icon UNSPLIT_ICON;

    // initial lnf
    private static LNF ms_currentLNF = null;
    /**
     * Holds the listeners added through addEventListener; fireUpdate delivers events to them.
     */
    private HEventMgr m_eventMgr = new HEventMgr();
    /**
     * Created lazily by sharedInstance.
     */
    private static HLookAndFeel ms_global = null;

    /*
     * The three different LNFs
     */
    public enum LNF
    {
        /**
         * Each constant pairs the class name of its custom look and feel with a caption; toString
         * returns the caption for display.
         */
        SYNTHETICA( SyntheticaCustomLookAndFeel.class.getName(), "Synthetica" ),
        SYNTHETICA_LIGHT( SyntheticaLightCustomLookAndFeel.class.getName(), "SyntheticaLight" ),
        SYNTHETICA_DARK( SyntheticaDarkCustomLookAndFeel.class.getName(), "SyntheticaDark" );

        private String m_name;
        private String m_caption;

        LNF( String name, String caption )
        {
            m_name = name;
            m_caption = caption;
        }

        public String getCaption()
        {
            return m_caption;
        }

        /**
         * Returns the look-and-feel class name, not the constant name that name() gives.
         */
        public String getName()
        {
            return m_name;
        }

        @Override
        public String toString()
        {
            return getCaption();
        }
    }

    public HLookAndFeel()
    {
        installDefaults();
    }

    /**
     * Installs the UI defaults, icons and system properties used by the application.
     */
    private void installDefaults()
    {
        // Tooltips stay visible for 10000 ms.
        ToolTipManager.sharedInstance().setDismissDelay( 10000 );

        System.setProperty( "docking.floatingContainerType", "frame" );

        UIManager.put( "Tree.openIcon", HIcon.OPENED_FOLDER.getSmallIcon() );
        UIManager.put( "Tree.closedIcon", HIcon.CLOSED_FOLDER.getSmallIcon() );

        UIManager.put( "MenuItem.acceleratorDelimiter", "+" );
        UIManager.put( "Button.showMnemonics", Boolean.TRUE );

        // File chooser, option pane and undo/redo texts are fixed in English regardless of locale.
        UIManager.put( "FileChooser.saveButtonText", "Save" );
        UIManager.put( "FileChooser.openButtonText", "OK" );
        UIManager.put( "FileChooser.directoryOpenButtonText", "Open" );
        UIManager.put( "FileChooser.cancelButtonText", "Cancel" );
        UIManager.put( "FileChooser.saveDialogTitleText", "Save" );
        UIManager.put( "FileChooser.openDialogTitleText", "Open" );
        UIManager.put( "FileChooser.fileNameLabelText", "File name:" );
        UIManager.put( "FileChooser.filesOfTypeLabelText", "Files of type:" );
        UIManager.put( "FileChooser.lookInLabelText", "Look in:" );
        UIManager.put( "OptionPane.openButtonText", "OK" );
        UIManager.put( "OptionPane.okButtonText", "OK" );
        UIManager.put( "OptionPane.cancelButtonText", "Cancel" );
        UIManager.put( "OptionPane.yesButtonText", "Yes" );
        UIManager.put( "OptionPane.noButtonText", "No" );
        UIManager.put( "AbstractUndoableEdit.redoText", "Redo" );
        UIManager.put( "AbstractUndoableEdit.undoText", "Undo" );

        // This minimize icon serves all five autohide keys below; when HSystem.isPdmMode() is
        // true, it and the other title-pane icons come from getSmallIcon, otherwise from
        // get10Icon.
        Icon minimizeIcon = HIcon.MINIMIZE_WINDOW.get10Icon();
        if( HSystem.isPdmMode() )
        {
            minimizeIcon = HIcon.FRANK_MINIMIZE_WINDOW.getSmallIcon();
            UIManager.put( "DockableFrameTitlePane.floatIcon", HIcon.FRANK_FLOAT_WINDOW.getSmallIcon() );
            UIManager.put( "DockableFrameTitlePane.unfloatIcon", HIcon.FRANK_DOCK_WINDOW.getSmallIcon() );
            UIManager.put( "DockableFrameTitlePane.maximizeIcon", HIcon.FRANK_MAXIMIZE_WINDOW.getSmallIcon() );
            UIManager.put( "DockableFrameTitlePane.restoreIcon", HIcon.FRANK_RESTORE_WINDOW.getSmallIcon() );
            UIManager.put( "DockableFrameTitlePane.closeIcon", HIcon.FRANK_CLOSE_WORKSPACE.getSmallIcon() );
        }
        else
        {
            UIManager.put( "DockableFrameTitlePane.floatIcon", HIcon.FLOAT_WINDOW.get10Icon() );
            UIManager.put( "DockableFrameTitlePane.unfloatIcon", HIcon.DOCK_WINDOW.get10Icon() );
            UIManager.put( "DockableFrameTitlePane.maximizeIcon", HIcon.MAXIMIZE_WINDOW.get10Icon() );
            UIManager.put( "DockableFrameTitlePane.restoreIcon", HIcon.RESTORE_WINDOW.get10Icon() );
            UIManager.put( "DockableFrameTitlePane.closeIcon", HIcon.CLOSE_WORKSPACE.get10Icon() );
        }
        UIManager.put( "DockableFrameTitlePane.autohideIcon", minimizeIcon );
        UIManager.put( "DockableFrameTitlePane.autohideActiveIcon", minimizeIcon );
        UIManager.put( "DockableFrameTitlePane.autohideRolloverIcon", minimizeIcon );
        UIManager.put( "DockableFrameTitlePane.autohideRolloverActiveIcon", minimizeIcon );
        UIManager.put( "DockableFrameTitlePane.stopAutohideIcon", minimizeIcon );

        if( HSystem.isRegressionOrRobotMode() )
        {
            // In regression or robot mode the preferences sync interval property is set very high,
            // so stored preferences are synced far less often.
            System.setProperty( "java.util.prefs.syncInterval", "2000000" );
        }

        // Read back after the puts above, so these fields hold the title-pane icons just
        // installed.
        MAXIMIZE_ICON = UIDefaultsLookup.getIcon( "DockableFrameTitlePane.maximizeIcon" );
        MINIMIZE_ICON = UIDefaultsLookup.getIcon( "DockableFrameTitlePane.autohideIcon" );
        RESTORE_ICON = UIDefaultsLookup.getIcon( "DockableFrameTitlePane.restoreIcon" );
        FLOAT_ICON = UIDefaultsLookup.getIcon( "DockableFrameTitlePane.floatIcon" );
        DOCK_ICON = UIDefaultsLookup.getIcon( "DockableFrameTitlePane.unfloatIcon" );
        CLOSE_ICON = UIDefaultsLookup.getIcon( "DockableFrameTitlePane.closeIcon" );
        HELP_ICON = HIcon.HELP_MINI.get10Icon();

        // Split icons come from the defaults the installed JIDE extension supplies, so they depend
        // on setLookAndFeel having run first; initLookAndFeel keeps that order.
        SPLIT_HORIZONTALLY_ICON = UIDefaultsLookup.getIcon( "DocumentPane.newHorizontalGroupIcon" );
        SPLIT_VERTICALLY_ICON = UIDefaultsLookup.getIcon( "DocumentPane.newVerticalGroupIcon" );
        CHANGE_ORIENTATION_ICON = HIcon.FRANK_CHANGE_SPLIT_ORIENTATION.getSmallIcon();
        UNSPLIT_ICON = HIcon.FRANK_UNSPLIT.getSmallIcon();

        // set the font for radio button menu to be the same as the font for check button menu
        UIManager.put( "RadioButtonMenuItem.font", UIManager.get( "CheckBoxMenuItem.font" ) );

        // Help browser UI
        UIManager.put( "HelpTOCNavigatorUI", HHelpTOCNavigatorUI.class.getName() );
        UIManager.put( "HelpUI", HHelpUI.class.getName() );
        UIManager.put( "HelpContentViewerUI", HHelpContentViewerUI.class.getName() );

        if( SystemInfo.isCJKLocale() )
        {
            // For CJK locales Swing is told to use the system font settings.
            System.setProperty( "swing.useSystemFontSettings", "true" );
        }

        // Keeps popups open when their window is deactivated.
        System.setProperty( "sun.swing.unpostPopupsOnWindowDeactivation", "false" );

        UIManager.put( "HOverlapToolTipUI", BasicToolTipUI.class.getName() );
    }

    /**
     * @return shared instance
     */
    public static HLookAndFeel sharedInstance()
    {
        // Creates the shared instance on first call, which runs installDefaults; later calls
        // return the same object.
        if( ms_global != null )
        {
            return ms_global;
        }
        ms_global = new HLookAndFeel();
        return ms_global;
    }

    /**
     * @param l listener
     */
    public void addEventListener( HEventListener l )
    {
        // Null listeners are ignored, so initLookAndFeel(null) still succeeds.
        if( l != null )
        {
            m_eventMgr.addListener( l );
        }
    }

    private void fireUpdate()
    {
        // Every update uses event id 200 with this instance as source.
        HEvent event = new HEvent( 200, this );
        m_eventMgr.fireEvent( event );
    }

    public static void updateLookAndFeel()
    {
        sharedInstance().fireUpdate();
    }

    /**
     * @return Gets the currently active Look and Feel.
     */
    private static LNF getCurrentLookAndFeel()
    {
        return ms_currentLNF;
    }

    /**
     * @return true of the current look and feel is a windows one, false otherwise
     */
    public static boolean isWindowsLNF()
    {
        LNF lnf = getCurrentLookAndFeel();
        // Null and each of the three Synthetica constants return false; only another value would
        // defer to the platform check.
        if( lnf == null || lnf.equals( LNF.SYNTHETICA ) || lnf.equals( LNF.SYNTHETICA_DARK ) || lnf.equals( LNF.SYNTHETICA_LIGHT ) )
        {
            return false;
        }
        // else
        return HSystem.isWindows();
    }

    /**
     * @return returns true if the default LNF was used
     */
    public static boolean isSyntheticaLNF()
    {
        // True only for the base SYNTHETICA constant, not for the light or dark variants.
        return getCurrentLookAndFeel() != null && getCurrentLookAndFeel().equals( LNF.SYNTHETICA );
    }

    /*
     * Call this method early in main() to make sure UI is set up properly.
     */
    public static void initLookAndFeel( HEventListener l )
    {
        // Only the first call does anything; a later call returns here and its listener is not
        // registered.
        if( ms_isLookAndFeelInitialized )
        {
            return;
        }
        ms_isLookAndFeelInitialized = true;

        // The look and feel is set before sharedInstance() creates the instance, so
        // installDefaults reads icons from the installed defaults.
        _initLookAndFeel();
        sharedInstance().addEventListener( l );
        ToolTipManager.sharedInstance().setLightWeightPopupEnabled( true );

        System.setProperty( "org.apache.batik.warn_destination", "false" );
    }

    /**
     * Sets the look and feel; exits the application if that fails.
     */
    private static void _initLookAndFeel()
    {
        boolean success = false;
        try
        {
            // In upgraded mode the user's theme preference picks dark or light; otherwise the base
            // Synthetica look and feel is used.
            if( HSystem.upgradeLookAndFeel() )
            {
                if( UserPreferences.isVivadoDarkTheme() )
                {
                    setLookAndFeel( LNF.SYNTHETICA_DARK );
                }
                else
                {
                    setLookAndFeel( LNF.SYNTHETICA_LIGHT );
                }
                success = true;
            }
            else
            {
                setLookAndFeel( LNF.SYNTHETICA );
                success = true;
            }
        }
        catch( Exception e )
        {
            // Any exception from setLookAndFeel is only logged here; success stays false and the
            // application exits below with code -1.
            HSystem.debug( e );
        }

        // don't attempt to create the GUI with an invalid LNF
        if( !success )
        {
            HSystem.exit( -1, false );
        }
    }

    /**
     * @param lnf LNF
     */
    public static void setLookAndFeel( LNF lnf ) throws IllegalAccessException, UnsupportedLookAndFeelException, InstantiationException, ClassNotFoundException
    {
        // Passing the current value does nothing; since ms_currentLNF starts as null, a null
        // argument also returns here until a look and feel has been set.
        if( ms_currentLNF == lnf )
        {
            return;
        }

        // The field is updated before installation, so it names the requested look and feel even
        // if a later step throws.
        ms_currentLNF = lnf;

        // Built up front but thrown only for a value outside the three constants.
        UnsupportedLookAndFeelException unsupportedException = new UnsupportedLookAndFeelException( lnf.getName() );
        if( lnf.equals( LNF.SYNTHETICA ) )
        {
            // Each branch applies the initSynthetica options before setting the look and feel,
            // then installs the JIDE extension on top.
            initSynthetica();
            SyntheticaCustomLookAndFeel.setLookAndFeel( LNF.SYNTHETICA.getName() );
            LookAndFeelFactory.installJideExtension( 4 );
        }
        else if( lnf.equals( LNF.SYNTHETICA_LIGHT ) )
        {
            initSynthetica();
            SyntheticaLightCustomLookAndFeel.setLookAndFeel( LNF.SYNTHETICA_LIGHT.getName() );
            LookAndFeelFactory.installJideExtension( 4 );
        }
        else if( lnf.equals( LNF.SYNTHETICA_DARK ) )
        {
            initSynthetica();
            SyntheticaDarkCustomLookAndFeel.setLookAndFeel( LNF.SYNTHETICA_DARK.getName() );
            LookAndFeelFactory.installJideExtension( 4 );
        }
        else
        {
            throw unsupportedException;
        }

        // initialize JIDE once the look and feel is set
        HJideUtils.init();

        // All UI defaults are printed only when isDebug allows it.
        if( isDebug() )
        {
            printUIDefaults();
        }
    }

    /**
     * @return true if looking for ui defaults.
     */
    private static boolean isDebug()
    {
        // Needs a debug license plus either LNF logging or a match on one fixed user name.
        return HSystem.isDebugLicensed() && (HSystem.isLogLNF() || HSystem.getUserName().equals( "jdoe" ));
    }

    /**
     * Sets the Synthetica options, including the scale factor.
     */
    private static void initSynthetica()
    {
        // scaling is set through Synthetica.scaleFactor below
        UIManager.put( "Synthetica.font.respectSystemDPI", false );
        
        UIManager.put( "Synthetica.popupRobot.enabled", false );

        // Starts at 100 and changes only when the OS offers font scaling options: scaling type 2
        // takes the OS scaling, type 3 the user's value (a stored 125 gives a factor of 125), and
        // any other type keeps 100.
        int scaleFactor = 100;
        if( HSystem.hasOsFontScalingOptions() )
        {
            int scalingType = UserPreferences.getScalingType();
            if( scalingType == 2 )
            {
                // use OS scaling (Windows or Mac native scaling)
                scaleFactor = SwingUtils.getOSScaling();
            }
            else if( scalingType == 3 )
            {
                // user defined scaling
                scaleFactor = UserPreferences.getScaleBy();
            }
        }
        UIManager.put( "Synthetica.scaleFactor", scaleFactor );
    }

    /**
     * @return true if isComfortable set
     */
    public static boolean isComfortable()
    {
        // Compares the stored density text exactly, so any other value gives false.
        return UserPreferences.getDisplayDensity().equals( "Comfortable" );
    }

    /**
     * @return the divider size
     */
    public static int getDividerSize()
    {
        // "Thick" gives 5; any other stored value, including unknown ones, gives 3.
        String option = UserPreferences.getDividerSize();
        if( option.equals( "Thick" ) )
        {
            return 5;
        }
        else
        {
            // thin divider
            return 3;
        }
    }

    /**
     * Print all the UI defaults.
     */
    public static void printUIDefaults()
    {
        UIDefaults defaults = UIManager.getDefaults();
        @SuppressWarnings( "unchecked" )
        Enumeration<Object> keys = defaults.keys();
        // Keys are collected as text and sorted, so output is alphabetical; values are then looked
        // up by that text, so a key that is not a String may print with an empty value.
        ArrayList<String> keyList = new ArrayList<String>();
        while( keys.hasMoreElements() )
        {
            Object key = keys.nextElement();
            keyList.add( key.toString() );
        }
        Collections.sort( keyList );
        for( String key : keyList )
        {
            Object value = defaults.get( key );
            // Null values print as empty text.
            String valueStr = value != null ? value.toString() : "";
            HSystem.out( key + "                       " + valueStr );
        }
        // Ends with the running JVM's version from the runtime MX bean.
        HSystem.yak( "******  VM Version: " + ManagementFactory.getRuntimeMXBean().getVmVersion() );
    }
}
