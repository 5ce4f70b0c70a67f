/*
 * Abstract base for surface builders that takes either a codec or a config class; for a class,
 * CodecUtil.getCodec derives the codec with the name "config", and subclasses supply the rest.
 */
package dev.garvafen.ihatecores.registration.surface_builders;

import com.mojang.serialization.Codec;

import dev.garvafen.ihatecores.util.serialization.CodecUtil;

import net.minecraft.world.gen.surfacebuilders.ISurfaceBuilderConfig;
import net.minecraft.world.gen.surfacebuilders.SurfaceBuilder;

public abstract class FullSurfaceBuilder<SC extends ISurfaceBuilderConfig> extends SurfaceBuilder<SC> {
    public FullSurfaceBuilder(Codec<SC> codec) {
        super(codec);
    }

    public FullSurfaceBuilder(Class<SC> clazz) {
        this(CodecUtil.getCodec("config", clazz));
    }


}
