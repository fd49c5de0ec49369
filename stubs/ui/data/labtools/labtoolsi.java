package ui.data.labtools;

import java.util.List;
import java.util.TreeSet;

import ui.data.common.HostEngine;

/*
 * Stand-in for the engine's JNI module "labtoolsi" (the hardware manager: servers, targets, devices,
 * their configuration memories and debug cores): answers from the objects that the lab hardware
 * stand-in (LabHardware, which it starts) and the engine stand-in (ui.data.common.HostEngine) keep;
 * several objects cross as an array of handles.
 */
public class labtoolsi
{
    static
    {
        LabHardware.install();
    }

    /** The object of the type that the property of the object behind the handle names, else 0. */
    private static long named(long cPtr, String key, String type)
    {
        return HostEngine.handleOf(HostEngine.find(type, HostEngine.prop(cPtr, key)));
    }

    public static String HardwareServer_getName(long cPtr) { return HostEngine.name(cPtr); }
    public static String HardwareTarget_getName(long cPtr) { return HostEngine.name(cPtr); }
    public static String HardwareDevice_getName(long cPtr) { return HostEngine.name(cPtr); }
    public static String HardwareIla_getName(long cPtr) { return HostEngine.name(cPtr); }
    public static String HardwareCfgMem_getName(long cPtr) { return HostEngine.name(cPtr); }
    public static String HardwareCfgMemPart_getName(long cPtr) { return HostEngine.name(cPtr); }
    public static String HardwareSysMon_getName(long cPtr) { return HostEngine.name(cPtr); }
    public static String HardwareSysMonSensor_getName(long cPtr) { return HostEngine.name(cPtr); }
    public static String HardwareDdrMc_getName(long cPtr) { return HostEngine.name(cPtr); }
    public static String HardwarePCIe_getName(long cPtr) { return HostEngine.name(cPtr); }
    public static String HardwareHbm_getName(long cPtr) { return HostEngine.name(cPtr); }
    public static String HardwareIbert_getName(long cPtr) { return HostEngine.name(cPtr); }
    public static String HardwareSioGt_getName(long cPtr) { return HostEngine.name(cPtr); }
    public static String HardwareSioGtGroup_getName(long cPtr) { return HostEngine.name(cPtr); }
    public static String HardwareSioScan_getName(long cPtr) { return HostEngine.name(cPtr); }
    public static String HardwareSioSweep_getName(long cPtr) { return HostEngine.name(cPtr); }

    // ---- the hardware manager ----
    public static long HardwareManager_getCurrentServer() { return HostEngine.handleOf(LabHardware.realCurrent("hw_server")); }
    public static long HardwareManager_getCurrentTarget() { return HostEngine.handleOf(LabHardware.realCurrent("hw_target")); }
    public static long HardwareManager_getCurrentDevice() { return HostEngine.handleOf(LabHardware.realCurrent("hw_device")); }
    /** The waveform configuration that display_hw_ila_data made the current one, else 0. */
    public static long HardwareManager_getCurrentWaveConfig() { return HostEngine.handleOf(HostEngine.current("wave_config")); }

    /** The targets of the servers (not the short-named copies the engine makes of a created target). */
    public static long[] HardwareManager_getTargets()
    {
        List<HostEngine.Obj> objs = HostEngine.all("hw_target");
        objs.removeIf(o -> o.str("HW_SERVER").isEmpty());
        return HostEngine.handles(objs);
    }

    /** The first object of the hardware type, else 0. */
    public static long HardwareManager_getFirstObject(String type)
    {
        List<HostEngine.Obj> objs = HostEngine.all(type);
        return objs.isEmpty() ? 0 : HostEngine.handleOf(objs.get(0));
    }

    public static long[] HardwareManager_getIlas() { return HostEngine.handles(HostEngine.all("hw_ila")); }
    public static long[] HardwareManager_createIbertIter() { return HostEngine.handles(HostEngine.all("hw_sio_ibert")); }
    /** The flash memory parts the server knows and those the commands added. */
    public static long[] HardwareManager_getCfgMemParts() { return HostEngine.handles(HostEngine.all("cfgmem_part")); }
    /** The ILA that holds the probe (its HW_ILA property), else 0. */
    public static long HardwareManager_getHardwareIla(long probeCPtr) { return named(probeCPtr, "HW_ILA", "hw_ila"); }

    /** Turns off the activity monitors of the device's HBM cores. */
    public static void HardwareManager_stopHbmAMonActivities(long deviceCPtr)
    {
        for (long h : HostEngine.naming("hw_hbm", "HW_DEVICE", deviceCPtr)) HostEngine.setProp(h, "AMON_ON", "0");
    }

    // ---- servers, targets, devices ----
    /** The devices the server can program: those of the parts the engine knows and of the boards' devices. */
    public static String[] HardwareServer_getKnownListOfParts(long cPtr)
    {
        TreeSet<String> parts = new TreeSet<String>();
        for (HostEngine.Obj o : HostEngine.all("part"))
        {
            String d = new ui.data.device.model.DeviceInfo(HostEngine.handleOf(o)).getDevice();
            parts.add(d.isEmpty() ? o.name : d);
        }
        for (HostEngine.Obj o : HostEngine.all("hw_device")) if (!o.str("PART").isEmpty()) parts.add(o.str("PART"));
        return parts.toArray(new String[0]);
    }

    public static long HardwareTarget_getServer(long cPtr) { return named(cPtr, "HW_SERVER", "hw_server"); }
    public static long[] HardwareTarget_getDevices(long cPtr) { return HostEngine.naming("hw_device", "HW_TARGET", cPtr); }
    public static long HardwareDevice_getTarget(long cPtr) { return named(cPtr, "HW_TARGET", "hw_target"); }

    /** The configuration memory attached to the device, else 0. */
    public static long HardwareDevice_getCfgMem(long cPtr)
    {
        long[] mems = HostEngine.naming("hw_cfgmem", "HW_DEVICE", cPtr);
        return mems.length == 0 ? 0 : mems[0];
    }

    public static long HardwareCfgMem_getHardwareDevice(long cPtr) { return named(cPtr, "HW_DEVICE", "hw_device"); }
    public static long HardwareCfgMemPart_find(String name) { return name == null ? 0 : HostEngine.handleOf(HostEngine.find("cfgmem_part", name)); }

    // ---- debug cores ----
    public static long[] HardwareSysMon_getSensors(long cPtr) { return HostEngine.naming("hw_sysmon_sensor", "HW_SYSMON", cPtr); }
    public static String SysMonPlotManager_getTemperatureScale(long sysMonCPtr) { return HostEngine.prop(sysMonCPtr, "TEMPERATURE_SCALE"); }

    public static int HbmAMonManager_getCurrentSampleIdx(long hbmCPtr)
    {
        try { return Integer.parseInt(HostEngine.prop(hbmCPtr, "CURRENT_SAMPLE_IDX").trim()); } catch (NumberFormatException ex) { return 0; }
    }

    public static long[] HardwareIbert_getGtGroups(long cPtr) { return HostEngine.naming("hw_sio_gtgroup", "HW_SIO_IBERT", cPtr); }
    public static long HardwareSioGtGroup_getHardwareIbert(long cPtr) { return named(cPtr, "HW_SIO_IBERT", "hw_sio_ibert"); }
    public static long[] HardwareSioGtGroup_getGts(long cPtr) { return HostEngine.naming("hw_sio_gt", "HW_SIO_GTGROUP", cPtr); }
    public static long HardwareSioGt_getGtGroup(long cPtr) { return named(cPtr, "HW_SIO_GTGROUP", "hw_sio_gtgroup"); }
    public static long HardwareEyeSlicer_getGT(long cPtr) { return named(cPtr, "HW_SIO_GT", "hw_sio_gt"); }
    public static long[] HardwareSioManager_getScans() { return HostEngine.handles(HostEngine.all("hw_sio_scan")); }

    /** The latest raw samples and signal-to-noise ratio of the transceiver's eye slicer; empty where none. */
    public static String[] HardwareEyeSlicerManager_getPlotDataForActiveChannel(long gtCPtr)
    {
        long[] slicers = HostEngine.naming("hw_sio_eyeslicer", "HW_SIO_GT", gtCPtr);
        return slicers.length == 0 ? new String[0] : new String[] { HostEngine.prop(slicers[0], "RAW_DATA"), HostEngine.prop(slicers[0], "SNR") };
    }
}
