/*
 * Tests the order confirmation screen and its three pay ways against the test server. The checkout
 * helper signs in, may add a default address, and then calls open. open creates a work of
 * specification 401 and starts ConfirmOrderActivity with the extras the screen reads. The pay
 * helper submits the order and works the pay dialog. detail polls for the order detail screen,
 * because payment answers reach the screen from another thread. The phone set at sign-in lets the
 * balance test credit that account's wallet on the server.
 */
package com.allavex.qiantumei.cart;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.allavex.qiantumei.AppTestBase;
import com.allavex.qiantumei.R;
import com.allavex.qiantumei.net.model.Impl.AddressModelImpl;
import com.allavex.qiantumei.net.model.Impl.OrderModelImpl;
import com.allavex.qiantumei.net.model.Impl.WalletModelImpl;
import com.allavex.qiantumei.net.model.Impl.WorksModelImpl;
import com.allavex.qiantumei.ui.activity.ConfirmOrderActivity;
import com.allavex.qiantumei.ui.activity.ManageDeliveryAddressActivity;
import com.allavex.qiantumei.ui.activity.OrderDetailActivity;
import com.allavex.qiantumei.ui.dialog.ConfirmPayDialog;
import com.allavex.qiantumei.ui.dialog.InputPasswordDialog;
import com.allavex.qiantumei.widget.PayPwdEditText;
import com.allavex.qiantumei.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import cn.droidlover.xrecyclerview.XRecyclerContentLayout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class CheckoutTest extends AppTestBase {

    /**
     * Holds the number that signIn returns. checkout sets it, and balancePayWithPassword reads it
     * to credit the wallet.
     */
    private String phone;

    /** Signs in, adds a default address in the province and opens checkout for a new work of spec 101. */
    private ConfirmOrderActivity checkout(String province) {
        phone = signIn();
        // A null province skips the address, so the screen opens in its no-address state.
        if (province != null) AddressModelImpl.getInstance()
                .addAddress("1号", "西湖区", "杭州市", "TRUE", "张三", province, "北山街道", "13800000000").blockingFirst();
        return open();
    }

    private ConfirmOrderActivity open() {
        int id = WorksModelImpl.getInstance().addProduction(101).blockingFirst().getProductionId();
        // Sends the extras the confirmation screen reads to buy one piece of the new work.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), ConfirmOrderActivity.class)
                .putExtra("flag", 1).putExtra("num", 1).putExtra("productionId", id);
        return start(ConfirmOrderActivity.class, i);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static View dialogView(ConfirmOrderActivity a, Class<?> dialog, int id) {
        // Each dialog fragment is added under a tag equal to its class name.
        DialogFragment d = (DialogFragment) a.getSupportFragmentManager().findFragmentByTag(dialog.getName());
        return d.getDialog().findViewById(id);
    }

    /** Submits the order and picks the pay way (a row of the pay dialog), then pay or close. */
    private static void pay(ConfirmOrderActivity a, int way, int button) {
        click(a, R.id.tv_submit_order);
        // way is the row of a pay way such as rl_balance, and button is tv_pay_now or
        // iv_pay_close.
        dialogView(a, ConfirmPayDialog.class, way).performClick();
        dialogView(a, ConfirmPayDialog.class, button).performClick();
        idle();
    }

    /** The order detail the checkout opened, after waiting for a pay thread to hand it over. */
    private OrderDetailActivity detail(ConfirmOrderActivity a) throws InterruptedException {
        // Polls for up to 5 seconds in 20 ms steps and idles the main looper each time, so a pay
        // thread's posted answer can start the next screen; next then asserts what was started.
        for (long end = System.currentTimeMillis() + 5000; shadowOf(a).peekNextStartedActivity() == null
                && System.currentTimeMillis() < end; Thread.sleep(20)) idle();
        return next(a, OrderDetailActivity.class);
    }

    @Test
    public void chooseAddressChangesPostage() {
        ConfirmOrderActivity a = checkout("浙江省");
        // Spec 101 sent to the default Zhejiang address costs ¥99.0.
        assertEquals("¥99.0", text(a, R.id.tv_confirm_total));
        // A second address that is not the default, in a remote region; it is added after the
        // screen has opened.
        AddressModelImpl.getInstance().addAddress("2号", "天山区", "乌鲁木齐市", "FALSE", "李四", "新疆维吾尔自治区", "", "13800000001")
                .blockingFirst();
        deliverOnLooper();
        click(a, R.id.rl_receiver_info);
        ManageDeliveryAddressActivity m = next(a, ManageDeliveryAddressActivity.class);
        ((XRecyclerContentLayout) m.findViewById(R.id.xrecy_delivery_address)).getRecyclerView()
                .getLayoutManager().findViewByPosition(1).performClick();
        idle();
        assertEquals("收货人：李四", text(a, R.id.tv_confirm_receiver));
        // ¥99.0 plus the ¥20 remote-area postage shown below gives ¥119.0.
        assertEquals("¥119.0", text(a, R.id.tv_confirm_total));
        assertEquals("偏远地区：20元", text(a, R.id.tv_franking));
    }

    @Test
    public void submitNeedsAnAddress() {
        ConfirmOrderActivity a = checkout(null);
        // Without an address, the no-address panel shows and submit is refused.
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_no_address).getVisibility());
        click(a, R.id.tv_submit_order);
        assertEquals("请先添加收货地址", toast());
    }

    @Test
    public void submitOpensPayDialog() {
        ConfirmOrderActivity a = checkout("上海市");
        click(a, R.id.tv_submit_order);
        assertEquals("¥99.0", ((TextView) dialogView(a, ConfirmPayDialog.class, R.id.tv_confirm_pay_price)).getText().toString());
        // Submitting alone already creates the order on the server, first in the list and waiting
        // for payment.
        assertEquals("待付款", OrderModelImpl.getInstance().getAll("All", 0, 10).blockingFirst().getContent().get(0).getTypeStr());
    }

    @Test
    public void balanceNotEnough() {
        ConfirmOrderActivity a = checkout("浙江省");
        // The new account's wallet has no credit yet.
        pay(a, R.id.rl_balance, R.id.tv_pay_now);
        assertEquals("余额不足", toast());
        // Nothing was started after the failed balance payment.
        assertNull(shadowOf(a).peekNextStartedActivity());
    }

    @Test
    public void balancePayWithPassword() throws Exception {
        ConfirmOrderActivity a = checkout("浙江省");
        // Credits the signed-in phone's wallet on the test server before paying.
        server.credit(phone, 9900);
        // Sets the wallet's pay password to 654321, which the second attempt below enters.
        WalletModelImpl.getInstance().updatePassword("654321", "PwOpen").blockingFirst();
        pay(a, R.id.rl_balance, R.id.tv_pay_now);
        ((PayPwdEditText) dialogView(a, InputPasswordDialog.class, R.id.ppet_input)).getEditText().setText("111111");
        idle();
        assertEquals("密码错误，请重新输入！", toast());
        // After a wrong password, the order is submitted and paid again from the same screen.
        pay(a, R.id.rl_balance, R.id.tv_pay_now);
        ((PayPwdEditText) dialogView(a, InputPasswordDialog.class, R.id.ppet_input)).getEditText().setText("654321");
        idle();
        assertEquals("支付成功", toast());
        // A paid order shows as waiting for shipment.
        assertEquals("待发货", text(detail(a), R.id.tv_order_status));
    }

    @Test
    public void alipayUnpaidAndPaid() throws Exception {
        ConfirmOrderActivity a = checkout("浙江省");
        // By default the PayTask answer is unpaid, so a failure toast shows and the order detail
        // opens as waiting for payment.
        pay(a, R.id.rl_alipay, R.id.tv_pay_now);
        OrderDetailActivity d = detail(a);
        assertEquals("支付失败", toast());
        assertEquals("待付款", text(d, R.id.tv_order_status));
        // testAnswersPaid is static, so the finally block resets it and other tests still see the
        // unpaid answer.
        PayTask.testAnswersPaid = true;
        try {
            // Opens a second checkout with a new work, keeping the same sign-in and address.
            ConfirmOrderActivity b = open();
            pay(b, R.id.rl_alipay, R.id.tv_pay_now);
            detail(b);
            assertEquals("支付成功", toast());
        } finally {
            PayTask.testAnswersPaid = false;
        }
    }

    @Test
    public void weChatAnswerReloadsOrderDetail() throws Exception {
        ConfirmOrderActivity a = checkout("浙江省");
        pay(a, R.id.rl_wechat, R.id.tv_pay_now);
        // The test device has no WeChat client, yet the order detail still opens below.
        assertEquals("没有微信客户端或者微信版本不支持支付功能", toast());
        OrderDetailActivity d = detail(a);
        // WeChat tells the shop's server, then hands the app its answer as its SDK does.
        server.setOrderState(d.getIntent().getIntExtra("orderId", 0), "Pay");
        PayResp resp = new PayResp();
        // An errCode of 0 reports a successful payment.
        resp.errCode = 0;
        Bundle b = new Bundle();
        resp.toBundle(b);
        b.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = d.getPackageName();
        args.targetClassName = WXPayEntryActivity.class.getName();
        args.bundle = b;
        // Delivers the answer to WXPayEntryActivity. After it starts, the order detail reloads and
        // shows the state that the server was set to.
        MMessageActV2.send(d, args);
        next(d, WXPayEntryActivity.class);
        assertEquals("待发货", text(d, R.id.tv_order_status));
    }

    @Test
    public void cancelPayOpensUnpaidOrder() throws Exception {
        ConfirmOrderActivity a = checkout("浙江省");
        // Closing the pay dialog without paying still leads to the order detail, which shows the
        // order as waiting for payment.
        pay(a, R.id.rl_balance, R.id.iv_pay_close);
        OrderDetailActivity d = detail(a);
        assertEquals("待付款", text(d, R.id.tv_order_status));
    }
}
