/*
 * Builds a report section as a grid of read-only fields, one row per provider entry, each labelled
 * with the entry name plus a colon and holding its value.
 */
package ui.views.timing;

import java.awt.Component;
import java.awt.Insets;

import ui.data.timing.NameValuePairsProvider;
import ui.dlg.common.gridpanel.GridPanel;
import ui.utils.swing.navigablereport.ReportSectionPanel;
import ui.utils.swing.text.HTextField;
import ui.views.BaseTab;

/**
 * A report section that lists name/value entries (the general information of a report), one a
 * row, as read-only fields.
 */
public class NameValuePairsSectionPanel extends ReportSectionPanel {

    private NameValuePairsProvider m_provider;

    public NameValuePairsSectionPanel(BaseTab tab, String sectionName, NameValuePairsProvider provider) {
        super(tab, sectionName, sectionName, true);
        m_provider = provider;
        finishLoading();
    }

    @Override
    protected Component buildPanel() {
        GridPanel panel = new GridPanel(false, new Insets(3, 3, 3, 3));
        // With a count of zero no row is added and the grid comes back empty.
        int count = m_provider.getEntryCount();
        for (int i = 0; i < count; i++) {
            // The last argument is true only for the final row, e.g. row 2 when count is 3.
            HTextField field = panel.createPropertyField(0, i, m_provider.getEntryName(i) + ":", m_provider.getEntryValue(i), i == count - 1);
            field.setEditable(false);
        }
        return panel;
    }
}
