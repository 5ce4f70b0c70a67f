// Stand-in for Minecraft 1.16.5 (not the real code): a dropped item stack lying in the world.
package net.minecraft.entity.item;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.IPacket;
import net.minecraft.world.World;
import net.minecraftforge.fml.network.NetworkHooks;

/**
 * Unlike Minecraft, construction adds no random yaw or motion; only the Item tag is saved and
 * loaded.
 */
public class ItemEntity extends Entity {
    private ItemStack stack;

    public ItemEntity(World world, double x, double y, double z, ItemStack stack) {
        super(EntityType.field_200765_E, world);
        func_70107_b(x, y, z);
        this.stack = stack;
    }

    public ItemStack func_92059_d() { return stack; }

    @Override
    protected void func_70088_a() {
    }

    @Override
    protected void func_70037_a(CompoundNBT nbt) {
        stack = ItemStack.func_199557_a(nbt.func_74775_l("Item"));
    }

    @Override
    protected void func_213281_b(CompoundNBT nbt) {
        nbt.func_218657_a("Item", stack.func_77955_b(new CompoundNBT()));
    }

    @Override
    public IPacket<?> func_213297_N() { return NetworkHooks.getEntitySpawningPacket(this); }
}
