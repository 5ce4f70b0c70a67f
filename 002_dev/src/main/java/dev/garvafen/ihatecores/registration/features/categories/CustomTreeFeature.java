/*
 * Binds the multi-template schematic placement pipeline to CustomTreeConfig, decoding configs with
 * a codec built from that class, at the vegetal decoration stage.
 */
package dev.garvafen.ihatecores.registration.features.categories;

import dev.garvafen.ihatecores.registration.features.configs.CustomTreeConfig;

import net.minecraft.world.gen.GenerationStage;

public class CustomTreeFeature extends SchematicFeature<CustomTreeConfig>
{
    public CustomTreeFeature()
    {
        super(CustomTreeConfig.class, GenerationStage.Decoration.VEGETAL_DECORATION);
    }
}
