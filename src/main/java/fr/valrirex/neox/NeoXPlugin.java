/*
 * Entry class the server enables: onEnable builds one Store, then binds each of the five commands
 * to its executor, handing each the plugin so it can reach that shared Store through store().
 */
package fr.valrirex.neox;

import fr.valrirex.neox.commands.HomeCommand;
import fr.valrirex.neox.commands.NeoXCommand;
import fr.valrirex.neox.commands.SetHomeCommand;
import fr.valrirex.neox.commands.SetSpawnCommand;
import fr.valrirex.neox.commands.SpawnCommand;
import fr.valrirex.neox.util.Store;

import org.bukkit.plugin.java.JavaPlugin;

/**
 * The class the server starts: opens the store and hands each command its executor.
 */
public class NeoXPlugin extends JavaPlugin {
    private Store store;

    @Override public void onEnable(){
        // Created before any executor, so store() already returns it when an executor is built or
        // run.
        store = new Store(this);
        getCommand("neox").setExecutor(new NeoXCommand(this));
        getCommand("spawn").setExecutor(new SpawnCommand(this));
        getCommand("setspawn").setExecutor(new SetSpawnCommand(this));
        getCommand("home").setExecutor(new HomeCommand(this));
        getCommand("sethome").setExecutor(new SetHomeCommand(this));
    }

    public Store store(){ return store; }
}
