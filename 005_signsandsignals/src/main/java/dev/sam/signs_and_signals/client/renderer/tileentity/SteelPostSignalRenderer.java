/*
 * Draws the signal head of a steel post signal block, posed to match the post's current state. The
 * post block supplies both the signal block to draw and the one property to copy. syncProperty
 * moves that property's value from the post state into the signal block's default state before
 * rendering. The result is rotated by the post's 16-step rotation and moved out from the center.
 * For angles off the four main directions, a mirrored signal_strap model is added behind it.
 */
package dev.sam.signs_and_signals.client.renderer.tileentity;

import com.mojang.blaze3d.matrix.MatrixStack;

import dev.sam.signs_and_signals.SignsAndSignals;
import dev.sam.signs_and_signals.block.GenericSteelPostSignalBlock;
import dev.sam.signs_and_signals.tileentity.SteelPostSignalBlockEntity;
import dev.sam.signs_and_signals.util.SignPostUtil;

import javax.annotation.ParametersAreNonnullByDefault;

import mcp.MethodsReturnNonnullByDefault;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.BlockRendererDispatcher;
import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.tileentity.TileEntityRenderer;
import net.minecraft.client.renderer.tileentity.TileEntityRendererDispatcher;
import net.minecraft.state.Property;
import net.minecraft.state.properties.BlockStateProperties;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3f;
import net.minecraft.world.World;

@ParametersAreNonnullByDefault
@MethodsReturnNonnullByDefault
public class SteelPostSignalRenderer extends TileEntityRenderer<SteelPostSignalBlockEntity> {
	public SteelPostSignalRenderer(TileEntityRendererDispatcher dispatcher) {
		super(dispatcher);
	}

	@Override
	public boolean func_188185_a(SteelPostSignalBlockEntity blockEntity) {
		return true;
	}

	protected <T extends Comparable<T>> BlockState syncProperty(BlockState postState, BlockState signalState, Property<T> property) {
		// The generic T ties the value type to the property, so the value read from postState is
		// written with the same type. The property has to exist on both states for the copy to
		// apply.
		return signalState.func_206870_a(property, postState.func_177229_b(property));
	}

	@Override
	public void func_225616_a_(
		SteelPostSignalBlockEntity blockEntity,
		float partialTicks,
		MatrixStack stack,
		IRenderTypeBuffer buffer,
		int lightColor,
		int overlay
	) {
		World world = blockEntity.func_145831_w();
		if (world == null) return;

		// Get and save the block state for the signal post
		BlockPos pos = blockEntity.func_174877_v();
		BlockState postState = world.func_180495_p(pos);
		Block block = postState.func_177230_c();
		// The state at pos can be a different block from the one this entity belongs to, so
		// anything that is not a GenericSteelPostSignalBlock draws nothing. This check also guards
		// the cast below.
		if (!(block instanceof GenericSteelPostSignalBlock)) {
			return;
		}
		// Read directly rather than through SafeBlockState, so the post's state must carry
		// field_208138_am.
		int rotation = postState.<Integer>func_177229_b(BlockStateProperties.field_208138_am);
		// Calculate and save rotation degrees
		float degrees = (rotation / 16.0F) * 360.0F;

		GenericSteelPostSignalBlock postBlock = (GenericSteelPostSignalBlock) block;
		BlockState signalState = postBlock.getSignalBlock().func_176223_P();
		Property<?> signalProperty = postBlock.getSignalProperty();
		// Passing the wildcard Property<?> lets the generic method capture its type, which keeps
		// the read and the write of the value consistent.
		signalState = this.syncProperty(postState, signalState, signalProperty);

		stack.func_227861_a_(0.5D, 0.0D, 0.5D);
		stack.func_227863_a_(Vector3f.field_229180_c_.func_229187_a_(degrees));
		// Same placement as the sign renderers, but with 0.25 given to calculateDistanceFromCenter
		// and a further 0.015625 (1/64 of a block) pushed back.
		stack.func_227861_a_(-0.5D, 0.0D, -1.0F - SignPostUtil.calculateDistanceFromCenter(0.25F, degrees) - 0.015625D);
		// Now render the block
		BlockRendererDispatcher renderer = Minecraft.func_71410_x().func_175602_ab();
		renderer.func_228791_a_(signalState, stack, buffer, lightColor, overlay);
		// Render the rear strap if needed
		if (rotation % 4 != 0) {
			stack.func_227860_a_();
			// Maps (x, y, z) to (1 − x, y, 2 − z) inside the pushed frame, placing the strap
			// mirrored one block further along z. The pop then restores the frame.
			stack.func_227861_a_(1.0D, 0.0D, 2.0D);
			stack.func_227863_a_(Vector3f.field_229180_c_.func_229187_a_(180.0F));
			renderer.func_228791_a_(
				SignsAndSignals.BLOCKS.get("signal_strap").func_176223_P(),
				stack, buffer, lightColor, overlay
			);
			stack.func_227865_b_();
		}
	}
}
