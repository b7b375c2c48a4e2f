// Stand-in for the host (NeoForge): the moments a fluid plays a sound.
package net.neoforged.neoforge.common;

public enum SoundActions {
    BUCKET_FILL, BUCKET_EMPTY
}
