/*
 * Declares the REST endpoints as a Retrofit interface: each method pairs an HTTP verb and a path,
 * relative to HttpRequest.API_BASE_URL, with a Flowable of the bean that the response is converted
 * into. Callers get an implementation only through HttpRequest.getApiService(), which builds it
 * once. Each request is sent when its Flowable is subscribed. Simple inputs go into the query
 * string through @Query, while most writes send a RequestBodyParam or RequestBodyParamList as the
 * @Body, serialized by the converter on that Retrofit instance. Several paths are served by more
 * than one verb, so the verb and path together select the endpoint.
 */
package com.allavex.qiantumei.net.tool;

import com.allavex.qiantumei.net.BaseBean;
import com.allavex.qiantumei.net.bean.AddAddressBean;
import com.allavex.qiantumei.net.bean.AddOrderByShopBean;
import com.allavex.qiantumei.net.bean.AddWorkBean;
import com.allavex.qiantumei.net.bean.AfterSaleInfoBean;
import com.allavex.qiantumei.net.bean.AgentBean;
import com.allavex.qiantumei.net.bean.AgentClassBean;
import com.allavex.qiantumei.net.bean.AgentDetailBean;
import com.allavex.qiantumei.net.bean.AgentInfoBean;
import com.allavex.qiantumei.net.bean.AlipayBean;
import com.allavex.qiantumei.net.bean.AlipayBindingBean;
import com.allavex.qiantumei.net.bean.AppraiseBean;
import com.allavex.qiantumei.net.bean.AreaPostageBean;
import com.allavex.qiantumei.net.bean.AuthorizeBean;
import com.allavex.qiantumei.net.bean.FindByNameBean;
import com.allavex.qiantumei.net.bean.FindByTypeBean;
import com.allavex.qiantumei.net.bean.GalleryBean;
import com.allavex.qiantumei.net.bean.GoodParamBean;
import com.allavex.qiantumei.net.bean.InOutDetailBean;
import com.allavex.qiantumei.net.bean.IndexBean;
import com.allavex.qiantumei.net.bean.InvestmentBean;
import com.allavex.qiantumei.net.bean.InvestmentListBean;
import com.allavex.qiantumei.net.bean.InvestmentNumBean;
import com.allavex.qiantumei.net.bean.JudgeAgentBean;
import com.allavex.qiantumei.net.bean.LoginBean;
import com.allavex.qiantumei.net.bean.LogisticsBean;
import com.allavex.qiantumei.net.bean.MessageDetailBean;
import com.allavex.qiantumei.net.bean.MessageListBean;
import com.allavex.qiantumei.net.bean.ModifyUserBean;
import com.allavex.qiantumei.net.bean.MyWalletBean;
import com.allavex.qiantumei.net.bean.OrderBean;
import com.allavex.qiantumei.net.bean.OrderDetailBean;
import com.allavex.qiantumei.net.bean.OrderGoodBean;
import com.allavex.qiantumei.net.bean.PayBean;
import com.allavex.qiantumei.net.bean.ProductionBean;
import com.allavex.qiantumei.net.bean.PwdStatusBean;
import com.allavex.qiantumei.net.bean.QiniuTokenBean;
import com.allavex.qiantumei.net.bean.QuickDiyBean;
import com.allavex.qiantumei.net.bean.RegisterBean;
import com.allavex.qiantumei.net.bean.ResultProxyBean;
import com.allavex.qiantumei.net.bean.SecondGoodBean;
import com.allavex.qiantumei.net.bean.ShopCarBean;
import com.allavex.qiantumei.net.bean.SingleGoodBean;
import com.allavex.qiantumei.net.bean.SpecificationsBean;
import com.allavex.qiantumei.net.bean.TargetPicBean;
import com.allavex.qiantumei.net.bean.ToBalanceBean;
import com.allavex.qiantumei.net.bean.UserInfoBean;
import com.allavex.qiantumei.net.bean.VersionBean;
import com.allavex.qiantumei.net.bean.WalletPayBean;
import com.allavex.qiantumei.net.bean.WeChatBean;
import com.allavex.qiantumei.net.bean.WorksBean;
import com.allavex.qiantumei.net.bean.WxpayBean;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;

/**
 * Retrofit builds a stateless proxy whose per-method behaviour comes only from the annotations, so
 * renaming a Java method or parameter changes nothing on the wire, while editing an annotation
 * changes the request.
 */
public interface ApiService {

    /**
     * The phone string is URL-encoded into the query of a GET, so it travels in the URL rather
     * than in a body.
     */
    @GET("customer/sendCode")
    Flowable<BaseBean> sendCode(
            @Query("phone") String phone
    );

    @POST("customer/user/login")
    Flowable<LoginBean> login(
            @Body RequestBodyParam requestBody
    );

    @PUT("customer/user/updatePw")
    Flowable<BaseBean> updatePw(
            @Body RequestBodyParam requestBody
    );

    /**
     * Takes no arguments and expects the response to convert straight into a List, with no wrapper
     * bean around it.
     */
    @GET("customer/goodsType/getIndex")
    Flowable<List<IndexBean>> getIndex();

    /**
     * parentId is a primitive int, so unlike the Integer parameters elsewhere it is always sent
     * and cannot be left out by passing null.
     */
    @GET("customer/goodsType/getSecond")
    Flowable<SecondGoodBean> getSecond(
            @Query("parentId") int parentId
    );

    @GET("customer/goods/findByType")
    Flowable<FindByTypeBean> findByType(
            @Query("goodsTypeId") Integer goodsTypeId,
            @Query("page") Integer page,
            @Query("size") Integer size
    );

    /**
     * Declared as ArrayList rather than List, so the configured converter has to produce that
     * concrete type.
     */
    @GET("customer/goods/property")
    Flowable<ArrayList<GoodParamBean>> getProperty(
            @Query("goodsId") Integer goodsId
    );

    @GET("customer/specification/getSpecifications")
    Flowable<ArrayList<SpecificationsBean>> getSpecification(
            @Query("goodsId") Integer goodsId
    );

    /**
     * Uses the same page and size paging pair as the other list queries in this interface.
     */
    @GET("customer/appraise/getAll")
    Flowable<AppraiseBean> getAppraiseById(
            @Query("goodsId") Integer goodsId,
            @Query("page") Integer page,
            @Query("size") Integer size
    );

    @GET("customer/goods/getOne")
    Flowable<SingleGoodBean> getOne(
            @Query("goodsId") Integer goodsId
    );

    @POST("customer/user/register")
    Flowable<RegisterBean> register(
            @Body RequestBodyParam requestBody
    );

    /**
     * Shares the path customer/user with the PUT overload below; Java picks the overload by its
     * arguments, and Retrofit keeps a separate annotation set for each method.
     */
    @GET("customer/user")
    Flowable<UserInfoBean> user();

    /**
     * The body is converted by the Retrofit converter, and the result comes back as
     * ModifyUserBean, not UserInfoBean.
     */
    @PUT("customer/user")
    Flowable<ModifyUserBean> user(
            @Body RequestBodyParam requestBody
    );

    @PUT("customer/address/update")
    Flowable<AddAddressBean> updateAddress(
            @Body RequestBodyParam requestBody
    );

    @GET("customer/address/getAll")
    Flowable<List<AddAddressBean>> getAllAddress();

    /**
     * Returns plain strings for the given area, with no bean wrapper around them.
     */
    @GET("customer/address/getStreet")
    Flowable<List<String>> getStreet(
            @Query("area") String area
    );

    @POST("customer/address/add")
    Flowable<AddAddressBean> addAddress(
            @Body RequestBodyParam requestBody
    );

    @PUT("customer/address/setDefault")
    Flowable<BaseBean> setDefault(
            @Query("addressId") Integer addressId
    );

    /**
     * The id goes in the query string of the DELETE, in the same way as setDefault.
     */
    @DELETE("customer/address/delete")
    Flowable<BaseBean> deleteAddress(
            @Query("addressId") Integer addressId
    );

    /**
     * Paged the same way as the other list queries; a null page or size is left out of the URL.
     */
    @GET("customer/production/getAll")
    Flowable<WorksBean> getAllProduction(
            @Query("page") Integer page,
            @Query("size") Integer size
    );

    //删除作品
    @PUT("customer/production/delete")
    Flowable<BaseBean> deleteProduction(
            @Body RequestBodyParamList requestBody
    );

    /**
     * Takes the same productionId as start below, but uses a different path and returns a list of
     * ProductionBean instead of an AddWorkBean.
     */
    @GET("customer/productionTemplet/getAll")
    Flowable<List<ProductionBean>> getProduction(
            @Query("productionId") Integer productionId
    );

    @GET("customer/productionTemplet/start")
    Flowable<AddWorkBean> start(
            @Query("productionId") Integer productionId
    );

    /**
     * Both dimensions are Integer query values, so either one can be left out by passing null.
     */
    @GET("customer/picture/getAll")
    Flowable<List<GalleryBean>> getAllPic(
            @Query("width") Integer width,
            @Query("height") Integer height
    );

    /**
     * Shares customer/picture with uploadPics; this method uses PUT and uploadPics uses POST, so
     * keep each verb paired with its method when editing.
     */
    @PUT("customer/picture")
    Flowable<BaseBean> deletePics(
            @Body RequestBodyParamList requestBody
    );

    @POST("customer/picture")
    Flowable<BaseBean> uploadPics(
            @Body RequestBodyParamList requestBody
    );

    /**
     * type is passed as a raw String in the query, so its accepted values are set only by the
     * caller and the server.
     */
    @GET("customer/order/getAll")
    Flowable<OrderBean> getAll(
            @Query("type") String type,
            @Query("page") Integer page,
            @Query("size") Integer size
    );

    @GET("customer/shopping/getAll")
    Flowable<ShopCarBean> getShopCarAll(
            @Query("page") Integer page,
            @Query("size") Integer size
    );

    /**
     * Sends a RequestBodyParam with PUT and reads back only a BaseBean.
     */
    @PUT("customer/productionTempletDiy/text")
    Flowable<BaseBean> newUpdateResult(
            @Body RequestBodyParam requestBody
    );

    /**
     * The single record is converted into the nested ContentBean type of InvestmentListBean, the
     * same element type that the paged list uses.
     */
    @GET("customer/investment/one")
    Flowable<InvestmentListBean.ContentBean> getInvestmenById(
            @Query("id") Integer id
    );

    /**
     * Any of the four values may be null and is then left out; for example,
     * getInvestmentList(null, null, 1, 20) sends only page=1&size=20.
     */
    @GET("customer/investment/page")
    Flowable<InvestmentListBean> getInvestmentList(
            @Query("verifyState") String verifyState,
            @Query("paySchedule") String paySchedule,
            @Query("page") Integer page,
            @Query("size") Integer size
    );

    @POST("customer/investment")
    Flowable<InvestmentBean> investment(
            @Body RequestBodyParam requestBody
    );

    //佣金转入余额
    @POST("customer/commission")
    Flowable<BaseBean> commissionToBalance(
            @Body RequestBodyParam requestBody
    );

    //返利转入余额
    @POST("customer/rebate")
    Flowable<BaseBean> rebateToBalance(
            @Body RequestBodyParam requestBody
    );

    /**
     * Returns the same ToBalanceBean shape as rebateRecordList; only the path differs.
     */
    @GET("customer/commission/page")
    Flowable<ToBalanceBean> commissionRecordList(
            @Query("page") Integer page,
            @Query("size") Integer size
    );

    @GET("customer/rebate/page")
    Flowable<ToBalanceBean> rebateRecordList(
            @Query("page") Integer page,
            @Query("size") Integer size
    );

    @GET("alipay")
    Flowable<AlipayBean> alipay(
            @Query("orderId") Integer orderId
    );

    /**
     * Takes the same orderId query as alipay but is converted into WeChatBean.
     */
    @GET("wxpay")
    Flowable<WeChatBean> WXPay(
            @Query("orderId") Integer orderId
    );

    /**
     * Uses the path walletPay with PUT, while walletPay further down uses walletPay/pay with POST
     * and returns a different bean.
     */
    @PUT("walletPay")
    Flowable<BaseBean> balancePay(
            @Body RequestBodyParam requestBody
    );

    @GET("qiniu/getToken")
    Flowable<QiniuTokenBean> getToken();

    /**
     * Returns the same PayBean type as getWalletStatus.
     */
    @POST("customer/order/add")
    Flowable<PayBean> addOrder(
            @Body RequestBodyParam requestBody
    );

    /**
     * The method name does not follow the path customer/user/getCode, so match server routes by
     * the annotation.
     */
    @GET("customer/user/getCode")
    Flowable<AgentInfoBean> getAgentInfo();

    //绑定支付宝
    @POST("customer/aliBinding")
    Flowable<AlipayBindingBean> bindingAlipay(
            @Body RequestBodyParam requestBody
    );

    //更换绑定
    @DELETE("customer/aliBinding")
    Flowable<BaseBean> clearBinding(
            @Query("code") String code
    );

    //获取绑定信息
    @GET("customer/aliBinding")
    Flowable<AlipayBindingBean> findBindingInfo();

    @GET("customer/wallet")
    Flowable<MyWalletBean> myWallet();

    /**
     * Takes no input and is converted into VersionBean.
     */
    @GET("customer/version")
    Flowable<VersionBean> getVerisonCode();

    /**
     * Converted straight into a list of strings with no wrapper bean.
     */
    @GET("customer/splashScreen")
    Flowable<List<String>> splashScreen();

    /**
     * Looks up by addressId, the same id that setDefault and deleteAddress take.
     */
    @GET("customer/areaType")
    Flowable<AreaPostageBean> areaType(
            @Query("addressId") Integer addressId
    );

    @POST("walletPay/pay")
    Flowable<WalletPayBean> walletPay(
            @Body RequestBodyParam requestBody
    );

    @POST("customer/feedback")
    Flowable<BaseBean> feedBack(
            @Body RequestBodyParam requestBody
    );

    /**
     * Calls customer/order/pay with GET and converts into the same PayBean that addOrder returns.
     */
    @GET("customer/order/pay")
    Flowable<PayBean> getWalletStatus(
            @Query("id") Integer id
    );

    /**
     * changeType is a free-form String, and null leaves it out of the query.
     */
    @GET("customer/wallet/page")
    Flowable<InOutDetailBean> incomeExpensesDetailList(
            @Query("changeType") String changeType,
            @Query("page") Integer page,
            @Query("size") Integer size
    );

    /**
     * customer/wallet/pw is served by GET here, by POST in checkPassword and by PUT in
     * updatePassword; the verb alone separates the three calls.
     */
    @GET("customer/wallet/pw")
    Flowable<PwdStatusBean> getPwdStatus();

    @POST("customer/wallet/pw")
    Flowable<BaseBean> checkPassword(
            @Body RequestBodyParam requestBody
    );

    /**
     * A PUT on customer/wallet/lose that carries its data in the body.
     */
    @PUT("customer/wallet/lose")
    Flowable<BaseBean> forgetPassword(
            @Body RequestBodyParam requestBody
    );

    @PUT("customer/wallet/pw")
    Flowable<BaseBean> updatePassword(
            @Body RequestBodyParam requestBody
    );

    //修改手机号
    @PUT("customer/user/updatePhone")
    Flowable<BaseBean> updatePhone(
            @Body RequestBodyParam requestBody
    );

    //提现
    @PUT("customer/wallet/withdraw")
    Flowable<BaseBean> withdraw(
            @Body RequestBodyParam requestBody
    );

    /**
     * customer/proxy takes POST here and GET in proxy() below, and each has a different response
     * type.
     */
    @POST("customer/proxy")
    Flowable<BaseBean> proxyToBalance(
            @Body RequestBodyParam requestBody
    );

    @GET("customer/proxy")
    Flowable<AgentBean> proxy();

    //查询快递信息
    @GET("customer/order/getKd")
    Flowable<LogisticsBean> getKd(
            @Query("orderId") Integer orderId
    );

    //查询订单对应的商品
    @GET("customer/order/getGoods")
    Flowable<List<OrderGoodBean>> getGoods(
            @Query("id") Integer id
    );

    /**
     * Returns the same AddOrderByShopBean as getStartByProduction; the two calls differ only in
     * path.
     */
    @POST("customer/order/getStartByShopping")
    Flowable<AddOrderByShopBean> getStartByShopping(
            @Body RequestBodyParam requestBody
    );

    @POST("customer/order/getStartByProduction")
    Flowable<AddOrderByShopBean> getStartByProduction(
            @Body RequestBodyParam requestBody
    );

    /**
     * The deletion sends a list body with PUT to customer/shopping/delete, not a DELETE request.
     */
    @PUT("customer/shopping/delete")
    Flowable<BaseBean> shopDelete(
            @Body RequestBodyParamList requestBody
    );

    /**
     * Adds with POST and a single-object body, while shopCarUpDate uses PUT on the same path with
     * a list body.
     */
    @POST("customer/shopping")
    Flowable<BaseBean> shopAdd(
            @Body RequestBodyParam requestBody
    );

    /**
     * Converted into the same AddWorkBean type that start returns.
     */
    @POST("customer/production")
    Flowable<AddWorkBean> addProduction(
            @Body RequestBodyParam requestBody
    );

    @PUT("customer/shopping")
    Flowable<BaseBean> shopCarUpDate(
            @Body RequestBodyParamList requestBody
    );

    //订单关闭
    @PUT("customer/order/close")
    Flowable<BaseBean> closeOrder(
            @Body RequestBodyParam requestBody
    );

    //QQ微信授权
    @POST("customer/user/authorize")
    Flowable<AuthorizeBean> authorize(
            @Body RequestBodyParam requestBody
    );

    /**
     * Sends a RequestBodyParamList, so several entries can go in one request.
     */
    @POST("customer/appraise/appraise")
    Flowable<BaseBean> appraise(
            @Body RequestBodyParamList requestBody
    );

    /**
     * Paged with page and size; null values are left out of the URL.
     */
    @GET("customer/inform/page")
    Flowable<MessageListBean> getMessageList(
            @Query("page") Integer page,
            @Query("size") Integer size
    );

    @GET("customer/inform")
    Flowable<MessageDetailBean> getMessageDetail(
            @Query("id") Integer id
    );

    @GET("customer/order/getOne")
    Flowable<OrderDetailBean> getOrderDetail(
            @Query("id") Integer id
    );

    /**
     * Shares the query key id with getOrderDetail and confirmReceiver.
     */
    @DELETE("customer/order")
    Flowable<BaseBean> deleteOrder(
            @Query("id") Integer id
    );

    /**
     * A PUT whose only input is the id in the query string.
     */
    @PUT("customer/order/receive")
    Flowable<BaseBean> confirmReceiver(
            @Query("id") Integer id
    );

    /**
     * total is an Integer query value, so passing null sends no total at all.
     */
    @GET("wxpay/recharge")
    Flowable<WeChatBean> walletWXPay(
            @Query("total") Integer total
    );

    /**
     * The recharge path sits under alipay, next to the order payment path of alipay(orderId).
     */
    @GET("alipay/recharge")
    Flowable<AlipayBean> walletAlipay(
            @Query("total") Integer total
    );

    /**
     * Takes no input and is converted into JudgeAgentBean.
     */
    @GET("customer/proxy/judge")
    Flowable<JudgeAgentBean> judgeAgent();

    /**
     * The query key comes from the annotation, so the Java parameter name proxtType has no effect
     * on the request.
     */
    @GET("alipay/pay")
    Flowable<AlipayBean> alipayForAgent(
            @Query("code") String code,
            @Query("proxyType") String proxtType
    );

    /**
     * Takes the same two query keys as alipayForAgent but is converted into WxpayBean.
     */
    @GET("wxpay/pay")
    Flowable<WxpayBean> wxpayForAgent(
            @Query("code") String code,
            @Query("proxyType") String proxtType
    );

    /**
     * Sends the same code and proxyType pair as the two payment calls above.
     */
    @GET("customer/proxy/judgeAndCode")
    Flowable<ResultProxyBean> judgeAndCode(
            @Query("code") String code,
            @Query("proxyType") String proxtType
    );

    //任务状态统计
    @GET("customer/investment/stateNum")
    Flowable<InvestmentNumBean> stateNum();

    /**
     * type is an Integer here, unlike the String type filter of getAll, so a null type is simply
     * left out.
     */
    @GET("customer/proxy/sup")
    Flowable<AgentClassBean> getAgentList(
            @Query("type") Integer type,
            @Query("page") Integer page,
            @Query("size") Integer size
    );

    /**
     * customer/production/quickDiy is a PUT here and a POST in quickDiyBegin, and each converts
     * into a different bean.
     */
    @PUT("customer/production/quickDiy")
    Flowable<TargetPicBean> quickDiy(
            @Body RequestBodyParam requestBody
    );

    @POST("customer/production/quickDiy")
    Flowable<QuickDiyBean> quickDiyBegin(
            @Body RequestBodyParam requestBody
    );

    //申请售后
    @POST("customer/afterSale")
    Flowable<BaseBean> afterSale(
            @Body RequestBodyParam requestBody
    );

    //查询售后详情
    @GET("customer/afterSale/getOneByGoodsId")
    Flowable<AfterSaleInfoBean> getOneByGoodsId(
            @Query("goodsId") Integer goodsId
    );

    //查询平台商品
    @GET("customer/goods/findByName")
    Flowable<FindByNameBean> findByName(
            @Query("name") String name,
            @Query("page") Integer page,
            @Query("size") Integer size
    );

    // 查询我的收益详情
    @GET("customer/proxy/commission")
    Flowable<AgentDetailBean> commission(
            @Query("commissionType") String commissionType,
            @Query("page") Integer page,
            @Query("size") Integer size
    );

}
