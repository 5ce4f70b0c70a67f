// Stand-in for Minecraft 1.16.5 (not the real code): a player; its equipment lives in its inventory, its tick
// posts TickEvent.PlayerTickEvent (START and END) on the Forge bus. openContainer is its own container while none is open.
package net.minecraft.entity.player;

import java.util.HashMap;
import java.util.Map;
import java.util.OptionalInt;
import java.util.UUID;

import com.mojang.authlib.GameProfile;
import net.minecraft.block.BlockState;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.inventory.container.Container;
import net.minecraft.inventory.container.INamedContainerProvider;
import net.minecraft.inventory.container.PlayerContainer;
import net.minecraft.item.ItemStack;
import net.minecraft.stats.Stat;
import net.minecraft.stats.Stats;
import net.minecraft.tileentity.SignTileEntity;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Hand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;

public class PlayerEntity extends LivingEntity {
    public final PlayerInventory field_71071_by = new PlayerInventory(this);
    public final PlayerAbilities field_71075_bZ = new PlayerAbilities();
    public final PlayerContainer field_71069_bz = new PlayerContainer(field_71071_by, !field_70170_p.field_72995_K, this);
    public Container field_71070_bA = field_71069_bz;
    public final Map<Stat<?>, Integer> stats = new HashMap<>();
    private final GameProfile profile;

    public PlayerEntity(World world, BlockPos pos, float yaw, GameProfile profile) {
        super(EntityType.field_200729_aH, world);
        this.profile = profile;
        func_70107_b(pos.func_177958_n() + 0.5D, pos.func_177956_o(), pos.func_177952_p() + 0.5D);
        field_70177_z = yaw;
    }

    public GameProfile func_146103_bH() { return profile; }

    /** Opens the provider's menu; only a player on the server does (it answers the window id). */
    public OptionalInt func_213829_a(INamedContainerProvider provider) { return OptionalInt.empty(); }

    public ITextComponent func_200200_C_() { return new StringTextComponent(profile.getName()); }

    /** A player's id is its profile's. */
    public UUID func_110124_au() { return profile.getId(); }

    public boolean func_175149_v() { return false; }

    public boolean func_184812_l_() { return field_71075_bZ.field_75098_d; }

    @Override
    public void func_70071_h_() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, this));
        super.func_70071_h_();
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, this));
    }

    @Override
    public float func_70047_e() { return 1.62F; }

    /** Creative players take no damage. */
    @Override
    public boolean func_70097_a(DamageSource source, float amount) {
        return !func_184812_l_() && super.func_70097_a(source, amount);
    }

    @Override
    public Iterable<ItemStack> func_184193_aE() { return field_71071_by.field_70460_b; }

    @Override
    public ItemStack func_184582_a(EquipmentSlotType slot) {
        switch (slot) {
            case MAINHAND: return field_71071_by.func_70448_g();
            case OFFHAND: return field_71071_by.field_184439_c.get(0);
            default: return field_71071_by.field_70460_b.get(slot.func_188454_b());
        }
    }

    @Override
    public void func_184201_a(EquipmentSlotType slot, ItemStack stack) {
        switch (slot) {
            case MAINHAND: field_71071_by.field_70462_a.set(field_71071_by.field_70461_c, stack); break;
            case OFFHAND: field_71071_by.field_184439_c.set(0, stack); break;
            default: field_71071_by.field_70460_b.set(slot.func_188454_b(), stack);
        }
    }

    public boolean func_213453_ef() { return func_225608_bj_(); }

    /** Forge's dig speed, as the host reads it while the player mines: the held item's speed on the block, then BreakSpeed listeners. */
    public float getDigSpeed(BlockState state, BlockPos pos) {
        ItemStack stack = func_184586_b(Hand.MAIN_HAND);
        PlayerEvent.BreakSpeed event = new PlayerEvent.BreakSpeed(this, state, stack.func_77973_b().func_150893_a(stack, state), pos);
        MinecraftForge.EVENT_BUS.post(event);
        return event.getNewSpeed();
    }

    /** Throws the stack out in front of the player (an ItemEntity added to the world). */
    public ItemEntity func_71019_a(ItemStack stack, boolean traceItem) {
        if (stack.func_190926_b() || field_70170_p.field_72995_K) return null;
        ItemEntity entity = new ItemEntity(field_70170_p, func_226277_ct_(), func_226278_cu_() + func_70047_e() - 0.3D, func_226281_cx_(), stack);
        field_70170_p.func_217376_c(entity);
        return entity;
    }

    /** Counts the stat up by one (read the counts from stats). */
    public void func_71029_a(Stat<?> stat) { stats.merge(stat, 1, Integer::sum); }

    /** Counts the custom stat up by one. */
    public void func_195066_a(ResourceLocation stat) { func_71029_a(Stats.field_199092_j.func_199076_b(stat)); }

    /** Opens the editor of a sign just placed (only a server player has a client to show it). */
    public void func_175141_a(SignTileEntity sign) {}
}
