/*
 * OK/Cancel dialog that hosts the customization panel for an IP instance. _init stacks a banner
 * with the IP name and version, an HIPTopPanel built on the shared map of IP objects, and the
 * reply buttons. Because the panel edits the objects in the map it was given, getChangedHIPObjects
 * can find edits afterwards by scanning that map for modified entries. Pressing OK first ends the
 * supplied task with DONE, then runs the base OK handling. updateInfoContent swaps in a new banner
 * while the dialog is showing.
 */
package ui.dlg;

import com.jidesoft.swing.StyleRange;
import com.jidesoft.swing.StyledLabel;
import com.jidesoft.wizard.WizardStyle;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;

import javax.swing.JLabel;
import javax.swing.JPanel;

import ui.data.common.TaskStatus;
import ui.data.coregen.IHIPObject;
import ui.data.coregen.IPDataWrapper;
import ui.data.coregen.IPInst;
import ui.data.coregen.xpegua.HIPTopPanel;
import ui.data.coregen.xpegua.XPG_XguiException;
import ui.dlg.common.BaseDialog;
import ui.frmwork.LongTask;
import ui.icon.HIcon;
import ui.project.Project;
import ui.utils.HSystem;
import ui.utils.lnf.HLookAndFeelUtils;
import ui.utils.swing.SwingUtils;
import ui.utils.swing.color.HColorUtils;
import ui.utils.swing.panel.HGradientPanel;

/**
 * 
 * <h1>Overview</h1>
 * Open Customizer for IP
 *
 */
public class HIPCustomizeDialog extends BaseDialog
{
   /**
    * Optional task that is ended with DONE when OK is pressed; it may be null.
    */
   private LongTask.EndTask m_OnOkTask;
   private IPInst           m_parentIPInst;
   private final Project m_project;
   private JPanel m_content;
   private HIPTopPanel      m_actionPanel;
   private JPanel           m_infoPanel;
   /**
    * The same map is handed to the action panel and later scanned for modified objects.
    */
   private Map<String, IHIPObject> m_hipObjects;
   

   public HIPCustomizeDialog(Component parent, final String title, IPInst parentIPInst, Project project,
        LongTask.EndTask endTask,Map<String, IHIPObject> hipObjects)
   {
      // Fields are assigned before _init, which reads the IP instance, project and object map.
      super(parent, title, true, OptionType.OK_CANCEL_OPTION);
      m_project = project;
      m_parentIPInst = parentIPInst;
      m_OnOkTask = endTask;
      m_hipObjects = hipObjects;
      _init();
   }
   
   protected HIPTopPanel createActionContent() throws XPG_XguiException
   {
      return new HIPTopPanel(this, m_parentIPInst, m_project,m_hipObjects);
   }
   
   /**
    * Method to return the HIP Objects that have been modified
    */
   public ArrayList<IHIPObject> getChangedHIPObjects()
   {
      ArrayList<IHIPObject> changedHIPObjects = new ArrayList<IHIPObject>();
      // If the action panel was never created, an empty list is returned.
      if(m_actionPanel != null)
      {
         Collection<IHIPObject> hipObjects = m_hipObjects.values();
         for(IHIPObject hipObject : hipObjects)
         {
            if(hipObject.isModified())
            {
               changedHIPObjects.add(hipObject);
            }
         }
      }
      return changedHIPObjects;
   }

   protected JPanel createInfoContent(String styledLabelStr)
   {
      // A style range with no bounds is used to make the label text bold, and its font is then
      // resized to 15.
      StyledLabel ipnametext = new StyledLabel(styledLabelStr);
      ipnametext.setBorder(SwingUtils.createEmptyBorder(7, 7, 7, 3));
      ipnametext.addStyleRange(new StyleRange(Font.BOLD));
      ipnametext.setFont(HLookAndFeelUtils.deriveFont(ipnametext.getFont(),15f));
      Color color1 = Color.WHITE;
      // The older look-and-feel uses white; the upgraded one uses the dialog panel background.
      // Both gradient colours are equal, so the banner is flat.
      if (HSystem.upgradeLookAndFeel())
      {
          color1 = HColorUtils.getDialogPanelBackground();
      }
      JPanel titlepanel = new HGradientPanel(new BorderLayout(),color1,color1, false);
      ipnametext.setForeground(HColorUtils.getLabelForegroundColor(Color.darkGray));
      titlepanel.add(ipnametext, BorderLayout.WEST);
      titlepanel.setBorder(WizardStyle.getBorder("Wizard.bannerBorder"));
      // A Swing component has only one parent, so adding titlepanel to the panel built below moves
      // it there.
      add(titlepanel, BorderLayout.NORTH);
      // The logo on the right is shown only with the older look-and-feel.
      if(!HSystem.upgradeLookAndFeel())
      {
         JPanel aTop = new JPanel(new BorderLayout());
         aTop.setOpaque(false);
         aTop.setBorder(SwingUtils.createEmptyBorder(5, 7, 5, 5));
         aTop.add(new JLabel(HIcon.WIZARD_LOGO.get32Icon()), BorderLayout.EAST);
         titlepanel.add(aTop, BorderLayout.EAST);
      }
      JPanel parent = new JPanel(new BorderLayout());
      parent.add(titlepanel, BorderLayout.NORTH);
      return parent;
   }

   private void _init()
   {
      m_content = new JPanel(new BorderLayout());
      String str = "";
      // With no IP data the banner text stays empty; otherwise it reads name (version).
      if(m_parentIPInst.getIPData()!= null)
      {
         IPDataWrapper ipData = new IPDataWrapper(m_parentIPInst.getIPData());
         str += ipData.getName()+" ("+ipData.getVersion()+")";
      }
      m_infoPanel = createInfoContent(str);
      m_content.add(m_infoPanel, BorderLayout.NORTH);
      m_actionPanel = createActionContent();
      m_content.add(m_actionPanel, BorderLayout.CENTER);
       m_content.add(createReplyPanel(), BorderLayout.SOUTH);
      setContentPane(m_content);
   }
   
   @Override
   public boolean checkBackgroundProgressBar()
   {
      return false;
   }

   @Override
   public void onOK()
   {
      // The end task runs before super.onOK, while the dialog is still open.
      if (m_OnOkTask != null)  m_OnOkTask.endTask(TaskStatus.DONE);
      super.onOK();
   }

   @Override   
   public void onCancel()
   {
      super.onCancel();
   }
   
   public void updateInfoContent(String ipLabelText)
   {
      // Old banner removed, new one built and added, then validated and repainted so the change
      // shows at once.
      m_content.remove(m_infoPanel);
      m_infoPanel = createInfoContent(ipLabelText);
      m_content.add(m_infoPanel,BorderLayout.NORTH);
      m_content.validate();
      this.validate();
      this.repaint();
   }

}
