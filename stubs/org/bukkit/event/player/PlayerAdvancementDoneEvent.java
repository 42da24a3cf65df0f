// Stand-in for Bukkit's advancement done event.
package org.bukkit.event.player;

import org.bukkit.advancement.Advancement;

public record PlayerAdvancementDoneEvent(Advancement getAdvancement) {}
