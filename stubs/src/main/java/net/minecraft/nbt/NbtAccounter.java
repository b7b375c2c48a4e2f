// Stand-in for the host (Minecraft): the size limit of a read; here there is none.
package net.minecraft.nbt;

public final class NbtAccounter {

    public static NbtAccounter unlimitedHeap() { return new NbtAccounter(); }

    private NbtAccounter() {}
}
