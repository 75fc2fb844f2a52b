/*
 * initData posts MSG_LOAD_DATA, and the handler starts one worker thread that runs initJsonData.
 * That method fills three parallel region lists through parseData and posts MSG_LOAD_SUCCESS, so
 * isLoaded flips on the handler's thread; region clicks are refused until then. A region pick
 * stores province, city and area and asks the presenter for streets, which come back through
 * showStreet and feed the street picker. Save passes every field to the presenter, and
 * toManageAddressActivity posts the reload event and closes the screen.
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
import com.allavex.qiantumei.net.bean.JsonBean;
import com.allavex.qiantumei.present.AddAddressP;
import com.allavex.qiantumei.utils.GetJsonDataUtil;
import com.allavex.qiantumei.utils.Helper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

/**
 * Screen for adding an address: receiver, phone, region (three-level picker over assets
 * pcas.json), street (picked from the streets of the region), detail and whether it becomes the
 * default. On success the address list is told to reload.
 */
public class AddAddressActivity extends BaseActivity<AddAddressP> {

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
    @BindView(R.id.cb_default)
    CheckBox cbDefault;

    /**
     * Indices of the last region pick, handed to setSelectOptions so the picker reopens on that
     * pick; streetOp does the same for the street picker and is reset to 0 whenever the region
     * changes.
     */
    private int op1, op2, op3;
    private int streetOp;
    /**
     * The three lists stay parallel: options2Items.get(p) holds the cities of province p, and
     * options3Items.get(p).get(c) holds the areas of city c in province p.
     */
    private ArrayList<JsonBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
    /**
     * province, city and area are null until a region is picked, and they are sent to the
     * presenter as they are.
     */
    private String province;
    private String city;
    private String area;
    /**
     * Replaced rather than changed in place, both by showStreet and by a new region pick.
     */
    private ArrayList<String> streetList = new ArrayList<>();
    /**
     * Set only inside handleMessage, so it is written on the handler's thread and not on the
     * worker.
     */
    private boolean isLoaded = false;

    /**
     * The null check in MSG_LOAD_DATA keeps this to one parse thread even if the message arrives
     * twice.
     */
    private Thread thread;
    private static final int MSG_LOAD_DATA = 1;
    private static final int MSG_LOAD_SUCCESS = 2;
    private static final int MSG_LOAD_FAILED = 3;
    /**
     * Handler() with no Looper binds to the looper of the thread that builds the activity, so
     * worker messages are handled there.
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

                // Posted from the worker at the end of initJsonData.
                case MSG_LOAD_SUCCESS:
                    isLoaded = true;
                    break;
            }
        }
    };

    @Override
    public void initData(Bundle savedInstanceState) {
        // The region list is parsed in the background while the form is filled in.
        mHandler.sendEmptyMessage(MSG_LOAD_DATA);
        setTitleBar("新增收货地址");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_address;
    }

    @Override
    public AddAddressP newP() {
        return new AddAddressP();
    }

    public static void toAddAddressActivity(Activity activity) {
        Router.newIntent(activity)
                .to(AddAddressActivity.class)
                .launch();
    }

    @OnClick({R.id.tv_save_address, R.id.ll_receiver_place, R.id.ll_receiver_street})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The checkbox becomes the string "TRUE" or "FALSE". Area comes first in the
            // arguments, and province and city come last.
            case R.id.tv_save_address:
                // The presenter checks the fields in form order and names the first one missing.
                getP().addAddress(area, tvReceiverStreet.getText().toString().trim(),
                        etReceiverContent.getText().toString().trim(), cbDefault.isChecked() ? "TRUE" : "FALSE",
                        etReceiverName.getText().toString().trim(), etReceiverPhoto.getText().toString().trim(),
                        province, city);
                break;

            case R.id.ll_receiver_place:
                // isLoaded is still false while parsing runs, so an early tap shows the same toast
                // as a failure.
                if (isLoaded) {
                    Helper.hideSoftInputFromWindow(etReceiverPhoto);
                    ShowPickerView();
                } else {
                    showTs("数据获取失败！");
                }
                break;

            case R.id.ll_receiver_street:
                // An empty region text means no region has been picked yet, so there are no
                // streets to offer.
                if (TextUtils.isEmpty(tvReceiverPlace.getText().toString())) {
                    showTs("请先选择相应的区域！");
                } else {
                    Helper.hideSoftInputFromWindow(etReceiverPhoto);
                    ShowPicker();
                }
                break;
        }
    }

    /**
     * Three-level region picker; a pick shows the region, clears the street and loads the streets
     * of the new region.
     */
    private void ShowPickerView() {
        OptionsPickerView pvOptions =
                new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        // Example: picks 0, 1, 2 give province = options1Items[0] text, city =
                        // options2Items[0][1] and area = options3Items[0][1][2]. For a city
                        // without areas, area is the "" that initJsonData inserted.
                        province = options1Items.get(options1).getPickerViewText();
                        city = options2Items.get(options1).get(options2);
                        area = options3Items.get(options1).get(options2).get(options3);
                        String tx = province + city + area;
                        tvReceiverPlace.setVisibility(View.VISIBLE);
                        tvReceiverPlace.setText(tx);
                        // The street belongs to the old region, so the text, the list and streetOp
                        // are cleared before the new streets arrive.
                        tvReceiverStreet.setText("");
                        streetList = new ArrayList<>();
                        streetOp = 0;
                        // tx is the three names joined with no separator; the presenter's answer
                        // arrives through showStreet.
                        getP().getStreet(tx);
                        op1 = options1;
                        op2 = options2;
                        op3 = options3;
                    }
                }).setTitleText("城市选择").setDividerColor(Color.BLACK).setTextColorCenter(Color.BLACK)
                        .setSelectOptions(op1, op2, op3).setLineSpacingMultiplier(1.8f).build();

        // The three lists must have the matching shapes that initJsonData builds, or the linked
        // columns go out of step.
        pvOptions.setPicker(options1Items, options2Items, options3Items);
        pvOptions.show();
    }

    /**
     * Runs on the worker thread. Cities are appended to options2Items and options3Items, which is
     * correct only because it runs once.
     */
    private void initJsonData() {
        String JsonData = new GetJsonDataUtil().getJson(this, "pcas.json");
        ArrayList<JsonBean> jsonBean = parseData(JsonData);
        options1Items = jsonBean;

        for (int i = 0; i < jsonBean.size(); i++) {
            ArrayList<String> CityList = new ArrayList<>();
            ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();

            for (int c = 0; c < jsonBean.get(i).getCityList().size(); c++) {
                CityList.add(jsonBean.get(i).getCityList().get(c).getName());

                ArrayList<String> City_AreaList = new ArrayList<>();
                // A city without areas gets one empty entry, so the three columns stay in step.
                if (jsonBean.get(i).getCityList().get(c).getArea() == null
                        || jsonBean.get(i).getCityList().get(c).getArea().size() == 0) {
                    City_AreaList.add("");
                } else {
                    City_AreaList.addAll(jsonBean.get(i).getCityList().get(c).getArea());
                }
                Province_AreaList.add(City_AreaList);
            }
            options2Items.add(CityList);
            options3Items.add(Province_AreaList);
        }
        // Also sent after parseData hits an error; the lists then hold only the entries parsed
        // before it.
        mHandler.sendEmptyMessage(MSG_LOAD_SUCCESS);
    }

    /**
     * Each array element is turned back into JSON text and converted to a JsonBean on its own. Any
     * exception stops the loop, prints the trace, posts MSG_LOAD_FAILED and returns what was
     * already added.
     */
    public ArrayList<JsonBean> parseData(String result) {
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
     * Called after a successful add: the address list reloads (flag 1) and this screen closes.
     */
    public void toManageAddressActivity() {
        NotifyUpdateEvent event = new NotifyUpdateEvent();
        event.setFlag(Conf.UPDATEADDRESS);
        BusProvider.getBus().post(event);
        finish();
    }

    /**
     * Copies the list, so later changes to the caller's list do not reach the picker.
     */
    public void showStreet(List<String> strings) {
        streetList = new ArrayList<>(strings);
    }

    /**
     * Single-column street picker over the streets of the chosen region.
     */
    public void ShowPicker() {
        OptionsPickerView pvOptions =
                new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        // Guards against an index outside streetList, for example when the list is
                        // still empty; the street text then stays as it was.
                        if (options1 < 0 || options1 >= streetList.size()) {
                            return;
                        }
                        tvReceiverStreet.setVisibility(View.VISIBLE);
                        tvReceiverStreet.setText(streetList.get(options1));
                        streetOp = options1;
                    }
                }).setTitleText("街道选择").setDividerColor(Color.BLACK).setTextColorCenter(Color.BLACK)
                        .setLineSpacingMultiplier(1.8f).setSelectOptions(streetOp).build();

        // The picker shows streetList as it stands when it opens.
        pvOptions.setPicker(streetList);
        pvOptions.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops messages still queued, such as a late MSG_LOAD_SUCCESS. The parse thread itself
        // runs on to its end.
        mHandler.removeCallbacksAndMessages(null);
    }
}
