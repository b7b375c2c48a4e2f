// Stand-in for the host (Minecraft): a block state property over an enum, saved by its lower-case name.
package net.minecraft.world.level.block.state.properties;

public record Property<T extends Enum<T>>(String getName, Class<T> type) {

    public T parse(String value) {
        return Enum.valueOf(type, value.toUpperCase(java.util.Locale.ROOT));
    }
}
