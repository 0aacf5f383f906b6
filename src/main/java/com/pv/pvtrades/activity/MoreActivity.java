/*
 * Shows the user's centre screen: the bean passed in the starting intent fills the energy and bean
 * counters once at setup, and each resume asks the presenter to reload, after which model only
 * decides whether the shop entry offers to open a shop or shows the user's own shop. Every tap
 * arrives through onViewClicked, which picks the target screen by view id and, for several
 * targets, reuses the intent's extras bundle to pass one value. Screens that show energy or bean
 * totals receive them as sticky EventBus events posted just before they start.
 */
package com.pv.pvtrades.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pv.pvtrades.R;
import com.pv.pvtrades.base.BaseApp;
import com.pv.pvtrades.base.ToolBarColorActivity;
import com.pv.pvtrades.bean.MyBean;
import com.pv.pvtrades.bean.MyPowerEvent;
import com.pv.pvtrades.bean.MyYuanDouEvent;
import com.pv.pvtrades.bean.TokenBean;
import com.pv.pvtrades.presenter.MyPresenter;
import com.pv.pvtrades.view.ChangeView;
import com.pv.pvtrades.web.WebViewActivity;
import com.pv.pvtrades.widget.MyItemView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MoreActivity extends ToolBarColorActivity<MyPresenter> implements ChangeView<MyBean> {
    /**
     * Package-private rather than private because the view binder in this package assigns these
     * fields directly during bind.
     */
    MyItemView mMivShop;
    ImageView ivBack;
    TextView tvMyPower;
    TextView tvBasePower;
    TextView tvAddPower;
    TextView tvMyYuandou;
    TextView tvTodayYuandou;
    /**
     * Holds the starting intent's extras; cleared and refilled before each launch that needs
     * arguments, so keys from an earlier tap are not carried into the next screen.
     */
    private Bundle mBundle;
    /**
     * Stays null unless both the bean and its wallet were present, in which case the wallet screen
     * is given null.
     */
    private String mWallet;
    private MyBean mMyBean;
    /**
     * Zero until model runs and whenever the loaded bean reports no store; decides which shop
     * screen the shop entry opens.
     */
    private int mStoreId;

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected String provideTitle() {
        return getString(R.string.bind_grzhongxin);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_more1;
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        mBundle = getIntent().getExtras();
        // Read under the same key that the promotion branch later writes back into the bundle.
        mMyBean = (MyBean) mBundle.getSerializable("myBean");
        if (mMyBean != null && mMyBean.wallet != null)
            mWallet = mMyBean.wallet;
        // Shows base and added energy joined by a plus sign, e.g. growth 10 and add_growth 2 give
        // "10+2"; each part also goes to its own view below.
        tvMyPower.setText(mMyBean.growth + "+" + mMyBean.add_growth);
        tvBasePower.setText(mMyBean.growth);
        tvAddPower.setText(mMyBean.add_growth);
        tvMyYuandou.setText(mMyBean.beans);
        tvTodayYuandou.setText(mMyBean.today_beans);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to this screen, so the shop entry reflects the latest store id each
        // time the screen comes back.
        presenter.my(rootView);
    }

    @Override
    public MyPresenter createPresenter() {
        return new MyPresenter(getContext());
    }

    /**
     * success, version and focus are required by ChangeView but do nothing here; this screen
     * reacts only to model.
     */
    @Override
    public void success(MyBean s) {
    }

    @Override
    public void version(TokenBean bean) {
    }

    @Override
    public void focus(List<String> category) {
    }

    public void onViewClicked(View view) {
        // Prepared for the two counter rows only: both open the same screen and differ by the id
        // extra, 0 for energy and 1 for beans.
        Intent intent = new Intent();
        intent.setClass(this, MyPowerAvtivity.class);
        switch (view.getId()) {
            case R.id.miv_promotion:
                // Leaves without a launch when no bean is held, since the promotion screen is
                // given the bean itself.
                if (mMyBean == null)
                    return;
                mBundle.clear();
                mBundle.putSerializable("myBean", mMyBean);
                startActivity(PromotionActivity.class, mBundle);
                break;
            case R.id.miv_collection:
                startActivity(CollectActivity.class);
                break;
            case R.id.miv_wallet:
                mBundle.clear();
                mBundle.putString("wallet", mWallet);
                startActivity(WalletActivity.class, mBundle);
                break;
            case R.id.miv_order:
                startActivity(UserOMActivity.class);
                break;
            case R.id.miv_city_partner:
                mBundle.clear();
                // City status 1 opens the partner screen directly with no arguments; any other
                // status opens the status screen, which receives the status value in the bundle.
                mBundle.putInt("city_status", mMyBean.city_status);
                if (mMyBean.city_status == 1)
                    startActivity(CityPartnerActivity.class);
                else
                    startActivity(CityPartnerStateActivity.class, mBundle);
                break;
            case R.id.miv_task:
                startActivity(RenWuActivity.class);
                break;
            case R.id.miv_renwu:
                // postSticky keeps the latest event of this type inside EventBus, so the mission
                // screen still receives the bean totals when it registers, even though the post
                // happens before it starts.
                EventBus.getDefault().postSticky(new MyYuanDouEvent(mMyBean.beans, mMyBean
                        .today_beans));
                startActivity(MissionActivity.class);
                break;
            case R.id.miv_setting:
                mBundle.clear();
                mBundle.putInt("type", mMyBean.type);
                startActivity(SettingActivity.class, mBundle);
                break;
            case R.id.ll_my_power:
                //我的能量
                intent.putExtra("id", 0);
                // Both counters are posted whichever row was tapped, so the shared screen has
                // energy and bean totals for either tab.
                EventBus.getDefault().postSticky(new MyPowerEvent(mMyBean.growth, mMyBean
                        .add_growth));
                EventBus.getDefault().postSticky(new MyYuanDouEvent(mMyBean.beans, mMyBean
                        .today_beans));
                startActivity(intent);
                break;
            case R.id.ll_my_yuandou:
                //我的元豆
                intent.putExtra("id", 1);
                EventBus.getDefault().postSticky(new MyPowerEvent(mMyBean.growth, mMyBean
                        .add_growth));
                EventBus.getDefault().postSticky(new MyYuanDouEvent(mMyBean.beans, mMyBean
                        .today_beans));
                startActivity(intent);
                break;
            case R.id.miv_fuli:
                Intent intent1 = new Intent();
                intent1.setClass(this, FuLiActivity.class);
                startActivity(intent1);
                break;
            case R.id.miv_jiaoyisuo:
                Bundle bundle = new Bundle();
                // The page address carries the member id and phone from the app model as query
                // parameters; the title is the exchange menu text with "2" appended.
                String url = "http://127.0.0.1/trade.php?memberId=" + BaseApp.getModel().getIds();
                url = url + "&phone=" + BaseApp.getModel().getUserPhone();
                bundle.putString("title", getString(R.string.menu_jyzhongxin) + "2");
                bundle.putString("url", url);
                startActivity(WebViewActivity.class, bundle);
                break;
            case R.id.miv_shop:
                // Store id 0 opens the screen for opening a shop; any other id opens the user's
                // shop.
                if (mStoreId == 0)
                    startActivity(GoShopActivity.class);
                else
                    startActivity(MyShopActivity.class);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the fields and click listeners through MoreActivity$$ViewBinder once the base
        // class has created the activity.
        ButterKnife.bind(this);
    }

    @Override
    public void model(MyBean myBean) {
        // Only the store id is taken from the reloaded bean; the counters on screen keep showing
        // the intent's bean. E.g. storeId 0 sets the open-shop title, storeId 7 the my-shop title.
        mStoreId = myBean.storeId;
        if (mStoreId == 0)
            mMivShop.setTitle(getString(R.string.menu_wykaidian));
        else
            mMivShop.setTitle(getString(R.string.menu_wddianpu));
    }
}
