// Stand-in for Minecraft 1.16.5 (not the real code): the 16x16 column a block is in.
package net.minecraft.util.math;

public class ChunkPos {
    public final int field_77276_a, field_77275_b;

    public ChunkPos(BlockPos pos) {
        this.field_77276_a = pos.func_177958_n() >> 4;
        this.field_77275_b = pos.func_177952_p() >> 4;
    }

    public BlockPos func_206849_h() { return new BlockPos(field_77276_a << 4, 0, field_77275_b << 4); }
}
