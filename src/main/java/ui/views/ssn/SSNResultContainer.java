/*
 * Shows a set of SSN results as a split view: a table-of-contents tree on the left and, on the
 * right, a card panel holding summary, messages and links HTML pages plus an I/O bank tree table.
 * Selecting a TOC node drives which card ContentContainer shows, through its tree-selection
 * listener. That listener and the hyperlink listeners are attached in addNotify and removed in
 * removeNotify, so they respond only while the panel is in a displayed hierarchy. Activated links
 * either open a web page under a progress dialog or resolve to a floorplan object that replaces
 * the current selection. The expand, collapse, scroll and select calls from the provider interface
 * are forwarded to the bank tree.
 */
package ui.views.ssn;

import com.jidesoft.swing.JideSplitPane;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.net.URL;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JTree;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.ToolTipManager;
import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.text.html.HTMLDocument;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

import ui.data.PAEnvUtils;
import ui.data.Selectable;
import ui.data.device.io.IOBank;
import ui.data.device.pkge.DevicePackage;
import ui.data.signal.Signal;
import ui.data.signal.SignalBus;
import ui.data.ssn.ISSNResults;
import ui.data.ssn.SSNResults;
import ui.dlg.common.ProgressDialog;
import ui.frmwork.LongTask;
import ui.frmwork.cmd.CommandFailedException;
import ui.frmwork.resource.HResource;
import ui.icon.HIcon;
import ui.resource.PAResourceQtoS;
import ui.utils.HSystem;
import ui.utils.html.HtmlUtils;
import ui.utils.jide.HSplitPane;
import ui.utils.swing.SwingUtils;
import ui.utils.swing.color.HColorUtils;
import ui.utils.swing.panel.titled.HTitledPanel;
import ui.utils.swing.scroll.HScrollPane;
import ui.utils.swing.text.HEditorPane;
import ui.utils.swing.toolbar.HToolBar;
import ui.utils.swing.tree.HTree;
import ui.views.ProjectTab;

public class SSNResultContainer extends JPanel implements ISSNResultsProvider {

    /**
     * These strings are both TOC labels and CardLayout card names; TOCModel.Node compares them by
     * reference, so the same constants must be used on both sides.
     */
    private static final String SUMMARY = "Summary";
    private static final String MESSAGES = "Messages";
    private static final String IOBANKS = "I/O Bank Details";
    private static final String LINKS = "Links";

    /**
     * Set once here; ContentContainer reads every HTML page and the message count from it while it
     * is being built.
     */
    private SSNResults m_results;
    private ProjectTab m_projectTab;

    private TableOfContents m_toc;
    private ContentContainer m_contents;

    public SSNResultContainer(ProjectTab projectTab, SSNResults results) {
        m_results = results;
        m_projectTab = projectTab;

        // Left side is the TOC in a scroll pane that never scrolls horizontally; right side is the
        // card container.
        JideSplitPane splitter = new HSplitPane();
        splitter.setShowGripper(true);
        splitter.setProportionalLayout(true);

        HScrollPane scrollPane = new HScrollPane(m_toc = new TableOfContents(PAResourceQtoS.SSNResultContainer_TABLE_OF_CONTENTS));
        scrollPane.setHorizontalScrollBarPolicy(HScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
        splitter.add(scrollPane);
        
        splitter.add(m_contents = new ContentContainer());

        // A single proportion of .14 gives the TOC about 14% of the width and the rest to the
        // contents.
        splitter.setProportions(new double[] { .14 } );

        setLayout(new BorderLayout());
        add(splitter);
    }
    
    public void updateUI() {
        super.updateUI();

        // The content panels hold the HTML views; update them as well so they
        // follow the new look and feel.
        if (m_contents != null) {
            SwingUtilities.updateComponentTreeUI(m_contents);
        } 
    }
    
    public ISSNResults getResults() {
        return m_results;
    }

    public void removePort(Signal signal) {
        // A negative index means the signal has no row in the bank tree, and nothing is removed.
        int rowIndex = m_contents.m_bankTree.getRowIndex(signal);
        if (rowIndex >= 0)
            m_contents.m_bankTree.removeRow(rowIndex);
    }

    public void removePortBus(SignalBus bus) {
        // Each bit is removed on its own; bits without a row are skipped by removePort.
        for (Signal busBit : bus.getBits()) {
            removePort(busBit);
        }
    }

    @Override
    public void expandAll() {
        // Only expand when the I/O bank details are the current selection.
        TreePath rootPath = m_toc.getSelectionPath();
        Object obj = rootPath != null ? rootPath.getLastPathComponent() : null;
        Object o = obj instanceof DefaultMutableTreeNode ? ((DefaultMutableTreeNode)obj).getUserObject() : null;
        // && binds tighter than ||, so this reads (o non-null and the IOBANKS label) or an IOBank
        // user object; with no selection o is null and nothing happens.
        if (o != null && o.toString().equals(IOBANKS) ||
            o instanceof IOBank) {
            m_contents.m_bankTree.getTreeTable().expandAll();
        }
    }

    @Override
    public void collapseAll() {
        // Only collapse when the I/O bank details are the current selection.
        TreePath rootPath = m_toc.getSelectionPath();
        Object obj = rootPath != null ? rootPath.getLastPathComponent() : null;
        Object o = obj instanceof DefaultMutableTreeNode ? ((DefaultMutableTreeNode)obj).getUserObject() : null;
        if (o != null && o.toString().equals(IOBANKS) ||
            o instanceof IOBank) {
            m_contents.m_bankTree.getTreeTable().collapseAll();
        }
    }
    
    @Override
    public void scrollTo(Selectable s) {
        // Forwarded whichever card is showing.
        m_contents.m_bankTree.scrollTo(s);
    }

    @Override
    public void select(Selectable s) {
        m_contents.m_bankTree.adjustActiveSelection(s);
    }

    @Override
    public void addNotify() {
        // Listeners go on before the peer is created and come off again in removeNotify, so a
        // panel that is taken out of its hierarchy holds no listeners.
        installListeners();

        super.addNotify();
    }

    @Override
    public void removeNotify() {
        uninstallListeners();

        super.removeNotify();
    }

    private void installListeners() {
        // Removing first keeps repeated addNotify calls from registering the same listeners twice.
        uninstallListeners();

        m_contents.installListeners();
        m_toc.addTreeSelectionListener(m_contents);

        // Re-apply the current selection so the contents panel shows the matching card.
        TreePath tocSelection = m_toc.getSelectionPath();
        if (tocSelection != null) {
            // Setting the same path again fires no selection event; clearing first forces
            // valueChanged, which brings the card in line with a selection made while no listener
            // was attached.
            m_toc.clearSelection();
            m_toc.setSelectionPath(tocSelection);
        }
    }

    private void uninstallListeners() {
        m_contents.uninstallListeners();
        m_toc.removeTreeSelectionListener(m_contents);
    }

    /**
     * Rewrites every six-digit hex background color to the current table header background, e.g.
     * "background-color: #FFFFFF" becomes "background-color:" followed by that color string;
     * three-digit or named colors are left unchanged.
     */
    private static String updateHeaderBackground(String html) {
        String backgroundColor = HColorUtils.getColorString(HColorUtils.getSyntheticaTableHeaderBackground());
        String regex = "background-color:\\s*#[0-9A-Fa-f]{6}";
        html = html.replaceAll(regex, "background-color:" + backgroundColor);
        return html;
    }
    
    private class ContentContainer extends JPanel implements TreeSelectionListener {

        private SSNBankTree m_bankTree;

        private HtmlPanel m_summary;
        private HtmlPanel m_messages;
        private HtmlPanel m_links;
        private Hyperlinker m_hyperlinker = new Hyperlinker();

        /**
         * Cards are added under the same names as the TOC labels. CardLayout shows the first card
         * added (Summary) until valueChanged picks another.
         */
        private ContentContainer() {
            setBorder(SwingUtils.createMatteBorder(0 /*top*/, 1 /*left*/, 0 /*bottom*/, 0 /*right*/, HColorUtils.getSyntheticaThickBorderColor()));
            setLayout(new CardLayout());

            String html = getHtmlWithoutHeader(m_results.getSummary());
            add(new HResultTitledPanel(SUMMARY, new HScrollPane(m_summary = new HtmlPanel(html, PAResourceQtoS.SSNResultContainer_RESULT_TITLE_PANEL)), false, false), SUMMARY);

            html = getHtmlWithoutHeader(m_results.getMessages());
            // Only opening "<p>" tags are removed; any closing tags stay in the text.
            html = html.replace("<p>", ""); // gets rid of paragraph marks that aren't needed

            // A count of 3 gives the title "Messages (3)"; zero gives plain "Messages".
            int msgCount = m_results.getMessageCount();
            add(new HResultTitledPanel(MESSAGES + (msgCount > 0 ? " (" + msgCount + ")" : ""), new HScrollPane(m_messages = new HtmlPanel(html, PAResourceQtoS.SSNResultContainer_MESSAGES)), false, false), MESSAGES);

            html = getHtmlWithoutHeader(m_results.getLinks());
            html = html.replace("<p>", ""); // gets rid of paragraph marks that aren't needed

            add(new HResultTitledPanel(LINKS, new HScrollPane(m_links = new HtmlPanel(html, PAResourceQtoS.SSNResultContainer_LINKS)), false, false), LINKS);

            m_bankTree = new SSNBankTree(m_projectTab, m_results);
            add(new HResultTitledPanel(IOBANKS, m_bankTree, false, false), IOBANKS);
        }
        
        private String getHtmlWithoutHeader(String html) {
            if (HSystem.upgradeLookAndFeel()) {
                html = updateHeaderBackground(html);
            }
            
            // Remove the <h1> header; the titled panel already shows the title.
            int start = html.indexOf("<h1>");
            // If "</h1>" is missing, end is -1 + 5 = 4, which fails the check below. Example:
            // "<p>a<h1>T</h1>b" has start 4 and end 9 + 5 = 14, leaving "<p>ab". Only the first
            // header is removed, and a closing tag found before the opening one is also rejected.
            int end = html.indexOf("</h1>") + 5;
            if (start >= 0 && end >= start + 5) {
                html = html.substring(0, start) + html.substring(end);
            }
            
            return html;
        }

        public void installListeners() {
            m_summary.addHyperlinkListener(m_hyperlinker);
            m_messages.addHyperlinkListener(m_hyperlinker);
            m_links.addHyperlinkListener(m_hyperlinker);
        }

        public void uninstallListeners() {
            m_summary.removeHyperlinkListener(m_hyperlinker);
            m_messages.removeHyperlinkListener(m_hyperlinker);
            m_links.removeHyperlinkListener(m_hyperlinker);
        }

        public void valueChanged(TreeSelectionEvent e) {
            // The TOC uses single selection, so at most one path is selected.
            assert m_toc.getSelectionCount() <= 1;

            TreePath path = m_toc.getSelectionPath();
            // With no selection the current card stays as it is.
            if (path == null)
                return;

            assert path.getLastPathComponent() instanceof DefaultMutableTreeNode;

            Object selection = ((DefaultMutableTreeNode)path.getLastPathComponent()).getUserObject();

            assert selection != null;

            if (selection.toString().equals(SUMMARY)) {
                ((CardLayout)(getLayout())).show(this, SUMMARY);
            } else if (selection.toString().equals(MESSAGES)) {
                ((CardLayout)(getLayout())).show(this, MESSAGES);
            } else if (selection.toString().equals(IOBANKS) ||
                       selection instanceof IOBank) {
                ((CardLayout)(getLayout())).show(this, IOBANKS);

                if (selection instanceof IOBank) {
                    // Selecting an IOBank node both shows the bank card and expands that bank's
                    // row in the tree table.
                    int rowIndex = m_bankTree.getRowIndex((IOBank) selection);
                    m_bankTree.getTreeTable().expandRow(rowIndex, true);
                }
            } else if (selection.toString().equals(LINKS)) {
                ((CardLayout)(getLayout())).show(this, LINKS);
            }
        }
    }

    private static class HtmlPanel extends HEditorPane {

        /**
         * Stays false while the HEditorPane constructor runs, so any updateUI call made during
         * construction skips the getText/setText rewrite; later look-and-feel changes recolor the
         * header backgrounds.
         */
        boolean m_isInit = false;

        private HtmlPanel(String html, HResource resource) {
            super("text/html", html, resource);

            m_isInit = true;
            setEditable(false);
            // Caret at 0 makes the scroll pane start at the top of the page.
            setCaretPosition(0);

            // Adds the default font CSS rule to the document created from the HTML.
            HtmlUtils.addDefaultFontCssRule( (HTMLDocument)(getDocument()) );
        }

        @Override
        public void updateUI() {
            if (HSystem.upgradeLookAndFeel() && m_isInit && getText() != null) {
                String html = getText();
                html = SSNResultContainer.updateHeaderBackground(html);
                setText(html);
            }

            super.updateUI();
        }        
    }

    private class Hyperlinker implements HyperlinkListener {

        public void hyperlinkUpdate(HyperlinkEvent e) {
            // Only clicks (ACTIVATED) act; entered and exited events are ignored.
            if (e.getEventType() == HyperlinkEvent.EventType.ACTIVATED) {
                final URL url = e.getURL();
                // With a URL the page is opened as a long task. Without one, the link's
                // description text is resolved through SSNResults.getObjectFromHtml against the
                // floorplan, and an unresolved link does nothing.
                if (url != null) {
                    LongTask launchHtml = new LongTask() {
                            public String getTaskTitle() {return "Opening web page";}
                            public String getTaskInitialMessage() {return "Opening web page...";}
                            public boolean canCancelTask() {return false;}
                            public void runTask() throws CommandFailedException {PAEnvUtils.sharedInstance().openHTML(m_projectTab.getTopLevelFrame(), url.toString());}
                            public void endTask(int state) {};
                            public boolean isIndeterminate() {return true;}
                            public boolean showProgressBarImmediately() { return false; }
                    };
                    new ProgressDialog(m_projectTab.getTopLevelFrame(), launchHtml, true, true).startLongTask();
                } else {
                    // A resolved object replaces the selection manager's selection, with this
                    // listener passed as the source.
                    Selectable obj = SSNResults.getObjectFromHtml(m_projectTab.getFloorplan(), e.getDescription());
                    if (obj != null)
                        m_projectTab.getSelectionMgr().replace(obj, this);
                }
            }
        }
    }

    private class TableOfContents extends HTree {

        public TableOfContents(HResource resource) {
            super(new TOCModel(), resource);

            // With the root hidden, the four top-level nodes are rows 0 to 3 in TOCModel order, so
            // row 2 is I/O Bank Details.
            setRootVisible(false);
            ToolTipManager.sharedInstance().registerComponent(this);
            // Expanding before selecting makes the row index count the expanded layout.
            super.expandAll();
            getSelectionModel().setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);

            // Start with the I/O bank details selected
            setSelectionInterval(2, 2);
            setCellRenderer(new TOCCellRenderer());
        }
    }

    private class TOCCellRenderer extends DefaultTreeCellRenderer {

        @Override
        public Component getTreeCellRendererComponent(JTree tree, Object value, boolean sel, boolean expanded, boolean leaf, int row, boolean hasFocus) {
            super.getTreeCellRendererComponent(tree, value, sel, expanded, leaf, row, hasFocus);

            // The I/O bank row is drawn in the error color when hasBankError holds, and the
            // Summary row when the results report an error or CWarn. Otherwise the upgraded look
            // and feel uses the tree's foreground, and the older one uses the renderer's selection
            // colors.
            if (value instanceof DefaultMutableTreeNode) {
                Object o = ((DefaultMutableTreeNode)value).getUserObject();
                if (o != null) {
                    if (o.toString().equals(IOBANKS)) {
                        Color fgColor = hasBankError() ?                    HColorUtils.getTableErrorTextColor() :
                                        HSystem.upgradeLookAndFeel() ?      tree.getForeground() :
                                        sel ?                               getTextSelectionColor() :
                                                                            getTextNonSelectionColor();

                        setForeground(fgColor);
                    }
                    else if (o.toString().equals(SUMMARY)) {
                        Color fgColor = m_results.hasErrorOrCWarn() ?       HColorUtils.getTableErrorTextColor() :  // error color
                                        HSystem.upgradeLookAndFeel() ?      tree.getForeground() :
                                        sel ?                               getTextSelectionColor() :
                                                                            getTextNonSelectionColor();

                        setForeground(fgColor);                                                    
                    }
                    else if (HSystem.upgradeLookAndFeel()) {
                        setForeground(tree.getForeground());
                    }
                }

                // Every node gets the same DUMMY icon, so leaf and folder rows look alike.
                setIcon(HIcon.DUMMY.getSmallIcon());
            }
            return this;
        }
    }

    /**
     * True if the results carry an error or CWarn, or if any I/O bank of the floorplan's device
     * package has an issue count above zero. It runs each time the I/O bank row is painted and
     * walks all banks in the worst case.
     */
    private boolean hasBankError() {
        if (m_results.hasErrorOrCWarn())
            return true;

        DevicePackage device = m_projectTab.getFloorplan().getDevicePackage();
        for (IOBank bank : device.getIOBanks()) {
            if (m_results.getIssueCount(bank.getId()) > 0)
                return true;
        }
        return false;
    }

    private class TOCModel extends DefaultTreeModel {

        public TOCModel() {
            // The root holds no data. The child order Summary, Messages, I/O Bank Details, Links
            // fixes the row indices that TableOfContents relies on.
            super(new DefaultMutableTreeNode());

            DefaultMutableTreeNode root = (DefaultMutableTreeNode) getRoot();

            // Summary and Messages use Node so their labels can show the live message count; the
            // other two are plain nodes.
            root.add(new Node(SUMMARY));
            root.add(new Node(MESSAGES));

            DefaultMutableTreeNode allBanks = new DefaultMutableTreeNode(IOBANKS);
            root.add(allBanks);

            root.add(new DefaultMutableTreeNode(LINKS));
        }

        private class Node extends DefaultMutableTreeNode {

            Node(Object o) {
                super(o);
            }

            @Override
            public String toString() {
                // Compared with ==, which holds only because the user object is the very SUMMARY
                // or MESSAGES constant; an equal but separate String falls through to
                // super.toString().
                if (SUMMARY == getUserObject()) {
                    return SUMMARY;
                }
                if (MESSAGES == getUserObject()) {
                    int msgCount = m_results.getMessageCount();
                    // The label is read from the results on each call, e.g. "Messages (2)"; the
                    // user object stays "Messages", so valueChanged still matches it.
                    return MESSAGES + (msgCount > 0 ? " (" + msgCount + ")" : "");
                }

                return super.toString();
            }
        }
    }
    
    private class HResultTitledPanel extends HTitledPanel {
        
        /**
         * Either the bank tree's own toolbar or a new one made in initUI.
         */
        protected HToolBar m_toolBar;
        
        /**
         * constructor.
         * @param title title for this panel
         * @param comp component to add
         * @param isAddBorder whether to add a border
         * @param isBold whether the title is bold
         */
       public HResultTitledPanel(String title, JComponent comp, boolean isAddBorder, boolean isBold) {
           super(title, comp, isAddBorder, isBold);
       }
       
       @Override
       protected void initUI(boolean isAddBorder, boolean isBold) {
           super.initUI(isAddBorder, isBold);
           
           String title = getTitle();
           
           // Let the IO bank tree use its own toolbar rather than have a new
           // one created for it, so it keeps its "gear" button.
           Container container = getContentContainer();
           SSNBankTree bankTree = null;
           
           // For the bank tree card its existing toolbar is reused; if that toolbar is null, a new
           // one bound to the floorplan tab is created, as for the HTML cards.
           if (container instanceof SSNBankTree) {
               bankTree = (SSNBankTree) container;
               m_toolBar = bankTree.getToolbar();
           }
           
           if (m_toolBar == null) {
               m_toolBar = new HToolBar(title, /* icon */ null, m_projectTab.getFloorplanTab());
           }
           
           m_toolBar.createTitle(title);

           // The gear button is added after the title, so it follows the title on the reused
           // toolbar.
           if (bankTree != null)
               bankTree.addGearButton();       

           m_toolBar.setOrientation(SwingConstants.HORIZONTAL);
           add(m_toolBar, BorderLayout.NORTH);
           // Separators are updated once the title, any gear button and the orientation are in
           // place.
           m_toolBar.updateSeparators();
       }
    }    
}
