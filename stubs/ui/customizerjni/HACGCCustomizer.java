package ui.customizerjni;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ui.data.common.HostEngine;
import ui.data.common.collection.StringVector;
import ui.data.coregen.IPComponentInstance;
import ui.frmwork.HTclEventBroker;
import ui.frmwork.event.HTclEvent;
import ui.frmwork.event.RDITclEventType;

/* Stand-in for the engine (host program) JNI module class of the same name: a proxy answering from the customizer state kept in the host stand-in (HACGCModelData). */
public class HACGCCustomizer
{
    protected long swigCPtr;
    protected boolean swigCMemOwn;

    public HACGCCustomizer(long cPtr, boolean cMemoryOwn)
    {
        swigCPtr = cPtr;
        swigCMemOwn = cMemoryOwn;
    }

    public static long getCPtr(HACGCCustomizer obj) { return obj == null ? 0 : obj.swigCPtr; }

    HACGCModelData m()
    {
        HACGCModelData m = HACGCModelData.get(swigCPtr);
        if (m == null) throw new IllegalStateException("no customizer behind handle " + swigCPtr);
        return m;
    }

    public String getIPComponentName() { return m().m_componentName; }
    public String getIPInstPath() { return m().m_instPath; }
    public HACGCGuiData getGuiData() { return new HACGCGuiData(m().m_view.handle, false); }
    public HACGCComponent getComponent() { return new HACGCComponent(swigCPtr, false); }
    public HACGCController getController() { return new HACGCController(swigCPtr, false); }

    /** The value of a user parameter; the component name answers the component's name. */
    public String getParamValue(String name)
    {
        if (name != null && name.equals(m().m_componentName) && m().param(name) == null) return m().m_componentName;
        return m().value(name);
    }

    /**
     * Sets a user parameter (checked against its type, range and choices) and tells the open models;
     * the design-rule model of a hybrid IP, and a sub-core of the catalogue (whose pages the PS wizard shows), also raise
     * PSPMC_UPDATE_GUI, its key the changed names (the one set, and those the engine computed from it).
     */
    public void setParamValue(String name, String value)
    {
        Map<String, String> before = new HashMap<String, String>();
        for (HACGCModelData.Param p : m().m_params.values()) before.put(p.name, p.value);
        m().setValue(name, value);
        List<String> changed = new ArrayList<String>(Collections.singletonList(name));
        for (HACGCModelData.Param p : m().m_params.values()) if (!p.name.equals(name) && !p.value.equals(before.get(p.name))) changed.add(p.name);
        fireUpdate();
        if (m().m_drcModel != 0 || HACGCIpCatalog.entry(m().m_vlnv) != null)
            HTclEventBroker.sharedInstance().fireTclEvent(new HTclEvent(RDITclEventType.PSPMC_UPDATE_GUI, null, false,
                    new StringVector(changed).getCPtr(), 0));
    }

    /** A value of the IP's meta data: a parameter of that name, or an engine variable. */
    public String getMetaParamValue(String name, boolean evaluate)
    {
        HACGCModelData.Param p = m().param(name);
        if (p != null) return p.value;
        String v = HostEngine.var(name);
        return v == null ? "" : v;
    }

    /** The value of an HDL (model) parameter; a user parameter of that name where there is no model one. */
    public String getModelParamValue(String name)
    {
        return m().value(name);
    }

    /** Runs a Tcl procedure of the IP in the engine and hands back its result ("" on error). */
    public String evaluateTclProcedure(String proc)
    {
        return HostEngine.eval(proc) == 0 ? HostEngine.getResult() : "";
    }

    /**
     * Runs the IP's GT function (the "function" of its transceiver widgets) for the lane picked in a widget; its result,
     * "dest:clock:usequadpll;...", is the widget's connections from then on. Then tells the open models.
     */
    public void evalGTfunction(String lane)
    {
        for (HACGCModelData.Elem e : m().all(m().m_view))
            if (e.type == HACGC_GuiElemType.HACGC_GUI_GTWIDGET && !e.attrs.getOrDefault("function", "").isEmpty()
                    && HostEngine.eval(e.attrs.get("function") + " {" + lane + "}") == 0)
                e.attrs.put("connections", HostEngine.getResult().trim());
        fireUpdate();
    }

    /** Runs the Tcl procedure of a button widget; its result "name value ..." sets parameters. Returns the reason of a failure, "" on success. */
    public String setAndValidateButtonWidgetParamValue(String proc)
    {
        if (HostEngine.eval(proc) != 0) return HostEngine.getResult();
        String[] f = HostEngine.getResult().trim().split("\\s+");
        for (int i = 0; i + 1 < f.length; i += 2)
        {
            HACGCModelData.Param p = m().param(f[i]);
            if (p == null) continue;
            m().setValue(f[i], f[i + 1]);
            if (!p.isValid()) { fireUpdate(); return p.error; }
        }
        fireUpdate();
        return "";
    }

    /** Re-runs the view switch procedure of the IP, if it has one, and redraws. */
    public void evalViewSwitchFunction()
    {
        if (!m().m_viewSwitchProc.isEmpty()) HostEngine.eval(m().m_viewSwitchProc + " " + m().m_viewType.name());
        fireUpdate();
    }

    /** Loads every (name, value) pair as a value, as a hierarchical IP hands its sub-core's configuration down (a PS sub-core takes new names too). */
    public void reinitialiseWithHierParam(HACGCVectorPairStrStr pairs)
    {
        for (HACGCPairStrStr p : pairs.items())
            if (m().param(p.getFirst()) != null || m().m_drcModel != 0) m().load(p.getFirst(), p.getSecond());
        m().evaluateEnablement();
        fireUpdate();
    }

    public void setChangedPropParam(HACGCParameter param) { m().m_changedPropParam = param == null ? null : param.p(); }
    public boolean isguiUpdateinProgress() { return m().m_guiUpdate; }
    public boolean ipSymbolNeedsUpdate() { return m().m_ipSymbolUpdate; }
    public void setipSymbolUpdate(boolean b) { m().m_ipSymbolUpdate = b; }

    /** The IP's instance description that the symbol view draws. */
    public IPComponentInstance getXciBom() { return new IPComponentInstance(swigCPtr); }

    public void addListener(HACGCJModel model) { if (!m().m_jmodels.contains(model)) m().m_jmodels.add(model); }
    public void removeListener(HACGCJModel model) { m().m_jmodels.remove(model); }

    /** Tells each open model (and so its widgets) that values changed; not again while one round runs. */
    public void fireUpdate()
    {
        HACGCModelData m = m();
        if (m.m_guiUpdate) return;
        m.m_guiUpdate = true;
        m.m_ipSymbolUpdate = true;
        try
        {
            for (Object o : m.m_jmodels)
            {
                if (o instanceof HACGCJModel) ((HACGCJModel) o).fireUpdate();
                else if (o instanceof Runnable) ((Runnable) o).run();
            }
        }
        finally
        {
            m.m_guiUpdate = false;
        }
    }

    @Override
    public boolean equals(Object o) { return o instanceof HACGCCustomizer && ((HACGCCustomizer) o).swigCPtr == swigCPtr; }

    @Override
    public int hashCode() { return Long.hashCode(swigCPtr); }
}
