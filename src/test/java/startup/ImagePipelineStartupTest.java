/*
 * Installs a recording NativeLoaderDelegate with NativeLoader.init, then checks that
 * ImagePipelineStartup.initialize asks it to load one library, imagepipeline.
 */
package startup;

import static org.junit.Assert.assertEquals;

import com.facebook.soloader.nativeloader.NativeLoader;
import com.facebook.soloader.nativeloader.NativeLoaderDelegate;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/** The native library load goes to the loader the caller installed. */
public class ImagePipelineStartupTest {

    @Test
    public void loadsTheLibraryThroughTheInstalledLoader() {
        List<String> loaded = new ArrayList<>();
        // The delegate records each name and reports success; its path and version answers are
        // fixed values that the assertion never reads.
        NativeLoader.init(new NativeLoaderDelegate() {
            @Override public boolean loadLibrary(String name, int flags) {
                loaded.add(name);
                return true;
            }
            @Override public String getLibraryPath(String name) { return null; }
            @Override public int getSoSourcesVersion() { return 0; }
        });
        ImagePipelineStartup.initialize();
        assertEquals(List.of("imagepipeline"), loaded);
    }
}
