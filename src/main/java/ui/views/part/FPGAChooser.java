package ui.views.part;

import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import ui.data.device.model.DeviceFamily;
import ui.data.device.model.DeviceInfo;
import ui.resource.PAResourceOtoP;

/**
 * The chooser of a part from the engine's part catalog.
 */
public class FPGAChooser extends PartTableChooser implements PartUtils.FPGAProvider
{
    private final FPGATable m_fpgaTable;

    public FPGAChooser()
    {
        super("Parts");
        m_fpgaTable = new FPGATable(this, PAResourceOtoP.PartChooser_FPGA_CHOOSER);
        setTable(m_fpgaTable);
    }

    @Override
    public List<DeviceInfo> getFPGAs()
    {
        return DeviceInfo.getAllParts();
    }

    /** @return the families of the parts, once each, in the order of DeviceFamily */
    @Override
    public List<DeviceFamily> getFamilies()
    {
        Set<DeviceFamily> families = getFPGAs().stream().map(DeviceInfo::getDeviceFamily).collect(Collectors.toSet());
        return Arrays.stream(DeviceFamily.values()).filter(families::contains).collect(Collectors.toList());
    }

    /** @return the selected part, or null */
    public DeviceInfo getSelection()
    {
        return m_fpgaTable.getSelectedObject();
    }

    /** Selects the part (shown in view), or clears the selection for null or a part not shown. */
    public void setSelection(DeviceInfo part)
    {
        int row = m_fpgaTable.getRowIndex(part);
        if (row >= 0)
        {
            m_fpgaTable.setRowSelectionInterval(row, row);
            m_fpgaTable.scrollRectToVisible(m_fpgaTable.getCellRect(row, 0, true));
        }
        else
            m_fpgaTable.clearSelection();
    }

    @Override
    public void update()
    {
        m_fpgaTable.update();
    }

    @Override
    public void reset()
    {
        m_fpgaTable.reset();
    }
}
