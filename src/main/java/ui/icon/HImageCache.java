/*
 * Caches AWT images by string key in one lazily created shared instance, loading IP logos from
 * their file paths on first request and keeping the normal and negative forms under separate key
 * prefixes.
 */
package ui.icon;

import java.awt.Image;
import java.awt.Toolkit;
import java.io.File;
import java.util.HashMap;

import ui.data.coregen.IPInst;

public class HImageCache {
	
	private HashMap<String,Image> m_images = new HashMap<>();
	private static HImageCache ms_imagemap;
	
	public static HImageCache sharedInstance() {
		if( ms_imagemap == null ) {
			ms_imagemap = new HImageCache();
		}
		return ms_imagemap;
	}
	
	private HImageCache() {
		
	}
	
	public void putImage(String name,Image image) {
		m_images.put(name, image);
	}
	
	public Image getImage(String name) {
		if( m_images.containsKey( name ) ) {
			return m_images.get(name);
		}
		return null;
	}
	
	public Image getIPInstImage(IPInst ipInst) {
		if( ipInst == null ) {
			return null;
		}
		
		String imgLogo = ipInst.getIPLogo();
		// An empty logo path is never loaded or cached, so the method returns null.
		String name = "IPLOGO_" + imgLogo;
		
		if(m_images.containsKey(name)) {
			return m_images.get(name);
		}else if( imgLogo.length() > 0 ) {
			Image img = Toolkit.getDefaultToolkit().getImage(imgLogo);
			// Only a non-null converted image is cached, so a failed load is retried on the next
			// call.
			img = HIcon.getBufferedImage(img);
			if( img != null ) {
				m_images.put(name, img);
				return img;
			}
		}
		
		return null;
	}
	
	public Image getIPInstNegativeImage(IPInst ipInst) {
		if( ipInst == null ) {
			return null;
		}
		
		String imgLogo = ipInst.getIPLogo();
		String name = "IPLOGO_NEGATIVE" + imgLogo;
		
		if(m_images.containsKey(name)) {
			return m_images.get(name);
		}else if( imgLogo.length() > 0 ) {
			//Prefer a locally available "_dark" variant of the logo, otherwise invert the logo's colors
			Image img;
			int dot = imgLogo.lastIndexOf(".");
			// For "icons/core.png" this gives "icons/core_dark.png"; a path with no dot, such as
			// "core", becomes "core_dark".
			String darkImgLogo = dot < 0 ? imgLogo + "_dark" : imgLogo.substring( 0,dot) + "_dark" + imgLogo.substring(dot);
			File f = new File( darkImgLogo );
			if( f.exists() ) {
				// The dark file is used as is, without color switching, and is cached under the
				// original logo's negative key.
				imgLogo = darkImgLogo;
				img = Toolkit.getDefaultToolkit().getImage(imgLogo);
			}else {
				img = Toolkit.getDefaultToolkit().getImage(imgLogo);
				img = img != null ? HIcon.switchWhiteAndDarkColor(img) : null;
			}
			
			if( img != null ) {
				m_images.put(name, img);
				return img;
			}
		}
		
		return null;
	}

	public void clearCache() {
		m_images.clear();
	}
}
