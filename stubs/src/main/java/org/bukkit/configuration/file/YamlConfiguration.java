// Stand-in for the Bukkit API, which no registry here serves.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

/**
 * Reads and writes the configuration as block-style YAML through SnakeYAML.
 */
public class YamlConfiguration extends FileConfiguration {
    private static Yaml yaml(){
        DumperOptions options = new DumperOptions();
        options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
        return new Yaml(options);
    }

    /** A missing or empty file loads as an empty configuration. */
    public static YamlConfiguration loadConfiguration(File file){
        YamlConfiguration cfg = new YamlConfiguration();
        try {
            Map<String, Object> map = file.exists() ? yaml().load(Files.readString(file.toPath())) : null;
            if(map!=null) cfg.root = map;
        } catch (IOException e){ throw new UncheckedIOException(e); }
        return cfg;
    }

    /**
     * Unlike Bukkit, no parent folders are made; the folder must exist.
     */
    @Override public void save(File file) throws IOException { Files.writeString(file.toPath(), yaml().dump(root)); }
}
