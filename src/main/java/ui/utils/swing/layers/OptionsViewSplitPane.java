package ui.utils.swing.layers;

import java.awt.Component;

import javax.swing.JSplitPane;

/**
 * A view beside its options: the view on the left, its OptionsView on the right while shown.
 */
public class OptionsViewSplitPane extends JSplitPane {
    private int m_lastDividerLocation = -1;

    public OptionsViewSplitPane(Component view) {
        super(HORIZONTAL_SPLIT, true, view, null);
        setResizeWeight(1.0);
        setOneTouchExpandable(false);
    }

    /** Shows options at the right of the view. */
    public void showOptionsView(OptionsView options) {
        setRightComponent(options);
        options.setVisible(true);
        if (m_lastDividerLocation > 0)
            setDividerLocation(m_lastDividerLocation);
        else
            resetToPreferredSizes();
        revalidate();
    }

    /** Hides the options shown at the right. */
    public void hideOptionsView() {
        Component right = getRightComponent();
        if (right != null) {
            m_lastDividerLocation = getDividerLocation();
            right.setVisible(false);
        }
        revalidate();
    }
}
