package unnamed;

/** Reads big-endian bit fields, most significant bit first, from {@code data}. */
public class BitReader {
    public final byte[] data;
    private int bitPosition;

    public BitReader(byte[] data) {
        this.data = data;
    }

    /** Moves to the start of the given byte. */
    public void setPosition(int bytePosition) {
        bitPosition = bytePosition * 8;
    }

    public int readBits(int count) {
        int value = 0;
        for (int i = 0; i < count; i++, bitPosition++) {
            value = (value << 1) | ((data[bitPosition >> 3] >> (7 - (bitPosition & 7))) & 1);
        }
        return value;
    }

    public void skipBits(int count) {
        bitPosition += count;
    }
}
