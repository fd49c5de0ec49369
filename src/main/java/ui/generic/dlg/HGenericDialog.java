/*
 * Builds and runs a Swing dialog from a protobuf GenericDialog description held in m_dialogData,
 * and registers it with HGenericDialogMgr under that description's uid for as long as it is open.
 * init clears the content pane and rebuilds it; the overridden hooks turn the description into a
 * toolbar, content or section pages with a filtering table of contents, a navigation panel and
 * reply buttons. User actions leave as one-entry GenericDialogPacket objects, which an
 * HGenericDialogHandshakeTask runs inside a ProgressDialog. New descriptions arrive through
 * processIncomingProtobuf, which stores them and re-runs init when asked. m_isInitializing stops
 * init from re-entering, and a Swing timer holds back OK processing while a long task runs.
 */
package ui.generic.dlg;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.DefaultListCellRenderer;
import javax.swing.DefaultListModel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.ListModel;
import javax.swing.ListSelectionModel;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingUtilities;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import ui.dlg.common.BaseMsgDialog;
import ui.dlg.common.ButtonPanel;
import ui.dlg.common.ProgressDialog;
import ui.dlg.common.gridpanel.GridPanel;
import ui.generic.GenericGuiComponent;
import ui.generic.HGenericDialogMgr;
import ui.generic.button.HGenericButton;
import ui.generic.button.HGenericToolBarButton;
import ui.generic.panel.HGenericContainerPanel;
import ui.generic.panel.HGenericGridPanel;
import ui.generic.protobuf.HGenericGui;
import ui.generic.protobuf.HGenericGui.GenericButton;
import ui.generic.protobuf.HGenericGui.GenericContainer;
import ui.generic.protobuf.HGenericGui.GenericDialog;
import ui.generic.protobuf.HGenericGui.GenericDialogPacket;
import ui.generic.protobuf.HGenericGui.GenericGridPanel;
import ui.generic.protobuf.HGenericGui.GenericSection;
import ui.generic.protobuf.HGenericGui.GenericSectionPanel;
import ui.generic.protobuf.HGenericGui.GenericTextField;
import ui.generic.protobuf.HGenericGui.GenericToolbar;
import ui.generic.task.HGenericDialogHandshakeTask;
import ui.generic.textfield.HGenericTextField;
import ui.resource.RDIResource;
import ui.utils.HSystem;
import ui.utils.PAUtils;
import ui.utils.Strings;
import ui.utils.collection.HCollectionUtils;
import ui.utils.debug.HDebugUtils;
import ui.utils.swing.ComponentFinder;
import ui.utils.swing.SwingUtils;
import ui.utils.swing.button.HButton;
import ui.utils.swing.label.HLabel;
import ui.utils.swing.layout.VerticalFlowLayout;
import ui.utils.swing.list.HList;
import ui.utils.swing.panel.HPanel;
import ui.utils.swing.scroll.HScrollPane;
import ui.utils.swing.toolbar.HToolBar;
import ui.utils.time.HSwingTimer;
import ui.utils.toc.HFilteringTOC;
import ui.utils.toc.HFilteringTOC.FilterablePage;

public class HGenericDialog extends BaseMsgDialog
{
    /**
     * Current description of the dialog that every builder method reads. processIncomingProtobuf
     * replaces it as a whole, so a new description takes effect only on the next init.
     */
    private GenericDialog m_dialogData;
    /**
     * List whose elements are the scroll panes of the section pages. It is created again each time
     * a section panel is built.
     */
    private HList m_tocList;
    /**
     * Placeholder shown in the filtering TOC when the selected list value is not a Component.
     */
    private HLabel m_emptyPage;
    /**
     * Null when the description has no toolbar or no toolbar buttons. createInfoPanel adds the
     * toolbar only when this is set.
     */
    private HToolBar m_toolBar;

    /**
     * Scaled defaults used when the description gives no preferred size. The minimum pair below
     * sets the lower limit for a requested size.
     */
    private static final int DIALOG_PREFERRED_WIDTH = SwingUtils.scaleSize(800.0F);
    private static final int DIALOG_PREFERRED_HEIGHT = SwingUtils.scaleSize(650.0F);
    private static final int DIALOG_MINIMUM_WIDTH = SwingUtils.scaleSize(400.0F);
    private static final int DIALOG_MINIMUM_HEIGHT = SwingUtils.scaleSize(300.0F);

    /**
     * True only while init's body runs. A nested init call returns at once, and
     * processIncomingProtobuf defers its rebuild while this is set.
     */
    private boolean m_isInitializing;

    // the uid the focus owner should be set to in _init()
    private String m_focusOwnerUid;

    /**
     * Size snapshots taken at the start of each init, before the content is rebuilt. _centerDialog
     * compares the new preferred size against m_currentPreferredSize to decide whether to
     * re-center.
     */
    private Dimension m_currentSize;
    private Dimension m_currentPreferredSize;

    /**
     * Non-null while an OK press waits for a long task to finish. It is stopped and cleared when
     * the OK packet is sent, and in closeDialog, onClose and cleanup.
     */
    private HSwingTimer m_processOKButtonTimer;

    /**
     * Registers the dialog with HGenericDialogMgr under the description's uid, but builds no
     * content; the caller must call init, as _init does for a child dialog before showing it.
     */
    public HGenericDialog(Component parent, GenericDialog genericDialogData)
    {
        // The title starts empty; _init sets it when the description has one.
        super(parent, "");

        m_dialogData = genericDialogData;
        HGenericDialogMgr.addGenericDialog(m_dialogData.getUid(), this);
    }

    @Override
    public void closeDialog()
    {
        // Stops any pending OK retry so that it cannot send a packet after the dialog has closed.
        if (m_processOKButtonTimer != null)
        {
            m_processOKButtonTimer.stop();
            m_processOKButtonTimer = null;
        }

        HGenericDialogMgr.removeGenericDialog(m_dialogData.getUid());

        // When the dialog closes as a cancel and the description names a cancel button, a
        // programmatic click runs that button's listener from _createCancelButton, so the cancel
        // uid is still sent through updateValue.
        if (isCancel() && m_dialogData.hasCancelButtonUid())
        {
            getCancelButton().doClick();
        }

        super.closeDialog();
    }

    @Override
    public void onOK()
    {
        super.onOK();
    }

    /**
     * Sends the OK button's uid once no long task is running. While a task runs, it creates a
     * timer that calls this method again after 100 ms; a call that finds the timer already running
     * returns at once, so repeated presses do not stack timers. On the first call after the task
     * ends, the timer is cleared and the packet goes out.
     */
    private void _processOKButton(String uid)
    {
        if (HSystem.isLongTaskRunning())
        {
            if (m_processOKButtonTimer != null && m_processOKButtonTimer.isRunning())
            {
                return;
            }

            if (m_processOKButtonTimer != null)
            {
                m_processOKButtonTimer.stop();
            }

            m_processOKButtonTimer = new HSwingTimer(100, new ActionListener()
            {
                @Override
                public void actionPerformed(ActionEvent e)
                {
                    _processOKButton(uid);
                }
            }, true, true, "HGenericDialog Process OK Button Timer");
            return;
        }

        if (m_processOKButtonTimer != null)
        {
            m_processOKButtonTimer.stop();
            m_processOKButtonTimer = null;
        }

        // The packet carries the OK uid with an empty value; the press is signalled by the uid
        // alone.
        GenericDialogPacket packet = _createOutgoingProtobuf(uid, "");

        // Unlike updateValue, this task is created with both the GUI-update flag and the
        // thread-end flag set to true.
        SwingUtilities.invokeLater(() ->
        {
            // request GUI update whenever processing completes
            HGenericDialogHandshakeTask task = createGenericHandshakeTask(packet, uid, true, true);

            ProgressDialog dlg = new ProgressDialog(PAUtils.getTopLevelFrame(), task);
            dlg.startLongTask();
        });
    }

    /**
     * Sends one uid/value pair to the handshake task. The uid is also stored as the focus owner so
     * that the next _init can return focus to that component after the rebuild. When isInvokeLater
     * is true, the task is created on a later EDT turn instead of in this call.
     */
    public void updateValue(String uid, String newVal, boolean isRequiresGuiUpdate, boolean isInvokeLater)
    {
        // Update the Focus Owner UID
        m_focusOwnerUid = uid;

        // the packet is built before any invokeLater()
        GenericDialogPacket packet = _createOutgoingProtobuf(uid, newVal);

        // Both branches drop the update, with no retry, when a long task is running and non-EDT
        // thread exceptions are not ignored. This differs from _processOKButton, which waits and
        // tries again.
        if (isInvokeLater)
        {
            SwingUtilities.invokeLater(() ->
            {
                // Ignore the update if a long-task is running and non-EDT exceptions are not ignored
                if (HSystem.isLongTaskRunning() && !HSystem.isIgnoreNonEDTThreadException())
                {
                    return;
                }

                HGenericDialogHandshakeTask task = createGenericHandshakeTask(packet, uid, isRequiresGuiUpdate,
                        false);
                ProgressDialog dlg = new ProgressDialog(PAUtils.getTopLevelFrame(), task);
                dlg.startLongTask();
            });
        }
        else
        {
            // Ignore the update if a long-task is running and non-EDT exceptions are not ignored
            if (HSystem.isLongTaskRunning() && !HSystem.isIgnoreNonEDTThreadException())
            {
                return;
            }

            HGenericDialogHandshakeTask task = createGenericHandshakeTask(packet, uid, isRequiresGuiUpdate, false);
            ProgressDialog dlg = new ProgressDialog(PAUtils.getTopLevelFrame(), task);
            dlg.startLongTask();
        }
    }

    public String getFocusOwnerUid()
    {
        return m_focusOwnerUid;
    }

    /**
     * Factory for the task that carries a packet; subclasses can override it. This dialog is
     * passed to the task along with the flags from the caller.
     */
    protected HGenericDialogHandshakeTask createGenericHandshakeTask(GenericDialogPacket packet,
            String uid, boolean isRequiresGuiUpdate, boolean isThreadEndTask)
    {
        return new HGenericDialogHandshakeTask(packet, uid, isRequiresGuiUpdate, isThreadEndTask, this);
    }

    /**
     * Builds a packet with exactly one id/value entry; for example, uid "x" and value "" give a
     * single entry {uid "x", value ""}.
     */
    private GenericDialogPacket _createOutgoingProtobuf(String uid, String value)
    {
        GenericDialogPacket.Builder builder = GenericDialogPacket.newBuilder();
        builder.addIdValuesBuilder().setUid(uid).setValue(value);
        return builder.build();
    }

    /**
     * Always keeps the new description, but rebuilds only when isRequiresGuiUpdate is true. If an
     * init is already running, calling init directly would return at once because of the guard, so
     * the rebuild is queued on the EDT to run after the current one finishes.
     */
    public void processIncomingProtobuf(GenericDialog dialogData, boolean isRequiresGuiUpdate)
    {
        m_dialogData = dialogData;

        if (!isRequiresGuiUpdate)
        {
            return;
        }

        // if an init() is already in progress, run this one afterwards
        if (m_isInitializing)
        {
            // do this asynchronously
            SwingUtilities.invokeLater(() -> init());
        }
        else
        {
            init();
        }
    }

    /**
     * Updates text fields that already exist in place, without rebuilding the dialog. It does
     * nothing when the uid differs from the stored dialog's uid. Only the first container is
     * visited, or, when there are no containers, each section's direct container.
     */
    public void importIncomingProtobuf_bkup(GenericDialog dialogData)
    {
        // it better be the same dialog !
        if (!dialogData.getUid().equals(m_dialogData.getUid()))
        {
            return;
        }

        // only the first container is imported
        if (m_dialogData.getContainersCount() > 0)
        {
            GenericContainer contentPanelData = m_dialogData.getContainers(0);
            _importContentPanelProtobuf(contentPanelData);
        }
        else if (m_dialogData.hasSectionPanel())
        {
            GenericSectionPanel sectionPanelData = m_dialogData.getSectionPanel();

            for (int ii = 0; ii < sectionPanelData.getSectionsCount(); ++ii)
            {
                GenericSection section = sectionPanelData.getSections(ii);

                if (section.hasContainer())
                {
                    GenericContainer contentPanelData = section.getContainer();

                    _importContentPanelProtobuf(contentPanelData);
                }

                for (int jj = 0; jj < section.getSectionsCount(); ++jj)
                {
                    // sub-sections are not supported
                }
            }
        }
    }

    /**
     * Grid panels are found in two places: GUI components that hold a grid panel, and the
     * container's own grid panel list. Both are handled the same way.
     */
    private void _importContentPanelProtobuf(GenericContainer contentPanelData)
    {
        for (int ii = 0; ii < contentPanelData.getGuiComponentsCount(); ++ii)
        {
            HGenericGui.GenericGuiComponent guiComponent = contentPanelData.getGuiComponents(ii);
            if (guiComponent.hasGridPanel())
            {
                GenericGridPanel gridPanelData = guiComponent.getGridPanel();
                _importGridPanelProtobuf(gridPanelData);
            }
        }

        for (int ii = 0; ii < contentPanelData.getGridPanelsCount(); ++ii)
        {
            GenericGridPanel gridPanelData = contentPanelData.getGridPanels(ii);
            _importGridPanelProtobuf(gridPanelData);
        }
    }

    /**
     * Only TEXTFIELD entries are handled; every other component type is ignored. For each entry,
     * every HGenericTextField under the dialog whose uid is equal receives the new attributes, so
     * duplicates are all updated and a uid with no match changes nothing.
     */
    private void _importGridPanelProtobuf(GenericGridPanel gridPanelData)
    {
        for (int ii = 0; ii < gridPanelData.getComponentsCount(); ++ii)
        {
            HGenericGui.GenericGuiComponent componentData = gridPanelData.getComponents(ii);

            switch (componentData.getComponentCase())
            {
            case TEXTFIELD:
                GenericTextField textFieldData = componentData.getTextField();

                // try to find a textfield with the said UID and modify it
                ArrayList<Component> textFields = ComponentFinder.getAllDescendantsOfType(this,
                        HGenericTextField.class);
                for (Component tf : textFields)
                {
                    HGenericTextField textField = (HGenericTextField) tf;
                    if (textFieldData.getUid().equals(textField.getUid()))
                    {
                        textField.setAttributes(textFieldData);
                    }
                }
                break;

            default:
                break;
            }
        }
    }

    /**
     * Runs after the base init has rebuilt the panels. A missing title keeps the current one, and
     * modality and size are applied each time.
     */
    protected void _init()
    {
        if (m_dialogData.hasTitle())
        {
            setTitle(m_dialogData.getTitle());
        }

        setModal(m_dialogData.getIsModal());

        setSizeAttributes();

        // Each rebuild whose description has a child dialog opens a new child on a later EDT turn,
        // with this dialog as its parent.
        if (m_dialogData.hasChildDialog())
        {
            SwingUtilities.invokeLater(() ->
            {
                HGenericDialog dlg = new HGenericDialog(this, m_dialogData.getChildDialog());
                dlg.init();
                dlg.showDialog();
            });
        }

        // Restores focus to the component named by the last updateValue call, if it still exists
        // after the rebuild.
        _setFocusOwner(m_focusOwnerUid);

        SwingUtilities.invokeLater(() -> assignMnemonics());
    }

    /**
     * Only buttons flagged as tool buttons are added. A toolbar whose buttons are all reply
     * buttons is therefore still created and added, but it holds no buttons.
     */
    protected void createToolBar()
    {
        // Don't create the toolbar unless required
        if (!m_dialogData.hasToolbar() || m_dialogData.getToolbar().getButtonsCount() <= 0)
        {
            m_toolBar = null;
            return;
        }

        // Create the toolbar panel
        GenericToolbar toolbarData = m_dialogData.getToolbar();
        String name = "Generic Gui";
        m_toolBar = new HToolBar(name);

        for (int ii = 0; ii < toolbarData.getButtonsCount(); ++ii)
        {
            GenericButton buttonData = toolbarData.getButtons(ii);

            if (buttonData.hasIsToolButton() && buttonData.getIsToolButton())
            {
                _createToolButton(buttonData);
            }
        }
    }

    /**
     * An invalid uid or a uid with no matching component leaves focus unchanged. The focus request
     * is deferred to the EDT.
     */
    private void _setFocusOwner(String uid)
    {
        GenericGuiComponent comp = getComponent(uid);
        if (comp == null)
        {
            return;
        }

        SwingUtilities.invokeLater(() -> ((Component) comp).requestFocus());
    }

    /**
     * Searches the content pane's descendants and returns the first one whose uid is equal, or
     * null for an invalid uid or no match. The instanceof check guards the cast on each element
     * the finder returns.
     */
    public GenericGuiComponent getComponent(String uid)
    {
        if (!Strings.isValid(uid))
        {
            return null;
        }

        List<java.awt.Component> compsList = ComponentFinder.getAllDescendantsOfType(getContentPane(),
                GenericGuiComponent.class);

        for (java.awt.Component comp : compsList)
        {
            if (!(comp instanceof GenericGuiComponent))
            {
                continue;
            }

            GenericGuiComponent genericComp = (GenericGuiComponent) comp;

            if (genericComp.getUid().equals(uid))
            {
                return genericComp;
            }
        }

        return null;
    }

    /**
     * Applies resizability only when the description sets it. Without auto-pack, a requested
     * preferred size is padded by 25 in each dimension, scaled, and kept at or above the minimum.
     * For example, a request of 300x200 at scale 1.0 becomes 325x225 and is then raised to
     * 400x300. With auto-pack, the dialog is packed instead. A minimum size from the description
     * is applied last in both cases.
     */
    protected void setSizeAttributes()
    {
        if (m_dialogData.hasIsResizeable())
        {
            setResizable(m_dialogData.getIsResizeable());
        }

        boolean isAutoPack = m_dialogData.hasIsAutoPack() && m_dialogData.getIsAutoPack();

        if (!isAutoPack)
        {
            int width = -1;
            int height = -1;

            if (m_dialogData.hasPreferredSize())
            {
                // add 25 to each dimension of the requested size
                width = SwingUtils.scaleSize(m_dialogData.getPreferredSize().getWidth() + 25);
                height = SwingUtils.scaleSize(m_dialogData.getPreferredSize().getHeight() + 25);

                width = Math.max(DIALOG_MINIMUM_WIDTH, width);
                height = Math.max(DIALOG_MINIMUM_HEIGHT, height);

                setPreferredSize(width, height);
            }
            else
            {
                width = DIALOG_PREFERRED_WIDTH;
                height = DIALOG_PREFERRED_HEIGHT;

                setPreferredSize(
                        new Dimension(DIALOG_PREFERRED_WIDTH, DIALOG_PREFERRED_HEIGHT));
            }

            // Only a dialog that is already showing is resized here; otherwise only the preferred
            // size is set.
            if (isShowing())
            {
                Dimension newSize = new Dimension(width, height);
                this.setSize(newSize);
            }

            _centerDialog(true);
        }
        else
        {
            pack();
            _centerDialog(true);
        }

        if (m_dialogData.hasMinSize())
        {
            setMinimumSize(SwingUtils.scaleSize(
                    new Dimension(m_dialogData.getMinSize().getWidth(), m_dialogData.getMinSize().getHeight())));
        }
    }

    /**
     * Positions the dialog over its parent, or over the active top-level window when it has no
     * parent. A check-mode call on a showing dialog with a size snapshot re-centers only when the
     * preferred size changed by more than 20 percent in either dimension.
     */
    private void _centerDialog(boolean isCheckIfNeedCentering)
    {
        Component parent = getParent();

        if (parent == null)
        {
            parent = HSystem.getActiveTopLevelWindow();
        }

        if (isCheckIfNeedCentering && isShowing() && m_currentPreferredSize != null)
        {
            // calculate how much bigger this dialog is than what it was the last time
            getSize();
            Dimension newPreferredSize = getPreferredSize();

            // we only need to re-center the window if there is a big jump
            int percentChangedHeight = (int) Math.abs(((newPreferredSize.getHeight() - m_currentPreferredSize.getHeight())
                    / m_currentPreferredSize.getHeight()) * 100);

            int percentChangedWidth = (int) Math.abs(((newPreferredSize.getWidth() - m_currentPreferredSize.getWidth())
                    / m_currentPreferredSize.getWidth()) * 100);

            if (percentChangedWidth > 20 || percentChangedHeight > 20)
            {
                setLocationRelativeTo(parent);
                Rectangle bounds = getBounds();
                setLocation(bounds.x, bounds.y);
            }

            return;
        }

        // Reached when no comparison applies, such as before the dialog is shown or before any
        // init snapshot, so the dialog is always centered.
        setLocationRelativeTo(parent);
        Rectangle bounds = getBounds();
        setLocation(bounds.x, bounds.y);
    }

    /**
     * Rebuilds the whole dialog from m_dialogData. The sizes are captured before the old content
     * is removed, so _centerDialog measures the change against the previous layout. Clearing the
     * content pane first stops the rebuilt components from being added next to the old ones.
     */
    @Override
    protected void init()
    {
        if (m_isInitializing)
        {
            return;
        }

        m_isInitializing = true;
        m_currentSize = getSize();
        m_currentPreferredSize = getPreferredSize();

        getContentPane().removeAll();

        super.init();
        _init();

        m_isInitializing = false;
    }

    public boolean isInitializing()
    {
        return m_isInitializing;
    }

    /**
     * The toolbar is created again on each call and placed along the bottom edge of the info
     * panel.
     */
    @Override
    protected JPanel createInfoPanel()
    {
        JPanel infoPanel = super.createInfoPanel();

        createToolBar();

        if (m_toolBar != null)
        {
            infoPanel.add(m_toolBar, BorderLayout.SOUTH);
        }

        return infoPanel;
    }

    /**
     * Gathers the OK button, then the custom buttons, then the Cancel button, so that
     * processReplyButtonsPreferredSize can size them together. OK and Cancel reuse the base
     * dialog's buttons, while custom buttons are added to replyPanel by _createCustomReplyButtons.
     */
    @Override
    protected void addReplyPanelButtons(ButtonPanel replyPanel)
    {
        super.addReplyPanelButtons(replyPanel);

        List<AbstractButton> buttonsList = new ArrayList<AbstractButton>();

        HButton okButton = _createOKButton();
        if (okButton != null)
        {
            buttonsList.add(okButton);
        }

        buttonsList.addAll(_createCustomReplyButtons(replyPanel));

        HButton cancelButton = _createCancelButton();
        if (cancelButton != null)
        {
            buttonsList.add(cancelButton);
        }

        processReplyButtonsPreferredSize(buttonsList);
    }

    @Override
    protected String getInfoText()
    {
        // An absent description, and one that Strings.isValid rejects, both give an empty info
        // text.
        String description = m_dialogData.hasDescription() ? m_dialogData.getDescription() : "";
        if (!Strings.isValid(description))
        {
            description = "";
        }

        return description;
    }

    /**
     * Grids created by the base dialog become HGenericGridPanel instances; the bordered variant
     * adds a titled border and 3-pixel insets.
     */
    @Override
    protected GridPanel getGridPanel()
    {
        return new HGenericGridPanel();
    }

    @Override
    protected GridPanel getBorderedPanel(String title)
    {
        return new HGenericGridPanel(SwingUtils.createTitledBorder(title), new Insets(3, 3, 3, 3));
    }

    /**
     * Stops a pending OK retry before the base close handling.
     */
    @Override
    public void onClose()
    {
        if (m_processOKButtonTimer != null)
        {
            m_processOKButtonTimer.stop();
            m_processOKButtonTimer = null;
        }

        super.onClose();
    }

    /**
     * Stops a pending OK retry before the base cleanup.
     */
    @Override
    public void cleanup()
    {
        if (m_processOKButtonTimer != null)
        {
            m_processOKButtonTimer.stop();
            m_processOKButtonTimer = null;
        }

        super.cleanup();
    }

    /**
     * A container list takes precedence over a section panel. With neither, no action content is
     * returned.
     */
    @Override
    protected Component createActionContent()
    {
        if (m_dialogData.getContainersCount() > 0)
        {
            return _createContainers(m_dialogData.getContainersList());
        }
        else if (m_dialogData.hasSectionPanel())
        {
            return _createSectionPanel(m_dialogData.getSectionPanel());
        }

        return null;
    }

    @Override
    protected Component createInfoContent()
    {
        return super.createInfoContent();
    }

    /**
     * The navigation panel is optional; without one, no navigation content is returned.
     */
    @Override
    protected Component createNavigationContent()
    {
        if (!m_dialogData.hasNavigationPanel())
        {
            return null;
        }

        return _createNavigationPanel(m_dialogData.getNavigationPanel());
    }

    @Override
    protected JPanel createActionPanel()
    {
        return super.createActionPanel();
    }

    /**
     * Any exception from building the base panels is logged through HDebugUtils instead of being
     * thrown, so init goes on to _init.
     */
    @Override
    protected void createPanels()
    {
        try
        {
            super.createPanels();
        }
        catch (Exception eee)
        {
            HDebugUtils.debug(eee, true);
        }
    }

    /**
     * Relies on m_toolBar already existing; this method is only called from createToolBar after
     * the toolbar is created.
     */
    private void _createToolButton(GenericButton buttonData)
    {
        HGenericToolBarButton button = new HGenericToolBarButton(buttonData);
        m_toolBar.add(button);
    }

    /**
     * Configures the base dialog's OK button from the button entry whose uid matches the OK uid.
     * If the description has no OK uid, the base button is hidden. The loop does not stop at the
     * first match, so the last duplicate entry wins. No match, or a match flagged as a tool
     * button, returns null.
     */
    private HButton _createOKButton()
    {
        if (!m_dialogData.hasOkButtonUid())
        {
            getOkButton().setVisible(false);
            return null;
        }

        GenericButton buttonData = null;
        for (GenericButton button : m_dialogData.getButtonsList())
        {
            if (button.getUid().equals(m_dialogData.getOkButtonUid()))
            {
                buttonData = button;
            }
        }

        // this should never happen, but let's code defensively
        if (buttonData == null)
        {
            return null;
        }

        // Tool buttons go on the toolbar instead.
        if (buttonData.getIsToolButton())
        {
            return null;
        }

        String title = buttonData.getCaption();
        String tooltip = buttonData.getTooltip();

        String uid = buttonData.getUid();
        // Disables the button before deferring _processOKButton, so a second click cannot queue
        // another OK packet.
        ActionListener listener = new ActionListener()
        {
            @Override
            public void actionPerformed(ActionEvent e)
            {
                // do not allow multiple clicks
                if (m_okButton != null)
                {
                    m_okButton.setEnabled(false);
                }

                SwingUtilities.invokeLater(() -> _processOKButton(uid));
            }
        };

        HButton okButton = getOkButton();

        if (title != null)
        {
            okButton.setText(title);
        }
        if (tooltip != null && !tooltip.isEmpty())
        {
            okButton.setToolTipText(tooltip);
        }

        okButton.setVisible(true);
        okButton.setDefaultCapable(true);
        okButton.addActionListener(listener);
        // Making OK the root pane's default button lets the Enter key trigger it.
        getRootPane().setDefaultButton(okButton);

        // Clearing the preferred size lets the button's size follow its new caption before
        // processReplyButtonsPreferredSize runs.
        okButton.setPreferredSize(null); // remove the preferred size;
        okButton.revalidate();
        okButton.repaint();

        return okButton;
    }

    /**
     * Looks up the Cancel entry the same way as the OK entry, with the last duplicate winning.
     * Unlike the OK button, the base Cancel button is not hidden when the description has no
     * cancel uid.
     */
    private HButton _createCancelButton()
    {
        if (!m_dialogData.hasCancelButtonUid())
        {
            return null;
        }

        GenericButton buttonData = null;
        for (GenericButton button : m_dialogData.getButtonsList())
        {
            if (button.getUid().equals(m_dialogData.getCancelButtonUid()))
            {
                buttonData = button;
            }
        }

        // this should never happen, but let's code defensively
        if (buttonData == null)
        {
            return null;
        }

        // Tool buttons go on the toolbar instead.
        if (buttonData.getIsToolButton())
        {
            return null;
        }

        String title = buttonData.getCaption();
        String tooltip = buttonData.getTooltip();

        String uid = buttonData.getUid();
        // A cancel press sends the cancel uid with an empty value and asks for a GUI update. It is
        // deferred twice: once here, and again inside updateValue.
        ActionListener listener = new ActionListener()
        {
            @Override
            public void actionPerformed(ActionEvent e)
            {
                SwingUtilities.invokeLater(() -> updateValue(uid, "", true, true));
            }
        };

        HButton cancelButton = getCancelButton();

        if (title != null)
        {
            cancelButton.setText(title);
        }
        if (tooltip != null && !tooltip.isEmpty())
        {
            cancelButton.setToolTipText(tooltip);
        }

        cancelButton.setVisible(true);
        cancelButton.addActionListener(listener);

        cancelButton.setPreferredSize(null); // remove the preferred size;
        cancelButton.revalidate();
        cancelButton.repaint();

        return cancelButton;
    }

    /**
     * Creates an HGenericButton for each button entry that is neither the OK button, the Cancel
     * button nor a tool button, and inserts it into the ALTERNATIVE area of the reply panel.
     */
    private List<HButton> _createCustomReplyButtons(JPanel replyPanel)
    {
        List<HButton> buttonsList = new ArrayList<HButton>();

        for (int ii = 0; ii < m_dialogData.getButtonsCount(); ii++)
        {
            GenericButton buttonData = m_dialogData.getButtons(ii);
            if ((m_dialogData.hasOkButtonUid() && m_dialogData.getOkButtonUid().equals(buttonData.getUid()))
                    || (m_dialogData.hasCancelButtonUid()
                            && m_dialogData.getCancelButtonUid().equals(buttonData.getUid())))
            {
                continue;
            }

            // Tool buttons go on the toolbar instead.
            if (buttonData.getIsToolButton())
            {
                continue;
            }

            HGenericButton button = new HGenericButton(buttonData);

            // The insert index depends on how many of the OK and Cancel uids the description
            // defines: 2 when both exist, 0 when neither does, and 1 when only one does.
            if (m_dialogData.hasOkButtonUid() && m_dialogData.hasCancelButtonUid())
            {
                replyPanel.add(button, "ALTERNATIVE", 2);
            }
            else if (!m_dialogData.hasOkButtonUid() && !m_dialogData.hasCancelButtonUid())
            {
                replyPanel.add(button, "ALTERNATIVE", 0);
            }
            else
            {
                replyPanel.add(button, "ALTERNATIVE", 1);
            }

            buttonsList.add(button);
        }

        return buttonsList;
    }

    /**
     * Wraps a container in a FilterablePage inside a scroll pane. The scroll pane's name is the
     * title that the TOC renderer displays. The content sits in the WEST position, so it keeps its
     * preferred width instead of stretching. Pages inside a section panel lose the scroll pane
     * border.
     */
    private HScrollPane _createFilterablePage(GenericContainer contentPanelData, String title, boolean isSectionPanel)
    {
        FilterablePage page = new FilterablePage();
        page.setLayout(new BorderLayout());
        page.setBorder(SwingUtils.createEmptyBorder(8, 8, 8, 8));

        HScrollPane scrollPane = new HScrollPane(page);
        scrollPane.setName(title);

        if (isSectionPanel)
        {
            scrollPane.setBorder(SwingUtils.createEmptyBorder());
        }

        HGenericContainerPanel contentPanel = new HGenericContainerPanel(this, contentPanelData);
        page.add(contentPanel, BorderLayout.WEST);

        return scrollPane;
    }

    private Component _createContentPanel(GenericContainer contentPanelData)
    {
        return _createFilterablePage(contentPanelData, contentPanelData.getTitle(), false);
    }

    private Component _createNavigationPanel(GenericContainer contentPanelData)
    {
        HGenericContainerPanel contentPanel = new HGenericContainerPanel(this, contentPanelData);

        HScrollPane scrollPane = new HScrollPane(contentPanel);
        scrollPane.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);

        return scrollPane;
    }

    /**
     * Returns null for a null or empty list and a single filterable page for one container.
     * Several containers are stacked vertically with a gap of 5 in one scroll pane, without a
     * filterable page.
     */
    private Component _createContainers(List<GenericContainer> contentPanelsDataList)
    {
        if (!HCollectionUtils.isValid(contentPanelsDataList))
        {
            return null;
        }

        if (contentPanelsDataList.size() == 1)
        {
            return _createContentPanel(contentPanelsDataList.get(0));
        }

        HPanel parentPanel = new HPanel(new VerticalFlowLayout(5));

        for (GenericContainer contentPanelData : contentPanelsDataList)
        {
            HGenericContainerPanel contentPanel = new HGenericContainerPanel(this, contentPanelData);
            parentPanel.add(contentPanel);
        }

        return new HScrollPane(parentPanel);
    }

    /**
     * Builds the same filtering TOC as _createSectionPanel: a list with no tooltips and fixed
     * 3-pixel insets, a 150x700 TOC and 600x600 content, both scaled, and an initial selection.
     */
    private Component _createNavigationView(GenericSectionPanel sectionPanelData)
    {
        m_tocList = new HList(RDIResource.HGenericDialog_TOC_LIST)
        {
            @Override
            public String getToolTipText(MouseEvent event)
            {
                return null;
            }

            @Override
            public Insets getInsets()
            {
                return new Insets(3, 3, 3, 3);
            }
        };

        m_tocList.setModel(_createTocModel(sectionPanelData));
        _configureTOCList();

        HFilteringTOC filterPanels = new HFilteringTOC(m_tocList, m_tocList.getResource());

        // update the preferred widths of the components
        filterPanels.setTOCPreferredSize(SwingUtils.scaleSize(150, 700));
        filterPanels.setContentContainerPreferredSize(SwingUtils.scaleSize(new Dimension(600, 600)));

        _addFilterPanelsToTOCList(filterPanels);

        m_emptyPage = new HLabel("Select item in left panel");
        m_emptyPage.setHorizontalAlignment(HLabel.CENTER);

        int selectedIndex = 0;
        if (sectionPanelData.hasSelectedSection())
        {
            selectedIndex = sectionPanelData.getSelectedSection();
        }

        m_tocList.setSelectedIndex(selectedIndex);

        return filterPanels;
    }

    /**
     * Builds a TOC list of section pages and shows the selected one in an HFilteringTOC. The
     * selection listener is attached before setSelectedIndex, so the initial selection already
     * fills the content area. The selected index refers to list positions, and sections without a
     * container are skipped: with sections [A without a container, B, C], a selected section of 1
     * shows C.
     */
    private Component _createSectionPanel(GenericSectionPanel sectionPanelData)
    {
        m_tocList = new HList(RDIResource.HGenericDialog_TOC_LIST)
        {
            @Override
            public String getToolTipText(MouseEvent event)
            {
                return null;
            }

            @Override
            public Insets getInsets()
            {
                return new Insets(3, 3, 3, 3);
            }
        };

        m_tocList.setModel(_createTocModel(sectionPanelData));
        _configureTOCList();

        HFilteringTOC filterPanels = new HFilteringTOC(m_tocList, m_tocList.getResource());

        // update the preferred widths of the components
        filterPanels.setTOCPreferredSize(SwingUtils.scaleSize(150, 700));
        filterPanels.setContentContainerPreferredSize(SwingUtils.scaleSize(new Dimension(600, 600)));

        _addFilterPanelsToTOCList(filterPanels);

        m_emptyPage = new HLabel("Select item in left panel");
        m_emptyPage.setHorizontalAlignment(HLabel.CENTER);

        int selectedIndex = 0;
        if (sectionPanelData.hasSelectedSection())
        {
            selectedIndex = sectionPanelData.getSelectedSection();
        }

        m_tocList.setSelectedIndex(selectedIndex);

        return filterPanels;
    }

    /**
     * Adds one scroll-pane page for each section that has a container, in section order. Nested
     * sub-sections are not read.
     */
    private ListModel _createTocModel(GenericSectionPanel sectionPanelData)
    {
        DefaultListModel model = new DefaultListModel();

        for (int ii = 0; ii < sectionPanelData.getSectionsCount(); ++ii)
        {
            GenericSection section = sectionPanelData.getSections(ii);

            if (section.hasContainer())
            {
                HScrollPane scrollPane = _createFilterablePage(section.getContainer(), section.getTitle(), true);
                model.addElement(scrollPane);
            }

            for (int jj = 0; jj < section.getSectionsCount(); ++jj)
            {
                // sub-sections are not supported
            }
        }

        return model;
    }

    /**
     * Shows the selected TOC entry in the filtering TOC and refreshes the search matches
     *
     * @param filterPanels the filtering TOC whose content follows the list selection
     */
    private void _addFilterPanelsToTOCList(HFilteringTOC filterPanels)
    {
        m_tocList.addListSelectionListener(new ListSelectionListener()
        {
            @Override
            public void valueChanged(ListSelectionEvent e)
            {
                // Update the matches on every page.
                for (Object o : m_tocList.getAllElements())
                {
                    // Elements are scroll panes, so the FilterablePage is unwrapped from the
                    // viewport. The cast requires every element to be a page or a scroll pane
                    // around one.
                    if (o instanceof HScrollPane)
                    {
                        o = ((HScrollPane) o).getViewport().getView();
                    }
                    FilterablePage page = (FilterablePage) o;
                    page.updateMatches(m_tocList.getFilterField());
                }

                // If we're still adjusting the list, ignore the event.
                if (e.getValueIsAdjusting())
                {
                    return;
                }

                // Set the filter panel content to the current selection.
                Object value = m_tocList.getSelectedValue();
                Component comp = value instanceof Component ? (Component) value : m_emptyPage;
                filterPanels.setContent(comp);

                // When the new content is a filterable page, or a scroll pane around one, the page
                // scrolls so that its first search match is visible.
                if (comp instanceof FilterablePage || (comp instanceof HScrollPane
                        && ((HScrollPane) comp).getViewport().getView() instanceof FilterablePage))
                {
                    FilterablePage page = (FilterablePage) (comp instanceof FilterablePage ? comp
                            : ((HScrollPane) comp).getViewport().getView());
                    if (!page.getMatches().isEmpty())
                    {
                        Component match = page.getMatches().get(0);
                        Rectangle bounds = SwingUtilities.convertRectangle(match, match.getBounds(), page);
                        page.scrollRectToVisible(bounds);
                    }
                }
            }
        });
    }

    /**
     * The renderer shows each element's component name, which is the section title set in
     * _createFilterablePage, so every element must be a Component.
     */
    private void _configureTOCList()
    {
        m_tocList.setCellRenderer(new DefaultListCellRenderer()
        {
            @Override
            public java.awt.Component getListCellRendererComponent(JList list, Object value, int index,
                    boolean isSelected, boolean cellHasFocus)
            {
                super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
                setText(((Component) value).getName());
                return this;
            }
        });
        m_tocList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        m_tocList.getFilterField().addPropertyChangeListener(new PropertyChangeListener()
        {
            @Override
            public void propertyChange(PropertyChangeEvent evt)
            {
                // When the search text changes, the first entry is selected if nothing is selected
                // and the list is not empty. Then the matches are refreshed on every page.
                if ("searchText".equals(evt.getPropertyName()))
                {
                    if (m_tocList.getSelectedValue() == null && !m_tocList.getAllElements().isEmpty())
                    {
                        m_tocList.setSelectedIndex(0);
                    }
                    for (Object o : m_tocList.getAllElements())
                    {
                        if (o instanceof HScrollPane)
                        {
                            o = ((HScrollPane) o).getViewport().getView();
                        }
                        FilterablePage page = (FilterablePage) o;
                        page.updateMatches(m_tocList.getFilterField());
                    }
                }
            }
        });
    }
}
