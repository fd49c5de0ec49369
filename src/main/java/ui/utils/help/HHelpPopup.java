package ui.utils.help;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Point;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.UIManager;

import com.jidesoft.popup.JidePopup;

import ui.frmwork.resource.HResource;
import ui.frmwork.resource.iResourceComponent;
import ui.resource.utils.HResourceUtils;

/**
 * The movable, resizable popup that holds the Quick Help component: a title bar with a close
 * button above the help. It remembers where it was last shown and whether the user closed it.
 */
public class HHelpPopup extends JidePopup implements iResourceComponent {

    private final HResource m_resource;
    private final JLabel m_titleLabel = new JLabel("Quick Help");
    private boolean m_hideByUser = false;
    private Point m_lastLocation = null;

    public HHelpPopup(HHelp help, HResource resource) {
        m_resource = resource;
        if (resource != null) {
            setName(resource.getKey());
            setToolTipText(HResourceUtils.getDescription(resource));
        }
        setMovable(true);
        setResizable(true);
        setDetached(true);
        setTransient(false);
        setFocusable(true);

        JButton close = new JButton(new AbstractAction() {
            public void actionPerformed(ActionEvent e) {
                m_hideByUser = true;
                hidePopup();
            }
        });
        close.setIcon(UIManager.getIcon("InternalFrame.closeIcon"));
        if (close.getIcon() == null) {
            close.setText("x");
        }
        close.setBorderPainted(false);
        close.setContentAreaFilled(false);
        close.setFocusable(false);

        JPanel titleBar = new JPanel(new BorderLayout());
        titleBar.setBorder(BorderFactory.createEmptyBorder(2, 6, 2, 2));
        titleBar.add(m_titleLabel, BorderLayout.CENTER);
        titleBar.add(close, BorderLayout.EAST);

        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(titleBar, BorderLayout.NORTH);
        if (help != null) {
            getContentPane().add(help, BorderLayout.CENTER);
        }
    }

    @Override
    public HResource getResource() {
        return m_resource;
    }

    public void setTitle(String title) {
        m_titleLabel.setText(title == null ? "" : title);
    }

    public String getTitle() {
        return m_titleLabel.getText();
    }

    /** Shows the popup at the screen location (x, y) for the owner. */
    public void show(int x, int y, Component owner) {
        m_hideByUser = false;
        showPopup(x, y, owner);
    }

    @Override
    public void hidePopup(boolean cancelled) {
        if (isShowing()) {
            m_lastLocation = getLocationOnScreen();
        }
        super.hidePopup(cancelled);
    }

    /** True when the user closed the popup with its close button. */
    public boolean isHideByUser() {
        return m_hideByUser;
    }

    /** The screen location where the popup was last shown, or now is. */
    public Point getLastLocation() {
        if (isShowing()) {
            return getLocationOnScreen();
        }
        return m_lastLocation != null ? m_lastLocation : getLocation();
    }
}
