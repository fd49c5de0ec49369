/*
 * Holds one chart entry: its name, estimate, the total it is a share of, ratio text, color id,
 * xprobe type, resource and optional child entries, which PChart draws as a nested group. Values
 * are set once in a constructor and only read afterward.
 */
package ui.views.power.report.summary;

import java.util.ArrayList;

import ui.frmwork.resource.HResource;

/*-------------------------------------------------------------------*
 * PChartData
 *-------------------------------------------------------------------*/
public class PChartData {
	private String m_name;
	private float m_estimate;
	private int m_colorId;
	private ArrayList<PChartData> m_childList = new ArrayList<PChartData>();

	// total the estimate is a part of, used to scale the bar height
	private float m_total;

	// share of the total as a % string
	private String m_ratio;
	/**
	 * -1 or lower marks an entry that offers no drill-down table.
	 */
	private int m_xprobeType;
	private HResource m_resource;

	public PChartData(String name, int xprobeType, float estimate, float total, String ratio, int colorId,
			ArrayList<PChartData> childList, HResource resource) {
		this(name, xprobeType, estimate, total, ratio, colorId, resource);
		// Stores the caller's list itself, replacing the empty default; PChart calls size() on it,
		// so it must not be null.
		m_childList = childList;
	}

	public PChartData(String name, int xprobeType, float estimate, float total, String ratio, int colorId, HResource resource) {
		m_name = name;
		m_xprobeType = xprobeType;
		m_estimate = estimate;
		m_total = total;
		m_ratio = ratio;
		m_colorId = colorId;
		m_resource = resource;
	}

	/**
	 * Zero or negative estimates count as no power: PChart draws no bar for them and shows a blank
	 * legend icon.
	 */
	public boolean usePower() {
		return m_estimate > 0;
	}

	public String getName() {
		return m_name;
	}

	public int getXProbeType() {
		return m_xprobeType;
	}

	public float getEstimate() {
		return m_estimate;
	}

	public float getTotalPower() {
		return m_total;
	}

	public String getRatio() {
		return m_ratio;
	}

	public int getColorId() {
		return m_colorId;
	}

	public HResource getResource() {
		return m_resource;
	}

	public ArrayList<PChartData> getChildList() {
		return m_childList;
	}
}
