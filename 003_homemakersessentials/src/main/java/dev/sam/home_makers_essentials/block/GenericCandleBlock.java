/*
 * A floor candle with one boolean state, field_208190_q, which the class's own comments treat as
 * "lit". Flint and steel lights it through the light handler, and a projectile lights it through
 * the projectile hook when griefing is allowed. A sneaking use, a splashed water potion or the
 * random tick near rain set it back to false. Like CandleJarBlock, it takes itself out when its
 * support below fails. The two @SubscribeEvent methods receive events for any block, so each one
 * checks the block type at the event's position before acting.
 */
package dev.sam.home_makers_essentials.block;

import dev.garvafen.ihatecores.registration.events.InGameEventHandler;

import java.util.Random;

import javax.annotation.ParametersAreNonnullByDefault;

import mcp.MethodsReturnNonnullByDefault;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.material.PushReaction;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.projectile.PotionEntity;
import net.minecraft.entity.projectile.ProjectileEntity;
import net.minecraft.entity.projectile.ThrowableEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.pathfinding.PathType;
import net.minecraft.potion.PotionUtils;
import net.minecraft.potion.Potions;
import net.minecraft.state.StateContainer;
import net.minecraft.state.properties.BlockStateProperties;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.util.math.shapes.VoxelShapes;
import net.minecraft.world.GameRules;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.IWorldReader;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.event.ForgeEventFactory;
import net.minecraftforge.event.entity.ProjectileImpactEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

@ParametersAreNonnullByDefault
@MethodsReturnNonnullByDefault
public class GenericCandleBlock extends Block implements InGameEventHandler {

    public GenericCandleBlock(Properties properties) {
        super(properties);
        this.func_180632_j(this.func_176223_P().func_206870_a(BlockStateProperties.field_208190_q, false));
    }

    @Override
    protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) {
        // There is no super call here, unlike in the lantern blocks, so this method adds only
        // field_208190_q; the constructor sets it to false.
        builder.func_206894_a(BlockStateProperties.field_208190_q);
    }

    @Override
    public void func_220069_a(BlockState state, World world, BlockPos pos, Block neighborBlock, BlockPos neighborPos, boolean isMoving) {
        // Same rule as CandleJarBlock: losing the block underneath fails the check, so
        // func_220075_c runs and then the position is cleared.
        if (!func_196260_a(state, world, pos)) {
            func_220075_c(state, world, pos);
            world.func_217377_a(pos, isMoving);
        }
    }

    @Override
    public ActionResultType func_225533_a_(BlockState state, World world, BlockPos pos, PlayerEntity player, Hand hand, BlockRayTraceResult result) {
        // Only a sneaking player on a lit candle gets CONSUME and puts it out. Every other use
        // returns PASS, which leaves lighting to the light handler. Because that handler returns
        // early for sneaking players, sneaking with flint and steel on an unlit candle does
        // nothing.
        if (player.func_213453_ef()) {
            if (state.func_177229_b(BlockStateProperties.field_208190_q)) {
                world.func_175656_a(pos, state.func_206870_a(BlockStateProperties.field_208190_q, false));
                return ActionResultType.CONSUME;
            }
        }
        return ActionResultType.PASS;
    }

    @Override
    public boolean func_149653_t(BlockState state) {
        // Returns the flag itself, so the result is true only for lit candles.
        return state.func_177229_b(BlockStateProperties.field_208190_q);
    }

    @Override
    public void func_225534_a_(BlockState state, ServerWorld world, BlockPos pos, Random random) {
        // Does nothing while the game rule GameRules.field_223598_a is false.
        if (!world.func_82736_K().func_223586_b(GameRules.field_223598_a)) {
            return;
        }
        // Checks the candle's own position and its four horizontal neighbours with func_175727_C;
        // any one true puts the candle out. The positions above and below are not checked.
        if (world.func_175727_C(pos) || world.func_175727_C(pos.func_177976_e()) || world.func_175727_C(pos.func_177974_f()) || world.func_175727_C(pos.func_177978_c()) || world.func_175727_C(pos.func_177968_d())) {
            world.func_175656_a(pos, state.func_206870_a(BlockStateProperties.field_208190_q, false));
        }

    }

    @Override
    public boolean func_196260_a(BlockState state, IWorldReader worldReader, BlockPos pos) {
        return func_220055_a(worldReader, pos.func_177977_b(), Direction.UP);
    }

    @Override
    public VoxelShape func_230335_e_(BlockState state, IBlockReader worldIn, BlockPos pos) {
        return VoxelShapes.func_197880_a();
    }

    @Override
    public void func_220066_a(World world, BlockState state, BlockRayTraceResult result, ProjectileEntity projectile) {
        // Acts only when field_72995_K is false and func_70027_ad is true for the projectile.
        if (!world.field_72995_K && projectile.func_70027_ad()) {
            Entity entity = projectile.func_234616_v_();
            // A projectile with no owner is always allowed; when there is an owner, the Forge
            // mob-griefing event decides.
            boolean griefingAllowed = entity == null || ForgeEventFactory.getMobGriefingEvent(world, entity);
            if (griefingAllowed && !state.func_177229_b(BlockStateProperties.field_208190_q)) {
                BlockPos blockpos = result.func_216350_a();
                // 11 combines the flag bits 1, 2 and 8, unlike the two-argument setter used
                // elsewhere in this class.
                world.func_180501_a(blockpos, state.func_206870_a(BlockStateProperties.field_208190_q, true), 11);
            }
        }
    }

    @Override
    public PushReaction func_149656_h(BlockState state) {
        return PushReaction.DESTROY;
    }

    @Override
    public boolean func_196266_a(BlockState state, IBlockReader worldIn, BlockPos pos, PathType path) {
        return false;
    }

    // Lights an unlit candle when right-clicked with flint and steel.
    @SubscribeEvent
    public void light(PlayerInteractEvent.RightClickBlock event) {
        PlayerEntity player = event.getPlayer();
        World world = event.getWorld();
        BlockPos pos = event.getPos();
        BlockState state = world.func_180495_p(pos);
        // The handler sees right-clicks on every block, so it filters for candles first. The check
        // is on the block's type, so subclasses count as candles too.
        if ((player == null) || !(state.func_177230_c() instanceof GenericCandleBlock))
            return;
        // Candles that are already lit and players who are sneaking are left alone, which keeps
        // this handler apart from the sneak-to-extinguish path in func_225533_a_.
        if (state.func_177229_b(BlockStateProperties.field_208190_q) || player.func_213453_ef())
            return;
        Hand hand = event.getHand();
        ItemStack stack = player.func_184586_b(hand);
        // Only Items.field_151033_d lights the candle. The stack takes 1 point through
        // func_222118_a, and its lambda calls func_213334_d with the same hand.
        if (stack.func_77973_b() == Items.field_151033_d) {
            world.func_175656_a(pos, state.func_206870_a(BlockStateProperties.field_208190_q, true));
            stack.func_222118_a(1, player, (user) -> {
                user.func_213334_d(hand);
            });
            // Cancelling the event stops any further handling of this click once the candle is
            // lit.
            event.setCanceled(true);
        }
    }

    // Puts out a candle hit by a splashed water potion.
    @SubscribeEvent
    public void splash(ProjectileImpactEvent.Throwable event) {
        ThrowableEntity entity = event.getThrowable();
        // Only potion projectiles matter; any other throwable returns at once.
        if (!(entity instanceof PotionEntity)) {
            return;
        }
        PotionEntity potion = (PotionEntity) entity;
        ItemStack stack = potion.func_184543_l();
        // Both conditions are needed: the item has to be Items.field_185155_bH and the potion type
        // Potions.field_185230_b; any other splash is ignored.
        if (stack.func_77973_b() == Items.field_185155_bH && PotionUtils.func_185191_c(stack) == Potions.field_185230_b) {
            World world = potion.field_70170_p;
            // Only the single block at the floored hit point is checked; there is no radius around
            // it.
            BlockPos pos = new BlockPos(event.getRayTraceResult().func_216347_e());
            BlockState state = world.func_180495_p(pos);
            if (state.func_177230_c() instanceof GenericCandleBlock) {
                // Sets the flag to false even when it is already false.
                world.func_175656_a(pos, state.func_206870_a(BlockStateProperties.field_208190_q, false));
            }
        }
    }

}
