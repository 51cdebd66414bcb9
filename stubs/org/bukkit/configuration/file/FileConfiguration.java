// API stand-in.
package org.bukkit.configuration.file;

/**
 * This is an interface here so a lambda can implement it, but Bukkit's FileConfiguration is an
 * abstract class.
 */
public interface FileConfiguration {
    double getDouble(String path, double def);
}
