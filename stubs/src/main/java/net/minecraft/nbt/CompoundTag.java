// Stand-in for the host (Minecraft): named binary tag data, a map of names to values.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;

public class CompoundTag {
    final Map<String, Object> values = new LinkedHashMap<>();

    public boolean contains(String key) { return values.containsKey(key); }

    public void putString(String key, String value) { values.put(key, value); }

    public void putShort(String key, short value) { values.put(key, value); }

    public void putInt(String key, int value) { values.put(key, value); }

    public void putIntArray(String key, int[] value) { values.put(key, value); }

    public void put(String key, CompoundTag value) { values.put(key, value); }

    public String getString(String key) { return values.get(key) instanceof String s ? s : ""; }

    public short getShort(String key) { return values.get(key) instanceof Short s ? s : 0; }

    public int getInt(String key) { return values.get(key) instanceof Integer i ? i : 0; }

    public int[] getIntArray(String key) { return values.get(key) instanceof int[] a ? a : new int[0]; }

    public CompoundTag getCompound(String key) { return values.get(key) instanceof CompoundTag c ? c : new CompoundTag(); }
}
