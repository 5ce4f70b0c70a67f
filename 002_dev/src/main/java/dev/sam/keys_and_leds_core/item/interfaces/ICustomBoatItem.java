/*
 * Exposes an entity type for any item that implements it.
 */
package dev.sam.keys_and_leds_core.item.interfaces;

import net.minecraft.entity.EntityType;

public interface ICustomBoatItem {
    EntityType<?> getEntityType();
}
