package ui.dlg.xhubstore;

import java.awt.BorderLayout;
import java.util.List;

import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;

import ui.data.tclapp.TclApp;
import ui.dlg.common.BaseDialog;
import ui.utils.Xhub;
import ui.views.BaseTab;

/** The app store: the boards, the example designs and the Tcl apps the stores hold, one tab each. */
public class XhubStoresDialog extends BaseDialog {
    private final JTabbedPane m_tabs = new JTabbedPane();

    public XhubStoresDialog(BaseTab tab) {
        super(tab != null ? tab.getTopLevelFrame() : null, "Store", false, OptionType.OK_OPTION);
        m_tabs.addTab("Boards", createList(itemsOf(Xhub.XILINX_BOARD_STORE)));
        m_tabs.addTab("Tcl Apps", createList(TclApp.getApps()));
        m_tabs.addTab("Example Designs", createList(itemsOf(Xhub.CED_STORE)));
        JPanel content = new JPanel(new BorderLayout());
        content.add(m_tabs, BorderLayout.CENTER);
        content.add(createReplyPanel(), BorderLayout.SOUTH);
        setContentPane(content);
        setPreferredSize(600, 450);
    }

    private static List<?> itemsOf(String storeName) {
        Xhub.Store store = Xhub.getStore(storeName);
        return store != null ? store.getItems() : List.of();
    }

    private static JScrollPane createList(List<?> items) {
        return new JScrollPane(new JList<>(items.toArray()));
    }

    public void selectBoardTab() {
        m_tabs.setSelectedIndex(0);
    }

    public void selectCEDTab() {
        m_tabs.setSelectedIndex(2);
    }
}
