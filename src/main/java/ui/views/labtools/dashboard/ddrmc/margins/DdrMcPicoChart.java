package ui.views.labtools.dashboard.ddrmc.margins;

import java.util.ArrayList;
import java.util.List;

import com.jidesoft.chart.annotation.AutoPositionedLabel;
import com.jidesoft.chart.axis.DefaultNumericTickCalculator;
import com.jidesoft.chart.axis.NumericAxis;
import com.jidesoft.chart.axis.Tick;
import com.jidesoft.chart.model.ChartPoint;
import com.jidesoft.chart.model.DefaultChartModel;
import com.jidesoft.range.NumericRange;
import com.jidesoft.range.Range;

import ui.MainWindow;
import ui.data.labtools.ddrmc.HardwareDdrMc;
import ui.utils.collection.couples.Pair;
import ui.utils.collection.couples.Triplet;
import ui.views.labtools.dashboard.common.MemBaseChart;
import ui.views.labtools.dashboard.common.MemDashboardHolder;

/**
 * The margins of a DDR memory controller in ps, one horizontal bar a row (nibble, bit or byte)
 * at the row's own position: the window from left margin to right margin around its center is
 * green, the part left of it red; the row of the smallest window is orange.
 */
@SuppressWarnings("serial")
public class DdrMcPicoChart extends MemBaseChart<HardwareDdrMc>
{
    // Made on first use: MemBaseChart's constructor runs the hooks before field initializers.
    private DefaultChartModel m_windowModel;
    private DefaultChartModel m_smallestModel;
    private DefaultChartModel m_leftModel;

    public DdrMcPicoChart(MainWindow mainWindow, MemDashboardHolder<HardwareDdrMc> holder, int topIdx, int rankIdx, boolean isReadMode)
    {
        super(mainWindow, holder, topIdx, rankIdx, isReadMode);
    }

    @Override
    public boolean isPicoChart()
    {
        return true;
    }

    /** The center of the row with the smallest window, 0 where there are no rows. */
    private int getSmallestRowCenter()
    {
        if (m_rowsMargins == null || m_idxRowSmallestMarginWidth >= m_rowsMargins.size()) return 0;
        Triplet<Integer, Integer, Integer> t = m_rowsMargins.get(m_idxRowSmallestMarginWidth).getSecond();
        return t == null ? 0 : t.getObj2();
    }

    @Override
    protected void _initRanges()
    {
        if (m_minMarginWidth <= 0)
        {
            m_minXRange = 0;
            m_maxXRange = 100;
            m_midXRange = 50;
            return;
        }
        m_midXRange = getSmallestRowCenter();
        if (isLeftAligned())
        {
            m_minXRange = 0;
            m_maxXRange = m_maxRightMargin + Math.max(1, m_maxRightMargin / 10);
        }
        else
        {
            int half = 0;
            for (Pair<MemYAxisLabel, Triplet<Integer, Integer, Integer>> row : m_rowsMargins)
                if (row.getSecond() != null) half = Math.max(half, Math.max(row.getSecond().getObj1(), row.getSecond().getObj3()));
            int pad = Math.max(1, half / 10);
            m_minXRange = m_midXRange - half - pad;
            m_maxXRange = m_midXRange + half + pad;
        }
    }

    @Override
    protected void _initXAxis()
    {
        NumericAxis xAxis = new NumericAxis((Range) new NumericRange(m_minXRange, m_maxXRange));
        xAxis.setLabel(new AutoPositionedLabel(isPicoChart() ? PICO_SECOND_LABEL : TAP_LABEL));
        setXAxis(xAxis);
    }

    @Override
    public void _createModels()
    {
        // a row's bars (window, part left of it) lie over each other, not side by side
        setBarsGrouped(false);
        for (int i = 0; i < m_rowsMargins.size(); i++)
        {
            Pair<MemYAxisLabel, Triplet<Integer, Integer, Integer>> row = m_rowsMargins.get(i);
            if (row.getSecond() != null) addModels(row.getSecond(), i, row.getFirst(), m_midXRange);
        }
        NumericAxis yAxis = new NumericAxis((Range) new NumericRange(0, m_maxY + 10));
        yAxis.setTickCalculator(m_isReadMode ? createRowTickCalculator() : getNumericTickCalculatorWriteMode(m_memDashboardHolder.hasBitLevel()));
        setYAxis(yAxis);
    }

    /** Ticks at the rows with their labels (nibbles and byte headers). */
    private DefaultNumericTickCalculator createRowTickCalculator()
    {
        final List<Tick> ticks = new ArrayList<Tick>();
        for (Pair<MemYAxisLabel, Triplet<Integer, Integer, Integer>> row : m_rowsMargins)
            ticks.add(new Tick(row.getFirst().getYval(), row.getFirst().getLabelString()));
        return new DefaultNumericTickCalculator()
        {
            @Override
            public Tick[] calculateTicks(Range<Double> range)
            {
                return ticks.toArray(new Tick[ticks.size()]);
            }
        };
    }

    @Override
    public void addModels(Triplet<Integer, Integer, Integer> triplet, int rowIdx, MemYAxisLabel yAxisLabel, int midXRange)
    {
        int center = isLeftAligned() ? triplet.getObj2() : midXRange;
        boolean smallest = rowIdx == m_idxRowSmallestMarginWidth;
        _addModel(center, triplet.getObj1(), triplet.getObj3(), yAxisLabel, smallest);
    }

    /** A row: the window center - topTime .. center + botTime; isDummy marks the row of the smallest window. */
    @Override
    protected void _addModel(int midXRange, int topTime, int botTime, MemYAxisLabel yAxisLabel, boolean isDummy)
    {
        _addModel((double) midXRange, topTime, botTime, yAxisLabel.getYval(), isDummy);
    }

    @Override
    protected void _addModel(double midXRange, int topTime, int botTime, int yLevel, boolean isDummy)
    {
        if (m_windowModel == null)
        {
            m_windowModel = new DefaultChartModel("Margin");
            m_smallestModel = new DefaultChartModel("Smallest margin");
            m_leftModel = new DefaultChartModel("Outside margin");
            addModel(m_windowModel, m_greenStyle);
            addModel(m_smallestModel, m_orangeStyle);
            addModel(m_leftModel, m_redStyle);
        }
        (isDummy ? m_smallestModel : m_windowModel).addPoint(new ChartPoint(midXRange + botTime, yLevel));
        m_leftModel.addPoint(new ChartPoint(Math.max(m_minXRange, midXRange - topTime), yLevel));
    }

    /** A row that ends at center + topTime. */
    @Override
    protected void _addModel(int midXRange, int topTime, MemYAxisLabel yAxisLabel, boolean isDummy)
    {
        _addModel((double) midXRange, topTime, yAxisLabel.getYval(), isDummy);
    }

    @Override
    protected void _addModel(double midXRange, int topTime, int yLevel, boolean isDummy)
    {
        _addModel(midXRange, 0, topTime, yLevel, isDummy);
    }

    /** Enough zoom to show about two bytes' rows. */
    @Override
    protected double getFactor4NicelyZoom()
    {
        return m_majorInterval <= 0 ? 1.0 : (double) m_maxY / (2 * m_majorInterval);
    }

    @Override
    protected int getNumDisplayedBitsForByte()
    {
        ArrayList<Triplet<Integer, Integer, Integer>> bits = m_memDashboardHolder.getWriteDBSize() > 0 ? m_memDashboardHolder.getWriteBitsData(0, m_rankIdx) : null;
        return bits == null ? 8 : bits.size();
    }

    @Override
    protected int getMaxYTicksIdx()
    {
        return m_maxY / 10;
    }
}
