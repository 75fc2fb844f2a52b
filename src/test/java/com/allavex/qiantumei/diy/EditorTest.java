/*
 * Drives OneKeyCustomActivity under Robolectric from a signed-in session on specification 101. It
 * covers the template's page info, photos from device storage and from the in-app gallery,
 * reordering and deleting in the photo grid, and composing into DisplayFragment. Each test reads
 * results in two ways: from the screen (fragment views, toasts, and dialogs found by their
 * class-name tag) and from the model singletons' blocking calls. That way the assertions check
 * that what the screen did also reached the models. The tests that touch photos call grant()
 * before opening the editor.
 */
package com.allavex.qiantumei.diy;

import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.allavex.qiantumei.R;
import com.allavex.qiantumei.net.bean.GalleryBean;
import com.allavex.qiantumei.net.bean.ImageBean;
import com.allavex.qiantumei.net.model.Impl.CustomModelImpl;
import com.allavex.qiantumei.net.model.Impl.PictureModelImpl;
import com.allavex.qiantumei.net.model.Impl.WorksModelImpl;
import com.allavex.qiantumei.ui.activity.customization.DiyGalleryActivity;
import com.allavex.qiantumei.ui.activity.customization.OneKeyCustomActivity;
import com.allavex.qiantumei.ui.adapter.DiyGalleryPicAdapter;
import com.allavex.qiantumei.ui.adapter.SelectPicBeanAdapter;
import com.allavex.qiantumei.ui.dialog.ConfirmOperationDialog;
import com.allavex.qiantumei.ui.dialog.ModifyNumDialog;
import com.allavex.qiantumei.ui.dialog.PixelWarnDialog;
import com.allavex.qiantumei.ui.fragment.DisplayFragment;

import org.junit.Test;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import cn.droidlover.xrecyclerview.XRecyclerContentLayout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The quick editor: template, device and gallery photos, order, compose, the finished product. */
public class EditorTest extends DiyTestBase {

    /**
     * Dialogs are looked up by their class name used as the fragment tag. The result is null when
     * no fragment with that tag is attached, which is what the assertNotNull below relies on.
     */
    static DialogFragment dialog(OneKeyCustomActivity a, Class<?> cls) {
        return (DialogFragment) a.getSupportFragmentManager().findFragmentByTag(cls.getName());
    }

    @Test
    public void quickDiyTemplateAndTooFewPhotos() {
        signIn();
        OneKeyCustomActivity a = quickDiy(101);
        Fragment f = top(a);
        assertEquals("4", text(f.getView(), R.id.tv_page_num));
        assertEquals("该作品需要照片: 2", text(f.getView(), R.id.tv_tip));
        // With no photos chosen, saving must stop on the pixel warning and leave the same fragment
        // on top.
        click(f, R.id.tv_save_review);
        assertNotNull(dialog(a, PixelWarnDialog.class));
        assertTrue(top(a) == f);
    }

    @Test
    public void devicePhotosComposeAndAddToCart() throws Exception {
        signIn();
        grant();
        OneKeyCustomActivity a = quickDiy(101);
        // Both photos are at least 1200 px on each side. Saving below goes straight to
        // DisplayFragment, unlike reorderAndRemovePhotos, whose 600 px photo needs a confirmation
        // first.
        uploadPhotos(a, 2, photo(1300, 1250), photo(1200, 1200));
        // The uploads also land in the gallery model, whose first group holds both paths.
        assertEquals(2, PictureModelImpl.getInstance().getAllPic(0, 0).blockingFirst().get(0).getPaths().size());
        assertEquals(View.GONE, top(a).getView().findViewById(R.id.tv_tip).getVisibility());
        // With the 2 required photos in place, a further upload is refused with a toast naming
        // that limit.
        click(top(a), R.id.tv_upload_pic);
        assertEquals("只可以上传2张图片", toast());
        click(top(a), R.id.tv_save_review);
        Fragment d = top(a);
        assertTrue(d instanceof DisplayFragment);
        // The composed product shows 4 pages, the same count the template showed in the first
        // test.
        assertEquals(4, ((ViewPager) d.getView().findViewById(R.id.banner_display)).getAdapter().getCount());
        assertEquals("Per100", WorksModelImpl.getInstance().getAllProduction(0, 10).blockingFirst().getContent().get(0).getExtent());
        click(d, R.id.tv_add_my);
        // The quantity dialog's confirm button is found on the dialog's own window, not among the
        // activity's views.
        dialog(a, ModifyNumDialog.class).getDialog().findViewById(R.id.tv_num_confirm).performClick();
        idle();
        assertEquals("添加成功！", toast());
    }

    @Test
    public void galleryPhotosPickedUpToTheRemainingCount() throws Exception {
        signIn();
        grant();
        OneKeyCustomActivity a = quickDiy(101);
        Fragment f = top(a);
        click(f, R.id.tv_my_gallery);
        DiyGalleryActivity g = open(a, DiyGalleryActivity.class);
        // The gallery opened from the editor already knows that 2 photos are still needed.
        assertEquals("该页面还需要照片：2", text(g.getWindow().getDecorView(), R.id.tv_diy_pic));
        click(g, R.id.ib_add_pic);
        // Three photos are uploaded although only 2 may be chosen, so the third tap below hits the
        // limit.
        pick(g, photo(1300, 1300), photo(1250, 1250), photo(1200, 1200));
        RecyclerView groups = ((XRecyclerContentLayout) g.findViewById(R.id.xrecy_my_gallery)).getRecyclerView();
        // The upload finishes asynchronously, so the test waits for one upload group before
        // reading its pictures.
        waitFor(() -> groups.getAdapter().getItemCount() == 1);
        RecyclerView pics = item(groups, 0).findViewById(R.id.rv_upload_pic);
        assertEquals(3, pics.getAdapter().getItemCount());
        // The first two taps select pictures. The third is refused with the limit toast, and the
        // confirm label stays at 2.
        for (int i = 0; i < 3; i++) {
            item(pics, i).findViewById(R.id.iv_gallery_pic).performClick();
            idle();
        }
        assertEquals("图片已达上限", toast());
        assertEquals("确 定(2)", text(g.getWindow().getDecorView(), R.id.tv_confirm));
        // the chosen pictures are fetched to the device before they go back
        List<GalleryBean.PathsBean> all = ((DiyGalleryPicAdapter) pics.getAdapter()).getDataSource();
        // Only entries 0 and 1 are waited on, because those are the two pictures the taps
        // selected.
        waitFor(() -> all.get(0).getLocalPath() != null && all.get(1).getLocalPath() != null);
        click(g, R.id.tv_confirm);
        returnResult(a, g);
        // After the result comes back, the editor's grid holds the server paths of the two
        // selected pictures, in tap order.
        List<ImageBean> chosen = ((SelectPicBeanAdapter) grid(f).getAdapter()).getDataSource();
        assertEquals(Arrays.asList(all.get(0).getPath(), all.get(1).getPath()),
                Arrays.asList(chosen.get(0).getUrl(), chosen.get(1).getUrl()));
        assertEquals(View.GONE, f.getView().findViewById(R.id.tv_tip).getVisibility());
    }

    /**
     * The down and event times are the same instant. The event is recycled because obtained events
     * come from a pool. The looper is then idled so handlers posted by the touch run before the
     * next step.
     */
    static void touch(View v, int action, float x, float y) {
        long t = SystemClock.uptimeMillis();
        MotionEvent e = MotionEvent.obtain(t, t, action, x, y, 0);
        v.dispatchTouchEvent(e);
        e.recycle();
        idle();
    }

    @Test
    public void reorderAndRemovePhotos() throws Exception {
        signIn();
        grant();
        OneKeyCustomActivity a = quickDiy(101);
        Fragment f = top(a);
        RecyclerView grid = grid(f);
        uploadPhotos(a, 2, photo(1300, 1300), photo(1200, 1200));
        // Deleting the first photo leaves one, and the tip now counts one photo still needed.
        item(grid, 0).findViewById(R.id.iv_select_delete).performClick();
        idle();
        assertEquals("该作品还需要照片: 1", text(f.getView(), R.id.tv_tip));
        uploadPhotos(a, 2, photo(600, 600)); // under the recommended size
        List<ImageBean> photos = ((SelectPicBeanAdapter) grid.getAdapter()).getDataSource();
        // b and c are the URLs in grid order before the drag, so the saved order can be compared
        // with them.
        String b = photos.get(0).getUrl(), c = photos.get(1).getUrl();
        // long press on the second photo and drag it onto the first
        View second = item(grid, 1), first = item(grid, 0);
        // Every touch uses the second photo's vertical centre; only x moves during the drag.
        float y = second.getTop() + second.getHeight() / 2f;
        touch(grid, MotionEvent.ACTION_DOWN, second.getLeft() + second.getWidth() / 2f, y);
        // A second of looper time passes between down and move, so the press counts as a long
        // press before any movement.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        touch(grid, MotionEvent.ACTION_MOVE, first.getLeft() + first.getWidth() / 2f, y);
        // The drag goes first to the first photo's centre, then to 10 px inside its left edge, and
        // is released there.
        touch(grid, MotionEvent.ACTION_MOVE, first.getLeft() + 10, y);
        touch(grid, MotionEvent.ACTION_UP, first.getLeft() + 10, y);
        click(f, R.id.tv_save_review);
        // a photo under the recommended size asks first
        dialog(a, ConfirmOperationDialog.class).getDialog().findViewById(R.id.tv_dialog_confirm).performClick();
        idle();
        assertTrue(top(a) instanceof DisplayFragment);
        int id = WorksModelImpl.getInstance().getAllProduction(0, 10).blockingFirst().getContent().get(0).getId();
        // The saved work lists the photos swapped: c, then b.
        assertEquals(Arrays.asList(c, b), CustomModelImpl.getInstance().getProduction(id).blockingFirst().get(0).getUserPicList());
    }
}
