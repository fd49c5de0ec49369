package ui.xpeguajni;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.JDialog;

import ui.customizerjni.HACGCModelData;
import ui.data.common.HostEngine;

/*
 * Stand-in for the engine (host program) JNI module class of the same name: the Java side of one
 * open XGUI customization of an IP (the IP model in ui.customizerjni.HACGCModelData) with the widgets
 * that listen for value changes.
 */
public class XPG_JModel
{
    /** A widget or page that redraws when the IP's values or tooltips change. */
    public interface XPG_JTopListener
    {
        void update(XPG_JModel model);

        void updateToolTip(XPG_JModel model);
    }

    private final XPG_Top m_top;
    private final List<XPG_JTopListener> m_listeners = new CopyOnWriteArrayList<XPG_JTopListener>();
    private final Runnable m_updater = this::fireUpdate;
    private JDialog m_parentDialog;
    private boolean m_handleFocusOut = true;

    public XPG_JModel(long topPtr)
    {
        m_top = new XPG_Top(topPtr, false);
        HACGCModelData m = HostEngine.get(topPtr, HACGCModelData.class);
        if (m != null) m.m_jmodels.add(m_updater);
    }

    public XPG_Top getXPG_Top() { return m_top; }

    public void addListener(XPG_JTopListener l) { if (l != null && !m_listeners.contains(l)) m_listeners.add(l); }
    public void removeListener(XPG_JTopListener l) { m_listeners.remove(l); }

    /** Redraws every listener with the current values and tooltips. */
    public void fireUpdate()
    {
        for (XPG_JTopListener l : m_listeners) l.update(this);
        for (XPG_JTopListener l : m_listeners) l.updateToolTip(this);
    }

    public JDialog getParentDialog() { return m_parentDialog; }
    public void setParentDialog(JDialog d) { m_parentDialog = d; }

    /** Whether widgets commit their text when they lose the focus. */
    public boolean handleFocusOutEvents() { return m_handleFocusOut; }
    public void disableHandleFocusOutEvents() { m_handleFocusOut = false; }
}
