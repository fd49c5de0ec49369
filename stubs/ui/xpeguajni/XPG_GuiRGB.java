package ui.xpeguajni;

/* Stand-in for the engine (host program) JNI module class of the same name: a colour the customizer fills in. */
public class XPG_GuiRGB
{
    private int m_red, m_green, m_blue;

    public XPG_GuiRGB() { }

    public int getRed() { return m_red; }
    public int getGreen() { return m_green; }
    public int getBlue() { return m_blue; }
    void set(int r, int g, int b) { m_red = r; m_green = g; m_blue = b; }
}
