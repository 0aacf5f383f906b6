/*
 * Lets the user pick or record one video, upload it to Qiniu storage, and then submit the stored
 * key together with the skill details passed in by the previous screen. Tapping iv_video opens
 * PictureSelector. onActivityResult saves the selection, shows a thumbnail and asks the presenter
 * for an upload token. successToken uploads the file, and the completion handler saves the
 * returned key in mUrl. Tapping bt_ok is refused until mUrl is set. After that it calls
 * uploadVideo, and success moves on to Cast4Activity.
 */
package com.pv.pvtrades.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;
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

public class Cast3Activity extends ToolBarColorActivity<CastPresenter> implements Cast1View<List<String>> {

    private static final int LOCAL_CODE = 111;

    ImageView mIvVideo;
    /**
     * Holds the gallery result; successToken uploads only its first entry and does nothing while
     * this is still null.
     */
    private List<LocalMedia> selectList;
    private String mFilePath;

    /**
     * Holds the storage key read back from the upload response; it stays null until an upload
     * returns one, which is what blocks bt_ok.
     */
    private String mUrl;
    /**
     * Comes from the "option" extra; its fields (Cast1's and Cast2's) are sent along with mUrl.
     */
    private OptionBean mOption;
    /**
     * Built once in initQCloud and reused for every upload from this screen.
     */
    private UploadManager mUploadManager;


    @Override
    protected String provideTitle() {
        return "成为主播";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_cast_3;
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        checkPermissions();
        // This must run during setup, because successToken calls put on mUploadManager as soon as
        // a token arrives.
        initQCloud();
        mOption = (OptionBean) getIntent().getExtras().getSerializable("option");
    }

    @Override
    public CastPresenter createPresenter() {
        return new CastPresenter(getContext());
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_video:
                // Single selection of exactly one video, with a camera option; the pick returns to
                // onActivityResult under CHOOSE_REQUEST.
                PictureSelector.create(Cast3Activity.this)
                        .openGallery(PictureMimeType.ofVideo())
                        .maxSelectNum(1)
                        .minSelectNum(1)
                        .imageSpanCount(4)
                        .selectionMode(PictureConfig.SINGLE)
                        .previewVideo(true)
                        .isCamera(true)
                        .isZoomAnim(true)
                        .setOutputCameraPath("/CustomPath")
                        .compress(true)
                        .cropCompressQuality(50)
                        .freeStyleCropEnabled(true)
                        .circleDimmedLayer(false)
                        .isDragFrame(true)
                        .forResult(PictureConfig.CHOOSE_REQUEST);
                break;
            case R.id.bt_ok:
                // A null mUrl means no upload has produced a key yet, so the submit is skipped
                // with a toast.
                if (mUrl == null) {
                    toast("上传视频不能为空");
                    return;
                }
                presenter.uploadVideo(rootView,mOption,mUrl);
                break;
            default:
                break;
        }
    }

    private void initQCloud() {
        // Files larger than 1 MB are sent in 512 KB pieces; for example, a 3 MB video goes up as 6
        // chunks, while a 900 KB clip goes in one request.
        Configuration config = GeneralUtil.storageHost(new Configuration.Builder())
                .chunkSize(512 * 1024)        // 分片上传时，每片的大小
                .putThreshhold(1024 * 1024)   // 启用分片上传阀值
                .connectTimeout(10)           // 链接超时，单位秒
                .responseTimeout(20)          // 服务器响应超时，单位秒
                .build();
        mUploadManager = new UploadManager(config);
    }



    private void checkPermissions() {

        // Asks for external storage read and write. Granting does nothing extra, and denial only
        // shows a toast, so the screen carries on either way.
        SoulPermission.getInstance().checkAndRequestPermissions(
                Permissions.build("android.permission.WRITE_EXTERNAL_STORAGE",
                        "android.permission.READ_EXTERNAL_STORAGE"),
                new CheckRequestPermissionsListener() {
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
    public void success(List<String> o) {
        startActivity(Cast4Activity.class);
        // Passing (0,0) turns off the transition animation; finish removes this screen so that
        // Back from Cast4Activity does not return here.
        overridePendingTransition(0,0);
        finish();
    }
    @Override
    public void realSuccess(List<String> o) {
    }

    @Override
    public void successToken(Token o, int flag) {
        // No video picked yet, so there is nothing to upload with this token.
        if (selectList ==null){
            return;
        }
        File file = new File(selectList.get(0).getPath());
        // No object name is chosen here; the name actually stored is taken from the response's
        // "key" field.
        String key = null;
        String token = o.token;
        UpCompletionHandler upCompletionHandler = new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject response) {
                // 上传失败时 response 可能为空
                if (response != null) {
                    try {
                        mUrl = response.getString("key");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                // complete runs for both success and failure, so the progress dialog shown before
                // put is always closed here.
                hideDyDialog();
                if (info.isOK()) {
                    Log.i("qiniu", "Upload Success");
                } else {
                    Log.i("qiniu", "Upload Fail");
                }
                Log.i("qiniu", key + ",\r\n " + info + ",\r\n " + response);
            }
        };
        // Shown before the asynchronous put and closed in complete.
        showDyDialog();
        mUploadManager.put(file, key, token,
                upCompletionHandler,
                null);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled; cancelling the picker leaves the earlier selection and mUrl
        // as they were.
        switch (resultCode) {
            case RESULT_OK:
                if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                    // 视频选择结果回调
                    selectList = PictureSelector.obtainMultipleResult(data);
                    mUrl = null;
                    mFilePath = selectList.get(0).getPath();
                    GlideLoad.getInstance().glideLoad(getContext(), mFilePath, mIvVideo, 1);
                    // Requests an upload token for the newly picked video; the upload itself
                    // starts in successToken.
                    presenter.getToken(rootView,1);
                }
                break;
        }

    }
}
