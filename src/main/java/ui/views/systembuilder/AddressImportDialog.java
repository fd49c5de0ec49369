/*
 * Shows a dialog with a CSV file chooser in open mode and, on OK, runs the assign_bd_address
 * import command with the chosen file. Unlike export, no default path is preset.
 */
package ui.views.systembuilder;

import java.awt.Component;
import java.io.File;

import ui.cmd.CommandsProcessor;
import ui.dlg.common.BaseMsgDialog;
import ui.dlg.common.HFileChooserPanel;
import ui.dlg.common.gridpanel.GridPanel;
import ui.resource.PAResourceAtoD;
import ui.utils.Strings;
import ui.utils.file.HFileUtils;
import ui.views.ProjectTab;

/**
 * AddressImportDialog: Dialog For Address Import.
 */
public 
class AddressImportDialog extends BaseMsgDialog
{    
	ProjectTab m_pTab;
	private HFileChooserPanel m_fileChooser;
			
	public AddressImportDialog(ProjectTab pTab)
	{
        super(pTab.getTopLevelFrame(), "Import from File");		
        
        m_pTab = pTab; 
		init();
	}
	
	@Override
    protected String getInfoText()
    {
        return "Choose file to import the addresses.";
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
		gridPanel.createLabel(0, 0, "Import from File:", false);
		
		// File chooser
		m_fileChooser = new HFileChooserPanel(m_pTab.getTopLevelFrame(),
				"Choose CSV File to Import", "CSV File", false /*save*/, new String[]{"csv"}, PAResourceAtoD.AddressImportDialog_IMPORT_FROM_FILE);		
		
		gridPanel.addComponent(1, 0, m_fileChooser, true);				
			
		return gridPanel;
    }
	
	@Override
	public void onOK()
	{ 
		// With no valid file name, OK does nothing: the dialog stays open and no import runs.
		// Otherwise the path is converted to its OS-independent form before super.onOK.
		if (!Strings.isValid(m_fileChooser.getFileName()))
			return;
		
		File f = m_fileChooser.getFile();
		String filePath = HFileUtils.getOSIndependentPath(f);
		
		super.onOK();
		
		executeCmd(filePath);
	}
	
	private void executeCmd(String filePath)
	{
		// The path is placed inside braces in the command; no -force option is passed here.
		CommandsProcessor.sharedInstance().
		execTclCommand("assign_bd_address -import_from_file {" + filePath + "}");
	}
}
