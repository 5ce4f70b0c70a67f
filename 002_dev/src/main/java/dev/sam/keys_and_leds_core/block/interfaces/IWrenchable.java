package dev.sam.keys_and_leds_core.block.interfaces;

import dev.garvafen.ihatecores.registration.blocks.PropertyCyclerMap;
import dev.garvafen.ihatecores.util.GenericsUtil;

import java.util.Collection;
import java.util.List;
import java.util.stream.Collectors;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.state.Property;

public interface IWrenchable {
	/**
	 * Order matters: getCyclerFor returns the first cycler whose property matches.
	 */
	List<IPropertyCycler<?>> getCyclers();
	
	@Nullable
	@SuppressWarnings("unchecked")
	default <T extends Comparable<T>> IPropertyCycler<T> getCyclerFor(Property<T> property) {
		for(IPropertyCycler<?> cycler : getCyclers()) {
			Property<?> cyclerProperty = cycler.getProperty();
			if(property.equals(cyclerProperty)) {
				return (IPropertyCycler<T>) GenericsUtil.castOrNull(cycler);
			}
		}
		// Null when no cycler handles the property.
		return null;
	}
	
	/**
	 * Creates a wrenchable from the given wrenchable property cyclers
	 * @param cyclers A list of property cyclers
	 * @return A wrenchable with the given property cyclers
	 */
	public static IWrenchable of(List<IPropertyCycler<?>> cyclers) {
		// The list is held by reference, not copied.
		return () -> cyclers;
	}
	
	/**
	 * Gets a wrenchable for the given block and wrench settings
	 * @param block The block to get an IWrenchable for
	 * @param cyclerMap The property cycler map of the wrench
	 * @param validProperties The properties the wrench can adjust
	 * @return An IWrenchable with cyclers adjusted to the block and wrench. Null if no cyclers exist after adjusting.
	 */
	@Nullable
	public static IWrenchable getWrenchableFor(Block block, PropertyCyclerMap cyclerMap, List<Property<?>> validProperties) {
		// Properties the wrench may adjust but the block lacks are dropped here.
		Collection<Property<?>> properties = block.func_176194_O().func_177623_d();
		// The cyclers follow the order of validProperties, and blacklists are read fresh on each
		// call.
		List<IPropertyCycler<?>> cyclers = validProperties.stream()
				.filter(properties::contains)
				.map(p -> IPropertyCycler.getCyclerFor(p, cyclerMap))
				.filter(c -> !c.getBlacklistedBlocks().contains(block))
				.collect(Collectors.toList());
		// Null rather than an empty wrenchable, so callers can treat null as "not wrenchable".
		return cyclers.isEmpty() ? null : of(cyclers);
	}
	
}
