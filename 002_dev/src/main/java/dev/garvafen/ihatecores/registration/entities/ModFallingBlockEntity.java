/*
 * Simulates a block falling as an entity. Each tick, func_70071_h_ calls func_217377_a on the
 * matching block at the start position on the first tick, then applies downward motion. On
 * touching ground, or for concrete powder its fluid, it places the block, drops it as an item, or
 * hands it to the block's own callbacks. Blocks implementing IFallingBlock get two hooks:
 * onCollideWithBlock on impact, and onAboutToLand through shouldLand, which can veto placement.
 * func_213281_b and func_70037_a save and restore the falling state, tick counter, flags and tile
 * data, and the same pair carries that state to clients through writeSpawnData and readSpawnData.
 */
package dev.garvafen.ihatecores.registration.entities;

import dev.garvafen.ihatecores.registration.blocks.IFallingBlock;
import dev.garvafen.ihatecores.registration.entities.renderers.ModFallingBlockRenderer;
import dev.garvafen.ihatecores.util.GenericsUtil;
import dev.garvafen.ihatecores.util.nbt.NbtTypes;

import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;

import mcp.MethodsReturnNonnullByDefault;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.block.ConcretePowderBlock;
import net.minecraft.block.FallingBlock;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.crash.CrashReportCategory;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.MoverType;
import net.minecraft.entity.item.FallingBlockEntity;
import net.minecraft.fluid.Fluids;
import net.minecraft.item.DirectionalPlaceContext;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.INBT;
import net.minecraft.nbt.NBTUtil;
import net.minecraft.network.IPacket;
import net.minecraft.network.PacketBuffer;
import net.minecraft.state.properties.BlockStateProperties;
import net.minecraft.tags.FluidTags;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Direction;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.RayTraceContext;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.GameRules;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.fml.common.registry.IEntityAdditionalSpawnData;
import net.minecraftforge.fml.network.NetworkHooks;

/**
 * Standard entity that represents a falling sand-like block.
 * This is based on {@link net.minecraft.entity.item.FallingBlockEntity},
 * but allows for custom falling block implementation via {@link IFallingBlock}.
 */
@ParametersAreNonnullByDefault
@MethodsReturnNonnullByDefault
public class ModFallingBlockEntity extends FallingBlockEntity implements IEntityAdditionalSpawnData, ITextureRenderFactory<ModFallingBlockEntity>
{
    /**
     * The falling block state, saved under "BlockState". This default is also what func_70037_a
     * falls back to when a loaded state passes func_196958_f, the same check that makes
     * func_70071_h_ remove the entity at once.
     */
    protected                       BlockState      field_175132_d  = Blocks.field_150354_m.func_176223_P();
    /**
     * field_145808_f, when true, makes landing skip placement and call the FallingBlock's
     * func_190974_b instead. field_145809_g is the "HurtEntities" flag set by func_145806_a and
     * checked in func_225503_b_.
     */
    protected                       boolean         field_145808_f, field_145809_g;
    /**
     * Upper cap on damage per hit, saved as "FallHurtMax".
     */
    protected                       int             field_145815_h  = 40;
    /**
     * Multiplier on the fall damage amount, saved as "FallHurtAmount". With the defaults, a
     * 5-block fall gives 4 * 2.0 = 8, and a 30-block fall gives 29 * 2.0 = 58, capped to 40.
     */
    protected                       float           field_145816_i  = 2.0f;
    /**
     * Source passed to each hurt entity. It is not part of the saved or spawn data, so it keeps
     * whatever value the entity had before func_70037_a ran.
     */
    protected                       DamageSource    damageSource    = DamageSource.field_82729_p;

    public ModFallingBlockEntity(EntityType<?> type, World world, @Nullable Item pickItem)
    {
        super(GenericsUtil.castOrNull(type), world);
    }

    public ModFallingBlockEntity(EntityType<?> type, World world, @Nullable Item pickItem, double x, double y, double z, BlockState fallTile, DamageSource damageSource)
    {
        this(type, world, pickItem);
        this.field_175132_d = fallTile;
        this.field_70156_m = true;
        // Position is set before the origin below, because func_184530_a records func_233580_cy_
        // of this new position. The y is shifted by half of (1 minus func_213302_cg()).
        this.func_70107_b(x, y + (1.0F - this.func_213302_cg()) / 2.0F, z);
        this.func_213317_d(Vector3d.field_186680_a);
        // The previous-position fields start equal to the spawn point; func_70071_h_ uses them as
        // the start of the concrete powder ray trace.
        this.field_70169_q = x;
        this.field_70167_r = y;
        this.field_70166_s = z;
        this.func_184530_a(this.func_233580_cy_());
        this.damageSource = damageSource;
    }

    @Override
    public boolean func_70075_an()
    {
        return false;
    }

    @Override
    public void func_184530_a(BlockPos origin)
    {
        // Stores origin in the tracked data slot field_184532_d, which func_184531_j reads back.
        this.field_70180_af.func_187227_b(field_184532_d, origin);
    }

    @OnlyIn(Dist.CLIENT)
    @Override
    public BlockPos func_184531_j()
    {
        return this.field_70180_af.func_187225_a(field_184532_d);
    }

    @Override
    protected boolean func_225502_at_()
    {
        return false;
    }

    @Override
    protected void func_70088_a()
    {
        // Registers the origin slot with BlockPos.field_177992_a, which func_184531_j returns
        // until func_184530_a sets a real origin.
        this.field_70180_af.func_187214_a(field_184532_d, BlockPos.field_177992_a);
    }

    /**
     * Returns if the entity is still alive (not dead).
     */
    @Override
    public boolean func_70067_L()
    {
        return !this.field_70128_L;
    }

    /**
     * Decides whether a placement that already passed the replace and survive checks goes ahead.
     * Blocks that are not IFallingBlock always land; others answer through onAboutToLand with the
     * target position, the falling state and the state currently there. A false answer leads to a
     * possible item drop instead of placement.
     */
    protected boolean shouldLand(BlockPos pos, BlockState originalState)
    {
        Block block = this.field_175132_d.func_177230_c();
        if (!(block instanceof IFallingBlock))
        {
            return true;
        }
        return((IFallingBlock) block).onAboutToLand(this.field_70170_p, pos, this.field_175132_d, originalState, this);
    }

    /**
     * Picked code from {@link net.minecraft.entity.item.FallingBlockEntity}.
     * This allows for more customization via {@link IFallingBlock}.
     */
    @Override
    public void func_70071_h_()
    {
        // An entity carrying a state that passes func_196958_f is removed straight away and never
        // moves.
        if (this.field_175132_d.func_196958_f())
        {
            this.func_70106_y();
        }
        else
        {
            Block block = this.field_175132_d.func_177230_c();

            // Post-increment, so this branch runs only on the tick where the "Time" counter was 0.
            // An entity loaded with a non-zero Time skips it.
            if (field_145812_b++ == 0)
            {
                BlockPos startPos = this.func_233580_cy_();

                // If the block at the start position matches, func_217377_a is called on it.
                // Otherwise, when the world's field_72995_K is false, the entity is removed and
                // returns before any movement.
                if (this.field_70170_p.func_180495_p(startPos).func_203425_a(block))
                {
                    this.field_70170_p.func_217377_a(startPos, false);
                }

                else if (!this.field_70170_p.field_72995_K)
                {
                    this.func_70106_y();
                    return;
                }
            }

            // Unless func_189652_ae is true, 0.04 is subtracted from vertical motion each tick
            // before moving. The 0.98 scale at the end of the tick then damps all axes, so from
            // rest the y motion after one tick is -0.04 * 0.98 = -0.0392.
            if (!this.func_189652_ae())
            {
                this.func_213317_d(this.func_213322_ci().func_72441_c(0.0D, -0.04D, 0.0D));
            }

            this.func_213315_a(MoverType.SELF, this.func_213322_ci());
            BlockPos currentPos = this.func_233580_cy_();
            // inWater can only become true for concrete powder, through the fluid at currentPos or
            // the ray trace below.
            boolean isConcretePowder = this.field_175132_d.func_177230_c() instanceof ConcretePowderBlock;
            boolean inWater = isConcretePowder && this.field_70170_p.func_204610_c(currentPos).func_206884_a(FluidTags.field_206959_a);
            double speedSq = this.func_213322_ci().func_189985_c();

            // When speedSq exceeds 1, a ray trace runs from the previous position to the current one. A
            // hit on fluid with the same tag moves currentPos there and sets inWater, so fast
            // concrete powder still stops at fluid it passed through.
            if (isConcretePowder && speedSq > 1.0D)
            {
                BlockRayTraceResult blockraytraceresult = this.field_70170_p.func_217299_a(new RayTraceContext(new Vector3d(this.field_70169_q, this.field_70167_r, this.field_70166_s),
                        this.func_213303_ch(), RayTraceContext.BlockMode.COLLIDER, RayTraceContext.FluidMode.SOURCE_ONLY, this));
                if (blockraytraceresult.func_216346_c() != RayTraceResult.Type.MISS && this.field_70170_p.func_204610_c(blockraytraceresult.func_216350_a()).func_206884_a(FluidTags.field_206959_a))
                {
                    currentPos = blockraytraceresult.func_216350_a();
                    inWater = true;
                }
            }

            // Landing happens when field_70122_E is set or concrete powder reached its fluid. The
            // motion is then scaled by 0.7 horizontally and by -0.5 vertically.
            if (this.field_70122_E || inWater)
            {
                BlockState blockstate = this.field_70170_p.func_180495_p(currentPos);
                this.func_213317_d(this.func_213322_ci().func_216372_d(0.7D, -0.5D, 0.7D));

                // If the state at currentPos is Blocks.field_196603_bb, the entity stays alive and
                // keeps going. Any other state ends it here, before the placement attempt.
                if (!blockstate.func_203425_a(Blocks.field_196603_bb))
                {
                    this.func_70106_y();

                    if (!this.field_145808_f)
                    {
                        // canReplace asks whether the state at currentPos can be replaced by a
                        // placement looking down with an empty stack.
                        boolean canReplace = blockstate.func_196953_a(new DirectionalPlaceContext(this.field_70170_p, currentPos, Direction.DOWN, ItemStack.field_190927_a, Direction.UP));
                        // canFallThrough is true when the block below passes FallingBlock.func_185759_i,
                        // unless this is concrete powder that reached its fluid.
                        boolean canFallThrough = FallingBlock.func_185759_i(this.field_70170_p.func_180495_p(currentPos.func_177977_b())) && (!isConcretePowder || !inWater);
                        // canSurvive also requires canFallThrough to be false, so a block that
                        // could keep falling is never placed here and goes to the drop branch
                        // instead.
                        boolean canSurvive = this.field_175132_d.func_196955_c(this.field_70170_p, currentPos) && !canFallThrough;

                        if (!canFallThrough)
                        {
                            // onCollideWithBlock runs whenever canFallThrough is false, even if placement
                            // later fails or shouldLand refuses.
                            if (block instanceof IFallingBlock)
                            {
                                ((IFallingBlock) block).onCollideWithBlock(this.field_70170_p, currentPos, this.field_175132_d, blockstate, this);
                            }
                        }

                        if (canReplace && canSurvive)
                        {
                            // A state with property field_208198_y landing where the fluid is
                            // Fluids.field_204546_a gets that property set to true before
                            // placement.
                            if (this.field_175132_d.func_235901_b_(BlockStateProperties.field_208198_y) && this.field_70170_p.func_204610_c(currentPos).func_206886_c() == Fluids.field_204546_a)
                            {
                                this.field_175132_d = this.field_175132_d.func_206870_a(BlockStateProperties.field_208198_y, Boolean.valueOf(true));
                            }

                            if (shouldLand(currentPos, blockstate))
                            {
                                // Placement uses flag value 3. After it, a FallingBlock receives
                                // func_176502_a_ with the falling state and the state that was
                                // there before.
                                this.field_70170_p.func_180501_a(currentPos, this.field_175132_d, 3);

                                if (block instanceof FallingBlock)
                                    ((FallingBlock) block).func_176502_a_(this.field_70170_p, currentPos, this.field_175132_d, blockstate, this);

                                // Stored tile data is merged into the placed tile entity's own
                                // saved compound, so keys absent from field_145810_d keep the new
                                // tile's values.
                                if (this.field_145810_d != null && this.field_175132_d.hasTileEntity())
                                {
                                    TileEntity tileentity = this.field_70170_p.func_175625_s(currentPos);

                                    if (tileentity != null)
                                    {
                                        CompoundNBT compoundnbt = tileentity.func_189515_b(new CompoundNBT());

                                        for (String key : this.field_145810_d.func_150296_c())
                                        {
                                            INBT inbt = this.field_145810_d.func_74781_a(key);
                                            // Every stored key except x, y and z is copied, so the
                                            // tile entity keeps its position at currentPos.
                                            if (inbt != null && !"x".equals(key) && !"y".equals(key) && !"z".equals(key))
                                            {
                                                compoundnbt.func_218657_a(key, inbt.func_74737_b());
                                            }
                                        }

                                        // The merged compound is loaded back together with the
                                        // placed state, then func_70296_d is called on the tile.
                                        tileentity.func_230337_a_(this.field_175132_d, compoundnbt);
                                        tileentity.func_70296_d();
                                    }
                                }
                            }

                            else if (this.field_145813_c && this.field_70170_p.func_82736_K().func_223586_b(GameRules.field_223604_g))
                            {
                                this.func_199703_a(block);
                            }
                        }
                        else if (this.field_145813_c && this.field_70170_p.func_82736_K().func_223586_b(GameRules.field_223604_g))
                        {
                            this.func_199703_a(block);
                        }
                    }
                    else if (block instanceof FallingBlock)
                    {
                        ((FallingBlock) block).func_190974_b(this.field_70170_p, currentPos, this);
                    }
                }
            }
            else if (!this.field_70170_p.field_72995_K && (this.field_145812_b > 100 && (currentPos.func_177956_o() < 1 || currentPos.func_177956_o() > 256) || this.field_145812_b > 600))
            {
                if (this.field_145813_c && this.field_70170_p.func_82736_K().func_223586_b(GameRules.field_223604_g))
                {
                    this.func_199703_a(block);
                }

                this.func_70106_y();
            }

            this.func_213317_d(this.func_213322_ci().func_186678_a(0.98D));
        }
    }

    /**
     * Damage runs only when the HurtEntities flag is on and distance minus one, through
     * MathHelper.func_76123_f, is positive, so a 1-block fall hurts nothing. Each entity from
     * func_72839_b over the bounding box gets that amount times field_145816_i, passed through
     * MathHelper.func_76141_d and capped at field_145815_h. The method returns false whether or
     * not damage was dealt.
     */
    @Override
    public boolean func_225503_b_(float distance, float damageMultiplier)
    {
        if (this.field_145809_g) {
            int hurtAmount = MathHelper.func_76123_f(distance - 1.0F);
            if (hurtAmount > 0) {
                List<Entity> list = this.field_70170_p.func_72839_b(this, this.func_174813_aQ());

                for (Entity entity : list)
                {
                    entity.func_70097_a(this.damageSource, Math.min(MathHelper.func_76141_d(hurtAmount * this.field_145816_i), this.field_145815_h));
                }
            }
        }
        return false;
    }

    /**
     * writeSpawnData reuses this method, so anything added here also reaches clients on spawn.
     * "TileEntityData" is omitted when field_145810_d is null.
     */
    @Override
    protected void func_213281_b(CompoundNBT compound)
    {
        compound.func_218657_a("BlockState", NBTUtil.func_190009_a(this.field_175132_d));
        compound.func_74768_a("Time", this.field_145812_b);
        compound.func_74757_a("DropItem", this.field_145813_c);
        compound.func_74757_a("HurtEntities", this.field_145809_g);
        compound.func_74776_a("FallHurtAmount", this.field_145816_i);
        compound.func_74768_a("FallHurtMax", this.field_145815_h);

        if (this.field_145810_d != null)
        {
            compound.func_218657_a("TileEntityData", this.field_145810_d);
        }
    }

    /**
     * Protected helper method to read subclass entity data from NBT.
     */
    @Override
    protected void func_70037_a(CompoundNBT compound)
    {
        this.field_175132_d = NBTUtil.func_190008_d(compound.func_74775_l("BlockState"));
        this.field_145812_b = compound.func_74762_e("Time");

        // The three hurt values are read together, and only when "HurtEntities" passes the type
        // check with 99. Otherwise the current values stay, which for a new entity are 2.0 per
        // block and a cap of 40.
        if (compound.func_150297_b("HurtEntities", 99))
        {
            this.field_145809_g = compound.func_74767_n("HurtEntities");
            this.field_145816_i = compound.func_74760_g("FallHurtAmount");
            this.field_145815_h = compound.func_74762_e("FallHurtMax");
        }
        if (compound.func_150297_b("DropItem", 99))
        {
            this.field_145813_c = compound.func_74767_n("DropItem");
        }

        // Tile data is read only if it is stored as a compound; otherwise field_145810_d is left
        // untouched.
        if (compound.func_150297_b("TileEntityData", NbtTypes.COMPOUND.get()))
        {
            this.field_145810_d = compound.func_74775_l("TileEntityData");
        }

        // Keeps a loaded state from being one that passes func_196958_f, which would remove the
        // entity on its next tick.
        if (this.field_175132_d.func_196958_f())
        {
            this.field_175132_d = Blocks.field_150354_m.func_176223_P();
        }
    }

    /* ------------ COMPAT ------------ */

    @Override
    public void func_145806_a(boolean hurtEntities)
    {
        // Only sets the flag; the amount and cap keep their current values.
        this.field_145809_g = hurtEntities;
    }

    @Override
    public void func_85029_a(CrashReportCategory category)
    {
        super.func_85029_a(category);
        // Adds the falling state under "Imitating BlockState" after the parent's crash report
        // details.
        category.func_71507_a("Imitating BlockState", this.field_175132_d.toString());
    }

    /**
     * Returns the block state this entity is falling as.
     */
    @Override
    public BlockState func_195054_l()
    {
        return this.field_175132_d;
    }

    @Nonnull
    @Override
    public IPacket<?> func_213297_N()
    {
        // Uses the Forge spawn packet, so writeSpawnData and readSpawnData carry the saved-data
        // compound to the client.
        return NetworkHooks.getEntitySpawningPacket(this);
    }

    /* ----------- NETWORKING --------------- */

    @Override
    public EntityRenderer<? super ModFallingBlockEntity> createRenderFor(EntityRendererManager manager, ResourceLocation resourceLocation)
    {
        // The renderer is built inside DistExecutor.unsafeCallWhenOn for Dist.CLIENT, so
        // ModFallingBlockRenderer is only constructed on the client dist.
        return DistExecutor.unsafeCallWhenOn(Dist.CLIENT, () -> () -> new ModFallingBlockRenderer(manager, resourceLocation));
    }

    @Override
    public void writeSpawnData(PacketBuffer buffer)
    {
        // The spawn payload is the full compound from func_213281_b, written as a single NBT
        // compound.
        CompoundNBT compoundNBT = new CompoundNBT();
        func_213281_b(compoundNBT);
        buffer.func_150786_a(compoundNBT);
    }

    @Override
    public void readSpawnData(PacketBuffer additionalData)
    {
        // Applies the compound from writeSpawnData through func_70037_a, so the client gets the
        // same state, Time, flags and tile data the server would save.
        CompoundNBT compoundNBT = additionalData.func_150793_b();
        assert compoundNBT != null;
        func_70037_a(compoundNBT);
    }
}
