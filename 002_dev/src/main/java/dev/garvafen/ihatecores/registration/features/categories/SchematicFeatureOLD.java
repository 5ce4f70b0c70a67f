package dev.garvafen.ihatecores.registration.features.categories;

import com.mojang.serialization.Codec;

import dev.garvafen.ihatecores.registration.features.configs.ISchematicFeatureConfigOLD;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.stream.Collectors;

import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;

import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.ISeedReader;
import net.minecraft.world.gen.ChunkGenerator;
import net.minecraft.world.gen.GenerationStage;
import net.minecraft.world.gen.feature.template.PlacementSettings;
import net.minecraft.world.gen.feature.template.Template;
import net.minecraft.world.gen.feature.template.TemplateManager;

/**
 * Single-template version: each config names one schematic, and the resulting template is cached
 * per config.
 */
@Deprecated
@ParametersAreNonnullByDefault
public class SchematicFeatureOLD<FC extends ISchematicFeatureConfigOLD<FC>> extends FullFeature<FC>
{
    /**
     * Keyed by the config object, so lookups rely on the config's equals and hashCode. Nothing in
     * this class removes entries.
     */
    protected Map<FC, Template> cachedTemplates = Collections.synchronizedMap(new HashMap<>());

    public SchematicFeatureOLD(Codec<FC> codec, GenerationStage.Decoration stage)
    {
        super(codec, stage);
    }

    public SchematicFeatureOLD(Class<FC> clazz, GenerationStage.Decoration stage)
    {
        super(clazz, stage);
    }

    /**
     * Called to get a template from the template cache during generation.
     */
    protected Template getTemplate(ISeedReader reader, FC config)
    {
        // Try to get the template from the cache
        Template cachedTemplate = cachedTemplates.get(config);
        // A cached null reads back as a miss, so a null result is fetched from the manager again
        // next time.
        if (cachedTemplate != null) return cachedTemplate;

        // Otherwise, get the template from the server's structure manager.
        TemplateManager manager = reader.func_201672_e().func_184163_y();
        cachedTemplate = manager.func_200219_b(config.getSchematic());

        // Store the template in the cache map
        cachedTemplates.put(config, cachedTemplate);

        return cachedTemplate;
    }

    /**
     * Called to place the schematic in the world during generation.
     * The decoration pass happens AFTER this method.
     * @return Whether or not the placement was successful.
     */
    protected boolean placeSchematic(ISeedReader reader, Random random, BlockPos pos, @Nullable Template template, PlacementSettings settings)
    {
        // Without a template nothing is placed, and generation for this chunk stops with false.
        if (template == null)
        {
            return false;
        }

        // The template is placed with the same position given twice.
        template.func_237146_a_(reader, pos, pos, settings, random, 18);
        return true;
    }

    @Override
    public boolean func_241855_a(ISeedReader reader, ChunkGenerator generator, Random random, BlockPos chunkPos, FC config)
    {
        // Stays true when the config produces no positions.
        boolean success = true;
        PlacementSettings settings;
        Template template = getTemplate(reader, config);
        // A schematic the template manager does not know gives a null template; nothing is placed.
        if (template == null) return false;

        List<BlockPos> positions = config.getPositionsInChunk(reader, generator, random, chunkPos, template).collect(Collectors.toList());

        for (BlockPos original : positions)
        {
            CompoundNBT nbt = new CompoundNBT();
            BlockPos.Mutable mutable = original.func_239590_i_();

            settings = config.getPlacementSettings(reader, generator, random, original, mutable, template, nbt);

            // Allow the config to modify the position after its known
            success = config.configureSchematic(reader, generator, random, original, mutable, template, settings, nbt);
            // A configure or placement failure returns false at once. Positions already placed are
            // left as they are.
            if (!success) return false;

            // Place the structure
            success = placeSchematic(reader, random, mutable, template, settings);
            if (!success) return false;

            // Allow the config to decorate if needed
            success = config.decorateSchematic(reader, generator, random, original, template, nbt);
            if (!success) return false;
        }

        return success;
    }
}
