/*
 * Buys a finished work from the works list and checks the confirmation screen. The test signs in,
 * then creates a work of specification 401 and gives it a picture through the network models. It
 * then drives the screens: it edits the first row, taps buy now, raises the quantity in the number
 * dialog and confirms. Finally it checks that the confirmation screen counts two items.
 */
package com.allavex.qiantumei.cart;

import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.TextView;

import com.allavex.qiantumei.AppTestBase;
import com.allavex.qiantumei.R;
import com.allavex.qiantumei.net.model.Impl.CustomModelImpl;
import com.allavex.qiantumei.net.model.Impl.WorksModelImpl;
import com.allavex.qiantumei.ui.activity.ConfirmOrderActivity;
import com.allavex.qiantumei.ui.activity.MyWorksActivity;
import com.allavex.qiantumei.ui.dialog.ModifyNumDialog;

import org.junit.Test;

import java.util.Collections;

import cn.droidlover.xrecyclerview.XRecyclerContentLayout;

import static org.junit.Assert.assertEquals;

public class BuyTest extends AppTestBase {

    @Test
    public void buyFinishedWork() {
        signIn();
        int id = WorksModelImpl.getInstance().addProduction(401).blockingFirst().getProductionId();
        // Gives the new work one image URL on the test server, and blockingFirst waits for the
        // call before the works screen starts.
        CustomModelImpl.getInstance().quickDiy(id, Collections.singletonList(server.apiUrl() + "x.png")).blockingFirst();
        MyWorksActivity works = start(MyWorksActivity.class);
        // Only one work exists, so it sits at position 0; findViewByPosition returns null for a
        // row that has not been laid out.
        View row = ((XRecyclerContentLayout) works.findViewById(R.id.xrecy_my_works)).getRecyclerView()
                .getLayoutManager().findViewByPosition(0);
        row.findViewById(R.id.tv_work_edit).performClick();
        idle();
        click(works, R.id.tv_buy_now);
        // The number dialog is found by a tag equal to its class name.
        DialogFragment d = (DialogFragment) works.getSupportFragmentManager().findFragmentByTag(ModifyNumDialog.class.getName());
        d.getDialog().findViewById(R.id.tv_num_add).performClick();
        d.getDialog().findViewById(R.id.tv_num_confirm).performClick();
        idle();
        ConfirmOrderActivity confirm = next(works, ConfirmOrderActivity.class);
        // The dialog starts at 1, and one add press raises it to 2, which this text reports.
        assertEquals("共2件商品 小计:", ((TextView) confirm.findViewById(R.id.tv_confirm_goods_num)).getText().toString());
    }
}
