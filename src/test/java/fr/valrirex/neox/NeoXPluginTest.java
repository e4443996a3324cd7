/*
 * Drives the plugin end to end: each run call builds a fresh StandInServer on the same temp
 * folder, types command lines into it and returns the printed transcript. A second run in one test
 * therefore acts as a server restart that must reload what the first saved. Assertions match exact
 * chat text, colour codes and teleport lines.
 */
package fr.valrirex.neox;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import org.bukkit.StandInServer;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Each job as a server runs it: plugin.yml, NeoXPlugin and the commands behind the stand-in server.
 */
class NeoXPluginTest {
    /**
     * JUnit gives each test method its own folder, so saved spawns and homes never carry between
     * tests.
     */
    @TempDir File dir;

    /** Starts a server on dir with the given worlds, types the lines and returns what it printed. */
    private String run(String worlds, String... lines) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // World names load in the order given, and the first is where new players stand.
        StandInServer server = new StandInServer(dir, new PrintStream(out, true, StandardCharsets.UTF_8), worlds.split(" "));
        for(String line : lines) server.run(line);
        return out.toString(StandardCharsets.UTF_8);
    }

    @Test void neoxShowsBannerToConsole() throws Exception {
        assertTrue(run("world", "console neox").contains("[console] §bNeoX §fv1.0.0 §7— mini-Essentials by SampleAuthor.\n[console] §7Commandes:"));
    }

    @Test void spawnSetByOperatorSurvivesRestart() throws Exception {
        run("world", "console op alice", "alice tp world 10 65 -3 90 0", "alice setspawn");
        // A new server on the same folder, and bob is not op, so this spawn can only come from
        // what alice's run saved.
        assertTrue(run("world", "bob spawn").contains("bob -> world 10.0 65.0 -3.0 90.0 0.0"));
    }

    @Test void spawnWithNoneSavedUsesDefaults() throws Exception {
        assertTrue(run("world", "bob spawn").contains("bob -> world 0.5 64.0 0.5 0.0 0.0"));
    }

    @Test void homeReturnsToSavedHomeIgnoringCase() throws Exception {
        String out = run("world", "bob tp world 1 2 3 4 5", "bob sethome Base", "bob tp world 0 0 0 0 0", "bob home base");
        // Saved as Base, found as base, and the reply names it in lower case.
        assertTrue(out.endsWith("bob -> world 1.0 2.0 3.0 4.0 5.0\n[bob] §aTéléportation vers §6base\n"));
    }

    @Test void homeMissingListsHomes() throws Exception {
        assertTrue(run("world", "bob home").contains("[bob] §eAucune maison."));
        assertTrue(run("world", "bob sethome", "bob sethome Base", "bob home x").contains("[bob] §eMaisons: §6home, base"));
        // Homes from this test's earlier runs remain in save order, and the dotted name is listed
        // as a_b.
        assertTrue(run("world", "bob sethome a.b", "bob home x").contains("§6home, base, a_b\n"));
    }

    @Test void refusals() throws Exception {
        for(String command : new String[]{"spawn", "setspawn", "home", "sethome"})
            assertTrue(run("world", "console " + command).contains("[console] Cette commande est réservée aux joueurs."));
        assertTrue(run("world", "alice setspawn").contains("[alice] §cVous n'avez pas la permission."));
        // The refused setspawn leaves no spawn file behind.
        assertFalse(new File(dir, "plugins/NeoX/spawn.yml").exists());
    }

    @Test void homeInUnloadedWorldFallsBackToFirstWorld() throws Exception {
        run("world world_nether", "bob tp world_nether 7 8 9 0 0", "bob sethome");
        // Restarted with only world loaded, the home keeps its coordinates but lands in the first
        // world.
        assertTrue(run("world", "bob home").contains("bob -> world 7.0 8.0 9.0 0.0 0.0"));
    }
}
