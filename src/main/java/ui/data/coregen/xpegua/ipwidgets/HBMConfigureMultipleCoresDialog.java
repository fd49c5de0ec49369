package ui.data.coregen.xpegua.ipwidgets;

import java.awt.Component;
import java.util.ArrayList;
import java.util.List;

import ui.customizerjni.HACGCJModel;
import ui.dlg.common.BaseMsgDialog;
import ui.dlg.common.gridpanel.GridPanel;
import ui.frmwork.resource.HResource;
import ui.utils.swing.label.HLabel;
import ui.utils.swing.text.HTextField;

/**
 * Configures the cores of a multi-core memory IP at once: one row a core's configuration
 * parameter (the widget's hierarchical parameter lists them, separated by ':'). With auto-populate
 * the first core's configuration is applied to every core.
 */
public class HBMConfigureMultipleCoresDialog extends BaseMsgDialog
{
    private final HACGCJModel m_model;
    private final List<String> m_params = new ArrayList<String>();
    private final List<HTextField> m_fields = new ArrayList<HTextField>();
    private final boolean m_autoPopulate;

    public HBMConfigureMultipleCoresDialog(CustomWidget widget, String title, String hierParam, boolean createIp, boolean autoPopulate)
    {
        super(widget.getCustomizerModel().getParentDialog() != null ? widget.getCustomizerModel().getParentDialog() : (Component) widget, title);
        m_model = widget.getCustomizerModel();
        m_autoPopulate = autoPopulate;
        for (String p : hierParam == null ? new String[0] : hierParam.split(":"))
            if (!p.trim().isEmpty() && m_model.getCustomizer().getComponent().getUserParam(p.trim()) != null) m_params.add(p.trim());
        init();
    }

    /** The cores are configured on the widget's own IP (createIp asks for none to be made here), so no creation is cancelled. */
    public boolean isIpCreationCancelled()
    {
        return false;
    }

    @Override
    protected String getInfoText()
    {
        return m_autoPopulate ? "The configuration of the first core is applied to every core." : "Set the configuration of each core.";
    }

    @Override
    protected Component createNavigationContent()
    {
        return null;
    }

    @Override
    protected Component createActionContent()
    {
        GridPanel gp = new GridPanel();
        int y = 0;
        for (String p : m_params)
        {
            HTextField field = new HTextField(m_model.getParamValue(p), (HResource) null);
            field.setEnabled(!m_autoPopulate || y == 0);
            m_fields.add(field);
            gp.addComponent(0, y, new HLabel(p), false);
            gp.addComponent(1, y++, field, true);
        }
        if (m_params.isEmpty()) gp.addComponent(0, 0, new HLabel("The IP has no core parameters to configure."), true);
        return gp;
    }

    @Override
    public void onOK()
    {
        for (int i = 0; i < m_params.size(); i++)
        {
            String v = (m_autoPopulate ? m_fields.get(0) : m_fields.get(i)).getText();
            if (!v.equals(m_model.getParamValue(m_params.get(i)))) m_model.setParamValue(m_params.get(i), v);
        }
        super.onOK();
    }
}
