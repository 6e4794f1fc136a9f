// Stand-in for AndroidPdfViewer's PDFView (com.github.barteksc:android-pdf-viewer, not served),
// called members only: renders the pages of a PDF file with the platform's PdfRenderer, one under
// the other in a scrolling column; a file it cannot render shows the error instead.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.io.File;

public class PDFView extends FrameLayout {
    private final ScrollView scroll;
    private final LinearLayout pages;

    public PDFView(Context context) {
        this(context, null);
    }

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroll = new ScrollView(context);
        pages = new LinearLayout(context);
        pages.setOrientation(LinearLayout.VERTICAL);
        scroll.addView(pages);
        addView(scroll, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public Configurator fromFile(File file) {
        return new Configurator(file);
    }

    /** Scrolls to the top of page {@code page} (0-based). */
    public void jumpTo(int page) {
        if (page >= 0 && page < pages.getChildCount()) {
            scroll.scrollTo(0, pages.getChildAt(page).getTop());
        }
    }

    public class Configurator {
        private final File file;

        Configurator(File file) {
            this.file = file;
        }

        /**
         * The library decodes pages in the background and hands failures to an error listener, but
         * this stub renders every page at screen width synchronously on the calling thread and
         * shows the error message as text in place of the pages.
         */
        public void load() {
            pages.removeAllViews();
            int width = Math.max(1, getResources().getDisplayMetrics().widthPixels);
            try (ParcelFileDescriptor fd = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
                 PdfRenderer renderer = new PdfRenderer(fd)) {
                for (int i = 0; i < renderer.getPageCount(); i++) {
                    try (PdfRenderer.Page page = renderer.openPage(i)) {
                        int height = Math.max(1, width * page.getHeight() / Math.max(1, page.getWidth()));
                        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                        bitmap.eraseColor(Color.WHITE);
                        page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                        ImageView view = new ImageView(getContext());
                        view.setImageBitmap(bitmap);
                        view.setAdjustViewBounds(true);
                        pages.addView(view);
                    }
                }
            } catch (Exception | LinkageError e) {
                TextView error = new TextView(getContext());
                error.setText(String.valueOf(e.getMessage()));
                pages.addView(error);
            }
        }
    }
}
