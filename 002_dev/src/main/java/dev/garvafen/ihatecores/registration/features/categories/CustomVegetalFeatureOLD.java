/*
 * Binds the single-template schematic pipeline of SchematicFeatureOLD, with its per-config
 * template cache, to CustomVegetalConfigOLD, generating during the vegetal decoration stage.
 */
package dev.garvafen.ihatecores.registration.features.categories;

import dev.garvafen.ihatecores.registration.features.configs.CustomVegetalConfigOLD;

import net.minecraft.world.gen.GenerationStage;

@Deprecated
public class CustomVegetalFeatureOLD extends SchematicFeatureOLD<CustomVegetalConfigOLD>
{
    public CustomVegetalFeatureOLD()
    {
        super(CustomVegetalConfigOLD.class, GenerationStage.Decoration.VEGETAL_DECORATION);
    }
}
