/*
 * Tests build an RF data converter IP and a Versal variant from inline XML, find the converter
 * views in the customize dialog, and set parameters through each channel's right-click popup menu.
 * chooseFromMenu scrolls an Nlview until "pick inst" reports the named instance, dispatches a
 * right-button release there, polls every window for a showing popup item with the given text,
 * clicks it and hides the menu. Assertions read each parameter from the widget's customizer IP
 * model, not through Tcl, so they check the model before any OK. view searches the component tree
 * breadth-first for one class while skipping another, which tells apart views whose classes
 * overlap.
 */
package ui.data.coregen.xpegua.ipwidgets.RFDataConverter;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Point;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JDialog;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

import org.junit.jupiter.api.Test;

import ui.TestProgram;

/** The RF data converter widgets open in the IP customize dialog; a channel's own popup menu sets the model, and the clock view follows it. */
class RFDataConverterTest {

    /**
     * Enables and then disables ADC channel 0, sets its mixer to Fine and disables DAC channel 0,
     * checking the model after each menu choice.
     */
    @Test
    void channelMenusSetTheModel() throws Exception {
        // ADC slice 00 starts false and DAC slice 00 starts true, which fixes the first menu label
        // for each channel; the mixer's choices map 2 to Fine.
        JDialog dlg = TestProgram.customizeIP("rfdc", "<ip name='rfdc'><page name='P0' display='Converter'><group name='G' display='Tiles'>"
                + "<param name='ADC_Num' type='long' value='4'/><param name='ADC_Tile_Num' type='long' value='1'/>"
                + "<param name='ADC_Tile_Start_Num' type='long' value='0'/><param name='DAC_Tile_Num' type='long' value='1'/>"
                + "<param name='DAC_Tile_Start_Num' type='long' value='0'/><param name='C_IP_Type' value='0'/>"
                + "<param name='C_ADC0_Slices' type='long' value='4' modelParam='true'/>"
                + "<param name='ADC_Slice00_Enable' type='bool' value='false'/>"
                + "<param name='C_DAC0_Slices' type='long' value='4' modelParam='true'/><param name='DAC_Slice00_Enable' type='bool' value='true'/>"
                + "<param name='ADC_Mixer_Type00' value='0' choices='0=Bypassed,1=Coarse,2=Fine'/>"
                + "<widget name='A' param='ADC_Num' type='rfdc_adc'/><widget name='D' param='ADC_Num' type='rfdc_dac'/>"
                + "<widget name='C' param='ADC_Num' type='rfdc_clocking'/>"
                + "</group></page></ip>");
        try {
            assertNotNull(TestProgram.find(dlg, RFDataConverterClocking.class, null));
            RF_DataConverter.MyADCView adc = TestProgram.find(dlg, RF_DataConverter.MyADCView.class, null);
            // getAncestorOfClass climbs from the ADC view to the enclosing RF_DataConverter
            // widget, whose model value reads.
            RF_DataConverter widget = TestProgram.onEdt(() -> (RF_DataConverter) javax.swing.SwingUtilities.getAncestorOfClass(RF_DataConverter.class, adc));
            // The channel menu offers the opposite of the model's value, so its label follows the model.
            chooseFromMenu(adc, "ADC.Tile_0.ADC0", "Enable");
            assertEquals("true", value(widget, "ADC_Slice00_Enable"));
            chooseFromMenu(adc, "ADC.Tile_0.ADC0", "Disable");
            assertEquals("false", value(widget, "ADC_Slice00_Enable"));
            // The mixer menu lists the mixer parameter's choices.
            chooseFromMenu(adc, "ADC.Tile_0.ADC0.mixer", "Fine");
            assertEquals("2", value(widget, "ADC_Mixer_Type00"));
            // The first MyVizView that is no MyADCView is taken as the DAC view; its channel
            // starts true, so its menu offers Disable.
            chooseFromMenu(view(dlg, RF_DataConverter.MyVizView.class, RF_DataConverter.MyADCView.class), "DAC.Tile_0.DAC0", "Disable");
            assertEquals("false", value(widget, "DAC_Slice00_Enable"));
        } finally {
            TestProgram.onEdt(() -> { dlg.dispose(); return null; });
        }
    }

    /** The Versal converter views take the same channel menus; the clocking view redraws a tile's clock path when its PLL is switched on. */
    @Test
    void versalMenusAndClockingFollowTheModel() throws Exception {
        StringBuilder clocks = new StringBuilder();
        // Each tile gets four parameters: for "ADC0" they are ADC0_Enable 1, ADC0_Clock_Source 0,
        // ADC0_Clock_Dist 0 and ADC0_PLL_Enable false.
        for (String tile : new String[] { "ADC0", "DAC0" }) {
            clocks.append("<param name='" + tile + "_Enable' value='1'/><param name='" + tile + "_Clock_Source' value='0'/>"
                    + "<param name='" + tile + "_Clock_Dist' value='0'/><param name='" + tile + "_PLL_Enable' type='bool' value='false'/>");
        }
        JDialog dlg = TestProgram.customizeIP("vrfdc", "<ip name='vrfdc'><page name='P0' display='Converter'><group name='G' display='Tiles'>"
                + "<param name='ADC_Num' type='long' value='4'/><param name='ADC_Tile_Num' type='long' value='1'/>"
                + "<param name='ADC_Tile_Start_Num' type='long' value='0'/><param name='DAC_Tile_Num' type='long' value='1'/>"
                + "<param name='DAC_Tile_Start_Num' type='long' value='0'/><param name='C_IP_Type' value='0'/>" + clocks
                + "<param name='C_ADC0_Slices' type='long' value='4' modelParam='true'/><param name='ADC_Slice00_Enable' type='bool' value='false'/>"
                + "<param name='C_DAC0_Slices' type='long' value='4' modelParam='true'/><param name='DAC_Slice00_Enable' type='bool' value='true'/>"
                + "<param name='ADC_Mixer_Type00' value='0' choices='0=Bypassed,1=Coarse,2=Fine'/>"
                + "<widget name='A' param='ADC_Num' type='versal_rfdc_adc'/><widget name='D' param='ADC_Num' type='versal_rfdc_dac'/>"
                + "<widget name='C' param='ADC_Num' type='rfdc_clocking'/>"
                + "</group></page></ip>");
        try {
            // No component can be an instance of Void, so passing Void.class excludes nothing.
            VersalRFDataConverter.ADCView adc = view(dlg, VersalRFDataConverter.ADCView.class, Void.class);
            VersalRFDataConverter widget = TestProgram.onEdt(() -> (VersalRFDataConverter) javax.swing.SwingUtilities.getAncestorOfClass(VersalRFDataConverter.class, adc));
            chooseFromMenu(adc, "ADC.Tile_0.ADC0", "Enable");
            assertEquals("true", TestProgram.onEdt(() -> widget.getCustomizerIPModel().getParamValue("ADC_Slice00_Enable")));
            // In the Versal view the mixer instance is named mixer0 rather than mixer.
            chooseFromMenu(adc, "ADC.Tile_0.ADC0.mixer0", "Fine");
            assertEquals("2", TestProgram.onEdt(() -> widget.getCustomizerIPModel().getParamValue("ADC_Mixer_Type00")));
            chooseFromMenu(view(dlg, VersalRFDataConverter.DACView.class, VersalRFDataConverter.ADCView.class), "DAC.Tile_0.DAC0", "Disable");
            assertEquals("false", TestProgram.onEdt(() -> widget.getCustomizerIPModel().getParamValue("DAC_Slice00_Enable")));

            RFDataConverterClocking.MyVizView clocking = view(dlg, RFDataConverterClocking.MyVizView.class, Void.class);
            // m_prevNets is read straight from the view; with the PLL off it holds the tile-type
            // clock net.
            assertTrue(TestProgram.onEdt(() -> clocking.m_prevNets.contains("Tile_0.clk.tile.type.net")));
            // The PLL is switched on in the model directly rather than through a menu, so the
            // clocking view must follow a change it did not start.
            TestProgram.onEdt(() -> { widget.getCustomizerIPModel().setParamValue("ADC0_PLL_Enable", "true"); return null; });
            assertTrue(TestProgram.onEdt(() -> clocking.m_prevNets.containsAll(List.of("Tile_0.clk.tile.pll.net", "Tile_0.clk.tile.pll.type.net"))));
        } finally {
            TestProgram.onEdt(() -> { dlg.dispose(); return null; });
        }
    }

    private static String value(RF_DataConverter widget, String param) {
        return TestProgram.onEdt(() -> widget.getCustomizerIPModel().getParamValue(param));
    }

    /** Right-clicks the instance as the user would and chooses the item of the menu the view shows. */
    private static void chooseFromMenu(de.concept.nlview.Nlview view, String inst, String item) throws Exception {
        // Scrolls the view down until the instance shows, as the user would.
        Point at = TestProgram.onEdt(() -> {
            // Each step moves the scroll by half the view's height, so neighbouring positions
            // overlap; with a height of 400 and a preferred height of 1000 the tops are 0, 200,
            // 400, 600 and 800.
            for (int top = 0; top < view.getPreferredSize().height; top += view.getHeight() / 2) {
                view.commandLine("scrollpos 0 " + top);
                for (int y = 0; y < view.getHeight(); y += 4) {
                    for (int x = 0; x < view.getWidth(); x += 4) {
                        // The trailing space keeps "ADC.Tile_0.ADC0" from matching
                        // "ADC.Tile_0.ADC0.mixer", whose pick result also starts with the shorter
                        // name.
                        if (view.commandLine("pick inst " + x + " " + y).startsWith("inst " + inst + " ")) {
                            // The view stays scrolled to this position, so the point is still
                            // valid for the click below.
                            return new Point(x, y);
                        }
                    }
                }
            }
            return null;
        });
        // A null point means the instance never showed, and the instance name becomes the failure
        // message.
        assertNotNull(at, inst);
        TestProgram.onEdt(() -> {
            // The release carries popupTrigger true and BUTTON3, the event that opens a popup on
            // platforms that trigger popups on release.
            view.dispatchEvent(new MouseEvent(view, MouseEvent.MOUSE_RELEASED, System.currentTimeMillis(), InputEvent.BUTTON3_DOWN_MASK,
                    at.x, at.y, 1, true, MouseEvent.BUTTON3));
            return null;
        });
        // A one-element array lets the polling lambda store the item, since a lambda can only
        // capture effectively final locals.
        JMenuItem[] found = new JMenuItem[1];
        TestProgram.waitFor("menu item " + item, () -> (found[0] = popupItem(item)) != null);
        TestProgram.onEdt(() -> {
            found[0].doClick(0);
            ((JPopupMenu) found[0].getParent()).setVisible(false);
            return null;
        });
    }

    /** The first component of the class that is none of the other class, e.g. the DAC view that is no ADC view. */
    private static <T> T view(Container dlg, Class<T> cls, Class<?> not) {
        return TestProgram.onEdt(() -> {
            List<Component> todo = new ArrayList<>(List.of(dlg.getComponents()));
            while (!todo.isEmpty()) {
                // Removing from the front makes the search breadth-first, so a shallower match
                // wins over a deeper one.
                Component c = todo.remove(0);
                if (cls.isInstance(c) && !not.isInstance(c)) {
                    return cls.cast(c);
                } else if (c instanceof Container) {
                    todo.addAll(List.of(((Container) c).getComponents()));
                }
            }
            // Null when no component of the class remains once the exclusions are skipped.
            return null;
        });
    }

    /** The item with this text in a shown popup menu; called on the event thread. */
    private static JMenuItem popupItem(String text) {
        // Starts from all windows, which reaches popups held in their own heavyweight windows, as
        // well as lightweight ones nested inside a window's components.
        List<Component> todo = new ArrayList<>(List.of(Window.getWindows()));
        while (!todo.isEmpty()) {
            // Taking the last entry makes this search depth-first; the order matters only when
            // several showing menus hold the same text.
            Component c = todo.remove(todo.size() - 1);
            if (c instanceof JPopupMenu && c.isShowing()) {
                // Only direct children are checked, so items inside a submenu are not found.
                for (Component i : ((JPopupMenu) c).getComponents()) {
                    if (i instanceof JMenuItem && text.equals(((JMenuItem) i).getText())) {
                        return (JMenuItem) i;
                    }
                }
            } else if (c instanceof Container) {
                todo.addAll(List.of(((Container) c).getComponents()));
            }
        }
        return null;
    }
}
