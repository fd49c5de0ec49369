/*
 * Builds the program's About dialog: an HTML page chosen by the running product mode, loaded into
 * a read-only scrolling editor, with version and build lines shown below it. The constructor
 * builds the content once through _init. showDialog then gives the dialog a fixed scaled size and
 * places it, centred horizontally on the parent and at a quarter of the free screen height.
 * getSourceFile chooses the page path, and createMessagePanel turns it into a file URL for the
 * editor.
 */
package ui.dlg;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Rectangle;
import java.io.File;
import java.io.IOException;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.text.html.HTMLDocument;

import ui.MainWindow;
import ui.data.common.EnvUtils;
import ui.dlg.common.BaseDialog;
import ui.resource.PAResourceEtoH;
import ui.utils.HSystem;
import ui.utils.Strings;
import ui.utils.file.HFileUtils;
import ui.utils.html.HtmlUtils;
import ui.utils.swing.SwingUtils;
import ui.utils.swing.border.HBorderUtils;
import ui.utils.swing.scroll.HScrollPane;
import ui.utils.swing.text.HEditorPane;
import ui.utils.swing.text.HFocusableLabel;

/**
 *         The HAboutDialog Class displays the "About this program" dialog.
 */
public class HAboutDialog extends BaseDialog
{
   // ****************************************************************************
   // Constants
   private static final String ABOUT_VIVADO_FILE  = "doc/about_vivado.html";
   /**
    * Page paths here are relative to the application root that EnvUtils resolves.
    */
   private static final String ABOUT_VIVADO_LAB_EDITION_FILE = "doc/about_vivado_lab_edition.html";
   private static final String ABOUT_VIVADO_LITE_FILE = "doc/about_vivado_lite.html";
   /**
    * Relative to the directory named by the VSI_INSTALL environment variable, not to the
    * application root.
    */
   private static final String ABOUT_SYSTEM_VIEW = "common/docs/help.html";
   private static final String ABOUT_PDM_FILE = "doc/about_pdm.html";

   // ****************************************************************************
   // Cstor
   public HAboutDialog (MainWindow parent)
   {
      super(parent, "About " + HSystem.getAppName());
      _init();
   }

   // ****************************************************************************
   // Private Methods
   private void _init ()
   {
      JPanel messagePanel = createMessagePanel();
      JPanel releasePanel = createReleasePanel();

      JPanel contentPane = new JPanel();
       // The white background is set only for the older look-and-feel; the upgraded one keeps its
       // default.
       if (!HSystem.upgradeLookAndFeel())
       {
           contentPane.setBackground(Color.WHITE);
       }
      // Compose all above together
      contentPane.setLayout(new BorderLayout());
      contentPane.add(messagePanel, BorderLayout.CENTER);
      contentPane.add(releasePanel, BorderLayout.SOUTH);

      // Add panel to this dialog's pane
      setContentPane(contentPane);
   }


   /**
    *  Display the dialog
    */
   @Override
   public void showDialog ()
   {
      this.pack();
      
      Dimension screenSize = SwingUtils.getScreenSize();

      // This fixed 650 by 650 size, scaled for the display, replaces the size pack computed.
      setSize(SwingUtils.scaleSize(650f), SwingUtils.scaleSize(650f));
      
      
      // Position dialog
      setLocationRelativeTo(getParent());
      Dimension frameSize = getSize();
      // Free vertical space divided by four, in integer maths: a 1080-high screen and a 650-high
      // dialog give (1080-650)/4 = 107.
      int top = (screenSize.height - frameSize.height) / 4;
      Rectangle bounds = getBounds();
      // Keeps the x that setLocationRelativeTo chose and replaces only y.
      setLocation(bounds.x, top);
      setVisible(true);
   }


   /**
    * Determines which about_*.html page to show based on the type of product
    * 
    * @return the source file which matches the type of product
    */
    private File getSourceFile ()
    {
        EnvUtils env = HSystem.getEnvUtils();
        String htmlFile = ABOUT_VIVADO_FILE;
        // Modes are checked in order and the first match wins; if none match, the default page
        // stays.
        if (HSystem.isLabtoolsStandaloneMode())
        {
            htmlFile = ABOUT_VIVADO_LAB_EDITION_FILE;
        }
        else if (HSystem.isVivadoLiteMode())
        {
            htmlFile = ABOUT_VIVADO_LITE_FILE;
        }
        else if (HSystem.isPdmMode())
        {
            htmlFile = ABOUT_PDM_FILE;
        }

        try
        {
            // The application root is resolved for the page chosen above.
            String appRootDir = env.getRDIAppRoot(htmlFile);
            // When System View is used, a special about file is taken
            // from the directory pointed to by the VSI_INSTALL env variable.
            if (HSystem.isSystemViewMode())
            {
                // The special page is used only when the variable is set and the file exists
                // there; otherwise the mode's page is kept.
                String vsiInstall = HSystem.getEnv("VSI_INSTALL");
                if (Strings.isValid(vsiInstall))
                {
                    File helpFile = new File(vsiInstall + "/" + ABOUT_SYSTEM_VIEW);
                    if (helpFile.exists())
                    {
                        appRootDir = vsiInstall;
                        htmlFile = ABOUT_SYSTEM_VIEW;
                    }
                }
            }
            String messageSource = appRootDir + "/" + htmlFile;
            return new File (messageSource);
        }
        catch (Exception e)
        {
            // Any failure while resolving the path gives a null file instead of an exception.
            return null;
        }
    }


    private JPanel createMessagePanel ()
    {
        JPanel panel = new JPanel(new BorderLayout());
        File sourceHTML = getSourceFile();
        String sourceFilePath = "file:///" + HFileUtils.getAbsolutePath(sourceHTML);

        HSystem.log("About Dialog Source File Location: " + sourceFilePath);

        try
        {
            // If loading fails, the IOException is caught and logged and an empty panel is
            // returned, so the dialog still opens.
            HEditorPane messTP = new HEditorPane(sourceFilePath, PAResourceEtoH.HAboutDialog_ABOUT);
            messTP.setEditable(false);
            // Applies the default font to the loaded HTML through a CSS rule.
            HtmlUtils.addDefaultFontCssRule((HTMLDocument) messTP.getDocument());
            HScrollPane editorScrollPane = new HScrollPane(messTP);
            editorScrollPane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
            panel.add(editorScrollPane);
             if (HSystem.upgradeLookAndFeel())
            {
                  editorScrollPane.setBorder(HBorderUtils.createScrollPaneBorder());
            }
        }
        catch (IOException e)
        {
            HSystem.err("System install error. Cannot find file: " + sourceFilePath);
        }

        return panel;
    }



   // This panel contains version info such as product version, build, IP build, etc.
   private JPanel createReleasePanel ()
   {
      // Build up the label string
      EnvUtils env = HSystem.getEnvUtils();
      StringBuilder str = new StringBuilder();
      // The version and build lines are always shown, joined by <br>; the IP and shared-data build
      // lines are added only when they are not empty.
      str.append(env.getFullProductVersionStr()).append("<br>");
      str.append(env.getFullBuildStr());
      if (!env.getFullIPBuildStr().isEmpty())
      {
         str.append("<br>").append(env.getFullIPBuildStr());
      }
      if(!env.getFullSharedDataBuildStr().isEmpty())
      {
         str.append("<br>").append(env.getFullSharedDataBuildStr());
      }

      HFocusableLabel label = new HFocusableLabel(str.toString(), PAResourceEtoH.HAboutDialog_FOCUSABLE_LABEL);
      JPanel panel = new JPanel(new FlowLayout(FlowLayout.LEADING));
      panel.add(label);
      return panel;
   }

   @Override
   public void setVisible(boolean isVisible)
   {
      super.setVisible(isVisible);
   }
}
