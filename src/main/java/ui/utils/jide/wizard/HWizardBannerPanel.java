/*
 * Wizard header that stacks a step navigator above a banner showing the current page's title, icon
 * and description. The navigation map given at construction feeds the navigator. setActive copies
 * a page's texts and icon into the banner and marks that page's title in the navigator, while
 * update replaces the navigator's pages. The border and colors come from WizardStyle keys.
 */
package ui.utils.jide.wizard;

import com.jidesoft.dialog.AbstractDialogPage;
import com.jidesoft.wizard.WizardStyle;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.util.ArrayList;
import java.util.Map;

import javax.swing.ImageIcon;
import javax.swing.event.HyperlinkListener;

import ui.utils.swing.SwingUtils;
import ui.utils.swing.panel.HPanel;

public class HWizardBannerPanel extends HPanel {

    private final Map<Integer, ArrayList<String>> m_navigationMap;
    private HBannerPanel m_bannerPanel;
    private HWizardNavigation m_navigator;

    public HWizardBannerPanel(Map<Integer, ArrayList<String>> navigationMap) {
        super();
        m_navigationMap = navigationMap;
        init();
    }

    private void init() {
        m_bannerPanel = createBanner();
        m_navigator = createNavigator(m_navigationMap);

        setLayout(new BorderLayout(0, 0));
        setBorder(WizardStyle.getBorder("Wizard.bannerBorder"));
        setBackground(WizardStyle.getColor("Wizard.bannerBackground"));

        HPanel top = new HPanel();
        top.setOpaque(false);
        top.setLayout(new BorderLayout(0, 0));
        top.setBorder(SwingUtils.createEmptyBorder(15, 20, 15, 20));
        top.add(m_navigator, BorderLayout.WEST);

        add(top, BorderLayout.NORTH);
        add(m_bannerPanel, BorderLayout.CENTER);
    }

    private HBannerPanel createBanner() {
        HBannerPanel bannerPanel = new HBannerPanel("AAAAA", "AAAAAAAAAAAAAAAAAAAAAAA\nAAAAAAAAAAAAAAAAAAAAAAAAAA");
        bannerPanel.setBackground(WizardStyle.getColor("Wizard.bannerBackground"));
        // Only style 0 gets the banner title font.
        if (WizardStyle.getStyle() == 0) {
            bannerPanel.setTitleFont(WizardStyle.getFont("Wizard.bannerTitleFont"));
        }
        bannerPanel.setBorder(SwingUtils.createEmptyBorder(0, 20, 0, 20));
        // The height is fixed at the larger of the style's banner height and the banner's
        // preferred height with the text given at construction; width 0 leaves the width to the
        // BorderLayout center. setActive later replaces the texts but does not recompute this
        // size.
        int height = Math.max(WizardStyle.getInt("Wizard.bannerHeight"), bannerPanel.getPreferredSize().height);
        bannerPanel.setPreferredSize(new Dimension(0, height));
        return bannerPanel;
    }

    private HWizardNavigation createNavigator(Map<Integer, ArrayList<String>> navigationMap) {
        return new HWizardNavigation(navigationMap);
    }

    public void setActive(AbstractDialogPage page) {
        if (m_bannerPanel != null) {
            m_bannerPanel.setTitle(page.getTitle());
            // The page icon must be an ImageIcon or null, or this cast throws a
            // ClassCastException.
            m_bannerPanel.setTitleIcon((ImageIcon) page.getIcon());
            m_bannerPanel.setSubtitle(page.getDescription());
        }
        if (m_navigator != null) {
            // The navigator is told the active page by its title, not by the page object.
            m_navigator.setActive(page.getTitle());
        }
    }

    /**
     * Updates the navigation with the given pages.
     * 
     * @param navigationMap
     */
    public void update(Map<Integer, ArrayList<String>> navigationMap) {
        if (m_navigator != null) {
            m_navigator.updatePages(navigationMap);
        }
    }

    public void addHyperLinkListener(HyperlinkListener listener) {
        if (m_bannerPanel != null) {
            m_bannerPanel.addHyperLinkListener(listener);
        }
    }
}
