package ui.data.common;

/*
 * Stand-in for the engine's package data of a part: the package of any part (the "package" object named by the part)
 * has the same small set of package pins in two I/O banks and the I/O standards they take; the Tcl shell may add
 * others (create_package_pin, create_iobank, create_io_standard).
 */
final class PartPackage
{
    /** Each bank: its number, then the row letter of its pins. */
    private static final String[][] BANKS = { { "34", "W" }, { "35", "V" } };
    private static final String[] IO_STANDARDS = { "LVCMOS33", "LVCMOS25", "LVCMOS18", "LVTTL" };
    private static final int PINS_PER_BANK = 4;

    private PartPackage() { }

    /** Gives the package of the part its banks, with their pins (W5..W8, V5..V8), and the I/O standards. */
    static void fill()
    {
        for (String[] bank : BANKS)
        {
            HostEngine.create("iobank", bank[0]).props.putIfAbsent("BANK_TYPE", "HR");
            for (int i = 0; i < PINS_PER_BANK; i++) HostEngine.create("package_pin", bank[1] + (5 + i)).props.putIfAbsent("BANK", bank[0]);
        }
        for (String std : IO_STANDARDS) HostEngine.create("io_standard", std);
    }
}
