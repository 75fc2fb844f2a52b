/*
 * Builds a web-link share and connects it to a bottom dialog where the user picks a platform. init
 * must run before share, because share reads the stored activity and UMShareAPI. setPlatform
 * decides which platform entries the dialog receives. When an entry is tapped, the listener maps
 * the Conf constant to a SHARE_MEDIA target, checks that the needed client app is installed, and
 * sends the link with a new ShareAction. A missing client gets a toast instead.
 */
package com.allavex.qiantumei.utils;

import android.app.Activity;
import android.widget.Toast;

import com.allavex.qiantumei.Conf;
import com.allavex.qiantumei.net.bean.SharedBean;
import com.allavex.qiantumei.net.model.Share;
import com.allavex.qiantumei.ui.dialog.BottomSharedDialog;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.ArrayList;
import java.util.List;

public class ShareUtils implements Share {
    /**
     * Starts empty. setPlatform replaces it with the caller's own list object, not a copy.
     */
    private List<Integer> mPlatforms = new ArrayList<>();
    private UMShareAPI umShareAPI;
    private Activity activity;
    private ShareFactory shareFactory;
    private BottomSharedDialog sharedDialog;

    /**
     * The activity is replaced on every call, but UMShareAPI is fetched only on the first call. A
     * later init with another Activity keeps the first API handle.
     */
    public ShareUtils init(Activity mActivity){
        activity = mActivity;
        if (umShareAPI == null){
            umShareAPI = UMShareAPI.get(mActivity);
        }
        return this;
    }

    @Override
    public ShareUtils setPlatform(List<Integer> mPlatforms) {
        this.mPlatforms = mPlatforms;
        return this;
    }

    @Override
    public void share(SharedBean sharedBean, UMShareListener umShareListener) {
        // Each call builds a fresh dialog, which replaces the one from any earlier call.
        sharedDialog = new BottomSharedDialog(activity, mPlatforms);
        final UMWeb web = new UMWeb(sharedBean.getUrl());
        web.setTitle(sharedBean.getTitle());     //标题
        // A thumb of 0 means no thumbnail; any other value is passed to UMImage as the image
        // source.
        if (sharedBean.getThumb() != 0){
            UMImage thumb = new UMImage(activity, sharedBean.getThumb());
            web.setThumb(thumb);  //缩略图
        }
        web.setDescription(sharedBean.getDescription());//描述
        sharedDialog.setOnShareClickListener(new BottomSharedDialog.OnShareClickListener() {
            @Override
            public void shareTo(int mPlatform) {
                // Each case builds its own ShareAction rather than using the shared one from
                // ShareFactory. A platform value that matches no case does nothing.
                switch (mPlatform){
                    case Conf.WEIXIN: // 微信
                        if (umShareAPI.isInstall(activity,SHARE_MEDIA.WEIXIN)){
                            new ShareAction(activity)
                                    .setPlatform(SHARE_MEDIA.WEIXIN)
                                    .withMedia(web)
                                    .setCallback(umShareListener)
                                    .share();
                        }else{
                            Toast.makeText(activity,"请安装微信客户端",Toast.LENGTH_SHORT).show();
                        }
                        break;
                    case Conf.WEIXIN_CIRCLE: // 朋友圈
                        // Moments are shared through the WeChat client, so this checks for WEIXIN,
                        // not WEIXIN_CIRCLE.
                        if (umShareAPI.isInstall(activity,SHARE_MEDIA.WEIXIN)){
                            new ShareAction(activity)
                                    .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                                    .withMedia(web)
                                    .setCallback(umShareListener)
                                    .share();
                        }else{
                            Toast.makeText(activity,"请安装微信客户端",Toast.LENGTH_SHORT).show();
                        }
                        break;
                    case Conf.QQ: // QQ
                        if (umShareAPI.isInstall(activity,SHARE_MEDIA.QQ)){
                            new ShareAction(activity)
                                    .setPlatform(SHARE_MEDIA.QQ)
                                    .withMedia(web)
                                    .setCallback(umShareListener)
                                    .share();
                        }else{
                            Toast.makeText(activity,"请安装QQ客户端",Toast.LENGTH_SHORT).show();
                        }
                        break;
                    case Conf.QQ_ZONE: // QQ空间
                        // QQ Zone sharing also needs the QQ client, so the QQ install check
                        // applies here.
                        if (umShareAPI.isInstall(activity,SHARE_MEDIA.QQ)){
                            new ShareAction(activity)
                                    .setPlatform(SHARE_MEDIA.QZONE)
                                    .withMedia(web)
                                    .setCallback(umShareListener)
                                    .share();
                        }else{
                            Toast.makeText(activity,"请安装QQ客户端",Toast.LENGTH_SHORT).show();
                        }
                        break;
                    case Conf.SINA: // 微博
                        // No install check is made for this platform; the share is sent straight
                        // away.
                        new ShareAction(activity)
                                .setPlatform(SHARE_MEDIA.SINA)
                                .withMedia(web)
                                .setCallback(umShareListener)
                                .share();
                        break;
                }
            }
        });

    }


}
