// Stand-in for Minecraft 1.20.4's ActionResult (net.minecraft.util.ActionResult).
package net.minecraft;

/**
 * Two values only; Minecraft's ActionResult also has CONSUME and FAIL.
 */
public enum class_1269 {
    SUCCESS,
    PASS
}
