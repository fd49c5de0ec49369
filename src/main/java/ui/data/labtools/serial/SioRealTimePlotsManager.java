/*
 * Keeps one SioRealTimeChartPointDB per HardwareSioGt and sends chart listener registration,
 * incoming sample data, resets and cleanup to the matching DB. addDBListener creates a port's DB
 * when needed. The data and reset methods look the DB up directly, so they expect one to be
 * registered already.
 */
package ui.data.labtools.serial;

import java.util.HashMap;
import java.util.Map;

import ui.data.common.collection.StdStringVector;
import ui.views.labtools.serial.realtime.SioRealTimeChartModel;

public class SioRealTimePlotsManager {

    //Static members
    public static final String X_AXIS_SAMPLE_LABEL = "ES Sample";
    public static final String X_AXIS_COUNT_LABEL = "Count";
    public static final String X_AXIS_SNR_SAMPLE_LABEL = "SNR Sample";
    public static final String Y_AXIS_AMP_LABEL = "Amplitude (%)";
    public static final String Y_AXIS_SNR_LABEL = "SNR (dB)";

    /**
     * Keyed by HardwareSioGt instances, so lookups depend on that class's equals and hashCode.
     */
    private Map<HardwareSioGt, SioRealTimeChartPointDB> m_mapPointsDBs = new HashMap<>();

    /**
     * Null keys or values are silently ignored. A second DB for the same key replaces the first.
     */
    public void addPointsDB(HardwareSioGt hardwareSioGt, SioRealTimeChartPointDB pointsDB){
        if (hardwareSioGt!=null && pointsDB!=null)
            m_mapPointsDBs.put(hardwareSioGt, pointsDB);
    }

    public SioRealTimeChartPointDB getPointsDB(HardwareSioGt hardwareSioGt){
        if(hardwareSioGt!=null){
            return m_mapPointsDBs.get(hardwareSioGt);
        }
        return null;
    }

    public SioRealTimeChartUpdateListener getDBListener(HardwareSioGt hardwareSioGt, String modelName){
        SioRealTimeChartPointDB pointsDB = getPointsDB(hardwareSioGt);
        if(pointsDB!=null){
            return pointsDB.getListener(modelName);
        }
        return null;
    }

    /**
     * Each DB is cleaned up before the map is emptied, so no DB is dropped without its own
     * cleanup.
     */
    public void cleanup(){
        for( Map.Entry<HardwareSioGt, SioRealTimeChartPointDB> entry : m_mapPointsDBs.entrySet()) {
            entry.getValue().cleanup();
        }
        m_mapPointsDBs.clear();
    }

    /**
     * The DB is created on first use, so this is the normal way a port gets registered.
     */
    public void addDBListener(HardwareSioGt hardwareSioGt, String chartName, SioRealTimeChartModel chartModel){
        SioRealTimeChartPointDB pointsDB = getPointsDB(hardwareSioGt);
        if(pointsDB == null) {
            pointsDB = new SioRealTimeChartPointDB(hardwareSioGt);
            addPointsDB(hardwareSioGt,pointsDB);
        }
       // Any listener the DB already holds under chartName is removed before the model is added,
       // so repeat calls for the same chart do not stack listeners.
       SioRealTimeChartUpdateListener listener = getDBListener(hardwareSioGt, chartName);
        if(listener!=null){
            pointsDB.removeListener(listener);
        }
        pointsDB.addListener(chartModel);
    }

    /**
     * Element 0 is raw data and element 1 is SNR data. A missing element becomes an empty string,
     * so a one-element vector passes an empty SNR string.
     */
    public void addPointsDB(HardwareSioGt m_portName, StdStringVector plotDataForChannel) {
        int dataSize = plotDataForChannel.size();
        String rawStr = "";
        String SNRStr = "";
        if(dataSize>0){
            rawStr = plotDataForChannel.get(0);
        }
        if(dataSize>1){
            SNRStr = plotDataForChannel.get(1);
        }
        // This uses the map directly, so the port must already have a DB, for example from
        // addDBListener. Otherwise the call is made on null.
        SioRealTimeChartPointDB pointsDB = m_mapPointsDBs.get(m_portName);
        pointsDB.addData(rawStr, SNRStr);
    }

    public void resetDB(HardwareSioGt m_portName) {
        // Like the data method, this expects a DB to be registered for the port already.
        SioRealTimeChartPointDB pointsDB = m_mapPointsDBs.get(m_portName);
        pointsDB.reset();
    }
}
