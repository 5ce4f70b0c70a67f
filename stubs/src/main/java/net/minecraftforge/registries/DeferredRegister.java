// Stand-in for Forge (not the real code): entries queued by a mod, registered when the registry event reaches its bus.
package net.minecraftforge.registries;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.IEventBus;

public class DeferredRegister<T extends IForgeRegistryEntry<T>> {
    private final Class<T> type;
    private final String modid;
    private final Map<ResourceLocation, Supplier<? extends T>> entries = new LinkedHashMap<>();

    private DeferredRegister(Class<T> type, String modid) {
        this.type = type;
        this.modid = modid;
    }

    public static <B extends IForgeRegistryEntry<B>> DeferredRegister<B> create(Class<B> type, String modid) {
        return new DeferredRegister<>(type, modid);
    }

    public <I extends T> Supplier<I> register(String name, Supplier<? extends I> supplier) {
        ResourceLocation key = new ResourceLocation(modid, name);
        if (entries.putIfAbsent(key, supplier) != null) throw new IllegalArgumentException("Duplicate registration " + name);
        // Forge returns a RegistryObject; this plain supplier looks the key up anew on each call.
        @SuppressWarnings("unchecked") Supplier<I> result = () -> (I) RegistryManager.ACTIVE.getRegistry(type).getValue(key);
        return result;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public void register(IEventBus bus) {
        bus.addListener(EventPriority.NORMAL, false, RegistryEvent.Register.class, event -> {
            IForgeRegistry registry = ((RegistryEvent.Register<?>) event).getRegistry();
            if (registry != RegistryManager.ACTIVE.getRegistry(type)) return;
            entries.forEach((key, supplier) -> {
                T value = supplier.get();
                // Forge sets every entry's name; here a name already set is kept.
                if (value.getRegistryName() == null) value.setRegistryName(key);
                registry.register(value);
            });
        });
    }
}
