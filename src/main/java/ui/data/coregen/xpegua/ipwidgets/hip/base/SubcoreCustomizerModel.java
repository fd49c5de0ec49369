/*
 * Wraps a native-backed HACGCJModel for one subcore IP. Value, customizer and listener calls go
 * straight to it. Building the model also creates fresh MMI, SEIO and CPM6 parameter objects. It
 * then loads display names and descriptions from ParamInfo.xml in a guidata directory chosen from
 * the vlnv. getParamDisplayName and getParamTooltip answer from that loaded map and give an empty
 * string for unknown names.
 */
package ui.data.coregen.xpegua.ipwidgets.hip.base;

import java.util.HashMap;

import javax.swing.JDialog;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import ui.customizerjni.HACGCCustomizer;
import ui.customizerjni.HACGCJModel;
import ui.data.PAEnvUtils;
import ui.data.coregen.IPInst;
import ui.data.coregen.xpegua.ipwidgets.cipship.pspmc.PsPmcDrcModel;
import ui.data.coregen.xpegua.ipwidgets.hip.SubcoreUtils;
import ui.data.coregen.xpegua.ipwidgets.ps_wiz.cpm6.CPM6Parameters;
import ui.data.coregen.xpegua.ipwidgets.ps_wiz.mmi.MMIParameters;
import ui.data.coregen.xpegua.ipwidgets.ps_wiz.seio.SEIOParameters;
import ui.utils.Strings;
import ui.utils.collection.couples.Pair;

public class SubcoreCustomizerModel {
    private final HACGCJModel m_innerModel;


    protected MMIParameters m_mmiParameters;
    protected SEIOParameters m_seioParameters;
    protected CPM6Parameters m_cpm6Parameters;
    /**
     * Maps a parameter name to (display name, description), as read from ParamInfo.xml.
     */
    private HashMap<String, Pair<String, String>> m_paramInfoMap = new HashMap<>();
    private String m_vlnv;

    public SubcoreCustomizerModel(long ptrXpg_Top, long ptrIPInst_Top, String vlnv) {
        m_innerModel = new HACGCJModel(ptrXpg_Top, ptrIPInst_Top);
        // m_vlnv must be set before populateDisplayNameAndTooltips, because getGuiDataPath reads
        // it.
        m_vlnv = vlnv;
        initSubcoreParameters();
        populateDisplayNameAndTooltips();
    }

    /**
     * All three parameter objects are created whichever subcore the vlnv names.
     */
    private void initSubcoreParameters() {
        initMMIParameters();
        initSEIOParameters();
        initCPM6Parameters();
    }

    /*** MMI parameters **/
    private void initMMIParameters() {
        m_mmiParameters = new MMIParameters();
    }

    public MMIParameters getMMIParameters() {
        return m_mmiParameters;
    }

    /*** SEIO parameters **/
    private void initSEIOParameters() {
        m_seioParameters = new SEIOParameters();
    }

    public SEIOParameters getSEIOParameters() {
        return m_seioParameters;
    }

    /*** CPM6 parameters **/
    private void initCPM6Parameters() {
        m_cpm6Parameters = new CPM6Parameters();
    }

    public CPM6Parameters getCPM6Parameters() {
        return m_cpm6Parameters;
    }


    public HACGCCustomizer getCustomizer() {
        return m_innerModel.getCustomizer();
    }

    public void addListener(HACGCJModel.HACGCJCustomizerListener l) {
        m_innerModel.addListener(l);
    }

    public void removeListener(HACGCJModel.HACGCJCustomizerListener l) {
        m_innerModel.removeListener(l);
    }

    public IPInst getIPInst() {
        return m_innerModel.getIPInst();
    }

    public JDialog getParentDialog() {
        return m_innerModel.getParentDialog();
    }

    public String getParamValue(String paramId) {
        return m_innerModel.getParamValue(paramId);
    }

    public void setParamValue(String paramId, String newValue) {
        m_innerModel.setParamValue(paramId, newValue);
    }

    public String getGuiDataPath() {

        PsPmcDrcModel.PSIPType psipType = SubcoreUtils.getPSIPType(m_vlnv);
        // A vlnv with no PS marker that contains "mmi", "seio" or "cpm6" is treated as PS11. For
        // example, one containing "seio" resolves to the ps11 guidata directory.
        if (psipType == null && (m_vlnv.contains("mmi") || m_vlnv.contains("seio") || m_vlnv.contains("cpm6"))) {
            psipType = PsPmcDrcModel.PSIPType.PS11;
        }

        // Despite its name, this local holds the data directory, not the IP vlnv.
        final String vlnv = PAEnvUtils.sharedInstance().getRDIDataDir("versal");

        // A vlnv with no recognized marker at all falls back to the pspmc directory.
        if (psipType == null) psipType = PsPmcDrcModel.PSIPType.PSPMC;
        switch (psipType) {
            case PSWIZ:
                return vlnv + "/versal/pmcps/guidata/";
            case PS11:
                return vlnv + "/versal/ps11/guidata/";
            case PSXWIZ:
                return vlnv + "/versal/psxl/guidata/";
            case PSPMC:
                return vlnv + "/versal/cips_hip/pspmc/guidata/";
            default:
                return vlnv + "/versal/cips_hip/pspmc/guidata/";
        }
    }

    public void populateDisplayNameAndTooltips() {
        //Create a new DocumentBuilderFactory and use it to create a new DocumentBuilder
        DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
        try {
            // Do not resolve external entities or external DTDs
            dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
            dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            dbf.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
            DocumentBuilder db = dbf.newDocumentBuilder();

            //Converting a XML document to DOM Object
            Document dom = db.parse(getGuiDataPath() + "ParamInfo.xml");

            // Only element nodes named "parameter" are read, from anywhere in the document.
            NodeList nList = dom.getElementsByTagName("parameter");

            for (int i = 0; i < nList.getLength(); i++) {
                Node nNode = nList.item(i);
                if (nNode.getNodeType() == Node.ELEMENT_NODE) {
                    Element eElement = (Element) nNode;
                    String paramName = eElement.getAttribute("name");
                    // A parameter with no displayName makes item(0) null, so the call throws. The
                    // catch below then ends the loop and keeps the entries read so far.
                    String paramDisplayName = eElement.getElementsByTagName("displayName").item(0).getTextContent();
                    String paramDescription = "";
                    if(eElement.getElementsByTagName("description").getLength() > 0) {
                        paramDescription = eElement.getElementsByTagName("description").item(0).getTextContent();
                    }
                    // A repeated parameter name overwrites the earlier entry.
                    m_paramInfoMap.put(paramName, new Pair(paramDisplayName, paramDescription));
                }
            }

        } catch (Exception pce) {
            // Any failure, such as a missing file or bad XML, is only printed. The map keeps
            // whatever it had, and lookups for missing names give an empty string.
            pce.printStackTrace();
        }
    }

    public String getParamDisplayName(String paramName) {
        if(m_paramInfoMap.containsKey(paramName)) {
            return m_paramInfoMap.get(paramName).getFirst();
        }

        return "";
    }

    /**
     * Returns the description when it is valid, falls back to the display name otherwise, and
     * gives an empty string for unknown names.
     */
    public String getParamTooltip(String paramName) {
        if(m_paramInfoMap.containsKey(paramName)) {
            if(Strings.isValid(m_paramInfoMap.get(paramName).getSecond())) {
                return m_paramInfoMap.get(paramName).getSecond();
            } else {
                return m_paramInfoMap.get(paramName).getFirst();
            }
        }

        return "";
    }
}
