// Stand-in for Minecraft 1.16.5 (not the real code): how a template is placed: rotation about a centre offset, and processors.
package net.minecraft.world.gen.feature.template;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.util.Rotation;
import net.minecraft.util.math.BlockPos;

public class PlacementSettings {
    Rotation rotation = Rotation.NONE;
    BlockPos centerOffset = new BlockPos(0, 0, 0);
    final List<StructureProcessor> processors = new ArrayList<>();

    public PlacementSettings func_186220_a(Rotation rotation) {
        this.rotation = rotation;
        return this;
    }

    public PlacementSettings func_207665_a(BlockPos centerOffset) {
        this.centerOffset = centerOffset;
        return this;
    }

    public PlacementSettings func_215222_a(StructureProcessor processor) {
        processors.add(processor);
        return this;
    }
}
