/*
 * A light block with six possible facings that stores field_208155_H, field_208190_q and
 * field_208136_ak. func_196258_a picks the facing and the starting level, and it rejects spots
 * without support. func_220069_a reacts to neighbour changes: it writes a rise from level 0 at
 * once, defers other changes to func_225534_a_, and removes the light once func_196260_a fails.
 * getNeighborSignal supplies the level to all three.
 */
package dev.sam.industrial_decor.block;

import java.util.Random;

import javax.annotation.ParametersAreNonnullByDefault;

import mcp.MethodsReturnNonnullByDefault;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.material.PushReaction;
import net.minecraft.item.BlockItemUseContext;
import net.minecraft.pathfinding.PathType;
import net.minecraft.state.StateContainer;
import net.minecraft.state.properties.BlockStateProperties;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.shapes.ISelectionContext;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.IWorldReader;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;

@ParametersAreNonnullByDefault
@MethodsReturnNonnullByDefault
public class PowerIndustrialCageLightBlock extends Block {

	public PowerIndustrialCageLightBlock(AbstractBlock.Properties properties) {
		super(properties);
		// The default state is DOWN, false and 0. func_206840_a has to register all three
		// properties, or setting them here fails.
		this.func_180632_j(this.field_176227_L.func_177621_b().func_206870_a(BlockStateProperties.field_208155_H,Direction.DOWN).func_206870_a(BlockStateProperties.field_208190_q, false).func_206870_a(BlockStateProperties.field_208136_ak, 0));
	}

	/**
	 * Sizes are in sixteenths. The 6x6 body reaches 10 units out from the face shared with the
	 * block that func_196260_a checks. For example, EAST spans x 0 to 10 against its west
	 * neighbour, and DOWN (the default branch) spans y 6 to 16 under the block above.
	 */
	public VoxelShape func_220053_a(BlockState state, IBlockReader worldIn, BlockPos pos, ISelectionContext context) {
		switch(state.func_177229_b(BlockStateProperties.field_208155_H)) {
			case EAST:
				return Block.func_208617_a(0.0D, 5.0D, 5.0D, 10.0D, 11.0D, 11.0D);
			case NORTH:
				return Block.func_208617_a(5.0D, 5.0D, 6.0D, 11.0D, 11.0D, 16.0D);
			case SOUTH:
				return Block.func_208617_a(5.0D, 5.0D, 0.0D, 11.0D, 11.0D, 10.0D);
			case WEST:
				return Block.func_208617_a(6.0D, 5.0D, 5.0D, 16.0D, 11.0D, 11.0D);
			case UP:
				return Block.func_208617_a(5.0D, 0.0D, 5.0D, 11.0D, 10.0D, 11.0D);
			default:
				return Block.func_208617_a(5.0D, 6.0D, 5.0D, 11.0D, 16.0D, 11.0D);
		}
	}

	protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) { builder.func_206894_a(BlockStateProperties.field_208155_H, BlockStateProperties.field_208190_q, BlockStateProperties.field_208136_ak); }

	public BlockState func_196258_a(BlockItemUseContext use) {
		Direction direction = use.func_196000_l();
		BlockState clickedState = use.func_195991_k().func_180495_p(use.func_195995_a().func_177972_a(direction.func_176734_d()));
		int signal = this.getNeighborSignal(use.func_195991_k(), use.func_195995_a());
		// Clicking onto another of these lights whose field_208155_H equals direction gives the
		// opposite facing and keeps the defaults of level 0 and false. Otherwise the facing is
		// direction, and a signal of 9 stores 9 with field_208190_q true.
		BlockState placed = clickedState.func_203425_a(this) && clickedState.func_177229_b(BlockStateProperties.field_208155_H) == direction ? this.func_176223_P().func_206870_a(BlockStateProperties.field_208155_H, direction.func_176734_d()) : this.func_176223_P().func_206870_a(BlockStateProperties.field_208155_H, direction).func_206870_a(BlockStateProperties.field_208136_ak, signal).func_206870_a(BlockStateProperties.field_208190_q, signal > 0);
		// The chosen state is returned only when func_196260_a accepts it at this position;
		// otherwise the method returns null.
		if(placed.func_196955_c(use.func_195991_k(), use.func_195995_a())) return placed;
		else return null;
	}

	public void func_220069_a(BlockState state, World world, BlockPos pos, Block block, BlockPos side, boolean isMoving) {
		int signalSend = this.getNeighborSignal(world, pos);
		if(state.func_177229_b(BlockStateProperties.field_208136_ak) != signalSend) {
			// A change from level 0 is written immediately, for example 0 to 12. A change from a
			// non-zero level goes to func_205360_a with the value 4, and func_225534_a_ then
			// recomputes the signal instead of reusing signalSend.
			if(state.func_177229_b(BlockStateProperties.field_208136_ak) == 0) world.func_180501_a(pos, state.func_206870_a(BlockStateProperties.field_208190_q, signalSend > 0).func_206870_a(BlockStateProperties.field_208136_ak, signalSend), 2);
			else world.func_205220_G_().func_205360_a(pos, this, 4);
		}
		// This runs on every neighbour change, after the signal update. func_220075_c receives the
		// current state before func_217377_a acts on the position.
		if(!this.func_196260_a(state, world, pos)) {
			func_220075_c(state, world, pos);
			world.func_217377_a(pos, isMoving);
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
		// Keeps the largest of the six values. For example, 0, 7, 0, 3, 0, 0 gives 7, and all
		// zeros give 0, which leaves the light unlit.
		for(int i : signals) { if(sendSignal < i) sendSignal = i; }
		return sendSignal;
	}

	/**
	 * Supported only while the neighbour on the side opposite the facing passes the func_220055_a
	 * check on its face toward this light.
	 */
	public boolean func_196260_a(BlockState state, IWorldReader world, BlockPos pos) {
		Direction direction = state.func_177229_b(BlockStateProperties.field_208155_H);
		// For DOWN, the block above is tested with Direction.DOWN; for EAST, the block to the west
		// is tested with EAST.
		return Block.func_220055_a(world, pos.func_177972_a(direction.func_176734_d()), direction);
	}

	/**
	 * With DESTROY, a piston breaks this light rather than moving it away from its support.
	 */
	public PushReaction func_149656_h(BlockState state) { return PushReaction.DESTROY; }

	public boolean func_196266_a(BlockState state, IBlockReader world, BlockPos pos, PathType type) { return false; }

}
