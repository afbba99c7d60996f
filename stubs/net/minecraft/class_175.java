// Stand-in for Minecraft 1.20.4's AdvancementCriterion (net.minecraft.advancement.AdvancementCriterion):
// the id of its trigger.
package net.minecraft;

public record class_175<T>(String trigger) {
}
