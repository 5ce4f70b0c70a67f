// Stand-in for Minecraft 1.16.5 (not the real code): a boat item of one wood type.
package net.minecraft.item;

import net.minecraft.entity.item.BoatEntity;

public class BoatItem extends Item {
    public BoatItem(BoatEntity.Type type, Properties properties) {
        super(properties);
    }
}
