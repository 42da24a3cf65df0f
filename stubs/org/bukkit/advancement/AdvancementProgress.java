// Stand-in for Bukkit's advancement progress of one player.
package org.bukkit.advancement;

import java.util.List;
import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerAdvancementDoneEvent;

public record AdvancementProgress(Player player, Advancement advancement, List<String> remaining) {
    public boolean isDone() {
        return remaining.isEmpty();
    }

    public List<String> getRemainingCriteria() {
        return List.copyOf(remaining);
    }

    /**
     * Unlike Bukkit, this returns void instead of whether the criterion was newly awarded.
     */
    public void awardCriteria(String criterion) {
        if (remaining.remove(criterion) && remaining.isEmpty()) {
            System.out.println(player.getName() + " has made the advancement [" + advancement.getKey() + "]");
            Bukkit.getPluginManager().callEvent(new PlayerAdvancementDoneEvent(advancement));
        }
    }
}
