package ui.dlg.netlist;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.swing.DefaultListModel;
import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;

import ui.cmd.CommandsProcessor;
import ui.data.Floorplan;
import ui.data.ahier.AHInstance;
import ui.dlg.common.BaseMsgDialog;
import ui.frmwork.cmd.CommandFailedException;
import ui.frmwork.resource.HResource;
import ui.utils.HSystem;
import ui.utils.swing.panel.HPanel;
import ui.views.ProjectTab;

/**
 * Lets the user pick one or several cells of the netlist, by their hierarchical names.
 */
public class SelectInstanceDialog extends BaseMsgDialog
{
    private final ProjectTab m_projTab;
    /** Only cells under this one are offered; null for the whole netlist. */
    private final AHInstance m_root;
    private final boolean m_hierarchicalOnly;
    private final boolean m_includeTop;
    private final boolean m_multipleSelection;
    private final boolean m_includeLeafCells;
    private final boolean m_includePrimitives;

    private final DefaultListModel<String> m_listModel = new DefaultListModel<>();
    private final JList<String> m_list = new JList<>(m_listModel);
    private boolean m_listFilled;
    private AHInstance m_toSelect;

    /**
     * @param root only cells under this one are offered; null for the whole netlist
     * @param hierarchicalOnly true to offer only cells that hold other cells
     * @param includeTop true to offer the top cell ("/") too
     * @param multipleSelection true to let several cells be chosen
     * @param includeLeafCells true to offer non-primitive cells without children
     * @param includePrimitives true to offer primitive cells
     */
    public SelectInstanceDialog(Component parent, ProjectTab projTab, AHInstance root, boolean hierarchicalOnly, boolean includeTop,
            boolean multipleSelection, boolean includeLeafCells, boolean includePrimitives, HResource resource)
    {
        super(parent, multipleSelection ? "Select Cells" : "Select Cell", true, OptionType.OK_CANCEL_OPTION);
        m_projTab = projTab;
        m_root = root;
        m_hierarchicalOnly = hierarchicalOnly;
        m_includeTop = includeTop;
        m_multipleSelection = multipleSelection;
        m_includeLeafCells = includeLeafCells;
        m_includePrimitives = includePrimitives;
        m_list.setSelectionMode(multipleSelection ? ListSelectionModel.MULTIPLE_INTERVAL_SELECTION : ListSelectionModel.SINGLE_SELECTION);
        m_list.setName(resource != null ? resource.getEnumName() : "SelectInstanceDialog_LIST");
        m_list.addMouseListener(new MouseAdapter()
        {
            @Override
            public void mouseClicked(MouseEvent e)
            {
                if (e.getClickCount() == 2 && m_list.getSelectedIndex() >= 0)
                    onOK();
            }
        });
        createPanels();
    }

    @Override
    protected String getInfoText()
    {
        return m_multipleSelection ? "Select cells from the list." : "Select a cell from the list.";
    }

    @Override
    protected Component createNavigationContent()
    {
        return null;
    }

    @Override
    protected Component createActionContent()
    {
        HPanel panel = new HPanel(new BorderLayout());
        panel.add(new JScrollPane(m_list), BorderLayout.CENTER);
        return panel;
    }

    @Override
    public void showDialog()
    {
        fillList();
        if (m_toSelect != null)
        {
            m_list.setSelectedValue(getFloorplan().getHierNameLH(m_toSelect), true);
        }
        super.showDialog();
    }

    /** Selects the cell when the dialog shows; null selects nothing. */
    public void selectInstance(AHInstance instance)
    {
        m_toSelect = instance;
    }

    /** @return the first chosen cell, or null */
    public AHInstance getInstance()
    {
        String name = m_list.getSelectedValue();
        return name != null ? getFloorplan().findInstanceLH(name) : null;
    }

    /** @return the chosen cells, in list order */
    public Collection<AHInstance> getInstances()
    {
        List<AHInstance> instances = new ArrayList<>();
        for (String name : m_list.getSelectedValuesList())
        {
            AHInstance instance = getFloorplan().findInstanceLH(name);
            if (instance != null)
                instances.add(instance);
        }
        return instances;
    }

    /** Forgets the cells, after the netlist changed; they are read again when the dialog shows. */
    public void clearTree()
    {
        m_listModel.clear();
        m_listFilled = false;
        m_toSelect = null;
    }

    private Floorplan getFloorplan()
    {
        return m_projTab.getFloorplan();
    }

    private void fillList()
    {
        if (m_listFilled)
            return;
        m_listFilled = true;
        Floorplan fp = getFloorplan();
        String prefix = m_root != null ? fp.getHierNameLH(m_root) + "/" : "";
        if (m_includeTop && m_root == null)
            m_listModel.addElement("/");
        String result;
        try
        {
            result = CommandsProcessor.sharedInstance().execCommand("get_cells -hierarchical");
        }
        catch (CommandFailedException e)
        {
            HSystem.debug(e);
            m_listModel.clear();
            m_listFilled = false;
            return;
        }
        List<String> names = new ArrayList<>();
        for (String word : result.trim().split("\\s+"))
        {
            String name = word.replace("{", "").replace("}", "");
            if (!name.isEmpty() && name.startsWith(prefix))
                names.add(name);
        }
        for (String name : names)
        {
            AHInstance instance = fp.findInstanceLH(name);
            if (instance == null)
                continue;
            boolean primitive = instance.isPrimitive();
            boolean hasChildren = hasChildren(names, name);
            if (m_hierarchicalOnly && (primitive || !hasChildren))
                continue;
            if (primitive && !m_includePrimitives)
                continue;
            if (!primitive && !hasChildren && !m_includeLeafCells)
                continue;
            m_listModel.addElement(name);
        }
    }

    private static boolean hasChildren(List<String> names, String name)
    {
        String childPrefix = name + "/";
        for (String other : names)
        {
            if (other.startsWith(childPrefix))
                return true;
        }
        return false;
    }
}
