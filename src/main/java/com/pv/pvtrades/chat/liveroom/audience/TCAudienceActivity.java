/*
 * Runs the viewer side of a live room: it reads a RoomInfoBean from the launching intent, builds
 * the overlay (chat list, danmaku, avatar strip, gift animation layer, PK bar, red-packet badge)
 * and registers itself as the MLVBLiveRoom listener in startPlay. Room events arrive through the
 * IMLVBLiveRoomListener callbacks, and custom messages are routed by a numeric command to handlers
 * that update the chat list, audience count, gift layer or PK view. Taps in onClick and in the
 * popups send POST requests whose only field is an encrypted "parameter" map, and most successful
 * replies end in getInfoRightNow, which refreshes the wallet and rank labels. Three
 * CountDownTimerUtil instances drive the red-packet wait, the PK round and the communication phase
 * that the PK timer starts when it finishes. All chat entries pass through notifyMsg, which posts
 * to a main-looper handler and caps the list size.
 */
package com.pv.pvtrades.chat.liveroom.audience;

import android.app.FragmentTransaction;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.provider.Settings;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.liys.doubleclicklibrary.helper.ViewDoubleHelper;
import com.lxj.xpopup.XPopup;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.utils.OkLogger;
import com.pv.pvtrades.JsonUtil.JsonUtils;
import com.pv.pvtrades.R;
import com.pv.pvtrades.activity.GoodDetailActivity;
import com.pv.pvtrades.activity.PostersActivity;
import com.pv.pvtrades.activity.UserInfoActivity;
import com.pv.pvtrades.adapter.GiftListAdapter;
import com.pv.pvtrades.adapter.RankListAdapter;
import com.pv.pvtrades.adapter.RepUserAdapter;
import com.pv.pvtrades.adapter.ViewPagerAdapter;
import com.pv.pvtrades.anim.AnimUtils;
import com.pv.pvtrades.anim.NumAnim;
import com.pv.pvtrades.base.BaseApp;
import com.pv.pvtrades.bean.BaseBean;
import com.pv.pvtrades.bean.GiftBean;
import com.pv.pvtrades.bean.MyBean;
import com.pv.pvtrades.bean.PkBean;
import com.pv.pvtrades.bean.PkGetBean;
import com.pv.pvtrades.bean.ProductInfoBean;
import com.pv.pvtrades.bean.RankBaseBean;
import com.pv.pvtrades.bean.RedGetBean;
import com.pv.pvtrades.bean.RightNowBean;
import com.pv.pvtrades.bean.RoomInfoBaseBean;
import com.pv.pvtrades.bean.RoomInfoBean;
import com.pv.pvtrades.bean.SendGiftBean;
import com.pv.pvtrades.bean.SendGiftsBean;
import com.pv.pvtrades.bean.UserInfoLiveBean;
import com.pv.pvtrades.chat.liveroom.IMLVBLiveRoomListener;
import com.pv.pvtrades.chat.liveroom.MLVBLiveRoom;
import com.pv.pvtrades.chat.liveroom.common.msg.TCChatEntity;
import com.pv.pvtrades.chat.liveroom.common.msg.TCChatMsgListAdapter;
import com.pv.pvtrades.chat.liveroom.common.msg.TCSimpleUserInfo;
import com.pv.pvtrades.chat.liveroom.common.ui.ErrorDialogFragment;
import com.pv.pvtrades.chat.liveroom.common.utils.TCUtils;
import com.pv.pvtrades.chat.liveroom.common.widget.TCInputTextMsgDialog;
import com.pv.pvtrades.chat.liveroom.common.widget.TCSwipeAnimationController;
import com.pv.pvtrades.chat.liveroom.common.widget.TCUserAvatarListAdapter;
import com.pv.pvtrades.chat.liveroom.common.widget.beauty.TCBeautyControl;
import com.pv.pvtrades.chat.liveroom.common.widget.danmaku.TCDanmuMgr;
import com.pv.pvtrades.chat.liveroom.common.widget.like.TCHeartLayout;
import com.pv.pvtrades.chat.liveroom.common.widget.video.TCVideoView;
import com.pv.pvtrades.chat.liveroom.common.widget.video.TCVideoViewMgr;
import com.pv.pvtrades.chat.liveroom.roomutil.commondef.AnchorInfo;
import com.pv.pvtrades.chat.liveroom.roomutil.commondef.AudienceInfo;
import com.pv.pvtrades.chat.liveroom.roomutil.commondef.MLVBCommonDef;
import com.pv.pvtrades.chat.liveroom.user.TCUserMgr;
import com.pv.pvtrades.fragment.RechargeBottomFragment;
import com.pv.pvtrades.interfaces.UnifiedDoubleClick;
import com.pv.pvtrades.network.HttpUtils;
import com.pv.pvtrades.network.SubscriberRes;
import com.pv.pvtrades.utils.DisplayInfoUtils;
import com.pv.pvtrades.utils.GeneralUtil;
import com.pv.pvtrades.utils.GlideLoad;
import com.pv.pvtrades.utils.LogUtils;
import com.pv.pvtrades.widget.indicator.CirclePageIndicator;
import com.warkiz.widget.IndicatorSeekBar;
import com.zhangyf.gift.RewardLayout;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import master.flame.danmaku.controller.IDanmakuView;

import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.LayerManager;

/**
 * TCAudienceActivity 负责直播视频的播放
 */
public class TCAudienceActivity extends AppCompatActivity implements IMLVBLiveRoomListener, View.OnClickListener, TCInputTextMsgDialog.OnTextSendListener {

    private static final String TAG = TCAudienceActivity.class.getSimpleName();

    /**
     * Minimum gap in milliseconds between two link-mic requests. With the last accepted request at
     * 10,000 ms, a tap at 12,000 is refused because 12,000 < 13,000; a tap at exactly 13,000 goes
     * through.
     */
    private static final long LINK_MIC_INTERVAL = 3000;
    /**
     * True until the viewer confirms the first like dialog; after that the like button calls
     * sendHeart straight away. Dismissing the dialog leaves it true, so the dialog appears again
     * on the next tap.
     */
    private boolean is_heart_show = true;
    /**
     * Set true by the PK timer's onFinish and false by an end-PK message; pkResult gets the value
     * as a parameter and shows the result images only when it is true.
     */
    private boolean is_normal_exit = false;

    /**
     * Guard for startPlay: once true, further startPlay calls return at once without setting the
     * profile or listener again.
     */
    private boolean mPlaying;
    private String mPlayUrl;
    private String mPusherId;
    private String mPusherAvatar;
    private String mPusherNickname;
    private String timeStamp;

    /**
     * Main-looper handler; notifyMsg posts every chat change through it, so mArrayListChatEntity
     * and its adapter are only touched on the UI thread, whichever thread calls notifyMsg.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Created lazily by showNoticeToast and cancelled and nulled by hideNoticeToast, so each
     * waiting period builds a fresh toast and timer.
     */
    private Toast mNoticeToast;
    private Timer mNoticeTimer;

    /**
     * One dialog instance for the whole activity; showErrorAndQuit checks isAdded before adding
     * it, so a second end-of-room event cannot stack a second dialog.
     */
    private ErrorDialogFragment mErrDlgFragment = new ErrorDialogFragment();
    /**
     * Backing list shared with mChatMsgListAdapter; notifyMsg is the only code here that adds to
     * or trims it.
     */
    private ArrayList<TCChatEntity> mArrayListChatEntity = new ArrayList<TCChatEntity>();

    private IDanmakuView mDanmuView;
    private RoomInfoBean mRoomInfo;
    /**
     * Red-packet data from the latest successful getRoomInfo reply. It stays null until
     * onRoomPacket triggers that request, and showRedPocket then falls back to the packet2 carried
     * in mRoomInfo.
     */
    private RoomInfoBaseBean.RoomInfo.Packet2 mPacket2;

    private RecyclerView mUserAvatarList;
    private TCVideoViewMgr mVideoViewMgr;
    private MLVBLiveRoom mLiveRoom;
    private TCChatMsgListAdapter mChatMsgListAdapter;
    private TCUserAvatarListAdapter mAvatarListAdapter;

    private ImageView mBgImageView;
    private ListView mListViewMsg;

    /**
     * Built on the first successful sendHeart with init(2, 1); its canTrigger result decides
     * whether a like is also broadcast to the room.
     */
    private TCFrequeControl mLikeFrequeControl;
    private TCHeartLayout mHeartLayout;
    private TCDanmuMgr mDanmuMgr;
    private ImageView mIvAvatar;
    private ImageView iv_gz;
    private ImageView iv_img;
    private TextView mTvPusherName;
    private TextView anchor_id;
    private TextView mMemberCount;
    private TextView mTvRank;
    private TextView tv_name;
    private TextView tv_jiage;
    private TextView tv_me_score;
    private TextView tv_him_score;
    private ImageView mIvGet;
    private Button mBtnLinkMic;
    private LinearLayout ll_show;
    private Button mBtnSwitchCamera;
    private Button mBtnBuy;
    private boolean mShowLog;
    private TCInputTextMsgDialog mInputTextMsgDialog;
    private RelativeLayout mRelativeLayout;
    private RelativeLayout mControlLayer;
    private String mGroupId = "";
    private String mUserId = "";
    private String mNickname = "";
    private String mAvatar = "";
    private String mFileId = "";
    private String mTitle = "";
    private String mCoverUrl = "";

    /**
     * Starts from member_num, goes up once for this viewer in initView, then follows join and quit
     * messages; exit reports it minus one, never below zero.
     */
    private long mCurrentAudienceCount;
    /**
     * One HttpParams object shared by every request method; each one creates it if needed, clears
     * it and puts a single encrypted "parameter" entry before building its POST.
     */
    private HttpParams httpParams;
    private TextView mTvShouyi;
    private TCSwipeAnimationController mTCSwipeAnimationController;
    /**
     * True only between a successful joinAnchor and the next stopLinkMic; it decides whether the
     * link-mic button starts or ends a link and whether the camera switch does anything.
     */
    private boolean mIsBeingLinkMic;
    private TCBeautyControl mBeautyControl;
    /**
     * False while the red-packet countdown ticks and true once it finishes; the claim button in
     * showRedPocket ignores taps while it is false.
     */
    private boolean mRedCanGet = false;
    private TextView tv_red;

    /**
     * Gifts per page in the gift popup; showGifts divides the gift count by it to get the number
     * of pages, e.g. 13 gifts give 2 pages.
     */
    public static int item_grid_num = 8;
    /**
     * Columns per page grid in the gift popup, so a full page of 8 gifts forms two rows.
     */
    public static int number_columns = 4;
    /**
     * Product id of the product card, captured when initView fills the card and passed to
     * GoodDetailActivity on tap.
     */
    String proId;
    /**
     * Wall-clock time when onCreate ran; onDestroy subtracts it from the current time to get the
     * whole seconds watched.
     */
    private long mStartPlayPts;
    /**
     * Starts at 1 and goes up for every praise received and every like this viewer broadcasts;
     * exit returns it as "heart_count".
     */
    private long mHeartCount;
    private RewardLayout rewardLayout;
    private LinearLayout ll_red;
    /**
     * Set only while the red-packet popup is showing (onShowing in showRedPocket), which is why
     * the red timer checks it and mIvGet for null before touching them.
     */
    private TextView mTvRedTime;
    private ImageView mPkSelf;
    private ImageView mIvOpposite;
    private TextView mTvOpposite;
    private ImageView mPkHim;
    private IndicatorSeekBar mSbPk;
    private ImageView mIvVs;
    private TextView mTvMe;
    private RelativeLayout mPkInfo;
    private RelativeLayout mRlProgress;
    private ImageView mIvMe;
    private TextView mTvDes;
    /**
     * Time of the last link-mic request that was actually started; the throttle in the link-mic
     * button compares against it.
     */
    private long mLastLinkMicTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Taken before any setup so the elapsed time in onDestroy covers the whole stay, including
        // layout and room setup.
        mStartPlayPts = System.currentTimeMillis();
        // Sets up the double-click helper with a 500 ms interval and the UnifiedDoubleClick type
        // before any view is inflated.
        ViewDoubleHelper.init(getApplication() , 500 , UnifiedDoubleClick.class);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN , WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // requestWindowFeature must run before setContentView; Android throws if a window feature
        // is requested after content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_audience);

        // The intent must carry a serializable RoomInfoBean under "roomInfo"; the next line reads
        // from it and every later step depends on its fields.
        mRoomInfo = (RoomInfoBean) getIntent().getSerializableExtra("roomInfo");
        mPusherId = mRoomInfo.memberId;
        mGroupId = mRoomInfo.roomId;
        mPusherNickname = mRoomInfo.nickName;
        mPusherAvatar = GeneralUtil.getImagePath(mRoomInfo.image_head);
        mHeartCount = Long.decode("1");
        // member_num must be a string Long.decode accepts; decode reads decimal, "0x"/"#" hex and
        // a leading 0 as octal, so "25" gives 25 but "010" gives 8.
        mCurrentAudienceCount = Long.decode(mRoomInfo.member_num);
        mFileId = "";
        timeStamp = mRoomInfo.start_time;
        mTitle = mRoomInfo.name;

        // Viewer identity comes from TCUserMgr; it is used as the self profile in startPlay and as
        // the sender for local danmaku.
        mUserId = TCUserMgr.getInstance().getUserId();
        mNickname = TCUserMgr.getInstance().getNickname();
        mAvatar = TCUserMgr.getInstance().getAvatar();

        mCoverUrl = GeneralUtil.getImagePath(mRoomInfo.image_path);
        mPlayUrl = mRoomInfo.playUrl;

        mVideoViewMgr = new TCVideoViewMgr(this, null);
        mLiveRoom = new MLVBLiveRoom();
        // An empty nickname falls back to the user id so chat and danmaku always have a name to
        // show.
        if (TextUtils.isEmpty(mNickname)) mNickname = mUserId;

        // initView runs before startPlay because it reads mRoomInfo for every label and builds
        // mBeautyControl around mLiveRoom.
        initView();
        /**
         * 启动直播
         */
        startPlay(mRoomInfo);
        // Created once and cleared before each reuse in my() and showInfo; Intent.putExtras copies
        // its contents, so clearing it later does not change an intent already sent.
        mBundle = new Bundle();
        try {
            Thread.sleep(500);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }


    private void initView() {
        // Every touch on the root goes to the swipe controller, whose return value says whether
        // the touch was consumed. The controller is assigned a few lines below, before any touch
        // can arrive.
        mRelativeLayout = (RelativeLayout) findViewById(R.id.audience_play_root);
        mRelativeLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return  mTCSwipeAnimationController.processEvent(event);
            }
        });

        // 滑动手势控制控制层的显示与隐藏
        mControlLayer = (RelativeLayout) findViewById(R.id.anchor_rl_controllLayer);
        // The swipe controller slides mControlLayer, so a swipe hides or reveals every control
        // inside it at once.
        mTCSwipeAnimationController = new TCSwipeAnimationController(this);
        mTCSwipeAnimationController.setAnimationView(mControlLayer);

        mListViewMsg = (ListView) findViewById(R.id.im_msg_listview);
        mListViewMsg.setVisibility(View.VISIBLE);

        mHeartLayout = (TCHeartLayout) findViewById(R.id.heart_layout);
        mTvPusherName = (TextView) findViewById(R.id.anchor_tv_broadcasting_name);
        anchor_id = (TextView) findViewById(R.id.anchor_id);

        ll_show = (LinearLayout) findViewById(R.id.ll_show);
        iv_img = (ImageView) findViewById(R.id.iv_img);
        tv_name = (TextView) findViewById(R.id.tv_name);
        tv_jiage = (TextView) findViewById(R.id.tv_jiage);

        // The host name is shortened with TCUtils.getLimitString(…, 10) so long names do not push
        // the other header views aside.
        mTvPusherName.setText(TCUtils.getLimitString(mPusherNickname, 10));
         if(!TextUtils.isEmpty(mRoomInfo.memberId)){
              anchor_id.setText(mRoomInfo.memberId);
         }

        tv_me_score = (TextView) findViewById(R.id.tv_me_score);
        tv_him_score = (TextView) findViewById(R.id.tv_him_score);

        mUserAvatarList = (RecyclerView) findViewById(R.id.anchor_rv_avatar);
        mUserAvatarList.setVisibility(View.VISIBLE);
        // The adapter gets the host's id; tapping any avatar fetches that user's profile through
        // getInfo, which opens showInfo on success.
        mAvatarListAdapter = new TCUserAvatarListAdapter(this, mPusherId);
        mAvatarListAdapter.setOnItemClickListener(new TCUserAvatarListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int postion, TCSimpleUserInfo userInfo){
                getInfo(userInfo.userid);
            }
        });
        mUserAvatarList.setAdapter(mAvatarListAdapter);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mUserAvatarList.setLayoutManager(layoutManager);

        mInputTextMsgDialog = new TCInputTextMsgDialog(this, R.style.InputDialog);
        mInputTextMsgDialog.setmOnTextSendListener(this);

        mIvAvatar = (ImageView) findViewById(R.id.anchor_iv_head_icon);

        // Loads the host avatar, with R.drawable.face as the fallback image.
        TCUtils.showPicWithUrl(this, mIvAvatar, mPusherAvatar, R.drawable.face);

        mMemberCount = (TextView) findViewById(R.id.anchor_tv_member_counts);
        mTvShouyi = (TextView) findViewById(R.id.tv_shouyi);
        mTvRank = (TextView) findViewById(R.id.tv_rank);
        // Wallet and rank labels keep their layout text when the field is empty; getInfoRightNow
        // refreshes them later with the same rule.
        if(!TextUtils.isEmpty(mRoomInfo.room_wallet)){
            mTvShouyi.setText("直播币：" + mRoomInfo.room_wallet);
        }
        if(!TextUtils.isEmpty(mRoomInfo.ranknumber)){
            mTvRank.setText("排行榜第" + mRoomInfo.ranknumber);
        }
        // The rank label goes through the activity's onClick, which calls showList to fetch and
        // show the ranking.
        mTvRank.setOnClickListener(this);

        // Counts this viewer, so a room entered with member_num "25" shows 26.
        mCurrentAudienceCount++;
        mMemberCount.setText(String.format(Locale.CHINA, "%d", mCurrentAudienceCount));

        // The adapter reads mArrayListChatEntity directly, which is why notifyMsg must call
        // notifyDataSetChanged after each change.
        mChatMsgListAdapter = new TCChatMsgListAdapter(this, mListViewMsg, mArrayListChatEntity);
        mListViewMsg.setAdapter(mChatMsgListAdapter);

        // The danmaku view is handed to TCDanmuMgr, which the lifecycle methods pause, resume and
        // destroy.
        mDanmuView = (IDanmakuView) findViewById(R.id.anchor_danmaku_view);
        mDanmuView.setVisibility(View.VISIBLE);
        mDanmuMgr = new TCDanmuMgr(this);
        mDanmuMgr.setDanmakuView(mDanmuView);

        mBgImageView = (ImageView) findViewById(R.id.audience_background);
        mBgImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

        // The buy button is visible only when the room has a non-zero storeId; onClick then opens
        // ShopCarPopup for that store.
        mBtnBuy = (Button) findViewById(R.id.btn_buy);
        //关联了店铺时才显示购买按钮
        if(mRoomInfo.storeId != 0){
            mBtnBuy.setVisibility(View.VISIBLE);
        }else{
            mBtnBuy.setVisibility(View.GONE);

        }
        // The product card appears only when the room carries a ProductInfoBean; otherwise ll_show
        // keeps its layout visibility and has no click handler.
        if(mRoomInfo.mProductInfoBean != null){
            ll_show.setVisibility(View.VISIBLE);
            ProductInfoBean mProductInfoBean = mRoomInfo.mProductInfoBean;
            GlideLoad.getInstance().glideLoad(BaseApp.getContext() , GeneralUtil.getImagePath(mProductInfoBean.list_img) , iv_img , 1);
            tv_name.setText(mProductInfoBean.product_name);
            tv_jiage.setText(mProductInfoBean.sell_price);
            proId = mProductInfoBean.productId;
            ll_show.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle bundle = new Bundle();
                    bundle.putString("productId", proId);
                    startActivity(GoodDetailActivity.class, bundle);
                }
            });
        }
        // The link-mic button starts invisible; its handler toggles between requesting a link and
        // leaving one.
        mBtnLinkMic = (Button) findViewById(R.id.audience_btn_linkmic);
        mBtnLinkMic.setVisibility(View.INVISIBLE);
        mBtnLinkMic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Not linked: apply the throttle, then request. Already linked: stopLinkMic resets
                // the link state and startPlay is called with the same room info.
                if (!mIsBeingLinkMic) {
                    long current = System.currentTimeMillis();
                    // Refused taps do not update mLastLinkMicTime, so the next allowed tap is
                    // measured from the last accepted one, not from the refused one.
                    if (current < mLastLinkMicTime + LINK_MIC_INTERVAL) {
                        Toast.makeText(getApplicationContext(), "太频繁啦，休息一下！", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // The time is recorded before startLinkMic, so even a request that fails its
                    // permission check counts toward the throttle.
                    mLastLinkMicTime = current;
                    TCAudienceActivity.this.startLinkMic();
                } else {
                    stopLinkMic();
                    startPlay(mRoomInfo);
                }
            }
        });
        // mTvTime and mTvDes are shared by the PK round timer and the communication timer, which
        // take turns writing to them.
        mTvTime = (TextView) findViewById(R.id.tv_time);
        mIvMe = (ImageView) findViewById(R.id.iv_me);
        mTvMe = (TextView) findViewById(R.id.tv_me);
        mTvDes = (TextView) findViewById(R.id.tv_des);
        mIvOpposite = (ImageView) findViewById(R.id.iv_opposite);
        mTvOpposite = (TextView) findViewById(R.id.tv_opposite);
        mIvVs = (ImageView) findViewById(R.id.iv_vs);
        mSbPk = (IndicatorSeekBar) findViewById(R.id.sb_pk);
        mRlProgress = (RelativeLayout) findViewById(R.id.rl_progress);
        mPkInfo = (RelativeLayout) findViewById(R.id.snack_layout);
        // Red-packet badge; getRoomInfo shows it when a packet's countdown starts and getBgRed
        // hides it after any parsed claim reply.
        ll_red = (LinearLayout) findViewById(R.id.ll_red);
        tv_red = (TextView) findViewById(R.id.tv_red);
        ll_red.setOnClickListener(this);

        mBtnSwitchCamera = (Button) findViewById(R.id.audience_btn_switch_cam);
        iv_gz = (ImageView) findViewById(R.id.iv_gz);
        iv_gz.setVisibility(View.VISIBLE);
        iv_gz.setOnClickListener(this);
        // is_focus 1 or 3 shows the followed icon, 2 shows the follow icon, and other values keep
        // the layout image; onClick uses the same mapping to choose between unfollow and follow.
        if(mRoomInfo.is_focus == 1 || mRoomInfo.is_focus == 3){
           iv_gz.setImageResource(R.mipmap.guanzhuhou);
        }else if(mRoomInfo.is_focus == 2){
            iv_gz.setImageResource(R.mipmap.shouye_zhibojianguanzhu1);
        }

        // giftEffects must run before any gift message or own gift reaches rewardLayout.put, since
        // the adapter it installs draws every gift row.
        rewardLayout = (RewardLayout) findViewById(R.id.llgiftcontent);
        giftEffects();

        mBtnSwitchCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The camera switch does nothing unless this viewer is currently linked, because
                // only then does the local camera publish.
                if (mIsBeingLinkMic) {
                    mLiveRoom.switchCamera();
                }
            }
        });

        // Entering a room already in a PK (a pk object with a non-empty roomId2) shows the PK bar
        // with the round's remaining time from initPkView(RoomInfoBean).
        if(mRoomInfo.pk != null && !TextUtils.isEmpty(mRoomInfo.pk.roomId2)){
             initPkView(mRoomInfo);
        }

        // The beauty control is built around mLiveRoom; joinPusher reads its parameters before
        // joining. The blurred cover then fills the background, with R.drawable.bg as fallback.
        mBeautyControl = new TCBeautyControl(mLiveRoom);

        // 加载模糊背景图
        TCUtils.blurBgPic(this, mBgImageView, mCoverUrl, R.drawable.bg);
    }
    public void sendTime() {
        Map<String, String> map = new HashMap<>();
        map.put("memberId", BaseApp.getModel().getIds());
        map.put("type", "2");
        String mm = GeneralUtil.encryptParams(map);
        Map<String, Object> stringObjectMap = new HashMap<>();
        stringObjectMap.put("parameter", mm);
        Log.e("12123", "执行了----" + mm);
        SubscriberRes<BaseBean> mSubscriberOnNextListener = new SubscriberRes<BaseBean>(null) {
            @Override
            public void onSuccess(BaseBean result) {
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void completeDialog() {

            }
        };
        HttpUtils.zengTime(mSubscriberOnNextListener, stringObjectMap);
    }

    /**
     * Used when the viewer enters during a PK: the self side comes from the room info and the
     * round length from the server's stop_time, not a fixed 60 s.
     */
    private void initPkView(RoomInfoBean roomInfoBean){
        startPropertyAnim(mIvVs);
        mRlProgress.setVisibility(View.VISIBLE);
        mPkInfo.setVisibility(View.VISIBLE);

        mTvMe.setText(roomInfoBean.nickName);
        GlideLoad.getInstance().glideLoad(getApplicationContext() , GeneralUtil.getImagePath(roomInfoBean.image_head) , mIvMe , 2);
        mTvOpposite.setText(roomInfoBean.pk.nickName);

        GlideLoad.getInstance().glideLoad(getApplicationContext() , GeneralUtil.getImagePath(roomInfoBean.pk.image_head) , mIvOpposite , 2);
        // One tick per second drives the mm:ss label in the PK timer's onTick.
        timer.setCountdownInterval(1000); //设置间隔时间
        /**
         * 把stoptime转换为毫秒，计算剩余时长
         */
        long sumTime = roomInfoBean.pk.stop_time * 1000L - System.currentTimeMillis();

        // stop_time is in seconds and is scaled to ms. If it lies 90 s ahead, the timer runs for
        // about 90,000 ms; if it has already passed, the value is negative and start() calls
        // onFinish at once, starting the communication phase and the result request.
        timer.setMillisInFuture(sumTime);           //定时长
        timer.start();
    }
    /**
     * Used for a start-PK message: the self side is this room's host and the round always lasts
     * 60,000 ms, shown as 01:00 on the first tick.
     */
    private void initPkView(PkBean.Pk pk){
        startPropertyAnim(mIvVs);
        mRlProgress.setVisibility(View.VISIBLE);
        mPkInfo.setVisibility(View.VISIBLE);

        mTvMe.setText(mPusherNickname);
        GlideLoad.getInstance().glideLoad(getApplicationContext() , GeneralUtil.getImagePath(mPusherAvatar) , mIvMe , 2);
        mTvOpposite.setText(pk.nickName);

        GlideLoad.getInstance().glideLoad(getApplicationContext() , GeneralUtil.getImagePath(pk.image_head) , mIvOpposite , 2);
        timer.setCountdownInterval(1000); //设置间隔时间

        timer.setMillisInFuture(60000);           //定时长
        timer.start();
    }

    /**
     * Only hides the PK bar and info panel; the timers keep their own state and are cancelled
     * elsewhere.
     */
    private void unInitPkView(){
        mRlProgress.setVisibility(View.GONE);
        mPkInfo.setVisibility(View.GONE);
    }

    /**
     * Shows the VS image, plays R.anim.anim_set on it, and hides it again when the animation ends,
     * so the image only appears while it animates.
     */
    private void startPropertyAnim(ImageView imageView){
        imageView.setVisibility(View.VISIBLE);
        AnimationSet animationSet = (AnimationSet) AnimationUtils.loadAnimation(this , R.anim.anim_set);
        imageView.startAnimation(animationSet);

        animationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {}

            @Override
            public void onAnimationEnd(Animation animation) {
                imageView.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {}
        });

    }
    /**
     * Installs the RewardLayout adapter that draws gift rows, merges repeated gifts into combos
     * and supplies the enter and exit animations.
     */
    private void giftEffects() {
        rewardLayout.setGiftAdapter(new RewardLayout.GiftAdapter<SendGiftBean>() {
            @Override
            public View onInit(View view, SendGiftBean gift) {
                ImageView giveImg = (ImageView) view.findViewById(R.id.iv_gift_img);
                TextView num = (TextView) view.findViewById(R.id.tv_gift_amount);
                TextView giveName = (TextView) view.findViewById(R.id.tv_user_name);
                TextView detail = (TextView) view.findViewById(R.id.tv_gift_name);
                // A new row starts its running count at the send size, so a send size of 1 shows
                // "x1" and stores 1.
                num.setText("x" + gift.getTheSendGiftSize());
                gift.setTheGiftCount(gift.getTheSendGiftSize());
                //加载礼物图片
                GlideLoad.getInstance().glideLoad(BaseApp.getContext(), gift.getGiftImg() , giveImg , 1);
                giveName.setText(gift.getUserName());
                detail.setText("送出 " + gift.getGiftName());
                return view;
            }

            @Override
            public View onUpdate(View view, SendGiftBean oldGift, SendGiftBean newGift) {
                ImageView giveImg = (ImageView) view.findViewById(R.id.iv_gift_img);
                TextView num = (TextView) view.findViewById(R.id.tv_gift_amount);
                // The new total is the stored count plus the send size: with a send size of 1,
                // repeated gifts show x1, x2, x3. The total is written back to oldGift so the next
                // combo adds to it.
                int last = Integer.valueOf(oldGift.getTheGiftCount()) + oldGift.getTheSendGiftSize();
                num.setText("x" + last);
                //加载礼物图片
                GlideLoad.getInstance().glideLoad(BaseApp.getContext(), oldGift.getGiftImg() , giveImg , 1);
                NumAnim animUtil = new NumAnim();
                animUtil.start(num);
                oldGift.setTheGiftCount(last);
                return view;
            }

            @Override
            public void onKickEnd(SendGiftBean gift) {
                Log.e("zyfff", "onKickEnd:" + gift.getTheGiftId() + "," + gift.getGiftName() + "," + gift.getUserName() + "," + gift.getTheGiftCount());
            }

            @Override
            public void addAnim(View view) {
                final TextView textView = (TextView) view.findViewById(R.id.tv_gift_amount);
                final ImageView imageView = (ImageView) view.findViewById(R.id.iv_gift_img);
                final Animation inAnimation = AnimUtils.getInAnimation(TCAudienceActivity.this);
                final Animation numInAnim = AnimUtils.getInAnimation(TCAudienceActivity.this);
                final NumAnim animUtil = new NumAnim();
                numInAnim.setStartTime(500);
                // The number stays hidden while the icon slides in, then appears and gets the
                // NumAnim pulse when the icon's animation ends.
                numInAnim.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        textView.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        textView.setVisibility(View.VISIBLE);
                        animUtil.start(textView);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                // The row and the icon each get their own in-animation instance, so the icon's
                // listener fires only for the icon.
                view.startAnimation(inAnimation);
                imageView.startAnimation(numInAnim);
            }

            @Override
            public AnimationSet outAnim() {
                return AnimUtils.getOutAnimation(TCAudienceActivity.this);
            }

            @Override
            public boolean checkUnique(SendGiftBean oldGift, SendGiftBean newGift) {
                // Two gifts count as the same combo only when both the gift id and the sender's
                // user id match; any other pair gets its own row.
                if (oldGift.getTheGiftId() == newGift.getTheGiftId() && oldGift.getTheUserId() == newGift.getTheUserId()) {
                    return true;
                }
                return false;
            }

            @Override
            public SendGiftBean generateBean(SendGiftBean originBean) {
                // RewardLayout gets a clone, so later count updates change the copy, not the bean
                // passed to put. A failed clone returns null.
                try {
                    return (SendGiftBean) originBean.clone();
                } catch (CloneNotSupportedException e) {
                    e.printStackTrace();
                }
                return null;
            }

            @Override
            public void onComboEnd(SendGiftBean gift) {
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Danmaku follows the activity lifecycle; the null check covers calls after onDestroy has
        // released the manager.
        if (mDanmuMgr != null) mDanmuMgr.resume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mDanmuMgr != null) mDanmuMgr.pause();
    }

    @Override
    protected void onDestroy() {
        // Teardown order: danmaku, playback, video views, link mic, notice toast, then the PK
        // timer. mVideoViewMgr is nulled before stopLinkMic, so stopLinkMic skips its own view
        // recycling.
        super.onDestroy();

        if (mDanmuMgr != null) {
            mDanmuMgr.destroy();
            mDanmuMgr = null;
        }

        stopPlay();

        // Releases every video view held by the manager before the reference is dropped.
        mVideoViewMgr.recycleVideoView();
        mVideoViewMgr = null;

        stopLinkMic();

        hideNoticeToast();

        // Cancelling removes any pending tick from the timers' handlers so their onTick cannot touch
        // views of a destroyed activity.
        timer.cancel();
        timerRed1.cancel();
        timerCommunication.cancel();
        if(timer != null){
           timer = null;
        }
        System.gc();

        long playElapsed = (System.currentTimeMillis() - mStartPlayPts) / 1000;
    }

    private void stopPlay() {
        mLiveRoom.exitRoom();
    }

    private void startPlay(RoomInfoBean mRoomInfo) {
        // Only the first call does anything; later calls return while mPlaying stays true.
        if (mPlaying) return;

        // 开始直播
        mLiveRoom.setSelfProfile(mNickname, mAvatar);
        // Registers this activity as the room listener after setting the viewer's name and avatar
        // as the self profile.
        mLiveRoom.setListener(this);
        mLiveRoom.enterRoom(mGroupId, null, new IMLVBLiveRoomListener.EnterRoomCallback() {
            @Override
            public void onError(int errCode, String errInfo) {
                showErrorAndQuit(errInfo);
            }

            @Override
            public void onSuccess() {
            }
        });

        mPlaying = true;
    }

    /**
     * 连麦请求
     */
    private void startLinkMic() {
        // A second request while linked does nothing.
        if (mIsBeingLinkMic)
            return;

        // Without camera and microphone permission a notice is shown and no request is sent.
        if (!TCUtils.checkRecordPermission(this)) {
            Toast.makeText(getApplicationContext(), "请先打开摄像头与麦克风权限", Toast.LENGTH_LONG).show();
            return;
        }

        // 连麦请求
        mBtnLinkMic.setEnabled(false);
        // The button is disabled and shows the off image while waiting; each outcome callback
        // below enables it again except onAccept, which leaves that to joinPusher's result.
        mBtnLinkMic.setBackgroundResource(R.drawable.linkmic_off);
        // The notice repeats every 3 s through showNoticeToast until one of the callbacks below
        // calls hideNoticeToast.
        showNoticeToast("等待主播接受......");
        mLiveRoom.requestJoinAnchor("", new IMLVBLiveRoomListener.RequestJoinAnchorCallback() {
            @Override
            public void onAccept() {
                hideNoticeToast();
                Toast.makeText(TCAudienceActivity.this, "主播接受了您的连麦请求，开始连麦", Toast.LENGTH_SHORT).show();
                // On acceptance the viewer starts publishing through joinPusher; mIsBeingLinkMic
                // is set only when joinAnchor succeeds.
                joinPusher();
            }

            @Override
            public void onReject(String reason) {
                mBtnLinkMic.setEnabled(true);
                hideNoticeToast();
                Toast.makeText(TCAudienceActivity.this, reason, Toast.LENGTH_SHORT).show();
                mIsBeingLinkMic = false;
                mBtnLinkMic.setBackgroundResource(R.drawable.linkmic_on);
            }

            @Override
            public void onTimeOut() {
                mBtnLinkMic.setEnabled(true);
                mBtnLinkMic.setBackgroundResource(R.drawable.linkmic_on);
                hideNoticeToast();
                Toast.makeText(TCAudienceActivity.this, "连麦请求超时，主播没有做出回应", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                Toast.makeText(TCAudienceActivity.this, "连麦请求发生错误，" + errorMsg, Toast.LENGTH_SHORT).show();
                hideNoticeToast();
                mBtnLinkMic.setEnabled(true);
                mBtnLinkMic.setBackgroundResource(R.drawable.linkmic_on);
            }
        });
    }

    /**
     * 加入连麦
     */
    private void joinPusher() {
        // 拿到第一个可用的view
        TCVideoView videoView = mVideoViewMgr.getFirstRoomView();
        // The first free room view is marked used and tagged with this viewer's id so stopLinkMic
        // can later recycle it by that id.
        videoView.setUsed(true);
        videoView.userID = mUserId;

        // Sets the image sent instead of camera frames when the camera is muted.
        mLiveRoom.setCameraMuteImage(BitmapFactory.decodeResource(getResources(), R.drawable.pause_publish));

        mBeautyControl.getParams();

        mLiveRoom.joinAnchor(new IMLVBLiveRoomListener.JoinAnchorCallback() {
            @Override
            public void onError(int errorCode, String errorMessage) {
                // A failed join runs stopLinkMic first, which returns early while not linked; the
                // lines after it stop the preview, free the view and reset the button and flag.
                stopLinkMic();
                mLiveRoom.stopLocalPreview();
                if (mVideoViewMgr != null) mVideoViewMgr.recycleVideoView(mUserId);
                mBtnLinkMic.setEnabled(true);
                mIsBeingLinkMic = false;
                mBtnLinkMic.setBackgroundResource(R.drawable.linkmic_on);
                Toast.makeText(TCAudienceActivity.this, "连麦失败：" + errorMessage, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess() {
                // Success re-enables the button, which now acts as "leave", and reveals the camera
                // switch.
                mBtnLinkMic.setEnabled(true);
                mIsBeingLinkMic = true;
                if (mBtnSwitchCamera != null)
                    mBtnSwitchCamera.setVisibility(View.VISIBLE);
            }
        });
    }

    private void stopLinkMic() {
        // Returns at once when not linked, so repeated calls from onDestroy, onRoomDestroy or a
        // kick-out are harmless.
        if (!mIsBeingLinkMic) return;
        mIsBeingLinkMic = false;

        if (mBtnLinkMic != null) {
            mBtnLinkMic.setEnabled(true);
            mBtnLinkMic.setBackgroundResource(R.drawable.linkmic_on);
        }

        if (mBtnSwitchCamera != null) {
            mBtnSwitchCamera.setVisibility(View.INVISIBLE);
        }
        /**
         * 停止推流和播放
         */
        mLiveRoom.stopLocalPreview();
        // The quit result is not used; the local state has already been reset above whatever the
        // reply.
        mLiveRoom.quitJoinAnchor(new IMLVBLiveRoomListener.QuitAnchorCallback() {
            @Override
            public void onError(int errorCode, String errorMsg) {
            }

            @Override
            public void onSuccess() {
            }
        });
        // Recycles this viewer's own view and drops every tracked anchor from mPusherList.
        if (mVideoViewMgr != null) {
            mVideoViewMgr.recycleVideoView(mUserId);
            mPusherList.clear();
        }
    }

    /**
     * 存储主播列表
     */
    private List<AnchorInfo> mPusherList = new ArrayList<>();

    /**
     * Tracks anchors shown on screen in mPusherList, keyed by userID without regard to case.
     */
    @Override
    public void onAnchorEnter(AnchorInfo anchorInfo) {
        // Events without an anchor or user id are ignored.
        if (anchorInfo == null || anchorInfo.userID == null) {
            return;
        }

        // No free video view means the anchor is not tracked or shown.
        TCVideoView videoView = mVideoViewMgr.applyVideoView(anchorInfo.userID);
        if (videoView == null) {
            return;
        }

        if (null != mPusherList) {
            boolean bExist = false;
            for (AnchorInfo anchorInfo2 : mPusherList) {
                // "Abc" and "abc" are treated as the same anchor, so a repeated enter does not add
                // a second entry.
                if (anchorInfo.userID.equalsIgnoreCase(anchorInfo2.userID)) {
                    bExist = true;
                    break;
                }
            }
            if (!bExist) mPusherList.add(anchorInfo);
        }
        videoView.startLoading();
    }

    @Override
    public void onAnchorExit(AnchorInfo anchorInfo) {
        onDoAnchorExit(anchorInfo);
    }

    private void onDoAnchorExit(AnchorInfo anchorInfo) {
        if (mPusherList != null) {
            // Removes only the first entry with a matching userID, then stops that anchor's remote
            // view and frees its video view.
            for (Iterator<AnchorInfo> iterator = mPusherList.iterator(); iterator.hasNext(); ) {
                AnchorInfo anchorInfo2 = iterator.next();
                if (anchorInfo.userID.equalsIgnoreCase(anchorInfo2.userID)) {
                    iterator.remove();
                    break;
                }
            }
        }

        mLiveRoom.stopRemoteView(anchorInfo);
        mVideoViewMgr.recycleVideoView(anchorInfo.userID);
    }

    @Override
    public void onRequestJoinAnchor(AnchorInfo anchorInfo, String reason) {
    }

    @Override
    public void onKickoutJoinAnchor() {
        // Kick-out by the host ends the link through stopLinkMic, which resets the button and
        // stops publishing.
        Toast.makeText(getApplicationContext(), "不好意思，您被主播踢开", Toast.LENGTH_LONG).show();
        stopLinkMic();
    }

    @Override
    public void onRoomPacket() {
        // A room-packet event refetches room info, which restarts the red-packet countdown.
        getRoomInfo();
    }

    @Override
    public void onRoomPk() {
        // A PK event refetches both sides' totals to redraw the progress bar.
        getPkProgress();
    }

    private void getPkProgress() {
        // The request carries only the encrypted roomId; the reply's wallet1 and wallet2 are this
        // side's and the other side's totals.
        if (httpParams == null) httpParams = new HttpParams();
        Map<String, String> map = new HashMap<>();
        map.clear();
        map.put("roomId", mRoomInfo.roomId);
        String mm = GeneralUtil.encryptParams(map);
        httpParams.clear();
        httpParams.put("parameter", mm);
        PostRequest<String> request = OkGo.<String>post(BaseApp.getModel().getBaseUrl() + "api.php/Room/getpkwallet")
                .params(httpParams);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                BaseBean baseBean = JsonUtils.GsonToBean(response.body(), BaseBean.class);
                // Replies with any code other than 200 are ignored and the bar keeps its previous
                // values.
                if (baseBean.code == 200) {
                    PkGetBean mBean = JsonUtils.GsonToBean(response.body(), PkGetBean.class);
                    PkGetBean.PkGetData pk = mBean.data;
                    // Progress is this side's total and max the sum: with 30 and 70 the bar stands
                    // at 30 of 100, and the labels read "我方 30" and "70 对方".
                    mSbPk.setMax(pk.wallet1 + pk.wallet2);
                    mSbPk.setProgress(pk.wallet1);
                    tv_me_score.setText("我方 " + pk.wallet1);
                    tv_him_score.setText(pk.wallet2 + " 对方");
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });
    }

    @Override
    public void onRecvRoomTextMsg(String roomid, String userid, String userName, String userAvatar, String msg) {
        // Plain room text messages become regular chat lines through handleTextMsg.
        TCSimpleUserInfo userInfo = new TCSimpleUserInfo(userid, userName, userAvatar);
        handleTextMsg(userInfo, msg);
    }

    @Override
    public void onRecvRoomCustomMsg(String roomID, String userId, String userName, String userAvatar, String cmdID, String message) {
        TCSimpleUserInfo userInfo = new TCSimpleUserInfo(userId, userName, userAvatar);

        int cmd;
        try {
            // The command id must parse as an integer; anything else is logged and dropped, so "6"
            // reaches the gift handler and "x" goes nowhere.
            cmd = Integer.valueOf(cmdID);
        } catch (NumberFormatException e) {
            Log.w(TAG, "unknown custom msg cmd: " + cmdID);
            return;
        }
        // Commands 1–9 map to text, join, quit, praise, danmaku, gift, red packet, PK start and PK
        // end; other numbers are ignored. This viewer sends 4 from sendHeart, 5 from onTextSend
        // and 6 from giveGift.
        switch (cmd) {
            case 1:
                handleTextMsg(userInfo, message);
                break;
            case 2:
                handleAudienceJoinMsg(userInfo);
                break;
            case 3:
                handleAudienceQuitMsg(userInfo);
                break;
            case 4:
                handlePraiseMsg(userInfo);
                break;
            case 5:
                handleDanmuMsg(userInfo, message);
                break;
            case 6:  //1、送礼物消息
                handleGiftMsg(userInfo, message);
                break;
            case 7:  //2、背景红包，限时红包
                handleRedMsg(userInfo, message);
                break;
            case 8:  //3、pk开始
                handleStartPkMsg(userInfo, message);
                break;
            case 9:  //4、pk结束
                handleEndPkMsg(userInfo, message);
                break;
            default:
                break;
        }
    }

    private void getRoomInfo() {
        // Posts roomId and the viewer's memberId; a 200 reply supplies packet2, whose start_time
        // sets the red-packet countdown.
        if (httpParams == null) httpParams = new HttpParams();
        Map<String, String> map = new HashMap<>();
        map.clear();
        map.put("roomId", mRoomInfo.roomId);
        map.put("memberId", BaseApp.getModel().getIds());
        String mm = GeneralUtil.encryptParams(map);
        httpParams.clear();
        httpParams.put("parameter", mm);
        PostRequest<String> request = OkGo.<String>post(BaseApp.getModel().getBaseUrl() + "api.php/Room/roomInfo")
                .params(httpParams);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                BaseBean baseBean = JsonUtils.GsonToBean(response.body(), BaseBean.class);
                if (baseBean.code == 200) {
                    RoomInfoBaseBean mBean = JsonUtils.GsonToBean(response.body(), RoomInfoBaseBean.class);
                    RoomInfoBaseBean.RoomInfo info = mBean.data;
                    mPacket2 = info.packet2;
                    timerRed1.setCountdownInterval(1000); //设置间隔时间
                    // start_time is in seconds: a packet opening 45 s from now gives 45,000 ms of
                    // ticks, after which onFinish makes it claimable. A time already passed gives
                    // a value <= 0, and start() finishes at once.
                    long sumTime = mPacket2.start_time * 1000L - System.currentTimeMillis();
                    timerRed1.setMillisInFuture(sumTime);
                    tv_red.setVisibility(View.VISIBLE);
                    timerRed1.start();
                    // The badge is shown only after a successful reply; getBgRed hides it again.
                    ll_red.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });
    }
    /**
     * PK time label shared by the PK and communication timers; initView looks it up before either
     * timer runs.
     */
    private TextView mTvTime;
    /**
     * A Handler-driven countdown like android.os.CountDownTimer, but with setters so one instance
     * can be re-armed with a new length. The deadline comes from SystemClock.elapsedRealtime, so
     * wall-clock changes do not shift it.
     */
    public abstract class CountDownTimerUtil {
        // 总的倒计时时间
        private long mMillisInFuture;
        // 倒计时间隔
        private long mCountdownInterval;
        // 停止倒计时的时间
        private long mStopTimeInFuture;
        // 是否停止
        private boolean mCancelled = false;
        /**
         * The only message code the inner handler uses; cancel removes pending messages with this
         * code.
         */
        private static final int MSG = 1;

        /**
         * Both values can be replaced later through the setters; they take effect at the next
         * start().
         */
        public CountDownTimerUtil(long millisInFuture, long countdownInterval) {
            this.mMillisInFuture = millisInFuture;
            this.mCountdownInterval = countdownInterval;
        }

        /**
         * Takes effect at the next scheduled tick, since handleMessage reads the interval each
         * time.
         */
        public final void setCountdownInterval(long countdownInterval){
            this.mCountdownInterval = countdownInterval;
        }

        /**
         * Only read by start(), so changing it during a running countdown does not move the
         * current deadline.
         */
        public final void setMillisInFuture(long mMillis){
            mMillisInFuture = mMillis;
        }

        /**
         * Removing pending messages stops future ticks, and the flag stops an onTick already
         * running from scheduling another one.
         */
        public final void cancel() {
            mHandler.removeMessages(MSG);
            mCancelled = true;
        }

        public abstract void onTick(long millisUntilFinished);

        public abstract void onFinish();

        public final synchronized CountDownTimerUtil start() {
            // A zero or negative length calls onFinish right away on the calling thread and posts
            // nothing.
            if (mMillisInFuture <= 0) {
                onFinish();
                return this;
            }
            // The deadline is fixed here; every later tick measures the time left against it, so
            // late ticks do not stretch the countdown.
            mStopTimeInFuture = SystemClock.elapsedRealtime() + mMillisInFuture;
            // The first tick is queued immediately, so onTick shows the full time almost at once.
            mHandler.sendMessage(mHandler.obtainMessage(MSG));
            mCancelled = false;
            return this;
        }

        /**
         * The no-argument Handler binds to the looper of the thread creating the timer; these
         * timers are field initializers of the activity, so that is the main thread and onTick may
         * touch views.
         */
        private Handler mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                synchronized (CountDownTimerUtil.this) {
                    final long millisLeft = mStopTimeInFuture - SystemClock.elapsedRealtime();
                    // Three cases: past the deadline, finish; less than one interval left, wait
                    // out the rest without a tick; otherwise tick. With a 1,000 ms interval and
                    // 2,500 ms left this gives ticks at 2,500 and 1,500, a silent 500 ms wait,
                    // then onFinish.
                    if (millisLeft <= 0) {
                        onFinish();
                    } else if (millisLeft < mCountdownInterval) {
                        //不到倒计时间隔,就延时到剩余的时间
                        sendMessageDelayed(obtainMessage(MSG), millisLeft);
                    } else {
                        // The time onTick takes is subtracted from the next wait: 200 ms spent
                        // gives an 800 ms delay. If onTick takes 2,300 ms, the delay starts at
                        // -1,300 and whole intervals are added until it reaches 700, so missed
                        // ticks are skipped, not replayed.
                        long lastTickStart = SystemClock.elapsedRealtime();
                        onTick(millisLeft);
                        // 扣除耗费的时间
                        long delay = lastTickStart + mCountdownInterval - SystemClock.elapsedRealtime();
                        // onTick耗时超过间隔时,跳过错过的周期
                        while (delay < 0) delay += mCountdownInterval;
                        // A cancel called from inside onTick or onFinish handlers stops the chain
                        // here.
                        if (!mCancelled) {
                            sendMessageDelayed(obtainMessage(MSG), delay);
                        }
                    }
                }
            }
        };
    }

    /**
     * 限时红包定时器
     */
    private CountDownTimerUtil timerRed1 = new CountDownTimerUtil(360000, 1000) {
        // Red-packet wait: each tick keeps the packet unclaimable and writes mm:ss to the badge,
        // and to the popup label when the popup is open. The constructor's 360,000 ms is replaced
        // by getRoomInfo before start.
        @Override
        public void onTick(long millisUntilFinished) {
            mRedCanGet = false;
            tv_red.setText(formatTime(millisUntilFinished));
            if(mTvRedTime != null)
               mTvRedTime.setText(formatTime(millisUntilFinished));
        }

        @Override
        public void onFinish() {
            // The packet becomes claimable: the countdown texts are hidden and the popup's claim
            // button is shown if the popup is open. The final cancel clears any queued message.
            mRedCanGet = true;
            tv_red.setVisibility(View.GONE);
            if(mTvRedTime != null){
                mTvRedTime.setVisibility(View.GONE);
            }
            if(mIvGet != null)
               mIvGet.setVisibility(View.VISIBLE);
            timerR1Cancel();
        }
    };
    //开始pk定时器
    private CountDownTimerUtil timer = new CountDownTimerUtil(360000, 1000) {
        // The font is loaded once per timer from the application context and applied on every
        // tick.
        Typeface typeface = ResourcesCompat.getFont(BaseApp.getContext(), R.font.din_alternate_bold);
        @Override
        public void onTick(long millisUntilFinished) {
            // Normal ticks show mm:ss at size 18 in white; a round of 60,000 ms first shows
            // "01:00".
            mTvTime.setVisibility(View.VISIBLE);
            mTvDes.setVisibility(View.VISIBLE);
            mTvTime.setTypeface(typeface);
            mTvTime.setText(formatTime(millisUntilFinished));
            mTvTime.setTextSize(18);
            mTvTime.setTextColor(getResources().getColor(R.color.colorWhite));
            // In the last 10 s only the whole seconds show, large and in colorTag3: 9,400 ms left
            // shows "9", and exactly 10,000 shows "10".
            if(millisUntilFinished <= 10000){
                int num = (int) ((millisUntilFinished / 1000) % 60);
                mTvTime.setText(""+num);
                mTvTime.setTextSize(40);
                mTvTime.setTextColor(getResources().getColor(R.color.colorTag3));
            }

        }

        @Override
        public void onFinish() {
            // Round over: the communication countdown starts with its constructor length of
            // 180,000 ms (03:00), and the result is fetched as a normal end.
            timerComStart();
            is_normal_exit = true;
            pkResult(is_normal_exit);
            mTvDes.setText("交流时间");
            timerCancel();
        }

    };
    //开始交流时间定时器
    private CountDownTimerUtil timerCommunication = new CountDownTimerUtil(180000, 1000) {
        Typeface typeface = ResourcesCompat.getFont(BaseApp.getContext(), R.font.din_alternate_bold);

        @Override
        public void onTick(long millisUntilFinished) {
            mTvTime.setTypeface(typeface);
            mTvTime.setText(formatTime(millisUntilFinished));
            mTvTime.setTextSize(18);
            // Same last-10-seconds display as the PK timer, but the colour left by the PK timer is
            // kept.
            if(millisUntilFinished <= 10000){
                int num = (int) ((millisUntilFinished / 1000) % 60);
                mTvTime.setText(""+num);
                mTvTime.setTextSize(40);
            }
        }

        @Override
        public void onFinish() {
            // End of the communication phase hides the time and description and removes the whole
            // PK view.
            mTvTime.setVisibility(View.GONE);
            mTvDes.setVisibility(View.GONE);
           unInitPkView();
        }

    };

    /**
     * Thin wrappers so timer control can be called by name; cancel and start keep the semantics of
     * CountDownTimerUtil.
     */
    public void timerR1Cancel(){
        timerRed1.cancel();
    }

    public void timerR1Start(){
        timerRed1.start();
    }

    public void timerCancel(){
        timer.cancel();
    }

    public void timerStart(){
        timer.start();
    }

    public void timerComCancel(){
       timerCommunication.cancel();
    }

    public void timerComStart(){
        timerCommunication.start();
    }
    @Override
    public void onRoomDestroy(String roomID) {
        // Room end first leaves any link, then shows the non-cancelable error dialog with the end
        // message.
        stopLinkMic();
        showErrorAndQuit("直播已结束");
    }

    @Override
    public void onError(final int errorCode, final String errorMsg, Bundle extraInfo) {
        // Only error code -7 is acted on, through TCUtils.showKickOut; every other code is
        // ignored.
        if (errorCode == -7) {
            TCUtils.showKickOut(this);
        }
    }

    @Override
    public void onWarning(int warningCode, String warningMsg, Bundle extraInfo) {

    }

    @Override
    public void onDebugLog(String debugLog) {
        Log.d(TAG, debugLog);
    }

    @Override
    public void onAudienceEnter(AudienceInfo audienceInfo) {
        handleAudienceJoinMsg(new TCSimpleUserInfo(audienceInfo.userID, audienceInfo.userName, audienceInfo.userAvatar));
    }

    @Override
    public void onAudienceExit(AudienceInfo audienceInfo) {
        handleAudienceQuitMsg(new TCSimpleUserInfo(audienceInfo.userID, audienceInfo.userName, audienceInfo.userAvatar));
    }

    @Override
    public void onQuitRoomPK(AnchorInfo anchorInfo) {

    }

    @Override
    public void onRequestRoomPK(AnchorInfo anchorInfo) {

    }

    public void handleAudienceJoinMsg(final TCSimpleUserInfo userInfo) {
        // The count and the notice change only when addItem returns true, so an entry the adapter
        // does not add leaves both unchanged.
        if (mAvatarListAdapter.addItem(userInfo)) {
            mCurrentAudienceCount++;
            mMemberCount.setText(String.format(Locale.CHINA, "%d", mCurrentAudienceCount));

            TCChatEntity entity = new TCChatEntity();
            entity.setSenderName("通知");
            if (TextUtils.isEmpty(userInfo.nickname)) {
                entity.setContent(userInfo.userid + "进入直播间");
            } else {
                entity.setContent(userInfo.nickname + "进入直播间");
            }
            // Type 1 marks a system notice; plain chat uses 0 and quit notices use 2.
            entity.setType(1);
            notifyMsg(entity);
        }
    }

    public void handleAudienceQuitMsg(final TCSimpleUserInfo userInfo) {
        // The count never goes below zero; an extra quit at zero is only logged.
        if (mCurrentAudienceCount > 0) {
            mCurrentAudienceCount--;
        } else {
            Log.d(TAG, "接受多次退出请求，目前人数为负数");
        }
        mMemberCount.setText(String.format(Locale.CHINA, "%d", mCurrentAudienceCount));
        // Unlike the join path, the quit notice is posted whether or not the user was in the
        // avatar list.
        mAvatarListAdapter.removeItem(userInfo.userid);
        TCChatEntity entity = new TCChatEntity();
        entity.setSenderName("通知");
        if (TextUtils.isEmpty(userInfo.nickname)) {
            entity.setContent(userInfo.userid + "退出直播间");
        } else {
            entity.setContent(userInfo.nickname + "退出直播间");
        }
        entity.setType(2);
        notifyMsg(entity);
    }

    public void handlePraiseMsg(final TCSimpleUserInfo userInfo) {

        TCChatEntity entity = new TCChatEntity();
        entity.setSenderName("通知");
        if (TextUtils.isEmpty(userInfo.nickname)) {
            entity.setContent(userInfo.userid + "送了个小心心");
        } else {
            entity.setContent(userInfo.nickname + "送了个小心心");
        }

        // Each received like plays the heart animation, adds to mHeartCount, posts a notice and
        // refreshes the wallet and rank labels.
        if (mHeartLayout != null) {
            mHeartLayout.addFavor();
        }
        mHeartCount++;
        entity.setType(1);
        notifyMsg(entity);
        getInfoRightNow();
    }
    public void handleGiftMsg(final TCSimpleUserInfo userInfo, String msg) {
        SendGiftBean gift;
        try {
            GiftBean.Gift bean = JsonUtils.GsonToBean(msg, GiftBean.Gift.class);
            // An empty body gives a null bean and the message is dropped.
            if (bean == null) return;
            // User id and gift id must be decimal integers; a non-numeric id throws inside the
            // try, the message is logged and dropped, and nothing is drawn.
            gift = new SendGiftBean(Integer.parseInt(userInfo.userid), Integer.parseInt(bean.giftId), userInfo.nickname, bean.name, GeneralUtil.getImagePath(bean.image), 2700L);
        } catch (RuntimeException e) {
            Log.w(TAG, "invalid gift msg: " + e);
            return;
        }
        // The reward layout merges this gift into an existing row when checkUnique finds the same
        // sender and gift id.
        rewardLayout.put(gift);
        getInfoRightNow();
    }
    int mCounter = 0;
    public void handleRedMsg(final TCSimpleUserInfo userInfo, final String ids){
        // The message body is the packet id. The popup's claim button shows as soon as the popup
        // does, and a tap dismisses it and claims through getRed, without the countdown gate that
        // showRedPocket applies.
        AnyLayer.with(this)
                .contentView(R.layout.pop_red_pocket)
                .backgroundColorRes(R.color.dialog_bg)
                .gravity(Gravity.CENTER)
                .cancelableOnTouchOutside(true)
                .cancelableOnClickKeyBack(true)
                .contentInAnim(R.anim.popshow_anim)
                .contentOutAnim(R.anim.pophidden_anim)
                .onLayerShowListener(new LayerManager.OnLayerShowListener() {
                    @Override
                    public void onShowing(AnyLayer anylayer) {
                        ImageView imageView = anylayer.getView(R.id.iv_get);
                        imageView.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onShown(AnyLayer anylayer) {

                    }
                })
                .onClick(R.id.iv_get, new LayerManager.OnLayerClickListener() {
                    @Override
                    public void onClick(AnyLayer anyLayer, View v) {
                        anyLayer.dismiss();
                        getRed(ids);
                    }
                })
                .show();
    }

    public void handleStartPkMsg(final TCSimpleUserInfo userInfo, String msg){
        PkBean.Pk pk;
        try {
            // Malformed JSON is logged and dropped; a null result, from an empty body, is dropped
            // below.
            pk = JsonUtils.GsonToBean(msg, PkBean.Pk.class);
        } catch (RuntimeException e) {
            Log.w(TAG, "invalid pk msg: " + e);
            return;
        }
        if (pk == null) return;
        // A start message always opens a fresh 60 s round through initPkView(PkBean.Pk).
        initPkView(pk);
    }
    /**
     * Shared bundle for launching PostersActivity and UserInfoActivity, cleared before each use.
     */
    private Bundle mBundle;

    public void handleEndPkMsg(final TCSimpleUserInfo userInfo, String msg){
        // The bar is hidden immediately, the round timer stops and the flag marks the end as not
        // normal, so a later pkResult call shows no result images.
        unInitPkView();
        timerCancel();
        is_normal_exit = false;
        //非正常结束
    }
    private void pkResult(final boolean is_normal_exit){
        // Fetches the final totals from the same endpoint as getPkProgress, redraws the bar, then
        // picks the result images and a chat line.
        if (httpParams == null) httpParams = new HttpParams();
        Map<String, String> map = new HashMap<>();
        map.clear();
        map.put("roomId", mRoomInfo.roomId);
        String mm = GeneralUtil.encryptParams(map);
        httpParams.clear();
        httpParams.put("parameter", mm);
        PostRequest<String> request = OkGo.<String>post(BaseApp.getModel().getBaseUrl() + "api.php/Room/getpkwallet")
                .params(httpParams);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                BaseBean baseBean = JsonUtils.GsonToBean(response.body(), BaseBean.class);
                if (baseBean.code == 200) {
                    PkGetBean mBean = JsonUtils.GsonToBean(response.body(), PkGetBean.class);
                    PkGetBean.PkGetData pk = mBean.data;
                    // Bar and labels are updated exactly as in getPkProgress before the
                    // comparison.
                    mSbPk.setMax(pk.wallet1 + pk.wallet2);
                    mSbPk.setProgress(pk.wallet1);
                    tv_me_score.setText("我方 " + pk.wallet1);
                    tv_him_score.setText(pk.wallet2 + " 对方");
                    //判断胜负，正常结束时显示结果
                    if(pk.wallet1 < pk.wallet2){
                        // wallet1 smaller, greater or equal each selects an image pair and a local
                        // chat line reporting wallet1 as this round's earnings. The images appear
                        // only on a normal end; the chat line is always posted.
                        if(is_normal_exit)
                           showResult(R.mipmap.shibai, R.mipmap.shengli);
                        sendLocalMsg("", "我方失败了，本次PK收益" + pk.wallet1 + "直播币", 1);
                    }else if(pk.wallet1 > pk.wallet2){
                        if(is_normal_exit)
                           showResult(R.mipmap.shengli, R.mipmap.shibai);
                        sendLocalMsg("", "我方获得胜利，本次PK收益" + pk.wallet1 + "直播币", 1);
                    }else{
                        if(is_normal_exit)
                           showResult(R.mipmap.pingju, R.mipmap.pingju);
                        sendLocalMsg("", "双方获得平手，本次PK收益" + pk.wallet1 + "直播币", 1);
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });
    }
    /**
     * Adds a line to the local chat list only; nothing is sent to the room.
     */
    private void sendLocalMsg(String name, String msg, int type){
        TCChatEntity entity = new TCChatEntity();
        entity.setSenderName(name);
        entity.setContent(msg);
        entity.setType(type);
        notifyMsg(entity);
    }
    private void showResult(int left, int right){
        //显示结果图片
        if (mRelativeLayout != null) {
            // Two 80×80 px images are placed by screen width: with a width of 1080, x is 270 and
            // 810 and y is 1080*3/8 + 230 = 635, using integer division.
            mPkSelf = new ImageView(BaseApp.getContext());
            mPkSelf.setLayoutParams(new RelativeLayout.LayoutParams(80, 80));
            mPkSelf.setX(DisplayInfoUtils.getInstance().getWidthPixels() / 4);
            mPkSelf.setY(DisplayInfoUtils.getInstance().getWidthPixels() * 3 / 8 + 230);
            mPkSelf.setImageResource(left);
            mRelativeLayout.addView(mPkSelf);
        }
        if (mRelativeLayout != null) {
            mPkHim = new ImageView(BaseApp.getContext());
            mPkHim.setLayoutParams(new RelativeLayout.LayoutParams(80, 80));
            mPkHim.setImageResource(right);
            mPkHim.setX(DisplayInfoUtils.getInstance().getWidthPixels() * 3/ 4);
            mPkHim.setY(DisplayInfoUtils.getInstance().getWidthPixels() * 3 / 8 + 230);
            mRelativeLayout.addView(mPkHim);
        }
        //定时消失
        new Handler().postDelayed(new Runnable(){
            // After 10,000 ms whichever views mPkSelf and mPkHim point to at that time are removed
            // from the root layout.
            public void run() {
                mRelativeLayout.removeView(mPkHim);
                mRelativeLayout.removeView(mPkSelf);
            }
        }, 10000);//延迟语句
    }
    private void startAnim(ImageView imageView){
        AnimationSet set = new AnimationSet(true);
        float x = imageView.getX();
        float y = imageView.getY();

        TranslateAnimation translateAnimation = new TranslateAnimation(imageView.getX(), imageView.getX() - 200, imageView.getY(), imageView.getY() + 700);

        ScaleAnimation scaleAnimation = new ScaleAnimation(1, 1, 1, 1, Animation.ABSOLUTE, 0.5f, Animation.ABSOLUTE, 0.5f);

        set.addAnimation(translateAnimation);
        set.addAnimation(scaleAnimation);
        set.setDuration(1500);
        set.setRepeatCount(0);
        set.setInterpolator(new DecelerateInterpolator());
        set.setFillAfter(true);

        imageView.startAnimation(set);
    }
    public String formatTime(long millisec) {
        // Whole seconds split into minutes and seconds, each zero-padded below 10: 65,400 ms gives
        // "01:05", 600,000 gives "10:00". Minutes are not capped, so 3,720,000 gives "62:00".
        long sec = millisec / 1000;
        int minute = (int) (sec / 60);
        int second = (int) (sec % 60);
        if (minute < 10)//如果分钟小于10
        {
            if (second < 10) {
                return "0" + minute + ":" + "0" + second;//分秒都小于10，使用0分:0秒的格式、
            }
            return "0" + minute + ":" + second;//分钟小于10，秒不小于10，使用0分:秒的格式。
        }
        if (second < 10) {
            return minute + ":" + "0" + second;//分钟不小于10，秒小于10，使用分:0秒的格式。
        }
        return minute + ":" + second;//分秒都不小于10，使用分:秒的格式。
    }
    private void changeCountdownInterval(long mil) {
        Class c;
        try {
            c = Class.forName("android.os.CountDownTimer");
            Field field = c.getDeclaredField("mCountdownInterval");
            field.setAccessible(true);
            field.set(timer, mil);

        } catch (Exception e) {
            Log.e("Ye", "反射类android.os.CountDownTimer.mCountdownInterval失败：" + e);
        }
    }

    private void changeMillisInFuture(long mil) {
        Class c;
        try {
            c = Class.forName("android.os.CountDownTimer");

            Field field = c.getDeclaredField("mMillisInFuture");
            field.setAccessible(true);
            field.set(timer, mil);

        } catch (Exception e) {
            Log.e("Ye", "反射类android.os.CountDownTimer.mMillisInFuture失败： " + e);
        }
    }

    public void handleDanmuMsg(final TCSimpleUserInfo userInfo, String msg) {
        // A danmaku message goes to the chat list and also to the scrolling overlay while the
        // manager exists.
        handleTextMsg(userInfo, msg);
        if (mDanmuMgr != null) {
            mDanmuMgr.addDanmu(userInfo.avatar, userInfo.nickname, msg);
        }
    }

    public void handleTextMsg(TCSimpleUserInfo userInfo, String msg) {
        TCChatEntity entity = new TCChatEntity();
        entity.setSenderName(userInfo.nickname);
        entity.setContent(msg);
        // Type 0 is a normal chat line under the sender's nickname.
        entity.setType(0);
        notifyMsg(entity);
    }

    private void notifyMsg(final TCChatEntity entity) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // Once the list holds more than 1,000 entries the oldest are removed down to 900
                // before adding, so it never exceeds 1,001 entries: at 1,001, 101 are removed and
                // the new one makes 901.
                if (mArrayListChatEntity.size() > 1000) {
                    while (mArrayListChatEntity.size() > 900) {
                        mArrayListChatEntity.remove(0);
                    }
                }
                mArrayListChatEntity.add(entity);
                mChatMsgListAdapter.notifyDataSetChanged();
            }
        });
    }

    private void showErrorAndQuit(String errorMsg) {
        stopPlay();
        Intent intent = new Intent();
        intent.putExtra("activity_result", errorMsg);

        // Returns if the dialog is already added or the activity is finishing, so a repeated
        // room-end event shows nothing new.
        if (mErrDlgFragment.isAdded() || isFinishing()) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("errorMsg", errorMsg);
        mErrDlgFragment.setArguments(bundle);
        mErrDlgFragment.setCancelable(false);
        FragmentTransaction ft = getFragmentManager().beginTransaction();
        ft.add(mErrDlgFragment, "loading");
        // commitAllowingStateLoss lets the dialog be added even after onSaveInstanceState, where a
        // plain commit would throw.
        ft.commitAllowingStateLoss();
    }
    private void report(int watchCount) {
    }

    /**
     * Claims the room's background packet (type 9) with roomId, packetId and the viewer's id. Any
     * 200 reply toasts the amount, any other code toasts the too-slow message, and either way the
     * badge is hidden.
     */
    private void getBgRed(String ids){
        if (httpParams == null) httpParams = new HttpParams();
        Map<String, Object> map = new HashMap<>();
        map.clear();
        map.put("roomId", mRoomInfo.roomId);
        map.put("type", 9);
        map.put("packetId", ids);
        map.put("memberId", BaseApp.getModel().getIds());
        String mm = GeneralUtil.encryptParams(map);
        httpParams.clear();
        httpParams.put("parameter", mm);
        PostRequest<String> request = OkGo.<String>post(BaseApp.getModel().getBaseUrl() + "api.php/Room/roomChange")
                .params(httpParams);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                BaseBean baseBean = JsonUtils.GsonToBean(response.body(), BaseBean.class);
                if (baseBean.code == 200) {
                    RedGetBean mBean = JsonUtils.GsonToBean(response.body(), RedGetBean.class);
                    RedGetBean.RedGetData data = mBean.data;
                    Toast.makeText(getApplicationContext(), "恭喜你抢到了" + data.amount + "直播币", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(getApplicationContext(), "很遗憾，手慢了！", Toast.LENGTH_SHORT).show();
                }
                ll_red.setVisibility(View.GONE);
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });
    }
    /**
     * Same claim request as getBgRed, used for packets announced by message; the badge is left as
     * it is.
     */
    private void getRed(String ids) {
        if (httpParams == null) httpParams = new HttpParams();
        Map<String, Object> map = new HashMap<>();
        map.clear();
        map.put("roomId", mRoomInfo.roomId);
        map.put("type", 9);
        map.put("packetId", ids);
        map.put("memberId", BaseApp.getModel().getIds());
        String mm = GeneralUtil.encryptParams(map);
        httpParams.clear();
        httpParams.put("parameter", mm);
        PostRequest<String> request = OkGo.<String>post(BaseApp.getModel().getBaseUrl() + "api.php/Room/roomChange")
                .params(httpParams);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                BaseBean baseBean = JsonUtils.GsonToBean(response.body(), BaseBean.class);
                if (baseBean.code == 200) {
                    RedGetBean mBean = JsonUtils.GsonToBean(response.body(), RedGetBean.class);
                    RedGetBean.RedGetData data = mBean.data;
                    Toast.makeText(getApplicationContext(), "恭喜你抢到了" + data.amount + "直播币！", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(getApplicationContext(), "很遗憾，手慢了！", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });
    }

    @Override
    public void onClick(View view) {
        // Views reach this through setOnClickListener(this) or layout wiring; ids without a case
        // fall through to default and do nothing.
        switch (view.getId()) {
            case R.id.btn_back:
                exit();
                break;
            case R.id.btn_like:  /*点赞*/
                // The first like shows a confirmation popup; confirming clears is_heart_show and
                // sends, so later likes send directly.
                if(is_heart_show){
                    AnyLayer.with(this)
                            .contentView(R.layout.pop_gift_confirm)
                            .backgroundColorRes(R.color.dialog_bg)
                            .gravity(Gravity.CENTER)
                            .cancelableOnTouchOutside(true)
                            .cancelableOnClickKeyBack(true)
                            .onClick(R.id.tv_affirm, new LayerManager.OnLayerClickListener() {
                                @Override
                                public void onClick(AnyLayer anyLayer, View v) {
                                    anyLayer.dismiss();
                                    is_heart_show = false;
                                    sendHeart();
                                }
                            })
                            .onClick(R.id.tv_dismiss, new LayerManager.OnLayerClickListener() {
                                @Override
                                public void onClick(AnyLayer anyLayer, View view) {
                                    anyLayer.dismiss();
                                }
                            })
                            .show();
                }else{
                    sendHeart();
                }
                break;
            case R.id.btn_message_input:
                showInputMsgDialog();
                break;
            case R.id.iv_gz:
                // Uses the same is_focus mapping as initView: 1 or 3 unfollows, 2 follows, other
                // values do nothing.
                if(mRoomInfo.is_focus == 1 || mRoomInfo.is_focus == 3){
                   focusNot();
                }else if(mRoomInfo.is_focus == 2){
                   focus();
                }
                break;
            // Opens the red-packet popup; the claim itself is gated by mRedCanGet inside it.
            case R.id.ll_red:
            case R.id.iv_get:  /*当前红包*/
                showRedPocket();
                break;
            case R.id.btn_gift:
                showGift();
                break;
            case R.id.tv_rank:
                showList();
                break;
            case R.id.btn_share1:
                my();
                break;
            // Tapping the host's avatar fetches the host's profile by memberId and shows it in
            // showInfo.
            case R.id.anchor_iv_head_icon:
                getInfo(mRoomInfo.memberId);
                break;
            case R.id.btn_buy:
                new XPopup.Builder(this)
                        .asCustom(new ShopCarPopup(this, mRoomInfo.storeId))
                        .show();
                break;
            default:
                break;
        }
    }
    public void my() {
        Map<String, String> map = new HashMap<>();
        map.put("memberId", BaseApp.getModel().getIds());
        // The device's ANDROID_ID string is sent as "imei" along with the viewer's memberId.
        String android_id = Settings.System.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        OkLogger.e("---------------------------手机唯一标识：" + android_id);
        map.put("imei", android_id);
        String mm = GeneralUtil.encryptParams(map);
        Map<String, Object> stringObjectMap = new HashMap<>();
        stringObjectMap.put("parameter", mm);
        SubscriberRes<MyBean> mibmySubscribe = new SubscriberRes<MyBean>(null) {
            @Override
            public void onSuccess(MyBean result) {
                // On success the reply is passed as "myBean" to PostersActivity through the shared
                // bundle.
                mBundle.clear();
                mBundle.putSerializable("myBean", result);
                startActivity(PostersActivity.class, mBundle);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void completeDialog() {
            }
        };
        HttpUtils.my(mibmySubscribe, stringObjectMap);
    }
    private void exit(){
        // Tells the server the viewer leaves (type 3). Only a 200 reply sets the result and
        // finishes; an error or other code keeps the activity open.
        if (httpParams == null) httpParams = new HttpParams();
        Map<String, Object> map = new HashMap<>();
        map.clear();
        map.put("roomId", mRoomInfo.memberId);
        map.put("type", 3);
        map.put("memberId", BaseApp.getModel().getIds());
        String mm = GeneralUtil.encryptParams(map);
        httpParams.clear();
        httpParams.put("parameter", mm);
        PostRequest<String> request = OkGo.<String>post(BaseApp.getModel().getBaseUrl() + "api.php/Room/roomChange")
                .params(httpParams);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                BaseBean baseBean = JsonUtils.GsonToBean(response.body(), BaseBean.class);
                if (baseBean.code == 200) {
                    Intent intent = new Intent();
                    // The count returned leaves this viewer out and is floored at zero: 26 gives
                    // 25, 0 gives 0.
                    long num = mCurrentAudienceCount - 1;
                    intent.putExtra("member_count", num < 0 ? 0 : num);
                    intent.putExtra("heart_count", mHeartCount);
                    intent.putExtra("pusher_id", mPusherId);
                    // The result travels with RESULT_CANCELED alongside member_count, heart_count
                    // and pusher_id.
                    setResult(RESULT_CANCELED, intent);
                    stopPlay();
                    finish();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                LogUtils.e(response.body() + "请求失败");
            }
        });
    }
    private void focusNot(){
        // Unfollow request (type 12) with the host as memberIds and the viewer as memberId; on 200
        // the icon and is_focus become 2 so the next tap follows again.
        if (httpParams == null) httpParams = new HttpParams();
        Map<String, Object> map = new HashMap<>();
        map.clear();
        map.put("memberIds", mRoomInfo.memberId);
        map.put("type", 12);
        map.put("memberId", BaseApp.getModel().getIds());
        String mm = GeneralUtil.encryptParams(map);
        httpParams.clear();
        httpParams.put("parameter", mm);
        PostRequest<String> request = OkGo.<String>post(BaseApp.getModel().getBaseUrl() + "api.php/Video/videoOperate")
                .params(httpParams);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                BaseBean baseBean = JsonUtils.GsonToBean(response.body(), BaseBean.class);
                if (baseBean.code == 200) {
                    iv_gz.setImageResource(R.mipmap.shouye_zhibojianguanzhu1);
                    mRoomInfo.is_focus = 2;
                    //解除关注成功
                    Toast.makeText(BaseApp.getContext(), "取消关注", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                LogUtils.e(response.body() + "请求失败");
            }
        });
    }
    private void focus(){
        // Follow request (type 11); on 200 the icon and is_focus become 1, which the next tap
        // treats as followed.
        if (httpParams == null) httpParams = new HttpParams();
        Map<String, Object> map = new HashMap<>();
        map.clear();
        map.put("memberIds", mRoomInfo.memberId);
        map.put("type", 11);
        map.put("memberId", BaseApp.getModel().getIds());
        String mm = GeneralUtil.encryptParams(map);
        httpParams.clear();
        httpParams.put("parameter", mm);
        PostRequest<String> request = OkGo.<String>post(BaseApp.getModel().getBaseUrl() + "api.php/Video/videoOperate")
                .params(httpParams);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                BaseBean baseBean = JsonUtils.GsonToBean(response.body(), BaseBean.class);
                if (baseBean.code == 200) {
                   iv_gz.setImageResource(R.mipmap.guanzhuhou);
                   mRoomInfo.is_focus = 1;
                    //成功关注
                    Toast.makeText(BaseApp.getContext(), "已关注", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                LogUtils.e(response.body() + "请求失败");
            }
        });
    }
    private void showList(){
        // Fetches the room's ranking and shows it in a popup; non-200 replies show nothing.
        if (httpParams == null) httpParams = new HttpParams();
        Map<String, Object> map = new HashMap<>();
        map.clear();
        map.put("roomId", mRoomInfo.memberId);
        String mm = GeneralUtil.encryptParams(map);
        httpParams.clear();
        httpParams.put("parameter", mm);
        PostRequest<String> request = OkGo.<String>post(BaseApp.getModel().getBaseUrl() + "api.php/Room/rankList")
                .params(httpParams);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                BaseBean baseBean = JsonUtils.GsonToBean(response.body(), BaseBean.class);
                if (baseBean.code == 200) {
                    RankBaseBean mBean = JsonUtils.GsonToBean(response.body(), RankBaseBean.class);
                    List<RankBaseBean.RankBean> mList = mBean.data;
                    showRankPop(mList);
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                LogUtils.e(response.body() + "请求失败");
            }
        });
    }
    private void sendHeart(){
        // The like is charged through the server first (type 6); only a 200 reply updates the
        // stored wallet and plays the heart, and other codes toast the server's message.
        if (httpParams == null) httpParams = new HttpParams();
        Map<String, Object> map = new HashMap<>();
        map.clear();
        map.put("roomId", mRoomInfo.memberId);
        map.put("memberId", BaseApp.getModel().getIds());
        map.put("type", 6);
        String mm = GeneralUtil.encryptParams(map);
        httpParams.clear();
        httpParams.put("parameter", mm);
        PostRequest<String> request = OkGo.<String>post(BaseApp.getModel().getBaseUrl() + "api.php/Room/roomChange")
                .params(httpParams);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                BaseBean baseBean = JsonUtils.GsonToBean(response.body(), BaseBean.class);
                if (baseBean.code == 200) {
                    SendGiftsBean mBean = JsonUtils.GsonToBean(response.body(), SendGiftsBean.class);
                    String wallet = mBean.data.wallet;
                    BaseApp.getModel().setQianming(wallet);
                    if (mHeartLayout != null) {
                        mHeartLayout.addFavor();
                    }
                    // The limiter is created on the first successful like with init(2, 1) and kept
                    // for later likes.
                    if (mLikeFrequeControl == null) {
                        mLikeFrequeControl = new TCFrequeControl();
                        mLikeFrequeControl.init(2, 1);
                    }
                    // When the limiter refuses, the heart still animates locally but nothing is
                    // counted or broadcast.
                    if (mLikeFrequeControl.canTrigger()) {
                        mHeartCount++;
                        // The room's praise field goes up by one, then command 4 tells other
                        // viewers, whose handlePraiseMsg shows the notice.
                        mLiveRoom.setCustomInfo(MLVBCommonDef.CustomFieldOp.INC,"praise", 1, null);
                        mLiveRoom.sendRoomCustomMsg(String.valueOf(4), "", new IMLVBLiveRoomListener.SendRoomCustomMsgCallback() {
                            @Override
                            public void onError(int errCode, String errInfo) {
                            }

                            @Override
                            public void onSuccess() {
                                // The local notice and label refresh happen only after the
                                // broadcast succeeds.
                                TCChatEntity entity = new TCChatEntity();
                                entity.setSenderName("我");
                                entity.setContent("送了个小心心");
                                entity.setType(1);
                                notifyMsg(entity);
                                getInfoRightNow();
                            }
                        });
                    }
                }else{
                    Toast.makeText(BaseApp.getContext(), baseBean.message, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                LogUtils.e(response.body() + "请求失败");
            }
        });
    }
    private void getInfo(String memberid){
        if (httpParams == null) httpParams = new HttpParams();
        Map<String, Object> map = new HashMap<>();
        map.clear();
        // In this request memberIds is the viewer and memberId the user being looked up.
        map.put("memberIds", BaseApp.getModel().getIds());
        map.put("memberId", memberid);
        String mm = GeneralUtil.encryptParams(map);
        httpParams.clear();
        httpParams.put("parameter", mm);
        PostRequest<String> request = OkGo.<String>post(BaseApp.getModel().getBaseUrl() + "api.php/Video/memberInfo")
                .params(httpParams);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                BaseBean baseBean = JsonUtils.GsonToBean(response.body(), BaseBean.class);
                if (baseBean.code == 200) {
                    UserInfoLiveBean mBean = JsonUtils.GsonToBean(response.body(), UserInfoLiveBean.class);
                    MyBean info = mBean.data;
                    showInfo(info);
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                LogUtils.e(response.body() + "请求失败");
            }
        });
    }
    private void getInfoRightNow(){
        // Refreshes wallet and rank after likes, gifts and praise; empty fields keep the current
        // label text.
        if (httpParams == null) httpParams = new HttpParams();
        Map<String, Object> map = new HashMap<>();
        map.clear();
        map.put("roomId", mRoomInfo.memberId);
        map.put("memberId", BaseApp.getModel().getIds());
        String mm = GeneralUtil.encryptParams(map);
        httpParams.clear();
        httpParams.put("parameter", mm);
        PostRequest<String> request = OkGo.<String>post(BaseApp.getModel().getBaseUrl() + "api.php/Room/roomInfo2")
                .params(httpParams);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                BaseBean baseBean = JsonUtils.GsonToBean(response.body(), BaseBean.class);
                if (baseBean.code == 200) {
                    RightNowBean mBean = JsonUtils.GsonToBean(response.body(), RightNowBean.class);
                    RightNowBean.NowBean data = mBean.data;
                    if(!TextUtils.isEmpty(data.room_wallet)){
                        mTvShouyi.setText("直播币：" + data.room_wallet);
                    }
                    if(!TextUtils.isEmpty(data.ranknumber)){
                        mTvRank.setText("排行榜第" + data.ranknumber);
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                LogUtils.e(response.body() + "请求失败");
            }
        });
    }

    private void showInfo(MyBean info){
        AnyLayer.with(this)
                .contentView(R.layout.pop_cast_info)
                .backgroundColorRes(R.color.dialog_bg)
                .gravity(Gravity.CENTER)
                .cancelableOnTouchOutside(true)
                .cancelableOnClickKeyBack(true)
                .onLayerShowListener(new LayerManager.OnLayerShowListener() {
                    @Override
                    public void onShowing(AnyLayer anylayer) {
                        // All popup views are filled in onShowing, so they are ready before the
                        // popup becomes visible.
                        ImageView headPic = anylayer.getView(R.id.iv_headPic);
                        ImageView imageView = anylayer.getView(R.id.iv_rank);
                        TextView nickName = anylayer.getView(R.id.tv_nickname);
                        TextView id = anylayer.getView(R.id.tv_id);
                        TextView sign = anylayer.getView(R.id.tv_sign);
                        TextView gzNum = anylayer.getView(R.id.tv_gz_num);
                        TextView fansNum = anylayer.getView(R.id.tv_fans_num);
                        TextView sales = anylayer.getView(R.id.tv_total);
                        TextView give = anylayer.getView(R.id.tv_give);
                        TextView status = anylayer.getView(R.id.tv_status);
                        GlideLoad.getInstance().glideLoad(getApplicationContext() , GeneralUtil.getImagePath(info.image_head) , headPic , 2);
                        nickName.setText(info.nickName);
                        id.setText(info.memberId);
                        if(!TextUtils.isEmpty(info.sign))
                           sign.setText(info.sign);
                        gzNum.setText(info.focus);
                        // fensi is turned into a string first; setText with an int would be read
                        // as a resource id.
                        fansNum.setText(info.fensi + "");
                    }

                    @Override
                    public void onShown(AnyLayer anylayer) {

                    }
                })
                .onClick(R.id.tv_home, new LayerManager.OnLayerClickListener() {
                    @Override
                    public void onClick(AnyLayer anyLayer, View v) {
                        anyLayer.dismiss();
                        // Opens UserInfoActivity with the shown user's memberId through the shared
                        // bundle.
                        mBundle.clear();
                        mBundle.putString("memberId", info.memberId);
                        startActivity(UserInfoActivity.class, mBundle);
                    }
                })
                .onClick(R.id.tv_at, new LayerManager.OnLayerClickListener() {
                    @Override
                    public void onClick(AnyLayer anyLayer, View v) {
                        anyLayer.dismiss();
                    }
                })
                .onClick(R.id.tv_report, new LayerManager.OnLayerClickListener() {
                    @Override
                    public void onClick(AnyLayer anyLayer, View v) {
                        anyLayer.dismiss();
                        showReport();
                    }
                })
                .onClick(R.id.tv_status, new LayerManager.OnLayerClickListener() {
                    @Override
                    public void onClick(AnyLayer anyLayer, View v) {
                        anyLayer.dismiss();
                    }
                })
                .show();
    }
    private void showRankPop(final List<RankBaseBean.RankBean> list){
        AnyLayer.with(this)
                .contentView(R.layout.pop_rank)
                .backgroundColorRes(R.color.dialog_bg)
                .gravity(Gravity.CENTER)
                .cancelableOnTouchOutside(true)
                .cancelableOnClickKeyBack(true)
                .onLayerShowListener(new LayerManager.OnLayerShowListener() {
                    @Override
                    public void onShowing(AnyLayer anylayer) {
                        // The fetched list goes into a RankListAdapter inside the popup's
                        // RecyclerView.
                        RecyclerView recyclerView = anylayer.getView(R.id.recycle_view);
                        recyclerView.setLayoutManager(new LinearLayoutManager(BaseApp.getContext()));
                        RankListAdapter adapter = new RankListAdapter(BaseApp.getContext(), list);
                        recyclerView.setAdapter(adapter);
                    }

                    @Override
                    public void onShown(AnyLayer anylayer) {

                    }
                })
                .show();
    }
    private void showReport(){
        AnyLayer.with(this)
                .contentView(R.layout.pop_report_user)
                .backgroundColorRes(R.color.dialog_bg)
                .gravity(Gravity.CENTER)
                .cancelableOnTouchOutside(true)
                .cancelableOnClickKeyBack(true)
                .onLayerShowListener(new LayerManager.OnLayerShowListener() {
                    @Override
                    public void onShowing(AnyLayer anylayer) {
                        RecyclerView recyclerView = anylayer.getView(R.id.recycle_view);
                        recyclerView.setLayoutManager(new LinearLayoutManager(BaseApp.getContext()));
                        // The five report reasons are fixed strings; the chosen one is sent as
                        // "reason".
                        List<String> list = new ArrayList<>();
                        list.clear();
                        list.add("政治敏感");
                        list.add("色情低俗");
                        list.add("商业广告");
                        list.add("侮辱谩骂");
                        list.add("其他");
                        final RepUserAdapter adapter= new RepUserAdapter(BaseApp.getContext(), list);
                        recyclerView.setAdapter(adapter);
                        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {

                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                if (httpParams == null) httpParams = new HttpParams();
                                // The reason is read from the adapter's data by the tapped
                                // position, so the list order decides what is sent.
                                List<String> l = adapter.getData();
                                Map<String, Object> map = new HashMap<>();
                                map.clear();
                                // Report request (type 7); on 200 the server's message is shown as
                                // a toast, other codes are silent.
                                map.put("type", 7);
                                map.put("memberIds", BaseApp.getModel().getIds());
                                map.put("roomId", mRoomInfo.memberId);
                                map.put("reason", l.get(position));
                                String mm = GeneralUtil.encryptParams(map);
                                httpParams.clear();
                                httpParams.put("parameter", mm);
                                PostRequest<String> request = OkGo.<String>post(BaseApp.getModel().getBaseUrl() + "api.php/Room/roomChange")
                                        .params(httpParams);
                                request.execute(new StringCallback() {
                                    @Override
                                    public void onSuccess(Response<String> response) {
                                        BaseBean bean = JsonUtils.GsonToBean(response.body(), BaseBean.class);
                                        if (bean.code == 200) {
                                            Toast.makeText(BaseApp.getContext(), bean.message, Toast.LENGTH_SHORT).show();
                                        }
                                    }

                                    @Override
                                    public void onError(Response<String> response) {
                                        super.onError(response);
                                        LogUtils.e(response.body() + "请求失败");
                                    }
                                });
                            }
                        });
                    }

                    @Override
                    public void onShown(AnyLayer anylayer) {

                    }
                })
                .onClick(R.id.tv_dismiss, new LayerManager.OnLayerClickListener() {
                    @Override
                    public void onClick(AnyLayer anyLayer, View v) {
                        anyLayer.dismiss();
                    }
                })
                .show();
    }

    public void startActivity(Class c, Bundle bundle){
        // Intent.putExtras copies the bundle's entries, so the caller may clear and reuse the
        // bundle afterwards.
        Intent intent = new Intent(BaseApp.getContext(), c).putExtras(bundle);
        startActivity(intent);
    }
    private void showRank(int rank, ImageView imageView){
        if (rank < 10) {
            imageView.setImageResource(R.mipmap.dengji_1);
        } else if (rank >= 10 && rank < 15) {
            imageView.setImageResource(R.mipmap.dengji_2);
        } else if (rank >= 15 && rank < 20) {
            imageView.setImageResource(R.mipmap.dengji_3);
        } else if (rank >= 20 && rank < 30) {
            imageView.setImageResource(R.mipmap.dengji_4);
        } else if (rank >= 30 && rank < 55) {
            imageView.setImageResource(R.mipmap.dengji_5);
        } else if (rank >= 55 && rank < 80) {
            imageView.setImageResource(R.mipmap.dengji_6);
        } else if (rank >= 80 && rank < 100) {
            imageView.setImageResource(R.mipmap.dengji_7);
        } else if (rank >= 100 && rank < 150) {
            imageView.setImageResource(R.mipmap.dengji_8);
        } else if (rank >= 150 && rank < 430) {
            imageView.setImageResource(R.mipmap.dengji_9);
        } else if (rank >= 430 && rank < 500) {
            imageView.setImageResource(R.mipmap.dengji_10);
        } else if (rank >= 500 && rank < 600) {
            imageView.setImageResource(R.mipmap.dengji_11);
        } else if (rank >= 600) {
            imageView.setImageResource(R.mipmap.dengji_12);
        }
    }

    private void showRedPocket(){
        AnyLayer.with(this)
                .contentView(R.layout.pop_red_pocket)
                .backgroundColorRes(R.color.dialog_bg)
                .gravity(Gravity.CENTER)
                .cancelableOnTouchOutside(true)
                .cancelableOnClickKeyBack(true)
                .onLayerShowListener(new LayerManager.OnLayerShowListener() {
                    @Override
                    public void onShowing(AnyLayer anylayer) {
                        // Saves the popup's time label and claim button in fields so timerRed1 can
                        // update them while the popup is open.
                        mTvRedTime = anylayer.getView(R.id.tv_time);
                        mIvGet = anylayer.getView(R.id.iv_get);
                    }

                    @Override
                    public void onShown(AnyLayer anylayer) {

                    }
                })
                .onClick(R.id.iv_get, new LayerManager.OnLayerClickListener() {
                    @Override
                    public void onClick(AnyLayer anyLayer, View v) {
                        // Taps before the countdown ends do nothing; the popup stays open.
                        if(mRedCanGet){
                            anyLayer.dismiss();
                            // Uses the latest packet from getRoomInfo when there is one, otherwise
                            // the packet2 that came with the room info.
                            if(mPacket2 == null){
                                getBgRed(mRoomInfo.packet2.packetId);
                            }else{
                                getBgRed(mPacket2.packetId);
                            }
                        }
                    }
                })
                .show();
    }

    private void showLog() {
        mShowLog = !mShowLog;
        mVideoViewMgr.showLog(mShowLog);
    }

    private void showGift() {
        // Fetches the gift list with no parameters and opens the gift popup on a 200 reply.
        PostRequest<String> request = OkGo.post(BaseApp.getModel().getBaseUrl() + "api.php/Room/giftList");
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                BaseBean baseBean = JsonUtils.GsonToBean(response.body(), BaseBean.class);
                if (baseBean.code == 200) {
                    GiftBean mBean = JsonUtils.GsonToBean(response.body(), GiftBean.class);
                    List<GiftBean.Gift> mList = mBean.data;
                    showGifts(mList);
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                LogUtils.e(response.body() + "请求失败");
            }
        });
    }
    private void showGifts(final List<GiftBean.Gift> gifts){
        AnyLayer.with(this)
                .contentView(R.layout.pop_gift_list)
                .gravity(Gravity.BOTTOM)
                .cancelableOnTouchOutside(true)
                .cancelableOnClickKeyBack(true)
                .contentInAnim(R.anim.dialog_bottom_in)
                .contentOutAnim(R.anim.dialog_bottom_out)
                .onLayerShowListener(new LayerManager.OnLayerShowListener() {
                    @Override
                    public void onShowing(AnyLayer anylayer) {
                        RadioGroup rg = anylayer.getView(R.id.rg);
                        ImageView iv_img = anylayer.getView(R.id.iv_img);
                        TextView tv_recharge = anylayer.getView(R.id.tv_recharge);
                        TextView tv_weibi = anylayer.getView(R.id.tv_weibi);
                        List<GiftListAdapter> mGiftList = new ArrayList<>();
                        List<GridView> grids = new ArrayList<>();
                        final ViewPager giftPager = anylayer.getView(R.id.view_pager);
                        CirclePageIndicator indicator = anylayer.getView(R.id.indicator);
                        final ViewPagerAdapter mAdapter = new ViewPagerAdapter();
                        giftPager.setAdapter(mAdapter);
                        indicator.setVisibility(View.VISIBLE);
                        indicator.setViewPager(giftPager);
                        // Pages are rounded up: 13 gifts give 13/8 + 1 = 2 pages, 16 give 2, and
                        // an empty list gives no pages.
                        int i = gifts.size() % item_grid_num == 0 ? gifts.size()/item_grid_num : gifts.size()/item_grid_num + 1;//计算出需要多少个GridView
                        for (int j = 0; j < i; j++) {
                            GridView gridView = new GridView(getApplicationContext());
                            final GiftListAdapter adapter = new GiftListAdapter(getApplicationContext(), gifts, j);
                            gridView.setNumColumns(number_columns);
                            gridView.setAdapter(adapter);
                            adapter.setOnItemClickListener(new GiftListAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(View view, int position) {
                                    // 每页8个礼物，按当前页换算出礼物在列表中的下标
                                    for (GiftBean.Gift bean : gifts) {
                                        // Selection is single: every gift is cleared before the
                                        // tapped one is marked.
                                        bean.is_choose = false;
                                    }
                                    int index = giftPager.getCurrentItem();
                                    // The tapped position is within its page, so the list index is
                                    // position + page*8: position 3 on page 1 marks gift 11. The 8
                                    // must match item_grid_num.
                                    gifts.get(position + index * 8).is_choose = true;
                                    adapter.notifyDataSetChanged();
                                    mAdapter.notifyDataSetChanged();
                                }
                            });
                            grids.add(gridView);
                        }
                        mAdapter.add(grids);
                        rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(RadioGroup group, int checkedId) {
                                // Each radio button sets the same sendType on every gift and shows
                                // the matching balance: rb1 the wallet with the recharge link, rb2
                                // beans, rb3 poundage.
                                switch (checkedId){
                                    case R.id.rb1:
                                        for(int i = 0; i < gifts.size(); i++){
                                            gifts.get(i).sendType = "1";
                                        }
                                        iv_img.setImageResource(R.mipmap.liwu_weibi);
                                        tv_recharge.setVisibility(View.VISIBLE);
                                        tv_weibi.setText(BaseApp.getModel().getQianming());
                                        mAdapter.notifyDataSetChanged();
                                        break;
                                    case R.id.rb2:
                                        for(int i = 0; i < gifts.size(); i++){
                                            gifts.get(i).sendType = "2";
                                        }
                                        tv_recharge.setVisibility(View.GONE);
                                        tv_weibi.setText(BaseApp.getModel().getBeans());
                                        iv_img.setImageResource(R.mipmap.liwu_img2);
                                        mAdapter.notifyDataSetChanged();
                                        break;
                                    case R.id.rb3:
                                        for(int i = 0; i < gifts.size(); i++){
                                            gifts.get(i).sendType = "3";
                                        }
                                        tv_recharge.setVisibility(View.GONE);
                                        tv_weibi.setText(BaseApp.getModel().getPoundage());
                                        iv_img.setImageResource(R.mipmap.liwu_img3);
                                        mAdapter.notifyDataSetChanged();
                                        break;
                                }
                            }
                        });
                        // The wallet balance shows by default, before any radio button is checked.
                        tv_weibi.setText(BaseApp.getModel().getQianming());
                    }

                    @Override
                    public void onShown(AnyLayer anylayer) {

                    }
                })
                .onClick(R.id.bt_send, new LayerManager.OnLayerClickListener() {
                    @Override
                    public void onClick(AnyLayer anyLayer, View v) {
                        RadioButton rb1 = anyLayer.getView(R.id.rb1);
                        RadioButton rb2 = anyLayer.getView(R.id.rb2);
                        RadioButton rb3 = anyLayer.getView(R.id.rb3);
                        String type = "";
                        // The send type follows the checked radio button, defaulting to "1" when
                        // none is checked.
                        if(rb1.isChecked()){
                            type = "1";
                        }else if(rb2.isChecked()){
                            type = "2";
                        }else if(rb3.isChecked()){
                            type = "3";
                        }else{
                            type = "1";
                        }
                        // Sends every marked gift; since selection is single this is at most one
                        // request. The popup stays open so the balance label can update.
                        for(int i = 0; i < gifts.size(); i++){
                            if(gifts.get(i).is_choose){
                                giveGift(gifts.get(i), anyLayer.getView(R.id.tv_weibi), type);
                            }
                        }
                    }
                })
                .onClick(R.id.tv_recharge, new LayerManager.OnLayerClickListener() {
                    @Override
                    public void onClick(AnyLayer anyLayer, View v) {
                        // Recharge closes the gift popup before opening the recharge sheet.
                        anyLayer.dismiss();
                        RechargeBottomFragment f1 = RechargeBottomFragment.newInstance();
                        f1.show(getSupportFragmentManager(),"dialogFragment");
                    }
                })
                .show();
    }
    private void giveGift(final GiftBean.Gift gift, final TextView tvNum, final String sendType){
        // Charges one gift (type 5) in the chosen currency; roomId here is mGroupId, which
        // onCreate took from mRoomInfo.roomId.
        if (httpParams == null) httpParams = new HttpParams();
        Map<String, Object> map = new HashMap<>();
        map.clear();
        map.put("roomId", mGroupId);
        map.put("type", 5);
        map.put("giftId", gift.giftId);
        map.put("memberId", BaseApp.getModel().getIds());
        map.put("num", "1");
        map.put("sendType", sendType);
        String mm = GeneralUtil.encryptParams(map);
        httpParams.clear();
        httpParams.put("parameter", mm);
        PostRequest<String> request = OkGo.<String>post(BaseApp.getModel().getBaseUrl() + "api.php/Room/roomChange")
                .params(httpParams);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                BaseBean baseBean = JsonUtils.GsonToBean(response.body(), BaseBean.class);
                if (baseBean.code == 200) {
                    SendGiftsBean mBean = JsonUtils.GsonToBean(response.body(), SendGiftsBean.class);

                    // The gift bean is sent as JSON under command 6, the format handleGiftMsg
                    // parses on other viewers' devices.
                    String giftJson = JsonUtils.GsonString(gift);
                    mLiveRoom.sendRoomCustomMsg(String.valueOf(6), giftJson, new IMLVBLiveRoomListener.SendRoomCustomMsgCallback() {
                        @Override
                        public void onError(int errCode, String errInfo) {
                            //礼物消息发送失败
                            Log.e("errCode", "ss");
                        }
                        @Override
                        public void onSuccess() {
                            //礼物消息发送成功
                            Log.e("onSuccess", "onSuccess");
                            getInfoRightNow();
                        }
                    });
                    // A plain text message announces the gift in every viewer's chat.
                    mLiveRoom.sendRoomTextMsg("送出了一个 " + gift.name, new IMLVBLiveRoomListener.SendRoomTextMsgCallback() {
                        @Override
                        public void onError(int errCode, String errInfo) {
                            //礼物文本消息发送失败
                            Log.e("errCode", "ss");
                        }

                        @Override
                        public void onSuccess() {
                            //礼物文本消息发送成功，刷新余额
                            Log.e("onSuccess", "onSuccess");
                            // Balances from the charge reply are stored only after the text
                            // message succeeds, and the label shows the one for the chosen send
                            // type.
                            BaseApp.getModel().setQianming(mBean.data.wallet);
                            BaseApp.getModel().setBeans(mBean.data.beans);
                            BaseApp.getModel().setPoundage(mBean.data.poundage);
                            if("1".equals(sendType)){
                                tvNum.setText(BaseApp.getModel().getQianming());
                            }else if("2".equals(sendType)){
                                tvNum.setText(mBean.data.beans);
                            }else if("3".equals(sendType)){
                                tvNum.setText(mBean.data.poundage);
                            }
                            TCChatEntity entity = new TCChatEntity();
                            entity.setSenderName("我");
                            entity.setContent("送出了一个 " + gift.name);
                            entity.setType(1);
                            notifyMsg(entity);
                            // The viewer's own gift is drawn locally with the same SendGiftBean
                            // fields handleGiftMsg uses, so repeated gifts combine in one row.
                            SendGiftBean giftBean = new SendGiftBean(Integer.parseInt(BaseApp.getModel().getIds()), Integer.parseInt(gift.giftId), BaseApp.getModel().getUsername(), gift.name, GeneralUtil.getImagePath(gift.image), 2700L);
                            rewardLayout.put(giftBean);
                        }
                    });
                }else{
                    Toast.makeText(BaseApp.getContext(), baseBean.message, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                LogUtils.e(response.body() + "请求失败");
            }
        });
    }

    private void showInputMsgDialog() {
        WindowManager windowManager = getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        // The dialog window is sized to the full display before show.
        WindowManager.LayoutParams lp = mInputTextMsgDialog.getWindow().getAttributes();
        lp.width = display.getWidth();
        lp.height = display.getHeight();
        mInputTextMsgDialog.getWindow().setAttributes(lp);
        mInputTextMsgDialog.setCancelable(true);
        mInputTextMsgDialog.show();
    }

    @Override
    public void onTextSend(String msg, boolean danmuOpen) {
        // An empty message is ignored.
        if (msg.length() == 0) return;
        try {
            // The limit is 160 UTF-8 bytes: 50 Chinese characters take 150 bytes and pass, 54 take
            // 162 and are refused with a toast.
            if (msg.getBytes("utf8").length > 160) {
                Toast.makeText(this, "请输入内容", Toast.LENGTH_SHORT).show();
                return;
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return;
        }
        // 自己加入到消息列表中
        TCChatEntity entity = new TCChatEntity();
        // The message is echoed locally before sending; a send failure is only logged and the
        // local line stays.
        entity.setSenderName("我:");
        entity.setContent(msg);
        entity.setType(0);
        notifyMsg(entity);

        // With danmaku on, the text goes to the local overlay and out as command 5; otherwise it
        // goes out as a plain text message.
        if (danmuOpen) {
            if (mDanmuMgr != null) {
                mDanmuMgr.addDanmu(mAvatar, mNickname, msg);
            }
            mLiveRoom.sendRoomCustomMsg(String.valueOf(5), msg, new IMLVBLiveRoomListener.SendRoomCustomMsgCallback() {
                @Override
                public void onError(int errCode, String errInfo) {
                    Log.w(TAG, "sendRoomDanmuMsg error: " + errInfo);
                }

                @Override
                public void onSuccess() {
                    Log.d(TAG, "sendRoomDanmuMsg success");
                }
            });
        } else {
            mLiveRoom.sendRoomTextMsg(msg, new IMLVBLiveRoomListener.SendRoomTextMsgCallback() {
                @Override
                public void onError(int errCode, String errInfo) {
                    Log.d(TAG, "sendRoomTextMsg error:");
                }

                @Override
                public void onSuccess() {
                    Log.d(TAG, "sendRoomTextMsg success:");
                }
            });
        }
    }

    private void showNoticeToast(String text) {
        // The toast and its timer are created once and reused; the text is replaced on every call.
        if (mNoticeToast == null)
            mNoticeToast = Toast.makeText(getApplicationContext(), text, Toast.LENGTH_LONG);
        if (mNoticeTimer == null)
            mNoticeTimer = new Timer();
        mNoticeToast.setText(text);
        final Toast toast = mNoticeToast;
        // The toast is shown immediately and again every 3,000 ms, keeping the notice on screen
        // beyond one LENGTH_LONG toast until hideNoticeToast cancels the timer.
        mNoticeTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                toast.show();
            }
        }, 0, 3000);
    }

    private void hideNoticeToast() {
        // Both are nulled after cancelling, so the next showNoticeToast creates a fresh toast and
        // timer.
        if (mNoticeToast != null) {
            mNoticeToast.cancel();
            mNoticeToast = null;
        }
        if (mNoticeTimer != null) {
            mNoticeTimer.cancel();
            mNoticeTimer = null;
        }
    }

    /**
     * 公共部分权限回调
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request code 100 leads to joinPusher, but only if no entry in grantResults is a denial;
        // other request codes are ignored.
        switch (requestCode) {
            case 100:
                for (int ret : grantResults) {
                    if (PackageManager.PERMISSION_GRANTED != ret) {
                        return;
                    }
                }
                joinPusher();
                break;
        }
    }
}
