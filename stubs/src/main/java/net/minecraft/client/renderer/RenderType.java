// Stand-in for Minecraft 1.16.5 (not the real code): a render layer; only its identity matters here.
package net.minecraft.client.renderer;

public class RenderType {
    private static final RenderType CUTOUT = new RenderType();

    public static RenderType func_228643_e_() {
        return CUTOUT;
    }
}
