/*
 * Checks MyGalleryActivity's upload and delete cycle. The add button asks the image picker for at
 * most 9 pictures, and picked photos appear as one upload group. Selection mode then deletes a
 * chosen picture, and the test checks the deletion both in the list and in PictureModelImpl.
 */
package com.allavex.qiantumei.diy;

import android.support.v7.widget.RecyclerView;

import com.allavex.qiantumei.R;
import com.allavex.qiantumei.net.model.Impl.PictureModelImpl;
import com.allavex.qiantumei.ui.activity.MyGalleryActivity;

import org.junit.Test;

import cn.droidlover.xrecyclerview.XRecyclerContentLayout;
import me.nereo.multi_image_selector.MultiImageSelectorActivity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class GalleryTest extends DiyTestBase {

    /**
     * Counts the paths in the first gallery group straight from the model, blocking on its first
     * emission, so the stored state is checked rather than the adapter.
     */
    static int pictures() {
        return PictureModelImpl.getInstance().getAllPic(0, 0).blockingFirst().get(0).getPaths().size();
    }

    @Test
    public void uploadAndDeletePictures() throws Exception {
        signIn();
        grant();
        MyGalleryActivity g = start(MyGalleryActivity.class);
        click(g, R.id.ib_add_pic);
        // Only the picker limit of the first tap's request is read; a second tap makes the pick
        // that actually delivers photos.
        assertEquals(9, forResult(g, MultiImageSelectorActivity.class).intent.getIntExtra("max_select_count", 0));
        click(g, R.id.ib_add_pic);
        pick(g, photo(800, 600), photo(640, 480));
        RecyclerView groups = ((XRecyclerContentLayout) g.findViewById(R.id.xrecy_my_gallery)).getRecyclerView();
        waitFor(() -> groups.getAdapter().getItemCount() == 1);
        assertEquals(2, pictures());
        click(g, R.id.iv_select);
        click(g, R.id.tv_select);
        // Confirming in selection mode with nothing chosen only shows a toast, and no picture is
        // removed.
        assertEquals("您还没有上传任何图片", toast());
        RecyclerView pics = item(groups, 0).findViewById(R.id.rv_upload_pic);
        // Selecting the picture at index 1 raises the confirm label's count to 1.
        item(pics, 1).findViewById(R.id.iv_gallery_pic).performClick();
        idle();
        assertEquals("确定(1)", text(g.getWindow().getDecorView(), R.id.tv_select));
        click(g, R.id.tv_select);
        assertEquals("删除成功", toast());
        assertEquals(1, pictures());
        assertEquals(1, ((RecyclerView) item(groups, 0).findViewById(R.id.rv_upload_pic)).getAdapter().getItemCount());
    }
}
