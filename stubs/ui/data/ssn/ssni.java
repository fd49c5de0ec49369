package ui.data.ssn;

import ui.data.common.HostEngine;

/*
 * Stand-in for the engine's JNI module "ssni" (the simultaneous switching noise analysis): answers
 * from the engine stand-in's (ui.data.common.HostEngine) objects: the "ssn_results" objects that
 * report_ssn makes, and the objects their result pages link to.
 */
public class ssni
{
    /** The results of the analysis of the given name, 0 where none. */
    public static long SSNResults_get(String name)
    {
        return HostEngine.handleOf(HostEngine.find("ssn_results", name));
    }

    /** The object of the type and name that a link of the result pages names ("port:clk"), 0 where none. */
    public static long SSNResults_getObjectFromHtml(String type, String name)
    {
        return HostEngine.handleOf(HostEngine.find(type, name));
    }
}
