/*
 * Static registry mapping container types to screen factories. Container maps are collected
 * through addContainerMap and their screens are merged into one table during client setup, so maps
 * added after that event are left out. getScreen then builds a screen for a given container from
 * that table.
 */
package dev.garvafen.ihatecores.registration.events;

import dev.garvafen.ihatecores.registration.containers.ContainerMap;
import dev.garvafen.ihatecores.util.GenericsUtil;
import dev.garvafen.ihatecores.util.TypePreservingMap;
import dev.garvafen.ihatecores.util.data_structures.TriFunction;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import net.minecraft.client.gui.IHasContainer;
import net.minecraft.client.gui.screen.Screen;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.inventory.container.Container;
import net.minecraft.inventory.container.ContainerType;
import net.minecraft.util.text.ITextComponent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

public class ScreenRegistry implements StartupEventHandler {
    private static final TypePreservingMap<ContainerType<?>, TriFunction<Container,PlayerInventory,ITextComponent, Screen>> SCREENS = new TypePreservingMap<>();
    private static final List<ContainerMap> CONTAINER_MAPS = new ArrayList<>();

    public static void addContainerMap(ContainerMap map) {
        CONTAINER_MAPS.add(map);
    }

    @SubscribeEvent
    public static <C extends Container, S extends Screen & IHasContainer<C>> void onClientSetup(FMLClientSetupEvent e) {
        CONTAINER_MAPS.forEach(map ->
                SCREENS.putAll(map.getScreens().get())
        );
    }

    /**
     * Looks up by the container's func_216957_a value: a type with no factory yields
     * Optional.empty(), otherwise the built screen goes through GenericsUtil.tryCast, whose
     * Optional is returned.
     */
    public static <C extends Container, S extends Screen & IHasContainer<C>> Optional<S> getScreen(C container, PlayerInventory pInv, ITextComponent displayName) {
        TriFunction<Container,PlayerInventory,ITextComponent, Screen> factory = SCREENS.get(container.func_216957_a());
        if (factory == null) {
            return Optional.empty();
        }
        return GenericsUtil.tryCast(factory
                .apply(container, pInv, displayName));
    }
}
