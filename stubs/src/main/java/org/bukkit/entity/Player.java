// Stand-in for the Bukkit API, which no registry here serves.
package org.bukkit.entity;

import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.command.CommandSender;

public interface Player extends CommandSender {
    Location getLocation();
    UUID getUniqueId();
    boolean teleport(Location location);
}
