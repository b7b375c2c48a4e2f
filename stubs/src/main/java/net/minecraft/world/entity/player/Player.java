// Stand-in for the host (Minecraft): a player, with its inventory and its data attachments.
package net.minecraft.world.entity.player;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.neoforged.neoforge.attachment.AttachmentType;

public class Player {
    private final UUID uuid;
    private final Inventory inventory = new Inventory();
    private final Map<AttachmentType<?>, Object> data = new HashMap<>();

    public Player(UUID uuid) {
        this.uuid = uuid;
    }

    public UUID getUUID() { return uuid; }

    public Inventory getInventory() { return inventory; }

    @SuppressWarnings("unchecked")
    public <T> T getData(AttachmentType<T> type) {
        return (T) data.computeIfAbsent(type, t -> t.defaultValue().get());
    }
}
