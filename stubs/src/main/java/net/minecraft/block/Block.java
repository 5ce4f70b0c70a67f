// Stand-in for Minecraft 1.16.5 (not the real code): a block type, its states and its default behaviour.
package net.minecraft.block;

import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.block.material.PushReaction;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.projectile.ProjectileEntity;
import net.minecraft.item.BlockItemUseContext;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.pathfinding.PathType;
import net.minecraft.state.StateContainer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.IItemProvider;
import net.minecraft.util.Mirror;
import net.minecraft.util.Rotation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.shapes.ISelectionContext;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.util.math.shapes.VoxelShapes;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.IWorld;
import net.minecraft.world.IWorldReader;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.common.ToolType;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.fluid.FluidState;
import net.minecraft.fluid.Fluids;
import net.minecraft.loot.LootContext;
import net.minecraft.loot.LootTableManager;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.AxisAlignedBB;

public class Block extends AbstractBlock implements IItemProvider {
    protected final StateContainer<Block, BlockState> field_176227_L;
    private BlockState defaultState;

    public Block(AbstractBlock.Properties properties) {
        super(properties);
        StateContainer.Builder<Block, BlockState> builder = new StateContainer.Builder<>(this);
        func_206840_a(builder);
        this.field_176227_L = builder.create(BlockState::new);
        func_180632_j(field_176227_L.func_177621_b());
    }

    protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) {}

    public StateContainer<Block, BlockState> func_176194_O() { return field_176227_L; }

    public final BlockState func_176223_P() { return defaultState; }

    protected final void func_180632_j(BlockState state) { this.defaultState = state; }

    /** A box given in pixels (0..16). */
    public static VoxelShape func_208617_a(double x1, double y1, double z1, double x2, double y2, double z2) {
        return VoxelShapes.func_197873_a(x1 / 16, y1 / 16, z1 / 16, x2 / 16, y2 / 16, z2 / 16);
    }

    /** True when the block at pos holds up the middle of its face toward dir (as a fence holds a torch): a box of its shape takes in the face's centre. */
    public static boolean func_220055_a(IWorldReader world, BlockPos pos, Direction dir) {
        double x = 0.5 + dir.func_82601_c() * 0.5, y = 0.5 + dir.func_96559_d() * 0.5, z = 0.5 + dir.func_82599_e() * 0.5;
        for (AxisAlignedBB box : world.func_180495_p(pos).func_196954_c(world, pos).func_197756_d())
            if (box.field_72340_a <= x && x <= box.field_72336_d && box.field_72338_b <= y && y <= box.field_72337_e && box.field_72339_c <= z && z <= box.field_72334_f) return true;
        return false;
    }

    /** The state's drops (its block's func_220076_a) spawn at pos as item entities, on the server only. */
    public static void func_220075_c(BlockState state, World world, BlockPos pos) {
        if (world.field_72995_K) return;
        for (ItemStack stack : state.func_177230_c().func_220076_a(state, new LootContext.Builder()))
            if (!stack.func_190926_b()) world.func_217376_c(new ItemEntity(world, pos.func_177958_n() + 0.5D, pos.func_177956_o() + 0.5D, pos.func_177952_p() + 0.5D, stack));
    }

    public boolean func_235332_a_(Block block) { return this == block; }

    @Override
    public Item func_199767_j() { return Item.field_179220_a.getOrDefault(this, Items.field_190931_a); }

    public String func_149739_a() {
        return getRegistryName() == null ? "block.unregistered" : "block." + getRegistryName().func_110624_b() + "." + getRegistryName().func_110623_a();
    }

    @Nullable
    public BlockState func_196258_a(BlockItemUseContext context) { return func_176223_P(); }

    public void func_180633_a(World world, BlockPos pos, BlockState state, @Nullable LivingEntity placer, ItemStack stack) {}

    public ActionResultType func_225533_a_(BlockState state, World world, BlockPos pos, PlayerEntity player, Hand hand, BlockRayTraceResult hit) {
        return ActionResultType.PASS;
    }

    public void func_196270_a(BlockState state, World world, BlockPos pos, PlayerEntity player) {}

    public void func_176199_a(World world, BlockPos pos, Entity entity) {}

    /** An entity is inside the block's cell. */
    public void func_196262_a(BlockState state, World world, BlockPos pos, Entity entity) {}

    /** A projectile hit the block. */
    public void func_220066_a(World world, BlockState state, BlockRayTraceResult hit, ProjectileEntity projectile) {}

    public void func_220069_a(BlockState state, World world, BlockPos pos, Block block, BlockPos fromPos, boolean isMoving) {}

    public BlockState func_196271_a(BlockState state, Direction dir, BlockState neighborState, IWorld world, BlockPos pos, BlockPos neighborPos) {
        return state;
    }

    /** The old state was replaced by newState: drops the block entity unless the new state keeps it. */
    public void func_196243_a(BlockState state, World world, BlockPos pos, BlockState newState, boolean isMoving) {
        if (state.hasTileEntity() && (state.func_177230_c() != newState.func_177230_c() || !newState.hasTileEntity())) {
            world.func_175713_t(pos);
        }
    }

    /** The state was placed in place of oldState (on the server). */
    public void func_220082_b(BlockState state, World world, BlockPos pos, BlockState oldState, boolean isMoving) {}

    public boolean func_196260_a(BlockState state, IWorldReader world, BlockPos pos) { return true; }

    public void func_225534_a_(BlockState state, ServerWorld world, BlockPos pos, Random random) {}

    /** A random tick does what a scheduled tick does, unless the block says otherwise. */
    public void func_225542_b_(BlockState state, ServerWorld world, BlockPos pos, Random random) { func_225534_a_(state, world, pos, random); }

    public boolean func_149653_t(BlockState state) { return field_196274_w; }

    public boolean func_149744_f(BlockState state) { return false; }

    public int func_180656_a(BlockState state, IBlockReader world, BlockPos pos, Direction dir) { return 0; }

    public int func_176211_b(BlockState state, IBlockReader world, BlockPos pos, Direction dir) { return 0; }

    /** What a comparator reads from the block; nothing unless the block says so. */
    public int func_180641_l(BlockState state, World world, BlockPos pos) { return 0; }

    public VoxelShape func_220053_a(BlockState state, IBlockReader world, BlockPos pos, ISelectionContext context) {
        return VoxelShapes.func_197868_b();
    }

    /** The shape a ray picking the block meets inside its outline; none unless the block says so. */
    public VoxelShape func_230335_e_(BlockState state, IBlockReader world, BlockPos pos) { return VoxelShapes.func_197880_a(); }

    public VoxelShape func_220071_b(BlockState state, IBlockReader world, BlockPos pos, ISelectionContext context) {
        return field_149789_z ? func_220053_a(state, world, pos, context) : VoxelShapes.func_197880_a();
    }

    public BlockState func_185499_a(BlockState state, Rotation rotation) { return state; }

    public BlockState func_185471_a(BlockState state, Mirror mirror) { return state; }

    public PushReaction func_149656_h(BlockState state) { return PushReaction.NORMAL; }

    public boolean func_196266_a(BlockState state, IBlockReader world, BlockPos pos, PathType type) { return false; }

    public Block getBlock() { return this; }

    public boolean hasTileEntity(BlockState state) { return false; }

    @Nullable
    public TileEntity createTileEntity(BlockState state, IBlockReader world) { return null; }

    public SoundType getSoundType(BlockState state, IWorldReader world, BlockPos pos, @Nullable Entity entity) { return field_149762_H; }

    @Nullable
    public BlockState getToolModifiedState(BlockState state, World world, BlockPos pos, PlayerEntity player, ItemStack stack, ToolType toolType) {
        return null;
    }

    public boolean isFlammable(BlockState state, IBlockReader world, BlockPos pos, Direction face) {
        return getFlammability(state, world, pos, face) > 0;
    }

    public int getFlammability(BlockState state, IBlockReader world, BlockPos pos, Direction face) { return 0; }

    public int getFireSpreadSpeed(BlockState state, IBlockReader world, BlockPos pos, Direction face) { return 0; }

    @Override
    public String toString() { return "Block{" + getRegistryName() + "}"; }

    /** A player's harvest of the removed state: its drops spawn at pos. */
    public void func_180657_a(World world, PlayerEntity player, BlockPos pos, BlockState state, @Nullable TileEntity tile, ItemStack stack) { func_220075_c(state, world, pos); }

    /** The block's loot: its table data/<ns>/loot_tables/blocks/<name>.json (or that of the block it drops like) rolled for the state; none if unregistered. */
    public List<ItemStack> func_220076_a(BlockState state, LootContext.Builder builder) {
        ResourceLocation name = (lootFrom != null ? lootFrom : this).getRegistryName();
        return name == null ? new ArrayList<>() : LootTableManager.roll(new ResourceLocation(name.func_110624_b(), "blocks/" + name.func_110623_a()), state);
    }

    public boolean func_220074_n(BlockState state) { return false; }

    /** The stack pick block gives: the block's item. */
    public ItemStack func_185473_a(IBlockReader world, BlockPos pos, BlockState state) { return new ItemStack(this); }

    /** The fluid the state holds: none unless the block says so. */
    public FluidState func_204507_t(BlockState state) { return Fluids.field_204541_a.func_207188_f(); }
}
