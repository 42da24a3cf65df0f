// Stand-in for the Minecraft server and its start.
package org.bukkit;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import org.bukkit.advancement.Advancement;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.PluginManager;
import ru.valtatro.Main;

public interface Server {
    Iterator<Advancement> advancementIterator();

    /**
     * Bukkit's Server has no main; here it builds advancements from key=criteria arguments, then
     * replays join and award lines from standard input until stop.
     */
    static void main(String[] args) {
        Map<String, Advancement> advancements = new HashMap<>();
        for (String arg : args) {
            String[] parts = arg.split("[:=]");
            advancements.put(arg.split("=")[0], new Advancement(new NamespacedKey(parts[0], parts[1]), List.of(parts[2].split(",")), new HashMap<>()));
        }
        Bukkit.server = advancements.values()::iterator;
        Bukkit.pluginManager = new PluginManager();
        Main plugin = new Main();
        plugin.onEnable();
        Scanner input = new Scanner(System.in);
        String[] words;
        while (input.hasNextLine() && !(words = input.nextLine().split(" "))[0].equals("stop")) {
            if (words[0].equals("join")) {
                Bukkit.pluginManager.callEvent(new PlayerJoinEvent(new Player(words[1])));
            } else {
                new Player(words[1]).getAdvancementProgress(advancements.get(words[2])).awardCriteria(words[3]);
            }
        }
        plugin.onDisable();
    }
}
