// Stand-in for the game (Minecraft 1.8.9, Forge, LWJGL 2), which cannot be had here: not the real code.
package net.minecraftforge.common.config;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

/** A config file of "category.key=value" lines; a list's entries are joined by line breaks, which the file escapes. */
public class Configuration {
    private final File file;
    private final Properties data = new Properties();
    private boolean changed;

    public Configuration(File file) {
        this.file = file;
        if (file.exists()) {
            try (Reader in = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
                data.load(in);
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }
    }

    public Property get(String category, String key, double defaultValue) {
        return get(category, key, String.valueOf(defaultValue));
    }

    public Property get(String category, String key, int defaultValue) {
        return get(category, key, String.valueOf(defaultValue));
    }

    public Property get(String category, String key, boolean defaultValue) {
        return get(category, key, String.valueOf(defaultValue));
    }

    public Property get(String category, String key, String[] defaultValue) {
        return get(category, key, String.join("\n", defaultValue));
    }

    private Property get(String category, String key, String defaultValue) {
        String name = category + "." + key;
        if (!data.containsKey(name)) {
            data.setProperty(name, defaultValue);
            changed = true;
        }
        // Each call makes a new Property, so a min or max set on one is lost to the next get; the
        // game hands back the one stored Property.
        return new Property(data, name, defaultValue);
    }

    public boolean hasChanged() {
        return changed;
    }

    public void save() {
        file.getAbsoluteFile().getParentFile().mkdirs();
        try (Writer out = new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8)) {
            data.store(out, "Configuration file");
            changed = false;
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }
}
