/*
 * Collects the details of a recorded video before publishing it. The intent supplies the video
 * file and a music id, and the first frame becomes the cover. Result activities then supply
 * another cover frame, the visibility, a location, a product and the mentioned users. Publishing
 * runs as a chain of callbacks: bt_ok shows loading and asks the presenter for an upload token,
 * and successToken starts the short-video upload. onUploadVideoSuccess then sends the uploaded key
 * with all collected details to the presenter, and success posts events, opens MainActivity and
 * closes this screen.
 */
package com.pv.pvtrades.activity;

import android.app.ActivityOptions;
import android.app.SharedElementCallback;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;

import com.amap.api.services.core.LatLonPoint;
import com.bobomee.android.mentions.edit.MentionEditText;
import com.pv.pvtrades.MainActivity;
import com.pv.pvtrades.R;
import com.pv.pvtrades.adapter.MyTagAdapter;
import com.pv.pvtrades.base.ToolBarColorActivity;
import com.pv.pvtrades.bean.ProListBean;
import com.pv.pvtrades.bean.Token;
import com.pv.pvtrades.bean.UpdateVideoBean;
import com.pv.pvtrades.bean.UserListBean;
import com.pv.pvtrades.presenter.PublishPresenter;
import com.pv.pvtrades.utils.FlowViewGroup;
import com.pv.pvtrades.utils.GeneralUtil;
import com.pv.pvtrades.utils.User;
import com.pv.pvtrades.view.PublishView;
import com.pv.pvtrades.widget.MyItemView;
import com.qiniu.pili.droid.shortvideo.PLMediaFile;
import com.qiniu.pili.droid.shortvideo.PLShortVideoUploader;
import com.qiniu.pili.droid.shortvideo.PLUploadProgressListener;
import com.qiniu.pili.droid.shortvideo.PLUploadResultListener;
import com.qiniu.pili.droid.shortvideo.PLUploadSetting;
import com.qiniu.pili.droid.shortvideo.PLVideoFrame;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class PublishActivity extends ToolBarColorActivity<PublishPresenter> implements PublishView<List<String>>, PLUploadProgressListener, PLUploadResultListener {
    /**
     * These request codes tell results apart in onActivityResult, and REQUEST_USER_APPEND below
     * must stay distinct from them.
     */
    public static final int REQUEST_CODE = 123;
    private static final int AUTHORITY_CODE = 124;
    private static final int LOCATION_CODE = 125;
    private static final int PRODUCT_CODE = 126;//商品选择
    FlowViewGroup group;
    MyTagAdapter myTagAdapter;
    //输入框
    MentionEditText mEtContent;
    //视频封面
    ImageView mIvCover;
    //位置
    MyItemView mMivLocation;
    //商品
    MyItemView mMivProduct;
    //谁可以看
    MyItemView mMivSee;
    private LatLonPoint mLatLon;
    private String mCity;
    private String mAdr;

    private ProListBean.ProList mPro;
    private Bundle mBundle;

    //封面
    private PLVideoFrame mFrame;
    /**
     * Visibility code sent with the publish request. It starts at 1, and results of 1, 2 and 3
     * each pick a different status text.
     */
    private int authority = 1;
    /**
     * Cover image encoded by GeneralUtil.bitmapToString. It is set from the first frame and
     * replaced whenever another cover frame is chosen.
     */
    private String mVideo_img;
    private String mMusicId;
    private String mVideoPath;//视频路径
    // 以下选项可以在 {@link com.qiniu.pili.droid.shortvideo.PLUploadSetting} 查看详细说明
    private PLUploadSetting mPlUploadSetting;
    private int mChunkSize = 2 * 1024 * 1024;
    private int mPutThreshhold = 4 * 1024 * 1024;
    private int mConnectTimeout = 10;
    private int mResponseTimeout = 60;
    private boolean mIsHttpsEnabled = false;
    private PLShortVideoUploader mShortVideoUploader;
    //@功能需要用到
    public static final int REQUEST_USER_APPEND = 4;
    ArrayList<String> listFriend = new ArrayList<>();
    //         保存@的数据用于上传
    List<UserListBean.ListBean> userList = new ArrayList<>();

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_publish;
    }

    @Override
    public PublishPresenter createPresenter() {
        return new PublishPresenter(getContext());
    }

    @Override
    protected String provideTitle() {
        return "发布";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // One Bundle is reused for the cover chooser's extras and is cleared before each use.
        mBundle = new Bundle();
        mMusicId = getIntent().getStringExtra("musicId");
        mVideoPath = getIntent().getStringExtra("file");
        // The "file" extra must point at the video; the media file is released once the cover
        // frame has been read.
        PLMediaFile file = new PLMediaFile(mVideoPath);
        int count = file.getVideoFrameCount(false);
        System.out.println("initAllMembersView.count=" + count + "---" + (mFrame == null));
        // When there is at least one frame, the first frame is the cover. A video with no frames
        // shows the launcher icon instead, and mFrame stays null.
        if (count >= 1) {
            //取第一帧作为封面
            mFrame = file.getVideoFrameByIndex(0, true);
            mIvCover.setImageBitmap(mFrame.toBitmap());
        } else {
            mIvCover.setImageResource(R.mipmap.ic_launcher);
        }
        file.release();

        // The encoded cover is computed now, so a cover is sent even if no other frame is ever
        // picked.
        if (mFrame != null) {
            mVideo_img = GeneralUtil.bitmapToString(getContext(), mFrame.toBitmap());
        } else {
            mVideo_img = GeneralUtil.bitmapToString(getContext(), null);
        }

        setExitSharedElementCallback(new SharedElementCallback() {
            @Override
            public void onSharedElementEnd(List<String> sharedElementNames, List<View> sharedElements, List<View> sharedElementSnapshots) {
                super.onSharedElementEnd(sharedElementNames, sharedElements, sharedElementSnapshots);
            }
        });

        //上传
        mPlUploadSetting = new PLUploadSetting();
        //初始化
        mShortVideoUploader = new PLShortVideoUploader(getApplicationContext(), mPlUploadSetting);
        //进度条
        mShortVideoUploader.setUploadProgressListener(this);
        //上传结果接口
        mShortVideoUploader.setUploadResultListener(this);

        //初始化监听方法
        initListener();
    }

    private void initListener() {
        mEtContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            //            监听文本内容的变化，当输入@时会靠到跳转到选择好友的功能
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // count == 1 means exactly one character was inserted at start, so that character
                // is read. Pasting several characters at once never opens the picker.
                if (count == 1 && !TextUtils.isEmpty(s)) {
//                    获取当前输入的字符
                    char c = s.toString().charAt(start);
//                    根据文本输入位置，获取焦点位置
                    int tag = mEtContent.getSelectionStart();
                    if (c == '@') {
//                        跳转选择
                        startActivityForResult(UserListActivity.getIntent(PublishActivity.this), REQUEST_USER_APPEND);
//                        删除输入框中的@符号
                        mEtContent.getText().delete(tag - 1, tag);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Handles the taps bound by the view binder; tv_topic and tv_at have no action.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cover_choose:
                // The bundle is cleared first so that no older extras reach CoverChooseActivity;
                // its result is read under REQUEST_CODE.
                mBundle.clear();
                mBundle.putString("videoPath", mVideoPath);
                startActivityForResult(CoverChooseActivity.class, mBundle, REQUEST_CODE);
                break;
            case R.id.iv_cover:
                Intent intent = new Intent(this, PlayPreviewActivity.class);
                intent.putExtra("videoPath", mVideoPath);
                // Opens the preview with a shared-element transition from the cover image, matched
                // by the image's transition name.
                startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(this, mIvCover, mIvCover.getTransitionName()).toBundle());
                break;
            case R.id.miv_see:
                startActivityForResult(AuthorityActivity.class, AUTHORITY_CODE);
                break;
            case R.id.miv_location:
                startActivityForResult(PoiActivity.class, LOCATION_CODE);
                break;
            case R.id.miv_product:
                startActivityForResult(ChooseProActivity.class, PRODUCT_CODE);
                break;
            case R.id.tv_topic:
                break;
            case R.id.tv_at:
                break;
            case R.id.bt_ok:
                // Empty or whitespace-only text stops the publish before any loading is shown.
                if (TextUtils.isEmpty(mEtContent.getText().toString().trim())) {
                    toast(getString(R.string.other_fbnrbnweikong));
                    return;
                }
                // The loading indicator stays until the publish succeeds or the upload fails.
                showLoading();
                //获取七牛token
                presenter.getToken(rootView);
                break;
//            跳转到选择好友的界面
            case R.id.miv_select_haoyou:
                startActivityForResult(UserListActivity.getIntent(this), REQUEST_USER_APPEND);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picks change nothing; for RESULT_OK, each case reads its extras from
        // data.
        if (resultCode != RESULT_OK) return;
        switch (requestCode) {
            case REQUEST_CODE:
                // -1 marks a missing time. Otherwise the frame at that time becomes both the shown
                // cover and the encoded mVideo_img.
                long currentPosition = data.getLongExtra("time", -1);
                if (currentPosition != -1) {
                    PLMediaFile mediaFile = new PLMediaFile(mVideoPath);
                    PLVideoFrame videoFrame = mediaFile.getVideoFrameByTime(currentPosition, true);
                    mediaFile.release();
                    mVideo_img = GeneralUtil.bitmapToString(getContext(), videoFrame.toBitmap());
                    mIvCover.setImageBitmap(videoFrame.toBitmap());
                }
                break;
            case AUTHORITY_CODE:
                // A missing extra gives 1. An unknown code shows the public status text, while
                // authority keeps the code it received.
                authority = data.getIntExtra("authority", 1);
                switch (authority) {
                    case 1:
                        mMivSee.setStatus(getString(R.string.authority_gongkai));
                        break;
                    case 2:
                        mMivSee.setStatus(getString(R.string.authority_hykejian));
                        break;
                    case 3:
                        mMivSee.setStatus(getString(R.string.authority_jzjkejian));
                        break;
                    default:
                        mMivSee.setStatus(getString(R.string.authority_gongkai));
                        break;
                }
                break;
            case LOCATION_CODE:
                // mCity, mAdr and mLatLon stay null until a location is picked, and they are
                // passed as they are when publishing.
                mCity = data.getStringExtra("city");
                mAdr = data.getStringExtra("adr");
                mLatLon = data.getParcelableExtra("latLon");
                mMivLocation.setTitle(mAdr);
                break;
            case PRODUCT_CODE:
                mPro = (ProListBean.ProList) data.getSerializableExtra("pro");
                mMivProduct.setStatus(mPro.product_name);
                break;
            case REQUEST_USER_APPEND:
                User user = (User) data.getSerializableExtra("RESULT_USER");
                userList.clear();
                userList = (List<UserListBean.ListBean>) data.getExtras().getSerializable("userList");
                // The mention is inserted only when the formatted text does not already contain
                // the user's name, so picking the same user twice adds the mention once.
                if (!mEtContent.getFormatCharSequence().toString().contains(user.getUserName())) {
                    mEtContent.insert(user);
                }
                break;
        }

    }

    /**
     * Final step of a publish. "work" goes to String subscribers such as PromotionActivity's
     * Event, which acts only on "ok". The sticky UpdateVideoBean also reaches subscribers that
     * register later.
     */
    @Override
    public void success(List<String> stringList) {
        hideLoading();
        Snackbar.make(rootView, getString(R.string.shopping_fbchenggong), Snackbar.LENGTH_SHORT).show();
        EventBus.getDefault().post("work");
        EventBus.getDefault().postSticky(new UpdateVideoBean());
        startActivity(MainActivity.class);
        finish();
    }

    @Override
    public void successToken(Token token) {
        // The upload needs both a non-empty token and a video path; otherwise loading is hidden
        // and the publish stops here.
        if (!TextUtils.isEmpty(token.token) && !TextUtils.isEmpty(mVideoPath)) {
            mShortVideoUploader.startUpload(mVideoPath, String.valueOf(token.token));
        } else {
            hideLoading();
        }
    }

    @Override
    public void onUploadVideoSuccess(JSONObject jsonObject) {
        // The key of the uploaded file, taken from the response, ties the publish request to the
        // upload. A response without "key" goes to the catch, which only prints the trace.
        String title = mEtContent.getText().toString().trim();
        try {
            String key = jsonObject.getString("key");
            CharSequence charSequence = mEtContent.getFormatCharSequence();
            String ids = "";
            // Keeps the member ids still mentioned in the text (each mention reads
            // <user id="12">@name</user>), joined by commas with no repeats. For example, "12",
            // "34", "12" gives "12,34", and a mention of "123" leaves out "12".
            for (int i = 0; i < userList.size(); i++) {
                if (charSequence.toString().contains("<user id=\"" + userList.get(i).memberId + "\">")) {
                    // Commas around both sides make the repeat test match whole ids: with ids
                    // "123", the string ",123," does not contain ",12,".
                    if (!("," + ids + ",").contains("," + userList.get(i).memberId + ",")) {
                        if (TextUtils.isEmpty(ids)) {
                            ids = userList.get(i).memberId;
                        } else {
                            ids = ids + "," + userList.get(i).memberId;
                        }
                    }
                }
            }
            // When no product is chosen, an empty product id is sent; success then finishes the
            // publish.
            presenter.uploadVideo(rootView, title, key, mVideo_img, mMusicId, mPro == null ? "" : mPro.productId, authority, mCity, mAdr, mLatLon, ids);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onUploadVideoFailed(int code, String error) {
        // A failed upload ends the publish: loading is hidden and an error toast is shown.
        hideLoading();
        toast(getString(R.string.voide_shuoming18));
    }

    @Override
    public void onUploadProgress(String key, double percent) {

    }
}
