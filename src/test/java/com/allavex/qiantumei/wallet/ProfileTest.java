/*
 * Drives the profile tab of MainActivity under Robolectric after a sign-in. It checks the shown
 * user name and the screen each row opens. It walks the avatar change through the camera and crop
 * requests, answering both itself, and checks the nickname and feedback dialogs by their toasts.
 * Every test starts with mine(), which signs in, keeps the phone number and switches to the tab.
 * Dialogs and popups are found through Robolectric's latest-dialog and latest-popup shadows, so
 * each lookup reaches whatever the step before it opened.
 */
package com.allavex.qiantumei.wallet;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.TextView;

import com.allavex.qiantumei.AppTestBase;
import com.allavex.qiantumei.MainActivity;
import com.allavex.qiantumei.R;
import com.allavex.qiantumei.net.model.Impl.UserModelImpl;
import com.allavex.qiantumei.ui.activity.JoinPurchaseHistoryActivity;
import com.allavex.qiantumei.ui.activity.ManageDeliveryAddressActivity;
import com.allavex.qiantumei.ui.activity.MyGalleryActivity;
import com.allavex.qiantumei.ui.activity.MyOrderActivity;
import com.allavex.qiantumei.ui.activity.MyWalletActivity;
import com.allavex.qiantumei.ui.activity.MyWorksActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ProfileTest extends AppTestBase {

    /**
     * Phone number of the signed-in user; set by mine() and read when the expected user name is
     * built.
     */
    private String phone;

    /**
     * Signs in, opens MainActivity and taps the profile tab; has to run before any lookup of a
     * profile view in the tests below.
     */
    private MainActivity mine() {
        phone = signIn();
        MainActivity main = start(MainActivity.class);
        click(main, R.id.rb_main_mine);
        return main;
    }

    /**
     * Clicks a view in the most recently shown dialog, then runs the main looper so work the click
     * posted is done before the caller asserts.
     */
    private static void dialogClick(int id) {
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
        idle();
    }

    @Test
    public void profileShowsUserAndRowsOpenScreens() {
        MainActivity main = mine();
        // The default name is 用户 followed by the phone from index 7; for an 11-character number
        // such as 13800001234 that keeps the last four, giving 用户1234.
        assertEquals("用户" + phone.substring(7), ((TextView) main.findViewById(R.id.tv_user_name)).getText().toString());
        // Parallel to the array below: the row at ids[i] must start the activity at to[i], so a
        // new row needs an entry in both.
        int[] ids = {R.id.tv_user_works, R.id.tv_user_wallet, R.id.ll_no_pay, R.id.ll_buy_stock, R.id.ll_user_pic, R.id.ll_user_address};
        Class<?>[] to = {MyWorksActivity.class, MyWalletActivity.class, MyOrderActivity.class, JoinPurchaseHistoryActivity.class,
                MyGalleryActivity.class, ManageDeliveryAddressActivity.class};
        for (int i = 0; i < ids.length; i++) {
            click(main, ids[i]);
            // getNextStartedActivity takes the intent off Robolectric's queue, so each pass sees
            // only the activity its own click started.
            assertEquals(to[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void avatarFromCameraIsCroppedUploadedAndSaved() throws Exception {
        // Both permissions are granted before the tab opens, so permission checks in the avatar
        // flow succeed under Robolectric.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity main = mine();
        click(main, R.id.iv_user_head);
        // tv_head_two in the avatar dialog is the choice that leads to the camera request asserted
        // below.
        dialogClick(R.id.tv_head_two);
        ShadowActivity sa = shadowOf(main);
        // The request is taken with its intent; handing the same intent to receiveResult routes
        // the answer back to the request that started it.
        Intent camera = sa.getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // the camera writes its picture where EXTRA_OUTPUT points, then answers OK without data
        writePicture(camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT));
        sa.receiveResult(camera, Activity.RESULT_OK, null);
        idle();
        // The camera answer makes the app start a crop request, which the test answers the same
        // way, again writing a picture first.
        Intent crop = sa.getNextStartedActivityForResult().intent;
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        writePicture(crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT));
        sa.receiveResult(crop, Activity.RESULT_OK, new Intent());
        // The upload ends off the main looper, so this polls up to 500 times with 20 ms sleeps
        // (about 10 seconds), draining the looper each round.
        for (int i = 0; i < 500 && !"个人信息修改成功".equals(toast()); i++) {
            idle();
            Thread.sleep(20);
        }
        assertEquals("个人信息修改成功", toast());
        // The new avatar address must start with the server's API address with api/ replaced, so a
        // base ending in api/ becomes one ending in files/qtm_.
        assertTrue(UserModelImpl.getInstance().user().blockingFirst().getAvatar().startsWith(server.apiUrl().replace("api/", "files/qtm_")));
    }

    /**
     * Writes a solid 40 by 40 picture as a JPEG at quality 90 to the file the given uri names,
     * handling file uris and the app's content uris.
     */
    private static void writePicture(Uri uri) throws Exception {
        Bitmap b = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        b.eraseColor(0xff3366cc);
        // a content uri of the app's FileProvider names a path under external storage
        File f = "file".equals(uri.getScheme()) ? new File(uri.getPath())
                : new File(Environment.getExternalStorageDirectory(), uri.getPath().replaceFirst("^/external/", ""));
        // try-with-resources closes the stream, so the file is complete before the test delivers
        // the result that reads it.
        try (FileOutputStream out = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
    }

    @Test
    public void nicknameAndFeedback() {
        MainActivity main = mine();
        click(main, R.id.tv_user_name);
        // Saving the untouched name is refused with a toast, and the dialog is still the latest
        // one when the name field is looked up next.
        dialogClick(R.id.tv_save_modify);
        assertEquals("未进行修改", toast());
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_nick_name)).setText("小明");
        dialogClick(R.id.tv_save_modify);
        // After a real edit, the profile header shows the new nickname at once.
        assertEquals("小明", ((TextView) main.findViewById(R.id.tv_user_name)).getText().toString());
        click(main, R.id.iv_my_more);
        // The more button shows a popup window; its customer service row opens the feedback dialog
        // filled in below.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_custom_service).performClick();
        idle();
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_feedback_content)).setText("很好用");
        dialogClick(R.id.tv_submit_feedback);
        assertEquals("反馈成功", toast());
    }
}
