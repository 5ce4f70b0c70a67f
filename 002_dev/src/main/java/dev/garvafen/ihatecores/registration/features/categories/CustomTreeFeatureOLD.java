/*
 * Binds the single-template schematic pipeline of SchematicFeatureOLD, with its per-config
 * template cache, to CustomTreeConfigOLD, generating during the vegetal decoration stage.
 */
package dev.garvafen.ihatecores.registration.features.categories;

import dev.garvafen.ihatecores.registration.features.configs.CustomTreeConfigOLD;

import net.minecraft.world.gen.GenerationStage;

@Deprecated
public class CustomTreeFeatureOLD extends SchematicFeatureOLD<CustomTreeConfigOLD>
{
    public CustomTreeFeatureOLD()
    {
        super(CustomTreeConfigOLD.class, GenerationStage.Decoration.VEGETAL_DECORATION);
    }
}
