package ui.data.coregen.xpegua.ipwidgets;

import de.concept.nlview.Nlview;
import de.concept.nlview.NlviewArgList;
import de.concept.nlview.NlviewArgListException;
import de.concept.nlview.NlviewException;

import java.awt.Point;
import java.util.HashSet;

import javax.swing.SwingUtilities;

import ui.customizerjni.HACGCUtils;
import ui.utils.HSystem;
import ui.utils.swing.color.HColorUtils;

/**
 * Nlview schematic for one module named after the widget. Subclasses supply the nets through
 * loadNets().
 */
public abstract class CustomIPSchemNlview extends Nlview {
	protected String m_widgetName;
	protected HashSet<String> m_prevNets;

	public CustomIPSchemNlview(String widgetName) {
		super();
		m_widgetName = widgetName;
		m_prevNets = new HashSet<String>();

		try {
			// setup license
			String key = HACGCUtils.getNlvCookie("a");
			command("license", "a", key); // do this only once
			setAttrfontsize(8);
			commandLine("property fillcolor1");
			commandLine("property fillcolor5"); // enable user defined scheme (-colorscheme) coloring
			commandLine("property -colorscheme lightblue");
			commandLine("property shadowstyle 1");
			commandLine("property showpinname 5"); // show pin names of all master boxes
			commandLine("property showcellname 1"); // show master names of all boxes
			commandLine("property showattribute 1"); // show instances attributes (manually set with: iattr)
			commandLine("property showinstname 1"); // show instance names
			// set minimum size of leaf boxes
			commandLine("property boxminwidth 40"); // min.width=40 points
			commandLine("property boxminheight 40"); // min.height=40 points
			commandLine("property boxmingap 25"); // leave at least 25 points between boxes

			// zoom functions
			commandLine("bind stroke-1 -action \"\"");
			commandLine("bind stroke-nw-1 -action callback -echo_type line -echo_text \"Zoom fit\"");
			commandLine("bind stroke-nw-1 -action zoom_fit -echo_type line -echo_text \"Zoom fit\"");
			commandLine("bind stroke-ne-1 -action zoom_out -echo_type line -echo_text \"Zoom -%z\"");
			commandLine("bind stroke-se-1 -action zoom_in -echo_type rectangle -autoscroll -echo_text \"Zoom area\"");
			commandLine("bind stroke-sw-1 -action zoom_in2 -echo_type line -echo_text \"Zoom +%z\"");

			// background color (white else)
			if (HSystem.upgradeLookAndFeel()) {
				setOpaque(false);
				commandLine("property boxcolor4 " + HColorUtils.getColorString(HColorUtils.getLabelForeground()));
				commandLine("property pbusnamecolor " + HColorUtils.getColorString(HColorUtils.getLabelForeground()));
				commandLine("property portnamecolor " + HColorUtils.getColorString(HColorUtils.getLabelForeground()));
				commandLine("property boxinstcolor " + HColorUtils.getColorString(HColorUtils.getLabelForeground()));
				commandLine("property boxcolor0 " + HColorUtils.getColorString(HColorUtils.getLabelForeground()));
				setBackgroundcolor(HColorUtils.getDialogPanelBackground());
				setRubberbandcolor(HColorUtils.getLabelForeground());
			}

		} catch (NlviewException e) {
			HSystem.debug(e);
		}

		initView();
		loadNets();

	}

	protected void initView() {
		// Errors here are only logged by nlviewCommand, never thrown.
		nlviewCommand("module", "new", m_widgetName, "-nosplit");
		// fullfit is deferred until pending events on the event dispatch thread have run.
		SwingUtilities.invokeLater(() -> {
			nlviewCommand("fullfit");
		});

	}

	public Point update() {
		try {

			commandLine("increment -const");
			//delete the previously added nets
			if (!m_prevNets.isEmpty()) {
				for (String net : m_prevNets) {
					commandLine("increment -const");
					commandLine("unload net " + net);
				}
			}

			m_prevNets.clear();

			initView();
			loadNets();

			commandLine("show");
			// On success the fixed position (-100, -30) is applied and returned; on an Nlview
			// error (0, 0) is returned.
			int x = -100, y = -30;
			commandLine("scrollpos " + x + " " + y);
			return new Point(x, y);

		} catch (NlviewException e) {
			e.printStackTrace();
		}

		return new Point(0, 0);
	}

	protected abstract void loadNets();

	/**
	 * Wrapper of the NLVIEW command, to avoid a thousand 'catch' blocks
	 *
	 * @return the command output
	 */
	public String nlviewCommand(String arg1) {
		// The short overloads pass null for unused arguments and log errors.
		return nlviewCommand(arg1, null, null, null, null, null, true);
	}

	public String nlviewCommand(String arg1, boolean printException) {
		return nlviewCommand(arg1, null, null, null, null, null, printException);
	}

	/**
	 * Wrapper of the NLVIEW command, to avoid a thousand 'catch' blocks
	 *
	 * @return the command output
	 */
	public String nlviewCommand(String arg1, String arg2) {
		return nlviewCommand(arg1, arg2, null, null, null, null, true);
	}

	/**
	 * Wrapper of the NLVIEW command, to avoid a thousand 'catch' blocks
	 *
	 * @return the command output
	 */
	public String nlviewCommand(String arg1, String arg2, String arg3) {
		return nlviewCommand(arg1, arg2, arg3, null, null, null, true);
	}

	/**
	 * Wrapper of the NLVIEW command, to avoid a thousand 'catch' blocks
	 *
	 * @return the command output
	 */
	public String nlviewCommand(String arg1, String arg2, String arg3, String arg4) {
		return nlviewCommand(arg1, arg2, arg3, arg4, null, null, true);
	}

	/**
	 * Wrapper of the NLVIEW command, to avoid a thousand 'catch' blocks
	 *
	 * @return the command output
	 */
	public String nlviewCommand(String arg1, String arg2, String arg3, String arg4, String arg5) {
		return nlviewCommand(arg1, arg2, arg3, arg4, arg5, null, true);
	}

	/**
	 * Checks the exception, to detect 'busy' or 'no current page'.
	 */
	private boolean isBusy(NlviewException e) {
		String msg = e.getMessage();
		return (msg.contains("Busy") || msg.contains("no current page"));
	}

	/**
	 * Wrapper of the NLVIEW command, to avoid a thousand 'catch' blocks
	 *
	 * @return the command output, or an empty string on error
	 */
	public String nlviewCommand(String arg1, String arg2, String arg3, String arg4, String arg5, String arg6,
			boolean printException) {
		// Stays empty when the command fails, which callers such as getScaleFactor test for.
		String results = "";
		try {
			results = command(arg1, arg2, arg3, arg4, arg5, arg6);
		} catch (NlviewException e) {
			if (printException && !isBusy(e)) {
				HSystem.debug(e);
			}
		}
		return results;
	}

	/**
	 * @return The scale factor
	 */
	public float getScaleFactor() {
		String sf = nlviewCommand("zoom");
		// An empty result, including a failed command, yields a scale of 0.
		if ((sf != null) && (sf.length() > 0)) {
			NlviewArgList buf = new NlviewArgList();
			try {
				buf.split(sf);
			} catch (NlviewArgListException e1) {
				HSystem.debug(e1);
			}
			return Float.parseFloat(buf.item(0));
		}
		return 0;
	}

	/**
	 * set the scale factor
	 *
	 * @param scale
	 *            The new scale factor
	 */
	public void setScaleFactor(float scale) {
		nlviewCommand("zoom", Float.toString(scale));
	}

	/** Retrieve the ScrollPos */
	public Point getScrollPos() {
		String pos = nlviewCommand("scrollpos");
		NlviewArgList buf = new NlviewArgList();
		try {
			buf.split(pos);
		} catch (NlviewArgListException e1) {
			HSystem.debug(e1);
		}
		// A missing or non-numeric position falls back to (0, 0).
		int x = 0, y = 0;
		try {
			x = Integer.valueOf(buf.item(0)).intValue();
			y = Integer.valueOf(buf.item(1)).intValue();
		} catch (NumberFormatException nfe) {
			x = y = 0;
		}
		return new Point(x, y);
	}

	/** Set the ScrollPos */
	public void setScrollPos(Point pos) {
		try {
			commandLine("scrollpos " + Integer.toString(pos.x) + " " + Integer.toString(pos.y));
		} catch (NlviewException e) {
			HSystem.debug(e);
		}
	}

}
