/*
 * Builds the Isolation Configuration page. The outer page creates one display frame on first
 * layout and installs it as its main page. The frame gets the tree table panel for the model from
 * PSSTreeTablePanelBuilder, builds its toolbar around it, registers itself as model and tree
 * listener, and then lays out its contents. When the tree has no subsystem, the table is covered
 * by an overlay whose Add Subsystem button opens the tree panel's popup; otherwise the table is
 * shown directly. Each treeUpdated callback rebuilds the whole content, and selection events
 * refresh the toolbar.
 */
package ui.data.coregen.xpegua.ipwidgets.processing_system8;

import com.jidesoft.swing.JideButton;
import com.jidesoft.swing.JideSplitPane;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;

import net.miginfocom.swing.MigLayout;

import ui.customizerjni.HACGCJModel;
import ui.frmwork.event.HEvent;
import ui.frmwork.event.HEventListener;
import ui.frmwork.event.HTclEvent;
import ui.frmwork.event.HTclEventListener;
import ui.icon.HIcon;
import ui.resource.PAResourceOtoP;
import ui.utils.jide.HDefaultOverlayable;
import ui.utils.jide.HSplitPane;
import ui.utils.swing.SwingUtils;
import ui.utils.swing.border.HBorderUtils;
import ui.utils.swing.button.HToolBarButton;
import ui.utils.swing.label.HLabel;
import ui.utils.swing.panel.HPanel;
import ui.views.HInternalFrame;
import ui.views.PAViews;

/**
 * This panel is for XMPU Page.
 */
@SuppressWarnings("serial")
public class PSSXMPUPagePanel extends PSSPanelBasePage {

	/**
	 * Holds the frame once it is built; a non-null value marks the page as built, so later layout
	 * calls do not build it again.
	 */
	private XMPUDisplayPanel segmentPanel = null;
	HACGCJModel m_model;

	public PSSXMPUPagePanel(HACGCJModel model, String PageName) {
		super(PageName);
		this.m_model = model;
	}

	@Override
	protected void createLayout() {
		// The null check lets this method run any number of times while initComponents and the
		// frame construction happen only once per page.
		if (segmentPanel == null) {
			initComponents();
			segmentPanel = new XMPUDisplayPanel(m_model);
			setMainPage(segmentPanel);
		}
	}

	/** this method creates the segment Panel. */
	public void createTreePanel(boolean aFlag) {
		// The wait cursor stays while the frame and its tree table are built, and is reset after
		// createLayout returns.
		setCursor(SwingUtils.WAIT_CURSOR);
		if (segmentPanel == null && aFlag) {
			initComponents();
			segmentPanel = new XMPUDisplayPanel(m_model);
			setMainPage(segmentPanel);
		}
		// Runs whatever aFlag is: it builds the frame if none exists yet and otherwise does
		// nothing.
		createLayout();
		setCursor(SwingUtils.DEFAULT_CURSOR);
	}

	/** This class is for Isolation configuration panel. */
	private class XMPUDisplayPanel extends HInternalFrame implements HEventListener, HTclEventListener,
			HACGCJModel.HACGCJCustomizerListener, PSSXMPUTreeListerer {
		/**
		 * The tree table is used by the toolbar, the top-level editors, the popup and both
		 * layouts, so every part of the frame works on this one panel.
		 */
		PSSXMPUTreeTablePanel m_treeTablePanel = null;

		/**
		 * Constructor.
		 * @param model of the core
		 */
		public XMPUDisplayPanel(HACGCJModel model) {
			super(PAViews.CORE_VIEW, null);
			// The tree table must be fetched before buildToolBar, which builds the toolbar against
			// it, and both must exist before createTreePanel places them.
			m_treeTablePanel = (PSSXMPUTreeTablePanel) PSSTreeTablePanelBuilder.getTreeBuilder(model)
					.getTreeTablePanel("Isolation Configuration");
			buildToolBar();
			// Registering as tree listener is what makes treeUpdated rebuild the content when the
			// tree changes.
			model.addListener(this);
			m_treeTablePanel.addTreeListener(this);
			createTreePanel();
			update(PSSXMPUPagePanel.this.m_model);
		}

		private void createTreePanel() {
			// Clears the old contents, because this method runs again on every treeUpdated and the
			// previous layout would otherwise stay next to the new one.
			removeAll();
			JPanel content = new JPanel(new BorderLayout());
			// The split pane holds only the tree table.
			JideSplitPane split = new HSplitPane(0);
			split.add(m_treeTablePanel);
			split.setShowGripper(true);
			split.setProportionalLayout(true);
			content.add(split, BorderLayout.CENTER);
			content.setAlignmentX(0.0f);
			// With no subsystem yet, the table is wrapped in an overlay that asks the user to
			// press the button from createButton.
			if (!m_treeTablePanel.hasSubsystem()) {
				HDefaultOverlayable overlayable = new HDefaultOverlayable(content);
				JPanel panel = HDefaultOverlayable.createContainer();
				panel.add(HDefaultOverlayable.createLabel("Press the "));
				panel.add(createButton());
				panel.add(HDefaultOverlayable.createLabel(" button to create subsystems"));
				overlayable.setOverlayComponent(panel);
				// Same arrangement as createLayout below, except that the overlay takes the place
				// of the bare tree table in the bottom grid cell.
				HPanel topPanel = new HPanel(new MigLayout());
				HLabel betaInfo = new HLabel(
						"<html> Please review <b>Known Limitations</b> under the <b>Isolation Configuration</b> Section of <b>PG201</b>.</html>");
				topPanel.add(betaInfo, "wrap");
				topPanel.add(getTopLevelComponents(), "wrap");
				HPanel mPanel = new HPanel(new GridBagLayout());
				GridBagConstraints gc = new GridBagConstraints();
				gc.fill = GridBagConstraints.HORIZONTAL;
				gc.gridx = 0;
				gc.gridy = 0;
				gc.insets = new Insets(0, 0, 0, 0);
				HPanel jj = new HPanel();
				jj.setBorder(HBorderUtils.createLineBorder(false));
				mPanel.add(jj, gc);
				// Row 0 holds an empty bordered panel, row 1 the toolbar and row 2 the content;
				// only row 2 gets weight 1 in both directions and fill BOTH, so it takes all extra
				// space.
				gc.gridy++;
				mPanel.add(m_toolBar, gc);
				gc.gridy++;
				gc.weightx = 1;
				gc.weighty = 1;
				gc.fill = GridBagConstraints.BOTH;
				mPanel.add(overlayable, gc);
				topPanel.add(mPanel, "dock center");
				add(topPanel, BorderLayout.CENTER);
			} else {
				add(createLayout());
			}
			// Refreshes the look after the child components were replaced.
			updateUI();

		}

		/**
		 * Layout used once a subsystem exists: a padded options area with the notice label and the
		 * three top-level editors, above a grid bag stacking the bordered panel, the toolbar and
		 * the tree table.
		 */
		private HPanel createLayout() {
			HPanel topPanel = new HPanel();
			topPanel.setLayout(new MigLayout("insets 0"));
			HPanel optionsPanel = new HPanel();
			optionsPanel.setLayout(new MigLayout("insets 10"));
			HLabel betaInfo = new HLabel(
					"<html> Please review <b>Known Limitations</b> under the <b>Isolation Configuration</b> Section of <b>PG201</b>.</html>");
			optionsPanel.add(betaInfo, "wrap");
			optionsPanel.add(getTopLevelComponents(), "wrap");

			topPanel.add(optionsPanel, "span, grow");

			HPanel panel = new HPanel(new GridBagLayout());
			GridBagConstraints gc = new GridBagConstraints();
			gc.fill = GridBagConstraints.HORIZONTAL;
			gc.gridx = 0;
			gc.gridy = 0;
			gc.insets = new Insets(0, 0, 0, 0);
			HPanel jj = new HPanel();
			jj.setBorder(HBorderUtils.createLineBorder(false));
			panel.add(jj, gc);
			gc.gridy++;
			panel.add(m_toolBar, gc);
			gc.gridy++;
			gc.weightx = 1;
			gc.weighty = 1;
			gc.fill = GridBagConstraints.BOTH;
			panel.add(m_treeTablePanel, gc);

			topPanel.add(panel, "dock center");
			return topPanel;
		}

		private JComponent getTopLevelComponents() {
			// The debug editor is cast to PSSEditorCheckBox below to give it a confirmation text,
			// while its tooltip gets the single-line msg.
			PSSGUIParam debugEditor = m_treeTablePanel.getParameter(ParamNames.PSU__PROTECTION__DEBUG);
			debugEditor.getEditor().setBorder(BorderFactory.createEtchedBorder());
			String msg = "Enabling Debug profile will allow access to 'DAP' master to all slaves in the system. Do you want to continue?";
			((PSSEditorCheckBox) debugEditor.getEditor()).setConfirmMsg(
					"Enabling Debug profile will allow access to \"DAP\"  master to all slaves in the system.\n"
							+ "Do you want to continue?",
					"");

			debugEditor.getEditor().setToolTipText(msg);
			debugEditor.getEditor().setAlignmentX(0.0f);

			// adding Isolation, debug profile and lock unused segments editors to middle panel
			HPanel l_box = new HPanel(new GridLayout(1, 3, 8, 3));
			l_box.add(createTopLevelComponents(ParamNames.PSU__PROTECTION__ENABLE,
					"On disabling, Isolation will be disabled"));
			l_box.add(debugEditor.getEditor());
			l_box.add(createTopLevelComponents(ParamNames.PSU__PROTECTION__LOCK_UNUSED_SEGMENTS,
					"On Enabling, locks all unused memory/peripheral segments."));
			return l_box;
		}

		private JComponent createTopLevelComponents(String param, String tip) {
			// Takes the editor of the named parameter from the tree table, sets its tooltip, left
			// alignment and etched border, and returns it for the row in getTopLevelComponents.
			PSSGUIParam paramEditor = m_treeTablePanel.getParameter(param);
			paramEditor.getEditor().setToolTipText(tip);
			paramEditor.getEditor().setAlignmentX(0.0f);
			paramEditor.getEditor().setBorder(BorderFactory.createEtchedBorder());
			return paramEditor.getEditor();
		}

		/**
		 * This method creates Add Subsystem Button, registers it as a disable
		 * component of the tree table panel and disables the components.
		 *
		 * @return the Add Subsystem button
		 */
		private JideButton createButton() {
			Icon addIcon = HIcon.createCornerArrowOverlayIcon(HIcon.ADD.getIcon());
			HToolBarButton button = new HToolBarButton(addIcon, "Add Subsystem",
					PAResourceOtoP.PSSXMPUPagePanel_ADD_SUBSYSTEM);
			m_treeTablePanel.addDisableComponent(button);
			button.addMouseListener(new MouseAdapter() {
				@Override
				public void mousePressed(MouseEvent e) {
					showPopup(e);
				}

				protected void showPopup(MouseEvent e) {
					// The popup is built on every press; a null result means no menu is shown.
					JPopupMenu addSeg = m_treeTablePanel.createPopup(false, PSSXMPUPagePanel.this);
					if (addSeg != null)
						addSeg.show(e.getComponent(), e.getX(), e.getY());
				}

			});
			button.setRequiresTcl(false);
			m_treeTablePanel.disableComponent();
			return button;
		}

		/** This method builds the toolbar for the isolation configuration table. */
		private void buildToolBar() {
			// Stores the result in the inherited m_toolBar, which both layouts place in grid row
			// 1; this frame is passed as an HEventListener.
			m_toolBar = PSSToolBarBuilder.getToolBar("Isolation Configuration", m_treeTablePanel, this);
		}

		/*
		 * (non-Javadoc)
		 *
		 * @see ui.customizerjni.HACGCJModel.HACGCJCustomizerListener#update(ui.
		 * customizerjni.HACGCJModel)
		 */
		@Override
		public void update(HACGCJModel ptr) {
		}

		/*
		 * (non-Javadoc)
		 *
		 * @see ui.customizerjni.HACGCJModel.HACGCJCustomizerListener#updateToolTip(ui.
		 * customizerjni.HACGCJModel)
		 */
		@Override
		public void updateToolTip(HACGCJModel ptr) {

		}

		/**
		 * This is used to update the toolbar icons.
		 *
		 * @param event
		 */
		@Override
		public void handleEvent(HEvent event) {
			int eventType = event.getType();
			// Only SELECTION_CHANGED refreshes the toolbar; every other event type is ignored.
			if (eventType == PSSToolBarBuilder.SELECTION_CHANGED) {
				updateToolbar();
			}

		}

		/**
		 * @see ui.frmwork.event.HTclEventListener#handleTclEvent(ui.frmwork.event.
		 *      HTclEvent)
		 */
		@Override
		public void handleTclEvent(HTclEvent event) {
		}

		/**
		 * Add PSSModelListener.
		 * @param listener Added listener
		 */
		public void addListener(PSSModelListener listener) {
			// Forwards to the tree table, so the listener is attached to the table and not to this
			// frame.
			m_treeTablePanel.addListener(listener);
		}

		/**
		 * @see ui.data.coregen.xpegua.ipwidgets.processing_system8.PSSXMPUTreeListerer#treeUpdated()
		 */
		@Override
		public void treeUpdated() {
			// Rebuilds the whole layout, so it moves between the overlay and the plain table as
			// subsystems are added or removed.
			createTreePanel();
		}
	}
}
