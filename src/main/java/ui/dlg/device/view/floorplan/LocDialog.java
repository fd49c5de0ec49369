/*
 * Shows an options dialog where the user picks one LOC mode from up to seven radio buttons, each
 * tied to a PblockRequestBuilder constant, and getLocMode returns that choice. The constructor
 * stores a text and a resource for every option, and a null text leaves that option out.
 * createActionContent lays out the options that are present in a fixed order, one row each, and
 * sets m_result to the first one shown. After that, each button's listener overwrites m_result
 * when the button is clicked.
 */
package ui.dlg.device.view.floorplan;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ButtonGroup;

import ui.data.pblock.PblockRequestBuilder;
import ui.dlg.common.BaseOptionsDialog;
import ui.dlg.common.gridpanel.GridPanel;
import ui.frmwork.resource.HResource;
import ui.utils.swing.SwingUtils;
import ui.utils.swing.radiobutton.HRadioButton;

public class LocDialog extends BaseOptionsDialog {
   private final static String TITLE = "Choose LOC mode";

   private final String m_msg;
   private final String m_moveText;
   private final HResource m_moveResource;
   private final String m_moveUnfixedText;
   private final HResource m_moveUnfixResource;
   private final String m_keepAllText;
   private final HResource m_keepAllResource;
   private final String m_trimText;
   private final HResource m_trimResource;
   private final String m_trimUnfixedText;
   private final HResource m_trimUnfixedResource;
   private final String m_keepFixedText;
   private final HResource m_keepFixedResource;
   private final String m_keepNoneText;
   private final HResource m_keepNoneResource;

   /**
    * The chosen mode as a PblockRequestBuilder constant. It starts as KeepAll and stays KeepAll if
    * every option text is null.
    */
   private int m_result;


   public LocDialog(Component mainWindow,
                    String msg,
                    String moveText, HResource moveResource,
                    String moveUnfixedText, HResource moveUnfixResource,
                    String keepAllText, HResource keepAllResource,
                    String trimText, HResource trimResource,
                    String trimUnfixedText, HResource trimUnfixedResource,
                    String keepFixedText, HResource keepFixedResource,
                    String keepNoneText, HResource keepNoneResource
                    ) {
      super(mainWindow, 3, TITLE);
      m_result = PblockRequestBuilder.KeepAll;

      m_msg = msg;
      m_moveText = moveText;
      m_moveResource = moveResource;
      m_moveUnfixedText = moveUnfixedText;
      m_moveUnfixResource = moveUnfixResource;
      m_keepAllText = keepAllText;
      m_keepAllResource = keepAllResource;
      m_trimText = trimText;
      m_trimResource = trimResource;
      m_trimUnfixedText = trimUnfixedText;
      m_trimUnfixedResource = trimUnfixedResource;
      m_keepFixedText = keepFixedText;
      m_keepFixedResource = keepFixedResource;
      m_keepNoneText = keepNoneText;
      m_keepNoneResource = keepNoneResource;

      // init() runs only after every field is assigned, so anything it builds can read the option
      // texts and resources.
      init();
   }

   protected String getInfoText() {
      return m_msg;
   }

   protected Component createActionContent() {
      GridPanel gp = SwingUtils.createTitledGridPanel("Action");

      // gridY counts only the options actually added. It gives the row for the next button, and a
      // value of zero means no option has been placed yet.
      int gridY = 0;

      // button group
      ButtonGroup buttonGroup = new ButtonGroup();

      if( m_moveText != null ) {

         // Move comes first in the order, so when it is present it is always the starting choice
         // and needs no gridY check.
         m_result = PblockRequestBuilder.Move;
         // The gridY == 0 argument is true only for the first option added, which is the same
         // option whose constant starts in m_result.
         HRadioButton button = gp.createRadioButton(0, gridY, m_moveText, m_moveResource, buttonGroup, true, gridY == 0, false);
         gp.addGap(1, gridY);
         button.addActionListener(new ActionListener() {
               public void actionPerformed(ActionEvent e) {
                  m_result = PblockRequestBuilder.Move;
               }
            });
         gridY++;

      }

      if( m_moveUnfixedText != null ) {

         // Example: if the move text is null and the move-unfixed text is set, gridY is still 0
         // here, so MoveUnfixed becomes the default and its button takes row 0.
         if( gridY == 0 ) {
            m_result = PblockRequestBuilder.MoveUnfixed;
         }
         HRadioButton button = gp.createRadioButton(0, gridY, m_moveUnfixedText, m_moveUnfixResource, buttonGroup, true, gridY == 0, false);
         gp.addGap(1, gridY);
         button.addActionListener(new ActionListener() {
               public void actionPerformed(ActionEvent e) {
                  m_result = PblockRequestBuilder.MoveUnfixed;
               }
            });
         gridY++;

      }

      if( m_keepAllText != null ) {

         // If move or move-unfixed was added first, gridY is above zero and the earlier default is
         // kept; keep-all then takes the next row.
         if( gridY == 0 ) {
            m_result = PblockRequestBuilder.KeepAll;
         }
         HRadioButton button = gp.createRadioButton(0, gridY, m_keepAllText, m_keepAllResource, buttonGroup, true, gridY == 0, false);
         gp.addGap(1, gridY);
         button.addActionListener(new ActionListener() {
               public void actionPerformed(ActionEvent e) {
                  m_result = PblockRequestBuilder.KeepAll;
               }
            });
         gridY++;

      }

      if( m_trimText != null ) {

         if( gridY == 0 ) {
            m_result = PblockRequestBuilder.Trim;
         }
         HRadioButton button = gp.createRadioButton(0, gridY, m_trimText, m_trimResource, buttonGroup, true, gridY == 0, false);
         gp.addGap(1, gridY);
         button.addActionListener(new ActionListener() {
               public void actionPerformed(ActionEvent e) {
                  m_result = PblockRequestBuilder.Trim;
               }
            });
         gridY++;

      }

      if( m_trimUnfixedText != null ) {

         if( gridY == 0 ) {
            m_result = PblockRequestBuilder.TrimUnfixed;
         }
         HRadioButton button = gp.createRadioButton(0, gridY, m_trimUnfixedText, m_trimUnfixedResource, buttonGroup, true, gridY == 0, false);
         gp.addGap(1, gridY);
         button.addActionListener(new ActionListener() {
               public void actionPerformed(ActionEvent e) {
                  m_result = PblockRequestBuilder.TrimUnfixed;
               }
            });
         gridY++;

      }

      if( m_keepFixedText != null ) {

         if( gridY == 0 ) {
            m_result = PblockRequestBuilder.KeepOnlyFixed;
         }
         HRadioButton button = gp.createRadioButton(0, gridY, m_keepFixedText, m_keepFixedResource, buttonGroup, true, gridY == 0, false);
         gp.addGap(1, gridY);
         button.addActionListener(new ActionListener() {
               public void actionPerformed(ActionEvent e) {
                  m_result = PblockRequestBuilder.KeepOnlyFixed;
               }
            });
         gridY++;

      }

      if( m_keepNoneText != null ) {

         if( gridY == 0 ) {
            m_result = PblockRequestBuilder.KeepNone;
         }
         HRadioButton button = gp.createRadioButton(0, gridY, m_keepNoneText, m_keepNoneResource, buttonGroup, true, gridY == 0, false);
         gp.addGap(1, gridY);
         button.addActionListener(new ActionListener() {
               public void actionPerformed(ActionEvent e) {
                  m_result = PblockRequestBuilder.KeepNone;
               }
            });
         gridY++;

      }

      return gp;
   }

   /**
    * Returns the constant of the last clicked option, or of the first option shown if no button
    * was clicked.
    */
   public int getLocMode() {
      return m_result;
   }

   /**
    * Adds nothing to the base onOK; m_result already holds the choice because the listeners update
    * it on every click.
    */
   public void onOK() {
      super.onOK();
   }

}
