/*
 * Base class for the swimlane pin buttons: it keeps a pin's peripheral and signal text, works out
 * used and error flags from them, and paints a vertical gradient that depends on those flags and
 * the theme. The constructor applies fixed look settings and then clears the flags and tooltip.
 * Later, callers pass new text to the public setUsedAndErrorStates(peripheral, signal), which
 * stores it and runs the subclass hook that recomputes the flags. paintComponent reads the flags
 * through getGradientPaint every time it repaints. The tooltip falls back to the button name
 * whenever peripheral or signal is not valid.
 */
package ui.data.coregen.xpegua.ipwidgets.cipship.pspmc.pages.swimlane.button;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.Point;

import ui.data.coregen.xpegua.ipwidgets.cipship.pspmc.pages.swimlane.PsPmcSwimlaneConstants;
import ui.frmwork.UserPreferences;
import ui.frmwork.resource.HResource;
import ui.utils.Strings;
import ui.utils.swing.button.HButton;

/**
 * Abstract because each subclass decides how peripheral and signal text turns into the used and
 * error flags.
 */
public abstract class PsPmcSwimlaneTreeTableButton extends HButton {

	protected String m_name;
	protected boolean m_isUsed;
	protected boolean m_hasError;
	protected String m_peripheral;
	protected String m_signal;

	public PsPmcSwimlaneTreeTableButton(String name, HResource resource) {
		super(name, resource);
		m_name = name;
		// Runs before any subclass field exists, so the reset may only touch state declared here.
		setProperties();
		resetUsedAndErrorStates();
	}

	private void setProperties() {
		setContentAreaFilled(false);
		setRolloverEnabled(true);
		setMargin(new Insets(0, 0, 0, 0));
		setAlignmentX(Component.LEFT_ALIGNMENT);
		setFont(new Font(null, Font.PLAIN, 10));
		setName(m_name);
	}

	/**
	 * Hook that recomputes the flags from m_peripheral and m_signal, run by the public
	 * two-argument setter after it stores new text.
	 */
	protected abstract void setUsedAndErrorStates();
	
	/**
	 * Empty by default; the base constructor does not call it, so a subclass that needs a click
	 * action must call it itself.
	 */
	protected void setActionListener() {
	}

	protected boolean isValidPeripheralAndSignal() {
		return Strings.isValid(m_peripheral) && Strings.isValid(m_signal);
	}

	/**
	 * Matches "ERR:" in either string regardless of case, for example "err: conflict". It
	 * dereferences both fields, so it throws on null and must follow a passing
	 * isValidPeripheralAndSignal.
	 */
	protected boolean isErrorInPeripheralOrSignal() {
		return m_peripheral.toUpperCase().contains("ERR:".toUpperCase()) ||
				 m_signal.toUpperCase().contains("ERR:".toUpperCase());
	}

	protected boolean isAuxioGpioPeripheralOrSignal() {
		return  m_peripheral.toUpperCase().contains("AuxIO".toUpperCase()) ||
				 m_peripheral.toUpperCase().contains("GPIO".toUpperCase()) ||
				 m_signal.toUpperCase().contains("AuxIO".toUpperCase()) || 
				 m_signal.toUpperCase().contains("GPIO".toUpperCase());
	}

	public String getButtonToolTip() {
		if (!isValidPeripheralAndSignal()) {
			return m_name; // just return the name of the button
		}
		// An error tooltip takes priority over the plain "peripheral separator signal" form.
		if (hasError()) {
			return PsPmcSwimlaneConstants.getConflictErrorString(m_peripheral, m_signal);
		}
		return m_peripheral + PsPmcSwimlaneConstants.getButtonToolTipSeparator() + m_signal;
	}

	public void setUsedAndErrorStates(String peripheral, String signal) {
		m_peripheral = peripheral;
		m_signal = signal;
		setUsedAndErrorStates();
	}

	protected void resetUsedAndErrorStates() {
		// Clears the tooltip so a pin that no longer has valid text shows none.
		setToolTipText(null);
		setError(false);
		setUsed(false);
	}

	public boolean hasError() {
		return m_hasError;
	}

	public void setError(boolean hasError) {
		m_hasError = hasError;
	}

	public boolean isUsed() {
		return m_isUsed;
	}

	public void setUsed(boolean isUsed) {
		this.m_isUsed = isUsed;
	}

	@Override
	protected void paintComponent(Graphics g) {
		// Paints on a copy of the Graphics object, so the paint setting does not reach the super
		// call that draws icon and text on top.
		Graphics2D g2 = (Graphics2D) g.create();
		g2.setPaint(getGradientPaint());
		// The width and height minus one leave the last column and row of pixels unfilled.
		g2.fillRect(0, 0, getWidth() - 1, getHeight() - 1);
		g2.dispose();
		super.paintComponent(g);
	}

	protected GradientPaint getGradientPaint() {
		GradientPaint gradient;
		// The error gradient needs both flags; an error on an unused button still paints as
		// unused.
		if (isUsed()) {
			if (hasError()) {
				gradient = getColors(PsPmcSwimlaneConstants.COLOR_ERROR);
			} else {
				gradient = getColors(PsPmcSwimlaneConstants.COLOR_USED);
			}
		} else {
			gradient = getColors(PsPmcSwimlaneConstants.COLOR_UNUSED);
		}
		return gradient;
	}

	private GradientPaint getColors(Color clr) {
		// Compares Color objects by reference, so only the exact constant objects pick the used or
		// error branch; any other color gets the unused gradient.
		if (clr == PsPmcSwimlaneConstants.COLOR_USED) {
			if (UserPreferences.isVivadoDarkTheme()) {
				// The gradient is cyclic, running from the top edge to the component height and
				// then repeating.
				return new GradientPaint(new Point(0, 0), new Color(34, 139, 34), new Point(0, getHeight()),
						new Color(9, 180, 76), true);
			}
			return new GradientPaint(new Point(0, 0), Color.WHITE, new Point(0, getHeight()),
					PsPmcSwimlaneConstants.COLOR_USED, true);
		} else if (clr == PsPmcSwimlaneConstants.COLOR_ERROR) {
			if (UserPreferences.isVivadoDarkTheme()) {
				return new GradientPaint(new Point(0, 0), new Color(178, 34, 34), new Point(0, getHeight()),
						new Color(255, 99, 106), true);
			}
			return new GradientPaint(new Point(0, 0), new Color(255, 183, 183), new Point(0, getHeight()),
					PsPmcSwimlaneConstants.COLOR_ERROR, true);
		}
		// In the dark theme the unused gradient starts and ends on the same gray, so it paints as
		// a flat fill.
		if (UserPreferences.isVivadoDarkTheme()) {
			return new GradientPaint(new Point(0, 0), new Color(85, 85, 85), new Point(0, getHeight()),
					new Color(85, 85, 85), true);
		}
		return new GradientPaint(new Point(0, 0), Color.WHITE, new Point(0, getHeight()),
				PsPmcSwimlaneConstants.COLOR_UNUSED, true);
	}
}
