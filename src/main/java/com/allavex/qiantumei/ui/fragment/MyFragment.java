/*
 * Runs the signed-in user's profile page. On each lazy start it checks for a stored user id,
 * registers callbacks on the static dialog classes and asks the presenter for user info, which
 * showData renders as name, earnings, avatar and order-count badges. Taps on the bound views open
 * other activities, dialogs or a settings popup. Changing the avatar chains several steps that
 * share the fields imgPath, outputUri and scaleImgPath: choose from a dialog, get runtime
 * permission, take a photo or pick one, crop, compress, request an upload token with
 * getP().getToken(), then upload through uploadImg2QiNiu. A successful upload sends the new
 * address to modifyUserInfo, and updateData shows the result.
 */
package com.allavex.qiantumei.ui.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.log.XLog;

import com.bumptech.glide.Glide;
import com.allavex.qiantumei.R;
import com.allavex.qiantumei.base.BaseFragment;
import com.allavex.qiantumei.callback.PermissionListener;
import com.allavex.qiantumei.net.bean.JudgeAgentBean;
import com.allavex.qiantumei.net.bean.UserInfoBean;
import com.allavex.qiantumei.present.MyP;
import com.allavex.qiantumei.ui.activity.JoinPurchaseHistoryActivity;
import com.allavex.qiantumei.ui.activity.LoginActivity;
import com.allavex.qiantumei.ui.activity.ManageDeliveryAddressActivity;
import com.allavex.qiantumei.ui.activity.MyAgentActivity;
import com.allavex.qiantumei.ui.activity.MyGalleryActivity;
import com.allavex.qiantumei.ui.activity.MyOrderActivity;
import com.allavex.qiantumei.ui.activity.MyWalletActivity;
import com.allavex.qiantumei.ui.activity.MyWorksActivity;
import com.allavex.qiantumei.ui.activity.RegisterAgentActivity;
import com.allavex.qiantumei.ui.dialog.ConfirmOperationDialog;
import com.allavex.qiantumei.ui.dialog.CustomServiceDialog;
import com.allavex.qiantumei.ui.dialog.HeadDialog;
import com.allavex.qiantumei.ui.dialog.ModifyInfoDialog;
import com.allavex.qiantumei.utils.FileUtils;
import com.allavex.qiantumei.utils.Helper;
import com.allavex.qiantumei.utils.SPUtil;
import com.allavex.qiantumei.utils.fileUpLoad.FUFactory;
import com.allavex.qiantumei.utils.fileUpLoad.UpLoadCallback;
import com.allavex.qiantumei.widget.CircleImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Description:我的
 */

public class MyFragment extends BaseFragment<MyP> {

    /**
     * Passed to HeadDialog.showDialog and compared again in the HeadDialog listener, so only
     * callbacks carrying this flag start the album or camera flow.
     */
    private static String HEAD_FLAG = "1";
    /**
     * These request codes serve both startActivityForResult and the flag given to checkPermission,
     * where any value other than REQ_TAKE_PHOTO is treated as the album.
     */
    private static final int REQ_TAKE_PHOTO = 100;
    private static final int REQ_ALBUM = 101;
    private static final int REQ_ZOOM = 102;
    /**
     * Lets onRequestPermissionsResult pick out results for requests made by
     * requestRuntimePermission.
     */
    private static final int REQUEST_PERMISSION_CODE = 103;
    /**
     * Built as the package name plus ".provider"; FileProvider.getUriForFile only works when a
     * provider with exactly this authority is declared in the manifest.
     */
    private static final String FILE_PROVIDER_AUTHORITY = Helper.getPackageName() + ".provider";
    @BindView(R.id.iv_user_head)
    CircleImageView ivUserHead;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_earn_money)
    TextView tvEarnMoney;
    @BindView(R.id.tv_user_pic)
    TextView tvUserPic;
    @BindView(R.id.tv_user_address)
    TextView tvUserAddress;
    @BindView(R.id.iv_my_more)
    ImageView ivMyMore;
    @BindView(R.id.iv_pics_back)
    ImageView ivPicsBack;
    @BindView(R.id.tv_user_works)
    TextView tvUserWorks;
    @BindView(R.id.tv_user_wallet)
    TextView tvUserWallet;
    @BindView(R.id.tv_user_agency)
    TextView tvUserAgency;
    @BindView(R.id.tv_my_order)
    TextView tvMyOrder;
    TextView tvMoreOrder;
    @BindView(R.id.tv_no_pay)
    TextView tvNoPay;
    @BindView(R.id.tv_no_send)
    TextView tvNoSend;
    @BindView(R.id.tv_no_receive)
    TextView tvNoReceive;
    @BindView(R.id.tv_no_evaluate)
    TextView tvNoEvaluate;
    @BindView(R.id.tv_complete)
    TextView tvComplete;
    @BindView(R.id.ll_my_order)
    RelativeLayout llMyOrder;
    @BindView(R.id.ll_no_pay)
    LinearLayout llNoPay;
    @BindView(R.id.ll_no_send)
    LinearLayout llNoSend;
    @BindView(R.id.ll_no_receive)
    LinearLayout llNoReceive;
    @BindView(R.id.ll_no_evaluate)
    LinearLayout llNoEvaluate;
    @BindView(R.id.ll_complete)
    LinearLayout llComplete;
    @BindView(R.id.ll_user_pic)
    RelativeLayout llUserPic;
    @BindView(R.id.ll_user_address)
    RelativeLayout llUserAddress;
    @BindView(R.id.iv_address_back)
    ImageView ivAddressBack;

    /**
     * The count badges are hidden by showData whenever their count is zero.
     */
    @BindView(R.id.tv_no_pay_count)
    TextView tvNoPayCount;
    @BindView(R.id.tv_no_send_count)
    TextView tvNoSendCount;
    @BindView(R.id.tv_no_receive_count)
    TextView tvNoReceiveCount;
    @BindView(R.id.tv_no_evaluate_count)
    TextView tvNoEvaluateCount;
    @BindView(R.id.tv_complete_count)
    TextView tvCompleteCount;
    /**
     * Target file for the camera capture. openCamera sets it, the capture result uses it as the
     * crop source, and the crop step deletes that file. It stays empty until a photo is taken.
     */
    private String imgPath = "";
    /**
     * Crop output location, set just before each crop starts and decoded when REQ_ZOOM returns.
     */
    private Uri outputUri;
    /**
     * Path of the compressed avatar. uploadImg2QiNiu sends this file, and updateData displays it,
     * so it must stay set until the upload finishes.
     */
    private String scaleImgPath;
    /**
     * Only the most recent listener is kept, so a new request replaces the pending one and the
     * next permission result goes to the last caller.
     */
    private PermissionListener permissionListener;


    /**
     * The arguments bundle is always empty; callers pass no parameters.
     */
    public static MyFragment newInstance() {
        Bundle args = new Bundle();
        MyFragment fragment = new MyFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Nothing is set up here. Listener registration and data loading wait for onStartLazy because
     * they depend on the login check.
     */
    @Override
    public void initData(Bundle savedInstanceState) {

    }

    /**
     * The dialogs take listeners through static methods, so every call installs new anonymous
     * listeners bound to this fragment instance.
     */
    private void initListener() {
        HeadDialog.OnclickItem(new HeadDialog.ItemListener() {
            @Override
            public void onClickOne(String flag) {
                // Option one of the head dialog is the album and option two is the camera. Each
                // passes through the permission check before anything opens.
                if (TextUtils.equals(HEAD_FLAG, flag)) {
                    checkPermission(REQ_ALBUM);
                }
            }

            @Override
            public void onClickTwo(String flag) {
                if (TextUtils.equals(HEAD_FLAG, flag)) {
                    checkPermission(REQ_TAKE_PHOTO);
                }
            }
        });

        ModifyInfoDialog.OnclickItem(new ModifyInfoDialog.ItemListener() {
            @Override
            public void onClickSaveModify(String nickName, TextView t) {
                // The text is compared with the name currently shown. If it is unchanged, a toast
                // appears and no request is sent.
                if (nickName.equals(tvUserName.getText().toString())) {
                    showTs("未进行修改");
                    return;
                }
                // Only the nickname is set. The two null arguments leave the other fields alone,
                // and the dialog's TextView goes along to the presenter.
                getP().modifyUserInfo(nickName, null, null, t);
            }
        });

        CustomServiceDialog.setItemListener(new CustomServiceDialog.ItemListener() {
            @Override
            public void onFeedBack(String content) {
                getP().feedBack(content);
            }
        });

        ConfirmOperationDialog.OnclickItem(new ConfirmOperationDialog.ItemListener() {
            @Override
            public void onConfirmClick(String flag) {
                // Removing the stored id makes the next onStartLazy send the user to login.
                // Finishing the host activity keeps Back from returning to this profile.
                SPUtil.remove(getContext(), "sp_user_id_key");
                SPUtil.remove(getContext(), "sp_user_id_key");
                LoginActivity.toLoginActivity(getActivity());
                getActivity().finish();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my;
    }

    @Override
    public MyP newP() {
        return new MyP();
    }


    /**
     * One Butter Knife handler serves every listed view id; the switch below sends each one to its
     * destination.
     */
    @OnClick({R.id.iv_my_more, R.id.iv_user_head, R.id.tv_user_name, R.id.tv_user_works, R.id.tv_user_wallet, R.id.tv_user_agency,
            R.id.ll_my_order, R.id.ll_no_pay, R.id.ll_no_send, R.id.ll_no_receive, R.id.ll_no_evaluate, R.id.ll_complete,R.id
            .ll_buy_stock,
            R.id.ll_user_pic,R.id.ll_user_address})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_my_more:
                showPopUp(view);
                break;
            case R.id.iv_user_head:
                HeadDialog.showDialog((AppCompatActivity) getActivity(), getString(R.string.dialog_album), getString(R
                        .string.dialog_take_pic), HEAD_FLAG);
                break;
            case R.id.tv_user_name:
                ModifyInfoDialog.showDialog((AppCompatActivity) getActivity(),tvUserName.getText().toString(),null);
                break;
            case R.id.tv_user_works:
                MyWorksActivity.toMyWorksActivity(getActivity());
                break;
            case R.id.tv_user_wallet:
                MyWalletActivity.toMyWalletActivity(getActivity());
                break;
            case R.id.tv_user_agency:
                // The agent check runs through the presenter, and its answer comes back in
                // toAgent.
                getP().checkAgent();
                break;
            // The index passed to MyOrderActivity is 0 for the whole-order row and for the
            // completed row, and 1 to 4 for the no-pay, no-send, no-receive and no-evaluate rows.
            case R.id.ll_my_order:
                MyOrderActivity.toMyOrderActivity(getActivity(), 0);
                break;
            case R.id.ll_no_pay:
                MyOrderActivity.toMyOrderActivity(getActivity(), 1);
                break;
            case R.id.ll_no_send:
                MyOrderActivity.toMyOrderActivity(getActivity(), 2);
                break;
            case R.id.ll_no_receive:
                MyOrderActivity.toMyOrderActivity(getActivity(), 3);
                break;
            case R.id.ll_no_evaluate:
                MyOrderActivity.toMyOrderActivity(getActivity(), 4);
                break;
            case R.id.ll_complete:
                MyOrderActivity.toMyOrderActivity(getActivity(), 0);
                break;
            case R.id.ll_buy_stock:
                JoinPurchaseHistoryActivity.toJoinPurchaseHistoryActivity(getActivity());
                break;
            case R.id.ll_user_pic:
                MyGalleryActivity.toMyGalleryActivity(getActivity());
                break;
            case R.id.ll_user_address:
                ManageDeliveryAddressActivity.toManageDeliveryAddressActivity(getActivity(),3);
                break;
        }
    }

    /**
     * Each tap inflates and shows a new popup under the tapped view. Its two rows open the
     * customer-service dialog and the logout confirmation.
     */
    private void showPopUp(View v) {
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.popup_window_setting, null);
        TextView tvCustomService = (TextView) contentView.findViewById(R.id.tv_custom_service);
        TextView tvQuitLogin = (TextView) contentView.findViewById(R.id.tv_quit_login);
        tvCustomService.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CustomServiceDialog.showDialog((AppCompatActivity) getActivity
                        ());
            }
        });

        tvQuitLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tag "quitLogin" is passed to the dialog. The confirm listener in
                // initListener ignores the flag and always logs out.
                ConfirmOperationDialog.showDialog((AppCompatActivity) getActivity(),getString(R.string
                                .text_quit_login),getString
                        (R.string.text_confirm_quit),"quitLogin");
            }
        });
        // Width -1 is MATCH_PARENT and height is 300 pixels. The last argument makes the popup
        // focusable so it takes touches and the Back key.
        PopupWindow popupWindow = new PopupWindow(contentView, -1, 300, true);
        // A non-null background, here fully transparent, is what lets outside touches dismiss the
        // popup on older platform versions.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.showAsDropDown(v);
    }

    //对应相机权限和读写SD卡的权限
    public void checkPermission(final int flag) {
        // From API 23 dangerous permissions are granted at runtime. Below that they are granted at
        // install, so the chosen source opens at once.
        if (Build.VERSION.SDK_INT >= 23) {
            // The camera flow asks for CAMERA plus storage write, because the photo is saved to a
            // file. The album flow asks only for storage write.
            String[] permissions = flag == REQ_TAKE_PHOTO ? new String[]{Manifest.permission.CAMERA, Manifest
                    .permission.WRITE_EXTERNAL_STORAGE} : new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};
            requestRuntimePermission(permissions, new PermissionListener() {
                @Override
                public void onGranted() {
                    if (flag == REQ_TAKE_PHOTO) {
                        openCamera();
                    } else {
                        openAlbum();
                    }
                }

                @Override
                public void onDenied(List<String> deniedPermissions) {
                    if (flag == REQ_TAKE_PHOTO) {
                        showTs(getString(R.string.toast_camera_premisson_error));
                    } else {
                        showTs(getString(R.string.toast_read_premisson_error));
                    }
                }
            });
        } else {
            if (flag == REQ_TAKE_PHOTO) {
                openCamera();
            } else {
                openAlbum();
            }
        }
    }

    /*    动态申请权限步骤
        判断是否有此权限
        有 则回调相应的成功操作
        没有 则申请该权限（多个权限一起申请）
        通过requestPermissions申请权限，返回结果在onRequestPermissionsResult这个函数判定是否授权
    */
    public void requestRuntimePermission(String[] permissions, PermissionListener listener) {
        // The listener is stored first because, when a system dialog is needed, the answer arrives
        // later in onRequestPermissionsResult.
        permissionListener = listener;
        List<String> permissionList = new ArrayList<>();
        for (String permission : permissions) {//遍历所有需要的权限
            // Only permissions not yet granted are requested. For example, if the camera flow
            // already has storage, only CAMERA is asked for.
            if (ContextCompat.checkSelfPermission(getContext(), permission) != PackageManager.PERMISSION_GRANTED) {
                //判断是否有申请的这些权限
                permissionList.add(permission);//没有则添加到list集合中
            }
        }
        //申请对应权限
        if (!permissionList.isEmpty()) {
            requestPermissions(permissionList.toArray(new String[permissionList.size()]), REQUEST_PERMISSION_CODE);
        } else {
            // When everything is already granted, the callback runs at once and no system dialog
            // appears.
            permissionListener.onGranted();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case REQUEST_PERMISSION_CODE:
                // An empty result array, which the platform returns when the request is
                // interrupted, calls neither onGranted nor onDenied.
                if (grantResults.length > 0) {
                    List<String> deniedPermissions = new ArrayList<>();
                    // permissions and grantResults are parallel arrays, so index i pairs each name
                    // with its result.
                    for (int i = 0; i < grantResults.length; i++) {
                        int grantResult = grantResults[i];
                        String permission = permissions[i];
                        if (grantResult != PackageManager.PERMISSION_GRANTED) {
                            deniedPermissions.add(permission);//被拒绝权限
                        }
                    }
                    if (deniedPermissions.isEmpty()) {//没有被拒绝权限
                        permissionListener.onGranted();
                    } else {
                        permissionListener.onDenied(deniedPermissions);
                    }
                }
                break;
            default:
                break;
        }
    }

    //打开相机
    private void openCamera() {
        // The path is fixed before the camera starts so onActivityResult can find the file,
        // because the camera writes to EXTRA_OUTPUT.
        imgPath = FileUtils.generateImgePath();//产生生成图片的路径
        XLog.e("拍照完图片的路径为：" + imgPath);
        File imgFile = new File(imgPath);
        Uri imgUri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            imgUri = FileProvider.getUriForFile(getContext(), FILE_PROVIDER_AUTHORITY, imgFile);
        } else {
            imgUri = Uri.fromFile(imgFile);
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // With EXTRA_OUTPUT the camera writes the full image to the file and may return no data,
        // so the REQ_TAKE_PHOTO branch reads imgPath and not the intent.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imgUri);
        startActivityForResult(intent, REQ_TAKE_PHOTO);//启动相机
    }

    //打开相册
    public void openAlbum() {
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");// 如果限制上传到服务器的图片类型时可以直接写如："image/jpeg"
        startActivityForResult(intent, REQ_ALBUM);//启动相册
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK is handled. A cancelled or failed camera, gallery or crop step does
        // nothing.
        switch (resultCode) {
            case Activity.RESULT_OK:
                switch (requestCode) {
                    case REQ_TAKE_PHOTO://对应拍照
                        // The captured file is the crop source and a fresh path is the crop
                        // target. outputUri stores that target for the REQ_ZOOM step.
                        File srcFile = new File(imgPath);
                        File outPutFile = new File(FileUtils.generateImgePath());
                        outputUri = Uri.fromFile(outPutFile);
                        FileUtils.startPhotoZoom(this, srcFile, outPutFile, REQ_ZOOM);//开始裁剪
                        break;
                    case REQ_ALBUM://对应相册选取
                        if (data != null) {
                            String fileSrc;
                            // A file: URI already holds the path. Other URIs, such as content:
                            // URIs, are resolved through the DATA column of a MediaStore query.
                            if ("file".equals(data.getData().getScheme())) {//老版本相册
                                fileSrc = data.getData().getPath();
                            } else {
                                String[] proj = {MediaStore.Images.Media.DATA};//新的相册
                                Cursor cursor = getContext().getContentResolver().query(data.getData(), proj, null, null, null);
                                fileSrc = null;
                                if (cursor != null) {
                                    try {
                                        int idx = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                                        // idx is -1 when the column is missing, and moveToFirst
                                        // fails on an empty cursor. Either case leaves fileSrc
                                        // null and shows the error toast.
                                        if (idx >= 0 && cursor.moveToFirst()) {
                                            fileSrc = cursor.getString(idx);
                                        }
                                    } finally {
                                        // The cursor is closed in finally, so it is released even
                                        // if reading a column throws.
                                        cursor.close();
                                    }
                                }
                            }
                            if (fileSrc == null) {
                                showTs("The selected image has made an error");
                                // This break leaves the requestCode switch early, so no crop
                                // starts for an unresolved image.
                                break;
                            }
                            //照片的原始资源地址
                            File outPutFile1 = new File(FileUtils.generateImgePath());
                            outputUri = Uri.fromFile(outPutFile1);
                            FileUtils.startPhotoZoom(this, new File(fileSrc), outPutFile1, REQ_ZOOM);
                        }
                        break;
                    case REQ_ZOOM://对应裁剪
                        // A null result intent from the crop activity counts as a failed crop.
                        if (data != null) {
                            if (outputUri != null) {
                                Bitmap bm = Helper.decodeUriAsBitmap(outputUri);//解码图片
                                // The camera temp file is deleted once the crop is done. After an
                                // album pick, imgPath is empty or an earlier camera path.
                                File temFile = new File(imgPath);
                                if (temFile.exists()) {
                                    temFile.delete();
                                }
                                //把图片进行压缩处理
                                scaleImgPath = FileUtils.saveBitmapByQuality(bm, 80);
                                XLog.e("压缩后图片的路径为：" + scaleImgPath);
                                //获取上传凭证，再上传图片到七牛云
                                getP().getToken();
                            }
                        } else {
                            showTs("The selected image has made an error");
                        }
                        break;
                }
                break;
        }
    }

    @Override
    protected void onStartLazy() {
        super.onStartLazy();
        //判断是否有ID，没有的话去登录
        String token = (String) SPUtil.get(getContext(), "sp_user_id_key", "");
        if (TextUtils.isEmpty(token)) {
            LoginActivity.toLoginActivity(getActivity());
            getActivity().finish();
        } else {
            // The dialog listeners and the user info request run only for a logged-in user, again
            // on every lazy start.
            initListener();
            getP().getUserInfo();
        }
    }

    //显示数据
    public void showData(UserInfoBean userInfoBean) {
        // A negative proxyTotal marks a non-agent. The text becomes a clickable prompt that opens
        // agent registration.
        tvUserName.setText(userInfoBean.getNickname());
        if (userInfoBean.getProxyTotal() < 0) {
            tvEarnMoney.setText("成为代理，立即赚钱");
            tvEarnMoney.setClickable(true);
            tvEarnMoney.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    RegisterAgentActivity.toRegisterAgentActivity(getActivity());
                }
            });
        } else {
            // proxyTotal is divided by 100.0 to get the displayed amount; for example 1234 shows
            // as 12.34 and 1200 shows as 12.0, since a double is concatenated.
            tvEarnMoney.setText("已通过千图美赚取" + userInfoBean.getProxyTotal() / 100.0 + "元");
            tvEarnMoney.setClickable(false);
        }
        // The placeholder shows while the avatar URL loads, and dontAnimate stops Glide's
        // crossfade from running on the CircleImageView.
        Glide.with(context).load(userInfoBean.getAvatar())
                .dontAnimate()
                .placeholder(R.mipmap.user_avatar)
                .into(ivUserHead);
        // The badges map in order: createNum to no-pay, payNum to no-send, deliverNum to
        // no-receive, receiveNum to no-evaluate and completNum to completed.
        if (userInfoBean.getCreateNum() == 0) {
            tvNoPayCount.setVisibility(View.GONE);
        } else {
            tvNoPayCount.setVisibility(View.VISIBLE);
            tvNoPayCount.setText(String.valueOf(userInfoBean.getCreateNum()));
        }


        if (userInfoBean.getPayNum() == 0) {
            tvNoSendCount.setVisibility(View.GONE);
        } else {
            tvNoSendCount.setVisibility(View.VISIBLE);
            tvNoSendCount.setText(String.valueOf(userInfoBean.getPayNum()));
        }

        if (userInfoBean.getDeliverNum() == 0) {
            tvNoReceiveCount.setVisibility(View.GONE);
        } else {
            tvNoReceiveCount.setVisibility(View.VISIBLE);
            tvNoReceiveCount.setText(String.valueOf(userInfoBean.getDeliverNum()));
        }
        if (userInfoBean.getReceiveNum() == 0) {
            tvNoEvaluateCount.setVisibility(View.GONE);
        } else {
            tvNoEvaluateCount.setVisibility(View.VISIBLE);
            tvNoEvaluateCount.setText(String.valueOf(userInfoBean.getReceiveNum()));
        }
        if (userInfoBean.getCompletNum() == 0) {
            tvCompleteCount.setVisibility(View.GONE);
        } else {
            tvCompleteCount.setVisibility(View.VISIBLE);
            tvCompleteCount.setText(String.valueOf(userInfoBean.getCompletNum()));
        }


    }

    //显示头像或者昵称修改成功
    public void updateData(String nickname, String signature, String av) {
        // A non-null av marks an avatar update. The local compressed file at scaleImgPath is shown
        // without reloading from the server.
        if (av != null) {
            Uri uri = Uri.fromFile(new File(scaleImgPath));
            Glide.with(this)
                    .load(uri)
                    .dontAnimate()
                    .placeholder(R.mipmap.user_avatar)
                    .into(ivUserHead);
        } else {
            // Otherwise the update was a nickname change. The new name is shown and the edit
            // dialog is closed.
            tvUserName.setText(nickname);
            ModifyInfoDialog.dissmiss();
        }
    }

    //上传图片到七牛云
    public void uploadImg2QiNiu(String imgToken, final String linkAddress) {
        // The key is "qtm_" plus the current time in milliseconds plus ".png", so uploads made at
        // different milliseconds get different keys.
        String key = "qtm_" + System.currentTimeMillis() + ".png";//生成key
        FUFactory.getUpload().loadFile(scaleImgPath, key, imgToken, new UpLoadCallback() {
            @Override
            public void loadSuccess(String key) {
                // The stored avatar address is linkAddress followed by the key the upload
                // returned. It is sent as the third modifyUserInfo argument, with the nickname
                // null.
                String headPicPath = linkAddress + key;
                getP().modifyUserInfo(null, null, headPicPath, null);
            }

            @Override
            public void loadFail(String info) {
                showTs(getString(R.string.text_upload_pic_failed));
            }

            @Override
            public void loadProgress(int percent) {

            }
        });

    }

    //token过期的处理
    public void loginAgain() {
        // Same cleanup as logout, but the host activity is not finished here before login opens.
        SPUtil.remove(getContext(), "sp_user_id_key");
        SPUtil.remove(getContext(), "sp_user_id_key");
        showTs("该账户已失效或在别处登录，请重新登录！");
        LoginActivity.toLoginActivity(getActivity());
    }


    public void toAgent(JudgeAgentBean judgeAgentBean) {
        // A null code sends the user to agent registration; any other code opens the agent's own
        // page.
        if(judgeAgentBean.getCode()==null){
            RegisterAgentActivity.toRegisterAgentActivity(getActivity());
        }else{
            MyAgentActivity.toMyAgentActivity(getActivity());
        }
    }

}
