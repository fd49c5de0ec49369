package ui.data.common;

/**
 * A group of options of a report specification, from which the report options dialog is built.
 */
public class OptGroup extends ThinWrapper
{
    public OptGroup(long cPtr)
    {
        super(cPtr);
    }
}
