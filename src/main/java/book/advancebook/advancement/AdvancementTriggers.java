/*
 * Polls every player on the server's player list at the end of each server tick and grants two
 * advancements: advancebook:jenny_book when one of the player's method_5877 stacks is an advanced
 * book named exactly "Jenny", and advancebook:tome_burned when either player check in checkBurning
 * holds while such a book is present. Per-player flags, keyed by the name string, limit each grant
 * to one call per stretch of ticks in which its condition stays true. Nothing polls until register
 * is called.
 */
package book.advancebook.advancement;

import book.advancebook.Advancebook;

import java.util.HashMap;
import java.util.Map;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_167;
import net.minecraft.class_175;
import net.minecraft.class_1799;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_7923;
import net.minecraft.class_8779;
import net.minecraft.server.MinecraftServer;

public class AdvancementTriggers {
    
    // Per player: whether the advancement was already granted while the condition still holds
    private static final Map<String, Boolean> jennyGranted = new HashMap<>();
    private static final Map<String, Boolean> burnedGranted = new HashMap<>();
    
    private static boolean registered = false;
    
    public static void register() {
        // One listener serves every later server start too, as it reads the server it is given.
        if (registered) return;
        registered = true;
        ServerTickEvents.END_SERVER_TICK.register(server -> {
            // Both checks run for each player, in list order, on every tick.
            for (class_3222 player : server.method_3760().method_14571()) {
                checkJenny(player);
                checkBurning(player, server);
            }
        });
    }
    
    /**
     * A true flag means the grant was already tried during the current run of matching ticks: tick
     * 1 matches, grants and sets true; tick 2 matches and skips; tick 3 has no match and resets to
     * false; tick 4 matches and calls grantAdvancement again.
     */
    private static void checkJenny(class_3222 player) {
        String playerName = player.method_5477().getString();
        
        for (class_1799 stack : player.method_5877()) {
            if (isAdvancedBook(stack) && stack.method_7938()) {
                if ("Jenny".equals(stack.method_7964().getString())) {
                    if (!jennyGranted.getOrDefault(playerName, false)) {
                        grantAdvancement(player, "advancebook:jenny_book");
                        jennyGranted.put(playerName, true);
                        Advancebook.LOGGER.info("Выданное достижение Jenny игроку " + playerName);
                    }
                    // Returning here skips the reset below, so the reset is reached only when no
                    // stack matched this tick.
                    return;
                }
            }
        }
        
        jennyGranted.put(playerName, false);
    }
    
    private static void checkBurning(class_3222 player, MinecraftServer server) {
        String playerName = player.method_5477().getString();
        
        // Any one advanced book is enough, whatever its name.
        if (player.method_5809() || player.method_5771()) {
            for (class_1799 stack : player.method_5877()) {
                if (isAdvancedBook(stack)) {
                    if (!burnedGranted.getOrDefault(playerName, false)) {
                        grantAdvancement(player, "advancebook:tome_burned");
                        burnedGranted.put(playerName, true);
                        Advancebook.LOGGER.info("Выдано достижение сжигания книги игроку " + playerName);
                    }
                    return;
                }
            }
        }
        
        // The flag is reset only when both checks are false; when a check holds but no advanced
        // book is present, the flag keeps its value.
        if (!player.method_5809() && !player.method_5771()) {
            burnedGranted.put(playerName, false);
        }
    }
    
    private static boolean isAdvancedBook(class_1799 stack) {
        if (stack.method_7960()) return false;
        
        // The item's registry id is compared by namespace and path separately, so both must match.
        class_2960 itemId = class_7923.field_41178.method_10221(stack.method_7909());
        return itemId != null && 
               itemId.method_12836().equals("advancebook") && 
               itemId.method_12832().equals("advanced_book_and_quill");
    }
    
    private static void grantAdvancement(class_3222 player, String advancementId) {
        try {
            class_2960 advId = new class_2960(advancementId);
            class_8779 advancement = player.method_5682()
                    .method_3851()
                    .method_12896(advId);
            
            if (advancement != null) {
                class_167 progress = player.method_14236().method_12882(advancement);
                // Criteria are awarded only when progress is not already done, so the repeat call
                // after a flag reset does not award anything again.
                if (!progress.method_740()) {
                    Map<String, class_175<?>> criteria = advancement.comp_1920().comp_1915();
                    // Every criterion name in the advancement's criteria map is awarded.
                    for (String criterion : criteria.keySet()) {
                        player.method_14236().method_12878(advancement, criterion);
                    }
                }
            } else {
                Advancebook.LOGGER.warn("Ачивка не найдена: " + advancementId);
            }
        } catch (Exception e) {
            // Any exception is logged by its message and swallowed, so polling goes on for the
            // remaining players and later ticks.
            Advancebook.LOGGER.error("Ошибка при выдаче ачивки: " + e.getMessage());
        }
    }
}
