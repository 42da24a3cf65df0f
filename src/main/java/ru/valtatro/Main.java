/*
 * Keeps one server-wide set of advancement keys that any player has completed, stored as a string
 * list under "achievements" in achievements.yml in the plugin's data folder, and brings each
 * joining player up to that set. onEnable loads the file into the in-memory set before registering
 * the listeners. Completions and joins add keys to the set and write it back. On join, each shared
 * key the player lacks is granted by awarding its remaining criteria.
 */
package ru.valtatro;

import java.io.File;
import java.io.IOException;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.NamespacedKey;
import org.bukkit.advancement.Advancement;
import org.bukkit.advancement.AdvancementProgress;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerAdvancementDoneEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener {
    private File achievementsFile;
    private FileConfiguration achievementsConfig;
    private Set<String> sharedAchievements;

    @Override
    public void onEnable() {
        achievementsFile = new File(getDataFolder(), "achievements.yml");
        if (!achievementsFile.exists()) {
            achievementsFile.getParentFile().mkdirs();
            try {
                achievementsFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        achievementsConfig = YamlConfiguration.loadConfiguration(achievementsFile);
        // The HashSet drops duplicate keys from the file, and a missing or empty list gives an
        // empty set.
        sharedAchievements = new HashSet<>(achievementsConfig.getStringList("achievements"));
        // Registration comes after loading so the handlers never see a null set.
        Bukkit.getPluginManager().registerEvents(this, this);
    }

    @Override
    public void onDisable() {
        saveAchievements();
    }

    @EventHandler
    public void onPlayerAdvancementDone(PlayerAdvancementDoneEvent event) {
        Advancement advancement = event.getAdvancement();
        NamespacedKey key = advancement.getKey();
        // add returns false for a key already present, so the file is rewritten only when the
        // shared set grows.
        if (sharedAchievements.add(key.toString())) {
            saveAchievements();
            getLogger().info("New achievement added: " + key);
        }
    }

    @EventHandler
    public void onPlayerJoin(PlayerJoinEvent event) {
        Player player = event.getPlayer();
        Set<String> playerAdvancements = getPlayerAdvancements(player);
        for (String advancement : playerAdvancements) {
            if (sharedAchievements.add(advancement)) {
                getLogger().info("Player's achievement added to the general list: " + advancement);
            }
        }
        // Saves once after the merge, even when the player contributed nothing new.
        saveAchievements();
        // Keys the player already has are skipped. A stored key matching no server advancement
        // reaches grantAdvancement, which does nothing, but it is still logged.
        for (String advancement : sharedAchievements) {
            if (!playerAdvancements.contains(advancement)) {
                grantAdvancement(player, advancement);
                getLogger().info("Achievement given to the player " + player.getName() + ": " + advancement);
            }
        }
    }

    /**
     * Collects namespaced key strings, such as "minecraft:story/mine_stone", for every server
     * advancement this player has finished.
     */
    private Set<String> getPlayerAdvancements(Player player) {
        Set<String> advancements = new HashSet<>();
        Iterator<Advancement> iterator = Bukkit.getServer().advancementIterator();
        while (iterator.hasNext()) {
            Advancement advancement = iterator.next();
            AdvancementProgress progress = player.getAdvancementProgress(advancement);
            if (progress.isDone()) {
                advancements.add(advancement.getKey().toString());
            }
        }
        return advancements;
    }

    /**
     * Linear search by key string. Awarding every remaining criterion completes the advancement,
     * and the break stops the search at the first match.
     */
    private void grantAdvancement(Player player, String advancementKey) {
        Iterator<Advancement> iterator = Bukkit.getServer().advancementIterator();
        while (iterator.hasNext()) {
            Advancement advancement = iterator.next();
            if (advancement.getKey().toString().equals(advancementKey)) {
                AdvancementProgress progress = player.getAdvancementProgress(advancement);
                for (String criterion : progress.getRemainingCriteria()) {
                    progress.awardCriteria(criterion);
                }
                break;
            }
        }
    }

    private void saveAchievements() {
        // The list follows HashSet iteration order, so the order of keys in the file is not
        // stable.
        achievementsConfig.set("achievements", sharedAchievements.stream().toList());
        try {
            achievementsConfig.save(achievementsFile);
            getLogger().info("Achievements have been successfully saved to a file");
        } catch (IOException e) {
            // If the save fails, the in-memory set is kept, and the next save writes the full list
            // again.
            e.printStackTrace();
        }
    }
}
