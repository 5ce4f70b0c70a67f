// Stand-in for Minecraft 1.16.5 (not the real code): the world a feature generates into.
package net.minecraft.world;

import net.minecraft.world.server.ServerWorld;

public interface ISeedReader extends IWorld {
    ServerWorld func_201672_e();
}
