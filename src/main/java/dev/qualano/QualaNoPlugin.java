/*
 * Rescales portal destinations between the Overworld and the Nether by a configurable factor. On
 * enable it reads and validates the scale from config, then registers itself for player and entity
 * portal events. Both handlers run at highest priority, skip cancelled events, and pass the
 * event's source and target to one mapping method; a null result leaves the server's destination
 * unchanged.
 */
package dev.qualano;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityPortalEvent;
import org.bukkit.event.player.PlayerPortalEvent;
import org.bukkit.plugin.java.JavaPlugin;

public final class QualaNoPlugin extends JavaPlugin implements Listener {

    private static final double DEFAULT_NETHER_COORDINATE_SCALE = 1.0D;

    /**
     * Read by every mapping and written only by loadCoordinateScale, which keeps it finite and
     * positive.
     */
    private double netherCoordinateScale = DEFAULT_NETHER_COORDINATE_SCALE;

    @Override
    public void onEnable() {
        saveDefaultConfig();
        // Loaded before listener registration so the first portal event already uses the
        // configured value.
        loadCoordinateScale();
        getServer().getPluginManager().registerEvents(this, this);
        getLogger().info("Configured Overworld-to-Nether coordinate divisor: " + netherCoordinateScale);
    }

    private void loadCoordinateScale() {
        double configured = getConfig().getDouble(
            "nether-coordinate-scale",
            DEFAULT_NETHER_COORDINATE_SCALE
        );

        // Rejects NaN, infinities, zero and negatives; zero would make the Overworld-to-Nether
        // multiplier 1/0, which is infinite.
        if (!Double.isFinite(configured) || configured <= 0.0D) {
            getLogger().warning("Invalid nether-coordinate-scale; using 1.0.");
            this.netherCoordinateScale = DEFAULT_NETHER_COORDINATE_SCALE;
            return;
        }

        this.netherCoordinateScale = configured;
    }


    @EventHandler(priority = EventPriority.HIGHEST, ignoreCancelled = true)
    public void onPlayerPortal(final PlayerPortalEvent event) {
        final Location destination = mapPortalDestination(event.getFrom(), event.getTo());
        if (destination == null) {
            return;
        }

        event.setTo(destination);
    }

    @EventHandler(priority = EventPriority.HIGHEST, ignoreCancelled = true)
    public void onEntityPortal(final EntityPortalEvent event) {
        final Location destination = mapPortalDestination(event.getFrom(), event.getTo());
        if (destination == null) {
            return;
        }

        event.setTo(destination);
    }

    /**
     * Returns null for any world pair other than Overworld and Nether, such as End portals, so
     * those destinations stay untouched.
     */
    private Location mapPortalDestination(final Location from, final Location to) {
        if (from == null || to == null || from.getWorld() == null || to.getWorld() == null) {
            return null;
        }

        final World.Environment source = from.getWorld().getEnvironment();
        final World.Environment destination = to.getWorld().getEnvironment();
        final double multiplier;

        // Overworld to Nether divides by the scale; Nether to Overworld multiplies by it.
        if (source == World.Environment.NORMAL && destination == World.Environment.NETHER) {
            // With scale 8, Overworld x=800 maps to Nether x=100, and Nether x=100 maps back to
            // 800.
            multiplier = 1.0D / this.netherCoordinateScale;
        } else if (source == World.Environment.NETHER && destination == World.Environment.NORMAL) {
            multiplier = this.netherCoordinateScale;
        } else {
            return null;
        }

        final double mappedX = from.getX() * multiplier;
        final double mappedZ = from.getZ() * multiplier;
        // A very small scale makes 1/scale huge, so large coordinates can overflow to infinity.
        if (!Double.isFinite(mappedX) || !Double.isFinite(mappedZ)) {
            getLogger().warning("Portal destination coordinates were out of range; leaving the default destination unchanged.");
            return null;
        }

        // Copies the target so Y, world and facing are kept and only X and Z change.
        final Location mapped = to.clone();
        mapped.setX(mappedX);
        mapped.setZ(mappedZ);
        return mapped;
    }
}
