/*
 * Sets a stale banner to be opaque, with a flat rather than rounded border and 3-pixel left and
 * right padding. setDefaultBorder and setStandAloneBorder switch between an empty outer border and
 * a matte outer line.
 */
package ui.views;

import javax.swing.BorderFactory;
import javax.swing.border.Border;
import javax.swing.border.CompoundBorder;

import ui.utils.swing.SwingUtils;

/**
 * Controller for a banner simpler than StaleBanner
 *
 */
public class SimpleStaleBanner extends StaleBanner {

   /**
    * Only the no-argument constructor sets the WARNING type; the other leaves the type to the
    * superclass.
    */
   public SimpleStaleBanner() {
      setOpaque(true);
      setDefaultBorder();
      setType(BannerType.WARNING);
      setShowRoundedBorder(false);
   }

   public SimpleStaleBanner(boolean canClose) {
      super(canClose);
      setOpaque(true);
      setDefaultBorder();
      setShowRoundedBorder(false);
   }

   public void setDefaultBorder() {
      setBorder(getPartialBorder());
   }

   private CompoundBorder getPartialBorder() {
       Border outsideBorder = SwingUtils.createEmptyBorder();
      return BorderFactory.createCompoundBorder(outsideBorder, SwingUtils.createEmptyBorder(0, 3, 0, 3));
   }

   public void setStandAloneBorder() {
      setBorder(getFullBorder());
   }

   private CompoundBorder getFullBorder() {
      return BorderFactory.createCompoundBorder(SwingUtils.createMatteBorder(0, 1, 1, 0),
                                                SwingUtils.createEmptyBorder(0, 3, 0, 3));
   }
}
