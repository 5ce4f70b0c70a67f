/*
 * Draws the sign carried by a sign post block entity, turned by the post's 16-step rotation and
 * pushed out from the block center. The sign block comes from the block entity, with sign_prongs
 * used when it has none, and is drawn with the block renderer through a stack of transforms. A
 * mirrored prongs model is added behind it for angles off the four main directions. It is also
 * added when the sign renders in either layer that isCutoutLike checks.
 */
package dev.sam.signs_and_signals.client.renderer.tileentity;

import com.mojang.blaze3d.matrix.MatrixStack;

import dev.sam.keys_and_leds_core.util.SafeBlockState;
import dev.sam.signs_and_signals.SignsAndSignals;
import dev.sam.signs_and_signals.tileentity.SignPostBlockEntity;
import dev.sam.signs_and_signals.util.SignPostUtil;

import javax.annotation.ParametersAreNonnullByDefault;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.BlockRendererDispatcher;
import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.RenderTypeLookup;
import net.minecraft.client.renderer.tileentity.TileEntityRenderer;
import net.minecraft.client.renderer.tileentity.TileEntityRendererDispatcher;
import net.minecraft.state.Property;
import net.minecraft.state.properties.BlockStateProperties;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3f;
import net.minecraft.world.World;

@ParametersAreNonnullByDefault
public class SignPostRenderer extends TileEntityRenderer<SignPostBlockEntity> {
	public SignPostRenderer(TileEntityRendererDispatcher dispatcher) {
		super(dispatcher);
	}

	@Override
	public boolean func_188185_a(SignPostBlockEntity blockEntity) {
		return true;
	}

	/**
	 * True if the state can render in the layer from RenderType.func_228643_e_ or from
	 * func_228641_d_. A true result forces the rear prongs even at right angles.
	 */
	protected boolean isCutoutLike(BlockState state) {
		return RenderTypeLookup.canRenderInLayer(state, RenderType.func_228643_e_())
			|| RenderTypeLookup.canRenderInLayer(state, RenderType.func_228641_d_());
	}

	@Override
	public void func_225616_a_(
		SignPostBlockEntity blockEntity,
		float partialTicks,
		MatrixStack stack,
		IRenderTypeBuffer buffer,
		int lightColor,
		int overlay
	) {
		World world = blockEntity.func_145831_w();
		// A block entity without a world has no state to read, so nothing is drawn.
		if (world == null) return;
		BlockPos pos = blockEntity.func_174877_v();
		BlockState state = world.func_180495_p(pos);

		// Grab rotation value, defaulting to 0 if the property is missing
		int rotation = SafeBlockState
			.of(state)
			.<Integer>getValue(BlockStateProperties.field_208138_am)
			.orElse(0);
		// Calculate and save rotation degrees
		float degrees = rotation / 16.0F * 360.0F;

		// Set up the sign state and start rendering
		Block prongs = SignsAndSignals.BLOCKS.get("sign_prongs");
		// Only the sign block's default state is drawn, so properties it might carry are not taken
		// from anywhere.
		BlockState signState = blockEntity.getSignBlock().orElse(prongs).func_176223_P();
		stack.func_227861_a_(0.5D, 0.0D, 0.5D);
		stack.func_227863_a_(Vector3f.field_229180_c_.func_229187_a_(degrees));
		// The model is turned about the block center, then moved back along the turned z axis by
		// one block plus calculateDistanceFromCenter(0.125, degrees). For example, rotation 4
		// gives 90 degrees.
		stack.func_227861_a_(-0.5D, 0.0D, -1.0F - SignPostUtil.calculateDistanceFromCenter(0.125F, degrees));
		// Render the sign
		BlockRendererDispatcher renderer = Minecraft.func_71410_x().func_175602_ab();
		renderer.func_228791_a_(signState, stack, buffer, lightColor, overlay);
		// Render the rear prongs if needed
		if (rotation % 4 != 0 || this.isCutoutLike(signState)) {
			stack.func_227860_a_();
			// Inside the pushed frame this maps (x, y, z) to (1 − x, y, 2 − z), so a unit model at
			// z 0..1 is drawn turned around at z 1..2. The pop afterwards drops this extra
			// transform.
			stack.func_227861_a_(1.0D, 0.0D, 2.0D);
			stack.func_227863_a_(Vector3f.field_229180_c_.func_229187_a_(180.0F));
			renderer.func_228791_a_(prongs.func_176223_P(), stack, buffer, lightColor, overlay);
			stack.func_227865_b_();
		}
	}
}
