package ui.views.power.report.summary;

import java.awt.BorderLayout;
import java.awt.Color;
import java.util.ArrayList;

import javax.swing.JPanel;

import ui.data.device.model.DeviceInfo;
import ui.data.power.PowerApi;
import ui.data.power.PowerEstimation;
import ui.utils.HSystem;
import ui.utils.swing.border.HJideTitledBorder;
import ui.utils.swing.color.HColorUtils;
import ui.views.estimation.EstimationUtils;
import ui.views.power.PowerData;

/**
 * Panel charting the on-chip power summary.
 */
public class PowerSummaryChart extends JPanel
{
   // Member Variables
   private transient PowerEstimation m_estimate;
   private transient DeviceInfo m_part;
   private transient PowerData m_powerData;

   /**
    * Constructor.
    * 
    * @param powerData
    *           PowerData for which to chart summary data.
    * @param part
    *           The device part.
    * @param callback
    *           PChart callback.
    */
   public PowerSummaryChart(
      PowerData powerData,
      DeviceInfo part,
      PChart.PChartCallback callback
   )
   {
      m_powerData = powerData;
      // The estimate is cached before createChartData runs, because chart building reads it. A
      // null powerData throws here.
      m_estimate = m_powerData.getEstimate();
      m_part = part;

      // create the chart data
      ArrayList<PChartData> dataList = createChartData();

      // create the chart panel
      JPanel chart = new PChart(dataList, m_estimate.reportPowerInWatts(), 
               m_estimate.getPowerUnit(true), callback);

      // attach the chart panel
      setLayout(new BorderLayout(0, 0));
      // The panel is left non-opaque so the parent background shows through around the chart.
      setOpaque(false);
      HJideTitledBorder border = new HJideTitledBorder("On-Chip Power");
      // The title colour is set explicitly only when the look and feel is not upgraded; otherwise
      // the border keeps its default colour.
      if (!HSystem.upgradeLookAndFeel())
         border.setTitleColor(
            HColorUtils.getLabelForegroundColor(Color.BLACK));
      setBorder(border);
      add(chart);    
   }

   /**
    * Converts a ratio string to a float, mapping the min and max ratio
    * strings to 1.0 and 100.0.
    * 
    * @param text
    *           A textual representation of a ratio.
    * 
    * @return Float representation of the value.
    */
   public static float getFloatValue(String text)
   {
      // The min and max ratio strings are display forms, not numbers, so they are mapped to 1.0
      // and 100.0 before parsing. Any other non-numeric text makes Float.valueOf throw
      // NumberFormatException, and null text throws NullPointerException.
      if (text.equals(EstimationUtils.getMinRatioString()))
         text = "1.0";
      else if (text.equals(EstimationUtils.getMaxRatioString()))
         text = "100.0";
      return Float.valueOf(text);
   }

   /**
    * Creates the chart data for a power data entry.
    * 
    * @return the public chart data list.
    */
   private ArrayList<PChartData> createChartData()
   {
      // create the chart data list
      ArrayList<PChartData> dataList = new ArrayList<PChartData>();
      // runningTotal is a sum of parsed percentage strings, not of watts. Order matters: GT, then
      // Hard IP, then core, and the static or quiescent entry takes whatever is left of 100.
      float runningTotal = 0;
      
      float totalPower = m_estimate.getTotalPower(m_part);
      PowerEstimation.PowerTypeValidator powerTypeValidator =
               m_estimate.getPowerTypeValidator();
      
      // GT power summary data
      int[] transcivers = powerTypeValidator.getGTs();
      ArrayList<Integer> transPower = getValidTypes(transcivers);
      if (transPower.size() == 1)
      {
         // With exactly one showable GT, that GT is charted directly as a single bar with no
         // children.
         int transciver = transPower.get(0);
         runningTotal = createChart(dataList, runningTotal, totalPower, transciver);
      }
      else if (transPower.size() > 1)
      {
         // The full GT array is passed here, not the filtered list; createChart filters it again
         // with canShowType.
         runningTotal = createChart(dataList, runningTotal, totalPower, 
                  powerTypeValidator.getGTSummaryType(), transcivers);
      }

      // Hard IP power summary data
      int[] hardips = powerTypeValidator.getHard_IPs();
      ArrayList<Integer> hardPower = getValidTypes(hardips);
      if (hardPower.size() == 1)
      {
         // With one showable hard IP, the bar is labelled with the Hard IP summary type.
         // getXProbeType then maps it to the hard IP that has a tree table.
         runningTotal = createChart(dataList, runningTotal, totalPower, 
                  powerTypeValidator.getHardIP());
      }
      else if (hardPower.size() > 1)
      {
         runningTotal = createChart(dataList, runningTotal, totalPower, 
                  powerTypeValidator.getHardIP(), hardips);
      }
      
      // core power summary data
      int[] coreTypes = powerTypeValidator.getCoreTypes();
      int coreDynamic = powerTypeValidator.getCoreSummary();
      // The core family is always added, even when no subtype is showable; its total is then 0
      // with no children.
      runningTotal = createChart(dataList, runningTotal, totalPower, 
               coreDynamic, coreTypes);
      
      // quiescents, static power summary data
      boolean hasPS8 = m_powerData.hasTreeTable(powerTypeValidator.getPS8());
      boolean hasHbm = m_powerData.hasTreeTable(powerTypeValidator.getHbm());
      
      int quiescent = powerTypeValidator.getQuiescent();
      float qPower = m_estimate.getNetlistPower(quiescent);
      float qplPower = 
               m_estimate.getNetlistPower(powerTypeValidator.getQuiescentPl());
      float qpsPower = 
               m_estimate.getNetlistPower(powerTypeValidator.getQuiescentPs());
      float qhbmPower =
               m_estimate.getNetlistPower(powerTypeValidator.getQuiescentHbm());
      
      // The return value is dropped because the static entry is always the last one added.
      if (hasPS8 && (qplPower > 0 || qpsPower > 0))
      {
         // Show quiescent breakdown for PS quiescent
         createChart(dataList, runningTotal, totalPower, 
                  powerTypeValidator.getStatic(),
                  powerTypeValidator.getPS8Quiescents());
      }
      else if (hasHbm && qhbmPower > 0)
         createHBMStatic(dataList, runningTotal, qplPower, qhbmPower, totalPower);
      else
      {
         // The remainder is clamped at 0, since rounded shares above can sum past 100. For
         // example, 60.2 + 40.1 gives 0, not -0.3.
         double ratioNum = Math.max(100 - runningTotal, 0.0);
         String ratio = EstimationUtils.getRatioString(ratioNum);
         PChartData data = new PChartData(
            m_estimate.getPowerTypeName(quiescent),
            getXProbeType(quiescent), qPower, totalPower, ratio,
            getColorId(quiescent),
            m_estimate.getPowerTypeResource(quiescent));
         dataList.add(data);
      }
      
      return dataList;
   }
   
   /**
    * Create HBM power summary data
    * 
    * @param dataList
    *           list to be added to
    * @param runningTotal
    *           amount of power already used
    * @param qPower total device quiescent power
    * @param qhbmPower total HBM subsystem quiescent power
    * @param totalPower total power
    */
   private void createHBMStatic(ArrayList<PChartData> dataList, 
            float runningTotal, float qPower, float qhbmPower, float totalPower)
   {
      // The caller passes the PL quiescent power as qPower, and it is shown as "Device".
      PowerEstimation.PowerTypeValidator powerTypeValidator =
               m_estimate.getPowerTypeValidator();
      ArrayList<PChartData> childList = new ArrayList<PChartData>();
      
      int staticType = powerTypeValidator.getStatic();
      int qhbm = powerTypeValidator.getQuiescentHbm();
      int quiescent = powerTypeValidator.getQuiescent();
      
      float totalStatic = qPower + qhbmPower;
      String hbmRatio = EstimationUtils.getRatioString(qhbmPower, totalStatic);
      // The device share is derived as 100 minus the HBM share, so the two children always total
      // 100. This method is called only when qhbmPower > 0, so totalStatic is not zero there.
      String deviceRatio = 
               EstimationUtils.getRatioString(100 - getFloatValue(hbmRatio));
      PChartData hbmData = new PChartData(
               m_estimate.getPowerTypeName(qhbm), getXProbeType(qhbm),
               qhbmPower, totalStatic, hbmRatio, getColorId(qhbm),
               m_estimate.getPowerTypeResource(qhbm));
      
      PChartData deviceData = new PChartData("Device",
               getXProbeType(quiescent), qPower, totalStatic, deviceRatio, 
               getColorId(quiescent), 
               m_estimate.getPowerTypeResource(quiescent));
      
      childList.add(hbmData);
      childList.add(deviceData);
      
      // The static share is the remainder of 100, matching the plain quiescent case.
      double ratioNum = Math.max(100 - runningTotal, 0.0);
      String ratio = EstimationUtils.getRatioString(ratioNum);
      PChartData staticData = new PChartData(
               m_estimate.getPowerTypeName(staticType),
               getXProbeType(staticType), totalStatic, totalPower, ratio,
               getColorId(staticType), childList,
               m_estimate.getPowerTypeResource(staticType));
      dataList.add(staticData);
      
   }
   
   /**
    * Creates a summary chart for a family.
    * 
    * @param dataList
    *           Public chart data list.
    * @param runningTotal
    *           The running total power percentage used.
    * @param totalPower
    *           The total power used by the design.
    * @param mainType
    *           Main summary type to display a chart for.
    * @param subTypes
    *           Array of sub power types to display a chart for.
    * 
    * @return the new running total power percentage used.
    */
   private float createChart(
      ArrayList<PChartData> dataList,
      float runningTotal,
      float totalPower,
      int mainType,
      int[] subTypes)
   {
      // first calculate the total power for the sub types
      float topPower = 0;
      // ilast ends as the last showable subtype in array order; that child absorbs the rounding
      // remainder.
      int ilast = 0;
      for (int i : subTypes) {
         
         if (!canShowType(i))
            continue;
         
         float e = m_estimate.getNetlistPower(i);
         topPower += e;
         ilast = i;
      }

      // now calculate the running total for the main type, so we can determine
      // what is left for the sub types
      String ratio = EstimationUtils.getRatioString(topPower, totalPower);
      // The parsed, rounded ratio is added, not the raw quotient, so the running total matches
      // what is displayed.
      runningTotal += getFloatValue(ratio);

      // now go back and create the child data elements 
      float runningCoreTotal = 0;
      ArrayList<PChartData> childList = new ArrayList<PChartData>();
      for (int i : subTypes) {
         if (canShowType(i)) {
            float e = m_estimate.getNetlistPower(i);
            String mainRatio;
            // Earlier children use their own ratio, and the last takes 100 minus their sum. For
            // example, 33.3 and 33.3 leave 33.4, so the children add up to 100.
            if (i == ilast) {
               // to combat rounding errors
               double ratioNum = Math.max(100 - runningCoreTotal, 0.0);
               // If nothing earlier took a share and this child has no power, it shows 0 rather
               // than a misleading 100.
               if(runningCoreTotal == 0.0f && ratioNum == 100.0f && e == 0.0f) {
              	  ratioNum = 0.0f;
               }
               mainRatio = EstimationUtils.getRatioString(ratioNum);
            } else {
               mainRatio = EstimationUtils.getRatioString(e, topPower);
               runningCoreTotal += getFloatValue(mainRatio);
            }
            PChartData data = new PChartData(
               m_estimate.getPowerTypeName(i), getXProbeType(i), e,
               topPower, mainRatio, getColorId(i),
               m_estimate.getPowerTypeResource(i));
            childList.add(data);
         }
      }

      // finally create the top level data element
      PChartData mainData = new PChartData(
         m_estimate.getPowerTypeName(mainType), 
         getXProbeType(mainType), topPower, totalPower, ratio,
         getColorId(mainType), childList,
         m_estimate.getPowerTypeResource(mainType));
      dataList.add(mainData);

      return runningTotal;
   }

   /**
    * Create the summary chart for a power type (not a family)
    * @param dataList chart data list
    */
   private float createChart(
   		ArrayList<PChartData> dataList,
   		float runningTotal,
   		float totalPower,
   		int type)
   {
   	boolean canShow = canShowType(type);
   	if (canShow)
   	{
   		// This path adds at most one entry and leaves runningTotal unchanged when the type cannot
   		// be shown.
   		float topPower = m_estimate.getNetlistPower(type);
   		String ratio = EstimationUtils.getRatioString(topPower, totalPower);
   		runningTotal += getFloatValue(ratio);
   		PChartData data = new PChartData(
               m_estimate.getPowerTypeName(type), getXProbeType(type), topPower,
               totalPower, ratio, getColorId(type),
               m_estimate.getPowerTypeResource(type));
      	dataList.add(data);
   	}
   	return runningTotal;
   }
   
   /**
    * Get the actual probe point to display a chart of a power type.
    * 
    * @param type XPowerType to query for
    * 
    * @return either the same type, or an alternative type to display as the
    * variable type, or -1 if there is no suitable type.
    */
   private int getXProbeType(int type)
   {
      PowerEstimation.PowerTypeValidator validator = 
               m_estimate.getPowerTypeValidator();
      // PS7 is probed when the PS7 processor tree table exists, even if PS7 itself has no tree
      // table.
      if (type == PowerApi.XPowerType.PS7.getID()
    		  && m_powerData.hasTreeTable(PowerApi.XPowerType.PT_PS7_PROCESSOR.getID()))
    	  return type;
      
      if (m_powerData.hasTreeTable(type))
         return type;
      else if (type == validator.getSignal())
         return validator.getSignalData();
      else if (type == validator.getMMCM() || type == validator.getPLL())
         return validator.getClkMgr();
      else if (validator.isGT(type))
      {
         // check if there is a PCIE type that we can display
         for (int i : validator.getGT_PCIEs())
         {
            if (m_powerData.hasTreeTable(i))
               return i;
         }
      }
      else if (type == validator.getHardIP() 
               && getValidTypes(validator.getHard_IPs()).size() == 1)
      {
         // check if there is a Hard IP type that we can display
         for (int i : validator.getHard_IPs())
         {
            if (m_powerData.hasTreeTable(i))
               return i;
         }
      }
      // -1 means no probe point is available for this type.
      return -1;
      
   }
   
   /**
    * Returns if we can show power information for a power type.
    * 
    * @param type
    *           The XPowerType to query.
    * 
    * @return true if we can show power information for it.
    */
   private boolean canShowType(int type)
   {
      PowerEstimation.PowerTypeValidator validator =
               m_estimate.getPowerTypeValidator();
      
      // Sub-processors are never shown, whatever their table or power.
      if (m_estimate.getPowerTypeValidator().isSubProcessor(type))
         return false;
      
      // && binds tighter than ||. A type shows if it has its own ungrouped, non-clock-manager
      // table, or if the validator allows it in the summary and its power is positive.
      return m_powerData.hasTreeTable(type) && !validator.isGrouped(type)
               && type != validator.getClkMgr()
            || validator.canShowInSummary(type)
               && m_estimate.getNetlistPower(type) > 0;
   }

   /**
    * Returns a list of types that we can show power information for.
    * 
    * @param types
    *           An array of types to query.
    * 
    * @return list of types that we can show power information for.
    */
   private ArrayList<Integer> getValidTypes(int[] types)
   {
      // Input order is preserved and duplicates in types are kept.
      ArrayList<Integer> valid = new ArrayList<Integer>();
      for (int i : types)
      {
         if (canShowType(i))
            valid.add(i);
      }
      return valid;
   }

   /**
    * Returns the color id for an XPowerType.
    * 
    * @param type
    *           The XPowerType to query.
    * 
    * @return the color id.
    */
   private int getColorId(int type)
   {
      return m_estimate.getPowerTypeValidator().getColorId(type);
   }   
}
