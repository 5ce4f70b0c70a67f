/*
 * Keeps one cycler per block state property, built from a builder and keyed by the property it
 * reports; storing a second cycler for the same property replaces the first.
 */
package dev.garvafen.ihatecores.registration.blocks;

import dev.garvafen.ihatecores.util.GenericsUtil;
import dev.sam.keys_and_leds_core.block.interfaces.IPropertyCycler;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.state.Property;

public class PropertyCyclerMap {
    protected final Map<Property<?>, IPropertyCycler<?>> cyclerMap = new HashMap<>();

    public <T extends Comparable<T>> IPropertyCycler<T> put(IPropertyCycler.Builder<T> cyclerBuilder) {
        IPropertyCycler<T> cycler = cyclerBuilder.build();
        cyclerMap.put(cycler.getProperty(), cycler);
        return cycler;
    }

    @Nullable
    public <T extends Comparable<T>> IPropertyCycler<T> get(Property<T> property) {
        // Null when no cycler is stored for this property.
        return GenericsUtil.castOrNull(cyclerMap.get(property));
    }
}
