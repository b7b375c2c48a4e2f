// Stand-in for the host (Minecraft): the vanilla sounds that the mods here use.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

public final class SoundEvents {
    public static final SoundEvent BUCKET_FILL_LAVA = new SoundEvent(ResourceLocation.parse("item.bucket.fill_lava"));
    public static final SoundEvent BUCKET_EMPTY_LAVA = new SoundEvent(ResourceLocation.parse("item.bucket.empty_lava"));

    private SoundEvents() {}
}
