package dev.garvafen.ihatecores.registration.block_entities;

import dev.garvafen.ihatecores.registration.containers.IRecipeContainer;
import dev.garvafen.ihatecores.registration.containers.inventory.FakePlayerInventory;
import dev.garvafen.ihatecores.registration.containers.inventory.FakeWorld;
import dev.garvafen.ihatecores.registration.recipes.CraftingResult;

import io.netty.buffer.Unpooled;

import javax.annotation.ParametersAreNonnullByDefault;

import mcp.MethodsReturnNonnullByDefault;

import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.IRecipeHelperPopulator;
import net.minecraft.inventory.container.Container;
import net.minecraft.inventory.container.ContainerType;
import net.minecraft.inventory.container.Slot;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.item.crafting.IRecipeType;
import net.minecraft.item.crafting.RecipeItemHelper;
import net.minecraft.network.PacketBuffer;
import net.minecraft.tileentity.TileEntityType;
import net.minecraftforge.items.ItemStackHandler;

@SuppressWarnings({"unused", "unchecked", "WeakerAccess"})
@ParametersAreNonnullByDefault
@MethodsReturnNonnullByDefault
public abstract class RecipeBlockEntity<C extends Container & IRecipeContainer<R, ? extends IInventory>, R extends IRecipe<?>> extends InventoryBlockEntity<C> implements IRecipeInventory<C, R>, IRecipeHelperPopulator {
    protected final IRecipeType<?> recipeType;
    protected C container;

    protected RecipeBlockEntity(TileEntityType<?> tileType, ContainerType<?> containerType, IRecipeType<?> recipeType) {
        super(tileType, containerType);
        this.recipeType = recipeType;
    }

    protected C getContainer() {
        C container = this.container;
        // While no menu of it is open, a temporary container is built with id -1 for a throwaway
        // player in this block entity's world (whose recipes it reads), so a closed menu sends
        // nothing. The player's slots are laid out as in an opened menu, so this block entity's
        // slots keep the same positions. It is never stored, so every such call builds a new one.
        if(container == null || container.getPlayer().field_71070_bA != container)
            //noinspection DataFlowIssue
            return createMenu(containerType, recipeType, -1, FakePlayerInventory.spoofPlayer(field_145850_b == null ? new FakeWorld() : field_145850_b).field_71071_by, new PacketBuffer(Unpooled.buffer()));
        return container;
    }

    /**
     * This method handles opening this block entity's {@link C container} based on the {@link #recipeType type}.
     *
     * @deprecated Use {@link #createMenu(ContainerType, IRecipeType, int, PlayerInventory, PacketBuffer)} to fill in the type
     */

    @Deprecated
    @Override
    protected C createMenu(ContainerType<?> containerType, int id, PlayerInventory playerInv, PacketBuffer buf) {
        // Routes the inherited signature to the abstract one, adding the recipe type stored at
        // construction.
        return createMenu(containerType, recipeType, id, playerInv, buf);
    }

    protected abstract C createMenu(ContainerType<?> containerType, IRecipeType<?> recipeType, int id, PlayerInventory playerInv, PacketBuffer buf);

    @Override
    protected void setupMenu(C container) {
        // Keeps the most recent menu, so later recipe calls work on it instead of a temporary
        // container.
        this.container = container;
    }

    /**
     * Checks if the current recipe inside this {@link C container} matches the given recipe.
     *
     * @param recipe An {@link IRecipe}
     * @return True if this object can craft the given recipe based on the saved type
     */

    @Override
    public boolean matchesRecipe(R recipe) {
        return getContainer().matchesRecipe(recipe);
    }

    /**
     * Creates the resulting {@link ItemStack} of the given recipe in this object.
     *
     * @param recipe The recipe to be assembled
     * @return The {@link ItemStack} that was the result of this recipe.
     */

    @Override
    public ItemStack assembleRecipe(R recipe) {
        return getContainer().assembleRecipe(recipe);
    }

    protected <I extends IInventory> I getInventory() {
        return (I) this;
    }

    /**
     * Gets the {@link IRecipeType recipe type} this object was created with.
     *
     * @return A registered {@link IRecipeType}
     */

    @Override
    public IRecipeType<R> getRecipeType() {
        // Overrides the registry lookup in IRecipeInventory, so getRecipeTypeId is never consulted
        // here.
        return (IRecipeType<R>) recipeType;
    }

    /**
     * Executes the current set recipe inside this {@link C container} and changes the inventory slots accordingly.
     * Fails if there is no world.
     *
     * @return The {@link CraftingResult} of the crafting
     */

    @Override
    public CraftingResult craftRecipe() {
        // Without a world, crafting fails before the container is touched.
        if(field_145850_b == null) return CraftingResult.failure();
        return getContainer().craftRecipe();
    }

    /**
     * The shown result is handed out in part or whole; taking the last of it uses the ingredients,
     * as taking it from the menu does. The stacks are laid out by the menu first, so a block entity
     * whose menu was never opened has its slots too.
     */
    @Override
    public ItemStackHandler getItemHandler() {
        getContainer();
        return new ItemStackHandler(items) {
            @Override
            public ItemStack extractItem(int slot, int amount, boolean simulate) {
                Slot result = getContainer().getResultSlot();
                if(slot != result.getSlotIndex()) return super.extractItem(slot, amount, simulate);
                ItemStack rest = result.func_75211_c();
                // Recomputed first, so the result and what it uses are those of the ingredients now;
                // what is left of a result handed out in part stays, its ingredients still unused.
                result.func_75218_e();
                if(rest.func_77973_b() == result.func_75211_c().func_77973_b()) setStackInSlot(slot, rest);
                if(amount < result.func_75211_c().func_190916_E()) return super.extractItem(slot, amount, simulate);
                if(simulate) return result.func_75211_c().func_77946_l();
                return result.func_190901_a(null, result.func_75209_a(amount));
            }

            @Override
            protected void onContentsChanged(int slot) {
                RecipeBlockEntity.this.func_70296_d();
            }
        };
    }

    /**
     * Fills the given helper with the items of this inventory.
     */

    @Override
    public void func_194018_a(RecipeItemHelper helper) {
        items.forEach(helper::func_194112_a);
    }

    /**
     * Determines whether the given item should be dropped.
     * Only slots of the container are asked; any other index isn't dropped.
     */

    @Override
    public boolean shouldDropItem(IInventory inventory, ItemStack stack, int index) {
        C container = getContainer();

        // Indexes outside the container's slot list are never dropped.
        if(0 <= index && index < container.field_75151_b.size()) return container.shouldDropItem(inventory, stack, index);
        else return false;
    }
}
