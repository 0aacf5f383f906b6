/*
 * Collects a city partner application (name, ID number, phone, a free-text field and two photos)
 * and submits it through CityPartnerPresenter. Each photo slot opens a bottom sheet offering
 * camera or gallery. The picked image returns in onActivityResult under request code 11 or 12, is
 * previewed, and triggers a token request. The presenter answers in successToken with the same
 * code, and the image is then uploaded to Qiniu; the returned key is stored as mFrontImg or
 * mOverseImg. Submission is refused until both keys exist, so both uploads must finish first, and
 * success opens RealNameAuthStateActivity.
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
import android.widget.TextView;

import butterknife.ButterKnife;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.pv.pvtrades.R;
import com.pv.pvtrades.base.ToolBarColorActivity;
import com.pv.pvtrades.bean.Token;
import com.pv.pvtrades.presenter.CityPartnerPresenter;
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

import fj.edittextcount.lib.FJEditTextCount;

import java.io.File;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.LayerManager;

/**
 * Implements Cast1View so the presenter reports back through success, successToken and
 * realSuccess.
 */
public class CityPartnerActivity extends ToolBarColorActivity<CityPartnerPresenter> implements Cast1View<List<String>> {

    /**
     * Filled by CityPartnerActivity$$ViewBinder during ButterKnife.bind; they stay null until then
     * and are set back to null on unbind.
     */
    EditText etCityName;
    TextView etCityPhone;
    EditText etCityId;
    ImageView ivCityFront;
    ImageView ivCityObserve;
    FJEditTextCount fjEdit;
    TextView btOk;

    /**
     * Built once in initQCloud and reused for both photo uploads; successToken dereferences it, so
     * initQCloud must have run before any token arrives.
     */
    private UploadManager mUploadManager;
    private String phone;
    private String name;
    private String num;
    /**
     * Request codes for the two photo slots; they travel through the picker into onActivityResult,
     * the same numbers are passed to getToken as literals and compared in successToken, so all
     * three places must stay equal.
     */
    public static final int FRONT_IMG = 11;
    public static final int OBVERSE_IMG = 12;
    /**
     * Upload keys for each photo; empty until that photo's upload completes with a response, and
     * both are checked before submission.
     */
    private String mFrontImg;
    private String mOverseImg;
    private String mFjEdit;
    /**
     * Latest picker result, shared between onActivityResult and successToken; each slot's picked
     * file path is kept separately so its upload sends the photo picked for that slot.
     */
    private List<LocalMedia> selectList;
    private String mFrontPath;
    private String mOversePath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the view fields and click handlers through the matching ViewBinder; every view
        // field is null before this call.
        ButterKnife.bind(this);
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // Asks for storage read and write access used by the picker; a refusal only shows a toast,
        // so the screen stays usable.
        checkPermissions();
        initQCloud();
    }

    /*初始化七牛*/
    private void initQCloud() {
        // With the 1024*1024 threshold and 512*1024 chunks, a 3 MiB photo is sent as six 512 KiB
        // chunks, while a 700 KiB photo goes in a single request.
        Configuration config = GeneralUtil.storageHost(new Configuration.Builder())
                .chunkSize(512 * 1024)        // 分片上传时，每片的大小
                .putThreshhold(1024 * 1024)   // 启用分片上传阀值
                .connectTimeout(10)           // 链接超时，秒
                .responseTimeout(20)          // 服务器响应超时，秒
                .build();
// 重用uploadManager。一般地，只需要创建一个uploadManager对象
        mUploadManager = new UploadManager(config);
    }

    /**
     * 检查权限
     */
    private void checkPermissions() {
        SoulPermission.getInstance().checkAndRequestPermissions(
                Permissions.build(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE//获取相册权限

                ),
                new CheckRequestPermissionsListener() {
                    @Override
                    public void onAllPermissionOk(Permission[] allPermissions) {

                    }

                    @Override
                    public void onPermissionDenied(Permission[] refusedPermissions) {
                        // Refusal only toasts; no button is disabled, so the photo actions remain
                        // reachable.
                        toast(getString(R.string.other_jjcqxjbzcdingwei));

                    }


                });
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_city_partner;
    }

    @Override
    protected String provideTitle() {
        return getString(R.string.bind_cshhuoren);
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    public CityPartnerPresenter createPresenter() {
        return new CityPartnerPresenter(getContext());
    }

    /**
     * Invoked by CityPartnerActivity$$ViewBinder for bt_ok, iv_city_front and iv_city_observe
     * only.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_ok:
                // Fields are re-read and trimmed on every tap, so whitespace-only input counts as
                // empty.
                name = etCityName.getText().toString().trim();
                num = etCityId.getText().toString().trim();
                phone = etCityPhone.getText().toString().trim();
                mFjEdit = fjEdit.getText().trim();
                // Checks run in the order name, ID number, front key, back key, phone, and stop at
                // the first empty one; with a name but no ID only the ID toast appears, even if
                // photos are also missing. The fjEdit text is never checked and may be empty.
                if (TextUtils.isEmpty(name)) {
                    toast(getString(R.string.bind_zsxmbnweikong));
                    return;
                }

                if (TextUtils.isEmpty(num)) {
                    toast(getString(R.string.bind_sfzhbnweikong));
                    return;
                }

                // mFrontImg is set only when an upload returns a key, so picking a photo alone
                // does not pass this check.
                if (TextUtils.isEmpty(mFrontImg)) {
                    toast(getString(R.string.bind_sfzzmzpbnweikong));
                    return;
                }

                if (TextUtils.isEmpty(mOverseImg)) {
                    toast(getString(R.string.bind_sfzfmzpbnweikong));
                    return;
                }

                if (TextUtils.isEmpty(phone)) {
                    toast(getString(R.string.bind_sjhbnweikong));
                    return;
                }
                presenter.real(rootView, num, name, mFrontImg, mOverseImg,mFjEdit, phone);
                break;
            case R.id.iv_city_front:
                // The slot constant becomes the picker request code, so onActivityResult knows
                // which preview and key to fill.
                showPopPhoto(FRONT_IMG);
                break;
            case R.id.iv_city_observe:
                showPopPhoto(OBVERSE_IMG);
                break;
            default:
                break;
        }
    }


    /**
     * Shows a bottom layer with take, choose and cancel actions; both picking paths forward
     * requestCode unchanged, and tapping outside or Back dismisses it without starting anything.
     */
    private void showPopPhoto(final int requestCode) {
        AnyLayer.with(this)
                .contentView(R.layout.pop_photo)
                .backgroundColorRes(R.color.dialog_bg)
                .gravity(Gravity.BOTTOM)
                .cancelableOnTouchOutside(true)
                .cancelableOnClickKeyBack(true)
                .onClick(R.id.tv_take, new LayerManager.OnLayerClickListener() {
                    @Override
                    public void onClick(AnyLayer anyLayer, View view) {
                        // Each action dismisses the layer first. The camera path here uses a fixed
                        // crop frame (freeStyleCropEnabled false), unlike the gallery path, which
                        // lets the frame be dragged.
                        anyLayer.dismiss();

                        //去打开相机
                        PictureSelector.create(CityPartnerActivity.this)
                                .openCamera(PictureMimeType.ofImage())
                                .sizeMultiplier(0.5f)// glide 加载图片大小 0~1之间
                                .setOutputCameraPath("/CustomPath")//自定义拍照保存路径
                                .enableCrop(true)// 是否裁剪  true or false
                                .compress(true)// 是否压缩 true or false
                                .cropCompressQuality(50)// 裁剪压缩质量
                                .circleDimmedLayer(false)// 是否圆形裁剪 true or false
                                .freeStyleCropEnabled(false)// 裁剪框是否可拖拽 true or false
                                .isDragFrame(true)
                                .forResult(requestCode);
                    }
                })
                .onClick(R.id.tv_choose, new LayerManager.OnLayerClickListener() {
                    @Override
                    public void onClick(AnyLayer anyLayer, View view) {
                        // Circular cropping is always off on this screen.
                        anyLayer.dismiss();
                        //去选择图片
                        choosePic( false,requestCode);
                    }
                })
                .onClick(R.id.tv_cancel, new LayerManager.OnLayerClickListener() {
                    @Override
                    public void onClick(AnyLayer anyLayer, View view) {
                        anyLayer.dismiss();
                    }
                })
                .show();

    }

    /*选择图片*/
    private void choosePic(boolean circleDimmedLayer, int requestCode) {
        // Minimum and maximum of one mean a confirmed result carries exactly one LocalMedia, which
        // onActivityResult and successToken read at index 0. The in-gallery camera button also
        // returns under this request code.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())// 图片
                .maxSelectNum(1)
                .minSelectNum(1)
                .imageSpanCount(4)// 每行显示个数 int
                .selectionMode(PictureConfig.SINGLE)// 单选
                .previewImage(true)// 是否可预览图片 true or false
                .isCamera(true)// 是否显示拍照按钮 true or false
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .sizeMultiplier(0.5f)// glide 加载图片大小 0~1之间
                .setOutputCameraPath("/CustomPath")// 自定义拍照保存路径
                .enableCrop(true)// 是否裁剪 true or false
                .compress(true)// 是否压缩 true or false
                .cropCompressQuality(50)// 裁剪压缩质量
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽 true or false
                .circleDimmedLayer(circleDimmedLayer)// 是否圆形裁剪 true or false
                .isDragFrame(true)
                .forResult(requestCode);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picks are ignored, leaving the previous preview, selection and
        // upload key as they were.
        if (resultCode == RESULT_OK) {
            // 图片选择
            selectList = null;

            // Replaces the shared selection before the token request, so the following
            // successToken uploads this image.
            selectList = PictureSelector.obtainMultipleResult(data);

            switch (requestCode) {
                case FRONT_IMG:
                    //获取七牛云的token
                    GlideLoad.getInstance().glideLoad(getContext(), selectList.get(0).getCompressPath(), ivCityFront,1);
                    // The preview loads the compressed local file at once; the upload key arrives
                    // later through successToken with code 11.
                    mFrontImg = null;
                    mFrontPath = selectList.get(0).getCompressPath();
                    presenter.getToken(rootView, 11);
                    break;

                case OBVERSE_IMG:
                    //获取七牛云的token
                    selectList = PictureSelector.obtainMultipleResult(data);

                    // The back photo follows the same path with code 12.
                    GlideLoad.getInstance().glideLoad(getContext(), selectList.get(0).getCompressPath(), ivCityObserve,1);
                    mOverseImg = null;
                    mOversePath = selectList.get(0).getCompressPath();
                    presenter.getToken(rootView, 12);

                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void success(List<String> data) {
        Bundle bundle = new Bundle();
        bundle.putInt("is_ok", 2);//审核中
        // Opens the auth state screen with is_ok 2 and closes this form, so Back does not return
        // to it.
        startActivity(RealNameAuthStateActivity.class, bundle);
        finishActivity();
    }

    @Override
    public void successToken(Token token, final int code) {
        // A token that arrives with no selection is ignored and nothing is uploaded.
        if (selectList == null) {
            return;
        }
        File file = new File(code == 11 ? mFrontPath : mOversePath);
        String token2 = token.token;

        /*七牛上传图片*/
        showDyDialog();
        // No key is passed, so the stored name is read from the response's key field; the trailing
        // null leaves the upload options unset.
        mUploadManager.put(file, null, token2,
                new UpCompletionHandler() {
                    @Override
                    public void complete(String key, ResponseInfo info, JSONObject res) {
//res包含hash、key等信息，具体字段取决于上传策略的设置。
                        try {
                            // The code captured from the token request decides which slot receives
                            // the key; a null response or a missing key field leaves both slots
                            // unchanged, so submission keeps blocking.
                            if (res != null) {
                                if (code == 11) {
                                    mFrontImg = res.getString("key");
                                } else if (code == 12) {
                                    mOverseImg = res.getString("key");
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // The progress dialog is hidden on every outcome, including JSON errors;
                        // success or failure is only logged, never shown to the user.
                        hideDyDialog();
                        if (info.isOK()) {
                            Log.i("qiniu", "Upload Success");
                        } else {
                            Log.i("qiniu", "Upload Fail");
                        }
                        Log.i("qiniu", key + ",\r\n " + info + ",\r\n " + res);
                    }
                }, null);
    }

    @Override
    public void realSuccess(List<String> data) {
    }
}
