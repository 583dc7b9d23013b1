// Stand-in for PDFViewPager: file-name helper; RemotePDFViewPager saves a download under this name
// in the cache folder and PDFPagerAdapter resolves bare names there.
package es.voghdev.pdfviewpager.library.util;

public class FileUtil {

    /** The last path segment of the URL, without query or fragment ("" for null). */
    public static String extractFileNameFromURL(String url) {
        if (url == null) {
            return "";
        }
        String s = url;
        int cut = s.indexOf('#');
        if (cut >= 0) {
            s = s.substring(0, cut);
        }
        cut = s.indexOf('?');
        if (cut >= 0) {
            s = s.substring(0, cut);
        }
        return s.substring(s.lastIndexOf('/') + 1);
    }
}
