/*
 * Edits the store's name. The box is filled from the "storeName" extra. The save button is dimmed
 * and not clickable while the text equals the original, and turns to the normal color and
 * clickable once it differs. Saving trims the text, rejects an empty result with a toast, and
 * passes the name to the presenter. On success model shows a toast and closes the screen.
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
import com.pv.pvtrades.bean.StoreImgBean;
import com.pv.pvtrades.presenter.ChgStorePresenter;
import com.pv.pvtrades.view.base.EntityView;

public class StoreNameActivity extends ToolBarColorActivity<ChgStorePresenter> implements EntityView<StoreImgBean> {


    EditText mEtNickname;
    ImageView mIvClear;
    TextView mTvEdit;
    /**
     * The trimmed name last sent to the presenter.
     */
    private String mNickname;
    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        mTvEdit.setVisibility(View.VISIBLE);
        // Captured by the watcher below as the value that counts as unchanged.
        String nickname = getIntent().getExtras().getString("storeName");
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
            public void afterTextChanged(Editable s) {
                // Compares the raw text, not the trimmed text. "Shop " against "Shop" enables
                // saving, and the saved value is then the trimmed "Shop". A missing extra makes
                // every text count as changed.
                if (s.toString().equals(nickname)) {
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
        return getString(R.string.shopping_xgdpmingcheng);
    }


    @Override
    protected String provideButton() {
        return getString(R.string.menu_baocun);
    }

    @Override
    public ChgStorePresenter createPresenter() {
        return new ChgStorePresenter(getContext());
    }

    @Override
    public void model(StoreImgBean mainBean) {
        toast(getString(R.string.bind_xgchenggong));
        finish();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_store_name;
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_clear:
                // Clearing the text also fires the watcher, which enables the save button because
                // the text now differs.
                mEtNickname.setText("");
                break;
            case R.id.tv_edit:
                mNickname = mEtNickname.getText().toString().trim();
                // Trimming first means a name made only of spaces is rejected here as empty.
                if (TextUtils.isEmpty(mNickname)) {
                    toast(getString(R.string.shopping_dpmcbnweikong));
                    return;
                }
                // The name must be set on the presenter before change is called, so the request
                // carries it.
                presenter.setStore_name(mNickname);
                presenter.change(rootView);
                break;
        }
    }
}
