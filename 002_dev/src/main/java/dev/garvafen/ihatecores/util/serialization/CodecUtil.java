/*
 * Builds a Codec for any class that stores the object as a single byte-buffer field named by name,
 * written and read back with ObjectSerializer's Java serialization.
 */
package dev.garvafen.ihatecores.util.serialization;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

public class CodecUtil {
    public static <T> Codec<T> getCodec(String name, Class<T> clazz) {
        return RecordCodecBuilder.<T>create(
                instance -> instance.group(
                        Codec.BYTE_BUFFER.fieldOf(name)
                                .forGetter(ObjectSerializer::encodeByteBuffer)
                ).apply(instance, (buffer) -> ObjectSerializer.<T>decodeByteBuffer(clazz, buffer))
        );
    }
}
