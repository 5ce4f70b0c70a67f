/*
 * Binds the multi-template schematic placement pipeline to CustomVegetalConfig, with a codec built
 * from that class, placing during the vegetal decoration stage.
 */
package dev.garvafen.ihatecores.registration.features.categories;

import dev.garvafen.ihatecores.registration.features.configs.CustomVegetalConfig;

import net.minecraft.world.gen.GenerationStage;

public class CustomVegetalFeature extends SchematicFeature<CustomVegetalConfig>
{
    public CustomVegetalFeature()
    {
        super(CustomVegetalConfig.class, GenerationStage.Decoration.VEGETAL_DECORATION);
    }
}
