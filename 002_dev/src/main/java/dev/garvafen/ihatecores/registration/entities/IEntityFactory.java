/*
 * Creates an entity of type E for a type and world. EntityMap supplies the item it looked up from
 * the pick item id, which may be null.
 */
package dev.garvafen.ihatecores.registration.entities;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.item.Item;
import net.minecraft.world.World;

public interface IEntityFactory<E extends Entity> {
    E create(EntityType<E> type, World world, @Nullable Item item);
}
