/*
 * Shows the member's profile page and routes its taps. On resume, on being shown again, or on the
 * "my" event, it asks MyPresenter to load the profile. model receives the MyBean, caches it, fills
 * the header, counters and tab titles, sets up the pager once, re-attaches the app bar fade
 * listener and then checks the login status. onViewClicked reads the cached bean and the shared
 * mBundle to open other screens. The background flow runs choosePic, then onActivityResult, then
 * the presenter calls.
 */
package com.pv.pvtrades.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.flyco.tablayout.SlidingTabLayout;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.utils.OkLogger;
import com.pv.pvtrades.MainActivity;
import com.pv.pvtrades.R;
import com.pv.pvtrades.activity.CollectActivity;
import com.pv.pvtrades.activity.EditInfoActivity;
import com.pv.pvtrades.activity.LoginActivity;
import com.pv.pvtrades.activity.MissionActivity;
import com.pv.pvtrades.activity.MissionRecordActivity;
import com.pv.pvtrades.activity.MoreActivity;
import com.pv.pvtrades.activity.MyAttentionActivity;
import com.pv.pvtrades.activity.MyFansActivity;
import com.pv.pvtrades.activity.MyNextActivity;
import com.pv.pvtrades.activity.PromotionActivity;
import com.pv.pvtrades.activity.RealNameActivity;
import com.pv.pvtrades.activity.RealNameAuthStateActivity;
import com.pv.pvtrades.activity.RenWuActivity;
import com.pv.pvtrades.activity.SettingActivity;
import com.pv.pvtrades.activity.TradingActivity;
import com.pv.pvtrades.base.BaseApp;
import com.pv.pvtrades.base.ToolBarFragment;
import com.pv.pvtrades.bean.BaseBean;
import com.pv.pvtrades.bean.MyBean;
import com.pv.pvtrades.bean.MyYuanDouEvent;
import com.pv.pvtrades.bean.TokenBean;
import com.pv.pvtrades.factory.FragmentFactory;
import com.pv.pvtrades.presenter.MyPresenter;
import com.pv.pvtrades.utils.GeneralUtil;
import com.pv.pvtrades.view.ChangeView;
import com.pv.pvtrades.websocket.entity.FlagMsg;
import com.pv.pvtrades.widget.CircleImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.qcloud.tim.uikit.utils.ImageUtil;

import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.LayerManager;

public class MyFragment extends ToolBarFragment<MyPresenter> implements ChangeView<MyBean> {
    /**
     * Filled by MyFragment$$ViewBinder. These fields are null before the bind in onCreateView and
     * after onDestroyView.
     */
    TextView mTvStatus;
    CircleImageView mIvHeadPic;
    TextView mTvNickname;
    TextView mTvId;
    TextView mTvAddress;
    ImageView mIvGrade;
    ImageView mIvGender;
    ImageView headerView;
    TextView mTvAge;
    LinearLayout mLlAttention;
    TextView mTvGzNum;
    TextView mTvFansNum;
    TextView mTvHeartNum;
    SlidingTabLayout mTabs;
    ViewPager mVg;
    AppBarLayout app_bar;
    TextView tv_bg;
    TextView tv_name;
    TextView tv_jianjie;
    CollapsingToolbarLayout collapsingToolbar;
    SmartRefreshLayout mRefreshLayout;
    TextView tvReal;
    TextView mys_kdzq_layout_wykd_tv;
    ImageView mys_rwzq_layout_img;
    LinearLayout mys_rwzq_layout_more;
    ImageView mys_tgzq_layout_img;
    LinearLayout mys_tgzq_layout_more;
    ImageView mys_kdzq_layout_img;
    LinearLayout mys_kdzq_layout_more;
    /**
     * The last profile passed to model. It is null until the first load, which is why several
     * click cases check it before use.
     */
    private MyBean mMyBean;
    /**
     * Created once, in the first model call. Later loads only refresh the tab labels through
     * mTabs.
     */
    private MainFragmentStateAdapter mAdapter;
    /**
     * Tab titles with counts appended. The adapter reads them for both the page count and the
     * titles, so the pager has no pages until model sets this.
     */
    private String[] mTitles;
    /**
     * Written only by the offset listener, and only ever with 0.
     */
    private int vertical;
    /**
     * Kept so that the next model call can remove the previous listener before adding a new one.
     */
    private AppBarLayout.OnOffsetChangedListener mOffsetListener;
    /**
     * Shared extras for launches from onViewClicked. It is recreated in each onResume and cleared
     * before reuse, so extras from one click never carry over to another.
     */
    private Bundle mBundle;
    private int mStoreId = 0;

    /**
     * Compressed path of the background image picked last.
     */
    private String mFilePath;
    private List<LocalMedia> selectList;

    /*注册事件总线并设置默认背景图*/
    @Override
    protected void initAllMembersView(View rootView) {
        // This registration is undone in onDestroy, not in onDestroyView.
        super.initAllMembersView(rootView);
        EventBus.getDefault().register(this);
        //根据语言初始化默认背景图
        String language = BaseApp.getContext().getResources().getConfiguration().locale.getLanguage();
        // The locale language picks a default background and requires headerView to be bound
        // already. A non-empty back_image from model replaces it later.
        if (language.contains("pt")) {
            headerView.setImageResource(R.mipmap.morentu4);
        } else if (language.contains("th")) {
            headerView.setImageResource(R.mipmap.morentu3);
        } else {
            headerView.setImageResource(R.mipmap.morentu1);
        }

    }

    @Subscribe
    public void event(String msg) {
        if ("my".equals(msg)) {
            onResume();

        }
    }

    /*当Fragment由不可见变为可见时 调用*/
    @Override
    public void onResume() {
        super.onResume();
        // A fresh Bundle is made on each resume, before the load starts. The tv_real, tv_edit,
        // ll_att and other cases call mBundle.clear() without a null check and rely on it.
        mBundle = new Bundle();
        presenter.my(rootView);
    }

    /*当前Fragment是否被隐藏时 调用*/
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // Reloads when the fragment becomes visible, because showing a hidden fragment does
            // not run onResume. If tab index 1 is current, it posts "play". Hiding posts "stop"
            // whichever tab is selected.
            presenter.my(rootView);
            if (mTabs.getCurrentTab() == 1) {
                EventBus.getDefault().post("play");
            }
        } else {
            EventBus.getDefault().post("stop");
        }
    }

    /**
     * <p>检测登录状态，失效时跳转到登录页面</p>
     */
    private void chackLogin() {
    /* 获取设备id*/
        HttpParams params = new HttpParams();
        // Sends memberId and the ANDROID_ID, under the key "imei", to User/checkLoginStatus. model
        // calls this at the end of every profile load, so each load rechecks the session.
        params.put("memberId", BaseApp.getModel().getIds(), new boolean[0]);
        String id = Settings.System.getString(getActivity().getContentResolver(), Settings.Secure.ANDROID_ID);
        OkLogger.e("---------------------------手机唯一标识：" + id);
        params.put("imei", id, new boolean[0]);
        PostRequest<String> request = OkGo.<String>post(BaseApp.getModel().getBaseUrl() + "api.php/User/checkLoginStatus").params(params);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String body = response.body();
                BaseBean baseBean = JSON.parseObject(body, BaseBean.class);

                // Any code other than 200 counts as logged out. The model is cleared before the
                // activity check, so even a detached fragment drops the cached login.
                if (baseBean.code != 200) {
                    //未登录跳转到登录页面
                    BaseApp.getModel().clear();
                    if (getActivity() == null) return;
                    //1.通知常连接webSocket中断开连接
                    Intent intent = new Intent();
                    intent.setAction("com.zyd.receiver.service");  //发送广播特定的action
                    FlagMsg dataBean = new FlagMsg();
                    dataBean.flag = 2;
                    // The receiver registered for this action gets the FlagMsg as JSON in the
                    // "data" extra.
                    intent.putExtra("data", JSON.toJSONString(dataBean));
                    getActivity().sendBroadcast(intent);//发送广播
                    startActivity(LoginActivity.class);
                    finishActivity();
                    // After LoginActivity is started, the host is finished through finishActivity
                    // and the static MainActivity instance is finished as well.
                    MainActivity.mMainActivity.finish();
                }
            }
        });
    }

    /**
     * <p>进入交易页跳转</p>
     */
    private void intentJYZX() {
        /* 获取设备id*/
        HttpParams params = new HttpParams();
        // Sends the same request as chackLogin. Only a 200 reply opens TradingActivity, with an
        // empty Bundle, and any other reply takes the same logout path.
        params.put("memberId", BaseApp.getModel().getIds(), new boolean[0]);
        String id = Settings.System.getString(getActivity().getContentResolver(), Settings.Secure.ANDROID_ID);
        OkLogger.e("---------------------------手机唯一标识：" + id);
        params.put("imei", id, new boolean[0]);
        PostRequest<String> request = OkGo.<String>post(BaseApp.getModel().getBaseUrl() + "api.php/User/checkLoginStatus").params(params);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String body = response.body();
                BaseBean baseBean = JSON.parseObject(body, BaseBean.class);
                if (baseBean.code == 200) {
                    Bundle bundle = new Bundle();
                    startActivity(TradingActivity.class, bundle);
                } else {
                    //未登录跳转到登录页面
                    BaseApp.getModel().clear();
                    if (getActivity() == null) return;
                    //1.通知常连接webSocket中断开连接
                    Intent intent = new Intent();
                    intent.setAction("com.zyd.receiver.service");  //发送广播特定的action
                    FlagMsg dataBean = new FlagMsg();
                    dataBean.flag = 2;
                    intent.putExtra("data", JSON.toJSONString(dataBean));
                    getActivity().sendBroadcast(intent);//发送广播
                    startActivity(LoginActivity.class);
                    finishActivity();
                    MainActivity.mMainActivity.finish();
                }
            }
        });
    }


    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_mys;
    }


    @Override
    public MyPresenter createPresenter() {
        return new MyPresenter(getContext());
    }

    @Override
    protected String provideTitle() {
        return null;
    }



    public void onViewClicked(View view) {
        // Each click bound in MyFragment$$ViewBinder arrives here, and the view id picks the
        // action. Ids with no case reach default and do nothing.
        switch (view.getId()) {
            case R.id.fun_image_view://更换背景图片
                // Shows a bottom sheet built from pop_beijing. tv_choose closes it and opens the
                // gallery with request code 188, which onActivityResult matches.
                AnyLayer.with(getContext())
                        .contentView(R.layout.pop_beijing)
                        .backgroundColorRes(R.color.dialog_bg)
                        .gravity(Gravity.BOTTOM)
                        .cancelableOnTouchOutside(true)
                        .cancelableOnClickKeyBack(true)
                        .onClick(R.id.tv_choose, new LayerManager.OnLayerClickListener() {
                            @Override
                            public void onClick(AnyLayer anyLayer, View v) {
                                anyLayer.dismiss();
                                choosePic(false, 188);
                            }
                        })
                        .onClick(R.id.tv_cancel, new LayerManager.OnLayerClickListener() {
                            @Override
                            public void onClick(AnyLayer anyLayer, View v) {
                                anyLayer.dismiss();
                            }
                        })
                        .show();
                break;
            case R.id.iv_more://跳转到更多页面
                // The only case that creates mBundle itself. It passes mMyBean even when that is
                // null.
                if (mBundle == null) {
                    mBundle = new Bundle();
                }
                mBundle.clear();
                mBundle.putSerializable("myBean", mMyBean);
                startActivity(MoreActivity.class, mBundle);
                break;
            case R.id.tv_real://实名
                if (mMyBean == null) break;
                // is_ok 1 opens RealNameActivity with no extras. Every other value, including
                // values outside 1 to 5, opens RealNameAuthStateActivity with the value under
                // "is_ok"; for example, 3 gives is_ok=3.
                if (mMyBean.is_ok == 1){
                    //未认证
                    startActivity(RealNameActivity.class);
                }else if (mMyBean.is_ok == 2){
                    //已提交，请付费
                    mBundle.clear();
                    mBundle.putInt("is_ok",mMyBean.is_ok);
                    startActivity(RealNameAuthStateActivity.class,mBundle);
                }else if (mMyBean.is_ok == 3){
                    //待审核
                    mBundle.clear();
                    mBundle.putInt("is_ok",mMyBean.is_ok);
                    startActivity(RealNameAuthStateActivity.class,mBundle);
                }else if (mMyBean.is_ok == 4){
                    //认证失败
                    mBundle.clear();
                    mBundle.putInt("is_ok",mMyBean.is_ok);
                    startActivity(RealNameAuthStateActivity.class,mBundle);
                }else if (mMyBean.is_ok == 5){
                    //已通过
                    mBundle.clear();
                    mBundle.putInt("is_ok",mMyBean.is_ok);
                    startActivity(RealNameAuthStateActivity.class,mBundle);
                }else{
                    mBundle.clear();
                    mBundle.putInt("is_ok",mMyBean.is_ok);
                    startActivity(RealNameAuthStateActivity.class,mBundle);
                }
                break;
            case R.id.tv_edit://跳转到编辑页面
                // Does nothing until a profile has loaded.
                if (mMyBean != null) {
                    mBundle.clear();
                    mBundle.putSerializable("myBean", mMyBean);
                    startActivity(EditInfoActivity.class, mBundle);
                }
                break;
            case R.id.iv_shop://店铺暂未开放
                toast(getString(R.string.other_zwkaifang));
                break;
            case R.id.iv_wallet://跳转到我的钱包页面
                if (mMyBean != null) {
                    // A sticky post keeps the bean counts for a subscriber that registers after
                    // MissionRecordActivity starts. Without a profile, the activity still opens
                    // but no event is posted.
                    EventBus.getDefault().postSticky(new MyYuanDouEvent(mMyBean.beans, mMyBean.today_beans));
                }
                startActivity(MissionRecordActivity.class);
                break;
            case R.id.ll_att://跳转到我的关注页面
                mBundle.clear();
                mBundle.putString("memberId", BaseApp.getModel().getIds());
                startActivity(MyAttentionActivity.class, mBundle);
                break;
            case R.id.ll_fans://跳转到粉丝页面
                mBundle.clear();
                mBundle.putString("memberId", BaseApp.getModel().getIds());
                startActivity(MyFansActivity.class, mBundle);
                break;

            case R.id.mys_jys_layout://进入交易中心
                //检测登陆
                intentJYZX();
                break;
            case R.id.mys_sz_layout://设置
                mBundle.clear();
                // Falls back to type 0 when no profile has loaded.
                mBundle.putInt("type", mMyBean != null ? mMyBean.type : 0);
                startActivity(SettingActivity.class, mBundle);
                break;
            case R.id.mys_tgzq_layout:
                // Collapsing sets zhuboziliao_youjiantou and GONE, and expanding sets
                // zhuboziliao_xiajiantou and VISIBLE. The rwzq and kdzq cases repeat the same
                // toggle on their own pair.
                if (mys_tgzq_layout_more.getVisibility() == View.VISIBLE) {
                    mys_tgzq_layout_img.setImageResource(R.mipmap.zhuboziliao_youjiantou);
                    mys_tgzq_layout_more.setVisibility(View.GONE);
                } else {
                    mys_tgzq_layout_img.setImageResource(R.mipmap.zhuboziliao_xiajiantou);
                    mys_tgzq_layout_more.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.mys_wdqb_layout_wdtg_layout://进入我的推广
                if (mMyBean != null) {
                    // An empty or "0" spreadId1 shows a toast and returns from onViewClicked
                    // without opening PromotionActivity. This case uses its own Bundle, not
                    // mBundle.
                    if (TextUtils.isEmpty(mMyBean.spreadId1) || mMyBean.spreadId1.equals("0")) {
                        toast(getString(R.string.bind_txyoqingma));
                        return;
                    }
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("myBean", mMyBean);
                    startActivity(PromotionActivity.class, bundle);
                }

                break;
            case R.id.mys_wdqb_layout://进入我的钱包
                if (mMyBean != null) {
                    EventBus.getDefault().postSticky(new MyYuanDouEvent(mMyBean.beans, mMyBean.today_beans));
                }
                startActivity(MissionRecordActivity.class);
                break;
            case R.id.mys_rwzq_layout://展开或收起任务专区
                if (mys_rwzq_layout_more.getVisibility() == View.VISIBLE) {
                    mys_rwzq_layout_img.setImageResource(R.mipmap.zhuboziliao_youjiantou);
                    mys_rwzq_layout_more.setVisibility(View.GONE);
                } else {
                    mys_rwzq_layout_img.setImageResource(R.mipmap.zhuboziliao_xiajiantou);
                    mys_rwzq_layout_more.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.mys_wdqb_layout_mrrw_layout://进入每日任务
                startActivity(RenWuActivity.class);
                break;
            case R.id.mys_rwzq_layout_rwb_layout://进入任务页面
                if (mMyBean != null) {
                    EventBus.getDefault().postSticky(new MyYuanDouEvent(mMyBean.beans, mMyBean.today_beans));
                }
                startActivity(MissionActivity.class);
                break;
            case R.id.mys_tgzq_layout_wdtd_layout://进入我的团队
                startActivity(MyNextActivity.class);
                break;
            case R.id.mys_kdzq_layout:
                if (mys_kdzq_layout_more.getVisibility() == View.VISIBLE) {
                    mys_kdzq_layout_img.setImageResource(R.mipmap.zhuboziliao_youjiantou);
                    mys_kdzq_layout_more.setVisibility(View.GONE);
                } else {
                    mys_kdzq_layout_img.setImageResource(R.mipmap.zhuboziliao_xiajiantou);
                    mys_kdzq_layout_more.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.mys_wdsc_layout://我的收藏
                startActivity(CollectActivity.class);
                break;
            default:
                break;
        }
    }

    /*设置显示等级*/
    private void showRank(int rank, ImageView img) {
        // Maps rank to one of 12 dengji images using half-open ranges. Rank 120 lies in [100,150)
        // and gets dengji_8, 600 or more gets dengji_12, and any negative rank gets dengji_1.
        if (rank < 10) {
            img.setImageResource(R.mipmap.dengji_1);
        } else if (rank < 15 && rank >= 10) {
            img.setImageResource(R.mipmap.dengji_2);
        } else if (rank < 20 && rank >= 15) {
            img.setImageResource(R.mipmap.dengji_3);
        } else if (rank < 30 && rank >= 20) {
            img.setImageResource(R.mipmap.dengji_4);
        } else if (rank < 55 && rank >= 30) {
            img.setImageResource(R.mipmap.dengji_5);
        } else if (rank < 80 && rank >= 55) {
            img.setImageResource(R.mipmap.dengji_6);
        } else if (rank < 100 && rank >= 80) {
            img.setImageResource(R.mipmap.dengji_7);
        } else if (rank < 150 && rank >= 100) {
            img.setImageResource(R.mipmap.dengji_8);
        } else if (rank < 430 && rank >= 150) {
            img.setImageResource(R.mipmap.dengji_9);
        } else if (rank < 500 && rank >= 430) {
            img.setImageResource(R.mipmap.dengji_10);
        } else if (rank < 600 && rank >= 500) {
            img.setImageResource(R.mipmap.dengji_11);
        } else if (rank >= 600) {
            img.setImageResource(R.mipmap.dengji_12);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // super inflates the layout, and binding right after it readies the fields before the view
        // is returned.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the view fields. The EventBus registration stays until onDestroy.
        ButterKnife.unbind(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * <p>自定义适配器 </p>
     *
     */
    private class MainFragmentStateAdapter extends FragmentStatePagerAdapter {

        public MainFragmentStateAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Each page comes from FragmentFactory, given its position, the constant 1 and the
            // current member id. As a FragmentStatePagerAdapter, it may destroy pages and call
            // this again to recreate them.
            return FragmentFactory.getFragment(position, 1, BaseApp.getModel().getIds());
        }

        @Override
        public int getCount() {
            // Returns zero pages until model has filled mTitles.
            return mTitles == null ? 0 : mTitles.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles[position];
        }
    }


    //替换背景图片
    private void choosePic(boolean circleDimmed, int maxChooseNum) {
        // Picks a single image, with the camera allowed and compression on at quality 50. Cropping
        // is off, so onActivityResult reads the compressed path. maxChooseNum goes to forResult as
        // the request code, while the selection count is fixed at 1.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(1)
                .minSelectNum(1)
                .imageSpanCount(4)// 每行显示个数
                .selectionMode(PictureConfig.SINGLE)
                .previewImage(true)
                .isCamera(true)
                .isZoomAnim(true)
                .sizeMultiplier(0.5f)
                .setOutputCameraPath("/CustomPath")
                .enableCrop(false)
                .compress(true)
                .cropCompressQuality(50)
                .freeStyleCropEnabled(true)
                .circleDimmedLayer(circleDimmed)
                .isDragFrame(true)
                .forResult(maxChooseNum);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results are handled, so a cancelled pick leaves the background as it is.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 188:
                    // 例如 LocalMedia 里面返回三种path
                    // 1.media.getPath(); 原图path
                    // 2.media.getCutPath();裁剪后path，需判断media.isCut();是否为true
                    // 3.media.getCompressPath();压缩后path，需判断media.isCompressed();是否为true
                    // 如果裁剪并压缩了，已取压缩路径为准，因为是先裁剪后压缩的
                    selectList = PictureSelector.obtainMultipleResult(data);
                    // Takes the first selected item; maxSelectNum is 1, so it is the only one.
                    mFilePath=selectList.get(0).getCompressPath();
                    Bitmap  bitmap=ImageUtil.getBitmapFormPath(mFilePath);
                    // The bitmap is turned into a string by GeneralUtil.bitmapToString and handed
                    // to the presenter, and then updateBeiJing is called with rootView.
                    String background = GeneralUtil.bitmapToString(getContext(),bitmap);
                    presenter.setBack_Image(background);
                    presenter.updateBeiJing(rootView);
                    // The picked bitmap is shown in headerView after 500 ms, through a Handler on
                    // the current thread, whatever the upload does.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            headerView.setImageBitmap(bitmap);
                        }
                    }, 500);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void model(MyBean bean) {
        // mRefreshLayout is null-checked, but collapsingToolbar and the other views are used
        // directly, so this must run while the views are bound.
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
        }
        collapsingToolbar.setTitle(getString(R.string.menu_zhibo));
        mMyBean = bean;
        // Integer.parseInt throws if member_type is not an integer string, which happens before
        // any view below is filled.
        BaseApp.getModel().setType(Integer.parseInt(mMyBean.member_type));//缓存用户类型
        BaseApp.getModel().setMoneys(mMyBean.growth);

        Glide.with(getContext()).load(GeneralUtil.getImagePath(mMyBean.level_img)).into(mIvGrade);
        // An empty back_image keeps whatever headerView already shows: the language default or a
        // picked bitmap.
        if (!TextUtils.isEmpty(mMyBean.back_image)) {
            Glide.with(getContext()).load(GeneralUtil.getImagePath(mMyBean.back_image)).into(headerView);
        }

        mTvNickname.setText(mMyBean.nickName);
        if (!TextUtils.isEmpty(mMyBean.area)) {
            mTvAddress.setText(mMyBean.area);
        }
        // Values outside 1 to 5 leave tvReal's text unchanged.
        switch (mMyBean.is_ok){
            case 1:
                //未认证
                tvReal.setText(getString(R.string.bind_sfrenzheng));
                break;
            case 2:
                //已提交，请付费
                tvReal.setText(getString(R.string.bind_daijiaofei));
                break;
            case 3:
                //待审核
                tvReal.setText(getString(R.string.shopping_daishenhe));
                break;
            case 4:
                //认证失败
                tvReal.setText(getString(R.string.bind_rzshibai));
                break;
            case 5:
                //已通过
                tvReal.setText(getString(R.string.bind_rzchenggong));
                break;
        }

        // The titles are reloaded from resources on each call, so counts are appended to fresh
        // titles and never pile up; a title "A" with video_count 7 becomes "A 7". The array needs
        // at least three entries.
        mTitles = getResources().getStringArray(R.array.user_info_title);
        //动态设置标题
        mTitles[0] = mTitles[0] + " " + mMyBean.video_count;
        mTitles[1] = mTitles[1] + " " + mMyBean.news_count;
        mTitles[2] = mTitles[2] + " " + mMyBean.goods;

        // Adapter creation and pager wiring happen only once. An offscreen limit of 3 keeps up to
        // three pages alive on each side of the current one.
        if (mAdapter == null) {
            mAdapter = new MainFragmentStateAdapter(getChildFragmentManager());
            mVg.setAdapter(mAdapter);
            mVg.setOffscreenPageLimit(3);
            mTabs.setViewPager(mVg);
        }

        // Refreshes the tab labels from mTitles on every call, including when the adapter already
        // existed.
        mTabs.notifyDataSetChanged();

        // Removing the previous listener first keeps a single fade listener attached, however many
        // times model runs.
        app_bar.removeOnOffsetChangedListener(mOffsetListener);
        mOffsetListener = new AppBarLayout.OnOffsetChangedListener() {
            // offset : appbar已滑动距离
            // appBarLayout.getTotalScrollRange() : appbar可滑动距离
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
                if (offset == 0) {
                    vertical = offset;
                    tv_bg.setAlpha(0);
                    tv_name.setAlpha(0);
                } else if (Math.abs(offset) >= appBarLayout.getTotalScrollRange()) {
                    tv_bg.setAlpha(1);
                    tv_name.setAlpha(1);
                } else {
                    // Between the two ends, alpha is the distance divided by the range: an offset
                    // of -150 with a range of 300 gives 0.5.
                    float s = (float) (Math.abs(offset) * 1.0 / appBarLayout.getTotalScrollRange());
                    tv_bg.setAlpha(s);
                    tv_name.setAlpha(s);
                }

            }
        };
        app_bar.addOnOffsetChangedListener(mOffsetListener);

        Typeface font = ResourcesCompat.getFont(getContext(), R.font.din_alternate_bold);
        mTvFansNum.setTypeface(font);
        mTvGzNum.setTypeface(font);
        mTvHeartNum.setTypeface(font);
        // fensi is joined with "" to make text, while focus and good_count are passed as they are.
        mTvFansNum.setText(mMyBean.fensi + "");
        mTvGzNum.setText(mMyBean.focus);
        mTvHeartNum.setText(mMyBean.good_count);
        tv_jianjie.setText(mMyBean.sign);
        tv_name.setText(mMyBean.nickName);
        mTvId.setText(mMyBean.memberId);
        // Made visible here, and may then be hidden again by the sex switch and the birthday
        // block.
        mIvGender.setVisibility(View.VISIBLE);


        switch (mMyBean.sex) {
            case 1:
                //性别(1=男,2=女)
                mIvGender.setImageResource(R.mipmap.nan);
                break;
            case 2:
                mIvGender.setImageResource(R.mipmap.nv);
                break;
            default:
                mIvGender.setVisibility(View.GONE);
                break;
        }
        // Age uses only the part before the first "-" as a year. For "YYYY-MM-DD" it is the
        // current year minus YYYY, ignoring month and day. This block runs after the sex switch,
        // so its gender-icon visibility overrides the switch. A birthday without "-" hides both the
        // age and the icon.
        if (!TextUtils.isEmpty(mMyBean.birthday)) {
            if (mMyBean.birthday.contains("-")) {
                int birthDay = Integer.parseInt(mMyBean.birthday.split("-")[0]);
                int age = Calendar.getInstance().get(Calendar.YEAR) - birthDay;
                mTvAge.setText(age + "");
                mTvAge.setVisibility(View.VISIBLE);
                mIvGender.setVisibility(View.VISIBLE);
            } else {
                mTvAge.setVisibility(View.GONE);
                mIvGender.setVisibility(View.GONE);
            }
        } else {
            mTvAge.setVisibility(View.GONE);
            mIvGender.setVisibility(View.GONE);
        }
        // The header photo loads on every call, even when image_head is unchanged.
        Glide.with(getContext()).load(GeneralUtil.getImagePath(mMyBean.image_head)).into(mIvHeadPic);
        mStoreId = mMyBean.storeId;
        // A storeId of 0 selects the menu_wykaidian label, and any other value selects
        // menu_wddianpu.
        if (mStoreId==0){
            mys_kdzq_layout_wykd_tv.setText(getString(R.string.menu_wykaidian));
        }else{
            mys_kdzq_layout_wykd_tv.setText(getString(R.string.menu_wddianpu));
        }
        // Runs last, after all fields are filled, so a logged-out reply ends the screen only after
        // the profile has been shown.
        chackLogin();

    }

    /**
     * version, success and focus are ChangeView callbacks with empty bodies here; only model
     * updates the screen.
     */
    @Override
    public void version(TokenBean bean) {

    }

    @Override
    public void success(MyBean bean) {

    }

    @Override
    public void focus(List<String> id) {

    }
}
