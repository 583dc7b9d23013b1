/*
 * Stand-in for PDFViewPager: one page view per PDF page. A bare file name is looked up in the
 * cache folder (where RemotePDFViewPager saves), a path is taken as it is. Pages are drawn by the
 * framework's PdfRenderer where it works; otherwise (old Android, or a host without the renderer)
 * the page count comes from scanning the file for "/Type /Page" objects and each page is a plain
 * placeholder showing its number.
 */
package es.voghdev.pdfviewpager.library.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.Build;
import android.os.ParcelFileDescriptor;
import android.support.v4.view.PagerAdapter;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PDFPagerAdapter extends PagerAdapter {

    private static final Pattern PAGE_OBJECT = Pattern.compile("/Type\\s*/Page(?![A-Za-z])");

    private final Context context;
    private ParcelFileDescriptor descriptor;
    private Object renderer;
    private int count;

    public PDFPagerAdapter(Context context, String fileNameOrPath) {
        this.context = context;
        File file = new File(fileNameOrPath);
        if (!file.isAbsolute()) {
            file = new File(context.getCacheDir(), fileNameOrPath);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            try {
                descriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
                PdfRenderer pdf = new PdfRenderer(descriptor);
                renderer = pdf;
                count = pdf.getPageCount();
            } catch (Throwable t) {
                close();
            }
        }
        if (count <= 0) {
            close();
            count = scanPageCount(file);
        }
    }

    private static int scanPageCount(File file) {
        if (!file.isFile() || file.length() == 0) {
            return 0;
        }
        try {
            InputStream in = new FileInputStream(file);
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try {
                byte[] buf = new byte[16 * 1024];
                int n;
                while ((n = in.read(buf)) != -1) {
                    bytes.write(buf, 0, n);
                }
            } finally {
                in.close();
            }
            Matcher m = PAGE_OBJECT.matcher(new String(bytes.toByteArray(), "ISO-8859-1"));
            int pages = 0;
            while (m.find()) {
                pages++;
            }
            return Math.max(pages, 1);
        } catch (IOException e) {
            return 0;
        }
    }

    @Override
    public int getCount() {
        return count;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View page = renderPage(position);
        if (page == null) {
            TextView placeholder = new TextView(context);
            placeholder.setBackgroundColor(Color.WHITE);
            placeholder.setTextColor(Color.GRAY);
            placeholder.setGravity(Gravity.CENTER);
            placeholder.setText((position + 1) + " / " + count);
            page = placeholder;
        }
        container.addView(page, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return page;
    }

    private View renderPage(int position) {
        if (renderer == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return null;
        }
        try {
            PdfRenderer pdf = (PdfRenderer) renderer;
            synchronized (pdf) {
                PdfRenderer.Page page = pdf.openPage(position);
                try {
                    int width = Math.max(1, page.getWidth() * 2);
                    int height = Math.max(1, page.getHeight() * 2);
                    Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                    bitmap.eraseColor(Color.WHITE);
                    page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                    // Each page is a plain ImageView fitted to the pager, so pages cannot be
                    // pinch-zoomed. The library's PDFPagerAdapter attaches PhotoView zoom handling
                    // to every page it creates.
                    ImageView view = new ImageView(context);
                    view.setBackgroundColor(Color.WHITE);
                    view.setAdjustViewBounds(true);
                    view.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    view.setImageBitmap(bitmap);
                    return view;
                } finally {
                    page.close();
                }
            }
        } catch (Throwable t) {
            return null;
        }
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    /** Releases the open file. */
    public void close() {
        if (renderer != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            try {
                ((PdfRenderer) renderer).close();
            } catch (Throwable ignored) {
            }
        }
        renderer = null;
        if (descriptor != null) {
            try {
                descriptor.close();
            } catch (IOException ignored) {
            }
            descriptor = null;
        }
    }
}
