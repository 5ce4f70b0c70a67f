// Stand-in for the Forge mod loader (not the real code): finds, orders, constructs and sets up the mods on the class path,
// then starts the server, which loads the biomes.
package standin;

import java.io.File;
import java.io.InputStream;
import java.io.PrintStream;
import java.net.JarURLConnection;
import java.net.URL;
import java.nio.file.*;
import java.util.*;
import java.util.jar.JarFile;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.toml.TomlParser;

import net.minecraft.client.Minecraft;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.biome.BiomeGenerationSettings;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.ColorHandlerEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.event.world.BiomeLoadingEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLEnvironment;
import net.minecraftforge.registries.ForgeRegistry;
import net.minecraftforge.registries.IForgeRegistry;
import net.minecraftforge.registries.RegistryManager;
import net.minecraftforge.fml.ModList;

public class Launcher {
    /** Vanilla content holders, loaded first so their entries are in the registries. */
    private static final String[] VANILLA = {
        "net.minecraft.block.Blocks", "net.minecraft.item.Items", "net.minecraft.entity.EntityType",
        "net.minecraft.tileentity.TileEntityType", "net.minecraft.inventory.container.ContainerType",
        "net.minecraft.item.crafting.IRecipeSerializer", "net.minecraft.item.crafting.IRecipeType",
        "net.minecraft.potion.Effects", "net.minecraft.util.SoundEvents", "net.minecraft.fluid.Fluids",
        "net.minecraft.world.gen.feature.Feature"
    };
    /** Vanilla biomes the server loads when it starts. */
    private static final String[] BIOMES = {"plains", "forest", "desert", "jungle", "jungle_hills", "modified_jungle", "jungle_edge", "modified_jungle_edge"};

    public static class ModInfo {
        public final String modId;
        public final String version;
        public final String displayName;
        public final List<String> dependencies = new ArrayList<>();
        public final Path root;
        public FMLJavaModLoadingContext context;
        public Object instance;

        ModInfo(Config mod, Path root) {
            this.modId = mod.get("modId");
            this.version = mod.getOrElse("version", "1");
            this.displayName = mod.getOrElse("displayName", modId);
            this.root = root;
        }

        public IEventBus getModEventBus() { return context.getModEventBus(); }
    }

    private static Launcher running;

    public final Dist dist;
    public final Path configDir;
    public final Map<String, ModInfo> mods = new LinkedHashMap<>();
    private final PrintStream out;
    /** Each loaded biome's generation settings, as the mods left them. */
    public final Map<ResourceLocation, BiomeGenerationSettings.Builder> biomes = new LinkedHashMap<>();

    private Launcher(Dist dist, Path configDir, PrintStream out) {
        this.dist = dist;
        this.configDir = configDir;
        this.out = out;
    }

    /** Starts the mods once per process (client dist, ./config) and returns the running launcher. */
    public static synchronized Launcher start() {
        if (running == null) running = launch(Dist.CLIENT, Paths.get("config"), System.out);
        return running;
    }

    public static void main(String[] args) {
        Dist dist = args.length > 0 && args[0].equals("server") ? Dist.DEDICATED_SERVER : Dist.CLIENT;
        if (Mixins.relaunch(Launcher.class, dist.isClient(), "main", (Object) args)) return;
        running = launch(dist, Paths.get("config"), System.out);
    }

    public ModInfo mod(String modId) { return mods.get(modId); }

    public static Launcher launch(Dist dist, Path configDir, PrintStream out) {
        FMLEnvironment.dist = dist;
        Launcher launcher = new Launcher(dist, configDir, out);
        try {
            launcher.findMods();
            ModList.of(launcher.mods.keySet());
            launcher.run();
        } catch (Exception e) {
            throw new RuntimeException("Mod loading failed", e);
        }
        return launcher;
    }

    private void findMods() throws Exception {
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        Map<String, ModInfo> found = new LinkedHashMap<>();
        for (URL url : Collections.list(loader.getResources("META-INF/mods.toml"))) {
            Config toml;
            try (InputStream in = url.openStream()) {
                toml = new TomlParser().parse(in);
            }
            Path root = rootOf(url);
            for (Config mod : toml.<List<Config>>get("mods")) {
                ModInfo info = new ModInfo(mod, root);
                // Only each dependency's modId is read; Forge also honours its mandatory,
                // versionRange, ordering and side keys, which are ignored here.
                List<Config> deps = toml.getOrElse(List.of("dependencies", info.modId), List.of());
                for (Config dep : deps) {
                    String id = dep.get("modId");
                    if (!id.equals("forge") && !id.equals("minecraft")) info.dependencies.add(id);
                }
                found.put(info.modId, info);
            }
        }
        // Dependencies first; an absent dependency is reported and skipped.
        Deque<String> visiting = new ArrayDeque<>();
        for (String id : found.keySet()) order(id, found, visiting);
    }

    private void order(String id, Map<String, ModInfo> found, Deque<String> visiting) {
        // A mod already on the visiting stack is skipped, so a dependency cycle loads in visit
        // order, where Forge's sorter rejects a cycle as a loading error.
        if (mods.containsKey(id) || visiting.contains(id)) return;
        visiting.push(id);
        for (String dep : found.get(id).dependencies) {
            // A missing dependency is only printed and the mod that needs it still loads, where
            // Forge stops loading with an error if that dependency is mandatory.
            if (found.containsKey(dep)) order(dep, found, visiting);
            else out.println("Mod " + id + " depends on " + dep + ", which is absent");
        }
        visiting.pop();
        mods.put(id, found.get(id));
    }

    private static Path rootOf(URL url) throws Exception {
        if (url.getProtocol().equals("jar")) {
            return Paths.get(((JarURLConnection) url.openConnection()).getJarFileURL().toURI());
        }
        return Paths.get(url.toURI()).getParent().getParent();
    }

    private static List<String> classNames(Path root) throws Exception {
        if (Files.isDirectory(root)) {
            try (Stream<Path> files = Files.walk(root)) {
                return files.map(p -> root.relativize(p).toString().replace(File.separatorChar, '/'))
                        .filter(n -> n.endsWith(".class")).map(Launcher::toClassName).collect(Collectors.toList());
            }
        }
        try (JarFile jar = new JarFile(root.toFile())) {
            return jar.stream().map(e -> e.getName()).filter(n -> n.endsWith(".class"))
                    .map(Launcher::toClassName).collect(Collectors.toList());
        }
    }

    private static String toClassName(String file) { return file.substring(0, file.length() - 6).replace('/', '.'); }

    private void run() throws Exception {
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        for (String name : VANILLA) {
            try {
                Class.forName(name, true, loader);
            } catch (ClassNotFoundException ignored) {
            }
        }
        for (ModInfo mod : mods.values()) {
            List<Class<?>> classes = new ArrayList<>();
            for (String name : classNames(mod.root)) {
                // Forge finds @Mod and subscriber classes by scanning class files without loading
                // them; here each class of the mod is loaded, though not initialized, so that its
                // annotations can be read.
                if (!name.endsWith("module-info") && !Mixins.isMixinClass(name)) classes.add(Class.forName(name, false, loader));
            }
            mod.context = new FMLJavaModLoadingContext(mod.modId);
            ModLoadingContext.set(mod.context);
            for (Class<?> c : classes) {
                Mod annotation = c.getAnnotation(Mod.class);
                if (annotation != null && annotation.value().equals(mod.modId)) {
                    mod.instance = c.getDeclaredConstructor().newInstance();
                }
            }
            if (mod.instance == null) throw new IllegalStateException("No @Mod class for " + mod.modId);
            for (Class<?> c : classes) {
                Mod.EventBusSubscriber sub = c.getAnnotation(Mod.EventBusSubscriber.class);
                if (sub == null || !Arrays.asList(sub.value()).contains(dist)) continue;
                String owner = sub.modid().isEmpty() ? mod.modId : sub.modid();
                if (!owner.equals(mod.modId)) continue;
                (sub.bus() == Mod.EventBusSubscriber.Bus.MOD ? mod.getModEventBus() : MinecraftForge.EVENT_BUS).register(c);
            }
            ModLoadingContext.set(null);
        }
        List<IForgeRegistry<?>> registries = new ArrayList<>();
        RegistryManager.ACTIVE.all().forEach(registries::add);
        // Blocks first, then items, as Forge does.
        List<Class<?>> first = List.of(net.minecraft.block.Block.class, net.minecraft.item.Item.class);
        registries.sort(Comparator.comparing(r -> first.contains(r.getRegistrySuperType()) ? first.indexOf(r.getRegistrySuperType()) : 2));
        for (IForgeRegistry<?> registry : registries) {
            for (ModInfo mod : mods.values()) mod.getModEventBus().post(registerEvent(registry));
        }
        Files.createDirectories(configDir);
        for (ModInfo mod : mods.values()) {
            for (ModConfig config : mod.context.getConfigs()) {
                // Every config, whatever its type, is loaded from configDir now; Forge loads
                // server configs only when a world starts, from that world's serverconfig folder.
                config.load(configDir);
                mod.getModEventBus().post(new ModConfig.Loading(config));
            }
        }
        // Forge dispatches this event to mods in parallel; here each mod gets it in turn, in
        // dependency order.
        for (ModInfo mod : mods.values()) mod.getModEventBus().post(new FMLCommonSetupEvent());
        if (dist.isClient()) {
            for (ModInfo mod : mods.values()) mod.getModEventBus().post(new FMLClientSetupEvent());
            Minecraft mc = Minecraft.func_71410_x();
            for (ModInfo mod : mods.values()) mod.getModEventBus().post(new ColorHandlerEvent.Block(mc.func_184125_al()));
            for (ModInfo mod : mods.values()) mod.getModEventBus().post(new ColorHandlerEvent.Item(mc.itemColors, mc.func_184125_al()));
        }
        // The server starts: as each biome loads, the mods add their features to it.
        for (String name : BIOMES) {
            // Forge fires this for every biome, with the builder already holding that biome's
            // vanilla features; here only the names in BIOMES load, each from an empty builder.
            BiomeLoadingEvent event = new BiomeLoadingEvent(new ResourceLocation(name), new BiomeGenerationSettings.Builder());
            MinecraftForge.EVENT_BUS.post(event);
            biomes.put(event.getName(), event.getGeneration());
        }
        for (ModInfo mod : mods.values()) {
            out.println("Loaded mod " + mod.modId + " (" + mod.displayName + " " + mod.version + ") as " + mod.instance.getClass().getName());
            for (IForgeRegistry<?> registry : registries) {
                List<String> names = registry.getKeys().stream().filter(k -> k.func_110624_b().equals(mod.modId))
                        .map(ResourceLocation::func_110623_a).collect(Collectors.toList());
                if (!names.isEmpty()) out.println("  " + registry.getRegistrySuperType().getSimpleName() + " (" + names.size() + "): " + String.join(", ", names));
            }
            for (ModConfig config : mod.context.getConfigs()) out.println("  config: " + configDir.resolve(config.getFileName()));
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static RegistryEvent.Register<?> registerEvent(IForgeRegistry<?> registry) {
        return new RegistryEvent.Register((ForgeRegistry) registry);
    }
}
