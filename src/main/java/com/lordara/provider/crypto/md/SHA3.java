/*
 * Implements the Keccak-f[1600] permutation and the pad-and-squeeze finish shared by the SHA3_224,
 * SHA3_256, SHA3_384 and SHA3_512 classes. A 200-byte state holds 25 lanes of 64 bits. Because
 * only int arithmetic is used, each lane is held as a {low, high} pair of 32-bit ints, and ROL64
 * rotates such pairs. The digest classes XOR message bytes into the leading rate bytes of their
 * own state and call keccakf whenever a block fills. At the end they call keccak_squeeze, which
 * pads, permutes and copies the digest out, changing the caller's state array in place.
 */
package com.lordara.provider.crypto.md;

import com.lordara.cryptox.MessageDigest;

public abstract class SHA3 extends MessageDigest
{

    public SHA3(String name)
    {
        super(name);
    }

    // Rotates a 64-bit lane held as {low, high} 32-bit halves left by offset bits.
    public static void ROL64(int src[], int dst[], int offset)
    {
        // dst must be a different array from src, because dst[1] is written before src[1] is read
        // again for dst[0]. Java's >> sign-extends, so mask keeps only the bits carried in
        // from the other half.
        int mask = (1 << offset) - 1;
        // Java reduces a shift count of 32 to 0, so the general formula cannot handle offset == 0.
        if(offset == 0)
        {
            dst[1] = src[1];
            dst[0] = src[0];
        } else
        {
            if(offset < 32)
            {
                dst[1] = src[1] << offset & ~mask ^ src[0] >> 32 - offset & mask;
                dst[0] = src[1] >> 32 - offset & mask ^ src[0] << offset & ~mask;
                return;
            }
            if(offset < 64)
            {
                // Java also reduces 1 << offset to 1 << k here, so mask is already the mask for k. For
                // example, with offset = 32 (k = 0) the two halves just swap.
                int k = offset - 32;
                dst[1] = src[0] << k & ~mask ^ src[1] >> 32 - k & mask;
                dst[0] = src[1] << k & ~mask ^ src[0] >> 32 - k & mask;
            } else
            {
                dst[1] = src[1];
                dst[0] = src[0];
                return;
            }
        }
    }

    public static final void keccakf(byte state[])
    {
        // bc holds the five column parities in the first step and is reused as scratch space in
        // two later steps; temp carries one lane between ROL64 calls.
        int bc[][] = new int[5][2];
        int lanes[][] = new int[25][2];
        int temp[] = new int[2];
        // All 200 bytes are unpacked, so a shorter state array throws
        // ArrayIndexOutOfBoundsException here.
        for(int i = 0; i < 25; i++)
        {
            int byteOffset = i * 8;
            // Each lane is read little-endian: bytes byteOffset..byteOffset+3 form the low half and byteOffset+4..byteOffset+7 the
            // high half.
            lanes[i][0] = state[byteOffset] & 0xff | (state[byteOffset + 1] & 0xff) << 8 | (state[byteOffset + 2] & 0xff) << 16 | (state[byteOffset + 3] & 0xff) << 24;
            lanes[i][1] = state[byteOffset + 4] & 0xff | (state[byteOffset + 5] & 0xff) << 8 | (state[byteOffset + 6] & 0xff) << 16 | (state[byteOffset + 7] & 0xff) << 24;
        }

        // Each of the 24 rounds applies the same steps in a fixed order, and each step reads the
        // lanes the previous step wrote.
        for(int round = 0; round < 24; round++)
        {
            // Lane index is x + 5 * y, so lanes l, l+5, ..., l+20 form column l, and bc[l] is
            // their XOR.
            for(int l = 0; l < 5; l++)
            {
                bc[l][0] = lanes[l][0] ^ lanes[l + 5][0] ^ lanes[l + 10][0] ^ lanes[l + 15][0] ^ lanes[l + 20][0];
                bc[l][1] = lanes[l][1] ^ lanes[l + 5][1] ^ lanes[l + 10][1] ^ lanes[l + 15][1] ^ lanes[l + 20][1];
            }

            // Each column is XORed with the parity of its left neighbour and the parity of its
            // right neighbour rotated by 1. (col + 4) % 5 is col - 1 without going negative, so
            // for col = 0 it picks column 4.
            for(int col = 0; col < 5; col++)
            {
                ROL64(bc[(col + 1) % 5], temp, 1);
                temp[0] ^= bc[(col + 4) % 5][0];
                temp[1] ^= bc[(col + 4) % 5][1];
                for(int row = 0; row < 25; row += 5)
                {
                    lanes[row + col][0] ^= temp[0];
                    lanes[row + col][1] ^= temp[1];
                }

            }

            // Starting from lane 1, each step saves the lane at keccakf_piln[step] in bc[0],
            // overwrites it with the carried lane rotated by keccakf_rotc[step], then carries the
            // saved lane on. Lane 0 is not in the table, so it is left as is, and the 24 steps
            // visit the other 24 lanes.
            temp[0] = lanes[1][0];
            temp[1] = lanes[1][1];
            for(int step = 0; step < 24; step++)
            {
                bc[0][0] = lanes[keccakf_piln[step]][0];
                bc[0][1] = lanes[keccakf_piln[step]][1];
                ROL64(temp, lanes[keccakf_piln[step]], keccakf_rotc[step]);
                temp[0] = bc[0][0];
                temp[1] = bc[0][1];
            }

// The row's five lanes are copied to bc first because each new lane needs the old values at x+1
// and x+2, which would otherwise already be overwritten; reaching x = 5 moves to the next row
// through the labeled continue.
rows:
            for(int y = 0; y < 25; y += 5)
            {
                for(int x = 0; x < 5; x++)
                {
                    bc[x][0] = lanes[y + x][0];
                    bc[x][1] = lanes[y + x][1];
                }

                int x = 0;
                do
                {
                    if(x >= 5)
                        continue rows;
                    lanes[y + x][0] ^= ~bc[(x + 1) % 5][0] & bc[(x + 2) % 5][0];
                    lanes[y + x][1] ^= ~bc[(x + 1) % 5][1] & bc[(x + 2) % 5][1];
                    x++;
                } while(true);
            }

            // The {low, high} constant for this round goes into lane 0 only.
            lanes[0][0] ^= keccakf_rndc[round][0];
            lanes[0][1] ^= keccakf_rndc[round][1];
        }

        // Lanes are written back in the same little-endian layout used for reading, so callers can
        // keep XORing bytes into the state.
        for(int n = 0; n < 25; n++)
        {
            int k = n * 8;
            state[k] = (byte)(lanes[n][0] & 255);
            state[k + 1] = (byte)(lanes[n][0] >> 8 & 255);
            state[k + 2] = (byte)(lanes[n][0] >> 16 & 255);
            state[k + 3] = (byte)(lanes[n][0] >> 24 & 255);
            state[k + 4] = (byte)(lanes[n][1] & 255);
            state[k + 5] = (byte)(lanes[n][1] >> 8 & 255);
            state[k + 6] = (byte)(lanes[n][1] >> 16 & 255);
            state[k + 7] = (byte)(lanes[n][1] >> 24 & 255);
        }

    }

    /**
     * offset is the count of bytes already absorbed into the current block, and rate is in bits.
     * The suffix goes into the first free byte and 0x80 into the last rate byte; when offset is
     * rateBytes - 1, both land in the same byte.
     */
    public void keccak_squeeze(byte state[], byte out[], int offset, int outLen, int rate, int suffix)
    {
        int rateBytes = rate / 8;
        state[offset] ^= suffix;
        // This extra permutation runs only for a suffix with bit 0x80 set that lands on the last
        // rate byte; the value 6 passed by the digest classes never triggers it.
        if((suffix & 0x80) != 0 && offset == rateBytes - 1)
            keccakf(state);
        state[rateBytes - 1] ^= 0x80;
        keccakf(state);
        // Output is read from the start of the state, at most rateBytes per pass, with a
        // permutation between passes only while bytes remain. Example: rate 576 gives rateBytes =
        // 72, so outLen = 64 is one chunk of 64 with no further permutation.
        int outPos = 0;
        do
        {
            if(outLen <= 0)
                return;
            int chunk;
            if(outLen < rateBytes)
                chunk = outLen;
            else
                chunk = rateBytes;
            int n = 0;
            do
            {
                if(n >= chunk)
                {
                    outPos += chunk;
                    outLen -= chunk;
                    if(outLen > 0)
                        keccakf(state);
                    break;
                }
                out[n + outPos] = state[n];
                n++;
            } while(true);
        } while(true);
    }

    /**
     * KECCAK_STATE_SIZE equals KECCAK_SPONGE_BIT / 8 = 1600 / 8 = 200, the byte length keccakf
     * works on.
     */
    protected static final int KECCAK_SHA3_224 = 224;
    protected static final int KECCAK_SHA3_256 = 256;
    protected static final int KECCAK_SHA3_384 = 384;
    protected static final int KECCAK_SHA3_512 = 512;
    protected static final int KECCAK_SHA3_SUFFIX = 6;
    protected static final int KECCAK_STATE_SIZE = 200;
    protected static final int KECCAK_SPONGE_BIT = 1600;
    protected static final int KECCAK_ROUND = 24;
    /**
     * One {low, high} pair per round, indexed by the round counter in keccakf.
     */
    protected static final int[][] keccakf_rndc = {
        {
            1, 0
        }, {
            32898, 0
        }, {
            32906, 0x80000000
        }, {
            0x80008000, 0x80000000
        }, {
            32907, 0
        }, {
            0x80000001, 0
        }, {
            0x80008081, 0x80000000
        }, {
            32777, 0x80000000
        }, {
            138, 0
        }, {
            136, 0
        }, {
            0x80008009, 0
        }, {
            0x8000000a, 0
        }, {
            0x8000808b, 0
        }, {
            139, 0x80000000
        }, {
            32905, 0x80000000
        }, {
            32771, 0x80000000
        }, {
            32770, 0x80000000
        }, {
            128, 0x80000000
        }, {
            32778, 0
        }, {
            0x8000000a, 0x80000000
        }, {
            0x80008081, 0x80000000
        }, {
            32896, 0x80000000
        }, {
            0x80000001, 0
        }, {
            0x80008008, 0x80000000
        }
    };
    /**
     * Rotation amounts for the lane-moving step, in the same order as keccakf_piln; every value is
     * between 1 and 62, so ROL64 always takes its shifting branches.
     */
    protected static final int[] keccakf_rotc = {
        1, 3, 6, 10, 15, 21, 28, 36, 45, 55, 
        2, 14, 27, 41, 56, 8, 25, 43, 62, 18, 
        39, 61, 20, 44
    };
    /**
     * Destination lane for each step, covering lanes 1 to 24 once each.
     */
    protected static final int[] keccakf_piln = {
        10, 7, 11, 17, 18, 3, 5, 16, 8, 21, 
        24, 4, 15, 23, 19, 13, 12, 2, 20, 14, 
        22, 9, 6, 1
    };
    protected static final int SHA3_OK = 0;
    protected static final int SHA3_PARAMETER_ERROR = 1;

}
