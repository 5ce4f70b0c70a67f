// Stand-in for Minecraft 1.16.5 (not the real code): how an item model is placed for each way it is shown.
package net.minecraft.client.renderer.model;

public class ItemCameraTransforms {
    public enum TransformType {
        NONE, THIRD_PERSON_LEFT_HAND, THIRD_PERSON_RIGHT_HAND
    }
}
