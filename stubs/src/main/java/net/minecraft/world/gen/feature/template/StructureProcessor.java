// Stand-in for Minecraft 1.16.5 (not the real code): changes or drops each block (and entity) of a template as it is placed.
package net.minecraft.world.gen.feature.template;

import javax.annotation.Nullable;

import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IWorldReader;

public abstract class StructureProcessor {
    protected abstract IStructureProcessorType<?> func_215192_a();

    /** Returns the block to place, or null to place nothing. */
    @Nullable
    public Template.BlockInfo process(IWorldReader world, BlockPos pos, BlockPos pivot, Template.BlockInfo rawBlockInfo, Template.BlockInfo blockInfo, PlacementSettings settings, @Nullable Template template) {
        return blockInfo;
    }

    public Template.EntityInfo processEntity(IWorldReader world, BlockPos seedPos, Template.EntityInfo rawEntityInfo, Template.EntityInfo entityInfo, PlacementSettings settings, Template template) {
        return entityInfo;
    }
}
