/*
 * Saves the player's current location as a named home after checking the neox.sethome permission.
 * The name defaults to "home", and console senders are refused.
 */
package fr.valrirex.neox.commands;

import fr.valrirex.neox.NeoXPlugin;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class SetHomeCommand implements CommandExecutor {
    private final NeoXPlugin plugin;
    public SetHomeCommand(NeoXPlugin plugin){ this.plugin=plugin; }

    @Override public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args){
        if(!(sender instanceof Player p)){ sender.sendMessage("Cette commande est réservée aux joueurs."); return true; }
        if(!p.hasPermission("neox.sethome")){ p.sendMessage("§cVous n'avez pas la permission."); return true; }
        String name = (args.length>0? args[0] : "home");
        // A name that matches an existing home after lowercasing overwrites it. The store writes
        // its files to disk before the confirmation is sent.
        plugin.store().setHome(p.getUniqueId(), name, p.getLocation());
        p.sendMessage("§aMaison §6"+name+" §adéfinie ici.");
        return true;
    }
}
