// Stand-in for Minecraft 1.20.4's PlayerAdvancementTracker (net.minecraft.advancement.PlayerAdvancementTracker):
// one player's progress in each advancement.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_2985 {
    private final Map<class_8779, class_167> progress = new HashMap<>();

    public class_167 method_12882(class_8779 advancement) {
        return progress.computeIfAbsent(advancement, a -> new class_167(a.comp_1920().comp_1915().keySet()));
    }

    public boolean method_12878(class_8779 advancement, String criterionName) {
        // A grant only marks the criterion here; Minecraft also gives rewards and announces
        // completion.
        return method_12882(advancement).obtain(criterionName);
    }
}
