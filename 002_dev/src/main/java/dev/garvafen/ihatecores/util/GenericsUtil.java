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
     * Empty for null or when the caller's type does not take the object.
     */
    public static <T> Optional<T> tryCast(Object obj) {
        try {
            T value = castOrNull(obj);
            return Optional.ofNullable(value);
        } catch (ClassCastException e) {
            return Optional.empty();
        }
    }
}
