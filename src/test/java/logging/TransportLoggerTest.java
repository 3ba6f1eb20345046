/*
 * Checks that TransportLogger's debug, warning and error calls each reach android.util.Log under
 * "TransportRuntime." plus the caller's tag, with format arguments filled in and the throwable
 * kept. The entries are read back from Robolectric's ShadowLog.
 */
package logging;

import static org.junit.Assert.assertEquals;

import android.util.Log;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** The tagged log calls reach the platform log. */
@RunWith(RobolectricTestRunner.class)
public class TransportLoggerTest {

    @Test
    public void logsUnderThePrefixedTagAtEachLevel() {
        RuntimeException error = new RuntimeException("boom");
        TransportLogger.logDebug("Uploader", "sent %d events", 3);
        TransportLogger.logWarning("Uploader", "retry in %s", "5s");
        TransportLogger.logError("Uploader", "upload failed", error);
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("TransportRuntime.Uploader");
        // Exactly three entries, so no call logs twice.
        assertEquals(3, logs.size());
        assertEquals(Log.DEBUG, logs.get(0).type);
        assertEquals("sent 3 events", logs.get(0).msg);
        assertEquals("retry in 5s", logs.get(1).msg);
        assertEquals(error, logs.get(2).throwable);
    }
}
