/*
 * Teleports a player holding neox.home to one of their saved homes. The home name comes from the
 * first argument, or is "home" when none is given. When the store has nothing under that name, the
 * player gets their stored home names instead, or a hint to use /sethome if they have none.
 */
package fr.valrirex.neox.commands;

import fr.valrirex.neox.NeoXPlugin;

import java.util.Set;

import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class HomeCommand implements CommandExecutor {
    private final NeoXPlugin plugin;
    public HomeCommand(NeoXPlugin plugin){ this.plugin=plugin; }

    @Override public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args){
        if(!(sender instanceof Player p)){ sender.sendMessage("Cette commande est réservée aux joueurs."); return true; }
        if(!p.hasPermission("neox.home")){ p.sendMessage("§cVous n'avez pas la permission."); return true; }
        // The name needs no case handling here because the store lowercases it, so "/home Base"
        // finds a home saved as "base".
        String name = (args.length>0? args[0] : "home");
        Location loc = plugin.store().getHome(p.getUniqueId(), name);
        if(loc==null){
            Set<String> homes = plugin.store().listHomes(p.getUniqueId());
            if(homes.isEmpty()) p.sendMessage("§eAucune maison. Utilisez §6/sethome§e d'abord.");
            else p.sendMessage("§eMaisons: §6"+String.join(", ", homes));
            return true;
        }
        p.teleport(loc);
        p.sendMessage("§aTéléportation vers §6"+name);
        return true;
    }
}
