package ui.data.coregen.xpegua.perseus;

import java.util.Map;

/**
 * A check of a GUI test: what a parameter's widget (or a page) must show afterwards.
 */
public class PerseusTestOutputCondition extends PerseusTestCondition
{
    public PerseusTestOutputCondition(Map<String, String> attrs)
    {
        super(attrs);
    }
}
