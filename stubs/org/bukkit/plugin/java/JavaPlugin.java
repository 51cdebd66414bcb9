// API stand-in.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Map;
import java.util.logging.Logger;
import org.bukkit.Server;
import org.bukkit.configuration.file.FileConfiguration;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin {
    private Server server;
    private File config;

    public abstract void onEnable();
    public void init(Server server, File dataFolder) { this.server = server; config = new File(dataFolder, "config.yml"); }
    public Server getServer() { return server; }
    public Logger getLogger() { return Logger.getLogger(getClass().getName()); }

    public void saveDefaultConfig() {
        try (var in = getClass().getResourceAsStream("/config.yml")) {
            config.getParentFile().mkdirs();
            if (!config.exists()) {
                Files.copy(in, config.toPath());
            }
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    public FileConfiguration getConfig() {
        try {
            // Reads the file on each call and looks up only top-level keys, but Bukkit caches the
            // configuration and resolves dotted paths.
            Map<?, ?> values = new Yaml().load(Files.readString(config.toPath()));
            return (path, def) -> values.get(path) instanceof Number n ? n.doubleValue() : def;
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }
}
