/*
 * Combines a configurator, a decorator, a positioner and the full feature config into one contract
 * for features built from several schematics. Placement settings are produced as a list, one entry
 * per template passed in. The type parameter FC is the implementing type itself, so the setters
 * can return it for chaining.
 */
package dev.garvafen.ihatecores.registration.features.configs;

import dev.garvafen.ihatecores.registration.features.configurators.ISchematicConfigurator;
import dev.garvafen.ihatecores.registration.features.decorators.ISchematicDecorator;
import dev.garvafen.ihatecores.registration.features.positioners.ISchematicPositioner;

import java.util.List;
import java.util.Random;

import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.ISeedReader;
import net.minecraft.world.gen.ChunkGenerator;
import net.minecraft.world.gen.feature.template.PlacementSettings;
import net.minecraft.world.gen.feature.template.Template;

public interface ISchematicFeatureConfig<FC extends ISchematicFeatureConfig<FC>> extends ISchematicConfigurator, ISchematicDecorator, ISchematicPositioner, IFullFeatureConfig {

    List<ResourceLocation> getSchematics();

    /**
     * Takes the list of loaded templates and returns a matching list of settings, with the same
     * reader, generator, random, origin, mutable position and NBT passed for the whole set.
     */
    List<PlacementSettings> getPlacementSettings(
            ISeedReader reader,
            ChunkGenerator generator,
            Random random,
            BlockPos original,
            BlockPos.Mutable mutable,
            List<Template> templates,
            CompoundNBT nbt
    );

    /**
     * Each setter returns FC rather than this interface, so chained calls keep the concrete type's
     * own methods available.
     */
    FC setPlacementSettings(List<PlacementSettings> settings);

    FC setConfigurator(ISchematicConfigurator configurator);

    FC setDecorator(ISchematicDecorator decorator);

    FC setPositioner(ISchematicPositioner positioner);

}
