package ui.dlg.core.cipship;

import ui.data.coregen.xpegua.ipwidgets.hip.base.SubcoreCustomizerModel;

/**
 * One sub-core of a multi-core IP: its VLNV and the customizer model of its instance.
 */
public class SubcoreInfo {
    private final String m_vlnv;
    private final SubcoreCustomizerModel m_subcoreCustomizerModel;

    public SubcoreInfo(String vlnv, SubcoreCustomizerModel subcoreCustomizerModel) {
        m_vlnv = vlnv;
        m_subcoreCustomizerModel = subcoreCustomizerModel;
    }

    public String getVlnv() {
        return m_vlnv;
    }

    public SubcoreCustomizerModel getSubcoreCustomizerModel() {
        return m_subcoreCustomizerModel;
    }
}
