/*
 * A block whose field_208136_ak stores the strongest neighbouring signal and whose field_208190_q
 * is true whenever that level is above 0. It uses the same placement, neighbour-change,
 * deferred-update and getNeighborSignal logic as PowerIndustrialCageLightBlock, but has no facing
 * and no support check.
 */
package dev.sam.industrial_decor.block;

import java.util.Random;

import javax.annotation.ParametersAreNonnullByDefault;

import mcp.MethodsReturnNonnullByDefault;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.item.BlockItemUseContext;
import net.minecraft.state.StateContainer;
import net.minecraft.state.properties.BlockStateProperties;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;

@ParametersAreNonnullByDefault
@MethodsReturnNonnullByDefault
public class PowerLampBlock extends Block {

	public PowerLampBlock(AbstractBlock.Properties properties) {
		super(properties);
		// The block starts unlit at level 0; func_206840_a registers exactly these two properties.
		this.func_180632_j(this.func_176223_P().func_206870_a(BlockStateProperties.field_208190_q, false).func_206870_a(BlockStateProperties.field_208136_ak, 0));
	}

	protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) { builder.func_206894_a(BlockStateProperties.field_208190_q, BlockStateProperties.field_208136_ak); }

	public BlockState func_196258_a(BlockItemUseContext use) {
		int signal = this.getNeighborSignal(use.func_195991_k(), use.func_195995_a());
		// Placing it next to a level-5 source stores 5 with field_208190_q true. With no signal,
		// both properties stay at their defaults.
		return this.func_176223_P().func_206870_a(BlockStateProperties.field_208136_ak, signal).func_206870_a(BlockStateProperties.field_208190_q, signal > 0);
	}

	public void func_220069_a(BlockState state, World world, BlockPos pos, Block block, BlockPos side, boolean isMoving) {
		int signalSend = this.getNeighborSignal(world, pos);
		if(state.func_177229_b(BlockStateProperties.field_208136_ak) != signalSend) {
			// A rise from 0 is written immediately. A change from a non-zero level is left to
			// func_225534_a_, which recomputes the maximum instead of using this call's
			// signalSend.
			if(state.func_177229_b(BlockStateProperties.field_208136_ak) == 0) world.func_180501_a(pos, state.func_206870_a(BlockStateProperties.field_208190_q, signalSend > 0).func_206870_a(BlockStateProperties.field_208136_ak, signalSend), 2);
			else world.func_205220_G_().func_205360_a(pos, this, 4);
		}
	}

	public void func_225534_a_(BlockState state, ServerWorld world, BlockPos pos, Random random) {
		int signalSend = this.getNeighborSignal(world, pos);
		world.func_180501_a(pos, state.func_206870_a(BlockStateProperties.field_208190_q, signalSend > 0).func_206870_a(BlockStateProperties.field_208136_ak, signalSend), 2);
	}

	protected int getNeighborSignal(World world, BlockPos pos) {
		int[] signals = new int[] {
				world.func_175651_c(pos.func_177978_c(), Direction.NORTH),
				world.func_175651_c(pos.func_177974_f(), Direction.EAST),
				world.func_175651_c(pos.func_177968_d(), Direction.SOUTH),
				world.func_175651_c(pos.func_177976_e(), Direction.WEST),
				world.func_175651_c(pos.func_177984_a(), Direction.UP),
				world.func_175651_c(pos.func_177977_b(), Direction.DOWN)
		};
		int sendSignal = 0;
		// Returns the largest of the six neighbour values, or 0 when none is above 0.
		for(int i : signals) { if(sendSignal < i) sendSignal = i; }
		return sendSignal;
	}

}
