/*
 * Persists the server spawn and each player's homes in two YAML files, keeping both loaded in
 * memory. Both setters change the in-memory configuration and then save both files. The getters
 * rebuild a Location and fall back to the first loaded world when the stored world name does not
 * resolve.
 */
package fr.valrirex.neox.util;

import java.io.File;
import java.io.IOException;
import java.util.Collections;
import java.util.Locale;
import java.util.Set;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.Plugin;

public class Store {
    private final Plugin plugin;
    /**
     * Both files live in the plugin's data folder. spawn.yml holds one flat location, and
     * homes.yml holds every player's homes keyed by UUID.
     */
    private final File spawnFile;
    private final File homesFile;
    private FileConfiguration spawnCfg;
    private FileConfiguration homesCfg;

    public Store(Plugin plugin){
        this.plugin = plugin;
        this.spawnFile = new File(plugin.getDataFolder(), "spawn.yml");
        this.homesFile = new File(plugin.getDataFolder(), "homes.yml");
        // The folder is created before loading so that later saves have a directory to write into.
        if(!plugin.getDataFolder().exists()) plugin.getDataFolder().mkdirs();
        reload();
    }

    /**
     * Replaces both in-memory configurations with what is on disk, discarding any changes not yet
     * saved.
     */
    public void reload(){
        this.spawnCfg = YamlConfiguration.loadConfiguration(spawnFile);
        this.homesCfg = YamlConfiguration.loadConfiguration(homesFile);
    }

    public void saveAll(){
        // Both files are written in order inside one try, so an IOException on the spawn file also
        // skips the homes file. The error is only logged.
        try { spawnCfg.save(spawnFile); homesCfg.save(homesFile);} catch (IOException e){ plugin.getLogger().severe("Erreur sauvegarde: "+e.getMessage()); }
    }

    public void setSpawn(Location loc){
        spawnCfg.set("world", loc.getWorld().getName());
        spawnCfg.set("x", loc.getX());
        spawnCfg.set("y", loc.getY());
        spawnCfg.set("z", loc.getZ());
        spawnCfg.set("yaw", loc.getYaw());
        spawnCfg.set("pitch", loc.getPitch());
        saveAll();
    }

    public Location getSpawn(){
        String worldName = spawnCfg.getString("world", "world");
        World w = Bukkit.getWorld(worldName);
        // Fall back to the first loaded world when the saved one is unavailable
        if(w==null && Bukkit.getWorlds().size()>0) w = Bukkit.getWorlds().get(0);
        // Missing keys give 0.5, 64, 0.5, which puts the default spawn at the centre of block 0, 0
        // at height 64.
        double x = spawnCfg.getDouble("x", 0.5);
        double y = spawnCfg.getDouble("y", 64);
        double z = spawnCfg.getDouble("z", 0.5);
        float yaw = (float) spawnCfg.getDouble("yaw", 0);
        float pitch = (float) spawnCfg.getDouble("pitch", 0);
        return new Location(w, x, y, z, yaw, pitch);
    }

    public void setHome(UUID uuid, String name, Location loc){
        // Keys look like "<uuid>.homes.<name>" with the name lowercased under the root locale, so
        // lookups ignore case, and dots made underscores, so a name stays one key.
        String base = uuid.toString() + ".homes." + name.toLowerCase(Locale.ROOT).replace('.', '_');
        homesCfg.set(base + ".world", loc.getWorld().getName());
        homesCfg.set(base + ".x", loc.getX());
        homesCfg.set(base + ".y", loc.getY());
        homesCfg.set(base + ".z", loc.getZ());
        homesCfg.set(base + ".yaw", loc.getYaw());
        homesCfg.set(base + ".pitch", loc.getPitch());
        saveAll();
    }

    public Location getHome(UUID uuid, String name){
        String base = uuid.toString() + ".homes." + name.toLowerCase(Locale.ROOT).replace('.', '_');
        // An unknown name returns null rather than a default location, and HomeCommand uses that
        // null to list the player's homes instead.
        if(!homesCfg.contains(base)) return null;
        String worldName = homesCfg.getString(base + ".world");
        World w = Bukkit.getWorld(worldName);
        if(w==null && Bukkit.getWorlds().size()>0) w = Bukkit.getWorlds().get(0);
        double x = homesCfg.getDouble(base + ".x");
        double y = homesCfg.getDouble(base + ".y");
        double z = homesCfg.getDouble(base + ".z");
        // Coordinates read as 0 if absent. Yaw and pitch are read as doubles and narrowed back to
        // the floats that Location takes.
        float yaw = (float) homesCfg.getDouble(base + ".yaw", 0);
        float pitch = (float) homesCfg.getDouble(base + ".pitch", 0);
        return new Location(w, x, y, z, yaw, pitch);
    }

    /**
     * Returns the stored, lowercased names with dots as underscores, not what the player typed.
     */
    public Set<String> listHomes(UUID uuid){
        String base = uuid.toString() + ".homes";
        if(!homesCfg.contains(base)) return Collections.emptySet();
        // getKeys(false) returns only direct children, which are the home names. For
        // "<uuid>.homes.base.x", the set holds "base" but not its coordinate fields.
        return homesCfg.getConfigurationSection(base).getKeys(false);
    }
}
