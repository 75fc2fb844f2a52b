/*
 * Lets the user edit a saved delivery address, prefilled from the AddAddressBean passed in the
 * launch intent, and send the update or a delete through the EditAddressP presenter. initData
 * starts a one-time background parse of the bundled province/city/area JSON; the main-thread
 * handler then sets isLoaded, which gates the three-level region picker. Picking a region clears
 * the street and asks the presenter for that region's streets, and showStreet stores the list the
 * one-level street picker displays. toManageAddressActivity posts two bus events and closes the
 * screen.
 */
package com.allavex.qiantumei.ui.activity;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.event.BusProvider;
import cn.droidlover.xdroidmvp.router.Router;

import com.bigkoo.pickerview.OptionsPickerView;
import com.google.gson.Gson;
import com.allavex.qiantumei.Conf;
import com.allavex.qiantumei.R;
import com.allavex.qiantumei.base.BaseActivity;
import com.allavex.qiantumei.event.NotifyUpdateEvent;
import com.allavex.qiantumei.event.UpdateAddressEvent;
import com.allavex.qiantumei.net.bean.AddAddressBean;
import com.allavex.qiantumei.net.bean.JsonBean;
import com.allavex.qiantumei.present.EditAddressP;
import com.allavex.qiantumei.ui.dialog.ConfirmOperationDialog;
import com.allavex.qiantumei.utils.GetJsonDataUtil;
import com.allavex.qiantumei.utils.Helper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class EditAddressActivity extends BaseActivity<EditAddressP> {

    @BindView(R.id.et_receiver_name)
    EditText etReceiverName;
    @BindView(R.id.et_receiver_photo)
    EditText etReceiverPhoto;
    @BindView(R.id.tv_receiver_place)
    TextView tvReceiverPlace;
    @BindView(R.id.tv_receiver_street)
    TextView tvReceiverStreet;
    @BindView(R.id.et_receiver_content)
    EditText etReceiverContent;
    @BindView(R.id.tv_update_address)
    TextView tvUpdateAddress;
    @BindView(R.id.tv_delete_address)
    TextView tvDeleteAddress;
    @BindView(R.id.ll_set_default)
    LinearLayout llSetDefault;
    @BindView(R.id.cb_default)
    CheckBox cbDefault;
    @BindView(R.id.iv_receiver_place)
    ImageView ivReceiverPlace;
    @BindView(R.id.iv_receiver_street)
    ImageView ivReceiverStreet;
    @BindView(R.id.ll_receiver_place)
    LinearLayout llReceiverPlace;
    @BindView(R.id.ll_receiver_street)
    LinearLayout llReceiverStreet;

    /**
     * Last selected picker positions, used to preselect when a picker reopens. The region picker
     * uses op1, op2 and op3; the street picker keeps its own position in streetOp.
     */
    private int op1, op2, op3;
    private int streetOp;
    /**
     * Parallel picker data built by initJsonData: options2Items.get(i) holds the city names of
     * province i, and options3Items.get(i).get(c) holds the area names of city c in that province,
     * so every index picked in one level is valid in the next.
     */
    private ArrayList<JsonBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
    /**
     * Set only by the region picker, so they stay null until the user picks a region on this
     * screen, even though the prefilled area text is shown.
     */
    private String province;
    private String city;
    private String area;
    private int addressId;
    /**
     * True only when the address was not already the default; it decides whether update sends a
     * default flag at all.
     */
    private boolean setDefault;
    private ArrayList<String> streetList = new ArrayList<>();
    /**
     * Written on the main thread by MSG_LOAD_SUCCESS; the region picker refuses to open until it
     * is true.
     */
    private boolean isLoaded = false;

    /**
     * Non-null once loading has started, so a repeated MSG_LOAD_DATA does not start a second
     * parse.
     */
    private Thread thread;
    private static final int MSG_LOAD_DATA = 1;
    private static final int MSG_LOAD_SUCCESS = 2;
    private static final int MSG_LOAD_FAILED = 3;
    /**
     * Created at field initialisation on the main thread, so messages sent from the loader thread
     * are handled on the main thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_LOAD_DATA:
                    if (thread == null) {
                        thread = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                initJsonData();
                            }
                        });
                        thread.start();
                    }
                    break;

                case MSG_LOAD_SUCCESS:
                    isLoaded = true;
                    break;
            }
        }
    };

    @Override
    public void initData(Bundle savedInstanceState) {
        // Parsing runs asynchronously, so the rest of initData fills the form while the region
        // data is still loading.
        mHandler.sendEmptyMessage(MSG_LOAD_DATA);
        setTitleBar(getString(R.string.text_edit_address));
        // Requires the "address" extra put by toEditAddressActivity; without it the calls on bean
        // below fail.
        AddAddressBean bean = (AddAddressBean) getIntent().getSerializableExtra("address");
        etReceiverName.setText(bean.getName());
        etReceiverPhoto.setText(bean.getTel());
        tvReceiverPlace.setText(bean.getArea());
        tvReceiverStreet.setText(bean.getStreet());
        etReceiverContent.setText(bean.getAddress());
        addressId = bean.getId();
        // An address that is already the default hides the default row and leaves setDefault
        // false, so it cannot be unset here.
        if (bean.getIsDefault().equals("TRUE")) {
            llSetDefault.setVisibility(View.GONE);
        } else {
            llSetDefault.setVisibility(View.VISIBLE);
            setDefault = true;
        }
        // Loads streets for the prefilled area so the street picker works without picking the
        // region again.
        getP().getStreet(bean.getArea());
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_address;
    }

    @Override
    public EditAddressP newP() {
        return new EditAddressP();
    }

    public static void toEditAddressActivity(Activity activity, AddAddressBean bean) {
        Router.newIntent(activity)
                .to(EditAddressActivity.class)
                .putSerializable("address", bean)
                .launch();
    }

    @OnClick({R.id.tv_update_address, R.id.tv_delete_address, R.id.ll_receiver_place,
            R.id.ll_receiver_street})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_update_address:
                // Stays null when the address was already the default; otherwise the checkbox
                // decides between "TRUE" and "FALSE".
                String isDefault = null;
                if (setDefault) {
                    if (cbDefault.isChecked()) {
                        isDefault = "TRUE";
                    } else {
                        isDefault = "FALSE";
                    }
                }
                // The street comes from the label, so a prefilled street is sent unchanged unless
                // a new region cleared it.
                getP().update(etReceiverContent.getText().toString().trim(), area, city, addressId,
                        isDefault, etReceiverName.getText().toString().trim(), province,
                        tvReceiverStreet.getText().toString().trim(),
                        etReceiverPhoto.getText().toString().trim());
                break;

            case R.id.tv_delete_address:
                ConfirmOperationDialog.showDialog(EditAddressActivity.this,
                        getString(R.string.text_delete_address),
                        getString(R.string.text_delete_address_tip), "deleteAddress");
                // The confirm listener is registered after showing the dialog; confirming deletes
                // this addressId through the presenter.
                ConfirmOperationDialog.OnclickItem(new ConfirmOperationDialog.ItemListener() {
                    @Override
                    public void onConfirmClick(String flag) {
                        getP().delete(addressId);
                    }
                });
                break;

            case R.id.ll_receiver_place:
                // Before the JSON load finishes, a tap only shows a toast.
                if (isLoaded) {
                    Helper.hideSoftInputFromWindow(etReceiverPhoto);
                    ShowPickerView();
                } else {
                    showTs("数据获取失败！");
                }
                break;

            case R.id.ll_receiver_street:
                // The place label starts with the prefilled area, so this check blocks only when
                // no area text is shown.
                if (TextUtils.isEmpty(tvReceiverPlace.getText().toString())) {
                    showTs("请先选择相应的区域！");
                    return;
                } else {
                    Helper.hideSoftInputFromWindow(etReceiverPhoto);
                    ShowPicker();
                }
                break;
        }
    }

    /**
     * Opens the three-level region picker preselected at the last chosen op1, op2, op3 and writes
     * the chosen names into province, city and area.
     */
    private void ShowPickerView() {// 弹出选择器

        OptionsPickerView pvOptions =
                new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        //返回的分别是三个级别的选中位置
                        province = options1Items.get(options1).getPickerViewText();
                        // For picks (1, 0, 2) this reads options1Items[1], options2Items[1][0] and
                        // options3Items[1][0][2], relying on the lists being index-aligned.
                        city = options2Items.get(options1).get(options2);
                        area = options3Items.get(options1).get(options2).get(options3);
                        // The three names are joined without a separator; this joined text is also
                        // the key passed to getStreet.
                        String tx = province + city + area;
                        tvReceiverPlace.setVisibility(View.VISIBLE);
                        tvReceiverPlace.setText(tx);
                        // Reloads streets for the new region and clears the street picked for the
                        // old one.
                        tvReceiverStreet.setText("");
                        // A new region's street list can be shorter, so the old index is dropped.
                        streetOp = 0;
                        getP().getStreet(tx);
                        op1 = options1;
                        op2 = options2;
                        op3 = options3;
                    }
                }).setTitleText("城市选择").setDividerColor(Color.BLACK).setTextColorCenter(Color.BLACK)
                        .setSelectOptions(op1, op2, op3).setLineSpacingMultiplier(1.8f).build();

        pvOptions.setPicker(options1Items, options2Items, options3Items);//三级选择器
        pvOptions.show();
    }

    /**
     * Runs on the loader thread: reads pcas.json from the assets and flattens each province's
     * cities and areas into the parallel option lists, then posts MSG_LOAD_SUCCESS.
     */
    private void initJsonData() {
        String JsonData = new GetJsonDataUtil().getJson(this, "pcas.json");//获取assets目录下的json文件数据
        ArrayList<JsonBean> jsonBean = parseData(JsonData);//用Gson 转成实体

        /**
         * 添加省份数据
         *
         * 注意：如果是添加的JavaBean实体，则实体类需要实现 IPickerViewData 接口，
         * PickerView会通过getPickerViewText方法获取字符串显示出来。
         */
        options1Items = jsonBean;

        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            ArrayList<String> CityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三极）

            for (int c = 0; c < jsonBean.get(i).getCityList().size(); c++) {//遍历该省份的所有城市
                String CityName = jsonBean.get(i).getCityList().get(c).getName();
                CityList.add(CityName);//添加城市

                ArrayList<String> City_AreaList = new ArrayList<>();//该城市的所有地区列表

                //如果无地区数据，建议添加空字符串，防止数据为null 导致三个选项长度不匹配造成崩溃
                if (jsonBean.get(i).getCityList().get(c).getArea() == null
                        || jsonBean.get(i).getCityList().get(c).getArea().size() == 0) {
                    City_AreaList.add("");
                } else {
                    for (int d = 0; d < jsonBean.get(i).getCityList().get(c).getArea().size();
                            d++) {//该城市对应地区所有数据
                        String AreaName = jsonBean.get(i).getCityList().get(c).getArea().get(d);
                        City_AreaList.add(AreaName);//添加该城市所有地区数据
                    }
                }
                Province_AreaList.add(City_AreaList);//添加该省所有地区数据
            }

            /**
             * 添加城市数据
             */
            options2Items.add(CityList);

            /**
             * 添加地区数据
             */
            options3Items.add(Province_AreaList);
        }
        // Sent even when parseData returned fewer or no provinces, so isLoaded can become true
        // with partial data.
        mHandler.sendEmptyMessage(MSG_LOAD_SUCCESS);
    }

    /**
     * Converts each element of the JSON array with Gson; on any exception it stops, posts
     * MSG_LOAD_FAILED and returns the items parsed up to that point, an empty list if none.
     */
    public ArrayList<JsonBean> parseData(String result) {//Gson 解析
        ArrayList<JsonBean> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                JsonBean entity = gson.fromJson(data.optJSONObject(i).toString(), JsonBean.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
            mHandler.sendEmptyMessage(MSG_LOAD_FAILED);
        }
        return detail;
    }

    /**
     * Posts an update notification flagged Conf.UPDATEADDRESS and an UpdateAddressEvent carrying
     * this addressId, then closes the screen.
     */
    public void toManageAddressActivity() {
        NotifyUpdateEvent event = new NotifyUpdateEvent();
        event.setFlag(Conf.UPDATEADDRESS);
        BusProvider.getBus().post(event);

        UpdateAddressEvent eventAddress = new UpdateAddressEvent();
        eventAddress.setId(addressId);
        BusProvider.getBus().post(eventAddress);
        finish();
    }

    /**
     * Replaces the list the street picker shows; the cast requires the caller to pass an
     * ArrayList, or it throws ClassCastException.
     */
    public void showStreet(List<String> strings) {
        streetList = (ArrayList<String>) strings;
    }

    /**
     * Opens a one-level street picker preselected at streetOp, which the region picker resets to
     * 0.
     */
    public void ShowPicker() {

        OptionsPickerView pvOptions =
                new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        //返回的分别是三个级别的选中位置
                        if (streetList.isEmpty()) {
                            return;
                        }
                        String tx = streetList.get(options1);
                        tvReceiverStreet.setVisibility(View.VISIBLE);
                        tvReceiverStreet.setText(tx);
                        streetOp = options1;
                    }
                }).setTitleText("街道选择").setDividerColor(Color.BLACK).setTextColorCenter(Color.BLACK)
                        .setLineSpacingMultiplier(1.8f).setSelectOptions(streetOp).build();

        pvOptions.setPicker(streetList);//一级选择器
        pvOptions.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops any queued handler messages so none is handled after the activity is destroyed.
        mHandler.removeCallbacksAndMessages(null);
    }
}
