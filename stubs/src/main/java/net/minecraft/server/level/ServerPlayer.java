// Stand-in for the host (Minecraft): a player on the server, who keeps the messages sent to it.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
    public final List<String> messages = new ArrayList<>();

    public ServerPlayer(UUID uuid) {
        super(uuid);
    }

    public void sendSystemMessage(Component message) {
        messages.add(message.getString());
        org.slf4j.LoggerFactory.getLogger(ServerPlayer.class).info("[to {}] {}", getUUID(), message.getString());
    }
}
