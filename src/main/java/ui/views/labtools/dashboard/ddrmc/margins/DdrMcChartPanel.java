package ui.views.labtools.dashboard.ddrmc.margins;

import com.jidesoft.chart.event.ChartCrossHair;
import com.jidesoft.chart.model.ChartPoint;
import com.jidesoft.chart.model.Chartable;

import java.awt.BasicStroke;
import java.awt.BorderLayout;
import java.awt.event.MouseEvent;

import ui.data.labtools.ddrmc.HardwareDdrMc;
import ui.dlg.common.gridpanel.GridPanel;
import ui.utils.HSystem;
import ui.utils.swing.color.HColorUtils;
import ui.utils.swing.label.HLabel;
import ui.views.labtools.dashboard.common.MemChartPanel;
import ui.views.labtools.dashboard.common.MemDashboardHolder;

/**
 * Chart panel that picks one of four chart types by pico/tap mode and alignment. Only
 * center-aligned charts get a legend and, in pico mode on HardwareDdrMc memory, two unit index
 * crosshairs.
 */
public class DdrMcChartPanel extends MemChartPanel
	{
	protected ChartCrossHair m_leftUnitIndexCrossHair;
	protected ChartCrossHair m_rightUnitIndexCrossHair;
	
	private GridPanel m_legendPanel;
	
	public DdrMcChartPanel(MemDashboardHolder dashboardHolder, int freqIdx, int rankIdx, boolean isLeftAligned, boolean isReadMode, boolean isPico)
		{
		super(dashboardHolder, freqIdx, rankIdx, isLeftAligned, isReadMode, isPico);
		}


	@Override
	protected void initChart()
		{
		// Pico mode works in ps and tap mode in taps; the legend labels use the same split.
		if (m_isPicoMode)
			{
			if (m_leftAligned)
				m_memChart = new DdrMcPicoChart(m_memDashboardHolder.getMainWindow(), m_memDashboardHolder, m_topIdx, m_rankIdx, m_isReadMode);
			else
				m_memChart = new DdrMcPicoCenterAlignedChart(m_memDashboardHolder.getMainWindow(), m_memDashboardHolder, m_topIdx, m_rankIdx, m_isReadMode);
			}
		else // tap mode
			{
			if (m_leftAligned)
				m_memChart = new DdrMcTapChart(m_memDashboardHolder.getMainWindow(), m_memDashboardHolder, m_topIdx, m_rankIdx, m_isReadMode);
			else
				m_memChart = new DdrMcTapCenterAlignedChart(m_memDashboardHolder.getMainWindow(), m_memDashboardHolder, m_topIdx, m_rankIdx, m_isReadMode);
			}

		initScrollableView();
		// only the center-aligned chart gets a legend panel
		if (!m_leftAligned)
			updateLegendPanel();
		}


	/** Rebuilds the legend panel below the chart */
	void updateLegendPanel()
		{
		// Covers calls made before initChart has created the chart, such as an early updateUI.
		if (m_memChart == null)
			return;

		// The old legend would otherwise stay a child of this panel, so repeated rebuilds from
		// updateUI would stack legends.
		if (m_legendPanel != null)
			remove(m_legendPanel);

		// legend: minimum left/right margins and, in pico mode, the half unit index
		m_legendPanel = new GridPanel();

		int gridx = 0;
		int gridy = 0;

		// The margin row appears only for a positive left minimum. Values are distances from the
		// mid x-range: with mid 64, left min 40 and right min 90, the labels read 24 and 26.
		if (m_memChart.getMinLeftMargin() > 0)
			{
			m_legendPanel.addComponent(gridx++, gridy, getDottedLinePanel(HColorUtils.getDdrMcCrosshairOrange()), false);
			String labelText = (m_memChart.getMidXRange() - m_memChart.getMinLeftMargin()) + (m_isPicoMode ? " ps" : " tap");
			m_legendPanel.addComponent(gridx++, gridy, new HLabel("Left Min : " + labelText), false);

			labelText = (m_memChart.getMinRightMargin() - m_memChart.getMidXRange()) + (m_isPicoMode ? " ps" : " tap");
			m_legendPanel.addComponent(gridx++, gridy, getDottedLinePanel(HColorUtils.getDdrMcCrosshairOrange()), false);
			// gridy advances so the half unit index row goes below; if the margin row is skipped,
			// it takes row 0.
			m_legendPanel.addComponent(gridx++, gridy++, new HLabel("Right Min : " + labelText), false);
			}

		// line index crosshair indicator, applicable for pico mode only!
		if (m_isPicoMode && m_memDashboardHolder.getMem() instanceof HardwareDdrMc)
			{
			gridx = 0;
			m_legendPanel.addComponent(gridx++, gridy, getDottedLinePanel(HColorUtils.getDdrMcCrosshairBlue()), false);
			String labelText = ((HardwareDdrMc)m_memDashboardHolder.getMem()).getUILine(m_topIdx) + " ps";
			m_legendPanel.addComponent(gridx++, gridy, new HLabel("Half Unit Index : " + labelText), false);
			}

		add(m_legendPanel, BorderLayout.SOUTH);
		}


	@Override
	public void updateChartNicely()
		{
		super.updateChartNicely();

		// This is the same condition the legend uses for the half unit index. The instanceof check
		// is also what makes the HardwareDdrMc cast in addUnitIndexCrossHair valid.
		if (!m_leftAligned && m_isPicoMode && m_memDashboardHolder.getMem() instanceof HardwareDdrMc)
			{
			// Each crosshair is created once; later calls only refresh it, so none are duplicated.
			if (m_leftUnitIndexCrossHair != null)
				m_leftUnitIndexCrossHair.update();
			else
				m_leftUnitIndexCrossHair = addUnitIndexCrossHair(true);

			if (m_rightUnitIndexCrossHair != null)
				m_rightUnitIndexCrossHair.update();
			else
				m_rightUnitIndexCrossHair = addUnitIndexCrossHair(false);
			}
		}

	@Override
	public void updateUI()
		{
		super.updateUI();

		// The legend is rebuilt only for the upgraded look and feel, so its colors are fetched
		// again.
		if (HSystem.upgradeLookAndFeel())
			{
			if (!m_leftAligned)
				updateLegendPanel();
			}
		}

	/** Creates a unit index crosshair on the chart - it uses OUR color and mouseExited() is overridden to do nothing */
	protected ChartCrossHair addUnitIndexCrossHair(final boolean isLeft)
		{
		// Each chart gets a left and a right dashed vertical line, placed symmetrically around the
		// mid x-range.
		ChartCrossHair unitIndexCrossHair = new ChartCrossHair(m_memChart, true)
			{
			// leaving the chart must not move or hide this crosshair
			public void mouseExited(MouseEvent e)
				{
				}
				
			@Override
			public void update()
				{
				// The color is re-read on every update so a look and feel change reaches an
				// existing crosshair.
				if (HSystem.upgradeLookAndFeel())
					setColor(HColorUtils.getDdrMcCrosshairBlue());

				super.update();
				}
			};
		unitIndexCrossHair.setSnapToPoints(true);
		unitIndexCrossHair.setColor(HColorUtils.getDdrMcCrosshairBlue());
		unitIndexCrossHair.setStroke(new BasicStroke(2f, BasicStroke.CAP_ROUND, BasicStroke.JOIN_BEVEL, 0, new float[]{5,5}, 0));

		// No circle and no horizontal line: only a vertical marker at the x position.
		unitIndexCrossHair.setCircleDiameter(0);
		unitIndexCrossHair.setHorizontalLineVisible(false);
		unitIndexCrossHair.setVerticalLineVisible(true);
		// setUpdateFromModel to false so the crosshair does NOT follow the model
		unitIndexCrossHair.setUpdateFromModel(false);

		// (1) get the unit index
		int index = ((HardwareDdrMc)m_memDashboardHolder.getMem()).getUILine(m_topIdx);

		// (2) offset from the mid x-range to determine the correct x-range position
		int point = isLeft ? (m_memChart.getMidXRange() - index) : (m_memChart.getMidXRange() + index);

		// (3) create the point
		Chartable pt = new ChartPoint(point, 0);

		// (4) set the crosshair position to the created point and update
		unitIndexCrossHair.setPosition(pt);
		unitIndexCrossHair.update();

		return unitIndexCrossHair;
		}

	}
