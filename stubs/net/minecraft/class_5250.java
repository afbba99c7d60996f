// Stand-in for Minecraft 1.20.4's MutableText (net.minecraft.text.MutableText): a literal, or a
// translation key looked up in the loaded language and formatted with its arguments (%s, %1$s).
package net.minecraft;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class class_5250 implements class_2561 {
    /** The loaded language: keys to texts, filled by the launcher from the mods' en_us.json. */
    public static final Map<String, String> LANGUAGE = new HashMap<>();
    private final String literal;
    private final String key;
    private final Object[] args;

    class_5250(String literal, String key, Object... args) {
        this.literal = literal;
        this.key = key;
        this.args = args;
    }

    @Override
    public String getString() {
        if (key == null) {
            return literal;
        }
        String format = LANGUAGE.get(key);
        if (format == null) {
            return key;
        }
        // A format String.format rejects throws here; Minecraft shows the raw text instead.
        return String.format(format, Arrays.stream(args).map(a -> a instanceof class_2561 t ? t.getString() : a).toArray());
    }
}
