package ui.data.design;

import java.util.ArrayList;

/**
 * The files to import into a file set, and those of them whose names clash with files the set holds.
 */
public class SrcImporter
{
    private final ArrayList<String> m_paths = new ArrayList<String>();
    private final ArrayList<String> m_conflicts = new ArrayList<String>();

    public void addPath(String path)
    {
        m_paths.add(path);
    }

    public ArrayList<String> getPaths()
    {
        return new ArrayList<String>(m_paths);
    }

    void addConflict(String path)
    {
        m_conflicts.add(path);
    }

    public ArrayList<String> getConflictedFiles()
    {
        return new ArrayList<String>(m_conflicts);
    }
}
