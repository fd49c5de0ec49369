package ui.utils.file;

import java.io.File;

import javax.swing.filechooser.FileFilter;

/**
 * File chooser filter accepting folders and the files with one of the extensions (case ignored).
 */
public class HFileFilter extends FileFilter {

    private final String[] m_extensions;
    private final String m_description;

    /**
     * @param extensions without the dot, e.g. { "xml" }
     * @param description e.g. "XML Files (*.xml)"
     */
    public HFileFilter(String[] extensions, String description) {
        m_extensions = extensions == null ? new String[0] : extensions.clone();
        m_description = description;
    }

    @Override
    public boolean accept(File f) {
        if (f == null) {
            return false;
        }
        if (f.isDirectory() || m_extensions.length == 0) {
            return true;
        }
        for (String ext : m_extensions) {
            if (HFileUtils.containsExtension(f.getName(), ext)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public String getDescription() {
        return m_description;
    }

    public String[] getExtensions() {
        return m_extensions.clone();
    }
}
