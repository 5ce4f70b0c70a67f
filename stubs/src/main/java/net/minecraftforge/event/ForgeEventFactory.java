// Stand-in for Forge (not the real code): hooks that ask the event bus.
package net.minecraftforge.event;

import java.util.Random;

import net.minecraft.entity.Entity;
import net.minecraft.entity.projectile.ThrowableEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.world.GameRules;
import net.minecraft.world.IWorld;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityMobGriefingEvent;
import net.minecraftforge.event.entity.ProjectileImpactEvent;
import net.minecraftforge.eventbus.api.Event;

public class ForgeEventFactory {
    /** Whether a sapling may grow into a tree: always, in the stand-in. */
    public static boolean saplingGrowTree(IWorld world, Random random, BlockPos pos) {
        return true;
    }

    /** Whether the entity may change blocks: the event's answer, or the world's mobGriefing rule when it has none. */
    public static boolean getMobGriefingEvent(World world, Entity entity) {
        EntityMobGriefingEvent event = new EntityMobGriefingEvent(entity);
        MinecraftForge.EVENT_BUS.post(event);
        Event.Result result = event.getResult();
        return result == Event.Result.DEFAULT ? world.func_82736_K().func_223586_b(GameRules.field_223599_b) : result == Event.Result.ALLOW;
    }

    /** Posts the impact of a thrown projectile; true if a listener cancelled it. */
    public static boolean onProjectileImpact(ThrowableEntity throwable, RayTraceResult ray) {
        return MinecraftForge.EVENT_BUS.post(new ProjectileImpactEvent.Throwable(throwable, ray));
    }
}
