/*
 * Single-schematic form of the schematic feature contract, built from the OLD configurator,
 * decorator and positioner types together with IFullFeatureConfig. It exposes one ResourceLocation
 * and returns one PlacementSettings per template. Its self-typed FC parameter lets the setters
 * return the implementing type for chaining.
 */
package dev.garvafen.ihatecores.registration.features.configs;

import dev.garvafen.ihatecores.registration.features.configurators.ISchematicConfiguratorOLD;
import dev.garvafen.ihatecores.registration.features.decorators.ISchematicDecoratorOLD;
import dev.garvafen.ihatecores.registration.features.positioners.ISchematicPositionerOLD;

import java.util.Random;

import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.ISeedReader;
import net.minecraft.world.gen.ChunkGenerator;
import net.minecraft.world.gen.feature.template.PlacementSettings;
import net.minecraft.world.gen.feature.template.Template;

@Deprecated
public interface ISchematicFeatureConfigOLD<FC extends ISchematicFeatureConfigOLD<FC>>
        extends ISchematicConfiguratorOLD, ISchematicDecoratorOLD, IFullFeatureConfig, ISchematicPositionerOLD {

    ResourceLocation getSchematic();

    /**
     * Receives a single template, plus a mutable position that implementations may shift before
     * building the settings, as CustomVegetalConfigOLD does.
     */
    PlacementSettings getPlacementSettings(
            ISeedReader reader,
            ChunkGenerator generator,
            Random random,
            BlockPos original,
            BlockPos.Mutable mutable,
            Template template,
            CompoundNBT nbt
    );

    FC setPlacementSettings(PlacementSettings settings);

    FC setConfigurator(ISchematicConfiguratorOLD configurator);

    FC setDecorator(ISchematicDecoratorOLD decorator);

    FC setPositioner(ISchematicPositionerOLD positioner);

}
