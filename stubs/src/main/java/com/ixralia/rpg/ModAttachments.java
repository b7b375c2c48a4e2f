// Stand-in for the base mod Ixralia: the data it attaches to players.
package com.ixralia.rpg;

import net.neoforged.neoforge.attachment.AttachmentType;

public final class ModAttachments {
    public static final AttachmentType<PlayerRpgData> RPG_DATA = new AttachmentType<>(PlayerRpgData::new);

    private ModAttachments() {}
}
