// Stand-in for the Bukkit API, which no registry here serves.
package org.bukkit.plugin.java;

import java.io.File;
import java.util.Map;
import java.util.logging.Logger;

import org.bukkit.command.PluginCommand;
import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin implements Plugin {
    private File dataFolder;
    private Map<String, PluginCommand> commands;

    /** Called by the stand-in server before onEnable(). */
    public final void init(File dataFolder, Map<String, PluginCommand> commands){ this.dataFolder=dataFolder; this.commands=commands; }

    public void onEnable(){}

    public PluginCommand getCommand(String name){ return commands.get(name); }

    @Override public File getDataFolder(){ return dataFolder; }
    @Override public Logger getLogger(){ return Logger.getLogger(getClass().getSimpleName()); }
}
