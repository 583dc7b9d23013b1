/*
 * Drives the 我的 screens for a measured room's PDF report, each test waiting on the looper through
 * TestServer.until. openReport taps the room's PDF icon, builds PDFActivity from the intent that
 * tap started, and waits for the page counter. The first test pages through a two-page report,
 * saves it to external storage twice, and reopens it from the saved copy. The second test covers a
 * failed download and a refused permission request that leads to the settings screen.
 */
package com.torvelio.yijiawang.ui.mine;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.provider.Settings;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.torvelio.yijiawang.R;
import com.torvelio.yijiawang.TestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.Arrays;

import static com.torvelio.yijiawang.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** The measurement report of a measured room, downloaded, paged and saved. */
@RunWith(RobolectricTestRunner.class)
public class PdfReportTest {

    /**
     * These are granted before the report opens and denied in the error test. The same array goes
     * back into onRequestPermissionsResult, so its length sets the size of the result array.
     */
    private static final String[] PERMISSIONS = {Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA,
            Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};

    /**
     * Building the screen returns before the download ends, so the caller gets the report only
     * after pdf_number_liner turns visible.
     */
    private static PDFActivity openReport(MyQuantityRoomDetailsActivity details) {
        tap(details, R.id.quantity_room_pdf_iv);
        Intent intent = shadowOf(details).getNextStartedActivity();
        PDFActivity report = Robolectric.buildActivity(PDFActivity.class, intent).setup().get();
        TestServer.until(() -> report.findViewById(R.id.pdf_number_liner).getVisibility() == View.VISIBLE);
        return report;
    }

    @Test
    public void reportIsDownloadedPagedAndSaved() {
        loginUser1();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
        MyQuantityRoomDetailsActivity details = Robolectric.buildActivity(MyQuantityRoomDetailsActivity.class,
                new Intent().putExtra("id", "2")).setup().get();
        // Waiting for the PDF layout makes openReport tap the icon only after the details have
        // loaded.
        TestServer.until(() -> details.findViewById(R.id.quantity_room_pdf_layout).getVisibility() == View.VISIBLE);

        PDFActivity report = openReport(details);
        // The counter is one-based: page index 0 reads "1", and this report has two pages.
        assertEquals("1", text(report, R.id.pdf_select_index_tv));
        assertEquals("2", text(report, R.id.pdf_count_tv));
        ((ViewPager) report.findViewById(R.id.pdfViewPager)).setCurrentItem(1);
        // setCurrentItem(1) shows the second page, so the label becomes "2".
        assertEquals("2", text(report, R.id.pdf_select_index_tv));

        assertEquals("下载", text(report, R.id.title_bar_right_tv));
        String saved = Environment.getExternalStorageDirectory().getAbsolutePath() + "/YiJiaWang/PDF/report1.pdf";
        tap(report, R.id.title_bar_right_tv);
        assertEquals("PDF文件已保存至：" + saved, toast());
        // Equal lengths show that the saved file matches the downloaded copy in the cache
        // directory.
        assertEquals(new File(report.getCacheDir(), "report1.pdf").length(), new File(saved).length());
        // A second tap finds the file already there and reports it instead of saving again.
        tap(report, R.id.title_bar_right_tv);
        assertEquals("文件已存在：" + saved, toast());

        PDFActivity local = openReport(details);
        assertEquals("2", text(local, R.id.pdf_count_tv));
        // The default of true makes this fail if the extra is missing. Reopened from the same
        // details, the report now comes from the saved local file.
        assertFalse(local.getIntent().getBooleanExtra(PDFActivity.PDF_ISNETWORKFILE, true));
    }

    @Test
    public void reportErrorsAreShown() {
        loginUser1();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
        // The test expects the download from this URL to fail with the error toast.
        Intent missing = new Intent().putExtras(PDFActivity.getBundle(TestServer.get().baseUrl() + "pdf/none.pdf", true));
        PDFActivity broken = Robolectric.buildActivity(PDFActivity.class, missing).setup().get();
        TestServer.until(() -> "数据加载错误".equals(toast()));
        assertEquals(View.GONE, broken.findViewById(R.id.title_bar_right_tv).getVisibility());

        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(PERMISSIONS);
        PDFActivity denied = Robolectric.buildActivity(PDFActivity.class, missing).setup().get();
        int[] no = new int[PERMISSIONS.length];
        Arrays.fill(no, PackageManager.PERMISSION_DENIED);
        // The request the screen made is answered by hand with all permissions refused, using its
        // own request code.
        denied.onRequestPermissionsResult(shadowOf(denied).getLastRequestedPermission().requestCode, PERMISSIONS, no);
        assertEquals("权限请求失败，要正常使用需前往设置同意权限?", ((TextView) dialog().findViewById(R.id.dlg_prompt_content)).getText().toString());
        tap(dialog().findViewById(R.id.dlg_prompt_confirm));
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(denied).getNextStartedActivity().getAction());
    }
}
