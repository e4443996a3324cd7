/*
 * Sends a two-line banner with the plugin name and its player commands to whoever runs it, player
 * or console, with no permission check.
 */
package fr.valrirex.neox.commands;

import fr.valrirex.neox.NeoXPlugin;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class NeoXCommand implements CommandExecutor {
    private final NeoXPlugin plugin;
    public NeoXCommand(NeoXPlugin plugin){ this.plugin=plugin; }

    @Override public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args){
        sender.sendMessage(ChatColor.AQUA + "NeoX " + ChatColor.WHITE + "v1.0.0 " + ChatColor.GRAY + "— mini-Essentials by SampleAuthor.");
        sender.sendMessage(ChatColor.GRAY + "Commandes: /spawn, /setspawn, /home, /sethome");
        // Returning true keeps Bukkit from echoing the command's usage text.
        return true;
    }
}
