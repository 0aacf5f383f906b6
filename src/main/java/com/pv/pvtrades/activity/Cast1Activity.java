/*
 * First step of a form that collects a real name, an ID number and three photos: front, reverse
 * and held. Tapping a photo slot opens a bottom popup offering camera or gallery, and the picker
 * result comes back to onActivityResult under that slot's request code. There the compressed image
 * is shown, its local path is kept and the slot's uploaded key is cleared, and the presenter is
 * asked for an upload token. successToken uploads the kept path and stores the returned key. The
 * OK button requires all five values and passes them as an OptionBean to Cast2Activity.
 */
package com.pv.pvtrades.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.pv.pvtrades.R;
import com.pv.pvtrades.base.ToolBarColorActivity;
import com.pv.pvtrades.bean.OptionBean;
import com.pv.pvtrades.bean.Token;
import com.pv.pvtrades.presenter.CastPresenter;
import com.pv.pvtrades.utils.GeneralUtil;
import com.pv.pvtrades.utils.GlideLoad;
import com.pv.pvtrades.view.Cast1View;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.qw.soul.permission.SoulPermission;
import com.qw.soul.permission.bean.Permission;
import com.qw.soul.permission.bean.Permissions;
import com.qw.soul.permission.callbcak.CheckRequestPermissionsListener;

import java.io.File;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.LayerManager;

public class Cast1Activity extends ToolBarColorActivity<CastPresenter> implements Cast1View<List<String>> {

    /**
     * Picker request codes, also passed through getToken into successToken to tell which slot an
     * upload belongs to.
     */
    public static final int FRONT_IMG = 11;
    public static final int OBVERSE_IMG = 12;
    public static final int IDCARD_IMG = 13;
    /**
     * Set by Cast1Activity$$ViewBinder; null before bind and after unbind.
     */
    EditText mEtName;
    EditText mEtNum;
    ImageView mIvFront;
    ImageView mIvObserve;
    ImageView mIvSfz;
    private UploadManager mUploadManager;
    /**
     * Holds the latest picker result; each photo slot keeps its own picked path, which
     * successToken uploads.
     */
    private List<LocalMedia> selectList;
    /**
     * Local compressed paths of the last photo picked for each slot, read by successToken as the
     * file to upload.
     */
    private String mFrontPath;
    private String mOversePath;
    private String mIdCardPath;
    /**
     * Storage keys of uploaded photos; null means the slot has no finished upload, and the OK
     * button refuses to continue until all three are set.
     */
    private String mFrontImg;
    private String mOverseImg;
    private String mIdCardImg;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_cast_1;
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
        // Permissions are requested before the upload manager is built; mUploadManager must exist
        // before any successToken call, and initAllMembersView is where it is created.
        checkPermissions();
        initQCloud();
    }

    /**
     * Files over the 1 MiB threshold are sent in 512 KiB chunks, so a 1.5 MiB file goes in 3
     * chunks. Timeouts are 10 s to connect and 20 s for a response. The host is that of the app's
     * server setting.
     */
    private void initQCloud() {
        Configuration config = GeneralUtil.storageHost(new Configuration.Builder())
                .chunkSize(512 * 1024)        //分片上传时，每次上传的大小
                .putThreshhold(1024 * 1024)   // 启用分片上传的阈值
                .connectTimeout(10)           // 链接超时
                .responseTimeout(20)          // 服务器响应超时
                .build();
         mUploadManager = new UploadManager(config);
    }


    private void checkPermissions() {
        Permissions permission = Permissions.build(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
        );
        // Granting does nothing further; a refusal only shows a toast and the screen stays usable.
        SoulPermission.getInstance().checkAndRequestPermissions(permission, new CheckRequestPermissionsListener() {
            @Override
            public void onAllPermissionOk(Permission[] allPermissions) {
            }
            @Override
            public void onPermissionDenied(Permission[] refusedPermissions) {
                toast("拒绝此权限将不正常定位");
            }
        });
    }


    @Override
    public CastPresenter createPresenter() {
        return new CastPresenter(getContext());
    }


    /**
     * Receives the clicks the view binder forwards: photo slots open the source popup with their
     * request code, and bt_ok validates and moves on.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_front:
                showPopPhoto(FRONT_IMG);
                break;
            case R.id.iv_observe:
                showPopPhoto(OBVERSE_IMG);
                break;
            case R.id.iv_sfz:
                showPopPhoto(IDCARD_IMG);
                break;
            // Checks run in order name, number, front, reverse, held; the first empty one toasts
            // and returns. A photo whose upload has not completed still counts as missing, because
            // its key is set only in the upload callback.
            case R.id.bt_ok:
                String name = mEtName.getText().toString().trim();
                String num = mEtNum.getText().toString().trim();

                if (TextUtils.isEmpty(name)) {
                    toast("真实姓名不能为空");
                    return;
                }

                if (TextUtils.isEmpty(num)) {
                    toast("身份证号不能为空");
                    return;
                }
                if (TextUtils.isEmpty(mFrontImg)) {
                    toast("身份证正面照片不能为空");
                    return;
                }

                if (TextUtils.isEmpty(mOverseImg)) {
                    toast("身份证反面照片不能为空");
                    return;
                }

                if (TextUtils.isEmpty(mIdCardImg)) {
                    toast("手持身份证照片不能为空");
                    return;
                }

                // The bean goes in as Serializable under "option", the key Cast2Activity reads it
                // from.
                OptionBean bean = new OptionBean();
                bean.trueName = name;
                bean.card = num;
                bean.card_frond = mFrontImg;
                bean.card_reverse = mOverseImg;
                bean.card_head = mIdCardImg;

                Bundle mOption = new Bundle();
                mOption.putSerializable("option", bean);

                startActivity(Cast2Activity.class, mOption);
                // Zero animations make the switch instant, and finish removes this step from the
                // back stack.
                overridePendingTransition(0, 0);
                finish();

                break;
            default:
                break;
        }
    }

    /**
     * CODE is carried into both pickers so the result returns under the same request code and
     * fills the same slot.
     */
    private void showPopPhoto(int CODE) {
        AnyLayer.with(this)
                .contentView(R.layout.pop_photo)
                .backgroundColorRes(R.color.dialog_bg)
                .gravity(Gravity.BOTTOM)
                .cancelableOnTouchOutside(true)            //点击外部消失
                .cancelableOnClickKeyBack(true)
                .onClick(R.id.tv_take, new LayerManager.OnLayerClickListener() {
                    @Override
                    public void onClick(AnyLayer anyLayer, View v) {
                        anyLayer.dismiss();
                        // The camera path uses a fixed crop frame (freeStyleCropEnabled false),
                        // while the gallery path allows free-style cropping.
                        PictureSelector.create(Cast1Activity.this)
                                .openCamera(PictureMimeType.ofImage())
                                .sizeMultiplier(0.5f)// glide 加载图片大小
                                .setOutputCameraPath("/CustomPath")// 自定义拍照保存路径
                                .enableCrop(true)// 是否裁剪 true or false
                                .compress(true)// 是否压缩 true or false
                                .cropCompressQuality(50)// 裁剪压缩质量
                                .freeStyleCropEnabled(false)// 裁剪框是否可拖拽 true or false
                                .circleDimmedLayer(false)// 是否圆形裁剪 true or false
                                .isDragFrame(true)// 是否可拖动裁剪框(固定)
                                .forResult(CODE);
                    }
                })
                .onClick(R.id.tv_choose, new LayerManager.OnLayerClickListener() {
                    @Override
                    public void onClick(AnyLayer anyLayer, View v) {
                        anyLayer.dismiss();
                        choosePic(false, CODE);
                    }
                })
                .onClick(R.id.tv_cancel, new LayerManager.OnLayerClickListener() {
                    @Override
                    public void onClick(AnyLayer anyLayer, View v) {
                        anyLayer.dismiss();
                    }
                })
                .show();
    }

    /**
     * 调用相册 选择图片
     *
     * @param CODE
     */

    private void choosePic(boolean isAvatar, int CODE) {

        //相册选择
        PictureSelector
                .create(this)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(1)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .imageSpanCount(4)// 每行显示个数
                .selectionMode(PictureConfig.SINGLE)// 多选 or 单选
                .previewImage(true)// 是否可预览图片
                .isCamera(true) // 是否显示拍照按钮 ，在图库的个数展示
                .isZoomAnim(true)// 图片选择动画效果
                .sizeMultiplier(0.5f)// glide 加载图片大小
                .setOutputCameraPath("/CustomPath")// 自定义拍照保存路径
                .enableCrop(true)// 是否裁剪 true or false
                .compress(true)// 是否压缩 true or false
                .cropCompressQuality(50)// 裁剪压缩质量
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽 true or false
                .circleDimmedLayer(isAvatar)// 是否圆形裁剪 true or false
                .isDragFrame(true)// 是否可拖动裁剪框(固定)
                .forResult(CODE);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick returns a non-OK result and leaves the slot's image, path and key as
        // they were.
        if (resultCode == RESULT_OK) {
            selectList = null;
            selectList = PictureSelector.obtainMultipleResult(data);
            switch (requestCode) {
                case FRONT_IMG:
                    // Item 0 is used because selection is single; the compressed path exists
                    // because compress(true) is set on both pickers.
                    GlideLoad.getInstance().glideLoad(getContext(), selectList.get(0).getCompressPath(), mIvFront, 1);
                    // Clearing the key makes bt_ok block until the new photo's upload finishes,
                    // instead of accepting the previous photo's key.
                    mFrontImg = null;
                    mFrontPath = selectList.get(0).getCompressPath();
                    // The token returns asynchronously through successToken with the same code,
                    // which then picks mFrontPath.
                    presenter.getToken(rootView, FRONT_IMG);
                    break;
                case OBVERSE_IMG:
                    // 图片选择结果回调
                    selectList = PictureSelector.obtainMultipleResult(data);
                    GlideLoad.getInstance().glideLoad(getContext(), selectList.get(0).getCompressPath(), mIvObserve, 1);
                    mOverseImg = null;
                    mOversePath = selectList.get(0).getCompressPath();
                    presenter.getToken(rootView, OBVERSE_IMG);
                    break;
                case IDCARD_IMG:
                    // 图片选择结果回调
                    selectList = PictureSelector.obtainMultipleResult(data);
                    GlideLoad.getInstance().glideLoad(getContext(), selectList.get(0).getCompressPath(), mIvSfz, 1);
                    mIdCardImg = null;
                    mIdCardPath = selectList.get(0).getCompressPath();
                    presenter.getToken(rootView, IDCARD_IMG);
                    break;

            }
        }
    }



    /**
     * Cast1View callback with no action on this screen.
     */
    @Override
    public void realSuccess(List<String> list) {

    }

    @Override
    public void successToken(Token token, final int code) {
        // Nothing has been picked in this activity yet, so there is no path to upload.
        if (selectList == null) {
            return;
        }

        // Any code other than FRONT_IMG or OBVERSE_IMG falls through to mIdCardPath; for example
        // code 13 uploads the held photo.
        File photo = new File(code == FRONT_IMG ? mFrontPath : code == OBVERSE_IMG ? mOversePath : mIdCardPath);
        // With a null key the stored name is left to the upload policy, and the name actually used
        // is read back from the response's "key".
        String key = null;
        String uptoken = token.token;

        // The progress dialog shown here is hidden inside complete, after the try block, so it
        // closes whether the upload or the JSON parsing fails.
        showDyDialog();
        // The trailing null passes default upload options.
        mUploadManager.put(photo, key, uptoken,
                new UpCompletionHandler() {
                    @Override
                    public void complete(String key, ResponseInfo info, JSONObject response) {
                        try {
                            //res包含hash、key等信息，具体字段取决于上传策略的设置

                            // A failed upload has no response, and the slot keeps its earlier key.
                            if (response != null) {
                                if (code == FRONT_IMG) {
                                    // The captured code decides the slot; an upload that finishes
                                    // after the user re-picked the same slot still writes its key
                                    // there.
                                    mFrontImg = response.getString("key");
                                } else if (code == OBVERSE_IMG) {
                                    mOverseImg = response.getString("key");
                                } else if (code == IDCARD_IMG) {
                                    mIdCardImg = response.getString("key");
                                }
                            }
                        } catch (JSONException e) {
                            // A response lacking "key" leaves the slot's key null, so bt_ok keeps
                            // refusing that slot.
                            e.printStackTrace();
                        }
                        hideDyDialog();
                        // info.isOK only chooses the log text; the key has already been taken from
                        // the response above.
                        if (info.isOK()) {
                            Log.i("qiniu", "Upload Success");
                        } else {
                            Log.i("qiniu", "Upload Fail");
                        }
                        Log.i("qiniu", key + ",\r\n " + info + ",\r\n " + response);
                    }
                }, null);
    }

    /**
     * Cast1View callback with no action on this screen.
     */
    @Override
    public void success(List<String> list) {

    }
}
