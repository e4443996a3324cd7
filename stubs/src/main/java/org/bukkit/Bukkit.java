// Stand-in for the Bukkit API, which no registry here serves.
package org.bukkit;

import java.util.ArrayList;
import java.util.List;

public final class Bukkit {
    /** The loaded worlds, in order; filled by the stand-in server. */
    static final List<World> worlds = new ArrayList<>();

    public static World getWorld(String name){
        // World names match case-sensitively here; Bukkit ignores case.
        for(World w : worlds) if(w.getName().equals(name)) return w;
        return null;
    }

    public static List<World> getWorlds(){ return worlds; }
}
