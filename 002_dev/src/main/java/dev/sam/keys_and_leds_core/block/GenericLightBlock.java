/*
 * Keeps a block's field_208190_q flag in step with redstone power at its position unless BATTERY
 * is set. Placement copies the current power. A neighbour change turns the flag on at once, but
 * turns it off only through a tick scheduled 4 ticks later that rechecks power. light() sets the
 * flag from BATTERY or power on demand. Pistons destroy the block and mobs do not path through it.
 */
package dev.sam.keys_and_leds_core.block;

import dev.sam.keys_and_leds_core.block.interfaces.ILightable;
import dev.sam.keys_and_leds_core.state.properties.ModBlockStateProperties;

import java.util.Random;

import javax.annotation.ParametersAreNonnullByDefault;

import mcp.MethodsReturnNonnullByDefault;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.material.PushReaction;
import net.minecraft.item.BlockItemUseContext;
import net.minecraft.item.ItemUseContext;
import net.minecraft.pathfinding.PathType;
import net.minecraft.state.StateContainer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;

import org.jetbrains.annotations.NotNull;

@ParametersAreNonnullByDefault
@MethodsReturnNonnullByDefault
public abstract class GenericLightBlock extends Block implements ILightable {
	public GenericLightBlock(AbstractBlock.Properties properties) {
		super(properties);
		// GenericDirectionalLightBlock calls func_180632_j again after this, replacing this
		// default with one that includes its facing.
		func_180632_j((
			(func_176223_P()
				.func_206870_a(ModBlockStateProperties.field_208190_q, false))
				.func_206870_a(ModBlockStateProperties.BATTERY, false))
		);
	}

	@Override
	protected void func_206840_a(StateContainer.Builder<Block, BlockState> state) {
		state.func_206894_a(ModBlockStateProperties.field_208190_q, ModBlockStateProperties.BATTERY);
	}

	@Override
	public BlockState func_196258_a(BlockItemUseContext use) {
		return func_176223_P().func_206870_a(ModBlockStateProperties.field_208190_q, use.func_195991_k().func_175640_z(use.func_195995_a()));
	}

	@Override
	public void func_220069_a(
		BlockState state,
		World world,
		BlockPos pos,
		Block block,
		BlockPos neighborPos,
		boolean isMoving) {
		// With BATTERY set, redstone changes leave the flag alone; otherwise work happens only
		// when the flag and the actual power disagree.
		if (!state.func_177229_b(ModBlockStateProperties.BATTERY) && state.func_177229_b(ModBlockStateProperties.field_208190_q) != world.func_175640_z(pos)) {
			if (state.func_177229_b(ModBlockStateProperties.field_208190_q)) {
				// Turning off waits 4 ticks and func_225534_a_ rechecks power then, so a brief
				// loss of power does not switch the block off, while turning on is immediate.
				world.func_205220_G_().func_205360_a(pos, this, 4);
			} else {
				// Flag 2 sends the change to clients without notifying neighbours.
				world.func_180501_a(pos, state.func_235896_a_(ModBlockStateProperties.field_208190_q), 2);
			}

		}

		// Runs on every neighbour change, whatever the power outcome, so a subclass whose
		// func_196260_a fails drops its items and is removed.
		if (!func_196260_a(state, world, pos)) {
			func_220075_c(state, world, pos);
			world.func_217377_a(pos, isMoving);
		}
	}

	@Override
	public void func_225534_a_(BlockState state, ServerWorld world, BlockPos pos, Random rand) {
		// Only turns the flag off, and only if power is still absent when the scheduled tick runs.
		if (state.func_177229_b(ModBlockStateProperties.field_208190_q) && !world.func_175640_z(pos)) {
			world.func_180501_a(pos, state.func_235896_a_(ModBlockStateProperties.field_208190_q), 2);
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

	@Override
	public void light(@NotNull ItemUseContext use) {
		World world = use.func_195991_k();
		BlockPos pos = use.func_195995_a();
		BlockState state = world.func_180495_p(pos);
		// The flag becomes true when BATTERY is set or the position is powered, and false
		// otherwise; this two-argument set also notifies neighbours.
		world.func_175656_a((pos), (state.func_206870_a(ModBlockStateProperties.field_208190_q, state.func_177229_b(ModBlockStateProperties.BATTERY) || world.func_175640_z(pos))));
	}
}
