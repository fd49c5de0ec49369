/*
 * Extends JIDE's banner panel so that the subtitle is a wrapping multiline panel, which can shrink
 * to zero size and pass on hyperlink listeners. The constructor swaps the superclass's property
 * listener for one that routes subtitle changes to that panel's text and hands every other
 * property change to the saved original listener. Under the upgraded look and feel it also removes
 * the subtitle indent, adds a bottom gap below the text panel, and uses a fixed scaled height when
 * the subtitle panel's preferred height is 0.
 */
package ui.utils.jide.wizard;

import com.jidesoft.dialog.BannerPanel;

import java.awt.Dimension;
import java.awt.Font;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.event.HyperlinkListener;

import ui.utils.HSystem;
import ui.utils.lnf.HLookAndFeelUtils;
import ui.utils.swing.SwingUtils;
import ui.utils.swing.panel.HMultilinePanel;

public class HBannerPanel extends BannerPanel {

    // Variables ------------------------------------------------------------
    protected PropertyChangeListener m_bannerPanelPropertyChangeListener;
    private HMultilinePanel m_subtitlePanel;

    // Constructor ----------------------------------------------------------
    public HBannerPanel(String title, String subtitle) {
        super(title, subtitle);
        // createPropertyChangeListener saves the superclass listener into
        // m_bannerPanelPropertyChangeListener before it returns the replacement, so the saved
        // listener is the one removed next and still receives the delegated events.
        _propertyListener = createPropertyChangeListener();
        removePropertyChangeListener(m_bannerPanelPropertyChangeListener);
        addPropertyChangeListener(_propertyListener);
    }

    protected JComponent createSubtitleLabel() {
        m_subtitlePanel = new HMultilinePanel(getSubtitle()) {

            private static final long serialVersionUID = -1609681547852636926L;

            @Override
            public Dimension getMinimumSize() {
                // to allow shortening of the title according to width (e.g. in
                // case the wizard is too narrow)
                return new Dimension(0, 0);
            }

        };

        return m_subtitlePanel;
    }

    public int getSubTitleIndent() {
        if (HSystem.upgradeLookAndFeel()) {
            return 0;
        }
        // Left inset of the border that a freshly created JLabel gets from the current look and
        // feel.
        return new JLabel().getBorder().getBorderInsets(new JLabel()).left;
    }

    public void addHyperLinkListener(HyperlinkListener listener) {
        // Works only after createSubtitleLabel has run, since m_subtitlePanel is assigned there.
        m_subtitlePanel.addHyperLinkListener(listener);
    }

    protected PropertyChangeListener createPropertyChangeListener() {
        m_bannerPanelPropertyChangeListener = _propertyListener; // the super
        // class'
        // _propertyListener
        return new PropertyChangeListener() {

            public void propertyChange(PropertyChangeEvent evt) {
                // Until the subtitle panel exists, subTitle changes also go to the original
                // listener.
                if (m_subtitlePanel != null
                        && "subTitle".equals(evt.getPropertyName())) {
                    m_subtitlePanel.setText((String) evt.getNewValue());
                } else {
                    m_bannerPanelPropertyChangeListener.propertyChange(evt);
                }
            }
        };
    }

    public Font getSubTitleFont() {
        return HLookAndFeelUtils.getDefaultFont();
    }

    @Override
    public void lazyInitialize() {
        super.lazyInitialize();
        if (HSystem.upgradeLookAndFeel()) {
            // Adds 5 pixels of empty space below _textPanel.
            _textPanel
                    .setBorder(SwingUtils.createEmptyBorder(0, 0, 5, 0));
        }
    }

    @Override
    public Dimension getPreferredSize() {
        // When the subtitle panel's preferred height is 0, the banner keeps the superclass width
        // but its height becomes 40 scaled by SwingUtils.
        if (HSystem.upgradeLookAndFeel() && m_subtitlePanel != null
                && m_subtitlePanel.getPreferredSize().height == 0) {
            return new Dimension(super.getPreferredSize().width, SwingUtils
                    .scaleSize(40.0F));
        }
        return super.getPreferredSize();
    }
}
