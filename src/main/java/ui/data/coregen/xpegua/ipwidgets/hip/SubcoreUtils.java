/*
 * Answers feature-flag and routing questions for the MMI, SEIO and CPM6 subcores and offers a few
 * Swing helpers for subcore pages. Flag checks read booleans from the shared ParamMgr on every
 * call, and some also gate on the PS IP type or on a substring of a vlnv. setParamValue chooses
 * one target model for a write: the PS DRC model, the hip model as a "name value" entry under a
 * config parameter, or the subcore customizer model. The component helpers build a table panel and
 * search a component tree depth-first for a given pane type.
 */
package ui.data.coregen.xpegua.ipwidgets.hip;

import java.awt.BorderLayout;
import java.awt.Component;

import javax.swing.JComponent;
import javax.swing.JPanel;

import ui.customizerjni.HACGCJModel;
import ui.data.common.ParamMgr;
import ui.data.coregen.xpegua.ipwidgets.cipship.pspmc.PsPmcDrcModel;
import ui.data.coregen.xpegua.ipwidgets.hip.base.SubcoreCustomizerModel;
import ui.data.coregen.xpegua.ipwidgets.hip.base.SubcoreGuiParameter;
import ui.data.coregen.xpegua.ipwidgets.hip.base.table.SubcoreTable;
import ui.data.coregen.xpegua.ipwidgets.hip.base.treetable.SubcoreTreeTablePanel;
import ui.utils.jide.HSplitPane;
import ui.utils.jide.table.HTableUtils;
import ui.utils.swing.border.HBorderUtils;
import ui.utils.swing.tabbedpane.HTabbedPane;

public class SubcoreUtils
{
    /**
     * getPCIE returns these values, and it also looks for their decimal digits ("0" and "1")
     * inside a page name.
     */
    public static final int PCIE_0       = 0;
    public static final int PCIE_1       = 1;

    /**
     * The MMI and SEIO controller-0 page names are the same text, so getPCIE maps either one to
     * PCIE_0.
     */
    public static final String MMI_PCIE_CONTROLLER_0_PAGE_NAME = "PCIE Controller 0";
    public static final String MMI_PCIE_CONTROLLER_1_PAGE_NAME = "PCIE Controller 1";
    public static final String MMI_DP_PAGE_NAME                = "DPDC Configuration";
    public static final String SEIO_PCIE_CONTROLLER_0_PAGE_NAME = "PCIE Controller 0";

    /**
     * These ParamMgr keys are read as booleans by the flag getters below. No result is cached, so
     * a change to a key is seen on the next call.
     */
    public static final String PARAM_ENABLE_MMI_IN_PSWIZARD = "pcw.enableMMIinPSWizard";
    public static final String PARAM_ENABLE_SEIO_IN_PSWIZARD = "pcw.enableSEIOinPsWizard";
    public static final String PARAM_ENABLE_CPM6_IN_PSWIZARD = "pcw.enableCPM6inPsWizard";
    public static final String PARAM_CROSS_CONFIGURATION_ON_SUBCORES = "pcw.makeGuiAndTclFlowConsistent";

    /**
     * These are the hip-model parameters that receive cross-configured values in dictionary form;
     * getConfigParam picks one for each subcore type.
     */
    public static final String CONFIG_MMI = "MMI_CONFIG";
    public static final String CONFIG_SEIO = "SEIO_CONFIG";
    public static final String CONFIG_CPM6 = "CPM6_CONFIG";

    public static final String CLIENT_PROP_CPM6_LABEL = "CPM6Label";

    /**
     * Returns true only when the MMI flag is set and the type is PS11. psIPType must be non-null
     * because equals is called on it.
     */
    public static boolean isEnableMmiInPsWizard(PsPmcDrcModel.PSIPType psIPType) {
        return isEnableMmmiInPsWizard() && psIPType.equals(PsPmcDrcModel.PSIPType.PS11);
    }

    public static boolean isEnableSeioInPsWizard(PsPmcDrcModel.PSIPType psIPType) {
        return isEnableSeioInPsWizard() && psIPType.equals(PsPmcDrcModel.PSIPType.PS11);
    }

    /**
     * Unlike the MMI and SEIO gates, CPM6 requires PSWIZ instead of PS11.
     */
    public static boolean isEnableCpm6InPsWizard(PsPmcDrcModel.PSIPType psIPType) {
        return isEnableCpm6InPsWizard() && psIPType.equals(PsPmcDrcModel.PSIPType.PSWIZ);
    }

    /**
     * The vlnv test is a substring match against the lowercased toString of the enum constant. Any
     * non-null vlnv containing that text passes while the flag is set.
     */
    public static boolean isEnableMmiInPsWizard(String vlnv){
        return isEnableMmmiInPsWizard() && vlnv.contains(SubcoreGuiParameter.SubcoreIPType.MMI.toString().toLowerCase());
    }

    public static boolean isEnableSeioInPsWizard(String vlnv){
        return isEnableSeioInPsWizard() && vlnv.contains(SubcoreGuiParameter.SubcoreIPType.SEIO.toString().toLowerCase());
    }

    public static boolean isEnableCpm6InPsWizard(String vlnv){
        return isEnableCpm6InPsWizard() && vlnv.contains(SubcoreGuiParameter.SubcoreIPType.CPM6.toString().toLowerCase());
    }

    public static boolean isEnableMmmiInPsWizard() {
        return ParamMgr.sharedInstance().getValueAsBoolIfExists(PARAM_ENABLE_MMI_IN_PSWIZARD);
    }

    public static boolean isEnableSeioInPsWizard() {
        return ParamMgr.sharedInstance().getValueAsBoolIfExists(PARAM_ENABLE_SEIO_IN_PSWIZARD);
    }

    public static boolean isEnableCpm6InPsWizard() {
        return ParamMgr.sharedInstance().getValueAsBoolIfExists(PARAM_ENABLE_CPM6_IN_PSWIZARD);
    }

    public static boolean isCrossConfigurationEnabled(PsPmcDrcModel.PSIPType psIPType) {
        return isCrossConfigurationParamEnabled() && psIPType.equals(PsPmcDrcModel.PSIPType.PS11);
    }

    /**
     * Only MMI, SEIO and CPM6 qualify. PS, XRAM and any other type return false even when the
     * parameter is on, so setParamValue never sends PS writes to the hip model.
     */
    public static boolean isCrossConfigurationEnabled(SubcoreGuiParameter.SubcoreIPType subcoreIPType) {
        return isCrossConfigurationParamEnabled() && (subcoreIPType.equals(SubcoreGuiParameter.SubcoreIPType.MMI) || subcoreIPType.equals(SubcoreGuiParameter.SubcoreIPType.SEIO) || subcoreIPType.equals(SubcoreGuiParameter.SubcoreIPType.CPM6));
    }

    public static boolean isCrossConfigurationParamEnabled() {
        return ParamMgr.sharedInstance().getValueAsBoolIfExists(PARAM_CROSS_CONFIGURATION_ON_SUBCORES);
    }

    /**
     * PS, XRAM and SEIO all fall through to CONFIG_SEIO. Any other constant gives an empty string.
     */
    public static String getConfigParam(SubcoreGuiParameter.SubcoreIPType subcoreIPType) {
        switch (subcoreIPType) {
            case MMI:
                return CONFIG_MMI;
            case PS:
            case XRAM:
            case SEIO:
                return CONFIG_SEIO;
            case CPM6:
                return CONFIG_CPM6;
            default:
                return "";
        }
    }

    /**
     * The checks run in a fixed order and the first match wins, so a vlnv containing both "psxl"
     * and "ps11" gives PSXWIZ. Null means no known marker was found, and callers such as
     * getGuiDataPath handle that case.
     */
    public static PsPmcDrcModel.PSIPType getPSIPType(String vlnv){
        if (vlnv.contains("psxl")) {
            return PsPmcDrcModel.PSIPType.PSXWIZ;
        }
        else if (vlnv.contains("ps11")) {
            return PsPmcDrcModel.PSIPType.PS11;
        }
        else if (vlnv.contains("pmcps")) {
            return PsPmcDrcModel.PSIPType.PSWIZ;
        }
        else if (vlnv.contains("pspmc")) {
            return PsPmcDrcModel.PSIPType.PSPMC;
        } else {
            return null;
        }
    }

    /**
     * Joins the id and value with one space, so ("X", "1") gives "X 1". Nothing is quoted, and a
     * value containing spaces is passed on unchanged.
     */
    public static String getParamInDictFormat(String configId, String newValue) {
        return configId + " " + newValue;
    }

    /**
     * Branches are tried in order and at most one write happens; if every model in play is null,
     * nothing is written.
     */
    public static void setParamValue(String paramName, String value, SubcoreGuiParameter.SubcoreIPType ipType, PsPmcDrcModel drcModel, HACGCJModel hipModel, SubcoreCustomizerModel subcoreCustomizerModel){
        if (ipType == SubcoreGuiParameter.SubcoreIPType.PS && drcModel != null) {
            drcModel.setParamValue(paramName, value);
        } else if (isCrossConfigurationEnabled(ipType) && hipModel != null) {
                String configParam = SubcoreUtils.getConfigParam(ipType);
                String formattedValue = SubcoreUtils.getParamInDictFormat(paramName, value);
                hipModel.setParamValue(configParam, formattedValue);
        } else if (subcoreCustomizerModel != null) {
            subcoreCustomizerModel.setParamValue(paramName, value);
        }
    }

    /**
     * "0" is tested before "1". "PCIE Controller 1" has no "0", so it gives PCIE_1, while "DPDC
     * Configuration" has neither digit and gives -1.
     */
    public static int getPCIE(String pageName){
        if (pageName.contains(Integer.toString(PCIE_0)))
            return PCIE_0;
        else if (pageName.contains(Integer.toString(PCIE_1)))
            return PCIE_1;
        else return -1;
    }

    public static JPanel createSubcoreTablePanel(SubcoreTable table) {
        JPanel tablePanel = new JPanel(new BorderLayout());
        tablePanel.setBorder(HBorderUtils.createScrollPaneBorder());
        // The header is added by hand at PAGE_START because the table sits directly in the panel,
        // not in a JScrollPane, which would otherwise show the header.
        tablePanel.add(table.getTableHeader(), BorderLayout.PAGE_START);
        tablePanel.add(table, BorderLayout.CENTER);
        // Columns are fitted after the table is placed in the panel.
        HTableUtils.fitAllColumns(table);
        return tablePanel;
    }

    /**
     * Searches depth-first through JComponent children and returns true at the first HTabbedPane,
     * including the argument itself. A null argument, or a tree with no match, gives false.
     */
    public static boolean isTabbedPane(JComponent paneComponent) {
        if (paneComponent == null) {
            return false;
        } else if (paneComponent instanceof HTabbedPane) {
            return true;
        } else if (paneComponent instanceof JComponent) {
            for (Component c : paneComponent.getComponents()) {
                if (c instanceof JComponent && SubcoreUtils.isTabbedPane((JComponent) c)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Same recursive search as isTabbedPane, looking for an HSplitPane.
     */
    public static boolean isSplitPane(JComponent paneComponent) {
        if (paneComponent == null) {
            return false;
        } else if (paneComponent instanceof HSplitPane) {
            return true;
        } else if (paneComponent instanceof JComponent) {
            for (Component c : paneComponent.getComponents()) {
                if (c instanceof JComponent && SubcoreUtils.isSplitPane((JComponent) c)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Same recursive search as isTabbedPane, looking for a SubcoreTreeTablePanel.
     */
    public static boolean isSubcoreTreeTablePanel(JComponent paneComponent) {
        if (paneComponent == null) {
            return false;
        } else if (paneComponent instanceof SubcoreTreeTablePanel) {
            return true;
        } else if (paneComponent instanceof JComponent) {
            for (Component c : paneComponent.getComponents()) {
                if (c instanceof JComponent && SubcoreUtils.isSubcoreTreeTablePanel((JComponent) c)) {
                    return true;
                }
            }
        }
        return false;
    }
}
