// Stand-in for Minecraft 1.16.5 (not the real code): the client's drawing buffers (drawing is a no-op here).
package net.minecraft.client.renderer;

public class RenderTypeBuffers {
    private final IRenderTypeBuffer.Impl bufferSource = new IRenderTypeBuffer.Impl();

    public IRenderTypeBuffer.Impl func_228487_b_() { return bufferSource; }
}
