/*
 * Shows a rounded pill holding a clickable on/off toggle icon and a text label for choosing
 * between the classic and the upgraded look and feel. The toggle starts from the stored user
 * preference, and each click flips m_isNewVivadoOn, swaps the icon and rewrites the text through
 * updateState; when the parent is a SettingsDialog it also enables that dialog's Apply button. The
 * text depends both on the toggle and on whether the upgraded look is already running, so it names
 * either the current mode or the one taking effect on next launch. NewVivadoDialog is a
 * confirmation dialog that records whether OK was pressed.
 */
package ui.utils.swing.button;

import com.jidesoft.swing.JideBoxLayout;
import com.jidesoft.swing.JideSwingUtilities;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Objects;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JPanel;

import ui.dlg.common.BaseDialog;
import ui.dlg.common.BaseMsgDialog;
import ui.dlg.settings.SettingsDialog;
import ui.frmwork.UserPreferences;
import ui.icon.HIcon;
import ui.utils.HSystem;
import ui.utils.jide.HJideUtils;
import ui.utils.swing.SwingUtils;
import ui.utils.swing.color.HColorUtils;
import ui.utils.swing.label.HLabel;
import ui.utils.swing.panel.HPanel;

public class TryNewLookAndFeelButton extends HPanel {
    private final Component m_parent;
    private final HLabel m_toggleLabel;        
    private final HLabel m_label;
    /**
     * Built once when the class loads from HSystem.getAppName(); updateState only ever picks among
     * these four texts.
     */
    private static String NEW_VIVADO =  "New " + HSystem.getAppName() + " IDE";      
    private static String TRY_NEW_VIVADO =  "Try the new " + HSystem.getAppName() + " IDE";              
    private static String NEW_VIVADO_ON_NEXT_LAUNCH =  "New " + HSystem.getAppName() + " IDE on next launch";     
    private static String CLASSIC_VIVADO_ON_NEXT_LAUNCH = "Classic " + HSystem.getAppName() + " IDE on next launch";     
    private String m_currentState;
    private boolean m_isNewVivadoOn;

    public TryNewLookAndFeelButton(Component parent) {
        // This first text only seeds the label's construction; the updateState call below replaces
        // it from the preference.
        m_currentState = HSystem.upgradeLookAndFeel() ? NEW_VIVADO : TRY_NEW_VIVADO;
        m_isNewVivadoOn = UserPreferences.sharedInstance().isNewLookAndFeel();
        m_parent = parent;
        this.setOpaque(false);
        m_label = new HLabel(m_currentState);
        m_toggleLabel = new HLabel();
        updateState(isNewVivadoOn());
        // Only the toggle icon reacts to clicks, while entering or leaving it switches the cursor
        // of the whole panel.
        m_toggleLabel.addMouseListener(new MouseAdapter() {
          public void mouseClicked(MouseEvent e) {
              super.mouseClicked(e);
              updateState(!isNewVivadoOn());
              if (TryNewLookAndFeelButton.this.m_parent instanceof SettingsDialog) {
                  ((SettingsDialog)TryNewLookAndFeelButton.this.m_parent).enableApplyButton();
              }
          }

          public void mouseEntered(MouseEvent e) {
              super.mouseEntered(e);
              TryNewLookAndFeelButton.this.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));        
          }
          
          public void mouseExited(MouseEvent e) {
              super.mouseExited(e);          
              TryNewLookAndFeelButton.this.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));        
          }
      });
      
      add(m_toggleLabel);
      add(m_label);
      // The classic look gets extra horizontal padding; in the upgraded look getInsets returns
      // fixed insets instead.
      if (!HSystem.upgradeLookAndFeel()) {
          this.setBorder(SwingUtils.createEmptyBorder(0,5,0,15));
      }
    }
    
    public boolean isOpaque() {
        return false;
    }
    
    public void updateState(boolean newVivadoOn) {
        m_isNewVivadoOn = newVivadoOn;
        // The icon is loaded at a scaled 30x14 size; requireNonNull throws if the image is not
        // found rather than setting a null icon.
        HIcon m_icon = m_isNewVivadoOn ? HIcon.TRY_NEW_VIVADO_ON: HIcon.TRY_NEW_VIVADO_OFF;
        m_toggleLabel.setIcon(new ImageIcon(Objects.requireNonNull(HIcon
                .getImage(m_icon.getName(),SwingUtils.scaleSize(30f),SwingUtils.scaleSize(14f)))));
        // Upgraded and on names the running new IDE, upgraded and off announces classic on next
        // launch, classic and on announces new on next launch, and classic and off invites trying
        // it.
        if (HSystem.upgradeLookAndFeel()) {
            m_currentState = m_isNewVivadoOn ? NEW_VIVADO : CLASSIC_VIVADO_ON_NEXT_LAUNCH;
        } else {
            m_currentState = m_isNewVivadoOn ? NEW_VIVADO_ON_NEXT_LAUNCH : TRY_NEW_VIVADO;
        }
        m_label.setText(m_currentState);                            
    }     
    
    public String getCurrentState() {
        return m_currentState;
    }
    
    public void updateUI() {
        super.updateUI();
        // updateUI may be called before the constructor has assigned the labels; this check skips
        // the refresh until both exist.
        if (m_label != null && m_toggleLabel != null) {
            updateState(isNewVivadoOn());
        }
    }
    
    public boolean isNewVivadoOn() {
       return m_isNewVivadoOn; 
    }
    
    public Insets getInsets() {
        return HSystem.upgradeLookAndFeel() ? new Insets(0, 2, 0, 5) : super.getInsets();
    }
    
    @Override
    public void paint(Graphics g) {
        Color oldColor = g.getColor();
        int w = getWidth() - getInsets().left - getInsets().right;
        int h = getHeight() - 3;
        int arcw = SwingUtils.scaleSize(30f);
        int arch = arcw;
        int x = getInsets().left + 1;
        int y = 1;

        Graphics2D g2d = (Graphics2D)g.create();
        Object o = JideSwingUtilities.setupShapeAntialiasing(g2d);

        Color outerColor = HSystem.upgradeLookAndFeel() ? HColorUtils.getSyntheticaThickBorderColor() : new Color(206, 212, 217);
        g2d.setColor(outerColor);
        if (HSystem.upgradeLookAndFeel()) {
            g2d.drawRoundRect(x, y, w, h, arcw - 1, arch - 1);        
        } else {
            // In the classic look the pill is capped at scaleSize(23f) high with a tighter corner;
            // e.g. a 30-pixel panel gives h = 27, and with a cap of 23 the outline is 20 high
            // starting at y = 2.
            h = Math.min(h, SwingUtils.scaleSize(23f));
            g2d.drawRoundRect(x, y + 1, w, h - 3, arcw - 10, arch - 10);        
        }
        
        if (!HSystem.upgradeLookAndFeel()) {
            Color innerColor = new Color(247, 248, 249);
            g2d.setColor(innerColor);
            // Fills the inside with a light color, inset one pixel from the outline.
            g2d.fillRoundRect(x + 1, y + 2, w - 2, h - 4, arcw - 10, arch - 10);
        }

        g2d.setColor(oldColor);

        JideSwingUtilities.restoreShapeAntialiasing(g2d, o);

        super.paint(g);
    }
    
    /**
     * Title and info text depend on showForNewVivado; after the dialog closes, isOk tells whether
     * OK was pressed.
     */
    class NewVivadoDialog extends BaseMsgDialog {
        private boolean m_showForNewVivado = false;
        private boolean m_ok = false;

        public NewVivadoDialog(Component parent, boolean showForNewVivado) {
            super(parent, (showForNewVivado ? "New ": "Classic ") + HSystem.getAppName() + " IDE", BaseDialog.OptionType.OK_CANCEL_OPTION);    
            m_showForNewVivado = showForNewVivado;
            // init() runs after the flag is stored, so content built there can read it through
            // getInfoText.
            init();
            this.getOkButton().setText("Switch on Next Launch");
            // Widens the OK button for its longer caption while keeping its preferred height.
            getOkButton().setPreferredSize(new Dimension(SwingUtils.scaleSize(HSystem.upgradeLookAndFeel() ? 210f : 175f),getOkButton().getPreferredSize().height));
        }

        @Override
        protected String getInfoText() {
            return m_showForNewVivado ? "Try the new " + HSystem.getAppName() + " IDE!" : ("Switch back to the classic " + HSystem.getAppName() + ". You can switch back to the new " + HSystem.getAppName() + " IDE at any time.");
        }

        @Override
        protected Component createNavigationContent() {
            return  null;
        }

        @Override
        protected Component createActionContent() {
            HPanel panel = new HPanel(new BorderLayout());
            panel.setOpaque(false);
            JPanel contentPane = new JPanel();
            contentPane.setLayout(new JideBoxLayout(contentPane, 3));
            contentPane.setOpaque(false);
            contentPane.add(HJideUtils.createBulletLabel("Settings will become effective after a restart"));
            contentPane.add(HJideUtils.createBulletLabel("You can switch back at any time"));
            contentPane.setBorder(BorderFactory.createEmptyBorder(0,0,15,0));
            // Placed at NORTH so any extra panel height stays empty below the bullets.
            panel.add(contentPane, BorderLayout.NORTH);
            if (!HSystem.upgradeLookAndFeel()) {
                panel.setPreferredSize(SwingUtils.scaleSize(new Dimension(300, 60)));
            }
            return panel;
        }

        @Override
        public void onOK() {
            super.onOK();
            // Set only after super.onOK() returns, so it stays false if the base handling throws.
            m_ok = true;
        }

        public boolean isOk() {
            return m_ok;
        }
    }
}
