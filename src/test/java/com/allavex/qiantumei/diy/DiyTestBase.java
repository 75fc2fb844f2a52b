package com.allavex.qiantumei.diy;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.allavex.qiantumei.AppTestBase;
import com.allavex.qiantumei.R;
import com.allavex.qiantumei.ui.activity.customization.OneKeyCustomActivity;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Helpers of the DIY tests: device pictures, the picker's answer, screens opened for a result. */
abstract class DiyTestBase extends AppTestBase {

    /** A picture file of the given size on the device. */
    static String photo(int w, int h) throws Exception {
        Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        b.eraseColor(0xFF3366CC);
        File f = File.createTempFile("photo", ".png", RuntimeEnvironment.getApplication().getCacheDir());
        try (FileOutputStream out = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f.getPath();
    }

    /** Runs the main looper until the uploads and other worker threads have brought the condition about. */
    static void waitFor(Callable<Boolean> done) throws Exception {
        for (long end = System.currentTimeMillis() + 10000; !done.call(); Thread.sleep(20)) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            idle();
        }
    }

    static void grant() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
    }

    /** The request the app made last for a result from the given screen. */
    static ShadowActivity.IntentForResult forResult(Activity a, Class<?> cls) {
        ShadowActivity.IntentForResult i;
        do {
            i = shadowOf(a).getNextStartedActivityForResult();
            assertNotNull("no " + cls.getSimpleName() + " started", i);
        } while (!cls.getName().equals(i.intent.getComponent().getClassName()));
        return i;
    }

    /** Answers the picker the screen opened with the given files, as the picker returns them. */
    static void pick(Activity a, String... paths) {
        shadowOf(a).receiveResult(forResult(a, MultiImageSelectorActivity.class).intent, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("select_result", new ArrayList<>(Arrays.asList(paths))));
        idle();
    }

    /** The fragment on top of the host's stack. */
    static Fragment top(AppCompatActivity a) {
        List<Fragment> l = a.getSupportFragmentManager().getFragments();
        for (int i = l.size() - 1; i >= 0; i--) if (!(l.get(i) instanceof DialogFragment) && l.get(i).getView() != null) return l.get(i);
        return null;
    }

    static void click(Fragment f, int id) {
        f.getView().findViewById(id).performClick();
        idle();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static View item(RecyclerView rv, int i) {
        return rv.getLayoutManager().findViewByPosition(i);
    }

    static RecyclerView grid(Fragment f) {
        return (RecyclerView) f.getView().findViewById(R.id.rlv_public_broke_pics);
    }

    /** The quick editor as a goods page opens it for a specification. */
    OneKeyCustomActivity quickDiy(int specId) {
        Intent in = new Intent(RuntimeEnvironment.getApplication(), OneKeyCustomActivity.class);
        return start(OneKeyCustomActivity.class, in.putExtra("flag", 1).putExtra("specificationId", specId));
    }

    /** Uploads device photos in the quick editor (permissions granted). */
    static void uploadPhotos(OneKeyCustomActivity a, int count, String... paths) throws Exception {
        Fragment f = top(a);
        click(f, R.id.tv_upload_pic);
        pick(a, paths);
        waitFor(() -> grid(f).getAdapter().getItemCount() == count);
    }

    /** Opens the screen that {@code from} started for a result. */
    <T extends Activity> T open(Activity from, Class<T> cls) {
        opened = forResult(from, cls).intent;
        return start(cls, opened);
    }

    private Intent opened;

    /** Hands the result of the finished screen back to the one that opened it. */
    void returnResult(Activity from, Activity to) {
        assertTrue(to.isFinishing());
        shadowOf(from).receiveResult(opened, shadowOf(to).getResultCode(), shadowOf(to).getResultIntent());
        idle();
    }
}
