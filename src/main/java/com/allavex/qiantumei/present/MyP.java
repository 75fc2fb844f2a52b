/*
 * Presents the user's profile screen: it loads and edits the profile, fetches an upload token for
 * the avatar, sends feedback and checks agent status. Each method subscribes to one model request
 * and passes the result to MyFragment. Editing the avatar seems to take two calls: getToken hands
 * the token and link address to the fragment's uploadImg2QiNiu, and modifyUserInfo then saves the
 * fields.
 */
package com.allavex.qiantumei.present;

import android.view.View;
import android.widget.TextView;

import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;

import com.allavex.qiantumei.base.BasePresent;
import com.allavex.qiantumei.net.BaseBean;
import com.allavex.qiantumei.net.bean.JudgeAgentBean;
import com.allavex.qiantumei.net.bean.ModifyUserBean;
import com.allavex.qiantumei.net.bean.QiniuTokenBean;
import com.allavex.qiantumei.net.bean.UserInfoBean;
import com.allavex.qiantumei.net.model.AgentModel;
import com.allavex.qiantumei.net.model.FeedBackModel;
import com.allavex.qiantumei.net.model.Impl.AgentModelImpl;
import com.allavex.qiantumei.net.model.Impl.FeedBackModelImpl;
import com.allavex.qiantumei.net.model.Impl.UploadModelImpl;
import com.allavex.qiantumei.net.model.Impl.UserModelImpl;
import com.allavex.qiantumei.net.model.UploadModel;
import com.allavex.qiantumei.net.model.UserModel;
import com.allavex.qiantumei.ui.fragment.MyFragment;

public class MyP extends BasePresent<MyFragment> {

    /**
     * All four models come from getInstance rather than being built here.
     */
    private UserModel userModel = UserModelImpl.getInstance();
    private UploadModel uploadModel = UploadModelImpl.getInstance();
    private FeedBackModel feedBackModel = FeedBackModelImpl.getInstance();
    private AgentModel agentModel = AgentModelImpl.getInstance();

    public void getUserInfo(){
        // The loading dialog is dismissed on both the success path and the failure path.
        getV().showDialog(getV().getActivity());
        addSubscription(userModel.user(), new ApiSubscriber<UserInfoBean>() {
            @Override
            protected void onFail(NetError error) {
                getV().dissDialog();
                // Two server messages, a wrong token and a login from another device, send the
                // user back to login; any other error is only shown as a toast.
                if (error.getMessage().equals("auth.token.wrong")){
                    getV().loginAgain();
                }else if (error.getMessage().equals("您的账号已在别处登录")){
                    getV().loginAgain();
                }else {
                    getV().showTs(error.getMessage());
                }
            }

            @Override
            public void onNext(UserInfoBean data) {
                getV().dissDialog();
                getV().showData(data);
            }
        });
    }

    public void modifyUserInfo(final String nickname, final String signature, final String avatar, final TextView textView){
        // The third argument is passed as -1 and does not come from any caller parameter.
        addSubscription(userModel.user(avatar, nickname, -1, signature), new ApiSubscriber<ModifyUserBean>() {
            @Override
            protected void onFail(NetError error) {
                getV().showTs(error.getMessage());
            }

            @Override
            public void onNext(ModifyUserBean data) {
                // The request can succeed and still report failure; only a success flag of 1
                // counts as saved.
                if (data.getSuccess() == 1){
                    getV().showTs("个人信息修改成功");
                    // The view is updated with the values this call sent, not with values read
                    // back from the server.
                    getV().updateData(nickname, signature, avatar);
                }else {
                    // On a rejected edit the caller's TextView is made visible; this method never
                    // hides it again.
                    textView.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    public void getToken(){
        addSubscription(uploadModel.getToken(), new ApiSubscriber<QiniuTokenBean>() {
            @Override
            protected void onFail(NetError error) {
                getV().showTs(error.getMessage());
            }

            @Override
            public void onNext(QiniuTokenBean s) {
                // Only the token and link address are passed to the view, which starts the upload
                // itself.
                getV().uploadImg2QiNiu(s.getToken(), s.getLinkAddress());
            }
        });
    }

    public void feedBack(String content){
        addSubscription(feedBackModel.feedBack(content), new ApiSubscriber<BaseBean>() {
            @Override
            protected void onFail(NetError error) {
                getV().showTs(error.getMessage());
            }

            @Override
            public void onNext(BaseBean data) {
                getV().showTs("反馈成功");
            }
        });
    }

    public void checkAgent(){
        addSubscription(agentModel.judgeAgent(), new ApiSubscriber<JudgeAgentBean>() {
            @Override
            protected void onFail(NetError error) {
                getV().showTs(error.getMessage());
            }

            @Override
            public void onNext(JudgeAgentBean data) {
                // The whole result goes to the view, which decides where to navigate.
                getV().toAgent(data);
            }
        });
    }
}
