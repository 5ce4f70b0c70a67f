// Stand-in for Minecraft 1.16.5 (not the real code): hands renderers to entities; players by skin ("default", "slim").
package net.minecraft.client.renderer.entity;

import java.util.HashMap;
import java.util.Map;

import com.mojang.blaze3d.matrix.MatrixStack;
import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.math.vector.Quaternion;

public class EntityRendererManager {
    private final Map<String, PlayerRenderer> skinMap = new HashMap<>();

    public EntityRendererManager() {
        skinMap.put("default", new PlayerRenderer(this, false));
        skinMap.put("slim", new PlayerRenderer(this, true));
    }

    public Map<String, PlayerRenderer> getSkinMap() { return skinMap; }

    /** The camera's turn, which name tags face. */
    public void func_229089_a_(Quaternion cameraOrientation) {}

    public void func_178633_a(boolean renderShadow) {}

    /** Draws the entity at x, y, z with its renderer (players with the default skin's). */
    public <E extends Entity> void func_229084_a_(E entity, double x, double y, double z, float yaw, float partialTicks, MatrixStack matrixStack, IRenderTypeBuffer buffer, int packedLight) {
        if (!(entity instanceof PlayerEntity)) return;
        matrixStack.func_227860_a_();
        matrixStack.func_227861_a_(x, y, z);
        skinMap.get("default").func_225623_a_((PlayerEntity) entity, yaw, partialTicks, matrixStack, buffer, packedLight);
        matrixStack.func_227865_b_();
    }
}
