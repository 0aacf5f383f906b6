/*
 * Screen for writing a post's text over a fixed cover image, taken from the launching intent's
 * "img" extra, with an optional location and visibility level chosen on two child screens. Results
 * from those screens come back through onActivityResult and are kept in fields, which bt_ok reads
 * when it submits through PublishPresenter.uploadVideo. The presenter reports completion through
 * success, which announces it on EventBus, returns to MainActivity and closes this screen.
 */
package com.pv.pvtrades.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.services.core.LatLonPoint;
import com.pv.pvtrades.MainActivity;
import com.pv.pvtrades.R;
import com.pv.pvtrades.base.ToolBarColorActivity;
import com.pv.pvtrades.bean.Token;
import com.pv.pvtrades.presenter.PublishPresenter;
import com.pv.pvtrades.utils.GlideLoad;
import com.pv.pvtrades.view.PublishView;
import com.pv.pvtrades.widget.MyItemView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 描述 : 发布短视频
 */
public class PublishDynamicActivity extends ToolBarColorActivity<PublishPresenter> implements PublishView<List<String>> {

    public static final int REQUEST_CODE = 123;

    EditText mEtContent;
    TextView tv_cover_choose;
    ImageView mIvCover;
    MyItemView mMivLocation;
    MyItemView mMivSee;
    private Bundle mBundle;

    private String mImg;
    /**
     * Visibility level sent with the upload; it starts at 1, the value onActivityResult labels
     * authority_gongkai and also falls back to when the result lacks an "authority" extra.
     */
    private int authority = 1;
    private static final int AUTHORITY_CODE = 124;




    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        mBundle = new Bundle();
        // The cover comes from the intent and cannot be changed here, so the choose label is
        // hidden.
        tv_cover_choose.setVisibility(View.GONE);
        mImg = getIntent().getStringExtra("img");
        GlideLoad.getInstance().glideLoad(getContext(),mImg,mIvCover,1);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_publish;
    }

    @Override
    protected String provideTitle() {
        return getString(R.string.menu_fabu);
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    public PublishPresenter createPresenter() {
        return new PublishPresenter(getContext());
    }


    /**
     * Switches on the clicked view's id. The binder also routes tv_topic, tv_at and miv_product
     * here, but they match no case and fall through the switch.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.miv_location:
                startActivityForResult(PoiActivity.class, LOCATION_CODE);
                break;
            case R.id.miv_see:
                startActivityForResult(AuthorityActivity.class, AUTHORITY_CODE);
                break;
            case R.id.bt_ok:
                // Trimming makes whitespace-only text count as empty: "  " becomes "", so the
                // screen shows a toast and returns before showLoading or any upload.
                String content = mEtContent.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    toast(getString(R.string.other_fbnrbnweikong));
                    return;
                }
                showLoading();
                // mCity, mAdr and mLatLon stay null unless a location result has arrived, so a
                // post with no picked location is sent with nulls for those arguments.
                presenter.uploadVideo(rootView, content, "", mImg, "", "", authority, mCity, mAdr, mLatLon, "");
                break;
        }

    }
    private static final int LOCATION_CODE = 125;
    private String mCity;
    private String mAdr;
    private LatLonPoint mLatLon;
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled child screen fails this check and leaves the earlier authority and location
        // values as they were.
        if (resultCode == Activity.RESULT_OK)
            switch (requestCode) {
                case AUTHORITY_CODE:
                    // Only 1, 2 and 3 update the label; any other value is still stored and sent
                    // on upload, but the row keeps its previous status text.
                    authority = data.getIntExtra("authority", 1);
                    switch (authority) {
                        case 1:
                            mMivSee.setStatus(getString(R.string.authority_gongkai));
                            break;
                        case 2:
                            mMivSee.setStatus(getString(R.string.authority_hykejian));
                            break;
                        case 3:
                            mMivSee.setStatus(getString(R.string.authority_jzjkejian));
                            break;
                    }
                    break;
                // All three extras are read from the same result, so city, address and coordinates
                // always come from one pick.
                case LOCATION_CODE://位置
                    mCity = data.getStringExtra("city");
                    mAdr = data.getStringExtra("adr");
                    mLatLon = data.getParcelableExtra("latLon");
                    // The row shows the chosen address in place of its title.
                    mMivLocation.setTitle(mAdr);
                    break;
            }

    }


    @Override
    public void success(List<String> data) {
        // Ends the loading state that bt_ok started before the upload.
        hideLoading();
        Snackbar.make(rootView, getString(R.string.shopping_fbchenggong), Snackbar.LENGTH_SHORT).show();
        // Posts the plain String "work" on the default bus, so only subscribers taking String
        // events receive it.
        EventBus.getDefault().post("work");
        startActivity(MainActivity.class);
        // Closing this screen after MainActivity starts means Back does not return to a form that
        // was already submitted.
        finish();
    }

    @Override
    public void successToken(Token token) {

    }
}
