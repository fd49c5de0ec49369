/*
 * Plots live system-monitor sensor readings against wall-clock time over a sliding window, with a
 * temperature axis and a voltage axis. setSysMon builds the time x-axis and both y-axes, starts
 * the window at the current time, then has the subclass build its model through createModel.
 * updatePlot then recomputes the y ranges from each model's sensor min/max, slides the time
 * window, and places the axes according to which sensor kinds are present. m_timeMin, m_timeMax
 * and the tracker minutes are shared by axis setup, the full-range getters and zoom detection.
 * While a zoom covers less than the full range, updatePlot leaves the axes alone.
 */
package ui.views.labtools.sysmon;

import com.jidesoft.chart.annotation.AutoPositionedLabel;
import com.jidesoft.chart.axis.Axis;
import com.jidesoft.chart.axis.AxisPlacement;
import com.jidesoft.chart.axis.DefaultNumericTickCalculator;
import com.jidesoft.chart.axis.TickCalculator;
import com.jidesoft.chart.axis.TimeAxis;
import com.jidesoft.chart.model.ChartModel;
import com.jidesoft.chart.model.ChartPoint;
import com.jidesoft.chart.model.DefaultChartModel;
import com.jidesoft.range.NumericRange;
import com.jidesoft.range.Positionable;
import com.jidesoft.range.Range;
import com.jidesoft.range.TimeRange;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.awt.geom.Point2D;
import java.math.BigDecimal;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Collection;

import javax.swing.JFrame;
import javax.swing.JLayeredPane;
import javax.swing.JPopupMenu;
import javax.swing.SwingUtilities;

import ui.MainWindow;
import ui.data.labtools.sysmon.HardwareSysMon;
import ui.data.labtools.sysmon.HardwareSysMonSensor;
import ui.data.labtools.sysmon.HardwareSysMonTemperature;
import ui.data.labtools.sysmon.SysMonPlotManager;
import ui.frmwork.UserPreferences;
import ui.frmwork.graphicalview.GraphicalView;
import ui.frmwork.graphicalview.GraphicalViewPanEvent;
import ui.menu.HMenu;
import ui.menu.HPopupMenu;
import ui.menu.LabtoolsMenu;
import ui.utils.HSystem;
import ui.utils.jide.chart.ChartMultiModeSupport;
import ui.utils.jide.chart.ChartView;
import ui.utils.jide.chart.TimeTickCalculator;
import ui.utils.swing.SwingUtils;
import ui.utils.swing.color.HColorUtils;
import ui.views.HInternalFrame;
import ui.views.cmdhandler.labtools.sysmon.SetTrackerTime;
import ui.views.labtools.dashboard.sysmon.SysMonView;

public abstract class SysMonBaseChart extends ChartView 
{
	/**
	 * Source of the plot manager, sysmon, title, menus and toolbar used throughout the chart.
	 */
	protected SysMonView m_view;
	protected HardwareSysMon m_sysMon;
	protected ArrayList<Integer> m_rowIndices;
	protected ArrayList<Integer> m_colIndices;
	
	/**
	 * Tracker window in minutes; setPlotTrackerTime recomputes the two derived fields below from
	 * it, e.g. 5 gives 300 points and 300000 ms.
	 */
	private int m_plotTrackerTime = 1;             // 1 minute data stored in model
	/**
	 * Set to true when setPlotTrackerTime receives a shorter window than the current one.
	 */
	private boolean m_dropPoints = false;
	protected int m_maxTimePoints = 60*m_plotTrackerTime;    // 60 points for 1 min data stored in model
	/**
	 * Visible window length in milliseconds, 60000 per tracker minute.
	 */
	protected long m_maxTimeDuration = 60000*m_plotTrackerTime;      // 1 min show in plot by default
	
	// temperature min, max, and delta
	protected static double m_temperatureDelta = 0.2;
	/**
	 * Temperature axis bounds, taken from the first temperature sensor's min/max padded by
	 * m_temperatureDelta; they also serve as the full y range for zoom detection.
	 */
	protected double m_temperatureMin = 33.0;
	protected double m_temperatureMax = 34.0;
	
	// voltage min, max, and delta
	protected static double m_voltageDelta = 0.01;
	/**
	 * Sentinel meaning a voltage bound is not known; sensor values are compared with it using ==.
	 */
	public static double VOLTAGE_NOT_SET = -9999.99;
	protected double m_voltageMin = VOLTAGE_NOT_SET;
	protected double m_voltageMax = VOLTAGE_NOT_SET;
	
	// time min and max
	protected long m_timeMin;
	/**
	 * Each method that sets the time bounds keeps m_timeMax one m_maxTimeDuration after m_timeMin.
	 */
	protected long m_timeMax;
	
	protected Axis m_xAxis;
	protected Axis m_yAxis;
	protected Axis m_yRightAxis;
	/**
	 * The two persistent y-axes; m_yAxis and m_yRightAxis point at whichever of them is currently
	 * placed on each side.
	 */
	protected Axis m_TempAxis;
	protected Axis m_VolAxis;
	protected static String X_AXIS_LABEL = "Time (HH:MM:SS)";
	protected static String VOL_AXIS_LABEL = "Voltage (V)";

	/**
	 * Overlay drawn above the frame's content; added to the layered pane in addNotify and
	 * repositioned on every paint.
	 */
	protected GraphicalView.CursorExtension m_cursorExt = new GraphicalView.CursorExtension();
	
	protected JPopupMenu m_popup = null;
	/**
	 * Reset to 0 by createModel before the subclass builds its model.
	 */
	protected int m_modelNum = 0;
	
	protected SysMonPlotManager m_plotMgr;
	protected SysMonChartModel m_lastOne;

	public SysMonBaseChart(MainWindow mainWindow, SysMonView view) 
	{
		// Title and resource come from the owning view.
		super(mainWindow, view.getTitle(), view.getResource());
		m_view = view;
		m_rowIndices = new ArrayList<Integer>();
		m_colIndices = new ArrayList<Integer>();
		
		setHorizontalGridLinesVisible(false);
		setVerticalGridLinesVisible(false);
		setAllowTickLabelOverlap(false);
		
		// The plot manager may be null here; updatePlot and setSysMon fetch it again when it is
		// missing.
		m_plotMgr = m_view.getPlotManager();
		m_sysMon = view.getSysMon();
	}
	
	public Axis getVoltageAxis()
	{
		return m_VolAxis;
	}
	
	@Override
	public void addNotify() 
	{
        super.addNotify();

        // The root is asserted to be a JFrame; the overlay is sized to the whole root and listens
        // to the root's component events.
        Component root = SwingUtilities.getRoot(this);
        assert (root instanceof JFrame);
        JFrame frame = ((JFrame) root);
        JLayeredPane layerPane = frame.getRootPane().getLayeredPane();
        layerPane.add(m_cursorExt, JLayeredPane.DRAG_LAYER);

        root.addComponentListener(m_cursorExt);
        m_cursorExt.setBounds(new Rectangle(root.getSize()));
    }
	
	@Override
    public void removeNotify() 
	{
        // Undoes addNotify, detaching the overlay and its listener before the superclass is
        // notified.
        Component root = SwingUtilities.getRoot(this);
        assert (root instanceof JFrame);
        JFrame frame = ((JFrame) root);
        JLayeredPane layerPane = frame.getRootPane().getLayeredPane();
        layerPane.remove(m_cursorExt);
        root.removeComponentListener(m_cursorExt);
        super.removeNotify();
    }
	
	@Override
	public void paint(Graphics g) 
	{
		super.paint(g);
    
        // update and paint cursor layer
        m_cursorExt.setPosition(SwingUtils.getPointerLocation(m_cursorExt.getParent()));
        m_cursorExt.repaint();
    }
	
	/**
	 * Resets the model counter, then delegates model creation to the subclass.
	 */
	protected void createModel(int idxSensor)
	{
		m_modelNum = 0;
		createChartModel(idxSensor);
	}
	
	/**
	 * Linear scan that returns the first model whose sensor equals the given one; returns null for
	 * a null sensor or when nothing matches.
	 */
	public SysMonChartModel getChartModel(HardwareSysMonSensor sensor)
	{
		if (sensor != null)
		{
			for (ChartModel model : getModels()) 
			{
				if (model instanceof SysMonChartModel)
				{
					if (sensor.equals(((SysMonChartModel)model).getSensor()))
					{
						return (SysMonChartModel)model;
					}
				}
			}
		}
		
		return null;
	}	
	
	protected abstract void createChartModel(int idxSensor);
	
	// Get current sensor value 
	protected double getYValue(SysMonChartModel model)
	{
		// The sensor reports its value as a string, so a non-numeric value makes parseDouble throw
		// NumberFormatException.
		HardwareSysMonSensor sensor = model.getSensor();
		return Double.parseDouble(sensor.getCurrentValue());
	}
	
	// Set min and max temperature values
	private void setTemperatureMinMax()
	{
		SysMonChartModel model;
		NumericRange yRange;
		double oldMax;
		HardwareSysMonTemperature sensor;
		
		for (ChartModel chartModel : getModels()) 
		{
			if (chartModel instanceof SysMonChartModel)
			{
				model = (SysMonChartModel)chartModel;
				
				if (model.isTemperatureSensorModel())
				{
					sensor = (HardwareSysMonTemperature)model.getSensor();
					
					m_temperatureMin = sensor.getMinDoubleVal() - m_temperatureDelta;
					m_temperatureMax = sensor.getMaxDoubleVal() + m_temperatureDelta;
					
					yRange = (NumericRange)m_TempAxis.getRange();
					oldMax = yRange.getMax();
					
					// Setter order keeps min at or below max at every step: when the new min lies
					// above the old max (old 0 to 100, new 120 to 130), max is raised first;
					// otherwise min goes first.
					if (m_temperatureMin > oldMax)
					{
						yRange.setMax(m_temperatureMax);
						yRange.setMin(m_temperatureMin);
					}
					else
					{
						yRange.setMin(m_temperatureMin);
						yRange.setMax(m_temperatureMax);
					}
					
					break;
				}
			}
		}
	}
	
	
	// Set min and max voltage values
	private void setVoltageMinMax()
	{
		SysMonChartModel model;
		NumericRange yRange;
		double oldMax;
		HardwareSysMonSensor sensor;
		
		// Both bounds return to the sentinel so each call rebuilds the range from the current
		// models alone.
		m_voltageMin = VOLTAGE_NOT_SET;
		m_voltageMax = VOLTAGE_NOT_SET;
		
		double minVoltage, maxVoltage, diff;
		
		for (ChartModel chartModel : getModels()) 
		{
			if (chartModel instanceof SysMonChartModel)
			{
				model = (SysMonChartModel)chartModel;
				if (!model.isTemperatureSensorModel())
				{
					sensor = model.getSensor();
					minVoltage = sensor.getMinDoubleVal();
					maxVoltage = sensor.getMaxDoubleVal();
					
					// A sensor with no recorded min or max gets the default range of -0.5 to 0.5.
					if (minVoltage == VOLTAGE_NOT_SET && maxVoltage == VOLTAGE_NOT_SET)
					{
						minVoltage = -0.5;
						maxVoltage = 0.5;	// -0.5 to 0.5 default range
					}
					else if (minVoltage > maxVoltage)
					{
						minVoltage = maxVoltage-m_voltageDelta;
						maxVoltage += m_voltageDelta;
					}
					
					// A zero or negative span is widened by m_voltageDelta on each side, e.g. 1.0
					// and 1.0 give 0.99 to 1.01.
					if ((diff = maxVoltage - minVoltage) > 0)
					{
						int scale = (int) diff * 100;
					}
					else
					{
						// no delta
						minVoltage -= m_voltageDelta;
						maxVoltage += m_voltageDelta;
					}

					// Across all voltage models, the bounds grow to the union of every sensor's
					// range.
					if (m_voltageMin == VOLTAGE_NOT_SET)
					{
						m_voltageMin = minVoltage;
					}
					else if (minVoltage != VOLTAGE_NOT_SET)
					{
						m_voltageMin = Math.min(m_voltageMin, minVoltage);
					}
					
					if (m_voltageMax == VOLTAGE_NOT_SET)
					{
						m_voltageMax = maxVoltage;
					}
					else if (maxVoltage != VOLTAGE_NOT_SET)
					{
						m_voltageMax = Math.max(m_voltageMax, maxVoltage);
					}
				}
			}
		}
		
		// check if need to update yaxis minimum and maximum values
		yRange = (NumericRange)m_VolAxis.getRange();
		oldMax = yRange.getMax();
		
		// Same setter ordering as the temperature axis, so min never exceeds max between the two
		// calls.
		if (m_voltageMin > oldMax)
		{
			yRange.setMax(m_voltageMax);
			yRange.setMin(m_voltageMin);
		}
		else
		{
			yRange.setMin(m_voltageMin);
			yRange.setMax(m_voltageMax);
		}
		
		{
			double tempMax = yRange.getMax();
			double tempMin = yRange.getMin();
			// Adds 5% of the span beyond each extreme when the axis does not already reach that
			// far, e.g. 0.9 to 1.1 becomes 0.89 to 1.11.
			diff = (Math.abs(m_voltageMax - m_voltageMin))*.05; 
			if (tempMax < m_voltageMax + diff)
				yRange.setMax(m_voltageMax + diff);
			
			if (tempMin > m_voltageMin- diff)
				yRange.setMin(m_voltageMin- diff);
		}
	}
	
	// Set minimum and maximum time axis values
	private void setTimeMinMax()
	{
		// The window only slides forward. With a 60000 ms window started at T, at T+30000 it stays
		// T to T+60000; at T+90000 it becomes T+30000 to T+90000.
		long now = System.currentTimeMillis();
		long nmm = now - m_maxTimeDuration;
		
		if (nmm > m_timeMin)
		{
			m_timeMin = nmm;
		}
		m_timeMax = m_timeMin + m_maxTimeDuration;
	}
	
	// update axis ranges and placement unless zoomed
	public void updatePlot()
	{
		// When zoomed, the ranges are left untouched, but high-quality rendering is still switched
		// on below.
		if(!m_isZoomMode)
		{
			// check for temperature and voltage models
		    boolean bHasTemperature = false;
			int countYAxis = 0;
			if (m_plotMgr == null)
			{
				m_plotMgr = m_view.getPlotManager();
			}
			
			// The assignment records whether temperature is present, so setAxes can choose which
			// axis goes on the left.
			if (bHasTemperature = hasTemperatureChartModel())
			{
				countYAxis++;	// one axis for temperature
				setTemperatureMinMax();
			}
			
			if (hasVoltageChartModel())
			{
				countYAxis++;	// another axis for voltage sensors
				setVoltageMinMax();
			}
			
			setAxes(countYAxis, bHasTemperature);
		}
		
		setHighQuality(true);
	}
	
	/**
	 * True as soon as any chart model's sensor is a temperature sensor.
	 */
	public boolean hasTemperatureChartModel()
	{
		for (ChartModel model : getModels()) 
		{
			if (model instanceof SysMonChartModel)
			{
				HardwareSysMonSensor sensor = ((SysMonChartModel) model).getSensor();
				if (sensor.isTemperature())
				{
					return true;
				}
			}
		}
		return false;
	}
	
	/**
	 * True as soon as any chart model's sensor is not a temperature sensor; such sensors go on the
	 * voltage axis.
	 */
	public boolean hasVoltageChartModel()
	{
		for (ChartModel model : getModels()) 
		{
			if (model instanceof SysMonChartModel)
			{
				HardwareSysMonSensor sensor = ((SysMonChartModel) model).getSensor();
				if (!sensor.isTemperature())
				{
					return true;
				}
			}
		}
		return false;
	}
	
	protected abstract void updateLegend();
	
	@Override
	protected void _init() 
	{
		updateColors();
	}
	
	/**
	 * Rebuilds all three axes each time a sysmon is assigned, starting the time window at the
	 * current time; a null sysmon only drops the plot manager.
	 */
	public void setSysMon(HardwareSysMon sysmon)
	{
		m_sysMon = sysmon;
		
		// No sysmon associated with chart, so clear plot manager and return.
		if (m_sysMon == null)
		{
			m_plotMgr = null;
			return;
		}
		
		if (m_plotMgr == null)
		{
			m_plotMgr = m_view.getPlotManager();
		}
		
		long now = System.currentTimeMillis();
		m_timeMin = now;
		m_timeMax = now + m_maxTimeDuration;
		TimeRange xRange = new TimeRange(m_timeMin, m_timeMax);
		m_xAxis = new TimeAxis(xRange);
		m_xAxis.setLabel(new AxisLabel(X_AXIS_LABEL));
		m_xAxis.setTickCalculator(new TimeTickCalculator());
		setXAxis(m_xAxis);
		
		// next setup temperature axis
		m_plotMgr.updateTemperatureAxisLabel();
		
		// Placeholder range that updatePlot replaces on its first unzoomed call.
		NumericRange yRange = new NumericRange(0, 100);
		m_TempAxis = new Axis(yRange);
		m_TempAxis.setLabel(new AxisLabel(m_plotMgr.getTemperatureAxisLabel()));
		m_yAxis = m_TempAxis;
		setYAxis(m_yAxis);
		
		// next setup voltage axis
		
		NumericRange yRightRange = new NumericRange(0, 3);
		m_VolAxis = new Axis(yRightRange);
		
		// Voltage ticks show two or three fraction digits with no grouping, e.g. 1.5 shows as 1.50
		// and 0.125 as 0.125.
		NumberFormat format = NumberFormat.getInstance();
		format.setMinimumFractionDigits(2);
		format.setMaximumFractionDigits(3);
		format.setGroupingUsed(false);
		
		// Relies on the numeric axis's tick calculator being a DefaultNumericTickCalculator; any
		// other type throws ClassCastException here.
		TickCalculator tickCalculator = m_VolAxis.getTickCalculator();
		((DefaultNumericTickCalculator)tickCalculator).setNumberFormat(format);
		
		m_VolAxis.setPlacement(AxisPlacement.TRAILING);
		m_VolAxis.setLabel(new AxisLabel(VOL_AXIS_LABEL));
		// first chartable plotted on left axis, others to right
		m_yRightAxis = m_VolAxis;
		// The voltage axis is added as a second y-axis on the trailing side.
		addYAxis(m_yRightAxis);
		
		// now that chart is properly setup create new model to update
		createModel(m_view.getNextSensorIdx());
	}
	
	/*
	 * Override for look and feel upgrade
	 */
	@Override
	public void updateUI()
	{
		super.updateUI();
		
		// Colors are reapplied only under the upgraded look and feel.
		if (HSystem.upgradeLookAndFeel())
			updateColors();
	}
	
	/**
	 * Removes leading points whose x is before nmMin, stopping at the first newer point, so it
	 * relies on points being in ascending time order; other model types are ignored.
	 */
	private final void removePointsLessThan(ChartModel chartModel, long nmMin)
	{
		SysMonChartModel model;
		
		if (!(chartModel instanceof SysMonChartModel))
			return;
		
		model = (SysMonChartModel)chartModel;
		
		Positionable xPos;
		int count = chartModel.getPointCount();
		
		while (count > 0)
		{
			xPos = model.getPoint(0).getX();
			if (xPos.position() < nmMin)
			{
				model.removePoint(0, false);
				count--;
			}
			else
				break;
		}
	}
	
	/**
	 * Slides the window the same way as setTimeMinMax, then prunes every model down to the new
	 * m_timeMin.
	 */
	private final void setTimeRangeNRemovePoints()
	{
		long now = System.currentTimeMillis();
		long nnn = now - m_maxTimeDuration;
		
		if (nnn > m_timeMin)
		{
			m_timeMin = nnn;
		}
		m_timeMax = m_timeMin + m_maxTimeDuration;
				
		for (ChartModel chartModel : getModels()) 
		{
			removePointsLessThan(chartModel, m_timeMin);
		}
	}
	
	/**
	 * If the window ends before now, it snaps to end at now; each model then loses at most its
	 * first point if that point is older than m_timeMin.
	 */
	private void setTimeRangeNRemovePoint0()
	{
		SysMonChartModel model;
		Positionable xPos;
		ChartPoint point;
		long now = System.currentTimeMillis();
		
		if (m_timeMax < now)
		{
			m_timeMax = now;
			m_timeMin = now - m_maxTimeDuration;
		}
		
		for (ChartModel chartModel : getModels()) 
		{
			if (chartModel instanceof SysMonChartModel)
			{
				model = (SysMonChartModel)chartModel;
				
				point = model.getPoint(0);
				xPos = point.getX();

				if (xPos.position() < m_timeMin)
				{
					model.removePoint(0, false);
				}
			}
		}
	}
	
	/**
	 * The x range object is updated in place, and the temperature label is reread from the plot
	 * manager on every update.
	 */
	private void setAxes(int numYAxis, boolean bHasTemperature)
	{
		setTimeMinMax();
		
		// setup and configure conventional axes
		TimeRange xRange = (TimeRange)m_xAxis.getRange();
		xRange.setMin(m_timeMin);
		xRange.setMax(m_timeMax);
		
		m_TempAxis.setLabel(new AxisLabel(m_plotMgr.getTemperatureAxisLabel()));
		
		switch (numYAxis)
		{
			// With no sensors, the temperature axis still stays on the left.
			case 0:
				m_TempAxis.setPlacement(AxisPlacement.LEADING);
				m_yAxis = m_TempAxis;
				setYAxis(m_yAxis);
				break;
			case 1:
				if (bHasTemperature)
				{
					m_TempAxis.setPlacement(AxisPlacement.LEADING);
					m_yAxis = m_TempAxis;
				}
				else
				{
					// A voltage-only chart moves the voltage axis to the leading side and makes it
					// the primary y-axis.
					m_VolAxis.setPlacement(AxisPlacement.LEADING);
					m_yAxis = m_VolAxis;
				}
				setYAxis(m_yAxis);
				break;
			// With both kinds present, temperature goes on the left and voltage on the right.
			default:
				m_TempAxis.setPlacement(AxisPlacement.LEADING);
				m_yAxis = m_TempAxis;
				setYAxis(m_yAxis);
				
				m_VolAxis.setPlacement(AxisPlacement.TRAILING);
				m_yRightAxis = m_VolAxis;
				addYAxis(m_yRightAxis);
				break;
		}
	}
	
	/**
	 * The classic look only sets a black background; the upgraded look takes label, background and
	 * tick colors from the helper, with darker variants when the dark plot preference is on, and
	 * colors every y-axis.
	 */
	public void updateColors()
	{
		if (!HSystem.upgradeLookAndFeel())
		{
			setChartBackground(Color.BLACK);
		}
		else
		{
			Color labelForeground = HColorUtils.getLabelForeground();
			Color chartBackground = HColorUtils.getDefaultPanelBackground();
			Color chartTickColor = HColorUtils.getChartTickColor();
			
			if (UserPreferences.sharedInstance().useSysmonPlotInDarkMode())
			{
				labelForeground = HColorUtils.getLabelForegroundDark();
				chartBackground = HColorUtils.getUpgradedColor("#21222B");
				chartTickColor = HColorUtils.getChartTickColorDark();
			}
			
			setChartBackground(chartBackground);
			
			if (getXAxis() != null)
			{
				getXAxis().setTickLabelColor(labelForeground);
				getXAxis().setTickColor(chartTickColor);
				getXAxis().setAxisColor(chartTickColor);
			}
			if (getYAxis() != null)
			{
				for (int i=0; i<getYAxisCount(); i++)
				{
					getYAxis(i).setTickLabelColor(labelForeground);
					getYAxis(i).setTickColor(chartTickColor);
					getYAxis(i).setAxisColor(chartTickColor);
					
				}
			}
		}
	}
	
	/**
	 * Longer windows drop seconds from the label; the label field is static, so every chart shares
	 * the new text.
	 */
	public void updateTimeLabel(int minutes)
	{
		if (minutes > 1)
			X_AXIS_LABEL = "Time (HH:MM)";
		else
			X_AXIS_LABEL = "Time (HH:MM:SS)";
		
		m_xAxis.setLabel(new AxisLabel(X_AXIS_LABEL));
	}
	
	/**
	 * The color is worked out on each getColor call, so labels follow look-and-feel and preference
	 * changes without being rebuilt.
	 */
	public class AxisLabel extends AutoPositionedLabel
	{   
		public AxisLabel(String label) 
		{     
			super(label);
		}
		
		@Override
		public Color getColor()
		{
			if (HSystem.upgradeLookAndFeel())
			{
				Color labelForeground = HColorUtils.getLabelForeground();
				if (UserPreferences.sharedInstance().useSysmonPlotInDarkMode())
					labelForeground = HColorUtils.getUpgradedColor("#F7F8F9");
				return labelForeground;
			}
			
			return super.getColor();
		}
	}
	
	@Override
	public Range<?> createYAxisRange(double min, double max)
	{
		return new NumericRange(min, max);	
	}
	
	/**
	 * X values are milliseconds, truncated to long for the time range.
	 */
	@Override
	public Range<?> createXAxisRange(double min, double max)
	{
		return new TimeRange((long)min, (long)max);	
	}

	@Override
	public Range<?> getXAxisSelectionRange()
	{
		return null;
	}

	@Override
	public Range<?> getYAxisSelectionRange()
	{
		return null;
	}

	/**
	 * The full ranges are the current time window and the temperature bounds; zoomRange compares
	 * against them.
	 */
	@Override
	public BigDecimal getFullXAxisMin()
	{
		return BigDecimal.valueOf(m_timeMin);
	}

	@Override
	public BigDecimal getFullXAxisMax()
	{
		return BigDecimal.valueOf(m_timeMax);
	}

	@Override
	public BigDecimal getFullYAxisMin()
	{
		return BigDecimal.valueOf(m_temperatureMin);
	}

	@Override
	public BigDecimal getFullYAxisMax()
	{
		return BigDecimal.valueOf(m_temperatureMax);
	}

	@Override
	public void panStarted(GraphicalViewPanEvent e)
	{
		//NOP
	}

	@Override
	public void panChanged(GraphicalViewPanEvent e)
	{
		//NOP
	}

	@Override
	public void panFinished(GraphicalViewPanEvent e)
	{
		//NOP
	}
	
	@Override
	protected ChartMultiModeSupport createMultiModeSupport()
	{
		return new ChartMultiModeSupport(this);
	}
	
    /**
     * Set while the chart is zoomed in; suppresses axis updates in updatePlot.
     */
    private boolean m_isZoomMode = false;

	/**
	 * Any edge inside the full range counts as zoomed, e.g. zooming to the middle 30 s of a 60 s
	 * window sets it; zooming out to the full range or beyond clears it.
	 */
	@Override
	protected void zoomRange(Range<?> xRange, Range<?> yRange)
	{
		// Only zoom mode if change from default range
		m_isZoomMode = xRange.minimum() > getFullXAxisMin().doubleValue() ||
				xRange.maximum() < getFullXAxisMax().doubleValue() ||
				yRange.minimum() > getFullYAxisMin().doubleValue()||
				yRange.maximum() < getFullYAxisMax().doubleValue();
		
		super.zoomRange(xRange, yRange);
	}

	/**
	 * Returning false means no chartable is ever reported as lying inside a region.
	 */
	@Override
	public boolean containsChartable(Point2D topLeft, Point2D bottomRight,
			ChartModel model, int index)
	{
		return false;
	}

	@Override
	public void updateStatusInfo(MouseEvent e)
	{
		//NOP
	}

    /**
     * The toolbar is refreshed after undo info is saved, so its state reflects the new entry.
     */
    @Override
    public void saveUndoInfo()
    {
        super.saveUndoInfo();
        m_view.updateToolbar();
    }
	
	/*
	 * Menu handling 
	 */
	
	@Override
	public void showPopupMenu(MouseEvent e)
	{
		// Makes this chart's sysmon the current one and the selection before the menu is built.
		SysMonChart.setCurrentSysmon(m_sysMon);
		m_view.getBaseTab().getSelectionMgr().replace(m_sysMon, this);
		LabtoolsMenu labtoolsMenu = m_view.getLabtoolsMenu();
		// Hide tooltip window
		getMultiModeSupport().hideTipWindow();
		// A new popup is built on each request from the view's shared menus, with their selections
		// set to match this chart.
		m_popup = new HPopupMenu();
		m_popup.add(labtoolsMenu.getRefreshSysMon());
		m_popup.addSeparator();
		HMenu menuJtag = labtoolsMenu.getJtagScanRateMenu();
		SysMonUtils.setJtagMenuSelection(m_sysMon, menuJtag);
		m_popup.add(menuJtag);
		HMenu menuTracker = labtoolsMenu.getTrackerTimeMenu();
		setTrackerMenuSelection(menuTracker);
		m_popup.add(menuTracker);
		SwingUtils.showPopup(m_popup, e);
	}
	
	/**
	 * Menu items are assumed to follow the enum's declaration order; with no match, the first item
	 * is selected. E.g. a tracker time matching the third constant selects item 2.
	 */
	private void setTrackerMenuSelection(HMenu menu)
	{
		int idx=0;
		
		for (SetTrackerTime.TrackerTime timeType : SetTrackerTime.TrackerTime.values())
		{
			if (m_plotTrackerTime == timeType.getTime())
			{
				menu.getItem(idx).setSelected(true);
				return;
			}
			else
			{
				idx++;
			}
		}
		menu.getItem(0).setSelected(true);
	}
	
	/**
	 * Replaces each model's points with the manager's full history and moves m_timeMin back to the
	 * earliest recorded time; a value of 0 means no time is known.
	 */
	private void reloadPoints()
	{
		long l;
		SysMonChartModel chartmodel;
		HardwareSysMonSensor sensor;
		Collection<ChartPoint> listPoints;
		
		for (ChartModel model : getModels())
		{
			if (model instanceof SysMonChartModel)
			{
				chartmodel = (SysMonChartModel)model;
				sensor = chartmodel.getSensor();
				listPoints = m_plotMgr.getAllPoints(sensor);
				l = m_plotMgr.getMinTime(sensor);
				
				if (l != 0)
				{
					m_timeMin = Math.min(m_timeMin, l);
				}
				
				if (listPoints != null)
				{
					chartmodel.clearPoints();
					for (ChartPoint p : listPoints)
					{
						chartmodel.addPoint(p);
					}
				}
			}
		}
	}
	
	/**
	 * Growing the window reloads the history before the duration changes; e.g. going from 1 to 10
	 * minutes gives 600 points, 600000 ms and m_timeMax = m_timeMin + 600000.
	 */
	public void setPlotTrackerTime(int minutes)
	{
		// minutes is max amount of time to keep track of points in each model
		if (minutes < m_plotTrackerTime)
		{
			m_dropPoints = true;
		}
		
		if (minutes > m_plotTrackerTime)
		{
			reloadPoints();
		}
		
		m_plotTrackerTime = minutes;
		m_maxTimePoints = 60*m_plotTrackerTime;
		m_maxTimeDuration = 60000*m_plotTrackerTime;
		m_timeMax = m_timeMin + m_maxTimeDuration;
	}
	
	public int getPlotTrackerTime()
	{
		return m_plotTrackerTime;
	}
	
	private DefaultChartModel getDefaultChartModel()
	{
		return (DefaultChartModel)this.getModel();
	}
	
	// These 2 arraylists hold the indices of all the rows and columns selected.
	public ArrayList<Integer> getRowIndices()
	{
		return m_rowIndices;
	}
	
	public ArrayList<Integer> getColumnIndices()
	{
		return m_colIndices;
	}
	
	@Override
	public HInternalFrame getView()
	{
		return m_view;
	}
	
	/*
	 * release plot manager and selected row and column indices
	 */
	@Override
	public void cleanup() 
	{
		// Each index list is cleared before being dropped, and the superclass cleanup runs last.
		m_plotMgr = null;
		
		if (m_rowIndices != null)
			m_rowIndices.clear();
		m_rowIndices = null;
		if (m_colIndices != null)
			m_colIndices.clear();
		m_colIndices = null;
		
		super.cleanup();
	}
}
