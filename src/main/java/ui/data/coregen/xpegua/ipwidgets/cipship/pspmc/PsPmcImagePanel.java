package ui.data.coregen.xpegua.ipwidgets.cipship.pspmc;

import java.awt.Graphics;
import java.awt.Image;
import java.io.File;
import java.net.URL;

import javax.swing.ImageIcon;

import ui.data.PAEnvUtils;
import ui.frmwork.UserPreferences;
import ui.icon.HIcon;
import ui.icon.HSVGImageLoader;
import ui.utils.Strings;
import ui.utils.swing.SwingUtils;
import ui.utils.swing.panel.HPanel;

/**
 * CIPS IP SubComponent GUI image panel implementation.
 */
public class PsPmcImagePanel extends HPanel {

	private String m_filePath;
	private int m_width;
	private int m_height;
	private static final String DARK_SUFFIX = "_dark";


	/**
	 * Constructor
	 *
	 * @param fileName
	 * @param w
	 * @param h
	 */
	public PsPmcImagePanel(String fileName, int w, int h)
	{
		// The path is resolved once. It is empty when the file is missing or the check throws, and
		// paintComponent then draws nothing.
		m_filePath = getFilePath(fileName);
		// Sizes are stored already scaled, so SVG rasterizing and drawImage both use
		// display-scaled pixels.
		m_width = SwingUtils.scaleSize(w);
		m_height = SwingUtils.scaleSize(h);
		setMinimumSize(SwingUtils.scaleSize(w,h));
		setMaximumSize(SwingUtils.scaleSize(w,h));
		setPreferredSize(SwingUtils.scaleSize(w,h));
		repaint();
	}

	public String getGuiDataImagesPath() {
	    return "/versal/cips_hip/pspmc/guidata/images/";
	}

        /**
	 * Retrieves filepath of the image which is used to display the image in GUI.
         * @param fileName
	 * @return
	 */
	private String getFilePath(String fileName) {
		String filePath = PAEnvUtils.sharedInstance().getRDIDataDir("versal") + getGuiDataImagesPath() + fileName;
		try {
			File file = new File(filePath);
			if (file.exists()) {
				return filePath;
			}
			else {
				return "";
			}
		}
		catch (Exception e) {
			return "";
		}
	}

	/**
	 * Generate path for dark mode file. Eg. image.svg ---> image_dark.svg
	 * @param filePath
	 * @return
	 */
	private String generateDarkFilePath(String filePath) {
		// Inserts the suffix before the last dot, e.g. "/img/a.svg" gives "/img/a_dark.svg". The
		// path must contain a dot, or substring gets -1 and throws.
		return filePath.substring(0, filePath.lastIndexOf("."))+DARK_SUFFIX+filePath.substring(filePath.lastIndexOf("."));
	}

	/**
	 * Get the file path as per the theme.
	 * Dark:  check if image_dark.svg (or png, jpg, jpeg) exists. If so, return that, else, return original file name.
	 * Light: return original file name
	 *
	 * @param filePath
	 * @return
	 */
	private String getThemeFilePath(String filePath) {
		if (!UserPreferences.isVivadoDarkTheme()) {
			return filePath; // don't change anything in case of light mode
		}

		String darkpath = generateDarkFilePath(filePath);
		return new File(darkpath).exists() ? darkpath : filePath; // if darkpath exists, return it, else return original file path
	}

	private Image loadSvgImage(String filePath) {
		try {
			URL url = new File(filePath).toURI().toURL();
			Image image = HSVGImageLoader.loadSVG(url, m_width, m_height);
			// In dark theme, an SVG without its own _dark variant goes through
			// getNegativeBufferedImage. A _dark file is drawn unchanged.
			if (UserPreferences.isVivadoDarkTheme()) { // if in dark mode
				if (!url.getPath().endsWith(DARK_SUFFIX+".svg")) {
					image = HIcon.getNegativeBufferedImage(image);
				}
			}
			return image;
		}
		catch(Exception e) {
			// On failure this returns null, so paintComponent skips drawing.
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Load png/jpg/jpeg etc images
	 * @param filePath
	 * @return
	 */
	private Image loadNormalImage(String filePath) {
		File file = new File(filePath);
		if (!file.exists()) {
			return null;
		}

		ImageIcon icon = new ImageIcon(file.getAbsolutePath());
		return icon.getImage();
	}

	@Override
	public void paintComponent(Graphics g) {
		super.paintComponent(g);

		if (Strings.isValid(m_filePath)) {

			// The theme and image are resolved on every paint, so a theme switch shows on the next
			// repaint.
			String fileToLoad = getThemeFilePath(m_filePath);

			// Any path ending in "svg" is rasterized as SVG. Other extensions go through
			// ImageIcon.
			Image image = fileToLoad.endsWith("svg")?loadSvgImage(fileToLoad):loadNormalImage(fileToLoad);

			if (image != null) {
				// The image is stretched to the scaled panel size from the top-left corner.
				g.drawImage(image, 0, 0, m_width, m_height, null);
			}

		}
	}
}
