/*
 * Edits go one at a time: each choice stores a value on ChangePresenter and save() sends it with
 * mSaving raised. ChangePresenter and a second MyPresenter both report to model(). A reply with
 * mSaving set counts as the change's answer and starts a profile reload. The next call carries the
 * fresh profile that show() puts on screen. onRestart reloads after the sub-screens, but a return
 * from the picture picker skips it and goes through the save path. A new avatar reaches the app
 * model and the chat only after the reload arrives.
 */
package com.pv.pvtrades.activity;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.pv.pvtrades.R;
import com.pv.pvtrades.base.BaseApp;
import com.pv.pvtrades.base.ToolBarColorActivity;
import com.pv.pvtrades.bean.MyBean;
import com.pv.pvtrades.bean.TokenBean;
import com.pv.pvtrades.chat.TIMManager;
import com.pv.pvtrades.presenter.ChangePresenter;
import com.pv.pvtrades.presenter.MyPresenter;
import com.pv.pvtrades.utils.GeneralUtil;
import com.pv.pvtrades.view.ChangeView;
import com.pv.pvtrades.widget.CircleImageView;

import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Profile editor, opened from the Me tab with extra "myBean". Avatar, gender (1 male, 2 female),
 * birthday (yyyy-MM-dd) and region are changed here through ChangePresenter; nickname, signature,
 * invite code and phone open their own screens. After a change, and on coming back from one of
 * those screens, the profile is reloaded with MyPresenter.
 */
public class EditInfoActivity extends ToolBarColorActivity<ChangePresenter> implements ChangeView<MyBean> {
    /**
     * Request code given to the picker and checked in onActivityResult; results with any other
     * code are ignored.
     */
    private static final int REQUEST_HEAD = 188;

    CircleImageView mIvHeadPic;
    TextView mTvNickname;
    TextView mTvSign;
    TextView mTvSex;
    TextView mTvBirth;
    TextView mTvArea;
    TextView mTvSpread;
    TextView mTvPhone;

    private MyBean mMyBean;
    private MyPresenter myPresenter;
    /**
     * True while a change request is out, so model() can tell its reply from a profile load.
     */
    private boolean mSaving;
    /**
     * Raised when a new avatar path is sent; the next loaded profile then pushes its image_head to
     * the app model and the chat, and lowers it.
     */
    private boolean mHeadChanged;
    /**
     * True while the picture picker is open, so coming back from it does not reload the profile.
     */
    private boolean mPicking;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_edit_info;
    }

    @Override
    protected String provideTitle() {
        return getString(R.string.edit_info_title);
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    public ChangePresenter createPresenter() {
        return new ChangePresenter(getContext());
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // Attached to this same view, so its loaded profile arrives through model() just as a
        // change reply does.
        myPresenter = new MyPresenter(getContext());
        myPresenter.attachView(this);
        // The opener must pass extra myBean; without extras getExtras() returns null and this line
        // throws.
        mMyBean = (MyBean) getIntent().getExtras().getSerializable("myBean");
        show();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Leaving the picker restarts this screen too; that restart skips the reload, since a
        // picked avatar is saved and then reloaded through onActivityResult.
        if (mPicking) {
            mPicking = false;
            return;
        }
        // Back from the nickname, signature, invite or phone screen: show what the server now has.
        myPresenter.my(rootView);
    }

    private void show() {
        Glide.with(this).load(GeneralUtil.getImagePath(mMyBean.image_head)).into(mIvHeadPic);
        mTvNickname.setText(mMyBean.nickName);
        mTvSign.setText(mMyBean.sign);
        // Sex codes are 1 male and 2 female; any other value, such as 0 when unset, shows blank.
        mTvSex.setText(mMyBean.sex == 1 ? getString(R.string.edit_info_male)
                : mMyBean.sex == 2 ? getString(R.string.edit_info_female) : "");
        mTvBirth.setText(mMyBean.birthday);
        mTvArea.setText(mMyBean.area);
        // Without a bound inviter the placeholder text shows instead of the code.
        mTvSpread.setText(hasSpread() ? mMyBean.spreadId1 : getString(R.string.edit_info_spread_none));
        // The phone number comes from the app model, not from the profile bean.
        mTvPhone.setText(BaseApp.getModel().getUserPhone());
    }

    private boolean hasSpread() {
        // Both an empty value and the text "0" count as no invite code.
        return !TextUtils.isEmpty(mMyBean.spreadId1) && !"0".equals(mMyBean.spreadId1);
    }

    public void onViewClicked(View view) {
        // A fresh bundle is made for each tap; only the nickname and signature cases put anything
        // in it.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.ll_head:
                // Set before the picker opens, so the onRestart that its return causes is skipped.
                mPicking = true;
                PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofImage())
                        .maxSelectNum(1)
                        .minSelectNum(1)
                        .selectionMode(PictureConfig.SINGLE)
                        .isCamera(true)
                        .enableCrop(true)
                        .circleDimmedLayer(true)
                        .compress(true)
                        .forResult(REQUEST_HEAD);
                break;
            case R.id.ll_nickname:
                bundle.putString("nickname", mMyBean.nickName);
                startActivity(ChangeNameActivity.class, bundle);
                break;
            case R.id.ll_sign:
                bundle.putString("sign", mMyBean.sign);
                startActivity(ChangeSignActivity.class, bundle);
                break;
            case R.id.ll_sex:
                chooseSex();
                break;
            case R.id.ll_birth:
                chooseBirth();
                break;
            case R.id.ll_area:
                editArea();
                break;
            case R.id.ll_spread:
                // An invite code can be bound only once.
                if (!hasSpread()) {
                    startActivity(ChangeSpreadActivity.class);
                }
                break;
            case R.id.ll_phone:
                startActivity(ChangePhoneActivity.class);
                break;
        }
    }

    private void chooseSex() {
        String[] items = {getString(R.string.edit_info_male), getString(R.string.edit_info_female)};
        // The checked row is sex - 1: code 1 checks row 0, code 2 checks row 1, and code 0 gives
        // -1, which leaves no row checked.
        new AlertDialog.Builder(this)
                .setTitle(R.string.edit_info_sex)
                .setSingleChoiceItems(items, mMyBean.sex - 1, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // Turns the row back into a code: tapping the second row (which 1) sends
                        // 2, female.
                        presenter.setSex(which + 1);
                        save();
                    }
                })
                .show();
    }

    private void chooseBirth() {
        Calendar calendar = Calendar.getInstance();
        // Without a readable birthday the picker opens on 1 January, eighteen years before the
        // current year; the picker's months are 0-based.
        int year = calendar.get(Calendar.YEAR) - 18;
        int month = 0;
        int day = 1;
        // Accepts "1990-3-7" or "1990-03-07 00:00:00": the latter splits into "1990", "03" and "07
        // 00:00:00", and the day loses everything from its first non-digit, giving year 1990,
        // month index 2 and day 7.
        if (mMyBean.birthday != null && mMyBean.birthday.matches("\\d{4}-\\d{1,2}-\\d{1,2}.*")) {
            String[] parts = mMyBean.birthday.split("-", 3);
            year = Integer.parseInt(parts[0]);
            month = Integer.parseInt(parts[1]) - 1;
            day = Integer.parseInt(parts[2].replaceAll("\\D.*", ""));
        }
        DatePickerDialog dialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // Back to the stored form: year 1990, month index 2 and day 7 become "1990-03-07".
                presenter.setBirth(String.format(Locale.US, "%04d-%02d-%02d", year, month + 1, dayOfMonth));
                save();
            }
        }, year, month, day);
        // No date after today can be chosen.
        dialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        dialog.show();
    }

    private void editArea() {
        final EditText input = new EditText(this);
        input.setText(mMyBean.area);
        input.setSingleLine();
        new AlertDialog.Builder(this)
                .setTitle(R.string.edit_info_area)
                .setView(input)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String area = input.getText().toString().trim();
                        // A blank region is dropped: the dialog closes and nothing is sent.
                        if (TextUtils.isEmpty(area)) {
                            return;
                        }
                        presenter.setArea(area);
                        save();
                    }
                })
                .show();
    }

    private void save() {
        // Raised before the request, so model() reads the next reply as this change's answer.
        mSaving = true;
        presenter.change(rootView);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or any other request code changes nothing.
        if (resultCode == RESULT_OK && requestCode == REQUEST_HEAD) {
            List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
            if (list == null || list.isEmpty()) {
                return;
            }
            LocalMedia media = list.get(0);
            // Prefers the compressed file and falls back to the original path when compression
            // left none.
            String path = TextUtils.isEmpty(media.getCompressPath()) ? media.getPath() : media.getCompressPath();
            presenter.setImage_head(path);
            mHeadChanged = true;
            save();
        }
    }

    /**
     * Reply of a change (then the profile is reloaded) or the reloaded profile itself.
     */
    @Override
    public void model(MyBean data) {
        // A reply that lands after the screen is destroyed is dropped.
        if (isDestroyed()) {
            return;
        }
        if (mSaving) {
            mSaving = false;
            // The picture is sent once; later changes must not upload it again.
            presenter.setImage_head(null);
            toast(getString(R.string.edit_info_saved));
            // The change reply's own data is not shown; the reload's answer comes back into
            // model() with mSaving now false.
            myPresenter.my(rootView);
            return;
        }
        // A null profile keeps the values already on screen.
        if (data == null) {
            return;
        }
        mMyBean = data;
        // Only after an avatar change is the new path copied to the app model and the chat avatar;
        // the flag then drops, so later loads skip this.
        if (mHeadChanged) {
            mHeadChanged = false;
            BaseApp.getModel().setImagePath(data.image_head);
            TIMManager.changeAvatar(data.image_head);
        }
        show();
    }

    @Override
    public void version(TokenBean bean) {
    }

    @Override
    public void focus(List<String> bean) {
    }

    @Override
    public void success(MyBean bean) {
    }
}
