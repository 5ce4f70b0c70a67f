// Stand-in for Mojang's DataFixerUpper (not the real code): a codec, kept only as a typed token.
package com.mojang.serialization;

import java.nio.ByteBuffer;

public interface Codec<A> {
    Codec<ByteBuffer> BYTE_BUFFER = new Codec<ByteBuffer>() {};

    default MapCodec<A> fieldOf(String name) {
        return new MapCodec<>();
    }
}
