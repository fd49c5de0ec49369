package ui.views.core;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

import javax.swing.JScrollBar;

import de.concept.nlview.Nlview;
import de.concept.nlview.NlviewException;

import ui.data.coregen.IPComponentInstance;
import ui.utils.HSystem;

/**
 * The symbol of a customized IP (a box named after the IP) drawn in a schematic viewer.
 */
public class CoreSymbolView
{
    private final String m_name;
    private final NLViewComponent m_component = new NLViewComponent();

    public CoreSymbolView(IPComponentInstance inst, String name)
    {
        m_name = name == null || name.isEmpty() ? "ip" : name;
        loadIPSymbol();
    }

    public NLViewComponent getNLViewComponent()
    {
        return m_component;
    }

    /** Loads the IP's symbol and its one instance afresh. */
    public void loadIPSymbol()
    {
        String cell = "{" + m_name + "}";
        m_component.nlviewTraceCommandLine("clear");
        m_component.nlviewTraceCommandLine("load symbol " + cell + " v boxcomp");
        m_component.nlviewTraceCommandLine("load inst " + cell + " " + cell);
        m_component.nlviewTraceCommandLine("show");
    }

    /** The viewer with the commands it runs; a refused command is logged and answers "". */
    public static class NLViewComponent
    {
        private final Nlview m_nlview = new Nlview();

        public Nlview getNLView()
        {
            return m_nlview;
        }

        public String nlviewTraceCommandLine(String line)
        {
            try
            {
                return m_nlview.nlviewTraceCommandLine(line);
            }
            catch (NlviewException ex)
            {
                HSystem.log("Schematic viewer refused '" + line + "': " + ex.getMessage());
                return "";
            }
        }

        /** Keeps the scroll bars' ranges at the drawing's size as the viewer is resized. */
        public void registerScrollbarUpdate(JScrollBar vsb, JScrollBar hsb, Runnable onUpdate)
        {
            m_nlview.addComponentListener(new ComponentAdapter()
            {
                @Override
                public void componentResized(ComponentEvent e)
                {
                    hsb.setValues(hsb.getValue(), m_nlview.getWidth(), 0, Math.max(m_nlview.getWidth(), m_nlview.getPreferredSize().width));
                    vsb.setValues(vsb.getValue(), m_nlview.getHeight(), 0, Math.max(m_nlview.getHeight(), m_nlview.getPreferredSize().height));
                    if (onUpdate != null) onUpdate.run();
                }
            });
        }
    }
}
