// Stand-in for a Minecraft server: loads the plugin that plugin.yml names and runs typed commands.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class StandInServer {
    private final PrintStream out;
    private final Map<String, PluginCommand> commands = new HashMap<>();
    private final Set<String> defaultPermissions = new HashSet<>();
    private final Map<String, StandInPlayer> players = new HashMap<>();
    /** The console holds every permission and is no Player. */
    private final CommandSender console = new CommandSender(){
        @Override public void sendMessage(String message){ out.println("[console] " + message); }
        @Override public boolean hasPermission(String name){ return true; }
    };

    /**
     * Loads the worlds, in order, then creates and enables the plugin, its data folder under folder/plugins.
     */
    @SuppressWarnings("unchecked")
    public StandInServer(File folder, PrintStream out, String... worlds) throws Exception {
        this.out = out;
        Bukkit.worlds.clear();
        for(String name : worlds) Bukkit.worlds.add(() -> name);
        Map<String, Object> yml;
        try(InputStream in = StandInServer.class.getResourceAsStream("/plugin.yml")){ yml = new Yaml().load(in); }
        for(String name : ((Map<String, Object>) yml.get("commands")).keySet()) commands.put(name, new PluginCommand());
        ((Map<String, Map<String, Object>>) yml.get("permissions")).forEach((name, permission) -> {
            if(Boolean.TRUE.equals(permission.get("default"))) defaultPermissions.add(name);
        });
        JavaPlugin plugin = (JavaPlugin) Class.forName((String) yml.get("main")).getDeclaredConstructor().newInstance();
        plugin.init(new File(folder, "plugins/" + yml.get("name")), commands);
        plugin.onEnable();
    }

    /**
     * Runs one typed line, "<sender> <command> [args...]"; a player joins when first named.
     */
    public void run(String line){
        String[] words = line.trim().split("\\s+");
        CommandSender sender = words[0].equals("console") ? console : players.computeIfAbsent(words[0], StandInPlayer::new);
        String[] args = Arrays.copyOfRange(words, 2, words.length);
        PluginCommand command = commands.get(words[1]);
        // The boolean from execute is dropped; a Bukkit server sends the command's usage text when
        // onCommand returns false.
        if(command!=null) command.execute(sender, words[1], args);
        else if(words[1].equals("op")) players.computeIfAbsent(args[0], StandInPlayer::new).op = true;
        else if(words[1].equals("tp") && sender instanceof StandInPlayer p){
            World world = Bukkit.getWorld(args[0]);
            if(world==null) p.sendMessage("Unknown world.");
            else p.teleport(new Location(world, Double.parseDouble(args[1]), Double.parseDouble(args[2]), Double.parseDouble(args[3]),
                    Float.parseFloat(args[4]), Float.parseFloat(args[5])));
        }
        else sender.sendMessage("Unknown command.");
    }

    /** The arguments name the loaded worlds; with none there is one, "world". */
    public static void main(String[] args) throws Exception {
        StandInServer server = new StandInServer(new File("."), new PrintStream(System.out, true, StandardCharsets.UTF_8),
                args.length>0 ? args : new String[]{"world"});
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for(String line; (line = in.readLine())!=null; ) server.run(line);
    }

    private class StandInPlayer implements Player {
        private final String name;
        private boolean op;
        /**
         * New players start at 0, 64, 0 in the first world; on a Bukkit server a first join places
         * them at the world's spawn.
         */
        private Location location = new Location(Bukkit.getWorlds().get(0), 0, 64, 0, 0, 0);

        StandInPlayer(String name){ this.name=name; }

        @Override public void sendMessage(String message){ out.println("[" + name + "] " + message); }
        /**
         * Op here grants every permission, while Bukkit withholds permissions whose default is
         * false from ops too.
         */
        @Override public boolean hasPermission(String permission){ return op || defaultPermissions.contains(permission); }
        @Override public Location getLocation(){ return location; }
        /** The UUID that an offline-mode server gives this name. */
        @Override public UUID getUniqueId(){ return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8)); }

        @Override public boolean teleport(Location to){
            location = to;
            out.println(name + " -> " + to.getWorld().getName() + " " + to.getX() + " " + to.getY() + " " + to.getZ()
                    + " " + to.getYaw() + " " + to.getPitch());
            // Always true here; Bukkit returns false when a plugin cancels the teleport event.
            return true;
        }
    }
}
