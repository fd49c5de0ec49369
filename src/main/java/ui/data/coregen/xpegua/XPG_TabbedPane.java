/*
 * Keeps a tabbed pane's selected tab in step with a stored page index. setindex records the index
 * and passes it on to the parent panel. Once addtoTopListener has registered the pane with a
 * model, each model update reselects that index, so a value set earlier takes effect on the next
 * update.
 */
package ui.data.coregen.xpegua;

import javax.swing.JTabbedPane;

import ui.resource.PAResourceTtoZ;
import ui.utils.HSystem;
import ui.utils.lnf.HLookAndFeelUtils;
import ui.utils.swing.border.HBorderUtils;
import ui.utils.swing.tabbedpane.HTabbedPane;
import ui.xpeguajni.XPG_JModel;

/**
 * <p>
 * Tabbed pane whose selected tab follows the stored page index when the model is updated.
 * </p>
 * 
 */
public class XPG_TabbedPane extends HTabbedPane implements XPG_JModel.XPG_JTopListener {

    /**
     * Page index to select on the next update; it starts at the first tab.
     */
    private int _index = 0;
    private XPG_BasePanel _parent;

    /**
     * Construct a XPG_TabbedPane without any valid tab
     */
    public XPG_TabbedPane(XPG_BasePanel parent) {
        super(JTabbedPane.TOP, JTabbedPane.SCROLL_TAB_LAYOUT, false, PAResourceTtoZ.XPG_TabbedPane_TABBED_PANE);
        setTabShape(HSystem.upgradeLookAndFeel() ? 3 : 0);
        setBoldActiveTab(HLookAndFeelUtils.isBoldActiveTab());
        setHideOneTab(true);
        _parent = parent;

        HBorderUtils.addScrollPaneBorder(this);

        if (HSystem.upgradeLookAndFeel())
            setOpaque(false);
    }

    public void addtoTopListener(XPG_JModel model) {
        model.addListener(this);
    }

    public void removeFromTopListener(XPG_JModel model) {
        model.removeListener(this);
    }

    @Override
    public void updateToolTip(XPG_JModel model) {
    }

    @Override
    public void update(XPG_JModel model) {
        // Stale indexes are skipped rather than selected: with _index 3 and two tabs, the current
        // selection stays.
        if (this.getTabCount() != 0) {
            if (_index < this.getTabCount()) {
                this.setSelectedIndex(_index);
            }
        }
    }

    public int getindex() {
        return _index;
    }

    public void setindex(int value) {
        // The parent panel is told the new page before the index is stored locally.
        _parent.setTabCurrentPage(value);
        _index = value;
    }

}
