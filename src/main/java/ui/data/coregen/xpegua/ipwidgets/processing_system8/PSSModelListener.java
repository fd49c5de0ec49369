package ui.data.coregen.xpegua.ipwidgets.processing_system8;

/** Told when a page of the processing-system customizer set a parameter of the IP. */
public interface PSSModelListener
{
    void paramChanged(String name, String value);
}
