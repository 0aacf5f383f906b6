package com.pv.pvtrades.base;

import android.support.design.widget.AppBarLayout;
import android.view.View;
import android.widget.TextView;

import com.gyf.barlibrary.ImmersionBar;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.lzy.okgo.utils.OkLogger;
import com.pv.pvtrades.R;

/**
 * @Description: 带标题栏的基类Activity
 * Sets up the shared title bar of the layout (app_bar_layout with iv_back, tv_head, tv_edit): the
 * title from provideTitle, the right-hand button text from provideButton (shown only when not
 * null) and a back arrow that closes the screen. A subclass whose view binder already handles
 * iv_back keeps its own handler. The status bar is made transparent over the bar's colour.
 */
public abstract class ToolBarColorActivity<P extends BasePresenter> extends BaseActivity<P> {

    /**
     * The title bar (app_bar_layout), null in a layout without one.
     */
    protected AppBarLayout appBar;

    @Override
    protected void initAllMembersView() {
        initStatusBar();
        appBar = (AppBarLayout) findViewById(R.id.app_bar_layout);
        View back = findViewById(R.id.iv_back);
        if (back != null && !back.hasOnClickListeners()) {
            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
        TextView head = (TextView) findViewById(R.id.tv_head);
        String title = provideTitle();
        if (head != null && title != null) {
            head.setText(title);
        }
        TextView edit = (TextView) findViewById(R.id.tv_edit);
        String button = provideButton();
        if (edit != null && button != null) {
            edit.setText(button);
            edit.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Ends the chat (HuanXin) session that LoginActivity.loginHuanXinChat opened, on logout.
     */
    protected void logoutHuanXinChat() {
        EMClient.getInstance().logout(true, new EMCallBack() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(int i, String s) {
                OkLogger.e("-----------------" + i + "-------------" + s);
            }

            @Override
            public void onProgress(int i, String s) {
            }
        });
    }

    /**
     * Status bar and navigation bar styling of this screen family.
     */
    protected void initStatusBar() {
        ImmersionBar.with(this)
                .transparentBar()
                .navigationBarColor(R.color.colorBackground)
                .init();
    }
}
