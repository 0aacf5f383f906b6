/*
 * Lets the user change the nickname. The current name arrives as the nickname intent extra, and
 * the save button stays greyed and unclickable until the text differs from it. A save sends the
 * new name through ChangePresenter, and the reply in model updates the chat name via TIMManager,
 * shows a success toast and closes the screen.
 */
package com.pv.pvtrades.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.pv.pvtrades.R;
import com.pv.pvtrades.base.ToolBarColorActivity;
import com.pv.pvtrades.bean.MyBean;
import com.pv.pvtrades.chat.TIMManager;
import com.pv.pvtrades.presenter.ChangePresenter;
import com.pv.pvtrades.view.base.EntityView;

public class ChangeNameActivity extends ToolBarColorActivity<ChangePresenter> implements EntityView<MyBean> {
    EditText mEtNickname;
    ImageView mIvClear;
    TextView mTvEdit;

    private String mNickname;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_change_name;
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        mTvEdit.setVisibility(View.VISIBLE);
        // getExtras() must not be null, so this screen has to be started with a nickname extra.
        final String nickname = getIntent().getExtras().getString("nickname");
        mEtNickname.setText(nickname);
        mTvEdit.setTextColor(getResources().getColor(R.color.colorPurpleLight));
        mTvEdit.setClickable(false);
        mEtNickname.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Compares the whole text with the original exactly, so added spaces or a cleared
                // field enable the button; the empty case is caught later in onViewClicked.
                if (editable.toString().equals(nickname)) {
                    mTvEdit.setTextColor(getResources().getColor(R.color.colorPurpleLight));
                    mTvEdit.setClickable(false);
                } else {
                    mTvEdit.setTextColor(getResources().getColor(R.color.colorPurple));
                    mTvEdit.setClickable(true);
                }
            }
        });
    }

    @Override
    protected String provideTitle() {
        return getString(R.string.bind_xgnicheng);
    }

    @Override
    protected String provideButton() {
        return getString(R.string.menu_baocun);
    }

    @Override
    public ChangePresenter createPresenter() {
        return new ChangePresenter(getContext());
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_clear:
                mEtNickname.setText("");
                break;
            case R.id.tv_edit:
                // The untrimmed text is kept in a field because model later passes this same value
                // to TIMManager.
                mNickname = mEtNickname.getText().toString();
                if (TextUtils.isEmpty(mNickname)) {
                    toast(getString(R.string.bind_ncbnweikong));
                    return;
                }
                presenter.setNickName(mNickname);
                presenter.change(rootView);
                break;
        }
    }

    @Override
    public void model(MyBean data) {
        TIMManager.changeName(mNickname);
        toast(getString(R.string.bind_xgchenggong));
        finish();
    }
}
