/*
 * Registers container types for a mod and, on the client only, records how to build a screen for
 * each. The put variants create a ContainerType from a factory, store it through the inherited
 * registry put, then pass it to tryPutScreen, which stores a screen factory keyed by that type.
 * Containers backed by recipes get their recipe type from the shared RecipeMap when a container is
 * created. getScreen later finds the stored factory by the container's key and runs it.
 */
package dev.garvafen.ihatecores.registration.containers;

import dev.garvafen.ihatecores.api.ForgeRegistryMap;
import dev.garvafen.ihatecores.registration.containers.inventory.ResizableInventory;
import dev.garvafen.ihatecores.registration.events.ScreenRegistry;
import dev.garvafen.ihatecores.registration.recipes.RecipeMap;
import dev.garvafen.ihatecores.util.GenericsUtil;
import dev.garvafen.ihatecores.util.TypePreservingMap;
import dev.garvafen.ihatecores.util.data_structures.TriFunction;

import java.util.Optional;
import java.util.function.Supplier;

import net.minecraft.client.gui.IHasContainer;
import net.minecraft.client.gui.screen.Screen;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.container.Container;
import net.minecraft.inventory.container.ContainerType;
import net.minecraft.item.crafting.IRecipeType;
import net.minecraft.network.PacketBuffer;
import net.minecraft.util.text.ITextComponent;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.extensions.IForgeContainerType;
import net.minecraftforge.fml.DistExecutor;

public class ContainerMap extends ForgeRegistryMap<ContainerType<?>> {

    /*
     * Stores screen factories for given containers. This does not load the Screen classes as they do not exist on a server.
     * Represents a function that produces screen instances using a container.
     * The function receives &lt;the container;;the player's inventory;;the screen's title&gt;
     */
    protected final TypePreservingMap<ContainerType<?>, TriFunction<Container, PlayerInventory, ITextComponent, Screen>> screens = new TypePreservingMap<>();
    // The corresponding recipe-map object
    protected final RecipeMap recipes;
    /**
     * Registers itself with ScreenRegistry on construction, before any container type is added.
     */
    public ContainerMap(RecipeMap recipes) {
        super(ContainerType.class);
        this.recipes = recipes;
        ScreenRegistry.addContainerMap(this);
    }

    protected <C extends Container, S extends Screen & IHasContainer<C>> void tryPutScreen (
            String name, ContainerType<?> type,
            Supplier<ScreenFactory<C, S>> screen) {
        // DistExecutor expects a supplier of a runnable, hence the nested lambda. On a server
        // nothing runs, so no entry is stored and hasScreen stays false. The screen supplier is
        // only called when the stored function is applied, so its classes load only when a screen
        // is built. The container is narrowed with castOrNull before reaching the screen factory,
        // and modid comes from the superclass.
        DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () ->
                screens.put(type, (container, playerInventory, title) ->
                        screen.get().create(modid, name, GenericsUtil.castOrNull(container), playerInventory, title)
                ));
    }

    public <C extends Container> ContainerType<? extends C> putNoScreen(String name, SimpleContainerFactory<C> container) {
        // IForgeContainerType.create passes the id, player inventory and buffer, which matches
        // SimpleContainerFactory's create.
        ContainerType<? extends C> type = IForgeContainerType.create(container::create);
        super.put(name, type);
        return type;
    }

    public <C extends Container> ContainerType<? extends C> putNoScreen(String name, ContainerFactory<C> container) {
        ContainerType<? extends C> type = SimpleContainerType.of(
                (t, id, inv, buf) -> container.create(t, id, inv, new ResizableInventory(), buf));
        super.put(name, type);
        return type;
    }

    public <C extends Container, S extends Screen & IHasContainer<C>> ContainerType<? extends C> put(String name, ContainerFactory<C> container, Supplier<ScreenFactory<C, S>> screen) {
        ContainerType<? extends C> type = putNoScreen(name, container);
        tryPutScreen(name, type, screen);
        return type;
    }
    public <C extends Container, S extends Screen & IHasContainer<C>> ContainerType<? extends C>
    put(String name, String recipeName, RecipeContainerFactory<C> recipeContainer, Supplier<ScreenFactory<C, S>> screen) {
        // recipes.getType runs inside the factory, so recipeName is resolved each time a container
        // is made, not when the type is registered; RecipeMap only needs to know the name by then.
        ContainerFactory<C> container = (type, id, playerInventory, inventory, buffer) ->
                recipeContainer.create(type, recipes.getType(recipeName), id, playerInventory, inventory, buffer);
        ContainerType<? extends C> type = putNoScreen(name, container);
        tryPutScreen(name, type, screen);
        return type;
    }

    public <C extends Container, S extends Screen & IHasContainer<C>> Optional<S> getScreen(C container, PlayerInventory playerInventory, ITextComponent name) {
        // The factory is looked up by the container's func_216957_a() key. Callers can check
        // hasScreen with the same type first, since on a server no factory is stored. The built
        // screen goes through GenericsUtil.tryCast to give an Optional of S.
        return GenericsUtil.tryCast(screens.get(container.func_216957_a()).apply(container, playerInventory, name));
    }
    public boolean hasScreen(ContainerType<?> type) { return screens.containsKey(type); }
    /**
     * Returns a new TypePreservingMap built on screens::get rather than the field itself.
     */
    public TypePreservingMap<ContainerType<?>, TriFunction<Container, PlayerInventory, ITextComponent, Screen>> getScreens() { return new TypePreservingMap<>(screens::get); }

    /**
     * Receives the resolved recipe type in addition to the arguments of ContainerFactory.
     */
    public interface RecipeContainerFactory<C extends Container> { C create(ContainerType<?> type, IRecipeType<?> recipeType, int id, PlayerInventory playerInventory, IInventory inventory, PacketBuffer buffer); }
    public interface ScreenFactory<C extends Container, S extends Screen & IHasContainer<C>> { S create(String modid, String name, C container, PlayerInventory playerInventory, ITextComponent title); }
    public interface ContainerFactory<C extends Container> { C create(ContainerType<?> type, int id, PlayerInventory playerInventory, IInventory inventory, PacketBuffer buffer); }
    /**
     * Has no type or inventory parameter; only the putNoScreen overload that uses
     * IForgeContainerType.create takes it.
     */
    public interface SimpleContainerFactory<C extends Container> { C create(int id, PlayerInventory playerInventory, PacketBuffer buffer); }

}
