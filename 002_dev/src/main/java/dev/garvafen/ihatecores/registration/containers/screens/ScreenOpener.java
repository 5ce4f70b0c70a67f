/*
 * Sets the client's screen, and opens menus for players on the server. Container.open gets a
 * window id from the player and fills an extra NBT compound through a callback. It then builds the
 * menu from the provider and sends an OpenContainerPacket with the menu type, id, name and NBT on
 * the mod's packet channel. After that it assigns the menu to the player and posts Forge's
 * PlayerContainerEvent.Open. openOnServerOnly follows the same steps but sends no packet.
 * getProvider wraps a ContainerType so that IGenericContainer menus get access bound to a world
 * position.
 */
package dev.garvafen.ihatecores.registration.containers.screens;

import dev.garvafen.ihatecores.registration.containers.ContainerMap;
import dev.garvafen.ihatecores.registration.containers.IGenericContainer;
import dev.garvafen.ihatecores.registration.packets.OpenContainerPacket;
import dev.garvafen.ihatecores.registration.packets.PacketMap;

import java.util.function.Consumer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screen.Screen;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.container.ContainerType;
import net.minecraft.inventory.container.INamedContainerProvider;
import net.minecraft.inventory.container.SimpleNamedContainerProvider;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.IWorldPosCallable;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerContainerEvent;
import net.minecraftforge.fml.network.NetworkDirection;

public class ScreenOpener {

    /**
     * Hands the screen to func_147108_a on the Minecraft instance; close passes null to the same
     * call.
     */
    public static void open(Screen screen) {
        Minecraft.func_71410_x().func_147108_a(screen);
    }

    public static void close() {
        ScreenOpener.open(null);
    }

    public static class Container {

        protected final ContainerMap containers;
        protected final PacketMap packets;

        public static Container of(ContainerMap containerMap, PacketMap packetMap) {
            return new Container(containerMap, packetMap);
        }

        protected Container(ContainerMap containerMap, PacketMap packetMap) {
            this.containers = containerMap;
            this.packets = packetMap;
        }

        /**
         * Uses a consumer that does nothing, so the packet carries an empty compound.
         */
        public boolean open(PlayerEntity player, Object inventory) {
            return this.open(player, inventory, data -> {});
        }

        /**
         * Returns false when the player is not a ServerPlayerEntity or the object is not an
         * INamedContainerProvider.
         */
        public boolean open(PlayerEntity player, Object inventory, Consumer<CompoundNBT> data) {
            if (!(player instanceof ServerPlayerEntity)) {
                return false;
            }

            if (!(inventory instanceof INamedContainerProvider)) {
                return false;
            }

            return this.open((ServerPlayerEntity) player, (INamedContainerProvider) inventory, data);
        }

        public boolean open(ServerPlayerEntity player, INamedContainerProvider inventory, Consumer<CompoundNBT> data) {
            // Returns false before any change when the player's world has field_72995_K set.
            if (player.field_70170_p.field_72995_K) {
                return false;
            }

            // field_71139_cq is read only after both calls, and that single value becomes the menu
            // id and the id in the packet.
            player.func_71128_l();

            player.func_71117_bO();

            int openContainerId = player.field_71139_cq;

            CompoundNBT extraData = new CompoundNBT();

            // The callback fills extraData before the menu is built; the data goes only into the
            // packet, not into createMenu.
            data.accept(extraData);

            net.minecraft.inventory.container.Container container = inventory.createMenu(openContainerId, player.field_71071_by, player);

            // On a null menu nothing is sent or assigned, but the two player calls above have
            // already run.
            if (container == null) {
                return false;
            }

            ContainerType<?> type = container.func_216957_a();

            // The type comes from the built menu and the title from the provider's func_145748_c_.
            OpenContainerPacket msg = new OpenContainerPacket(type, openContainerId, inventory.func_145748_c_(), extraData);

            // The packet is sent before the menu is assigned to the player and before the event is
            // posted.
            packets.getChannel().sendTo(msg, player.field_71135_a.func_147298_b(), NetworkDirection.PLAY_TO_CLIENT);

            player.field_71070_bA = container;
            player.field_71070_bA.func_75132_a(player);
            MinecraftForge.EVENT_BUS.post(new PlayerContainerEvent.Open(player, container));

            return true;
        }

        // This will stop working as soon as we actually need data before
        // creating the screen
        @Deprecated
        protected static <I extends IInventory & INamedContainerProvider> boolean openOnServerOnly(ServerPlayerEntity serverPlayer, I inventory, net.minecraft.inventory.container.Container container) {

            // With a null menu nothing is assigned and no event is posted.
            if (container == null) {
                return false;
            }

            serverPlayer.field_71070_bA = container;
            serverPlayer.field_71070_bA.func_75132_a(serverPlayer);
            MinecraftForge.EVENT_BUS.post(new PlayerContainerEvent.Open(serverPlayer, container));

            return true;
        }

        // This will stop working as soon as we actually need data before
        // creating the screen
        @Deprecated
        public static <I extends IInventory & INamedContainerProvider> boolean openOnServerOnly(ServerPlayerEntity serverPlayer, I inventory) {
            // Uses the same id sequence as open, but the client gets no packet from this path.
            serverPlayer.func_71128_l();

            serverPlayer.func_71117_bO();

            int containerId = serverPlayer.field_71139_cq;

            net.minecraft.inventory.container.Container container = inventory.createMenu(containerId, serverPlayer.field_71071_by, serverPlayer);

            return ScreenOpener.Container.openOnServerOnly(serverPlayer, inventory, container);
        }

        /**
         * The lambda ignores its player argument; menus that are not IGenericContainer are
         * returned without setting access, and name becomes the provider's display name.
         */
        public static INamedContainerProvider getProvider(ContainerType<?> containerType, ITextComponent name, World world, BlockPos worldPosition) {
            return new SimpleNamedContainerProvider((id, playerInventory, player) -> {
                net.minecraft.inventory.container.Container menu = containerType.func_221506_a(id, playerInventory);
                if (menu instanceof IGenericContainer) {
                    ((IGenericContainer) menu).setAccess(IWorldPosCallable.func_221488_a(world, worldPosition));
                }
                return menu;
            }, name);
        }
    }
}
