package com.pv.pvtrades;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;

import com.allenliu.versionchecklib.v2.AllenVersionChecker;
import com.allenliu.versionchecklib.v2.builder.UIData;
import com.pv.pvtrades.activity.LoginActivity;
import com.pv.pvtrades.activity.PrepareRecordActivity;
import com.pv.pvtrades.base.BaseActivity;
import com.pv.pvtrades.base.BaseApp;
import com.pv.pvtrades.bean.MyBean;
import com.pv.pvtrades.bean.TokenBean;
import com.pv.pvtrades.events.LanguageEvent;
import com.pv.pvtrades.fragment.GuanZhuFragment;
import com.pv.pvtrades.fragment.HomeFragment;
import com.pv.pvtrades.fragment.Message2Fragment;
import com.pv.pvtrades.fragment.MessageFragment;
import com.pv.pvtrades.fragment.MyFragment;
import com.pv.pvtrades.presenter.TokenPresenter;
import com.pv.pvtrades.utils.GeneralUtil;
import com.pv.pvtrades.utils.LanguageUtils;
import com.pv.pvtrades.view.TokenView;
import com.pv.pvtrades.websocket.MyService;
import com.pv.pvtrades.widget.NaviItem;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Home screen. Four bottom tabs (videos, shop and follows, messages, me) are shown and hidden in one
 * container, each fragment added the first time its tab is chosen. The middle button starts
 * recording a video. It also starts the long-lived chat service that the logout broadcasts reach.
 * The message tab's "Chats" entry shows the conversations and the group chat (MessageFragment) in
 * the same container, under the message tab's item. A signed-in member's home screen asks once for
 * the server's version and prompts an update when it is newer than the app. A language chosen in
 * LanguageChoiceActivity (LanguageEvent) restarts the screens from here, so each is created again
 * in that language.
 */
public class MainActivity extends BaseActivity<TokenPresenter> implements TokenView<TokenBean> {

    public static MainActivity mMainActivity;

    NaviItem[] naviItems;

    private final Fragment[] fragments = new Fragment[5];

    private int current = -1;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_main;
    }

    @Override
    protected String provideTitle() {
        return null;
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    public TokenPresenter createPresenter() {
        return new TokenPresenter(this);
    }

    @Override
    protected void initAllMembersView() {
        mMainActivity = this;
        EventBus.getDefault().register(this);
        startService(new Intent(this, MyService.class));
        showTab(0);
        if (!TextUtils.isEmpty(BaseApp.getModel().getIds())) {
            presenter.token(rootView);
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.navi_home:
                showTab(0);
                break;
            case R.id.navi_guanzhu:
                showTab(1);
                break;
            case R.id.navi_message:
                showTab(2);
                break;
            case R.id.navi_my:
                showTab(3);
                break;
            case R.id.message2_conversations:
                showTab(4);
                break;
            case R.id.iv_publish:
                if (TextUtils.isEmpty(BaseApp.getModel().getIds())) {
                    startActivity(LoginActivity.class);
                } else {
                    startActivity(PrepareRecordActivity.class);
                }
                break;
        }
    }

    /**
     * Hides the visible tab and shows the chosen one, so the fragments get onHiddenChanged.
     */
    private void showTab(int index) {
        if (index == current) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (current != -1) {
            transaction.hide(fragments[current]);
            naviItem(current).cancelActive();
        }
        if (fragments[index] == null) {
            fragments[index] = newTab(index);
            transaction.add(R.id.main_container, fragments[index]);
        } else {
            transaction.show(fragments[index]);
        }
        transaction.commitAllowingStateLoss();
        naviItem(index).startActive();
        current = index;
    }

    private NaviItem naviItem(int index) {
        return naviItems[index == 4 ? 2 : index];
    }

    private Fragment newTab(int index) {
        switch (index) {
            case 0:
                return new HomeFragment();
            case 1:
                return new GuanZhuFragment();
            case 2:
                return new Message2Fragment();
            case 4:
                return new MessageFragment();
            default:
                return new MyFragment();
        }
    }

    @Override
    public void success(MyBean bean) {
    }

    /**
     * The update prompt, as SettingActivity.version words it: only when the server's Android version
     * is above the app's.
     */
    @Override
    public void model(TokenBean data) {
        if (data.banben_android > GeneralUtil.getLocalVersionCode(this)) {
            AllenVersionChecker.getInstance()
                    .downloadOnly(UIData.create().setDownloadUrl(data.url_android)
                            .setTitle(getString(R.string.other_sfsjdzxbanben)).setContent(data.android_content))
                    .executeMission(this);
        }
    }

    /**
     * The chosen language is saved; the application takes it, and the task starts again at the home
     * screen, whose screens (BaseActivity.onCreate) apply it as they are created.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLanguage(LanguageEvent event) {
        LanguageUtils.applyAppLanguage(getApplication());
        Intent intent = new Intent(this, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        if (mMainActivity == this) {
            mMainActivity = null;
        }
        super.onDestroy();
    }
}
