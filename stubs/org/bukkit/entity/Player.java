// Stand-in for a Bukkit player.
package org.bukkit.entity;

import java.util.ArrayList;
import org.bukkit.advancement.Advancement;
import org.bukkit.advancement.AdvancementProgress;

public record Player(String getName) {
    public AdvancementProgress getAdvancementProgress(Advancement advancement) {
        // This stub stores each player's remaining criteria in the advancement, keyed by name and
        // starting as a copy of all criteria, unlike Bukkit, which reads the player's own
        // advancement data.
        return new AdvancementProgress(this, advancement,
                advancement.remaining().computeIfAbsent(getName, name -> new ArrayList<>(advancement.criteria())));
    }
}
