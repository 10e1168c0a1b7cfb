/*
 * Converts 16-bit linear samples to and from 8-bit G.711 A-law codes by table lookup. The static
 * initializer fills both tables once, so decode and encode only index them, one byte per sample.
 */
package com.dalravik;

public class G711ACodec {
    private static byte[] encodeTable = new byte[4096];
    private static short[] decodeTable = new short[256];

    // Builds the A-law lookup tables: 12-bit linear -> code, and code -> 16-bit linear.
    static {
        for (int i = 0; i < 16; i++) {
            int code = i ^ 85;
            encodeTable[i] = (byte) code;
            encodeTable[4095 - i] = (byte) (code + 128);
        }
        int t = 1;
        int tab_ofs = 16;
        // Each segment has 16 codes, each spanning t indices. For t = 2 the segment covers indices
        // 32-63, so a sample of 1000 (index 62) gets code (15 + 32) ^ 85, and the mirrored index
        // gets that code plus 128.
        while (t <= 64) {
            int lin = t << 4;
            int j = 0;
            while (j < 16) {
                int val = (j + tab_ofs) ^ 85;
                byte code = (byte) val;
                byte code2 = (byte) (val + 128);
                int stop = lin + t;
                for (; lin < stop; lin++) {
                    encodeTable[lin] = code;
                    encodeTable[4095 - lin] = code2;
                }
                j++;
                lin = stop;
            }
            t <<= 1;
            tab_ofs += 16;
        }
        for (int i = 0; i < 16; i++) {
            int val = i << 4;
            decodeTable[i ^ 85] = (short) val;
            decodeTable[(i + 128) ^ 85] = (short) (65536 - val);
        }
        for (int exp = 1; exp <= 7; exp++) {
            int code = exp << 4;
            int j = 0;
            while (j < 16) {
                // A code decodes to the start of its range; for example exp = 1, j = 0 gives 256.
                // The short cast turns 65536 - val into -val.
                int val = (j + 16) << (exp + 3);
                decodeTable[code ^ 85] = (short) val;
                decodeTable[(code + 128) ^ 85] = (short) (65536 - val);
                j++;
                code++;
            }
        }
    }

    public int decode(short[] out, byte[] in, int count, int ofs) {
        for (int i = 0; i < count; i++) {
            int val = in[ofs] & 255;
            ofs++;
            out[i] = decodeTable[val];
        }
        return count;
    }

    public int encode(short[] in, int count, byte[] out, int ofs) {
        for (int i = 0; i < count; i++) {
            int val = in[i];
            // Masking to 16 bits sends negative samples to indices 2048-4095, with -1 landing at
            // 4095.
            out[ofs++] = encodeTable[(val & 65535) >> 4];
        }
        return count;
    }

    public int getSampleCount(int size) {
        return size;
    }
}
