// Stand-in for Minecraft 1.16.5 (not the real code): a render layer; only its identity matters here.
package net.minecraft.client.renderer;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.util.ResourceLocation;

public class RenderType {
    private static final Map<ResourceLocation, RenderType> ENTITY_CUTOUT = new HashMap<>();
    private static final RenderType CUTOUT = new RenderType();
    private static final RenderType CUTOUT_MIPPED = new RenderType();
    private static final RenderType TRANSLUCENT = new RenderType();

    /** The layer of an entity drawn with the texture (one per texture). */
    public static RenderType func_228640_c_(ResourceLocation texture) {
        return ENTITY_CUTOUT.computeIfAbsent(texture, t -> new RenderType());
    }

    public static RenderType func_228641_d_() {
        return CUTOUT_MIPPED;
    }

    public static RenderType func_228643_e_() {
        return CUTOUT;
    }

    public static RenderType func_228645_f_() {
        return TRANSLUCENT;
    }
}
