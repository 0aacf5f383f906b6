/*
 * Screen for entering and saving a text value. The save label stays dimmed and unclickable while
 * the field is empty, and the clear icon empties the field. Saving passes the text to
 * ChangePresenter through setSpread_id and then calls changeSpread. The EntityView callback model
 * shows a success message and closes the screen.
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
import com.pv.pvtrades.presenter.ChangePresenter;
import com.pv.pvtrades.view.base.EntityView;

public class ChangeSpreadActivity extends ToolBarColorActivity<ChangePresenter> implements EntityView<MyBean> {


    EditText mEtNickname;
    ImageView mIvClear;
    TextView mTvEdit;

    /**
     * Holds the text last submitted; it is written only when save is pressed.
     */
    private String mNickname;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_change_spread;
    }

    @Override
    protected String provideTitle() {
        return getString(R.string.bind_txyoqingma);
    }

    @Override
    protected String provideButton() {
        return getString(R.string.menu_baocun);
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();

        mTvEdit.setVisibility(View.VISIBLE);
        mTvEdit.setTextColor(getResources().getColor(R.color.colorPurpleLight));
        // Saving starts disabled; the watcher below enables it after the first edit that leaves
        // the field non-empty.
        mTvEdit.setClickable(false);
        mEtNickname.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any non-empty text enables saving, even text made only of spaces, since it is
                // not trimmed before the check.
                if(TextUtils.isEmpty(s.toString())){
                    mTvEdit.setTextColor(getResources().getColor(R.color.colorPurpleLight));
                    mTvEdit.setClickable(false);
                }else{
                    mTvEdit.setTextColor(getResources().getColor(R.color.colorPurple));
                    mTvEdit.setClickable(true);
                }
            }
        });
    }

    @Override
    public ChangePresenter createPresenter() {
        return new ChangePresenter(getContext());
    }

    @Override
    public void model(MyBean data) {
        toast(getString(R.string.bind_xgchenggong));
        finish();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_clear:
                // Setting empty text triggers afterTextChanged, which dims and disables the save
                // label again.
                mEtNickname.setText("");
                break;
            case R.id.tv_edit:
                // Sent as typed, without trimming.
                mNickname = mEtNickname.getText().toString();
                // The value is stored on the presenter first; changeSpread then receives only the
                // root view.
                presenter.setSpread_id(mNickname);
                presenter.changeSpread(rootView);
                break;
        }
    }
}
