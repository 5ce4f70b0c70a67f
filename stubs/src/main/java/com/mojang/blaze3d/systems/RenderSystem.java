// Stand-in for Mojang's Blaze3D in Minecraft 1.16.5 (not the real code): GL state calls, no-ops here.
package com.mojang.blaze3d.systems;

public class RenderSystem {
    public static void color4f(float red, float green, float blue, float alpha) {
    }

    public static void pushMatrix() {
    }

    public static void popMatrix() {
    }

    public static void translatef(float x, float y, float z) {
    }

    public static void scalef(float x, float y, float z) {
    }

    /** Runs the drawing with fancy graphics. */
    public static void runAsFancy(Runnable drawing) {
        drawing.run();
    }
}
