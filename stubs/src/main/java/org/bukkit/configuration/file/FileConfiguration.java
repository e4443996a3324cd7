// Stand-in for the Bukkit API, which no registry here serves.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import org.bukkit.configuration.ConfigurationSection;

/**
 * Values in nested maps, addressed by dotted paths such as "a.b.c".
 */
@SuppressWarnings("unchecked")
public abstract class FileConfiguration {
    protected Map<String, Object> root = new LinkedHashMap<>();

    /** The map that holds the path's last key, or null; with create, missing maps are made on the way. */
    private Map<String, Object> parent(String path, boolean create){
        Map<String, Object> map = root;
        String[] keys = path.split("\\.");
        for(int i=0; i<keys.length-1 && map!=null; i++){
            Object v = map.get(keys[i]);
            if(create && !(v instanceof Map)) map.put(keys[i], v = new LinkedHashMap<String, Object>());
            map = v instanceof Map ? (Map<String, Object>) v : null;
        }
        return map;
    }

    private static String last(String path){ return path.substring(path.lastIndexOf('.')+1); }

    private Object get(String path){
        Map<String, Object> map = parent(path, false);
        return map==null ? null : map.get(last(path));
    }

    public void set(String path, Object value){ parent(path, true).put(last(path), value); }
    public boolean contains(String path){ return get(path)!=null; }
    public String getString(String path){ return getString(path, null); }
    public String getString(String path, String def){ Object v = get(path); return v==null ? def : v.toString(); }
    public double getDouble(String path){ return getDouble(path, 0); }
    public double getDouble(String path, double def){ return get(path) instanceof Number n ? n.doubleValue() : def; }

    public ConfigurationSection getConfigurationSection(String path){
        // Deep is ignored: only the section's own keys come back, unlike Bukkit, where true also
        // lists nested paths.
        return get(path) instanceof Map<?, ?> section ? deep -> new LinkedHashSet<>((Set<String>) section.keySet()) : null;
    }

    public abstract void save(File file) throws IOException;
}
