/*
 * Drives the shop side of the app under Robolectric. This covers MainActivity with its tabs and
 * back-key rule, search with its stored history, and the category screens with their paged lists.
 * It also covers GoodDetailActivity with its specification sheet, parameters, login gating and
 * appraisals. Expected names, goods ids and counts come from the seeded catalogue, so changing the
 * seed changes these numbers. Paged lists sit inside an XRecyclerContentLayout, and their item
 * counts include one extra row for the load-more footer.
 */
package com.allavex.qiantumei.goods;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.allavex.qiantumei.AppTestBase;
import com.allavex.qiantumei.MainActivity;
import com.allavex.qiantumei.R;
import com.allavex.qiantumei.net.model.Impl.GoodModelImpl;
import com.allavex.qiantumei.ui.activity.EvaluateDetailActivity;
import com.allavex.qiantumei.ui.activity.GoodDetailActivity;
import com.allavex.qiantumei.ui.activity.LoginActivity;
import com.allavex.qiantumei.ui.activity.SearchActivity;
import com.allavex.qiantumei.ui.activity.SecondTypeActivity;
import com.allavex.qiantumei.ui.activity.SeePhotoActivity;
import com.allavex.qiantumei.ui.activity.TypeDetailActivity;
import com.allavex.qiantumei.ui.dialog.FormatDialog2;
import com.allavex.qiantumei.ui.activity.customization.OneKeyCustomActivity;
import com.allavex.qiantumei.utils.SPUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import cn.droidlover.xrecyclerview.XRecyclerContentLayout;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Home, categories, search and goods, against the stand-in server's catalogue. */
public class GoodsTest extends AppTestBase {

    /**
     * MainActivity is started with flag 1 in its extras.
     */
    private MainActivity home() {
        return start(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("flag", 1));
    }

    private GoodDetailActivity detail(int goodsId) {
        return start(GoodDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(), GoodDetailActivity.class).putExtra("goodsId", goodsId));
    }

    private static RecyclerView list(Activity a, int id) {
        return ((XRecyclerContentLayout) a.findViewById(id)).getRecyclerView();
    }

    /** Taps the view {@code id} (0: the row itself) in row {@code pos} (headers counted) of a recycler. */
    private static void tapRow(RecyclerView rv, int pos, int id) {
        // Scrolls to the row and idles first so it is laid out, because
        // findViewHolderForAdapterPosition returns null for a row that is not bound.
        rv.scrollToPosition(pos);
        idle();
        View row = rv.findViewHolderForAdapterPosition(pos).itemView;
        (id == 0 ? row : row.findViewById(id)).performClick();
        idle();
    }

    private static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** Shows the last row, as a user scrolling down does, so load-more may ask for the next page. */
    private static void scrollToEnd(RecyclerView rv) {
        rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);
        // Advances the main looper by 100 ms instead of idling, so work the scroll posts within
        // that window runs.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private static Dialog dialog() {
        // Fails at once if the latest dialog is no longer showing, so later lookups never act on a
        // dismissed dialog.
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        return d;
    }

    /** The one-step specification sheet counts the quantity up and down, not below 1, and hands it on. */
    @Test
    public void specificationSheetCountsTheQuantity() {
        GoodDetailActivity d = detail(1);
        final int[] bought = new int[1];
        // The listener is registered statically on FormatDialog2 before the sheet is shown, and it
        // keeps only the quantity passed to onNowBuy.
        FormatDialog2.OnclickItem(new FormatDialog2.ItemListener() {
            @Override
            public void onNowBuy(int flag, int id, String type, int num) {
                bought[0] = num;
            }

            @Override
            public void onAddBuyCar(int flag, int id, String type, int num) {
            }
        });
        FormatDialog2.newInstance(GoodModelImpl.getInstance().getSpecification(1).blockingFirst(), 1).show(d.getSupportFragmentManager(), "format");
        idle();
        Dialog sheet = dialog();
        // Starting from 1: the first minus is held at 1, then plus, plus gives 3, and the last
        // minus gives 2.
        for (int id : new int[]{R.id.iv_buy_redure, R.id.iv_buy_add, R.id.iv_buy_add, R.id.iv_buy_redure}) sheet.findViewById(id).performClick();
        assertEquals("2", text(sheet.getWindow().getDecorView(), R.id.tv_buy_number));
        sheet.findViewById(R.id.tv_good_begin_make).performClick();
        assertEquals(2, bought[0]);
    }

    @Test
    public void homeShowsBannerHeaderGoodsAndRowsAndRefreshes() {
        MainActivity m = home();
        TextView big = m.findViewById(R.id.tv_good_title);
        assertEquals("经典方版照片书", big.getText().toString());
        assertEquals("毕业纪念杂志", text(m, R.id.tv_right_bottom_good_title));
        ViewGroup banner = m.findViewById(R.id.rpv_home_banner);
        assertEquals(3, ((ViewPager) banner.getChildAt(0)).getAdapter().getCount());
        RecyclerView rv = list(m, R.id.xrecy_index);
        // header + one row per category after the first
        assertEquals(2, rv.getAdapter().getItemCount());
        rv.scrollToPosition(1);
        idle();
        assertEquals("家庭台历", text(rv.findViewHolderForAdapterPosition(1).itemView, R.id.tv_left_good_title));

        // The title is blanked so that its value after onRefresh shows the home data was loaded
        // again.
        big.setText("");
        ((cn.droidlover.xrecyclerview.XRecyclerView) rv).onRefresh();
        idle();
        assertEquals("经典方版照片书", big.getText().toString());

        m.findViewById(R.id.ll_center_top_good).performClick();
        // The centre-top good opens goods id 2.
        assertEquals(2, shadowOf(m).getNextStartedActivity().getIntExtra("goodsId", 0));
    }

    @Test
    public void tabsSwitchPagesAndBackTwiceRule() throws Exception {
        signIn();
        MainActivity m = home();
        ViewPager pager = m.findViewById(R.id.vp_main_content);
        View bar = m.findViewById(R.id.ll_search_bar);
        // Tapped in this order, the tabs land on pages 1, 2, 3 and then 0, so tab i shows page (i
        // + 1) % 4. The search bar is visible only on page 0.
        int[] tabs = {R.id.rb_main_shop_type, R.id.rb_main_shopping, R.id.rb_main_mine, R.id.rb_main_index};
        for (int i = 0; i < tabs.length; i++) {
            click(m, tabs[i]);
            assertEquals((i + 1) % 4, pager.getCurrentItem());
            assertEquals(i == 3 ? View.VISIBLE : View.GONE, bar.getVisibility());
        }
        assertFalse(m.isFinishing());
        // The category tab shows its left column of labels
        click(m, R.id.rb_main_shop_type);
        RecyclerView left = m.findViewById(R.id.main_left_recycle);
        // The category tab's left column holds 19 labels, and the first one reads "0".
        assertEquals(19, left.getAdapter().getItemCount());
        assertEquals("0", text(left.getChildAt(0), R.id.item_main_left_type));

        // Back once hints; a second press more than 2 s later only hints again (within 2 s the
        // app calls System.exit, so that press is not made here). The app reads the wall clock,
        // so the first press is moved 2.5 s back.
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        assertTrue(m.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertEquals("再按一次退出程序", toast());
        // Clearing the toasts makes the next check see only the toast from the second press.
        ShadowToast.reset();
        // exitTime is private, so it is read and written by reflection. The first press must have
        // stored a time within 1 s of now.
        Field exitTime = MainActivity.class.getDeclaredField("exitTime");
        exitTime.setAccessible(true);
        long first = exitTime.getLong(m);
        assertTrue(Math.abs(System.currentTimeMillis() - first) < 1000);
        // Moving the first press 2500 ms back puts the second press outside the 2 s window, so it
        // hints again instead of exiting.
        exitTime.setLong(m, first - 2500);
        assertTrue(m.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertEquals("再按一次退出程序", toast());
        assertFalse(m.isFinishing());
    }

    @Test
    public void searchPagesKeepsTenNewestAndClears() {
        MainActivity m = home();
        click(m, R.id.ll_search_bar);
        SearchActivity s = next(m, SearchActivity.class);
        // With no stored history the record area is hidden, and searching empty text shows a
        // prompt toast.
        assertEquals(View.GONE, s.findViewById(R.id.ll_search_record).getVisibility());
        click(s, R.id.tv_search);
        assertEquals("请输入搜索的内容", toast());

        List<String> old = Arrays.asList("a0", "a1", "a2", "a3", "a4", "a5", "a6", "a7", "a8", "a9");
        // Ten stored terms fill the history. The new search drops the oldest, a0, and appends the
        // trimmed term, so a1 becomes first and the new term tenth.
        SPUtil.setDataList(s, "search", old);
        ((EditText) s.findViewById(R.id.et_search)).setText(" 杯 ");
        click(s, R.id.tv_search);
        RecyclerView rv = list(s, R.id.xrecy_search_result);
        assertEquals(10 + 1, rv.getAdapter().getItemCount()); // page 0 and the footer
        scrollToEnd(rv);
        // Load-more brings in the eleventh result.
        assertEquals(11 + 1, rv.getAdapter().getItemCount());
        List<String> kept = SPUtil.getDataList(s, "search");
        assertEquals(10, kept.size());
        assertEquals("a1", kept.get(0));
        assertEquals("杯", kept.get(9));

        ((EditText) s.findViewById(R.id.et_search)).setText("");
        idle();
        ViewGroup tags = s.findViewById(R.id.fl_search);
        assertEquals("杯", ((TextView) tags.getChildAt(0)).getText().toString()); // newest first
        tags.getChildAt(1).performClick(); // "a9": nothing found
        idle();
        // Only the footer is left.
        assertEquals(1, rv.getAdapter().getItemCount());

        click(s, R.id.iv_clear_search);
        ((AlertDialog) dialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(SPUtil.getDataList(s, "search").isEmpty());
        assertEquals(View.GONE, s.findViewById(R.id.ll_search_record).getVisibility());

        ((EditText) s.findViewById(R.id.et_search)).setText("马克杯");
        click(s, R.id.tv_search);
        tapRow(rv, 0, 0);
        // The first search result opens goods 10.
        assertEquals(10, next(s, GoodDetailActivity.class).getIntent().getIntExtra("goodsId", 0));
    }

    @Test
    public void homeRowOpensSecondLevelThenCategoryGoodsPages() {
        deliverOnLooper();
        MainActivity m = home();
        // Row 1 of the home list is the first category row, and its image opens the second-level
        // screen.
        tapRow(list(m, R.id.xrecy_index), 1, R.id.iv_good_type);
        SecondTypeActivity st = next(m, SecondTypeActivity.class);
        assertEquals("创意礼品", text(st, R.id.tv_title));
        RecyclerView rows = list(st, R.id.xrecy_second_type);
        assertEquals(1 + 2, rows.getAdapter().getItemCount()); // header and two sub-categories
        // Row 2's centre good opens goods 11. Its look-all link opens the category goods screen.
        tapRow(rows, 2, R.id.ll_center_good);
        assertEquals(11, shadowOf(st).getNextStartedActivity().getIntExtra("goodsId", 0));
        tapRow(rows, 2, R.id.iv_second_look_all);

        TypeDetailActivity td = next(st, TypeDetailActivity.class);
        assertEquals("定制马克杯", text(td, R.id.tv_title));
        RecyclerView grid = list(td, R.id.xrecy_type_detail);
        assertEquals(10 + 1, grid.getAdapter().getItemCount());
        scrollToEnd(grid);
        assertEquals(11 + 1, grid.getAdapter().getItemCount());
        scrollToEnd(grid); // the last page asks for no more
        assertEquals(11 + 1, grid.getAdapter().getItemCount());
        // After the last page, the footer shows the no-more-data text and stays visible.
        assertEquals("没有更多数据了", text(grid, R.id.tv_msg));
        assertEquals(View.VISIBLE, grid.findViewById(R.id.tv_msg).getVisibility());
        tapRow(grid, 0, 0);
        assertEquals(10, next(td, GoodDetailActivity.class).getIntent().getIntExtra("goodsId", 0));
    }

    @Test
    public void detailShowsGoodsAndParameters() {
        GoodDetailActivity g = detail(1);
        assertEquals("经典方版照片书", text(g, R.id.tv_good_name));
        assertEquals("¥ 99.0", text(g, R.id.tv_good_price));
        assertEquals("快递 8元", text(g, R.id.tv_good_fare));
        assertEquals("宝贝评价(2)", text(g, R.id.tv_good_evaluate));
        assertEquals("小林", text(g, R.id.tv_evaluate_name));
        assertEquals(1, ((ViewGroup) g.findViewById(R.id.ll_bottom_web)).getChildCount());

        click(g, R.id.ll_good_params);
        Dialog d = dialog();
        RecyclerView params = d.findViewById(R.id.rv_good_param);
        assertEquals(2, params.getAdapter().getItemCount());
        d.findViewById(R.id.tv_common_confirm).performClick();
        idle();
        assertFalse(d.isShowing());

        // For goods 2 the appraisal section is gone.
        assertEquals(View.GONE, detail(2).findViewById(R.id.ll_evaluate).getVisibility());
    }

    @Test
    public void addToWorksAsksForLoginThenAdds() {
        GoodDetailActivity g = detail(1);
        click(g, R.id.ll_good_format);
        // While signed out, the sheet opened from the format row hides tv_confirm, and
        // add-to-works leads to LoginActivity.
        assertEquals(View.GONE, dialog().findViewById(R.id.tv_confirm).getVisibility());
        dialog().findViewById(R.id.tv_good_add_works).performClick();
        idle();
        next(g, LoginActivity.class);

        // A token whose session is gone: asked to log in again, token dropped.
        SPUtil.put(g, "sp_user_id_key", "stale");
        click(g, R.id.tv_add_my);
        dialog().findViewById(R.id.tv_confirm).performClick();
        idle();
        assertEquals("该账户已失效或在别处登录，请重新登录！", toast());
        next(g, LoginActivity.class);
        // The stale token is removed from preferences, so reading it back gives the empty default.
        assertEquals("", SPUtil.get(g, "sp_user_id_key", ""));

        signIn();
        // After signing in, the same steps add the work and start no further screen.
        click(g, R.id.tv_add_my);
        dialog().findViewById(R.id.tv_confirm).performClick();
        idle();
        assertEquals("添加成功", toast());
        assertNull(shadowOf(g).getNextStartedActivity());
    }

    @Test
    public void beginDiyOpensQuickCustomOnTheImageSpecification() {
        signIn();
        GoodDetailActivity g = detail(1);
        click(g, R.id.tv_begin_diy);
        dialog().findViewById(R.id.tv_confirm).performClick();
        idle();
        OneKeyCustomActivity o = next(g, OneKeyCustomActivity.class);
        // The quick editor opens on specification 101 with flag 1 in its extras.
        assertEquals(101, o.getIntent().getExtras().getInt("specificationId"));
        assertEquals(1, o.getIntent().getExtras().getInt("flag"));
    }

    @Test
    public void allAppraisalsAndPhotoViewer() {
        deliverOnLooper();
        GoodDetailActivity g = detail(1);
        click(g, R.id.iv_good_evaluate_more);
        EvaluateDetailActivity e = next(g, EvaluateDetailActivity.class);
        RecyclerView rv = list(e, R.id.xrecy_evaluate_detail);
        // Two appraisals plus the footer, which already reads no more data because both appraisals
        // fit on one page.
        assertEquals(2 + 1, rv.getAdapter().getItemCount());
        View first = rv.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("商家回复：感谢您的支持", text(first, R.id.tv_evaluate_reply));
        assertEquals("没有更多数据了", text(rv, R.id.tv_msg));

        RecyclerView pics = first.findViewById(R.id.rv_evaluate_pic);
        pics.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_evaluate_pic).performClick();
        idle();
        SeePhotoActivity p = next(e, SeePhotoActivity.class);
        ViewPager pager = p.findViewById(R.id.vp_preview_pics);
        assertEquals(1, pager.getAdapter().getCount());
        // The viewer receives the tapped picture's address in its list extra; only the ending of
        // the path is compared.
        assertTrue(p.getIntent().getStringArrayListExtra("list").get(0).endsWith("/files/seed/appraise-1.png"));
    }
}
