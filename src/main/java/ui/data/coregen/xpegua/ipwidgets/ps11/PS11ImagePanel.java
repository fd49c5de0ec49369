package ui.data.coregen.xpegua.ipwidgets.ps11;

import ui.data.coregen.xpegua.ipwidgets.cipship.pspmc.PsPmcImagePanel;

/**
 * An image of the PS11 pages, read from the PS11 GUI data images.
 */
public class PS11ImagePanel extends PsPmcImagePanel {

	public PS11ImagePanel(String fileName, int w, int h) {
		super(fileName, w, h);
	}

	@Override
	public String getGuiDataImagesPath() {
		return "/versal/ps11/guidata/images/";
	}
}
