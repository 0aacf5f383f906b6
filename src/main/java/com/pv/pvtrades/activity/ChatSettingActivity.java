/*
 * Shows a chat partner's profile and conversation settings, and lets the user pin the
 * conversation, report the partner, or block and unblock them. The partner id comes from the
 * "memberId" intent extra. That one id drives the IM profile lookup, the pin switch, the
 * presenter's user request in onResume, the report screen and both blacklist requests. The
 * presenter's reply arrives in model, which keeps the bean whose is_black flag ("1" meaning
 * blocked) decides both the menu title and what laHei does. The two request methods flip that flag
 * and the title when the server call succeeds.
 */
package com.pv.pvtrades.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import com.pv.pvtrades.R;
import com.pv.pvtrades.base.BaseApp;
import com.pv.pvtrades.base.ToolBarColorActivity;
import com.pv.pvtrades.bean.MyBean;
import com.pv.pvtrades.bean.TokenBean;
import com.pv.pvtrades.network.HttpUtils;
import com.pv.pvtrades.network.SubscriberRes;
import com.pv.pvtrades.presenter.UserPresenter;
import com.pv.pvtrades.utils.GeneralUtil;
import com.pv.pvtrades.utils.GlideLoad;
import com.pv.pvtrades.view.ChangeView;
import com.pv.pvtrades.widget.CircleImageView;
import com.pv.pvtrades.widget.MyItemView;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMUserProfile;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.LayerManager;

public class ChatSettingActivity extends ToolBarColorActivity<UserPresenter> implements ChangeView<MyBean> {

    /**
     * These fields are package-private so the view binder can assign them and null them again.
     */
    CircleImageView mIvHeadPic;
    TextView mTvNickname;
    TextView mTvId;
    Switch mSwBother;
    Switch mSwTop;
    MyItemView mMivReport;
    MyItemView mMivBlack;
    String memberId;
    private MyBean mMyBean;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_chat_setting;
    }


    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // If the extra is absent, memberId stays null and every later request here uses that null.
        memberId = getIntent().getStringExtra("memberId");
        List<String> faceList = new ArrayList<>();
        faceList.add(memberId);
        TIMFriendshipManager.getInstance().getUsersProfile(faceList, true, new TIMValueCallBack<List<TIMUserProfile>>() {
            @Override
            public void onError(int i, String s) {
                // A failure is only logged, so the header picture, nickname and id keep whatever
                // the layout shows by default.
                Log.e(tag, "getUsersProfile failed: " + i + " desc");
            }

            @Override
            public void onSuccess(List<TIMUserProfile> iMFriendResults) {
                Log.e(tag, "getUsersProfile succ");
                // Each returned profile overwrites the same three views, so the last profile in
                // the list is the one that stays visible.
                for (TIMUserProfile res : iMFriendResults) {
                    GlideLoad.getInstance().glideLoad(
                            getContext(),
                            GeneralUtil.getImagePath(res.getFaceUrl()),
                            mIvHeadPic,
                            2
                    );
                    mTvNickname.setText(res.getNickName());
                    mTvId.setText(res.getIdentifier());
                }
            }
        });
        // The saved pin state is applied before the listener is attached, so this setChecked call
        // does not write the same value back through setConversationTop.
        boolean isTop = ConversationManagerKit.getInstance().isTopConversation(memberId);
        mSwTop.setChecked(isTop);
        mSwTop.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Every toggle pins or unpins the conversation at once; there is no confirm step
                // and no undo.
                ConversationManagerKit.getInstance().setConversationTop(memberId, b);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The request is repeated on every resume, so the blacklist state refreshes when the user
        // returns, for example from the report screen; the result is delivered to model.
        presenter.user(rootView,memberId);
    }

    /**
     * This tag is used only by the profile log lines above.
     */
    private String tag = "setting";

    @Override
    protected String provideTitle() {
        return getString(R.string.shopping_xiangqing);
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    public UserPresenter createPresenter() {
        return new UserPresenter(getContext());
    }

    /**
     * This is left empty; only model updates the screen from the user request.
     */
    @Override
    public void success(MyBean bean) {
        
    }

    @Override
    public void model(MyBean bean) {
        // The bean is kept for laHei; until it arrives, taps on the blacklist row are ignored.
        mMyBean = bean;
        // Only the exact string "1" counts as blocked, so the title offers unblocking; null or any
        // other value shows the block title.
        if ("1".equals(mMyBean.is_black)){
            mMivBlack.setTitle(getString(R.string.chat_jclahei));
        }else{
            mMivBlack.setTitle(getString(R.string.chat_lahei));
        }
    }

    @Override
    public void version(TokenBean bean) {

    }

    @Override
    public void focus(List<String> list) {

    }

    /**
     * The id is passed under the key "memberIds", not "memberId", so ReportReasonActivity must
     * read that key.
     */
    public void toJuBao(){
        Bundle bundle = new Bundle();
        bundle.putString("memberIds",memberId);
        startActivity(ReportReasonActivity.class,bundle);
    }

    public void laHei(){
        if (mMyBean == null){
            return;
        }
        // Unblocking is sent straight away, while blocking first asks for confirmation in a
        // centred dialog.
        if ("1".equals(mMyBean.is_black)){
            JieChuLaHeiUser();
        }else{
            // The dialog closes on an outside tap, the back key or tv_dismiss; only tv_affirm
            // sends the block request.
            AnyLayer.with(ChatSettingActivity.this)
                    .contentView(R.layout.pop_lahei)
                    .backgroundColorRes(R.color.dialog_bg)
                    .gravity(Gravity.CENTER)
                    .cancelableOnTouchOutside(true)
                    .cancelableOnClickKeyBack(true)
                    .onClick(R.id.tv_dismiss, new LayerManager.OnLayerClickListener() {
                        @Override
                        public void onClick(AnyLayer anyLayer, View view) {
                            anyLayer.dismiss();
                        }
                    })
                    .onClick(R.id.tv_affirm, new LayerManager.OnLayerClickListener() {
                        @Override
                        public void onClick(AnyLayer anyLayer, View view) {
                            // The request is asynchronous, and the dialog closes without waiting
                            // for its result.
                            laHeiUser();
                            anyLayer.dismiss();
                        }
                    }).show();
        }
    }

    public void laHeiUser() {
        // The caller's own id goes under "memberId" and the partner's id under "memberIds". The
        // whole map is then turned into one encrypted string by GeneralUtil.encryptParams and sent
        // as the single "parameter" field.
        HashMap map = new HashMap<>();
        map.put("memberId",BaseApp.getModel().getIds());
        map.put("type","17");
        map.put("memberIds",memberId);
        String s = GeneralUtil.encryptParams(map);
        HashMap<String,Object> objectMap = new HashMap<>();
        objectMap.put("parameter",s);
        Log.e("123123",s);
        HttpUtils.lahei(new SubscriberRes<Object>(null) {
            @Override
            public void onError(Throwable e) {
                // Error handling is left to SubscriberRes; is_black and the title stay unchanged,
                // so the user can try again.
                super.onError(e);
            }

            @Override
            public void onSuccess(Object o) {
                Toast.makeText(ChatSettingActivity.this, getString(R.string.chat_lhchenggong),Toast.LENGTH_SHORT).show();
                // The local flag is flipped so the next tap goes to the unblock path without
                // refetching the user.
                mMyBean.is_black="1";
                mMivBlack.setTitle(getString(R.string.chat_jclahei));
            }

            @Override
            public void completeDialog() {

            }
        }, objectMap);
    }
    /**
     * This mirrors laHeiUser with type "18". On success it sets is_black to "2", which model and
     * laHei treat as not blocked because only "1" counts as blocked.
     */
    public void JieChuLaHeiUser() {
        HashMap map = new HashMap<>();
        map.put("memberId",BaseApp.getModel().getIds());
        map.put("type","18");
        map.put("memberIds",memberId);
        String s = GeneralUtil.encryptParams(map);
        HashMap<String,Object> objectMap = new HashMap<>();
        objectMap.put("parameter",s);
        HttpUtils.jieChuLahei(new SubscriberRes<Object>(null) {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onSuccess(Object o) {
                Toast.makeText(ChatSettingActivity.this, getString(R.string.chat_jcchenggong),Toast.LENGTH_SHORT).show();
                mMyBean.is_black="2";
                mMivBlack.setTitle(getString(R.string.chat_lahei));
            }

            @Override
            public void completeDialog() {

            }
        }, objectMap);
    }
}
