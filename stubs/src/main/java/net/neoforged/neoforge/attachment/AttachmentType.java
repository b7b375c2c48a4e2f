// Stand-in for the host (NeoForge): a kind of data attached to a player, made on first read.
package net.neoforged.neoforge.attachment;

import java.util.function.Supplier;

public record AttachmentType<T>(Supplier<T> defaultValue) {
}
