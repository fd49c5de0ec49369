/*
 * Renders a power breakdown as a vertical stack of colored bars beside a legend grid, built once
 * in the constructor from a list of PChartData entries. buildChartPanel builds the legend first
 * and then sizes the bar column from the legend's height. An entry with children becomes a
 * bordered group holding its own smaller bar column and legend. Leaf entries with an xprobe type
 * above -1 forward clicks on their bar or legend name to the PChartCallback's showTable.
 * ChartButton.updateUI rebuilds the legend on a look-and-feel change, and the static VALUE_DIM
 * width is shared by every chart instance.
 */
package ui.views.power.report.summary;

import com.jidesoft.plaf.basic.BasicJideButtonUI;
import com.jidesoft.swing.JideButton;
import com.jidesoft.swing.JideSwingUtilities;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.Stroke;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.NumberFormat;
import java.util.ArrayList;

import javax.swing.AbstractButton;
import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.plaf.ComponentUI;

import ui.data.power.PowerColors;
import ui.dlg.common.gridpanel.GridPanel;
import ui.frmwork.resource.HResource;
import ui.icon.HIcon;
import ui.resource.PAResourceOtoP;
import ui.utils.HSystem;
import ui.utils.swing.HToolTipUtils;
import ui.utils.swing.SwingUtils;
import ui.utils.swing.border.HLabelTitledBorder;
import ui.utils.swing.button.HHyperLinkButton;
import ui.utils.swing.button.HJideButton;
import ui.utils.swing.color.HColorUtils;
import ui.utils.swing.graphics.HGraphicsUtils;
import ui.utils.swing.label.HLabel;
import ui.views.estimation.EstimationUtils;

// a simple bar chart with a legend
public class PChart extends JPanel {
	private static final int MAX_HEIGHT = 100;
	/**
	 * Preferred size of a "(100%)" label; every ratio label is given this width so the percentage
	 * column lines up.
	 */
	public static final Dimension RATIO_DIM = new HLabel("<html>(100%)</html>").getPreferredSize();
	/**
	 * Not final: checkDimensions replaces it with a wider size when a formatted value plus units
	 * would not fit, and because the field is static the change applies to every PChart.
	 */
	public static Dimension VALUE_DIM = new HLabel("00000 mW").getPreferredSize();

	private GridPanel m_legendPanel;
	private ArrayList<PChartData> m_dataList;
	private ChartPanel m_parentBarPanel;
	private PChartCallback m_callback;
	/**
	 * Width of the top-level legend name column, taken from a sample label with the dummy icon
	 * plus 10 pixels; child rows keep their natural width instead.
	 */
	private int m_prefWidth;
	/**
	 * Selects the number format and minimum string through EstimationUtils, while m_units is the
	 * text appended after each value.
	 */
	private boolean m_inWatts;
	private final String m_units;

    public interface PChartCallback {
		public void showTable(int xProbeType);
	}

	public PChart(ArrayList<PChartData> dataList,boolean inWatts,String units,PChartCallback callback) {
		m_callback = callback;
		m_dataList = dataList;
		m_inWatts = inWatts;
		m_units = units;

		JLabel sampleLabel = new HLabel("Device Static: ", HIcon.DUMMY.getIcon(), SwingConstants.LEFT);
		m_prefWidth = sampleLabel.getPreferredSize().width + 10;

		JPanel p = buildChartPanel();

		setLayout(new BorderLayout(0, 0));

		setOpaque(false);
		add(p);
	}

    private JPanel buildChartPanel() {
	    JPanel topPanel = new JPanel(new FlowLayout(FlowLayout.LEADING));
	    topPanel.setOpaque(false);

        int gap = SwingUtils.scaleSize(3f);
	    JPanel bPanel = new JPanel(new FlowLayout(FlowLayout.LEFT, gap, 0));
	    bPanel.setOpaque(false);

	    // The legend must be built before the bar column, because the bar height below is taken
	    // from the legend's preferred height.
	    m_legendPanel = new GridPanel(false, new Insets(3, 6, 3, 0));
		m_legendPanel.setOpaque(false);
	    buildLegend();

		// Example: with a scaled minimum of 100 and a legend 140 pixels tall, height is 140 and
		// the bars scale against 126.
		int height = Math.max(SwingUtils.scaleSize((float) MAX_HEIGHT), m_legendPanel.getPreferredSize().height);
	    m_parentBarPanel = new ChartPanel(m_dataList, (int) (height * 0.9));
	    bPanel.add(m_parentBarPanel);

	    topPanel.add(bPanel);
	    topPanel.add(m_legendPanel);
	    return topPanel;
    }

	/**
	 * Replaces any previous bar column in childBarPanel; child bars scale against 80% of the given
	 * height, which here is the child legend's preferred height.
	 */
	private void buildChildPanel(PChartData data, JPanel childBarPanel, int height) {
		childBarPanel.removeAll();
		ChartPanel barPanel = new ChartPanel(data.getChildList(), (int) (height * 0.8));
		childBarPanel.add(barPanel);
	}

	private void buildLegend() {
		// Cleared first because ChartButton.updateUI calls this again on a look-and-feel change,
		// which would otherwise duplicate every row.
		m_legendPanel.clearAll();


		int gridy = 0;
		for (PChartData chartData : m_dataList) {
			// An entry with children takes one whole row as a bordered group, while a leaf entry
			// fills three columns: name, value and ratio.
			if (chartData.getChildList().size() > 0) {
				JPanel childPanel = createChildLegend(chartData);
				m_legendPanel.addComponent(0, gridy++, childPanel, true);
			} else {

				// Build Legend Row
				JComponent legendLink = createLegendLink(chartData,m_prefWidth);
				m_legendPanel.addComponent(0, gridy, legendLink, false);

				JLabel value = createPowerValueLabel(chartData);
				m_legendPanel.addComponent(1, gridy, value, false);
				// Wraps the value label's border with a 5-pixel left inset, so the name cell uses
				// the same border as its value cell.
				legendLink.setBorder(BorderFactory.createCompoundBorder(SwingUtils.createEmptyBorder(0,5,0,0),value.getBorder()));

				JLabel ratio = createPowerRatioLabel(chartData);
				m_legendPanel.addComponent(2, gridy++, ratio, false);
			}
		}
	}

	private JComponent createLegendLink(final PChartData chartData,int prefWidth) {
		// Build Legend Row
		Icon icon = chartData.usePower() ? getIcon(chartData) : getDummyIcon();
		// Drillable entries become a hyperlink followed by a separate ":" label; all others are a
		// plain label with the colon in its text.
		if(canXProbe(chartData)) {
			JPanel lp = new JPanel(new FlowLayout(FlowLayout.LEFT,0,0));
			lp.setOpaque(false);
			HResource res = chartData.getResource();
			HHyperLinkButton link = new HHyperLinkButton(chartData.getName(), icon, new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					if (m_callback != null)	{
						m_callback.showTable(getXProbeType(chartData));
					}
				}
			}, res);
			// A tooltip is built here only when no resource is attached to the entry.
			if (res==null) {
				link.setToolTipText(HToolTipUtils.processToolTipText(PAResourceOtoP.PChart_SHOW+" "+chartData.getName()+" "+PAResourceOtoP.PChart_DETAILS));
			}
			link.setBorder(SwingUtils.createEmptyBorder());
			lp.add(link);
			JLabel label = new HLabel(":");
			lp.add(label);
			// -1 leaves the natural width; any other value fixes the width so names line up in the
			// top-level legend.
			if(prefWidth>-1) {
				lp.setPreferredSize(new Dimension(prefWidth,lp.getPreferredSize().height));
			}
			return lp;
		}
		else {
			HLabel l = new HLabel(chartData.getName()+":",icon,SwingConstants.LEFT);
			if(prefWidth>-1) {
				l.setPreferredSize(new Dimension(prefWidth,l.getPreferredSize().height));
			}
			return l;
		}
	}

	private int getXProbeType(PChartData chartData) {
		return chartData.getXProbeType();
	}

	private boolean canXProbe(PChartData chartData) {
		// Needs both a non-negative xprobe type and a callback; without a callback the name stays
		// a plain label and the bar gets no click action.
		return getXProbeType(chartData) > -1 && m_callback != null;
	}

	private Icon getIcon(PChartData data) {
		return HIcon.createLegendIcon(PowerColors.sharedInstance().getColor(data.getColorId()));
	}

	private Icon getDummyIcon() {
		return HIcon.getDummyIcon(10);
	}

	/**
	 * Builds a bordered group: the title row (name, value, ratio) sits in the border through
	 * HLabelTitledBorder, and the body holds a bar column for the children next to their legend.
	 */
	private JPanel createChildLegend(PChartData chartData) {
		JPanel panel = new JPanel(new BorderLayout(0, 0));
		panel.setOpaque(false);

		HLabel title = new HLabel(chartData.getName()+":", getIcon(chartData), SwingConstants.LEFT);
		SwingUtils.setPreferredWidth(title, m_prefWidth - 5);

		JLabel value = createPowerValueLabel(chartData);

		JLabel ratio = createPowerRatioLabel(chartData);

		GridPanel titlePanel = new GridPanel(false, new Insets(3,3,3,3));
		titlePanel.addComponent(0, 0, title, false);
		titlePanel.addComponent(1, 0, value, false);
		titlePanel.addComponent(2, 0, ratio, false);
		titlePanel.setOpaque(false);

		JPanel jPanel = new JPanel(new BorderLayout(0, 0));
		jPanel.setBorder(SwingUtils.createEmptyBorder());
		jPanel.add(titlePanel, BorderLayout.WEST);
		jPanel.setOpaque(false);
		HLabelTitledBorder border = new HLabelTitledBorder(jPanel);
		border.install(panel);

		GridPanel childPanel = new GridPanel(false, new Insets(3,3,3,3));
		childPanel.setOpaque(false);

		GridPanel legendPanel = new GridPanel(false, new Insets(3,3,3,3));
		legendPanel.setOpaque(false);
		int gridy = 0;

		// Child names start at column 1 with no fixed width (-1); the bar column is sized
		// afterwards from this legend's height.
		for (PChartData cd : chartData.getChildList()) {

			// Build Legend Row
			legendPanel.addComponent(1, gridy, createLegendLink(cd,-1), false);

			value = createPowerValueLabel(cd);
			legendPanel.addComponent(2, gridy, value, false);

			ratio = createPowerRatioLabel(cd);
			legendPanel.addComponent(3, gridy++, ratio, false);
		}

		JPanel childBarPanel = new JPanel(new FlowLayout(FlowLayout.LEFT, 2, 0));
		childBarPanel.setOpaque(false);
		buildChildPanel(chartData, childBarPanel, legendPanel.getPreferredSize().height);
		childPanel.addComponent(0, 0, childBarPanel, false);
		childPanel.addComponent(1, 0, legendPanel, true);

		panel.add(childPanel);

		return panel;
	}

	private JLabel createPowerRatioLabel (PChartData chartData) {
		String str = "<html>(" + chartData.getRatio() + "%)</html>";
		JLabel label = new HLabel(str);
		label.setHorizontalAlignment(SwingConstants.RIGHT);
		label.setForeground(Color.gray);
		SwingUtils.setPreferredWidth(label, RATIO_DIM.width);
		return label;
	}

	private JLabel createPowerValueLabel (PChartData chartData) {
		NumberFormat format = getFormat();
		boolean hasPower = chartData.usePower();
		// A positive estimate that formats as "0.000" is shown with the minimum string instead of
		// an apparent zero; a non-positive estimate is always printed as formatted.
		String est= ( format.format(chartData.getEstimate()).equals("0.000") && hasPower) ? getMinString() : format.format(chartData.getEstimate());
		est += " " + m_units;
		JLabel label = new HLabel(est);
		label.setHorizontalAlignment(SwingConstants.RIGHT);
		SwingUtils.setPreferredWidth(label, VALUE_DIM.width);
		return label;
	}

	/**
	 * Widens the shared VALUE_DIM when this value, formatted with units, needs a wider label; it
	 * never shrinks it.
	 */
	private void checkDimensions(float value) {
		NumberFormat format = getFormat();

		String est= (format.format(value).equals("0") ) ? getMinString() : format.format(value);
		est += " " + m_units;
		JLabel label = new HLabel(est);
		if (label.getPreferredSize().width > VALUE_DIM.getWidth()) {
			VALUE_DIM = label.getPreferredSize();
		}
	}

	private NumberFormat getFormat() {
		return EstimationUtils.getPowerFormat(m_inWatts,true);
	}

	private String getMinString() {
		return EstimationUtils.getPowerMinString(m_inWatts,false);
	}

	/*-------------------------------------------------------------------*
	 * ChartPanel
	 *-------------------------------------------------------------------*/
 	private class ChartPanel extends JPanel {
		/**
		 * Holds only the bars actually added, that is, entries with a positive estimate.
		 */
		private ArrayList<JideButton> m_buttons = new ArrayList<JideButton>();
		public ChartPanel(ArrayList<PChartData> dataList, int height) {
			// main panel
			setLayout(new BoxLayout(this,BoxLayout.Y_AXIS));
			setBorder(SwingUtils.createMatteBorder(0,1,1,1,Color.gray));
			setOpaque(false);

			// Entries with a zero or negative estimate get no bar, though they still appear in the
			// legend.
			for (PChartData d : dataList) {
				if (d.usePower()) {
					JideButton b = new ChartButton(d, height,(HResource)null);
					m_buttons.add(b);
					add(b);
				}
			}
		}
		// looks up a bar by its action command (the data name)
		public JideButton getButton(String actionCmd) {
			for (JideButton b : m_buttons) {
				if (b.getActionCommand().equals(actionCmd)) {
					return b;
				}
			}
			// Null when no bar carries that name; if names repeat, the first bar added wins.
			return null;
		}
	}

	/*-------------------------------------------------------------------*
	 * ChartButton
	 *-------------------------------------------------------------------*/
	private class ChartButton extends HJideButton  {
		// members
		private PChartData m_data;
		/**
		 * Kept so updateUI can reinstall this same UI instead of the look-and-feel default.
		 */
		private ComponentUI m_UI;

		public ChartButton(final PChartData data, int height, HResource resource) {
			super(resource);
			m_data = data;
			m_UI = ChartButtonUI.createUI(this);
			setUI(m_UI);

			if(HSystem.upgradeLookAndFeel()) {
				setForeground(HColorUtils.getLabelForeground());
			}

			String unit = m_units;
			NumberFormat format = getFormat();
			String est = format.format(data.getEstimate()).equals("0.000") ?
					getMinString() : format.format(data.getEstimate());
			// A ratio equal to EstimationUtils' minimum ratio string in one form is replaced by
			// its other form for the bar text; the tooltip still shows the raw ratio.
			String ratio = data.getRatio().equals(EstimationUtils.getMinRatioString(true)) ? EstimationUtils.getMinRatioString(false) : data.getRatio();
			setText(ratio + "%");
			String tooltip ="<html><table><tr><b>"+data.getName()+"</b></tr>";
			String label = "% of Total";
			tooltip +="<tr><td>"+PAResourceOtoP.PChart_UTILIZATION+": </td><td>"+data.getRatio() + label+"</td></tr>";
			tooltip +="<tr><td>"+PAResourceOtoP.PChart_ESTIMATION+": </td><td>"+est+" "+unit+"</td></tr></table></html>";
			setToolTipText(tooltip);
			setOpaque(true);
			setBackground(PowerColors.sharedInstance().getColor(data.getColorId()));
			setBorderPainted(false);

			// Example: height 90 with an estimate of 25 out of a total of 100 gives round(22.5) =
			// 23, so the preferred height is 30. The 7-pixel floor keeps tiny shares visible. A
			// zero total makes the share infinite, and the cap then yields 180.
			int max = height;
			int min = 7;
			// bar height is scaled by the share of the total, capped at twice the chart height
			int h = Math.min(max*2, Math.round(max * (data.getEstimate() / data.getTotalPower())));
			int width = SwingUtils.scaleSize(45f);
			// Maximum size equals preferred size so the vertical BoxLayout in ChartPanel does not
			// stretch the bar.
			setPreferredSize(new Dimension(width,h+min));
			setMaximumSize(new Dimension(width,h+min));
			setRolloverEnabled(false);
			// The action command is the entry name, which ChartPanel.getButton matches on.
			setActionCommand(data.getName());

			// only leaf bars open the xprobe table
			if (data.getChildList().size() <= 0) {
				if(canXProbe(data)) {
					setRolloverEnabled(true);
					addActionListener(new ActionListener() {
						public void actionPerformed(ActionEvent e) {
							if(m_callback != null) {
								m_callback.showTable(getXProbeType(data));
							}
						}
					});
				}
			}
		}

		public PChartData getData() {
			return m_data;
		}

		/**
		 * Reinstalls the stored UI; the m_data check skips the color and legend refresh if this
		 * runs before the constructor has stored the data, and each bar's call rebuilds the whole
		 * outer legend.
		 */
		public void updateUI() {
			setUI(m_UI);
			if(HSystem.upgradeLookAndFeel() && m_data!=null)  {
				setBackground(PowerColors.sharedInstance().getColor(m_data.getColorId()));
				setForeground(HColorUtils.getLabelForeground());
				buildLegend();
			}
			invalidate();
		}
	}

	/*-------------------------------------------------------------------*
	 * ChartButtonUI
	 *-------------------------------------------------------------------*/
	private static class ChartButtonUI extends BasicJideButtonUI {
		/**
		 * The button this UI was created for: paintText reads its font and height, and
		 * paintBackground reads its rollover flag.
		 */
		private JComponent m_component;

		public static ComponentUI createUI(JComponent c) {
			return new ChartButtonUI(c);
		}

		private ChartButtonUI(JComponent c) {
			m_component = c;
		}

		protected void paintBackground(Graphics g, AbstractButton b) {
			Graphics2D g2d = (Graphics2D) g;

			// background
			Color oc = g2d.getColor();
			// Fills the full bar with the color the Graphics context holds on entry, and that
			// color is restored at the end so later painting is unaffected.
			Rectangle rect = new Rectangle(0,0,b.getWidth(),b.getHeight());
			g2d.setColor(oc);
			g2d.fillRect(rect.x, rect.y, rect.width, rect.height);

			int w = rect.width - 1;
			int h = rect.height - 1;

			// outline
		    Stroke oldStroke = g2d.getStroke();
		    g2d.setColor(Color.gray);
		    g2d.setStroke(HGraphicsUtils.createScaledLineStroke(1));
		    // Only the top edge gets a 1-pixel gray line; the sides and bottom come from
		    // ChartPanel's matte border.
		    g2d.drawLine(0, 0, w, 0);
		    g2d.setStroke(oldStroke);


		    // rollover
			int state = JideSwingUtilities.getButtonState(b);
			// The highlight is drawn only for button state 2 on bars that enabled rollover, which
			// the constructor does just for drillable leaf bars.
			if (state == 2 && ((JideButton) m_component).isRolloverEnabled()) {
				g2d.setColor(new Color(0,0,255,70));
				g2d.fillRect(rect.x, rect.y, rect.width, rect.height);
				g2d.setColor(Color.blue);
			    g2d.setStroke(HGraphicsUtils.createScaledLineStroke(3));
			    g2d.drawRect(0, 0, w, h);
			}

			g2d.setColor(oc);
		}

		// drops the text when the font is taller than the bar
		protected void paintText(Graphics g, AbstractButton b, Rectangle textRect, String text) {
	        Font f = m_component.getFont();
	        if (f != null && text.length() > 0) {
	            FontMetrics fm = m_component.getFontMetrics(f);

	            // Only the ascent is compared with the bar height; blanking the text makes the
	            // super call draw nothing on bars too short for a line.
	            int h = fm.getAscent();
	            if(h > m_component.getHeight()) {
	            	text = "";
	            }
	        }

			super.paintText(g, b, textRect, text);
		}

	}

}
