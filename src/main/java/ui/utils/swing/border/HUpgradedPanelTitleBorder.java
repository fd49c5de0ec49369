package ui.utils.swing.border;

import ui.utils.lnf.HFontUtils;
import ui.utils.swing.SwingUtils;

/**
 * A Panel title border with the appropriate font and spacing for
 * the title Text of a titled panel in the upgraded LF.
 */
public class HUpgradedPanelTitleBorder extends HPartialLineBorder {

    public HUpgradedPanelTitleBorder(String title) {
        this(title, true);
    }

   public HUpgradedPanelTitleBorder(String title, boolean showBorder) {
       // This border is never indented, so showBorder alone controls the line.
       super(title, false, showBorder, null);
       configureTopLevel();
   }

   private void configureTopLevel() {
       setTitleFont(HFontUtils.getBodyMediumStrong());
       if (m_showBorder) {
           // These label insets replace the ones the superclass constructor set.
           getLabel().setBorder(SwingUtils.createEmptyBorder(14, 11, 14, 1));
       } else {
           getLabel().setBorder(SwingUtils.createEmptyBorder(10, 0, 10, 1));
       }
   }

}
