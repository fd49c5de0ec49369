package ui.dlg.common.gridpanel;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Insets;

import javax.swing.JPanel;
import javax.swing.JScrollBar;
import javax.swing.JScrollPane;

import ui.utils.HSystem;
import ui.utils.swing.SwingUtils;
import ui.utils.swing.color.HColorUtils;
import ui.utils.swing.scroll.HScrollPane;
import ui.utils.swing.scroll.ScrollKeeper;

/**
 * Adds vertical and horizontal scrolling to a {@link GridPanel}.
 */
public class ScrollableGridPanel extends JPanel
{
	/** The GridPanel that this ScrollablePanel contains */
	protected GridPanel m_gridPanel;

	/** ScrollPane's vertical scrollbar */
	private JScrollBar m_vertSBar;

	/** ScrollPane's horizontal scrollbar */
	private JScrollBar m_horizSBar;

	/** The ScrollPane that this GridPanel sits in. */
	private JScrollPane m_scrollPane;

	/** Keeps track of and restores this ScrollablePanel's scrolling */
	private ScrollKeeper m_scrollKeeper;

	/**
	 * Returned by getName instead of the component name, so it reads "General" until setName is
	 * called.
	 */
	private String m_name = "General";

	/** Constructor without automatic GridPanel resizing */
	public ScrollableGridPanel()
	{
		this(false);
	}

	/**
	 * Constructor with optional automatic GridPanel resizing
	 * @param autoResizeGrid True to enable automatic size adjustments to the GridPanel, otherwise false
	 */
	public ScrollableGridPanel(boolean autoResizeGrid)
	{
		if (HSystem.upgradeLookAndFeel())
		{
			m_gridPanel = new GridPanel(
					SwingUtils.createEmptyBorder(
							SwingUtils.LAYOUT_HORIZONTAL_SPACING, SwingUtils.LAYOUT_VERTICAL_SPACING,
							SwingUtils.LAYOUT_HORIZONTAL_SPACING, SwingUtils.LAYOUT_VERTICAL_SPACING
							));
		}
		else
		{
			m_gridPanel = new GridPanel(true);
		}

		init(autoResizeGrid);
	}

	/**
	 * Constructor with optional border and automatic GridPanel resizing disabled.
	 */
	public ScrollableGridPanel(boolean drawBorder, Insets insets)
	{
		this(false, drawBorder, insets);
	}

	/**
	 * Constructor with optional border.
	 */
	public ScrollableGridPanel(boolean autoResizeGrid, boolean drawBorder, Insets insets)
	{
		m_gridPanel = new GridPanel(drawBorder, insets);
		init(autoResizeGrid);
	}

	/**
	 * Constructor with optional border and optional automatic GridPanel resizing.
	 */
	public ScrollableGridPanel(boolean autoResizeGrid, boolean drawBorder)
	{
		m_gridPanel = new GridPanel(drawBorder);
		init(autoResizeGrid);
	}

	/**
	 * Constructor with a given {@link GridPanel}
	 * @param gridPanel Specific {@link GridPanel} to use.
	 */
	public ScrollableGridPanel(GridPanel gridPanel)
	{
		this(false, gridPanel);
	}

	/**
	 * Constructor with a given {@link GridPanel} and optional auto-resize of grid.
	 * @param gridPanel Specific {@link GridPanel} to use.
	 */
	public ScrollableGridPanel(boolean autoResizeGrid, GridPanel gridPanel)
	{
		m_gridPanel = gridPanel;
		init(autoResizeGrid);
	}

	/**
	 * Child components do not inherit the enabled state, so it is pushed to the grid explicitly.
	 */
	@Override
	public void setEnabled(boolean b)
	{
		super.setEnabled(b);
		m_gridPanel.setEnabled(b);
	}

	/**
	 * Builds the scroll pane around the grid. With autoResizeGrid the grid sits in the centre of a
	 * BorderLayout panel, which stretches it to the size the view is given. Without it, the grid
	 * itself is the view.
	 */
	private void init(boolean autoResizeGrid)
	{
		setLayout(new BorderLayout());

		if (autoResizeGrid)
		{
			JPanel innerPanel = new JPanel(new BorderLayout());
			innerPanel.add(m_gridPanel, BorderLayout.CENTER);
			innerPanel.setOpaque(false);

			m_scrollPane = new HScrollPane(innerPanel);
		}
		else
		{
			m_scrollPane = new HScrollPane(m_gridPanel);
		}

		m_scrollPane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
		m_scrollPane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		m_vertSBar = m_scrollPane.getVerticalScrollBar();
		m_horizSBar = m_scrollPane.getHorizontalScrollBar();
		m_scrollKeeper = new ScrollKeeper(m_gridPanel, m_scrollPane, true);

		add(m_scrollPane, BorderLayout.CENTER);

		// Applied last because the override also colours the grid and the viewport, which must
		// exist by now.
		Color bg = HColorUtils.getDefaultPanelBackground();
		setBackground(bg);
	}

	@Override
	public void setBackground(Color bg)
	{
		super.setBackground(bg);
		// The JPanel constructor can call setBackground while installing look-and-feel colours,
		// before init has set these fields.
		if (m_gridPanel != null)
		{
			m_gridPanel.setBackground(bg);
		}
		if (m_scrollPane != null)
		{
			m_scrollPane.getViewport().setBackground(bg);
		}
	}

	public GridPanel getGridPanel()
	{
		return m_gridPanel;
	}

	/**
	 * Vertical and horizontal positions travel as a Dimension pair. Width holds the vertical value
	 * and height the horizontal one; setScrollPosition reads them the same way. For example,
	 * vertical 120 and horizontal 0 give (120, 0).
	 */
	public Dimension getScrollPositon()
	{
		return new Dimension(m_vertSBar.getValue(), m_horizSBar.getValue());
	}

	public void setScrollPosition(Dimension pos)
	{
		m_vertSBar.setValue((int) pos.getWidth());
		m_horizSBar.setValue((int) pos.getHeight());
	}

	public JScrollPane getScrollPane() {
		return m_scrollPane;
	}

	/**
	 * The scroll position is saved before the grid is emptied, so restoreScroll can return to it
	 * after the grid is refilled.
	 */
	public void clearAll()
	{
		m_scrollKeeper.saveScroll();
		m_gridPanel.clearAll();
	}

	public void restoreScroll()
	{
		m_scrollKeeper.restoreScroll(false);
	}

	@Override
	public String getName() {
		return m_name;
	}

	@Override
	public void setName(String name) {
		super.setName(name);
		m_name = name;
	}
}
