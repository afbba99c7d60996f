// Stand-in for Minecraft 1.20.4's Advancement (net.minecraft.advancement.Advancement): its criteria.
package net.minecraft;

import java.util.Map;

public record class_161(Map<String, class_175<?>> comp_1915) {
}
