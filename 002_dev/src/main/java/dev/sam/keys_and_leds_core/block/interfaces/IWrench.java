package dev.sam.keys_and_leds_core.block.interfaces;

import dev.garvafen.ihatecores.registration.blocks.PropertyCyclerMap;

import java.util.List;

import net.minecraft.state.Property;

public interface IWrench {
	
	/**
	 * Gets a property cycler map so the wrench can have custom behaviors.
	 * @return An IPropertyCycler map. Can be empty - ex: return new PropertyCyclerMap().
	 */
	default PropertyCyclerMap getPropertyCyclerMap() {
		// A fresh, empty map by default, so every property falls back to the default cycler.
		return new PropertyCyclerMap();
	}
	
	/**
	 * Gets a list of properties that wrenches can adjust
	 * @return A list of properties, can be empty - ex: return new ArrayList<>().
	 */
	List<Property<?>> getValidProperties();
	
}
