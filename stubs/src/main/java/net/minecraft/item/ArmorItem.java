// Stand-in for Minecraft 1.16.5 (not the real code): a piece of armor for one equipment slot (durability from the material).
package net.minecraft.item;

import net.minecraft.inventory.EquipmentSlotType;

public class ArmorItem extends Item {
    private final IArmorMaterial material;

    public ArmorItem(IArmorMaterial material, EquipmentSlotType slot, Properties properties) {
        super(properties.func_200915_b(material.func_200896_a(slot)));
        this.material = material;
    }

    public IArmorMaterial func_200880_d() { return material; }
}
