package ui.dlg.mig.mig7.data;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The choices made in the memory interface wizard: the flow (create a design or reuse a project
 * file), the number of controllers, the HDL interface, bank or pin selection, and the named
 * parameters that the pages set (per controller ones prefixed "C&lt;n&gt;_").
 */
public class MigIpDataMgr {

    private int m_numOfCtrls = 1;
    private String m_hdlInterface = "NATIVE";
    private boolean m_createDesign = true;
    private boolean m_bankSelection = true;
    private final Map<String, String> m_params = new LinkedHashMap<String, String>();

    public int getNumOfCtrls() {
        return m_numOfCtrls;
    }

    public void setNoOfCtrls(int num) {
        m_numOfCtrls = num;
    }

    /** "NATIVE" or "AXI"; never null. */
    public String getHdlInterface() {
        return m_hdlInterface;
    }

    public void setHdlInterface(String hdlInterface) {
        m_hdlInterface = hdlInterface;
    }

    /** True for a new design, false when a project file and constraints are reused. */
    public boolean isCreateDesign() {
        return m_createDesign;
    }

    public void setCreateDesign(boolean createDesign) {
        m_createDesign = createDesign;
    }

    /** True when memory is placed by banks, false when by pins. */
    public boolean isBankSelection() {
        return m_bankSelection;
    }

    public void setBankSelection(boolean bankSelection) {
        m_bankSelection = bankSelection;
    }

    /** The value of a parameter, or defaultValue when it was not set. */
    public String getParam(String name, String defaultValue) {
        String value = m_params.get(name);
        return value != null ? value : defaultValue;
    }

    public void setParam(String name, String value) {
        m_params.put(name, value);
    }

    /** Sets a flow choice or a parameter from the IP's configuration, named without "CONFIG.": the reverse of getConfig. */
    public void setConfig(String name, String value) {
        switch (name) {
            case "CREATE_DESIGN": m_createDesign = Boolean.parseBoolean(value); break;
            case "NUM_CONTROLLERS": m_numOfCtrls = Integer.parseInt(value); break;
            case "HDL_INTERFACE": m_hdlInterface = value; break;
            case "BANK_SELECTION": m_bankSelection = Boolean.parseBoolean(value); break;
            default: m_params.put(name, value);
        }
    }

    /** The configuration of the IP as CONFIG.&lt;name&gt; to value: the flow choices, then the parameters. */
    public Map<String, String> getConfig() {
        Map<String, String> config = new LinkedHashMap<String, String>();
        config.put("CONFIG.CREATE_DESIGN", String.valueOf(m_createDesign));
        config.put("CONFIG.NUM_CONTROLLERS", String.valueOf(m_numOfCtrls));
        config.put("CONFIG.HDL_INTERFACE", m_hdlInterface);
        config.put("CONFIG.BANK_SELECTION", String.valueOf(m_bankSelection));
        for (Map.Entry<String, String> param : m_params.entrySet()) {
            config.put("CONFIG." + param.getKey(), param.getValue());
        }
        return config;
    }
}
