// Stand-in for the host (Minecraft): a registry of ids to values, with its item tags.
package net.minecraft.core;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;

public class Registry<T> {
    private final Map<ResourceLocation, T> byId = new LinkedHashMap<>();
    private final Map<T, ResourceLocation> byValue = new IdentityHashMap<>();
    private final Map<ResourceLocation, Set<ResourceLocation>> tags = new HashMap<>();
    private final Supplier<T> defaultValue;

    /** defaultValue answers for unknown ids (air); null for none. */
    public Registry(Supplier<T> defaultValue) {
        this.defaultValue = defaultValue;
    }

    /**
     * Registration is accepted at any time here, while Minecraft's registries throw once they are
     * frozen after startup.
     */
    public <V extends T> V register(ResourceLocation id, V value) {
        if (byId.putIfAbsent(id, value) != null) throw new IllegalStateException("Duplicate id " + id);
        byValue.put(value, id);
        return value;
    }

    public T get(ResourceLocation id) {
        T value = byId.get(id);
        return value != null || defaultValue == null ? value : defaultValue.get();
    }

    public ResourceLocation getKey(T value) {
        ResourceLocation id = byValue.get(value);
        return id != null || defaultValue == null ? id : byValue.get(defaultValue.get());
    }

    public boolean containsKey(ResourceLocation id) { return byId.containsKey(id); }

    public void bindTag(ResourceLocation tag, Collection<ResourceLocation> ids) {
        tags.computeIfAbsent(tag, t -> new HashSet<>()).addAll(ids);
    }

    public boolean isInTag(T value, ResourceLocation tag) {
        return tags.getOrDefault(tag, Set.of()).contains(byValue.get(value));
    }
}
