/*
 * Static helpers that turn resource keys into description text held in one shared Properties
 * table, and that read resources off Swing components and views. loadPropertiesFiles fills the
 * table from a locale-specific file under doc/locale, or from the default file when that is
 * absent, and in PDM mode loads a second file with the current table passed along. Until a load
 * succeeds, the table holds only entries added through setDescription. Most description lookups
 * pass through _getDescription, which hides missing or "MISSING" values as empty strings unless
 * I18N display is on. Engine keys are built from a step name and an option name and are looked up
 * in the same table.
 */
package ui.resource.utils;

import java.awt.Component;
import java.io.File;
import java.io.IOException;
import java.util.Properties;

import ui.data.common.EnvUtils;
import ui.frmwork.cmd.CommandName;
import ui.frmwork.resource.HResource;
import ui.frmwork.resource.iResourceComponent;
import ui.utils.HLocaleUtils;
import ui.utils.HPropertiesUtils;
import ui.utils.HSystem;
import ui.utils.Strings;
import ui.utils.codecoverage.ExcludeGeneratedClassFromCoverage;
import ui.utils.file.HFileUtils;
import ui.utils.swing.HToolTipUtils;
import ui.utils.swing.SwingUtils;
import ui.views.View;

/**
 * Holds only static members; all state lives in the shared properties table, so every caller sees
 * the same descriptions.
 */
@ExcludeGeneratedClassFromCoverage(exclusionType = "Utils")
public class HResourceUtils {

    /*
     * Static
     */
    private static Properties ms_properties      = new Properties();

    /**
     * Minimal HResource built from a bare key, so engine options without an enum constant can be
     * used wherever a resource is expected.
     */
    private static class _EngineResource implements HResource {
        private String m_key;

        public _EngineResource(String key) {
            m_key = key;
        }

        /**
         * Looks the key up again on every call, so a later setDescription or reload changes what
         * this returns.
         */
        @Override
        public String getDescription() {
            return HResourceUtils.getDescription(this);
        }

        @Override
        public String getEnumName() {
            return m_key;
        }

        @Override
        public String getKey() {
            return m_key;
        }
    }

    public static String ms_tipUseCaption = null;

    /*
     * Constants
     */
    private static final String PROPERTIES_DIR_NAME                = "doc" + HFileUtils.LINUX_FILE_SEPARATOR_STR
            + "locale";
    /**
     * Together with the suffix, the default file is pa.properties, and a locale file is
     * pa_<locale>.properties.
     */
    private static final String PROPERTIES_FILE_NAME_PREFIX        = "pa";
    private static final String PROPERTIES_FILE_NAME_SUFFIX        = ".properties";
    private static final String PROPERTIES_DEFAULT_NAME            = PROPERTIES_FILE_NAME_PREFIX
            + PROPERTIES_FILE_NAME_SUFFIX;

    private static final String FRANK_PROPERTIES_FILE_NAME_PREFIX  = "va";
    private static final String FRANK_PROPERTIES_DEFAULT_NAME      = FRANK_PROPERTIES_FILE_NAME_PREFIX
            + PROPERTIES_FILE_NAME_SUFFIX;

    /**
     * The PDM files follow the same pattern: pdm.properties, or pdm_<locale>.properties.
     */
    private static final String PDM_PROPERTIES_FILE_NAME_PREFIX    = "pdm";
    private static final String PDM_PROPERTIES_DEFAULT_NAME        = PDM_PROPERTIES_FILE_NAME_PREFIX
            + PROPERTIES_FILE_NAME_SUFFIX;

    /**
     * Entry removed from the table right after loading, so it never answers a description lookup.
     */
    private static final String VERSION_KEY                        = "VERSION";

    /**
     * Silent in Frank mode; otherwise prints the text wrapped as "Resource Error: '<text>'".
     */
    public static void error(String error) {
        if (HSystem.isFrankMode()) {
            return;
        }
        String msg = "Resource Error: '" + error + "'";
        HSystem.out(msg);
    }

    /*
     * Find the specified resource based upon its enum name
     *
     * @param resources
     *      An array of resources to be searched
     *
     * @param enumName
     *      The enumName to search for
     *
     * @return
     *     The resource, if found, else null
     *
     */
    public static HResource findByEnumName(HResource[] resources, String enumName) {
        // Linear scan that returns the first match in array order, so a duplicate enum name later
        // in the array is never found; a null array or a null enum name on an element throws.
        for (HResource resource : resources) {
            if (resource.getEnumName().equals(enumName)) {
                return resource;
            }
        }
        return null;
    }

    /*
     * Find the specified resource based upon its key
     *
     * @param resources
     *      An array of resources to be searched
     *
     * @param key
     *      The key to search for
     *
     * @return
     *     The resource, if found, else null
     *
     */
    public static HResource findByKey(HResource[] resources, String key) {
        // Same first-match scan as findByEnumName, but compares getKey() instead.
        for (HResource resource : resources) {
            if (resource.getKey().equals(key)) {
                return resource;
            }
        }
        return null;
    }

    public static String getDescription(CommandName cmdName) {
        return getDescription(cmdName.getResource());
    }

    public static String getDescription(CommandName cmdName, boolean isInsertNewLines) {
        return getDescription(cmdName.getResource(), isInsertNewLines);
    }

    public static String getDescription(HResource resource) {
        return getDescription(resource, false);
    }

    public static String getDescription(HResource resource, boolean isInsertNewLines) {

        // For a null resource, isInsertNewLines is ignored; the result is "" (or the missing-key
        // marker path) without line wrapping.
        if (resource == null) {
            return _getDescription(null);
        }
        return _getDescription(resource.getKey(), isInsertNewLines);

    }

    public static String getDescription(HResource resource, String description) {
        // The given description is used only when the resource is null; a resource whose key has
        // no value still yields the looked-up result, often "".
        if (resource != null) {
            return getDescription(resource);
        }
        return description;
    }

    /**
     * Null unless the component implements iResourceComponent and returns a non-null resource.
     */
    public static String getResourceDescription(Component comp) {
        return hasResource(comp) ? getResource(comp).getDescription() : null;
    }

    public static String getDescription(String key) {
        return _getDescription(key, false);
    }

    /**
     * Unlike _getDescription, this path prints nothing for a missing value and passes values
     * containing "MISSING" through unchanged.
     */
    public static String getEngineDescription(String key) {

        boolean IAmI18n = HSystem.isShowI18n();
        if (key == null) {
            if (IAmI18n) {
                HSystem.out("HResourceUtils: Key Missing");
            }
            return "";
        }

        String str = (String) ms_properties.get(key);
        if (!Strings.isValid(str)) {

            if (IAmI18n) {
                return HResourceUtils.class.getSimpleName() + ": Missing Value for key: " + key;
            }
            return "";
        }
        return str;

    }

    /**
     * Example: step "place" and option "Max Density" give the key pa.engine.place.max_density;
     * option "tcl.pre" gives pa.engine.flow_step.tcl.pre. Both regexes must match the whole option
     * name and run before trimming and lowercasing, so " TCL.x" keeps the step prefix. A null
     * option name throws here, unlike in getEngineKey.
     */
    public static String getEngineDescription(String stepName, String optName) {

        // The key is pa.engine.stepName.optName; tcl.* and is_enabled options
        // use the flow_step prefix instead
        //
        String sPrefix = "pa.engine." + stepName + ".";
        if (optName.matches("tcl\\..*") || optName.matches("is_enabled")) {
            sPrefix = "pa.engine.flow_step.";
        }

        // I18N has gotten us into the habit of working with blanks, BUT
        // we must convert these for engine variable lookup
        //
        return getEngineDescription(sPrefix + optName.trim().replace(' ', '_').toLowerCase());

    }

    /**
     * Builds the same key as getEngineDescription but returns null when either name is null or not
     * valid, rather than looking anything up.
     */
    public static String getEngineKey(String stepName, String optName) {

        if (!Strings.isValid(stepName) || !Strings.isValid(optName)) {
            return null;
        }

        // The key is pa.engine.stepName.optName; tcl.* and is_enabled options
        // use the flow_step prefix instead
        //
        String sPrefix = "pa.engine." + stepName + ".";
        if (optName.matches("tcl\\..*") || optName.matches("is_enabled")) {
            sPrefix = "pa.engine.flow_step.";
        }

        // I18N has gotten us into the habit of working with blanks, BUT
        // we must convert these for engine variable lookup
        //
        String sKey = sPrefix + optName.trim().replace(' ', '_').toLowerCase();
        return sKey;

    }

    /*
     * Create an HResource from the PA variable description
     *
     * based on a key, a description could be fetched and a resource-object returned
     */
    public static HResource getEngineResource(final String sKey) {

        // A resource is returned only when the table already has a usable value for the key; the
        // resource holds the key, not that value.
        if (!Strings.isValid(sKey)) {
            return null;
        }
        String str = (String) ms_properties.get(sKey);
        if (!Strings.isValid(str)) {
            return null;
        }

        return new _EngineResource(sKey);
    }

    /*
     * Create an HResource from the PA variable description
     *
     * based on a stepName and an optName, a description could be fetched and a resource-object returned
     */
    public static HResource getEngineResource(String stepName, String optName) {

        // An invalid step or option name yields a null key, which the check in getEngineResource
        // turns into a null result.
        String sKey = getEngineKey(stepName, optName);
        return getEngineResource(sKey);

    }

    public static String getResourceEnumName(Component comp) {
        return hasResource(comp) ? getResource(comp).getEnumName() : null;
    }

    public static String getResourceEnumName(View view) {
        return hasResource(view) ? getResource(view).getEnumName() : null;
    }

    /**
     * Falls back to the Swing component name when there is no resource or its enum name is not
     * valid; comp must not be null, since getName is then called on it.
     */
    public static String getResourceEnumNameOrComponentName(Component comp) {

        String resourceName = getResourceEnumName(comp);
        return Strings.isValid(resourceName) ? resourceName : comp.getName();
    }

    public static String getResourceEnumNameOrComponentName(View view) {

        String resourceName = getResourceEnumName(view);
        return Strings.isValid(resourceName) ? resourceName : view.getName();
    }

    /**
     * Only components implementing iResourceComponent can carry a resource; every other component,
     * including null, gives null.
     */
    public static HResource getResource(Component comp) {
        if (comp instanceof iResourceComponent) {
            return ((iResourceComponent) comp).getResource();
        }
        return null;
    }

    /**
     * The view must not be null; there is no instanceof guard as in the Component overload.
     */
    public static HResource getResource(View view) {
        return view.getResource();
    }

    public static boolean hasResource(Component comp) {
        return getResource(comp) != null;
    }

    public static boolean hasResource(View view) {
        return getResource(view) != null;
    }

    /**
     * Warnings print only when there is no resource, the caller asks for them, GUI architect mode
     * is on, no robot run is active and a class name can be built.
     */
    public static boolean hasResource(Component comp, boolean isDumpError) {

        boolean hasResource = (getResource(comp) != null);

        if (!hasResource && isDumpError && HSystem.isGuiArchitectMode() && !HSystem.isRobotRunningMode()) {

            String className = SwingUtils.getSimpleClassName(comp, true, true);
            if (Strings.isValid(className)) {
                // An iResourceComponent here has returned a null resource; other components are
                // flagged only if they also lack a name, so a named plain component returns false
                // with no warning.
                if (comp instanceof iResourceComponent) {

                    HSystem.out("=====================================================================================================");
                    HSystem.out("Warning Missing Resource: '" + className + "'");
                    HSystem.out("=====================================================================================================");
                } else if (!Strings.isValid(comp.getName())) {
                    HSystem.out("=====================================================================================================");
                    HSystem.out("Warning Missing Name: '" + className + "'");
                    HSystem.out("=====================================================================================================");
                }
            }
        }

        return hasResource;
    }

    /**
     * Null gives false with no warning; otherwise true when there is a resource or a non-empty
     * component name.
     */
    public static boolean hasResourceOrName(Component comp, boolean isDumpError) {

        if (comp == null) {
            return false;
        }

        boolean hasResourceOrName = (getResource(comp) != null || Strings.isValid(comp.getName()));

        if (!hasResourceOrName && isDumpError && HSystem.isGuiArchitectMode() && !HSystem.isRobotRunningMode()) {

            String className = SwingUtils.getSimpleClassName(comp, true, true);
            if (Strings.isValid(className)) {
                // Reached only when both resource and name are missing, so a plain component
                // always gets the missing-name warning here and an iResourceComponent the
                // missing-resource one.
                if (comp instanceof iResourceComponent) {

                    HSystem.out("=====================================================================================================");
                    HSystem.out("Warning Missing Resource: '" + className + "'");
                    HSystem.out("=====================================================================================================");
                } else if (!Strings.isValid(comp.getName())) {
                    HSystem.out("=====================================================================================================");
                    HSystem.out("Warning Missing Name: '" + className + "'");
                    HSystem.out("=====================================================================================================");
                }
            }
        }

        return hasResourceOrName;
    }

    public static boolean hasResourceProperties() {
        // True once any entry is present, whether from a file or from setDescription.
        return !ms_properties.isEmpty();
    }

    public static boolean isValid(HResource resource) {
        return resource != null;
    }

    /*
     * Load the specified resource properties file (pa.properties)
     *
     * @param propertiesPath
     *      The fully qualified path to the properties file
     *
     */
    public static boolean loadPropertiesFile(String propertiesPath) {
        // No base table is passed, so the loaded file alone becomes the shared table.
        return loadPropertiesFile(propertiesPath, null);
    }

    public static boolean loadPropertiesFile(String propertiesPath, Properties properties) {

        // A blank path or an unreadable file returns false without a message and leaves the
        // current table untouched.
        if (Strings.isValid(propertiesPath) && HFileUtils.existsAndReadable(new File(propertiesPath))) {

            try {

                // In both branches the shared table is replaced by the Properties object that
                // HPropertiesUtils returns.
                if (properties == null) {
                    ms_properties = HPropertiesUtils.loadProperties(new File(propertiesPath));
                } else {
                    ms_properties = HPropertiesUtils.loadProperties(new File(propertiesPath), properties);
                }

                // The VERSION entry is not a resource description, so drop it
                //
                String version = ms_properties.getProperty(VERSION_KEY);
                if (version != null) {
                    ms_properties.remove(VERSION_KEY);
                }
                return true;

            } catch (IOException exp) {
                HSystem.out("Failed to load properties file: " + exp.getMessage());
            }
        }
        return false;
    }

    /*
     * Load the required properties file
     */
    public static void loadPropertiesFiles() {

        // The locale must be initialised first, since the file name below embeds the actual locale
        // string.
        HLocaleUtils.initLocale();
        EnvUtils env = HSystem.getEnvUtils();

        // Example: if the locale string is "de", this is doc/locale/pa_de.properties, resolved
        // under the root that getRDIAppRoot finds for it.
        String localPartialRelativePath = PROPERTIES_DIR_NAME
                + HFileUtils.LINUX_FILE_SEPARATOR_STR
                + PROPERTIES_FILE_NAME_PREFIX
                + "_"
                + HLocaleUtils.getActualLocaleString()
                + PROPERTIES_FILE_NAME_SUFFIX;

        String localDirName = env.getRDIAppRoot(localPartialRelativePath);
        String localPath = localDirName + HFileUtils.LINUX_FILE_SEPARATOR_STR + localPartialRelativePath;
        File file = new File(localPath);

        // The locale path is checked as built, while the fallback path below is first passed
        // through getOSIndependentPath.
        if (file.exists()) {
            loadPropertiesFile(localPath);
        } else {

            // If the locale-specific file doesn't exist, fall back to the
            // default properties file
            //
            localPartialRelativePath = PROPERTIES_DIR_NAME + HFileUtils.LINUX_FILE_SEPARATOR_STR
                    + PROPERTIES_DEFAULT_NAME;

            localDirName = env.getRDIAppRoot(localPartialRelativePath);
            localPath = localDirName + HFileUtils.LINUX_FILE_SEPARATOR_STR + localPartialRelativePath;
            localPath = HFileUtils.getOSIndependentPath(localPath);

            if (HFileUtils.exists(localPath)) {
                loadPropertiesFile(localPath);
            }
        }

        // The PDM file is loaded after the main one and receives the current table, so the main
        // file must be loaded first for its entries to be passed along.
        if (HSystem.isPdmMode()) {
            localPartialRelativePath = PROPERTIES_DIR_NAME
                    + HFileUtils.LINUX_FILE_SEPARATOR_STR
                    + PDM_PROPERTIES_FILE_NAME_PREFIX
                    + "_"
                    + HLocaleUtils.getActualLocaleString()
                    + PROPERTIES_FILE_NAME_SUFFIX;

            localDirName = env.getRDIAppRoot(localPartialRelativePath);
            localPath = localDirName + HFileUtils.LINUX_FILE_SEPARATOR_STR + localPartialRelativePath;
            file = new File(localPath);

            // If neither PDM file exists, the table keeps what the main load produced.
            if (file.exists()) {
                loadPropertiesFile(localPath, ms_properties);
            } else {
                // If the locale-specific file doesn't exist, fall back to the
                // default properties file
                //
                localPartialRelativePath = PROPERTIES_DIR_NAME + HFileUtils.LINUX_FILE_SEPARATOR_STR
                        + PDM_PROPERTIES_DEFAULT_NAME;

                localDirName = env.getRDIAppRoot(localPartialRelativePath);
                localPath = localDirName + HFileUtils.LINUX_FILE_SEPARATOR_STR + localPartialRelativePath;
                localPath = HFileUtils.getOSIndependentPath(localPath);

                if (HFileUtils.exists(localPath)) {
                    loadPropertiesFile(localPath, ms_properties);
                }
            }
        }

    }

    /**
     * The resource must not be null; a null description also throws, because Properties is a
     * Hashtable and rejects null values.
     */
    public static void setDescription(HResource resource, String description) {
        ms_properties.put(resource.getKey(), description);
    }

    /**
     * Looks the key up in the shared table; a missing key or value gives "" normally, and a
     * diagnostic line plus a marker text when I18N display is on.
     */
    private static String _getDescription(String resourceKey) {

        boolean IAmI18n = HSystem.isShowI18n();
        if (resourceKey == null) {
            if (IAmI18n) {
                HSystem.out("HResourceUtils: Key Missing");
            }
            return "";
        }

        String value = (String) ms_properties.get(resourceKey);
        // Prints the diagnostic only; the return value is decided by the checks that follow.
        if (IAmI18n && !Strings.isValid(value)) {
            HSystem.out("HResourceUtils: Missing Value for key: " + resourceKey);

        }

        String str = (String) ms_properties.get(resourceKey);

        if (!Strings.isValid(str)) {

            if (IAmI18n) {
                // Example: with I18N on, a missing key "a.b" returns "HResourceUtils: Missing
                // Value for key: a.b" instead of an empty string.
                return HResourceUtils.class.getSimpleName() + ": Missing Value for key: " + resourceKey;
            }
            return "";

        } else if (str.contains("MISSING")) {
            if (IAmI18n) {
                return str;
            }
            return "";
        }
        return str;
    }

    /**
     * With isInsertNewLines set, the description from _getDescription is broken into lines of
     * HToolTipUtils.TOOLTIP_LINE_LENGTH for tooltip display; an empty result stays empty.
     */
    private static String _getDescription(String resourceKey, boolean isInsertNewLines) {

        if (isInsertNewLines) {
            return Strings.insertNewLines(_getDescription(resourceKey), HToolTipUtils.TOOLTIP_LINE_LENGTH, 0, true);
        }
        return _getDescription(resourceKey);

    }

}
