/*
 * Shows resource utilization reported by a Tcl procedure as a legend, a bar chart and a two-column
 * table, but only when the "ipgui_showChartTableWidget" test key is set. The constructor takes the
 * widget's own name as the Tcl procedure name, parses its output and builds the components once.
 * Each later update re-parses and rebuilds the chart and table models in place. Two maps filled by
 * updateData are the shared state: the table reads the raw used amounts and the chart reads the
 * computed percentages, so updateData must run before setChartModel and setTableModel.
 */
package ui.data.coregen.xpegua.ipwidgets;

import com.google.common.collect.Lists;
import com.jidesoft.chart.Chart;
import com.jidesoft.chart.Legend;
import com.jidesoft.chart.annotation.AutoPositionedLabel;
import com.jidesoft.chart.annotation.ChartLabel;
import com.jidesoft.chart.axis.Axis;
import com.jidesoft.chart.axis.CategoryAxis;
import com.jidesoft.chart.axis.DefaultNumericTickCalculator;
import com.jidesoft.chart.axis.Tick;
import com.jidesoft.chart.model.ChartCategory;
import com.jidesoft.chart.model.ChartPoint;
import com.jidesoft.chart.model.DefaultChartModel;
import com.jidesoft.chart.model.Highlight;
import com.jidesoft.chart.model.RealPosition;
import com.jidesoft.chart.style.ChartStyle;
import com.jidesoft.chart.style.LabelStyle;
import com.jidesoft.grid.SortableTable;
import com.jidesoft.range.CategoryRange;
import com.jidesoft.range.NumericRange;
import com.jidesoft.range.Range;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.Point;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map.Entry;
import java.util.Random;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.table.DefaultTableModel;

import ui.customizerjni.HACGCGuiCustomWidget;
import ui.customizerjni.HACGCJModel;
import ui.utils.HSystem;
import ui.utils.lnf.HLookAndFeelUtils;
import ui.utils.swing.SwingUtils;
import ui.utils.swing.color.HColorUtils;
import ui.utils.swing.label.HLabel;
import ui.utils.swing.panel.HPanel;

public class ChartTableCustomWidget extends CustomWidget {
	private SortableTable m_table;
	private Chart m_chart;

	/**
	 * Created by createBarChart and placed above the chart; the legend reflects whichever models
	 * the chart holds.
	 */
	private JPanel m_legendPanel;
	/** Resource name to used amount, as shown in the table */
	private HashMap<String, String> m_keyValMap = new LinkedHashMap<String, String>();
	/** Resource name to utilization in percent, as shown in the chart */
	private HashMap<String, Float> m_resourcePercMap = new LinkedHashMap<String, Float>();
	/**
	 * Same string as the widget name, evaluated as a Tcl procedure on every data refresh.
	 */
	private String m_tclProc;

	/**
	 * Scaled gap between bars and scaled width of each bar, in pixels after UI scaling.
	 */
	public final int BARGAP = SwingUtils.scaleSize(40.0f);

	public final int BARWIDTH = SwingUtils.scaleSize(30.0f);

	public ChartTableCustomWidget(HACGCJModel custModel, HACGCGuiCustomWidget custWid) {
		super(custModel, custWid);
		setLayout(new BorderLayout());

		// The same test key also guards update, so the chart and table are never touched unless
		// they were built here.
		if (HSystem.isTestKey("ipgui_showChartTableWidget")) {
			m_tclProc = getCustomizerGuiComponent().getCustomWidgetName();
			updateData();
			createActionContent();
		}

	}

	@Override
	public void update(HACGCJModel model) {
		if (HSystem.isTestKey("ipgui_showChartTableWidget")) {
			updateData();
			setChartModel();
			setTableModel();
		}
	}

	// parses the Tcl output, a space separated list of "resource:total:used" entries
	private void updateData() {
		m_keyValMap.clear();
		m_resourcePercMap.clear();
		// The output is split on single spaces and each token on colons, so "cpu:200:50 mem:8:8"
		// yields two entries.
		String tclOutput = getCustomizerModel().getCustomizer().evaluateTclProcedure(m_tclProc);
		for (String rowData : tclOutput.split(" ")) {
			String[] keyVal = rowData.split(":");
			// Tokens without exactly three parts are dropped from both maps.
			if (keyVal.length == 3) {
				String resource = keyVal[0];

				try {
					// With total 200 and used 50 the chart gets 25.0; a zero total gives an
					// infinite or NaN value because float division does not throw.
					float total = Float.parseFloat(keyVal[1]);
					float used = Float.parseFloat(keyVal[2]);
					// Resources whose name starts with "cache" appear in the table only, never in
					// the chart.
					if (!resource.startsWith("cache")) {
						m_resourcePercMap.put(resource, used * 100 / total);
					}
				} catch (Exception e) {
				}

				// Runs even when parsing failed, so an unparsable entry still shows its raw used
				// string in the table; a repeated resource overwrites the value but keeps its
				// first position in the map.
				m_keyValMap.put(resource, keyVal[2]);
			}
		}
	}

	private void createActionContent() {

		//create the legend and chart
		createBarChart();

		add(m_legendPanel, BorderLayout.NORTH);

		JPanel chartPanel = new JPanel(new BorderLayout());
		chartPanel.setOpaque(false);
		chartPanel.setBorder(BorderFactory.createEmptyBorder(10, 5, 10, 5));
		int rangeSize = 5;
		int pointCount = m_keyValMap.size();
		// Height counts every table entry, including cache and zero entries: three entries give
		// max(90, 3 * 75) = 225 before scaling.
		int height = Math.max(90, pointCount * (rangeSize + 70));
		chartPanel.setPreferredSize(SwingUtils.scaleSize(m_chart.getChartWidth(), height));
		chartPanel.add(m_chart, BorderLayout.CENTER);

		add(chartPanel, BorderLayout.CENTER);

		m_table = new SortableTable();
		m_table.setRowHeight(SwingUtils.scaleSize(22.0f));
		setTableModel();

		HPanel tablePanel = new HPanel(new BorderLayout());
		tablePanel.setBorder(SwingUtils.createLineBorder(HColorUtils.getTaskBorderColor()));
		tablePanel.add(m_table.getTableHeader(), BorderLayout.PAGE_START);
		tablePanel.add(m_table);
		add(tablePanel, BorderLayout.SOUTH);

	}

	/**
	 * Builds a fresh model from the current map each time, one row per resource in the order the
	 * Tcl output first listed them.
	 */
	private void setTableModel() {
		String[] columns = new String[] { "Resource", "Utilization" };
		Vector<Vector<String>> tableData = new Vector<Vector<String>>();
		for (Entry<String, String> e : m_keyValMap.entrySet()) {
			Vector<String> rowData = new Vector<String>();
			rowData.add(e.getKey());
			rowData.add(e.getValue());
			tableData.add(rowData);
		}
		Vector<String> colNames = new Vector<String>(Lists.newArrayList(columns));

		m_table.setModel(new DefaultTableModel(tableData, colNames));
	}

	private void createBarChart() {

		m_chart = new Chart();
		m_chart.setShadowVisible(false);
		m_chart.setChartBackground(Color.WHITE);
		m_chart.setAnimateOnShow(false);
		m_chart.setGridColor(HColorUtils.getTaskBorderColor().getColor());
		m_chart.setVerticalGridLinesVisible(false);
		m_chart.setBarGap(BARGAP);
		m_chart.setOpaque(false);
		m_chart.setRolloverEnabled(false);

		// The model is set before the Legend is created so the legend starts with the current
		// bars.
		setChartModel();
		Legend legend = new Legend(m_chart);
		m_legendPanel = new HPanel(new BorderLayout());
		m_legendPanel.add(legend, BorderLayout.WEST);
	}

	private void setChartModel() {
		// Clearing first keeps repeated updates from stacking old bars onto the chart.
		m_chart.removeModels();
		CategoryRange<String> ranges = new CategoryRange<String>();
		// Counts only drawn bars, so labels land at positions 1, 2, … in the same order the
		// categories are added to the x axis.
		int index = 1;
		// A fixed seed replays the same colour sequence on every rebuild, so a bar keeps its
		// colour while its rank among drawn bars is unchanged.
		Random random = new Random(4121969);
		for (Entry<String, Float> resourceSet : m_resourcePercMap.entrySet()) {
			String key = resourceSet.getKey();
			float val = resourceSet.getValue();
			// Zero utilization gets no bar, label or category.
			if (val == 0) {
				continue;
			}

			DefaultChartModel model = new DefaultChartModel(key);
			//Create range on x-axis
			ChartCategory<String> bar = new ChartCategory<>(key);
			bar.setRange(new CategoryRange(key));
			ranges.add(bar);

			ChartPoint point = new ChartPoint(bar, new RealPosition(val), new Highlight(key));
			model.addPoint(point);

			ChartLabel annotation = createChartLabel(index++, bar.getValue());
			model.addAnnotation(annotation);

			ChartStyle style = new ChartStyle(Color.getHSBColor(random.nextFloat(), 0.2f, 0.7f)).withBars();
			style.setBarsVisible(true);
			style.setBarWidth(BARWIDTH);
			m_chart.addModel(model, style);
		}

		//Make X-Axis a CategoryAxis over the resource categories
		Axis xAxis = new CategoryAxis(ranges);
		xAxis.setLabel(new AutoPositionedLabel(""));
		xAxis.setTicksVisible(false);
		m_chart.setXAxis(xAxis);

		// The axis runs to 110 so labels on 100% bars still fit; the tick loop stops below the
		// maximum, giving ticks 0, 10, …, 100.
		Axis yAxis = new Axis(new NumericRange(0.0, 110.0));
		String text = "Utilization (%)";
		yAxis.setLabel(new AutoPositionedLabel(text));

		m_chart.setYAxis(yAxis);

		yAxis.setTickCalculator(new DefaultNumericTickCalculator() {
			@Override
			public Tick[] calculateTicks(Range<Double> r) {
				int deltaVal = 10;
				List<Tick> ticks = new ArrayList<Tick>();
				for (int n = (int) r.minimum(); n < r.maximum(); n += deltaVal) {
					ticks.add(new Tick(n, Integer.toString(n)));
				}

				return ticks.toArray(new Tick[ticks.size()]);
			}
		});
	}

	/**
	 * Places the percentage text at the bar's index and height; for a value of 87.25 the text is
	 * "87.3%". The label is only used to derive the bold 11pt font.
	 */
	private ChartLabel createChartLabel(int index, String bar) {
		JLabel tmpLabel = new HLabel("100%");
		Font annotationFont = HLookAndFeelUtils.deriveFont(tmpLabel.getFont(), Font.BOLD, 11.0f);
		tmpLabel.setFont(annotationFont);
		float ratio = m_resourcePercMap.get(bar);
		ChartLabel annotation = new ChartLabel(new RealPosition(index), new RealPosition(ratio),
				String.format("%.1f", ratio) + "%");
		annotation.setPixelOffset(new Point(0, 0));
		// Values above 100 are drawn in the table error colour, all others in gray.
		LabelStyle annoationStyle = new LabelStyle(ratio > 100 ? HColorUtils.getTableErrorTextColor() : Color.GRAY,
				annotationFont, 0d);
		annotation.setLabelStyle(annoationStyle);

		return annotation;
	}
}
