// Stand-in for Minecraft's language table: en_us.json of every loaded mod, read from the class path.
package net.minecraft.locale;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import net.minecraftforge.fml.ModContainer;
import net.minecraftforge.fml.ModList;

/**
 * The table is built once, on the first getInstance call. A key found in several files keeps the
 * value read last, and a failed read throws UncheckedIOException.
 */
public final class Language {
    private static Language instance;
    private final Map<String, String> entries = new HashMap<>();

    private Language() {
        ClassLoader loader = Language.class.getClassLoader();
        for (ModContainer mod : ModList.get().getMods()) {
            try {
                for (URL url : Collections.list(loader.getResources("assets/" + mod.getModId() + "/lang/en_us.json"))) {
                    try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                        entries.putAll(new Gson().<Map<String, String>>fromJson(reader,
                            new TypeToken<Map<String, String>>() { }.getType()));
                    }
                }
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
    }

    public static synchronized Language getInstance() {
        if (instance == null) {
            instance = new Language();
        }
        return instance;
    }

    /** The text for key, or the key itself when no lang file has it. */
    public String getOrDefault(String key) {
        return entries.getOrDefault(key, key);
    }
}
