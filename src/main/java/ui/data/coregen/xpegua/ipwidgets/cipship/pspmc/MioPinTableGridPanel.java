/*
 * Shows the MIO pin assignments of up to five pin banks as two-column tables stacked in a
 * scrolling grid. Each table has one row per pin under a header row that names the bank.
 * Peripheral and signal names come from '#'-separated parameter values, taken from the DRC model
 * or, for SEIO pins, from the SEIO sub-core model, and are split into arrays indexed by pin
 * number. Each bank's table model builds its pin labels and display text through getMioPinText and
 * flags conflicts. The pin-name cell carries a pencil button that maps its row back to a pin name
 * and passes it to showPinPopup, which subclasses override.
 */
package ui.data.coregen.xpegua.ipwidgets.cipship.pspmc;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.HashMap;

import javax.swing.AbstractCellEditor;
import javax.swing.BorderFactory;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumnModel;
import javax.swing.table.TableModel;

import ui.data.coregen.xpegua.ipwidgets.hip.SubcoreUtils;
import ui.data.coregen.xpegua.ipwidgets.hip.base.SubcoreCustomizerModel;
import ui.data.coregen.xpegua.ipwidgets.hip.base.SubcoreGuiParameter;
import ui.dlg.common.gridpanel.GridPanel;
import ui.frmwork.resource.HResource;
import ui.icon.HIcon;
import ui.resource.PAResourceItoN;
import ui.utils.HSystem;
import ui.utils.Strings;
import ui.utils.collection.couples.Pair;
import ui.utils.jide.table.HTable;
import ui.utils.swing.SwingUtils;
import ui.utils.swing.button.HButton;
import ui.utils.swing.color.HColorUtils;
import ui.utils.swing.label.HLabel;
import ui.utils.swing.panel.HPanel;
import ui.utils.swing.scroll.HScrollPane;

public class MioPinTableGridPanel extends HPanel {

    /** Bank 0 */
    private static final String Bank0 = "PMC Bank 0";

    /** Bank 1 */
    private static final String Bank1 = "PMC Bank 1";

    /** Bank 2 */
    private static final String Bank2 = "PS Bank 2";

    /** SEIO Bank 0 */
    private static final String Bank3 = "SEIO Bank 0";

    /** SEIO Bank 1 */
    private static final String Bank4 = "SEIO Bank 1";

    /** Peripherals */
    private String[] m_peripherals;

    /** Signals */
    private String[] m_signals;

    /** SEIO Peripherals */
    private String[] m_seioPeripherals;

    /**SEIO Signals */
    private String[] m_seioSignals;

    /** DRC model */
    private PsPmcDrcModel m_drcModel;

    /** SEIO customizer model */
    private SubcoreCustomizerModel m_seioSubcoreCustomizerModel;

    /** Bank 0 Model */
    private MioTableModel m_bank0Model;

    /** Bank 1 Model */
    private MioTableModel m_bank1Model;

    /** Bank 2 Model */
    private MioTableModel m_bank2Model;

    /** Bank 3 Model */
    private MioTableModel m_bank3Model;

    /** Bank 4 Model */
    private MioTableModel m_bank4Model;

    /**
     * MioPinTableGridPanel
     * @param drcModel DRC Model
     * @param ipModels IP model
     */
    public MioPinTableGridPanel(PsPmcDrcModel drcModel, HashMap<SubcoreGuiParameter.SubcoreIPType, Object> ipModels) {
        super(new BorderLayout());
        m_drcModel = drcModel;
        // The SEIO sub-core model is kept only when the map has an SEIO entry. Without it the SEIO
        // arrays stay null, SEIO pins get empty text, and banks 3 and 4 are never added to the
        // grid.
        if (ipModels != null && ipModels.containsKey(SubcoreGuiParameter.SubcoreIPType.SEIO)) {
            m_seioSubcoreCustomizerModel = (SubcoreCustomizerModel)ipModels.get(SubcoreGuiParameter.SubcoreIPType.SEIO);
        }
        // This must run before initContent, because each MioTableModel constructor fills its rows
        // at once through getMioPinText, which reads the arrays filled here.
        populatePeripheralsAndSignals();
        initContent();
    }

    /**
     * All five bank models and tables are built even when a bank is hidden, because refreshParams
     * and hasErrors use every model. Only the tables whose bank applies are placed in the grid,
     * each in its own row of column 0.
     */
    private void initContent() {
        GridPanel gridPanel = new GridPanel(false);

        m_bank0Model = new MioTableModel("0");
        HTable table1 = new MioPinTable(m_bank0Model, PAResourceItoN.MioPinTableGridPanel_TABLE_1);
        setPrefferedWidth(table1);
        gridPanel.addComponent(0, 0, table1, false);

        m_bank1Model = new MioTableModel("1");
        HTable table2 = new MioPinTable(m_bank1Model, PAResourceItoN.MioPinTableGridPanel_TABLE_2);
        setPrefferedWidth(table2);
        gridPanel.addComponent(1, 0, table2, false);

        m_bank2Model = new MioTableModel("2");
        HTable table3 = new MioPinTable(m_bank2Model, PAResourceItoN.MioPinTableGridPanel_TABLE_3);
        setPrefferedWidth(table3);
        // The PS bank table (bank 2) is shown only outside PL-only mode and only when the DRC
        // model reports a PS bank.
        if (!m_drcModel.isPlOnlyMode() && m_drcModel.isPSBankAvailable()) {
            gridPanel.addComponent(2, 0, table3, false);
        }

        m_bank3Model = new MioTableModel("3");
        HTable table4 = new MioPinTable(m_bank3Model, (HResource)null);
        setPrefferedWidth(table4);

        m_bank4Model = new MioTableModel("4");
        HTable table5 = new MioPinTable(m_bank4Model, (HResource)null);
        setPrefferedWidth(table5);
        // Both SEIO bank tables are shown together, and only when the PS IP type enables SEIO in
        // the wizard and an SEIO model was passed in.
        if (SubcoreUtils.isEnableSeioInPsWizard(m_drcModel.getPSIPType()) &&
                m_seioSubcoreCustomizerModel != null) {
            gridPanel.addComponent(3, 0, table4, false);
            gridPanel.addComponent(4, 0, table5, false);
        }
        HScrollPane scrollPane = new HScrollPane(gridPanel);
        if (HSystem.upgradeLookAndFeel()) {
            scrollPane.setEmptyBorder();
        }
        add(scrollPane, BorderLayout.CENTER);
    }

    /**
     * PSXWIZ IP types read the PMCX_ parameter names and other types read the PMC_ names.
     * refreshParams matches incoming names against the same choice.
     */
    private String getPeripheralParam() {
        if (isPSXWizIP()) {
            return "PMCX_MIO_TREE_PERIPHERALS";
        } else {
            return "PMC_MIO_TREE_PERIPHERALS";
        }
    }

    private String getSEIOSignalsParam() {
        return "SEIO_MIO_TREE_SIGNALS";
    }

    private String getSEIOPeripheralParam() {
        return "SEIO_MIO_TREE_PERIPHERALS";
    }

    private String getSignalsParam() {
        if (isPSXWizIP()) {
            return "PMCX_MIO_TREE_SIGNALS";
        } else {
            return "PMC_MIO_TREE_SIGNALS";
        }
    }

    private boolean isPSXWizIP() {
        return m_drcModel.getPSIPType().equals(PsPmcDrcModel.PSIPType.PSXWIZ);
    }

    /**
     * Sets the scaled preferred widths of the pin-name column (70) and the settings column (150),
     * both through SwingUtils.scaleSize.
     */
    private void setPrefferedWidth(HTable table) {
        TableColumnModel c_model = table.getColumnModel();
        c_model.getColumn(0).setPreferredWidth(SwingUtils.scaleSize(70.0F));
        c_model.getColumn(1).setPreferredWidth(SwingUtils.scaleSize(150.0F));
    }

    /**
     * Splits each parameter value on '#' into an array whose position is the index that
     * getMioIndex computes, so a value 'A#B#C' puts 'B' at index 1. A value that Strings.isValid
     * rejects leaves that array as it was, which is null until a valid value arrives.
     */
    private void populatePeripheralsAndSignals() {
        String peripheralsValue = m_drcModel.getParamValue(getPeripheralParam());
        if (Strings.isValid(peripheralsValue)) {
            m_peripherals = peripheralsValue.split("#");
        }

        String signalsValue = m_drcModel.getParamValue(getSignalsParam());
        if (Strings.isValid(signalsValue)) {
            m_signals = signalsValue.split("#");
        }
        // The SEIO lists come from the SEIO sub-core model and are read only when that model
        // exists.
        if (m_seioSubcoreCustomizerModel != null) {
            String seioPeripheralsValue = m_seioSubcoreCustomizerModel.getParamValue(getSEIOPeripheralParam());
            if (Strings.isValid(seioPeripheralsValue)) {
                m_seioPeripherals = seioPeripheralsValue.split("#");
            }

            String seioSignalsValue = m_seioSubcoreCustomizerModel.getParamValue(getSEIOSignalsParam());
            if (Strings.isValid(seioSignalsValue)) {
                m_seioSignals = seioSignalsValue.split("#");
            }
        }
    }

    /**
     * Reloads only when the list names the current peripheral or signal parameter; a list holding
     * only SEIO parameter names leaves the tables unchanged. The arrays are refilled first so each
     * model rebuilds its rows from the new values, and fireTableDataChanged then makes each table
     * repaint.
     */
    public void refreshParams(ArrayList<String> params) {
        if (params.contains(getPeripheralParam()) ||
                params.contains(getSignalsParam())) {
            populatePeripheralsAndSignals();
            m_bank0Model.populateMioPinInfo();
            m_bank0Model.fireTableDataChanged();
            m_bank1Model.populateMioPinInfo();
            m_bank1Model.fireTableDataChanged();
            m_bank2Model.populateMioPinInfo();
            m_bank2Model.fireTableDataChanged();
            m_bank3Model.populateMioPinInfo();
            m_bank3Model.fireTableDataChanged();
            m_bank4Model.populateMioPinInfo();
            m_bank4Model.fireTableDataChanged();
        }
    }

    /**
     * Runs the same reload with no parameter check, refreshing all five banks on every call.
     */
    public void refreshParams() {
        populatePeripheralsAndSignals();
        m_bank0Model.populateMioPinInfo();
        m_bank0Model.fireTableDataChanged();
        m_bank1Model.populateMioPinInfo();
        m_bank1Model.fireTableDataChanged();
        m_bank2Model.populateMioPinInfo();
        m_bank2Model.fireTableDataChanged();
        m_bank3Model.populateMioPinInfo();
        m_bank3Model.fireTableDataChanged();
        m_bank4Model.populateMioPinInfo();
        m_bank4Model.fireTableDataChanged();
    }

    /**
     * The pencil button calls this through SwingUtilities.invokeLater with a pin name from
     * getMIOPin, such as PMC_MIO_26. It does nothing in this class.
     */
    protected void showPinPopup(String pinNo) {
        //override in sub-classes;
    }

    /**
     * Hidden banks are included, so a conflict in a bank whose table is not shown still reports an
     * error.
     */
    public boolean hasErrors() {
        return (m_bank0Model.hasErrors() ||
                m_bank1Model.hasErrors() ||
                m_bank2Model.hasErrors() ||
                m_bank3Model.hasErrors() ||
                m_bank4Model.hasErrors());
    }

    /**
     * Table model for one bank. Column 0 holds the pin label and column 1 the pad setting text,
     * and row 0 is reserved for the bank title, so data row r comes from m_mioPinInfos entry r-1.
     */
    private class MioTableModel extends AbstractTableModel {

        private String m_bankId;
        private ArrayList<Pair<String, String>> m_mioPinInfos;
        /**
         * Set during a rebuild when any pin of the bank shows a conflict, and reset at the start
         * of each rebuild.
         */
        private boolean m_hasErrors;

        public MioTableModel(String bankId) {
            m_mioPinInfos = new ArrayList<Pair<String, String>>();
            m_bankId = bankId;
            populateMioPinInfo();
        }

        public boolean hasErrors() {
            return m_hasErrors;
        }

        /**
         * Rebuilds the 26 rows. Banks 1 and 4 number their pins from 26, so row i holds pin i+26,
         * while banks 0, 2 and 3 use i. The prefix selects the pin family and goes through the DRC
         * model's text mapping, or through getPsToPsxText for PSXWIZ. For example, bank 1 with i =
         * 4 gives the label 'MIO 30' and looks up the prefix plus 30.
         */
        private void populateMioPinInfo() {
            m_hasErrors = false;
            m_mioPinInfos.clear();
            for (int i = 0; i < 26; i++) {
                int j = i;
                String prefix = (isPSXWizIP()) ? PsPmcDrcModel.getPsToPsxText("PMC_MIO_"): m_drcModel.getPsPmcText("PMC_MIO_");
                if (m_bankId.equals("1")) {
                    j = i + 26;
                } else if (m_bankId.equals("2")) {
                    prefix = (isPSXWizIP()) ? PsPmcDrcModel.getPsToPsxText("PS_MIO_"): m_drcModel.getPsPmcText("PS_MIO_");
                } else if (m_bankId.equals("3")) {
                    j = i;
                    prefix = m_drcModel.getPsPmcText("SEIO_MIO_");
                } else if (m_bankId.equals("4")) {
                    j = i+26;
                    prefix = m_drcModel.getPsPmcText("SEIO_MIO_");
                }
                String mioPinName = "MIO " + j;
                String mioPinText = getMioPinText(prefix+j);
                // Text containing 'Conflict', which getMioPinText produces from an ERR entry,
                // marks the bank as having errors. The text is wrapped in HTML so it shows in the
                // error color, or in plain red under the older look and feel.
                if (mioPinText.indexOf("Conflict") > -1) {
                    m_hasErrors = true;
                    if (HSystem.upgradeLookAndFeel()) {
                        Color errorColor = HColorUtils.getTableErrorTextColor();
                        String hexColor = HColorUtils.getHexName(errorColor);
                        mioPinText = "<html><font color=\"" + hexColor + "\">" + mioPinText + "</font></html>";
                    } else {
                        mioPinText = "<html><font color=red>" + mioPinText + "</font></html>";
                    }
                }
                m_mioPinInfos.add(i, new Pair<String, String>(mioPinName, mioPinText));
                // Tells the DRC model whether this pin is occupied. The key is the prefix without
                // its last character, plus '_' and the pin number. The pin counts as occupied when
                // Strings.isValid accepts its display text.
                m_drcModel.updatePinOccupiedInfo(prefix.substring(0,prefix.length()-1) + "_" + j, Strings.isValid(mioPinText));
            }
        }

        @Override
        public boolean isCellEditable(int rowIndex, int columnIndex) {
            // Only pin-name cells below the header are editable, so the editor panel and its
            // pencil button can receive clicks. AbstractTableModel's setValueAt does nothing, so
            // finishing an edit never changes the rows.
            if (columnIndex == 0 && rowIndex != 0) {
                return true;
            } else {
                return false;
            }
        }

        @Override
        public int getRowCount() {
            // 26 pins plus a header row
            return 27;
        }

        @Override
        public int getColumnCount() {
            // mio pin name, mio pin setting
            return 2;
        }

        @Override
        public String getColumnName(int columnIndex) {
            if (columnIndex == 0) {
                return "MIO";
            } else if (columnIndex == 1) {
                return "PAD Settings";
            }
            return "";
        }

        @Override
        public Object getValueAt(int rowIndex, int columnIndex) {
            if (columnIndex == 0) {
                // Row 0 of the pin-name column has no value, so the method falls through to return
                // null.
                if (rowIndex > 0) {
                    Pair<String, String> mioPinInfo = m_mioPinInfos.get(rowIndex-1);
                    return mioPinInfo.getFirst();
                }
            } else if (columnIndex == 1) {
                if (rowIndex == 0) {
                    String bankName;
                    if (m_bankId.equals("0")) {
                        bankName = Bank0;
                    } else if (m_bankId.equals("1")) {
                        bankName = Bank1;
                    } else if (m_bankId.equals("2")) {
                        bankName = Bank2;
                    } else if (m_bankId.equals("3")) {
                        bankName = Bank3;
                    } else {
                        bankName = Bank4;
                    }
                    // The bold bank title in row 0 is also what getMIOPin reads back to tell which
                    // bank a table shows.
                    return ("<html><b> " + m_drcModel.getPsPmcText(bankName) + " </b> </html>");
                } else {
                    Pair<String, String> mioPinInfo = m_mioPinInfos.get(rowIndex-1);
                    return mioPinInfo.getSecond();
                }
            }

            return null;
        }
    }

    /**
     * Looks up the display text for a pin name. SEIO names use the SEIO arrays and all other names
     * use the PMC arrays, both indexed by getMioIndex. An entry containing ERR is cut to its first
     * two '|' parts, so 'ERR|x|y' becomes 'Conflict | x'. Otherwise the signal is appended after
     * ': ' when it is not empty. An unknown name, a missing array or an index past the array's end
     * gives an empty string.
     */
    public String getMioPinText(String mioPin) {
        int id = getMioIndex(mioPin);
        String retVal = "";
        String[] peripherals = m_peripherals;
        String[] signals = m_signals;
        if (isSEIOPin(mioPin)) {
            peripherals = m_seioPeripherals;
            signals = m_seioSignals;
        }

        if (id != -1 && peripherals != null && id < peripherals.length) {
            String periVal = peripherals[id];
            // the DRC error marker is shown as a conflict
            if (periVal.contains("ERR")) {
                periVal = periVal.replace("ERR", "Conflict");
                String[] list = periVal.split("\\|");
                if (list.length > 1) {
                    periVal = list[0] + " | " + list[1];
                }
                return periVal;
            }

            retVal = peripherals[id];
            if (signals != null && id < signals.length) {
                if (!signals[id].isEmpty()) {
                    retVal = retVal + ": " + signals[id];
                }
            }
        }
        return retVal;
    }

    private boolean isSEIOPin(String pin) {
        if (pin.contains("SEIO")) {
            return true;
        }
        return false;
    }

    /**
     * Maps a pin name to its array index. PMC and PMCX pins use their own number. PS and PSX pins
     * follow the 52 entries of PMC banks 0 and 1, so PS_MIO_3 gives 55. SEIO pins use their number
     * within the SEIO arrays. A name of none of these forms gives -1, and a suffix that is not a
     * plain integer makes Integer.valueOf throw NumberFormatException.
     */
    private int getMioIndex(String mioPin) {
        String val = null;
        boolean isPMC = true;
        if (mioPin.contains("PMC_MIO") || mioPin.contains("PMCX_MIO")) {
            val = mioPin.replace("PMC_MIO_", "");
            val = val.replace("PMCX_MIO_", "");
        } else if (mioPin.contains("PS_MIO") || mioPin.contains("PSX_MIO")) {
            val = mioPin.replace("PS_MIO_", "");
            val = val.replace("PSX_MIO_", "");
            isPMC = false;
        } else if(mioPin.contains("SEIO_MIO")) {
            val = mioPin.replace("SEIO_MIO_", "");
        }
        int id = -1;
        if (val != null) {
            id = Integer.valueOf(val);
            if (!isPMC) {
                id = 52 + id;
            }
        }
        return id;
    }

    /**
     * Reverses the numbering used in populateMioPinInfo, choosing the bank by matching the title
     * in the table's header cell. Row r stands for pin r-1, or r+25 in banks 1 and 4, so row 1 of
     * bank 1 is PMC_MIO_26. A header that matches no bank gives an empty string.
     */
    private String getMIOPin(TableModel model, int currRow) {
        String val = "";
        int defaultRowSuffix = 1;
        int bank1RowSuffix = 25;
        final String bankType = (String) model.getValueAt(0, 1);
        if (bankType.contains(m_drcModel.getPsPmcText(Bank0))) {
            val = ((isPSXWizIP()) ? "PMCX_MIO_" : "PMC_MIO_") + (currRow - defaultRowSuffix);
        } else if (bankType.contains(m_drcModel.getPsPmcText(Bank1))) {
            val = ((isPSXWizIP()) ? "PMCX_MIO_" : "PMC_MIO_") + (currRow + bank1RowSuffix);
        } else if (bankType.contains(m_drcModel.getPsPmcText(Bank2))) {
            val = ((isPSXWizIP()) ? "PSX_MIO_" : "PS_MIO_") + (currRow - defaultRowSuffix);
        } else if (bankType.contains(m_drcModel.getPsPmcText(Bank3))) {
            val = "SEIO_MIO_" + (currRow - defaultRowSuffix);
        } else if (bankType.contains(m_drcModel.getPsPmcText(Bank4))) {
            val = "SEIO_MIO_" + (currRow + bank1RowSuffix);
        }
        return val;
    }

    /**
     * Table that uses an icon panel for the pin-name cells below the header, both when rendering
     * and when editing; all other cells use the HTable defaults.
     */
    private class MioPinTable extends HTable {

        public MioPinTable(TableModel dm, HResource resource) {
            super(dm, resource);
        }

        @Override
        public TableCellRenderer getCellRenderer(int row, int column) {
            if (column == 0 && row != 0) {
                // A new renderer is built on every call. The label returned by the superclass call
                // is discarded in favor of the panel from getMioPinWithIcon.
                return new DefaultTableCellRenderer() {
                    @Override
                    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
                        super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
                        return getMioPinWithIcon(table, value, isSelected, row);
                    }
                };
            } else {
                return super.getCellRenderer(row, column);
            }
        }

        @Override
        public TableCellEditor getCellEditor(int row, int column) {
            if (column == 0 && row != 0) {
                // A new editor holds the cell's current text and returns it unchanged when editing
                // stops.
                return new MIOEditor(getValueAt(row, column).toString());
            } else {
                return super.getCellEditor(row, column);
            }
        }
    }

    private class MIOEditor extends AbstractCellEditor implements TableCellEditor {
        private String m_value;

        public MIOEditor(String value) {
            m_value = value;
        }

        @Override
        public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column) {
            return getMioPinWithIcon(table, value, isSelected, row);
        }

        @Override
        public Object getCellEditorValue() {
            return m_value;
        }
    }

    /**
     * Builds the cell panel, with the pin label on the left and a flat pencil button on the right,
     * and a background that matches the table's selection state. The pin name is resolved here
     * from the row, so the button's listener always uses the row it was built for.
     */
    private HPanel getMioPinWithIcon(JTable table, Object value, boolean isSelected, int row) {
        HLabel label = new HLabel(value.toString());
        final String pinNo = getMIOPin(table.getModel(), row);
        HButton button = new HButton(HIcon.PENCIL.getSmallIcon(), null, (HResource)null);
        button.setFlatStyle(true);
        button.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 5));
        button.setCursor(SwingUtils.HAND_CURSOR);
        button.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                HTable htable = (HTable)table;
                // Sets the flag to false around processCellEditingSTREvent for this row and back
                // to true afterwards. The popup is queued with invokeLater so it opens after the
                // current event has been handled.
                htable.setDontRecordEditTableEvent(false);
                htable.processCellEditingSTREvent(row, 0);
                htable.setDontRecordEditTableEvent(true);
                SwingUtilities.invokeLater(() -> showPinPopup(pinNo));
            }
        });
        HPanel panel = new HPanel(new BorderLayout());
        panel.setBackground(isSelected ? table.getSelectionBackground() : table.getBackground());
        panel.add(label, BorderLayout.WEST);
        panel.add(button, BorderLayout.EAST);
        return panel;
    }
}
