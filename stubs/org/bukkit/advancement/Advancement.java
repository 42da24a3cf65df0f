// Stand-in for a Bukkit advancement.
package org.bukkit.advancement;

import java.util.List;
import java.util.Map;
import org.bukkit.NamespacedKey;

public record Advancement(NamespacedKey getKey, List<String> criteria, Map<String, List<String>> remaining) {}
