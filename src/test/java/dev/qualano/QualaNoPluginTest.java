/*
 * Checks the portal destinations the plugin sets: each check writes an optional
 * nether-coordinate-scale to a fresh temp config, enables the plugin, fires a player portal event
 * and an entity portal event, and compares each resulting target.
 */
package dev.qualano;

import static org.bukkit.World.Environment.*;
import static org.junit.Assert.assertEquals;

import java.nio.file.Files;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.event.entity.EntityPortalEvent;
import org.bukkit.event.player.PlayerPortalEvent;
import org.bukkit.plugin.PluginManager;
import org.junit.Test;

public class QualaNoPluginTest {
    private void check(String expected, String scale, World from, World to) throws Exception {
        var data = Files.createTempDirectory("qualano");
        if (scale != null) {
            Files.writeString(data.resolve("config.yml"), "nether-coordinate-scale: " + scale);
        }
        var server = new PluginManager(new QualaNoPlugin(), data.toFile());
        Location source = new Location(from, 8, 1, -16), target = new Location(to, 0, 2, 0);
        for (var event : new EntityPortalEvent[] {new PlayerPortalEvent(source, target), new EntityPortalEvent(source, target)}) {
            server.callEvent(event);
            assertEquals(expected, event.getTo().toString());
        }
    }

    @Test
    public void portalTrips() throws Exception {
        // With scale 8, x and z are divided going into the nether (8 to 1, -16 to -2) and
        // multiplied coming back (64, -128); y stays at the target's 2, and a trip to the end
        // keeps the target as it was.
        check("NETHER 1.0 2.0 -2.0", "8", NORMAL, NETHER);
        check("NORMAL 64.0 2.0 -128.0", "8", NETHER, NORMAL);
        check("THE_END 0.0 2.0 0.0", "8", NORMAL, THE_END);
    }

    @Test
    public void enablingAndBadScales() throws Exception {
        // With no scale written, or with a negative one, x and z stay at 8 and -16, as a scale of
        // 1 would give.
        check("NETHER 8.0 2.0 -16.0", null, NORMAL, NETHER);
        check("NETHER 8.0 2.0 -16.0", "-8", NORMAL, NETHER);
        // A tiny scale leaves the target untouched at 0 and 0.
        check("NETHER 0.0 2.0 0.0", "1e-320", NORMAL, NETHER);
    }
}
