package ui.data.coregen.xpegua.ipwidgets.hip.base;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * Common contract for objects holding subcore parameters: refreshing all of them or a named
 * subset, and reporting their errors as a set of unique messages.
 */
public interface SubcoreParamContainer
{
    /**
     * Attempts to reset all parameters, given their expected value data. For example, for a range parameter, in which
     * the full range wasn't loaded properly, a reset is possible to try and readjust values.
     */
    public void refreshParams();

    /**
     * The called version of refreshParams(), used for hard refreshes.
     * 
     * @param paramsNeedingRefresh - a list of parameters which need to be refreshed
     */
    public abstract void refreshParams(ArrayList<String> paramsNeedingRefresh);

    /**
     * Returns if there are any errors for set parameter within the container.
     *
     * @return - if the container has any children parameters with errors.
     */
    public boolean hasErrors();

    /**
     * Gets all the error messages for a given node page.
     *
     * @return - All possible error messages for a node page.
     */
    public HashSet<String> getErrorMessages();
}
