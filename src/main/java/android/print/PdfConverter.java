/*
 * Turns an HTML string into a PDF in three asynchronous steps. convert loads the HTML into a new
 * WebView. onPageFinished gets that WebView's print adapter. write runs the adapter's layout and
 * then its write into a file descriptor. Each step starts only from the previous step's callback,
 * so the page has loaded before layout and been laid out before any byte is written. Each ending
 * path calls the ConversionCallback: onWritten with the absolute path, or onFailed.
 */
package android.print;

import android.content.Context;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import fileutils.FileUtils;

import java.io.File;
import java.io.IOException;

/**
 * The app's HTML to PDF writer (ServiceDetailActivity's service PDF): the HTML is laid out in a
 * WebView and written through the WebView's print adapter into "<fileName>.pdf" in the app's
 * "PDF" folder. It lives in android.print because the print adapter's layout and write result
 * callbacks can only be made from this package.
 */
public class PdfConverter {

    /** Told once how the conversion ended. */
    public interface ConversionCallback {
        void onFailed();

        void onWritten(String pdfFile);
    }

    /**
     * Created on the first getInstance call and then reused; it holds no per-conversion state, so
     * conversions share nothing through it.
     */
    private static PdfConverter instance;

    /** The one writer. */
    public static PdfConverter getInstance() {
        if (instance == null) {
            instance = new PdfConverter();
        }
        return instance;
    }

    /** Loads html in a WebView and, once the page has finished, writes it as a PDF. */
    public void convert(Context context, String html, String fileName, ConversionCallback callback) {
        // A WebView must be created and driven on the UI thread, so convert is called from it; the
        // view is never attached to a window here and is used only to lay out the page.
        WebView webView = new WebView(context);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // fileName doubles as the print job name; the adapter is made only after loading,
                // so it prints the finished page.
                PrintDocumentAdapter adapter = view.createPrintDocumentAdapter(fileName);
                // For fileName "S-12" the output is "S-12.pdf" inside the directory that
                // FileUtils.getSubDirectory returns for "PDF".
                File file = new File(FileUtils.getSubDirectory(context, "PDF"), fileName + ".pdf");
                if (adapter == null) {
                    callback.onFailed();
                } else {
                    write(adapter, file, callback);
                }
            }
        });
        // The base and history URLs are null, so the HTML should carry its content inline:
        // relative links have no base page to resolve against.
        webView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
    }

    private void write(PrintDocumentAdapter adapter, File file, ConversionCallback callback) {
        // A4 at 600 by 600 dpi, and NO_MARGINS as the minimum, so content may reach the page edge.
        PrintAttributes attributes = new PrintAttributes.Builder()
                .setMediaSize(PrintAttributes.MediaSize.ISO_A4)
                .setResolution(new PrintAttributes.Resolution("pdf", "pdf", 600, 600))
                .setMinMargins(PrintAttributes.Margins.NO_MARGINS)
                .build();
        // The first null means there is no earlier layout to compare with; no cancellation signal
        // and no extras are passed.
        adapter.onLayout(null, attributes, null, new PrintDocumentAdapter.LayoutResultCallback() {
            @Override
            public void onLayoutFinished(PrintDocumentInfo info, boolean changed) {
                ParcelFileDescriptor descriptor;
                try {
                    // The file is opened only after layout succeeds, so a layout failure never
                    // creates or truncates it. MODE_TRUNCATE cuts an earlier PDF of the same name
                    // to zero first, so no old trailing bytes remain.
                    descriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_CREATE
                            | ParcelFileDescriptor.MODE_TRUNCATE | ParcelFileDescriptor.MODE_READ_WRITE);
                } catch (IOException e) {
                    callback.onFailed();
                    return;
                }
                // ALL_PAGES asks for every laid-out page; the fresh CancellationSignal is never
                // cancelled here.
                adapter.onWrite(new PageRange[]{PageRange.ALL_PAGES}, descriptor, new CancellationSignal(),
                        new PrintDocumentAdapter.WriteResultCallback() {
                            @Override
                            public void onWriteFinished(PageRange[] pages) {
                                // Closed before the callback, so the caller gets the path only
                                // after this side has let go of the file.
                                close(descriptor);
                                callback.onWritten(file.getAbsolutePath());
                            }

                            @Override
                            public void onWriteFailed(CharSequence error) {
                                close(descriptor);
                                callback.onFailed();
                            }
                        });
            }

            @Override
            public void onLayoutFailed(CharSequence error) {
                // No descriptor exists yet on this path, so there is nothing to close.
                callback.onFailed();
            }
        }, null);
    }

    private static void close(ParcelFileDescriptor descriptor) {
        try {
            descriptor.close();
        } catch (IOException ignored) {
            // the file is written; nothing to undo
        }
    }
}
