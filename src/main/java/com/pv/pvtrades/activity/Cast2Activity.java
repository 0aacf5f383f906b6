/*
 * Second step of the form. Each time the screen resumes it asks the presenter for the account
 * state, and cast2 stores it. Some states jump straight to another screen; others show a dialog
 * that cannot be dismissed and whose button routes on the same value. Otherwise the user enters a
 * skill and its description, which are added to the OptionBean received from Cast1Activity and
 * forwarded to Cast3Activity.
 */
package com.pv.pvtrades.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.pv.pvtrades.R;
import com.pv.pvtrades.base.ToolBarColorActivity;
import com.pv.pvtrades.bean.IsKaiBean;
import com.pv.pvtrades.bean.OptionBean;
import com.pv.pvtrades.presenter.Cast2Presenter;
import com.pv.pvtrades.view.Cast2View;

import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.LayerManager;

public class Cast2Activity extends ToolBarColorActivity<Cast2Presenter> implements Cast2View<IsKaiBean> {


    /**
     * Set by Cast2Activity$$ViewBinder; mEtChoose holds the skill and mEtDes its description.
     */
    EditText mEtDes;
    EditText mEtChoose;
    /**
     * Cast1's step (name, ID number, ID photos) from the "option" extra; this step adds skill and
     * skill_intro.
     */
    private OptionBean mOption = new OptionBean();
    private Bundle bundle;
    /**
     * Keeps dialogs from stacking: set before show and cleared only in onDismissed, so a second
     * showPop while one is open does nothing.
     */
    private boolean mPopShowing;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_cast_2;
    }

    @Override
    protected String provideTitle() {
        return "成为主播";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // Reused for every outgoing extra and cleared before each use, so values from an earlier
        // route never leak into the next one.
        bundle = new Bundle();
        // Replaces the default bean; if the extra is absent this is null, onViewClicked skips
        // filling it and forwards null under "option".
        mOption = (OptionBean) getIntent().getSerializableExtra("option");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The state is fetched again on every resume, including the return from PayHostlActivity,
        // so the dialog or redirect reflects the latest server answer.
        presenter.cast2(rootView);
    }

    /**
     * Precondition: bean must already be set by cast2, because onShowing and the button read its
     * fields. Outside taps and Back are disabled, so tv_affirm is the only way out.
     */
    public void showPop() {
        if (mPopShowing) {
            return;
        }
        mPopShowing = true;
        AnyLayer.with(this)
                .contentView(R.layout.pop_hostl)
                .backgroundColorRes(R.color.dialog_bg)
                .gravity(Gravity.CENTER)
                .cancelableOnTouchOutside(false)
                .cancelableOnClickKeyBack(false)
                .onLayerShowListener(new LayerManager.OnLayerShowListener() {
                    @Override
                    public void onShowing(AnyLayer layer) {
                        TextView mTitle = (TextView) layer.getView(R.id.tv_title);
                        TextView mDesc = (TextView) layer.getView(R.id.tv_desc);
                        TextView mAffirm = (TextView) layer.getView(R.id.tv_affirm);

                        mTitle.setText(bean.getIs_kai_title());
                        mDesc.setText(bean.getIs_kai_info());
                        mAffirm.setText(bean.getIs_kai_button());
                    }

                    @Override
                    public void onShown(AnyLayer layer) {

                    }
                })
                .onLayerDismissListener(new LayerManager.OnLayerDismissListener() {
                    @Override
                    public void onDismissing(AnyLayer layer) {
                    }

                    @Override
                    public void onDismissed(AnyLayer layer) {
                        mPopShowing = false;
                    }
                })
                .onClick(R.id.tv_affirm, new LayerManager.OnLayerClickListener() {
                    @Override
                    public void onClick(AnyLayer anyLayer, View v) {

                        // 1 and 2 open LiveHallActivity and RealNameActivity; 3, 4 and 5 open
                        // RealNameAuthStateActivity with is_ok one less (3 gives 2); these all
                        // finish this screen. 6 opens payment without finishing, 9 only closes the
                        // dialog, and any other value leaves the dialog open.
                        switch (bean.getIs_kai()) {
                            case 1:
                                startActivity(LiveHallActivity.class);
                                finishActivity();
                                anyLayer.dismiss();
                                break;
                            case 2:
                                startActivity(RealNameActivity.class);
                                finishActivity();
//                                未实名>去实名
                                anyLayer.dismiss();
                                break;
                            case 3:
                                bundle.clear();
                                bundle.putInt("is_ok", 2);
                                startActivity(RealNameAuthStateActivity.class, bundle);
                                finishActivity();
                                anyLayer.dismiss();
                                break;
                            case 4:
                                bundle.clear();
                                bundle.putInt("is_ok", 3);
                                startActivity(RealNameAuthStateActivity.class, bundle);
                                finishActivity();
                                anyLayer.dismiss();
                                break;
                            case 5:
                                bundle.clear();
                                bundle.putInt("is_ok", 4);
                                startActivity(RealNameAuthStateActivity.class, bundle);
                                finishActivity();
                                anyLayer.dismiss();
                                break;
                            case 6:
//                                去付费界面
                                bundle.clear();
                                bundle.putSerializable("IsKaiBean1", bean);
                                // Request code 10 is the one onActivityResult handles; this screen
                                // stays alive so it resumes afterwards.
                                startActivityForResult(PayHostlActivity.class, bundle, 10);
                                anyLayer.dismiss();
                                break;
                            case 9:
//                                弹窗关闭就行
                                anyLayer.dismiss();
                                break;
                            default:
                                break;
                        }

                    }
                })
                .show();
    }

    @Override
    public Cast2Presenter createPresenter() {
        return new Cast2Presenter();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
//            付费回调

        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 10:
                    // On RESULT_OK the extras are assumed present. A "hostl" other than 1 shows
                    // the dialog again; since onResume also calls cast2, mPopShowing keeps the two
                    // from opening twice.
                    Bundle extras = data.getExtras();
                    int hostl = extras.getInt("hostl");
                    if (hostl != 1) {
                        showPop();
                    }
                    return;
            }
        }
    }

    /**
     * Skill must be 1 to 10 characters and the description 1 to 100, measured after trimming; for
     * example "唱歌" has length 2 and passes, while an 11-character skill toasts and stops.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_ok:
                String skill = mEtChoose.getText().toString().trim();
                if (TextUtils.isEmpty(skill)) {
                    toast("才艺不能为空");
                    return;
                }
                if (skill.length() > 10) {
                    toast("才艺不能超过10个字");
                    return;
                }
                String desc = mEtDes.getText().toString().trim();
                if (TextUtils.isEmpty(desc)) {
                    toast("才艺说明不能为空");
                    return;
                }
                if (desc.length() > 100) {
                    toast("才艺说明不能超过100个字");
                    return;
                }
                if (mOption != null) {
                    mOption.skill = skill;
                    mOption.skill_intro = desc;
                }
                // This local Bundle shadows the field, so the bean is reached as this.mOption.
                Bundle mOption = new Bundle();
                mOption.putSerializable("option", this.mOption);
                startActivity(Cast3Activity.class, mOption);
                overridePendingTransition(0, 0);
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Last state from cast2, read by showPop; null until the first result arrives.
     */
    private IsKaiBean bean;

    /**
     * Cast2View callback with no action on this screen.
     */
    @Override
    public void model(Object object) {

    }

    /**
     * 8 goes to Cast4Activity and 10 to CastPreviewActivity, both finishing this screen; 1 to 6
     * and 9 show the dialog. Any other value, such as 7, leaves the form usable.
     */
    @Override
    public void cast2(IsKaiBean o) {
        bean = o;
        switch (o.getIs_kai()) {
            case 1:
                showPop();
                break;
            case 2:
                showPop();
                break;
            case 3:
                showPop();
                break;
            case 4:
                showPop();
                break;
            case 5:
                showPop();
                break;
            case 6:
                showPop();
                break;
            case 8:
                startActivity(Cast4Activity.class);
                finishActivity();
                break;
            case 9:
                showPop();
                break;
            case 10:
                startActivity(CastPreviewActivity.class);
                finishActivity();
                break;
            default:
                break;
        }
    }

}
