/*
 * Shows a promotion screen built from a MyBean passed in the intent. It displays the stored ids as
 * a spaced-out code and the share link, and loads a background image into snack_layout. Taps copy
 * the link to the clipboard or open MyNextActivity. The screen stays registered on the default
 * EventBus until it is destroyed, and it shows a VIP tip dialog when the string "ok" is posted.
 */
package com.pv.pvtrades.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.lzy.okgo.model.HttpParams;
import com.pv.pvtrades.R;
import com.pv.pvtrades.base.BaseApp;
import com.pv.pvtrades.base.BasePresenter;
import com.pv.pvtrades.base.ToolBarColorActivity;
import com.pv.pvtrades.bean.MyBean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.LayerManager;

public class PromotionActivity extends ToolBarColorActivity {
    TextView mTvCode;
    TextView mTvLink;
    LinearLayout snack_layout;
    private HttpParams mParams;
    private Bundle mBundle;
    private MyBean mMyBean;
    private boolean is_vip;
    ImageView iv_col;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_promotion;
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        EventBus.getDefault().register(this);
        // The intent must carry extras that hold a MyBean under "myBean"; without them the
        // dereferences that follow fail.
        mBundle = getIntent().getExtras();
        mMyBean = (MyBean) mBundle.getSerializable("myBean");
        // Replacing the empty string puts a space around every character, and trim then drops the
        // outer spaces, so "1234" shows as "1 2 3 4".
        String ids = BaseApp.getModel().getIds().replace("", " ").trim();
        mTvCode.setText(ids);
        // When share_url is null, the link view keeps its layout text.
        if (mMyBean.share_url != null) {
            mTvLink.setText(mMyBean.share_url);
        }
        String wechat = mMyBean.erweima;

        //增加判断，图片不为空的时候
        if (mMyBean.tui_bgimg != null) {
            // Glide ties this load to the activity's lifecycle. The drawable becomes
            // snack_layout's background only once it has loaded, and a failed load leaves the
            // background unchanged.
            Glide.with(this)
                    .load(mMyBean.tui_bgimg)
                    .into(new SimpleTarget<Drawable>() {
                        @Override
                        public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                            snack_layout.setBackground(resource);
                        }
                    });
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The check skips unregistering when this instance never registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        int type = BaseApp.getModel().getType();
    }


    /**
     * Receives every String posted on the default EventBus, such as "work" from PublishActivity.
     * Only "ok" acts: it records type 2 in the shared model and shows pop_vip_tips centred. The
     * dialog can be closed by tapping outside it, by the back key or by its bt_ok button.
     */
    @Subscribe
    public void Event(String event) {
        if (event.equals("ok")) {
            BaseApp.getModel().setType(2);
            AnyLayer.with(getContext())
                    .contentView(R.layout.pop_vip_tips)
                    .backgroundColorRes(R.color.dialog_bg)
                    .gravity(Gravity.CENTER)
                    .cancelableOnTouchOutside(true)
                    .cancelableOnClickKeyBack(true)
                    .onClick(R.id.bt_ok, new LayerManager.OnLayerClickListener() {
                        @Override
                        public void onClick(AnyLayer anyLayer, View view) {
                            anyLayer.dismiss();
                        }
                    })
                    .show();
        }
    }


    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected String provideTitle() {
        return " ";
    }

    @Override
    protected String provideButton() {
        return null;
    }


    /**
     * Dispatches the bound clicks by view id; iv_col has no case, so its taps do nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_link:
                final String contents = mTvLink.getText().toString().trim();
                if (contents == null) {
                    return;
                }
                // Copies the shown link text, after trimming, to the primary clip.
                ClipboardManager manager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                ClipData clipData = ClipData.newPlainText("Label", contents);
                manager.setPrimaryClip(clipData);
                toast(getString(R.string.other_shuoming05));
                break;
            case R.id.bt_post:
                // bt_post copies share_url from the bean rather than the view text, and does
                // nothing when share_url is null or empty.
                if (mMyBean != null && !TextUtils.isEmpty(mMyBean.share_url)) {
                    copyText(getContext(), mMyBean.share_url);
                    Toast.makeText(this,getString(R.string.other_fzchenggong),Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.bt_my:
                startActivity(MyNextActivity.class);
                break;
        }
    }

    //复制文字
    public static void copyText(Context context, String content) {
        ClipboardManager manager = (ClipboardManager) context.getSystemService(CLIPBOARD_SERVICE);
        ClipData clipData = ClipData.newPlainText("Label", content);
        manager.setPrimaryClip(clipData);

    }

    //把View转成图片
    private Bitmap getViewBitmap(View addViewContent) {
        addViewContent.clearFocus();
        addViewContent.setPressed(false);
        boolean willNotCache = addViewContent.willNotCacheDrawing();
        addViewContent.setWillNotCacheDrawing(false);
        // A non-zero old background colour means any existing cache was drawn on that colour, so
        // that cache is dropped and rebuilt on the transparent background.
        int color = addViewContent.getDrawingCacheBackgroundColor();
        addViewContent.setDrawingCacheBackgroundColor(0);
        if (color != 0) {
            addViewContent.destroyDrawingCache();
        }
        addViewContent.buildDrawingCache();
        Bitmap cacheBitmap = addViewContent.getDrawingCache();
        // getDrawingCache can return null, for example for a zero-size view, and the method then
        // returns null early.
        if (cacheBitmap == null) {
            return null;
        }
        // The copy is taken before destroyDrawingCache runs, so the returned bitmap outlives the
        // cache.
        Bitmap bitmap = Bitmap.createBitmap(cacheBitmap);
        addViewContent.destroyDrawingCache();
        addViewContent.setWillNotCacheDrawing(willNotCache);
        addViewContent.setDrawingCacheBackgroundColor(color);
        return bitmap;
    }

}
