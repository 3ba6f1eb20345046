/*
 * Robolectric tests, with native graphics so that JPEG encoding and decoding really run, that
 * drive PooledBitmapDecoder over a counting LRU bitmap pool. Each test encodes a solid red JPEG
 * and wraps its bytes in an EncodedImage marked as JPEG. The tests check the decoded size and
 * colour, the bitmap's return to the pool on close, sampling, and truncated input. The last test
 * checks that non-image data is refused before the pool is touched.
 */
package bitmap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.graphics.Bitmap;
import android.graphics.Color;

import androidx.core.util.Pools;

import com.facebook.common.memory.NoOpMemoryTrimmableRegistry;
import com.facebook.common.memory.PooledByteBuffer;
import com.facebook.common.references.CloseableReference;
import com.facebook.imageformat.DefaultImageFormats;
import com.facebook.imagepipeline.image.EncodedImage;
import com.facebook.imagepipeline.memory.LruBitmapPool;
import com.facebook.imagepipeline.memory.NoOpPoolStatsTracker;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Decoding into pooled bitmaps as a caller of the decoder does it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PooledBitmapDecoderTest {

    /** The caller's pool, counting how often it hands out memory. */
    static class CountingPool extends LruBitmapPool {
        /**
         * Counts every get, including gets the test makes itself, so a check must read the count
         * before asking the pool directly.
         */
        int gets;

        CountingPool() {
            // Both limits are 1 << 22, far above the 4800 and 12288 bytes the test bitmaps take.
            super(1 << 22, 1 << 22, NoOpPoolStatsTracker.getInstance(), NoOpMemoryTrimmableRegistry.getInstance());
        }

        @Override
        public synchronized Bitmap get(int size) {
            gets++;
            return super.get(size);
        }
    }

    private final CountingPool pool = new CountingPool();
    private final PooledBitmapDecoder decoder = new PooledBitmapDecoder(pool, 2, new Pools.SynchronizedPool<ByteBuffer>(2));

    private static byte[] jpeg(int width, int height) {
        Bitmap source = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        source.eraseColor(Color.RED);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        source.compress(Bitmap.CompressFormat.JPEG, 90, out);
        return out.toByteArray();
    }

    /** An encoded image over bytes, as the pipeline hands it to a decoder. */
    private static EncodedImage image(byte[] data) {
        // A heap-backed buffer: read copies at most what remains after the offset, and
        // getNativePtr throws, so any decoder path that needs native memory fails the test.
        PooledByteBuffer buffer = new PooledByteBuffer() {
            boolean closed;
            @Override public int size() { return data.length; }
            @Override public byte read(int offset) { return data[offset]; }
            @Override public int read(int offset, byte[] dest, int destOffset, int length) {
                int n = Math.min(length, data.length - offset);
                System.arraycopy(data, offset, dest, destOffset, n);
                return n;
            }
            @Override public long getNativePtr() { throw new UnsupportedOperationException(); }
            @Override public ByteBuffer getByteBuffer() { return ByteBuffer.wrap(data); }
            @Override public void close() { closed = true; }
            @Override public boolean isClosed() { return closed; }
        };
        // CloseableReference.of hands the buffer to the reference, which closes it when released.
        EncodedImage image = new EncodedImage(CloseableReference.of(buffer));
        // The format is set, not detected, so the text in the last test also arrives marked as
        // JPEG.
        image.setImageFormat(DefaultImageFormats.JPEG);
        return image;
    }

    @Test
    public void decodesFullyIntoAPooledBitmapThatGoesBackOnClose() {
        CloseableReference<Bitmap> ref = decoder.decodeFull(image(jpeg(40, 30)), Bitmap.Config.ARGB_8888);
        Bitmap bitmap = ref.get();
        assertEquals(40, bitmap.getWidth());
        assertEquals(30, bitmap.getHeight());
        // JPEG is lossy, so the centre pixel's red channel is checked for more than 200 rather
        // than for 255.
        assertTrue(Color.red(bitmap.getPixel(20, 15)) > 200);
        ref.close();
        // 40 * 30 * 4 = 4800 bytes is the ARGB_8888 size; getting the very same bitmap back shows
        // that close returned it to the pool.
        assertSame(bitmap, pool.get(40 * 30 * 4));
    }

    @Test
    public void decodesSampledAndTruncatedData() {
        byte[] data = jpeg(64, 48);
        EncodedImage sampled = image(data);
        sampled.setSampleSize(2);
        // With sample size 2, each side is halved, from 64 x 48 to 32 x 24; the last argument is
        // the data's full length here and in the truncated case.
        CloseableReference<Bitmap> half = decoder.decodeSampled(sampled, Bitmap.Config.ARGB_8888, data.length);
        assertEquals(32, half.get().getWidth());
        assertEquals(24, half.get().getHeight());

        // Cut before the end marker: the decoder adds it and still gets the picture's size.
        byte[] cut = Arrays.copyOf(data, data.length - 20);
        CloseableReference<Bitmap> truncated = decoder.decodeSampled(image(cut), Bitmap.Config.ARGB_8888, cut.length);
        assertEquals(64, truncated.get().getWidth());
    }

    @Test
    public void refusesDataThatIsNoImageBeforeUsingThePool() {
        try {
            decoder.decodeFull(image("not an image at all".getBytes()), Bitmap.Config.ARGB_8888);
            fail("no image decoded from text");
        } catch (IllegalArgumentException expected) {
            // A pool that was never asked shows the data was refused before any bitmap was
            // borrowed.
            assertEquals(0, pool.gets);
        }
    }
}
