/*
 * Converts objects to and from Java serialization bytes, with Base64-string and ByteBuffer forms
 * layered on the byte-array pair. Decoding applies a class filter and a final type check, and I/O
 * or class-loading failures are printed and become null. The main method round-trips a
 * serializable lambda.
 */
package dev.garvafen.ihatecores.util.serialization;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputFilter;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.nio.ByteBuffer;
import java.util.Base64;
import java.util.function.Function;

public class ObjectSerializer {

    public static byte[] encodeByteArray(Object object) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        try {
            // An object that cannot be serialized raises NotSerializableException, an IOException,
            // so the caller gets null.
            new ObjectOutputStream(baos).writeObject(object);
            return baos.toByteArray();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static <T> T decodeByteArray(Class<T> clazz, byte[] array) {
        ByteArrayInputStream bais = new ByteArrayInputStream(array);
        try {
            ObjectInputStream ois = new ObjectInputStream(bais);
            // Refuses any class outside the asked one, java.lang and java.util before it is built.
            ois.setObjectInputFilter(info -> isReadable(clazz, info.serialClass()) ? ObjectInputFilter.Status.UNDECIDED : ObjectInputFilter.Status.REJECTED);
            Object object = ois.readObject();
            // A class the filter lets through, such as any java.util type, can still be the wrong
            // type; it gives null instead of a ClassCastException.
            if (!clazz.isAssignableFrom(object.getClass())) return null;
            return clazz.cast(object);
        } catch (IOException | ClassNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }

    private static boolean isReadable(Class<?> clazz, Class<?> serialClass) {
        // The filter is also called with no class, for checks such as array length and depth;
        // returning true leaves those to the default handling.
        if (serialClass == null) return true;
        while (serialClass.isArray()) serialClass = serialClass.getComponentType();
        // Array types are judged by their element type, e.g. String[][] by String. Packages are
        // compared exactly, so java.util.concurrent does not match java.util.
        String pkg = serialClass.getPackageName();
        return serialClass.isPrimitive() || clazz.isAssignableFrom(serialClass) || pkg.equals("java.lang") || pkg.equals("java.util");
    }

    public static String encodeString(Object object) {
        byte[] array = encodeByteArray(object);
        if (array == null) return null;
        return Base64.getEncoder().encodeToString(array);
    }

    public static <T> T decodeString(Class<T> clazz, String string) {
        // Malformed Base64 throws IllegalArgumentException from the decoder and is not turned into
        // null.
        return decodeByteArray(clazz, Base64.getDecoder().decode(string));
    }

    public static ByteBuffer encodeByteBuffer(Object object) {
        byte[] array = encodeByteArray(object);
        if (array == null) return null;
        return ByteBuffer.wrap(array);
    }

    public static <T> T decodeByteBuffer(Class<T> clazz, ByteBuffer buffer) {
        // Reads the whole backing array, ignoring position and limit; buffers from
        // encodeByteBuffer wrap exactly the encoded bytes.
        return decodeByteArray(clazz, buffer.array());
    }

    public static void main(String[] args) {

        SerializableRunnable runnable = () -> {
            Function<Integer, Integer> function = x -> x * x;
            System.out.println(function.apply(5));
        };

        runnable.run();

        byte[] array = encodeByteArray(runnable);

        runnable = decodeByteArray(SerializableRunnable.class, array);

        if (runnable == null) return;
        runnable.run();

    }

}
