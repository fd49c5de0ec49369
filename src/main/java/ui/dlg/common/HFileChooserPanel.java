package ui.dlg.common;

import java.awt.Component;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.filechooser.FileFilter;
import javax.swing.filechooser.FileNameExtensionFilter;

import ui.dlg.common.filechooser.HFileChooser;
import ui.frmwork.resource.HResource;
import ui.utils.swing.button.HMoreButton;
import ui.utils.swing.text.HTextField;

/**
 * A text field holding a file (or directory) name with a "..." button that opens a file chooser.
 * The chooser opens on the file in the field, filters by the given extensions, and its selection
 * replaces the text of the field.
 */
public class HFileChooserPanel extends ChooserPanel {

    private String m_title;
    private String m_description;
    private String[] m_extensions;
    private List<? extends FileFilter> m_filters;
    private boolean m_saveMode;
    private boolean m_multiple;
    private boolean m_directoryMode;
    private boolean m_mustBeWritable;
    private String m_defaultPath;
    private String m_chooserLocation;

    /** A chooser of files with the extensions, opened with an empty field. */
    public HFileChooserPanel(Component parent, String title, String description, boolean saveMode, String[] extensions, HResource resource) {
        this(parent, title, null, description, false, saveMode, extensions, resource);
    }

    public HFileChooserPanel(Component parent, String title, String defaultName, String description, boolean saveMode, String[] extensions, HResource resource) {
        this(parent, title, defaultName, description, false, saveMode, extensions, resource);
    }

    public HFileChooserPanel(Component parent, String title, String defaultName, String description, boolean saveMode, HResource resource, String[] extensions) {
        this(parent, title, defaultName, description, false, saveMode, extensions, resource);
    }

    /** A chooser with explicit file filters. */
    public HFileChooserPanel(Component parent, String title, String defaultName, String description, boolean saveMode, List<? extends FileFilter> filters, HResource resource) {
        this(parent, title, defaultName, description, false, saveMode, (String[]) null, resource);
        m_filters = filters;
    }

    /**
     * @param multiple true to let the chooser select several files, which the field lists
     *                 separated by spaces
     */
    public HFileChooserPanel(Component parent, String title, String defaultName, String description, boolean multiple, boolean saveMode, String[] extensions, HResource resource) {
        super(parent, resource, true);
        m_title = title;
        m_description = description;
        m_multiple = multiple;
        m_saveMode = saveMode;
        m_extensions = extensions;
        m_defaultPath = defaultName;
        if (defaultName != null)
            setText(defaultName);
    }

    /**
     * A chooser of a directory.
     *
     * @param writable true when the directory must be writable
     * @param check    true to check the directory when it is read through getDirectoryName
     */
    public HFileChooserPanel(Component parent, String title, String initDir, boolean writable, boolean check, HResource resource) {
        super(parent, resource, true);
        m_title = title;
        m_directoryMode = true;
        m_mustBeWritable = writable && check;
        m_defaultPath = initDir;
        if (initDir != null)
            setText(initDir);
    }

    /** Creates the field that holds the file name. */
    protected HTextField createTextField(HResource resource) {
        return new HTextField(resource);
    }

    @Override
    protected HTextField createNameField(HResource resource) {
        return createTextField(resource);
    }

    /** Sets the width of the text field, in columns. */
    public void setColumns(int columns) {
        getTextField().setColumns(columns);
    }

    public HMoreButton getMoreButton() {
        return m_openButton;
    }

    public void setTitle(String title) {
        m_title = title;
    }

    public String getTitle() {
        return m_title;
    }

    public boolean isSaveMode() {
        return m_saveMode;
    }

    /** Sets the file shown in the field. */
    public void setPath(String path) {
        setText(path);
    }

    /** Sets the file the chooser opens on while the field is empty. */
    public void setDefaultPath(String path) {
        m_defaultPath = path;
    }

    /** Sets the file shown in the field and the one the chooser opens on. */
    public void setChooserLocation(String path) {
        m_chooserLocation = path;
        setText(path);
    }

    /** @return the text of the field as typed, trimmed */
    public String getFileNameText() {
        return getText();
    }

    /** @return the text of the field, with the extension added when ensureExt is set */
    public String getFileNameText(boolean ensureExt) {
        return ensureExt ? ensureExtension(getText()) : getText();
    }

    /** @return the chosen file name, null when the field is empty; a file to save gets the default extension when it has none */
    public String getFileName() {
        String text = getText();
        return text.isEmpty() ? null : m_saveMode ? ensureExtension(text) : text;
    }

    /** @return the chosen file name, with the default extension added when ensureExt is set */
    public String getFileName(boolean ensureExt) {
        return getFileNameText(ensureExt);
    }

    /** @return the chosen file, or null when the field is empty */
    public File getFile() {
        String name = getFileName();
        return name == null || name.isEmpty() ? null : new File(name);
    }

    /**
     * @return the chosen directory, or null when it is empty, or (for a checked writable
     *         directory) not an existing writable one
     */
    public String getDirectoryName() {
        String dir = getText();
        if (dir == null || dir.isEmpty())
            return null;
        if (m_mustBeWritable) {
            File f = new File(dir);
            if (!f.isDirectory() || !f.canWrite())
                return null;
        }
        return dir;
    }

    /**
     * @param relative true for the directory relative to the working directory
     * @param chkDir   true to check it as getDirectoryName() does
     */
    public String getDirectoryName(boolean relative, boolean chkDir) {
        String dir = chkDir ? getDirectoryName() : getText();
        if (dir == null || dir.isEmpty() || !relative)
            return dir;
        return java.nio.file.Paths.get(System.getProperty("user.dir")).toAbsolutePath()
                .relativize(java.nio.file.Paths.get(dir).toAbsolutePath()).toString();
    }

    /**
     * Adds the first extension of the chooser to a name without one; "out" with extensions
     * {"csv"} gives "out.csv".
     */
    protected String ensureExtension(String fileName) {
        if (fileName == null || fileName.isEmpty() || m_extensions == null || m_extensions.length == 0)
            return fileName;
        String name = new File(fileName).getName();
        for (String ext : m_extensions) {
            if (ext != null && name.toLowerCase().endsWith("." + ext.toLowerCase()))
                return fileName;
        }
        if (name.indexOf('.') >= 0)
            return fileName;
        return fileName + "." + m_extensions[0];
    }

    private String getStartPath() {
        String text = getText();
        if (text != null && !text.isEmpty())
            return text;
        return m_chooserLocation != null ? m_chooserLocation : m_defaultPath;
    }

    /** Opens the chooser and puts its selection in the field. */
    @Override
    protected boolean selectObject() {
        Component parent = m_parentDialog != null ? m_parentDialog : m_parentFrame;
        String start = getStartPath();
        if (m_directoryMode) {
            String[] dirs = HFileChooser.selectDirectories(parent, m_title, start, null);
            if (dirs == null || dirs.length == 0)
                return false;
            m_selected = dirs[0];
            return true;
        }
        List<FileFilter> filters = new ArrayList<FileFilter>();
        if (m_filters != null)
            filters.addAll(m_filters);
        else if (m_extensions != null && m_extensions.length > 0)
            filters.add(new FileNameExtensionFilter(m_description != null ? m_description : String.join(", ", m_extensions), m_extensions));
        if (m_multiple) {
            String[] files = HFileChooser.selectFiles(parent, m_title, start, m_extensions != null ? Arrays.asList(m_extensions) : null, m_description, null);
            if (files == null || files.length == 0)
                return false;
            m_selected = String.join(" ", files);
            return true;
        }
        String file = HFileChooser.selectFile(parent, m_title, filters, start, m_saveMode);
        if (file == null)
            return false;
        m_selected = m_saveMode ? ensureExtension(file) : file;
        return true;
    }

    /** The last selection of the chooser. */
    private String m_selected;

    @Override
    protected String getObjectName() {
        return m_selected != null ? m_selected : "";
    }

    @Override
    public void loadObject() {
        if (m_selected != null) {
            setText(m_selected);
            processFileChooserUpdate();
        }
    }

    /** Called after a file picked in the chooser was put in the field. */
    protected void processFileChooserUpdate() {
    }
}
