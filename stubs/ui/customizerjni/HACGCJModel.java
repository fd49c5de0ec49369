package ui.customizerjni;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.JDialog;
import javax.swing.JPanel;

import ui.data.common.collection.StringVector;
import ui.data.coregen.IPInst;

/*
 * Stand-in for the engine (host program) JNI module class of the same name: the Java side of one
 * open customization of an IP. Wraps the customizer (HACGCModelData in the host stand-in), the IP
 * instance, and the widgets that listen for value changes.
 */
public class HACGCJModel
{
    /** A widget or page that redraws when the IP's values or tooltips change. */
    public interface HACGCJCustomizerListener
    {
        void update(HACGCJModel model);

        void updateToolTip(HACGCJModel model);
    }

    private final HACGCCustomizer m_customizer;
    private final IPInst m_ipInst;
    private final List<HACGCJCustomizerListener> m_listeners = new CopyOnWriteArrayList<HACGCJCustomizerListener>();
    private JDialog m_parentDialog;
    private JPanel m_topPanel;
    private boolean m_handleFocusOut = true;

    public HACGCJModel(long customizerPtr, long ipInstPtr)
    {
        m_customizer = new HACGCCustomizer(customizerPtr, false);
        m_ipInst = ipInstPtr == 0 ? null : new IPInst(ipInstPtr);
        if (HACGCModelData.get(customizerPtr) != null) m_customizer.addListener(this);
        // a customization starts from the values the IP keeps
        if (HACGCModelData.get(customizerPtr) != null && ui.data.common.HostEngine.obj(ipInstPtr) != null)
            HACGCModelData.get(customizerPtr).sync(ui.data.common.HostEngine.obj(ipInstPtr));
    }

    /** The concrete proxy of a GUI element. */
    public static HACGCGuiCommon HACGCGuiCommon_downcast(HACGCGuiCommon c)
    {
        return c == null ? null : HACGCGuiCommon.wrap(HACGCModelData.elemOf(HACGCGuiCommon.getCPtr(c)));
    }

    public static HACGPGuiParam HACGPGuiParam_downcast(HACGPGuiParam c)
    {
        HACGCGuiCommon d = HACGCGuiCommon_downcast(c);
        return d instanceof HACGPGuiParam ? (HACGPGuiParam) d : null;
    }

    public HACGCCustomizer getCustomizer() { return m_customizer; }

    /** The customizer of the simple (table) view: the same IP. */
    public HACGCCustomizer getSimpleCustomizer() { return m_customizer; }

    public IPInst getIPInst() { return m_ipInst; }

    /** Problems met while the customizer was set up (parameters named that the IP lacks ...). */
    public StringVector getInitializationErrors()
    {
        StringVector v = new StringVector();
        HACGCModelData m = HACGCModelData.get(HACGCCustomizer.getCPtr(m_customizer));
        if (m == null) v.pushBack("The IP has no customizer");
        else for (String s : m.m_initErrors) v.pushBack(s);
        return v;
    }

    public String getParamValue(String name) { return m_customizer.getParamValue(name); }

    public void setParamValue(String name, String value) { m_customizer.setParamValue(name, value); }
    /** Sets the value even where it equals the current one (the customizer re-evaluates and tells the widgets). */
    public void setParamValue(String name, String value, boolean force) { m_customizer.setParamValue(name, value); }

    public void addListener(HACGCJCustomizerListener l) { if (l != null && !m_listeners.contains(l)) m_listeners.add(l); }

    public void removeListener(HACGCJCustomizerListener l) { m_listeners.remove(l); }

    /** Redraws every listener with the current values. */
    void fireUpdate()
    {
        for (HACGCJCustomizerListener l : m_listeners) l.update(this);
        triggerUpdateTooltip();
    }

    public void triggerUpdateTooltip()
    {
        for (HACGCJCustomizerListener l : m_listeners) l.updateToolTip(this);
    }

    public JDialog getParentDialog() { return m_parentDialog; }
    public void setParentDialog(JDialog d) { m_parentDialog = d; }
    public JPanel getTopPanel() { return m_topPanel; }
    public void setTopPanel(JPanel p) { m_topPanel = p; }

    /** Whether widgets commit their text when they lose the focus (off while the panel is being left). */
    public boolean handleFocusOutEvents() { return m_handleFocusOut; }
    public void disableHandleFocusOutEvents() { m_handleFocusOut = false; }
}
