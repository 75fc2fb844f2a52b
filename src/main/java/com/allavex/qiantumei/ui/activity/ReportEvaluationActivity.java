/*
 * Lets the user rate each goods item of an order, attach pictures to it and publish the ratings.
 * The order id comes from the launch intent, and the presenter's goods list is appended into
 * orderBeens, the list shared with EvaluationAdapter. Choosing pictures needs storage and camera
 * permission. The chosen paths go to the presenter's getToken. saveToken then compresses the
 * images one after another and uploads them one after another, and finally replaces that row's
 * picture list with the uploaded URLs. The row is tracked by the field index, and imgs and urls
 * hold the batch in progress.
 */
package com.allavex.qiantumei.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.log.XLog;
import cn.droidlover.xdroidmvp.router.Router;
import cn.droidlover.xrecyclerview.RecyclerItemCallback;
import cn.droidlover.xrecyclerview.XRecyclerContentLayout;

import com.allavex.qiantumei.R;
import com.allavex.qiantumei.base.BaseActivity;
import com.allavex.qiantumei.net.bean.OrderGoodBean;
import com.allavex.qiantumei.net.bean.QiniuTokenBean;
import com.allavex.qiantumei.present.ReportEvaluationP;
import com.allavex.qiantumei.ui.adapter.EvaluationAdapter;
import com.allavex.qiantumei.ui.adapter.SelectPicAdapter;
import com.allavex.qiantumei.ui.dialog.UploadProgressDialog;
import com.allavex.qiantumei.utils.Helper;
import com.allavex.qiantumei.utils.fileUpLoad.FUFactory;
import com.allavex.qiantumei.utils.fileUpLoad.UpLoadCallback;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zxy.tiny.Tiny;
import com.zxy.tiny.callback.FileCallback;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public class ReportEvaluationActivity extends BaseActivity<ReportEvaluationP> implements EvaluationAdapter.ChangeListener {
    @BindView(R.id.xrecy_evaluation)
    XRecyclerContentLayout xrecyEvaluation;
    @BindView(R.id.tv_publish_evaluation)
    TextView tvPublishEvaluation;
    private EvaluationAdapter adapter;
    /**
     * The same list instance is handed to EvaluationAdapter, so edits made here (levels, picture
     * lists) are what the adapter shows and what the presenter publishes.
     */
    private ArrayList<OrderGoodBean> orderBeens = new ArrayList<>();
    private static final int SELECT_PIC = 1111;
    /**
     * Local paths of the current batch after compression; a failed compression keeps the original
     * path, so its size always equals the number of picked images.
     */
    private List<String> imgs = new ArrayList<>();
    /**
     * URLs that will become the row's picture list: first the row's existing entries, then one URL
     * per successful upload, in upload order.
     */
    private List<String> urls = new ArrayList<>();
    private UploadProgressDialog progressDialog;
    private static final int MAX_COUNT = 9;
    private String linkAddress;
    private String qNToken;
    /**
     * Adapter position of the goods row whose pictures are being edited; set on every row click
     * and read again when the upload batch finishes.
     */
    private int index;
    private int position;

    @Override
    public void initData(Bundle savedInstanceState) {
        setTitleBar(getString(R.string.text_report_evaluation));
        initAdapter();
        // Without an "orderId" extra the presenter is asked for order 0.
        int orderId = getIntent().getIntExtra("orderId", 0);
        getP().getGoods(orderId);
    }

    private void initAdapter() {
        xrecyEvaluation.getRecyclerView().setLayoutManager(new LinearLayoutManager(this));
        adapter = new EvaluationAdapter(this, orderBeens);
        xrecyEvaluation.getRecyclerView().setAdapter(adapter);
        xrecyEvaluation.getRecyclerView().setRefreshEnabled(false);
        xrecyEvaluation.getRecyclerView().addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Adds 30 px above every row, including the first.
                outRect.top = 30;
            }
        });
        adapter.setRecItemClick(new RecyclerItemCallback<OrderGoodBean, EvaluationAdapter.EvaluationViewHolder>() {

            @Override
            public void onItemClick(int position, final OrderGoodBean model, int tag, EvaluationAdapter.EvaluationViewHolder holder) {
                super.onItemClick(position, model, tag, holder);
                // Tag 0 is the add-picture action; only it asks for permissions and opens the
                // selector.
                if (tag == 0) {
                    RxPermissions rxPermissions = new RxPermissions(ReportEvaluationActivity.this);
                    rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                            .subscribe(new Consumer<Boolean>() {
                                @Override
                                public void accept(Boolean aBoolean) throws Exception {
                                    // RxPermissions emits one Boolean for the whole request, true
                                    // only when both storage and camera permission are granted.
                                    if (aBoolean) {
                                        if (model.getPictureList().size() < MAX_COUNT) {
                                            // Asks the selector only for the free slots, e.g. a
                                            // row with 4 pictures may pick at most 9 - 4 = 5 more.
                                            Helper.openImageSelect(ReportEvaluationActivity.this, SELECT_PIC, MAX_COUNT - model.getPictureList().size());
                                        } else {
                                            showTs("只可以上传9张图片");
                                        }
                                    } else {
                                        showTs(getString(R.string.toast_camera_premisson_error));
                                    }
                                }
                            });
                }
                // Stored for every tag, so a later picker result or upload finish applies to the
                // row clicked last.
                index = position;
            }
        });
        adapter.setListener(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_report_evaluation;
    }

    @Override
    public ReportEvaluationP newP() {
        return new ReportEvaluationP();
    }


    @OnClick(R.id.tv_publish_evaluation)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_publish_evaluation:
                // Runs before the publish call so the adapter's focus-loss handling happens before
                // the list is handed to the presenter.
                adapter.lossFocus();
                getP().appraise(orderBeens);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == SELECT_PIC && resultCode == Activity.RESULT_OK) {
            // Seeds urls with the row's current pictures so the finished batch appends to them
            // rather than replacing them.
            urls.addAll(orderBeens.get(index).getPictureList());
            List<String> paths = new ArrayList<>();
            // The selector returns the chosen paths under "select_result"; they are copied before
            // being passed on for the token request.
            paths.addAll(data.getStringArrayListExtra("select_result"));
            //获取uploadToken
            getP().getToken(paths);
        }
    }

    public static void toReportEvaluationActivity(Activity activity, int orderId) {
        Router.newIntent(activity)
                .to(ReportEvaluationActivity.class)
                .putInt("orderId", orderId)
                .launch();
    }

    public void showGoodsData(List<OrderGoodBean> orderGoodBeen) {
        orderBeens.addAll(orderGoodBeen);
        // The adapter is told only the new item count; the items themselves are already in the
        // shared list.
        adapter.initAdapterList(orderGoodBeen.size());
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, @IdRes int i, EvaluationAdapter.EvaluationViewHolder holder) {
        switch (i) {
            case R.id.rb_evaluate_high:
                // Radio choices map to levels: high is 0, middle 1, low 2, stored on the row at
                // the holder's current adapter position.
                orderBeens.get(holder.getAdapterPosition()).setLevel(0);
                break;
            case R.id.rb_evaluate_middle:
                orderBeens.get(holder.getAdapterPosition()).setLevel(1);
                break;
            case R.id.rb_evaluate_low:
                orderBeens.get(holder.getAdapterPosition()).setLevel(2);
                break;
        }
    }

    @Override
    public void onClickOne(int position, String model, int tag, SelectPicAdapter.ViewHolder holder, int index, SelectPicAdapter mAdapter) {
        // Here index is the goods row passed in by the adapter, not the field, and position is the
        // picture inside that row; the nested picture adapter is refreshed from the shortened
        // list.
        orderBeens.get(index).getPictureList().remove(position);
        mAdapter.updateData(orderBeens.get(index).getPictureList());
    }

    public void saveToken(QiniuTokenBean tokenBean, List<String> paths) {
        linkAddress = tokenBean.getLinkAddress();
        qNToken = tokenBean.getToken();
        // Keeps the link prefix and token in fields because the later compression and upload
        // callbacks read them from there, then starts compression at image 0.
        comPressImage(paths, 0);
    }

    private void comPressImage(List<String> paths, int imgIndex) {
        Tiny.FileCompressOptions options = new Tiny.FileCompressOptions();
        Tiny.getInstance().source(paths.get(imgIndex)).asFile().withOptions(options).compress(new FileCallback() {
            @Override
            public void callback(boolean isSuccess, String outfile, Throwable t) {
                // Compression is chained: each callback records one result and only then starts
                // the next index, so imgs keeps the order of paths.
                imgs.add(isSuccess ? outfile : paths.get(imgIndex));
                if (imgIndex < paths.size() - 1) {
                    comPressImage(paths, imgIndex + 1);
                } else {
                    //已压缩完所有的图片，开始上传
                    XLog.e("------", "压缩完成");
                    // Needs progressDialog created by showProgressDialog beforehand. With 3 images
                    // the text starts at "1/3".
                    progressDialog.setProgressText(getString(R.string.text_upload_pic), "1/" + imgs.size());
                    uploadImg2QiNiu(qNToken, linkAddress, imgs.get(0), 0);
                }
            }
        });
    }

    /**
     * 上传图片
     *
     * @param imgToken 七牛token
     * @param path     图片路径
     * @param index    位置
     */
    public void uploadImg2QiNiu(final String imgToken, final String linkAddress, String path, final int index) {
        // The remote key is built from the current time in milliseconds; the public URL is
        // linkAddress followed by that key.
        String key = "qtm_" + System.currentTimeMillis() + ".png";
        FUFactory.getUpload().loadFile(path, key, imgToken, new UpLoadCallback() {
            @Override
            public void loadSuccess(String key) {
                // Each success appends its URL and lets uploadFinish decide whether to start the
                // next image.
                String picUrl = linkAddress + key;
                urls.add(picUrl);
                uploadFinish(index);
            }

            @Override
            public void loadFail(String info) {
                showTs(getString(R.string.text_upload_pic_failed));
                dissProgressDialog();
                // A failure drops the whole batch; the row's picture list is left as it was before
                // the selection.
                urls.clear();
                imgs.clear();
            }

            @Override
            public void loadProgress(int percent) {

            }
        });
    }

    private void uploadFinish(int imgIndex) {
        // The parameter is the image position; the row is still the field index, so all of the
        // batch's URLs land on the row clicked last.
        if (imgIndex == imgs.size() - 1) {
            dissProgressDialog();
            //上传完成
            orderBeens.get(index).getPictureList().clear();
            orderBeens.get(index).getPictureList().addAll(urls);
            adapter.notifyDataSetChanged();
            urls.clear();
            imgs.clear();
        } else {
            // After image 0 of 3 finishes, the text becomes "2/3" and image 1 is uploaded.
            progressDialog.setProgressText(getString(R.string.text_upload_pic), (imgIndex + 2) + "/" + imgs.size());
            uploadImg2QiNiu(qNToken, linkAddress, imgs.get(imgIndex + 1), imgIndex + 1);
        }
    }

    public void showProgressDialog() {
        // Must run before a batch completes compression, since the upload steps write progress
        // text into this dialog.
        progressDialog = new UploadProgressDialog().showDialog(this);
    }

    public void dissProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }
}
