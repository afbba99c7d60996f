/*
 * Lists version strings as enum constants, each keeping its string for getVersion, and answers
 * version queries with fixed results: getCurrentVersion always yields V1_20_4 and every version
 * counts as supported.
 */
package book.advancebook.compat;

/**
 * Система совместимости с версиями Minecraft 1.16.5 - 1.21.5
 */
public class VersionCompatibility {
    
    public enum MinecraftVersion {
        V1_16_5("1.16.5"),
        V1_20_1("1.20.1"),
        V1_21("1.21"),
        V1_21_4("1.21.4"),
        V1_21_5("1.21.5"),
        V1_20_4("1.20.4");
        
        private final String version;
        
        MinecraftVersion(String version) {
            this.version = version;
        }
        
        public String getVersion() {
            return version;
        }
    }
    
    public static MinecraftVersion getCurrentVersion() {
        // Всегда возвращает 1.20.4
        return MinecraftVersion.V1_20_4;
    }
    
    public static boolean isVersionSupported(MinecraftVersion version) {
        // Returns true for any argument, null included, because the argument is never read.
        return true; // Все версии поддерживаются
    }
}
