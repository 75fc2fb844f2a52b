/*
 * Covers PhotoEditActivity as reached from a composed work. openPages builds a work from two
 * photos on specification 101 and keeps its production id in the work field, which each test uses
 * at the end to read the saved pages back from CustomModelImpl. crop drives the uCrop round trip
 * by writing the cropped PNG itself and returning it as the activity result. The second test adds
 * a text sticker in WordEditActivity. It checks the pixels of the uploaded layer for the chosen
 * colour and checks that the layer's URL is saved as the first page's text picture.
 */
package com.allavex.qiantumei.diy;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import com.allavex.qiantumei.R;
import com.allavex.qiantumei.net.bean.ImageBean;
import com.allavex.qiantumei.net.bean.ProductionBean;
import com.allavex.qiantumei.net.model.Impl.CustomModelImpl;
import com.allavex.qiantumei.net.model.Impl.WorksModelImpl;
import com.allavex.qiantumei.ui.activity.customization.OneKeyCustomActivity;
import com.allavex.qiantumei.ui.activity.customization.PhotoEditActivity;
import com.allavex.qiantumei.ui.activity.customization.WordEditActivity;
import com.allavex.qiantumei.ui.adapter.SelectPicBeanAdapter;
import com.allavex.qiantumei.widget.bubble.TextStickerView;
import com.yalantis.ucrop.UCrop;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.schedulers.TestScheduler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The page editor of a finished work: crop a page's photo, add text, save. */
public class PagesTest extends DiyTestBase {

    /**
     * Production id of the work that openPages builds. Tests read it at the end, so openPages must
     * run first.
     */
    private int work;

    /** A work made of two device photos, then "继续编辑" on the finished product. */
    PhotoEditActivity openPages() throws Exception {
        // External storage is marked as mounted before any of the screens below is created.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        signIn();
        grant();
        OneKeyCustomActivity a = quickDiy(101);
        uploadPhotos(a, 2, photo(1200, 1200), photo(1200, 1200));
        click(top(a), R.id.tv_save_review);
        // On the product screen, tv_go_main leads on to PhotoEditActivity, which next() then
        // expects as the started activity.
        click(top(a), R.id.tv_go_main);
        work = WorksModelImpl.getInstance().getAllProduction(0, 10).blockingFirst().getContent().get(0).getId();
        return next(a, PhotoEditActivity.class);
    }

    /**
     * Reads the page's photo list from the adapter's data source, so URLs set after a crop are
     * visible without going through views.
     */
    static List<ImageBean> photos(PhotoEditActivity p) {
        return ((SelectPicBeanAdapter) ((RecyclerView) p.findViewById(R.id.rlv_public_broke_pics)).getAdapter()).getDataSource();
    }

    /** Taps the page's first photo and crops it in uCrop; returns the cropped photo's address. */
    static String crop(PhotoEditActivity p) throws Exception {
        RecyclerView grid = p.findViewById(R.id.rlv_public_broke_pics);
        while (shadowOf(p).getNextStartedActivityForResult() != null) ; // earlier screens
        item(grid, 0).findViewById(R.id.iv_select_pic).performClick();
        // The crop request may be posted rather than started at once, so the test waits until one
        // is queued.
        waitFor(() -> shadowOf(p).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult i = forResult(p, com.yalantis.ucrop.UCropActivity.class);
        assertEquals(UCrop.REQUEST_CROP, i.requestCode);
        Uri out = i.intent.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        // No crop screen runs. The test writes a 600 by 600 opaque PNG to the output URI's path,
        // then returns RESULT_OK carrying that URI, in the shape uCrop's result has.
        Bitmap b = Bitmap.createBitmap(600, 600, Bitmap.Config.ARGB_8888);
        b.eraseColor(0xFFCC3333);
        try (FileOutputStream o = new FileOutputStream(out.getPath())) {
            b.compress(Bitmap.CompressFormat.PNG, 100, o);
        }
        shadowOf(p).receiveResult(i.intent, Activity.RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, out));
        idle();
        // Handling is complete once the first photo has a URL and the latest dialog is no longer
        // showing.
        waitFor(() -> photos(p).get(0).getUrl() != null && !ShadowDialog.getLatestDialog().isShowing());
        return photos(p).get(0).getUrl();
    }

    @Test
    public void cropPagesAndSave() throws Exception {
        PhotoEditActivity p = openPages();
        // The page indicator counts from 1, out of the template's 4 pages.
        assertEquals("1/4", text(p.getWindow().getDecorView(), R.id.tv_page_num));
        String first = crop(p);
        ((ViewPager) p.findViewById(R.id.bvp_photo)).setCurrentItem(1, false);
        idle();
        assertEquals("2/4", text(p.getWindow().getDecorView(), R.id.tv_page_num));
        String second = crop(p);
        // the save requests run later on the io threads, as they do in the app
        TestScheduler io = new TestScheduler();
        // Only the save click runs with the TestScheduler as the io scheduler. triggerActions runs
        // every queued save request, idle lets their results reach the main thread, and the
        // handler is then set to trampoline for the rest of the test.
        RxJavaPlugins.setIoSchedulerHandler(s -> io);
        click(p, R.id.tv_select);
        io.triggerActions();
        idle();
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        // The activity finishes once the saves complete, and pages 0 and 1 each hold their own
        // cropped URL first.
        assertTrue(p.isFinishing());
        List<ProductionBean> pages = CustomModelImpl.getInstance().getProduction(work).blockingFirst();
        assertEquals(first, pages.get(0).getUserPicList().get(0));
        assertEquals(second, pages.get(1).getUserPicList().get(0));
    }

    /**
     * Sends a down and an up at one point with one timestamp, so each call is a single tap. Two
     * calls in a row make the double tap used below.
     */
    static void tap(View v, float x, float y) {
        long t = SystemClock.uptimeMillis();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent e = MotionEvent.obtain(t, t, action, x, y, 0);
            v.dispatchTouchEvent(e);
            e.recycle();
        }
        idle();
    }

    /**
     * Depth-first search that returns the first view of the given type, the root included, or null
     * if there is none. A view that is not a ViewGroup ends the loop at once, because the
     * condition checks instanceof first.
     */
    static <T extends View> T find(View v, Class<T> type) {
        if (type.isInstance(v)) return type.cast(v);
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            T c = find(((ViewGroup) v).getChildAt(i), type);
            if (c != null) return c;
        }
        return null;
    }

    @Test
    public void textStickerComposedAndSaved() throws Exception {
        PhotoEditActivity p = openPages();
        // On this screen, tv_save_review opens WordEditActivity for the text layer.
        click(p, R.id.tv_save_review);
        WordEditActivity w = open(p, WordEditActivity.class);
        ImageView content = w.findViewById(R.id.iv_content);
        int width = w.getResources().getDisplayMetrics().widthPixels;
        // The page image is ready once its bitmap is exactly as wide as the screen in pixels.
        waitFor(() -> content.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) content.getDrawable()).getBitmap().getWidth() == width);
        click(w, R.id.action_add_sticker);
        // The sticker is found by type under rl_content_root, because it is added at run time.
        TextStickerView sticker = find(w.findViewById(R.id.rl_content_root), TextStickerView.class);
        // a double tap opens the input
        tap(sticker, sticker.layout_x, sticker.layout_y);
        tap(sticker, sticker.layout_x, sticker.layout_y);
        Dialog input = ShadowDialog.getLatestDialog();
        find(input.getWindow().getDecorView(), EditText.class).setText("生日快乐");
        ArrayList<View> done = new ArrayList<>();
        // The input dialog's done button is found by its label, since no id is used for it.
        input.getWindow().getDecorView().findViewsWithText(done, "完成", View.FIND_VIEWS_WITH_TEXT);
        done.get(0).performClick();
        idle();
        assertEquals("生日快乐", sticker.getmText());
        click(w, R.id.rb_text_color);
        // Picks the colour at position 2 of the colour list; the pixel check below looks for
        // R.color.color_three.
        item((RecyclerView) w.findViewById(R.id.rv_word_setting), 2).performClick();
        idle();
        click(w, R.id.tv_next);
        waitFor(w::isFinishing);
        // The text layer's URL comes back in the result under TEXT_IMAGE_URL, and the image is
        // downloaded from that URL to be checked.
        String url = shadowOf(w).getResultIntent().getStringExtra(WordEditActivity.TEXT_IMAGE_URL);
        // the uploaded text layer holds the text in the chosen colour
        Bitmap layer;
        try (InputStream in = new URL(url).openStream()) {
            layer = BitmapFactory.decodeStream(in);
        }
        // A pixel counts when it is fully opaque and each of red, green and blue is within 16 of
        // color_three. For example, a channel of 51 accepts 35 to 67. More than 100 such pixels
        // shows the text was drawn in that colour.
        int colour = w.getResources().getColor(R.color.color_three), found = 0;
        for (int x = 0; x < layer.getWidth(); x++)
            for (int y = 0; y < layer.getHeight(); y++) {
                int c = layer.getPixel(x, y);
                if (c >>> 24 == 0xFF && Math.abs((c >> 16 & 0xFF) - (colour >> 16 & 0xFF)) < 17
                        && Math.abs((c >> 8 & 0xFF) - (colour >> 8 & 0xFF)) < 17 && Math.abs((c & 0xFF) - (colour & 0xFF)) < 17) found++;
            }
        assertTrue(found > 100);
        returnResult(p, w);
        // After the layer is returned, saving stores exactly that one URL as the first page's text
        // picture.
        click(p, R.id.tv_select);
        assertTrue(p.isFinishing());
        assertEquals(Collections.singletonList(url), CustomModelImpl.getInstance().getProduction(work).blockingFirst().get(0).getTextPic());
    }
}
