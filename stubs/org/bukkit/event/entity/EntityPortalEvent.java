// API stand-in.
package org.bukkit.event.entity;

import org.bukkit.Location;

/**
 * Carries no entity and cannot be cancelled, unlike Bukkit's event.
 */
public class EntityPortalEvent {
    private final Location from;
    private Location to;

    public EntityPortalEvent(Location from, Location to) { this.from = from; this.to = to; }
    public Location getFrom() { return from; }
    public Location getTo() { return to; }
    public void setTo(Location to) { this.to = to; }
}
