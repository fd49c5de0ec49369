/*
 * Abstract chart that draws memory margin results as rows of horizontal bars, one row per nibble,
 * bit or byte, with headings for byte groups. The constructor reads read- or write-mode data from
 * the dashboard holder and turns it into labelled rows in m_rowsMargins, spaced 10 y units apart.
 * It records the narrowest and outermost margins through compareMarginWidth, and subclasses supply
 * ranges, the x axis and models through the abstract hooks. The y tick calculators rebuild labels
 * from m_maxY with the same spacing, so row layout and tick labels must change together.
 */
package ui.views.labtools.dashboard.common;

import com.jidesoft.chart.Orientation;
import com.jidesoft.chart.axis.DefaultNumericTickCalculator;
import com.jidesoft.chart.axis.Tick;
import com.jidesoft.chart.model.ChartModel;
import com.jidesoft.chart.style.ChartStyle;
import com.jidesoft.range.NumericRange;
import com.jidesoft.range.Range;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Paint;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.awt.geom.Point2D;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JFrame;
import javax.swing.JLayeredPane;
import javax.swing.JPopupMenu;
import javax.swing.SwingUtilities;

import ui.MainWindow;
import ui.frmwork.UserPreferences;
import ui.frmwork.graphicalview.GraphicalView;
import ui.frmwork.graphicalview.GraphicalViewPanEvent;
import ui.menu.HPopupMenu;
import ui.utils.HSystem;
import ui.utils.collection.couples.Pair;
import ui.utils.collection.couples.Triplet;
import ui.utils.jide.chart.ChartMultiModeSupport;
import ui.utils.jide.chart.ChartView;
import ui.utils.swing.SwingUtils;
import ui.utils.swing.color.HColorUtils;
import ui.views.HInternalFrame;

public abstract class MemBaseChart<T> extends ChartView {
	
	/**
	 * Holds the text for one y-axis row and the y coordinate it sits at; _createRowData makes one
	 * per row.
	 */
	public class MemYAxisLabel {
		protected String m_sLabel;
		protected int m_yVal;

		public MemYAxisLabel(String label, int yVal) {
			m_sLabel = label;
			m_yVal = yVal;
		}
		public String getLabelString() { return m_sLabel; }
		public int getYval() { return m_yVal; }
	}

	protected static final int BAR_WIDTH = 12;
	protected static String PICO_SECOND_LABEL = "Time (ps)";
	protected static String TAP_LABEL = "Tap ";

	protected MemDashboardHolder<T> m_memDashboardHolder;
	protected T m_mem;
	protected int m_topIdx;
	protected int m_rankIdx = 0;

	protected boolean m_isReadMode;
	protected boolean m_leftAligned;

	/**
	 * Full x extent reported by getFullXAxisMin and getFullXAxisMax; these and m_midXRange are
	 * left for subclasses to set.
	 */
	protected int m_minXRange;
	protected int m_maxXRange;
	protected int m_midXRange;
	/**
	 * Top of the full y axis. _createRowData raises it by 10 per row and per gap, and the tick
	 * calculators place labels downward from it.
	 */
	protected int m_maxY;
	protected int m_deltaY;
	
	/**
	 * Width, row index and bounds of the narrowest margin span seen by compareMarginWidth; a width
	 * of -1 means no row has been seen yet.
	 */
	protected int m_minMarginWidth;	
	protected int m_minLeftMargin;
	protected int m_minRightMargin;	

	/**
	 * Outermost bounds across all rows: the largest right end and the smallest left end.
	 */
	protected int m_maxRightMargin;
	protected int m_maxLeftMargin;	

	protected int m_idxRowSmallestMarginWidth;
	/**
	 * Y units taken by one byte group, set from the first group built; it stays -1 in write mode
	 * without bit level.
	 */
	protected int m_majorInterval = -1;

	/**
	 * One entry per y row: its label plus the (left margin, center, right margin) triplet, or null
	 * for a byte heading row.
	 */
	protected ArrayList<Pair<MemYAxisLabel, Triplet<Integer, Integer, Integer>>> m_rowsMargins = 
		new ArrayList<Pair<MemYAxisLabel, Triplet<Integer, Integer, Integer>>>();
	protected JPopupMenu m_popup = null;
	/**
	 * Overlay on the frame's layered pane, attached in addNotify and moved to the pointer on each
	 * paint.
	 */
	protected GraphicalView.CursorExtension m_cursorExt = new GraphicalView.CursorExtension();
	protected ChartStyle m_greenStyle; 
	protected ChartStyle m_yellowStyle;
	protected ChartStyle m_redStyle;
	protected ChartStyle m_orangeStyle;

	/**
	 * The abstract hooks run from this constructor, before any subclass field initializers.
	 * _initRanges runs once inside _createRowData and again after it, so the second call sees the
	 * m_maxY and margins the rows produced.
	 */
	public MemBaseChart(MainWindow mainWindow, MemDashboardHolder<T> memDashboardHolder, int topIdx, int rankIdx, boolean isReadMode) {
		super(mainWindow, memDashboardHolder.getTitle(), memDashboardHolder.getResource());
		m_memDashboardHolder = memDashboardHolder;
		m_mem = m_memDashboardHolder.getMem();
		m_topIdx = topIdx;
		m_rankIdx = rankIdx;
		m_isReadMode = isReadMode;
		m_leftAligned = isLeftAligned();
		_createRowData();
		_initRanges();
		_initXAxis();		
		setBarsGrouped(true);
		setBarGap(5);
		setShadowVisible(false);
		setHorizontalGridLinesVisible(false);
		setVerticalGridLinesVisible(false);
		updateColors();
	}

	@Override
	public void updateUI() {
		super.updateUI();
		if(HSystem.upgradeLookAndFeel()) {
			updateColors();
		}
	}
	/**
	 * Under the legacy look only the background is set, to black. Otherwise axis label, tick
	 * label, tick and axis colors come from the current theme, for the x axis if present and for
	 * every y axis.
	 */
	public void updateColors() {   
		if(!HSystem.upgradeLookAndFeel()) {
			setChartBackground(Color.BLACK);
		} else {
			Color labelForeground = HColorUtils.getLabelForeground();
			Color chartTickColor = HColorUtils.getChartTickColor();
			if(getXAxis() != null) {
				updateAxisLabelColor(getXAxis());
				getXAxis().setTickLabelColor(labelForeground);
				getXAxis().setTickColor(chartTickColor);
				getXAxis().setAxisColor(chartTickColor);
			}
			for(int i = 0; i < getYAxisCount(); i++ ) {
				updateAxisLabelColor(getYAxis(i));
				getYAxis(i).setTickLabelColor(HColorUtils.getLabelForeground());
				getYAxis(i).setTickColor(chartTickColor);
				getYAxis(i).setAxisColor(chartTickColor);
			}
		}
	}
	public boolean isLeftAligned() { return true; }
	/**
	 * Rows are built from the highest index down, so index 0 ends at the largest y, the top of the
	 * chart. Example, default read mode with one byte of two nibbles: m_maxY starts at 10, Nibble
	 * 1 lands at 20, Nibble 0 at 30 and the Byte 0 heading at 40. A trailing gap leaves m_maxY at
	 * 50, and m_majorInterval becomes (2+2)*10 = 40.
	 */
	protected void _createRowData() {
		_initRanges();
		int rowIdx = 0; 
		m_minMarginWidth = -1;
		m_idxRowSmallestMarginWidth = 0;
		m_majorInterval = -1;
		m_maxY = 10;
		if(m_isReadMode) {
			if(m_memDashboardHolder.isDefaultDataMode(false)) {
				ArrayList<ArrayList<Triplet<Integer, Integer, Integer>>> bytesPico = 
						m_memDashboardHolder.getReadDefaultBytesData(m_topIdx, 0, true);
				ArrayList<ArrayList<Triplet<Integer, Integer, Integer>>> bytesTab = 
						m_memDashboardHolder.getReadDefaultBytesData(m_topIdx, 0, false);
				for(int ii = bytesTab.size() - 1; ii >= 0; ii--) {
					ArrayList<Triplet<Integer, Integer, Integer>>  nibblesPico = bytesPico.get(ii);
					ArrayList<Triplet<Integer, Integer, Integer>>  nibblesTab = bytesTab.get(ii);
					if(m_majorInterval < 0) {
						m_majorInterval = (nibblesTab.size() + 2) * 10;
					}			
					for(int jj = nibblesTab.size() - 1; jj >= 0; jj--) {
						m_maxY += 10;
						MemYAxisLabel yAxisLabel = new MemYAxisLabel("     Nibble "+jj, m_maxY);
						Triplet<Integer, Integer, Integer> picoTriplet = nibblesPico.get(jj);
						m_rowsMargins.add(new Pair(
								yAxisLabel, picoTriplet));
						compareMarginWidth(rowIdx, picoTriplet.getObj1(), picoTriplet.getObj2(), picoTriplet.getObj3());
						rowIdx++;
					}
					m_maxY += 10;
					MemYAxisLabel yAxisLabel = new MemYAxisLabel(" Byte "+ii, m_maxY);
					m_rowsMargins.add(new Pair(yAxisLabel, null));
					rowIdx++;
					m_maxY += 10;								
				}
			} else {
				// Non-default read data is a single nibble list with no byte heading: four nibbles
				// sit at 20, 30, 40 and 50, and m_maxY ends at 60.
				ArrayList<Triplet<Integer, Integer, Integer>>  nibblesPico = 
						m_memDashboardHolder.getReadBytesData(m_topIdx, 0, true);
				ArrayList<Triplet<Integer, Integer, Integer>>  nibblesTab = 
						m_memDashboardHolder.getReadBytesData(m_topIdx, 0, false);
				if(m_majorInterval < 0) {
					m_majorInterval = (nibblesTab.size() + 1) * 10;
				}			
				for(int ii = nibblesTab.size() - 1; ii >= 0; ii--) {
					m_maxY += 10;
					Triplet<Integer, Integer, Integer> picoTriplet = nibblesPico.get(ii);
					MemYAxisLabel yAxisLabel = new MemYAxisLabel("     Nibble "+ii, m_maxY);
					m_rowsMargins.add(new Pair(
							yAxisLabel, picoTriplet));
					compareMarginWidth(rowIdx, picoTriplet.getObj1(), picoTriplet.getObj2(), picoTriplet.getObj3());
					rowIdx++;
				}
				m_maxY += 10;							
			}
		} else {
			int bytesPicoSize = m_memDashboardHolder.getWriteDBSize();
			if(m_memDashboardHolder.hasBitLevel()) {
				// Starts from 0 so each byte group spans (bits+2)*10 units, the interval the
				// bit-mode tick calculator assumes. With 8 bits, Bit 7 to Bit 0 sit at 10 to 80,
				// the byte heading at 90, and the gap reaches 100.
				m_maxY = 0;
				for(int ii = bytesPicoSize - 1; ii >= 0; ii--) {		
					ArrayList<Triplet<Integer, Integer, Integer>>  bitsPico = 
							m_memDashboardHolder.getWriteBitsData(ii, 0);
					if(m_majorInterval < 0) {
						m_majorInterval = (bitsPico.size() + 2) * 10;
					}			
					for(int jj = bitsPico.size() - 1; jj >= 0; jj--) {
						m_maxY += 10;

						MemYAxisLabel yAxisLabel = new MemYAxisLabel("     Bit "+jj, m_maxY);
						Triplet<Integer, Integer, Integer> picoTriplet = bitsPico.get(jj);
						m_rowsMargins.add(new Pair(
								yAxisLabel, picoTriplet));
						compareMarginWidth(rowIdx, picoTriplet.getObj1(), picoTriplet.getObj2(), picoTriplet.getObj3());
						rowIdx++;
					}
					m_maxY += 10;
					MemYAxisLabel yAxisLabel = new MemYAxisLabel(" Byte "+ii, m_maxY);
					m_rowsMargins.add(new Pair(yAxisLabel, null));
					m_maxY += 10;								
					rowIdx++;
				}
				
			} else {
				// One row per byte, read from a single list that must hold getWriteDBSize entries.
				// With three bytes, Byte 2 to Byte 0 sit at 20, 30 and 40, and m_maxY ends at 40.
				ArrayList<Triplet<Integer, Integer, Integer>> writeBytesData = m_memDashboardHolder.getWriteBytesData(0, 0);
				for(int ww = bytesPicoSize - 1; ww >= 0; ww--) {
					m_maxY += 10;
					Triplet<Integer, Integer, Integer> picoTriplet = writeBytesData.get(ww);
					MemYAxisLabel yAxisLabel = new MemYAxisLabel("Byte "+ww, m_maxY);
					m_rowsMargins.add(new Pair(yAxisLabel, picoTriplet));
					compareMarginWidth(rowIdx++, picoTriplet.getObj1(), picoTriplet.getObj2(), picoTriplet.getObj3());
				}		
			}

		}
	}
	/**
	 * Turns a row's triplet into a span from |center - left| to center + right; for example, left
	 * 10, center 50 and right 5 give 40 to 55, width 15. Spans narrower than 2 grow by one on each
	 * side.
	 */
	protected void compareMarginWidth(int idx, int leftMargin, int centerPt, int rightMargin) {
		int fromPt = Math.abs(centerPt - leftMargin);			 
		int toPt = centerPt + rightMargin; 

		if(toPt - fromPt < 2) {
			fromPt--;
			toPt++;
		}
		// The first row after a reset seeds every bound. A width of zero or less keeps
		// m_minMarginWidth non-positive, so the next row seeds again.
		if(m_minMarginWidth <= 0) {
			m_minLeftMargin = fromPt;
			m_maxLeftMargin = fromPt;
			m_minRightMargin = toPt;
			m_maxRightMargin = toPt;
			m_minMarginWidth = toPt - fromPt;
			m_idxRowSmallestMarginWidth = idx;
		} else {					
			int marginWidth = toPt - fromPt;
			if(m_minMarginWidth > marginWidth) {
				m_minMarginWidth = marginWidth;
				m_idxRowSmallestMarginWidth = idx;			
			} 
			// This is also true right after a new minimum, so ties take the bounds of the latest
			// such row while the index keeps the earliest.
			if(m_minMarginWidth == marginWidth) {
				m_minLeftMargin = fromPt;
				m_minRightMargin = toPt;
			}
			if(m_maxRightMargin < toPt) { m_maxRightMargin = toPt; }
			// m_maxLeftMargin keeps the smallest left end, the leftmost point of any row.
			if(m_maxLeftMargin > fromPt) { m_maxLeftMargin = fromPt; }
		}					

	}

	protected abstract void _initRanges();
	protected abstract void _initXAxis();
	public abstract boolean isPicoChart();
	public abstract void _createModels();
	public abstract void addModels(Triplet<Integer, Integer, Integer> triplet, 
			int rowIdx, MemYAxisLabel yAxisLabel, int midXRange);
	protected abstract void _addModel(int midXRange, int topTime, int botTime, MemYAxisLabel yAxisLabel, boolean isDummy);
	protected abstract void _addModel(double midXRange, int topTime, int botTime, int yLevel, boolean isDummy);
	protected abstract void _addModel(int midXRange, int topTime, MemYAxisLabel yAxisLabel, boolean isDummy);
	protected abstract void _addModel(double midXRange, int topTime, int yLevel, boolean isDummy);

	/**
	 * Builds the four bar styles, all horizontal with BAR_WIDTH scaled for the display. Under the
	 * upgraded look and feel each style paints a dark- or light-theme shade; otherwise it paints
	 * its base MemUtils color.
	 */
	@Override
	protected void _init() {
		m_redStyle = new ChartStyle(MemUtils.RED, false, false, true) {
			@Override
			public Paint getBarPaint() {
				if(HSystem.upgradeLookAndFeel()) {
					if(UserPreferences.isVivadoDarkTheme()) {
						return HColorUtils.getUpgradedColor("#F60000");
					} else {
						return HColorUtils.getUpgradedColor("#D10000");
					}
				} else {
					return super.getBarPaint();
				}
			} 
		};				
		m_redStyle.setBarOrientation(Orientation.horizontal);
		m_redStyle.setBarWidth(SwingUtils.scaleSize(BAR_WIDTH));	
		m_greenStyle = new ChartStyle(MemUtils.GREEN, false, false, true) {
			@Override
			public Paint getBarPaint() {
				if(HSystem.upgradeLookAndFeel()) {
					if(UserPreferences.isVivadoDarkTheme()) {
						return HColorUtils.getUpgradedColor("#0EA600");
					} else {
						return HColorUtils.getUpgradedColor("#10BC00");
					}
				} else {
					return super.getBarPaint();
				}
			} 
		};
		m_greenStyle.setBarOrientation(Orientation.horizontal);
		m_greenStyle.setBarWidth(SwingUtils.scaleSize(BAR_WIDTH));
		m_yellowStyle = new ChartStyle(MemUtils.YELLOW, false, false, true) {
			@Override
			public Paint getBarPaint() {
				if(HSystem.upgradeLookAndFeel()) {
					if(HSystem.upgradeLookAndFeel()) {
						if(UserPreferences.isVivadoDarkTheme()) {
							return HColorUtils.getUpgradedColor("#FEAB2D");
						} else {
							return HColorUtils.getUpgradedColor("#D38715");
						}
					}
				} 
				return super.getBarPaint();
			} 
		};
		m_yellowStyle.setBarOrientation(Orientation.horizontal);
		m_yellowStyle.setBarWidth(SwingUtils.scaleSize(BAR_WIDTH));
		m_orangeStyle = new ChartStyle(MemUtils.ORANGE, false, false, true)  {
			@Override
			public Paint getBarPaint() {
				if(HSystem.upgradeLookAndFeel()) {
					if(HSystem.upgradeLookAndFeel()) {
						if(UserPreferences.isVivadoDarkTheme()) {
							return HColorUtils.getUpgradedColor("#FF6600");
						} else {
							return HColorUtils.getUpgradedColor("#DB5D0A");
						}
					}
				} 
				return super.getBarPaint();
			} 
		}; 	
		m_orangeStyle.setBarOrientation(Orientation.horizontal);
		m_orangeStyle.setBarWidth(SwingUtils.scaleSize(BAR_WIDTH));
	}

	public int getTopIdx() {
		return m_topIdx;
	}
	public int getMinLeftMargin() {
		return m_minLeftMargin;
	}
	public int getMidXRange() {
		return m_midXRange;
	}
	public int getMinRightMargin() {
		return m_minRightMargin;
	}
	/**
	 * The full x axis spans the range set by the subclass; the full y axis runs from 0 to m_maxY.
	 */
	@Override
	public BigDecimal getFullXAxisMin() {
		return BigDecimal.valueOf(m_minXRange);
	}
	@Override
	public BigDecimal getFullXAxisMax() {
		return BigDecimal.valueOf(m_maxXRange);
	}
	@Override
	public BigDecimal getFullYAxisMin() {
		return BigDecimal.valueOf(0);
	}
	@Override
	public BigDecimal getFullYAxisMax() {
		return BigDecimal.valueOf(m_maxY);
	}
	/**
	 * Neither axis has a selection, and containsChartable always answers false, so clicks never
	 * pick out a bar.
	 */
	@Override
	public Range<?> getXAxisSelectionRange() {
		return null;
	}
	@Override
	public Range<?> getYAxisSelectionRange() {
		return null;
	}
	@Override
	public Range<?> createXAxisRange(double min, double max) {
		return new NumericRange(min, max);
	}
	@Override
	public Range<?> createYAxisRange(double min, double max) {
		return new NumericRange(min, max);
	}
	@Override
	public boolean containsChartable(Point2D topLeft, Point2D bottomRight,
			ChartModel model, int index) {
		return false;
	}
	@Override
	public void updateStatusInfo(MouseEvent e) {}

	/**
	 * Builds a new empty, non-opaque popup on every request and shows it at the event.
	 */
	@Override
	public void showPopupMenu(MouseEvent e) {
		m_popup = new HPopupMenu();
		m_popup.setOpaque(false);		
		SwingUtils.showPopup(m_popup, e);			
	}
	@Override
	protected ChartMultiModeSupport createMultiModeSupport() {
		return new ChartMultiModeSupport(this);
	}
	/**
	 * The root must be a JFrame: the cast fails otherwise, and the assert checks only when
	 * assertions are enabled. The overlay covers the whole frame in the drag layer and listens to
	 * the root's component events.
	 */
	@Override
	public void addNotify() {
		super.addNotify();
		Component root = SwingUtilities.getRoot(this);
		assert root instanceof JFrame;
		JLayeredPane layerPane = ((JFrame)root).getRootPane().getLayeredPane();
		layerPane.add(m_cursorExt, JLayeredPane.DRAG_LAYER);	
		root.addComponentListener(m_cursorExt);	
		m_cursorExt.setBounds(new Rectangle(root.getSize()));
	}
	/**
	 * Detaches the overlay before super.removeNotify, while getRoot can still reach the frame.
	 */
	@Override
	public void removeNotify() {	
		Component root = SwingUtilities.getRoot(this);
		assert root instanceof JFrame;
		JLayeredPane layerPane = ((JFrame)root).getRootPane().getLayeredPane();
		layerPane.remove(m_cursorExt);
		root.removeComponentListener(m_cursorExt);
		super.removeNotify();
	}
	/**
	 * After the chart paints, the overlay moves to the pointer position relative to its parent and
	 * is repainted.
	 */
	@Override
	public void paint(Graphics g) {
		super.paint(g);
		m_cursorExt.setPosition(SwingUtils.getPointerLocation(m_cursorExt.getParent()));
		m_cursorExt.repaint();
	}
	@Override
	public HInternalFrame getView() {
		return null;
	}
	@Override
	public void panStarted(GraphicalViewPanEvent e) {}
	@Override
	public void panChanged(GraphicalViewPanEvent e) {}
	@Override
	public void panFinished(GraphicalViewPanEvent e) {}
	
	protected abstract double getFactor4NicelyZoom();
	
	/**
	 * Shows the full x range and the top 1/factor of y, with factor at least 1. With m_maxY 200
	 * and factor 4 the y range becomes 150 to 200, the band holding byte 0's rows.
	 */
	public void zoomNicely() {		
		Range<?> newRawXRange = createXAxisRange(getFullXAxisMin().doubleValue(), getFullXAxisMax().doubleValue());
		double factor = getFactor4NicelyZoom();
		factor = (factor < 1.0) ? 1.0 : factor;
		double maxY  = getFullYAxisMax().doubleValue();
		Range<?> newRawYRange = createYAxisRange(maxY - (maxY / factor), maxY);
		zoomRange(newRawXRange, newRawYRange);			
	}

	protected int getDeltaY() {		
		// vertical offset, shrunk when the visible y range is smaller than the full chart
		int y = 0;
		// Example: with m_maxY 200, a visible range of 50 gives 200/50 = 4 and 6/4 = 1 in integer
		// math, and 80 gives 200/80 = 2 and then 3. Any range above 200 gives 6, and an empty
		// range or m_maxY of 0 gives 0.
		int yRange = Math.abs(getYEnd() - getYStart());
		if(m_maxY > 0 && yRange > 0) {
			if(yRange > m_maxY) {
				y = 6;
			} else {
				y = 6 / Math.max(1, m_maxY / yRange);
			}
		} 
		return y;
	}

	protected abstract int getNumDisplayedBitsForByte();
	protected abstract int getMaxYTicksIdx();
	/**
	 * Both calculators ignore the range passed in and place a tick every 10 units down from
	 * m_maxY, following the row spacing of _createRowData.
	 */
	protected DefaultNumericTickCalculator getNumericTickCalculatorWriteMode(boolean isBitMode) {
		if(isBitMode) {
			return new DefaultNumericTickCalculator() {
				// Maps a tick position to a label in groups of totalBits+2: position 0 is the byte
				// heading, 1 to totalBits are Bit 0 upward, and the rest are a blank gap. With 8
				// bits, idx 10 gives Byte 1, idx 11 gives Bit 0 and idx 19 is blank.
				private String getLabel(int idx, int totalBits) {
					int interval = totalBits + 2;
					int remainder = (idx % interval);
					if( remainder == 0) {
						return " Byte "+ (idx / interval) + "      ";
					} else if(remainder > totalBits) {
						return "";
					} else 
					return " Bit "+ (remainder - 1);
				}
				@Override
				public Tick[] calculateTicks(Range<Double> range) {
					double increment = 10d;
					int totalBits = getNumDisplayedBitsForByte();
					int maxIdx = getMaxYTicksIdx();
					List<Tick> ticks = new ArrayList<Tick>();
					// Starts 10 below m_maxY, where byte 0's heading sits, and actualIdx counts 0,
					// 1 and up as x falls. With one byte of 8 bits, m_maxY is 100: Byte 0 at 90,
					// Bit 0 at 80, Bit 7 at 10 and a blank at 0.
					double x = (m_maxY - 10);
					for(int idx = maxIdx -1; idx >= 0; idx--) {
						int actualIdx = maxIdx - (idx + 1);
						String label = getLabel(actualIdx, totalBits);
						ticks.add(new Tick(x, label));
						x -= increment;
					}
					return ticks.toArray(new Tick[ticks.size()]);
				}
			};
		} else {
			return new DefaultNumericTickCalculator() {
				@Override
				public Tick[] calculateTicks(Range<Double> range) {
					double increment = 10d;
					List<Tick> ticks = new ArrayList<Tick>();
					// Byte 0 sits at m_maxY itself, matching the write rows, where byte 0 gets the
					// highest y.
					double x = m_maxY;
					int writeDBSize = m_memDashboardHolder.getWriteDBSize();
					for(int idx = writeDBSize -1; idx >= 0; idx--) {
						int actualIdx = writeDBSize - (idx + 1);
						String label = " Byte "+actualIdx;
						ticks.add(new Tick(x, label));
						x -= increment;
					}
					return ticks.toArray(new Tick[ticks.size()]);
				}
			};
		}	
	}
	
	
	/**
	 * Detaches the overlay through removeNotify if it exists, then drops the references to the
	 * rows, holder and memory object.
	 */
	@Override
	public void cleanup() {
		if(m_cursorExt != null) {
			removeNotify();
		}
		m_cursorExt = null;
		m_rowsMargins = null;
		m_memDashboardHolder = null;
		m_mem = null;	
		super.cleanup();
	}
}
