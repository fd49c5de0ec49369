package ui.data.place;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/** The LUT equation of the netlist's equation dialog turns into the LUT's INIT value. */
class PlaceApiTest {

    @Test
    void equationGivesInitOfTheLutsWidthOrAnError() {
        assertEquals("4'h8", PlaceApi.computeInitString("I0 & I1", "LUT2"));
        assertEquals("4'h2", PlaceApi.computeInitString("I0 & ~I1", "LUT2"));
        assertEquals("8'h96", PlaceApi.computeInitString("I0 ^ I1 ^ I2", "LUT3"));
        assertEquals("64'h0000000000000001", PlaceApi.computeInitString("!(I0+I1+I2+I3+I4+I5)", "LUT6"));
        assertTrue(PlaceApi.computeInitString("I0 &", "LUT2").startsWith("ERROR"));
        assertTrue(PlaceApi.computeInitString("I0", "FDRE").startsWith("ERROR"));
    }
}
