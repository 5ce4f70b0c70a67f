// Stand-in for Minecraft 1.16.5 (not the real code): a thing in a world with position, motion, synced data and NBT.
// move() is plain: straight motion, vertical landing on block collision shapes below, fall damage hook, then
// walking on the block below (onEntityWalk) while on the ground and not sneaking, then each block whose cell the
// entity is in is told so (onEntityCollision). Fire burns down one tick a tick.
package net.minecraft.entity;

import net.minecraft.block.BlockState;
import net.minecraft.crash.CrashReportCategory;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.IPacket;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Direction;
import net.minecraft.util.IItemProvider;
import net.minecraft.util.TeleportationRepositioner;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;

public abstract class Entity {
    private final EntityType<?> type;
    public World field_70170_p;
    protected final EntityDataManager field_70180_af = new EntityDataManager();
    private double x, y, z;
    public double field_70169_q, field_70167_r, field_70166_s;
    public float field_70177_z, field_70125_A;
    private Vector3d motion = Vector3d.field_186680_a;
    public boolean field_70122_E;
    public boolean field_70128_L;
    public boolean field_70156_m;
    public float field_70143_R;
    public int field_70173_aa;
    private boolean sneaking;
    private int fire;

    public Entity(EntityType<?> type, World world) {
        this.type = type;
        this.field_70170_p = world;
        func_70088_a();
    }

    protected abstract void func_70088_a();

    protected abstract void func_70037_a(CompoundNBT nbt);

    protected abstract void func_213281_b(CompoundNBT nbt);

    public abstract IPacket<?> func_213297_N();

    public EntityType<?> func_200600_R() { return type; }

    public void func_70071_h_() {
        field_70169_q = x;
        field_70167_r = y;
        field_70166_s = z;
        field_70173_aa++;
        // Unlike Minecraft, burning never hurts here, and a fire-immune entity loses one tick a
        // tick rather than four.
        if (fire > 0) fire--;
    }

    /** Sets the entity on fire for that many seconds (unless it burns longer already). */
    public void func_70015_d(int seconds) { fire = Math.max(fire, seconds * 20); }

    /**
     * Unlike Minecraft, fire immunity and the client-side burning flag are ignored; only the
     * remaining fire ticks count.
     */
    public boolean func_70027_ad() { return fire > 0; }

    public void func_70107_b(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public double func_226277_ct_() { return x; }

    public double func_226278_cu_() { return y; }

    public double func_226281_cx_() { return z; }

    public Vector3d func_213303_ch() { return new Vector3d(x, y, z); }

    public BlockPos func_233580_cy_() { return new BlockPos(x, y, z); }

    public Vector3d func_213322_ci() { return motion; }

    public void func_213317_d(Vector3d motion) { this.motion = motion; }

    public float func_213302_cg() { return type.height; }

    public float func_70047_e() { return type.height * 0.85F; }

    public AxisAlignedBB func_174813_aQ() {
        double w = type.width / 2.0D;
        return new AxisAlignedBB(x - w, y, z - w, x + w, y + type.height, z + w);
    }

    public void func_213315_a(MoverType mover, Vector3d by) {
        double newY = y + by.field_72448_b;
        boolean landed = false;
        if (by.field_72448_b < 0) {
            for (int cellY = (int) Math.floor(y); !landed && cellY >= (int) Math.floor(newY) - 1; cellY--) {
                BlockPos cell = new BlockPos((int) Math.floor(x), cellY, (int) Math.floor(z));
                for (AxisAlignedBB box : field_70170_p.func_180495_p(cell).func_196952_d(field_70170_p, cell).func_197756_d()) {
                    double top = cellY + box.field_72337_e;
                    if (top <= y + 1.0E-7D && top >= newY - 1.0E-7D && (!landed || top > newY)) {
                        newY = top;
                        landed = true;
                    }
                }
            }
        }
        // Unlike Minecraft, x and z pass straight through blocks and upward moves are never
        // stopped; only a downward move lands, on the highest shape top it crosses.
        func_70107_b(x + by.field_72450_a, newY, z + by.field_72449_c);
        if (landed) {
            motion = new Vector3d(motion.field_72450_a, 0.0D, motion.field_72449_c);
            if (field_70143_R > 0) func_225503_b_(field_70143_R, 1.0F);
            field_70143_R = 0;
        } else if (by.field_72448_b < 0) {
            field_70143_R -= (float) by.field_72448_b;
        }
        field_70122_E = landed || (by.field_72448_b == 0 && field_70122_E);
        BlockPos on = new BlockPos(x, y - 0.2D, z);
        if (field_70122_E && func_225502_at_() && !func_225608_bj_()) field_70170_p.func_180495_p(on).func_177230_c().func_176199_a(field_70170_p, on, this);
        AxisAlignedBB box = func_174813_aQ();
        for (int cx = (int) Math.floor(box.field_72340_a + 0.001D); cx <= (int) Math.floor(box.field_72336_d - 0.001D); cx++)
            for (int cy = (int) Math.floor(box.field_72338_b + 0.001D); cy <= (int) Math.floor(box.field_72337_e - 0.001D); cy++)
                for (int cz = (int) Math.floor(box.field_72339_c + 0.001D); cz <= (int) Math.floor(box.field_72334_f - 0.001D); cz++) {
                    BlockPos cell = new BlockPos(cx, cy, cz);
                    BlockState state = field_70170_p.func_180495_p(cell);
                    state.func_177230_c().func_196262_a(state, field_70170_p, cell, this);
                }
    }

    public boolean func_225503_b_(float distance, float damageMultiplier) { return false; }

    public boolean func_189652_ae() { return false; }

    public boolean func_70097_a(DamageSource source, float amount) { return false; }

    public void func_70106_y() { field_70128_L = true; }

    /** Forge: marks the entity removed (keepData is for capabilities, which the stand-in has none of). */
    public void remove(boolean keepData) { field_70128_L = true; }

    /** Forge: undoes a removal. */
    public void revive() { field_70128_L = false; }

    /** Squared distance to the other entity. */
    public double func_70068_e(Entity other) {
        double dx = x - other.x, dy = y - other.y, dz = z - other.z;
        return dx * dx + dy * dy + dz * dz;
    }

    public boolean func_70089_S() { return !field_70128_L; }

    public boolean func_70067_L() { return false; }

    public boolean func_70075_an() { return true; }

    protected boolean func_225502_at_() { return true; }

    public float func_70111_Y() { return 0.0F; }

    public boolean func_225608_bj_() { return sneaking; }

    public void func_226284_e_(boolean sneaking) { this.sneaking = sneaking; }

    public boolean func_226563_dT_() { return func_225608_bj_(); }

    /**
     * Unlike Minecraft, partialTicks is ignored: the current angles are used, not ones blended
     * with the last tick's.
     */
    public Vector3d func_70676_i(float partialTicks) {
        double pitch = field_70125_A * Math.PI / 180.0D;
        double yaw = -field_70177_z * Math.PI / 180.0D;
        return new Vector3d(Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
    }

    /**
     * partialTicks is ignored here too, where Minecraft blends from the last tick's position.
     */
    public Vector3d func_174824_e(float partialTicks) { return new Vector3d(x, y + func_70047_e(), z); }

    public Direction func_174811_aO() { return Direction.func_176733_a(field_70177_z); }

    public ItemEntity func_199703_a(IItemProvider item) { return func_70099_a(new ItemStack(item), 0.0F); }

    public ItemEntity func_70099_a(ItemStack stack, float offsetY) {
        if (stack.func_190926_b() || field_70170_p.field_72995_K) return null;
        // Unlike Minecraft, the dropped item gets no pickup delay, so it can be picked up at once.
        ItemEntity entity = new ItemEntity(field_70170_p, x, y + offsetY, z, stack);
        field_70170_p.func_217376_c(entity);
        return entity;
    }

    public ItemStack getPickedResult(RayTraceResult target) { return ItemStack.field_190927_a; }

    /**
     * A no-op here; in Minecraft the passenger joins this entity's passenger list.
     */
    public void func_184200_o(Entity passenger) {
    }

    /**
     * Always zero here, where Minecraft works out the entity's place relative to the portal.
     */
    public Vector3d func_241839_a(Direction.Axis axis, TeleportationRepositioner.Result result) {
        return Vector3d.field_186680_a;
    }

    public void func_85029_a(CrashReportCategory category) {
        category.func_71507_a("Entity Type", type.getRegistryName());
    }

    @Override
    public String toString() { return getClass().getSimpleName() + "[" + type + " at " + x + ", " + y + ", " + z + "]"; }
}
