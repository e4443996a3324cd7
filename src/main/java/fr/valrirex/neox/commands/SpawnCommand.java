/*
 * Teleports a player holding neox.spawn to the server spawn that the store returns.
 */
package fr.valrirex.neox.commands;

import fr.valrirex.neox.NeoXPlugin;

import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class SpawnCommand implements CommandExecutor {
    private final NeoXPlugin plugin;
    public SpawnCommand(NeoXPlugin plugin){ this.plugin=plugin; }

    @Override public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args){
        if(!(sender instanceof Player p)){ sender.sendMessage("Cette commande est réservée aux joueurs."); return true; }
        if(!p.hasPermission("neox.spawn")){ p.sendMessage("§cVous n'avez pas la permission."); return true; }
        // If no spawn was ever set, the store returns a default of 0.5, 64, 0.5 in the world named
        // "world", or else in the first loaded world.
        Location spawn = plugin.store().getSpawn();
        p.teleport(spawn);
        p.sendMessage("§aTéléportation au spawn.");
        return true;
    }
}
