// Stand-in for Minecraft 1.20.4's AdvancementProgress (net.minecraft.advancement.AdvancementProgress):
// done once every criterion is granted.
package net.minecraft;

import java.util.HashSet;
import java.util.Set;

public class class_167 {
    private final Set<String> remaining;

    public class_167(Set<String> criteria) {
        this.remaining = new HashSet<>(criteria);
    }

    /** Grants a criterion; false when it is unknown or already granted. */
    public boolean obtain(String criterionName) {
        return remaining.remove(criterionName);
    }

    /**
     * Needs every criterion, unlike Minecraft, whose requirements may group alternatives.
     */
    public boolean method_740() {
        return remaining.isEmpty();
    }
}
