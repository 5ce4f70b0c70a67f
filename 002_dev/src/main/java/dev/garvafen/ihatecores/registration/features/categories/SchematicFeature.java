package dev.garvafen.ihatecores.registration.features.categories;

import com.mojang.serialization.Codec;

import dev.garvafen.ihatecores.registration.features.configs.ISchematicFeatureConfig;

import java.util.List;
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
 * Places one or more structure templates at each position. The config chooses the positions, the
 * settings for each template, and any decoration after placement.
 */
@ParametersAreNonnullByDefault
public class SchematicFeature<FC extends ISchematicFeatureConfig<FC>> extends FullFeature<FC>
{
    public SchematicFeature(Codec<FC> codec, GenerationStage.Decoration stage)
    {
        super(codec, stage);
    }

    public SchematicFeature(Class<FC> clazz, GenerationStage.Decoration stage)
    {
        super(clazz, stage);
    }

    /**
     * Called to get the templates of the config's schematics from the server's template manager during generation.
     */
    protected List<Template> getTemplates(ISeedReader reader, FC config)
    {
        // Templates are looked up on every generation call; this class keeps no cache of its own.
        TemplateManager manager = reader.func_201672_e().func_184163_y();

        return config.getSchematics().stream()
                .map(manager::func_200219_b)
                .collect(Collectors.toList());
    }

    /**
     * Called to place the schematics in the world during generation.
     * The decoration pass happens AFTER this method.
     * @param templates the templates to place, each with the placement settings at the same index
     * @param placementSettings the placement settings, one per template
     * @return Whether or not the placement was successful.
     */
    protected boolean placeSchematic(
            ISeedReader reader,
            Random random,
            BlockPos pos,
            @Nullable List<Template> templates,
            List<PlacementSettings> placementSettings
    )
    {
        // Templates and settings pair up by index. A missing template list or a length mismatch
        // returns false before any block is placed.
        if (templates == null || templates.size() != placementSettings.size())
        {
            return false;
        }

        for (int i = 0; i < templates.size(); i++)
        {
            // Every template is placed at the same position, each with its own settings.
            templates.get(i).func_237146_a_(
                    reader,
                    pos,
                    pos,
                    placementSettings.get(i),
                    random,
                    18
            );
        }

        return true;
    }

    @Override
    public boolean func_241855_a(
            ISeedReader reader,
            ChunkGenerator generator,
            Random random,
            BlockPos chunkPos,
            FC config
    )
    {
        List<Template> templates = getTemplates(reader, config);
        // A schematic the template manager does not know gives a null template; nothing is placed.
        if (templates.contains(null)) return false;

        // The stream is collected before anything is placed, so the config draws all its positions
        // from the Random before placement uses it.
        List<BlockPos> positions = config.getPositionsInChunk(reader, generator, random, chunkPos, templates).collect(Collectors.toList());

        // Any failing step returns false at once. Schematics already placed at earlier positions
        // stay in the world.
        for (BlockPos original : positions)
        {
            // Each position gets fresh NBT and a mutable copy. The config can move the placement
            // point and share state between configure and decorate, while decorate still receives
            // the unmoved original.
            CompoundNBT nbt = new CompoundNBT();
            BlockPos.Mutable mutable = original.func_239590_i_();

            List<PlacementSettings> placementSettings = config.getPlacementSettings(reader, generator, random, original, mutable, templates, nbt);

            // Allow the config to modify the position after its known.
            // False returned if the configuration failed.
            if (!config.configureSchematics(reader, generator, random, original, mutable, templates, placementSettings, nbt)) return false;

            // Place the structure
            if (!placeSchematic(reader, random, mutable, templates, placementSettings))
            {
                return false;
            }

            // Allow the config to decorate if needed. False returned if the decoration failed.
            if (!config.decorateSchematics(reader, generator, random, original, templates, nbt)) return false;
        }

        return true;
    }
}
