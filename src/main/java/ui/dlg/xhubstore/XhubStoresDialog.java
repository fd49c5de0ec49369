package ui.dlg.xhubstore;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;

import ui.cmd.CommandsProcessor;
import ui.cmd.TclArgs;
import ui.data.tclapp.TclApp;
import ui.dlg.common.BaseDialog;
import ui.utils.Xhub;
import ui.utils.swing.HOptionPane;
import ui.views.BaseTab;

/**
 * The app store: the boards, the example designs and the Tcl apps the stores hold, one tab each, every entry with
 * its state; the selected entry is installed, updated or removed with the store's commands.
 */
public class XhubStoresDialog extends BaseDialog {
    private final JTabbedPane m_tabs = new JTabbedPane();
    private final List<JList<String>> m_lists = new ArrayList<>();

    public XhubStoresDialog(BaseTab tab) {
        super(tab != null ? tab.getTopLevelFrame() : null, "Store", false, OptionType.OK_OPTION);
        addTab("Boards", itemsOf(Xhub.XILINX_BOARD_STORE));
        addTab("Tcl Apps", TclApp.getApps());
        addTab("Example Designs", itemsOf(Xhub.CED_STORE));
        JPanel actions = new JPanel(new FlowLayout(FlowLayout.LEADING));
        for (String action : new String[] { "Install", "Update", "Remove" }) {
            JButton button = new JButton(action);
            button.addActionListener(e -> run(action));
            actions.add(button);
        }
        JPanel south = new JPanel(new BorderLayout());
        south.add(actions, BorderLayout.NORTH);
        south.add(createReplyPanel(), BorderLayout.SOUTH);
        JPanel content = new JPanel(new BorderLayout());
        content.add(m_tabs, BorderLayout.CENTER);
        content.add(south, BorderLayout.SOUTH);
        setContentPane(content);
        setPreferredSize(600, 450);
    }

    private static List<?> itemsOf(String storeName) {
        Xhub.Store store = Xhub.getStore(storeName);
        return store != null ? store.getItems() : List.of();
    }

    private void addTab(String title, List<?> items) {
        DefaultListModel<String> entries = new DefaultListModel<>();
        for (Object item : items) entries.addElement(entry(item.toString()));
        JList<String> list = new JList<>(entries);
        m_lists.add(list);
        m_tabs.addTab(title, new JScrollPane(list));
    }

    /** The item's name with its state as the store tells it: installed (and its version) or not, and its version in the catalog. */
    private static String entry(String name) {
        Map<String, String> item = TclArgs.properties("[xhub::get_xitems " + TclArgs.quote(name) + "]");
        String latest = item.getOrDefault("LATEST_VERSION", "");
        return name + " - " + ("1".equals(item.get("INSTALLED")) ? "installed " + item.get("INSTALLED_VERSION") + (latest.equals(item.get("INSTALLED_VERSION")) ? "" : ", " + latest + " available")
                : "not installed, " + latest + " available");
    }

    /** Installs, updates or removes the selected entry of the shown tab; an error of the store is shown. */
    private void run(String action) {
        JList<String> list = m_lists.get(m_tabs.getSelectedIndex());
        int index = list.getSelectedIndex();
        if (index < 0) return;
        String name = list.getSelectedValue().substring(0, list.getSelectedValue().indexOf(" - "));
        String command = action.equals("Install") ? "xhub::install" : action.equals("Update") ? "xhub::update" : "xhub::uninstall";
        CommandsProcessor cp = CommandsProcessor.sharedInstance();
        if (cp.execTclCommand(command + " [xhub::get_xitems " + TclArgs.quote(name) + "]") != 0)
            HOptionPane.showMessageDialog(this, cp.getResult(), action, JOptionPane.ERROR_MESSAGE);
        ((DefaultListModel<String>) list.getModel()).set(index, entry(name));
    }

    public void selectBoardTab() {
        m_tabs.setSelectedIndex(0);
    }

    public void selectCEDTab() {
        m_tabs.setSelectedIndex(2);
    }
}
