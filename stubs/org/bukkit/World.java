// API stand-in.
package org.bukkit;

public interface World {
    Environment getEnvironment();

    /**
     * Environments double as worlds here, but in Bukkit, Environment does not implement World.
     */
    enum Environment implements World {
        NORMAL, NETHER, THE_END;

        public Environment getEnvironment() { return this; }
    }
}
