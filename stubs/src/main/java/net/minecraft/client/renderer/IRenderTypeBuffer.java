// Stand-in for Minecraft 1.16.5 (not the real code): the buffers drawing goes into (drawing is a no-op here).
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.IVertexBuilder;

public interface IRenderTypeBuffer {
    IVertexBuilder getBuffer(RenderType type);

    /** Buffers that draw when finished (drawing is a no-op here). */
    class Impl implements IRenderTypeBuffer {
        private final IVertexBuilder builder = new IVertexBuilder() {};

        @Override
        public IVertexBuilder getBuffer(RenderType type) { return builder; }

        public void func_228461_a_() {}
    }
}
