// Stand-in for the host (Minecraft): gzip-compressed binary NBT (the tag types that CompoundTag holds).
package net.minecraft.nbt;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public final class NbtIo {
    private static final byte END = 0, SHORT = 2, INT = 3, STRING = 8, COMPOUND = 10, INT_ARRAY = 11;

    public static void writeCompressed(CompoundTag tag, OutputStream out) throws IOException {
        try (DataOutputStream data = new DataOutputStream(new GZIPOutputStream(out))) {
            data.writeByte(COMPOUND);
            data.writeUTF("");
            write(tag, data);
        }
    }

    /**
     * The accounter is ignored, so neither size nor nesting depth is checked; Minecraft's
     * unlimited-heap accounter still caps the depth.
     */
    public static CompoundTag readCompressed(InputStream in, NbtAccounter accounter) throws IOException {
        DataInputStream data = new DataInputStream(new GZIPInputStream(in));
        if (data.readByte() != COMPOUND) throw new IOException("Root tag must be a compound");
        data.readUTF();
        return read(data);
    }

    private static void write(CompoundTag tag, DataOutputStream out) throws IOException {
        for (Map.Entry<String, Object> e : tag.values.entrySet()) {
            Object v = e.getValue();
            out.writeByte(v instanceof Short ? SHORT : v instanceof Integer ? INT : v instanceof String ? STRING
                    : v instanceof CompoundTag ? COMPOUND : INT_ARRAY);
            out.writeUTF(e.getKey());
            if (v instanceof Short s) out.writeShort(s);
            else if (v instanceof Integer i) out.writeInt(i);
            else if (v instanceof String s) out.writeUTF(s);
            else if (v instanceof CompoundTag c) write(c, out);
            else {
                int[] a = (int[]) v;
                out.writeInt(a.length);
                for (int i : a) out.writeInt(i);
            }
        }
        out.writeByte(END);
    }

    private static CompoundTag read(DataInputStream in) throws IOException {
        CompoundTag tag = new CompoundTag();
        for (byte type = in.readByte(); type != END; type = in.readByte()) {
            String key = in.readUTF();
            switch (type) {
                case SHORT -> tag.putShort(key, in.readShort());
                case INT -> tag.putInt(key, in.readInt());
                case STRING -> tag.putString(key, in.readUTF());
                case COMPOUND -> tag.put(key, read(in));
                case INT_ARRAY -> {
                    int[] a = new int[in.readInt()];
                    for (int i = 0; i < a.length; i++) a[i] = in.readInt();
                    tag.putIntArray(key, a);
                }
                // Byte, long, float, list and the other tag types are rejected here, though
                // Minecraft reads them.
                default -> throw new IOException("Unknown tag type " + type);
            }
        }
        return tag;
    }

    private NbtIo() {}
}
