/*
 * Builds a button whose click opens a file chooser set up from a GenericFileChooserButton message
 * and reports the selection to the enclosing dialog. setAttributes copies the chooser settings
 * into fields, and the listener added in installListeners reads them on each click. A single
 * selection is reported as one path and a multiple selection as one comma-delimited string, in
 * both cases with a GUI update requested later.
 */
package ui.generic.button;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import ui.dlg.common.filechooser.HFileChooser;
import ui.frmwork.resource.HResource;
import ui.generic.GenericGuiComponent;
import ui.generic.protobuf.HGenericGui;
import ui.generic.protobuf.util.HGenericEnums;
import ui.utils.HSystem;
import ui.utils.Strings;
import ui.utils.collection.HCollectionUtils;
import ui.utils.swing.button.HButton;

/*
 * A button that opens a file chooser and reports the selected file(s).
 */
public class HGenericFileChooserButton extends HButton implements GenericGuiComponent {

	private String m_uid;
	private String m_value;
	private boolean m_isDirectoryChooser;
	private boolean m_isSaveMode;
	/**
	 * Starts empty, so an empty list is passed to the chooser when no message has supplied
	 * extensions.
	 */
	private List<String> m_extensionsList = new ArrayList<String>();
	private String m_fileTypeDescription;
	private boolean m_isSelectMultipleFiles;
	private String m_fileChooserTitle;
	private String m_defaultFileName;
	

	public HGenericFileChooserButton(HResource resource) {
		super(resource);
	}
	
	public HGenericFileChooserButton(HGenericGui.GenericFileChooserButton buttonData) {
	
		//the caption gets set in the setAttributes method
		super((HResource)null);

		if (buttonData.hasUid())
 			m_uid = buttonData.getUid();
		
		setAttributes(buttonData);

	}

	
	@Override
	public void setAttributes(Object data) {	
	
		HGenericGui.GenericFileChooserButton buttonData = (HGenericGui.GenericFileChooserButton)data;
		
		if (buttonData.hasCaption()) 
			setText( buttonData.getCaption());
		if (buttonData.hasTooltip())
			setToolTipText(buttonData.getTooltip());
		if (buttonData.hasIsDisabled()) 
			setEnabled(!buttonData.getIsDisabled());

		if (buttonData.hasIcon()) {
		}
		
		// Each flag is set from the chooser type here. SAVE_DIRECTORY_CHOOSER_TYPE sets both the
		// directory and the save flag.
		if (buttonData.hasFileChooserType()) {
			
			// Any type other than the three named here leaves both flags false, while
			// SAVE_FILE_CHOOSER_TYPE sets only the save flag.
			HGenericEnums.FileChooserType fileChooserType = buttonData.getFileChooserType();

			//Set whether we choose directories and whether we are saving
			if ( ((fileChooserType == HGenericEnums.FileChooserType.OPEN_DIRECTORY_CHOOSER_TYPE)
					|| (fileChooserType== HGenericEnums.FileChooserType.SAVE_DIRECTORY_CHOOSER_TYPE) ))
				m_isDirectoryChooser = true;
			else
				m_isDirectoryChooser = false;
			
			if ( ((fileChooserType == HGenericEnums.FileChooserType.SAVE_FILE_CHOOSER_TYPE)
					|| (fileChooserType== HGenericEnums.FileChooserType.SAVE_DIRECTORY_CHOOSER_TYPE) ))
				m_isSaveMode = true;			
			else
				m_isSaveMode = false;
		}
		
		//Set the file type extensions used to filter the results
		if (buttonData.getFileTypeExtensionsCount() > 0) {
			// The list is replaced, not appended to, and only when the message has at least one
			// extension; a message with none keeps the previous list.
			m_extensionsList.clear();
			for (int ii = 0; ii < buttonData.getFileTypeExtensionsCount(); ii++) {
				m_extensionsList.add(buttonData.getFileTypeExtensions(ii));
			}
		}
		
		//Set the file type description
		if (buttonData.hasFileTypeDescription()) {
			m_fileTypeDescription = buttonData.getFileTypeDescription();
		}
		
		//Set the file chooser title
		if (buttonData.hasFileChooserTitle()) {
			m_fileChooserTitle = buttonData.getFileChooserTitle();
		}
		
		//Set the default file name
		if (buttonData.hasDefaultFileName()) {
			m_defaultFileName = buttonData.getDefaultFileName();
		}

		// Unlike the other settings this is read without a presence check, so a message lacking
		// the field resets multiple selection to the field's default value.
		m_isSelectMultipleFiles = buttonData.getIsSelectMultipleFiles();
			
	}

	
	@Override
	public String getUid() {
		return m_uid;
	}

	@Override
	public void updateValue() {
		//not used
	}
	
	@Override
	protected void installListeners() {
		super.installListeners();
	    addActionListener( new ActionListener()  {
	        public void actionPerformed(ActionEvent ae) {
				if (HSystem.isLongTaskRunning()) 
					return;

	        	String[] fileNames = null;

        	 	String fileName = null;

        	 	if (m_isSelectMultipleFiles) {

        	 		// Multiple mode does not pass m_defaultFileName or m_isSaveMode; only single
        	 		// mode hands them to the chooser.
        	 		fileNames = HFileChooser.selectFiles(null,m_fileChooserTitle,null,m_extensionsList,m_fileTypeDescription,null);

        	 	} else {

        	 		fileName = HFileChooser.selectFile(null,m_fileChooserTitle,m_extensionsList,m_fileTypeDescription,m_defaultFileName,m_isSaveMode);
	        	 	
	        	 }

        	 	// Nothing is reported unless fileName passes Strings.isValid or fileNames passes
        	 	// HCollectionUtils.isValid.
        	 	if (Strings.isValid(fileName) == false && HCollectionUtils.isValid(fileNames) == false) 
	        		return;
        	 	
    			if (HCollectionUtils.isValid(fileNames) == true) {
    				// In multiple mode fileName is still null here, so two selected files become
    				// one comma-delimited value that takes its place.
    				fileName = Strings.convertArrayToCommaDelimitedString(fileNames);
        		}

    			// The third argument true asks the dialog to apply the value later, whereas
    			// HGenericButton passes false.
    			setNewValue(fileName,true, true);	        	 	

	        }
	    });         
		
	}

}
