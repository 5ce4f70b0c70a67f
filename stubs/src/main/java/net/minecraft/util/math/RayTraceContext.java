// Stand-in for Minecraft 1.16.5 (not the real code): start, end and modes of a block ray trace.
package net.minecraft.util.math;

import net.minecraft.entity.Entity;
import net.minecraft.util.math.vector.Vector3d;

public class RayTraceContext {
    private final Vector3d start, end;
    private final FluidMode fluidMode;

    public RayTraceContext(Vector3d start, Vector3d end, BlockMode blockMode, FluidMode fluidMode, Entity entity) {
        this.start = start;
        this.end = end;
        this.fluidMode = fluidMode;
    }

    /** Whether the trace stops at fluids (the stand-in's fluids are all sources). */
    public boolean hitsFluids() { return fluidMode != FluidMode.NONE; }

    public Vector3d func_222253_b() { return start; }

    public Vector3d func_222250_a() { return end; }

    public enum BlockMode { COLLIDER, OUTLINE, VISUAL }

    public enum FluidMode { NONE, SOURCE_ONLY, ANY }
}
