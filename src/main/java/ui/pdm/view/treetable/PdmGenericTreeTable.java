/*
 * Editable PDM tree table that starts editing on a single click and treats arrow keys as both
 * navigation and edit-start keys. It styles each cell from its row's per-column color and
 * bold/italic settings, mapping view indices to the panel's inner model before reading the row.
 * When validation blocks the end of an edit, the message is shown in the panel's balloon tip over
 * the editor, deferred to the event thread.
 */
package ui.pdm.view.treetable;

import com.jidesoft.grid.CellStyle;
import com.jidesoft.grid.EditingNotStoppedException;
import com.jidesoft.swing.MultilineLabel;
import com.jidesoft.validation.ValidationResult;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.beans.PropertyChangeEvent;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import javax.swing.event.ChangeEvent;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;

import ui.frmwork.resource.HResource;
import ui.icon.HDummyIcon;
import ui.menu.HPopupMenu;
import ui.pdm.util.PdmConstant;
import ui.pdm.util.PdmUtils;
import ui.pdm.view.treetable.model.PdmGenericTreeTableCellRenderer;
import ui.pdm.view.treetable.model.PdmGenericTreeTableModel;
import ui.pdm.view.treetable.model.PdmGenericTreeTableRow;
import ui.utils.jide.tip.HBalloonTip;
import ui.utils.swing.table.generic.HGenericSwingTreeTable;

public class PdmGenericTreeTable extends HGenericSwingTreeTable {
    private PdmGenericTreeTablePanel m_panel;
    private Color               m_backgroundColor; // cache value to improve performance
    private HPopupMenu m_popupMenu;
    /**********************************************************************************
    * CONSTRUCTOR
    */

    public PdmGenericTreeTable(HResource resource, PdmGenericTreeTablePanel panel) {
        super(resource, panel);
        m_popupMenu = new HPopupMenu(); 
        m_panel = panel;
        _init();
    }

    /**********************************************************************************
    * OVERRIDE
    */
    
    @Override
    protected boolean isAutoStartCellEditingKey(KeyStroke ks) {
        // Arrow keys are added both here and in isNavigationKey, so they start cell editing as
        // well as move between cells.
        return super.isAutoStartCellEditingKey(ks) || ks.getKeyCode() == KeyEvent.VK_UP || ks.getKeyCode() == KeyEvent.VK_DOWN ||
               ks.getKeyCode() == KeyEvent.VK_LEFT || ks.getKeyCode() == KeyEvent.VK_RIGHT;
    }

    @Override
    protected boolean isNavigationKey(KeyStroke ks) {
        return super.isNavigationKey(ks) || ks.getKeyCode() == KeyEvent.VK_UP || ks.getKeyCode() == KeyEvent.VK_DOWN ||
               ks.getKeyCode() == KeyEvent.VK_LEFT || ks.getKeyCode() == KeyEvent.VK_RIGHT;
    }

    /**
     * Delete and backspace always count as valid editing keys.
     */
    @Override
    protected boolean isValidCellEditingKey(KeyEvent keyEvent) {
        if (keyEvent.getKeyCode() == KeyEvent.VK_DELETE || keyEvent.getKeyCode() == KeyEvent.VK_BACK_SPACE) {
            return true;
        }
        return super.isValidCellEditingKey(keyEvent);
    }

    @Override
    public TableCellRenderer createDefaultTableColumnCellRenderer() {
        // The panel's tree table model must be a PdmGenericTreeTableModel, or this cast throws
        // ClassCastException.
        return new PdmGenericTreeTableCellRenderer(m_panel, (PdmGenericTreeTableModel)m_panel.getTreeTableModel());
    }

    @Override
    public void editingStopped(ChangeEvent e) {
        try {
            super.editingStopped(e);
        }
        catch (EditingNotStoppedException ex) {
            // The base call throws when the editor's value fails validation; only an invalid
            // result with a non-empty message is shown to the user.
            ValidationResult vres = ex.getValidationResult();

            if (vres != null && !vres.isValid()) {
                String msg = vres.getMessage();
                
                if (msg != null && !msg.isEmpty()){
                	HBalloonTip balloonTip   = m_panel.getBalloonTip();
                    balloonTip.setType(HBalloonTip.Type.ERROR);
                	//Make JLabel with msg to get width of message.
                	JLabel label = new JLabel(msg);
                	// A plain JLabel measures the message as one line, and that size is given to
                	// the multiline label so the balloon fits the text.
                	int msgWidth = label.getPreferredSize().width;
                	int msgHeight = label.getPreferredSize().height;
                	
                	MultilineLabel multilineLabel = (MultilineLabel)balloonTip.getContent();
                	
                	multilineLabel.setText(msg); //balloontip message needs multiline label.
                	
                	JComponent editorComp = (JComponent)getEditorComponent();
                	if (editorComp != null){
                		Dimension dim = new Dimension(msgWidth,msgHeight);
                		multilineLabel.setPreferredSize(dim);
                	} 
                	
                	// Showing is deferred, and the editor is looked up again because it may be
                	// gone by the time this runs, in which case no balloon is shown.
                	SwingUtilities.invokeLater(()-> {
                			JComponent _editorComp = (JComponent)getEditorComponent();
                        	if (_editorComp != null){
                        		balloonTip.show(_editorComp);
                        	}                        
                        });

                }
            }
        }
    }
    @Override
	public void searchTextChanged(PropertyChangeEvent evt) {
		super.searchTextChanged(evt);
		// Runs after the base search handling so the fit uses the table's state after the search
		// change.
		PdmUtils.autoFitTable(m_panel);
	}

	@Override
    public CellStyle getCellStyleAt(int rowIdx, int columnIdx) {
        CellStyle cellStyle = super.getCellStyleAt(rowIdx, columnIdx);

        // Row and column arrive as view indices, but the row data is read by inner model index, so
        // both are converted first.
        rowIdx = PdmGenericTreeTablePanel.getInnerModelRowIndex(m_panel.getTable(), rowIdx);
        columnIdx = PdmGenericTreeTablePanel.getInnerModelColumnIndex(m_panel.getTable(), columnIdx);

        PdmGenericTreeTableRow row = (PdmGenericTreeTableRow)m_panel.getTreeTableModel().getRowAt(rowIdx);
        // Colors are RGB ints, and only values above 0 override the base style, so 0xFF0000
        // (16711680) sets red while 0 leaves the base color.
        if (row.getCellForegroundColor(columnIdx) > 0) {
            cellStyle.setForeground(new Color(row.getCellForegroundColor(columnIdx)));
        }

        if (row.getCellBackgroundColor(columnIdx) > 0) {
            cellStyle.setBackground(new Color(row.getCellBackgroundColor(columnIdx)));
        }

        boolean isBold = row.getCellisBold(columnIdx);
        boolean isItalic = row.getCellisItalic(columnIdx);
        
        if (isBold || isItalic) {
            Font font = cellStyle.getFont();
            // The style may carry no font, in which case the table's own font is derived from.
            if (font == null) {
                font = getFont();
            }

            // Bold alone gives BOLD, bold with italic gives BOLD | ITALIC, and italic alone gives
            // ITALIC.
            if (isBold) {
                if (!isItalic) {
                    cellStyle.setFont(font.deriveFont(Font.BOLD));
                }
                else {
                    cellStyle.setFont(font.deriveFont(Font.BOLD | Font.ITALIC));
                }
            }
            else {
                cellStyle.setFont(font.deriveFont(Font.ITALIC));
            }
        }

        return cellStyle;
    }

    @Override
    public void setCellEditor(TableCellEditor anEditor) {
        super.setCellEditor(anEditor);
    }

    @Override
    public Color getBackground() {
        // Off screen the base background is returned; once showing, the PDM default color is
        // cached in m_backgroundColor and reused.
        if (!isShowing()) {
            return super.getBackground();
        }

        if (m_backgroundColor == null) {
            m_backgroundColor = PdmConstant.DEFAULT_TABLE_BACKGROUND_COLOR;
        }

        return m_backgroundColor;
    }

    /**********************************************************************************
    * PRIVATE
    */
    private void _init() {
        setAutoStartCellEditing(true);
        setAutoSelectTextWhenStartsEditing(true);
        // A single click starts editing, and the editor takes focus and selects its text.
        setClickCountToStart(1);
        setEditorAutoCompletionMode(1);
        setAlwaysRequestFocusForEditor(true);
        setSurrendersFocusOnKeystroke(true);

        // hide the expand/collapse handles when the feature is disabled
        if (!PdmUtils.isTreeTableCollapseExpandFeatureEnabled()) {
            // Dummy icons take the place of the expand and collapse icons, and root handles are
            // turned off.
            setExpandedIcon(new HDummyIcon(15));
            setCollapsedIcon(new HDummyIcon(15));
            setShowsRootHandles(false);
        }
        addMouseListener(new MouseAdapter(){
			@Override
			public void mouseClicked(final MouseEvent me) {
				if(me.isPopupTrigger()){
					
				}
			}
			@Override
			public void mouseReleased(final MouseEvent me) {
				if(me.isPopupTrigger()){
					
				}
			}
        });

    }

	@Override
	public void processHyperlinkCellSelected(int rowIndex, int colIndex) {
		super.processHyperlinkCellSelected(rowIndex, colIndex);
	}

}
