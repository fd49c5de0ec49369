package ui.icon;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.net.URL;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.ImageIO;
import javax.swing.Icon;
import javax.swing.ImageIcon;

import ui.generic.protobuf.icon.HGenericIconProtobuf;

/**
 * The program's icons. Each constant names an image "ui/icon/images/<name>.png" on the class
 * path (the name in lower case); an image that is missing gives a plain placeholder of the
 * asked size (a frame with the name's first letter, so a button that shows only its icon can be
 * found), so every icon getter answers an icon.
 */
public enum HIcon {
    ADD,
    ADVISORY,
    BUSY,
    CHECKMARK_GREEN,
    CLEAN_UP_THIS_CODE,
    CLEAR,
    CLOSE,
    CLOSED_FOLDER,
    CLOSE_WORKSPACE,
    COPY,
    CRITICAL_WARNING,
    DELETE,
    DETAILED_VIEW,
    DEVICE,
    DOCK_WINDOW,
    DOT_DOT_DOT,
    DUMMY,
    EDIT,
    ERROR,
    EXPAND,
    FLOAT_WINDOW,
    FRANK_CHANGE_SPLIT_ORIENTATION,
    FRANK_CLOSE_WORKSPACE,
    FRANK_DOCK_WINDOW,
    FRANK_FLOAT_WINDOW,
    FRANK_MAXIMIZE_WINDOW,
    FRANK_MINIMIZE_WINDOW,
    FRANK_RESTORE_WINDOW,
    FRANK_UNSPLIT,
    GENERATE_REPORTS,
    HELP_BLUE,
    HELP_FLAT,
    HELP_MINI,
    INFORMATION,
    IOBANK,
    LAYOUT,
    LIST,
    LOGO_FLAT,
    MAXIMIZE_WINDOW,
    MILD_WARNING,
    MINIMIZE_WINDOW,
    MOVEDOWN,
    MOVEUP,
    MOVE_DOWN,
    OPEN,
    OPENED_FOLDER,
    PACKAGE_PIN_USED,
    PASTE,
    PDM_AUTOFIT,
    PDM_EXPORT,
    PDM_IMPORT,
    PDM_NEW_PROJECT,
    PDM_OPEN_PROJECT,
    PDM_REFRESH,
    PDM_SAVE_PROJECT,
    PDM_SETTINGS,
    PDM_SUMMARY,
    PENCIL,
    PERCENT,
    PIN_BLUE,
    PORT_INOUT,
    PORT_INPUT,
    PORT_INPUT_PLACED,
    PORT_INTERFACE,
    PORT_OUTPUT,
    PRINT,
    PRINT_BANNER,
    REDO,
    REFRESH,
    RELOAD,
    REMOVE_ROW,
    RESTORE_WINDOW,
    RUN_ISSUE,
    RUN_QUEUED,
    RUN_READY,
    RUN_RUNNING_SELTABLE,
    RUN_RUNNING_SIMPLE,
    RUN_STALE,
    RUN_SUCCESSFUL,
    SIM_PROTOCOL_INSTANCE,
    SIM_PROTOCOL_INSTANCE_BAD,
    SLIDER_AUTO,
    SLIDER_MANUAL,
    STATUS,
    TEXT_EDITOR_OPTIONS,
    TRY_NEW_VIVADO_OFF,
    TRY_NEW_VIVADO_ON,
    UNDO,
    UNHIGHLIGHT,
    USER_DEFINED_LAYOUT,
    WARNING,
    WAVEFORM_ADD_MARKER,
    WAVEFORM_BUS_BUFFER,
    WAVEFORM_BUS_DECLARED,
    WAVEFORM_BUS_IN,
    WAVEFORM_BUS_LINKAGE,
    WAVEFORM_BUS_OUT,
    WAVEFORM_BUS_PARAMETER,
    WAVEFORM_BUS_VARIABLE,
    WAVEFORM_GOTO_LAST_TIME,
    WAVEFORM_GOTO_TIME_0,
    WAVEFORM_GROUP,
    WAVEFORM_NEXT_MARKER,
    WAVEFORM_NEXT_TRANSITION,
    WAVEFORM_PREVIOUS_MARKER,
    WAVEFORM_PREVIOUS_TRANSITION,
    WAVEFORM_RULER_ON,
    WAVEFORM_SCALAR_BUFFER,
    WAVEFORM_SCALAR_DECLARED,
    WAVEFORM_SCALAR_IN,
    WAVEFORM_SCALAR_IN_OUT,
    WAVEFORM_SCALAR_LINKAGE,
    WAVEFORM_SCALAR_OUT,
    WAVEFORM_SCALAR_PARAMETER,
    WAVEFORM_SCALAR_VARIABLE,
    WAVEFORM_SNAP_TO_EDGE,
    WAVEFORM_SWAP_CURSORS,
    WAVEFORM_ZOOM_TO_CURSORS,
    WIZARD_LOGO,
    ZOOM_FIT,
    ZOOM_IN,
    ZOOM_OUT;

    /** Folder (on the class path) that holds the images */
    public static final String IMAGE_ROOT = "ui/icon/";
    private static final String IMAGE_DIR  = "images/";
    private static final String PNG        = ".png";

    public static final int SMALL_SIZE = 16;
    public static final int LARGE_SIZE = 16;
    public static final int SIZE_32    = 32;

    private static final Map<String, Image> ms_pngCache = new HashMap<>();
    private static final Map<Integer, ImageIcon> ms_dummyIcons = new HashMap<>();
    private static Map<HIcon, Map<Integer, ImageIcon>> ms_icons;

    /**
     * @param isFullPath true for the image's path below IMAGE_ROOT, without extension
     * @return the image's name
     */
    public String getName(boolean isFullPath) {
        String name = name().toLowerCase();
        return isFullPath ? IMAGE_DIR + name : name;
    }

    public String getName() {
        return getName(false);
    }

    /** @return the image at its own size, or a blank placeholder */
    public Image getImage() {
        Image img = getPNGImage(getName(true));
        return img != null ? img : getDummyIcon(SMALL_SIZE).getImage();
    }

    /** @return the icon at the given size */
    public ImageIcon getIcon(int size) {
        synchronized (HIcon.class) {
            if (ms_icons == null) {
                ms_icons = new EnumMap<>(HIcon.class);
            }
            Map<Integer, ImageIcon> bySize = ms_icons.computeIfAbsent(this, k -> new HashMap<>());
            ImageIcon icon = bySize.get(size);
            if (icon == null) {
                Image img = getPNGImage(getName(true));
                icon = img != null ? new ImageIcon(scaleImage(img, size, size)) : createPlaceholderIcon(name(), size, size);
                bySize.put(size, icon);
            }
            return icon;
        }
    }

    /** @return the icon scaled to width x height */
    public ImageIcon getScaledIcon(int width, int height) {
        return new ImageIcon(getImage(getName(true), width, height));
    }

    /** @return the 16 pixel icon */
    public ImageIcon getIcon() {
        return getIcon(SMALL_SIZE);
    }

    public ImageIcon getSmallIcon() {
        return getIcon(SMALL_SIZE);
    }

    /** @return the icon as shown in menus (the small one) */
    public ImageIcon getMenuIcon() {
        return getSmallIcon();
    }

    public ImageIcon get6Icon() {
        return getIcon(6);
    }

    public ImageIcon get10Icon() {
        return getIcon(10);
    }

    public ImageIcon get12Icon() {
        return getIcon(12);
    }

    public ImageIcon get32Icon() {
        return getIcon(SIZE_32);
    }

    public ImageIcon getLargeIcon() {
        return getIcon(getLargeSize());
    }

    /** @return the large icon as shown on a selected (pressed) toolbar button */
    public ImageIcon getSelectedLargeIcon() {
        return getLargeIcon();
    }

    /** @return the small icon greyed out */
    public Icon getSmallDisabledIcon() {
        return new ImageIcon(javax.swing.GrayFilter.createDisabledImage(getIcon().getImage()));
    }

    /** @return the manual/auto slider of a propagated parameter, at the image's own size */
    public ImageIcon getManualSliderIcon() {
        return new ImageIcon(getImage());
    }

    public ImageIcon getAutoSliderIcon() {
        return new ImageIcon(getImage());
    }

    public static int getLargeSize() {
        return LARGE_SIZE;
    }

    /**
     * @return the constant one of whose icons is the given icon, or null
     */
    public static HIcon getHIcon(Icon icon) {
        if (icon == null) {
            return null;
        }
        synchronized (HIcon.class) {
            if (ms_icons == null) {
                return null;
            }
            for (Map.Entry<HIcon, Map<Integer, ImageIcon>> entry : ms_icons.entrySet()) {
                if (entry.getValue().containsValue(icon)) {
                    return entry.getKey();
                }
            }
        }
        return null;
    }

    /**
     * @return the constant whose name or image name is the given name, or null
     */
    public static HIcon getHIcon(String name) {
        if (name == null) {
            return null;
        }
        for (HIcon hicon : values()) {
            if (hicon.name().equals(name) || hicon.getName().equals(name) || hicon.getName(true).equals(name)) {
                return hicon;
            }
        }
        return null;
    }

    /**
     * @return the image of a generic (protobuf) icon: its file name at its size
     */
    public static Image getImage(HGenericIconProtobuf.GenericIcon genericIcon) {
        if (genericIcon == null) {
            return null;
        }
        int size = genericIcon.getSize() > 0 ? genericIcon.getSize() : SMALL_SIZE;
        HIcon hicon = getHIcon(genericIcon.getFilename());
        if (hicon != null) {
            return hicon.getIcon(size).getImage();
        }
        return getImage(genericIcon.getFilename(), size, size);
    }

    /**
     * @return the named image (below IMAGE_ROOT, without extension) scaled to the size, or a
     *         placeholder of that size
     */
    public static Image getImage(String name, int width, int height) {
        Image img = getPNGImage(name);
        if (img == null) {
            return createPlaceholderIcon(name, width, height).getImage();
        }
        return scaleImage(img, width, height);
    }

    /**
     * @return the named PNG image (below IMAGE_ROOT, without extension), or null if there is none
     */
    public static Image getPNGImage(String name) {
        if (name == null) {
            return null;
        }
        synchronized (ms_pngCache) {
            if (ms_pngCache.containsKey(name)) {
                return ms_pngCache.get(name);
            }
            Image img = null;
            String path = name.endsWith(PNG) ? name : name + PNG;
            URL url = HIcon.class.getClassLoader().getResource(IMAGE_ROOT + path);
            if (url != null) {
                try {
                    img = ImageIO.read(url);
                } catch (Exception e) {
                    img = null;
                }
            }
            ms_pngCache.put(name, img);
            return img;
        }
    }

    /** @return a transparent icon of the given size */
    public static ImageIcon getDummyIcon(int size) {
        synchronized (ms_dummyIcons) {
            return ms_dummyIcons.computeIfAbsent(size, s -> createBlankIcon(s, s));
        }
    }

    /** @return the small icon of a close button */
    public static Icon getCloseIcon() {
        return CLOSE.get10Icon();
    }

    /** @return a square icon filled with the color, for legends */
    public static Icon createLegendIcon(final Color color) {
        return new Icon() {
            @Override
            public void paintIcon(Component c, Graphics g, int x, int y) {
                g.setColor(color);
                g.fillRect(x, y, getIconWidth() - 1, getIconHeight() - 1);
                g.setColor(Color.GRAY);
                g.drawRect(x, y, getIconWidth() - 1, getIconHeight() - 1);
            }

            @Override
            public int getIconWidth() {
                return 10;
            }

            @Override
            public int getIconHeight() {
                return 10;
            }
        };
    }

    /** @return the icon with a small arrow in its lower right corner (a drop-down marker) */
    public static Icon createCornerArrowOverlayIcon(final Icon icon) {
        return new Icon() {
            @Override
            public void paintIcon(Component c, Graphics g, int x, int y) {
                icon.paintIcon(c, g, x, y);
                int w = icon.getIconWidth();
                int h = icon.getIconHeight();
                g.setColor(c != null ? c.getForeground() : Color.BLACK);
                int[] xs = { x + w - 5, x + w, x + w };
                int[] ys = { y + h, y + h - 5, y + h };
                g.fillPolygon(xs, ys, 3);
            }

            @Override
            public int getIconWidth() {
                return icon.getIconWidth();
            }

            @Override
            public int getIconHeight() {
                return icon.getIconHeight();
            }
        };
    }

    /** @return the image as an ARGB BufferedImage (the image itself if it is one), or null */
    public static BufferedImage getBufferedImage(Image img) {
        if (img == null) {
            return null;
        }
        if (img instanceof BufferedImage) {
            return (BufferedImage) img;
        }
        ImageIcon loaded = new ImageIcon(img);
        int w = loaded.getIconWidth();
        int h = loaded.getIconHeight();
        if (w <= 0 || h <= 0) {
            return null;
        }
        BufferedImage bi = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = bi.createGraphics();
        g.drawImage(loaded.getImage(), 0, 0, null);
        g.dispose();
        return bi;
    }

    /** @return the image with its colors inverted (alpha kept), for dark themes */
    public static BufferedImage getNegativeBufferedImage(Image img) {
        BufferedImage src = getBufferedImage(img);
        if (src == null) {
            return null;
        }
        BufferedImage dst = new BufferedImage(src.getWidth(), src.getHeight(), BufferedImage.TYPE_INT_ARGB);
        for (int y = 0; y < src.getHeight(); y++) {
            for (int x = 0; x < src.getWidth(); x++) {
                int argb = src.getRGB(x, y);
                dst.setRGB(x, y, (argb & 0xff000000) | (~argb & 0x00ffffff));
            }
        }
        return dst;
    }

    /**
     * @return the image with near-white and near-black pixels swapped, other colors kept
     */
    public static Image switchWhiteAndDarkColor(Image img) {
        BufferedImage src = getBufferedImage(img);
        if (src == null) {
            return img;
        }
        BufferedImage dst = new BufferedImage(src.getWidth(), src.getHeight(), BufferedImage.TYPE_INT_ARGB);
        for (int y = 0; y < src.getHeight(); y++) {
            for (int x = 0; x < src.getWidth(); x++) {
                int argb = src.getRGB(x, y);
                int r = (argb >> 16) & 0xff, gr = (argb >> 8) & 0xff, b = argb & 0xff;
                if ((r > 230 && gr > 230 && b > 230) || (r < 40 && gr < 40 && b < 40)) {
                    argb = (argb & 0xff000000) | (~argb & 0x00ffffff);
                }
                dst.setRGB(x, y, argb);
            }
        }
        return dst;
    }

    /** @return the icon scaled to the small icon size */
    public static ImageIcon scale(ImageIcon icon) {
        if (icon == null) {
            return null;
        }
        return new ImageIcon(scaleImage(icon.getImage(), SMALL_SIZE, SMALL_SIZE));
    }

    private static Image scaleImage(Image img, int width, int height) {
        if (img.getWidth(null) == width && img.getHeight(null) == height) {
            return img;
        }
        BufferedImage bi = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = bi.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
        g.drawImage(img, 0, 0, width, height, null);
        g.dispose();
        return bi;
    }

    private static ImageIcon createBlankIcon(int width, int height) {
        BufferedImage bi = new BufferedImage(Math.max(1, width), Math.max(1, height), BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = bi.createGraphics();
        g.setComposite(AlphaComposite.Clear);
        g.fillRect(0, 0, bi.getWidth(), bi.getHeight());
        g.dispose();
        return new ImageIcon(bi);
    }

    /** A frame with the first letter of the image's name, for an image that is missing. */
    private static ImageIcon createPlaceholderIcon(String name, int width, int height) {
        ImageIcon icon = createBlankIcon(width, height);
        String base = name == null ? "" : name.substring(name.lastIndexOf('/') + 1);
        if (width < 8 || height < 8 || base.isEmpty()) {
            return icon;
        }
        Graphics2D g = (Graphics2D) icon.getImage().getGraphics();
        g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
        g.setColor(Color.GRAY);
        g.drawRect(1, 1, width - 3, height - 3);
        String letter = base.substring(0, 1).toUpperCase();
        g.setFont(g.getFont().deriveFont(height * 0.6f));
        g.drawString(letter, (width - g.getFontMetrics().stringWidth(letter)) / 2, (height + g.getFontMetrics().getAscent()) / 2 - 2);
        g.dispose();
        return icon;
    }
}
