// Stand-in for Minecraft's net.minecraft.network.FriendlyByteBuf.
package net.minecraft.network;

import java.util.Arrays;

public class FriendlyByteBuf {
    private byte[] data = new byte[64];
    private int writerIndex;
    private int readerIndex;

    public FriendlyByteBuf writeInt(int value) {
        if (writerIndex + 4 > data.length) data = Arrays.copyOf(data, Math.max(data.length * 2, writerIndex + 4));
        for (int shift = 24; shift >= 0; shift -= 8) data[writerIndex++] = (byte) (value >>> shift);
        return this;
    }

    public int readInt() {
        if (readableBytes() < 4)
            throw new IndexOutOfBoundsException("readerIndex(" + readerIndex + ") + length(4) exceeds writerIndex(" + writerIndex + ")");
        int value = 0;
        for (int i = 0; i < 4; i++) value = (value << 8) | (data[readerIndex++] & 0xFF);
        return value;
    }

    public int readableBytes() {
        return writerIndex - readerIndex;
    }
}
