package ui.views.schematic;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

import de.concept.nlview.Nlview;
import de.concept.nlview.NlviewArgList;
import de.concept.nlview.NlviewArgListException;
import de.concept.nlview.NlviewException;
import ui.data.Floorplan;
import ui.data.Instance;
import ui.data.Netlist;
import ui.data.Selectable;
import ui.data.ahier.AHElement;
import ui.data.common.TclAny;
import ui.utils.debug.HDebugUtils;
import ui.views.ProjectTab;

/**
 * The schematic widget of a schematic view: loads the netlist objects of the tab's design as
 * instances and nets.
 */
public class SchNlview extends Nlview
{
    /** The view that shows this schematic. */
    public final SchematicView m_schematicView;

    private final ProjectTab m_projTab;
    private final Set<String> m_objects = new LinkedHashSet<String>();

    public SchNlview(SchematicView view, ProjectTab projTab)
    {
        m_schematicView = view;
        m_projTab = projTab;
    }

    /** @return the netlist of the tab's design */
    public Netlist getNetlist()
    {
        return m_projTab.getNetlist();
    }

    /** Loads the objects: cells as instances, nets with the instances they connect. */
    public void addObjects(Collection<? extends Selectable> objects)
    {
        for (Selectable s : objects)
        {
            TclAny o = Floorplan.objOf(s);
            String name = Floorplan.nameOf(s);
            String type = o != null ? o.getType() : "cell";
            try
            {
                if (type.equals("net"))
                    command("load", "net", name);
                else
                    command("load", "inst", name, o != null ? o.getProperty("REF_NAME") : s.getTypeName());
                m_objects.add(name);
            }
            catch (NlviewException ex)
            {
                HDebugUtils.printStackTrace(ex);
            }
        }
        revalidate();
        repaint();
    }

    /** Makes the cell drawn at the point the tab's selection; where there is none, the selection stays. */
    public void selectAt(int x, int y)
    {
        try
        {
            String picked = commandLine("pick inst " + x + " " + y);
            AHElement cell = picked.isEmpty() ? null : AHElement.wrap("cell", new NlviewArgList(picked).item(1));
            if (cell != null)
                m_projTab.getSelectionMgr().replace(new Instance(cell.getCPtr()), this);
        }
        catch (NlviewException | NlviewArgListException ex)
        {
            HDebugUtils.printStackTrace(ex);
        }
    }

    /** @return true when no object is loaded */
    public boolean isEmpty()
    {
        return m_objects.isEmpty();
    }

    /** Timing is reported on synthesized netlists only. */
    public boolean canReportTiming()
    {
        return getNetlist() != null && !getNetlist().isRTL();
    }

    /** Dataflow paths are shown on elaborated (RTL) netlists. */
    public boolean canShowDataflowPaths()
    {
        return getNetlist() != null && getNetlist().isRTL();
    }

    public int getPageCount()
    {
        return number("pagecount");
    }

    public int getCurPage()
    {
        return number("currentpage");
    }

    private int number(String cmd)
    {
        try
        {
            return Integer.parseInt(command(cmd).trim());
        }
        catch (NlviewException | NumberFormatException ex)
        {
            return 1;
        }
    }
}
