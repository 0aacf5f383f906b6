/*
 * Shows another member's profile and lets the viewer follow or unfollow, chat, report, block or
 * unblock, and open that member's shop, follow and fan lists. onResume takes memberId from the
 * intent extras and calls presenter.user; the ChangeView callback model stores the result in
 * mMyBean and fills the header, counts, tab titles and follow state. Most click handlers read
 * mMyBean, so they depend on model having run first. Follow changes go through
 * presenter.newsChange with the action code kept in type, which the focus callback reads to update
 * the view. Blocking calls HttpUtils directly, and both paths post EventBus events.
 */
package com.pv.pvtrades.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.flyco.tablayout.SlidingTabLayout;
import com.pv.pvtrades.R;
import com.pv.pvtrades.base.BaseApp;
import com.pv.pvtrades.base.ToolBarColorActivity;
import com.pv.pvtrades.bean.FocUserEvent;
import com.pv.pvtrades.bean.MyBean;
import com.pv.pvtrades.bean.TokenBean;
import com.pv.pvtrades.chat.ChatActivity;
import com.pv.pvtrades.events.BlackidsEvent;
import com.pv.pvtrades.factory.FragmentFactory;
import com.pv.pvtrades.network.HttpUtils;
import com.pv.pvtrades.network.SubscriberRes;
import com.pv.pvtrades.presenter.UserPresenter;
import com.pv.pvtrades.utils.GeneralUtil;
import com.pv.pvtrades.utils.GlideLoad;
import com.pv.pvtrades.view.ChangeView;
import com.pv.pvtrades.widget.CircleImageView;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.LayerManager;

//用户个人主页
public class UserInfoActivity extends ToolBarColorActivity<UserPresenter>implements ChangeView<MyBean>{

    /**
     * Assigned by UserInfoActivity$$ViewBinder by resource id and nulled in its unbind. They are
     * package-private so the binder can write them.
     */
    TextView mTvStatus;
    CircleImageView mIvHeadPic;
    TextView mTvNickname;
    TextView mTvId;
    TextView mTvAttStatus;
    TextView mTvAddress;
    ImageView mIvGrade;
    ImageView mIvChat;
    ImageView mIvGender;
    ImageView headerView;
    TextView mTvAge;
    LinearLayout mLlAttention;
    LinearLayout mLlShop;
    TextView mTvGzNum;
    TextView mTvFansNum;
    TextView mTvHeartNum;
    SlidingTabLayout mTabs;
    ViewPager mVg;
    AppBarLayout app_bar;
    TextView tv_bg;
    TextView tv_name;
    TextView tv_jianjie;
    CollapsingToolbarLayout  collapsingToolbar;
    TextView tv_black;

    /**
     * Holds the extras read in onResume and is reused, after clear, as the extras for screens
     * opened from onViewClicked.
     */
    private Bundle mBundle;
    private MainFragmentStateAdapter mAdapter;
    private String[] mTitles;
    private MyBean mMyBean;
    private String mMemberId;
    /**
     * Last follow action sent to newsChange, 11 to follow and 12 to unfollow; focus reads it to
     * know which change to show.
     */
    private int type;
    private int vertical;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_user_info;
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
    public void onResume() {
        super.onResume();
        // The intent must carry a memberId string in its extras. It is reread, and the profile
        // requested again, on every resume, including returns from screens opened here.
        mBundle = getIntent().getExtras();
        mMemberId = mBundle.getString("memberId");
        presenter.user(rootView,mMemberId);
    }

    @Override
    public UserPresenter createPresenter() {
        return new UserPresenter(getContext());
    }

    /**
     * Dispatches on the clicked view's id; the binder routes all eight clickable views here.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_attention://关注
                // Going by model's follow-state comments, 1 is followed and 3 mutual, so both send
                // unfollow (12). 2 is not followed and sends follow (11). Any other value sends
                // nothing.
                if(mMyBean.is_focus == 1||mMyBean.is_focus == 3){
                    type = 12;
                    presenter.newsChange(rootView,mMyBean.memberId,type);
                }else if(mMyBean.is_focus == 2){
                    type = 11;
                    presenter.newsChange(rootView,mMyBean.memberId,type);
                }

                break;
            case R.id.ll_shop:
                // Cleared before reuse so the next screen gets only the new key, here storeId.
                mBundle.clear();
                mBundle.putInt("storeId", mMyBean.storeId);
                startActivity(GoodShopActivity.class,mBundle);
                // Unlike the other navigation branches, this one also closes the profile after
                // opening the shop.
                finish();
                break;
            case R.id.iv_chat://跳转聊天
                // Opens a one-to-one (C2C) conversation keyed by the viewed member's id and titled
                // with the loaded nickname.
                ChatInfo info=new ChatInfo();
                info.setType(TIMConversationType.C2C);
                info.setId(mMemberId);
                info.setChatName(mMyBean.nickName);
                Intent intent = new Intent(this, ChatActivity.class);
                intent.putExtra("chatInfo", info);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);

                break;
            case R.id.ll_jubao:
                mBundle.clear();
                mBundle.putString("memberIds", mMemberId);
                startActivity(ReportReasonActivity.class, mBundle);
                break;
            case R.id.ll_lahei:
                // is_black is a string flag, and "1" means already blocked, so the click unblocks
                // at once with no dialog. Any other value opens a confirm dialog. There tv_affirm
                // blocks and then closes it, while tv_dismiss, a touch outside or the back key
                // only close it.
                if ("1".equals(mMyBean.is_black)) {
                    JieChuLaHeiUser();
                } else {
                    AnyLayer.with(this)
                            .contentView(R.layout.pop_lahei)
                            .backgroundColorRes(R.color.dialog_bg)
                            .gravity(Gravity.CENTER)
                            .cancelableOnTouchOutside(true)
                            .cancelableOnClickKeyBack(true)
                            .onClick(R.id.tv_dismiss, new LayerManager.OnLayerClickListener() {
                                @Override
                                public void onClick(AnyLayer layer, View v) {
                                    layer.dismiss();
                                }
                            })
                            .onClick(R.id.tv_affirm, new LayerManager.OnLayerClickListener() {
                                @Override
                                public void onClick(AnyLayer layer, View v) {
                                    laHeiUser();
                                    layer.dismiss();
                                }
                            })
                            .show();
                }
                break;
            case R.id.ll_att:
                mBundle.clear();
                mBundle.putString("memberId", mMemberId);
                startActivity(MyAttentionActivity.class, mBundle);
                break;
            case R.id.ll_fans:
                mBundle.clear();
                mBundle.putString("memberId", mMemberId);
                startActivity(MyFansActivity.class, mBundle);
                break;

        }
    }



    @Override
    public void model(MyBean myBean) {
        // A storeId of 0 leaves the shop entry at its layout visibility.
        if(myBean.storeId!= 0){
            mLlShop.setVisibility(View.VISIBLE);
        }
        collapsingToolbar.setTitle(getString(R.string.menu_zhibo));
        mMyBean = myBean;
        Glide.with(getContext()).load(GeneralUtil.getImagePath(mMyBean.level_img)).into(mIvGrade);
        if(mMyBean.memberId.equals(BaseApp.getModel().getIds())){
            mLlAttention.setVisibility(View.GONE);
        }
        mTvNickname.setText(mMyBean.nickName);
        mTvAddress.setText(mMyBean.area);

        // Titles are reread from resources on each load, so counts never stack up across reloads.
        // The first three entries get the video, news and goods counts after a space; for example,
        // title "A" with video_count 5 becomes "A 5". The array needs at least three entries.
        mTitles = getResources().getStringArray(R.array.user_info_title);
        mTitles[0] += " " + mMyBean.video_count;
        mTitles[1] += " " + mMyBean.news_count;
        mTitles[2] += " " + mMyBean.goods;

        // The adapter is made only on the first load; later loads replace mTitles, which
        // getCount and getPageTitle read, and notify the adapter and tab strip. An offscreen limit
        // of 2 keeps all pages of a three-title pager alive.
        if (mAdapter == null) {
            mAdapter = new MainFragmentStateAdapter(getSupportFragmentManager());
            mVg.setAdapter(mAdapter);
            mVg.setOffscreenPageLimit(2);
            mTabs.setViewPager(mVg);
        } else {
            mAdapter.notifyDataSetChanged();
            mTabs.notifyDataSetChanged();
        }
        // The collapsed-bar title and its background fade in as the bar collapses. Offset 0 makes
        // them transparent, and an offset at or past the total scroll range makes them opaque. In
        // between, alpha is |offset| / range; for example, -150 in a 300 range gives 0.5.
        app_bar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                if (verticalOffset == 0) {
                    vertical = verticalOffset;
                    tv_bg.setAlpha(0f);
                    tv_name.setAlpha(0f);
                } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
                    tv_bg.setAlpha(1.0f);
                    tv_name.setAlpha(1.0f);
                } else {
                    float alpha = (float) (Math.abs(verticalOffset) * 1.0 / appBarLayout.getTotalScrollRange());
                    tv_bg.setAlpha(alpha);
                    tv_name.setAlpha(alpha);
                }
            }
        });
        Typeface typeface = ResourcesCompat.getFont(getContext(),R.font.din_alternate_bold);
        mTvFansNum.setTypeface(typeface);
        mTvGzNum.setTypeface(typeface);
        mTvHeartNum.setTypeface(typeface);
        mTvFansNum.setText(""+ mMyBean.fensi);
        mTvGzNum.setText(myBean.focus);
        mTvHeartNum.setText(myBean.good_count);
        tv_jianjie.setText(mMyBean.sign);
        if (TextUtils.isEmpty(mMyBean.sign)){
            tv_jianjie.setVisibility(View.GONE);
        }
        tv_name.setText(myBean.nickName);
        mTvId.setText(mMyBean.memberId);
        // Set visible first so a later load can show the icon again after an earlier one hid it.
        // Sex 1 and 2 pick the two icons; any other value hides it.
        mIvGender.setVisibility(View.VISIBLE);
        switch (mMyBean.sex) {
            case 1:
                mIvGender.setImageResource(R.mipmap.nan);
                break;
            case 2:
                mIvGender.setImageResource(R.mipmap.nv);
                break;
            default:
                mIvGender.setVisibility(View.GONE);
                break;
        }
        // Age is the current calendar year minus the part of birthday before the first '-',
        // ignoring month and day. A birthday without '-' hides the age. A non-numeric year part
        // makes parseInt throw NumberFormatException.
        if (!TextUtils.isEmpty(mMyBean.birthday)&&mMyBean.birthday.contains("-")){
            String[] s = mMyBean.birthday.split("-");
            int brithday = Integer.parseInt(s[0]);
            Calendar cal = Calendar.getInstance();
            int thisY = cal.get(Calendar.YEAR);
            int number = thisY - brithday;
            mTvAge.setText("" + number);
            mTvAge.setVisibility(View.VISIBLE);
        }else {
            mTvAge.setVisibility(View.GONE);
        }

        GlideLoad.getInstance().glideLoad(getContext(), GeneralUtil.getImagePath(mMyBean.image_head), mIvHeadPic, 2);

        // Only "1" counts as blocked, matching the check in onViewClicked.
        if ("1".equals(mMyBean.is_black) ) {//黑名单
            tv_black.setText(getString(R.string.chat_jclahei));
        } else {
            tv_black.setText(getString(R.string.chat_lahei));
        }
        // Followed (1) and mutual (3) show the grey button and the chat icon. Not followed (2)
        // shows the purple button and hides chat. Any other value leaves these views as they were.
        if(mMyBean.is_focus == 1 ){//已关注
            mTvAttStatus.setText(getString(R.string.voide_qxguanzhu));
            mLlAttention.setBackgroundResource(R.drawable.shape_attention_grey_bg);
            mIvChat.setVisibility(View.VISIBLE);
        }else if(mMyBean.is_focus == 2){//关注
            mTvAttStatus.setText(getString(R.string.voide_jguanzhu));
            mLlAttention.setBackgroundResource(R.drawable.shape_purple_bg);
            mIvChat.setVisibility(View.GONE);
        }else if(mMyBean.is_focus == 3){//互相关注
            mTvAttStatus.setText(getString(R.string.voide_xhguanzhu));
            mLlAttention.setBackgroundResource(R.drawable.shape_attention_grey_bg);
            mIvChat.setVisibility(View.VISIBLE);
        }

    }


    @Override
    public void focus(List<String> room_name) {
        // The event carries 1 after a follow (type 11) and 2 for any other type. Writing is_focus
        // back into mMyBean keeps the next ll_attention click toggling the right way: 1 after a
        // follow, 2 after an unfollow.
        EventBus.getDefault().post(new FocUserEvent("userTo", type == 11 ? 1 : 2));
        if(type == 11){
            mMyBean.is_focus = 1;
            mTvAttStatus.setText(getString(R.string.voide_qxguanzhu));
            mLlAttention.setBackgroundResource(R.drawable.shape_attention_grey_bg);
            mIvChat.setVisibility(View.VISIBLE);
        }else if(type == 12){
            mMyBean.is_focus = 2;
            mTvAttStatus.setText(getString(R.string.voide_jguanzhu));
            mLlAttention.setBackgroundResource(R.drawable.shape_purple_bg);
            mIvChat.setVisibility(View.GONE);
        }else if(type == 11){
            mTvAttStatus.setText(getString(R.string.voide_xhguanzhu));
            mLlAttention.setBackgroundResource(R.drawable.shape_attention_grey_bg);
        }
    }

    /**
     * This and success are left empty; the screen acts only on model and focus.
     */
    @Override
    public void version(TokenBean versionBean) {

    }

    @Override
    public void success(MyBean value) {

    }

    /**
     * Each page comes from FragmentFactory, given the position, a fixed 1 and the viewed member's
     * id. getCount returns 0 while mTitles is null. SlidingTabLayout takes its tab labels from
     * getPageTitle.
     */
    private class MainFragmentStateAdapter extends FragmentStatePagerAdapter {

        public MainFragmentStateAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return FragmentFactory.getFragment(position, 1, mMemberId);
        }

        @Override
        public int getCount() {
            return mTitles != null ? mTitles.length : 0;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles[position];
        }
    }
    //根据数值显示等级图标
    private void showRank(int rank, ImageView ivRank) {
        // Maps rank to one of twelve level icons by half-open ranges. For example, 120 falls in
        // [100, 150) and shows dengji_8. Anything below 10, negatives included, gets dengji_1, and
        // 600 or more gets dengji_12.
        if (rank < 10) {
            ivRank.setImageResource(R.mipmap.dengji_1);
        } else if (rank >= 10 && rank < 15) {
            ivRank.setImageResource(R.mipmap.dengji_2);
        } else if (rank >= 15 && rank < 20) {
            ivRank.setImageResource(R.mipmap.dengji_3);
        } else if (rank >= 20 && rank < 30) {
            ivRank.setImageResource(R.mipmap.dengji_4);
        } else if (rank >= 30 && rank < 55) {
            ivRank.setImageResource(R.mipmap.dengji_5);
        } else if (rank >= 55 && rank < 80) {
            ivRank.setImageResource(R.mipmap.dengji_6);
        } else if (rank >= 80 && rank < 100) {
            ivRank.setImageResource(R.mipmap.dengji_7);
        } else if (rank >= 100 && rank < 150) {
            ivRank.setImageResource(R.mipmap.dengji_8);
        } else if (rank >= 150 && rank < 430) {
            ivRank.setImageResource(R.mipmap.dengji_9);
        } else if (rank >= 430 && rank < 500) {
            ivRank.setImageResource(R.mipmap.dengji_10);
        } else if (rank >= 500 && rank < 600) {
            ivRank.setImageResource(R.mipmap.dengji_11);
        } else if (rank >= 600) {
            ivRank.setImageResource(R.mipmap.dengji_12);
        }
    }
    /**
     * Blocks the viewed member. The own id, action "17" and the target id go through
     * GeneralUtil.encryptParams into a single "parameter" value. On success it sets is_black to
     * "1" so the next ll_lahei click unblocks, swaps the label, and posts a BlackidsEvent with
     * laHeiType 1.
     */
    public void laHeiUser(){
        final HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("memberId", BaseApp.getModel().getIds());
        hashMap.put("type", "17");
        hashMap.put("memberIds", mMemberId);
        String typeStr = GeneralUtil.encryptParams(hashMap);
        HashMap<String, Object> map = new HashMap<>();
        map.put("parameter", typeStr);
        HttpUtils.lahei(new SubscriberRes<Object>(null){

            @Override
            public void onSuccess(Object value) {
                Toast.makeText(UserInfoActivity.this, getString(R.string.chat_lhchenggong), Toast.LENGTH_SHORT).show();
                mMyBean.is_black="1";
                tv_black.setText(getString(R.string.chat_jclahei));
                BlackidsEvent blackidsEvent=new BlackidsEvent();
                blackidsEvent.userId = mMemberId;
                blackidsEvent.laHeiType = 1;
                EventBus.getDefault().post(blackidsEvent);
            }

            @Override
            public void onError(Throwable e) {
                // Errors go to SubscriberRes's own handling; mMyBean and the label stay unchanged.
                super.onError(e);
            }

            @Override
            public void completeDialog() {
            }
        }, map);
    }

    /**
     * Same request shape as laHeiUser, with action "18". On success is_black becomes "2", which
     * model and onViewClicked treat as not blocked, and the event carries laHeiType 2.
     */
    public void JieChuLaHeiUser(){//解除黑名单
        final HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("memberId", BaseApp.getModel().getIds());
        hashMap.put("type", "18");
        hashMap.put("memberIds", mMemberId);
        String typeStr = GeneralUtil.encryptParams(hashMap);
        HashMap<String, Object> map = new HashMap<>();
        map.put("parameter", typeStr);
        HttpUtils.jieChuLahei(new SubscriberRes<Object>(null){

            @Override
            public void onSuccess(Object model) {
                Toast.makeText(UserInfoActivity.this, getString(R.string.chat_jcchenggong), Toast.LENGTH_SHORT).show();
                mMyBean.is_black="2";
                tv_black.setText(getString(R.string.chat_lahei));
                BlackidsEvent blackidsEvent=new BlackidsEvent();
                blackidsEvent.userId = mMemberId;
                blackidsEvent.laHeiType = 2;
                EventBus.getDefault().post(blackidsEvent);
            }
            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void completeDialog() {
            }
        }, map);
    }
}
