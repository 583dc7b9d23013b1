/*
 * Checks that profile edits reach the server and come back on a fresh screen. openProfile builds
 * PersonDataActivity and waits until the given mobile number shows, which marks the user's data as
 * loaded. Sex and birthday are set through a list sheet and a date picker, the avatar through the
 * album callback, and the nickname through ModifyNicknameActivity started for a result. The last
 * test covers the editor's length cut, an unchanged name and a blank name.
 */
package com.torvelio.yijiawang.ui.mine;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListView;

import com.torvelio.yijiawang.R;
import com.torvelio.yijiawang.TestServer;
import com.torvelio.yijiawang.util.UserBiz;
import com.yanzhenjie.album.AlbumFile;
import com.yanzhenjie.album.app.album.AlbumActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.util.ArrayList;

import static com.torvelio.yijiawang.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Profile (avatar, sex, birthday) and nickname. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    private PersonDataActivity openProfile(String mobile) {
        PersonDataActivity profile = Robolectric.buildActivity(PersonDataActivity.class).setup().get();
        TestServer.until(() -> mobile.equals(text(profile, R.id.mine_information_tv_mobile)));
        return profile;
    }

    /**
     * performItemClick needs a row view, so one is built from the adapter at that position. The id
     * passed is the position itself.
     */
    private static void pick(Dialog sheet, int position) {
        ListView list = sheet.findViewById(R.id.dialog_common_lv);
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    @Test
    public void profileChangesAvatarSexAndBirthday() {
        PersonDataActivity profile = openProfile(loginFreshUser());
        assertEquals("未设置", text(profile, R.id.mine_information_tv_sex));
        assertEquals("未设置", text(profile, R.id.currentDate));

        tap(profile, R.id.mine_information_ll_sex);
        // Row 1 of the sex sheet is expected to give 女.
        pick(dialog(), 1);
        TestServer.until(() -> "女".equals(text(profile, R.id.mine_information_tv_sex)));

        tap(profile, R.id.selectDate);
        // updateDate takes a zero-based month, so 5 is June and the label reads 1995-06-15.
        View picker = dialog().getWindow().getDecorView();
        ((DatePicker) picker.findViewWithTag("date")).updateDate(1995, 5, 15);
        tap(picker.findViewWithTag("submit"));
        TestServer.until(() -> "1995-06-15".equals(text(profile, R.id.currentDate)));

        tap(profile, R.id.mine_information_ll_head);
        // Row 1 of the avatar sheet opens the album screen.
        pick(dialog(), 1);
        assertEquals(AlbumActivity.class.getName(), shadowOf(profile).getNextStartedActivity().getComponent().getClassName());
        AlbumFile photo = new AlbumFile();
        // The path is an image under the stub server's folder, resolved against the working
        // directory.
        photo.setPath(new File("stubs/server/img/room1.png").getAbsolutePath());
        ArrayList<AlbumFile> chosen = new ArrayList<>();
        chosen.add(photo);
        // AlbumActivity.sResult is the callback the album screen calls with its choice. Calling it
        // with one file acts as picking that photo.
        AlbumActivity.sResult.onAction(chosen);
        // String.valueOf keeps a null avatar from failing before the upload has landed.
        TestServer.until(() -> String.valueOf(UserBiz.getUserData().getAvatar()).contains("/upload/avatar-"));

        // A newly built screen loads both values from the server again.
        PersonDataActivity again = Robolectric.buildActivity(PersonDataActivity.class).setup().get();
        TestServer.until(() -> "1995-06-15".equals(text(again, R.id.currentDate)) && "女".equals(text(again, R.id.mine_information_tv_sex)));
    }

    @Test
    public void nicknameChangeShowsOnProfile() {
        PersonDataActivity profile = openProfile(loginFreshUser());
        String old = text(profile, R.id.myprifile_tv_nickname);
        tap(profile, R.id.mine_information_nickname);
        // The same intent is used to build the editor and to hand its result back to the profile
        // screen.
        ShadowActivity.IntentForResult started = shadowOf(profile).getNextStartedActivityForResult();
        ModifyNicknameActivity edit = Robolectric.buildActivity(ModifyNicknameActivity.class, started.intent).setup().get();
        assertEquals(old, text(edit, R.id.act_modify_nickname_edt));

        ((EditText) edit.findViewById(R.id.act_modify_nickname_edt)).setText("新的昵称");
        tap(edit, R.id.act_modify_nickname_save_btn);
        TestServer.until(edit::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());
        // The result is delivered by hand, after which the profile label shows the saved name.
        shadowOf(profile).receiveResult(started.intent, Activity.RESULT_OK, new Intent());
        assertEquals("新的昵称", text(profile, R.id.myprifile_tv_nickname));
    }

    @Test
    public void nicknameChecks() {
        loginFreshUser();
        Intent intent = new Intent().putExtras(ModifyNicknameActivity.getBundle("一二三四五六七八九十十一"));
        ModifyNicknameActivity edit = Robolectric.buildActivity(ModifyNicknameActivity.class, intent).setup().get();
        // The 11-character name is cut to its first ten characters.
        assertEquals("一二三四五六七八九十", text(edit, R.id.act_modify_nickname_edt));

        tap(edit, R.id.act_modify_nickname_save_btn);
        assertTrue("unchanged name just closes", edit.isFinishing());
        // Saving unchanged text closes the editor without setting a result, so the code stays 0,
        // RESULT_CANCELED.
        assertEquals(0, shadowOf(edit).getResultCode());

        ModifyNicknameActivity empty = Robolectric.buildActivity(ModifyNicknameActivity.class, intent).setup().get();
        ((EditText) empty.findViewById(R.id.act_modify_nickname_edt)).setText("   ");
        tap(empty, R.id.act_modify_nickname_save_btn);
        assertEquals("昵称不能为空", toast());
        assertFalse(empty.isFinishing());
    }
}
