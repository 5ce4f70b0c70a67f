/*
 * Pairs each vanilla container with two factories. One builds the container from a container type,
 * window id, player inventory, inventory and packet buffer. The other builds its screen from two
 * strings, the container, the player inventory and a title. The constructor erases both lambdas'
 * generic types with raw casts into ContainerMap's factory types, and getContainer and getScreen
 * cast them back to whatever types the caller names. Every container lambda ignores the type and
 * buffer, and every screen lambda ignores the two strings and passes on only the container, player
 * inventory and title.
 */
package dev.garvafen.ihatecores.registration.containers;

import dev.garvafen.ihatecores.util.data_structures.QuintFunction;

import net.minecraft.client.gui.IHasContainer;
import net.minecraft.client.gui.screen.EnchantmentScreen;
import net.minecraft.client.gui.screen.GrindstoneScreen;
import net.minecraft.client.gui.screen.HopperScreen;
import net.minecraft.client.gui.screen.LecternScreen;
import net.minecraft.client.gui.screen.LoomScreen;
import net.minecraft.client.gui.screen.Screen;
import net.minecraft.client.gui.screen.inventory.AnvilScreen;
import net.minecraft.client.gui.screen.inventory.BeaconScreen;
import net.minecraft.client.gui.screen.inventory.BlastFurnaceScreen;
import net.minecraft.client.gui.screen.inventory.BrewingStandScreen;
import net.minecraft.client.gui.screen.inventory.CartographyTableScreen;
import net.minecraft.client.gui.screen.inventory.ChestScreen;
import net.minecraft.client.gui.screen.inventory.CraftingScreen;
import net.minecraft.client.gui.screen.inventory.DispenserScreen;
import net.minecraft.client.gui.screen.inventory.FurnaceScreen;
import net.minecraft.client.gui.screen.inventory.ShulkerBoxScreen;
import net.minecraft.client.gui.screen.inventory.SmithingTableScreen;
import net.minecraft.client.gui.screen.inventory.SmokerScreen;
import net.minecraft.client.gui.screen.inventory.StonecutterScreen;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.container.BeaconContainer;
import net.minecraft.inventory.container.BlastFurnaceContainer;
import net.minecraft.inventory.container.BrewingStandContainer;
import net.minecraft.inventory.container.CartographyContainer;
import net.minecraft.inventory.container.ChestContainer;
import net.minecraft.inventory.container.Container;
import net.minecraft.inventory.container.ContainerType;
import net.minecraft.inventory.container.DispenserContainer;
import net.minecraft.inventory.container.EnchantmentContainer;
import net.minecraft.inventory.container.FurnaceContainer;
import net.minecraft.inventory.container.GrindstoneContainer;
import net.minecraft.inventory.container.HopperContainer;
import net.minecraft.inventory.container.LecternContainer;
import net.minecraft.inventory.container.LoomContainer;
import net.minecraft.inventory.container.RepairContainer;
import net.minecraft.inventory.container.ShulkerBoxContainer;
import net.minecraft.inventory.container.SmithingTableContainer;
import net.minecraft.inventory.container.SmokerContainer;
import net.minecraft.inventory.container.StonecutterContainer;
import net.minecraft.inventory.container.WorkbenchContainer;
import net.minecraft.network.PacketBuffer;
import net.minecraft.util.IntArray;
import net.minecraft.util.text.ITextComponent;

public enum VanillaContainers {
    /**
     * Like CARTOGRAPHY_TABLE, ENCHANTMENT_TABLE, GRINDSTONE, LOOM, REPAIR, SMITHING_TABLE,
     * STONE_CUTTER and WORKBENCH, this uses only the id and player inventory, so the inventory
     * passed in is dropped.
     */
    BEACON(
            (type, id, playerInv, inv, buf) -> new BeaconContainer(id, playerInv),
            (m, n, c, i, t) -> new BeaconScreen(c, i, t)
    ),
    /**
     * Gets a fresh four-element IntArray, as FURNACE and SMOKER do, so its synced values start at
     * zero and are tied to no block's data; the given inventory is passed to the container.
     */
    BLAST_FURNACE(
            (type, id, playerInv, inv, buf) -> new BlastFurnaceContainer(id, playerInv, inv, new IntArray(4)),
            (m, n, c, i, t) -> new BlastFurnaceScreen(c, i, t)
    ),
    /**
     * Follows the same pattern, with a two-element IntArray.
     */
    BREWING_STAND(
            (type, id, playerInv, inv, buf) -> new BrewingStandContainer(id, playerInv, inv, new IntArray(2)),
            (m, n, c, i, t) -> new BrewingStandScreen(c, i, t)
    ),
    CARTOGRAPHY_TABLE(
            (type, id, playerInv, inv, buf) -> new CartographyContainer(id, playerInv),
            (m, n, c, i, t) -> new CartographyTableScreen(c, i, t)
    ),
    /**
     * Both chest constants go through ChestContainer static factories with the given inventory
     * rather than through a constructor, and both share ChestScreen.
     */
    CHEST_3_ROWS(
            (type, id, playerInv, inv, buf) -> ChestContainer.func_216992_a(id, playerInv, inv),
            (m, n, c, i, t) -> new ChestScreen(c, i, t)
    ),
    CHEST_6_ROWS(
            (type, id, playerInv, inv, buf) -> ChestContainer.func_216984_b(id, playerInv, inv),
            (m, n, c, i, t) -> new ChestScreen(c, i, t)
    ),
    DISPENSER(
            (type, id, playerInv, inv, buf) -> new DispenserContainer(id, playerInv, inv),
            (m, n, c, i, t) -> new DispenserScreen(c, i, t)
    ),
    ENCHANTMENT_TABLE(
            (type, id, playerInv, inv, buf) -> new EnchantmentContainer(id, playerInv),
            (m, n, c, i, t) -> new EnchantmentScreen(c, i, t)
    ),
    FURNACE(
            (type, id, playerInv, inv, buf) -> new FurnaceContainer(id, playerInv, inv, new IntArray(4)),
            (m, n, c, i, t) -> new FurnaceScreen(c, i, t)
    ),
    GRINDSTONE(
            (type, id, playerInv, inv, buf) -> new GrindstoneContainer(id, playerInv),
            (m, n, c, i, t) -> new GrindstoneScreen(c, i, t)
    ),
    /**
     * Like DISPENSER and SHULKER_BOX, passes the given inventory straight through with no
     * IntArray.
     */
    HOPPER(
            (type, id, playerInv, inv, buf) -> new HopperContainer(id, playerInv, inv),
            (m, n, c, i, t) -> new HopperScreen(c, i, t)
    ),
    /**
     * The only constant whose container gets no player inventory; it receives the inventory and a
     * one-element IntArray.
     */
    LECTERN(
            (type, id, playerInv, inv, buf) -> new LecternContainer(id, inv, new IntArray(1)),
            (m, n, c, i, t) -> new LecternScreen(c, i, t)
    ),
    LOOM(
            (type, id, playerInv, inv, buf) -> new LoomContainer(id, playerInv),
            (m, n, c, i, t) -> new LoomScreen(c, i, t)
    ),
    /**
     * Pairs RepairContainer with AnvilScreen; WORKBENCH likewise pairs WorkbenchContainer with
     * CraftingScreen.
     */
    REPAIR(
            (type, id, playerInv, inv, buf) -> new RepairContainer(id, playerInv),
            (m, n, c, i, t) -> new AnvilScreen(c, i, t)
    ),
    SHULKER_BOX(
            (type, id, playerInv, inv, buf) -> new ShulkerBoxContainer(id, playerInv, inv),
            (m, n, c, i, t) -> new ShulkerBoxScreen(c, i, t)
    ),
    SMITHING_TABLE(
            (type, id, playerInv, inv, buf) -> new SmithingTableContainer(id, playerInv),
            (m, n, c, i, t) -> new SmithingTableScreen(c, i, t)
    ),
    SMOKER(
            (type, id, playerInv, inv, buf) -> new SmokerContainer(id, playerInv, inv, new IntArray(4)),
            (m, n, c, i, t) -> new SmokerScreen(c, i, t)
    ),
    STONE_CUTTER(
            (type, id, playerInv, inv, buf) -> new StonecutterContainer(id, playerInv),
            (m, n, c, i, t) -> new StonecutterScreen(c, i, t)
    ),
    WORKBENCH(
            (type, id, playerInv, inv, buf) -> new WorkbenchContainer(id, playerInv),
            (m, n, c, i, t) -> new CraftingScreen(c, i, t)
    );

    /**
     * Stored with wildcards because each constant holds a different container type; the getters'
     * casts reattach a type.
     */
    private final ContainerMap.ContainerFactory<? extends Container> container;
    /**
     * The same holds for the screen factory: nothing at runtime checks that a getScreen call's C
     * matches the container this constant builds.
     */
    private final ContainerMap.ScreenFactory<? extends Container, ? extends Screen> screen;

    /**
     * The shared C and S bind the two lambdas at compile time: the screen lambda must accept
     * exactly what the container lambda returns, and S must be a Screen implementing
     * IHasContainer<C>. That link is lost after the raw casts below.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    <C extends Container, S extends Screen & IHasContainer<C>> VanillaContainers(
            QuintFunction<ContainerType<?>, Integer, PlayerInventory, IInventory, PacketBuffer, C> container,
            QuintFunction<String, String, C, PlayerInventory, ITextComponent, S> screen) {
        this.container = (ContainerMap.ContainerFactory) container;
        this.screen = (ContainerMap.ScreenFactory) screen;
    }

    @SuppressWarnings("unchecked")
    public <C extends Container> ContainerMap.ContainerFactory<C> getContainer() {
        // The cast is unchecked and C is chosen by the caller, so asking for the wrong container
        // type fails only where the result is used as that type.
        return (ContainerMap.ContainerFactory<C>)container;
    }

    @SuppressWarnings("unchecked")
    public <C extends Container, S extends Screen & IHasContainer<C>> ContainerMap.ScreenFactory<C, S> getScreen() {
        return (ContainerMap.ScreenFactory<C, S>)screen;
    }
}
