/*
 * Lays out a GenericContainer message as a Swing panel. The constructors set a vertical flow
 * layout, store the message and call _init. _init adds an optional titled border, then nested grid
 * panels, then tabbed panels, then the individual components in message order. The parent
 * component is passed down to the nested grid and tabbed panels. A container with exactly one
 * child switches to BorderLayout instead.
 */
package ui.generic.panel;

import java.awt.BorderLayout;
import java.awt.Component;

import javax.swing.border.Border;

import ui.generic.protobuf.HGenericGui;
import ui.generic.util.swing.HGenericSwingCompUtils;
import ui.utils.swing.border.HTitledBorder;
import ui.utils.swing.layout.VerticalFlowLayout;
import ui.utils.swing.panel.HPanel;

/**
 * This class represents a simplified generic container panel
 */

public class HGenericContainerPanel extends HPanel
{

    /**
     * Null only after the no-argument constructor, which never calls _init and so adds no content.
     */
    private HGenericGui.GenericContainer m_panelData;
    /**
     * Forwarded to nested grid and tabbed panels; stays null with the single-argument constructor.
     */
    private Component m_parent;

     public HGenericContainerPanel()
     {
          super(new VerticalFlowLayout());
     }

     public HGenericContainerPanel(HGenericGui.GenericContainer panelData)
     {
          // this() must run first so the vertical layout is in place before _init may replace it.
          this();
          m_panelData = panelData;
          _init(null);
     }

     public HGenericContainerPanel(Component parent,
                                   HGenericGui.GenericContainer panelData)
     {
        this();
        m_panelData = panelData;
        m_parent = parent;
        _init(parent);
     }

     private void _initNEW(Component parent)
     {
         if(m_panelData.hasTitle())
         {
             _createTitledBorder(m_panelData.getTitle());
         }

         if(m_panelData.getGuiComponentsCount() == 1)
         {
             setLayout(new BorderLayout());
         }

         _createGuiComponents();
     }

     private void _init(Component parent)
     {
         if(m_panelData.hasTitle())
         {
             _createTitledBorder(m_panelData.getTitle());
         }

         // All three child lists are counted together. For example, one grid panel and nothing
         // else gives 1, so the panel switches to BorderLayout and that grid panel, added without
         // constraints, fills the center. Two or more children keep the vertical flow.
         if((m_panelData.getTabbedPanelsCount()
            + m_panelData.getGridPanelsCount()
            + m_panelData.getGuiComponentsCount()) == 1)
         {
             setLayout(new BorderLayout());
         }
         // Grid panels are always added before tabbed panels, and both before the component list,
         // so on-screen order follows this grouping and not any interleaving in the message.
         for(int ii = 0; ii < m_panelData.getGridPanelsCount(); ii++)
         {
             HGenericGridPanel gridPanel = new HGenericGridPanel(parent,
                                                                 m_panelData.getGridPanels(ii));
             add(gridPanel);
         }

         for(int ii = 0; ii < m_panelData.getTabbedPanelsCount(); ii++)
         {
             HGenericTabbedPanel tabbedPanel = new HGenericTabbedPanel(parent,
                                                                       m_panelData.getTabbedPanels(ii));
             add(tabbedPanel);
         }

         _createGuiComponents();
     }

     private void _createTitledBorder(String title)
     {
        Border titledBorder = new HTitledBorder(title);
        this.setBorder(titledBorder);
     }

     private void _createGuiComponents()
     {
         for(int ii = 0; ii < m_panelData.getGuiComponentsCount(); ii++)
         {
             HGenericGui.GenericGuiComponent componentData = m_panelData.getGuiComponents(ii);
             // Each case hands its sub-message to a helper that builds the component and adds it
             // to this panel. COMPONENT_NOT_SET and any unlisted case add nothing.
             switch(componentData.getComponentCase())
             {
                 case CHECKBOX:
                     HGenericSwingCompUtils.addCheckBox(componentData.getCheckBox(), this);
                     break;

                 case RADIOBUTTONGROUP:
                     HGenericSwingCompUtils.addRadioButtonGroup(componentData.getRadioButtonGroup(),
                                                                this);
                     break;

                 case TEXTFIELD:
                     HGenericSwingCompUtils.addTextField(componentData.getTextField(),
                                                         this);
                     break;

                 case FILETEXTFIELD:
                     HGenericSwingCompUtils.addFileTextField(componentData.getFileTextField(),
                                                             this);
                     break;

                 case COMBOBOX:
                     HGenericSwingCompUtils.addComboBox(componentData.getComboBox(),
                                                        this);
                     break;

                 case LABEL:
                     HGenericSwingCompUtils.addLabel(componentData.getLabel(),
                                                     this);
                     break;

                 case SPINNER:
                     HGenericSwingCompUtils.addSpinner(componentData.getSpinner(),
                                                       this);
                     break;
                 case BUTTON:
                     HGenericGui.GenericButton buttonData = componentData.getButton();
                     // The hyperlink variant is chosen when the field is present in the
                     // message and set to true.
                     if(buttonData.hasIsHyperlinkButton() && buttonData.getIsHyperlinkButton())
                     {
                         HGenericSwingCompUtils.addHyperlinkButton(componentData.getButton(),
                                                                   this);
                     }
                     else
                     {
                         HGenericSwingCompUtils.addButton(componentData.getButton(),
                                                          this);
                     }
                     break;
                 case TREETABLE:
                     HGenericSwingCompUtils.addTreeTablePanel(componentData.getTreeTable(),
                                                              this);
                     break;

                 case TREE:
                     HGenericSwingCompUtils.addTree(componentData.getTree(),
                                                    this);
                     break;

                 case CHART:
                     HGenericSwingCompUtils.addChartPanel(componentData.getChart(),
                                                          this);
                     break;

                 case GRIDPANEL:
                     // Nested grid and tabbed panels get m_parent, so every level of nesting
                     // shares the parent given to the outermost container.
                     HGenericSwingCompUtils.addGridPanel(componentData.getGridPanel(),
                                                         m_parent,
                                                         this);
                     break;

                 case TABBEDPANEL:
                     HGenericSwingCompUtils.addTabbedPanel(componentData.getTabbedPanel(),
                                                           m_parent,
                                                           this);
                     break;
 
                 case COMPONENT_NOT_SET:
                 default:
                     break;
             }
         }
     }
}
