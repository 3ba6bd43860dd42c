// Stand-in for the Bukkit API: a configuration of top-level keys, read and written as YAML through SnakeYAML.
package org.bukkit.configuration.file;

import static java.nio.charset.StandardCharsets.UTF_8;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration {
    private final Map<String, Object> values = new LinkedHashMap<>();
    private YamlConfiguration defaults;

    // A missing or unreadable file gives an empty configuration.
    public static YamlConfiguration loadConfiguration(File file) {
        try (Reader reader = new FileReader(file, UTF_8)) {
            return loadConfiguration(reader);
        } catch (IOException e) {
            return new YamlConfiguration();
        }
    }

    public static YamlConfiguration loadConfiguration(Reader reader) {
        YamlConfiguration config = new YamlConfiguration();
        // Malformed YAML throws here, where Bukkit logs it and returns an empty configuration.
        Map<String, Object> loaded = new Yaml().load(reader);
        if (loaded != null) {
            config.values.putAll(loaded);
        }
        return config;
    }

    public void save(File file) throws IOException {
        DumperOptions options = new DumperOptions();
        options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
        // Unlike Bukkit, no parent folders are created first.
        try (Writer writer = new FileWriter(file, UTF_8)) {
            new Yaml(options).dump(values, writer);
        }
    }

    // Keys absent here are looked up in the defaults.
    public void setDefaults(YamlConfiguration defaults) {
        this.defaults = defaults;
    }

    public Object get(String path) {
        // A dotted path is one literal key here, not a nested one as in Bukkit.
        return values.containsKey(path) || defaults == null ? values.get(path) : defaults.get(path);
    }

    public void set(String path, Object value) {
        values.put(path, value);
    }

    public String getString(String path) {
        Object value = get(path);
        return value == null ? null : value.toString();
    }

    public String getString(String path, String def) {
        String value = getString(path);
        return value == null ? def : value;
    }

    public List<String> getStringList(String path) {
        List<String> list = new ArrayList<>();
        if (get(path) instanceof List<?> items) {
            for (Object item : items) {
                // Every item becomes text, even null or a map, which Bukkit skips.
                list.add(String.valueOf(item));
            }
        }
        return list;
    }

    public int getInt(String path) {
        return get(path) instanceof Number number ? number.intValue() : 0;
    }

    public double getDouble(String path) {
        return get(path) instanceof Number number ? number.doubleValue() : 0;
    }

    public boolean getBoolean(String path) {
        return get(path) instanceof Boolean bool && bool;
    }
}
