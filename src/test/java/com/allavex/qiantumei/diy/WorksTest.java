/*
 * Exercises MyWorksActivity against works made directly through WorksModelImpl and
 * CustomModelImpl, without going through the editors. The tests cover the list's page size and the
 * count in the title, and deleting selected and invalid works through the confirm dialog. They
 * also cover how the edit button picks the next screen from a work's state: the product pages, the
 * page editor or the quick editor. The list shows works newest first, which is how the tests map
 * row indexes to the works they created.
 */
package com.allavex.qiantumei.diy;

import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.allavex.qiantumei.R;
import com.allavex.qiantumei.net.bean.ProductionBean;
import com.allavex.qiantumei.net.model.Impl.CustomModelImpl;
import com.allavex.qiantumei.net.model.Impl.WorksModelImpl;
import com.allavex.qiantumei.ui.activity.MyWorksActivity;
import com.allavex.qiantumei.ui.activity.customization.OneKeyCustomActivity;
import com.allavex.qiantumei.ui.dialog.ConfirmOperationDialog;
import com.allavex.qiantumei.ui.fragment.DisplayFragment;
import com.allavex.qiantumei.ui.fragment.PhotoEditFragment;

import org.junit.Test;

import java.util.Collections;
import java.util.List;

import cn.droidlover.xrecyclerview.XRecyclerContentLayout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class WorksTest extends DiyTestBase {

    /**
     * Creates a work on the given specification and returns its production id, blocking until the
     * model answers.
     */
    static int newWork(int specId) {
        return WorksModelImpl.getInstance().addProduction(specId).blockingFirst().getProductionId();
    }

    static RecyclerView list(MyWorksActivity a) {
        return ((XRecyclerContentLayout) a.findViewById(R.id.xrecy_my_works)).getRecyclerView();
    }

    static View row(MyWorksActivity a, int i) {
        // Goes through the layout manager, so it returns null for a row that is not currently laid
        // out.
        return list(a).getLayoutManager().findViewByPosition(i);
    }

    static String title(android.app.Activity a) {
        return ((TextView) a.findViewById(R.id.tv_title)).getText().toString();
    }

    /**
     * Presses confirm on the ConfirmOperationDialog, found by its class-name tag, then idles so
     * the deletion runs.
     */
    static void confirm(MyWorksActivity a) {
        ((DialogFragment) a.getSupportFragmentManager().findFragmentByTag(ConfirmOperationDialog.class.getName()))
                .getDialog().findViewById(R.id.tv_dialog_confirm).performClick();
        idle();
    }

    @Test
    public void worksListCountAndPaging() {
        signIn();
        // Eleven works make one full page of 10 plus one on the next page.
        for (int i = 0; i < 11; i++) newWork(101);
        MyWorksActivity a = start(MyWorksActivity.class);
        assertEquals("我的作品(11)", title(a));
        RecyclerView rv = list(a);
        assertEquals(10, rv.getAdapter().getItemCount());
        // Scrolling far past the end loads the next page, which brings in the eleventh work.
        rv.scrollBy(0, 100000);
        idle();
        assertEquals(11, rv.getAdapter().getItemCount());
        rv.scrollBy(0, 100000); // the last page: no more requests
        idle();
        assertEquals(11, rv.getAdapter().getItemCount());
    }

    @Test
    public void deleteSelectedAndClearInvalid() {
        signIn();
        newWork(601); // sold out: invalid
        newWork(101);
        int kept = newWork(401);
        MyWorksActivity a = start(MyWorksActivity.class);
        // Deleting in selection mode with nothing picked only shows a toast.
        click(a, R.id.iv_select);
        click(a, R.id.tv_select);
        confirm(a);
        assertEquals("您还没有任何作品", toast());
        // Rows run newest first, so row 1 is the work on specification 101. Deleting it leaves the
        // kept work and the invalid one.
        row(a, 1).performClick();
        idle();
        click(a, R.id.tv_select);
        confirm(a);
        assertEquals("我的作品(2)", title(a));
        // iv_msg clears the invalid work, so the only work left is the kept one.
        list(a).findViewById(R.id.iv_msg).performClick();
        idle();
        assertEquals("我的作品(1)", title(a));
        assertEquals(kept, WorksModelImpl.getInstance().getAllProduction(0, 10).blockingFirst().getContent().get(0).getId());
    }

    @Test
    public void continueWorkByState() {
        signIn();
        int fresh = newWork(101);
        int started = newWork(101);
        List<ProductionBean> pages = CustomModelImpl.getInstance().getProduction(started).blockingFirst();
        // Page 0 of the started work is updated with a.png, which makes this work count as
        // started.
        CustomModelImpl.getInstance().newUpdateResult(pages.get(0).getId(), Collections.<String>emptyList(),
                Collections.singletonList(server.apiUrl() + "a.png")).blockingFirst();
        int done = newWork(401);
        // The model's quickDiy finishes the 401 work in a single call.
        CustomModelImpl.getInstance().quickDiy(done, Collections.singletonList(server.apiUrl() + "b.png")).blockingFirst();
        MyWorksActivity a = start(MyWorksActivity.class);
        // finished (End): the product pages
        row(a, 0).findViewById(R.id.tv_work_edit).performClick();
        idle();
        Fragment f = top(a);
        assertTrue(f instanceof DisplayFragment);
        // The finished work shows 2 product pages.
        assertEquals(2, ((ViewPager) f.getView().findViewById(R.id.banner_display)).getAdapter().getCount());
        click(f, R.id.iv_back);
        // one page done (Create): the editor on that work's template
        row(a, 1).findViewById(R.id.tv_work_edit).performClick();
        idle();
        f = top(a);
        assertTrue(f instanceof PhotoEditFragment);
        assertEquals("4", text(f.getView(), R.id.tv_page_num));
        assertEquals("该作品需要照片: 2", text(f.getView(), R.id.tv_tip));
        click(f, R.id.iv_back);
        // nothing done yet: the quick editor by its production id
        row(a, 2).findViewById(R.id.tv_work_edit).performClick();
        idle();
        OneKeyCustomActivity one = next(a, OneKeyCustomActivity.class);
        // The quick editor receives the fresh work's id and flag 4 in its intent extras.
        assertEquals(fresh, one.getIntent().getIntExtra("productionId", 0));
        assertEquals(4, one.getIntent().getIntExtra("flag", 0));
    }
}
