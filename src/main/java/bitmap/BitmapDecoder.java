package bitmap;

import com.facebook.imagepipeline.image.EncodedImage;

import android.graphics.Bitmap;

/**
 * An interface for classes that handle decoding bitmaps from {@code EncodedImage}s.
 */
public interface BitmapDecoder {

    /**
     * Decodes a {@code CloseableReference<Bitmap>} from the
     * given {@code EncodedImage} using the given {@code Bitmap.Config},
     * reading at most the given number of encoded bytes.
     * @param iaeImage the encoded image to decode.
     * @param bitmapConfig the {@code Bitmap.Config} to use.
     * @param length the number of encoded bytes to decode.
     * @return a bitmap for the input image
     */
    public com.facebook.common.references.CloseableReference decodeSampled(
            EncodedImage iaeImage,
            Bitmap.Config bitmapConfig,
            int length);

    /**
     * Decodes a {@code CloseableReference<Bitmap>} from the
     * given {@code EncodedImage} using the given {@code Bitmap.Config}.
     * The resulting bitmap does not undergo upfront sub-sampling.
     * @param iaeImage the encoded image to decode.
     * @param bitmapConfig the {@code Bitmap.Config} to use.
     * @return a bitmap for the input image
     */
    public com.facebook.common.references.CloseableReference decodeFull(EncodedImage iaeImage,
                                                                        Bitmap.Config bitmapConfig);
}
