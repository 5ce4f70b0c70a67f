/*
 * Registers two entity types into the given EntityMap: a rubber boat that uses the rubber boat
 * texture path, and a custom falling block with an empty texture path. Both are MISC, and each
 * builder callback sets the hitbox width and height (1.375 by 0.5625 for the boat, 1 by 1 for the
 * block).
 */
package dev.sam.keys_and_leds_core.entity;

import dev.garvafen.ihatecores.registration.entities.EntityMap;
import dev.garvafen.ihatecores.registration.entities.ModBoatEntity;
import dev.garvafen.ihatecores.registration.entities.ModFallingBlockEntity;

import java.util.function.Consumer;

import net.minecraft.entity.EntityClassification;
import net.minecraft.entity.EntityType;

public class ModEntities {

    public static void create(EntityMap entities) {
        entities.put("rubber_boat", "textures/entity/boat/rubber", ModBoatEntity::new, EntityClassification.MISC, (Consumer) ((Consumer<EntityType.Builder>) entity -> entity.func_220321_a(1.375F, 0.5625F)));
        entities.put("custom_falling_block", "", ModFallingBlockEntity::new, EntityClassification.MISC, (Consumer) ((Consumer<EntityType.Builder>) b -> b.func_220321_a(1F, 1F)));
    }

}
