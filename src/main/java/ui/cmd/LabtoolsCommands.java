package ui.cmd;

import java.util.List;

import javax.swing.SwingUtilities;

import ui.data.Floorplan;
import ui.data.chipscope.DebugProbeVector;
import ui.data.labtools.HardwareDevice;
import ui.data.labtools.HardwareIlaVector;
import ui.data.labtools.HardwareTarget;
import ui.data.labtools.serial.HardwareSioScan;
import ui.data.labtools.serial.HardwareSioScanVector;
import ui.data.labtools.serial.HardwareSioSweepVector;
import ui.data.labtools.vdp.HardwareCfgMemPart;

/**
 * Tcl commands of the hardware manager (lab tools): programming devices and configuration
 * memories, hardware targets, serial I/O scans and sweeps, run through the commands processor.
 * Each returns the Tcl return code.
 */
public class LabtoolsCommands
{
    private LabtoolsCommands()
    {
    }

    private static String dev(HardwareDevice device)
    {
        return TclArgs.get("get_hw_devices", device);
    }

    /** The configuration memory of a device. */
    private static String cfgMem(HardwareDevice device)
    {
        return "[get_property PROGRAM.HW_CFGMEM " + dev(device) + "]";
    }

    private static int set(String property, String value, String object)
    {
        return TclArgs.exec("set_property " + property + " " + TclArgs.quote(value == null ? "" : value) + " " + object);
    }

    private static String list(List<String> values)
    {
        return TclArgs.list(values);
    }

    // ---- device programming ----
    public static int setProgrammingFile(HardwareDevice device, String file) { return set("PROGRAM.FILE", file, dev(device)); }
    public static int setProbesFile(HardwareDevice device, String file) { return set("PROBES.FILE", file, dev(device)); }
    public static int setHwxFile(HardwareDevice device, String file) { return set("PROGRAM.HW_EXPORT_FILE", file, dev(device)); }
    /** The probes file of the boot image of a segmented configuration. */
    public static int setBootProbesFile(HardwareDevice device, String file) { return set("PROGRAM.BOOT_PROBES_FILE", file, dev(device)); }
    public static int setBootProgrammingFile(HardwareDevice device, String file) { return set("PROGRAM.BOOT_FILE", file, dev(device)); }

    /** Programs the device with the file set on it; the end of startup is checked where asked. */
    public static int programFpga(HardwareDevice device, boolean checkEndOfStartup)
    {
        return TclArgs.exec("program_hw_devices" + (checkEndOfStartup ? "" : " -skip_program_done_check") + " " + dev(device));
    }

    /** Sets the programming file and programs the device. */
    public static int programFpga(HardwareDevice device, String file, boolean checkEndOfStartup)
    {
        int rc = setProgrammingFile(device, file);
        return rc != 0 ? rc : programFpga(device, checkEndOfStartup);
    }

    public static int refreshDevice(HardwareDevice device, boolean updateProbes)
    {
        return TclArgs.exec("refresh_hw_device" + (updateProbes ? "" : " -update_hw_probes false") + " " + dev(device));
    }

    public static int refreshDevices()
    {
        return TclArgs.exec("refresh_hw_device [get_hw_devices]");
    }

    /** Refreshes the devices, then runs the callback on the Swing thread. */
    public static int refreshDevices(Runnable after)
    {
        int rc = refreshDevices();
        if (after != null) SwingUtilities.invokeLater(after);
        return rc;
    }

    /** Sets the probes and programming files of each device from its project's run, where the device has none. */
    public static int setDefaultProbesProgramFiles()
    {
        return TclArgs.exec("set_default_probes_program_files");
    }

    // ---- targets ----
    public static int closeTarget(String targetHandle)
    {
        return TclArgs.exec("close_hw_target " + TclArgs.quote(targetHandle));
    }

    public static int reopenTarget(String targetHandle)
    {
        return TclArgs.exec("open_hw_target " + TclArgs.quote(targetHandle));
    }

    /** Adds a device of the part to a target of an SVF file. */
    public static int createSvfDevice(HardwareTarget target, String part)
    {
        return TclArgs.exec("create_hw_device -part " + TclArgs.quote(part) + " " + TclArgs.get("get_hw_targets", target));
    }

    public static int createSvfFile(HardwareDevice device, boolean cfgMem, boolean append, String file)
    {
        return TclArgs.exec("write_hw_svf" + (append ? " -append" : "") + " -force " + TclArgs.quote(file)
            + (cfgMem ? " -cfgmem " + cfgMem(device) : " " + dev(device)));
    }

    // ---- configuration memories ----
    public static int createConfigMem(HardwareDevice device, String memPartName)
    {
        return TclArgs.exec("create_hw_cfgmem -hw_device " + dev(device) + " [get_cfgmem_parts " + TclArgs.quote(memPartName) + "]");
    }

    public static int setCfgMemPart(HardwareDevice device, HardwareCfgMemPart part)
    {
        return createConfigMem(device, Floorplan.nameOf(part));
    }

    public static int programConfigMem(HardwareDevice device)
    {
        return TclArgs.exec("program_hw_cfgmem -hw_cfgmem " + cfgMem(device));
    }

    /** Full (whole memory) or partial programming of the memory. */
    public static int setCfgMemMode(HardwareDevice device, boolean fullMode)
    {
        return set("PROGRAM.ADDRESS_RANGE", fullMode ? "entire_device" : "use_file", cfgMem(device));
    }

    public static int enableMultiImage(HardwareDevice device, boolean enable)
    {
        return set("PROGRAM.IS_SEGMENTED_FLOW", enable ? "1" : "0", cfgMem(device));
    }

    public static int setCfgMemProgrammingFile(HardwareDevice device, String file, int index)
    {
        return set(index == 0 ? "PROGRAM.FILES" : "PROGRAM.FILE_" + (index + 1), file, cfgMem(device));
    }

    /** Sets the memory's programming files; count is the number of files the memory takes. */
    public static int setCfgMemProgrammingFiles(HardwareDevice device, int count, List<String> files)
    {
        return TclArgs.exec("set_property PROGRAM.FILES " + list(files.subList(0, Math.min(count, files.size()))) + " " + cfgMem(device));
    }

    public static int setMultiImageFiles(HardwareDevice device, List<String> files)
    {
        return TclArgs.exec("set_property PROGRAM.FILES " + list(files) + " " + cfgMem(device));
    }

    public static int setProgramPrmFile(HardwareDevice device, String file) { return set("PROGRAM.PRM_FILE", file, cfgMem(device)); }

    public static int setProgramPrmFiles(HardwareDevice device, int count, List<String> files)
    {
        return TclArgs.exec("set_property PROGRAM.PRM_FILES " + list(files.subList(0, Math.min(count, files.size()))) + " " + cfgMem(device));
    }

    public static int setCfgMemRsPins(HardwareDevice device, String pins) { return set("PROGRAM.CFG_PROGRAM_RS_PINS", pins, cfgMem(device)); }
    public static int setBinOffset(HardwareDevice device, String offset) { return set("PROGRAM.BIN_OFFSET", offset, cfgMem(device)); }

    public static int setMultiImageBinOffsets(HardwareDevice device, String bootOffset, String plPdiOffset)
    {
        int rc = setBinOffset(device, bootOffset);
        return rc != 0 ? rc : set("PROGRAM.PL_PDI_OFFSET", plPdiOffset, cfgMem(device));
    }

    public static int setZynqFsblFile(HardwareDevice device, String file) { return set("PROGRAM.ZYNQ_FSBL", file, cfgMem(device)); }
    public static int setIOTerminationOption(HardwareDevice device, String state) { return set("PROGRAM.UNUSED_PIN_TERMINATION", state, cfgMem(device)); }
    public static int setEmmcPartitionSize(HardwareDevice device, String size) { return set("PROGRAM.EMMC_PARTITION_SIZE", size, cfgMem(device)); }
    public static int setEmmcPartitionType(HardwareDevice device, String type) { return set("PROGRAM.EMMC_PARTITION_TYPE", type, cfgMem(device)); }

    /** Which of blank check, erase, program, verify and checksum the programming does. */
    public static int setCfgMemProgramOptions(HardwareDevice device, boolean blankCheck, boolean erase, boolean program, boolean verify, boolean checksum)
    {
        String mem = cfgMem(device);
        return TclArgs.exec("set_property -dict [list PROGRAM.BLANK_CHECK " + blankCheck + " PROGRAM.ERASE " + erase + " PROGRAM.CFG_PROGRAM " + program
            + " PROGRAM.VERIFY " + verify + " PROGRAM.CHECKSUM " + checksum + "] " + mem);
    }

    // ---- debug cores and serial I/O ----
    /** The objects of an engine vector by their getter, or all of them where the vector can't be walked. */
    private static String all(String getter, Object vector, String filter)
    {
        if (vector instanceof Iterable)
        {
            java.util.List<Object> objs = new java.util.ArrayList<Object>();
            for (Object o : (Iterable<?>) vector) objs.add(o);
            if (!objs.isEmpty()) return TclArgs.getAll(getter, objs);
        }
        return "[" + getter + (filter == null ? "" : " -filter {" + filter + "}") + "]";
    }

    /** Adds the probes, and all the probes of the ILA cores, to the waveform window. */
    public static int addProbesToWave(DebugProbeVector probes, HardwareIlaVector ilas)
    {
        String ilaProbes = ilas.size() > 0 ? " [get_hw_probes -of_objects " + all("get_hw_ilas", ilas, null) + "]" : "";
        return TclArgs.exec("add_wave -into [current_wave_config]" + (probes.size() > 0 || ilaProbes.isEmpty() ? " " + all("get_hw_probes", probes, null) : "") + ilaProbes);
    }

    public static int stopScans(HardwareSioScanVector scans)
    {
        return TclArgs.exec("stop_hw_sio_scan " + all("get_hw_sio_scans", scans, "STATUS == Running"));
    }

    public static int stopSweeps(HardwareSioSweepVector sweeps)
    {
        return TclArgs.exec("stop_hw_sio_sweep " + all("get_hw_sio_sweeps", sweeps, "STATUS == Running"));
    }

    public static int writeScan(HardwareSioScan scan, String file)
    {
        return TclArgs.exec("write_hw_sio_scan -force " + TclArgs.quote(file) + " " + TclArgs.get("get_hw_sio_scans", scan));
    }
}
