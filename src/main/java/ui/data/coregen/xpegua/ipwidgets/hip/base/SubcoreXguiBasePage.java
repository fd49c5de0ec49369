package ui.data.coregen.xpegua.ipwidgets.hip.base;

import java.util.HashMap;

import javax.swing.JComponent;

import ui.customizerjni.HACGCJModel;
import ui.data.common.ParamMgr;
import ui.frmwork.resource.HResource;
import ui.utils.swing.label.HLabel;

/**
 * Builds out the subcore GUI base page whose parameters come from the IP's customizer model.
 */
public class SubcoreXguiBasePage extends SubcoreBasePage
{
    /**
     * Constructor.
     *
     * @param pageName - the page's name on the wizard
     * @param parentPageName - The parent page of this page (in case it is a sub-page)
     * @param subcoreCustomizerModel - corresponding subcore customizer model.
     * @param hipModel - the IP's customizer model
     * @param ipModels - the list of models for all the IP types being used.
     */
    public SubcoreXguiBasePage(String pageName, String parentPageName, SubcoreCustomizerModel subcoreCustomizerModel,
            HACGCJModel hipModel, HashMap<SubcoreGuiParameter.SubcoreIPType, Object> ipModels)
    {
        super(pageName, parentPageName, subcoreCustomizerModel, hipModel, ipModels);
        // initContent runs inside this constructor, so anything it reaches in a subclass runs
        // before that subclass's field initialisers.
        initContent();

    }

    /**
     * Builds out the page's main content.
     */
    @Override
    protected JComponent buildContent()
    {
        // All children must now specify their own customized page content.
        return null;
    }

    @Override
    public SubcoreGuiParameter getParam(String paramName, SubcoreGuiParameter.ParamType paramType,
            SubcoreGuiParameter.SubcoreIPType subcoreIPType)
    {
        // A cached parameter is reused first. A new one is created only when the customizer model
        // knows the name, and is cached in m_paramMap so later lookups return the same instance;
        // otherwise null is returned.
        SubcoreGuiParameter parameter = super.getParam(paramName, paramType);

        if (parameter == null)
        {
            boolean paramExists = isParamExists(paramName, m_subcoreCustomizerModel);
            if (paramExists)
            {
                parameter =
                        new SubcoreXguiParameter(m_subcoreCustomizerModel, paramName, paramType, subcoreIPType, m_hipModel,
                                m_ipModels);
                m_paramMap.put(paramName, parameter);

                if (ParamMgr.isEnablePsGuiHardRefresh()) // only register listener if hard refresh is enabled.
                {
                    // From now on this page receives onSubcoreGuiParamValueChanged whenever this
                    // parameter's value changes.
                    parameter.addParamValueChangeListener(this); // register for parameter change
                }
            }
        }
        return parameter;
    }

    @Override
    public JComponent getComponent(String paramName, SubcoreGuiParameter.ParamType paramType, HResource resource,
            SubcoreGuiParameter.SubcoreIPType subcoreIPType)
    {
        JComponent actualComponent = super.getComponent(paramName, paramType, resource);

        // Unknown parameters yield a placeholder label instead of null, so callers can always
        // place the result. The label is not cached and is rebuilt on each call.
        if (actualComponent == null)
        {
            SubcoreGuiParameter parameter = getParam(paramName, paramType, subcoreIPType);

            if (parameter != null)
            {
                SubcoreXguiComponent guiComponent =
                        new SubcoreXguiComponent(paramName, parameter, resource, m_ipModels);
                m_paramComponentMap.put(paramName, guiComponent);
                actualComponent = guiComponent.getActualComponent();
            }
            else
            {
                actualComponent = new HLabel(paramName + " doesn't exist on IP");
            }
        }
        return actualComponent;
    }
}
