// Stand-in for Forge's mod loader (FML): finds the mods by their META-INF/mods.toml, constructs
// them, registers their event subscribers, loads their config files and posts common setup.
package net.minecraftforge.fml.loading;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.core.file.CommentedFileConfig;
import com.electronwill.nightconfig.core.file.FileWatcher;
import com.electronwill.nightconfig.core.io.WritingMode;
import com.electronwill.nightconfig.toml.TomlParser;
import com.mojang.logging.LogUtils;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.ModContainer;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.config.ModConfigEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.forgespi.language.IModInfo;

import org.apache.maven.artifact.versioning.ArtifactVersion;
import org.apache.maven.artifact.versioning.DefaultArtifactVersion;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.Type;
import org.objectweb.asm.tree.AnnotationNode;
import org.objectweb.asm.tree.ClassNode;
import org.slf4j.Logger;

public final class GameLoader {
    private static final Logger LOGGER = LogUtils.getLogger();
    private static final String MOD = "Lnet/minecraftforge/fml/common/Mod;";
    private static final String SUBSCRIBER = "Lnet/minecraftforge/fml/common/Mod$EventBusSubscriber;";
    /** The stand-in game is a client with its integrated server. */
    private static final String DIST = "CLIENT";
    /** Mods that the stand-in game itself holds: Minecraft, Forge and the ProjectE stand-in in stubs/. */
    private static final String[][] GAME_MODS = {{"minecraft", "1.20.1"}, {"forge", "47.3.0"}, {"projecte", "1.1.0"}};

    private record ModInfo(String getModId, ArtifactVersion getVersion) implements IModInfo {
    }

    private GameLoader() {
    }

    /** Loads every mod on the class path, with its config files under gameDir/config. */
    public static void load(Path gameDir) throws IOException {
        List<ModContainer> mods = new ArrayList<>();
        for (String[] mod : GAME_MODS) {
            mods.add(new ModContainer(new ModInfo(mod[0], new DefaultArtifactVersion(mod[1]))));
        }
        List<ClassNode> classes = new ArrayList<>();
        for (URL url : Collections.list(GameLoader.class.getClassLoader().getResources("META-INF/mods.toml"))) {
            try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                for (Config mod : new TomlParser().parse(reader).<List<Config>>get("mods")) {
                    mods.add(new ModContainer(new ModInfo(mod.get("modId"),
                        new DefaultArtifactVersion(mod.get("version")))));
                }
            }
            classes.addAll(readClasses(url));
        }
        ModList.of(mods);

        for (ClassNode node : classes) {
            Map<String, Object> mod = annotation(node, MOD);
            if (mod != null) {
                ModLoadingContext.get().setActiveContainer(container((String) mod.get("value")));
                try {
                    forName(node).getDeclaredConstructor().newInstance();
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException("Could not construct mod " + mod.get("value"), e);
                } finally {
                    ModLoadingContext.get().setActiveContainer(null);
                }
            }
        }
        for (ClassNode node : classes) {
            Map<String, Object> subscriber = annotation(node, SUBSCRIBER);
            // Enum values come as {descriptor, name}; without a value, a subscriber is on both sides.
            if (subscriber != null && ((List<?>) subscriber.getOrDefault("value", List.of((Object) new String[] {"", DIST})))
                    .stream().anyMatch(dist -> DIST.equals(((String[]) dist)[1]))) {
                boolean modBus = subscriber.get("bus") instanceof String[] bus && "MOD".equals(bus[1]);
                (modBus ? container((String) subscriber.get("modid")).getEventBus() : MinecraftForge.EVENT_BUS)
                    .register(forName(node));
            }
        }

        for (ModContainer container : mods) {
            for (ModConfig config : container.getConfigs()) {
                loadConfig(gameDir.resolve("config"), container, config);
            }
        }
        for (ModContainer container : mods) {
            FMLCommonSetupEvent setup = new FMLCommonSetupEvent();
            container.getEventBus().post(setup);
            setup.runQueuedWork();
        }
    }

    /**
     * Reads config/fileName, or writes it with its defaults when it is absent; the spec corrects
     * what is wrong. A later change to the file is read again and posted as Reloading.
     */
    private static void loadConfig(Path configDir, ModContainer container, ModConfig config) throws IOException {
        Files.createDirectories(configDir);
        Path file = configDir.resolve(config.getFileName());
        CommentedFileConfig data = CommentedFileConfig.builder(file).sync().preserveInsertionOrder()
            .writingMode(WritingMode.REPLACE).build();
        data.load();
        config.getSpec().acceptConfig(data);
        FileWatcher.defaultInstance().addWatch(file, () -> {
            try {
                data.load();
                config.getSpec().acceptConfig(data);
                container.getEventBus().post(new ModConfigEvent.Reloading(config));
            } catch (RuntimeException e) {
                LOGGER.error("Could not reload config {}", file, e);
            }
        });
    }

    private static ModContainer container(String modId) {
        return ModList.get().getModContainerById(modId)
            .orElseThrow(() -> new IllegalStateException("No mods.toml entry for mod " + modId));
    }

    /** The classes of the mod file that holds this mods.toml, read with ASM and not loaded. */
    private static List<ClassNode> readClasses(URL modsToml) throws IOException {
        Path root;
        try {
            URI uri = modsToml.toURI();
            root = "jar".equals(uri.getScheme())
                ? FileSystems.newFileSystem(uri, Map.of()).getPath("/")
                : Path.of(uri).getParent().getParent();
        } catch (URISyntaxException e) {
            throw new IOException(e);
        }
        List<ClassNode> nodes = new ArrayList<>();
        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".class"))::iterator) {
                try (InputStream in = Files.newInputStream(file)) {
                    ClassNode node = new ClassNode();
                    new ClassReader(in).accept(node, ClassReader.SKIP_CODE | ClassReader.SKIP_DEBUG);
                    nodes.add(node);
                }
            }
        }
        return nodes;
    }

    /** The annotation's values by name, as ASM gives them, or null when the class has none. */
    private static Map<String, Object> annotation(ClassNode node, String descriptor) {
        for (AnnotationNode annotation : node.visibleAnnotations == null ? List.<AnnotationNode>of() : node.visibleAnnotations) {
            if (annotation.desc.equals(descriptor)) {
                Map<String, Object> values = new HashMap<>();
                for (int i = 0; annotation.values != null && i < annotation.values.size(); i += 2) {
                    values.put((String) annotation.values.get(i), annotation.values.get(i + 1));
                }
                return values;
            }
        }
        return null;
    }

    private static Class<?> forName(ClassNode node) {
        try {
            return Class.forName(Type.getObjectType(node.name).getClassName(), true, GameLoader.class.getClassLoader());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
