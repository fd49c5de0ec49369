/*
 * Wraps a native NOC executive object through nocutilsi calls. The constructor creates the native
 * object, deleteCObject frees it, and the instance methods pass m_cPtr to set the XGD device file
 * and read graphics bytes back. The static part loads the NOC layer definitions into a shared
 * cache, applies a dark or light theme from user preferences, and later syncs the cached
 * definitions that a given Xgd uses. syncLayerDefsFromUserPreferences depends on initLayerDef
 * having filled that cache first.
 */
package ui.data.noc;

import java.io.ByteArrayInputStream;
import java.io.File;

import ui.data.common.Wrapper;
import ui.data.common.protobuf.HProtobufUtils;
import ui.data.device.model.DeviceInfo;
import ui.data.nocutils.nocutilsi;
import ui.data.xgd.Xgd;
import ui.data.xgd.db.node.layer.XgdLayerDef;
import ui.data.xgd.utils.load.XgdLoadUtils;
import ui.frmwork.UserPreferences;
import ui.frmwork.VivadoUserPreferences;
import ui.utils.HSystem;
import ui.views.cmdhandler.VivadoSettingsCmdHandler;

/**
 * This class provides the interface between the Java and C++ world for interactions with the NOC.
 */
public class NocExecutive extends Wrapper
{
    public NocExecutive() {
        super(nocutilsi.new_NOCExecutive());
    }

    public void setXgdDeviceFile(DeviceInfo part, String val)
    {
        nocutilsi.NOCExecutive_setNocXgdFileLocation(m_cPtr, part.getCPtr(), val);
    }

    @Override
    public void deleteCObject()
    {
        nocutilsi.delete_NOCExecutive(m_cPtr);
    }

    public ByteArrayInputStream getGraphicsFromXgdFile()
    {
        // A size of zero from the native side means there are no graphics, so the caller gets null
        // and no buffer is allocated.
        int size = (int)nocutilsi.NOCExecutive_getGraphicsFileSize(m_cPtr);
        if (size == 0)
            return null;
        // The buffer has one spare byte beyond the size given to the native copy.
        byte[] retBuf = new byte[size + 1];
        nocutilsi.NOCExecutive_getGraphicsFileByteArray(m_cPtr, retBuf, size);
        return HProtobufUtils.processXgd(retBuf);
    }

    private static XgdLayerDef[] ms_nocLayerDef;

    public static XgdLayerDef[] initLayerDef()
    {
        // Later calls return the cached array without reloading or re-theming.
        if (ms_nocLayerDef != null) {
            return ms_nocLayerDef;
        }

        // In labtools standalone mode nothing is cached, so each call repeats this check and
        // returns null.
        if (HSystem.isLabtoolsStandaloneMode()) {
            return null;
        }

        // The loading flag is raised for the file load and theme setup, and it is lowered before
        // tool settings are reset.
        VivadoUserPreferences.setNocLayerLoading(true);
        File nocLayerDefsFile = new File(nocutilsi.NOCExecutive_getLayerDefFileLocation());

        ms_nocLayerDef = XgdLoadUtils.loadXgdLayerDefsFile(nocLayerDefsFile, true);

        if (UserPreferences.sharedInstance().isNocBackgroundDark()) {
            UserPreferences.sharedInstance().initNocXgdDefaultTheme();
        } else {
            UserPreferences.sharedInstance().initNocXgdLightTheme();
        }

        VivadoUserPreferences.setNocLayerLoading(false);

        VivadoSettingsCmdHandler.resetToolSettings();

        return ms_nocLayerDef;
    }

    public static void syncLayerDefsFromUserPreferences(Xgd xgd)
    {
        // Needs initLayerDef to have set ms_nocLayerDef; if the cache is still null, the for-each
        // throws NullPointerException.
        for (XgdLayerDef def: ms_nocLayerDef) {
            // Null, invalid and internal definitions are skipped, and only ids listed in
            // xgd.m_usedLayerDefs are synced.
            if (def == null || !def.isValid() || def.isInternal())
                continue;
            if (xgd.m_usedLayerDefs.contains(def.getId())) {
                def.syncFromUserPreferences(xgd);
            }
        }
    }
}
