/*
 * Builds the PSXL clocking page on top of the PsPmc clocking page, adding speed-grade NPI
 * frequencies and a PLL table with FLXPLL, APLL1 and APLL2 rows plus optional MMI and SEIO PLL
 * rows. getPllCellInfo lays out one row per PLL, placing parameters next to output frequencies
 * computed by getPllOutput and getOutputFreq. refreshPage rebuilds the whole table through
 * getPllCellInfo whenever one of the FLXPLL or APLL parameters changes, then notifies the table
 * model.
 */
package ui.data.coregen.xpegua.ipwidgets.psxl;

import java.util.ArrayList;
import java.util.HashMap;

import ui.customizerjni.HACGCJModel;
import ui.data.coregen.xpegua.ipwidgets.cipship.pspmc.PsPmcDataModel;
import ui.data.coregen.xpegua.ipwidgets.cipship.pspmc.PsPmcParameters;
import ui.data.coregen.xpegua.ipwidgets.cipship.pspmc.pages.PsPmcClockingPage;
import ui.data.coregen.xpegua.ipwidgets.hip.SubcoreUtils;
import ui.data.coregen.xpegua.ipwidgets.hip.base.SubcoreGuiParameter;
import ui.data.coregen.xpegua.ipwidgets.hip.base.json.SubcoreGuiJsonUtils;

public class PSXLClockingPage extends PsPmcClockingPage {
    public PSXLClockingPage(PsPmcDataModel dataModel) {
        super(dataModel);
    }

    /**
     * Unlike the data-model constructor, this one calls initContent itself after the base setup.
     */
    public PSXLClockingPage(HashMap<SubcoreGuiParameter.SubcoreIPType,Object> subCoreModels, PsPmcParameters parameters, HACGCJModel hipModel) {
        super(subCoreModels, parameters, hipModel);
        initContent();
    }

    /**
     * Compute freq of NPI
     *
     * @return
     *    for Telluride devices, the base version result
     *    otherwise the freq by speed grade:
     *      -1LP				180MHz
     *      -1MP				240MHz
     *      -2LP				200MHz
     *      -2MP				250MHz
     */
    protected String getNpiClockFrequency(){
        // Telluride devices keep the inherited frequency and skip the speed-grade table below.
        if(m_drcModel.isTelluride()){
            return super.getNpiClockFrequency();
        }

        // A speed grade not listed in the switch falls through to the inherited frequency.
        String speedGrade= m_drcModel.getProject().getPart().getSpeed();
        switch(speedGrade){
            case "-1LP":
                return Frequency.ONE_EIGHTY.getName();
            case "-1MP":
                return Frequency.TWO_FORTY.getName();
            case "-2LP":
                return Frequency.TWO_HUNDRED.getName();
            case "-2MP":
                return Frequency.TWO_FIFTY.getName();
        }
        return super.getNpiClockFrequency();
    }

    protected float getOutputFreq(float pllOutput, SubcoreGuiParameter pllDivisor) {
        // Defaults to 1, so an unparsable divisor, or a null parameter or value, leaves the PLL
        // output unchanged; the exception is swallowed. Example: output 1200 with divisor "4"
        // gives 300.0, with divisor "abc" gives 1200.0.
        int divisor = 1;
        try {
            divisor = Integer.parseInt(pllDivisor.getValue().toString());
        } catch (Exception e) {

        }
        return pllOutput / divisor;
    }

    @Override
    protected Object[][] getPllCellInfo() {
        PSXLParameters parameters = (PSXLParameters) m_parameters;
        // Six fixed rows (NPLL, PPLL, RPLL, FLXPLL, APLL1, APLL2); MMI adds two and SEIO one, so
        // with both enabled the array is 9 by 8.
        int rows = 6;
        int x = 0;
        int y = 0;

        //Number of MMI PLL configuration items shown in GUI
        if(SubcoreUtils.isEnableMmiInPsWizard(m_drcModel.getPSIPType()) && m_mmiParameters != null){
            rows++; //mmi_pll output
            rows++; //mmi_udh_pll output
        }
        //Number of SEIO PLL configuration items shown in GUI
        if(SubcoreUtils.isEnableSeioInPsWizard(m_drcModel.getPSIPType()) && m_seioParameters != null){
            rows++; //spll output
        }

        // Eight columns: name, source, feedback divider, clock-out divider, PLL output, output
        // clock name, divisor and divided frequency. Only the first three rows fill all eight;
        // FLXPLL and the APLL rows fill columns 0 to 4 and leave the rest null.
        Object[][] cellInfo = new Object[rows][8];

        //Row #1 -- NPLL
        cellInfo[x][y++] = "NPLL";
        cellInfo[x][y++] = getParam(m_parameters.getNpllSource());
        cellInfo[x][y++] = getParam(m_parameters.getNpllFbDiv());
        cellInfo[x][y++] = getParam(m_parameters.getNpllClkOutDiv());
        // The output uses the same three parameters placed in columns 1 to 3, and is then divided
        // by the column-6 divisor to give column 7.
        float npllOutput = getPllOutput(getParam(m_parameters.getNpllSource()), getParam(m_parameters.getNpllFbDiv()), getParam(m_parameters.getNpllClkOutDiv()));
        cellInfo[x][y++] = npllOutput;
        cellInfo[x][y++] = "NPLL_TO_XPD_CLK";
        cellInfo[x][y++] = getParam(m_parameters.getNpllDivisor());
        cellInfo[x++][y] = getOutputFreq(npllOutput, getParam(m_parameters.getNpllDivisor()));

        //Row #2 -- PPLL
        y = 0;
        cellInfo[x][y++] = "PPLL";
        cellInfo[x][y++] = getParam(m_parameters.getPpllSource());
        cellInfo[x][y++] = getParam(m_parameters.getPpllFbDiv());
        cellInfo[x][y++] = getParam(m_parameters.getPpllClkOutDiv());
        float ppllOutput = getPllOutput(getParam(m_parameters.getPpllSource()), getParam(m_parameters.getPpllFbDiv()), getParam(m_parameters.getPpllClkOutDiv()));
        cellInfo[x][y++] = ppllOutput;
        cellInfo[x][y++] = "PPLL_TO_XPD_CLK";
        cellInfo[x][y++] = getParam(m_parameters.getPpllDivisor());
        cellInfo[x++][y] = getOutputFreq(ppllOutput, getParam(m_parameters.getPpllDivisor()));

        //Row #3 -- RPLL
        y = 0;
        cellInfo[x][y++] = "RPLL";
        cellInfo[x][y++] = getParam(m_parameters.getRpllSource());
        cellInfo[x][y++] = getParam(m_parameters.getRpllFbDiv());
        cellInfo[x][y++] = getParam(m_parameters.getRpllClkOutDiv());
        float rpllOutput = getPllOutput(getParam(m_parameters.getRpllSource()), getParam(m_parameters.getRpllFbDiv()), getParam(m_parameters.getRpllClkOutDiv()));
        cellInfo[x][y++] = rpllOutput;
        cellInfo[x][y++] = "RPLL_TO_XPD_CLK";
        cellInfo[x][y++] = getParam(m_parameters.getRpllDivisor());
        cellInfo[x++][y] = getOutputFreq(rpllOutput, getParam(m_parameters.getRpllDivisor()));

        //Row #4 -- FLXPLL
        y = 0;
        cellInfo[x][y++] = "FLXPLL";
        // These rows use getParameters(), which casts m_parameters to PSXLParameters, for the
        // FLXPLL and APLL getters.
        cellInfo[x][y++] = getParam(getParameters().getFlxpllSource());
        cellInfo[x][y++] = getParam(getParameters().getFlxpllFbDiv());
        cellInfo[x][y++] = getParam(getParameters().getFlxpllClkOutDiv());
        float flxpllOutPut = getPllOutput(getParam(getParameters().getFlxpllSource()), getParam(getParameters().getFlxpllFbDiv()), getParam(getParameters().getFlxpllClkOutDiv()));
        cellInfo[x++][y] = flxpllOutPut;

        //Row #5 -- APLL1
        y = 0;
        cellInfo[x][y++] = "APLL1";
        cellInfo[x][y++] = getParam(getParameters().getApll1Source());
        cellInfo[x][y++] = getParam(getParameters().getApll1FbDiv());
        cellInfo[x][y++] = getParam(getParameters().getApll1ClkOutDiv());
        float apll1Output = getPllOutput(getParam(getParameters().getApll1Source()), getParam(getParameters().getApll1FbDiv()), getParam(getParameters().getApll1ClkOutDiv()));
        cellInfo[x++][y] = apll1Output;

        //Row #6 -- APLL2
        y = 0;
        cellInfo[x][y++] = "APLL2";
        cellInfo[x][y++] = getParam(getParameters().getApll2Source());
        cellInfo[x][y++] = getParam(getParameters().getApll2FbDiv());
        cellInfo[x][y++] = getParam(getParameters().getApll2ClkOutDiv());
        float apll2Output = getPllOutput(getParam(getParameters().getApll2Source()), getParam(getParameters().getApll2FbDiv()), getParam(getParameters().getApll2ClkOutDiv()));
        cellInfo[x++][y] = apll2Output;

        //Row #7 -- MMI_PLL
        if(SubcoreUtils.isEnableMmiInPsWizard(m_drcModel.getPSIPType()) && m_mmiParameters != null) {
            y = 0;
            cellInfo[x][y++] = "MMI PLL";
            // MMI rows have no source parameter: column 1 holds a fixed label, and column 4 holds
            // the stored output-frequency value instead of a computed one.
            cellInfo[x][y++] = "REF_CLK";
            cellInfo[x][y++] = getMMIParam(m_mmiParameters.getMmiPllFbDiv());
            cellInfo[x][y++] = getMMIParam(m_mmiParameters.getMmiPllClkOutDiv());
            cellInfo[x++][y] = getMMIParam(m_mmiParameters.getMmiPllOutFreq()).getValue();

            //Row #8 -- MMI_UDH_PLL
            y = 0;
            cellInfo[x][y++] = "MMI DP PLL";
            cellInfo[x][y++] = "REF_CLK";
            cellInfo[x][y++] = getMMIParam(m_mmiParameters.getMmiUdhPllFbDiv());
            cellInfo[x][y++] = getMMIParam(m_mmiParameters.getMmiUdhPllClkOutDiv());
            cellInfo[x++][y] = getMMIParam(m_mmiParameters.getMmiUdhPllOutFreq()).getValue();
        }

        //Last row -- SEIO SPLL
        if(SubcoreUtils.isEnableSeioInPsWizard(m_drcModel.getPSIPType()) && m_seioParameters != null) {
            y = 0;
            cellInfo[x][y++] = "SPLL";
            cellInfo[x][y++] = "REF_CLK";
            cellInfo[x][y++] = getSEIOParam(m_seioParameters.getSeioPllFbDiv());
            cellInfo[x][y++] = getSEIOParam(m_seioParameters.getSeioPllClkOutDiv());
            // The SEIO row is written last, so x is not advanced; unlike the MMI rows, column 4
            // holds the parameter object itself, not its value.
            cellInfo[x][y] = getSEIOParam(m_seioParameters.getSeioPllOutFreq());
        }

        return  cellInfo;
    }

    protected PSXLParameters getParameters() {
        return (PSXLParameters) m_parameters;
    }

    public void refreshPage(ArrayList<String> params){
        // The base refresh always runs first, even when the JSON-driven import then stops the
        // PSXL-specific work.
        super.refreshPage(params);

        //Nothing to refresh here when the page is driven by the JSON import
        if(SubcoreGuiJsonUtils.isEnablePsWizardGuiJsonDrivenImport(getPageName())){
            return;
        }

        //Rebuild the PLL table when an APLL1/APLL2/FLXPLL parameter changed
        if(params.contains(getParameters().getApll1Source()) ||
           params.contains(getParameters().getApll1FbDiv()) ||
           params.contains(getParameters().getApll1ClkOutDiv()) ||
            params.contains(getParameters().getApll2Source()) ||
            params.contains(getParameters().getApll2FbDiv()) ||
            params.contains(getParameters().getApll2ClkOutDiv()) ||
            params.contains(getParameters().getFlxpllSource()) ||
            params.contains(getParameters().getFlxpllFbDiv()) ||
            params.contains(getParameters().getFlxpllClkOutDiv())){

            // The whole cell array is rebuilt, so the row count and computed outputs follow the
            // current MMI and SEIO settings; setCellInfo must come before fireTableDataChanged so
            // the table re-reads the new data.
            Object[][] cellInfo = getPllCellInfo();
            m_pllTableModel.setCellInfo(cellInfo);
            m_pllTableModel.fireTableDataChanged();
        }

    }
}
