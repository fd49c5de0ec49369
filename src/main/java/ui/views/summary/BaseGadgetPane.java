/*
 * Builds a collapsible gadget pane: a title bar holding the view name, a row of title buttons and
 * a right-hand slot for extra components, above a grid content panel that sits inside an overlay
 * able to show a message in place of the content. The constructor lays out these panels first and
 * then calls the subclass hooks init and buildPanel, so subclasses can fill the content panel and
 * title area from those hooks. Static helpers pair a tabbed pane that draws only its tab headers
 * with a card-layout holder, and use each tab title as the card key. The many link and button
 * factories all end in createLinkButton or wrap, and the listeners from getActionListener look up
 * the command handler on the owner's base tab only when clicked. Project and run lookups prefer
 * the project of the owner's base tab and fall back to the project given to the constructor.
 */
package ui.views.summary;

import com.jidesoft.plaf.CollapsiblePaneUI;
import com.jidesoft.swing.JideTabbedPane;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSeparator;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.border.Border;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.table.TableCellRenderer;

import ui.PABaseTab;
import ui.data.experiment.run.ExpRun;
import ui.dlg.common.gridpanel.GridPanel;
import ui.dlg.settings.SettingsDialog;
import ui.dlg.settings.page.project.SettingsProjectRunPage;
import ui.frmwork.HTclEventBroker;
import ui.frmwork.PACommandNames;
import ui.frmwork.cmd.CommandHandler;
import ui.frmwork.cmd.CommandName;
import ui.frmwork.event.HEvent;
import ui.frmwork.event.HTclEventListener;
import ui.frmwork.event.RDITclEventType;
import ui.frmwork.resource.HResource;
import ui.generic.protobuf.HGenericGui;
import ui.generic.util.builder.HGenericPanelBuilderUtils;
import ui.icon.HIcon;
import ui.project.Design;
import ui.project.Project;
import ui.resource.PAResourceAtoD;
import ui.utils.HSystem;
import ui.utils.ShowTooltipInStatusBar;
import ui.utils.Strings;
import ui.utils.html.HtmlUtils;
import ui.utils.interfaces.GenericGuiProtobufComponent;
import ui.utils.jide.HDefaultOverlayable;
import ui.utils.jide.HTabColorProvider;
import ui.utils.lnf.HFontUtils;
import ui.utils.lnf.HLookAndFeel;
import ui.utils.swing.ComponentFinder;
import ui.utils.swing.HToolTipUtils;
import ui.utils.swing.SwingUtils;
import ui.utils.swing.button.HHyperLinkButton;
import ui.utils.swing.button.HJideButton;
import ui.utils.swing.color.HColorUtils;
import ui.utils.swing.label.HLabel;
import ui.utils.swing.label.HMultilineLabel;
import ui.utils.swing.panel.HPanel;
import ui.utils.swing.tabbedpane.HTabbedPane;
import ui.utils.swing.tabbedpane.HTabbedPaneUtils;
import ui.utils.swing.text.HTextField;
import ui.views.HInternalFrame;
import ui.views.cmdhandler.VivadoSettingsCmdHandler;

/**
 * Base Gadget
 */
public abstract class BaseGadgetPane extends GadgetPane 
     implements GenericGuiProtobufComponent<HGenericGui.GenericContainer.Builder> {

	/**
	 * Size and gap constants for subclasses; HGAP and VGAP are the horizontal and vertical
	 * FlowLayout gaps used by wrap and the list form of createLinkPanel.
	 */
	protected static final int MIN_HEIGHT = 40;
   protected static final int MIN_WIDTH = 300;
   protected static final int VGAP = 0;
	protected static final int HGAP = 3;

	/**
	 * EAST slot of the title panel; addTitleComponent adds to it and cleanTitleComponent empties
	 * it.
	 */
	private HPanel m_titleComponent;
	/**
	 * CENTER slot of the title panel; addTitleButton appends buttons to it from left to right.
	 */
	private HPanel m_buttonPanel;
	private ExpRun m_currImplRun;
	private ExpRun m_currSynthRun;
	/**
	 * Supplies the base tab used for command lookup, the project and the status bar frame; cleanup
	 * sets it to null, and getBaseTab, getProject and the getActionListener listeners dereference
	 * it without a check.
	 */
	protected HInternalFrame m_owner;
	/**
	 * The same panel is returned by both getContentPanel and getGridPanel.
	 */
	protected GridPanel m_contentPanel;
	/**
	 * Wraps m_contentPanel and starts with its overlay hidden; createOverLayContent only swaps the
	 * overlay component, so callers turn visibility on and off themselves.
	 */
	protected final HDefaultOverlayable m_overlay;
   /**
    * Mouse listener added to every link and button built by this class's factories; it gets the
    * base tab's top-level frame, or null when the owner has no base tab.
    */
   private ShowTooltipInStatusBar m_statusDisplayMA;
	private HPanel m_gadgetPanel;
	private HPanel m_titlePanel;
	/**
	 * Built lazily by getSpaceHolderBorder and then reused for the life of the pane.
	 */
	private Border m_spaceHolderBorder;

	public BaseGadgetPane(GadgetView view, Project project, HInternalFrame owner){
		super(view, null);
		getContentPane().setLayout(new BorderLayout());
		this.m_project = project;
		m_owner = owner;
		// An owner without a base tab still gets a status listener, just one built with a null
		// frame.
		if (m_owner.getBaseTab() == null) {
         m_statusDisplayMA = new ShowTooltipInStatusBar(null);
      }
      else {
         m_statusDisplayMA = new ShowTooltipInStatusBar(m_owner.getBaseTab().getTopLevelFrame());
      }
     	m_contentPanel = new GridPanel(false, new Insets(0,0,0,0));
		m_contentPanel.setOpaque(true);
		// The gadget background is set only for the older look and feel; with the upgraded one the
		// panel keeps what the look and feel gives it.
		if(!HSystem.upgradeLookAndFeel())
		   m_contentPanel.setBackground(HColorUtils.getGadgetBackground());
		// The content panel is reached through the overlay, which is what gets added to
		// m_gadgetPanel.
		m_overlay = new HDefaultOverlayable(m_contentPanel);
		m_overlay.setOpaque(false);
		m_overlay.setOverlayVisible(false);
		m_contentPanel.setBorder(SwingUtils.createEmptyBorder(6, 6, 6, 6));
		m_gadgetPanel = new HPanel(new BorderLayout());
		m_gadgetPanel.setOpaque(false);
		// Overriding getBackground makes the title colour come from getTitlePanelBackground on
		// every call rather than from a value fixed at construction.
		m_titlePanel = new HPanel(new BorderLayout()){
			@Override
			public Color getBackground() {
				return BaseGadgetPane.getTitlePanelBackground();
			}
		};

		m_titlePanel.setBorder(SwingUtils.createEmptyBorder(0, 6, 0, 0));
      HLabel title = new HLabel(view.getName());
      if(HSystem.upgradeLookAndFeel())
      title.setFont(HFontUtils.getBodySmallStrong());
      else
      title.setFont(title.getFont().deriveFont(Font.BOLD));
      Border titleBorder = SwingUtils.createEmptyBorder(7, 1, 7, 13);
      title.setBorder(titleBorder);
      m_titlePanel.add(title, BorderLayout.WEST);
      // Title panel layout: name label at WEST, title buttons at CENTER, the extra title component
      // slot at EAST.
      m_buttonPanel = new HPanel(new FlowLayout(FlowLayout.LEADING));
      m_buttonPanel.setOpaque(false);
      m_buttonPanel.setBorder(SwingUtils.createEmptyBorder(2, 0, 0, 13));
      m_titlePanel.add(m_buttonPanel, BorderLayout.CENTER);
      m_titleComponent = new HPanel(new BorderLayout());
      m_titleComponent.setOpaque(false);
      m_titlePanel.add(m_titleComponent, BorderLayout.EAST);
      
      m_gadgetPanel.add(m_titlePanel, BorderLayout.NORTH) ;
      // Added with no constraint, so the overlay takes the BorderLayout CENTER below the title
      // panel.
      m_gadgetPanel.add(m_overlay);
      getContentPane().add(m_gadgetPanel);
      
		// These abstract hooks run while the superclass constructor chain is still running, so
		// fields a subclass sets with initializers or in its own constructor are not yet assigned
		// when init and buildPanel run.
		init();
		buildPanel();
		// Runs after buildPanel so the expand/collapse button of the finished title pane gets its
		// tooltip.
		processExpandCollapseToolTip();
	}

	/**
	 * @return Panel where gadgets info is displayed 
	 */
	public GridPanel getContentPanel(){
		return m_contentPanel;
	}
	
   public GridPanel getGridPanel(){
       return m_contentPanel;
   }

	/**
	 * @return background for gadget title panel
	 */
	public static Color getTitlePanelBackground() {
    	return HColorUtils.getSyntheticaTitlePanelBackground();
   	}

   protected abstract void init();
   protected abstract void buildPanel();

	public Component getTitlePanel(){
		return m_titlePanel;
	}
	
	/**
	 * Return Title buttons panel
	 */
	public Component getButtonPanel(){
		return m_buttonPanel;
	}

	/**
	 * Adds component to the title panel
	 */
	public void addTitleComponent(JComponent comp){
		// Pads the component so it is centred vertically in the title bar: with a title panel
		// height of 30 and a component height of 20, ind is 5 and an empty 5-pixel border goes
		// above and below the component's own border. An odd gap such as 31 - 20 = 11 gives 5 on
		// each side, and a component as tall as the panel or taller gets no padding. The height is
		// read when this is called, so it already includes earlier title components.
		int height = m_titlePanel.getPreferredSize().height;
		int compHeight = comp.getPreferredSize().height;
		if(height > compHeight){
			int ind = (height - compHeight) / 2;
			comp.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createEmptyBorder(ind, 0, ind, 0), 
							comp.getBorder()));
		}		
		// m_titleComponent uses BorderLayout and add with no constraint targets CENTER, so the
		// layout only places the most recently added component.
		m_titleComponent.add(comp);
	}
	
	public void cleanTitleComponent(){
		// Null check lets this run before the title slot exists.
		if(m_titleComponent != null){
			m_titleComponent.removeAll();
		}
	}

	@Override
	protected void addTitleButton(AbstractButton button) {
		m_buttonPanel.add(button);
	}

	@Override
	public void setTitleComponent(Component titleComponent) {
		super.setTitleComponent(titleComponent);
		processExpandCollapseToolTip();
	}
	
	 /**
   * Sets title in format "VIEW_NAME - current view name"
   */
	 protected void updateTitleBar(String str){
        String postStr = Strings.isValid(str)? " - " + str : "";
        setTitle("<html>"+getView().getName().toUpperCase() +
                    postStr+"</html>");
    }
	/**
	 * The tabbed pane draws only headers (content, border and tab buttons are off); the returned
	 * CardLayout holder shows the content, and the caller must add both to its layout and fill
	 * them through addToTabbedPane.
	 */
	public static HPanel setupTabbedPaneAndHolder(final HTabbedPane tabbedPane){
		final HPanel tabContentHolder = new HPanel(new CardLayout()){
			@Override
			public Color getBackground() {
				return HColorUtils.getGadgetBackground();
			}
		};
		tabContentHolder.setName("TabContentHolder");
		tabbedPane.setTabPlacement(JTabbedPane.TOP);
		if(HSystem.upgradeLookAndFeel()){
			tabbedPane.setTabShape(5);
			tabbedPane.setTabColorProvider(new HTabColorProvider(tabbedPane){
				public Color getBackgroundAt(int tabIndex) {
					return HColorUtils.getGadgetTitlePanelBackground();
				}
			});
		}
		tabbedPane.setBackground(BaseGadgetPane.getTitlePanelBackground());
		tabbedPane.setShowTabButtons(false);
		tabbedPane.setShowTabContent(false);
		tabbedPane.setShowTabBorder(false);
				
		// Shows the card named by the selected tab's title; index -1 (no selection) is ignored.
		// Because titles are card keys, two tabs with the same title map to a single card.
		tabbedPane.getModel().addChangeListener(new ChangeListener(){
			public void stateChanged(ChangeEvent e) {
				int index = tabbedPane.getSelectedIndex();
				if(index >= 0){
					String titleAt = tabbedPane.getTitleAt(index);
					CardLayout cardLayout = (CardLayout) tabContentHolder.getLayout();
					cardLayout.show(tabContentHolder, titleAt);
				}
			}
		});
		return tabContentHolder;
	}
	
	/**
	 * Update background of tabbed pane and contents holder panel
	 */
	public static void setupTabbedPaneAndHolderBackground(HPanel tabContentHolder, HTabbedPane tabbedPane){
		if(tabContentHolder != null){
			tabContentHolder.setBackground(HColorUtils.getGadgetBackground());
		}
		if(tabbedPane != null){
			tabbedPane.setBackground(BaseGadgetPane.getTitlePanelBackground());
		}
	}
	
	/**
	 * Return preferred panel width for given tabbedPane based on width needed
	 * to show tab titles
	 */
	public static int  getTabbedPanePreferredWidth(HTabbedPane tabbedPane){
		// Sums, for each tab, the width of a bold JLabel holding its title plus fixed scaled
		// padding: 50 for tab shape 3 or 24 for other shapes with the upgraded look and feel, and
		// 25 otherwise. With the older look and feel at scale 1, titles 40 and 60 pixels wide give
		// 40 + 25 + 60 + 25 = 150. The label uses its default font made bold, not the tabbed
		// pane's font, and no tabs gives 0.
		int width = 0;
		for(int i=0;i<tabbedPane.getTabCount();i++){
			String title = tabbedPane.getTitleAt(i);
			JLabel l = new JLabel(title);
			l.setFont(l.getFont().deriveFont(Font.BOLD));
			int insets =
			      HSystem.upgradeLookAndFeel()?
			            (tabbedPane.getTabShape() == 3?
			               SwingUtils.scaleSize(50.0F) : SwingUtils.scaleSize(24.0F))
			                                          : SwingUtils.scaleSize(25.0F);
			width += l.getPreferredSize().width + insets;
		}
		return width;
	}

	public static void addToTabbedPane(HPanel tabContentHolder, 
	      HTabbedPane tabbedPane, String tabName, JComponent comp, HResource resource){
		// The tab itself holds only an empty zero-size panel, because setShowTabContent(false)
		// hides tab content and the real content lives in the card holder.
		JPanel dummyPanel = new JPanel();
		dummyPanel.setOpaque(false);
		dummyPanel.setBorder(SwingUtils.createEmptyBorder());
		dummyPanel.setSize(0,0);
		dummyPanel.setPreferredSize(new Dimension(0,0));
		tabbedPane.addTab(tabName, dummyPanel, resource);
		// tabName is the card key, and it must match the tab title for the selection listener to
		// find the card.
		tabContentHolder.add(comp, tabName);
		comp.setName(tabName);
	}
	
	protected String formatTooltip(String str){
		// Inserts line breaks through Strings.insertNewLines with 25 as its width argument, then
		// wraps the result as an HTML string for a tooltip.
		String fixed = Strings.insertNewLines(str, 25);
		return HtmlUtils.createHtmlString(fixed, false);
	}

	protected void createOverLayContent(ExpRun run) {
      JPanel container = createOverlayPanel(run);
      // Replaces the overlay component without changing whether the overlay is shown.
      m_overlay.setOverlayComponent(container);
   }

   protected JPanel createOverlayPanel(ExpRun run) {
      return createOverlayPanel(run, getGadgetShortName());
   }

   private String getGadgetShortName() {
       // DRC keeps its upper-case short name; every other view uses its name in lower case.
       if(getView().equals(GadgetView.DRC))
           return "DRC";
       
       return getView().getName().toLowerCase();
   }
   
   /**
    * With no run the result is just the label "<name> is not available". A finished run gets a
    * "Change Report Strategy " link to the synthesis or implementation settings command, and an
    * unfinished run gets a "Run Synthesis" or "Run Implementation" link. In both run cases the
    * link is followed by " to see <name> results".
    */
   protected JPanel createOverlayPanel(ExpRun run, String name) {
      if (run != null) {
    	  PACommandNames cmd = run.isSynthesis() ? PACommandNames.RUN_SYNTHESIS : PACommandNames.RUN_IMPLEMENTATION;
          HHyperLinkButton linkButton;
          if (run.isDone()) {
        	  String linkName = "Change Report Strategy ";
        	  cmd = run.isSynthesis() ? PACommandNames.SYNTH_SETTINGS : PACommandNames.IMPL_SETTINGS;
        	  // Through getActionListener this callback runs only after the settings command has
        	  // run. It finds the handler registered under SYNTH_SETTINGS and, if its dialog is
        	  // visible, focuses the report strategy combo box on the run's own Synthesis or
        	  // Implementation page. It does that through invokeLater, after the events already
        	  // queued.
        	  linkButton = this.createLink(linkName, cmd, 
        			  new CmdCallBack() {
        		  @Override
        		  public void run() {
        			  VivadoSettingsCmdHandler toolsSettings = (VivadoSettingsCmdHandler) getBaseTab().getPlanAheadTab().getActiveProjectTab().findCommand(PACommandNames.SYNTH_SETTINGS);
            	      SettingsDialog toolsSettingsDialog = toolsSettings.getSettingsDialog(false);
            	      if (toolsSettingsDialog != null && toolsSettingsDialog.isVisible()) {
            	    	  SettingsProjectRunPage page;
                          if (run.isImplementation()) {
                              page = (SettingsProjectRunPage) toolsSettingsDialog.getProjectPage("Implementation");
                          } else {
                        	  page = (SettingsProjectRunPage) toolsSettingsDialog.getProjectPage("Synthesis");
                          }
            	         SwingUtilities.invokeLater(() -> page.focusReportStrategyComboBox());
            	      }
        		  }
        	  	}
        	  );
              // Removes the label-like border that createLinkButton set on this link.
              linkButton.setBorder(null);
          } else {
        	  String linkName = run.isSynthesis() ? "Run Synthesis" : "Run Implementation";
        	  cmd =  run.isSynthesis() ? PACommandNames.RUN_SYNTHESIS : PACommandNames.RUN_IMPLEMENTATION;
        	  // Built by HDefaultOverlayable.createLink rather than this class's factories, so
        	  // this class adds no space-holder icon or status-bar listener to it.
        	  linkButton = HDefaultOverlayable.createLink(linkName, 
                      cmd.getResource(), 
                      getActionListener(cmd, null));
          }
         JPanel container = HDefaultOverlayable.createContainer();
         container.add(linkButton);
         container.add(HDefaultOverlayable.createLabel(" to see " + name + " results"));
         return container;
      }
      return HDefaultOverlayable.createLabel(name + " is not available");
   }

   protected JPanel createLinkPanel(List<CommandName> linkCmds, String prefix) {
      // Joins one link per command into an English list: for A, B and C it adds A "," B " or" C;
      // two commands give "A or B", one gives a single link, and an empty list gives an empty
      // panel. A non-empty prefix is put before the lower-cased caption, and an empty one keeps
      // the caption as it is.
      JPanel panel = new JPanel(new FlowLayout(FlowLayout.LEFT, HGAP, VGAP));
      panel.setBorder(SwingUtils.createEmptyBorder());
      panel.setOpaque(false);
      int gridx = 0;
      for (CommandName cmd : linkCmds) {
    	  String str = prefix.length() > 0 ? (prefix + cmd.getCaption(true).toLowerCase()) : cmd.getCaption(true);
    	  panel.add(createLink(str, cmd, null));

         if (gridx < linkCmds.size() - 2) {
            panel.add(new HLabel(","));
         } else if (gridx == linkCmds.size() - 2) {
            panel.add(new HLabel(" or"));
         }
         gridx++;
      }
      return panel;
   }
   
   protected List<JPanel> createLinksPanel(List<CommandName> linkCmds, String prefix) {
      // Same caption rule as createLinkPanel, but each link is wrapped in its own panel and no
      // separators are added.
      List<JPanel> links = new ArrayList<JPanel>();
      for (CommandName cmd : linkCmds) {
    	  String str = prefix.length() > 0 ? (prefix + cmd.getCaption(true).toLowerCase()) : cmd.getCaption(true);
    	  links.add(createLinkPanel(str, cmd));
      }
      return links;
   }
   
   protected JPanel createButtonPanel(String caption, Icon icon, CommandName cmd) {
      // The button runs cmd through getActionListener, with no callback, and reports to the status
      // bar like the links do.
      HJideButton b = new HJideButton(caption, icon, cmd.getResource());
      b.setHorizontalAlignment(JButton.LEFT);
      b.setBorder(SwingUtils.createEmptyBorder(2, 2, 2, 2));
      b.addActionListener(getActionListener(cmd, null));
      b.addMouseListener(m_statusDisplayMA);
      return wrap(b);
   }
   
   protected void processExpandCollapseToolTip(){
		String tip = "Expand or collapse the content";
	   // The cast assumes the pane's UI is a CollapsiblePaneUI; only the first AbstractButton
	   // found under its title pane gets the tooltip, in the order ComponentFinder returns the
	   // descendants.
	   CollapsiblePaneUI pui = (CollapsiblePaneUI) getUI();
	   List<Component> list = ComponentFinder.getAllDescendants((Container) pui.getTitlePane());
	   for (Component comp : list) {
		   if (comp instanceof AbstractButton) {
			   AbstractButton ab = (AbstractButton) comp;
			   ab.setToolTipText(
					   HToolTipUtils.generateDetailedToolTipText(tip,
							   PAResourceAtoD.BaseGadgetPane_EXPAND_OR_COLLAPSE_CONTENT));
			   break;
		   }
	   }
   }

  
   /**
    * Each createLinkPanel overload builds a hyperlink through a createLink overload and wraps it;
    * overloads without a resource argument use cmd.getResource().
    */
   protected JPanel createLinkPanel(String caption, Icon icon, CommandName cmd) {
	   return wrap(createLink(caption, icon, cmd, cmd.getResource(), null));
   }
   
   protected JPanel createLinkPanel(String caption, Icon icon, CommandName cmd,
                                    CmdCallBack cb) {
      return wrap(createLink(caption, icon, cmd, cmd.getResource(), cb));
   }
   protected JPanel createLinkPanel(String caption, Icon icon, CommandName cmd,
	                                    HResource resource, CmdCallBack cb) {
	      return wrap(createLink(caption, icon, cmd, resource, cb));
	   }

   protected JPanel createLinkPanel(String caption, CommandName cmd) {
      return createLinkPanel(caption, cmd, null);
   }

   protected JPanel createLinkPanel(String caption, CommandName cmd, 
                                    CmdCallBack cb) {
      return wrap(createLink(caption, cmd, cb));
   }

   protected JPanel createLinkPanel(String caption, HResource resource, 
                                    CmdCallBack cb) {
      return wrap(createLink(caption, resource, cb));
   }
   
   protected JPanel createLinkPanel(String caption, HResource resource, 
           CommandName cmd) {
	   return wrap(createLink(caption, resource, cmd));
   }
   
   protected JPanel createLinkPanel(String caption, HResource resource, CommandHandler ch) {
	   return wrap(createLink(caption, resource, ch));
   }
   protected JPanel wrap(Component link) {
      // Left-aligned FlowLayout with HGAP 3 and VGAP 0 and no opaque background, so the parent's
      // colour shows through; wrapNoGap is the same with both gaps 0.
      JPanel panel = new JPanel(new FlowLayout(FlowLayout.LEFT, HGAP, VGAP));
      panel.setBorder(SwingUtils.createEmptyBorder());
      panel.setOpaque(false);
      panel.add(link);
      return panel;
   }
   
   protected JPanel wrapNoGap(Component link) {
       JPanel panel = new JPanel(new FlowLayout(FlowLayout.LEFT, 0, 0));
       panel.setBorder(SwingUtils.createEmptyBorder());
       panel.setOpaque(false);
       panel.add(link);
       return panel;
    }
   private HHyperLinkButton createLink(final String caption, final HResource resource,
           final CommandHandler ch) {
	   // Runs the given handler only when it is non-null and canRunCommand is true; unlike
	   // getActionListener, nothing else happens when it cannot run.
	   return createLink(caption, resource,
			   new ActionListener() {
		   public void actionPerformed(ActionEvent e) {
			   if (ch != null) {
				   if (ch.canRunCommand()) {
					   ch.runCommand();
				   }
			   }
		   }
	   }
	   );
   }
   private HHyperLinkButton createLink(final String caption, final HResource resource,
		                                final CommandName cmd) {
	   // The command name is resolved to a handler only on click, through getActionListener, with
	   // no callback.
	   return createLink(caption, resource, getActionListener(cmd, null));
   }
   
   protected HHyperLinkButton createLink(final String caption, Icon icon, final CommandName cmd, 
		   final HResource resource, final CmdCallBack cb) {
	      return createLink(caption, icon, resource, getActionListener(cmd, cb));
	   }
   protected HHyperLinkButton createLink(final String caption, final CommandName cmd, 
                                         final CmdCallBack cb) {
      return createLink(caption, null, cmd, cmd.getResource(), cb);
   }

   protected HHyperLinkButton createLink(final String caption, final HResource resource, 
                                         final CmdCallBack cb) {
      // cb is called directly on click with no command lookup, so it must not be null.
      return createLink(caption, resource,
    		  new ActionListener() {
         public void actionPerformed(ActionEvent e) {
            cb.run();
         }});
   }
   
   public HHyperLinkButton createLink(String caption, HResource resource, 
                                     ActionListener actionListener) {
       return createLink(caption, null, resource, actionListener);
   }
   
   protected HHyperLinkButton createLink(String caption, Icon icon, HResource resource, 
         ActionListener actionListener) {
       // A null icon is replaced by a blank icon of the large size, so the caption starts at the
       // same offset as links with a real large icon and as fields using getSpaceHolderBorder.
       if (icon == null)
           icon = getSpaceHolder();
       return createLinkButton(caption, icon, resource, actionListener);
   }

   public HHyperLinkButton createLinkButton(String caption, HResource resource, 
           ActionListener actionListener) {
       // Unlike createLink, this public form keeps a null icon, so the caption starts at the left
       // edge.
       return createLinkButton(caption, null, resource, actionListener);
   }

   private HHyperLinkButton createLinkButton(String caption, Icon icon, HResource resource, 
                                            ActionListener actionListener) {
      HHyperLinkButton b = new HHyperLinkButton(caption, 
              icon, resource);
      b.setHorizontalAlignment(JButton.LEFT);
      // Takes the border of a new JLabel so the link gets the same padding as a plain label.
      b.setBorder((new JLabel()).getBorder());
      b.addActionListener(actionListener);
      b.addMouseListener(m_statusDisplayMA);
      return b;
   }
   
   protected ActionListener getActionListener(final CommandName cmd, final CmdCallBack cb) {
      // The handler is looked up on the owner's base tab at click time, so commands registered
      // after the link was made are still found. The callback runs only after runCommand. When no
      // handler exists or it cannot run, the base tab's checkBackgroundProgressBar is called
      // instead, and the cast to PABaseTab happens before the lookup.
      return new ActionListener() {
         public void actionPerformed(ActionEvent e) {
             PABaseTab baseTab = (PABaseTab) m_owner.getBaseTab();
             CommandHandler ch = m_owner.getBaseTab().findCommand(cmd);
             if (ch != null && ch.canRunCommand()) {
                 ch.runCommand();
                 if (cb != null) {
                    cb.run(); 
                 }
             } 
             else {
                 baseTab.checkBackgroundProgressBar();
             }
         }
      };
   }
   
   public HTextField createField(GridPanel panel, int gridx, int gridy, 
                                 String caption, String value, HResource resource,
                                 boolean lastComp) {
	      // The space-holder border indents the field's text by the width of the blank icon
	      // column, lining it up with labels made by createLabel.
	      HTextField tf = panel.createPropertyField(gridx, gridy, caption, value, lastComp);
	      tf.setResource(resource);
	      tf.setBorder(getSpaceHolderBorder());
	      tf.setOpaque(false);
	      return tf;
   }

   public HTextField createPropertyField(GridPanel panel, int gridx, int gridy, 
                                 String caption, String value, boolean lastComp) {
	      HTextField tf = panel.createPropertyField(gridx, gridy, caption, value, lastComp);
	      tf.setBorder(getSpaceHolderBorder());
	      tf.setOpaque(false);
	      return tf;
   }

   protected HLabel createLabel(String title) {
	      // Leading blank icon of the large size, matching the indent that getSpaceHolderBorder
	      // gives fields.
	      return new HLabel(title, getSpaceHolder(), SwingConstants.LEADING);
   }
   
   protected HLabel createLabel(GridPanel gp, int gridx, int gridy, String title,
                                boolean isLastComp) {
      return gp.createLabel(gridx, gridy, title, getSpaceHolder(), isLastComp);
   }

   protected HMultilineLabel createMultiLineLabel(String text) {
      HMultilineLabel label = new HMultilineLabel(text);
      label.setBorder(getSpaceHolderBorder());
      return label;
   }
   
   protected ImageIcon getSpaceHolder() {
      return HIcon.getDummyIcon(HIcon.getLargeSize());
   }
   
   
   protected Border getSpaceHolderBorder() {
      // Left inset = blank icon width + the label's icon-text gap + the label border's left inset;
      // top, bottom and right copy the label border. With a 16-pixel icon, a gap of 4 and a left
      // inset of 0 the left inset is 20. A label with no border counts as zero insets, and the
      // result is cached, so later look-and-feel changes do not update it.
      if (m_spaceHolderBorder == null) {
         HLabel l = new HLabel("XXX", null);
         Icon icon = getSpaceHolder();
         Border border = l.getBorder();
         Insets borderInsets = border != null ? border.getBorderInsets(l) : 
                                                new Insets(0, 0, 0, 0);
         int left = icon.getIconWidth() + l.getIconTextGap() + borderInsets.left;
         m_spaceHolderBorder = BorderFactory.createEmptyBorder(
                                                borderInsets.top, left,  
                                                borderInsets.bottom, 
                                                borderInsets.right);
      }
      return m_spaceHolderBorder;
   }

   protected Design getImplDesign() {
      return getActiveDesign(Design.Type.IMPL_RESULTS);
   }
   
   protected Design getSynthDesign() {
      return getActiveDesign(Design.Type.SYNTH_RESULTS);
   }

   protected Design getElabDesign() {
      return getActiveDesign(Design.Type.ELAB_RESULTS);
   }
   
   private Design getActiveDesign(Design.Type type) {
      // Returns the first active design of the type in the collection's iteration order, or null
      // when none is active or the collection is empty.
      Design design = null;
      Collection<Design> desings = getProject().getDesign(type);
      for (Design d : desings) { 
         if (d.isActive()) {
        	 design = d;
        	 break;
         }
      }
      return design;
   }
   
   protected ExpRun getImplRun() {
	   // Returns the current implementation run only when it is done, and null otherwise.
	   if(getProject().getCurrImplRun().isDone()){
		   return getProject().getCurrImplRun();
	   }
	   return null;
   }
   
   protected ExpRun getSynthRun() {
	   // Returns the current synthesis run only when the project is in RTL mode and the run is
	   // done, and null otherwise.
	   if(getProject().isRTLMode() && getProject().getCurrSynthRun().isDone()){
		   return getProject().getCurrSynthRun();
	   }
	   return null;
   }
   
   protected Project getProject() {
	    // Prefers the project of the owner's base tab and falls back to the project given to the
	    // constructor when there is no base tab.
	    if(m_owner.getBaseTab() != null)
	    	return ((PABaseTab)m_owner.getBaseTab()).getProject();
      return m_project;
   }
   
   public void cleanup() {
      m_owner = null;
   }

   @Override
   public void handleEvent(HEvent event) {
      super.handleEvent(event);
      if (event.getType() == 247) {
      }
   }

   /**
    * Extra step after a link is clicked: through getActionListener it runs after the command has
    * run, and through createLink(caption, resource, cb) it runs on its own.
    */
   public interface CmdCallBack {
      void run();
   }
   
   private Project m_project;
   
   public static class GadgetTableHeaderRenderer extends JLabel implements 
                                                        TableCellRenderer {
      /**
       * One label reused for every header cell; each call sets its colours, text and border again
       * and returns itself, and a null value would fail on toString.
       */
      public GadgetTableHeaderRenderer() {
         setHorizontalAlignment(JLabel.LEADING);
         setName("GadgetTableTableHeader.renderer");
      }
      
      public Component getTableCellRendererComponent(JTable table, Object value, 
                                                     boolean isSelected, 
                                                     boolean hasFocus, int row,
                                                     int column) {

         setOpaque(true);
         setBackground(HColorUtils.getTaskBackgroundColor());
         setText(value.toString());
         // The Windows look and feel also gets 3-pixel side and 1-pixel vertical padding inside
         // the grid lines.
         if (HLookAndFeel.isWindowsLNF()) {
            setBorder(BorderFactory.createCompoundBorder(
               SwingUtils.createMatteBorder(0, 0, 1, 1, HColorUtils.getTaskBorderColor()),
                       SwingUtils.createEmptyBorder(1, 3, 1, 3)));
         } else {
            setBorder(SwingUtils.createMatteBorder(
                                    0, 0, 1, 1, HColorUtils.getTaskBorderColor()));
         }
         return this;
      }

      @Override
      public Border getBorder() {
         // Returns a new 1-pixel matte line on the bottom and right in the task border colour on
         // every call.
         return SwingUtils.createMatteBorder(0, 0, 1, 1, HColorUtils.getTaskBorderColor());
      }
   }


        public static JideTabbedPane.ColorProvider createTabbedPaneColorProvider(HTabbedPane tabbedPane) {
                // Colour provider built from the task background colour, with 0.5f as its last
                // argument.
                return new HTabbedPaneUtils.HTabbedPaneColorProvider(tabbedPane, null, null, null, 
                                                              HColorUtils.getTaskBackgroundColor(), .5f);

        }

        public HInternalFrame getOwner() {
                return m_owner;
        }
        
        protected void initTclListeners(HTclEventListener listener) {
        	// Run events are registered for this pane's project, and report-delete and
        	// report-modify events are registered with a null project; the same listener receives
        	// all six types.
        	Project project = getProject();
        	HTclEventBroker.sharedInstance().addListener(RDITclEventType.RUN_MODIFY, 
        			project, listener);
        	HTclEventBroker.sharedInstance().addListener(RDITclEventType.RUN_CURRENT, 
        			project, listener);
        	HTclEventBroker.sharedInstance().addListener(RDITclEventType.RUN_ADD, 
        			project, listener);
        	HTclEventBroker.sharedInstance().addListener(RDITclEventType.RUN_DELETE, 
        			project, listener);
        	HTclEventBroker.sharedInstance().addListener(RDITclEventType.REPORT_DELETE, 
        			null, listener);
        	HTclEventBroker.sharedInstance().addListener(RDITclEventType.REPORT_MODIFY, 
        			null, listener);
        }

		/**
		 * Nothing is read from the message, so the pane keeps its current state.
		 */
		@Override
		public void fromGenericGuiProtobufMessage(
				HGenericGui.GenericContainer.Builder message) {
		}

		@Override
		public HGenericGui.GenericContainer.Builder toGenericGuiProtobufMessage(
				String ownerUid, int ownerHashCode) {
			// Serialisation is delegated to HGenericPanelBuilderUtils with this pane as the
			// container.
			return HGenericPanelBuilderUtils.createGadgetContainerBuilder(ownerUid, 
                     ownerHashCode, this);
		}
		
		public PABaseTab getBaseTab() {
			// Casts the owner's base tab to PABaseTab; returns null when the owner has no base
			// tab.
			return (PABaseTab)m_owner.getBaseTab();
		}
		
		protected void addSeparator(GridPanel gp, int gridy) {
	   		// Placed at column 0 and flagged as the last component, so it occupies row gridy by
	   		// itself.
	   		JSeparator separator = new JSeparator(SwingConstants.HORIZONTAL);
	   		gp.addComponent(0, gridy, separator, true);
	   	}
		
		protected ExpRun getCurrentRun() {
			// Prefers the current implementation run whether or not it is done, falls back to the
			// synthesis run, and returns null when both are absent.
			Project project = getProject();
			return project.getCurrImplRun() != null ? project.getCurrImplRun() :
                project.getCurrSynthRun();
		}
}
