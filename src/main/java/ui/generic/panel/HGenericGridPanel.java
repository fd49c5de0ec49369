/*
 * Builds a GridPanel from a GenericGridPanel message and places each child component at the grid
 * cell its message names. _init applies the optional title, widening the minimum width to fit it,
 * then the tooltip, then the components. The disabled flag is applied last, after the children
 * exist. Each component is sent by its message case to a helper that creates it and adds it at the
 * given cell. The parent component is forwarded only to nested grid panels.
 */
package ui.generic.panel;

import java.awt.Component;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Insets;

import javax.swing.JLabel;
import javax.swing.border.Border;

import sun.font.FontDesignMetrics;

import ui.dlg.common.gridpanel.GridPanel;
import ui.generic.protobuf.HGenericGui;
import ui.generic.util.swing.HGenericSwingCompUtils;
import ui.utils.HSystem;
import ui.utils.lnf.HLookAndFeelUtils;
import ui.utils.swing.SwingUtils;
import ui.utils.swing.label.HLabel;

/**
 *
 * This class creates a simplified generic GridPanel object.
 * @see GridPanel
*/

public class HGenericGridPanel extends GridPanel
{

    /**
     * Null after the three constructors that take no message; those never call _init, so nothing
     * reads it then.
     */
    private HGenericGui.GenericGridPanel m_panelData;
    private Component m_parent;
    /**
     * Set only when the message carries isDisabled; otherwise it stays false.
     */
    private boolean m_isDisabled;

    public HGenericGridPanel()
    {
        super(false);
    }

    public HGenericGridPanel(boolean drawBorder)
    {
       super(drawBorder);
    }

    public HGenericGridPanel(Border panelBorder,
                             Insets  insets)
    {
        super(panelBorder, insets);
    }

    public HGenericGridPanel(HGenericGui.GenericGridPanel panelData)
    {
        super(false);
        m_panelData = panelData;
        _init();
     }

     public HGenericGridPanel(Component parent,
                              HGenericGui.GenericGridPanel panelData)
     {
        super(false);
        m_panelData = panelData;
        m_parent = parent;
        _init();
     }

     private void _init()
     {
          if(m_panelData.hasTitle())
          {
              createTitledBorder(m_panelData.getTitle());
              // Must follow createTitledBorder; the width is sized to the title text, not to the
              // children.
              _setMinWidth();
          }

          if(m_panelData.hasTooltip())
          {
              setToolTipText(m_panelData.getTooltip());
          }

          if(m_panelData.getComponentsCount() > 0)
          {
              _createPanelComponents();
          }

          // Comes after _createPanelComponents, so the disabling call is made once all children
          // are already in the panel.
          if(m_panelData.hasIsDisabled())
          {
              m_isDisabled = m_panelData.getIsDisabled();
              if(m_isDisabled)
              {
                  SwingUtils.setEnabled(this, false);
              }
          }
     }

     private void _setMinWidth()
     {
         // Throwaway label used only as a source for the look-and-feel font; its own text is never
         // measured.
         JLabel tmpLabel = new HLabel("1000%");
         // Measures in bold at the look-and-feel default size, not at the label's current size.
         Font boldFont = HLookAndFeelUtils.deriveFont(tmpLabel.getFont(),
             Font.BOLD, HLookAndFeelUtils.deriveFontDefaultSize(tmpLabel.getFont()).getSize());
         FontMetrics metrics = FontDesignMetrics.getMetrics(boldFont);
         String title = m_panelData.getTitle();
         // This method only runs when hasTitle is true; protobuf string getters do not return
         // null, so the zero branch is only a guard.
         int labelWidth = (title == null) ? 0 : metrics.stringWidth(title);
         // Adds 20 units of padding scaled by SwingUtils.scaleSize. For example, a 120-pixel title
         // with scaleSize returning 20 gives a minimum width of 140.
         int width = labelWidth + SwingUtils.scaleSize(20f);

         setMinWidth(width);
     }

     private void _createPanelComponents()
     {
         int gridx, gridy;
         boolean isLastComp;

         for(int ii = 0; ii < m_panelData.getComponentsCount(); ii++)
         {
             HGenericGui.GenericGuiComponent componentData = m_panelData.getComponents(ii);
             // -1 marks a missing coordinate. Both values and isLastComp are reset on every pass,
             // so a component without a location never inherits the previous component's cell.
             gridx = gridy = -1;
             isLastComp = false;

             if(componentData.hasLocation())
             {
                 HGenericGui.GenericGridLocation locationData = componentData.getLocation();
                 if(locationData.hasGridx())
                 {
                     gridx = locationData.getGridx();
                 }
                 if(locationData.hasGridy())
                 {
                     gridy = locationData.getGridy();
                 }
                 // Read without a has-check, so an unset field gives protobuf's default of false.
                 isLastComp = locationData.getIsLastComp();
             }

             // A component is placed only when both coordinates are set. For example, location (2,
             // -1), or no location at all, goes to the log branch. A coordinate explicitly set to
             // -1 is treated the same as a missing one.
             if(gridx != -1 && gridy != -1)
             {
               switch(componentData.getComponentCase())
               {
                   case CHECKBOX:
                       HGenericSwingCompUtils.addCheckBox(componentData.getCheckBox(),
                                                          this,
                                                          gridx,
                                                          gridy,
                                                          isLastComp);
                       break;

                   case RADIOBUTTONGROUP:
                       HGenericSwingCompUtils.addRadioButtonGroup(componentData.getRadioButtonGroup(),
                                                                  this,
                                                                  gridx,
                                                                  gridy,
                                                                  isLastComp);
                       break;

                   case TEXTFIELD:
                       HGenericSwingCompUtils.addTextField(componentData.getTextField(),
                                                           this,
                                                           gridx,
                                                           gridy,
                                                           isLastComp);
                       break;

                   case FILETEXTFIELD:
                       HGenericSwingCompUtils.addFileTextField(componentData.getFileTextField(),
                                                               this,
                                                               gridx,
                                                               gridy,
                                                               isLastComp);
                       break;

                   case COMBOBOX:
                       HGenericSwingCompUtils.addComboBox(componentData.getComboBox(),
                                                          this,
                                                          gridx,
                                                          gridy,
                                                          isLastComp);
                       break;

                   case LABEL:
                       HGenericSwingCompUtils.addLabel(componentData.getLabel(),
                                                       this,
                                                       gridx,
                                                       gridy,
                                                       isLastComp);
                       break;

                   case SPINNER:
                       HGenericSwingCompUtils.addSpinner(componentData.getSpinner(),
                                                         this,
                                                         gridx,
                                                         gridy,
                                                         isLastComp);
                       break;

                   case BUTTON:
                       HGenericGui.GenericButton buttonData = componentData.getButton();
                       if(buttonData.hasIsHyperlinkButton() && buttonData.getIsHyperlinkButton())
                       {
                           HGenericSwingCompUtils.addHyperlinkButton(componentData.getButton(),
                                                                     this,
                                                                     gridx,
                                                                     gridy,
                                                                     isLastComp);
                       }
                       else
                       {
                           HGenericSwingCompUtils.addButton(componentData.getButton(),
                                                            this,
                                                            gridx,
                                                            gridy,
                                                            isLastComp);
                       }
                       break;

                   case TREETABLE:
                       // Tree tables, trees and charts are given only the row; gridx and
                       // isLastComp are not passed for these three cases.
                       HGenericSwingCompUtils.addTreeTablePanel(componentData.getTreeTable(),
                                                                this,
                                                                gridy);
                       break;

                   case TREE:
                       HGenericSwingCompUtils.addTree(componentData.getTree(),
                                                      this,
                                                      gridy);
                       break;

                   case CHART:
                       HGenericSwingCompUtils.addChartPanel(componentData.getChart(),
                                                            this,
                                                            gridy);
                       break;

                   case GRIDPANEL:
                       // This switch has no TABBEDPANEL case, so a tabbed panel listed among a
                       // grid's components reaches the default branch and is not added.
                       HGenericSwingCompUtils.addGridPanel(componentData.getGridPanel(),
                                                           m_parent,
                                                           this,
                                                           gridx,
                                                           gridy,
                                                           isLastComp);
                       break;

                   case COMPONENT_NOT_SET:
                   default:
                       break;
               }
             }
             else
             {
                 // Logged instead of thrown, so one component with a bad location is dropped while
                 // the remaining components still load.
                 HSystem.log("Ignoring GenericGuiComponent with "
                                 + "GenericGridLocation = "
                                 + "(" + gridx + " , " + gridy + ")",
                             false,
                             HSystem.isGuiArchitectOrRegressionMode());
             }
         }
     }
}
