package ui.data.coregen.xpegua.perseus;

import java.util.Map;

/**
 * A step of a GUI test: sets a parameter to a value.
 */
public class PerseusTestInputCondition extends PerseusTestCondition
{
    public PerseusTestInputCondition(Map<String, String> attrs)
    {
        super(attrs);
    }
}
