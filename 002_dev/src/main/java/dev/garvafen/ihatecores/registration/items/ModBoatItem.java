/*
 * Boat item that spawns a ModBoatEntity of a supplied entity type where the player aims. A ray
 * trace that also stops at fluids finds the target, and nothing happens on a miss. Colliding
 * entities within reach are then checked, and use passes if the player's eye is inside any of
 * their grown boxes. On a block hit the boat is built at the hit point facing the player's yaw. It
 * is rejected if its slightly shrunk box collides, and otherwise only the server adds it and takes
 * one item from a non-creative player.
 */
package dev.garvafen.ihatecores.registration.items;

import dev.garvafen.ihatecores.registration.entities.ModBoatEntity;

import java.util.List;
import java.util.function.Predicate;
import java.util.function.Supplier;

import javax.annotation.Nonnull;
import javax.annotation.ParametersAreNonnullByDefault;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.BoatItem;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.stats.Stats;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EntityPredicates;
import net.minecraft.util.Hand;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.RayTraceContext;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;

public class ModBoatItem extends BoatItem {

    private static final Predicate<Entity> ENTITY_PREDICATE = EntityPredicates.field_180132_d.and(Entity::func_70067_L);
    protected final Supplier<EntityType<?>> entityType;

    public ModBoatItem(Item.Properties properties, Supplier<EntityType<?>> entityType) {
        // The parent gets null as its boat type; the supplier is resolved at each use instead, so
        // the entity type can be created after the item.
        super(null, properties);
        this.entityType = entityType;
    }

    @Nonnull
    @Override
    @ParametersAreNonnullByDefault
    public ActionResult<ItemStack> func_77659_a(World world, PlayerEntity player, Hand hand) {
        ItemStack itemstack = player.func_184586_b(hand);
        RayTraceResult raytraceresult = func_219968_a(world, player, RayTraceContext.FluidMode.ANY);
        if (raytraceresult.func_216346_c() == RayTraceResult.Type.MISS) {
            return ActionResult.func_226250_c_(itemstack);
        } else {
            Vector3d lookVec = player.func_70676_i(1.0F);
            double reachDistance = 5.0;
            // The search box is the player's box stretched 5 blocks along the look direction, then
            // grown by 1 on every side.
            List<Entity> list = world.func_175674_a(player, player.func_174813_aQ().func_216361_a(lookVec.func_186678_a(reachDistance)).func_186662_g(1.0D), ENTITY_PREDICATE);
            if (!list.isEmpty()) {
                Vector3d eyePos = player.func_174824_e(1.0F);

                for (Entity entity : list) {
                    // Each entity's box is grown by its collision border, so a boat is not placed
                    // while the player's eye is inside another entity.
                    AxisAlignedBB axisalignedbb = entity.func_174813_aQ().func_186662_g(entity.func_70111_Y());
                    if (axisalignedbb.func_72318_a(eyePos)) {
                        return ActionResult.func_226250_c_(itemstack);
                    }
                }
            }

            if (raytraceresult.func_216346_c() == RayTraceResult.Type.BLOCK) {
                Vector3d pos = raytraceresult.func_216347_e();

                // The current item is handed to the new entity along with the exact hit
                // coordinates.
                ModBoatEntity boatEntity = new ModBoatEntity(this.entityType.get(), world, pos.field_72450_a, pos.field_72448_b, pos.field_72449_c, this);
                boatEntity.field_70177_z = player.field_70177_z;
                // Shrinking the box by 0.1 lets a boat resting flush against a surface pass the
                // collision check.
                if (!world.func_226665_a__(boatEntity, boatEntity.func_174813_aQ().func_186662_g(-0.1D))) {
                    return ActionResult.func_226251_d_(itemstack);
                } else {
                    // Only the server adds the entity and takes the item; the client still falls
                    // through to return a sided success.
                    if (!world.field_72995_K) {
                        world.func_217376_c(boatEntity);
                        if (!player.field_71075_bZ.field_75098_d) {
                            itemstack.func_190918_g(1);
                        }
                    }

                    // The use statistic is awarded on both sides, after the spawn check has
                    // passed.
                    player.func_71029_a(Stats.field_75929_E.func_199076_b(this));
                    return ActionResult.func_233538_a_(itemstack, world.func_201670_d());
                }
            } else {
                return ActionResult.func_226250_c_(itemstack);
            }
        }
    }
}
