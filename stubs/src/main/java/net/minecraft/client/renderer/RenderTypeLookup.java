// Stand-in for Minecraft 1.16.5 (not the real code): the render layer chosen per block.
package net.minecraft.client.renderer;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;

public class RenderTypeLookup {
    public static final Map<Block, RenderType> LAYERS = new HashMap<>();

    public static void setRenderLayer(Block block, RenderType type) {
        LAYERS.put(block, type);
    }

    /** Whether the state's block is drawn in that layer (a block set in none is drawn solid). */
    public static boolean canRenderInLayer(BlockState state, RenderType type) { return LAYERS.get(state.func_177230_c()) == type; }
}
