// Stand-in for Mojang's Blaze3D in Minecraft 1.16.5 (not the real code): the pose stack handed to drawing calls.
package com.mojang.blaze3d.matrix;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.List;

import net.minecraft.util.math.vector.Matrix4f;
import net.minecraft.util.math.vector.Quaternion;

public class MatrixStack {
    private final Deque<Entry> stack = new ArrayDeque<>(List.of(new Entry(new Matrix4f())));

    /** Moves the origin by x, y, z. */
    public void func_227861_a_(double x, double y, double z) { stack.getLast().pose.multiply(Matrix4f.translation((float) x, (float) y, (float) z)); }

    /** Scales by x, y, z. */
    public void func_227862_a_(float x, float y, float z) { stack.getLast().pose.multiply(Matrix4f.func_226593_a_(x, y, z)); }

    /** Turns by the rotation. */
    public void func_227863_a_(Quaternion rotation) { stack.getLast().pose.multiply(new Matrix4f(rotation)); }

    /** Pushes a copy of the current transform. */
    public void func_227860_a_() { stack.addLast(new Entry(new Matrix4f(stack.getLast().pose))); }

    /** Goes back to the transform before the last push. */
    public void func_227865_b_() { stack.removeLast(); }

    public Entry last() { return stack.getLast(); }

    public static final class Entry {
        private final Matrix4f pose;

        Entry(Matrix4f pose) { this.pose = pose; }

        public Matrix4f pose() { return pose; }
    }
}
