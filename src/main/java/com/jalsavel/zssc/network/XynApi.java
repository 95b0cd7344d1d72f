/*
 * Declares the Retrofit service interface for the shop backend. Each method binds one HTTP
 * endpoint, relative to the base URL of the Retrofit instance that builds it, to an RxJava 1
 * Observable that emits the parsed response. Most methods are form-encoded POSTs, where every
 * @Field parameter becomes a name/value pair in the request body. The rest are GETs, where every
 * @Query parameter goes into the query string. Many integral-prefixed methods on integralgoods,
 * integralcart, integralorder and integralpay send the same fields and parse into the same models
 * as their goods, cart, order and pay counterparts. The interface keeps no state and enforces no
 * call order, so any sequence between calls is up to the callers.
 */
package com.jalsavel.zssc.network;

import com.google.gson.JsonObject;
import com.jalsavel.zssc.integral.bean.InCartList;
import com.jalsavel.zssc.integral.bean.InCreateOrderBean;
import com.jalsavel.zssc.integral.bean.InHome;
import com.jalsavel.zssc.integral.bean.InOrderSubmitBean;
import com.jalsavel.zssc.integral.bean.InWeiXinPay;
import com.jalsavel.zssc.model.Cart;
import com.jalsavel.zssc.model.CartAdd;
import com.jalsavel.zssc.model.CartChecked;
import com.jalsavel.zssc.model.CartList;
import com.jalsavel.zssc.model.Category;
import com.jalsavel.zssc.model.EditChecked;
import com.jalsavel.zssc.model.EditNum;
import com.jalsavel.zssc.model.GetAttribute;
import com.jalsavel.zssc.model.GetSku;
import com.jalsavel.zssc.model.GoodContent;
import com.jalsavel.zssc.model.GoodData;
import com.jalsavel.zssc.model.GoodsCounts;
import com.jalsavel.zssc.model.Home;
import com.jalsavel.zssc.model.HomeRecommend;
import com.jalsavel.zssc.model.MyResult;
import com.jalsavel.zssc.model.RecGoodsList;
import com.jalsavel.zssc.model.Scerweima;
import com.jalsavel.zssc.model.SearchBankName;
import com.jalsavel.zssc.model.ShareText;
import com.jalsavel.zssc.model.base.AboutstockBean;
import com.jalsavel.zssc.model.base.AddBank;
import com.jalsavel.zssc.model.base.AddCart;
import com.jalsavel.zssc.model.base.Address;
import com.jalsavel.zssc.model.base.AfterSaleList;
import com.jalsavel.zssc.model.base.ApplyLog;
import com.jalsavel.zssc.model.base.BankList;
import com.jalsavel.zssc.model.base.BankName;
import com.jalsavel.zssc.model.base.CartCheckout;
import com.jalsavel.zssc.model.base.CartCount;
import com.jalsavel.zssc.model.base.CartDelete;
import com.jalsavel.zssc.model.base.CheckParentUser;
import com.jalsavel.zssc.model.base.CheckTheLogistics;
import com.jalsavel.zssc.model.base.CollectList;
import com.jalsavel.zssc.model.base.CommentList;
import com.jalsavel.zssc.model.base.CommentSuccess;
import com.jalsavel.zssc.model.base.CommentType;
import com.jalsavel.zssc.model.base.CreateOrderBean;
import com.jalsavel.zssc.model.base.CutPriceList;
import com.jalsavel.zssc.model.base.DelCollects;
import com.jalsavel.zssc.model.base.DelFootprints;
import com.jalsavel.zssc.model.base.EvaluateDryingList;
import com.jalsavel.zssc.model.base.FootprintList;
import com.jalsavel.zssc.model.base.GetOss;
import com.jalsavel.zssc.model.base.GetParentUser;
import com.jalsavel.zssc.model.base.IndentBean;
import com.jalsavel.zssc.model.base.KillActivityBean;
import com.jalsavel.zssc.model.base.KillZoneBean;
import com.jalsavel.zssc.model.base.Login;
import com.jalsavel.zssc.model.base.MoneyBag;
import com.jalsavel.zssc.model.base.MoreProductReturn;
import com.jalsavel.zssc.model.base.MyAmountLog;
import com.jalsavel.zssc.model.base.MyInfo;
import com.jalsavel.zssc.model.base.MyMoneyBag;
import com.jalsavel.zssc.model.base.MyOrder;
import com.jalsavel.zssc.model.base.MyOrderBack;
import com.jalsavel.zssc.model.base.NoAdvertBean;
import com.jalsavel.zssc.model.base.OneCategory;
import com.jalsavel.zssc.model.base.Order;
import com.jalsavel.zssc.model.base.OrderDetailBean;
import com.jalsavel.zssc.model.base.OrderReturnReasonList;
import com.jalsavel.zssc.model.base.OrderSubmitBean;
import com.jalsavel.zssc.model.base.PayNow;
import com.jalsavel.zssc.model.base.ProcessingList;
import com.jalsavel.zssc.model.base.Purchasing;
import com.jalsavel.zssc.model.base.RedEnvelopes;
import com.jalsavel.zssc.model.base.RewardInfo;
import com.jalsavel.zssc.model.base.SearchGoods;
import com.jalsavel.zssc.model.base.SearchHot;
import com.jalsavel.zssc.model.base.SetUserInfo;
import com.jalsavel.zssc.model.base.Signin;
import com.jalsavel.zssc.model.base.SigninBean;
import com.jalsavel.zssc.model.base.SingleProductReturn;
import com.jalsavel.zssc.model.base.SystemMsg;
import com.jalsavel.zssc.model.base.TeamMembers;
import com.jalsavel.zssc.model.base.ToPay;
import com.jalsavel.zssc.model.base.UnreadBean;
import com.jalsavel.zssc.model.base.Update;
import com.jalsavel.zssc.model.base.UpdateCollect;
import com.jalsavel.zssc.model.base.UserInfo;
import com.jalsavel.zssc.model.base.VerificationCode;
import com.jalsavel.zssc.model.base.VersionPushBean;
import com.jalsavel.zssc.model.base.Version_new;
import com.jalsavel.zssc.model.base.Withdrawal;
import com.jalsavel.zssc.model.base.getApply;

import java.util.ArrayList;
import java.util.List;

import mlxy.utils.T;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface XynApi {

    /**
     * This is the only parameterless call apart from ShareUrl. It is a plain GET with nothing
     * identifying the user or the installed build, and the reply is parsed into Version_new inside
     * MyResult.
     */
    @GET("goods/ceshi3")
    Observable<MyResult<Version_new>> Banben();

    //    版本更新
    @FormUrlEncoded
    @POST("users/UpdateUsersVersion")
    Observable<MyResult<T>> UpdateUsersVersion(@Field("user_id") String user_id,
                                               @Field("version") String version,
                                               @Field("version_name") String version_name);

    @FormUrlEncoded
    @POST("goods/IndexV5")
    Observable<MyResult<Home>> goodsIndex(@Field("leastone") String leastone);

    /**
     * Loads one regular product. goods_id, user_id and city are sent as three form fields, and the
     * reply is parsed into GoodData. in_GetGoods sends the same three fields to
     * integralgoods/GetGoods and parses into the same GoodData type, so a change to GoodData
     * affects both.
     */
    @FormUrlEncoded
    @POST("goods/GetGoods")
    Observable<MyResult<GoodData>> GetGoods(@Field("goods_id") String goods_id,
                                            @Field("user_id") String user_id,
                                            @Field("city") String city);

//    新版本实时获取购物车中商品数量
    @FormUrlEncoded
    @POST("cart/goods_num")
    Observable<MyResult<GoodsCounts>>GoodsCounts(@Field("member_id") String member_id);
        //获取视频
    @FormUrlEncoded
    @POST("goods/Videos")
    Observable<MyResult<JsonObject>> GetGood_video(@Field("goods_id") String goods_id);



    //    新版本修改库存
    @FormUrlEncoded
    @POST("cart/edit_num")
    Observable<MyResult<EditNum>>EditNum(@Field("sku_id") String sku_id,
                                         @Field("edit") String edit,
                                         @Field("num") String num,
                                         @Field("member_id") String member_id);

    //    新版本修改对应商品选中
    @FormUrlEncoded
    @POST("cart/edit_checked")
    Observable<MyResult<EditChecked>>EditChecked(@Field("member_id") String member_id,
                                                 @Field("sku_id") String sku_id,
                                                 @Field("checked") String checked);

    //    获取购物车的数量
    @FormUrlEncoded
    @POST("cart/goodsCount")
    Observable<MyResult<CartCount>> GoodsCount(@Field("member_id") String member_id);

    //    新增规格或数量  购物车加入商品
    @FormUrlEncoded
    @POST("cart/add")
    Observable<MyResult<CartAdd>> CartAdd(@Field("spu_id") String spu_id,
                                          @Field("sku_id") String sku_id,
                                          @Field("number") String number,
                                          @Field("member_id") String member_id,
                                          @Field("address_id") String address_id,
                                          @Field("pay_type") String pay_type);

    //    购物车加入商品
    @FormUrlEncoded
    @POST("cart/cart_add")
    Observable<MyResult<AddCart>> AddCart(@Field("member_id") String member_id,
                                          @Field("sku_id") String sku_id,
                                          @Field("num") String num);


    /**
     *
     *
     * 积分
     */

    //获取积分首页数据
    @FormUrlEncoded
    @POST("integralgoods/Index")
    Observable<MyResult<InHome>> in_goodsIndex(@Field("leastone") String leastone);
    /**
     * pageNum and pageSize are ints that Retrofit turns into decimal text, so page 2 with 20 items
     * sends pageNum=2&pageSize=20. Each String filter left null is dropped, so the server only
     * sees the filters actually supplied. SearchGoods and SearchGoods_2 declare this exact field
     * list on their own paths.
     */
    @FormUrlEncoded
    @POST("integralgoods/SearchGoods")
    Observable<MyResult<SearchGoods>> in_SearchGoods(@Field("pageNum") int pageNum,
                                                      @Field("pageSize") int pageSize,
                                                      @Field("keyword") String keyword,
                                                      @Field("order") String order,
                                                      @Field("sort") String sort,
                                                      @Field("postage") String postage,
                                                      @Field("low_price") String low_price,
                                                      @Field("high_price") String high_price,
                                                      @Field("category_id") String category_id);
    //    积分获取商品信息
    @FormUrlEncoded
    @POST("integralgoods/GetGoods")
    Observable<MyResult<GoodData>> in_GetGoods(@Field("goods_id") String goods_id,
                                                  @Field("user_id") String user_id,
                                                  @Field("city") String city);


    /**
     * Posts goods_id and base to goods/GetRelGoods, but parses the reply into the same GoodData
     * model as GetGoods. Whatever this endpoint returns therefore has to fit GoodData's shape.
     */
    @FormUrlEncoded
    @POST("goods/GetRelGoods")
    Observable<MyResult<GoodData>> GetGoods2(@Field("goods_id") String goods_id,
                                            @Field("base") String base);

    /**
     * The String[] is sent as one form field per element, all under the name goods_attr_id[]. For
     * example, {"3","7"} gives two goods_attr_id[] pairs, and because the name is form-encoded the
     * brackets travel as %5B%5D. An empty array sends only goods_id, and a null array is skipped
     * the same way a null field is.
     */
    @FormUrlEncoded
    @POST("integralgoods/GetAttribute")
    Observable<MyResult<ArrayList<GetAttribute>>> in_GetAttribute(@Field("goods_id") String goods_id,
                                                               @Field("goods_attr_id[]") String[] goods_attr_id);

    //    积分更改选中状态
    @FormUrlEncoded
    @POST("integralcart/edit_checked")
    Observable<MyResult<EditChecked>>in_EditChecked(@Field("member_id") String member_id,
                                                 @Field("sku_id") String sku_id,
                                                 @Field("checked") String checked);

    //    积分删除商品
    @FormUrlEncoded
    @POST("integralcart/del_goods")
    Observable<MyResult<CartDelete>>in_DelGoods(@Field("member_id") String member_id,
                                             @Field("sku_ids") String sku_id);

    //    积分修改商品数量
    @FormUrlEncoded
    @POST("integralcart/edit_goods_num")
    Observable<MyResult<EditNum>> InEditNum(@Field("sku_id") String sku_id,
                                            @Field("edit") String edit,
                                            @Field("num") String num,
                                            @Field("member_id") String member_id);
    //    积分获取商品规格
    @FormUrlEncoded
    @POST("integralgoods/GetSku")
    Observable<MyResult<GetSku>> in_GetSku(@Field("goods_id") String goods_id,
                                                    @Field("goods_attr_id[]") String[] goods_attr_id);
    //   商品详情图片显示  积分
    @FormUrlEncoded
    @POST("integralgoods/GoodsContent")
    Observable<MyResult<GoodContent>> in_GoodsContent(@Field("goods_id") String goods_id);

//积分实时获取购物车中商品数量
@FormUrlEncoded
@POST("integralcart/goods_num")

Observable<MyResult<GoodsCounts>>in_GoodsCounts(@Field("member_id") String member_id);

//    积分加入购物车
@FormUrlEncoded
@POST("integralcart/cart_add")
Observable<MyResult<AddCart>> in_AddCart(@Field("member_id") String member_id,
                                      @Field("sku_id") String sku_id,
                                      @Field("num") String num);

//  积分获取购物车列表
@FormUrlEncoded
@POST("integralcart/cart_info")
Observable<MyResult<InCartList>> in_CartInfo(@Field("member_id") String member_id);

//    积分创建订单
@FormUrlEncoded
@POST("integralorder/ordersubmit")
Observable<MyResult<InOrderSubmitBean>> getInOrderSubmit(@Field("member_id") String member_id,
                                                     @Field("sku_id") String sku_id,
                                                    @Field("address_id") String address_id,
                                                    @Field("points") String points);
    //    获取积分订单详情
    @FormUrlEncoded
    @POST("integralorder/editorder")
    Observable<MyResult<InCreateOrderBean>> getInCreateOrder(@Field("member_id") String member_id,
                                                     @Field("sku_id") String sku_id,
                                                     @Field("goods_num") String goods_num,
                                                     @Field("address_id") String address_id);
    //    获取积分订单详情支付
    @FormUrlEncoded
    @POST("integralpay/toPay")
    Observable<ToPay> toInBalancePay(@Field("mainOrderSn") String mainOrderSn,
                                   @Field("orderId") String orderId,
                                   @Field("memberId") String memberId,
                                   @Field("payType") String payType,
                                   @Field("payPassword") String payPassword);
    /**
     * 商品页面微信的接口
     * @param mainOrderSn
     * @param orderId
     * @param memberId
     * @param payType
     * @param payPassword
     * @return
     */
    @FormUrlEncoded
    @POST("integralpay/toPay")
    Observable<ToPay<InWeiXinPay>>toInWxPay(@Field("mainOrderSn") String mainOrderSn,
                                             @Field("orderId") String orderId,
                                             @Field("memberId") String memberId,
                                             @Field("payType") String payType,
                                             @Field("payPassword") String payPassword);

    /**
     * This is the third declaration on integralpay/toPay with the same five fields, alongside
     * toInBalancePay and toInWxPay. The wire request depends only on the argument values,
     * including payType. The choice among the three methods only changes the declared result type
     * the reply is parsed into.
     */
    @FormUrlEncoded
    @POST("integralpay/toPay")
    Observable<ToPay> toInAliPay(@Field("mainOrderSn") String mainOrderSn,
                                @Field("orderId") String orderId,
                                @Field("memberId") String memberId,
                                @Field("payType") String payType,
                                @Field("payPassword") String payPassword);
    //    积分取消订单
    @FormUrlEncoded
    @POST("integralorder/cancelOrder")
    Observable<MyResult<JsonObject>> cancelInOrder(@Field("memberId") String memberId,
                                               @Field("orderId") String orderId,
                                                @Field("reason") String reason);
    //     积分获取我的订单
    @FormUrlEncoded
    @POST("integralorder/mYevaluate")
        Observable<MyResult<List<IndentBean>>>Inmy_dent(@Field("memberId") String memberId);

    //    积分撤销退货
    @FormUrlEncoded
    @POST("integralorder/noCancelOrder")
    Observable<MyResult<T>> InNoCancelOrder(@Field("memberId") String memberId,
                                                @Field("orderId") String orderId);
    //    积分显示订单详情
    @FormUrlEncoded
    @POST("integralorder/orderDetail")
    Observable<MyResult<List<OrderDetailBean>>> InorderDetail(@Field("memberId") String memberId,
                                                          @Field("orderId") String orderId);

    //    积分获取订单评论
    @FormUrlEncoded
    @POST("integralorder/evaluateDryingList")
    Observable<MyResult<EvaluateDryingList>>InevaluateDryingList(@Field("memberId") String memberId,
                                                              @Field("orderId") String orderId);
    //    积分评论提交
    @FormUrlEncoded
    @POST("InevaluateDryingList/submitEvaluateDryingList")
    Observable<MyResult<List<CommentSuccess>>> IngetCommentSuccess(@Field("memberId") String memberId,
                                                                 @Field("orderId") String orderId,
                                                                 @Field("orderItemId") String orderItemId,
                                                                 @Field("goodsId") String goodsId,
                                                                 @Field("level") String level,
                                                                 @Field("content") String content,
                                                                 @Field("isAnonymous") String isAnonymous,
                                                                 @Field("orderType") String orderType,
                                                                 @Field("sourceType") String sourceType,
                                                                 @Field("imageVideo") String imageVideo);

    //    积分订单确认收货
    @FormUrlEncoded
    @POST("order/confirmReceipt")
    Observable<MyResult<JsonObject>> InconfirmReceipt(@Field("memberId") String memberId,
                                            @Field("orderId") String orderId);
    //    积分删除订单
    @FormUrlEncoded
    @POST("integralorder/deleteOrder")
    Observable<MyResult<JsonObject>> IndeleteOrder(@Field("memberId") String memberId,
                                                  @Field("orderId") String orderId);
    //    积分查看物流
    @FormUrlEncoded
    @POST("integralexpress/getExpressInfoByNo")
    Observable<MyResult<CheckTheLogistics>> IngetExpressInfoByNo(@Field("expressNo") String expressNo);
    //商品分类
    @FormUrlEncoded
    @POST("integralgoods/AppCategory")
    Observable<MyResult<ArrayList<OneCategory>>> in_AppCategory(@Field("leastone") String leastone);
    //商品分类
    @FormUrlEncoded
    @POST("integralgoods/AppCategoryTree")
    Observable<MyResult<Category>> in_AppCategoryTree(@Field("category_id") String category_id);

    /**
     * Has the same nine fields as in_SearchGoods, except that the last filter is named
     * app_category_id instead of category_id. This matches the split between AppGoodsList and
     * SearchGoods on the goods side, so a category id must go to the method whose field name the
     * server expects.
     */
    @FormUrlEncoded
    @POST("integralgoods/AppGoodsList")
    Observable<MyResult<SearchGoods>> in_AppGoodsList(@Field("pageNum") int pageNum,
                                                      @Field("pageSize") int pageSize,
                                                      @Field("keyword") String keyword,
                                                      @Field("order") String order,
                                                      @Field("sort") String sort,
                                                      @Field("postage") String postage,
                                                      @Field("low_price") String low_price,
                                                      @Field("high_price") String high_price,
                                                      @Field("app_category_id") String app_category_id);

    /**
     * The payload is a bare List of SearchHot directly inside MyResult, with no wrapper object. An
     * empty list is therefore a well-formed reply and has to be treated as "no hot words" rather
     * than as a failure. HotWords does the same on goods/HotWords.
     */
    @FormUrlEncoded
    @POST("integralgoods/HotWords")
    Observable<MyResult<List<SearchHot>>> in_HotWords(@Field("leastone") String leastone);
    //积分热门推荐
    @FormUrlEncoded
    @POST("integralgoods/RecGoodsList")
    Observable<MyResult<RecGoodsList>>in_RecGoodsList(@Field("goods_id") String goods_id,
                                                   @Field("pageNum") int pageNum,
                                                   @Field("pageSize") int pageSize,
                                                   @Field("keyword") String keyword,
                                                   @Field("order") String order,
                                                   @Field("sort") String sort);
    //积分根据规则 id  读取数据
    @FormUrlEncoded
    @POST("integralgoods/RuleGoodsList")
    Observable<MyResult<SearchGoods>>in_RuleGoodsList(@Field("pageNum") int pageNum,
                                                   @Field("pageSize") int pageSize,
                                                   @Field("keyword") String keyword,
                                                   @Field("order") String order,
                                                   @Field("sort") String sort,
                                                   @Field("postage") String postage,
                                                   @Field("low_price") String low_price,
                                                   @Field("high_price") String high_price,
                                                   @Field("rule_id") String rule_id,
                                                   @Field("type") String type);

    //  积分获取用户评论信息
    @FormUrlEncoded
    @POST("integralgoods/CommentList")
    Observable<MyResult<CommentList>>in_CommentList(@Field("goods_id") String goods_id,
                                                 @Field("pageNum") int pageNum,
                                                 @Field("pageSize") int pageSize,
                                                 @Field("keyword") String keyword,
                                                 @Field("order") String order,
                                                 @Field("sort") String sort,
                                                 @Field("type") String type);
    /**
     * The annotations sit above the existing comment, and together they belong to
     * in_getCommentInfo. Unlike in_CommentList, it takes only goods_id with no paging or sorting
     * fields, so one call returns the whole CommentType object for that product.
     */
    @FormUrlEncoded
    @POST("integralgoods/CommentInfo")
//    积分获取公用评论信息
    Observable<MyResult<CommentType>>in_getCommentInfo(@Field("goods_id") String goods_id);
    //猜你喜欢
    @FormUrlEncoded
    @POST("integralgoods/RecommendGoodList")
    Observable<MyResult<HomeRecommend>>in_RecommendGoodList(@Field("pageNum") int pageNum,
                                                         @Field("pageSize") int pageSize,
                                                         @Field("user_id") String user_id);

    /**
     * activity_ids and goods_sku_id are declared as plain Strings, so there is no per-element
     * expansion as with the goods_attr_id[] arrays. Several ids must be joined into one string by
     * the caller before the call. getAboutSeckill sends the same three fields to
     * order/aboutseckill and parses into the same Purchasing type.
     */
    @FormUrlEncoded
    @POST("integralorder/aboutseckill")
    Observable<MyResult<Purchasing>> in_getAboutSeckill(@Field("member_id") String member_id,
                                                        @Field("activity_ids") String activity_ids,
                                                        @Field("goods_sku_id") String goods_sku_id);

    /**
     * Sends only member_id and parses into AboutstockBean. It has the same shape as getAboutstock
     * on order/aboutstock, so the two differ only in path.
     */
    @FormUrlEncoded
    @POST("integralorder/aboutstock")
    Observable<MyResult<AboutstockBean>> in_getAboutstock(@Field("member_id") String member_id);

    /*
     *
     *
     * 整合取消退货确定收货
     */
    @FormUrlEncoded
    @POST("orderreturn/CancelApply  ")
    Observable<MyResult<T>> getCancelApply(@Field("apply_sn") String apply_sn,
                                           @Field("user_id") String user_id);

    /**
     * This call identifies the return request by apply_id, while getCancelApply and
     * setApplyExpress use apply_sn. getApply also takes apply_id. The caller has to pass whichever
     * identifier each endpoint names; the two are not interchangeable at the field level.
     */
    @FormUrlEncoded
    @POST("orderreturn/SolveApply")
    Observable<MyResult<T>> getSolveApply(@Field("apply_id") String apply_id,
                                          @Field("user_id") String user_id);

    /**
     * Sends the courier company and the tracking number as two separate text fields, next to
     * apply_sn. The numeric tracking number is kept as a String, so leading zeros survive as
     * typed.
     */
    @FormUrlEncoded
    @POST("orderreturn/ApplyExpress ")
    Observable<MyResult<T>> setApplyExpress(@Field("apply_sn") String apply_sn,
                                            @Field("company") String company,
                                            @Field("expressno") String expressno);

//    购物车选中
    @FormUrlEncoded
    @POST("cart/checked")
    Observable<MyResult<CartChecked>> Checked(@Field("cartIds") String cartids,
                                              @Field("isChecked") String isChecked,
                                              @Field("memberId") String memberId
    );

  /**
   * cart/cart_info is parsed into the CartList model, while the method named CartList (cart/index)
   * is parsed into Cart. When changing either one, go by the path and result type, not the method
   * name.
   */
  @FormUrlEncoded
  @POST("cart/cart_info")
  Observable<MyResult<CartList>>CartInfo(@Field("member_id") String member_id);

    //购物车
    @FormUrlEncoded
    @POST("cart/index")
    Observable<MyResult<Cart>> CartList(@Field("member_id") String member_id);

    /**
     * Sends id, spu_id, sku_id, quantity and member_id as five text fields. quantity is a String,
     * so the caller formats the count itself, for example 3 becomes quantity=3. A null quantity
     * would be omitted rather than sent as zero.
     */
    @FormUrlEncoded
    @POST("cart/update")
    Observable<MyResult<Update>> Updata(@Field("id") String id,@Field("spu_id") String spu_id,@Field("sku_id") String sku_id,@Field("quantity") String quantity,@Field("member_id") String member_id);

    //  购物车删除商品
    @FormUrlEncoded
    @POST("cart/del_goods")
    Observable<MyResult<CartDelete>>DelGoods(@Field("member_id") String member_id,
                                             @Field("sku_ids") String sku_id);
    //立即购买首页选项
    @FormUrlEncoded
    @POST("order/payNow")
    Observable<MyResult<PayNow>>PayNow(@Field("addressId") String addressId,
                                         @Field("spuId") String spuId,
                                         @Field("skuId") String skuId,
                                         @Field("buyNumber") String buyNumber,
                                         @Field("memberId") String member_id,
                                         @Field("payType") String payType,
                                         @Field("isFirst") String isFirst);
 //完成订单
     @FormUrlEncoded
     @POST("order/orderSubmit")
     Observable<MyResult<List<Order>>>orderSubmit(@Field("memberId") String memberId,
                                                  @Field("addressId") String addressId,
                                                  @Field("spuId") String spuId,
                                                  @Field("skuId") String skuId,
                                                  @Field("buyNumber") String buyNumber);
    //验证密码
    @FormUrlEncoded
    @POST("users/CheckPayPassword")
    Observable<MyResult<T>>getCheckPayPassword(@Field("user_id") String user_id,
                                                     @Field("password") String password);
    /**
     * sku_ids is a single String field, not an array, so several SKUs have to be combined into one
     * value by the caller, just as with DelGoods and in_DelGoods. The reply is checked only
     * through the MyResult wrapper, with no typed payload consumed.
     */
    @FormUrlEncoded
    @POST("order/savegoldren")
    Observable<MyResult<T>>getSaveGoldren(@Field("member_id") String member_id,
                                              @Field("sku_ids") String sku_ids);

    //保存Beans
    @FormUrlEncoded
    @POST("order/saveUsedBeans")
    Observable<MyResult<String>>saveUsedBeans(@Field("memberId") String memberId,
                                              @Field("usedBeans") String usedBeans,
                                              @Field("goodsUsedDetail") String goodsUsedDetail);

    /**
     * The reply is kept as a raw Gson JsonObject, so callers read it by key and no model class
     * checks its shape. cancelInOrder sends the same memberId, orderId and reason names to
     * integralorder/cancelOrder.
     */
    @FormUrlEncoded
    @POST("order/cancelOrder")
    Observable<MyResult<JsonObject>> cancelOrder(@Field("memberId") String memberId,
                                                 @Field("orderId") String orderId,
                                                 @Field("reason") String reason);

    /**
     * Sends memberId and orderId and returns raw JSON. InconfirmReceipt posts the same two fields
     * to this same order/confirmReceipt path, so any change to this endpoint reaches both methods.
     */
    @FormUrlEncoded
    @POST("order/confirmReceipt")
    Observable<MyResult<JsonObject>> confirmReceipt(@Field("memberId") String memberId,
                                                    @Field("orderId") String orderId);

    /**
     * This is a GET, so leastone goes into the query string as ?leastone=... rather than a form
     * body. A null argument drops it and leaves a bare GET. The reply is parsed into
     * VerificationCode.
     */
    @GET("users/VerificationCode")
    Observable<MyResult<VerificationCode>> getVerificationCode(@Query("leastone") String leastone);

    /**
     * code and key are sent as two query parameters. Retrofit URL-encodes their values, so
     * characters typed by the user, such as spaces or '&', are escaped instead of splitting the
     * query.
     */
    @GET("users/CheckVerificationCode")
    Observable<MyResult<T>> getCheckVerificationCode(@Query("code") String code,
                                                     @Query("key") String key);

    /**
     * A GET for one user_id whose payload is a list. The element model shares the name BankList
     * with this method, and an empty list is a valid reply for a user with no cards.
     */
    @GET("users/BankList")
    Observable<MyResult<ArrayList<BankList>>> BankList(@Query("user_id") String user_id);

    /**
     * Returns a list of BankName entries for the leastone query value. getBankNameByBankCode, by
     * contrast, resolves one entry from a code.
     */
    @GET("users/GetBankName")
    Observable<MyResult<List<BankName>>> getBankName(@Query("leastone") String leastone);

    /**
     * Looks up a single SearchBankName from bank_code in the query string, rather than a list as
     * getBankName returns.
     */
    @GET("users/GetBankNameByBankCode")
    Observable<MyResult<SearchBankName>> getBankNameByBankCode(@Query("bank_code") String bank_code);

    /**
     * is_default is an int here, so it goes out as decimal text, for example 1 becomes
     * is_default=1. The other bank fields are Strings, including bank_hang, which only this call
     * and not CheckAddBank sends.
     */
    @FormUrlEncoded
    @POST("users/AddBank")
    Observable<MyResult<AddBank>> AddBank(@Field("user_id") String user_id,
                                         @Field("bank_name") String bank_name,
                                         @Field("real_name") String real_name,
                                         @Field("bank_code") String bank_code,
                                          @Field("bank_hang") String bank_hang,
                                         @Field("is_default") int is_default);

    /**
     * A GET keyed only by user_id, parsed into the Scerweima model that shares the method's name.
     */
    @GET("users/scerweima")
    Observable<MyResult<Scerweima>>Scerweima(@Query("user_id") String user_id);

    /**
     * Sends only goods_id and parses into GoodContent. in_GoodsContent does the same on
     * integralgoods/GoodsContent, and AddCollect also parses into GoodContent, so all three depend
     * on that model's fields.
     */
    @FormUrlEncoded
    @POST("goods/GoodsContent")
    Observable<MyResult<GoodContent>>GoodsContent(@Field("goods_id") String goods_id);

//    商品分类
    @FormUrlEncoded
    @POST("goods/AppCategory")
    Observable<MyResult<ArrayList<OneCategory>>> AppCategory(@Field("leastone") String leastone);

    /**
     * Sends one category_id and parses the Category tree. in_AppCategoryTree and TwoCategory
     * (goods/CategoryTree) send the same single field and parse the same type.
     */
    @FormUrlEncoded
    @POST("goods/AppCategoryTree")
    Observable<MyResult<Category>> AppCategoryTree(@Field("category_id") String category_id);

    /**
     * Posts the user id together with an employee_number and employee_name typed in elsewhere. The
     * reply is parsed into the CheckParentUser model of the same name.
     */
    @FormUrlEncoded
    @POST("users/CheckParentUser")
    Observable<MyResult<CheckParentUser>> CheckParentUser(@Field("user_id") String user_id,
                                                          @Field("employee_number") String employee_number,
                                                          @Field("employee_name") String employee_name);
    /**
     * Posts user_id and version to users/IndexPushMessage and parses VersionPushBean.
     * UpdateUsersVersion reports a version to a different endpoint and adds version_name.
     */
    @FormUrlEncoded
    @POST("users/IndexPushMessage")
    Observable<MyResult<VersionPushBean>> version_push(@Field("user_id") String user_id,
                                                          @Field("version") String version);

    /*
     *
     *
     *
     * 登录功能
     *
     *
     * */
    //    登录
    @FormUrlEncoded
    @POST("login/Index")
    Observable<MyResult<Login>> login(@Field("phone") String phone,
                                      @Field("type") String type,
                                      @Field("password") String password);

    /**
     * Sends username and password to login/LoginDo. It parses into the same Login model as login,
     * which instead sends phone, type and password to login/Index, so both sign-in paths produce
     * one result type.
     */
    @FormUrlEncoded
    @POST("login/LoginDo")
    Observable<MyResult<Login>> LoginDo(@Field("username") String username,
                                        @Field("password") String password);

    //    忘记密码
    @FormUrlEncoded
    @POST("login/FindPassword")
    Observable<MyResult<String>> FindPassword(@Field("username") String username);

    //    验证验证码
    @FormUrlEncoded
    @POST("login/CheckFindPassword")
    Observable<MyResult<String>> CheckFindPassword(@Field("phone") String phone,
                                                   @Field("code") String code);

    //    设置密码
    @FormUrlEncoded
    @POST("login/SetPassword")
    Observable<MyResult<String>> SetPassword(@Field("user_id") String user_id,
                                             @Field("password") String password);

    //    修改密码
    @FormUrlEncoded
    @POST("login/UpdatePassword")
    Observable<MyResult<T>> UpdatePassword(@Field("user_id") String user_id,
                                           @Field("password") String password,
                                           @Field("new_password") String new_password);

    //注册和修改密码
    @FormUrlEncoded
    @POST("login/LoginCode")
    Observable<MyResult<Object>> LoginCode(@Field("phone") String phone,
                                           @Field("phone_old") String phone_old,
                                           @Field("type") String type);

    //    设置支付密码
    @FormUrlEncoded
    @POST("users/SetPayPassword")
    Observable<MyResult<String>> SetPayPassword(@Field("user_id") String user_id,
                                                @Field("password") String password);




/*
*
*
* 主页功能
*
*
* */

    //Home Page
    @GET("users/Share")
    Observable<MyResult<ShareText>> ShareUrl();

    /**
     * Sends a single ad_id and parses the reply into NoAdvertBean.
     */
    @FormUrlEncoded
    @POST("Adindex/GetAdIndex")
    Observable<MyResult<NoAdvertBean>> GetAdIndex(@Field("ad_id") String ad_id);

    /**
     * The annotations are above the existing comment and belong to FirstCategory. It posts
     * leastone to goods/Category and parses a list of OneCategory, with the same body and result
     * type as AppCategory on goods/AppCategory.
     */
    @FormUrlEncoded
    @POST("goods/Category")
    //获取一级分类使用这个接口
    Observable<MyResult<ArrayList<OneCategory>>>FirstCategory(@Field("leastone") String leastone);

    /**
     * Posts category_id to goods/CategoryTree and parses the Category tree, with the same single
     * field and result type as AppCategoryTree.
     */
    @FormUrlEncoded
    @POST("goods/CategoryTree")
    Observable<MyResult<Category>> TwoCategory(@Field("category_id") String category_id);

    /**
     * pageNum and pageSize are sent as numbers turned into text, and every other filter is a
     * String that is dropped when null. For example, low_price "10" with high_price null sends
     * only the lower bound. The category filter here is named app_category_id.
     */
    @FormUrlEncoded
    @POST("goods/AppGoodsList")
    Observable<MyResult<SearchGoods>> AppGoodsList(@Field("pageNum") int pageNum,
                                                   @Field("pageSize") int pageSize,
                                                   @Field("keyword") String keyword,
                                                   @Field("order") String order,
                                                   @Field("sort") String sort,
                                                   @Field("postage") String postage,
                                                   @Field("low_price") String low_price,
                                                   @Field("high_price") String high_price,
                                                   @Field("app_category_id") String app_category_id);

    /**
     * Posts leastone and gets a bare list of SearchHot inside MyResult, the same as in_HotWords on
     * the integral side.
     */
    @FormUrlEncoded
    @POST("goods/HotWords")
    Observable<MyResult<List<SearchHot>>> HotWords(@Field("leastone") String leastone);

    /**
     * Uses the same nine fields as AppGoodsList, except that the category filter is named
     * category_id. in_SearchGoods and SearchGoods_2 repeat this exact field list on their own
     * paths.
     */
    @FormUrlEncoded
    @POST("goods/SearchGoods")
    Observable<MyResult<SearchGoods>> SearchGoods(@Field("pageNum") int pageNum,
                                                  @Field("pageSize") int pageSize,
                                                  @Field("keyword") String keyword,
                                                  @Field("order") String order,
                                                  @Field("sort") String sort,
                                                  @Field("postage") String postage,
                                                  @Field("low_price") String low_price,
                                                  @Field("high_price") String high_price,
                                                  @Field("category_id") String category_id);
    /**
     * Sends only user_id to goods/SearchGoods_1, with no keyword or paging. The reply stays a raw
     * JsonObject, so the caller reads fields by key.
     */
    @FormUrlEncoded
    @POST("goods/SearchGoods_1")
    Observable<MyResult<JsonObject> >NeibuGou(@Field("user_id") String user_id);


 //秒杀
     @FormUrlEncoded
    @POST("seckill/SecKill")
    Observable<MyResult<KillZoneBean>> getSecKill(@Field("pageNum") int pageNum,
                                             @Field("pageSize") String pageSize,
                                             @Field("keyword") String keyword,
                                             @Field("order") String order,
                                             @Field("sort") String sort);

     //秒杀商品
     @FormUrlEncoded
    @POST("seckill/GetSecKillGoods")
    Observable<MyResult<GoodData>> getSecKillGoods(@Field("kill_goods_id") String kill_goods_id,
                                               @Field("user_id") String user_id,
                                               @Field("city") String city);

     /**
      * pageNum is an int but pageSize is a String, as in getSecKill. Both end up as text in the
      * form body, so 1 and "10" give pageNum=1&pageSize=10. rule_id is the one extra filter
      * compared with getSecKill.
      */
     @FormUrlEncoded
    @POST("seckill/SecKillList ")
    Observable<MyResult<KillActivityBean>> getSecKillList(@Field("pageNum") int pageNum,
                                              @Field("pageSize") String pageSize,
                                              @Field("keyword") String keyword,
                                              @Field("order") String order,
                                              @Field("sort") String sort,
                                              @Field("rule_id") String rule_id);

    /**
     * Keys the SKU lookup by kill_goods_id, the same field getSecKillGoods takes, instead of
     * goods_id. goods_attr_id[] is expanded into one repeated field per array element, as in
     * GetSku.
     */
    @FormUrlEncoded
    @POST("seckill/GetKillSku")
    Observable<MyResult<GetSku>> GetKillSku(@Field("kill_goods_id") String kill_goods_id,
                                            @Field("goods_attr_id[]") String[] goods_attr_id);


    /**
     * Has a parameter list identical to SearchGoods, including category_id. Only the path
     * goods/SearchGoods_2 differs.
     */
    @FormUrlEncoded
    @POST("goods/SearchGoods_2")
    Observable<MyResult<SearchGoods>> SearchGoods_2(@Field("pageNum") int pageNum,
                                                    @Field("pageSize") int pageSize,
                                                    @Field("keyword") String keyword,
                                                    @Field("order") String order,
                                                    @Field("sort") String sort,
                                                    @Field("postage") String postage,
                                                    @Field("low_price") String low_price,
                                                    @Field("high_price") String high_price,
                                                    @Field("category_id") String category_id);

/**
 * Sends goods_id plus paging and sorting, but no postage or price filters, and parses
 * RecGoodsList. in_RecGoodsList sends the same six fields to its integral path.
 */
@FormUrlEncoded
@POST("goods/RecGoodsList")
Observable<MyResult<RecGoodsList>>RecGoodsList(@Field("goods_id") String goods_id,
                                               @Field("pageNum") int pageNum,
                                               @Field("pageSize") int pageSize,
                                               @Field("keyword") String keyword,
                                               @Field("order") String order,
                                               @Field("sort") String sort);

//获取商品规格
@FormUrlEncoded
@POST("goods/GetSku")
Observable<MyResult<GetSku>>GetSku(@Field("goods_id") String goods_id,
                                   @Field("goods_attr_id[]") String[] goods_attr_id);
//根据规则 id  读取数据
@FormUrlEncoded
@POST("goods/RuleGoodsList")
Observable<MyResult<SearchGoods>> RuleGoodsList(@Field("pageNum") int pageNum,
                                                   @Field("pageSize") int pageSize,
                                                   @Field("keyword") String keyword,
                                                   @Field("order") String order,
                                                   @Field("sort") String sort,
                                                   @Field("postage") String postage,
                                                   @Field("low_price") String low_price,
                                                   @Field("high_price") String high_price,
                                                   @Field("rule_id") String rule_id,
                                                   @Field("type") String type);

//猜你喜欢
@FormUrlEncoded
@POST("goods/RecommendGoodList")
Observable<MyResult<HomeRecommend>> RecommendGoodList(@Field("pageNum") int pageNum,
                                                         @Field("pageSize") int pageSize,
                                                         @Field("user_id") String user_id);

//获取商品属性
@FormUrlEncoded
@POST("goods/GetAttribute")
Observable<MyResult<ArrayList<GetAttribute>>> GetAttribute(@Field("goods_id") String goods_id,
                                                           @Field("goods_attr_id[]") String[] goods_attr_id);

//  获取用户评论信息
@FormUrlEncoded
@POST("goods/CommentList")
Observable<MyResult<CommentList>> CommentList(@Field("goods_id") String goods_id,
                                              @Field("pageNum") int pageNum,
                                              @Field("pageSize") int pageSize,
                                              @Field("keyword") String keyword,
                                              @Field("order") String order,
                                              @Field("sort") String sort,
                                              @Field("type") String type);

//    获取公用评论信息
@FormUrlEncoded
@POST("goods/CommentInfo")
Observable<MyResult<CommentType>> getCommentInfo(@Field("goods_id") String goods_id);

/**
 * goods_id and isdelete are declared as Object. Retrofit picks the conversion from the declared
 * type, so each argument is sent as its toString text in one field. For example, Integer 5 becomes
 * goods_id=5, and a List is sent as its printed form in a single field, not as repeated fields.
 */
@FormUrlEncoded
@POST("users/AddCollect")
Observable<MyResult<GoodContent>>  AddCollect(@Field("user_id") String user_id,@Field("goods_id") Object goods_id,@Field("isdelete") Object isdelete);
/**
 * goods_id is an Object, so whatever is passed is converted with toString into one goods_id field.
 * Several ids must already be formatted into that one value by the caller. The reply is parsed
 * into DelCollects.
 */
@FormUrlEncoded
@POST("users/DelCollects")
Observable<MyResult<DelCollects>> DelCollects(@Field("user_id") String user_id, @Field("goods_id") Object goods_id);
/**
 * Here goods_id is a String, unlike the Object parameter in AddCollect and DelCollects, so only
 * text can be passed. The reply is parsed into UpdateCollect.
 */
@FormUrlEncoded
@POST("users/UpdateCollect")
Observable<MyResult<UpdateCollect>> UpdateCollect(@Field("user_id") String user_id, @Field("goods_id") String goods_id);
/**
 * The Object argument is sent under the field name footprint_ids as its toString text. It comes
 * before user_id in the parameter list, the reverse of most methods here, so positional arguments
 * must follow this order.
 */
@FormUrlEncoded
@POST("users/DelFootprints")
Observable<MyResult<DelFootprints>> DelFootprints(@Field("footprint_ids") Object footprint_id,@Field("user_id") String user_id);//删除足迹
/*
*
*
* 个人中心
*
*
* */
@FormUrlEncoded
@POST("users/MyAmountLog")
Observable<MyResult<MyAmountLog>> MyAmountLog(@Field("user_id") String user_id,
                                              @Field("page") int page);//获取余额变动日志
/**
 * Has the same two fields as MyAmountLog and parses into the same MyAmountLog model. page is an
 * int, so page 3 sends page=3.
 */
@FormUrlEncoded
@POST("users/MyBeansLog")
Observable<MyResult<MyAmountLog>> MyBeansLog(@Field("user_id") String user_id,
                                             @Field("page") int page);//商品返利积分

/**
 * Sends user_id and parses Withdrawal. GetBankDefault parses the same model but as a list.
 */
@FormUrlEncoded
@POST("users/GetMyTiXian")
Observable<MyResult<Withdrawal>> getMyTiXian(@Field("user_id") String user_id);
/**
 * account and bank_id are Strings, so any amount is formatted by the caller before sending, for
 * example "100.00", and a null account is omitted. The reply is checked only through MyResult.
 */
@FormUrlEncoded
@POST("users/MyTiXianLog")
Observable<MyResult<T>> getMyTiXianLog(@Field("user_id") String user_id,
                                    @Field("account") String account,
                                    @Field("bank_id") String bank_id);

/**
 * A GET with page as an int, giving a query such as ?user_id=...&page=2. The payload is a list, so
 * an empty list marks a page with no entries.
 */
@GET("users/CollectList")
Observable<MyResult<ArrayList<CollectList>>> CollectList(@Query("user_id") String user_id,
                                                         @Query("page") int page);
/**
 * A GET keyed by user_id and parsed into UserInfo. MyInfo reads users/MyInfo into a different
 * model.
 */
@GET("users/GetUserInfo")
Observable<MyResult<UserInfo>> GetUserInfo(@Query("user_id")  String user_id);

/**
 * A GET that returns every address of the user as a list, with no paging field.
 */
@GET("users/AddressList")
Observable<MyResult<ArrayList<Address>>> AddressList(@Query("user_id") String user_id);
/**
 * The deletion is made through a GET, with user_id and address_id in the query string. The reply
 * stays raw JSON.
 */
@GET("users/DelAddress")
Observable<MyResult<JsonObject>> DelAddress(@Query("user_id") String user_id,
                                            @Query("address_id") String address_id);
/**
 * Sends nine String fields, including address_id, next to the contact and region fields.
 * is_default is a String here, unlike the int in AddBank, so the caller supplies its text form.
 * Any null field is left out of the body.
 */
@FormUrlEncoded
@POST("users/AddAddress")
Observable<MyResult<JsonObject>> AddAddress(@Field("user_id") String user_id,
                                            @Field("address_id") String address_id,
                                            @Field("consignee") String consignee,
                                            @Field("province") String province,
                                            @Field("city") String city,
                                            @Field("district") String district,
                                            @Field("address") String address,
                                            @Field("mobile") String mobile,
                                            @Field("is_default") String is_default);

/**
 * Although the name is singular, the payload is a List of Withdrawal. Callers must handle an empty
 * list as well as one or more entries.
 */
@GET("users/GetBankDefault")
Observable<MyResult<List<Withdrawal>>> GetBankDefault(@Query("user_id") String user_id);
/**
 * The same bank fields as AddBank, minus bank_hang and is_default, but with real_name before
 * bank_name. Java arguments are bound by position, so copying an AddBank call's order into this
 * one would silently swap those two values.
 */
@FormUrlEncoded
@POST("users/CheckAddBank")
Observable<MyResult<T>> CheckAddBank(@Field("user_id") String user_id,
                                     @Field("real_name") String real_name,
                                     @Field("bank_name") String bank_name,
                                     @Field("bank_code") String bank_code);
/**
 * A GET that sends user_id and bank_id in the query string. The reply is checked only through
 * MyResult.
 */
@GET("users/UpdateBankDefault")
Observable<MyResult<T>> updateBankDefault(@Query("user_id") String user_id,
                                          @Query("bank_id") String bank_id);
/**
 * A GET with an int page, parsed into RewardInfo.
 */
@GET("users/RewardInfo")
Observable<MyResult<RewardInfo>> RewardInfo(@Query("user_id") String user_id,
                                            @Query("page") int page);

/**
 * A GET keyed by user_id and parsed into MyInfo.
 */
@GET("users/MyInfo")
Observable<MyResult<MyInfo>> MyInfo(@Query("user_id") String user_id);

/**
 * This and getMyMoneyBag post the same single user_id to users/MyMoneyBag, but parse into
 * MyMoneyBag and MoneyBag respectively. Both models are filled from the same JSON reply.
 */
@FormUrlEncoded
@POST("users/MyMoneyBag")
Observable<MyResult<MyMoneyBag>> MyMoneyBag(@Field("user_id") String user_id);
/**
 * Sends a request identical to MyMoneyBag's and differs only in the MoneyBag result type.
 */
@FormUrlEncoded
@POST("users/MyMoneyBag")
Observable<MyResult<MoneyBag>> getMyMoneyBag(@Field("user_id") String user_id);
/**
 * Posts only user_id and parses RedEnvelopes.
 */
@FormUrlEncoded
@POST("users/RedEnvelopes")
Observable<MyResult<RedEnvelopes>> RedEnvelopes(@Field("user_id") String user_id);
/**
 * A GET returning every team member of user_id as a list, with no paging field.
 */
@GET("users/TeamMembers")
Observable<MyResult<ArrayList<TeamMembers>>> TeamMembers(@Query("user_id") String user_id);

/*
*
*
* 消息中心
*
*
* */
@GET("message/GetMessageCount")
Observable<MyResult<UnreadBean>> GetMessageCount(@Query("user_id") String user_id);
/**
 * Sends only user_id, with no message id, so the request names no particular message.
 */
@FormUrlEncoded
@POST("message/UpdateMessageRead")
Observable<MyResult<T>> UpdateMessageRead (@Field("user_id") String user_id);
/**
 * page is a String here, unlike the int page in CollectList and RewardInfo, so the caller formats
 * it, for example "1". A null page drops it from the query.
 */
@GET("message/GetMessageList")
Observable<MyResult<SystemMsg>> GetMessageList(@Query("user_id") String user_id,
                                           @Query("page") String page);

    /**
     * pageNum and pageSize are ints, and order_id selects the recommendations. The reply uses the
     * same HomeRecommend model as RecommendGoodList.
     */
    @FormUrlEncoded
    @POST("goods/OrderRecGoodsList")
    Observable<MyResult<HomeRecommend>> OrderRecGoodsList(
                                                             @Field("pageNum") int pageNum,
                                                             @Field("pageSize") int pageSize,
                                                             @Field("order_id") String order_id);

    /**
     * Sends memberId and orderId to order/deleteOrder and returns raw JSON. IndeleteOrder sends
     * the same fields to integralorder/deleteOrder.
     */
    @FormUrlEncoded
    @POST("order/deleteOrder")
    Observable<MyResult<JsonObject>> deleteOrder(@Field("memberId") String memberId,
                                            @Field("orderId") String orderId);

    /**
     * All paging and sorting values are Strings here, not ints, so callers format the page number
     * themselves, for example "1".
     */
    @FormUrlEncoded
    @POST("orderreturn/ApplyLog ")
    Observable<MyResult<ApplyLog>> getApplyLog(@Field("user_id") String user_id,
                                                     @Field("pageNum") String pageNum,
                                                     @Field("pageSize") String pageSize,
                                                     @Field("keyword") String keyword,
                                                     @Field("order") String order,
                                                     @Field("sort") String sort);

    //    退款售后申请列表
    @FormUrlEncoded
    @POST("orderreturn/OrderReturnApplyList")
    Observable<MyResult<ProcessingList>> OrderReturnApplyList(@Field("user_id") String user_id,
                                                              @Field("pageNum") String pageNum,
                                                              @Field("pageSize") String pageSize,
                                                              @Field("keyword") String keyword,
                                                              @Field("order") String order,
                                                              @Field("sort") String sort);

    //    退款售后申请列表
    @FormUrlEncoded
    @POST("orderreturn/AfterSale")
    Observable<MyResult<AfterSaleList>> afterSaleList(@Field("user_id") String user_id,
                                                              @Field("pageNum") String pageNum,
                                                              @Field("pageSize") String pageSize,
                                                              @Field("keyword") String keyword,
                                                              @Field("order") String order,
                                                              @Field("sort") String sort);

    //    退款原因列表
    @FormUrlEncoded
    @POST("orderreturn/OrderReturnReasonList")
    Observable<MyResult<List<OrderReturnReasonList>>> orderReturnReasonList(@Field("pageNum") String pageNum,
                                                                            @Field("pageSize") String pageSize,
                                                                            @Field("keyword") String keyword,
                                                                            @Field("order") String order,
                                                                            @Field("sort") String sort);

    //    提交售后申请
    @FormUrlEncoded
    @POST("orderreturn/AddOrderReturnApply")
    Observable<MyResult<T>> getAddOrderReturnApply(@Field("user_id") String user_id,
                                                   @Field("order_id") String order_id,
                                                   @Field("order_item_id") String order_item_id,
                                                   @Field("reason") String reason,
                                                   @Field("reason_id") String reason_id,
                                                   @Field("description") String description,
                                                   @Field("proof_pics") String proof_pics,
                                                   @Field("return_address") String return_address,
                                                   @Field("return_name") String return_name,
                                                   @Field("return_phone") String return_phone,
                                                   @Field("return_price") String return_price,
                                                   @Field("type") String type);

    /**
     * Sends user_id and order_id, and the reply is checked only through MyResult.
     * getOrderItemAfterSale and getOrderItemListAfterSale work at the item level instead.
     */
    @FormUrlEncoded
    @POST("orderreturn/OrderAfterSale ")
    Observable<MyResult<T>> getOrderAfterSale(@Field("user_id") String user_id,
                                              @Field("order_id") String order_id);

    /**
     * Works on a single order_item_id and parses into SingleProductReturn.
     */
    @FormUrlEncoded
    @POST("orderreturn/OrderItemAfterSale ")
    Observable<MyResult<SingleProductReturn>> getOrderItemAfterSale(@Field("user_id") String user_id,
                                                                    @Field("order_item_id") String order_item_id);

    /**
     * Sends order_id, order_item_id and type together and parses into MoreProductReturn, unlike
     * the single-item SingleProductReturn of getOrderItemAfterSale.
     */
    @FormUrlEncoded
    @POST("orderreturn/OrderItemListAfterSale ")
    Observable<MyResult<MoreProductReturn>> getOrderItemListAfterSale(@Field("user_id") String user_id,
                                                                      @Field("order_id") String order_id,
                                                                      @Field("order_item_id") String order_item_id,
                                                                      @Field("type") String type);

    /**
     * Posts only user_id and parses GetParentUser. CheckParentUser also sends employee details.
     */
    @FormUrlEncoded
    @POST("users/GetParentUser")
    Observable<MyResult<GetParentUser>> GetParentUser(@Field("user_id") String user_id);

    /**
     * A GET with an int page, parsed into CutPriceList.
     */
    @GET("users/CutPriceList")
    Observable<MyResult<CutPriceList>> CutPriceList(@Query("user_id") String user_id,
                                                    @Query("page") int page);

    /**
     * A GET with no page parameter, so one call returns the user's whole footprint list.
     * DelFootprints removes entries by footprint_ids.
     */
    @GET("users/FootprintList")
    Observable<MyResult<ArrayList<FootprintList>>> FootprintList(@Query("user_id") String user_id);



    //商家首页搜索
@FormUrlEncoded
@POST("goods/SearchGoodszs")
Observable<MyResult<JsonObject>> SearchGoodszs(@Field("keyword") String keyword);

    /**
     * This path begins with "/", so Retrofit resolves it against the root of the base URL's host
     * and drops any path segments of the base URL. A base URL ending in /api/ would still produce
     * /admin/configure/GetOss on that host.
     */
    @FormUrlEncoded
    @POST("/admin/configure/GetOss")
    Observable<MyResult<GetOss>> GetOss(@Field("leastone") String leastone);

    /**
     * GetApply
     *
     * @return
     */
    @FormUrlEncoded
    @POST("orderreturn/GetApply")
    Observable<MyResult<getApply>> getApply(@Field("apply_id") String apply_id);

    /**
     * A GET keyed by user_id whose reply is parsed into Signin. signin_message reads the related
     * SigninBean from active/UserSignInInfo.
     */
    @GET("active/UserSignIn")
    Observable<MyResult<Signin>> signin(@Query("user_id") String user_id);

    /**
     * A GET keyed only by user_id, parsed into SigninBean.
     */
    @GET("active/UserSignInInfo")
    Observable<MyResult<SigninBean>> signin_message(@Query("user_id") String user_id);

    /**
     * All four filters are Strings in one form body, and a null one is omitted. The reply is a
     * list of MyOrder, which may be empty.
     */
    @FormUrlEncoded
    @POST("order/myOrder")
    Observable<MyResult<ArrayList<MyOrder>>> myOrder(@Field("memberId") String memberId, @Field("orderType") String orderType, @Field("status") String status, @Field("sourceType") String sourceType);

    /**
     * Sends the same four fields as myOrder to order/myOrder_bak, but parses into MyOrderBack.
     */
    @FormUrlEncoded
    @POST("order/myOrder_bak")
    Observable<MyResult<ArrayList<MyOrderBack>>> getMyOrder_bak(@Field("memberId") String memberId, @Field("orderType") String orderType, @Field("status") String status, @Field("sourceType") String sourceType);

    /**
     * Sends only memberId and gets a list of IndentBean. Inmy_dent does the same on
     * integralorder/mYevaluate.
     */
    @FormUrlEncoded
    @POST("order/mYevaluate")
    Observable<MyResult<List<IndentBean>>> my_dent(@Field("memberId") String memberId);

    /**
     * Sends memberId and orderId, and the reply is checked only through MyResult. InNoCancelOrder
     * sends the same fields to integralorder/noCancelOrder.
     */
    @FormUrlEncoded
    @POST("order/noCancelOrder")
    Observable<MyResult<T>> noCancelOrder(@Field("memberId") String memberId,
                                          @Field("orderId") String orderId);

    /**
     * Although a single orderId is sent, the payload is a List of OrderDetailBean, so callers take
     * entries from the list rather than one object.
     */
    @FormUrlEncoded
    @POST("order/orderDetail")
    Observable<MyResult<List<OrderDetailBean>>> orderDetail(@Field("memberId") String memberId, @Field("orderId") String orderId);

    //    获取订单评论
    @FormUrlEncoded
    @POST("order/evaluateDryingList")
    Observable<MyResult<EvaluateDryingList>> evaluateDryingList(@Field("memberId") String memberId,
                                                                @Field("orderId") String orderId);

    //    评论提交
    @FormUrlEncoded
    @POST("order/submitEvaluateDryingList")
    Observable<MyResult<List<CommentSuccess>>> getCommentSuccess(@Field("memberId") String memberId,
                                                                 @Field("orderId") String orderId,
                                                                 @Field("orderItemId") String orderItemId,
                                                                 @Field("goodsId") String goodsId,
                                                                 @Field("level") String level,
                                                                 @Field("content") String content,
                                                                 @Field("isAnonymous") String isAnonymous,
                                                                 @Field("orderType") String orderType,
                                                                 @Field("sourceType") String sourceType,
                                                                 @Field("imageVideo") String imageVideo);

    //    查看物流
    @FormUrlEncoded
    @POST("express/getExpressInfoByNo")
    Observable<MyResult<CheckTheLogistics>> getExpressInfoByNo(@Field("expressNo") String expressNo);

    //    获取订单详情
    @FormUrlEncoded
    @POST("order/editorder")
    Observable<MyResult<CreateOrderBean>> getCreateOrder(@Field("member_id") String member_id,
                                                         @Field("is_initialize") String is_initialize,
                                                         @Field("sku_id") String sku_id,
                                                         @Field("goods_num") String goods_num,
                                                         @Field("address_id") String address_id,
                                                         @Field("activity_ids") String activity_ids);

    //    创建订单
    @FormUrlEncoded
    @POST("order/ordersubmit")
    Observable<MyResult<OrderSubmitBean>> getOrderSubmit(@Field("member_id") String member_id,
                                                         @Field("sku_id") String sku_id,
                                                         @Field("address_id") String address_id,
                                                         @Field("activity_ids") String activity_ids,
                                                         @Field("yh_price") Double yh_price);

    /**
     * Sends the same three fields as in_getAboutSeckill, but on order/aboutseckill. activity_ids
     * is one String, so multiple ids are joined by the caller.
     */
    @FormUrlEncoded
    @POST("order/aboutseckill")
    Observable<MyResult<Purchasing>> getAboutSeckill(@Field("member_id") String member_id,
                                                     @Field("activity_ids") String activity_ids,
                                                     @Field("goods_sku_id") String goods_sku_id);

    /**
     * Sends only member_id to order/aboutstock and parses AboutstockBean, the same as
     * in_getAboutstock on its integral path.
     */
    @FormUrlEncoded
    @POST("order/aboutstock")
    Observable<MyResult<AboutstockBean>> getAboutstock(@Field("member_id") String member_id);

    /**
     * Sends memberId, addressId and isFirst as three text fields and parses CartCheckout. isFirst
     * is also a String field in PayNow.
     */
    @FormUrlEncoded
    @POST("order/checkout ")
    Observable<MyResult<CartCheckout>> checkout(@Field("memberId") String memberId,@Field("addressId") String addressId,@Field("isFirst") String isFirst);

    /**
     * Posts to pay/toPay with five fields, and the payload type argument is JsonObject. The
     * payment-specific part of the reply therefore stays raw JSON for the caller to read by key.
     */
    @FormUrlEncoded
    @POST("pay/toPay")
    Observable<ToPay<JsonObject>> toWxPay(@Field("mainOrderSn") String mainOrderSn,
                                          @Field("orderId") String orderId,
                                          @Field("memberId") String memberId,
                                          @Field("payType") String payType,
                                          @Field("payPassword") String payPassword);

    /**
     * Has the same path and the same five fields as toWxPay and toBalancePay. The server sees only
     * the argument values, including payType; the declared ToPay type only affects parsing.
     */
    @FormUrlEncoded
    @POST("pay/toPay")
    Observable<ToPay> toAliPay(@Field("mainOrderSn") String mainOrderSn,
                               @Field("orderId") String orderId,
                               @Field("memberId") String memberId,
                               @Field("payType") String payType,
                               @Field("payPassword") String payPassword);

    /**
     * payPassword is sent as an ordinary form field in the body, like the other four. A null value
     * is omitted from the request.
     */
    @FormUrlEncoded
    @POST("pay/toPay")
    Observable<ToPay> toBalancePay(@Field("mainOrderSn") String mainOrderSn,
                                   @Field("orderId") String orderId,
                                   @Field("memberId") String memberId,
                                   @Field("payType") String payType,
                                   @Field("payPassword") String payPassword);

    /*
     * 用户信息修改
     *
     * @param user_id
     * @param update_name
     * @param update_value
     * @return
     */
    @FormUrlEncoded
    @POST("users/SetUserInfo")
    Observable<MyResult<SetUserInfo>> SetUserInfo(@Field("user_id") String user_id,
                                                  @Field("update_name") String update_name,
                                                  @Field("update_value") String update_value);

    /**
     * Uses the same path and first three fields as SetUserInfo, plus code. If code is null it is
     * dropped, and the body becomes identical to a SetUserInfo call.
     */
    @FormUrlEncoded
    @POST("users/SetUserInfo")
    Observable<MyResult<SetUserInfo>> SetPhone(@Field("user_id") String user_id,
                                                  @Field("update_name") String update_name,
                                                  @Field("update_value") String update_value, @Field("code") String code);
}
