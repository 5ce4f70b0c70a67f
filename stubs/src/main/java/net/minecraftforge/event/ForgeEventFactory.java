// Stand-in for Forge (not the real code): hooks that ask the event bus (nothing listens for these here).
package net.minecraftforge.event;

import java.util.Random;

import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IWorld;

public class ForgeEventFactory {
    /** Whether a sapling may grow into a tree: always, in the stand-in. */
    public static boolean saplingGrowTree(IWorld world, Random random, BlockPos pos) {
        return true;
    }
}
