package ui.data.labtools;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import ui.data.Selectable;
import ui.data.SelectionMgr;
import ui.data.chipscope.DebugProbe;
import ui.data.labtools.serial.HardwareIbert;
import ui.data.labtools.serial.HardwareIbertIter;
import ui.data.labtools.vdp.HardwareCfgMem;
import ui.data.labtools.vdp.HardwareCfgMemPart;
import ui.views.ProjectTab;

/**
 * The open lab hardware: servers, targets, devices and debug cores as the hardware commands left
 * them in the engine ("hw_server", "hw_target", "hw_device", "hw_ila", "hw_sio_ibert", "hw_hbm"
 * objects and their current_* choice), and what the views have selected of them.
 */
public final class HardwareManager
{
    private HardwareManager()
    {
    }

    private static <T> T wrap(long h, java.util.function.LongFunction<T> make)
    {
        return h == 0 ? null : make.apply(h);
    }

    public static HardwareServer getCurrentServer() { return wrap(labtoolsi.HardwareManager_getCurrentServer(), HardwareServer::new); }
    public static HardwareTarget getCurrentTarget() { return wrap(labtoolsi.HardwareManager_getCurrentTarget(), HardwareTarget::new); }
    public static HardwareDevice getCurrentDevice() { return wrap(labtoolsi.HardwareManager_getCurrentDevice(), HardwareDevice::new); }
    /** The handle of the waveform configuration that shows an ILA's captured data, 0 where none. */
    public static long getCurrentWaveConfig() { return labtoolsi.HardwareManager_getCurrentWaveConfig(); }
    /** The handle of the first object of the hardware type, 0 where none. */
    public static long getFirstObject(String type) { return labtoolsi.HardwareManager_getFirstObject(type); }

    public static List<HardwareTarget> getTargets()
    {
        List<HardwareTarget> out = new ArrayList<HardwareTarget>();
        for (long h : labtoolsi.HardwareManager_getTargets()) out.add(new HardwareTarget(h));
        return out;
    }

    /** The devices of the opened targets that take a programming file. */
    public static ArrayList<HardwareDevice> getProgrammableDevices()
    {
        return getProgrammableDevices(false);
    }

    /** As getProgrammableDevices(), leaving out the devices of virtual SVF targets when nonSvfOnly. */
    public static ArrayList<HardwareDevice> getProgrammableDevices(boolean nonSvfOnly)
    {
        ArrayList<HardwareDevice> out = new ArrayList<HardwareDevice>();
        for (HardwareTarget t : getTargets())
        {
            if (!t.isOpened() || (nonSvfOnly && t.isVirtualTarget())) continue;
            for (HardwareDevice d : t.getDevices()) if (d.isProgrammingSupported() && d.isProgrammable()) out.add(d);
        }
        return out;
    }

    public static HardwareDevice getFirstProgrammableDevice()
    {
        List<HardwareDevice> devices = getProgrammableDevices();
        return devices.isEmpty() ? null : devices.get(0);
    }

    public static boolean hasNonSvfOpenTargets()
    {
        for (HardwareTarget t : getTargets()) if (t.isOpened() && !t.isVirtualTarget()) return true;
        return false;
    }

    public static boolean isEverest(HardwareDevice device)
    {
        return device != null && device.isEverest();
    }

    /** The file name patterns of the programming files the device takes. */
    public static String[] getBitstreamExtensions(HardwareDevice device)
    {
        return isEverest(device) ? new String[] { "pdi" } : new String[] { "bit", "rbt" };
    }

    /** The configuration memory parts the hardware server knows. */
    public static List<HardwareCfgMemPart> getCfgMemParts()
    {
        List<HardwareCfgMemPart> out = new ArrayList<HardwareCfgMemPart>();
        for (long h : labtoolsi.HardwareManager_getCfgMemParts()) out.add(new HardwareCfgMemPart(h));
        return out;
    }

    /** Whether the memory part may be used with the device. */
    public static boolean hasSpecificCfgMemParts(HardwareDevice device, HardwareCfgMemPart part)
    {
        return device != null && part != null && part.isCompatibleWith(device.getPart());
    }

    /** Turns off the activity monitors of the device's HBM cores. */
    public static void stopHbmAMonActivities(HardwareDevice device)
    {
        if (device != null) labtoolsi.HardwareManager_stopHbmAMonActivities(device.getCPtr());
    }

    private static List<HardwareIla> getIlas()
    {
        List<HardwareIla> out = new ArrayList<HardwareIla>();
        for (long h : labtoolsi.HardwareManager_getIlas()) out.add(new HardwareIla(h));
        return out;
    }

    public static int getIlaCount() { return getIlas().size(); }
    public static HardwareIlaIter createIlaIter() { return new HardwareIlaIter(getIlas()); }

    public static HardwareIbertIter createIbertIter()
    {
        List<HardwareIbert> out = new ArrayList<HardwareIbert>();
        for (long h : labtoolsi.HardwareManager_createIbertIter()) out.add(new HardwareIbert(h));
        return new HardwareIbertIter(out);
    }

    /** The ILA that holds the probe (its HW_ILA property), else null. */
    public static HardwareIla getHardwareIla(DebugProbe probe)
    {
        return probe == null ? null : wrap(labtoolsi.HardwareManager_getHardwareIla(probe.getCPtr()), HardwareIla::new);
    }

    // ---- selection ----
    private static Collection<? extends Selectable> selected(SelectionMgr mgr)
    {
        return mgr == null ? Collections.<Selectable>emptyList() : mgr.getAllSelectedObjects();
    }

    private static Collection<? extends Selectable> selected(ProjectTab tab)
    {
        return tab == null ? Collections.<Selectable>emptyList() : selected(tab.getSelectionMgr());
    }

    /** The selected device, else the device of a selected configuration memory, else null. */
    public static HardwareDevice getSelectedDevice(ProjectTab tab)
    {
        for (Selectable s : selected(tab)) if (s instanceof HardwareDevice) return (HardwareDevice) s;
        for (Selectable s : selected(tab)) if (s instanceof HardwareCfgMem) return ((HardwareCfgMem) s).getHardwareDevice();
        return null;
    }

    /** The selected configuration memory, else that of the selected device, else null. */
    public static HardwareCfgMem getSelectedCfgMem(ProjectTab tab)
    {
        for (Selectable s : selected(tab)) if (s instanceof HardwareCfgMem) return (HardwareCfgMem) s;
        HardwareDevice d = getSelectedDevice(tab);
        return d == null ? null : d.getCfgMem();
    }

    /** The selected target, else the target of the selected device, else null. */
    public static HardwareTarget getSelectedTarget(ProjectTab tab)
    {
        for (Selectable s : selected(tab)) if (s instanceof HardwareTarget) return (HardwareTarget) s;
        HardwareDevice d = getSelectedDevice(tab);
        return d == null ? null : d.getTarget();
    }

    /** The selected server, else the server of the selected target, else null. */
    public static HardwareServer getSelectedServer(ProjectTab tab)
    {
        for (Selectable s : selected(tab)) if (s instanceof HardwareServer) return (HardwareServer) s;
        HardwareTarget t = getSelectedTarget(tab);
        return t == null ? null : t.getServer();
    }

    /** The names of the selected ILAs. */
    public static List<String> getSelectedIlas(SelectionMgr mgr)
    {
        List<String> out = new ArrayList<String>();
        for (Selectable s : selected(mgr)) if (s instanceof HardwareIla) out.add(s.getName());
        return out;
    }

    public static int getSelectedProbeCounts(ProjectTab tab)
    {
        int n = 0;
        for (Selectable s : selected(tab)) if (s instanceof DebugProbe) n++;
        return n;
    }
}
