/*
 * Runs the order screens against the base class's server under Robolectric. It covers list tabs
 * and paging, the detail screen, paying by balance, by password and by the two outside routes,
 * cancel, confirm receipt, delete, logistics, rating with a photo, and after-sale requests. Each
 * test builds its orders through the API and pushes them to the wanted state on the server side,
 * so every screen starts from a known order. Helpers find list pages, rows and dialog buttons, and
 * read an order's state back from the API, so the screen and the server can be checked together.
 */
package com.allavex.qiantumei.orders;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.design.widget.TabLayout;
import android.support.v4.app.DialogFragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.allavex.qiantumei.AppTestBase;
import com.allavex.qiantumei.MainActivity;
import com.allavex.qiantumei.R;
import com.allavex.qiantumei.net.bean.AppraiseBean;
import com.allavex.qiantumei.net.model.Impl.AfterSaleModelImpl;
import com.allavex.qiantumei.net.model.Impl.OrderModelImpl;
import com.allavex.qiantumei.net.tool.ApiService;
import com.allavex.qiantumei.net.tool.HttpRequest;
import com.allavex.qiantumei.net.tool.RequestBodyParam;
import com.allavex.qiantumei.ui.activity.ApplyServiceActivity;
import com.allavex.qiantumei.ui.activity.LogisticsActivity;
import com.allavex.qiantumei.ui.activity.MyOrderActivity;
import com.allavex.qiantumei.ui.activity.OrderDetailActivity;
import com.allavex.qiantumei.ui.activity.ReportEvaluationActivity;
import com.allavex.qiantumei.ui.activity.ServicingActivity;
import com.allavex.qiantumei.ui.dialog.ConfirmOperationDialog;
import com.allavex.qiantumei.ui.dialog.ConfirmPayDialog;
import com.allavex.qiantumei.ui.dialog.InputPasswordDialog;
import com.allavex.qiantumei.ui.fragment.MyOrderFragment;
import com.allavex.qiantumei.widget.PayPwdEditText;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import cn.droidlover.xrecyclerview.XRecyclerContentLayout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Order lists, detail, payment, state changes, logistics, rating and after-sale. */
public class OrdersTest extends AppTestBase {

    /**
     * Made lazily by order and reused afterwards; zero means not made yet, and JUnit builds a new
     * instance for each test method, so each test makes its own address and product.
     */
    private int addressId, productionId;

    /** A new order of the signed-in user, made as checkout makes it, then moved to the state. */
    private int order(String state) {
        ApiService api = HttpRequest.getApiService();
        if (addressId == 0) {
            addressId = api.addAddress(new RequestBodyParam().addParam("name", "张三").addParam("tel", "13900000000")
                    .addParam("province", "广东省").addParam("city", "广州市").addParam("area", "天河区")
                    .addParam("address", "1号")).blockingFirst().getId();
            productionId = api.addProduction(new RequestBodyParam().addParam("specificationId", 1001)).blockingFirst().getId();
        }
        // getStartByProduction yields the goods list for one unit of the product, and addOrder
        // turns it into a new order whose id is kept.
        int id = OrderModelImpl.getInstance().addOrder(addressId, api.getStartByProduction(new RequestBodyParam()
                .addParam("goodsNum", 1).addParam("productionId", productionId)).blockingFirst().getGoodsVos(), null)
                .blockingFirst().getId();
        // Every state except Create first goes through Pay. "Complete" is paid, delivered, then
        // set to Complete; "Deliver" stops after delivery; "Close" is paid and then closed without
        // delivery; "Pay" is only paid.
        if (!state.equals("Create")) server.setOrderState(id, "Pay");
        // matches needs the whole string to match, so only these exact names take the delivery
        // step.
        if (state.matches("Deliver|Receive|Complete")) server.deliver(id);
        if (state.matches("Receive|Complete|Close")) server.setOrderState(id, state);
        return id;
    }

    private static String state(int orderId) {
        // Reads the state straight from the API, independent of what any screen shows.
        return HttpRequest.getApiService().getOrderDetail(orderId).blockingFirst().getType();
    }

    private OrderDetailActivity detail(int orderId) {
        // Opens the detail directly by orderId, without passing through a list.
        return start(OrderDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(), OrderDetailActivity.class)
                .putExtra("orderId", orderId));
    }

    private MyOrderActivity orders(int type) {
        // The type extra picks the page shown first.
        return start(MyOrderActivity.class, new Intent(RuntimeEnvironment.getApplication(), MyOrderActivity.class)
                .putExtra("type", type));
    }

    private static RecyclerView list(MyOrderActivity a, int tab) {
        ((TabLayout) a.findViewById(R.id.tl_order_kinds)).getTabAt(tab).select();
        idle();
        ViewPager pager = a.findViewById(R.id.vp_order_content);
        // The adapter is asked for the page at this position, and the cast expects every page to
        // be a MyOrderFragment.
        MyOrderFragment f = (MyOrderFragment) pager.getAdapter().instantiateItem(pager, tab);
        return ((XRecyclerContentLayout) f.getView().findViewById(R.id.xrecy_my_order)).getRecyclerView();
    }

    private static View row(RecyclerView rv, int position, int id) {
        View v = rv.findViewHolderForAdapterPosition(position).itemView;
        // An id of 0 returns the whole row, whose click opens the detail.
        return id == 0 ? v : v.findViewById(id);
    }

    private static View dialogView(AppCompatActivity a, Class<? extends DialogFragment> c, int id) {
        // Dialogs are looked up by a tag equal to their class name; if none is shown under that
        // tag, d is null and the next line throws.
        DialogFragment d = (DialogFragment) a.getSupportFragmentManager().findFragmentByTag(c.getName());
        return d.getDialog().findViewById(id);
    }

    private static void confirm(AppCompatActivity a) {
        dialogView(a, ConfirmOperationDialog.class, R.id.tv_dialog_confirm).performClick();
        // Idling lets the confirmed request's reply reach the screen before the caller asserts.
        idle();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void orderListsShowTheirTypeAndPage() {
        signIn();
        // 11 unpaid orders plus one each of Pay, Deliver and Receive make 14 orders.
        for (int i = 0; i < 11; i++) order("Create");
        order("Pay");
        order("Deliver");
        order("Receive");
        MainActivity m = start(MainActivity.class);
        click(m, R.id.rb_main_mine);
        click(m, R.id.ll_no_pay);
        MyOrderActivity a = next(m, MyOrderActivity.class);
        // The unpaid shortcut opens the activity on page 1.
        assertEquals(1, ((ViewPager) a.findViewById(R.id.vp_order_content)).getCurrentItem());
        // Worked counts: tab 0 holds all 14 but shows a first page of 10, and tab 1 holds 11
        // unpaid, again 10 on the first page; tabs 2 to 4 hold one order each. Tab 0's first row
        // is the Receive order created last, so its status matches tab 4's.
        int[] counts = {10, 10, 1, 1, 1};
        String[] states = {"待评价", "待付款", "待发货", "待收货", "待评价"};
        for (int t = 4; t >= 0; t--) {
            RecyclerView rv = list(a, t);
            assertEquals("tab " + t, counts[t], rv.getAdapter().getItemCount());
            assertEquals(states[t], ((TextView) row(rv, 0, R.id.tv_my_order_status)).getText());
        }
        // A long scroll of the unpaid list loads its second page, bringing it to 11 rows; a second
        // scroll must add nothing because no third page exists.
        RecyclerView rv = list(a, 1);
        rv.scrollBy(0, 100000);
        idle();
        assertEquals(11, rv.getAdapter().getItemCount());
        rv.scrollBy(0, 100000);
        idle();
        assertEquals(11, rv.getAdapter().getItemCount());
    }

    @Test
    public void detailOpensFromTheListWithItsStateAndButtons() {
        signIn();
        order("Pay");
        RecyclerView rv = list(orders(0), 0);
        row(rv, 0, 0).performClick();
        // The list's context is its activity, the one that starts the detail.
        OrderDetailActivity d = next((Activity) rv.getContext(), OrderDetailActivity.class);
        assertEquals("待发货", text(d, R.id.tv_order_status));
        assertEquals("收货人：张三", text(d, R.id.tv_order_receiver));
        // The same ¥47.0 total appears in the pay dialog in the next test.
        assertEquals("¥47.0", text(d, R.id.tv_pay_total));
        assertEquals(1, ((RecyclerView) d.findViewById(R.id.rv_my_good)).getAdapter().getItemCount());
        // A paid order hides the bottom bar rl_order, while the unpaid order opened next shows it.
        assertEquals(View.GONE, d.findViewById(R.id.rl_order).getVisibility());
        d = detail(order("Create"));
        assertEquals(View.VISIBLE, d.findViewById(R.id.rl_order).getVisibility());
    }

    @Test
    public void payAnUnpaidOrderFromTheListAndTheDetail() throws Exception {
        String phone = signIn();
        int id = order("Create");
        MyOrderActivity a = orders(1);
        // On an unpaid row the status icon opens the pay dialog, which shows the order total.
        row(list(a, 1), 0, R.id.iv_order_status).performClick();
        idle();
        assertEquals("¥47.0", ((TextView) dialogView(a, ConfirmPayDialog.class, R.id.tv_confirm_pay_price)).getText());
        dialogView(a, ConfirmPayDialog.class, R.id.tv_pay_now).performClick();
        idle();
        // The balance does not cover ¥47.0, so the pay is refused and the order stays Create.
        assertEquals("余额不足", toast());
        assertEquals("Create", state(id));

        OrderDetailActivity d = detail(id);
        click(d, R.id.iv_order_status);
        // Choosing WeChat fails at once with a toast, so the toast is read before idling.
        dialogView(d, ConfirmPayDialog.class, R.id.rl_wechat).performClick();
        dialogView(d, ConfirmPayDialog.class, R.id.tv_pay_now).performClick();
        assertEquals("没有微信客户端或者微信版本不支持支付功能", toast());
        idle();
        click(d, R.id.iv_order_status);
        dialogView(d, ConfirmPayDialog.class, R.id.rl_alipay).performClick();
        dialogView(d, ConfirmPayDialog.class, R.id.tv_pay_now).performClick();
        // The Alipay failure arrives asynchronously, so the loop sleeps 20 ms and idles until that
        // toast shows or 5 seconds pass.
        for (long end = System.currentTimeMillis() + 5000; !"支付失败".equals(toast()) && System.currentTimeMillis() < end; idle()) {
            Thread.sleep(20);
        }
        assertEquals("支付失败", toast());
        // After the 4700 credit the balance pay succeeds, the server state becomes Pay, and the
        // open detail refreshes to awaiting delivery.
        server.credit(phone, 4700);
        click(d, R.id.iv_order_status);
        dialogView(d, ConfirmPayDialog.class, R.id.tv_pay_now).performClick();
        idle();
        assertEquals("支付成功", toast());
        assertEquals("Pay", state(id));
        assertEquals("待发货", text(d, R.id.tv_order_status));
    }

    @Test
    public void payWithThePasswordFromTheListAfterOpeningADetail() {
        String phone = signIn();
        // A payment password is set through the API first, so balance pay asks for it in a second
        // dialog.
        HttpRequest.getApiService().updatePassword(new RequestBodyParam().addParam("walletType", "PwOpen").addParam("newPassword", "654321")).blockingFirst();
        server.credit(phone, 4700);
        int id = order("Create");
        MyOrderActivity a = orders(1);
        RecyclerView rv = list(a, 1);
        row(rv, 0, 0).performClick();
        // The detail is opened on top, and the test keeps working on the list underneath it.
        next(a, OrderDetailActivity.class);
        row(rv, 0, R.id.iv_order_status).performClick();
        idle();
        dialogView(a, ConfirmPayDialog.class, R.id.tv_pay_now).performClick();
        idle();
        ((PayPwdEditText) dialogView(a, InputPasswordDialog.class, R.id.ppet_input)).getEditText().setText("654321");
        idle();
        assertEquals("支付成功", toast());
        assertEquals("Pay", state(id));
        // The paid order leaves the unpaid list, so that list reloads even with the detail opened
        // over it.
        assertEquals(0, rv.getAdapter().getItemCount());
    }

    @Test
    public void cancelAnOrder() {
        signIn();
        int id = order("Create");
        OrderDetailActivity d = detail(id);
        // On an unpaid order the operate button cancels, and confirm answers the confirmation
        // dialog.
        click(d, R.id.iv_order_operate);
        confirm(d);
        assertEquals("取消成功", toast());
        // The detail refreshes in place to closed and hides the bottom bar.
        assertEquals("已关闭", text(d, R.id.tv_order_status));
        assertEquals(View.GONE, d.findViewById(R.id.rl_order).getVisibility());
    }

    @Test
    public void cancelFromTheListReloadsOnlyTheListsItChanges() {
        signIn();
        order("Pay");
        int id = order("Create");
        MyOrderActivity a = orders(2);
        // The paid tab is loaded before the cancel, so its rows exist when the change happens.
        list(a, 2);
        RecyclerView unpaid = list(a, 1);
        row(unpaid, 0, R.id.iv_order_operate).performClick();
        idle();
        confirm(a);
        assertEquals("取消成功", toast());
        assertEquals("Close", state(id));
        // The cancelled order leaves the unpaid list, while the paid tab keeps its single row with
        // its status unchanged.
        assertEquals(0, unpaid.getAdapter().getItemCount());
        RecyclerView paid = list(a, 2);
        assertEquals(1, paid.getAdapter().getItemCount());
        assertEquals("待发货", ((TextView) row(paid, 0, R.id.tv_my_order_status)).getText());
    }

    @Test
    public void confirmReceipt() {
        signIn();
        int id = order("Deliver");
        OrderDetailActivity d = detail(id);
        // For a delivered order the status button confirms receipt.
        click(d, R.id.iv_order_status);
        confirm(d);
        assertEquals("确认收货成功", toast());
        assertEquals("Receive", state(id));
    }

    @Test
    public void deleteAnOrder() {
        signIn();
        int id = order("Receive");
        OrderDetailActivity d = detail(id);
        // On a received order the operate button deletes it, and the detail then finishes itself.
        click(d, R.id.iv_order_operate);
        confirm(d);
        assertEquals("删除成功", toast());
        assertTrue(d.isFinishing());
    }

    @Test
    public void trackTheParcel() {
        signIn();
        OrderDetailActivity d = detail(order("Deliver"));
        deliverOnLooper();
        // For a delivered order the operate button opens logistics, which shows the carrier, a
        // tracking number and one trace entry.
        click(d, R.id.iv_order_operate);
        LogisticsActivity l = next(d, LogisticsActivity.class);
        assertEquals("顺丰速运", text(l, R.id.tv_logistics_title));
        assertTrue(text(l, R.id.tv_logistics_number).startsWith("SF"));
        RecyclerView rv = ((XRecyclerContentLayout) l.findViewById(R.id.xrecy_logistics)).getRecyclerView();
        assertEquals(1, rv.getAdapter().getItemCount());
    }

    @Test
    public void rateAnOrderWithPhotos() throws Exception {
        signIn();
        int id = order("Receive");
        OrderDetailActivity d = detail(id);
        click(d, R.id.iv_order_status);
        ReportEvaluationActivity r = next(d, ReportEvaluationActivity.class);
        RecyclerView rv = ((XRecyclerContentLayout) r.findViewById(R.id.xrecy_evaluation)).getRecyclerView();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        // With permissions granted, the add tap inside the first row starts the picker for a
        // result, which is answered with a real 40 by 30 PNG.
        row(rv, 0, R.id.iv_evaluate_add).performClick();
        idle();
        Intent pick = shadowOf(r).getNextStartedActivityForResult().intent;
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ArrayList<String> paths = new ArrayList<>();
        paths.add(photo.getPath());
        shadowOf(r).receiveResult(pick, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", paths));
        idle();
        RecyclerView pics = (RecyclerView) row(rv, 0, R.id.rlv_evaluate_pics);
        // Polls for up to 10 seconds until the photo appears, and looks the row's picture list up
        // again each round instead of keeping the first reference.
        for (long end = System.currentTimeMillis() + 10000; pics.getAdapter().getItemCount() == 0 && System.currentTimeMillis() < end; ) {
            Thread.sleep(20);
            idle();
            pics = (RecyclerView) row(rv, 0, R.id.rlv_evaluate_pics);
        }
        assertEquals(1, pics.getAdapter().getItemCount());
        row(rv, 0, R.id.rb_evaluate_middle).performClick();
        EditText text = (EditText) row(rv, 0, R.id.et_evaluate_content);
        text.requestFocus();
        text.setText("很好");
        click(r, R.id.tv_publish_evaluation);
        assertEquals("评价成功", toast());
        // Publishing the rating moves the order to Complete.
        assertEquals("Complete", state(id));
        AppraiseBean.ContentBean ap = HttpRequest.getApiService().getAppraiseById(10, 0, 1).blockingFirst().getContent().get(0);
        assertEquals("很好", ap.getContent());
        // startsWith with offset 7 starts comparing at the eighth character of the stored address,
        // so the upload host and the file-name prefix are checked but the first seven characters
        // are not.
        assertTrue(ap.getPictureList().get(0).startsWith(server.uploadHost() + "/files/qtm_", 7));
    }

    @Test
    public void applyForAfterSale() {
        signIn();
        OrderDetailActivity d = detail(order("Complete"));
        row((RecyclerView) d.findViewById(R.id.rv_my_good), 0, R.id.iv_order_service).performClick();
        ApplyServiceActivity s = next(d, ApplyServiceActivity.class);
        click(s, R.id.tv_submit_message);
        // An empty reason is refused with a toast.
        assertEquals("您还未填写售后原因", toast());
        ((EditText) s.findViewById(R.id.et_leave_message)).setText("杯子有裂缝");
        click(s, R.id.tv_submit_message);
        // With a reason the request is sent, the servicing screen shows it, and the apply screen
        // finishes.
        assertEquals("杯子有裂缝", text(next(s, ServicingActivity.class), R.id.tv_leave_message));
        assertTrue(s.isFinishing());
    }

    @Test
    public void seeAnAfterSaleRequest() {
        signIn();
        int id = order("Complete");
        // The after-sale request is made on the order's first goods line through the model,
        // without going through the screen.
        int line = HttpRequest.getApiService().getOrderDetail(id).blockingFirst().getGoodsList().get(0).getId();
        AfterSaleModelImpl.getInstance().afterSale("杯子有裂缝", line).blockingFirst();
        OrderDetailActivity d = detail(id);
        // Once the line has a request, the same service icon opens the servicing screen instead of
        // the apply screen.
        row((RecyclerView) d.findViewById(R.id.rv_my_good), 0, R.id.iv_order_service).performClick();
        ServicingActivity v = next(d, ServicingActivity.class);
        assertEquals("杯子有裂缝", text(v, R.id.tv_leave_message));
        assertEquals("照片马克杯", text(v, R.id.tv_good_name));
        assertEquals("¥39.0", text(v, R.id.tv_good_price));
    }
}
