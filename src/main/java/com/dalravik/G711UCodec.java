/*
 * Converts 16-bit linear samples to and from 8-bit G.711 u-law codes through two static tables
 * built once at class load, one byte per sample.
 */
package com.dalravik;

public class G711UCodec {
    private static byte[] encodeTable = new byte[8192];
    private static short[] decodeTable = new short[256];

    // Builds the u-law lookup tables: 13-bit linear -> code, and code -> 16-bit linear.
    static {
        int t = 1;
        int tab_ofs = 0;
        // Eight segments start at (t << 4) - 16, so t = 1 covers indices 0-15 and t = 2 covers
        // 16-47. Mirrored entries counted down from 8191 get the code plus 128.
        while (t <= 128) {
            int lin = (t << 4) - 16;
            int j = 0;
            while (j < 16) {
                int val = (j + tab_ofs) ^ 127;
                byte code = (byte) val;
                byte code2 = (byte) (val + 128);
                int stop = lin + t;
                for (; lin < stop; lin++) {
                    encodeTable[lin] = code;
                    encodeTable[8191 - lin] = code2;
                }
                j++;
                lin = stop;
            }
            t <<= 1;
            tab_ofs += 16;
        }
        for (int exp = 0; exp <= 7; exp++) {
            int code = exp << 4;
            int j = 0;
            while (j < 16) {
                // For exp = 1, j = 0 this gives ((16 << 1) - 16) << 3 = 128. idx + 128 equals
                // (code + 128) ^ 127 because idx stays below 128.
                int val = (((j + 16) << exp) - 16) << 3;
                int idx = code ^ 127;
                decodeTable[idx] = (short) val;
                decodeTable[idx + 128] = (short) (65536 - val);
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
            // The signed shift keeps the sign, and the 13-bit mask sends -1 to index 8191.
            out[ofs++] = encodeTable[(in[i] >> 4) & 8191];
        }
        return count;
    }

    public int getSampleCount(int size) {
        return size;
    }
}
