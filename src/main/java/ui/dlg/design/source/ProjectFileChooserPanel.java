package ui.dlg.design.source;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.util.Collections;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.border.Border;
import javax.swing.event.AncestorEvent;
import javax.swing.event.AncestorListener;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import ui.data.design.FileMgr;
import ui.data.design.FileSet;
import ui.data.design.SrcFile;
import ui.dlg.common.filechooser.HFileChooser;
import ui.dlg.common.gridpanel.GridPanel;
import ui.frmwork.resource.HResource;
import ui.frmwork.tcl.TclTaskHelpers;
import ui.icon.HIcon;
import ui.project.Project;
import ui.resource.PAResourceOtoP;
import ui.utils.HSystem;
import ui.utils.Strings;
import ui.utils.file.HFileFilter;
import ui.utils.file.HFileView;
import ui.utils.swing.HOptionPane;
import ui.utils.swing.border.HBorderUtils;
import ui.utils.swing.button.HMoreButton;
import ui.utils.swing.checkbox.HCheckBox;
import ui.utils.swing.color.HColorUtils;
import ui.utils.swing.combobox.HComboBox;
import ui.utils.swing.panel.HPanel;
import ui.utils.swing.radiobutton.HRadioButton;
import ui.utils.swing.text.HTextField;

/**
 * Panel containing UI elements to let user choose between adding an existing or new file to the project.
 */
public class ProjectFileChooserPanel extends GridPanel {

	//Parent frame.
	private Component m_parent;
	
	//Title used for message dialogs.
	private String m_title;

	//Current value of field.
	private String m_currentValue;

	//Selected project in Project Browser.
	private Project m_project;

	//Manages existing and new file radio buttons
	private ButtonGroup m_fileBG = new ButtonGroup();
	
	//RadioButton for using an existing file
	private HRadioButton m_existingFileRB;
	
	//Combo box listing the existing files
	private HComboBox m_existingFileCB;
	
	//RadioButton for using a new file
	private HRadioButton m_newFileRB;
	
	//Filename of new file to use
	private HTextField m_newFileTF;

	//More button for selecting a file to use
	private HMoreButton m_moreButton;

	//Flag indicating if the selected utility files should be copied into the project sources
	private HCheckBox m_importCB;

	private static final String NO_EXISTING_UTILITY_FILES = "No Existing Utility Sources";

	/**
	 * Constructor
	 * @param project Project containing the utility files.
	 * @param currentFile the current file of this field.
	 */
	public ProjectFileChooserPanel(Component parent, String title, Project project, String currentFile) {
		super(!HSystem.upgradeLookAndFeel());
		m_parent = parent;
		m_title = title;

		// m_project and m_currentValue must be set before init(), because the combo box
		// constructor reads both while init() builds it.
		m_project = project;
		m_currentValue = currentFile;
		init();
	}

	/**
	 * Perform initializations.
	 */
	private void init() {
		int gridy = 0;

		// selection of existing file
		m_existingFileRB = new HRadioButton(getExistingFileCaption(), m_fileBG, true,
				PAResourceOtoP.ProjectFileChooserPanel_EXISTING_SCRIPT);
		m_existingFileRB.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// m_existingFileCB is assigned later in init(), but this listener runs only on a
				// user click after construction.
				m_existingFileCB.requestFocus();
			}
		});
		addComponent(0, gridy, m_existingFileRB, false);

		m_existingFileCB = new ProjectFileChooserComboBox(PAResourceOtoP.ProjectFileChooserPanel_EXISTING_SCRIPT);
		m_existingFileCB.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				m_existingFileRB.setSelected(true);
				// The placeholder String can be selected, so only a SrcFile updates the check box.
				if (m_existingFileCB.getSelectedItem() instanceof SrcFile) {
					updateImportCheckBox((SrcFile) m_existingFileCB.getSelectedItem());
				}
			}
		});
		addComponent(1, gridy, m_existingFileCB, true);
		gridy++;

		// selection of new file
		m_newFileRB = new HRadioButton(getNewFileCaption(), m_fileBG, false,
				PAResourceOtoP.ProjectFileChooserPanel_NEW_SCRIPT);
		m_newFileRB.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// m_moreButton is assigned later in init(); this is reached only after
				// construction.
				m_moreButton.requestFocus();
			}
		});
		addComponent(0, gridy, m_newFileRB, false);

		m_newFileTF = new HTextField("", PAResourceOtoP.ProjectFileChooserPanel_NEW_SCRIPT);
		m_newFileTF.getDocument().addDocumentListener(new DocumentListener() {
			public void insertUpdate(DocumentEvent e) {
				selectNewFileRB();
			}
			public void removeUpdate(DocumentEvent e) {
				selectNewFileRB();
			}
			public void changedUpdate(DocumentEvent e) {
				selectNewFileRB();
			}
		});

		m_moreButton = new HMoreButton(PAResourceOtoP.ProjectFileChooserPanel_NEW_SCRIPT);
		//make the more button a square
		int dim = m_newFileTF.getPreferredSize().height;
		// The button is sized to the text field height so it stays square beside the field.
		m_moreButton.setPreferredSize(new Dimension(dim, dim));

		if (HSystem.upgradeLookAndFeel()) {
			HPanel chooserComponent = new HPanel(new BorderLayout()) {
				@Override
				public Border getBorder() {
					// The border is rebuilt from the text field on every call instead of being
					// fixed, so the border set on this panel is used only when the check fails.
					if (HSystem.upgradeLookAndFeel()) {
						return HBorderUtils.getChooserPanelBorder(m_newFileTF);
					}
					return super.getBorder();
				}
			};
			m_newFileTF.setBorder(HBorderUtils.getChooserPanelTextfieldBorder(m_newFileTF));
			m_newFileTF.setChoosable(true);

			chooserComponent.setBorder(BorderFactory.createLineBorder(HColorUtils.getTextfieldBorderColor(false), 1));
			m_moreButton.setChooserField(m_newFileTF);

			chooserComponent.add(m_newFileTF, BorderLayout.CENTER);
			chooserComponent.add(m_moreButton, BorderLayout.EAST);
			
			addComponent(1, gridy, GridBagConstraints.RELATIVE, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, 0.0, chooserComponent);
		} else {
			addComponent(1, gridy, GridBagConstraints.RELATIVE, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, 2.0, m_newFileTF);
			addComponent(2, gridy, GridBagConstraints.REMAINDER, GridBagConstraints.EAST, GridBagConstraints.NONE, 0.0, m_moreButton);
		}
		m_moreButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				String title = "Select a file";
				boolean saveMode = false;
				// This offers a single file filter with no starting directory, in open mode rather
				// than save mode.
				String file = HFileChooser.selectFile(m_parent, title, Collections.singletonList(getFileTypeFilter()), "", saveMode);
				// A cancelled dialog leaves the field and the radio selection unchanged.
				if (Strings.isValid(file)) {
					// setText also fires the document listener, which selects m_newFileRB.
					m_newFileTF.setText(file);
					m_newFileRB.setSelected(true);
					// m_importCB is created further down in init(); the listener runs only after
					// init() has completed.
					m_importCB.setEnabled(true);
				}
			}
		});
		gridy++;

		// import sources importCB
		m_importCB = new HCheckBox("Copy sources into project", false,
				PAResourceOtoP.ProjectFileChooserPanel_COPY_SOURCES_INTO_PROJECT);
		m_importCB.setMnemonic('I');
		addComponent(0, gridy, m_importCB, true);

		// final initialization after all components have been sized
		addAncestorListener(new AncestorListener() {
			public void ancestorAdded(AncestorEvent event) {
				// This runs each time the panel is added to a displayed hierarchy and resets the
				// radio selection and focus. The new-file option is chosen only when the
				// placeholder shows there is nothing to pick.
				if (m_existingFileCB.containsItem(NO_EXISTING_UTILITY_FILES)) {
					m_newFileRB.setSelected(true);
					m_moreButton.requestFocus();
				} else {
					m_existingFileRB.setSelected(true);
					m_existingFileCB.requestFocus();
					// Without the placeholder, the selection is a SrcFile or null, and
					// updateImportCheckBox ignores null.
					updateImportCheckBox((SrcFile) m_existingFileCB.getSelectedItem());
				}
			}

			public void ancestorRemoved(AncestorEvent event) {
				//this method intentionally left empty
			}

			public void ancestorMoved(AncestorEvent event) {
				//this method intentionally left empty
			}
		});
	}

	/**
	 * @return caption for new file selection radio button
	 */
	protected String getNewFileCaption() {
		return "New script";
	}

	/**
	 * @return caption for existing file selection radio button
	 */
	protected String getExistingFileCaption() {
		return "Existing script";
	}

	/*
	 * select the new file radio button. This method is used by a document listener 
	 * if the user starts typing a filename. 
	 */
	private void selectNewFileRB() {
		if (m_newFileRB != null) {
			m_newFileRB.setSelected(true);
		}
	}

	/*
	 * Enable/disable the copy into project check box.
	 */
	private void updateImportCheckBox(SrcFile srcFile) {
		if (srcFile == null) {
			return;
		}
		// enable the importCB if the selected file is not local to the design
		FileSet fileSet;
		fileSet = m_project.getFileMgr().getUtilityFileSet();

		//look up existing file name value entered/selected
		SrcFile existingSrcFile = fileSet.findFileInSet(srcFile.getFile());
		
		// Copying is disabled only for a file already in the utility set and local; unknown or
		// non-local files can be copied.
		boolean enableImport = existingSrcFile == null || !existingSrcFile.isLocal();
		m_importCB.setEnabled(enableImport);
	}

	/**
	 * @return file name selected.
	 */
	public String getFileName() {
		File file = getFile();
		if (file != null) {
			return file.getName();
		}
		return null;
	}
	
	/**
	 * @return file selected.
	 */
	public File getFile() {
		if (m_existingFileRB.isSelected()) {
			if (m_existingFileCB.getSelectedItem() instanceof SrcFile) {
				// existing file is selected
				SrcFile srcFile = (SrcFile) m_existingFileCB.getSelectedItem();
				return srcFile.getFile();
			}
		} else if (m_newFileRB.isSelected()) {
			// new file is selected
			String fileName = m_newFileTF.getText().trim();
			// A name that is only whitespace counts as no file, and the method returns null.
			if (!fileName.isEmpty()) {
				return new File(fileName);
			}
		}
		return null;
	}
	
	public boolean isFileInputValid() {
		// Only the last path element is checked. The first failed check shows a warning and
		// returns false.
		String fileName = getFileName();
		if (m_existingFileRB.isSelected()) {
			// this radio button is selected
			if (fileName == null || fileName.equals(NO_EXISTING_UTILITY_FILES)) {
				// invalid existing file name
				String msg = "Please select an existing file.";
				HOptionPane.showMessageDialog(this, msg, m_title, JOptionPane.WARNING_MESSAGE);
				return false;
			}
		} else if (m_newFileRB.isSelected()) {
			// this radio button is selected
			if (fileName == null) {
				// no new file is entered
				String msg = "Please enter a file name.";
				HOptionPane.showMessageDialog(this, msg, m_title, JOptionPane.WARNING_MESSAGE);
				return false;
			}

			StringBuffer msg = new StringBuffer();
			// On failure, isValidFileName writes the reason into msg, and that reason becomes the
			// dialog text.
			if (!isValidFileName(fileName, msg)) {
				// invalid new file name
				HOptionPane.showMessageDialog(this, msg, m_title, JOptionPane.WARNING_MESSAGE);
				return false;
			}
		}
		return true;
	}

	/**
	 * Returns boolean indicating if the selected utility file should be copied into the project sources.
	 * Note: if user selected a utility file that is already in the project and the check box is not
	 * enabled, it shouldn't be copied in again but we still return false
	 */
	public boolean isImport() {
		return m_importCB != null && m_importCB.isEnabled() && m_importCB.isSelected();
	}

	/**
	 * Returns true if new file option radio button is selected, false otherwise.
	 * @return boolean new file is selected
	 */
	public boolean isNewFileSelected() {
		return m_newFileRB.isSelected();
	}

	/**
	 * Returns file type filter to apply to file list.
	 */
	protected HFileFilter getFileTypeFilter() {
		return HFileView.createTclFileFilter();
	}

	/**
	 * Check if the file type is valid.
	 * @param srcFile Source file to check for compatibility
	 * @return true if file type is valid, false o/w.
	 */
	protected boolean isValidFileType(SrcFile srcFile) {
		return srcFile.getType().isTclType();
	}

	/**
	 * Check if the file name is valid.
	 * @param fileName Name of file to check for compatibility.
	 * @param msg message reason for why fileName is not valid
	 * @return true if file name is valid, false o/w.
	 */
	protected boolean isValidFileName(String fileName, StringBuffer msg) {
		return TclTaskHelpers.isLegalFileName(fileName, msg);
	}

	/**
	 * Inner class for combobox which contains a list of project files.
	 */
	private class ProjectFileChooserComboBox extends HComboBox {

		/**
		 * Constructor. Adds the enabled utility files of a valid type, sorted by name,
		 * as selections of the combo box.
		 */
		private ProjectFileChooserComboBox(HResource hd) {
			super(hd);

			if (m_project != null) {
				DefaultComboBoxModel m = new DefaultComboBoxModel();
				FileMgr fileMgr = m_project.getFileMgr();
				FileSet fileSet = fileMgr != null ? fileMgr.getUtilityFileSet() : null;
				if (fileSet != null) {
					// add file items to the end of the combo box model
					fileSet.getSrcFiles().stream()
						.filter(srcFile -> isValidFileType(srcFile) && srcFile.isEnabled())
						.sorted((lhs,rhs) -> (lhs.getName().compareTo(rhs.getName())))
						.forEach(m::addElement);
		
					if (m.getSize() > 0) {
						if (m_currentValue != null && !m_currentValue.isEmpty()) {
							// If m_currentValue is not found in the set, the selection stays on
							// the first added element, which DefaultComboBoxModel selects
							// automatically.
							SrcFile srcFile = fileSet.findFileInSet(new File(m_currentValue));
							if (srcFile != null) {
								m.setSelectedItem(srcFile);
							}
						}
					} else {
						// With no matching files, the model holds this placeholder String instead
						// of a SrcFile, which is why selected items are type-checked before
						// casting.
						m.addElement(NO_EXISTING_UTILITY_FILES);
					}
				}
				// The model is replaced only when a project exists; otherwise the combo box keeps
				// its default model.
				setModel(m);
			}

			//custom renderer showing the full path of each file
			setRenderer(new ToolTipRenderer());
		}

		/**
		 * @return HIcon for the specified object.
		 * @see ui.utils.swing.combobox.HComboBox#getIconForObject(Object)
		 */
		public HIcon getIconForObject(Object object) {
			if (object instanceof SrcFile) {
				return ((SrcFile)object).getIcon();
			} else {
				return null;
			}
		}

		/**
		 * Renderer, which displays the SrcFile's full path as the item text.
		 */
		private class ToolTipRenderer extends HComboRenderer {
			private ToolTipRenderer() {
				super();
			}

			/**
			 * @see javax.swing.ListCellRenderer#getListCellRendererComponent(JList, Object, int, boolean, boolean)
			 */
			@Override
			public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean isCellHasFocus) {
				
				//call super class to get basic component
				HComboRenderer renderer = 
						(HComboRenderer) super.getListCellRendererComponent(list, value, index, isSelected, isCellHasFocus);

				//custom code to set the text based on actual object value
				String s = value instanceof SrcFile ? ((SrcFile)value).getFullPath() 
						: value != null ? value.toString() : null;
				// A SrcFile is shown by its full path, other items by toString(), and null as no
				// text.
				renderer.setText(s);
				
				return renderer;
			}
		}
	}
}
