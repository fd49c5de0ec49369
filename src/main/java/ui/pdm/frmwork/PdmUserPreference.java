package ui.pdm.frmwork;

import java.io.BufferedWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

import ui.frmwork.UserPreferences;

/**
 * Handles application and user preferences
 *
 */
public final class PdmUserPreference extends UserPreferences
{
    /**
     * This stays null until initExclusiveParams runs. It is the only list preference this class
     * keeps.
     */
    private List<String> m_recentProjectsList;	// List of recent projects (dedicated member and handled separately in code as it applies to ALL projects and not one/some in particular)

    // The recent Projects list is handled separately from other props as the user I/O is different for this one
    public static final String RECENT_PROJECTS_LIST_PROPERTY = "PDM_RECENT_PROJECTS_LIST";

    public static final String MAX_NUMBER_OF_RECENT_PROJECTS_COUNT_PREFERENCE_PROPERTY = "PDM_MAX_NUMBER_OF_RECENT_PROJECTS_COUNT_PREFERENCE";
    public static final String CONFIRM_CLOSE_PREFERENCE_PROPERTY = "PDM_CONFIRM_CLOSE_PREFERENCE";
    public static final String DEFAULT_LOCATION_PREFERENCE_PROPERTY = "PDM_DEFAULT_DIRECTORY_LOCATION_PREFERENCE";
    public static final String RESTORE_LAST_PROJECT_ON_STARTUP_PREFERENCE_PROPERTY = "PDM_RESTORE_LAST_PROJECT_ON_STARTUP_PREFERENCE";

    public static final String LAST_DIRECTORY_OPEN_PROPERTY = "PDM_LAST_DIRECTORY_OPEN_PROPERTY";

    /**
     * Default max number of recent projects
     */
    public static final int MAX_NUMBER_OF_RECENT_COUNT_DEFAULT = 10;

    /**
     * Default constructor
     */
    public PdmUserPreference()
    {
        // Theme 0 is used when no theme is given.
        this(0);
    }

	public PdmUserPreference(int theme)
    {
		super(theme);
    }

	@Override
	protected void assignThemeExclusively(UserPreferences otherObj)
	{
		// Do nothing for now
	}

	@Override
	protected void copyThemeExclusively(UserPreferences objCopy)
	{
		// Do nothing for now
	}

	@Override
	protected List<String> getExclusivePreferenceAsList(String prefName, String defValue)
	{
		switch (prefName)
		{
			case RECENT_PROJECTS_LIST_PROPERTY:
				// Returns the live list, not a copy, so a caller that changes it changes what
				// storeExclusiveGeneralPreferences writes.
				return m_recentProjectsList;

			default: break;
		}

		// Every name other than RECENT_PROJECTS_LIST_PROPERTY gives null.
		return null;
	}

	@Override
	protected void initExclusiveLightTheme()
	{
		// Do nothing for now
	}

	@Override
	protected void initExclusiveParams()
	{
		m_recentProjectsList = new ArrayList<>();
	}

	@Override
	protected void initExlusiveDefaultTheme()
	{
		// Do nothing for now
	}

	@Override
	protected void loadFromProperties(Properties properties)
	{
        int propertiesVersion = 0;
        String version = properties.getProperty("VERSION");
        // A missing VERSION counts as version 0. A non-numeric value throws NumberFormatException
        // before anything is loaded.
        if (version != null) { propertiesVersion = Integer.parseInt(version); }

        // The version is used only by the exclusive load, which currently does nothing; the base
        // class then reads the same properties.
        loadFromExclusiveProperties(propertiesVersion, properties);

        super.loadFromProperties(properties);
	}

	@Override
	protected boolean loadExclusiveGeneralProperties(Node typeNode)
	{
		if (typeNode == null)
			return false;

		String typeNodeName = typeNode.getNodeName();

		switch (typeNodeName)
		{
			case RECENT_PROJECTS_LIST_PROPERTY:
				// loadRecent fills the list object that already exists, so references handed out
				// by getExclusivePreferenceAsList stay current.
				loadRecent(typeNode, m_recentProjectsList);
				return true;

			default: 
				return false;
		}
	}

    @Override
	protected ObjectDisplayProperties loadExclusiveObjectDisplay(String typeNodeName, String typeChildNodeName) 
	{
		return null;
	}

    /**
     * Loads the exclusive properties of this class; there are none
     * @param propertiesVersion: The version read from the properties
     */
    @Override
    protected void loadFromExclusiveProperties(int propertiesVersion, Properties properties)
    {
        // Do nothing here
    }

	@Override
	protected boolean loadOneNode(Node typeNode)
	{
		return false;
	}

	@Override
	protected boolean setExclusivePreferenceFromList(String prefName, List<String> prefValues)
	{
		switch (prefName)
		{
			case RECENT_PROJECTS_LIST_PROPERTY:
				// The existing list is updated in place rather than replaced, which keeps earlier
				// references valid.
				setRecentFromList(m_recentProjectsList, prefValues);
				return true;
	
			default: break;
		}
		return false;
	}

    /**
     * @return always null, no metric display props are kept here
     */
    @Override
    public MetricDisplayProps getMetricDisplayProps(String metricName) 
    {
    	return null;
    }

    /**
     * Metric display props are not kept here, so this does nothing
     * @param metricDisplayProps ignored
     */
	@Override
	public void setMetricDisplayProps(MetricDisplayProps metricDisplayProps) 
	{
		// Do nothing here
	}

	@Override
	protected void storeExclusiveGeneralPreferences(Document document, Element generalPreferences)
	{
		// The list is written under RECENT_PROJECTS_LIST_PROPERTY, the node name that
		// loadExclusiveGeneralProperties matches when reading back.
		storeRecent(document, generalPreferences, RECENT_PROJECTS_LIST_PROPERTY, m_recentProjectsList);
	}

	@Override
	protected void storeExclusiveInfo(BufferedWriter javaFile, Document document, Element rootElement)
			throws IOException
	{
		// Do nothing for now
	}

	@Override
	protected void storeExclusiveToINI(BufferedWriter prefFile, BufferedWriter javaFile)
			throws IOException
	{
		// Do nothing for now
	}

	/**
	 * Trims the list to at most maxCount entries, keeping the original order
	 * @param recentList List of recent names
	 * @param maxCount The maximum number of recent names allowed for the list
	 */
	private void _updateRecentList(List<String> recentList, int maxCount)
	{
		// The copy is needed because recentList is cleared and then refilled from it. For example,
		// 5 entries with maxCount 3 keep the first 3 in their order, and a maxCount of 0 or less
		// empties the list.
		ArrayList<String> temp = new ArrayList<>(recentList);
		recentList.clear();
		int count = 0;
		for (String elem : temp)
		{
			// The post-increment tests the count before adding, so exactly maxCount entries are
			// kept.
			if (count++ >= maxCount)
				break;
			recentList.add(elem);
		}
	}
}
