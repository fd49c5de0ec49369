/*
 * Draws a channel's signal-to-noise ratio samples as a line chart with a fixed 0 to 40 dB y axis,
 * on top of the shared real-time base chart. _init sets the y axis and line style.
 * createRealTimeChartModel builds the SNR model and keeps it in a field. updateMinMax derives the
 * x window from the channel's point database in the plots manager.
 */
package ui.views.labtools.serial.realtime;

import com.jidesoft.chart.annotation.AutoPositionedLabel;
import com.jidesoft.chart.axis.NumericAxis;
import com.jidesoft.range.Range;

import ui.MainWindow;
import ui.data.labtools.serial.HardwareSioGt;
import ui.data.labtools.serial.SioRealTimeChartPointDB;
import ui.data.labtools.serial.SioRealTimePlotsManager;
import ui.resource.PAResourceQtoS;
import ui.utils.collection.couples.Pair;
import ui.views.labtools.serial.realtime.gadget.SioRealTimePlotGadget;
import ui.views.labtools.serial.realtime.gadget.SioRealTimePlotPanel;

public class SioRealTimeSNRChart extends SioRealTimeBaseChart {	
	private static final int MIN_Y = 0;
	private static final int MAX_Y = 40;

	/** The SNR chart model. */
	private SioRealTimeSNRChartModel m_snrModel;
	
	public SioRealTimeSNRChart(SioRealTimePlotPanel owner, MainWindow mainWindow, SioRealTimePlotsManager realTimePlotsManager, HardwareSioGt gt) {
		super(owner, mainWindow, realTimePlotsManager, SioRealTimePlotGadget.GadgetType.SIGNAL_TO_NOISE_RATIO.getKey(), gt, 
				SioRealTimePlotGadget.GadgetType.SIGNAL_TO_NOISE_RATIO.getResource());
	}
	
	@Override
	protected String getxAxisLabel() {
		return "SNR Sample";		
	}
	
	@Override
	protected void _init() {
		super._init();
		
		// The y bounds are constants, not derived from the data, so resetMinMax has to set them
		// again after the base reset.
		m_maxY = MAX_Y;
		m_minY = MIN_Y;
		m_yRange.setMax(m_maxY);
		m_yRange.setMin(m_minY);
		m_yAxis = new NumericAxis((Range) m_yRange);
		Y_AXIS_LABEL = "SNR (dB)";
		m_yAxis.setLabel(new AutoPositionedLabel(Y_AXIS_LABEL));
		setYAxis(m_yAxis);
		
		m_cStyle.setLinesVisible(true);
		m_cStyle.setPointsVisible(false);
		m_cStyle.setLineWidth(2);
		
		updateColors();
	}

	@Override
	public SioRealTimeChartModel createRealTimeChartModel() {
		m_snrModel = new SioRealTimeSNRChartModel(
				m_gt, PAResourceQtoS.SioRealTimeSNRChart_REAL_TIME_SIGNAL_TO_NOISE_RATIO_CHART);
		return m_snrModel;
	}
	
	@Override
	protected int getMaxPointsCount() {
		return 1000;
	}
	
	@Override
	protected int updateMinMax() {		
		SioRealTimeChartPointDB db = m_plotsManager.getPointsDB(m_gt);
		int minSampleIdx = db.getMinSnrSampleIdx();
		int totalSampleCount = db.getSnrDataCount();

		// The start moves only when the oldest sample index passes it by more than 10. With m_minX
		// at 100, an index of 105 keeps 100 and 111 sets 111. An index of 0 or less gives -1.
		if (minSampleIdx <= 0) {
		   m_minX = -1;			
		} else if (minSampleIdx > m_minX + 10) {
		  m_minX = minSampleIdx;
		}
		
		Pair<Integer, Integer> delta = SioRealTimeUtils.getDelta(totalSampleCount);
		int tempMax = m_maxX;
		// From 1000 samples on, a new end within 10 of the old end keeps the old one, so the axis
		// does not shift for every few samples.
		if (totalSampleCount >= 1000) {
			m_maxX = m_minX + totalSampleCount + delta.getSecond();
			if (tempMax + 10 >= m_maxX) {
				m_maxX = tempMax;
			}
		} else {
			// Below 1000 samples the end comes from the delta alone and does not depend on m_minX.
			m_maxX = delta.getFirst() + delta.getSecond();
		}
		
		return totalSampleCount;
	}
	
	@Override
	public void resetMinMax() {
		super.resetMinMax();
		
		m_maxY = MAX_Y;
		m_minY = MIN_Y;
		m_yRange.setMax(m_maxY);
		m_yRange.setMin(m_minY);
		m_yAxis.setRange((Range) m_yRange);
	}
}
