/*
 * Electronic bell that sits on top of a block and rings by rescheduling its own tick every 8 ticks
 * while either of two state flags is set: field_208194_u, driven by redstone power, or ON, driven
 * by Start and Run values read through INBTTunnel from a GenericSteelPostBlock. BELL_TYPES picks
 * the mode at placement: STEEL_POST when the block below is such a post, NONE otherwise, and
 * nothing in this class changes it afterwards. BEFORE_ONLY, toggled by screw, switches a
 * post-mounted bell between ringing on Start alone and ringing on Start xor Run. Each path that
 * turns a flag on also schedules a zero-delay tick so ringing starts right away.
 */
package dev.sam.signs_and_signals.block;

import dev.sam.keys_and_leds_core.block.interfaces.IScrewable;
import dev.sam.signs_and_signals.SignsAndSignals;
import dev.sam.signs_and_signals.state.properties.BellTypes;
import dev.sam.signs_and_signals.state.properties.ModBlockStateProperties;
import dev.sam.signs_and_signals.tileentity.interfaces.INBTTunnel;

import java.util.Optional;
import java.util.Random;

import javax.annotation.ParametersAreNonnullByDefault;

import mcp.MethodsReturnNonnullByDefault;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.material.PushReaction;
import net.minecraft.item.BlockItemUseContext;
import net.minecraft.item.ItemUseContext;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.state.StateContainer;
import net.minecraft.state.properties.BlockStateProperties;
import net.minecraft.util.Direction;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.shapes.ISelectionContext;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.util.math.shapes.VoxelShapes;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.IWorldReader;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;

@ParametersAreNonnullByDefault
@MethodsReturnNonnullByDefault
public class ElectronicBellBlock extends Block implements IScrewable {

	public ElectronicBellBlock(AbstractBlock.Properties builder) {
		super(builder);
		func_180632_j(this.func_176223_P()
		.func_206870_a(ModBlockStateProperties.BELL_TYPES, BellTypes.NONE)
		.func_206870_a(BlockStateProperties.field_208194_u, Boolean.valueOf(false))
		.func_206870_a(ModBlockStateProperties.ON, Boolean.valueOf(false))
		.func_206870_a(ModBlockStateProperties.BEFORE_ONLY, Boolean.valueOf(false)));
	}


	@Override
	public VoxelShape func_220053_a(BlockState state, IBlockReader worldIn, BlockPos pos, ISelectionContext context) {
		// Both shapes are the same 4 by 4 column at x and z 6 to 10; a bell of any type other than
		// NONE is one unit shorter, 13 instead of 14.
		BellTypes type = state.func_177229_b(ModBlockStateProperties.BELL_TYPES);
		if (type == BellTypes.NONE) {
			return func_208617_a(6, 0, 6, 10, 14, 10);
		}
		return func_208617_a(6, 0, 6, 10, 13, 10);
	}

	@Override
	protected void func_206840_a(StateContainer.Builder<Block, BlockState> state) {
		state.func_206894_a(ModBlockStateProperties.BELL_TYPES, BlockStateProperties.field_208194_u, ModBlockStateProperties.ON,
		ModBlockStateProperties.BEFORE_ONLY);
	}

	@Override
	public BlockState func_196258_a(BlockItemUseContext use) {
		final World world = use.func_195991_k();
		final BlockPos pos = use.func_195995_a();
		final BlockState state = this.func_176223_P();
		final BlockState below = world.func_180495_p(pos.func_177977_b());
		// Data is read from the post below.
		Optional<CompoundNBT> data = INBTTunnel.Block.tryGetData(world, pos.func_177977_b());
		if (below.func_177230_c() instanceof GenericSteelPostBlock) {
			final boolean neighborStart = data.map(d -> d.func_74767_n("Start")).orElse(false);
			if (neighborStart) {
				// A delay of 0 makes the first ring come on the coming tick, and the tick keeps
				// rescheduling itself while ON stays true.
				world.func_205220_G_().func_205360_a(pos, this, 0);
			}
			// field_208194_u stays at its default false here, and nothing in this class sets it
			// for STEEL_POST bells, so these ring only through ON.
			return state.func_206870_a(ModBlockStateProperties.BELL_TYPES, BellTypes.STEEL_POST)
			.func_206870_a(ModBlockStateProperties.ON, neighborStart);
		}
		// Power at the bell's own position decides the flag for a bell not on a post.
		final boolean neighborPowered = use.func_195991_k().func_175640_z(use.func_195995_a());
		if (neighborPowered) {
			world.func_205220_G_().func_205360_a(pos, this, 0);
		}
		return this.func_176223_P().func_206870_a(ModBlockStateProperties.BELL_TYPES, BellTypes.NONE)
		.func_206870_a(BlockStateProperties.field_208194_u, neighborPowered);
	}

	@Override
	public void func_220069_a(BlockState state, World world, BlockPos pos, Block block, BlockPos neighborPos,
	boolean isMoving) {
		if (!world.field_72995_K) {
			// The client does nothing here; the survival check and all flag updates run on the
			// server only.
			if (this.func_196260_a(state, world, pos)) {
				final boolean powered = state.func_177229_b(BlockStateProperties.field_208194_u);
				final boolean neighborPowered = world.func_175640_z(pos);
				final BellTypes type = state.func_177229_b(ModBlockStateProperties.BELL_TYPES);
				// NONE bells react only to edges: equal values return early, a rising edge sets
				// the flag and schedules a tick, and a falling edge clears it so the next tick
				// stops ringing.
				if (type == BellTypes.NONE) {
					if (powered == neighborPowered) {
						return;
					} else if (neighborPowered) {
						final BlockState updated = state.func_206870_a(BlockStateProperties.field_208194_u, true);
						world.func_175656_a(pos, updated);
						world.func_205220_G_().func_205360_a(pos, this, 0);
					} else {
						final BlockState updated = state.func_206870_a(BlockStateProperties.field_208194_u, false);
						world.func_175656_a(pos, updated);
					}
				} else {
					// neighborPos is the block that changed; only an update coming from a
					// GenericSteelPostBlock changes ON, and updates from any other block leave it
					// as it is.
					final BlockState neighborState = world.func_180495_p(neighborPos);
					Optional<CompoundNBT> data = INBTTunnel.Block.tryGetData(world, neighborPos);
					if (neighborState.func_177230_c() instanceof GenericSteelPostBlock) {
						final boolean neighborStart = data.map(d -> d.func_74767_n("Start")).orElse(false);
						final boolean neighborRun = data.map(d -> d.func_74767_n("Run")).orElse(false);
						final boolean beforeOnly = state.func_177229_b(ModBlockStateProperties.BEFORE_ONLY);
						// With BEFORE_ONLY set, Start true and Run false gives ON true, both true
						// gives false, and both false gives false; without it, ON simply follows
						// Start.
						if (beforeOnly) {
							if (neighborRun ^ neighborStart) {
								final BlockState updated = state.func_206870_a(ModBlockStateProperties.ON, true);
								world.func_175656_a(pos, updated);
								world.func_205220_G_().func_205360_a(pos, this, 0);
							} else {
								final BlockState updated = state.func_206870_a(ModBlockStateProperties.ON, false);
								world.func_175656_a(pos, updated);
							}
						} else {
							if (neighborStart) {
								final BlockState updated = state.func_206870_a(ModBlockStateProperties.ON, true);
								world.func_175656_a(pos, updated);
								world.func_205220_G_().func_205360_a(pos, this, 0);
							} else {
								final BlockState updated = state.func_206870_a(ModBlockStateProperties.ON, false);
								world.func_175656_a(pos, updated);
							}
						}
					}
				}
			} else {
				// Reached when the block below no longer supports the bell; func_220075_c is
				// called and the block removed.
				func_220075_c(state, world, pos);
				world.func_217377_a(pos, isMoving);
			}
		}
	}

	@Override
	public void func_225534_a_(BlockState state, ServerWorld world, BlockPos pos, Random rando) {
		// While either flag holds, the tick schedules the next one 8 ticks out and plays the ring
		// sound at volume 2 and pitch 1; once both flags are false, no new tick is scheduled and
		// the ringing ends.
		if (state.func_177229_b(BlockStateProperties.field_208194_u) || state.func_177229_b(ModBlockStateProperties.ON)) {
			world.func_205220_G_().func_205360_a(pos, this, 8);
			world.func_184133_a(null, pos, SignsAndSignals.SOUNDS.get("block.safetran_type_3_electronic_bell.ring"),
			SoundCategory.BLOCKS, 2, 1);
		}
	}


	@Override
	public boolean func_196260_a(BlockState state, IWorldReader worldReader, BlockPos pos) {
		// The bell survives only while the block below passes func_220055_a for its UP face.
		return func_220055_a(worldReader, pos.func_177977_b(), Direction.UP);
	}

	@Override
	public VoxelShape func_230335_e_(BlockState state, IBlockReader worldIn, BlockPos pos) {
		return VoxelShapes.func_197880_a();
	}

	@Override
	public PushReaction func_149656_h(BlockState state) {
		// PushReaction.BLOCK stops pistons from moving the bell.
		return PushReaction.BLOCK;
	}

	@Override
	public void screw(ItemUseContext use) {
		final World world = use.func_195991_k();
		final BlockPos pos = use.func_195995_a();
		final BlockState state = world.func_180495_p(pos);
		// Flips BEFORE_ONLY, then recomputes ON in the new mode from the data below, so the change
		// applies without waiting for a neighbor update; with Start and Run both true, switching
		// BEFORE_ONLY on turns ON off, and switching it off turns ON back on.
		final BlockState updated = state.func_235896_a_(ModBlockStateProperties.BEFORE_ONLY);
		Optional<CompoundNBT> data = INBTTunnel.Block.tryGetData(world, pos.func_177977_b());
		final boolean start = data.map(d -> d.func_74767_n("Start")).orElse(false);
		final boolean run = data.map(d -> d.func_74767_n("Run")).orElse(false);
		final boolean on = updated.func_177229_b(ModBlockStateProperties.BEFORE_ONLY) ? start ^ run : start;
		world.func_175656_a(pos, updated.func_206870_a(ModBlockStateProperties.ON, on));
		// The tick is scheduled even when ON ends false; it then plays nothing unless
		// field_208194_u is set.
		world.func_205220_G_().func_205360_a(pos, this, 0);
	}

}
