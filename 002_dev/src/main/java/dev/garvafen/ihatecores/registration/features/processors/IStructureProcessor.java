/*
 * Wraps small block or entity callbacks as vanilla structure processors. Block and Entity each
 * give get() a default that builds a new anonymous StructureProcessor on every call. That
 * processor forwards the one processing method it overrides to the implementing object, so an
 * implementor only writes the callback and passes get() wherever a real processor is needed. Both
 * wrappers return null from the processor-type accessor, so they carry no registered type of their
 * own.
 */
package dev.garvafen.ihatecores.registration.features.processors;

import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;

import mcp.MethodsReturnNonnullByDefault;

import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IWorldReader;
import net.minecraft.world.gen.feature.template.IStructureProcessorType;
import net.minecraft.world.gen.feature.template.PlacementSettings;
import net.minecraft.world.gen.feature.template.StructureProcessor;
import net.minecraft.world.gen.feature.template.Template;

@ParametersAreNonnullByDefault
@MethodsReturnNonnullByDefault
public interface IStructureProcessor {
    /**
     * Gets the real structure processor.
     */
    StructureProcessor get();

    /**
     * Allows the implementation of a custom {@link net.minecraft.world.gen.feature.template.StructureProcessor} that processes blocks.
     *
     * @see PredicateProcessor
     */
    interface Block extends IStructureProcessor {
        /**
         * Receives the same arguments as the vanilla block hook, and whatever it returns, null
         * included, is handed back unchanged by the wrapper from get().
         */
        @Nullable
        Template.BlockInfo process(final IWorldReader worldReader, final BlockPos pos, final BlockPos pivot, final Template.BlockInfo rawBlockInfo, final Template.BlockInfo blockInfo, final PlacementSettings settings, @Nullable final Template template);

        @Override
        default StructureProcessor get() {
            // A fresh wrapper is created on each get() call, so no processor instance is shared
            // between callers.
            return new StructureProcessor() {
                @Override
                protected IStructureProcessorType<?> func_215192_a() {
                    return null;
                }

                @Override
                public Template.BlockInfo process(IWorldReader worldReader, BlockPos pos, BlockPos pivot, Template.BlockInfo rawBlockInfo, Template.BlockInfo blockInfo, PlacementSettings settings, @Nullable Template template) {
                    // Qualifying with Block.this sends the call to the implementing object; an
                    // unqualified process call would resolve to this anonymous class's own
                    // override and recurse forever.
                    return Block.this.process(worldReader, pos, pivot, rawBlockInfo, blockInfo, settings, template);
                }
            };
        }
    }

    /**
     * Allows the implementation of a custom {@link net.minecraft.world.gen.feature.template.StructureProcessor} that processes entities.
     */
    interface Entity extends IStructureProcessor {
        /**
         * Entity counterpart of the block callback, taking the seed position and both the raw and
         * the transformed entity info.
         */
        Template.EntityInfo processEntity(IWorldReader world, BlockPos seedPos, Template.EntityInfo rawEntityInfo, Template.EntityInfo entityInfo, PlacementSettings placementSettings, Template template);

        @Override
        default StructureProcessor get() {
            return new StructureProcessor() {
                @Override
                protected IStructureProcessorType<?> func_215192_a() {
                    return null;
                }

                @Override
                public Template.EntityInfo processEntity(IWorldReader world, BlockPos seedPos, Template.EntityInfo rawEntityInfo, Template.EntityInfo entityInfo, PlacementSettings placementSettings, Template template) {
                    // Entity.this is needed here for the same reason as in Block: it reaches the
                    // implementor rather than recursing into this override.
                    return Entity.this.processEntity(world, seedPos, rawEntityInfo, entityInfo, placementSettings, template);
                }
            };
        }
    }
}
