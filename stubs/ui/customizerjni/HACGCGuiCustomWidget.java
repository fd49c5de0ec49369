package ui.customizerjni;

/* Stand-in for the engine (host program) JNI module class of the same name: a proxy answering from the customizer state kept in the host stand-in (HACGCModelData). */
public class HACGCGuiCustomWidget extends HACGCGuiCommon
{
    public HACGCGuiCustomWidget(long cPtr, boolean cMemoryOwn) { super(cPtr, cMemoryOwn); }

    public String getCustomWidgetName() { return elem().displayName; }
    public String getBoundParamName() { return elem().param; }
    public String getHierParamName() { return elem().hierParam; }
}
