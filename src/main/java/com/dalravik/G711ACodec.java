package com.dalravik;

public class G711ACodec {
    private static byte[] encodeTable = new byte[4096];
    private static short[] decodeTable = new short[256];

    // Builds the A-law lookup tables: 12-bit linear -> code, and code -> 16-bit linear.
    static {
        for (int i = 0; i < 16; i++) {
            int code = i ^ 85;
            byte[] bArr = encodeTable;
            bArr[i] = (byte) code;
            bArr[4095 - i] = (byte) (code + 128);
        }
        int t = 1;
        int tab_ofs = 16;
        while (t <= 64) {
            int lin = t << 4;
            int j = 0;
            while (j < 16) {
                int val = (j + tab_ofs) ^ 85;
                byte code = (byte) val;
                byte code2 = (byte) (val + 128);
                int stop = lin + t;
                for (; lin < stop; lin++) {
                    byte[] bArr2 = encodeTable;
                    bArr2[lin] = code;
                    bArr2[4095 - lin] = code2;
                }
                j++;
                lin = stop;
            }
            t <<= 1;
            tab_ofs += 16;
        }
        for (int i = 0; i < 16; i++) {
            int val = i << 4;
            short[] sArr = decodeTable;
            sArr[i ^ 85] = (short) val;
            sArr[(i + 128) ^ 85] = (short) (65536 - val);
        }
        for (int exp = 1; exp <= 7; exp++) {
            int code = exp << 4;
            int j = 0;
            while (j < 16) {
                int val = (j + 16) << (exp + 3);
                short[] sArr2 = decodeTable;
                sArr2[code ^ 85] = (short) val;
                sArr2[(code + 128) ^ 85] = (short) (65536 - val);
                j++;
                code++;
            }
        }
    }

    public int decode(short[] out, byte[] in, int count, int ofs) {
        for (int i = 0; i < count; i++) {
            short[] sArr = decodeTable;
            int val = in[ofs] & 255;
            ofs++;
            out[i] = sArr[val];
        }
        return count;
    }

    public int encode(short[] in, int count, byte[] out, int ofs) {
        for (int i = 0; i < count; i++) {
            byte[] bArr = encodeTable;
            int val = in[i];
            int ofs2 = ofs + 1;
            out[ofs] = bArr[(val & 65535) >> 4];
            ofs = ofs2;
        }
        return count;
    }

    public int getSampleCount(int size) {
        return size;
    }
}
