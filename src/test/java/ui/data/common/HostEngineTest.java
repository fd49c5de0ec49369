package ui.data.common;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

/** The engine stand-in's Tcl reader and its object queries, as the program's commands use them. */
class HostEngineTest {

    @Test
    void readsBracesQuotesAndNestedCommandsAsTcl() {
        assertEquals(0, HostEngine.eval("set ht_a \"x;y\"; set ht_b {p [q] $ht_a {r}}"));
        assertEquals("x;y", HostEngine.var("ht_a"));
        assertEquals("p [q] $ht_a {r}", HostEngine.var("ht_b"));

        HostEngine.eval("set ht_c \"v=$ht_a [list 1 [list 2 3]]\"\nset ht_d {2;3}");
        assertEquals("v=x;y 1 {2 3}", HostEngine.var("ht_c"));
        assertEquals("2;3", HostEngine.var("ht_d"));
    }

    @Test
    void getFilterKeepsOnlyMatchingObjects() {
        HostEngine.eval("create_cell ht_top; create_cell ht_u1; create_cell ht_u2");
        HostEngine.eval("set_property IS_PRIMITIVE 1 [get_cells ht_u*]; set_property REF_NAME FDRE [get_cells ht_u1]");

        HostEngine.eval("get_cells ht_* -filter {IS_PRIMITIVE}");
        assertEquals("ht_u1 ht_u2", HostEngine.getResult());
        HostEngine.eval("get_cells ht_* -filter {REF_NAME != FDRE}");
        assertEquals("ht_top ht_u2", HostEngine.getResult());
        HostEngine.eval("get_cells -hierarchical ht_* -filter {REF_NAME == FDRE}");
        assertEquals("ht_u1", HostEngine.getResult());
    }
}
