package dev.garvafen.ihatecores.util;

import java.util.Optional;

public class GenericsUtil {

    /**
     * Unchecked: the cast is only checked where the caller uses the result.
     */
    @SuppressWarnings("unchecked")
    public static <T> T castOrNull(Object obj) {
        return (T) obj;
    }

    /**
     * Empty for null; like castOrNull, the cast is only checked where the caller uses the result.
     */
    public static <T> Optional<T> tryCast(Object obj) {
        return Optional.ofNullable(castOrNull(obj));
    }
}
