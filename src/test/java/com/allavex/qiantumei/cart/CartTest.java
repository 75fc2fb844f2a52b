/*
 * Tests the cart tab of the main screen against the test server. The cart helper seeds works and
 * cart entries through the models before the tab opens, so the list loads them on its first
 * request. Each UI action is then checked twice: on the screen through row and text, and on the
 * server through serverCart. The tests cover the row listing, the login redirect, totals for
 * selected rows, quantity changes, deletion, clearing of invalid goods and checkout.
 */
package com.allavex.qiantumei.cart;

import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.allavex.qiantumei.AppTestBase;
import com.allavex.qiantumei.MainActivity;
import com.allavex.qiantumei.R;
import com.allavex.qiantumei.net.bean.ShopCarBean;
import com.allavex.qiantumei.net.model.Impl.ShopCarModelImpl;
import com.allavex.qiantumei.net.model.Impl.WorksModelImpl;
import com.allavex.qiantumei.ui.activity.ConfirmOrderActivity;
import com.allavex.qiantumei.ui.activity.LoginActivity;
import com.allavex.qiantumei.ui.dialog.ModifyNumDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import cn.droidlover.xrecyclerview.XRecyclerContentLayout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class CartTest extends AppTestBase {

    /** Signs in and puts new works of the specifications in the cart (2 of the first, 1 of others). */
    private MainActivity cart(int... specs) {
        signIn();
        for (int i = 0; i < specs.length; i++) {
            int id = WorksModelImpl.getInstance().addProduction(specs[i]).blockingFirst().getProductionId();
            // The first specification gets quantity 2, so its row reads x2 and its price counts
            // twice in the totals below.
            ShopCarModelImpl.getInstance().addShopCar(i == 0 ? 2 : 1, id).blockingFirst();
        }
        MainActivity main = start(MainActivity.class);
        click(main, R.id.rb_main_shopping);
        return main;
    }

    /** Row i of the cart, newest first. */
    private static View row(MainActivity m, int i) {
        // Rows that are not laid out give null here, which keeps the tests to carts of at most
        // three rows.
        return ((XRecyclerContentLayout) m.findViewById(R.id.xrecy_shop_car)).getRecyclerView()
                .getLayoutManager().findViewByPosition(i);
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    private static ShopCarBean serverCart() {
        // Reads the first page of up to 10 entries; no test adds more than three, so the page
        // holds the whole cart.
        return ShopCarModelImpl.getInstance().getAllShopCar(0, 10).blockingFirst();
    }

    private static void tap(View v) {
        v.performClick();
        // Idling after the click lets posted work and answers reach the views before the caller
        // asserts.
        idle();
    }

    @Test
    public void cartShowsRows() {
        // Rows come newest first, so 601 is row 0 and is shown as no longer on sale; 101 is row 1,
        // with quantity 2 at ¥99.0 each.
        MainActivity main = cart(101, 601);
        View top = main.getWindow().getDecorView();
        assertEquals("购物车(2)", text(top, R.id.tv_car_title));
        assertEquals("商品已失效", text(row(main, 0), R.id.tv_sale_out));
        assertEquals("x2", text(row(main, 1), R.id.tv_good_num));
        assertEquals("¥99.0", text(row(main, 1), R.id.tv_good_price));
    }

    @Test
    public void cartWithoutLoginOpensLogin() {
        // No signIn here, so opening the cart tab must redirect.
        MainActivity main = start(MainActivity.class);
        click(main, R.id.rb_main_shopping);
        next(main, LoginActivity.class);
        assertTrue(main.isFinishing());
    }

    @Test
    public void selectRowsAndAll() {
        // Row order is 601 at 0, 401 at 1 and 101 at 2, and only the 101 row has quantity 2.
        MainActivity main = cart(101, 401, 601);
        View top = main.getWindow().getDecorView();
        tap(row(main, 2));
        // Two items at ¥99.0 each give the ¥198.00 total.
        assertEquals("¥198.00", text(top, R.id.total_price));
        assertEquals("结算(1)", text(top, R.id.go_pay));
        click(main, R.id.cb_all);
        // Select all counts two rows, not three, so the invalid 601 row stays out. The 401 row
        // adds ¥257.00 − ¥198.00 = ¥59.00.
        assertEquals("¥257.00", text(top, R.id.total_price));
        assertEquals("结算(2)", text(top, R.id.go_pay));
        // Unticking one row must also untick select all and drop the total back to the 101 row
        // alone.
        tap(row(main, 1));
        assertFalse(((CheckBox) main.findViewById(R.id.cb_all)).isChecked());
        assertEquals("¥198.00", text(top, R.id.total_price));
    }

    @Test
    public void changeQuantity() {
        MainActivity main = cart(101);
        // Edit mode shows the plus, minus and number controls on each row.
        click(main, R.id.tv_car_edit);
        // Plus takes the entry from 2 to 3 on the server.
        tap(row(main, 0).findViewById(R.id.increase_goods_Num));
        assertEquals(3, serverCart().getContent().get(0).getNum());
        // Tapping the number opens the number dialog. After one add and a confirm, the server
        // holds 2, down from 3.
        tap(row(main, 0).findViewById(R.id.goods_Num));
        DialogFragment d = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag(ModifyNumDialog.class.getName());
        d.getDialog().findViewById(R.id.tv_num_add).performClick();
        d.getDialog().findViewById(R.id.tv_num_confirm).performClick();
        idle();
        assertEquals(2, serverCart().getContent().get(0).getNum());
        tap(row(main, 0).findViewById(R.id.reduce_goodsNum));
        // Two minus taps from 2 stop at 1, both on screen and on the server, so the quantity does
        // not fall below 1.
        tap(row(main, 0).findViewById(R.id.reduce_goodsNum));
        assertEquals("1", text(row(main, 0), R.id.goods_Num));
        assertEquals(1, serverCart().getContent().get(0).getNum());
    }

    @Test
    public void deleteRowsThenClearInvalid() {
        // Rows are 601 at 0, 401 at 1 and 101 at 2.
        MainActivity main = cart(101, 401, 601);
        click(main, R.id.tv_car_edit);
        // The delete button sits in the bottom bar that edit mode shows.
        View delete = main.findViewById(R.id.share_info).findViewById(R.id.del_goods);
        // With no row selected, delete only shows a toast.
        tap(delete);
        assertEquals("请选择要删除的商品", toast());
        tap(row(main, 1));
        tap(delete);
        // Confirming the alert deletes the selected 401 row, which leaves two entries.
        tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
        assertEquals(2, serverCart().getContent().size());
        assertEquals("购物车(2)", text(main.getWindow().getDecorView(), R.id.tv_car_title));
        // In edit mode this button clears invalid goods, so the 601 entry goes and one entry is
        // left.
        click(main, R.id.iv_msg);
        assertEquals("清除失效商品成功", toast());
        assertEquals(1, serverCart().getContent().size());
    }

    @Test
    public void checkoutSelectedRows() {
        // Row 0 is 401 and row 1 is 101 with quantity 2.
        MainActivity main = cart(101, 401);
        // Checkout with nothing selected stays on the cart and shows a toast.
        click(main, R.id.go_pay);
        assertEquals("您还没有选择商品哦", toast());
        tap(row(main, 1));
        click(main, R.id.go_pay);
        ConfirmOrderActivity confirm = next(main, ConfirmOrderActivity.class);
        // The count comes from the selected row's quantity of 2.
        assertEquals("共2件商品 小计:", text(confirm.getWindow().getDecorView(), R.id.tv_confirm_goods_num));
        assertEquals("¥206.0", text(confirm.getWindow().getDecorView(), R.id.tv_confirm_total));
    }
}
