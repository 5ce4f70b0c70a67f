// Stand-in for Minecraft 1.16.5 (not the real code): a registered kind of container with its factory.
package net.minecraft.inventory.container;

import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.network.PacketBuffer;
import net.minecraftforge.fml.network.IContainerFactory;
import net.minecraftforge.registries.ForgeRegistryEntry;

public class ContainerType<T extends Container> extends ForgeRegistryEntry<ContainerType<?>> {
    private final IFactory<T> factory;

    public ContainerType(IFactory<T> factory) { this.factory = factory; }

    public T func_221506_a(int id, PlayerInventory playerInventory) { return factory.create(id, playerInventory); }

    /** With Forge's IContainerFactory the extra data reaches the factory. */
    public T create(int id, PlayerInventory playerInventory, PacketBuffer data) {
        return factory instanceof IContainerFactory ? ((IContainerFactory<T>) factory).create(id, playerInventory, data) : func_221506_a(id, playerInventory);
    }

    public interface IFactory<T extends Container> {
        T create(int id, PlayerInventory playerInventory);
    }
}
