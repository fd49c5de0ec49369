package ui.data.design;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import ui.data.RDISelectableType;
import ui.data.Selectable;
import ui.data.SelectableType;
import ui.data.common.ThinWrapper;
import ui.icon.HIcon;

/**
 * A source file of a project ("file" objects named by their path): its type, file set, where it
 * was imported from, and the core container (.xcix archive) or composite file (IP, block design)
 * it belongs to.
 */
public class SrcFile extends ThinWrapper implements Selectable, ui.data.common.TclObject
{
    public SrcFile(long cPtr)
    {
        super(cPtr);
    }

    /** The proxy of the file behind a handle, null for none. */
    static SrcFile wrap(long ptr)
    {
        return ptr == 0 ? null : new SrcFile(ptr);
    }

    /** The full path of the file. */
    public String getFullPath()
    {
        return designi.SrcFile_getFullPath(m_cPtr);
    }

    @Override
    public String getName()
    {
        return new File(getFullPath()).getName();
    }

    public File getFile()
    {
        return new File(getFullPath());
    }

    @Override
    public SelectableType getObjectType()
    {
        return RDISelectableType.SRC_FILE;
    }

    public SrcFileType getType()
    {
        String t = str("FILE_TYPE");
        return t.isEmpty() ? SrcFileType.forFile(getFullPath()) : SrcFileType.forName(t);
    }

    public HIcon getIcon()
    {
        SrcFileType t = getType();
        if (t.isIpType() || t.isBDType()) return HIcon.LAYOUT;
        if (t.isXdcType() || t.isTclType()) return HIcon.LIST;
        return HIcon.TEXT_EDITOR_OPTIONS;
    }

    public FileSet getFileSet()
    {
        long ptr = designi.SrcFile_getFileSet(m_cPtr);
        return ptr == 0 ? null : new FileSet(ptr);
    }

    public boolean isEnabled()
    {
        return !str("IS_ENABLED").equals("0") && !str("IS_ENABLED").equalsIgnoreCase("false");
    }

    /** The file is on disk (or inside its core container). */
    public boolean isAvailable()
    {
        return isResidesInCoreContainer(true) || getFile().exists();
    }

    /** The file lies inside the project directory (it was imported, or created there). */
    public boolean isLocal()
    {
        return flag("IS_LOCAL") || hasImportedInfo();
    }

    public boolean hasImportedInfo()
    {
        return !getImportedPath().isEmpty();
    }

    /** Where the file was imported from, "" where it wasn't imported. */
    public String getImportedPath()
    {
        return str("IMPORTED_FROM");
    }

    /** An IP, a block design or another file that stands for the files it generates. */
    public boolean isCompositeFile()
    {
        SrcFileType t = getType();
        return t.isIpType() || t.isBDType() || designi.SrcFile_hasGeneratedFiles(m_cPtr);
    }

    /** The composite file (IP, block design) this file was generated for, or null. */
    public SrcFile getParentCompositeFile()
    {
        return wrap(designi.SrcFile_getParentCompositeFile(m_cPtr));
    }

    /** The composite file itself where this is one, else the one it belongs to. */
    public SrcFile getCompositeFile()
    {
        return isCompositeFile() ? this : getParentCompositeFile();
    }

    /** The text of the file can be shown in the editor. */
    public boolean isViewableType()
    {
        SrcFileType t = getType();
        return !t.isBDType() && !t.isIpType() && !t.isHWXType() && !t.name().equals("Design Checkpoint");
    }

    // ---- core containers ----
    /** The path of the core container (.xcix) holding the file, "" where there is none. */
    public String getPathNameToCoreContainer()
    {
        return str("CORE_CONTAINER");
    }

    /** The file lies in a core container (that exists on disk, where checkExists). */
    public boolean isResidesInCoreContainer(boolean checkExists)
    {
        String c = getPathNameToCoreContainer();
        return !c.isEmpty() && (!checkExists || new File(c).exists());
    }

    /** The path of the file inside its core container. */
    public String getInternalRelPathNameInCoreContainer()
    {
        String rel = str("PATH_IN_CORE_CONTAINER");
        return rel.isEmpty() ? getName() : rel;
    }

    /** Copies the file out of its core container into a temporary file; null where that fails. */
    public File extractCoreContainerFile()
    {
        try (ZipFile zip = new ZipFile(getPathNameToCoreContainer()))
        {
            ZipEntry e = zip.getEntry(getInternalRelPathNameInCoreContainer());
            if (e == null) return null;
            File out = File.createTempFile("cc_", "_" + getName());
            out.deleteOnExit();
            try (InputStream in = zip.getInputStream(e))
            {
                Files.copy(in, out.toPath(), StandardCopyOption.REPLACE_EXISTING);
            }
            return out;
        }
        catch (IOException ex)
        {
            return null;
        }
    }

    @Override
    public String toString()
    {
        return getFullPath();
    }

    /** The engine's reference to the object, for its Tcl properties. */
    @Override
    public ui.data.common.TclAny getTclAny()
    {
        return new ui.data.common.TclAny(m_cPtr);
    }
}
