/*
 * Starts each backend request off the main thread and delivers its result to the caller's
 * subscriber on the Android main thread. Every request method takes a SubscriberRes and, except
 * talentList and getTopMsg, a parameter map. It asks Net.getService() for the matching Observable,
 * adds subscribeOn(Schedulers.io()) and observeOn(AndroidSchedulers.mainThread()), subscribes, and
 * stores the returned Subscription in one static CompositeSubscription. All methods return void,
 * so results and errors reach callers only through their SubscriberRes. The shared composite is
 * the only handle for cancelling calls still in flight. Methods taking Map<String, RequestBody>
 * send bodies the caller has already encoded; the rest send plain key-value maps.
 */
package com.pv.pvtrades.network;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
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

import rx.Scheduler;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class HttpUtils {
    private static Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    /**
     * Holds the Subscription of every request started here, and it is static, so calls from all
     * screens share this one container. Unsubscribing it cancels each pending call at once. After
     * that, a CompositeSubscription unsubscribes anything added later the moment it is added, so
     * every new request would be cancelled as it starts. clear() cancels the current entries but
     * keeps accepting new ones. It is protected, so subclasses can reach it directly.
     */
    protected static CompositeSubscription mCompositeSubscription = new CompositeSubscription();
    /**
     * Schedulers.io() is a cached, growing thread pool meant for blocking I/O, so many requests
     * can wait on the network at the same time without blocking each other or the UI thread.
     */
    private static Scheduler ioScheduler = Schedulers.io();
    /**
     * Captured once when the class loads; results are posted through it to the Android main
     * looper, so SubscriberRes callbacks may update views directly.
     */
    private static Scheduler mainThreadScheduler = AndroidSchedulers.mainThread();

    /**
     * Every request method funnels its Subscription through here, so this is the single point
     * where a started call becomes cancellable. It is public, so other code can add its own
     * subscriptions and have them cancelled together with these.
     */
    public static void addSubscription(Subscription subscription) {
        mCompositeSubscription.add(subscription);
    }
    /**
     * Pattern shared by every method below. subscribeOn moves the Observable's work, the request
     * itself, onto the I/O pool. observeOn, placed just before subscribe, makes onNext, onError
     * and onCompleted of subscriberRes run on the main thread. subscribe starts the request
     * immediately. Without observeOn, the callbacks would run on the thread that produced the
     * result. Here that result is a ZFBMessageBean.
     */
    public static void getZFBMessage(SubscriberRes<ZFBMessageBean> subscriberRes, Map<String, Object> map) {
        addSubscription(Net.getService().getZFBMessage(map)
                .subscribeOn(ioScheduler)
                .observeOn(mainThreadScheduler)
                .subscribe(subscriberRes));
    }
    /**
     * Typed for LoginBean, the same result type as bind, login and wechatLogin, so one
     * SubscriberRes<LoginBean> implementation can serve all four.
     */
    public static void register(SubscriberRes<LoginBean> subscriberRes, Map<String, Object> map) {
        addSubscription(Net.getService().Register(map)
                .subscribeOn(ioScheduler)
                .observeOn(mainThreadScheduler)
                .subscribe(subscriberRes));
    }
    /**
     * Calling this twice in a row creates two independent requests and two subscriptions; nothing
     * here merges or drops duplicates.
     */
    public static void bind(SubscriberRes<LoginBean> subscriberRes, Map<String, Object> map) {
        addSubscription(Net.getService().bind(map)
                .subscribeOn(ioScheduler)
                .observeOn(mainThreadScheduler)
                .subscribe(subscriberRes));
    }
    /**
     * The result is List<String>, the shape shared by many action calls here, so one
     * SubscriberRes<List<String>> implementation can be reused across them.
     */
    public static void forget(SubscriberRes<List<String>> subscriberRes, Map<String, Object> map) {
        addSubscription(Net.getService().forget(map)
                .subscribeOn(ioScheduler)
                .observeOn(mainThreadScheduler)
                .subscribe(subscriberRes));
    }
    /**
     * The map object goes to the service method unchanged, so key names and value types must match
     * what that method expects; the compiler cannot check them.
     */
    public static void changeTel(SubscriberRes<List<String>> subscriberRes, Map<String, Object> map) {
        addSubscription(Net.getService().changeTel(map)
                .subscribeOn(ioScheduler)
                .observeOn(mainThreadScheduler)
                .subscribe(subscriberRes));
    }
    /**
     * Each map value is an OkHttp RequestBody carrying its own content type, so text fields and
     * binary content such as images can travel in one request. Callers must build these bodies
     * before calling.
     */
    public static void feelBack(SubscriberRes<List<String>> subscriberRes, Map<String, RequestBody> map) {
        addSubscription(Net.getService().feelBack(map)
                .subscribeOn(ioScheduler)
                .observeOn(mainThreadScheduler)
                .subscribe(subscriberRes));
    }
    /**
     * Delivers List<Musics>; results typed as StyleListBean come from roomStyle instead.
     */
    public static void styleList(SubscriberRes<List<Musics>> subscriberRes, Map<String, Object> map) {
        addSubscription(Net.getService().styleList(map)
                .subscribeOn(ioScheduler)
                .observeOn(mainThreadScheduler)
                .subscribe(subscriberRes));
    }
    /**
     * Delivers a Token, a different type from the TokenBean returned by myInfo and token, so
     * subscribers written for one cannot serve the others.
     */
    public static void getToken(SubscriberRes<Token> subscriberRes, Map<String, Object> map) {
        addSubscription(Net.getService().getToken(map)
                .subscribeOn(ioScheduler)
                .observeOn(mainThreadScheduler)
                .subscribe(subscriberRes));
    }
    /**
     * The whole upload runs on the I/O pool, so a large RequestBody never holds up the main
     * thread; only the List<String> result comes back to it.
     */
    public static void uploadVideo(SubscriberRes<List<String>> subscriberRes, Map<String, RequestBody> map) {
        addSubscription(Net.getService().uploadVideo(map)
                .subscribeOn(ioScheduler)
                .observeOn(mainThreadScheduler)
                .subscribe(subscriberRes));
    }
    /**
     * The only call here whose result is typed as BaseBean.
     */
    public static void zengTime(SubscriberRes<BaseBean> subscriberRes, Map<String, Object> map) {
        addSubscription(Net.getService().zengTime(map)
                .subscribeOn(ioScheduler)
                .observeOn(mainThreadScheduler)
                .subscribe(subscriberRes));
    }
    /**
     * Sends RequestBody parts and yields a StartBean. If the shared composite is unsubscribed
     * while this is in flight, subscriberRes receives no further callback, neither a result nor an
     * error.
     */
    public static void startLive(SubscriberRes<StartBean> subscriberRes, Map<String, RequestBody> map) {
        addSubscription(Net.getService().startLive(map)
                .subscribeOn(ioScheduler)
                .observeOn(mainThreadScheduler)
                .subscribe(subscriberRes));
    }
    /**
     * Same pair of types as feelBack and uploadVideo (RequestBody map in, List<String> out), so
     * their call sites can share map-building code.
     */
    public static void reportVideo(SubscriberRes<List<String>> subscriberRes, Map<String, RequestBody> map) {
        addSubscription(Net.getService().reportVideo(map)
                .subscribeOn(ioScheduler)
                .observeOn(mainThreadScheduler)
                .subscribe(subscriberRes));
    }
    /**
     * A failure such as a network error arrives as subscriberRes.onError on the main thread;
     * nothing here catches, retries or logs it.
     */
    public static void videoOperate(SubscriberRes<List<String>> subscriberRes, Map<String, Object> map) {
        addSubscription(Net.getService().videoOperate(map)
                .subscribeOn(ioScheduler)
                .observeOn(mainThreadScheduler)
                .subscribe(subscriberRes));
    }
    /**
     * Yields the nested VideoListBean.VideoList for one entry, whereas videoList and related calls
     * yield the outer VideoListBean.
     */
    public static void videoInfo(SubscriberRes<VideoListBean.VideoList> subscriberRes, Map<String, Object> map) {
        addSubscription(Net.getService().videoInfo(map)
                .subscribeOn(ioScheduler)
                .observeOn(mainThreadScheduler)
                .subscribe(subscriberRes));
    }
    /**
     * MyBean is also the result of user, change, updateBeiJing and updateQNY, so a single
     * subscriber type can process all five.
     */
    public static void my(SubscriberRes<MyBean> subscriberRes, Map<String, Object> map) {
        addSubscription(Net.getService().my(map)
                .subscribeOn(ioScheduler)
                .observeOn(mainThreadScheduler)
                .subscribe(subscriberRes));
    }
    /**
     * Calls the service's isKai; the two names differ in capitalisation, which matters when
     * searching for usages.
     */
    public static void iskai(SubscriberRes<IsKaiBean> subscriberRes, Map<String, Object> map) {
        addSubscription(Net.getService().isKai(map)
                .subscribeOn(ioScheduler)
                .observeOn(mainThreadScheduler)
                .subscribe(subscriberRes));
    }
    /**
     * Distinct from change: this one sends a plain Object map and returns List<String>, while
     * change sends RequestBody parts and returns MyBean.
     */
    public static void changes(SubscriberRes<List<String>> subscriberRes, Map<String, Object> map) {
        addSubscription(Net.getService().changes(map)
                .subscribeOn(ioScheduler)
                .observeOn(mainThreadScheduler)
                .subscribe(subscriberRes));
    }
    /**
     * Returns TokenBean, the same type as token.
     */
    public static void myInfo(SubscriberRes<TokenBean> subscriberRes, Map<String, Object> map) {
        addSubscription(Net.getService().myInfo(map)
                .subscribeOn(ioScheduler)
                .observeOn(mainThreadScheduler)
                .subscribe(subscriberRes));
    }
    /**
     * List<StyleListBean> arrives as one list in one onNext call, not item by item.
     */
    public static void roomStyle(SubscriberRes<List<StyleListBean>> subscriberRes, Map<String, Object> map) {
        addSubscription(Net.getService().roomStyle(map)
                .subscribeOn(ioScheduler)
                .observeOn(mainThreadScheduler)
                .subscribe(subscriberRes));
    }
    /**
     * Returns before the request has even left the device, so code after this call must not assume
     * the withdrawal went through; react in subscriberRes instead.
     */
    public static void withdraw(SubscriberRes<List<String>> subscriberRes, Map<String, Object> map) {
        addSubscription(Net.getService().withdraw(map)
                .subscribeOn(ioScheduler)
                .observeOn(mainThreadScheduler)
                .subscribe(subscriberRes));
    }
    /**
     * ContactBean result, delivered on the main thread.
     */
    public static void contact(SubscriberRes<ContactBean> subscriberRes, Map<String, Object> map) {
        addSubscription(Net.getService().contact(map)
                .subscribeOn(ioScheduler)
                .observeOn(mainThreadScheduler)
                .subscribe(subscriberRes));
    }
    /**
     * Sends RequestBody parts and gets back a MyBean, so the caller receives a profile object
     * rather than a plain status list.
     */
    public static void updateBeiJing(SubscriberRes<MyBean> subscriberRes, Map<String, RequestBody> map) {
        addSubscription(Net.getService().updateBeiJing(map)
                .subscribeOn(ioScheduler)
                .observeOn(mainThreadScheduler)
                .subscribe(subscriberRes));
    }
    /**
     * Same input and output types as updateBeiJing; only the service method differs.
     */
    public static void updateQNY(SubscriberRes<MyBean> subscriberRes, Map<String, RequestBody> map) {
        addSubscription(Net.getService().updateQNY(map)
                .subscribeOn(ioScheduler)
                .observeOn(mainThreadScheduler)
                .subscribe(subscriberRes));
    }

    /**
     * Gives List<String> like the other action calls.
     */
    public static void evaluate(SubscriberRes<List<String>> subscriberRes, Map<String, Object> map) {
        addSubscription(Net.getService().evaluate(map)
                .subscribeOn(ioScheduler)
                .observeOn(mainThreadScheduler)
                .subscribe(subscriberRes));
    }
    /**
     * StoreInfoBean result; changeStore instead yields StoreImgBean.
     */
    public static void storeInfo(SubscriberRes<StoreInfoBean> subscriberRes, Map<String, Object> map) {
        addSubscription(Net.getService().storeInfo(map)
                .subscribeOn(ioScheduler)
                .observeOn(mainThreadScheduler)
                .subscribe(subscriberRes));
    }
    /**
     * List<ExpressBean>; expInfo is the call that yields List<ExpInfoBean>.
     */
    public static void expressList(SubscriberRes<List<ExpressBean>> subscriberRes, Map<String, Object> map) {
        addSubscription(Net.getService().expressList(map)
                .subscribeOn(ioScheduler)
                .observeOn(mainThreadScheduler)
                .subscribe(subscriberRes));
    }
    /**
     * RoomInfoBean for a room described by the map entries.
     */
    public static void roomInfo(SubscriberRes<RoomInfoBean> subscriberRes, Map<String, Object> map) {
        addSubscription(Net.getService().roomInfo(map)
                .subscribeOn(ioScheduler)
                .observeOn(mainThreadScheduler)
                .subscribe(subscriberRes));
    }
    /**
     * Takes a plain map; pwdPayChange uses the same types but a different service method.
     */
    public static void pwdChange(SubscriberRes<List<String>> subscriberRes, Map<String, Object> map) {
        addSubscription(Net.getService().pwdChange(map)
                .subscribeOn(ioScheduler)
                .observeOn(mainThreadScheduler)
                .subscribe(subscriberRes));
    }
    /**
     * PayBean is also the result of payOrder, hotPay, upgrade and tiJiaoFuLi, so one
     * SubscriberRes<PayBean> can handle all of them.
     */
    public static void pay(SubscriberRes<PayBean> subscriberRes, Map<String, Object> map) {
        addSubscription(Net.getService().pay(map)
                .subscribeOn(ioScheduler)
                .observeOn(mainThreadScheduler)
                .subscribe(subscriberRes));
    }
    /**
     * The result is a raw Map<String, Object> rather than a bean, so the subscriber must look up
     * keys and cast values itself, with no compile-time check on either.
     */
    public static void payShop(SubscriberRes<Map<String, Object>> subscriberRes, Map<String, Object> map) {
        addSubscription(Net.getService().payShop(map)
                .subscribeOn(ioScheduler)
                .observeOn(mainThreadScheduler)
                .subscribe(subscriberRes));
    }
    /**
     * List<AddrBean>; addsInfo yields a single AddrBean of the same type.
     */
    public static void addrList(SubscriberRes<List<AddrBean>> subscriberRes, Map<String, Object> map) {
        addSubscription(Net.getService().addrList(map)
                .subscribeOn(ioScheduler)
                .observeOn(mainThreadScheduler)
                .subscribe(subscriberRes));
    }
    /**
     * Issues a separate request from addrList; any list already shown is not refreshed by this
     * call, so the caller must request addrList again if needed.
     */
    public static void addAds(SubscriberRes<List<String>> subscriberRes, Map<String, Object> map) {
        addSubscription(Net.getService().addAds(map)
                .subscribeOn(ioScheduler)
                .observeOn(mainThreadScheduler)
                .subscribe(subscriberRes));
    }
    /**
     * Calls the service's Deladdress; the capitalised wrapper name is kept as is.
     */
    public static void Deladdress(SubscriberRes<List<String>> subscriberRes, Map<String, Object> map) {
        addSubscription(Net.getService().Deladdress(map)
                .subscribeOn(ioScheduler)
                .observeOn(mainThreadScheduler)
                .subscribe(subscriberRes));
    }
    /**
     * One AddrBean, the element type of addrList's list.
     */
    public static void addsInfo(SubscriberRes<AddrBean> subscriberRes, Map<String, Object> map) {
        addSubscription(Net.getService().addsInfo(map)
                .subscribeOn(ioScheduler)
                .observeOn(mainThreadScheduler)
                .subscribe(subscriberRes));
    }
    /**
     * This is a server request through the service's cancel method; it does not unsubscribe
     * anything in mCompositeSubscription.
     */
    public static void cancel(SubscriberRes<List<String>> subscriberRes, Map<String, Object> map) {
        addSubscription(Net.getService().cancel(map)
                .subscribeOn(ioScheduler)
                .observeOn(mainThreadScheduler)
                .subscribe(subscriberRes));
    }
    /**
     * Yields a ConfirmBean from the order parameters in the map.
     */
    public static void addOrderInfo(SubscriberRes<ConfirmBean> subscriberRes, Map<String, Object> map) {
        addSubscription(Net.getService().addOrderInfo(map)
                .subscribeOn(ioScheduler)
                .observeOn(mainThreadScheduler)
                .subscribe(subscriberRes));
    }
    /**
     * PayBean result, same type as pay.
     */
    public static void payOrder(SubscriberRes<PayBean> subscriberRes, Map<String, Object> map) {
        addSubscription(Net.getService().payOrder(map)
                .subscribeOn(ioScheduler)
                .observeOn(mainThreadScheduler)
                .subscribe(subscriberRes));
    }
    /**
     * List<String> result delivered on the main thread.
     */
    public static void teenager(SubscriberRes<List<String>> subscriberRes, Map<String, Object> map) {
        addSubscription(Net.getService().teenager(map)
                .subscribeOn(ioScheduler)
                .observeOn(mainThreadScheduler)
                .subscribe(subscriberRes));
    }
    /**
     * Named store but calls the service's proList and yields ProListBean; storeInfo and storeList
     * are separate calls with other result types.
     */
    public static void store(SubscriberRes<ProListBean> subscriberRes, Map<String, Object> map) {
        addSubscription(Net.getService().proList(map)
                .subscribeOn(ioScheduler)
                .observeOn(mainThreadScheduler)
                .subscribe(subscriberRes));
    }
    /**
     * OrderInfoBean for the order the map identifies.
     */
    public static void orderInfo(SubscriberRes<OrderInfoBean> subscriberRes, Map<String, Object> map) {
        addSubscription(Net.getService().orderInfo(map)
                .subscribeOn(ioScheduler)
                .observeOn(mainThreadScheduler)
                .subscribe(subscriberRes));
    }
    /**
     * Action call with List<String> result.
     */
    public static void confirm(SubscriberRes<List<String>> subscriberRes, Map<String, Object> map) {
        addSubscription(Net.getService().confirm(map)
                .subscribeOn(ioScheduler)
                .observeOn(mainThreadScheduler)
                .subscribe(subscriberRes));
    }
    /**
     * Same shape as confirm: plain map in, List<String> out.
     */
    public static void deliver(SubscriberRes<List<String>> subscriberRes, Map<String, Object> map) {
        addSubscription(Net.getService().deliver(map)
                .subscribeOn(ioScheduler)
                .observeOn(mainThreadScheduler)
                .subscribe(subscriberRes));
    }
    /**
     * Same shape as confirm and deliver.
     */
    public static void tuihuo(SubscriberRes<List<String>> subscriberRes, Map<String, Object> map) {
        addSubscription(Net.getService().tuihuo(map)
                .subscribeOn(ioScheduler)
                .observeOn(mainThreadScheduler)
                .subscribe(subscriberRes));
    }
    /**
     * List<ExpInfoBean>, a different element type from expressList's ExpressBean.
     */
    public static void expInfo(SubscriberRes<List<ExpInfoBean>> subscriberRes, Map<String, Object> map) {
        addSubscription(Net.getService().expInfo(map)
                .subscribeOn(ioScheduler)
                .observeOn(mainThreadScheduler)
                .subscribe(subscriberRes));
    }
    /**
     * PayBean again, so payment handling can share subscriber code with pay and payOrder.
     */
    public static void hotPay(SubscriberRes<PayBean> subscriberRes, Map<String, Object> map) {
        addSubscription(Net.getService().hotPay(map)
                .subscribeOn(ioScheduler)
                .observeOn(mainThreadScheduler)
                .subscribe(subscriberRes));
    }
    /**
     * Also yields PayBean.
     */
    public static void upgrade(SubscriberRes<PayBean> subscriberRes, Map<String, Object> map) {
        addSubscription(Net.getService().upgrade(map)
                .subscribeOn(ioScheduler)
                .observeOn(mainThreadScheduler)
                .subscribe(subscriberRes));
    }
    /**
     * AboutBean result.
     */
    public static void about(SubscriberRes<AboutBean> subscriberRes, Map<String, Object> map) {
        addSubscription(Net.getService().about(map)
                .subscribeOn(ioScheduler)
                .observeOn(mainThreadScheduler)
                .subscribe(subscriberRes));
    }
    /**
     * List<HotBean>, delivered whole in one callback.
     */
    public static void hot(SubscriberRes<List<HotBean>> subscriberRes, Map<String, Object> map) {
        addSubscription(Net.getService().hot(map)
                .subscribeOn(ioScheduler)
                .observeOn(mainThreadScheduler)
                .subscribe(subscriberRes));
    }
    /**
     * AddressBean is a different type from the AddrBean used by addrList and addsInfo; the two are
     * not interchangeable.
     */
    public static void address(SubscriberRes<AddressBean> subscriberRes, Map<String, Object> map) {
        addSubscription(Net.getService().address(map)
                .subscribeOn(ioScheduler)
                .observeOn(mainThreadScheduler)
                .subscribe(subscriberRes));  
    }
    /**
     * RefundBean, the same type uploadimages returns.
     */
    public static void refundInfo(SubscriberRes<RefundBean> subscriberRes, Map<String, Object> map) {
        addSubscription(Net.getService().refundInfo(map)
                .subscribeOn(ioScheduler)
                .observeOn(mainThreadScheduler)
                .subscribe(subscriberRes));  
    }
    /**
     * List<String> result; refundInfo is the call that yields a RefundBean.
     */
    public static void refund(SubscriberRes<List<String>> subscriberRes, Map<String, Object> map) {
        addSubscription(Net.getService().refund(map)
                .subscribeOn(ioScheduler)
                .observeOn(mainThreadScheduler)
                .subscribe(subscriberRes));  
    }
    /**
     * HeiMingDanListBean; lahei and jieChuLahei instead return untyped Object.
     */
    public static void heiMingDanList(SubscriberRes<HeiMingDanListBean> subscriberRes, Map<String, Object> map) {
        addSubscription(Net.getService().heiMingDanList(map)
                .subscribeOn(ioScheduler)
                .observeOn(mainThreadScheduler)
                .subscribe(subscriberRes));  
    }
    /**
     * Separate service method from pwdChange with the same types.
     */
    public static void pwdPayChange(SubscriberRes<List<String>> subscriberRes, Map<String, Object> map) {
        addSubscription(Net.getService().pwdPayChange(map)
                .subscribeOn(ioScheduler)
                .observeOn(mainThreadScheduler)
                .subscribe(subscriberRes));  
    }
    /**
     * List<String> result.
     */
    public static void apply(SubscriberRes<List<String>> subscriberRes, Map<String, Object> map) {
        addSubscription(Net.getService().apply(map)
                .subscribeOn(ioScheduler)
                .observeOn(mainThreadScheduler)
                .subscribe(subscriberRes));  
    }
    /**
     * Delivers a ShiMingBean.
     */
    public static void real(SubscriberRes<ShiMingBean> subscriberRes, Map<String, Object> map) {
        addSubscription(Net.getService().real(map)
                .subscribeOn(ioScheduler)
                .observeOn(mainThreadScheduler)
                .subscribe(subscriberRes));  
    }
    /**
     * List<String> result.
     */
    public static void cityPartner(SubscriberRes<List<String>> subscriberRes, Map<String, Object> map) {
        addSubscription(Net.getService().cityPartner(map)
                .subscribeOn(ioScheduler)
                .observeOn(mainThreadScheduler)
                .subscribe(subscriberRes));  
    }
    /**
     * RealBean, a different type from the RealNameBean of realNamePay despite the similar names.
     */
    public static void realPay(SubscriberRes<RealBean> subscriberRes, Map<String, Object> map) {
        addSubscription(Net.getService().realPay(map)
                .subscribeOn(ioScheduler)
                .observeOn(mainThreadScheduler)
                .subscribe(subscriberRes));  
    }
    /**
     * RealNameBean result.
     */
    public static void realNamePay(SubscriberRes<RealNameBean> subscriberRes, Map<String, Object> map) {
        addSubscription(Net.getService().realNamePay(map)
                .subscribeOn(ioScheduler)
                .observeOn(mainThreadScheduler)
                .subscribe(subscriberRes));  
    }
    /**
     * HostlBean result.
     */
    public static void hostlPay(SubscriberRes<HostlBean> subscriberRes, Map<String, Object> map) {
        addSubscription(Net.getService().hostlPay(map)
                .subscribeOn(ioScheduler)
                .observeOn(mainThreadScheduler)
                .subscribe(subscriberRes));  
    }
    /**
     * Plain map in, List<String> out.
     */
    public static void newProduct(SubscriberRes<List<String>> subscriberRes, Map<String, Object> map) {
        addSubscription(Net.getService().newProduct(map)
                .subscribeOn(ioScheduler)
                .observeOn(mainThreadScheduler)
                .subscribe(subscriberRes));  
    }
    /**
     * GoodDetailBean result.
     */
    public static void detail(SubscriberRes<GoodDetailBean> subscriberRes, Map<String, Object> map) {
        addSubscription(Net.getService().detail(map)
                .subscribeOn(ioScheduler)
                .observeOn(mainThreadScheduler)
                .subscribe(subscriberRes));
    }
    /**
     * List<LevelBean> delivered in a single onNext.
     */
    public static void level(SubscriberRes<List<LevelBean>> subscriberRes, Map<String, Object> map) {
        addSubscription(Net.getService().level(map)
                .subscribeOn(ioScheduler)
                .observeOn(mainThreadScheduler)
                .subscribe(subscriberRes));
    }
    /**
     * If addCollect and then delCollect are fired back to back, each runs independently on the I/O
     * pool, so delCollect's result may reach the main thread first; main-thread delivery does not
     * restore call order.
     */
    public static void addCollect(SubscriberRes<List<String>> subscriberRes, Map<String, Object> map) {
        addSubscription(Net.getService().addCollect(map)
                .subscribeOn(ioScheduler)
                .observeOn(mainThreadScheduler)
                .subscribe(subscriberRes));
    }
    /**
     * Counterpart of addCollect with the same types.
     */
    public static void delCollect(SubscriberRes<List<String>> subscriberRes, Map<String, Object> map) {
        addSubscription(Net.getService().delCollect(map)
                .subscribeOn(ioScheduler)
                .observeOn(mainThreadScheduler)
                .subscribe(subscriberRes));
    }
    /**
     * List<String> result.
     */
    public static void productChange(SubscriberRes<List<String>> subscriberRes, Map<String, Object> map) {
        addSubscription(Net.getService().productChange(map)
                .subscribeOn(ioScheduler)
                .observeOn(mainThreadScheduler)
                .subscribe(subscriberRes));
    }
    /**
     * ProductInfoBean, shared with recommendProduct.
     */
    public static void productInfo(SubscriberRes<ProductInfoBean> subscriberRes, Map<String, Object> map) {
        addSubscription(Net.getService().productInfo(map)
                .subscribeOn(ioScheduler)
                .observeOn(mainThreadScheduler)
                .subscribe(subscriberRes));
    }
    /**
     * MyBean, the same type as my.
     */
    public static void user(SubscriberRes<MyBean> subscriberRes, Map<String, Object> map) {
        addSubscription(Net.getService().user(map)
                .subscribeOn(ioScheduler)
                .observeOn(mainThreadScheduler)
                .subscribe(subscriberRes));
    }
    /**
     * RechargeBean result.
     */
    public static void recharge(SubscriberRes<RechargeBean> subscriberRes, Map<String, Object> map) {
        addSubscription(Net.getService().recharge(map)
                .subscribeOn(ioScheduler)
                .observeOn(mainThreadScheduler)
                .subscribe(subscriberRes));
    }
    /**
     * Takes RequestBody parts and returns MyBean; compare changes, which takes a plain map.
     */
    public static void change(SubscriberRes<MyBean> subscriberRes, Map<String, RequestBody> map) {
        addSubscription(Net.getService().change(map)
                .subscribeOn(ioScheduler)
                .observeOn(mainThreadScheduler)
                .subscribe(subscriberRes));
    }
    /**
     * SubscriberRes<Object> gets an untyped result, so any use of its content needs casts.
     */
    public static void changeSpread(SubscriberRes<Object> subscriberRes, Map<String, RequestBody> map) {
        addSubscription(Net.getService().changeSpread(map)
                .subscribeOn(ioScheduler)
                .observeOn(mainThreadScheduler)
                .subscribe(subscriberRes));
    }
    /**
     * RequestBody parts in, StoreImgBean out.
     */
    public static void changeStore(SubscriberRes<StoreImgBean> subscriberRes, Map<String, RequestBody> map) {
        addSubscription(Net.getService().changeStore(map)
                .subscribeOn(ioScheduler)
                .observeOn(mainThreadScheduler)
                .subscribe(subscriberRes));
    }
    /**
     * Calls the service's uploadImage (capital I) and yields ImgBean.
     */
    public static void uploadimage(SubscriberRes<ImgBean> subscriberRes, Map<String, RequestBody> map) {
        addSubscription(Net.getService().uploadImage(map)
                .subscribeOn(ioScheduler)
                .observeOn(mainThreadScheduler)
                .subscribe(subscriberRes));
    }
    /**
     * Calls uploadImages and yields RefundBean, not ImgBean.
     */
    public static void uploadimages(SubscriberRes<RefundBean> subscriberRes, Map<String, RequestBody> map) {
        addSubscription(Net.getService().uploadImages(map)
                .subscribeOn(ioScheduler)
                .observeOn(mainThreadScheduler)
                .subscribe(subscriberRes));
    }
    /**
     * List<String> result.
     */
    public static void newsChange(SubscriberRes<List<String>> subscriberRes, Map<String, Object> map) {
        addSubscription(Net.getService().newsChange(map)
                .subscribeOn(ioScheduler)
                .observeOn(mainThreadScheduler)
                .subscribe(subscriberRes));
    }
    /**
     * List<String> result.
     */
    public static void addGuild(SubscriberRes<List<String>> subscriberRes, Map<String, Object> map) {
        addSubscription(Net.getService().addGuild(map)
                .subscribeOn(ioScheduler)
                .observeOn(mainThreadScheduler)
                .subscribe(subscriberRes));
    }
    /**
     * LoginBean result, shared with register, bind and wechatLogin.
     */
    public static void login(SubscriberRes<LoginBean> subscriberRes, Map<String, Object> map) {
        addSubscription(Net.getService().login(map)
                .subscribeOn(ioScheduler)
                .observeOn(mainThreadScheduler)
                .subscribe(subscriberRes));
    }
    /**
     * VideoListBean; videoGList, cityVideoList and userInfo yield the same type.
     */
    public static void videoList(SubscriberRes<VideoListBean> subscriberRes, Map<String, Object> map) {
        addSubscription(Net.getService().videoList(map)
                .subscribeOn(ioScheduler)
                .observeOn(mainThreadScheduler)
                .subscribe(subscriberRes));
    }
    /**
     * Same result type as videoList, from a different service method.
     */
    public static void videoGList(SubscriberRes<VideoListBean> subscriberRes, Map<String, Object> map) {
        addSubscription(Net.getService().videoGList(map)
                .subscribeOn(ioScheduler)
                .observeOn(mainThreadScheduler)
                .subscribe(subscriberRes));
    }
    /**
     * Same result type as videoList.
     */
    public static void cityVideoList(SubscriberRes<VideoListBean> subscriberRes, Map<String, Object> map) {
        addSubscription(Net.getService().cityVideoList(map)
                .subscribeOn(ioScheduler)
                .observeOn(mainThreadScheduler)
                .subscribe(subscriberRes));
    }
    /**
     * AttListBean, shared with dtList.
     */
    public static void newsList(SubscriberRes<AttListBean> subscriberRes, Map<String, Object> map) {
        addSubscription(Net.getService().newsList(map)
                .subscribeOn(ioScheduler)
                .observeOn(mainThreadScheduler)
                .subscribe(subscriberRes));
    }
    /**
     * Same result type as newsList.
     */
    public static void dtList(SubscriberRes<AttListBean> subscriberRes, Map<String, Object> map) {
        addSubscription(Net.getService().dtList(map)
                .subscribeOn(ioScheduler)
                .observeOn(mainThreadScheduler)
                .subscribe(subscriberRes));
    }
    /**
     * ComBean, a different type from the ComListBean of comList.
     */
    public static void praiseList(SubscriberRes<ComBean> subscriberRes, Map<String, Object> map) {
        addSubscription(Net.getService().praiseList(map)
                .subscribeOn(ioScheduler)
                .observeOn(mainThreadScheduler)
                .subscribe(subscriberRes));
    }
    /**
     * Calls the service's RenWu, capitalised, and yields List<RenWuBean>.
     */
    public static void getRenWu(SubscriberRes<List<RenWuBean>> subscriberRes, Map<String, Object> map) {
        addSubscription(Net.getService().RenWu(map)
                .subscribeOn(ioScheduler)
                .observeOn(mainThreadScheduler)
                .subscribe(subscriberRes));
    }
    /**
     * RenWuHistoryBean result.
     */
    public static void getHistoryList(SubscriberRes<RenWuHistoryBean> subscriberRes, Map<String, Object> map) {
        addSubscription(Net.getService().getHistoryList(map)
                .subscribeOn(ioScheduler)
                .observeOn(mainThreadScheduler)
                .subscribe(subscriberRes));
    }
    /**
     * FeedListBean result.
     */
    public static void getFeedList(SubscriberRes<FeedListBean> subscriberRes, Map<String, Object> map) {
        addSubscription(Net.getService().getFeedList(map)
                .subscribeOn(ioScheduler)
                .observeOn(mainThreadScheduler)
                .subscribe(subscriberRes));
    }
    /**
     * UserListBean result.
     */
    public static void getUserList(SubscriberRes<UserListBean> subscriberRes, Map<String, Object> map) {
        addSubscription(Net.getService().getUserList(map)
                .subscribeOn(ioScheduler)
                .observeOn(mainThreadScheduler)
                .subscribe(subscriberRes));
    }
    /**
     * AtListBean, easily confused with the AttListBean of newsList and dtList.
     */
    public static void memberList(SubscriberRes<AtListBean> subscriberRes, Map<String, Object> map) {
        addSubscription(Net.getService().memberList(map)
                .subscribeOn(ioScheduler)
                .observeOn(mainThreadScheduler)
                .subscribe(subscriberRes));
    }
    /**
     * SearchListBean result.
     */
    public static void userSearch(SubscriberRes<SearchListBean> subscriberRes, Map<String, Object> map) {
        addSubscription(Net.getService().userSearch(map)
                .subscribeOn(ioScheduler)
                .observeOn(mainThreadScheduler)
                .subscribe(subscriberRes));
    }

    /**
     * GuildListBean result.
     */
    public static void guildList(SubscriberRes<GuildListBean> subscriberRes, Map<String, Object> map) {
        addSubscription(Net.getService().guildList(map)
                .subscribeOn(ioScheduler)
                .observeOn(mainThreadScheduler)
                .subscribe(subscriberRes));
    }

    /**
     * SubListBean result.
     */
    public static void mySub(SubscriberRes<SubListBean> subscriberRes, Map<String, Object> map) {
        addSubscription(Net.getService().mySub(map)
                .subscribeOn(ioScheduler)
                .observeOn(mainThreadScheduler)
                .subscribe(subscriberRes));
    }

    /**
     * LoginBean, like login.
     */
    public static void wechatLogin(SubscriberRes<LoginBean> subscriberRes, Map<String, Object> map) {
        addSubscription(Net.getService().wechatLogin(map)
                .subscribeOn(ioScheduler)
                .observeOn(mainThreadScheduler)
                .subscribe(subscriberRes));
    }

    /**
     * MusicListBean, whereas styleList yields List<Musics>.
     */
    public static void musicList(SubscriberRes<MusicListBean> subscriberRes, Map<String, Object> map) {
        addSubscription(Net.getService().musicList(map)
                .subscribeOn(ioScheduler)
                .observeOn(mainThreadScheduler)
                .subscribe(subscriberRes));
    }

    /**
     * GrowListBean result.
     */
    public static void growList(SubscriberRes<GrowListBean> subscriberRes, Map<String, Object> map) {
        addSubscription(Net.getService().growList(map)
                .subscribeOn(ioScheduler)
                .observeOn(mainThreadScheduler)
                .subscribe(subscriberRes));
    }

    /**
     * OMBean, shared with storeList.
     */
    public static void orderList(SubscriberRes<OMBean> subscriberRes, Map<String, Object> map) {
        addSubscription(Net.getService().orderList(map)
                .subscribeOn(ioScheduler)
                .observeOn(mainThreadScheduler)
                .subscribe(subscriberRes));
    }
    /**
     * Same result type as orderList.
     */
    public static void storeList(SubscriberRes<OMBean> subscriberRes, Map<String, Object> map) {
        addSubscription(Net.getService().storeList(map)
                .subscribeOn(ioScheduler)
                .observeOn(mainThreadScheduler)
                .subscribe(subscriberRes));
    }
    /**
     * MyPowerBean result.
     */
    public static void powerInfo(SubscriberRes<MyPowerBean> subscriberRes, Map<String, Object> map) {
        addSubscription(Net.getService().powerInfo(map)
                .subscribeOn(ioScheduler)
                .observeOn(mainThreadScheduler)
                .subscribe(subscriberRes));
    }
    /**
     * MyYuanDouBean result.
     */
    public static void yuandouInfo(SubscriberRes<MyYuanDouBean> subscriberRes, Map<String, Object> map) {
        addSubscription(Net.getService().yuandouInfo(map)
                .subscribeOn(ioScheduler)
                .observeOn(mainThreadScheduler)
                .subscribe(subscriberRes));
    }
    /**
     * ZanListBean result.
     */
    public static void zanList(SubscriberRes<ZanListBean> subscriberRes, Map<String, Object> map) {
        addSubscription(Net.getService().zanList(map)
                .subscribeOn(ioScheduler)
                .observeOn(mainThreadScheduler)
                .subscribe(subscriberRes));
    }
    /**
     * ComListBean result.
     */
    public static void comList(SubscriberRes<ComListBean> subscriberRes, Map<String, Object> map) {
        addSubscription(Net.getService().comList(map)
                .subscribeOn(ioScheduler)
                .observeOn(mainThreadScheduler)
                .subscribe(subscriberRes));
    }
    /**
     * CashListBean, shared with scashList.
     */
    public static void cashList(SubscriberRes<CashListBean> subscriberRes, Map<String, Object> map) {
        addSubscription(Net.getService().cashList(map)
                .subscribeOn(ioScheduler)
                .observeOn(mainThreadScheduler)
                .subscribe(subscriberRes));
    }
    /**
     * Same result type as cashList.
     */
    public static void scashList(SubscriberRes<CashListBean> subscriberRes, Map<String, Object> map) {
        addSubscription(Net.getService().scashList(map)
                .subscribeOn(ioScheduler)
                .observeOn(mainThreadScheduler)
                .subscribe(subscriberRes));
    }
    /**
     * List<RepReasonBean> result.
     */
    public static void repReason(SubscriberRes<List<RepReasonBean>> subscriberRes, Map<String, Object> map) {
        addSubscription(Net.getService().repReason(map)
                .subscribeOn(ioScheduler)
                .observeOn(mainThreadScheduler)
                .subscribe(subscriberRes));
    }
    /**
     * Calls the service's laHeiUser; the result is an untyped Object.
     */
    public static void lahei(SubscriberRes<Object> subscriberRes, Map<String, Object> map) {
        addSubscription(Net.getService().laHeiUser(map)
                .subscribeOn(ioScheduler)
                .observeOn(mainThreadScheduler)
                .subscribe(subscriberRes));
    }
    /**
     * Calls quXiaoLaHeiUser, again with an Object result.
     */
    public static void jieChuLahei(SubscriberRes<Object> subscriberRes, Map<String, Object> map) {
        addSubscription(Net.getService().quXiaoLaHeiUser(map)
                .subscribeOn(ioScheduler)
                .observeOn(mainThreadScheduler)
                .subscribe(subscriberRes));
    }
    /**
     * Yields the VideoListBean type shared with videoList.
     */
    public static void userInfo(SubscriberRes<VideoListBean> subscriberRes, Map<String, Object> map) {
        addSubscription(Net.getService().userInfo(map)
                .subscribeOn(ioScheduler)
                .observeOn(mainThreadScheduler)
                .subscribe(subscriberRes));
    }
    /**
     * WithdrawListBean result.
     */
    public static void withdrawList(SubscriberRes<WithdrawListBean> subscriberRes, Map<String, Object> map) {
        addSubscription(Net.getService().withdrawList(map)
                .subscribeOn(ioScheduler)
                .observeOn(mainThreadScheduler)
                .subscribe(subscriberRes));
    }
    /**
     * LiveListBean result.
     */
    public static void roomList(SubscriberRes<LiveListBean> subscriberRes, Map<String, Object> map) {
        addSubscription(Net.getService().roomList(map)
                .subscribeOn(ioScheduler)
                .observeOn(mainThreadScheduler)
                .subscribe(subscriberRes));
    }
    /**
     * VideoMyBean; goodCollect yields GoodMyBean instead.
     */
    public static void videoCollect(SubscriberRes<VideoMyBean> subscriberRes, Map<String, Object> map) {
        addSubscription(Net.getService().videoCollect(map)
                .subscribeOn(ioScheduler)
                .observeOn(mainThreadScheduler)
                .subscribe(subscriberRes));
    }
    /**
     * GoodMyBean result.
     */
    public static void goodCollect(SubscriberRes<GoodMyBean> subscriberRes, Map<String, Object> map) {
        addSubscription(Net.getService().goodCollect(map)
                .subscribeOn(ioScheduler)
                .observeOn(mainThreadScheduler)
                .subscribe(subscriberRes));
    }
    /**
     * ProductEditBean result.
     */
    public static void goodsList(SubscriberRes<ProductEditBean> subscriberRes, Map<String, Object> map) {
        addSubscription(Net.getService().goodsList(map)
                .subscribeOn(ioScheduler)
                .observeOn(mainThreadScheduler)
                .subscribe(subscriberRes));
    }
    /**
     * TokenBean, like myInfo.
     */
    public static void token(SubscriberRes<TokenBean> subscriberRes, Map<String, Object> map) {
        addSubscription(Net.getService().token(map)
                .subscribeOn(ioScheduler)
                .observeOn(mainThreadScheduler)
                .subscribe(subscriberRes));
    }
    /**
     * List<ProductCategoryBeen>, with the type name spelled as declared.
     */
    public static void category(SubscriberRes<List<ProductCategoryBeen>> subscriberRes, Map<String, Object> map) {
        addSubscription(Net.getService().category(map)
                .subscribeOn(ioScheduler)
                .observeOn(mainThreadScheduler)
                .subscribe(subscriberRes));
    }
    /**
     * GlobalBean result.
     */
    public static void globalEnergy(SubscriberRes<GlobalBean> subscriberRes, Map<String, Object> map) {
        addSubscription(Net.getService().globalEnergy(map)
                .subscribeOn(ioScheduler)
                .observeOn(mainThreadScheduler)
                .subscribe(subscriberRes));
    }
    /**
     * Object result.
     */
    public static void giveEnergy(SubscriberRes<Object> subscriberRes, Map<String, Object> map) {
        addSubscription(Net.getService().giveEnergy(map)
                .subscribeOn(ioScheduler)
                .observeOn(mainThreadScheduler)
                .subscribe(subscriberRes));
    }
    /**
     * ShopMainBean, shared with shopList and allProductList.
     */
    public static void shopHome(SubscriberRes<ShopMainBean> subscriberRes, Map<String, Object> map) {
        addSubscription(Net.getService().shopHome(map)
                .subscribeOn(ioScheduler)
                .observeOn(mainThreadScheduler)
                .subscribe(subscriberRes));
    }
    /**
     * Same result type as shopHome.
     */
    public static void shopList(SubscriberRes<ShopMainBean> subscriberRes, Map<String, Object> map) {
        addSubscription(Net.getService().shopList(map)
                .subscribeOn(ioScheduler)
                .observeOn(mainThreadScheduler)
                .subscribe(subscriberRes));
    }
    /**
     * Same result type as shopHome.
     */
    public static void allProductList(SubscriberRes<ShopMainBean> subscriberRes, Map<String, Object> map) {
        addSubscription(Net.getService().allProductList(map)
                .subscribeOn(ioScheduler)
                .observeOn(mainThreadScheduler)
                .subscribe(subscriberRes));
    }
    /**
     * Calls the service's RecommendProduct and yields ProductInfoBean, the same type as
     * productInfo.
     */
    public static void recommendProduct(SubscriberRes<ProductInfoBean> subscriberRes, Map<String, Object> map) {
        addSubscription(Net.getService().RecommendProduct(map)
                .subscribeOn(ioScheduler)
                .observeOn(mainThreadScheduler)
                .subscribe(subscriberRes));
    }
    /**
     * TicketListBean result.
     */
    public static void ticketList(SubscriberRes<TicketListBean> subscriberRes, Map<String, Object> map) {
        addSubscription(Net.getService().ticketList(map)
                .subscribeOn(ioScheduler)
                .observeOn(mainThreadScheduler)
                .subscribe(subscriberRes));
    }
    /**
     * Object result.
     */
    public static void ticketReceive(SubscriberRes<Object> subscriberRes, Map<String, Object> map) {
        addSubscription(Net.getService().ticketReceive(map)
                .subscribeOn(ioScheduler)
                .observeOn(mainThreadScheduler)
                .subscribe(subscriberRes));
    }
    /**
     * Object result.
     */
    public static void ticketExchange(SubscriberRes<Object> subscriberRes, Map<String, Object> map) {
        addSubscription(Net.getService().ticketExchange(map)
                .subscribeOn(ioScheduler)
                .observeOn(mainThreadScheduler)
                .subscribe(subscriberRes));
    }
    /**
     * FuLiJiChuBean result.
     */
    public static void fuLiJiChu(SubscriberRes<FuLiJiChuBean> subscriberRes, Map<String, Object> map) {
        addSubscription(Net.getService().fuLiJiChu(map)
                .subscribeOn(ioScheduler)
                .observeOn(mainThreadScheduler)
                .subscribe(subscriberRes));
    }public static void tiJiaoFuLi(SubscriberRes<PayBean> subscriberRes, Map<String, Object> map) {
        // Submits through the service's tiJiaoFuLi and yields PayBean, the type shared with pay.
        addSubscription(Net.getService().tiJiaoFuLi(map)
                .subscribeOn(ioScheduler)
                .observeOn(mainThreadScheduler)
                .subscribe(subscriberRes));
    }
    /**
     * GongGaoBean result.
     */
    public static void gongGao(SubscriberRes<GongGaoBean> subscriberRes, Map<String, Object> map) {
        addSubscription(Net.getService().gongGao(map)
                .subscribeOn(ioScheduler)
                .observeOn(mainThreadScheduler)
                .subscribe(subscriberRes));
    }
    /**
     * MessageBean result.
     */
    public static void msglist(SubscriberRes<MessageBean> subscriberRes, Map<String, Object> map) {
        addSubscription(Net.getService().msglist(map)
                .subscribeOn(ioScheduler)
                .observeOn(mainThreadScheduler)
                .subscribe(subscriberRes));
    }
    /**
     * Takes no map, so the request carries no caller-supplied parameters from here.
     */
    public static void talentList(SubscriberRes<TalentList> subscriberRes) {
        addSubscription(Net.getService().talentList()
                .subscribeOn(ioScheduler)
                .observeOn(mainThreadScheduler)
                .subscribe(subscriberRes));
    }
    /**
     * Object result.
     */
    public static void deleteMsg(SubscriberRes<Object> subscriberRes, Map<String, Object> map) {
        addSubscription(Net.getService().deleteMsg(map)
                .subscribeOn(ioScheduler)
                .observeOn(mainThreadScheduler)
                .subscribe(subscriberRes));
    }
    /**
     * No parameter map, and the result is a raw Map<String, Object> whose keys the subscriber must
     * read itself.
     */
    public static void getTopMsg(SubscriberRes<Map<String, Object>> subscriberRes) {
        addSubscription(Net.getService().getTopMsg()
                .subscribeOn(ioScheduler)
                .observeOn(mainThreadScheduler)
                .subscribe(subscriberRes));
    }
    /**
     * Object result.
     */
    public static void setTopMsg(SubscriberRes<Object> subscriberRes, Map<String, Object> map) {
        addSubscription(Net.getService().setTopMsg(map)
                .subscribeOn(ioScheduler)
                .observeOn(mainThreadScheduler)
                .subscribe(subscriberRes));
    }
    /**
     * Object result.
     */
    public static void clearMsg(SubscriberRes<Object> subscriberRes, Map<String, Object> map) {
        addSubscription(Net.getService().clearMsg(map)
                .subscribeOn(ioScheduler)
                .observeOn(mainThreadScheduler)
                .subscribe(subscriberRes));
    }
    /**
     * Raw Map<String, Object> result.
     */
    public static void mute(SubscriberRes<Map<String,Object>> subscriberRes, Map<String, Object> map) {
        addSubscription(Net.getService().mute(map)
                .subscribeOn(ioScheduler)
                .observeOn(mainThreadScheduler)
                .subscribe(subscriberRes));
    }
    /**
     * Map<String, String> result, so values arrive already typed as strings rather than mixed
     * objects.
     */
    public static void getMuteStatus(SubscriberRes<Map<String,String>> subscriberRes, Map<String, Object> map) {
        addSubscription(Net.getService().getMuteStatus(map)
                .subscribeOn(ioScheduler)
                .observeOn(mainThreadScheduler)
                .subscribe(subscriberRes));
    }


    /**
     * Object result.
     */
    public static void seekVerifyCode(SubscriberRes<Object> subscriberRes, Map<String, Object> map) {
        addSubscription(Net.getService().seekVerifyCode(map)
                .subscribeOn(ioScheduler)
                .observeOn(mainThreadScheduler)
                .subscribe(subscriberRes));
    }
    /**
     * TelareaListBean result.
     */
    public static void seekTelareaList(SubscriberRes<TelareaListBean> subscriberRes, Map<String, Object> map) {
        addSubscription(Net.getService().seekTelareaList(map)
                .subscribeOn(ioScheduler)
                .observeOn(mainThreadScheduler)
                .subscribe(subscriberRes));
    }
    /**
     * ServerIPListBean result, delivered on the main thread like every call here.
     */
    public static void seekServerList(SubscriberRes<ServerIPListBean> subscriberRes, Map<String, Object> map) {
        addSubscription(Net.getService().seekServerList(map)
                .subscribeOn(ioScheduler)
                .observeOn(mainThreadScheduler)
                .subscribe(subscriberRes));
    }
}
