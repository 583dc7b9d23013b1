// Stand-in for PDFViewPager: a ViewPager for a PDF file on this device; the caller gives it a
// PDFPagerAdapter for the same path.
package es.voghdev.pdfviewpager.library;

import android.content.Context;
import android.support.v4.view.ViewPager;

public class PDFViewPager extends ViewPager {

    public PDFViewPager(Context context, String pdfPath) {
        super(context);
    }
}
