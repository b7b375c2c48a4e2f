// Stand-in for the host (Minecraft): a registered value, asked for its tags.
package net.minecraft.core;

import net.minecraft.tags.TagKey;

public interface Holder<T> {
    boolean is(TagKey<T> tag);
}
