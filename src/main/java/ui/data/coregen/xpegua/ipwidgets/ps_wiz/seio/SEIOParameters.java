package ui.data.coregen.xpegua.ipwidgets.ps_wiz.seio;

/**
 * The names of the user parameters of the SEIO sub-core that its pages show, one getter a parameter. Each
 * name is the getter's name in upper case with '_' between its words.
 */
public class SEIOParameters {

    public String getSeioPllClkOutDiv() {
        return "SEIO_PLL_CLK_OUT_DIV";
    }

    public String getSeioPllFbDiv() {
        return "SEIO_PLL_FB_DIV";
    }

    public String getSeioPllOutFreq() {
        return "SEIO_PLL_OUT_FREQ";
    }
}
