/*
 * Computes SHA3-512 by XORing message bytes into the first 72 bytes of a 200-byte state, permuting
 * with keccakf each time those bytes fill, then padding and squeezing out 64 bytes. end_offset
 * counts the filled bytes of the current block and stays below 72 between calls.
 */
package com.lordara.provider.crypto.md;

import com.lordara.provider.crypto.SelfTest;

import java.util.Arrays;

public class SHA3_512 extends SHA3
{
    public SHA3_512()
    {
        super("SHA3-512");
        SelfTest.checkKSXRunnable();
        _engineReset();
    }

    @Override
    public int _engineGetDigestLength()
    {
        return 64;
    }

    @Override
    public void _engineUpdate(byte input[], int i, int j)
    {
        // Example: end_offset = 0 and j = 72 give k = 72, so the whole block is absorbed, permuted
        // at once and end_offset returns to 0.
        while(j > 0) 
        {
            int k;
            if(end_offset != 0 && end_offset < 72)
            {
                if(j + end_offset < 72)
                    k = j + end_offset;
                else
                    k = 72;
                for(int i1 = end_offset; i1 < k; i1++)
                    state[i1] ^= input[(i + i1) - end_offset];

                i += k - end_offset;
                j -= k - end_offset;
            } else
            {
                if(j < 72)
                    k = j;
                else
                    k = 72;
                for(int l = 0; l < k; l++)
                    state[l] ^= input[i + l];

                i += k;
                j -= k;
            }
            if(k == 72)
            {
                keccakf(state);
                k = 0;
            }
            end_offset = k;
        }
    }

    @Override
    public void _engineUpdate(byte b)
    {
        engineUpdate(new byte[] {
            b
        }, 0, 1);
    }

    @Override
    public byte[] _engineDigest()
    {
        byte digest[] = new byte[64];
        int i = _engineGetDigestLength();
        // 0x240 = 576 bits of rate, 576 / 8 = 72 bytes, the same block size used when absorbing.
        keccak_squeeze(state, digest, end_offset, i, 0x240, 6);
        engineReset();
        return digest;
    }

    @Override
    public void _engineReset()
    {
        end_offset = 0;
        count = 0;
        // Field initializers run only after the superclass constructor, so state is null if a
        // reset comes in during that constructor.
        if(state != null)
            Arrays.fill(state, (byte)0);
    }

    protected byte state[] = new byte[200];
    protected int end_offset;
    protected int count;
    private static final int Rate = 576;
    private static final int Block_Size = 72;
    private static final int DIGEST_LENGTH = 64;
}
