// Stand-in for the Bukkit API, which no registry here serves.
package org.bukkit.command;

public abstract class Command {
    /** Runs the command for a sender, as the server does when it is typed. */
    public abstract boolean execute(CommandSender sender, String label, String[] args);
}
