// Stand-in for Minecraft 1.16.5 (not the real code): a registered kind of container with its factory; the vanilla
// chest menus of 3 and 6 rows are minecraft:generic_9x3 and generic_9x6.
package net.minecraft.inventory.container;

import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.inventory.Inventory;
import net.minecraft.network.PacketBuffer;
import net.minecraft.util.registry.Registry;
import net.minecraftforge.fml.network.IContainerFactory;
import net.minecraftforge.registries.ForgeRegistryEntry;

public class ContainerType<T extends Container> extends ForgeRegistryEntry<ContainerType<?>> {
    public static final ContainerType<ChestContainer> field_221509_c = register("generic_9x3", (id, playerInventory) -> new ChestContainer(ContainerType.field_221509_c, id, playerInventory, new Inventory(27), 3));
    public static final ContainerType<ChestContainer> field_221512_f = register("generic_9x6", (id, playerInventory) -> new ChestContainer(ContainerType.field_221512_f, id, playerInventory, new Inventory(54), 6));
    private final IFactory<T> factory;

    public ContainerType(IFactory<T> factory) { this.factory = factory; }

    public T func_221506_a(int id, PlayerInventory playerInventory) { return factory.create(id, playerInventory); }

    /** With Forge's IContainerFactory the extra data reaches the factory. */
    public T create(int id, PlayerInventory playerInventory, PacketBuffer data) {
        return factory instanceof IContainerFactory ? ((IContainerFactory<T>) factory).create(id, playerInventory, data) : func_221506_a(id, playerInventory);
    }

    private static <T extends Container> ContainerType<T> register(String name, IFactory<T> factory) { return Registry.func_218325_a(Registry.field_218366_G, name, new ContainerType<>(factory)); }

    public interface IFactory<T extends Container> {
        T create(int id, PlayerInventory playerInventory);
    }
}
