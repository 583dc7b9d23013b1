// Stand-in for PDFViewPager: a ViewPager that at once downloads the PDF at the URL into the cache
// folder (under FileUtil.extractFileNameFromURL(url)) and reports to the listener on the main
// thread; the caller then gives it a PDFPagerAdapter for the file.
package es.voghdev.pdfviewpager.library;

import android.content.Context;
import android.support.v4.view.ViewPager;

import es.voghdev.pdfviewpager.library.remote.DownloadFile;
import es.voghdev.pdfviewpager.library.util.FileUtil;

import java.io.File;

public class RemotePDFViewPager extends ViewPager {

    public RemotePDFViewPager(Context context, String url, DownloadFile.Listener listener) {
        super(context);
        File dest = new File(context.getCacheDir(), FileUtil.extractFileNameFromURL(url));
        new DownloadFile(listener).download(url, dest.getAbsolutePath());
    }
}
