/*
 * Declares Retrofit calls to an api.php backend for accounts and login, identity certification,
 * wallet and recharge, videos and social actions, chat settings, rooms, tasks, tickets, and a shop
 * with goods, orders and stores. Retrofit builds the implementation at runtime. Most methods send
 * either URL-encoded form fields from a Map<String, Object> or multipart parts from a Map<String,
 * RequestBody>, to a path relative to the client's base URL. Each method returns an RxJava
 * Observable of BaseEntityRes, typed by what the payload is read as. Several methods share one
 * path and differ only in the map the caller passes and the type the reply is parsed into.
 */
package com.pv.pvtrades.network;

import com.pv.pvtrades.bean.AboutBean;
import com.pv.pvtrades.bean.AddrBean;
import com.pv.pvtrades.bean.AddressBean;
import com.pv.pvtrades.bean.AtListBean;
import com.pv.pvtrades.bean.AttListBean;
import com.pv.pvtrades.bean.BaseBean;
import com.pv.pvtrades.bean.CashListBean;
import com.pv.pvtrades.bean.ComBean;
import com.pv.pvtrades.bean.ComListBean;
import com.pv.pvtrades.bean.ConfirmBean;
import com.pv.pvtrades.bean.ContactBean;
import com.pv.pvtrades.bean.ExpInfoBean;
import com.pv.pvtrades.bean.ExpressBean;
import com.pv.pvtrades.bean.FeedListBean;
import com.pv.pvtrades.bean.FuLiJiChuBean;
import com.pv.pvtrades.bean.GlobalBean;
import com.pv.pvtrades.bean.GongGaoBean;
import com.pv.pvtrades.bean.GoodDetailBean;
import com.pv.pvtrades.bean.GoodMyBean;
import com.pv.pvtrades.bean.GrowListBean;
import com.pv.pvtrades.bean.GuildListBean;
import com.pv.pvtrades.bean.HeiMingDanListBean;
import com.pv.pvtrades.bean.HostlBean;
import com.pv.pvtrades.bean.HotBean;
import com.pv.pvtrades.bean.ImgBean;
import com.pv.pvtrades.bean.IsKaiBean;
import com.pv.pvtrades.bean.LevelBean;
import com.pv.pvtrades.bean.LiveListBean;
import com.pv.pvtrades.bean.LoginBean;
import com.pv.pvtrades.bean.MessageBean;
import com.pv.pvtrades.bean.MusicListBean;
import com.pv.pvtrades.bean.Musics;
import com.pv.pvtrades.bean.MyBean;
import com.pv.pvtrades.bean.MyPowerBean;
import com.pv.pvtrades.bean.MyYuanDouBean;
import com.pv.pvtrades.bean.OMBean;
import com.pv.pvtrades.bean.OrderInfoBean;
import com.pv.pvtrades.bean.PayBean;
import com.pv.pvtrades.bean.ProListBean;
import com.pv.pvtrades.bean.ProductCategoryBeen;
import com.pv.pvtrades.bean.ProductEditBean;
import com.pv.pvtrades.bean.ProductInfoBean;
import com.pv.pvtrades.bean.RealBean;
import com.pv.pvtrades.bean.RealNameBean;
import com.pv.pvtrades.bean.RechargeBean;
import com.pv.pvtrades.bean.RefundBean;
import com.pv.pvtrades.bean.RenWuBean;
import com.pv.pvtrades.bean.RenWuHistoryBean;
import com.pv.pvtrades.bean.RepReasonBean;
import com.pv.pvtrades.bean.RoomInfoBean;
import com.pv.pvtrades.bean.SearchListBean;
import com.pv.pvtrades.bean.ServerIPListBean;
import com.pv.pvtrades.bean.ShiMingBean;
import com.pv.pvtrades.bean.ShopMainBean;
import com.pv.pvtrades.bean.StartBean;
import com.pv.pvtrades.bean.StoreImgBean;
import com.pv.pvtrades.bean.StoreInfoBean;
import com.pv.pvtrades.bean.StyleListBean;
import com.pv.pvtrades.bean.SubListBean;
import com.pv.pvtrades.bean.TalentList;
import com.pv.pvtrades.bean.TelareaListBean;
import com.pv.pvtrades.bean.TicketListBean;
import com.pv.pvtrades.bean.Token;
import com.pv.pvtrades.bean.TokenBean;
import com.pv.pvtrades.bean.UserListBean;
import com.pv.pvtrades.bean.VideoListBean;
import com.pv.pvtrades.bean.VideoMyBean;
import com.pv.pvtrades.bean.WithdrawListBean;
import com.pv.pvtrades.bean.ZFBMessageBean;
import com.pv.pvtrades.bean.ZanListBean;
import com.squareup.okhttp.RequestBody;

import java.util.List;
import java.util.Map;

import retrofit.http.FieldMap;
import retrofit.http.FormUrlEncoded;
import retrofit.http.Multipart;
import retrofit.http.POST;
import retrofit.http.PartMap;

import rx.Observable;

/**
 * Retrofit creates an instance of this interface, so no method here has a body. With the RxJava
 * adapter a request is sent only when the returned Observable is subscribed. Threading, retries
 * and error handling therefore come from the subscriber chain the caller builds. Field names are
 * taken from the maps at runtime, so this interface does not check at compile time which keys an
 * endpoint requires.
 */
public interface ApiService {

    // 获取首页推荐
    @FormUrlEncoded
    @POST("api.php/Store/recommendProduct")
    Observable<BaseEntityRes<ProductInfoBean>> RecommendProduct(@FieldMap Map<String, Object> map);


    // 登录
    @FormUrlEncoded
    @POST("api.php/Regist/login")
    Observable<BaseEntityRes<LoginBean>> login(@FieldMap Map<String, Object> map);

    // tokenLogin
    @FormUrlEncoded
    @POST("api.php/Regist/getsign")
    Observable<BaseEntityRes<TokenBean>> token(@FieldMap Map<String, Object> map);

    /**
     * my and myInfo both post to User/index. Here the reply is parsed as MyBean, and in myInfo as
     * TokenBean. A change to this path or to the server's reply shape affects both methods and
     * both beans.
     */
    @FormUrlEncoded
    @POST("api.php/User/index")
    Observable<BaseEntityRes<MyBean>> my(@FieldMap Map<String, Object> map);

    // 用于刷新token等用户信息
    @FormUrlEncoded
    @POST("api.php/User/index")
    Observable<BaseEntityRes<TokenBean>> myInfo(@FieldMap Map<String, Object> map);


    // 注册
    @FormUrlEncoded
    @POST("api.php/Regist/regist")
    Observable<BaseEntityRes<LoginBean>> Register(@FieldMap Map<String, Object> map);


    // 忘记密码
    @FormUrlEncoded
    @POST("api.php/Regist/reset")
    Observable<BaseEntityRes<List<String>>> forget(@FieldMap Map<String, Object> map);

    /**
     * Posts form fields to User/certOne and reads the payload as RealBean. realNamePay and
     * getZFBMessage follow the same pattern with certTwo and certThree.
     */
    @FormUrlEncoded
    @POST("api.php/User/certOne")
    Observable<BaseEntityRes<RealBean>> realPay(@FieldMap Map<String, Object> map);

    /**
     * Posts to User/certTwo and parses the payload as RealNameBean. Callers distinguish the
     * outcome only by this bean and the wrapper around it.
     */
    @FormUrlEncoded
    @POST("api.php/User/certTwo")
    Observable<BaseEntityRes<RealNameBean>> realNamePay(@FieldMap Map<String, Object> map);

    /**
     * getZFBMessage and real both post to User/certThree with the same form-map signature. They
     * differ only in reading the reply as ZFBMessageBean or as ShiMingBean.
     */
    @FormUrlEncoded
    @POST("api.php/User/certThree")
    Observable<BaseEntityRes<ZFBMessageBean>> getZFBMessage(@FieldMap Map<String, Object> map);

    /**
     * Posts to Regist/jPush and reads the payload as the generic BaseBean, so no endpoint-specific
     * fields are exposed.
     */
    @FormUrlEncoded
    @POST("api.php/Regist/jPush")
    Observable<BaseEntityRes<BaseBean>> jPushCode(@FieldMap Map<String, Object> map);

    /**
     * Same path and parameters as getZFBMessage; only the payload type, ShiMingBean, differs.
     */
    @FormUrlEncoded
    @POST("api.php/User/certThree")
    Observable<BaseEntityRes<ShiMingBean>> real(@FieldMap Map<String, Object> map);

    /**
     * Posts to User/goodme and parses the page of results as ZanListBean. Any paging or filter
     * values travel as ordinary entries in the map.
     */
    @FormUrlEncoded
    @POST("api.php/User/goodme")
    Observable<BaseEntityRes<ZanListBean>> zanList(@FieldMap Map<String, Object> map);

    /**
     * Posts to User/commentme and reads the payload as ComListBean. This is separate from ComBean,
     * which praiseList uses for product comments.
     */
    @FormUrlEncoded
    @POST("api.php/User/commentme")
    Observable<BaseEntityRes<ComListBean>> comList(@FieldMap Map<String, Object> map);

    /**
     * Posts to User/experiencelist and reads the reply as GrowListBean.
     */
    @FormUrlEncoded
    @POST("api.php/User/experiencelist")
    Observable<BaseEntityRes<GrowListBean>> growList(@FieldMap Map<String, Object> map);

    /**
     * The type argument is List<LevelBean>, so the payload is read as an array of level entries.
     * This differs from the wrapper beans most list calls here use.
     */
    @FormUrlEncoded
    @POST("api.php/User/level")
    Observable<BaseEntityRes<List<LevelBean>>> level(@FieldMap Map<String, Object> map);

    /**
     * Posts to User/expendlist and parses the payload as WithdrawListBean. The action itself is
     * withdraw, which posts to doChange.
     */
    @FormUrlEncoded
    @POST("api.php/User/expendlist")
    Observable<BaseEntityRes<WithdrawListBean>> withdrawList(@FieldMap Map<String, Object> map);

    /**
     * withdraw, teenager, changeTel and the multipart feelBack all post to User/doChange. The
     * server can tell them apart only by the fields sent, so the caller's map decides which change
     * happens. Each reply is read as a list of strings.
     */
    @FormUrlEncoded
    @POST("api.php/User/doChange")
    Observable<BaseEntityRes<List<String>>> withdraw(@FieldMap Map<String, Object> map);

    /**
     * Path, encoding, parameter and return type all match withdraw, so the two methods send
     * identical requests for the same map. Only the method name differs.
     */
    @FormUrlEncoded
    @POST("api.php/User/doChange")
    Observable<BaseEntityRes<List<String>>> teenager(@FieldMap Map<String, Object> map);

    /**
     * Posts to User/cashlist and reads the reply as CashListBean. scashList reads the same bean
     * type from Store/cashlist.
     */
    @FormUrlEncoded
    @POST("api.php/User/cashlist")
    Observable<BaseEntityRes<CashListBean>> cashList(@FieldMap Map<String, Object> map);

    /**
     * Posts to User/about and parses the payload as AboutBean.
     */
    @FormUrlEncoded
    @POST("api.php/User/about")
    Observable<BaseEntityRes<AboutBean>> about(@FieldMap Map<String, Object> map);

    /**
     * Posts to User/blackList and reads the payload as HeiMingDanListBean. Adding and removing
     * entries goes through laHeiUser and quXiaoLaHeiUser on a different path.
     */
    @FormUrlEncoded
    @POST("api.php/User/blackList")
    Observable<BaseEntityRes<HeiMingDanListBean>> heiMingDanList(@FieldMap Map<String, Object> map);

    /**
     * Posts to User/beans and parses the payload as MyYuanDouBean.
     */
    @FormUrlEncoded
    @POST("api.php/User/beans")
    Observable<BaseEntityRes<MyYuanDouBean>> yuandouInfo(@FieldMap Map<String, Object> map);

    /**
     * pay, hotPay, tiJiaoFuLi, payOrder and upgrade all read their payload as PayBean. Any code
     * that consumes a PayBean can serve replies from each of these paths.
     */
    @FormUrlEncoded
    @POST("api.php/User/rechargePay")
    Observable<BaseEntityRes<PayBean>> pay(@FieldMap Map<String, Object> map);

    /**
     * Posts to Video/hotPrice and reads the payload as an array of HotBean. hotPay, declared next,
     * uses the same Video path prefix.
     */
    @FormUrlEncoded
    @POST("api.php/Video/hotPrice")
    Observable<BaseEntityRes<List<HotBean>>> hot(@FieldMap Map<String, Object> map);

    /**
     * Posts to Video/hotPay and parses the reply as PayBean, the same type pay returns.
     */
    @FormUrlEncoded
    @POST("api.php/Video/hotPay")
    Observable<BaseEntityRes<PayBean>> hotPay(@FieldMap Map<String, Object> map);

    /**
     * Posts to Video/look_video and reads the payload as GlobalBean.
     */
    @FormUrlEncoded
    @POST("api.php/Video/look_video")
    Observable<BaseEntityRes<GlobalBean>> globalEnergy(@FieldMap Map<String, Object> map);

    /**
     * The payload type is Object, so whatever the server returns is left untyped. Callers get no
     * named fields from it and can rely only on the BaseEntityRes wrapper.
     */
    @FormUrlEncoded
    @POST("api.php/Video/look_give_wallet")
    Observable<BaseEntityRes<Object>> giveEnergy(@FieldMap Map<String, Object> map);

    /**
     * Posts to User/rechargePrice and reads the payload as RechargeBean. That is a different path
     * from User/rechargePay, which pay uses.
     */
    @FormUrlEncoded
    @POST("api.php/User/rechargePrice")
    Observable<BaseEntityRes<RechargeBean>> recharge(@FieldMap Map<String, Object> map);

    /**
     * This is the multipart form of the shared User/doChange path. Each value must already be an
     * okhttp RequestBody, and each map key becomes a part name. This lets file and text parts go
     * in one request, unlike the form-encoded methods on the same path.
     */
    @Multipart
    @POST("api.php/User/doChange")
    Observable<BaseEntityRes<List<String>>> feelBack(@PartMap Map<String, RequestBody> map);

    /**
     * Posts to User/reportList and parses the payload as FeedListBean.
     */
    @FormUrlEncoded
    @POST("api.php/User/reportList")
    Observable<BaseEntityRes<FeedListBean>> getFeedList(@FieldMap Map<String, Object> map);

    /**
     * Posts to the User memberList endpoint and reads the payload as AtListBean. getUserList,
     * which searches people by keyword, returns UserListBean from a different path.
     */
    @FormUrlEncoded
    @POST("api.php//User/memberList")
    Observable<BaseEntityRes<AtListBean>> memberList(@FieldMap Map<String, Object> map);

    /**
     * Shares User/doChange with withdraw and teenager. Only the fields the caller supplies select
     * this change.
     */
    @FormUrlEncoded
    @POST("api.php/User/doChange")
    Observable<BaseEntityRes<List<String>>> changeTel(@FieldMap Map<String, Object> map);

    /**
     * Posts to Guild/guildList and reads the payload as GuildListBean. addGuild, declared next,
     * posts to Guild/doChange.
     */
    @FormUrlEncoded
    @POST("api.php/Guild/guildList")
    Observable<BaseEntityRes<GuildListBean>> guildList(@FieldMap Map<String, Object> map);

    /**
     * Posts to Guild/doChange and reads the reply as a list of strings. The caller's map carries
     * all the data for the change.
     */
    @FormUrlEncoded
    @POST("api.php/Guild/doChange")
    Observable<BaseEntityRes<List<String>>> addGuild(@FieldMap Map<String, Object> map);

    // 公告
    @FormUrlEncoded
    @POST("api.php/Message/showIndex")
    Observable<BaseEntityRes<GongGaoBean>> gongGao(@FieldMap Map<String, Object> map);

    // 拉黑
    @FormUrlEncoded
    @POST("api.php/Video/videoOperate")
    Observable<BaseEntityRes<Object>> laHeiUser(@FieldMap Map<String, Object> map);

    /**
     * quXiaoLaHeiUser and laHeiUser share the Video/videoOperate path, signature and Object
     * payload, so the map alone decides block versus unblock. The same path also serves
     * videoOperate, newsChange and reportVideo.
     */
    @FormUrlEncoded
    @POST("api.php/Video/videoOperate")
    Observable<BaseEntityRes<Object>> quXiaoLaHeiUser(@FieldMap Map<String, Object> map);

    // 绑定邀请
    @Multipart
    @POST("api.php/User/bindInvit")
    Observable<BaseEntityRes<Object>> changeSpread(@PartMap Map<String, RequestBody> map);

    // 根据关键字搜索用户列表
    @FormUrlEncoded
    @POST("api.php/Ait/peopleList")
    Observable<BaseEntityRes<UserListBean>> getUserList(@FieldMap Map<String, Object> map);

    // 绑定
    @FormUrlEncoded
    @POST("api.php/Regist/weiTel")
    Observable<BaseEntityRes<LoginBean>> bind(@FieldMap Map<String, Object> map);

    // 微信登录
    @FormUrlEncoded
    @POST("api.php/Regist/weiLogin")
    Observable<BaseEntityRes<LoginBean>> wechatLogin(@FieldMap Map<String, Object> map);

    /**
     * Posts to User/myspread and parses the payload as SubListBean.
     */
    @FormUrlEncoded
    @POST("api.php/User/myspread")
    Observable<BaseEntityRes<SubListBean>> mySub(@FieldMap Map<String, Object> map);

    /**
     * Posts to User/contactList and reads the payload as ContactBean.
     */
    @FormUrlEncoded
    @POST("api.php/User/contactList")
    Observable<BaseEntityRes<ContactBean>> contact(@FieldMap Map<String, Object> map);

    /**
     * Multipart post to User/changeInfo. The reply is parsed into MyBean, the type my() returns,
     * so both can feed the same profile handling. updateQNY and updateBeiJing also return MyBean.
     */
    @Multipart
    @POST("api.php/User/changeInfo")
    Observable<BaseEntityRes<MyBean>> change(@PartMap Map<String, RequestBody> map);

    /**
     * Multipart upload to Video/addVideo. The caller builds every part as a RequestBody, and the
     * reply is read as a list of strings.
     */
    @Multipart
    @POST("api.php/Video/addVideo")
    Observable<BaseEntityRes<List<String>>> uploadVideo(@PartMap Map<String, RequestBody> map);

    /**
     * videoList, videoGList, cityVideoList and userInfo all read their payload as VideoListBean
     * from different Video paths. One adapter or parser can therefore handle each of them.
     */
    @FormUrlEncoded
    @POST("api.php/Video/videoList")
    Observable<BaseEntityRes<VideoListBean>> videoList(@FieldMap Map<String, Object> map);

    /**
     * The payload is read as the nested VideoListBean.VideoList: a single entry rather than the
     * paged wrapper videoList returns.
     */
    @FormUrlEncoded
    @POST("api.php/Video/videoInfo")
    Observable<BaseEntityRes<VideoListBean.VideoList>> videoInfo(@FieldMap Map<String, Object> map);

    /**
     * userInfo and dtList both post to Video/userInfo. The reply is read here as VideoListBean and
     * in dtList as AttListBean, so one reply shape must satisfy both beans.
     */
    @FormUrlEncoded
    @POST("api.php/Video/userInfo")
    Observable<BaseEntityRes<VideoListBean>> userInfo(@FieldMap Map<String, Object> map);

    /**
     * Posts to Video/usersearch and parses the payload as SearchListBean.
     */
    @FormUrlEncoded
    @POST("api.php/Video/usersearch")
    Observable<BaseEntityRes<SearchListBean>> userSearch(@FieldMap Map<String, Object> map);

    /**
     * Posts to Video/focusVideoList and reads the reply into the same VideoListBean as videoList.
     */
    @FormUrlEncoded
    @POST("api.php/Video/focusVideoList")
    Observable<BaseEntityRes<VideoListBean>> videoGList(@FieldMap Map<String, Object> map);

    // 关注，点赞
    @FormUrlEncoded
    @POST("api.php/Video/videoOperate")
    Observable<BaseEntityRes<List<String>>> videoOperate(@FieldMap Map<String, Object> map);

    // 用户视频列表，被关注
    @FormUrlEncoded
    @POST("api.php/Video/newsList")
    Observable<BaseEntityRes<AttListBean>> newsList(@FieldMap Map<String, Object> map);

    /**
     * Form post to the shared Video/videoOperate path that reads the reply as a list of strings.
     * It is identical in shape to videoOperate, so the two differ only by the fields placed in the
     * map.
     */
    @FormUrlEncoded
    @POST("api.php/Video/videoOperate")
    Observable<BaseEntityRes<List<String>>> newsChange(@FieldMap Map<String, Object> map);

    /**
     * Reads the payload as an array of RepReasonBean. The items from this call can supply the
     * values a caller later sends with reportVideo.
     */
    @FormUrlEncoded
    @POST("api.php/Video/reportreason")
    Observable<BaseEntityRes<List<RepReasonBean>>> repReason(@FieldMap Map<String, Object> map);

    /**
     * Unlike the other callers of Video/videoOperate, this one posts multipart, so even plain text
     * values must be wrapped as RequestBody. Each map key becomes a part name.
     */
    @Multipart
    @POST("api.php/Video/videoOperate")
    Observable<BaseEntityRes<List<String>>> reportVideo(@PartMap Map<String, RequestBody> map);

    // 修改
    @FormUrlEncoded
    @POST("api.php/Regist/changes")
    Observable<BaseEntityRes<List<String>>> changes(@FieldMap Map<String, Object> map);

    // 修改登录密码
    @FormUrlEncoded
    @POST("api.php/User/savePassword")
    Observable<BaseEntityRes<List<String>>> pwdChange(@FieldMap Map<String, Object> map);

    // 修改交易密码
    @FormUrlEncoded
    @POST("api.php/User/savePayword")
    Observable<BaseEntityRes<List<String>>> pwdPayChange(@FieldMap Map<String, Object> map);

    // 获取屏蔽状态
    @FormUrlEncoded
    @POST("api.php/user/userMsgstatus")
    Observable<BaseEntityRes<Map<String, String>>> getMuteStatus(@FieldMap Map<String, Object> map);

    // 聊天设置消息免打扰
    @FormUrlEncoded
    @POST("api.php/user/setfmsg")
    Observable<BaseEntityRes<Map<String, Object>>> mute(@FieldMap Map<String, Object> map);

    // 消息设置消息置顶
    @FormUrlEncoded
    @POST("api.php/user/topMsg")
    Observable<BaseEntityRes<Object>> setTopMsg(@FieldMap Map<String, Object> map);

    /**
     * Has no form-encoding annotation and no parameters, so the POST carries no fields from the
     * caller. The reply is read as a raw String-to-Object map rather than a bean.
     */
    @POST("api.php/user/gettopMsg")
    Observable<BaseEntityRes<Map<String, Object>>> getTopMsg();

    // 消息列表
    @FormUrlEncoded
    @POST("api.php/user/msglist")
    Observable<BaseEntityRes<MessageBean>> msglist(@FieldMap Map<String, Object> map);

    // 删除聊天记录
    @FormUrlEncoded
    @POST("api.php/user/delMsg")
    Observable<BaseEntityRes<Object>> deleteMsg(@FieldMap Map<String, Object> map);

    // 清空聊天记录
    @FormUrlEncoded
    @POST("api.php/user/delallMsg")
    Observable<BaseEntityRes<Object>> clearMsg(@FieldMap Map<String, Object> map);

    // 房间类型列表
    @FormUrlEncoded
    @POST("api.php/Room/roomStyle")
    Observable<BaseEntityRes<List<StyleListBean>>> roomStyle(@FieldMap Map<String, Object> map);

    // 申请开房
    @Multipart
    @POST("api.php/Room/roomChange")
    Observable<BaseEntityRes<StartBean>> startLive(@PartMap Map<String, RequestBody> map);

    /**
     * Posts to Room/roomInfo and parses the payload as RoomInfoBean.
     */
    @FormUrlEncoded
    @POST("api.php/Room/roomInfo")
    Observable<BaseEntityRes<RoomInfoBean>> roomInfo(@FieldMap Map<String, Object> map);

    /**
     * Posts to Room/roomApply and reads the reply as a list of strings. isKai, declared next,
     * posts to Room/applyCheck.
     */
    @FormUrlEncoded
    @POST("api.php/Room/roomApply")
    Observable<BaseEntityRes<List<String>>> apply(@FieldMap Map<String, Object> map);

    // 检查是否已开房
    @FormUrlEncoded
    @POST("api.php/Room/applyCheck")
    Observable<BaseEntityRes<IsKaiBean>> isKai(@FieldMap Map<String, Object> map);

    // 房间列表
    @FormUrlEncoded
    @POST("api.php/Room/roomList")
    Observable<BaseEntityRes<LiveListBean>> roomList(@FieldMap Map<String, Object> map);

    // 继续开放
    @FormUrlEncoded
    @POST("api.php/Room/applyPay")
    Observable<BaseEntityRes<HostlBean>> hostlPay(@FieldMap Map<String, Object> map);

    /**
     * Returns the bean Token, which is a different type from TokenBean, the type token() and
     * myInfo use. The two are not interchangeable in callers.
     */
    @FormUrlEncoded
    @POST("api.php/Video/getToken")
    Observable<BaseEntityRes<Token>> getToken(@FieldMap Map<String, Object> map);

    // 福利机构
    @FormUrlEncoded
    @POST("api.php/Utils/index")
    Observable<BaseEntityRes<FuLiJiChuBean>> fuLiJiChu(@FieldMap Map<String, Object> map);

    // 提交福利机构
    @FormUrlEncoded
    @POST("api.php/Receive/index")
    Observable<BaseEntityRes<PayBean>> tiJiaoFuLi(@FieldMap Map<String, Object> map);

    // 音乐列表
    @FormUrlEncoded
    @POST("api.php/Video/styleList")
    Observable<BaseEntityRes<List<Musics>>> styleList(@FieldMap Map<String, Object> map);

    // 热门达人
    @POST("api.php/user/talentList")
    Observable<BaseEntityRes<TalentList>> talentList();

    //获得音乐列表
    @FormUrlEncoded
    @POST("api.php/Video/musicList")
    Observable<BaseEntityRes<MusicListBean>> musicList(@FieldMap Map<String, Object> map);

    // 退货
    @FormUrlEncoded
    @POST("api.php/Order/orderChange")
    Observable<BaseEntityRes<List<String>>> tuihuo(@FieldMap Map<String, Object> map);

    //添加用户地址
    @FormUrlEncoded
    @POST("api.php/Product/addaddress")
    Observable<BaseEntityRes<List<String>>> addAds(@FieldMap Map<String, Object> map);

    //删除用户地址
    @FormUrlEncoded
    @POST("api.php/Product/deladdress")
    Observable<BaseEntityRes<List<String>>> Deladdress(@FieldMap Map<String, Object> map);

    //商城商品列表
    @FormUrlEncoded
    @POST("api.php/Product/goodsList")
    Observable<BaseEntityRes<ProListBean>> proList(@FieldMap Map<String, Object> map);

    //关注商品
    @FormUrlEncoded
    @POST("api.php/Product/addCollect")
    Observable<BaseEntityRes<List<String>>> addCollect(@FieldMap Map<String, Object> map);

    //取关商品
    @FormUrlEncoded
    @POST("api.php/Product/delCollect")
    Observable<BaseEntityRes<List<String>>> delCollect(@FieldMap Map<String, Object> map);

    //商品详情
    @FormUrlEncoded
    @POST("api.php/Product/productInfo")
    Observable<BaseEntityRes<GoodDetailBean>> detail(@FieldMap Map<String, Object> map);

    //商品评论
    @FormUrlEncoded
    @POST("api.php/Product/commentList")
    Observable<BaseEntityRes<ComBean>> praiseList(@FieldMap Map<String, Object> map);

    //收藏的商品列表
    @FormUrlEncoded
    @POST("api.php/User/collectGoods")
    Observable<BaseEntityRes<GoodMyBean>> goodCollect(@FieldMap Map<String, Object> map);

    //收藏的视频列表
    @FormUrlEncoded
    @POST("api.php/User/collectVideo")
    Observable<BaseEntityRes<VideoMyBean>> videoCollect(@FieldMap Map<String, Object> map);

    //添加订单
    @FormUrlEncoded
    @POST("api.php/Product/addOrderInfo")
    Observable<BaseEntityRes<ConfirmBean>> addOrderInfo(@FieldMap Map<String, Object> map);

    //订单支付
    @FormUrlEncoded
    @POST("api.php/Product/addOrderPay")
    Observable<BaseEntityRes<PayBean>> payOrder(@FieldMap Map<String, Object> map);

    //获取用户地址列表
    @FormUrlEncoded
    @POST("api.php/Product/addressList")
    Observable<BaseEntityRes<List<AddrBean>>> addrList(@FieldMap Map<String, Object> map);

    //获取用户地址通过ID
    @FormUrlEncoded
    @POST("api.php/Product/addressInfo")
    Observable<BaseEntityRes<AddrBean>> addsInfo(@FieldMap Map<String, Object> map);

    //提交分享任务
    @FormUrlEncoded
    @POST("api.php/Task/lookAdd")
    Observable<BaseEntityRes<BaseBean>> zengTime(@FieldMap Map<String, Object> map);

    //获取任务列表
    @FormUrlEncoded
    @POST("api.php/Task/lists")
    Observable<BaseEntityRes<List<RenWuBean>>> RenWu(@FieldMap Map<String, Object> map);

    //获取历史任务列表
    @FormUrlEncoded
    @POST("api.php/Task/history")
    Observable<BaseEntityRes<RenWuHistoryBean>> getHistoryList(@FieldMap Map<String, Object> map);

    //同城视频列表
    @FormUrlEncoded
    @POST("api.php/Video/cityVideoList")
    Observable<BaseEntityRes<VideoListBean>> cityVideoList(@FieldMap Map<String, Object> map);

    //用户等级及贡献值
    @FormUrlEncoded
    @POST("api.php/User/growth")
    Observable<BaseEntityRes<MyPowerBean>> powerInfo(@FieldMap Map<String, Object> map);

    //使用七牛云头像
    @Multipart
    @POST("api.php/User/ltstpUp")
    Observable<BaseEntityRes<MyBean>> updateQNY(@PartMap Map<String, RequestBody> map);

    //使用七牛云背景
    @Multipart
    @POST("api.php/User/changeBack")
    Observable<BaseEntityRes<MyBean>> updateBeiJing(@PartMap Map<String, RequestBody> map);

    //升级
    @FormUrlEncoded
    @POST("api.php/User/tuipay")
    Observable<BaseEntityRes<PayBean>> upgrade(@FieldMap Map<String, Object> map);

    //状态改变
    @FormUrlEncoded
    @POST("api.php/Order/orderChange")
    Observable<BaseEntityRes<List<String>>> refund(@FieldMap Map<String, Object> map);

    //状态改变
    @FormUrlEncoded
    @POST("api.php/Order/orderChange")
    Observable<BaseEntityRes<List<String>>> evaluate(@FieldMap Map<String, Object> map);

    //状态改变
    @FormUrlEncoded
    @POST("api.php/Order/orderChange")
    Observable<BaseEntityRes<List<String>>> confirm(@FieldMap Map<String, Object> map);

    //申请人
    @FormUrlEncoded
    @POST("api.php/User/cityCert")
    Observable<BaseEntityRes<List<String>>> cityPartner(@FieldMap Map<String, Object> map);

    // 获取门票列表
    @FormUrlEncoded
    @POST("api.php/Ticket/lists")
    Observable<BaseEntityRes<TicketListBean>> ticketList(@FieldMap Map<String, Object> map);

    // 门票兑换
    @FormUrlEncoded
    @POST("api.php/Ticket/exchange")
    Observable<BaseEntityRes<Object>> ticketExchange(@FieldMap Map<String, Object> map);

    // 领取
    @FormUrlEncoded
    @POST("api.php/Ticket/receive")
    Observable<BaseEntityRes<Object>> ticketReceive(@FieldMap Map<String, Object> map);

    // video
    @FormUrlEncoded
    @POST("api.php/Video/userInfo")
    Observable<BaseEntityRes<AttListBean>> dtList(@FieldMap Map<String, Object> map);

    // 获取详哨兵IP
    @FormUrlEncoded
    @POST("api.php/Detail/seekServerList")
    Observable<BaseEntityRes<ServerIPListBean>> seekServerList(@FieldMap Map<String, Object> map);

    // 获取地区列表
    @FormUrlEncoded
    @POST("api.php/Detail/seekTelareaList")
    Observable<BaseEntityRes<TelareaListBean>> seekTelareaList(@FieldMap Map<String, Object> map);

    // 获取详哨兵验证码
    @FormUrlEncoded
    @POST("api.php/Detail/seekVerifyCode")
    Observable<BaseEntityRes<Object>> seekVerifyCode(@FieldMap Map<String, Object> map);

    // 获取店铺首页数据
    @FormUrlEncoded
    @POST("api.php/Shop/shopIndex")
    Observable<BaseEntityRes<ShopMainBean>> shopHome(@FieldMap Map<String, Object> map);

    // 获取店铺商品列表
    @FormUrlEncoded
    @POST("api.php/Shop/productList")
    Observable<BaseEntityRes<ShopMainBean>> allProductList(@FieldMap Map<String, Object> map);

    // 积分商城商品列表
    @FormUrlEncoded
    @POST("api.php/Shop/merchant")
    Observable<BaseEntityRes<ShopMainBean>> shopList(@FieldMap Map<String, Object> map);

    // 店铺订单列表
    @FormUrlEncoded
    @POST("api.php/Store/orderList")
    Observable<BaseEntityRes<OMBean>> storeList(@FieldMap Map<String, Object> map);

    // 订单列表
    @FormUrlEncoded
    @POST("api.php/Order/orderList")
    Observable<BaseEntityRes<OMBean>> orderList(@FieldMap Map<String, Object> map);

    // 店铺商品分类
    @FormUrlEncoded
    @POST("api.php/Store/goods_category")
    Observable<BaseEntityRes<List<ProductCategoryBeen>>> category(@FieldMap Map<String, Object> map);

    // 获取店铺商品分类商品
    @FormUrlEncoded
    @POST("api.php/Store/goodsList")
    Observable<BaseEntityRes<ProductEditBean>> goodsList(@FieldMap Map<String, Object> map);

    /**
     * uploadImage and uploadImages post to the same Store/uploadimage path. This method reads the
     * reply as ImgBean. The parameter name value has no effect on the request; the map's keys and
     * bodies form the parts.
     */
    @Multipart
    @POST("api.php/Store/uploadimage")
    Observable<BaseEntityRes<ImgBean>> uploadImage(@PartMap Map<String, RequestBody> value);

    /**
     * Same path and multipart map as uploadImage, but the payload is parsed as RefundBean, the
     * type refundInfo also returns. That lets an upload result be handled like refund data.
     */
    @Multipart
    @POST("api.php/Store/uploadimage")
    Observable<BaseEntityRes<RefundBean>> uploadImages(@PartMap Map<String, RequestBody> value);

    // 发布商品
    @FormUrlEncoded
    @POST("api.php/Store/addproduct")
    Observable<BaseEntityRes<List<String>>> newProduct(@FieldMap Map<String, Object> map);

    // 修改商品
    @FormUrlEncoded
    @POST("api.php/Store/productChange")
    Observable<BaseEntityRes<List<String>>> productChange(@FieldMap Map<String, Object> map);

    // 商品详情
    @FormUrlEncoded
    @POST("api.php/Store/productInfo")
    Observable<BaseEntityRes<ProductInfoBean>> productInfo(@FieldMap Map<String, Object> map);

    // 商品物流公司
    @FormUrlEncoded
    @POST("api.php/Store/expressList")
    Observable<BaseEntityRes<List<ExpressBean>>> expressList(@FieldMap Map<String, Object> map);

    // 店铺信息
    @FormUrlEncoded
    @POST("api.php/Store/storeInfo")
    Observable<BaseEntityRes<StoreInfoBean>> storeInfo(@FieldMap Map<String, Object> map);

    // 用户信息
    @FormUrlEncoded
    @POST("api.php/Video/memberInfo")
    Observable<BaseEntityRes<MyBean>> user(@FieldMap Map<String, Object> map);

    // 店铺订单状态改变
    @FormUrlEncoded
    @POST("api.php/Store/orderChange")
    Observable<BaseEntityRes<List<String>>> cancel(@FieldMap Map<String, Object> map);

    // 店铺订单状态改变
    @FormUrlEncoded
    @POST("api.php/Store/orderChange")
    Observable<BaseEntityRes<List<String>>> deliver(@FieldMap Map<String, Object> map);

    // 订单详情
    @FormUrlEncoded
    @POST("api.php/Order/orderInfo")
    Observable<BaseEntityRes<OrderInfoBean>> orderInfo(@FieldMap Map<String, Object> map);

    // 退款详情
    @FormUrlEncoded
    @POST("api.php/Order/refundInfo")
    Observable<BaseEntityRes<RefundBean>> refundInfo(@FieldMap Map<String, Object> map);

    // 快递信息
    @FormUrlEncoded
    @POST("api.php/Order/orderExpress")
    Observable<BaseEntityRes<List<ExpInfoBean>>> expInfo(@FieldMap Map<String, Object> map);

    // 提现列表
    @FormUrlEncoded
    @POST("api.php/Store/cashlist")
    Observable<BaseEntityRes<CashListBean>> scashList(@FieldMap Map<String, Object> map);

    // 修改店铺信息
    @Multipart
    @POST("api.php/Store/setStoreInfo")
    Observable<BaseEntityRes<StoreImgBean>> changeStore(@PartMap Map<String, RequestBody> value);

    // 地址
    @FormUrlEncoded
    @POST("api.php/User/setaddress")
    Observable<BaseEntityRes<AddressBean>> address(@FieldMap Map<String, Object> map);

    // 支付签名
    @FormUrlEncoded
    @POST("api.php/Store/storePay")
    Observable<BaseEntityRes<Map<String, Object>>> payShop(@FieldMap Map<String, Object> map);
}
