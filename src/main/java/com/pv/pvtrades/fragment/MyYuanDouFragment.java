/*
 * Shows the member's balance screen: a banner of articles, two balance texts and a refreshable
 * list driven by the base swipe-refresh fragment and its presenter. Each resume re-fetches the
 * balance (getMy) and the banner (getBanner), and refreshes the list once the adapter exists;
 * showing the fragment again after it was hidden repeats all three. Balance text can also arrive
 * as a sticky MyYuanDouEvent, so EventBus registration is tied to the view's creation and
 * destruction. The buttons go through myClick, and the two trade buttons first ask the server
 * whether the login is still valid.
 */
package com.pv.pvtrades.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.utils.OkLogger;
import com.pv.pvtrades.MainActivity;
import com.pv.pvtrades.R;
import com.pv.pvtrades.activity.CZTXActivity;
import com.pv.pvtrades.activity.LoginActivity;
import com.pv.pvtrades.activity.TradingActivity;
import com.pv.pvtrades.adapter.MyYuanDouAdapter;
import com.pv.pvtrades.base.BaseApp;
import com.pv.pvtrades.base.SwipeRefreshFragment;
import com.pv.pvtrades.bean.ArticleListBean;
import com.pv.pvtrades.bean.BaseBean;
import com.pv.pvtrades.bean.MyBean;
import com.pv.pvtrades.bean.MyYuanDouBean;
import com.pv.pvtrades.bean.MyYuanDouEvent;
import com.pv.pvtrades.network.HttpUtils;
import com.pv.pvtrades.network.SubscriberRes;
import com.pv.pvtrades.presenter.MyYuanDouPresenter;
import com.pv.pvtrades.utils.GeneralUtil;
import com.pv.pvtrades.utils.GlideLoad;
import com.pv.pvtrades.view.base.ArrayView;
import com.pv.pvtrades.web.WebView2Activity;
import com.pv.pvtrades.websocket.entity.FlagMsg;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyYuanDouFragment extends SwipeRefreshFragment<MyYuanDouPresenter, MyYuanDouAdapter, MyYuanDouBean.ListBean>
        implements ArrayView<MyYuanDouBean.ListBean> {

    /**
     * Shared by getMy and the event handler, which both append it to the numbers; until the first
     * getMy reply sets it, an event shows only the bare number.
     */
    public String virtual_currency_name = "";
    /**
     * These four views are filled by the ViewBinder in onCreateView and set back to null in
     * onDestroyView.
     */
    BGABanner my_yuandou_banner;
    TextView tvMyYuandou;
    TextView tvTodayYuandou;
    RecyclerView rlvMyYuandou;

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_my_yuandou;
    }

    @Override
    protected void initAllMembersView(View view) {
        // The base setup runs first; each banner page then loads its image and opens its article
        // when tapped.
        super.initAllMembersView(view);
        //轮播图：加载图片，点击打开文章页面
        my_yuandou_banner.setAdapter(new BGABanner.Adapter<ImageView, ArticleListBean.ArticleList>() {
            @Override
            public void fillBannerItem(BGABanner banner, ImageView itemView, final ArticleListBean.ArticleList model, int position) {
                GlideLoad.getInstance().glideLoad(getContext(), GeneralUtil.getImagePath(model.image), itemView, 1);
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putString("title", model.title);
                        bundle.putString("url", BaseApp.getModel().getBaseUrl() + model.url);
                        startActivity(WebView2Activity.class, bundle);
                    }
                });
            }
        });
    }

    @Override
    protected void setEmptyView() {
        super.setEmptyView();
        // The adapter must be bound to the RecyclerView before setEmptyView, because the empty
        // layout is inflated into that RecyclerView.
        adapter.bindToRecyclerView(rlvMyYuandou);
        adapter.setEmptyView(R.layout.activity_empty);
    }

    @Override
    protected MyYuanDouAdapter provideAdapter() {
        // The adapter wraps the base class's data list, so items the base adds there are what the
        // list shows.
        return new MyYuanDouAdapter(getContext(), data);
    }

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    protected String provideTitle() {
        return null;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    }

    @Override
    public MyYuanDouPresenter createPresenter() {
        try {
            getArguments().getString("id");
        } catch (Exception e) {
        }
        return new MyYuanDouPresenter("");
    }

    @Override
    public void onResume() {
        super.onResume();
        getMy();
        getBanner();
        // Balance and banner are fetched on every resume, but the list refresh is skipped while
        // adapter is still null.
        if (adapter != null) {
            requestDataRefresh();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only the change to visible reloads; hiding the fragment does nothing beyond the base
        // call.
        if (!hidden && adapter != null) {
            requestDataRefresh();
            getBanner();
            getMy();
        }
    }

    @Override
    public void addDatas(List<MyYuanDouBean.ListBean> datas, int power) {
        super.addDatas(datas, power);
    }

    /**
     * Sticky, so the last posted event is delivered as soon as the fragment registers; the main
     * thread is used because the handler writes to TextViews.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void yuanDou(MyYuanDouEvent myEvent) {
        //接收event的传值
        String yuandou = myEvent.getBeans();
        String todayYuandou = myEvent.getToday_beans();
        tvMyYuandou.setText(yuandou + virtual_currency_name);
        tvTodayYuandou.setText(todayYuandou + virtual_currency_name);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding must come before registering: a sticky event is delivered during register, and
        // the handler needs the TextViews to be bound already.
        ButterKnife.bind(this, view);//绑定fragment和注解
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Views are nulled and then the subscriber is removed, so no later event reaches the
        // cleared TextViews.
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }

    /**
     * Fetches the banner list with a plain GET that sends no parameters.
     */
    private void getBanner() {
        OkLogger.e("----------------请求地址：" + BaseApp.getModel().getBaseUrl() + "api.php/Article/articleList");
        OkGo.<String>get(BaseApp.getModel().getBaseUrl() + "api.php/Article/articleList")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The reply can come after the view was destroyed or the fragment
                        // detached; in that case it is dropped.
                        if (my_yuandou_banner == null || getActivity() == null) return;
                        // Every backslash is removed before parsing (the regex matches one literal
                        // backslash), e.g. "\/img\/a.png" becomes "/img/a.png".
                        String result = response.body().replaceAll("\\\\", "");
                        OkLogger.e("----------------轮播：" + result);
                        ArticleListBean articleListBean = JSON.parseObject(result, ArticleListBean.class);
                        // On code 200, a missing or empty list leaves the banner as it was; any
                        // other code shows the server's message in a toast.
                        if (articleListBean.code == 200) {//请求成功
                            if (articleListBean.data == null) return;
                            if (articleListBean.data.list == null || articleListBean.data.list.size() == 0) return;
                            my_yuandou_banner.setData(articleListBean.data.list, null);
                        } else {//请求失败
                            Toast.makeText(getActivity(), articleListBean.message, Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * memberId and the device's android_id are put in one map, encrypted by GeneralUtil into a
     * single string and sent as "parameter".
     */
    private void getMy() {
        HashMap params = new HashMap<>();
        params.put("memberId", BaseApp.getModel().getIds());
        // getActivity() is used directly here, so this must only run while the fragment is
        // attached, as it is from onResume and onHiddenChanged.
        String deviceId = Settings.System.getString(getActivity().getContentResolver(), "android_id");
        OkLogger.e("---------------------------手机唯一标识：" + deviceId);
        params.put("imei", deviceId);
        String result = GeneralUtil.encryptParams(params);
        HashMap<String, Object> params2 = new HashMap<>();
        params2.put("parameter", result);
        HttpUtils.my(new SubscriberRes<MyBean>(rootView) {
            @Override
            public void onSuccess(MyBean myBean) {
                // The unit is stored before the texts are set, so both texts and later events use
                // the name from this reply.
                virtual_currency_name = myBean.virtual_currency_name;
                tvMyYuandou.setText(myBean.beans + virtual_currency_name);
                tvTodayYuandou.setText(myBean.today_beans + virtual_currency_name);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void completeDialog() {
            }
        }, params2);
    }

    /**
     * Ids come from the four buttons bound by the ViewBinder; the buy and sell ids fall through to
     * the same login check.
     */
    public void myClick(View view) {
        switch (view.getId()) {
            case R.id.my_yuandou_chongzhi://充值
                // Both of the first two buttons open CZTXActivity; only the "postion" extra
                // differs, 0 here and 1 in the next case.
                Intent intent = new Intent(getActivity(), CZTXActivity.class);
                intent.putExtra("postion", 0);
                startActivity(intent);
                break;
            case R.id.my_yuandou_tixian://提现
                Intent intent1 = new Intent(getActivity(), CZTXActivity.class);
                intent1.putExtra("postion", 1);
                startActivity(intent1);
                break;
            case R.id.my_yuandou_mairu://买入
            case R.id.my_yuandou_maichu://卖出
                intentJYZX();
                break;
        }
    }

    /**
     * Posts memberId and android_id to the login-status check; code 200 opens TradingActivity with
     * an empty bundle, and any other code logs the user out.
     */
    private void intentJYZX() {
        HttpParams params = new HttpParams();
        params.put("memberId", BaseApp.getModel().getIds(), new boolean[0]);
        //获取手机唯一标识
        String deviceId = Settings.System.getString(getActivity().getContentResolver(), "android_id");
        OkLogger.e("---------------------------手机唯一标识：" + deviceId);
        params.put("imei", deviceId, new boolean[0]);
        OkGo.<String>post(BaseApp.getModel().getBaseUrl() + "api.php/User/checkLoginStatus")
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String result = response.body();
                        BaseBean baseBean = JSON.parseObject(result, BaseBean.class);
                        if (baseBean.code == 200) {//请求成功
                            if (getActivity() == null) return;
                            Bundle bundle = new Bundle();
                            startActivity(TradingActivity.class, bundle);
                        } else {//操作失败
                            // The stored login data is cleared before the attachment check, so it
                            // is dropped even if the fragment has already been detached.
                            BaseApp.getModel().clear();
                            if (getActivity() == null) return;
                            //发送广播
                            Intent intent = new Intent();
                            // Receivers for this action get a FlagMsg with flag 2, sent as JSON
                            // under the extra "data".
                            intent.setAction("com.zyd.receiver.service");
                            FlagMsg flagMsg = new FlagMsg();
                            flagMsg.flag = 2;
                            intent.putExtra("data", JSON.toJSONString(flagMsg));
                            getActivity().sendBroadcast(intent);

                            // Login is opened first, then the hosting activity and the activity
                            // held in MainActivity.mMainActivity are finished, so the user lands
                            // on the login screen.
                            startActivity(LoginActivity.class);
                            finishActivity();
                            MainActivity.mMainActivity.finish();
                        }
                    }
                });
    }
}
