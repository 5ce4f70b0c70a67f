// Stand-in for the Forge mod loader (not the real code): finds the mixin configs that mods name in their jar
// manifest (MixinConfigs) and, when there are any, gives the game class loader that applies them.
package standin;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.jar.Manifest;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

public final class Mixins {
    private static List<String> configs;
    private static final List<String> packages = new ArrayList<>();
    private static ClassLoader gameLoader;

    private Mixins() {}

    /** The mixin configs named by the mods on the class path, and their mixin packages. */
    static synchronized List<String> configs() {
        if (configs != null) return configs;
        configs = new ArrayList<>();
        ClassLoader loader = Mixins.class.getClassLoader();
        try {
            for (URL mods : Collections.list(loader.getResources("META-INF/mods.toml"))) {
                Manifest manifest;
                try (InputStream in = new URL(mods, "MANIFEST.MF").openStream()) {
                    manifest = new Manifest(in);
                } catch (java.io.IOException noManifest) {
                    continue;
                }
                String named = manifest.getMainAttributes().getValue("MixinConfigs");
                if (named == null) continue;
                for (String config : named.split(",")) {
                    config = config.trim();
                    configs.add(config);
                    try (InputStream in = loader.getResourceAsStream(config)) {
                        if (in == null) throw new IllegalStateException("Missing mixin config " + config);
                        JsonObject json = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
                        packages.add(json.get("package").getAsString() + ".");
                    }
                }
            }
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        return configs;
    }

    /** A class of a mixin package: the transformer reads it, it is never loaded as a class. */
    public static boolean isMixinClass(String name) {
        configs();
        for (String pkg : packages) if (name.startsWith(pkg)) return true;
        return false;
    }

    /** The class loader that applies the mods' mixins (made once, for the side), or null when no mod names any. */
    public static synchronized ClassLoader gameLoader(boolean client) {
        if (gameLoader == null && !configs().isEmpty()) gameLoader = new MixinClassLoader(Mixins.class.getClassLoader(), configs(), client);
        return gameLoader;
    }

    /** Runs main's static method of that name again inside the game class loader; false if there is none or this is it. */
    public static boolean relaunch(Class<?> main, boolean client, String method, Object... args) {
        ClassLoader game = gameLoader(client);
        if (game == null || main.getClassLoader() == game) return false;
        Thread.currentThread().setContextClassLoader(game);
        try {
            for (java.lang.reflect.Method m : game.loadClass(main.getName()).getMethods()) {
                if (m.getName().equals(method) && m.getParameterCount() == args.length) {
                    m.invoke(null, args);
                    return true;
                }
            }
            throw new NoSuchMethodException(main.getName() + "." + method);
        } catch (InvocationTargetException e) {
            if (e.getCause() instanceof RuntimeException) throw (RuntimeException) e.getCause();
            throw new IllegalStateException(e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
