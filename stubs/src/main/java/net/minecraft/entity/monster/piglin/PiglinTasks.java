// Stand-in for Minecraft 1.16.5 (not the real code): how piglins react to players.
package net.minecraft.entity.monster.piglin;

import net.minecraft.entity.player.PlayerEntity;

public class PiglinTasks {
    /** Angers the piglins near a player who opens their loot; the stand-in has no piglins to anger. */
    public static void func_234478_a_(PlayerEntity player, boolean onlyIfSeen) {}
}
