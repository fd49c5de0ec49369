/*
 * Builds a tabbed panel holding one interactive SVG block diagram per SLR, each loaded from a
 * theme-specific file and wrapped in a scroll pane with its own zoom toolbar. While a diagram
 * loads, rect and path elements whose label matches a configuration page name get DOM listeners.
 * Clicks open the matching page on the Swing thread, and hover and mouse-out swap stroke and fill
 * between regular and hover colors. Those elements are grouped by their enableParameter attribute
 * so that a hovered rectangle can recolor the button-text paths that share it. refreshBD recolors
 * every diagram from the data model's parameter values, parameter errors and page error states,
 * then queues a repaint on each canvas's update queue.
 */
package ui.data.coregen.xpegua.ipwidgets.cipship.pspmc.pages;

import com.jidesoft.swing.JideButton;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseWheelEvent;
import java.awt.event.MouseWheelListener;
import java.awt.geom.AffineTransform;
import java.io.FileNotFoundException;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;

import org.apache.batik.anim.dom.SAXSVGDocumentFactory;
import org.apache.batik.swing.svg.JSVGComponent;
import org.apache.batik.util.XMLResourceDescriptor;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.w3c.dom.events.Event;
import org.w3c.dom.events.EventListener;
import org.w3c.dom.events.EventTarget;
import org.w3c.dom.svg.SVGDocument;

import ui.data.coregen.xpegua.ipwidgets.cipship.pspmc.PsPmcDataModel;
import ui.data.coregen.xpegua.ipwidgets.hip.base.SubcoreBasePage;
import ui.data.coregen.xpegua.ipwidgets.hip.base.json.SubcoreGuiJsonUtils;
import ui.data.coregen.xpegua.ipwidgets.ps11.PS11AsuPage;
import ui.data.coregen.xpegua.ipwidgets.ps_wiz.cpm6.pages.CPM6Controller0Page;
import ui.data.coregen.xpegua.ipwidgets.ps_wiz.cpm6.pages.CPM6Controller1Page;
import ui.data.coregen.xpegua.ipwidgets.ps_wiz.mmi.pages.MMIDpdcPage;
import ui.data.coregen.xpegua.ipwidgets.ps_wiz.mmi.pages.MMIGpuPage;
import ui.data.coregen.xpegua.ipwidgets.ps_wiz.mmi.pages.MMIPeripheralsPage;
import ui.data.coregen.xpegua.ipwidgets.psxl.PSXLCmnPage;
import ui.data.coregen.xpegua.ipwidgets.psxl.PSXLMiscPage;
import ui.data.coregen.xpegua.ipwidgets.psxl.PSXLNocPage;
import ui.data.coregen.xpegua.ipwidgets.psxl.PSXLPeripheralsPage;
import ui.frmwork.UserPreferences;
import ui.icon.HIcon;
import ui.resource.PAResourceOtoP;
import ui.utils.HSystem;
import ui.utils.Images;
import ui.utils.Strings;
import ui.utils.svg.SVGCanvasBD;
import ui.utils.svg.SVGScrollPaneBD;
import ui.utils.swing.SwingUtils;
import ui.utils.swing.color.HColorUtils;
import ui.utils.swing.panel.HPanel;
import ui.utils.swing.tabbedpane.HTabbedPane;
import ui.utils.swing.toolbar.HToolBar;

public class PsPmcBlockDiagramPage extends PsPmcBasePage {
    /**
     * One scroll pane per SLR, in SLR order; buildContent reads it by loop index, so each
     * createSVGImage call must leave exactly one entry for its index, including a placeholder when
     * loading fails.
     */
    protected ArrayList<SVGScrollPaneBD> m_svgScrollPaneList;
    private HTabbedPane m_tabbedPane;
    /**
     * Pages consulted by hasPageError; it stays null until setPageList is called, and while null
     * no page is reported as having errors.
     */
    private ArrayList<SubcoreBasePage> m_pageList;
    /**
     * Read from the model in buildContent; showHiddenModules uses it to make AIE-labelled shapes
     * opaque or fully transparent.
     */
    protected boolean m_hasAIE;

    /**
     * Maps each enableParameter attribute value to every config-block rect and path carrying it,
     * across all SLR documents. The hover listeners use it to find the button-text paths that
     * belong to a hovered rectangle. It is recreated empty on each buildContent.
     */
    protected HashMap<String, ArrayList<Element>> m_enableParamMap;

    /**
     * Title passed to the base page by both constructors.
     */
    public static String PAGE_NAME = "Block Diagram";

    /*
     * SVG Colors.
     * */
    public enum Colors {
        /**
         * Hex codes are kept without '#': getHexCode is compared with the text after "stroke:#" in
         * style strings, and getCssCode adds the '#' for writing styles, e.g. GREEN gives
         * "#31b14f". WHITE is both the light-theme fill and the stroke of a success-styled block.
         */
        WHITE("f6f7fa"),
        DARK_GREY("2e3442"), //Dark theme background color
        RED("ff0000"), //used in light theme.
        LIGHT_RED("ff6d6a"), //used in dark theme.
        HOVER_RED("b40000"), //used in light theme.
        HOVER_LIGHT_RED("ff322e"), //used in dark theme.
        GREEN("31b14f"), //used by both light and dark theme.
        HOVER_GREEN("177e30"), //used by both light and dark theme.
        BLUE("006aef"), //used in light theme.
        HOVER_BLUE("0047A1"), //used in light theme.
        LIGHT_BLUE("7cbcfc"), //used in dark theme.
        HOVER_LIGHT_BLUE("62affb"); //used in dark theme.

        private String m_hexCode;

        Colors(String hexCode) {
            m_hexCode = hexCode;
        }

        public String getHexCode(){
            return m_hexCode;
        }

        /**
         * Style-ready form of the color, written directly into "fill:" and "stroke:" segments.
         */
        public String getCssCode(){
            return "#" + m_hexCode;
        }
    }

    public PsPmcBlockDiagramPage(PsPmcDataModel dataModel) {
        super(PAGE_NAME, dataModel);
    }

    /**
     * Same as the one-argument constructor, but also forwards lazyLoad to the base class.
     */
    public PsPmcBlockDiagramPage(PsPmcDataModel dataModel, boolean lazyLoad) {
        super(PAGE_NAME, dataModel, lazyLoad);
    }

    /**
     * Base name that buildContent extends with the SLR index and, in dark theme, "_dark", e.g. SLR
     * 1 in dark theme looks up "Cips_Block_Diagram_SLR1_dark". Subclasses can override it to load
     * a different set of diagrams.
     */
    protected String getSvgFileName() {
        return "Cips_Block_Diagram_SLR";
    }

    /**
     * Creates the tabbed pane, reads the SLR count and AIE presence from the model, and resets the
     * pane list and parameter map. For each SLR it then loads the SVG and places a toolbar above
     * the scroll pane in a tab. It ends with a full refresh so the shapes show the current model
     * state before the pane is first displayed.
     */
    protected JComponent buildContent() {

        m_tabbedPane = createTabbedPane();
        // With a count of zero no tabs are built, and refreshBD later loops over an empty list.
        int numberOfSlrs = m_drcModel.getSlrCount();
        m_hasAIE = m_drcModel.isAIEPresent();
        m_svgScrollPaneList = new ArrayList<SVGScrollPaneBD>();
        // Must exist before createSVGImage runs, because initSVG adds every config-block element
        // to it.
        m_enableParamMap = new HashMap<String, ArrayList<Element>>();

        for (int i = 0; i < numberOfSlrs; i++) {
            String svgFile = getSvgFileName() + i;
            if (UserPreferences.isVivadoDarkTheme()) {
                svgFile = svgFile + "_dark";
            }
            // Failures inside createSVGImage are logged there and replaced by a placeholder pane,
            // so get(i) below still finds an entry for this SLR.
            try {
                createSVGImage(svgFile, i);
            } catch (FileNotFoundException e) {
                HSystem.out(e.getMessage());
            }

            setLayout(new BorderLayout());
            HPanel svgPanel = new HPanel(new BorderLayout());
            svgPanel.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
            svgPanel.add(m_svgScrollPaneList.get(i));

            // The toolbar is bound to this SLR's canvas only, so each tab's zoom buttons act on
            // their own diagram.
            HToolBar toolBar = createToolbar(m_svgScrollPaneList.get(i).getCanvas());
            HPanel panel = new HPanel(new BorderLayout());
            panel.setBorder(null);
            panel.add(toolBar, BorderLayout.NORTH);
            panel.add(svgPanel, BorderLayout.CENTER);
            // Inserting at position i keeps the tab order the same as the SLR order and the pane
            // list order.
            m_tabbedPane.insertTab("SLR " + i, null, panel, i, PAResourceOtoP.PsPmcBlockDiagramPage_SLR);
            setVisible(true);
        }

        // The empty list goes to the base refresh; the important effect is refreshBD, which colors
        // every shape from the model.
        refreshPage(new ArrayList<String>());
        return m_tabbedPane;
    }

    /**
     * Creates zoom in, zoom out and zoom fit buttons for one canvas. Every button press and every
     * wheel or mouse-release event on the canvas re-reads canZoomIn and canZoomOut, so the enabled
     * state of the in and out buttons follows the canvas zoom level. The fit button is never
     * disabled.
     */
    protected HToolBar createToolbar(SVGCanvasBD svgCanvas) {
        HToolBar toolBar = new HToolBar("PSPMC", null, null);
        toolBar.setOrientation(SwingConstants.HORIZONTAL);

        final JideButton zoomInBtn = toolBar.createButton("zoom_in", HIcon.ZOOM_IN, "Zoom In", PAResourceOtoP.PsPmcBlockDiagramPage_ZOOM_IN);
        zoomInBtn.setEnabled(true);
        toolBar.addSeparator();

        final JideButton zoomOutBtn = toolBar.createButton("zoom_out", HIcon.ZOOM_OUT, "Zoom Out", PAResourceOtoP.PsPmcBlockDiagramPage_ZOOM_OUT);
        // Starts disabled; the first button press, wheel move or mouse release on the canvas sets
        // it from canZoomOut.
        zoomOutBtn.setEnabled(false);
        toolBar.addSeparator();

        final JideButton zoomFitBtn = toolBar.createButton("zoom_fit", HIcon.ZOOM_FIT, "Zoom Fit", PAResourceOtoP.PsPmcBlockDiagramPage_ZOOM_FIT);
        zoomFitBtn.setEnabled(true);
        // Each button gets its own listener instance built by the same factory, which tells the
        // buttons apart by event source.
        zoomFitBtn.addActionListener(zoomActionListner(zoomInBtn, zoomOutBtn, zoomFitBtn, svgCanvas));

        zoomInBtn.addActionListener(zoomActionListner(zoomInBtn, zoomOutBtn, zoomFitBtn, svgCanvas));

        zoomOutBtn.addActionListener(zoomActionListner(zoomInBtn, zoomOutBtn, zoomFitBtn, svgCanvas));


        // Only resyncs the button states after a wheel move; this listener does not change the
        // zoom itself.
        svgCanvas.addMouseWheelListener(new MouseWheelListener() {

            @Override
            public void mouseWheelMoved(MouseWheelEvent e) {
                boolean canZoomIn = svgCanvas.canZoomIn();
                boolean canZoomOut = svgCanvas.canZoomOut();
                zoomInBtn.setEnabled(canZoomIn);
                zoomOutBtn.setEnabled(canZoomOut);

            }
        });

        svgCanvas.addMouseListener(new MouseListener() {
            @Override
            public void mouseClicked(MouseEvent e) {

            }

            @Override
            public void mousePressed(MouseEvent e) {

            }

            // Same resync as the wheel listener, run on every mouse release over the canvas; the
            // other mouse callbacks do nothing.
            @Override
            public void mouseReleased(MouseEvent e) {
                boolean canZoomIn = svgCanvas.canZoomIn();
                boolean canZoomOut = svgCanvas.canZoomOut();
                zoomInBtn.setEnabled(canZoomIn);
                zoomOutBtn.setEnabled(canZoomOut);
            }

            @Override
            public void mouseEntered(MouseEvent e) {

            }

            @Override
            public void mouseExited(MouseEvent e) {

            }
        });

        return toolBar;
    }

    /**
     * Runs the zoom action matching the event source, then sets both in and out buttons from the
     * canvas limits. For example, after zoom fit the buttons show whether further zooming in or
     * out is possible from the fitted scale. Events from any other source change nothing but still
     * resync the buttons.
     */
    private ActionListener zoomActionListner(final JideButton zoomInBtn, final JideButton zoomOutBtn, final JideButton zoomFitBtn, final SVGCanvasBD svgCanvas) {
        return new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                if(e.getSource() == zoomInBtn){
                    svgCanvas.zoomIn();
                } else if(e.getSource() == zoomOutBtn){
                    svgCanvas.zoomOut();
                } else if(e.getSource() == zoomFitBtn){
                    svgCanvas.zoomFit();
                }
                boolean canZoomIn = svgCanvas.canZoomIn();
                boolean canZoomOut = svgCanvas.canZoomOut();
                zoomInBtn.setEnabled(canZoomIn);
                zoomOutBtn.setEnabled(canZoomOut);
            }
        };
    }

    /**
     * Resolves the SVG file, parses it with Batik's SAX document factory using the default XML
     * parser, and shows it in a canvas wrapped in a scroll pane. The pane is appended to
     * m_svgScrollPaneList before initSVG attaches listeners and styling. The throws clause is
     * never exercised here, because every exception is caught and logged.
     */
    protected void createSVGImage(String svgFileName, int canvasIndex) throws FileNotFoundException {
        URI url = null;
        try {
            url = Images.findSVGURI(svgFileName);
        } catch (FileNotFoundException e) {
            HSystem.out(e.getMessage());
        } catch (URISyntaxException e) {
            HSystem.out(e.getMessage());
        }

        // Batik's SAX factory needs the parser class name; XMLResourceDescriptor supplies the
        // configured default.
        String parser = XMLResourceDescriptor.getXMLParserClassName();
        SAXSVGDocumentFactory factory = new SAXSVGDocumentFactory(parser);

        try {
            // If the URI lookup above failed, url is still null here. The resulting exception is
            // caught at the end of this method, which adds an empty scroll pane for this index.
            SVGDocument doc = (SVGDocument) factory.createDocument(url.toString());

            SVGCanvasBD svgCanvas = new SVGCanvasBD(PAResourceOtoP.PsPmcBlockDiagramPage_PSPMC_SVG_CANVAS, null, true, false);
            // ALWAYS_DYNAMIC is required so that Batik dispatches the DOM events the listeners
            // rely on and re-renders the style edits made later by refreshBD and the hover
            // listeners.
            svgCanvas.setDocumentState(JSVGComponent.ALWAYS_DYNAMIC);
            svgCanvas.setSVGDocument(doc);
            if(UserPreferences.isVivadoDarkTheme()) {
                // In light theme the canvas keeps its default background.
                svgCanvas.setBackground(HColorUtils.getDialogPanelBackground());
            }
            SVGScrollPaneBD svgScrollPaneBD = new SVGScrollPaneBD(svgCanvas);
            svgScrollPaneBD.removeAxisProps();
            // Added before initSVG so that, if initSVG throws, this real pane is kept and the
            // catch below does not append a second one.
            m_svgScrollPaneList.add(svgScrollPaneBD);
            initSVG(doc, canvasIndex);

        } catch (Exception e) {
            HSystem.out(e.getMessage());
            // Adds a placeholder only when no pane exists for this index yet, e.g. with
            // canvasIndex 1 a list of size 1 gets an empty pane, while a list of size 2 is left
            // alone.
            if (m_svgScrollPaneList.size() <= canvasIndex) {
                m_svgScrollPaneList.add(new SVGScrollPaneBD(new SVGCanvasBD(PAResourceOtoP.PsPmcBlockDiagramPage_PSPMC_SVG_CANVAS, null, true, false)));
            }
        }
    }

    /**
     * Normalizing merges adjacent text nodes before the elements are scanned. Rects receive click,
     * hover and mouse-out listeners, paths receive only clicks, and both sets then get their AIE
     * visibility applied.
     */
    private void initSVG(Document doc, int canvasIndex) {

        doc.getDocumentElement().normalize();

        NodeList listOfNode = doc.getElementsByTagName("rect");
        updatePeripheralRectangleProperties(listOfNode, canvasIndex);
        showHiddenModules(listOfNode);

        listOfNode = doc.getElementsByTagName("path");
        updatePathsProperties(listOfNode);
        showHiddenModules(listOfNode);
    }

    /**
     * Attaches click, mousemove and mouseout listeners to each rect whose label exactly names a
     * configuration page, and files it under its enableParameter value. Rects with other labels
     * are left untouched. The listener objects hold no state, so a new instance per element
     * behaves the same as a shared one.
     */
    private void updatePeripheralRectangleProperties(NodeList listOfNode, int canvasIndex) {
        int totalNode = listOfNode.getLength();
        for (int i = 0; i < totalNode; i++) {
            Element el = (Element) listOfNode.item(i);
            String lbl = el.getAttribute("label");
            EventTarget target = (EventTarget) el;

            if (isConfigBlock(lbl)) {
                target.addEventListener("click", new ClickEventListener(), false);
                target.addEventListener("mousemove", new MouseMoveEventListener(), false);
                target.addEventListener("mouseout", new MouseOutEventListener(), false);
                String enableParam = el.getAttribute("enableParameter");
                // The first element seen for a parameter creates its list and later ones append to
                // it, so one parameter used in several SLR diagrams shares a single list.
                if (m_enableParamMap.get(enableParam) == null) {
                    m_enableParamMap.put(enableParam, new ArrayList<Element>(Arrays.asList(el)));
                } else {
                    m_enableParamMap.get(enableParam).add(el);
                }
            }
        }
    }

    /**
     * Config-block paths get only a click listener. Button-text paths are also given
     * pointer-events none, so the mouse passes through them to the shapes beneath, and hovering
     * the text does not stop the hover styling of what lies under it.
     */
    private void updatePathsProperties (NodeList listOfNode) {
        int totalNode = listOfNode.getLength();
        for (int i = 0; i < totalNode; i++) {
            Element el = (Element) listOfNode.item(i);
            String lbl = el.getAttribute("label");
            if(isConfigBlock(lbl)) {
                EventTarget target = (EventTarget) el;
                target.addEventListener("click", new ClickEventListener(), false);
                if (el.getAttribute("pathType").equals("buttonText")) {
                    el.setAttribute("pointer-events", "none");
                }
                String enableParam = el.getAttribute("enableParameter");
                if ( m_enableParamMap.get(enableParam) == null ) {
                    m_enableParamMap.put(enableParam, new ArrayList<Element>(Arrays.asList(el)));
                } else {
                    m_enableParamMap.get(enableParam).add(el);
                }
            }
        }
    }

    /**
     * Case-insensitive match on the label "AIE". Only an existing fill-opacity segment of the
     * style is rewritten, to 1 with an AIE and to 0 without one; a style lacking that segment
     * comes back with the same segments.
     */
    private void showHiddenModules(NodeList listOfNode) {
        for (int i = 0; i < listOfNode.getLength(); i++) {
            Element el = (Element) listOfNode.item(i);
            String lbl = el.getAttribute("label");
            // AIE blocks are only visible when the device has an AIE
            if (lbl.equalsIgnoreCase("AIE")) {
                String stl = el.getAttribute("style");
                if (m_hasAIE) {
                    stl = changeStyleAttribute(stl, "fill-opacity:", "1");
                } else {
                    stl = changeStyleAttribute(stl, "fill-opacity:", "0");
                }
                el.setAttributeNS(null, "style", stl);
            }
        }
    }

    /**
     * Batik delivers DOM events outside the Swing event thread, so the page switch is deferred
     * with invokeLater; the target element is captured as final for the Runnable.
     */
    class ClickEventListener implements EventListener {
        public void handleEvent(Event evt) {
            final Element el = (Element) evt.getTarget();
            SwingUtilities.invokeLater(new Runnable() {
                public void run() {
                    openPage(el);
                }
            });
        }
    }

    /**
     * Sets the hand cursor, derives the hover color from the current stroke and writes it as the
     * new stroke. This runs on every mousemove, but hover colors map to themselves in
     * getHoverColor, so repeated events leave the style unchanged. For example, a light-theme blue
     * rect with stroke #006aef gets stroke #0047A1, and the button-text paths in its group are
     * filled #0047A1.
     */
    class MouseMoveEventListener implements EventListener {
        public void handleEvent(Event evt) {
            SwingUtils.setCursor(PsPmcBlockDiagramPage.this, SwingUtils.HAND_CURSOR);
            Element el = (Element) evt.getTarget();
            String stl = el.getAttribute("style");
            String hoverColor = getHoverColor(stl);
            stl = changeStyleAttribute(stl, "stroke:", "#" + hoverColor);

            // A HOVER_GREEN result means the block is styled as enabled (green fill with a white
            // or green stroke), so its fill darkens too instead of its text.
            if (hoverColor.equalsIgnoreCase(Colors.HOVER_GREEN.getHexCode())) {
                stl = changeStyleAttribute(stl, "fill:", "#" + hoverColor);
            } else {
                String enableParam = el.getAttribute("enableParameter");
                // Skips the group lookup when the element has no usable enableParameter or no
                // group was recorded for it.
                if (Strings.isValid(enableParam) && m_enableParamMap.get(enableParam) != null) {
                    ArrayList<Element> elements = m_enableParamMap.get(enableParam);
                    for(Element element: elements) {
                        if (element.getAttribute("pathType").equalsIgnoreCase("buttonText")) {
                            String pathStl = element.getAttribute("style");
                            pathStl = changeStyleAttribute(pathStl, "fill:", "#" + hoverColor);
                            element.setAttributeNS(null, "style", pathStl);
                        }
                    }
                }
            }
            el.setAttributeNS(null, "style", stl);
        }
    }

    /**
     * Reverses the hover: maps the hovered stroke back to its regular color and restores the fill
     * of either the block itself (green case) or its button-text paths. For a success-styled block
     * (fill GREEN, stroke WHITE), hover turns stroke and fill to 177e30, and mouse-out then sets
     * both to 31b14f.
     */
    class MouseOutEventListener implements EventListener {
        public void handleEvent(Event evt) {
            Element el = (Element) evt.getTarget();
            String stl = el.getAttribute("style");
            String regularColor = getRegularColor(stl);
            stl = changeStyleAttribute(stl, "stroke:", "#" + regularColor);

            if (regularColor.equalsIgnoreCase(Colors.GREEN.getHexCode())) {
                stl = changeStyleAttribute(stl, "fill:", "#" + regularColor);
            } else {
                String enableParam = el.getAttribute("enableParameter");
                ArrayList<Element> elements = m_enableParamMap.get(enableParam);
                for(Element element: elements) {
                    if (element.getAttribute("pathType").equalsIgnoreCase("buttonText")) {
                        String pathStl = element.getAttribute("style");
                        pathStl = changeStyleAttribute(pathStl, "fill:", "#" + regularColor);
                        element.setAttributeNS(null, "style", pathStl);
                    }
                }
            }
            el.setAttributeNS(null, "style", stl);
        }
    }

    /**
     * Chooses the page from the element's label, matched case-insensitively, and passes the
     * element id along to showPage. Labels that match no branch and a null element do nothing.
     */
    protected void openPage(Element el) {
        if (el != null) {
            String id = el.getAttribute("id");
            String elType = el.getAttribute("label");
            if (elType.equalsIgnoreCase(PsPmcBootConfigPage.PAGE_NAME)) {
                showPage(PsPmcBootConfigPage.PAGE_NAME, id);
            } else if (elType.equalsIgnoreCase(PsPmcPsPeripheralsPage.PAGE_NAME)) {
                showPage(PsPmcPsPeripheralsPage.PAGE_NAME, id);
            } else if (elType.equalsIgnoreCase(PSXLPeripheralsPage.PAGE_NAME)) {
                showPage(PSXLPeripheralsPage.PAGE_NAME, id);
            } else if (elType.equalsIgnoreCase(PsPmcIoConfigPage.PAGE_NAME)) {
                showPage(PsPmcIoConfigPage.PAGE_NAME, id);
            } else if (elType.equalsIgnoreCase(PsPmcDebugPage.PAGE_NAME)) {
                showPage(PsPmcDebugPage.PAGE_NAME, id);
            } else if (elType.equalsIgnoreCase(PsPmcClockingPage.PAGE_NAME)) {
                showPage(PsPmcClockingPage.PAGE_NAME, id);
            } else if (elType.equalsIgnoreCase(PsPmcPSPLInterfacesPage.PAGE_NAME)) {
                showPage(PsPmcPSPLInterfacesPage.PAGE_NAME, id);
            } else if (elType.equalsIgnoreCase(PsPmcNoCPage.SECONDARY_PAGE_NAME)) {
                // For non-PSX models the NoC, secondary NoC and SysMon pages also get the selected
                // tab index, which is the SLR whose diagram is on screen.
                if (m_drcModel.isPSXModel()) {
                    showPage(PsPmcNoCPage.SECONDARY_PAGE_NAME, id);
                } else {
                    showPage(PsPmcNoCPage.SECONDARY_PAGE_NAME, id, m_tabbedPane.getSelectedIndex());
                }
            } else if (elType.equalsIgnoreCase(PsPmcNoCPage.PAGE_NAME)) {
                if (m_drcModel.isPSXModel()) {
                    showPage(PsPmcNoCPage.PAGE_NAME, id);
                } else {
                    showPage(PsPmcNoCPage.PAGE_NAME, id, m_tabbedPane.getSelectedIndex());
                }
            } else if (elType.equalsIgnoreCase(PsPmcSysMonPage.PAGE_NAME)) {
                if (m_drcModel.isPSXModel()) {
                    showPage(PsPmcSysMonPage.PAGE_NAME, id);
                } else {
                    showPage(PsPmcSysMonPage.PAGE_NAME, id, m_tabbedPane.getSelectedIndex());
                }
            } else if (elType.equalsIgnoreCase(PsPmcPowerPage.PAGE_NAME)) {
                showPage(PsPmcPowerPage.PAGE_NAME, id);
            } else if (elType.equalsIgnoreCase(PSXLMiscPage.PAGE_NAME)) {
                showPage(PSXLMiscPage.PAGE_NAME, id);
            } else if (elType.equalsIgnoreCase(PS11AsuPage.PAGE_NAME)) {
                showPage(PS11AsuPage.PAGE_NAME, id);
            } else if (elType.equalsIgnoreCase(PsPmcXilSemLibConfiguration.PAGE_NAME)) {
                showPage(PsPmcXilSemLibConfiguration.PAGE_NAME, id);
            } else if (elType.equalsIgnoreCase(PsPmcDeviceSecurityPage.PAGE_NAME)) {
                showPage(PsPmcDeviceSecurityPage.PAGE_NAME, id);
            } else if (elType.equalsIgnoreCase(PsPmcTamperPage.PAGE_NAME)) {
                showPage(PsPmcTamperPage.PAGE_NAME, id);
            } else if (elType.equalsIgnoreCase(PsPmcInterruptsPage.PAGE_NAME)) {
                showPage(PsPmcInterruptsPage.PAGE_NAME, id);
            } else if (elType.equalsIgnoreCase(MMIPeripheralsPage.PAGE_NAME)) {
                showPage(MMIPeripheralsPage.PAGE_NAME, id);
            } else if (elType.equalsIgnoreCase(MMIDpdcPage.PAGE_NAME)) {
                showPage(MMIDpdcPage.PAGE_NAME, id);
            } else if (elType.equalsIgnoreCase(MMIGpuPage.PAGE_NAME)) {
                showPage(MMIGpuPage.PAGE_NAME, id);
            } else if (elType.equalsIgnoreCase(PSXLCmnPage.PAGE_NAME)) {
                showPage(PSXLCmnPage.PAGE_NAME, id);
            } else if (elType.equalsIgnoreCase(PSXLNocPage.PAGE_NAME)) {
                showPage(PSXLNocPage.PAGE_NAME, id);
            } else if (elType.equalsIgnoreCase(CPM6Controller0Page.PAGE_NAME)) {
                showPage(CPM6Controller0Page.PAGE_NAME, id);
            } else if (elType.equalsIgnoreCase(CPM6Controller1Page.PAGE_NAME)) {
                showPage(CPM6Controller1Page.PAGE_NAME, id);
            }
        }
    }

    /**
     * Exact, case-sensitive comparison, unlike openPage's case-insensitive one, so an element is
     * only registered for clicks and hover when its label matches a page name character for
     * character.
     */
    public boolean isConfigBlock(String blkName) {
        if (blkName.equals(PsPmcBootConfigPage.PAGE_NAME) || blkName.equals(PsPmcPsPeripheralsPage.PAGE_NAME) ||
                blkName.equals(PSXLPeripheralsPage.PAGE_NAME) || blkName.equals(PsPmcIoConfigPage.PAGE_NAME) ||
                blkName.equals(PsPmcDebugPage.PAGE_NAME) || blkName.equals(PsPmcClockingPage.PAGE_NAME) ||
                blkName.equals(PsPmcPSPLInterfacesPage.PAGE_NAME) || blkName.equals(PSXLNocPage.PAGE_NAME) ||
                blkName.equals(PsPmcNoCPage.PAGE_NAME) || blkName.equals(PsPmcNoCPage.SECONDARY_PAGE_NAME) ||
                blkName.equals(PsPmcSysMonPage.PAGE_NAME) || blkName.equals(PsPmcPowerPage.PAGE_NAME) ||
                blkName.equals(PSXLMiscPage.PAGE_NAME) || blkName.equals(PS11AsuPage.PAGE_NAME) ||
                blkName.equals(PsPmcXilSemLibConfiguration.PAGE_NAME) || blkName.equals(PsPmcDeviceSecurityPage.PAGE_NAME) ||
                blkName.equals(PsPmcTamperPage.PAGE_NAME) || blkName.equals(PsPmcInterruptsPage.PAGE_NAME) ||
                blkName.equals(MMIPeripheralsPage.PAGE_NAME) || blkName.equals(MMIGpuPage.PAGE_NAME) ||
                blkName.equals(MMIDpdcPage.PAGE_NAME) ||
                blkName.equals(PSXLCmnPage.PAGE_NAME) || blkName.equals(CPM6Controller0Page.PAGE_NAME) ||
                blkName.equals(CPM6Controller1Page.PAGE_NAME)) {
            return true;
        }
        return false;
    }

    /**
     * Marks an enabled block whose dependent parameters have errors: the fill matches the theme
     * background and the stroke is red, or light red in dark theme.
     */
    private String applyPageErrorStyle(String style) {
        String stl = style;
        stl = changeStyleAttribute(stl, "fill:", UserPreferences.isVivadoDarkTheme()? Colors.DARK_GREY.getCssCode(): Colors.WHITE.getCssCode());
        stl = changeStyleAttribute(stl, "stroke:", UserPreferences.isVivadoDarkTheme()? Colors.LIGHT_RED.getCssCode(): Colors.RED.getCssCode());
        return stl;
    }

    /**
     * Marks an enabled block without errors: green fill and white stroke in both themes;
     * getHoverColor maps that white stroke to HOVER_GREEN.
     */
    private String applyPageSuccessStyle(String style) {
        String stl = style;
        stl = changeStyleAttribute(stl, "fill:", Colors.GREEN.getCssCode());
        stl = changeStyleAttribute(stl, "stroke:", Colors.WHITE.getCssCode());
        return stl;
    }

    /**
     * Splits the style on ';', replaces each segment starting with field, and re-joins the
     * segments with ';' before dropping the final separator. For example, "fill:#fff;stroke:#000"
     * with "stroke:" and "#f00" gives "fill:#fff;stroke:#f00". Because field includes the colon,
     * "fill:" does not match "fill-opacity:". A missing field leaves the segments as they were,
     * and a segment with a leading space is not matched.
     */
    private String changeStyleAttribute(String stl, String field, String value) {
        String[] stlAr = stl.split(";");
        StringBuilder sb = new StringBuilder();
        for (String str : stlAr)
        {
            if (str.startsWith(field))
                str = field + value;
            sb.append(str + ";");
        }
        sb.deleteCharAt(sb.length() - 1);
        return String.valueOf(sb);
    }

    /**
     * Finds a "stroke:" segment and takes the text after "stroke:#" (8 characters), then maps a
     * regular or already-hovered color to its hover color, comparing case-insensitively. WHITE,
     * the success-style stroke, maps to HOVER_GREEN. A stroke with an unlisted color is skipped,
     * and the loop goes on to any later stroke segment.
     */
    private String getHoverColor(String stl) {
        String[] stlAr = stl.split(";");
        for (String str : stlAr)
            if (str.startsWith("stroke:")) {
                String hexCode = str.substring(8);
                if (hexCode.equalsIgnoreCase(Colors.RED.getHexCode()) ||
                        hexCode.equalsIgnoreCase(Colors.HOVER_RED.getHexCode())){
                    return Colors.HOVER_RED.getHexCode();
                } else if (hexCode.equalsIgnoreCase(Colors.GREEN.getHexCode()) ||
                        hexCode.equalsIgnoreCase(Colors.HOVER_GREEN.getHexCode())) {
                    return Colors.HOVER_GREEN.getHexCode();
                } else if (hexCode.equalsIgnoreCase(Colors.BLUE.getHexCode()) ||
                        hexCode.equalsIgnoreCase(Colors.HOVER_BLUE.getHexCode())) {
                    return Colors.HOVER_BLUE.getHexCode();
                } else if (hexCode.equalsIgnoreCase(Colors.LIGHT_RED.getHexCode()) ||
                        hexCode.equalsIgnoreCase(Colors.HOVER_LIGHT_RED.getHexCode())) {
                    return Colors.HOVER_LIGHT_RED.getHexCode();
                } else if (hexCode.equalsIgnoreCase(Colors.LIGHT_BLUE.getHexCode()) ||
                        hexCode.equalsIgnoreCase(Colors.HOVER_LIGHT_BLUE.getHexCode())) {
                    return Colors.HOVER_LIGHT_BLUE.getHexCode();
                } else if (hexCode.equalsIgnoreCase(Colors.WHITE.getHexCode())) {
                    return Colors.HOVER_GREEN.getHexCode();
                }
            }
        // Grey fallback used when no stroke segment holds one of the listed colors.
        return "888888";
    }

    /**
     * Inverse of getHoverColor: hover colors map back to their regular colors by exact,
     * case-sensitive match, as written by the hover listener. WHITE and RED map to themselves. Any
     * other stroke value, such as 31b14f or 006aef, falls through to 888888.
     */
    private String getRegularColor(String stl) {
        String[] stlAr = stl.split(";");
        for (String str : stlAr)
            if (str.startsWith("stroke:")) {
                String hexCode = str.substring(8);
                if (hexCode.equals(Colors.HOVER_RED.getHexCode())) {
                    return Colors.RED.getHexCode();
                } else if (hexCode.equals(Colors.HOVER_GREEN.getHexCode())) {
                    return Colors.GREEN.getHexCode();
                } else if (hexCode.equals(Colors.HOVER_BLUE.getHexCode())) {
                    return Colors.BLUE.getHexCode();
                } else if (hexCode.equals(Colors.HOVER_LIGHT_BLUE.getHexCode())) {
                    return Colors.LIGHT_BLUE.getHexCode();
                } else if (hexCode.equals(Colors.HOVER_LIGHT_RED.getHexCode())) {
                    return Colors.LIGHT_RED.getHexCode();
                } else if (hexCode.equalsIgnoreCase(Colors.WHITE.getHexCode())) {
                    return Colors.WHITE.getHexCode();
                } else if (hexCode.equalsIgnoreCase(Colors.RED.getHexCode())) {
                    return Colors.RED.getHexCode();
                }
            }
        return "888888";
    }

    /**
     * dependentParameters is a ';'-separated list of parameter names; the result is true as soon
     * as one of them has an error message that Strings.isValid accepts.
     */
    private boolean hasDependentErrors(String dependentParameters) {
        String[] params = dependentParameters.split(";");
        for(String param: params){
            if(Strings.isValid(m_drcModel.getParamErrorMsg(param))){
                return true;
            }
        }
        return false;
    }

    /**
     * Matches page names case-insensitively; when several pages share a name, any one of them with
     * errors makes the result true.
     */
    private boolean hasPageError(String pageName){
        if(m_pageList == null) {
            return false;
        }
        for(SubcoreBasePage page: m_pageList){
            if(page.getPageName().equalsIgnoreCase(pageName)){
                if (page.hasErrors()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * The base refresh runs first so that the recoloring in refreshBD sees the updated model
     * state.
     */
    public void refreshPage(ArrayList<String> params) {
        super.refreshPage(params);
        refreshBD();
    }

    public void refreshPage() {
        super.refreshPage();
        refreshBD();
    }

    /**
     * Does nothing when JSON-driven import is enabled for this page. Otherwise it restyles every
     * rect and path in each loaded document; documents that failed to load are skipped. Elements
     * with a pageName follow that page's error state, and elements with only an enableParameter
     * follow the peripheral's enable state and dependent-parameter errors. Elements with neither
     * attribute keep their style.
     */
    public void refreshBD() {
        if (SubcoreGuiJsonUtils.isEnablePsWizardGuiJsonDrivenImport(this.getPageName())) {
            return;
        }
        for(SVGScrollPaneBD svgScrollPaneBD: m_svgScrollPaneList) {
            SVGCanvasBD svgCanvas = svgScrollPaneBD.getCanvas();
            SVGDocument doc = svgCanvas.getSVGDocument();
            if(doc == null) {
                continue;
            }
            NodeList listOfNode = doc.getElementsByTagName("rect");
            for (int i = 0; i < listOfNode.getLength(); i++) {
                Element el = (Element) listOfNode.item(i);
                String stl = el.getAttribute("style");
                // pageName takes precedence: an element carrying both attributes is handled by the
                // pageName branch below.
                if (Strings.isValid(el.getAttribute("enableParameter")) && !Strings.isValid(el.getAttribute("pageName"))) {
                    // Elements without a peripheralType use the general enable check, and those
                    // with one use the MMI check, so at most one of the two conditions applies to
                    // a given element.
                    if(isPeripheralEnabled(el.getAttribute("enableParameter")) && !Strings.isValid(el.getAttribute("peripheralType"))) {
                        if(Strings.isValid(el.getAttribute("dependentParameters")) && hasDependentErrors(el.getAttribute("dependentParameters"))) {
                            stl = applyPageErrorStyle(stl);
                        } else {
                            stl = applyPageSuccessStyle(stl);
                        }
                    } else if (Strings.isValid(el.getAttribute("peripheralType")) &&
                            isMMIPeripheralEnabled(el.getAttribute("enableParameter"),
                                    el.getAttribute("peripheralType"))) {
                        if (Strings.isValid(el.getAttribute("dependentParameters")) && hasDependentErrors(el.getAttribute("dependentParameters"))) {
                            stl = applyPageErrorStyle(stl);
                        } else {
                            stl = applyPageSuccessStyle(stl);
                        }
                    } else {
                        // Disabled peripheral: blue outline (light blue in dark theme) over the
                        // theme background fill.
                        stl = changeStyleAttribute(stl, "stroke:", UserPreferences.isVivadoDarkTheme()? Colors.LIGHT_BLUE.getCssCode(): Colors.BLUE.getCssCode());
                        stl = changeStyleAttribute(stl, "fill:", UserPreferences.isVivadoDarkTheme()? Colors.DARK_GREY.getCssCode(): Colors.WHITE.getCssCode());
                    }
                    el.setAttributeNS(null, "style", stl);
                } else if (Strings.isValid(el.getAttribute("pageName"))) {
                    if(hasPageError(el.getAttribute("pageName"))){
                        stl = changeStyleAttribute(stl, "stroke:", UserPreferences.isVivadoDarkTheme()? Colors.LIGHT_RED.getCssCode(): Colors.RED.getCssCode());
                    } else {
                        stl = changeStyleAttribute(stl, "stroke:", UserPreferences.isVivadoDarkTheme()? Colors.LIGHT_BLUE.getCssCode(): Colors.BLUE.getCssCode());
                    }
                    el.setAttributeNS(null, "style", stl);
                }
            }

            listOfNode = doc.getElementsByTagName("path");
            for (int i = 0; i < listOfNode.getLength(); i++) {
                Element el = (Element) listOfNode.item(i);
                String stl = el.getAttribute("style");
                if(Strings.isValid(el.getAttribute("enableParameter")) && !Strings.isValid(el.getAttribute("pageName"))) {
                    // Button text is filled red on dependent errors and with the theme background
                    // color when the peripheral is enabled without errors. A disabled peripheral's
                    // text is filled blue.
                    if(el.getAttribute("pathType").equals("buttonText")) {
                        if(isPeripheralEnabled(el.getAttribute("enableParameter")) && !Strings.isValid(el.getAttribute("peripheralType"))) {
                            if(Strings.isValid(el.getAttribute("dependentParameters")) && hasDependentErrors(el.getAttribute("dependentParameters"))) {
                                stl = changeStyleAttribute(stl, "fill:", UserPreferences.isVivadoDarkTheme() ? Colors.LIGHT_RED.getCssCode() : Colors.RED.getCssCode());
                            } else {
                                stl = changeStyleAttribute(stl, "fill:", UserPreferences.isVivadoDarkTheme() ? Colors.DARK_GREY.getCssCode() : Colors.WHITE.getCssCode());
                            }
                        } else if (Strings.isValid(el.getAttribute("peripheralType")) && isMMIPeripheralEnabled(el.getAttribute("enableParameter"), el.getAttribute("peripheralType"))) {
                            if(Strings.isValid(el.getAttribute("dependentParameters")) && hasDependentErrors(el.getAttribute("dependentParameters"))) {
                                stl = changeStyleAttribute(stl, "fill:", UserPreferences.isVivadoDarkTheme() ? Colors.LIGHT_RED.getCssCode() : Colors.RED.getCssCode());
                            } else {
                                stl = changeStyleAttribute(stl, "fill:", UserPreferences.isVivadoDarkTheme() ? Colors.DARK_GREY.getCssCode() : Colors.WHITE.getCssCode());
                            }
                        } else {
                            stl = changeStyleAttribute(stl, "fill:", UserPreferences.isVivadoDarkTheme()? Colors.LIGHT_BLUE.getCssCode(): Colors.BLUE.getCssCode());
                        }
                    } else if (el.getAttribute("pathType").equals("arrow")) {
                        if(isPeripheralEnabled(el.getAttribute("enableParameter"))) {
                            stl = changeStyleAttribute(stl, "fill:", "#" + Colors.GREEN.getHexCode());
                        } else {
                            stl = changeStyleAttribute(stl, "fill:", UserPreferences.isVivadoDarkTheme() ? Colors.LIGHT_BLUE.getCssCode() : Colors.BLUE.getCssCode());
                        }
                    }
                    el.setAttributeNS(null, "style", stl);
                } else if (Strings.isValid(el.getAttribute("pageName"))) {
                    if (hasPageError(el.getAttribute("pageName"))) {
                        stl = changeStyleAttribute(stl, "fill:", UserPreferences.isVivadoDarkTheme() ? Colors.LIGHT_RED.getCssCode() : Colors.RED.getCssCode());
                    } else {
                        stl = changeStyleAttribute(stl, "fill:", UserPreferences.isVivadoDarkTheme() ? Colors.LIGHT_BLUE.getCssCode() : Colors.BLUE.getCssCode());
                    }
                    el.setAttributeNS(null, "style", stl);
                }
            }

            // The update manager is null until the canvas has rendered the document; the style
            // edits stay in the DOM and are used when it first renders.
            if(svgCanvas.getUpdateManager()!= null){
                final Runnable repaintRunnable = new Runnable() {

                    public void run() {
                        svgCanvas.repaint();
                        // Re-applying the current rendering transform with a redraw re-renders the
                        // diagram at the current zoom and scroll position; the Runnable is queued
                        // on Batik's update queue so it runs after the DOM edits on the update
                        // thread.
                        AffineTransform at = svgCanvas.getRenderingTransform();
                        svgCanvas.setRenderingTransform(at, true);
                    }

                };
                if(svgCanvas.getUpdateManager().getUpdateRunnableQueue()!= null) {
                    svgCanvas.getUpdateManager().getUpdateRunnableQueue().invokeLater(repaintRunnable);
                }
            }
        }
    }

    /**
     * Decides whether one peripheral sharing a transceiver parameter is enabled, based on the
     * parameter's current value, compared case-insensitively. For example, UDH_GT = "DP_X2_+_USB"
     * enables both USB and DPDC, and MDB5_GT = "PCIe0_x2_10GbE" enables both 10GbE and PCIe. Any
     * other parameter/type combination returns false.
     */
    protected boolean isMMIPeripheralEnabled(String param, String peripheralType) {
        String paramValue = m_drcModel.getParamValue(param);
        if(param.equalsIgnoreCase("UDH_GT") && peripheralType.equalsIgnoreCase("USB")) {
            return (paramValue.equalsIgnoreCase("DP_X1_+_USB")  || paramValue.equalsIgnoreCase("DP_X2_+_USB") || paramValue.equalsIgnoreCase("USB"));
        } else if (param.equalsIgnoreCase("UDH_GT") && peripheralType.equalsIgnoreCase("DPDC")) {
            return (paramValue.equalsIgnoreCase("DP_X1_+_USB") || paramValue.equalsIgnoreCase("DP_X2_+_USB")  || paramValue.equalsIgnoreCase("DP_X1") || paramValue.equalsIgnoreCase("DP_X2") || paramValue.equalsIgnoreCase("DP_X4"));
        } else if (param.equalsIgnoreCase("MDB5_GT") && peripheralType.equalsIgnoreCase("10GbE")) {
            return paramValue.equalsIgnoreCase("10GbE") || paramValue.equalsIgnoreCase("PCIe0_x2_10GbE") || paramValue.equalsIgnoreCase("10GbE_HSDP");
        } else if (param.equalsIgnoreCase("MDB5_GT") && peripheralType.equalsIgnoreCase("PCIe")) {
            return paramValue.equalsIgnoreCase("PCIe0_x4") || paramValue.equalsIgnoreCase("PCIe0_x2_PCIe1_x2") || paramValue.equalsIgnoreCase("PCIe0_x2") || paramValue.equalsIgnoreCase("PCIe0_x2_10GbE")|| paramValue.equalsIgnoreCase("PCIe0_x2_HSDP") || paramValue.equalsIgnoreCase("PCIe1_x2");
        } else if (param.equalsIgnoreCase("MDB5_GT") && peripheralType.equalsIgnoreCase("HSDP")) {
            return paramValue.equalsIgnoreCase("HSDP") || paramValue.equalsIgnoreCase("PCIe0_x2_HSDP") || paramValue.equalsIgnoreCase("10GbE_HSDP");
        }
        return false;
    }

    /**
     * Handles three parameters specially, then falls back to treating "true" or "1" (any case) as
     * enabled. SMON_INTERFACE_TO_USE counts as enabled for I2C or PMBUS; any other interface value
     * goes on to the generic check.
     */
    protected boolean isPeripheralEnabled(String param) {
        if(param.equalsIgnoreCase("SMON_INTERFACE_TO_USE")){
            if(m_drcModel.getParamValue(param).equalsIgnoreCase("I2C") || m_drcModel.getParamValue(param).equalsIgnoreCase("PMBUS")) {
                return true;
            }
        } else if (param.equalsIgnoreCase("PS_ADMA_CH0_ENABLE")) {
            // The char loop builds PS_ADMA_CH0_ENABLE through PS_ADMA_CH7_ENABLE; if none of them
            // is "1", control falls through to the generic check of PS_ADMA_CH0_ENABLE itself.
            for (char ch = '0'; ch < '8'; ch++) {
                String str = "PS_ADMA_CH" + ch + "_ENABLE";
                if(m_drcModel.getParamValue(str).equalsIgnoreCase("1")){
                    return true;
                }
            }
        } else if(param.equalsIgnoreCase("PS_NUM_FABRIC_RESETS")){
            // Any reset count other than "0" counts as enabled, e.g. "2" returns true.
            if(m_drcModel.getParamValue(param).equalsIgnoreCase("0")){
                return false;
            } else {
                return true;
            }
        }
        return m_drcModel.getParamValue(param).equalsIgnoreCase("true") || m_drcModel.getParamValue(param).equalsIgnoreCase("1");
    }

    /**
     * Stores the caller's list by reference, so later changes to that list are seen by
     * hasPageError; the diagram is not recolored until the next refresh.
     */
    public void setPageList(ArrayList<SubcoreBasePage> pageList) {
        m_pageList = pageList;
    }
}
