/*
 * Taps on the nature and pay-way icons set the only choice each one offers. The voucher tap asks
 * for storage and camera permission, opens an image picker, and hands the first chosen path to the
 * presenter. The presenter fetches a token and then calls uploadImg2QiNiu, which sets payPic.
 * submit checks every entry, and a sent form leads through toDetailActivity to its receipt.
 */
package com.allavex.qiantumei.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.router.Router;

import com.bumptech.glide.Glide;
import com.allavex.qiantumei.Conf;
import com.allavex.qiantumei.R;
import com.allavex.qiantumei.base.BaseActivity;
import com.allavex.qiantumei.net.bean.InvestmentBean;
import com.allavex.qiantumei.present.FillInvestmentP;
import com.allavex.qiantumei.utils.Helper;
import com.allavex.qiantumei.utils.fileUpLoad.FUFactory;
import com.allavex.qiantumei.utils.fileUpLoad.UpLoadCallback;
import com.allavex.qiantumei.widget.GlideRoundTransform;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;

import io.reactivex.functions.Consumer;

/**
 * The subscription form: subscriber details, nature of the order, pay way, number to buy, remarks
 * and a photo of the payment voucher, uploaded before the form is sent. Each missing entry shows
 * its warning. A sent form opens its receipt.
 */
public class FillInvestmentJoinActivity extends BaseActivity<FillInvestmentP> {

    /**
     * The request code that onActivityResult matches to recognise the image picker's answer.
     */
    private static final int SELECT_PIC = 1111;

    @BindView(R.id.tv_investment_name_warn)
    TextView tvInvestmentNameWarn;
    @BindView(R.id.et_investment_name)
    EditText etInvestmentName;
    @BindView(R.id.tv_investment_phone_warn)
    TextView tvInvestmentPhoneWarn;
    @BindView(R.id.et_investment_phone)
    EditText etInvestmentPhone;
    @BindView(R.id.tv_investment_id_warn)
    TextView tvInvestmentIdWarn;
    @BindView(R.id.et_investment_id)
    EditText etInvestmentId;
    @BindView(R.id.tv_investment_bank_warn)
    TextView tvInvestmentBankWarn;
    @BindView(R.id.et_investment_bank)
    EditText etInvestmentBank;
    @BindView(R.id.tv_investment_nature_warn)
    TextView tvInvestmentNatureWarn;
    @BindView(R.id.tv_investment_nature)
    TextView tvInvestmentNature;
    @BindView(R.id.iv_investment_nature)
    ImageView ivInvestmentNature;
    @BindView(R.id.tv_investment_pay_warn)
    TextView tvInvestmentPayWarn;
    @BindView(R.id.tv_investment_pay_way)
    TextView tvInvestmentPayWay;
    @BindView(R.id.iv_investment_pay_way)
    ImageView ivInvestmentPayWay;
    @BindView(R.id.tv_investment_buy_num)
    TextView tvInvestmentBuyNum;
    @BindView(R.id.et_investment_buy_num)
    EditText etInvestmentBuyNum;
    @BindView(R.id.et_investment_remarks)
    EditText etInvestmentRemarks;
    @BindView(R.id.tv_investment_upload_pic_warn)
    TextView tvInvestmentUploadPicWarn;
    @BindView(R.id.iv_join_voucher_add)
    ImageView ivJoinVoucherAdd;
    @BindView(R.id.tv_investment_confrim_buy)
    TextView tvInvestmentConfrimBuy;
    @BindView(R.id.tv_pay_money)
    TextView tvPayMoney;
    @BindView(R.id.ll_pay_money)
    LinearLayout llPayMoney;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_select)
    ImageView ivSelect;
    @BindView(R.id.tv_select)
    TextView tvSelect;
    @BindView(R.id.rl_right)
    RelativeLayout rlRight;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;

    /** Conf.ORDER_BUY_MY_SELF once chosen. */
    private String orderAttribute;
    /** Conf.PAY_OFFLINE once chosen. */
    private String payMethod;
    /** URL of the uploaded voucher. */
    private String payPic;

    @Override
    public void initData(Bundle savedInstanceState) {
        setTitleBar("填写认购信息");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_fill_investment_join;
    }

    @Override
    public FillInvestmentP newP() {
        return new FillInvestmentP();
    }

    public static void toFillInvestment(Activity activity) {
        Router.newIntent(activity)
                .to(FillInvestmentJoinActivity.class)
                .launch();
    }

    @OnClick({R.id.iv_investment_nature, R.id.iv_investment_pay_way, R.id.iv_join_voucher_add, R.id.tv_investment_confrim_buy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_investment_nature:
                // Buying for oneself is the only nature the screens know.
                orderAttribute = Conf.ORDER_BUY_MY_SELF;
                tvInvestmentNature.setText(getString(R.string.text_investment_purchase));
                tvInvestmentNatureWarn.setVisibility(View.GONE);
                break;
            case R.id.iv_investment_pay_way:
                // Payment is made offline and proven by the voucher photo.
                payMethod = Conf.PAY_OFFLINE;
                tvInvestmentPayWay.setText(getString(R.string.text_investment_line));
                tvInvestmentPayWarn.setVisibility(View.GONE);
                break;
            case R.id.iv_join_voucher_add:
                // RxPermissions emits true only if both permissions are granted, so refusing
                // either one shows the toast.
                new RxPermissions(this).request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean granted) throws Exception {
                                if (granted) {
                                    // The chosen image comes back through onActivityResult under
                                    // SELECT_PIC.
                                    Helper.openImageSelect(FillInvestmentJoinActivity.this, SELECT_PIC, 1);
                                } else {
                                    showTs(getString(R.string.toast_camera_premisson_error));
                                }
                            }
                        });
                break;
            case R.id.tv_investment_confrim_buy:
                submit();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // data is null when the picker returns nothing, so all three conditions are needed before
        // the list is read.
        if (requestCode == SELECT_PIC && resultCode == Activity.RESULT_OK && data != null) {
            ArrayList<String> paths = data.getStringArrayListExtra("select_result");
            if (paths != null && !paths.isEmpty()) {
                // The presenter fetches an upload token, then calls uploadImg2QiNiu.
                getP().getToken(paths.get(0));
            }
        }
    }

    /**
     * Shows the warning of every missing entry; sends the form only when none is missing.
     */
    private void submit() {
        String name = etInvestmentName.getText().toString().trim();
        String phone = etInvestmentPhone.getText().toString().trim();
        String idNum = etInvestmentId.getText().toString().trim();
        String bankCardNum = etInvestmentBank.getText().toString().trim();
        String buyNum = etInvestmentBuyNum.getText().toString().trim();
        // Examples: "12" gives 12; "" or "abc" throws and gives 0; "-3" gives -3; a number too
        // large for int also throws and gives 0. Any result of 0 or less is refused below.
        int stockNum = 0;
        try {
            stockNum = Integer.parseInt(buyNum);
        } catch (NumberFormatException e) {
            stockNum = 0;
        }

        // &= evaluates both sides, so every warn call runs and each warning is shown or hidden
        // even after an earlier entry has failed.
        boolean ok = true;
        ok &= warn(tvInvestmentNameWarn, TextUtils.isEmpty(name));
        // The phone must match the pattern; being non-empty is not enough.
        ok &= warn(tvInvestmentPhoneWarn, !Helper.isMatchered(Conf.Pattern.PHONE_PATTERN, phone));
        ok &= warn(tvInvestmentIdWarn, TextUtils.isEmpty(idNum));
        ok &= warn(tvInvestmentBankWarn, TextUtils.isEmpty(bankCardNum));
        ok &= warn(tvInvestmentNatureWarn, TextUtils.isEmpty(orderAttribute));
        ok &= warn(tvInvestmentPayWarn, TextUtils.isEmpty(payMethod));
        // payPic is set only by a successful upload, so a failed or pending upload keeps the form
        // from being sent.
        ok &= warn(tvInvestmentUploadPicWarn, TextUtils.isEmpty(payPic));
        if (stockNum <= 0) {
            showTs("请输入认购数量");
            ok = false;
        }
        if (!ok) {
            return;
        }
        // The remarks are optional and may be sent empty.
        getP().investment(null, bankCardNum, idNum, name, orderAttribute, payMethod, payPic, phone,
                etInvestmentRemarks.getText().toString().trim(), stockNum);
    }

    /**
     * Shows the warning when missing is true and hides it otherwise; returns whether the entry is
     * fine.
     */
    private boolean warn(TextView warning, boolean missing) {
        warning.setVisibility(missing ? View.VISIBLE : View.GONE);
        return !missing;
    }

    /**
     * Uploads the voucher picture; its URL is the link address followed by the returned key.
     */
    public void uploadImg2QiNiu(String token, final String linkAddress, String path) {
        // Example: currentTimeMillis 1234 gives "qtm_1234.png". The extension is always .png,
        // whatever the chosen file is.
        String key = "qtm_" + System.currentTimeMillis() + ".png";
        FUFactory.getUpload().loadFile(path, key, token, new UpLoadCallback() {
            @Override
            public void loadSuccess(String key) {
                // dissDialog runs on both success and failure.
                dissDialog();
                // Plain concatenation: linkAddress "L" and key "K" give "LK", so no separator is
                // added between them.
                payPic = linkAddress + key;
                tvInvestmentUploadPicWarn.setVisibility(View.GONE);
                // The add icon is the placeholder while the uploaded picture loads.
                Glide.with(context).load(payPic).transform(new GlideRoundTransform(context))
                        .placeholder(R.mipmap.join_voucher_add).into(ivJoinVoucherAdd);
            }

            @Override
            public void loadFail(String info) {
                dissDialog();
                showTs(getString(R.string.text_upload_pic_failed));
            }

            @Override
            public void loadProgress(int percent) {

            }
        });
    }

    public void toDetailActivity(InvestmentBean investmentBean) {
        InvestmentOrderDetailActivity.toInvestmentDetailActivity(this, investmentBean);
        // Finishing keeps Back from returning to a form that has already been sent.
        finish();
    }
}
