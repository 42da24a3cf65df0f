// Stand-in for Bukkit's plugin base class.
package org.bukkit.plugin.java;

import java.io.File;
import java.util.logging.Logger;

public abstract class JavaPlugin {
    public abstract void onEnable();

    public abstract void onDisable();

    public File getDataFolder() {
        // Bukkit takes this folder's name from plugin.yml instead.
        return new File("plugins", getClass().getSimpleName());
    }

    public Logger getLogger() {
        return Logger.getLogger(getClass().getName());
    }
}
