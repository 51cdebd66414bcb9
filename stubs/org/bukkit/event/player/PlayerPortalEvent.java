// API stand-in.
package org.bukkit.event.player;

import org.bukkit.Location;
import org.bukkit.event.entity.EntityPortalEvent;

/**
 * Extends EntityPortalEvent here, but in Bukkit it extends PlayerTeleportEvent.
 */
public class PlayerPortalEvent extends EntityPortalEvent {
    public PlayerPortalEvent(Location from, Location to) { super(from, to); }
}
