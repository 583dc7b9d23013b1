/*
 * Robolectric tests for the appointment list, the measured-room list and the evaluation that
 * follows a measurement. Each test logs in, builds the list or details activity and waits on
 * TestServer.until for server data. It then follows taps into the next screen through nextScreen
 * or the shadow's started intents. The evaluation test runs the chain from the details screen
 * through EvaluateActivity and EvaluateSuccessActivity. It then rebuilds the details screen to
 * show the evaluate button is gone.
 */
package com.torvelio.yijiawang.ui.mine;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.torvelio.yijiawang.R;
import com.torvelio.yijiawang.TestServer;
import com.torvelio.yijiawang.ui.main.MainActivity;
import com.torvelio.yijiawang.util.UserBiz;
import com.torvelio.yijiawang.widget.StarBar;
import com.yanzhenjie.album.AlbumFile;
import com.yanzhenjie.album.app.album.AlbumActivity;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.util.ArrayList;

import static com.torvelio.yijiawang.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My appointments, my measured rooms and evaluating the company afterwards. */
@RunWith(RobolectricTestRunner.class)
public class OrdersTest {

    /**
     * Returns null while the empty view is absent or hidden. A poll comparing this with the
     * expected text therefore keeps waiting instead of failing on a missing view.
     */
    private static String emptyText(Activity screen) {
        View empty = screen.findViewById(R.id.base_empty_tv);
        return empty != null && empty.isShown() ? ((TextView) empty).getText().toString() : null;
    }

    /**
     * Reads only the first row. Laying out the root first lets findViewHolderForAdapterPosition
     * find it.
     */
    private static String rowText(RecyclerView rv, int id) {
        layOutScreen(rv.getRootView());
        return ((TextView) rv.findViewHolderForAdapterPosition(0).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void bookedVisitIsListedWithItsDetails() {
        // A fresh user has no appointments, so the list first shows its empty text.
        String mobile = loginFreshUser();
        MyAppointmentActivity list = Robolectric.buildActivity(MyAppointmentActivity.class).setup().get();
        TestServer.until(() -> "还没有预约，去别处逛逛吧~".equals(emptyText(list)));

        // Books a visit with type 0 for this user's mobile. The list is then refreshed through its
        // RefreshLayout so that the new booking is fetched.
        MineTestSupport.post("Index", "ordered", "user_id", UserBiz.getUserId(), "type", "0", "mobile", mobile,
                "province", "广西壮族自治区", "city", "南宁", "area", "青秀区", "house_name", "荣和山水美地",
                "house_acreage", "89", "house_type", "2室1厅1卫1阳台");
        ((RefreshLayout) list.findViewById(R.id.mPullRefreshLayout)).autoRefresh();
        RecyclerView rows = list.findViewById(R.id.mPullRefreshView);
        TestServer.until(() -> rows.getAdapter().getItemCount() == 1);
        // Only the time slot is fixed here. The date is matched as a pattern of four, two and two
        // digits.
        assertTrue(rowText(rows, R.id.item_appointment_time_tv).matches("预约时间: \\d{4}-\\d{2}-\\d{2} 09:00-11:00"));
        assertEquals("南宁匠心装饰", rowText(rows, R.id.item_appointment_company_name_tv));

        tapRow(rows, 0);
        MyAppointmentDetailsActivity details = nextScreen(list, MyAppointmentDetailsActivity.class);
        TestServer.until(() -> "荣和山水美地".equals(text(details, R.id.appointment_community_tv)));
        assertEquals("89㎡", text(details, R.id.appointment_house_acreage_tv));
        assertEquals("2室1厅1卫1阳台", text(details, R.id.appointment_house_apartment_tv));
        // The address joins province, city, area and house name with no separators between them.
        assertEquals("广西壮族自治区南宁青秀区荣和山水美地", text(details, R.id.appointment_house_address_tv));
        assertEquals("南宁匠心装饰", text(details, R.id.appointment_company_name_tv));
        // The service process list holds four steps for this appointment.
        assertEquals(4, ((RecyclerView) details.findViewById(R.id.appointment_service_process_rv)).getAdapter().getItemCount());
    }

    @Test
    public void measuredRoomShowsPhotosAndReport() {
        // A fresh user has no measured rooms. User 1 has one on the server with two photos and a
        // report.
        loginFreshUser();
        MyQuantityRoomActivity none = Robolectric.buildActivity(MyQuantityRoomActivity.class).setup().get();
        TestServer.until(() -> "还没有量房，去别处逛逛吧~".equals(emptyText(none)));

        loginUser1();
        MyQuantityRoomActivity list = Robolectric.buildActivity(MyQuantityRoomActivity.class).setup().get();
        RecyclerView rows = list.findViewById(R.id.mPullRefreshView);
        TestServer.until(() -> rows.getAdapter().getItemCount() == 1);
        assertEquals("预约时间: 2025-01-05 14:00-16:00", rowText(rows, R.id.item_quantity_room_time_tv));
        tapRow(rows, 0);
        MyQuantityRoomDetailsActivity details = nextScreen(list, MyQuantityRoomDetailsActivity.class);
        TestServer.until(() -> "翡翠园".equals(text(details, R.id.quantity_room_community_tv)));
        assertEquals("120㎡", text(details, R.id.quantity_room_house_acreage_tv));
        assertEquals(View.VISIBLE, details.findViewById(R.id.quantity_room_pdf_layout).getVisibility());
        RecyclerView photos = details.findViewById(R.id.quantity_room_image_rv);
        assertEquals(2, photos.getAdapter().getItemCount());
        // Tapping the second photo opens a preview dialog. Its indicator view, found by the tag
        // "indicator", reads position over count, here 2/2.
        tapRow(photos, 1);
        assertEquals("2/2", ((TextView) dialog().getWindow().getDecorView().findViewWithTag("indicator")).getText().toString());

        tap(details, R.id.quantity_room_pdf_iv);
        Intent report = shadowOf(details).getNextStartedActivity();
        assertEquals(PDFActivity.class.getName(), report.getComponent().getClassName());
        // The report path is the server base URL plus pdf/report1.pdf, and the PDF_ISNETWORKFILE
        // extra is set to true.
        assertEquals(TestServer.get().baseUrl() + "pdf/report1.pdf", report.getStringExtra(PDFActivity.PDF_PATH));
        assertTrue(report.getBooleanExtra(PDFActivity.PDF_ISNETWORKFILE, false));
    }

    @Test
    public void companyIsEvaluatedOnceAfterMeasurement() {
        loginUser1();
        // MainActivity is built and moved to tab 2 so that the test can later see the flow return
        // it to tab 0.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager tabs = main.findViewById(R.id.act_main_vp);
        tabs.setCurrentItem(2);
        Intent open = new Intent().putExtra("id", "2");
        // Measurement id 2 has not yet been evaluated in the server data, so its details screen
        // shows the evaluate button.
        MyQuantityRoomDetailsActivity details = Robolectric.buildActivity(MyQuantityRoomDetailsActivity.class, open).setup().get();
        View evaluate = details.findViewById(R.id.quantity_room_evaluate_btn);
        TestServer.until(() -> "翡翠园".equals(text(details, R.id.quantity_room_community_tv)));
        assertEquals(View.VISIBLE, evaluate.getVisibility());
        tap(evaluate);
        ShadowActivity.IntentForResult started = shadowOf(details).getNextStartedActivityForResult();
        // The evaluate form is built from the intent the details screen started for a result, so
        // it gets the same extras.
        EvaluateActivity form = Robolectric.buildActivity(EvaluateActivity.class, started.intent).setup().get();

        // Submitting with no stars set is refused with a toast.
        tap(form, R.id.title_bar_right_tv);
        assertEquals("请为装修公司评分", toast());

        StarBar stars = form.findViewById(R.id.evaluate_starbar);
        layOutScreen(form.getWindow().getDecorView());
        // Presses down and up at 70% of the bar's width. The assertion expects that touch to give
        // a mark of 4 stars.
        float x = stars.getWidth() * 0.7f;
        long now = SystemClock.uptimeMillis();
        stars.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, 5, 0));
        stars.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, 5, 0));
        assertEquals(4f, stars.getStarMark(), 0f);
        ((EditText) form.findViewById(R.id.evaluate_content_et)).setText("量房准时，报价清楚");
        assertEquals("9/200", text(form, R.id.evaluate_content_count_tv));

        RecyclerView photos = form.findViewById(R.id.evaluate_photo_rv);
        // The photo list starts with one tile, and tapping it opens AlbumActivity. Two picked
        // photos later make three items, so that tile stays besides the photos.
        tapRow(photos, 0);
        assertEquals(AlbumActivity.class.getName(), shadowOf(form).getNextStartedActivity().getComponent().getClassName());
        ArrayList<AlbumFile> chosen = new ArrayList<>();
        for (String name : new String[]{"room1.png", "room2.png"}) {
            AlbumFile photo = new AlbumFile();
            photo.setPath(new File("stubs/server/img/" + name).getAbsolutePath());
            chosen.add(photo);
        }
        // Delivers the chosen files through AlbumActivity.sResult, as a pick in the album would.
        AlbumActivity.sResult.onAction(chosen);
        assertEquals(3, photos.getAdapter().getItemCount());
        layOutScreen(photos.getRootView());
        // Deletes the item at position 2 through its delete icon, leaving two items.
        tap(photos.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.item_evaluate_del));
        assertEquals(2, photos.getAdapter().getItemCount());

        // Drains every intent started so far, such as the album. The wait below then sees only
        // what submitting starts.
        while (shadowOf(form).getNextStartedActivity() != null) {
            // what was opened before this point
        }
        tap(form, R.id.title_bar_right_tv);
        // peekNextStartedActivity leaves the intent in place, so nextScreen can then take it.
        TestServer.until(() -> shadowOf(form).peekNextStartedActivity() != null);
        EvaluateSuccessActivity success = nextScreen(form, EvaluateSuccessActivity.class);
        tap(success, R.id.evaluate_success_btn);
        // The success button finishes all three screens of the chain.
        assertTrue(details.isFinishing() && form.isFinishing() && success.isFinishing());
        TestServer.until(() -> tabs.getCurrentItem() == 0);


        // A new details screen built with the same intent no longer offers the button, so each
        // measurement can be evaluated only once.
        MyQuantityRoomDetailsActivity again = Robolectric.buildActivity(MyQuantityRoomDetailsActivity.class, open).setup().get();
        TestServer.until(() -> "翡翠园".equals(text(again, R.id.quantity_room_community_tv)));
        assertEquals(View.GONE, again.findViewById(R.id.quantity_room_evaluate_btn).getVisibility());
    }
}
