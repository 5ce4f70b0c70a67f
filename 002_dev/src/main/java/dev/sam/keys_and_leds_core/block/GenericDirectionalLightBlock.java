/*
 * Adds a six-way facing, stored in ModBlockStateProperties.field_208155_H, to the redstone-driven
 * light. Placement takes the facing from the clicked face. Validity requires a sturdy face on the
 * neighbour behind that facing, so the neighbour handling in GenericLightBlock, which calls
 * func_196260_a, drops the light once that support goes.
 */
package dev.sam.keys_and_leds_core.block;

import dev.sam.keys_and_leds_core.state.properties.ModBlockStateProperties;

import javax.annotation.ParametersAreNonnullByDefault;

import mcp.MethodsReturnNonnullByDefault;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.item.BlockItemUseContext;
import net.minecraft.state.StateContainer;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IWorldReader;

/**
 * A redstone powered block with the possibility to face in any of the
 * 6 directions. Can't be placed on the air without a neighboring block to attach to.
 */
@ParametersAreNonnullByDefault
@MethodsReturnNonnullByDefault
public abstract class GenericDirectionalLightBlock extends GenericLightBlock {

	public GenericDirectionalLightBlock(AbstractBlock.Properties properties) {
		super(properties);
		// Replaces the default state set by the superclass constructor, because this class also
		// registers field_208155_H; DOWN is the default facing and both flags start false.
		func_180632_j(
			field_176227_L.func_177621_b()
				.func_206870_a(ModBlockStateProperties.field_208155_H, Direction.DOWN)
				.func_206870_a(ModBlockStateProperties.field_208190_q, false)
				.func_206870_a(ModBlockStateProperties.BATTERY, false)
		);
	}

	@Override
	protected void func_206840_a(StateContainer.Builder<Block, BlockState> state) {
		state.func_206894_a(ModBlockStateProperties.field_208155_H, ModBlockStateProperties.field_208190_q, ModBlockStateProperties.BATTERY);
	}

	@Override
	public BlockState func_196258_a(BlockItemUseContext use) {
		Direction direction = use.func_196000_l();
		BlockState blockstate = use.func_195991_k().func_180495_p(use.func_195995_a().func_177972_a(direction.func_176734_d()));
		// Clicking a light of this same block whose facing equals the clicked face mounts the new
		// one facing the opposite way, e.g. clicking the UP face of an UP-facing light gives a
		// DOWN-facing one. Only the other branch copies the current power at the target into
		// field_208190_q.
		BlockState placed = blockstate.func_203425_a(this) && blockstate.func_177229_b(ModBlockStateProperties.field_208155_H) == direction ?
			func_176223_P().func_206870_a(ModBlockStateProperties.field_208155_H, direction.func_176734_d()) :
			func_176223_P().func_206870_a(ModBlockStateProperties.field_208155_H, direction).func_206870_a(
				ModBlockStateProperties.field_208190_q,
				use.func_195991_k().func_175640_z(use.func_195995_a())
			);
		// Returning null refuses the placement, which happens when nothing sturdy backs the chosen
		// facing.
		if (placed.func_196955_c(use.func_195991_k(), use.func_195995_a())) {
			return placed;
		} else {
			return null;
		}
	}

	@Override
	public boolean func_196260_a(BlockState state, IWorldReader world, BlockPos pos) {
		// The support is the neighbour on the side opposite the facing, and it must offer a sturdy
		// face toward this block.
		Direction direction = state.func_177229_b(ModBlockStateProperties.field_208155_H);
		return Block.func_220055_a(world, pos.func_177972_a(direction.func_176734_d()), direction);
	}

}
