/*
 * A Robolectric shadow for WebView that makes data loads complete and makes printing produce a
 * real PDF. loadDataWithBaseURL fires the client's page load callbacks and then records the data,
 * as the base shadow does. createPrintDocumentAdapter takes the last recorded HTML when it is
 * called. The adapter it returns lays out a single document with no page count, and on write turns
 * the HTML into text lines, which iText writes into the descriptor the print framework passes.
 */
package com.calbebex.sales.host;

import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;
import android.webkit.WebView;

import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.pdf.PdfWriter;

import java.io.FileOutputStream;
import java.io.IOException;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowWebView;

/**
 * The host's web engine, which Robolectric leaves out: a page loaded from data finishes loading
 * (the WebViewClient hears it, as on a device), and the WebView's print adapter writes the page
 * as a PDF, one paragraph per line of its text. Use it with @Config(shadows = HostWebView.class).
 */
@Implements(WebView.class)
public class HostWebView extends ShadowWebView {

    @Implementation
    @Override
    protected void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding, String historyUrl) {
        // The inherited helper runs the WebViewClient's start and finish callbacks synchronously,
        // before the base shadow records the load.
        performSuccessfulPageLoadClientCallbacks();
        super.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);
    }

    @Implementation
    protected PrintDocumentAdapter createPrintDocumentAdapter(String documentName) {
        // The HTML is read once, when the adapter is made, so later loads do not change what it
        // writes. With no load yet, the text is empty and no paragraph is added.
        String html = getLastLoadDataWithBaseURL() == null ? "" : getLastLoadDataWithBaseURL().data;
        return new PrintDocumentAdapter() {
            @Override
            public void onLayout(PrintAttributes oldAttributes, PrintAttributes newAttributes, CancellationSignal cancel,
                                 LayoutResultCallback callback, Bundle extras) {
                // Reports the layout as changed (the true) and sets no page count, so the
                // framework goes on to onWrite.
                callback.onLayoutFinished(new PrintDocumentInfo.Builder(documentName)
                        .setContentType(PrintDocumentInfo.CONTENT_TYPE_DOCUMENT).build(), true);
            }

            @Override
            public void onWrite(PageRange[] pages, ParcelFileDescriptor destination, CancellationSignal cancel,
                                WriteResultCallback callback) {
                Document document = new Document();
                try (FileOutputStream out = new FileOutputStream(destination.getFileDescriptor())) {
                    PdfWriter.getInstance(document, out);
                    document.open();
                    // Closing p, h1 and tr tags and any br tag become line breaks, and every other
                    // tag becomes a space. For example, "<tr><td>A</td><td>B</td></tr>" becomes "
                    // A  B " and then, trimmed and collapsed, the paragraph "A B".
                    for (String line : html.replaceAll("<(/p|/h1|/tr|br)[^>]*>", "\n").replaceAll("<[^>]*>", " ").split("\n")) {
                        if (!line.trim().isEmpty()) document.add(new Paragraph(line.trim().replaceAll("\\s+", " ")));
                    }
                    document.close();
                    // Reports ALL_PAGES whatever range was requested.
                    callback.onWriteFinished(new PageRange[]{PageRange.ALL_PAGES});
                } catch (DocumentException | IOException e) {
                    // Failures go to the callback as the exception's text rather than being thrown
                    // out of onWrite.
                    callback.onWriteFailed(e.toString());
                }
            }
        };
    }
}
