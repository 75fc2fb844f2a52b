/*
 * Loads an order's productions for photo editing, uploads a cropped image to Qiniu storage, and
 * saves edited pages back. reqData gives each ProductionBean an editable photoEditList built from
 * its user picture list, upDataFile turns a local path into a public url for the caller's
 * callback, and saveAll reads those lists back to send one update per edited page. editNum is
 * shared between saveAll and its callbacks to know when the last update has answered.
 */
package com.allavex.qiantumei.present;

import cn.droidlover.xdroidmvp.log.XLog;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;

import com.allavex.qiantumei.base.BasePresent;
import com.allavex.qiantumei.net.BaseBean;
import com.allavex.qiantumei.net.bean.ImageBean;
import com.allavex.qiantumei.net.bean.ProductionBean;
import com.allavex.qiantumei.net.bean.QiniuTokenBean;
import com.allavex.qiantumei.net.model.CustomModel;
import com.allavex.qiantumei.net.model.Impl.CustomModelImpl;
import com.allavex.qiantumei.net.model.Impl.UploadModelImpl;
import com.allavex.qiantumei.net.model.UploadModel;
import com.allavex.qiantumei.ui.activity.customization.PhotoEditActivity;
import com.allavex.qiantumei.utils.fileUpLoad.FUFactory;
import com.allavex.qiantumei.utils.fileUpLoad.UpLoadCallback;

import java.util.ArrayList;
import java.util.List;

public class PhotoPresent extends BasePresent<PhotoEditActivity> {
    private CustomModel customModel = CustomModelImpl.getInstance();
    private UploadModel uploadModel = UploadModelImpl.getInstance();

    /**
     * Count of update requests from the latest saveAll that have not yet answered, with success or
     * failure.
     */
    private int editNum;

    public PhotoPresent() {
    }

    public void reqData(int ordeId) {
        addSubscription(customModel.getProduction(ordeId), new ApiSubscriber<List<ProductionBean>>() {
            @Override
            protected void onFail(NetError error) {
                // A failed load is only logged; the view gets no list and no message.
                XLog.e("获取图片失败" + error.getMessage());
            }

            @Override
            public void onNext(List<ProductionBean> productionBeen) {
                for (int i = 0; i < productionBeen.size(); i++) {
                    List<ImageBean> imageBeens = new ArrayList<>();
                    productionBeen.get(i).setPhotoEditList(imageBeens);
                    //将userPicList的数据转为ImageBean，方便展示
                    for (int j = 0; j < productionBeen.get(i).getUserPicList().size(); j++) {
                        // The position in userPicList becomes the image id, and each entry is both
                        // the path and the url.
                        ImageBean imageBean = new ImageBean(j, productionBeen.get(i).getUserPicList().get(j), true);
                        imageBean.setUrl(productionBeen.get(i).getUserPicList().get(j));
                        imageBeens.add(imageBean);
                    }
                }
                getV().setListDatas(productionBeen);
            }
        });
    }

    /**
     * 获取token后上传文件到七牛
     */
    public void upDataFile(String cropPath, UpLoadCallback upLoadCallback) {
        addSubscription(uploadModel.getToken(),
                new ApiSubscriber<QiniuTokenBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().showTs(error.getMessage());
                    }

                    @Override
                    public void onNext(final QiniuTokenBean qiniuTokenBean) {
                        // Names the stored file qtm_ plus the current millisecond count plus .png.
                        final String key = "qtm_" + System.currentTimeMillis() + ".png";
                        FUFactory.getUpload().loadFile(cropPath, key, qiniuTokenBean.getToken(), new UpLoadCallback() {
                            @Override
                            public void loadProgress(int percent) {

                            }

                            @Override
                            public void loadSuccess(String key) {
                                // Uses the key reported by the uploader and prepends the token's
                                // link address to build the url handed to the caller; progress is
                                // ignored and a null callback is skipped.
                                String picUrl = qiniuTokenBean.getLinkAddress() + key;
                                if (upLoadCallback != null) {
                                    upLoadCallback.loadSuccess(picUrl);
                                }
                            }

                            @Override
                            public void loadFail(String info) {
                                if (upLoadCallback != null) {
                                    upLoadCallback.loadFail(info);
                                }
                            }
                        });
                    }
                });
    }


    /**
     * 保存按钮，循环调用更新接口，更新所有修改过的数据
     */
    public void saveAll(List<ProductionBean> datas) {
        getV().showDialog();
        //检查哪些页面做过修改
        editNum = 0;
        for (ProductionBean bean : datas) {
            if (bean.isEdit()) {
                editNum++;
            }
        }
        // With no edited page the dialog closes and the screen finishes here, and the loop below
        // sends nothing.
        if (editNum == 0) {
            getV().dissDialog();
            getV().finish();
        }
        for (int i = 0; i < datas.size(); i++) {
            if (datas.get(i).isEdit()) {
                // Each edited page gets its own urls list, taking that page's image urls in list
                // order; the request body keeps it until the request runs.
                List<String> urls = new ArrayList<>();
                for (ImageBean bean : datas.get(i).getPhotoEditList()) {
                    urls.add(bean.getUrl());
                }
                int id = datas.get(i).getId();
                // One update request per edited page, carrying its id, its text picture and the
                // collected urls.
                addSubscription(customModel.newUpdateResult(id, datas.get(i).getTextPic(), urls), new ApiSubscriber<BaseBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        // A failure still counts down and closes the dialog, so with two edited
                        // pages a failure then a success takes editNum from 2 to 1 to 0, and that
                        // success then finishes the screen.
                        editNum--;
                        getV().dissDialog();
                        getV().showTs("保存失败");
                    }

                    @Override
                    public void onNext(BaseBean baseBean) {
                        editNum--;
                        // Only the answer that brings the count to zero closes the dialog and
                        // finishes: with three edited pages, the third success does it.
                        if (editNum == 0) {
                            getV().dissDialog();
                            getV().finish();
                        }
                    }
                });
            }
        }
    }
}
