package ui.toplevel;

import java.awt.BorderLayout;

import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JPanel;

/**
 * A top level frame holding a bar area at its top (menu bar, tool bars) above its content.
 */
public class MainDockableBarHolder extends JFrame {
    private final JPanel m_barArea = new JPanel(new BorderLayout());

    public MainDockableBarHolder(String title) {
        super(title);
        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(m_barArea, BorderLayout.NORTH);
    }

    /** Put a bar in the bar area: the menu bar goes first (NORTH), a tool bar below it (SOUTH). */
    public void addBar(JComponent bar, String position) {
        m_barArea.add(bar, position);
        m_barArea.revalidate();
    }
}
