package ui.dlg.common;

import java.awt.Color;

import ui.views.StaleBanner;

/**
 * Information banner drawn on the background of the panel it sits in, instead of the banner
 * type's color.
 */
public class HACGCStaleBanner extends StaleBanner {

    public HACGCStaleBanner(boolean canClose, Color background) {
        super(canClose);
        setType(BannerType.INFO);
        setBackground(background, background, true);
        setOpaque(background != null);
    }
}
