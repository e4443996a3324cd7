/*
 * Records the player's current position, including facing direction, as the single server spawn
 * for players holding neox.setspawn. Console senders are refused because there is no location to
 * take.
 */
package fr.valrirex.neox.commands;

import fr.valrirex.neox.NeoXPlugin;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class SetSpawnCommand implements CommandExecutor {
    private final NeoXPlugin plugin;
    public SetSpawnCommand(NeoXPlugin plugin){ this.plugin=plugin; }

    @Override public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args){
        if(!(sender instanceof Player p)){ sender.sendMessage("Cette commande est réservée aux joueurs."); return true; }
        if(!p.hasPermission("neox.setspawn")){ p.sendMessage("§cVous n'avez pas la permission."); return true; }
        // The store saves to disk immediately, so the new spawn survives a restart without a
        // separate save step.
        plugin.store().setSpawn(p.getLocation());
        p.sendMessage("§aSpawn du serveur défini ici.");
        return true;
    }
}
