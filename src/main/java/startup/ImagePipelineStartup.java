/*
 * Loads the native imagepipeline library through NativeLoader and exposes one shared empty list
 * that rejects modification.
 */
package startup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.facebook.soloader.nativeloader.NativeLoader;

public class ImagePipelineStartup {
    public static final List emptyList = Collections.unmodifiableList(new ArrayList());

    public static void initialize() {
        NativeLoader.loadLibrary("imagepipeline");
    }
}
