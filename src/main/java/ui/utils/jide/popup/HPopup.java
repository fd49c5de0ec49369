package ui.utils.jide.popup;

import com.jidesoft.popup.JidePopup;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;

import ui.utils.swing.color.HColorUtils;

/**
 * A movable, resizable popup with a title bar (title and close button) above its content.
 */
public class HPopup extends JidePopup {

    /** Supplies the component shown in the popup and its title. */
    public interface HPopupContent {
        Component getComponent();

        String getTitle();
    }

    private Component m_content;

    /**
     * @param owner the component the popup belongs to (it closes with it)
     */
    public HPopup(String title, Component owner) {
        setOwner(owner);
        setMovable(true);
        setResizable(true);
        getContentPane().setLayout(new BorderLayout());
        setBorder(BorderFactory.createLineBorder(HColorUtils.getTaskBorderColor()));
        HPopupTitle titleBar = new HPopupTitle(title, new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                hidePopup();
            }
        });
        getContentPane().add(titleBar, BorderLayout.NORTH);
        setDefaultMoveOperation(MOVE_ON_MOVED);
        setGripperLocation(javax.swing.SwingConstants.NORTH);
    }

    /** A popup titled and filled by content. */
    public HPopup(HPopupContent content, Component owner) {
        this(content.getTitle(), owner);
        setContent(content.getComponent());
    }

    /** Puts comp below the title, replacing the earlier content. */
    public void setContent(Component comp) {
        if (m_content != null)
            getContentPane().remove(m_content);
        m_content = comp;
        if (comp != null)
            getContentPane().add(comp, BorderLayout.CENTER);
        packPopup();
    }

    /** Shows the popup with its top left corner at the screen point x, y. */
    public void show(int x, int y) {
        showPopup(x, y);
    }
}
