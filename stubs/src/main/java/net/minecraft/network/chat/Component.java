// Stand-in for the host (Minecraft): chat text, a translation key read in the loaded lang files.
package net.minecraft.network.chat;

import java.util.HashMap;
import java.util.Map;

public record Component(String key) {
    /** en_us translations of every mod, filled when the server reads the mods' resources. */
    public static final Map<String, String> LANGUAGE = new HashMap<>();

    public static Component translatable(String key) { return new Component(key); }

    public String getString() { return LANGUAGE.getOrDefault(key, key); }
}
