/*
 * Walks the consign form of SecondHousConsignedSaleActivity through its submit checks one at a
 * time, filling the next field after each refusal, and checks its picker dialogs and the sale
 * notice sheet. pick() sets the NumberPickers of the current dialog, found by tags options1,
 * options2 and so on, and then taps the dialog's submit. submitSays() clears recorded toasts, taps
 * the form's submit and waits for the given message. Both tests log in user 1 and start the
 * activity in Nanning before doing anything else.
 */
package com.torvelio.yijiawang.ui.home;

import android.app.Dialog;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.NumberPicker;

import com.torvelio.yijiawang.R;
import com.torvelio.yijiawang.TestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.torvelio.yijiawang.Screens.*;
import static com.torvelio.yijiawang.ui.home.HouseKit.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ConsignedSaleTest {

    private static void pick(int... rows) {
        Dialog d = dialog();
        // Tags start at 1, so rows[0] goes to "options1". The values are picker values, not the
        // text shown: pick(2, 2, 1) shows 3室2厅1卫, and pick(11, 27) shows 12层共28层.
        for (int i = 0; i < rows.length; i++) {
            ((NumberPicker) tagged(d, "options" + (i + 1))).setValue(rows[i]);
        }
        tap(tagged(d, "submit"));
    }

    private static void submitSays(SecondHousConsignedSaleActivity a, String msg) {
        // Clearing the recorded toasts first means the wait can only be met by a toast shown after
        // this tap.
        ShadowToast.reset();
        tap(a, R.id.consigned_sale_sure_tv);
        untilToast(msg);
    }

    /** The eight checks in form order, the pickers (floor above total refused), then the house goes in. */
    @Test
    public void consignAHouseStepByStep() {
        loginUser1();
        SecondHousConsignedSaleActivity a = startInNanning(SecondHousConsignedSaleActivity.class);
        // An empty form is refused at its first check, the community name.
        submitSays(a, "请输入小区名称");
        ((EditText) a.findViewById(R.id.consigned_sale_quarters_et)).setText("金湖花园");
        submitSays(a, "请填写栋(号)");
        ((EditText) a.findViewById(R.id.consigned_sale_number_et)).setText("3");
        ((EditText) a.findViewById(R.id.consigned_sale_unit_et)).setText("2");
        ((EditText) a.findViewById(R.id.consigned_sale_room_et)).setText("501");
        submitSays(a, "请选择您的户型");
        tap(a, R.id.consigned_sale_house_type_tv);
        assertEquals("请选择户型", ((android.widget.TextView) tagged(dialog(), "title")).getText().toString());
        pick(2, 2, 1);
        assertEquals("3室2厅1卫", text(a, R.id.consigned_sale_house_type_tv));
        submitSays(a, "请输入你的房屋面积");
        ((EditText) a.findViewById(R.id.consigned_sale_acreage_et)).setText("105");
        submitSays(a, "请选择您的楼层");
        tap(a, R.id.consigned_sale_floor_tv);
        // Cleared here because the floor refusal comes from the picker's submit, not from the
        // form's submit button.
        ShadowToast.reset();
        // Picker values 9 and 7 ask for floor 10 of 8 floors, which is refused and leaves the
        // floor field empty.
        pick(9, 7);
        untilToast("所选楼层不能超出总楼层");
        assertEquals("", text(a, R.id.consigned_sale_floor_tv));
        tap(a, R.id.consigned_sale_floor_tv);
        pick(11, 27);
        assertEquals("12层共28层", text(a, R.id.consigned_sale_floor_tv));
        submitSays(a, "请选择房屋装修");
        tap(a, R.id.consigned_sale_renovation_tv);
        // The decoration options come from the server, so the wait lasts until the first picker
        // reaches a maximum value of 3 (four options, 0 to 3); pick(2) then gives 精装.
        TestServer.until(() -> dialog().isShowing() && tagged(dialog(), "options1") != null
                && ((NumberPicker) tagged(dialog(), "options1")).getMaxValue() == 3);
        pick(2);
        assertEquals("精装", text(a, R.id.consigned_sale_renovation_tv));
        submitSays(a, "请输入你的售价");
        ((EditText) a.findViewById(R.id.consigned_sale_price_et)).setText("168");
        submitSays(a, "请输入你的称呼");
        ((EditText) a.findViewById(R.id.consigned_sale_call_et)).setText("李先生");
        // Once all eight checks pass, submission succeeds and the form closes.
        submitSays(a, "提交成功，请等待平台审核");
        assertTrue(a.isFinishing());
    }

    /** 出售须知 opens the notice page from the server in a bottom sheet. */
    @Test
    public void saleNoticeShowsTheServerPage() {
        loginUser1();
        SecondHousConsignedSaleActivity a = startInNanning(SecondHousConsignedSaleActivity.class);
        tap(a, R.id.consigned_sale_instructions_tv);
        // dialog() is checked for null before the sheet's WebView is looked up, because the sheet
        // may not have been shown yet.
        TestServer.until(() -> dialog() != null && dialog().findViewById(R.id.sale_instruction_webview) != null);
        WebView web = dialog().findViewById(R.id.sale_instruction_webview);
        // The notice URL is the stub server's base URL followed by page/sale-notice.
        assertEquals(TestServer.get().baseUrl() + "page/sale-notice", shadowOf(web).getLastLoadedUrl());
    }
}
