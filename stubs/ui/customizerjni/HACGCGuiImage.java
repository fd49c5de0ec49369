package ui.customizerjni;

/* Stand-in for the engine (host program) JNI module class of the same name: a proxy answering from the customizer state kept in the host stand-in (HACGCModelData). */
public class HACGCGuiImage extends HACGCGuiCommon
{
    public HACGCGuiImage(long cPtr, boolean cMemoryOwn) { super(cPtr, cMemoryOwn); }

    /** The image file, relative paths read against the IP's folder. */
    public String getImage()
    {
        String f = elem().image;
        if (f.isEmpty() || new java.io.File(f).isAbsolute() || elem().model.m_instPath.isEmpty()) return f;
        return new java.io.File(elem().model.m_instPath, f).getPath();
    }
    public int getWidth() { return elem().width; }
    public int getHeight() { return elem().height; }
}
