package bitmap;

import com.facebook.imagepipeline.image.EncodedImage;
import com.facebook.common.streams.LimitedInputStream;
import com.facebook.common.streams.TailAppendingInputStream;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import androidx.core.util.Pools.SynchronizedPool;

import com.facebook.common.internal.Preconditions;

import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * A concrete {@link BitmapDecoder} that decodes into bitmaps taken from a
 * bitmap pool, using pooled temporary decode buffers.
 *
 * <p>It performs decoding, and optionally truncates the encoded data
 * to a given length.
 */
public class PooledBitmapDecoder implements BitmapDecoder {
    private final com.facebook.imagepipeline.memory.BitmapPool bitmapPool;
    final SynchronizedPool byteArrayPool;

    // the EOI JFIF marker (used to sub-sample
    // larger-than-requested images)
    private static final byte[] EOI_MARKER = {(byte) 0xFF, (byte) 0xD9};

    public PooledBitmapDecoder(
            com.facebook.imagepipeline.memory.BitmapPool bitmapPool,
            int maxNumThreads,
            SynchronizedPool byteArrayPool) {
        this.bitmapPool = bitmapPool;
        this.byteArrayPool = byteArrayPool;
        // Preallocate into the pool
        for (int i = 0; i < maxNumThreads; ++i) {
            this.byteArrayPool.release(ByteBuffer.allocate(16384));
        }
    }

    /**
     * Creates a BitmapFactory.Options and sets its fields appropriately.
     * @param iaeImage contains the information needed to determine
     * the sample size
     * @return BitmapFactory.Options that can be used to create a bitmap
     */
    private static BitmapFactory.Options buildDecodeOptions(EncodedImage iaeImage,
                                                            Bitmap.Config bitmapConfig) {
        BitmapFactory.Options decodeOptions = new BitmapFactory.Options();
        decodeOptions.inSampleSize = iaeImage.getSampleSize();
        decodeOptions.inJustDecodeBounds = true;
        // Fill out the decodeOptions
        // (this won't allocate memory for the pixels)
        BitmapFactory.decodeStream(iaeImage.getInputStream(), null, decodeOptions);
        // BitmapFactory sets outWidth or outHeight to -1 when it cannot read the image header.
        // Such input is rejected before any pooled memory is used.
        if (decodeOptions.outWidth == -1 || decodeOptions.outHeight == -1) {
            throw new IllegalArgumentException();
        }
        decodeOptions.inJustDecodeBounds = false;
        decodeOptions.inDither = true;
        decodeOptions.inPreferredConfig = bitmapConfig;
        // inMutable must be true for the bitmap to be eligible for reuse through inBitmap.
        decodeOptions.inMutable = true;
        return decodeOptions;
    }

    @Override
    public com.facebook.common.references.CloseableReference decodeSampled(EncodedImage iaeImage, Bitmap.Config bitmapConfig, int length) {
        // Completeness is checked against the original length, before the stream is wrapped below.
        final boolean isComplete = iaeImage.isCompleteAt(length);
        final BitmapFactory.Options decodeOptions =
                buildDecodeOptions(iaeImage, bitmapConfig);

        InputStream is = iaeImage.getInputStream();
        //noinspection ConstantConditions
        Preconditions.checkNotNull(is);
        if (iaeImage.getSize() > length) {
            is = new LimitedInputStream(is, length);
        }

        // Only truncated data gets EOI_MARKER added; complete data is decoded unchanged.
        if (!isComplete) {
            is = new TailAppendingInputStream(is, EOI_MARKER);
        }

        // A failed decode in a non-ARGB_8888 config is retried once in ARGB_8888. The retry never
        // recurses again, because ARGB_8888 sets retryOnFail to false. In decodeSampled the retry
        // goes through decodeFull, so it ignores the length limit.
        boolean retryOnFail = decodeOptions.inPreferredConfig != Bitmap.Config.ARGB_8888;

        try {
            return decodeFromStream(is, decodeOptions);
        } catch (RuntimeException re) {
            if (retryOnFail) {
                return decodeFull(iaeImage, Bitmap.Config.ARGB_8888);
            } else {
                throw re;
            }
        }
    }

    @Override
    public com.facebook.common.references.CloseableReference decodeFull(EncodedImage iaeImage, Bitmap.Config bitmapConfig) {
        final BitmapFactory.Options decodeOptions = buildDecodeOptions(iaeImage, bitmapConfig);
        boolean retryOnFail = decodeOptions.inPreferredConfig != Bitmap.Config.ARGB_8888;
        try {
            return decodeFromStream(iaeImage.getInputStream(), decodeOptions);
        } catch (RuntimeException re) {
            if (retryOnFail) {
                return decodeFull(iaeImage, Bitmap.Config.ARGB_8888);
            } else {
                throw re;
            }
        }
    }

    protected com.facebook.common.references.CloseableReference decodeFromStream(
            InputStream inputStream,
            BitmapFactory.Options options) {
        Preconditions.checkNotNull(inputStream);

        // Size comes from the bounds pass in buildDecodeOptions. For example, 100 x 50 at
        // ARGB_8888 (4 bytes per pixel) needs 20000 bytes.
        final int sizeInBytes = com.facebook.imageutils.BitmapUtil.getSizeInByteForBitmap(options.outWidth, options.outHeight, options.inPreferredConfig);
        Bitmap bitmap = (Bitmap) bitmapPool.get(sizeInBytes);

        if (bitmap == null) {
            throw new NullPointerException("BitmapPool.get returned null");
        }

        // The decoder writes into this pooled bitmap instead of allocating a new one.
        options.inBitmap = bitmap;

        ByteBuffer temporaryBuffer = (ByteBuffer) byteArrayPool.acquire();
        if (temporaryBuffer == null) {
            // Allocate one anyway so we don't get a null
            temporaryBuffer = ByteBuffer.allocate(16384);
        }

        Bitmap decodedBitmap;
        try {
            // required for decoding
            options.inTempStorage = temporaryBuffer.array();

            decodedBitmap = BitmapFactory.decodeStream(inputStream, null, options);

        } catch (RuntimeException re) {
            // The pooled bitmap is given back to bitmapPool before rethrowing, so a failed decode
            // does not keep it.
            bitmapPool.release(bitmap);
            throw re;
        } finally {
            // This runs in finally, so temporaryBuffer reaches byteArrayPool.release whether or not
            // decoding throws.
            byteArrayPool.release(temporaryBuffer);
        }

        // A different bitmap means the pooled one was not reused. It goes back to the pool and the
        // result is rejected.
        if (bitmap != decodedBitmap) {
            bitmapPool.release(bitmap);
            decodedBitmap.recycle();
            throw new IllegalStateException();
        }
        // The returned reference is tied to bitmapPool, so the bitmap goes back there when the
        // reference is released.
        return com.facebook.common.references.CloseableReference.of(decodedBitmap, bitmapPool);
    }
}
