// Stand-in for the base mod Ixralia: a player's RPG data; the race is empty until the player picks one.
package com.ixralia.rpg;

import java.util.Optional;

import net.minecraft.resources.ResourceLocation;

public class PlayerRpgData {
    private ResourceLocation race;

    public Optional<ResourceLocation> getRace() { return Optional.ofNullable(race); }

    public void setRace(ResourceLocation race) { this.race = race; }
}
