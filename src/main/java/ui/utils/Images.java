/*
 * Resolves an SVG name to a URI and makes colour-keyed transparent copies of images. findSVGURI
 * adds the ".svg" suffix when needed and tries a file path first. It then tries each classpath
 * directory in order and returns the first hit, or throws when nothing matches. clearColor draws
 * the image into an ARGB copy and clears every pixel whose RGB equals the given colour.
 */
package ui.utils;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileNotFoundException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;

import javax.swing.ImageIcon;

/**
 * Image helpers.
 */
public class Images {

    private static final String SVG_EXT = ".svg";
    /**
     * Tried in this order after the file path; the first resource found wins.
     */
    private static final String[] SVG_RESOURCE_DIRS = { "/svg/", "/images/", "/" };

    /**
     * Finds an SVG file by name (".svg" is added when missing): a file path first, then in the
     * program's resources.
     */
    public static URI findSVGURI(String name) throws FileNotFoundException, URISyntaxException {
        if (!Strings.isValid(name)) {
            throw new FileNotFoundException("No SVG file name given");
        }
        // The suffix test ignores case, so "Icon.SVG" is kept as is while "icon" becomes
        // "icon.svg".
        String fileName = name.toLowerCase().endsWith(SVG_EXT) ? name : name + SVG_EXT;
        File file = new File(fileName);
        if (file.isFile()) {
            return file.toURI();
        }
        // Only the last path element is used for resources, so "a/b/icon" looks for
        // "/svg/icon.svg", then "/images/icon.svg", then "/icon.svg".
        String base = new File(fileName).getName();
        for (String dir : SVG_RESOURCE_DIRS) {
            URL url = Images.class.getResource(dir + base);
            if (url != null) {
                return url.toURI();
            }
        }
        throw new FileNotFoundException("SVG file not found: " + fileName);
    }

    /** A copy of the image in which the pixels of the colour are transparent. */
    public static Image clearColor(Image image, Color color) {
        // ImageIcon waits for the image to load, so its size is known; an image that fails to load
        // reports a size of -1, and the original is returned.
        ImageIcon loaded = new ImageIcon(image);
        int w = loaded.getIconWidth();
        int h = loaded.getIconHeight();
        if (w <= 0 || h <= 0) {
            return image;
        }
        BufferedImage copy = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = copy.createGraphics();
        g.drawImage(loaded.getImage(), 0, 0, null);
        g.dispose();
        // Alpha is masked off on both sides, so the match is on RGB alone: a half-transparent red
        // pixel also matches pure red.
        int rgb = color.getRGB() & 0xFFFFFF;
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                if ((copy.getRGB(x, y) & 0xFFFFFF) == rgb) {
                    // 0 is fully transparent black.
                    copy.setRGB(x, y, 0);
                }
            }
        }
        return copy;
    }
}
