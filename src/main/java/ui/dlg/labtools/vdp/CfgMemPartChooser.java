/*
 * Keeps a filtered list of memory parts and mirrors the list selection in m_selected. The list is
 * rebuilt from HardwareManager on every edit of the search field and on every change of device.
 * Each selection change reaches listeners as a PART_PROPERTY event that carries the old and the
 * new part. A rebuild restores the previous part by name if it is still listed.
 */
package ui.dlg.labtools.vdp;

import java.awt.BorderLayout;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.DefaultListModel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import ui.data.labtools.HardwareDevice;
import ui.data.labtools.HardwareManager;
import ui.data.labtools.vdp.HardwareCfgMemPart;
import ui.views.ProjectTab;

/**
 * Lists the configuration memory parts ("cfgmem_part" objects) that suit a device, with a filter
 * field on the part name. A change of the selected part fires the property "selectedPart".
 */
@SuppressWarnings("serial")
public class CfgMemPartChooser extends JPanel
{
    /**
     * Listeners added through addPartChangeListener get this property with the old and new parts,
     * and either one may be null.
     */
    public static final String PART_PROPERTY = "selectedPart";

    private final ProjectTab m_projTab;
    private HardwareDevice m_device;
    private String m_deviceName;
    private final boolean m_isFrWrite;
    private final javax.swing.JTextField m_filter = new javax.swing.JTextField();
    private final DefaultListModel<HardwareCfgMemPart> m_model = new DefaultListModel<HardwareCfgMemPart>();
    private final JList<HardwareCfgMemPart> m_list = new JList<HardwareCfgMemPart>(m_model);
    private HardwareCfgMemPart m_selected;

    /** For a connected device; the gaps are the panel's horizontal and vertical spacing. */
    public CfgMemPartChooser(ProjectTab tab, HardwareDevice device, boolean frWriteFile, int hgap, int vgap)
    {
        super(new BorderLayout(hgap, vgap));
        m_projTab = tab;
        m_device = device;
        // The part name drives the compatibility filter; a null name lists every part.
        m_deviceName = device == null ? null : device.getPart();
        m_isFrWrite = frWriteFile;
        build();
    }

    /** For a device known only by its part name (no target connected). */
    public CfgMemPartChooser(ProjectTab tab, String devicename)
    {
        super(new BorderLayout(10, 10));
        m_projTab = tab;
        m_deviceName = devicename;
        // This constructor has no device object, so m_device stays null and only the part name
        // filters the list.
        m_isFrWrite = true;
        build();
    }

    private void build()
    {
        JPanel filterPanel = new JPanel(new BorderLayout(5, 0));
        filterPanel.add(new javax.swing.JLabel("Search:"), BorderLayout.WEST);
        filterPanel.add(m_filter, BorderLayout.CENTER);
        add(filterPanel, BorderLayout.NORTH);
        m_list.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        JScrollPane scroll = new JScrollPane(m_list);
        scroll.setBorder(BorderFactory.createTitledBorder("Configuration memory parts"));
        add(scroll, BorderLayout.CENTER);
        m_list.addListSelectionListener(e -> {
            // Skips intermediate events while the selection is still changing.
            if (e.getValueIsAdjusting()) return;
            HardwareCfgMemPart old = m_selected;
            m_selected = m_list.getSelectedValue();
            // Swing fires nothing when old and new are equal and non-null, so reselecting the same
            // part sends no event.
            firePropertyChange(PART_PROPERTY, old, m_selected);
        });
        m_filter.getDocument().addDocumentListener(new DocumentListener()
        {
            @Override public void insertUpdate(DocumentEvent e) { fill(); }
            @Override public void removeUpdate(DocumentEvent e) { fill(); }
            @Override public void changedUpdate(DocumentEvent e) { fill(); }
        });
        fill();
    }

    /** The parts that suit the device and match the filter text. */
    private List<HardwareCfgMemPart> getParts()
    {
        List<HardwareCfgMemPart> out = new ArrayList<HardwareCfgMemPart>();
        // The filter is a case-insensitive substring match: "spi" matches any part whose name
        // contains "SPI" in any case. An empty filter keeps every compatible part.
        String filter = m_filter.getText().trim().toLowerCase();
        for (HardwareCfgMemPart part : HardwareManager.getCfgMemParts())
        {
            // Without a device name the compatibility check is skipped.
            if (m_deviceName != null && !part.isCompatibleWith(m_deviceName)) continue;
            if (!filter.isEmpty() && !part.getName().toLowerCase().contains(filter)) continue;
            out.add(part);
        }
        return out;
    }

    private void fill()
    {
        // Holds the selection from before the rebuild so it can be restored by name below. If the
        // filter no longer lists that part, the list is left without a selection.
        HardwareCfgMemPart keep = m_selected;
        m_model.clear();
        for (HardwareCfgMemPart p : getParts()) m_model.addElement(p);
        if (keep != null) setSelectedCfgMemPart(keep);
    }

    /**
     * Returns the part last recorded by the selection listener, typed as Object.
     */
    public Object getSelectedCfgMemPart()
    {
        return m_selected;
    }

    public void setSelectedCfgMemPart(HardwareCfgMemPart part)
    {
        for (int i = 0; i < m_model.size(); i++)
        {
            // Parts are matched by name, not by instance, so a part from another call to
            // getCfgMemParts is still found. When nothing matches, the selection stays as it was.
            if (m_model.get(i).getName().equals(part.getName()))
            {
                m_list.setSelectedIndex(i);
                m_list.ensureIndexIsVisible(i);
                return;
            }
        }
    }

    /** Lists the parts of another device; the selection is dropped. */
    public void setHardwareDevice(HardwareDevice device)
    {
        m_device = device;
        m_deviceName = device == null ? null : device.getPart();
        // Clearing the selection sets m_selected to null through the selection listener, so the
        // fill that follows has nothing to restore.
        m_list.clearSelection();
        fill();
    }

    public void addPartChangeListener(PropertyChangeListener l)
    {
        addPropertyChangeListener(PART_PROPERTY, l);
    }
}
