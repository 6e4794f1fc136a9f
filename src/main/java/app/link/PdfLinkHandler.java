package app.link;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.github.barteksc.pdfviewer.PDFView;

/**
 * Handles link events from a PDFView by opening a URI or jumping to the link's destination page.
 */
public class PdfLinkHandler implements LinkListener {
    public PDFView pdfView;

    public PdfLinkHandler(PDFView pdfView) {
        this.pdfView = pdfView;
    }

    @Override
    public void handleLink(events.LinkEvent link) {
        // Handle link actions (navigate to page, open URI)
        String uri = link.getLink().getUri();
        Integer page = link.getLink().getDestPage();
        // A non-empty URI wins over a destination page. An empty URI falls through to the page
        // check. With neither set, nothing happens.
        if (uri != null && !uri.isEmpty()) {
            // Open URI
            openUri(uri);
        } else if (page != null) {
            // Navigate to a page
            navigateToPage(page);
        }
    }

    public final void navigateToPage(int page) {
        // Navigate to a specific page in the PDFView
        pdfView.jumpTo(page);
    }

    public final void openUri(String uri) {
        // Open the link with a matching activity
        Uri webpage = Uri.parse(uri);
        Intent intent = new Intent(Intent.ACTION_VIEW, webpage);
        Context context = pdfView.getContext();
        // Checking for a matching activity first keeps startActivity from throwing when nothing
        // can handle the URI.
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(intent);
        } else {
            // The message is built but not logged
            new StringBuilder().append("No activity found for URI: ").append(uri);
        }
    }
}
