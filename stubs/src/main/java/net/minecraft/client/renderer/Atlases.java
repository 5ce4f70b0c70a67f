// Stand-in for Minecraft 1.16.5 (not the real code): the sign material per wood type.
package net.minecraft.client.renderer;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.block.WoodType;
import net.minecraft.client.renderer.model.RenderMaterial;

public class Atlases {
    public static final Map<WoodType, RenderMaterial> field_228750_i_ = new HashMap<>();

    public static void addWoodType(WoodType woodType) {
    }
}
