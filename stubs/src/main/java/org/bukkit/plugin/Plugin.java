// Stand-in for the Bukkit API, which no registry here serves.
package org.bukkit.plugin;

import java.io.File;
import java.util.logging.Logger;

public interface Plugin {
    File getDataFolder();
    Logger getLogger();
}
