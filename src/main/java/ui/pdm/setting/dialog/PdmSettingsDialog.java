/*
 * Shows the power design manager's settings pages and applies them as one. Pages are built, listed
 * and added in turn, with the general page shown first. OK closes and Apply disables its button
 * only when every page accepts its values; Cancel lets each page cancel before the dialog closes.
 */
package ui.pdm.setting.dialog;

import java.awt.Component;
import java.util.ArrayList;
import java.util.List;

import ui.dlg.settings.SettingsDialog;
import ui.pdm.setting.helper.PdmFilterableSettingsPanel;
import ui.pdm.setting.page.PdmSettingsGeneralPage;

/**
 * The settings of the power design manager: its pages, applied together by OK and Apply.
 */
public class PdmSettingsDialog extends SettingsDialog {
    private final List<PdmFilterableSettingsPanel> m_pdmPages = new ArrayList<>();

    public PdmSettingsDialog(Component parent) {
        super(parent, null);
        addPdmPage(new PdmSettingsGeneralPage(this));
        setActivePage(PdmSettingsGeneralPage.TITLE, true);
    }

    private void addPdmPage(PdmFilterableSettingsPanel page) {
        page.createActionContent();
        m_pdmPages.add(page);
        addPage(page);
    }

    /** @return true when every page took its settings */
    private boolean applyPages() {
        boolean ok = true;
        // The &= calls onApply on each page even after an earlier one fails, so all pages get
        // applied and the result is false if any failed.
        for (PdmFilterableSettingsPanel page : m_pdmPages)
            ok &= page.onApply();
        return ok;
    }

    @Override
    protected void onApply() {
        if (applyPages())
            disableApplyButton();
    }

    @Override
    public void onOK() {
        if (applyPages())
            super.onOK();
    }

    @Override
    public void onCancel() {
        for (PdmFilterableSettingsPanel page : m_pdmPages)
            page.onCancel();
        super.onCancel();
    }
}
