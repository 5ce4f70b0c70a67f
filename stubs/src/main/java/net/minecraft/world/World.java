// Stand-in for Minecraft 1.16.5 (not the real code): a world storing block states, block entities and entities,
// with neighbour/shape updates, redstone power read from the states and scheduled block ticks.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.function.Predicate;
import java.util.function.Supplier;
import java.util.stream.Collectors;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.block.FlowingFluidBlock;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.block.LeavesBlock;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.fluid.Fluid;
import net.minecraft.fluid.FluidState;
import net.minecraft.fluid.Fluids;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemUseContext;
import net.minecraft.item.crafting.RecipeManager;
import net.minecraft.scoreboard.Scoreboard;
import net.minecraft.tags.ITagCollectionSupplier;
import net.minecraft.tags.TagCollectionManager;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.RegistryKey;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.ChunkPos;
import net.minecraft.util.math.RayTraceContext;
import net.minecraft.util.math.shapes.ISelectionContext;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.registry.DynamicRegistries;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.chunk.AbstractChunkProvider;
import net.minecraft.world.chunk.IChunk;
import net.minecraft.world.gen.Heightmap;
import net.minecraft.world.storage.MapData;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraft.world.chunk.Chunk;
import net.minecraftforge.event.world.BlockEvent;

public abstract class World implements IWorld {
    private static final Direction[] UPDATE_ORDER = {Direction.WEST, Direction.EAST, Direction.DOWN, Direction.UP, Direction.NORTH, Direction.SOUTH};
    private static final Direction[] HORIZONTALS = {Direction.NORTH, Direction.EAST, Direction.SOUTH, Direction.WEST};

    public final boolean field_72995_K;
    public final Random field_73012_v;
    protected long gameTime;
    private float rain;
    private final GameRules gameRules = new GameRules();
    protected final Map<BlockPos, BlockState> blocks = new HashMap<>();
    protected final Map<BlockPos, TileEntity> tileEntities = new LinkedHashMap<>();
    protected final List<Entity> entities = new ArrayList<>();
    protected final TickList<Block> blockTicks = new TickList<>(() -> gameTime);
    private final TickList<Fluid> fluidTicks = new TickList<>(() -> gameTime);
    private final RecipeManager recipeManager = new RecipeManager();

    protected World(Object worldInfo, RegistryKey<World> dimension, DimensionType dimensionType, Supplier<?> profiler,
            boolean isRemote, boolean isDebug, long seed) {
        this.field_72995_K = isRemote;
        this.field_73012_v = new Random(seed);
    }

    private static boolean outside(BlockPos pos) { return pos.func_177956_o() < 0 || pos.func_177956_o() >= 256; }

    @Override
    public BlockState func_180495_p(BlockPos pos) { return blocks.getOrDefault(pos, Blocks.field_150350_a.func_176223_P()); }

    /** Light level at pos: the daylight, or a block's light less one for each block (counted along the axes) away, the more. */
    @Override
    public int func_201696_r(BlockPos pos) { return Math.max(func_226658_a_(LightType.SKY, pos), func_226658_a_(LightType.BLOCK, pos)); }

    /** Light of one kind at pos: SKY the daylight reaching it, BLOCK the most a block around gives there. */
    public int func_226658_a_(LightType type, BlockPos pos) {
        if (type == LightType.SKY) return IWorld.super.func_201696_r(pos);
        int light = 0;
        for (Map.Entry<BlockPos, BlockState> e : blocks.entrySet()) {
            BlockPos at = e.getKey();
            int distance = Math.abs(at.func_177958_n() - pos.func_177958_n()) + Math.abs(at.func_177956_o() - pos.func_177956_o()) + Math.abs(at.func_177952_p() - pos.func_177952_p());
            light = Math.max(light, e.getValue().func_185906_d() - distance);
        }
        return light;
    }

    @Override
    public FluidState func_204610_c(BlockPos pos) {
        BlockState state = func_180495_p(pos);
        Block block = state.func_177230_c();
        return block instanceof FlowingFluidBlock ? ((FlowingFluidBlock) block).fluid.func_207188_f() : block.func_204507_t(state);
    }

    @Override
    @Nullable
    public TileEntity func_175625_s(BlockPos pos) { return tileEntities.get(pos); }

    public void func_175690_a(BlockPos pos, @Nullable TileEntity tile) {
        if (outside(pos)) return;
        func_175713_t(pos);
        if (tile == null) return;
        tile.func_226984_a_(this, pos);
        tileEntities.put(pos.func_185334_h(), tile);
        tile.onLoad();
    }

    public void func_175713_t(BlockPos pos) {
        TileEntity old = tileEntities.remove(pos);
        if (old != null) old.func_145843_s();
    }

    /**
     * Flags: 1 notifies the neighbours (neighborChanged), 2 sends to clients (func_184138_a), 16 skips the
     * neighbours' shape updates (updatePostPlacement), 32 no drops, 64 the block is moved by a piston.
     */
    @Override
    public boolean func_180501_a(BlockPos pos, BlockState state, int flags) {
        if (outside(pos)) return false;
        pos = pos.func_185334_h();
        BlockState old = func_180495_p(pos);
        if (old == state) return false;
        if (state.func_196958_f()) blocks.remove(pos);
        else blocks.put(pos, state);
        old.func_177230_c().func_196243_a(old, this, pos, state, (flags & 64) != 0);
        if (!field_72995_K) state.func_177230_c().func_220082_b(state, this, pos, old, (flags & 64) != 0);
        if (!state.hasTileEntity()) func_175713_t(pos);
        else if (func_175625_s(pos) == null) func_175690_a(pos, state.func_177230_c().createTileEntity(state, this));
        if ((flags & 2) != 0) func_184138_a(pos, old, state, flags);
        if ((flags & 1) != 0) func_195593_d(pos, old.func_177230_c());
        if ((flags & 16) == 0) {
            for (Direction dir : UPDATE_ORDER) {
                BlockPos neighborPos = pos.func_177972_a(dir);
                BlockState neighbor = func_180495_p(neighborPos);
                BlockState updated = neighbor.func_196956_a(dir.func_176734_d(), state, this, neighborPos, pos);
                if (updated != neighbor) func_180501_a(neighborPos, updated, updated.func_196958_f() ? 3 : flags & ~33);
            }
        }
        return true;
    }

    public boolean func_175656_a(BlockPos pos, BlockState state) { return func_180501_a(pos, state, 3); }

    /** Whether y is outside the build height. */
    public static boolean func_217405_b(int y) { return y < 0 || y >= 256; }

    public boolean func_175667_e(BlockPos pos) { return !outside(pos); }

    public Chunk func_175726_f(BlockPos pos) { return new Chunk(new ChunkPos(pos)); }

    /** The updates after a state change at pos: flag 2 sends it to clients, flag 1 notifies the neighbours. */
    public void markAndNotifyBlock(BlockPos pos, @Nullable Chunk chunk, BlockState oldState, BlockState newState, int flags, int recursionLeft) {
        if ((flags & 2) != 0) func_184138_a(pos, oldState, newState, flags);
        if ((flags & 1) != 0) func_195593_d(pos, oldState.func_177230_c());
    }

    /** Removes the block at pos, its drops spawned first when dropBlock; false when it was air. */
    public boolean func_225521_a_(BlockPos pos, boolean dropBlock, @Nullable Entity entity) {
        BlockState state = func_180495_p(pos);
        if (state.func_196958_f()) return false;
        if (dropBlock) Block.func_220075_c(state, this, pos);
        return func_217377_a(pos, false);
    }

    @Override
    public boolean func_217377_a(BlockPos pos, boolean isMoving) {
        return func_180501_a(pos, Blocks.field_150350_a.func_176223_P(), 3 | (isMoving ? 64 : 0));
    }

    /** The inventory at pos changed: the blocks beside it that read it (comparators) are told. */
    public void func_175666_e(BlockPos pos, Block block) {
        for (Direction dir : HORIZONTALS) func_190524_a(pos.func_177972_a(dir), block, pos);
    }

    /** Calls neighborChanged on the six neighbours of pos. */
    public void func_195593_d(BlockPos pos, Block block) {
        for (Direction dir : UPDATE_ORDER) func_190524_a(pos.func_177972_a(dir), block, pos);
    }

    /** The block at pos hears of a change beside it (on the server only). */
    public void func_190524_a(BlockPos pos, Block block, BlockPos fromPos) {
        if (field_72995_K) return;
        BlockState state = func_180495_p(pos);
        state.func_177230_c().func_220069_a(state, this, pos, block, fromPos, false);
    }

    /**
     * The host's right click of a player's hand on a block face, as the server handles it: the Forge event may
     * cancel it or deny the block's use; unless the player sneaks with something in hand, the block's activation
     * runs first; if it does not consume the click, the held item is used on the face (a BlockItem places its block).
     */
    public ActionResultType useItemOn(PlayerEntity player, Hand hand, BlockRayTraceResult hit) {
        BlockPos pos = hit.func_216350_a();
        PlayerInteractEvent.RightClickBlock event = new PlayerInteractEvent.RightClickBlock(player, hand, pos, hit.func_216354_b());
        if (MinecraftForge.EVENT_BUS.post(event)) return ActionResultType.PASS;
        ItemStack stack = player.func_184586_b(hand);
        boolean sneakBypass = player.func_226563_dT_() && !(player.func_184586_b(Hand.MAIN_HAND).func_190926_b() && player.func_184586_b(Hand.OFF_HAND).func_190926_b());
        if (event.getUseBlock() == Event.Result.ALLOW || event.getUseBlock() != Event.Result.DENY && !sneakBypass) {
            BlockState state = func_180495_p(pos);
            ActionResultType result = state.func_177230_c().func_225533_a_(state, this, pos, player, hand, hit);
            if (result.func_226246_a_()) return result;
        }
        return stack.func_190926_b() ? ActionResultType.PASS : stack.func_77973_b().func_195939_a(new ItemUseContext(player, hand, hit));
    }

    /** The host's left click on a block face (start of breaking): the Forge event may cancel it, else the block is clicked. */
    public void clickBlock(PlayerEntity player, BlockPos pos, Direction face) {
        if (MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.LeftClickBlock(player, pos, face))) return;
        BlockState state = func_180495_p(pos);
        state.func_177230_c().func_196270_a(state, this, pos, player);
    }

    /**
     * The host's breaking of a block by a player (server side): the Forge break event may cancel it; the held item may take the break over
     * (onBlockStartBreak returns true, nothing more happens); else, unless in creative, the item is used on the
     * block (it may wear), then the block is removed and, if it was there still, harvested (its drops spawn) unless in creative.
     */
    public boolean breakBlock(PlayerEntity player, BlockPos pos) {
        BlockState state = func_180495_p(pos);
        TileEntity tile = func_175625_s(pos);
        if (MinecraftForge.EVENT_BUS.post(new BlockEvent.BreakEvent(this, pos, state, player))) return false;
        ItemStack stack = player.func_184586_b(Hand.MAIN_HAND);
        if (!stack.func_190926_b() && stack.func_77973_b().onBlockStartBreak(stack, pos, player)) return false;
        if (!player.func_184812_l_()) stack.func_77973_b().func_179218_a(stack, this, state, pos, player);
        boolean removed = func_217377_a(pos, false);
        if (removed && !player.func_184812_l_()) state.func_177230_c().func_180657_a(this, player, pos, state, tile, stack);
        return removed;
    }

    /** Strong power the block at pos gives toward dir. */
    public int func_175627_a(BlockPos pos, Direction dir) { return func_180495_p(pos).func_185893_b(this, pos, dir); }

    /** Strong power going into pos from its neighbours. */
    public int func_175676_y(BlockPos pos) {
        int power = 0;
        for (Direction dir : Direction.values()) power = Math.max(power, func_175627_a(pos.func_177972_a(dir), dir));
        return power;
    }

    /** Power the block at pos gives toward dir: a solid full cube passes on the strong power it gets. */
    public int func_175651_c(BlockPos pos, Direction dir) {
        BlockState state = func_180495_p(pos);
        return state.func_200015_d(this, pos) ? func_175676_y(pos) : state.func_185911_a(this, pos, dir);
    }

    public boolean func_175709_b(BlockPos pos, Direction dir) { return func_175651_c(pos, dir) > 0; }

    public int func_175687_A(BlockPos pos) {
        int power = 0;
        for (Direction dir : Direction.values()) power = Math.max(power, func_175651_c(pos.func_177972_a(dir), dir));
        return power;
    }

    public boolean func_175640_z(BlockPos pos) { return func_175687_A(pos) > 0; }

    @Override
    public ITickList<Block> func_205220_G_() { return blockTicks; }

    public ITickList<Fluid> func_205219_F_() { return fluidTicks; }

    public long func_82737_E() { return gameTime; }

    public GameRules func_82736_K() { return gameRules; }

    /** The world's difficulty, as the /difficulty command sets it. */
    public Difficulty difficulty = Difficulty.NORMAL;

    public Difficulty func_175659_aa() { return difficulty; }

    public boolean func_72896_J() { return rain > 0.2F; }

    /** Rain falls on pos: it rains and nothing above shuts out the sky. */
    public boolean func_175727_C(BlockPos pos) { return func_72896_J() && func_226658_a_(LightType.SKY, pos) == 15; }

    /** The time of day: the stand-in's daylight cycle runs with the game time, from morning at 0. */
    public long func_72820_D() { return gameTime; }

    public void func_72894_k(float strength) { this.rain = strength; }

    @Override
    public Random func_201674_k() { return field_73012_v; }

    @Override
    public boolean func_201670_d() { return field_72995_K; }

    @Override
    public IChunk func_217349_x(BlockPos pos) {
        ChunkPos chunkPos = new ChunkPos(pos);
        return () -> chunkPos;
    }

    /** One above the highest block that blocks movement and is not leaves. */
    @Override
    public BlockPos func_205770_a(Heightmap.Type type, BlockPos pos) {
        for (int y = 255; y >= 0; y--) {
            BlockPos at = new BlockPos(pos.func_177958_n(), y, pos.func_177952_p());
            BlockState state = func_180495_p(at);
            if (!(state.func_177230_c() instanceof LeavesBlock) && !state.func_196952_d(this, at).func_197766_b()) return at.func_177984_a();
        }
        return new BlockPos(pos.func_177958_n(), 0, pos.func_177952_p());
    }

    @Override
    public boolean func_217375_a(BlockPos pos, Predicate<BlockState> predicate) { return predicate.test(func_180495_p(pos)); }

    /** Walks the segment in small steps and reports the first block shape (or fluid, if the context asks) it enters. */
    public BlockRayTraceResult func_217299_a(RayTraceContext context) {
        Vector3d start = context.func_222253_b(), end = context.func_222250_a();
        Vector3d delta = end.func_178788_d(start);
        int steps = Math.max(1, (int) Math.ceil(delta.func_72433_c() / 0.01D));
        Vector3d prev = start;
        for (int i = 0; i <= steps; i++) {
            Vector3d at = start.func_178787_e(delta.func_186678_a((double) i / steps));
            BlockPos pos = new BlockPos(at.field_72450_a, at.field_72448_b, at.field_72449_c);
            if (context.hitsFluids() && func_204610_c(pos).func_206886_c() != Fluids.field_204541_a) {
                AxisAlignedBB fluid = new AxisAlignedBB(pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p(), pos.func_177958_n() + 1, pos.func_177956_o() + 1, pos.func_177952_p() + 1);
                return new BlockRayTraceResult(at, entryFace(fluid, prev, delta), pos, fluid.func_72318_a(start));
            }
            for (AxisAlignedBB box : func_180495_p(pos).func_196954_c(this, pos).func_197756_d()) {
                AxisAlignedBB world = box.func_72317_d(pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
                if (world.func_72318_a(at)) return new BlockRayTraceResult(at, entryFace(world, prev, delta), pos, world.func_72318_a(start));
            }
            prev = at;
        }
        Direction back = entryFace(new AxisAlignedBB(0, 0, 0, 0, 0, 0), start, delta);
        return BlockRayTraceResult.func_216352_a(end, back, new BlockPos(end.field_72450_a, end.field_72448_b, end.field_72449_c));
    }

    private static Direction entryFace(AxisAlignedBB box, Vector3d from, Vector3d delta) {
        if (from.field_72448_b >= box.field_72337_e && delta.field_72448_b < 0) return Direction.UP;
        if (from.field_72448_b <= box.field_72338_b && delta.field_72448_b > 0) return Direction.DOWN;
        if (from.field_72450_a >= box.field_72336_d && delta.field_72450_a < 0) return Direction.EAST;
        if (from.field_72450_a <= box.field_72340_a && delta.field_72450_a > 0) return Direction.WEST;
        if (from.field_72449_c >= box.field_72334_f && delta.field_72449_c < 0) return Direction.SOUTH;
        return Direction.NORTH;
    }

    @Override
    public boolean func_226663_a_(BlockState state, BlockPos pos, ISelectionContext context) {
        for (AxisAlignedBB box : state.func_196952_d(this, pos).func_197756_d()) {
            AxisAlignedBB at = box.func_72317_d(pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
            if (func_72839_b(null, at).stream().anyMatch(e -> e.field_70156_m)) return false;
        }
        return true;
    }

    /** True when no block collision shape meets the box. */
    public boolean func_226665_a__(@Nullable Entity entity, AxisAlignedBB box) {
        for (int x = (int) Math.floor(box.field_72340_a); x <= (int) Math.floor(box.field_72336_d); x++)
            for (int y = (int) Math.floor(box.field_72338_b); y <= (int) Math.floor(box.field_72337_e); y++)
                for (int z = (int) Math.floor(box.field_72339_c); z <= (int) Math.floor(box.field_72334_f); z++) {
                    BlockPos pos = new BlockPos(x, y, z);
                    for (AxisAlignedBB shape : func_180495_p(pos).func_196952_d(this, pos).func_197756_d())
                        if (shape.func_72317_d(x, y, z).func_72326_a(box)) return false;
                }
        return true;
    }

    @Override
    public boolean func_217376_c(Entity entity) {
        if (!entities.contains(entity)) entities.add(entity);
        return true;
    }

    /** Entities have no network ids in the stand-in. */
    @Nullable
    public Entity func_73045_a(int id) { return null; }

    public List<? extends PlayerEntity> func_217369_A() {
        return entities.stream().filter(e -> e instanceof PlayerEntity).map(e -> (PlayerEntity) e).collect(Collectors.toList());
    }

    public List<Entity> func_175674_a(@Nullable Entity except, AxisAlignedBB box, @Nullable Predicate<? super Entity> predicate) {
        return entities.stream().filter(e -> e != except && !e.field_70128_L && e.func_174813_aQ().func_72326_a(box)
                && (predicate == null || predicate.test(e))).collect(Collectors.toList());
    }

    public List<Entity> func_72839_b(@Nullable Entity except, AxisAlignedBB box) { return func_175674_a(except, box, null); }

    public <T extends Entity> List<T> func_217357_a(Class<? extends T> type, AxisAlignedBB box) {
        return func_175674_a(null, box, type::isInstance).stream().map(e -> (T) type.cast(e)).collect(Collectors.toList());
    }

    @Override
    public void func_184133_a(@Nullable PlayerEntity player, BlockPos pos, SoundEvent sound, SoundCategory category, float volume, float pitch) {}

    public void func_184148_a(@Nullable PlayerEntity player, double x, double y, double z, SoundEvent sound, SoundCategory category, float volume, float pitch) {}

    public void func_217384_a(@Nullable PlayerEntity player, Entity entity, SoundEvent sound, SoundCategory category, float volume, float pitch) {}

    @Override
    public void func_217378_a(@Nullable PlayerEntity player, int type, BlockPos pos, int data) {}

    public void func_184138_a(BlockPos pos, BlockState oldState, BlockState newState, int flags) {}

    public void func_175715_c(int breakerId, BlockPos pos, int progress) {}

    @Nullable
    public MapData func_217406_a(String name) { return null; }

    public void func_217399_a(MapData data) {}

    public int func_217395_y() { return 0; }

    @Nullable
    public Scoreboard func_96441_U() { return null; }

    public RecipeManager func_199532_z() { return recipeManager; }

    public ITagCollectionSupplier func_205772_D() { return TagCollectionManager.func_242178_a(); }

    @Nullable
    public AbstractChunkProvider func_72863_F() { return null; }

    @Nullable
    public DynamicRegistries func_241828_r() { return null; }

    public float func_230487_a_(Direction face, boolean shade) { return 1.0F; }

    @Nullable
    public Biome func_225604_a_(int x, int y, int z) { return null; }
}
