// Stand-in for the Bukkit API, which no registry here serves.
package org.bukkit;

public enum ChatColor {
    /**
     * Only three of Bukkit's colors exist here.
     */
    AQUA('b'), WHITE('f'), GRAY('7');

    private final char code;
    ChatColor(char code){ this.code=code; }

    @Override public String toString(){ return "§" + code; }
}
