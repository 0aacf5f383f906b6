/*
 * A ToolBarSmsActivity with layout activity_forget, whose fields are filled when onCreate calls
 * ButterKnife.bind after super.onCreate. The only behaviour defined here is the back icon, which
 * finishes the activity. initAllMembersView only calls super, updateUIPostAsyncTask is empty, and
 * createPresenter returns null.
 */
package com.pv.pvtrades.activity;

import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pv.pvtrades.R;
import com.pv.pvtrades.base.BasePresenter;
import com.pv.pvtrades.base.ToolBarSmsActivity;

public class ForgetFirstActivity extends ToolBarSmsActivity {
    ImageView ivBack;
    TextView tvHead;
    ImageView ivCol;
    TextView tvEdit;
    RelativeLayout rlToolbar;
    Toolbar toolbar;
    AppBarLayout appBarLayout;
    EditText etPhone;
    EditText etCodeCode;
    TextView btnGetCode;
    EditText etPass;
    EditText etPassConfirm;
    TextView tvRegister;

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_forget;
    }

    @Override
    protected String provideTitle() {
        return getString(R.string.bind_wjmima);
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();

    }

    @Override
    protected void updateUIPostAsyncTask() {

    }

    /**
     * No presenter is created, so code in this class cannot call presenter methods.
     */
    @Override
    public BasePresenter createPresenter() {
        return null;
    }


    /**
     * The binder routes only iv_back here; any other id falls through the switch with no effect.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the view fields and the iv_back click listener through the matching ViewBinder.
        ButterKnife.bind(this);
    }
}
