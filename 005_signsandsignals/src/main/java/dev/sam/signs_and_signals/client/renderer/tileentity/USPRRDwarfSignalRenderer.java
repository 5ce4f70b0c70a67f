/*
 * Draws a dwarf signal by rendering its own block state again, turned by the block's 16-step
 * rotation. The copy passed to the renderer has ModBlockStateProperties.RENDERER set to true. The
 * model drawn is therefore chosen with that flag set, while the state stored in the world is left
 * as it is.
 */
package dev.sam.signs_and_signals.client.renderer.tileentity;

import com.mojang.blaze3d.matrix.MatrixStack;

import dev.sam.signs_and_signals.block.GenericUSPRRDwarfSignalBlock;
import dev.sam.signs_and_signals.state.properties.ModBlockStateProperties;
import dev.sam.signs_and_signals.tileentity.USPRRDwarfSignalBlockEntity;

import javax.annotation.ParametersAreNonnullByDefault;

import mcp.MethodsReturnNonnullByDefault;

import net.minecraft.block.BlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.tileentity.TileEntityRenderer;
import net.minecraft.client.renderer.tileentity.TileEntityRendererDispatcher;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3f;
import net.minecraft.world.World;

@ParametersAreNonnullByDefault
@MethodsReturnNonnullByDefault
public class USPRRDwarfSignalRenderer extends TileEntityRenderer<USPRRDwarfSignalBlockEntity> {
	public USPRRDwarfSignalRenderer(TileEntityRendererDispatcher dispatcher) {
		super(dispatcher);
	}

	@Override
	public boolean func_188185_a(USPRRDwarfSignalBlockEntity blockEntity) {
		return true;
	}

	@Override
	public void func_225616_a_(
			USPRRDwarfSignalBlockEntity blockEntity,
			float partialTicks,
			MatrixStack stack,
			IRenderTypeBuffer buffer,
			int lightColor,
			int overlay
	) {
		World world = blockEntity.func_145831_w();
		// Without a world there is no state to read, so nothing is drawn.
		if (world == null) return;
		BlockPos pos = blockEntity.func_174877_v();
		BlockState wrapperState = world.func_180495_p(pos);
		// Any other block, such as air left by a broken signal, has nothing to draw.
		if (!(wrapperState.func_177230_c() instanceof GenericUSPRRDwarfSignalBlock)) return;

		// Grab the rotation value and get the degrees we're spinning by
		int rotation = wrapperState.func_177229_b(ModBlockStateProperties.field_208138_am);
		float degrees = rotation / 16.0F * 360.0F; // 16 rotation steps make a full turn

		// Turns about the block center and moves back by the same half block, so the model spins
		// in place with no extra offset, unlike the post renderers. For example, rotation 8 turns
		// it 180 degrees.
		stack.func_227861_a_(0.5D, 0.0D, 0.5D);
		stack.func_227863_a_(Vector3f.field_229180_c_.func_229187_a_(degrees));
		stack.func_227861_a_(-0.5D, 0.0D, -0.5D);

		// Every other property of the world state is kept, so the drawn model changes whenever the
		// stored state does.
		Minecraft.func_71410_x().func_175602_ab().func_228791_a_(
				wrapperState.func_206870_a(ModBlockStateProperties.RENDERER, true),
				stack, buffer, lightColor, overlay
		);
	}
}
