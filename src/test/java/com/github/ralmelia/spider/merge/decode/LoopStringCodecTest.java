package com.github.ralmelia.spider.merge.decode;

import com.github.ralmelia.spider.merge.blockcodec.ShortXorDecoderD;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

public class LoopStringCodecTest {

    @Test
    public void maskedShortsDecodeToTheirText() {
        short[] masked = {0x7f, 0x43, 0x40};
        // Offset 1 and length 2 use entries 1 and 2 only; entry 0 is skipped.
        assertEquals("AB", LoopStringCodec.xorShortsToString(masked, 1, 2, 2));

        // Zero length gives an empty string.
        assertEquals("", LoopStringCodec.xorShortsToString(masked, 0, 0, 2));
        try {
            // A negative length fails at array creation instead of giving an empty string.
            LoopStringCodec.xorShortsToString(masked, 0, -1, 2);
            fail("negative length");
        } catch (NegativeArraySizeException expected) {
        }
        try {
            // A range past the end throws instead of being cut short.
            LoopStringCodec.xorShortsToString(masked, 2, 2, 2);
            fail("range past the end");
        } catch (ArrayIndexOutOfBoundsException expected) {
        }
    }

    @Test
    public void maskFollowsItsSourceFieldAtCallTime() {
        // SEED_D is a mutable static, so finally restores it for other tests.
        int saved = ShortXorDecoderD.SEED_D;
        try {
            ShortXorDecoderD.SEED_D = 0;
            // mask reads the field at each call, so a change shows at once.
            assertEquals(709, LoopStringCodec.mask());
            ShortXorDecoderD.SEED_D = 709;
            assertEquals(0, LoopStringCodec.mask());
        } finally {
            ShortXorDecoderD.SEED_D = saved;
        }
    }

    @Test
    public void hashOfGivesTheHashCodeAndRejectsNull() {
        assertEquals("form".hashCode(), LoopStringCodec.hashOf("form"));
        try {
            // A null target throws instead of hashing to a fixed value.
            LoopStringCodec.hashOf(null);
            fail("null target");
        } catch (NullPointerException expected) {
        }
    }
}
