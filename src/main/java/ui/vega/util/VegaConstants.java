package ui.vega.util;

import java.io.File;

import ui.utils.time.HTimeUtils;

public class VegaConstants {

  //TODO: need to make sure directory is created and valid
  public static final String VEGA_DUMP_DIR;
  static {
    // Static initializers run in textual order, so this block assigns the path before
    // VEGA_DUMP_DIR_FILE below is built from it.
    String vegaDumpDir = HTimeUtils.getAbbreviatedTimeZone().equals("IST") ? "/proj/xhd_logicore_tools/users/jdoe/vega_dump/" :
        "/proj/xsjdent/from_asmith/vega_dump/";

    VEGA_DUMP_DIR = vegaDumpDir;
  }

  public static final File VEGA_DUMP_DIR_FILE = new File(VEGA_DUMP_DIR);
}
