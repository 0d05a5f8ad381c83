// Stand-in for Minecraft's net.minecraft.locale.Language.
package net.minecraft.locale;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

public class Language {
    private static final Language INSTANCE = new Language();
    /**
     * Starts empty, unlike the game, whose default language already holds the minecraft en_us.json
     * entries; here only namespaces passed to loadNamespace resolve.
     */
    private final Map<String, String> entries = new ConcurrentHashMap<>();

    public static Language m_128107_() {
        return INSTANCE;
    }

    public String m_6834_(String key) {
        return entries.getOrDefault(key, key);
    }

    public static void loadNamespace(String namespace) {
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        if (loader == null) loader = Language.class.getClassLoader();
        try (InputStream in = loader.getResourceAsStream("assets/" + namespace + "/lang/en_us.json")) {
            if (in == null) return;
            try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                Map<String, String> map = new Gson().fromJson(reader, new TypeToken<Map<String, String>>() {}.getType());
                if (map != null) INSTANCE.entries.putAll(map);
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
