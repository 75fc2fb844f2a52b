/*
 * An OkHttp interceptor that turns selected HTTP status codes into exceptions before the response
 * reaches the caller. After the request proceeds, statuses 201, 401, 403, 404, 500 and 504 each
 * close the response and throw their own exception, and 401 also removes a stored preference
 * entry. A 400 response has its JSON body read for "code" and "msg"; two known codes first open a
 * screen on the current activity, and every parsed case throws BIZexception. Any other status code
 * is returned unchanged.
 */
package com.allavex.qiantumei.net.tool.Interceptor;

import com.allavex.qiantumei.application.AppManager;
import com.allavex.qiantumei.application.QtmApplication;
import com.allavex.qiantumei.net.tool.exception.BIZexception;
import com.allavex.qiantumei.net.tool.exception.NetCreatedException;
import com.allavex.qiantumei.net.tool.exception.NetForbiddenException;
import com.allavex.qiantumei.net.tool.exception.NetNotFoundException;
import com.allavex.qiantumei.net.tool.exception.NetUnauthorizedException;
import com.allavex.qiantumei.net.tool.exception.NoNetException;
import com.allavex.qiantumei.net.tool.exception.ServiceException;
import com.allavex.qiantumei.ui.activity.InputPasswordActivity;
import com.allavex.qiantumei.ui.activity.RegisterAgentActivity;
import com.allavex.qiantumei.utils.SPUtil;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class NetInterceptor implements Interceptor {
    /**
     * HTTP status codes matched in intercept; 400 alone gets its body parsed rather than being
     * mapped straight to an exception.
     */
    private final int CREATE_CODE = 201;
    private final int UNAUTHORIZED_CODE = 401;
    private final int FORBIDDEN_CODE = 403;
    private final int NOTFOUND_CODE = 404;
    private final int SERVICEERROR_CODE = 500;
    private final int NONET_CODE = 504;
    private final int BIZ_CODE = 400;

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // Status is inspected only after the whole call has proceeded, and every throwing branch
        // closes the response first so OkHttp can release its connection.
        Response response = chain.proceed(request);
        switch (response.code()) {
            case CREATE_CODE:
                response.close();
                throw new NetCreatedException();
            case UNAUTHORIZED_CODE:
                // Removes the "sp_user_id_key" entry through SPUtil with the application context
                // before the exception is raised.
                SPUtil.remove(QtmApplication.getContext(), "sp_user_id_key");
                response.close();
                throw new NetUnauthorizedException();
            case FORBIDDEN_CODE:
                response.close();
                throw new NetForbiddenException();
            case NOTFOUND_CODE:
                response.close();
                throw new NetNotFoundException();
            case SERVICEERROR_CODE:
                response.close();
                throw new ServiceException();
            case NONET_CODE:
                response.close();
                throw new NoNetException();
            case BIZ_CODE:
                try {

                    // The body can be read only once, so it is kept as a string and parsed
                    // separately for each field; a missing "code" or "msg" makes getString throw
                    // JSONException.
                    String json = response.body().string();
                    String code = new JSONObject(json).getString("code");
                    String msg = new JSONObject(json).getString("msg");

                    if (code.equals("wallet.pw.need.validate")) {
                        //说明需要输入支付密码,先让用户输入支付密码
                        InputPasswordActivity.toInputPasswordActivity(AppManager.getAppManager().currentActivity(), 0);
                        throw new BIZexception(msg);
                    } else if (code.equals("proxy.is.not.exit")) {
                        //未注册代理商
                        RegisterAgentActivity.toRegisterAgentActivity(AppManager.getAppManager().currentActivity());
                        throw new BIZexception(msg);
                    } else if (code.equals("auth.captcha.wrong")) {
                        //验证码错误
                        throw new BIZexception(msg);
                    } else {
                        // Unrecognised codes use the raw code string as the exception message
                        // instead of msg.
                        throw new BIZexception(code);
                    }
                } catch (JSONException e) {
                    // A parse failure is only printed; with no break, control falls into default
                    // and the response is returned.
                    e.printStackTrace();
                }
            default:
                return response;

        }
    }
}
