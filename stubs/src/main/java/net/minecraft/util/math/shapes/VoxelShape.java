// Stand-in for Minecraft 1.16.5 (not the real code): a shape made of boxes in block-local coordinates (0..1).
package net.minecraft.util.math.shapes;

import java.util.Collections;
import java.util.List;

import net.minecraft.util.math.AxisAlignedBB;

public class VoxelShape {
    private final List<AxisAlignedBB> boxes;

    VoxelShape(List<AxisAlignedBB> boxes) { this.boxes = Collections.unmodifiableList(boxes); }

    public List<AxisAlignedBB> func_197756_d() { return boxes; }

    public boolean func_197766_b() { return boxes.isEmpty(); }

    @Override
    public boolean equals(Object o) { return o instanceof VoxelShape && ((VoxelShape) o).boxes.equals(boxes); }

    @Override
    public int hashCode() { return boxes.hashCode(); }

    @Override
    public String toString() { return "shape" + boxes; }
}
