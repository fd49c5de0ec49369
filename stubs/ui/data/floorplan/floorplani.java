package ui.data.floorplan;

import ui.data.common.HostEngine;

/*
 * Stand-in for the engine's JNI module "floorplani": the floorplan objects of the engine.
 */
public class floorplani
{
    /** The part of a floorplan: the engine object of type "part" its PART property names, 0 where none. */
    public static long Floorplan_getPart(long cPtr)
    {
        HostEngine.Obj part = HostEngine.find("part", HostEngine.prop(cPtr, "PART"));
        return part == null ? 0 : HostEngine.handleOf(part);
    }
}
