// Stand-in for Minecraft 1.16.5 (not the real code): one state of a block; most calls go to the block.
package net.minecraft.block;

import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.block.material.Material;
import net.minecraft.entity.Entity;
import net.minecraft.item.BlockItemUseContext;
import net.minecraft.state.Property;
import net.minecraft.state.StateHolder;
import net.minecraft.tags.ITag;
import net.minecraft.util.Direction;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.shapes.ISelectionContext;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.IWorld;
import net.minecraft.world.IWorldReader;

public class BlockState extends StateHolder<Block, BlockState> {
    private static final AxisAlignedBB FULL = new AxisAlignedBB(0, 0, 0, 1, 1, 1);

    public BlockState(Block block, Map<Property<?>, Comparable<?>> values) { super(block, values); }

    public Block func_177230_c() { return field_235892_c_; }

    public boolean func_203425_a(Block block) { return field_235892_c_ == block; }

    public boolean func_235714_a_(ITag<Block> tag) { return tag.func_230235_a_(field_235892_c_); }

    public Material func_185904_a() { return field_235892_c_.field_149764_J; }

    public boolean func_196958_f() { return field_235892_c_ instanceof AirBlock; }

    /** The light the state gives, from its block's light function. */
    public int func_185906_d() { return field_235892_c_.lightLevel.applyAsInt(this); }

    public float func_185887_b(IBlockReader world, BlockPos pos) { return field_235892_c_.hardness; }

    public boolean func_196955_c(IWorldReader world, BlockPos pos) { return field_235892_c_.func_196260_a(this, world, pos); }

    public BlockState func_196956_a(Direction dir, BlockState neighborState, IWorld world, BlockPos pos, BlockPos neighborPos) {
        return field_235892_c_.func_196271_a(this, dir, neighborState, world, pos, neighborPos);
    }

    /**
     * Asks only the material and ignores the context; in the game the block decides, and by
     * default it also refuses when the held item places this same block.
     */
    public boolean func_196953_a(BlockItemUseContext context) { return func_185904_a().func_76222_j(); }

    public VoxelShape func_196954_c(IBlockReader world, BlockPos pos) {
        return field_235892_c_.func_220053_a(this, world, pos, ISelectionContext.func_216377_a());
    }

    public VoxelShape func_196952_d(IBlockReader world, BlockPos pos) {
        return field_235892_c_.func_220071_b(this, world, pos, ISelectionContext.func_216377_a());
    }

    /** A face counts as solid when the block's shape is the full cube. */
    public boolean func_224755_d(IBlockReader world, BlockPos pos, Direction face) {
        // Ignores the face and needs the whole shape to be one full cube; in the game a face
        // counts when the support shape covers that face, so the top of a top slab holds.
        return !func_196958_f() && func_196954_c(world, pos).func_197756_d().equals(java.util.List.of(FULL));
    }

    /** Solid full cube (conducts redstone power). */
    public boolean func_200015_d(IBlockReader world, BlockPos pos) {
        return func_185904_a().func_76220_a() && func_224755_d(world, pos, Direction.UP);
    }

    /** A solid full cube (as func_200015_d). */
    public boolean func_235785_r_(IBlockReader world, BlockPos pos) { return func_200015_d(world, pos); }

    public int func_185911_a(IBlockReader world, BlockPos pos, Direction dir) { return field_235892_c_.func_180656_a(this, world, pos, dir); }

    public int func_185893_b(IBlockReader world, BlockPos pos, Direction dir) { return field_235892_c_.func_176211_b(this, world, pos, dir); }

    public boolean hasTileEntity() { return field_235892_c_.hasTileEntity(this); }

    public SoundType getSoundType(IWorldReader world, BlockPos pos, @Nullable Entity entity) {
        return field_235892_c_.getSoundType(this, world, pos, entity);
    }
}
