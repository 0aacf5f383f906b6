/*
 * Runs the home screen: a tabbed pager of video pages, search and task buttons, and a watch-time
 * reward timer. After the views are set up it registers with EventBus, loads the chat conversation
 * list, and asks the server whether the member has a video reward task, which sets isRenWu.
 * guankanShiPing starts or stops a one-second Handler tick from isRenWu, isShow (hide/show) and
 * isShowFragment (pause/resume). Every 60 ticks the runnable reports the current videoId, and each
 * reply re-queries the task, so the timer follows the server. The static Const.CURRENT holds the
 * visible tab, or -1 while hidden.
 */
package com.pv.pvtrades.fragment;

import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.flyco.tablayout.SlidingTabLayout;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.utils.OkLogger;
import com.pv.pvtrades.Const.Const;
import com.pv.pvtrades.JsonUtil.JsonUtils;
import com.pv.pvtrades.R;
import com.pv.pvtrades.activity.LoginActivity;
import com.pv.pvtrades.activity.SearchActivity;
import com.pv.pvtrades.base.BaseApp;
import com.pv.pvtrades.base.BasePresenter;
import com.pv.pvtrades.base.ToolBarFragment;
import com.pv.pvtrades.bean.BaseBean;
import com.pv.pvtrades.bean.TodayTaskBean;
import com.pv.pvtrades.bean.VideoOperateBean;
import com.pv.pvtrades.dialog.JiangLiDialog;
import com.pv.pvtrades.dialog.TaskResultDialog;
import com.pv.pvtrades.events.JiangLi;
import com.pv.pvtrades.events.RenWu;
import com.pv.pvtrades.interfaces.FragmentLifecycle;
import com.pv.pvtrades.network.HttpUtils;
import com.pv.pvtrades.network.SubscriberRes;
import com.pv.pvtrades.utils.GeneralUtil;
import com.pv.pvtrades.utils.LogUtils;
import com.pv.pvtrades.widget.CircleProgressBar;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeFragment extends ToolBarFragment {
    ViewPager mVideoVg;
    private FragmentViewPageAdapter mAdapter;
    private String[] mMainTitles;
    SlidingTabLayout mTabs;
    ImageView iv_cast, iv_search;

    @Override
    protected int provideContentViewId() {
        return com.pv.pvtrades.R.layout.fragment_home;
    }

    @Override
    protected String provideTitle() {
        return null;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }
    /**
     * Both dialogs are built at the end of initAllMembersView. They are only used from network
     * replies and EventBus events, which arrive after that method returns.
     */
    private JiangLiDialog jiangLiDialog;
    private TaskResultDialog taskResultDialog;
    /**
     * One parameter object reused by every minute report and cleared before each use.
     */
    private HttpParams mParams = null;
    @Override
    protected void initAllMembersView(View view) {
        super.initAllMembersView(view);
        LogUtils.e("----------------" + "开始观看视频");
        mMainTitles = getResources().getStringArray(com.pv.pvtrades.R.array.home);
        // The String, JiangLi and RenWu subscribers below depend on this registration; it is
        // removed in onDestroy.
        EventBus.getDefault().register(this);
        mAdapter = new FragmentViewPageAdapter(getChildFragmentManager());
        mVideoVg.setAdapter(mAdapter);
        // The tab strip reads titles and count from the pager's adapter, so setAdapter must come
        // first.
        mTabs.setViewPager(mVideoVg);
        mVideoVg.setCurrentItem(0);
        //加载会话列表数据
        ConversationManagerKit.getInstance().loadConversation(new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                ToastUtil.toastLongMessage(getString(R.string.chat_jzxxshibai));
            }
        });
        // Starts the task check whose reply arms the timer and may pop the task dialog.
        getShiPingJiangLi();
        jiangLiDialog = new JiangLiDialog(getActivity());
        taskResultDialog=new TaskResultDialog(getActivity());
    }
    /* 进度条 */
    private int second = 0;
    /**
     * second counts ticks toward the 60-tick report and is also the progress bar value. jiange is
     * the tick delay in milliseconds, so 60 ticks take about 60 seconds.
     */
    private int jiange = 1000;

    RelativeLayout home_circleProgressBar_layout;
    CircleProgressBar home_circleProgressBar;

    /**
     * Sends a type "1" request with the encrypted member id; the reply is not used.
     */
    public void sendTime() {
        HashMap<String, Object> parameter = new HashMap<>();
        parameter.put("memberId", BaseApp.getModel().getIds());
        parameter.put("type", "1");
        String params = GeneralUtil.encryptParams(parameter);
        HashMap<String, Object> obj = new HashMap<>();
        obj.put("parameter", params);
        HttpUtils.zengTime(new SubscriberRes<BaseBean>(null) {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onSuccess(BaseBean data) {
            }

            @Override
            public void completeDialog() {

            }
        }, obj);
    }


    /**
     * Every case needs a member id: the progress container goes through getTodayTask, which opens
     * login when the id is empty. Search does the same check itself.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.home_circleProgressBar_layout:
                getTodayTask();
                break;
            case com.pv.pvtrades.R.id.iv_cast:
                Toast.makeText(getContext(), getString(com.pv.pvtrades.R.string.bind_zbgnkfazhong), Toast.LENGTH_SHORT).show();
                break;
            case com.pv.pvtrades.R.id.iv_search:
                if (TextUtils.isEmpty(BaseApp.getModel().getIds())) {
                    startActivity(LoginActivity.class);
                } else {
                    startActivity(SearchActivity.class);
                }
                break;
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        List<Fragment> fragments = getChildFragmentManager().getFragments();
        if (hidden) {
            // -1 marks that no home tab is visible. Children are paused one by one because hiding
            // does not pause them.
            Const.CURRENT = -1;
            for (Fragment fragment : fragments) {
                fragment.onPause();
            }
        } else {
            Const.CURRENT = mTabs.getCurrentTab();
            if (Const.CURRENT != -1) {
                // Only the first entry of the child manager's list is resumed, and only when the
                // list is not empty.
                if (fragments.size() > 0)
                    fragments.get(0).onResume();
            }
        }
        // isShow follows visibility, so hiding the home screen stops the tick and showing it
        // restarts the tick.
        this.isShow = !hidden;
        guankanShiPing();
    }

    @Subscribe
    public void event(String event) {
        // A "loc" string event redraws the tab titles. With no threadMode given, this runs on the
        // posting thread.
        if (event.equals("loc")) {
            mTabs.notifyDataSetChanged();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        Const.CURRENT = mTabs.getCurrentTab();
        // isShowFragment follows pause and resume separately from isShow, so either a hide or a
        // pause is enough to stop the tick.
        isShowFragment = false;
        guankanShiPing();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isHidden()) {
            Const.CURRENT = -1;
        } else {
            Const.CURRENT = mTabs.getCurrentTab();
        }
        isShowFragment = true;
        guankanShiPing();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Guarded because registration happens in initAllMembersView, not at creation.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void MessageEventBus(JiangLi event) {
        // Posted by the timer when a report reply contains "reward".
        jiangLiDialog.show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void MessageEventBus(RenWu event) {
        // Lets any RenWu poster trigger a fresh task check, which restarts or stops the timer.
        getShiPingJiangLi();
    }

    /**
     * Asks the server whether this member has a video reward task. isRenWu becomes true only for
     * code 200 with a data list containing "reward"; any other reply or a failure leaves it false.
     * When it is false, the tick stops and second goes back to 0. Either way the flags are
     * reapplied and getTodayTask(true) may show the finished-task dialog.
     */
    public void getShiPingJiangLi() {
        HashMap<String, Object> parameter = new HashMap<>();
        parameter.put("memberId", BaseApp.getModel().getIds());
        String params = GeneralUtil.encryptParams(parameter);
        HttpParams params1 = new HttpParams();
        params1.put("parameter", params);

        OkGo.<String>post(BaseApp.getModel().getBaseUrl() + "api.php/Video/isHasPlayReward")
                .params(params1)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.e("----------------" + "是否有看视频任务：" + response.body());
                        VideoOperateBean model = JsonUtils.GsonToBean(response.body(), VideoOperateBean.class);
                        // Reset first, so a reply without the marker cancels a task found earlier.
                        isRenWu = false;
                        if (model.code == 200) {
                            // 如果有，就可以处理定时器【第2步】
                            if (model.data != null && model.data.size() > 0) {
                                if (model.data.contains("reward")) {
                                    isRenWu = true;
                                }
                            }
                        }
                        guankanShiPing();
                        getTodayTask(true);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        isRenWu = false;
                        guankanShiPing();
                        LogUtils.e("----------------" + "观看视频1分钟提交新到后台失败：" + response.body());
                        getTodayTask(true);
                    }
                });
    }

    // 【第3步】循环执行一分钟
    private boolean isRenWu = false;
    private boolean isShow = true;
    private boolean isShowFragment = true;
    /**
     * The only place that arms or disarms the tick from the three flags. Pending callbacks are
     * removed before posting, so repeated calls never leave two runnables queued; two would make
     * second climb twice a second. Stopping for a hide or a pause keeps second, so the bar resumes
     * where it left off. Losing the task resets second to 0.
     */
    private void guankanShiPing(){
        if (isRenWu) {
            // 该用户可以进行任务，看完视频提交
            // 处理 handler 【第4步】
            if (isShow && isShowFragment) {
                // 当前显示，可以走定时器
                try {
                    mHandler.removeCallbacks(mRunnable);
                } catch (Exception error) {

                }
                mHandler.postDelayed(mRunnable, jiange);
            } else {
                try {
                    mHandler.removeCallbacks(mRunnable);
                } catch (Exception error) {

                }
            }
        } else {
            // 该用户不可以做任务，不提交
            second = 0;
            try {
                mHandler.removeCallbacks(mRunnable);
            } catch (Exception error) {

            }
        }
    }

    /**
     * Bound to the looper of the thread that creates the fragment; the runnable touches the
     * progress bar through it.
     */
    private Handler mHandler = new Handler();

    /**
     * Read at each 60-tick mark. While it is empty, the mark passes without a report and counting
     * starts over from 0.
     */
    public static String videoId = "";

    private Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            // Example: on the 60th tick second becomes 60, the bar shows 60, and the block below
            // resets it to 0 before reporting.
            second++;
            home_circleProgressBar.setProgress(second);
            if (second >= 60) {
                // 清除任务
                second = 0;
                // 每个一分钟，请求一次接口
                if (BaseApp.getModel() == null || "".equals(HomeFragment.videoId)) {
                    // No member model or no video yet, so keep ticking without sending anything.
                    mHandler.postDelayed(mRunnable, jiange);
                    return;
                }
                if (mParams == null) {
                    mParams = new HttpParams();
                }
                HashMap<String, Object> parameter = new HashMap<>();
                parameter.clear();
                parameter.put("memberId", BaseApp.getModel().getIds());
                // Type 21 with the video id is the watch report. Like the other requests, the map
                // is encrypted into a single "parameter" field.
                parameter.put("type", 21);// 看视频
                parameter.put("videoId", HomeFragment.videoId);// 视频id
                String params = GeneralUtil.encryptParams(parameter);

                mParams.clear();
                mParams.put("parameter", params);
                OkGo.<String>post(BaseApp.getModel().getBaseUrl() + "api.php/Video/videoOperate")
                        .params(mParams)
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                VideoOperateBean model = JsonUtils.GsonToBean(response.body(), VideoOperateBean.class);
                                if (model.code == 200) {
                                    if (model.data != null && model.data.size() > 0) {
                                        if (model.data.contains("reward")) {
                                            // 奖励
                                            EventBus.getDefault().post(new JiangLi());
                                        }
                                    }
                                }
                                // Re-checking after each report lets the server end the timer once
                                // no reward task is left.
                                getShiPingJiangLi();
                            }

                            @Override
                            public void onError(Response<String> response) {
                                super.onError(response);
                                getShiPingJiangLi();
                                LogUtils.e("----------------" + "观看视频1分钟提交新到后台失败：" + response.body());
                            }
                        });
                // This removal plus the post below leaves exactly one pending tick, so counting
                // goes on while the report is in flight. The reply's getShiPingJiangLi then
                // re-arms or stops the tick.
                mHandler.removeCallbacks(mRunnable);
            }
            mHandler.postDelayed(mRunnable, jiange);
        }
    };

    public void reTuijianPage() {
        // Jumps the pager back to the first video tab.
        mVideoVg.setCurrentItem(0);
    }

    private class FragmentViewPageAdapter extends FragmentStatePagerAdapter {
        private FragmentLifecycle mCurrentFragment;

        public FragmentViewPageAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mMainTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            // Positions 0 to 2 give three different video fragments; any position past 2 falls
            // back to the first kind.
            Fragment fragment;
            switch (position) {
                case 0:
                    fragment = new RVideoFragment();
                    break;
                case 1:
                    fragment = new GVideoFragment();
                    break;
                case 2:
                    fragment = new SVideoFragment();
                    break;
                default:
                    fragment = new RVideoFragment();
                    break;
            }
            return fragment;
        }

        @Override
        public int getCount() {
            return mMainTitles.length;
        }

        /**
         * Each page must implement FragmentLifecycle or the cast throws. Comparing by reference
         * means only a real page change sends pause to the old page and resume to the new one.
         */
        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
//getCurrentFragment 记录当前的 Fragment 是谁
            //setPrimaryItem 这个方法是 Fragment 在状态改变的时候都会调用的一个方法
            if (getCurrentFragment() != object) {
                if (mCurrentFragment != null) {
                    //通知之前的 Fragment
                    mCurrentFragment.onFragmentPause();
                }
                //将当前 Fragment 的引用赋值给 mCurrentFragment
                mCurrentFragment = ((FragmentLifecycle) object);
                //通知当前的 Fragment
                mCurrentFragment.onFragmentResume();
            }
            super.setPrimaryItem(container, position, object);
        }

        public FragmentLifecycle getCurrentFragment() {
            return mCurrentFragment;
        }
    }

    // 获取当前用户可挖矿次数和已挖矿次数
    private void getTodayTask() {
        getTodayTask(false);
    }
    /**
     * With autoVisiable true, the path after each task check, the dialog shows only when do_num
     * reaches sy_num: for example, 5 and 5 shows it, but 4 and 5 does not. With false, the tap on
     * the progress container, it always shows. Without a member id, login opens and no request is
     * made, even on the automatic path.
     */
    private void getTodayTask(boolean autoVisiable) {
        if (TextUtils.isEmpty(BaseApp.getModel().getIds())) {
            startActivity(LoginActivity.class);
            return;
        }
        HashMap<String, Object> parameter = new HashMap<>();
        parameter.put("memberId", BaseApp.getModel().getIds());
        String params = GeneralUtil.encryptParams(parameter);
        HttpParams params1 = new HttpParams();
        params1.put("parameter", params);

        OkGo.<String>post(BaseApp.getModel().getBaseUrl() + "api.php/User/gettodytask")
                .params(params1)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        OkLogger.e("-----------获取当前用户可挖矿次数和已挖矿次数：" + response.body());
                        TodayTaskBean model = JsonUtils.GsonToBean(response.body(), TodayTaskBean.class);
                        if (model.code == 200) {
                            if(model.data!=null){
                                if(autoVisiable){
                                    // 已完成，今日挖矿任务已完成，样式展示。强弹框
                                    if(model.data.do_num>=model.data.sy_num){
                                        taskResultDialog.showDialog(model.data);
                                    }
                                }else{
                                    taskResultDialog.showDialog(model.data);
                                }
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
}
