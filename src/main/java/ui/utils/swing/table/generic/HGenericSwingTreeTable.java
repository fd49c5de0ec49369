package ui.utils.swing.table.generic;

import java.awt.Desktop;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.net.URI;

import ui.frmwork.resource.HResource;
import ui.utils.jide.table.HTreeTable;
import ui.utils.swing.table.generic.model.HGenericTreeTableModel;

/**
 * The tree table of a generic tree table panel: it hands its selection and focus changes to the
 * panel and opens the web page of a hyperlink cell.
 */
public class HGenericSwingTreeTable extends HTreeTable {

    private final HGenericTreeTablePanel m_panel;

    public HGenericSwingTreeTable(HResource resource, HGenericTreeTablePanel panel) {
        super(resource);
        m_panel = panel;
        getSelectionModel().addListSelectionListener(e -> m_panel.processSelectionEvent(this, e));
        addFocusListener(new FocusListener() {
            @Override
            public void focusGained(FocusEvent e) {
                m_panel.processFocusGainedEvent(HGenericSwingTreeTable.this, e);
            }

            @Override
            public void focusLost(FocusEvent e) {
                m_panel.processFocusLostEvent(HGenericSwingTreeTable.this, e);
            }
        });
    }

    public HGenericTreeTablePanel getPanel() {
        return m_panel;
    }

    /** Opens the web page that the hyperlink cell (model row and column) points to. */
    public void processHyperlinkCellSelected(int rowIndex, int colIndex) {
        if (!(getTreeTableModel() instanceof HGenericTreeTableModel))
            return;
        HGenericTreeTableModel model = (HGenericTreeTableModel) getTreeTableModel();
        if (!model.isCellHyperlink(rowIndex, colIndex))
            return;
        String page = model.getCellHyperlinkToWebPage(rowIndex, colIndex);
        if (page == null || page.trim().isEmpty() || !Desktop.isDesktopSupported())
            return;
        try {
            Desktop.getDesktop().browse(new URI(page.trim()));
        } catch (Exception e) {
            // a page that can't be opened is left alone
        }
    }
}
