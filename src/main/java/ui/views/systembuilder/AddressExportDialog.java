/*
 * Shows a dialog with a CSV file chooser in save mode, preset to AddressSegments.csv in the user
 * directory. On OK it runs the assign_bd_address export command with the chosen path.
 */
package ui.views.systembuilder;

import java.awt.Component;
import java.io.File;

import ui.cmd.CommandsProcessor;
import ui.dlg.common.BaseMsgDialog;
import ui.dlg.common.HFileChooserPanel;
import ui.dlg.common.filechooser.HFileChooser;
import ui.dlg.common.gridpanel.GridPanel;
import ui.resource.PAResourceAtoD;
import ui.utils.Strings;
import ui.utils.file.HFileUtils;
import ui.views.ProjectTab;

/**
 * AddressExportDialog: Dialog For Address Export.
 */
public 
class AddressExportDialog extends BaseMsgDialog
{    
	ProjectTab m_pTab;
	private HFileChooserPanel m_fileChooser;
	private final static String DEFAULT_FILENAME = "AddressSegments";
	
	public AddressExportDialog(ProjectTab pTab)
	{
        super(pTab.getTopLevelFrame(), "Export to File");		
        
        m_pTab = pTab; 
		init();
	}
	
	@Override
    protected String getInfoText()
    {
        return "Choose file to export the addresses.";
    }
	
	@Override
	protected Component createNavigationContent()
	{
		return null;
	}
	
	@Override
    protected Component createActionContent()
    {
		GridPanel gridPanel  = new GridPanel(false);
		gridPanel.createLabel(0, 0, "Export to File:", false);
		
		// Default path 		
		String dir = HFileChooser.getUserDir();
		// The default path is the chooser's user directory, a forward slash, and the legalized
		// file name. For example, the directory "/work" gives "/work/AddressSegments.csv" when
		// legalizing leaves the name unchanged.
		String defaultPath = 
			dir + 
			HFileUtils.LINUX_FILE_SEPARATOR_STR + 
			HFileUtils.legalizeFileName(DEFAULT_FILENAME + ".csv");
	
		// File chooser
		m_fileChooser = new HFileChooserPanel(m_pTab.getTopLevelFrame(),
				"Choose CSV File to Export", "CSV File", true /*save*/, new String[]{"csv"}, PAResourceAtoD.AddressExportDialog_EXPORT_TO_FILE);
		m_fileChooser.setDefaultPath(defaultPath);
		
		gridPanel.addComponent(1, 0, m_fileChooser, true);				
			
		return gridPanel;
    }
	
	@Override
	public void onOK()
	{ 
		// An invalid file name returns without calling super.onOK, so the dialog stays open and no
		// export runs. Otherwise the path is taken from the chooser before super.onOK, and the
		// command is issued after it.
		if (!Strings.isValid(m_fileChooser.getFileName()))
			return;
		
		File f = m_fileChooser.getFile();
		String filePath = HFileUtils.getOSIndependentPath(f);
		
		super.onOK();
		
		executeCmd(filePath);
	}
	
	private void executeCmd(String filePath)
	{
		// The path is wrapped in braces inside the command string, and -force is appended.
		CommandsProcessor.sharedInstance().
		execTclCommand("assign_bd_address -export_to_file {" + filePath + "} -force");
	}
}
