/*
 * Prepares a live broadcast before it starts: the host edits a title, cover picture, category
 * style and location text, can switch camera, beauty and filter, and then publishes. On setup the
 * presenter's my call returns the room id through model, which in turn requests roomInfo to
 * prefill the form; choosing a style goes through roomStyle and then styleList. The confirm button
 * validates the form and calls startLive, whose result arrives in success and is handed to
 * startPublish, which opens TCCameraAnchorActivity and closes this screen. The MLVBLiveRoom
 * created here is shared by the camera switch and, through TCBeautyControl and TCFilterControl, by
 * the beauty and filter panels.
 */
package com.pv.pvtrades.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.pv.pvtrades.R;
import com.pv.pvtrades.adapter.StyleListAdapter;
import com.pv.pvtrades.base.BaseApp;
import com.pv.pvtrades.base.ToolBarColorActivity;
import com.pv.pvtrades.bean.BeautyBean;
import com.pv.pvtrades.bean.MyBean;
import com.pv.pvtrades.bean.RoomInfoBean;
import com.pv.pvtrades.bean.StartBean;
import com.pv.pvtrades.bean.StyleListBean;
import com.pv.pvtrades.chat.liveroom.MLVBLiveRoom;
import com.pv.pvtrades.chat.liveroom.anchor.TCCameraAnchorActivity;
import com.pv.pvtrades.chat.liveroom.common.utils.TCUtils;
import com.pv.pvtrades.chat.liveroom.common.widget.beauty.TCBeautyControl;
import com.pv.pvtrades.chat.liveroom.common.widget.beauty.TCBeautyDialogFragment;
import com.pv.pvtrades.chat.liveroom.common.widget.beauty.TCFilterControl;
import com.pv.pvtrades.chat.liveroom.user.TCUserMgr;
import com.pv.pvtrades.presenter.StartPresenter;
import com.pv.pvtrades.utils.GeneralUtil;
import com.pv.pvtrades.utils.GlideLoad;
import com.pv.pvtrades.view.StartView;
import com.qw.soul.permission.SoulPermission;
import com.qw.soul.permission.bean.Permission;
import com.qw.soul.permission.bean.Permissions;
import com.qw.soul.permission.callbcak.CheckRequestPermissionsListener;

import java.util.List;

import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.LayerManager;

public class CastPreviewActivity extends ToolBarColorActivity<StartPresenter> implements StartView<StartBean> {

    EditText mEtName;
    /**
     * Set only by model from the server reply; while it is empty or null the confirm handler
     * refuses to publish.
     */
    private String mRoomId;
    ImageView mIvPic;
    TextView tv_loc;
    TextView tv_icon;
    /**
     * Compressed path of the last picked cover image; stays null until a picture is chosen and is
     * passed to startLive as is.
     */
    private String mFilePath;
    private MLVBLiveRoom mLiveRoom;
    private List<LocalMedia> selectList;
    private AMapLocationClient mLocationClient;
    private AMapLocationClientOption mOption;
    private TCBeautyControl mBeautyControl;
    LinearLayout ll_room_info;
    LinearLayout ll_fun_btn;
    private TCFilterControl mFilterControl;
    /**
     * Cover URL from roomInfo; sent to startLive, with null or empty replaced by an empty string.
     */
    private String mCoverUrl;
    /**
     * Starts true and flips on every camera switch; it reaches the anchor screen inside
     * BeautyBean.
     */
    private boolean is_front = true;
    /**
     * Empty until a style is picked or roomInfo reports one; while empty, the confirm handler
     * stops publishing.
     */
    private String style_id = "";
    /**
     * Flipped by each ll_loc click; turning it off also resets tv_loc to its placeholder text.
     */
    private boolean is_loc = false;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_cast_preview;
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        checkPermissions();
        mLiveRoom = new MLVBLiveRoom();
        mBeautyControl = new TCBeautyControl(mLiveRoom);
        mFilterControl = new TCFilterControl(mBeautyControl);
        presenter.my(rootView);
    }

    /**
     * Asks for phone state, audio and storage permissions; a denial only shows a toast and the
     * screen stays usable.
     */
    private void checkPermissions() {
        SoulPermission.getInstance()
                .checkAndRequestPermissions(Permissions.build("android.permission.READ_PHONE_STATE",
                        "android.permission.RECORD_AUDIO", "android.permission.WRITE_EXTERNAL_STORAGE",
                        "android.permission.READ_EXTERNAL_STORAGE"), new CheckRequestPermissionsListener() {
                    @Override
                    public void onPermissionDenied(Permission[] permissions) {
                        toast("拒绝此权限将不正常直播");
                    }

                    @Override
                    public void onAllPermissionOk(Permission[] permissions) {

                    }
                });
    }

    @Override
    public StartPresenter createPresenter() {
        return new StartPresenter(getContext());
    }

    @Override
    protected String provideTitle() {
        return null;
    }

    @Override
    protected String provideButton() {
        return null;
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_pic:
                showPopPhoto();
                break;

            case R.id.ll_reverse:
                if (mLiveRoom != null) {
                    mLiveRoom.switchCamera();
                    is_front = !is_front;
                }
                break;
            case R.id.ll_beauty:
                // Beauty and filter act as toggles: while a panel is added, the room info and
                // button rows are hidden, and a second tap dismisses the panel and shows both rows
                // again.
                if(mBeautyControl.isAdded()){
                    mBeautyControl.dismiss();
                    ll_room_info.setVisibility(View.VISIBLE);
                    ll_fun_btn.setVisibility(View.VISIBLE);
                }else{
                    ll_room_info.setVisibility(View.GONE);
                    ll_fun_btn.setVisibility(View.GONE);
                    mBeautyControl.show(getFragmentManager(), "");
                }
                break;
            case R.id.ll_filter:
                if(mFilterControl.isAdded()){
                    mFilterControl.dismiss();
                    ll_room_info.setVisibility(View.VISIBLE);
                    ll_fun_btn.setVisibility(View.VISIBLE);
                }else{
                    ll_room_info.setVisibility(View.GONE);
                    ll_fun_btn.setVisibility(View.GONE);
                    mFilterControl.show(getFragmentManager(), "");
                }
                break;
            case R.id.tv_ok:
                // Checks run in order, and the first failure shows a toast and returns: empty
                // trimmed title, a TCUtils character count over 30, no network, no room id, no
                // style. For example, a filled title with an empty style_id passes the first four
                // checks and stops at the last.
                String name = mEtName.getText().toString().trim();
                if (TextUtils.isEmpty(name)) {
                    Toast.makeText(getApplicationContext(), "请输入非空直播标题", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The count is taken on the untrimmed text, unlike the empty check above.
                if (TCUtils.getCharacterNum(mEtName.getText().toString()) > 30) {
                    Toast.makeText(getApplicationContext(), "直播标题过长 ,最大长度为15", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (!TCUtils.isNetworkAvailable(this)) {
                    Toast.makeText(getApplicationContext(), "当前网络环境不能发布直播", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(mRoomId)) {
                    Toast.makeText(getApplicationContext(), "直播间创建失败", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(style_id)){
                    toast("请选择标签");
                    return;
                }
                String loc = tv_loc.getText().toString().trim();
                // The placeholder text that ll_loc writes into tv_loc is sent as an empty
                // location; mFilePath may still be null if no picture was picked.
                presenter.startLive(rootView, mRoomId,"1", name, "无".equals(loc)?"":loc, style_id,
                        !TextUtils.isEmpty(mCoverUrl)?mCoverUrl:"",mFilePath);
                break;
            case R.id.ll_icon:
                presenter.roomStyle(rootView);
                break;
            case R.id.ll_loc:
                // Turning the toggle off writes the placeholder into tv_loc; turning it on only
                // sets the flag.
                if(is_loc){
                    is_loc = false;
                    tv_loc.setText("无");
                }else{
                    is_loc = true;
                }
                break;
            default:
                break;
        }
    }

    /**
     * 开始推流
     */
    private void startPublish(StartBean result) {
        // Beauty slider values, the filter index and the camera facing are packed into a
        // BeautyBean that travels as the beauty extra.
        TCBeautyDialogFragment.BeautyParams beautyParams = mBeautyControl.getParams();
        BeautyBean beautyBean = new BeautyBean(beautyParams.mBeautyProgress, beautyParams.mBigEyeProgress,
                beautyParams.mFaceLiftProgress, beautyParams.mWhiteProgress,
                beautyParams.mFilterIdx, is_front);
        Intent intent = new Intent(CastPreviewActivity.this, TCCameraAnchorActivity.class);
        // An empty title field falls back to the TCUserMgr nickname. The user fields come from
        // BaseApp's model and the cover from TCUserMgr, not from the picture picked here.
        intent.putExtra("room_title", TextUtils.isEmpty(mEtName.getText().toString()) ? TCUserMgr.getInstance().getNickname() :
                mEtName.getText().toString());
        intent.putExtra("user_id", BaseApp.getModel().getIds());
        intent.putExtra("user_nick", BaseApp.getModel().getUsername());
        intent.putExtra("user_headpic", BaseApp.getModel().getImagePath());
        intent.putExtra("cover_pic", TCUserMgr.getInstance().getCoverPic());
        intent.putExtra("beauty", beautyBean);
        // roomId and pushUrl extras are added only when non-empty, so the receiver may find them
        // absent.
        if (!TextUtils.isEmpty(mRoomId)) {
            intent.putExtra("roomId", mRoomId);
        }
        if (!TextUtils.isEmpty(result.pushUrl)) {
            intent.putExtra("pushUrl", result.pushUrl);
        }
        // Two location status texts are replaced by a fixed text; any other tv_loc content passes
        // through unchanged.
        intent.putExtra("user_location", tv_loc.getText().toString().equals("定位失败") || tv_loc.getText().toString().equals("正在定位中") ? "不显示地理位置" : tv_loc.getText().toString());
        startActivity(intent);
        finish();
    }

    /**
     * Bottom sheet with three choices: take a photo, pick from the gallery, or cancel. Both
     * picture paths use request code 188, so onActivityResult treats them alike. Each listener
     * dismisses the layer before opening the picker.
     */
    private void showPopPhoto() {
        AnyLayer.with(this)
                .contentView(R.layout.pop_photo)
                .backgroundColorRes(R.color.dialog_bg)
                .gravity(Gravity.BOTTOM)
                .cancelableOnTouchOutside(true)
                .cancelableOnClickKeyBack(true)
                .onClick(R.id.tv_take, new LayerManager.OnLayerClickListener() {
                    @Override
                    public void onClick(AnyLayer anyLayer, View view) {
                        anyLayer.dismiss();
                        // Camera capture with crop enabled, a fixed crop frame and compression at
                        // quality 50.
                        PictureSelector.create(CastPreviewActivity.this)
                                .openCamera(PictureMimeType.ofImage())
                                .sizeMultiplier(0.5f)
                                .setOutputCameraPath("/CustomPath")// 自定义拍照保存路径
                                .enableCrop(true)// 是否裁剪
                                .compress(true)// 是否压缩
                                .cropCompressQuality(50)// 裁剪压缩质量
                                .circleDimmedLayer(false)// 是否圆形裁剪
                                .freeStyleCropEnabled(false)// 裁剪框是否可拖拽
                                .isDragFrame(true)
                                .forResult(188);
                    }
                })
                .onClick(R.id.tv_choose, new LayerManager.OnLayerClickListener() {
                    @Override
                    public void onClick(AnyLayer anyLayer, View view) {
                        anyLayer.dismiss();
                        choosePic(false, 188);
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

    /**
     * Gallery picker limited to exactly one image, with free-style crop and compression. ismane
     * only toggles the circular crop mask, and the result returns under resultRequestCode.
     */
    private void choosePic(boolean ismane, int resultRequestCode) {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(1)
                .minSelectNum(1)
                .imageSpanCount(4)
                .selectionMode(PictureConfig.SINGLE)
                .previewImage(true)
                .isCamera(true)
                .isZoomAnim(true)
                .sizeMultiplier(0.5f)
                .setOutputCameraPath("/CustomPath")// 自定义拍照保存路径
                .enableCrop(true)// 是否裁剪
                .compress(true)// 是否压缩
                .cropCompressQuality(50)// 裁剪压缩质量
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                .circleDimmedLayer(ismane)// 是否圆形裁剪
                .isDragFrame(true)
                .forResult(resultRequestCode);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results with request code 188 are used; other codes and cancellations
        // change nothing.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 188:
                    // 图片选择结果回调
                    selectList = PictureSelector.obtainMultipleResult(data);
                    // The first and only selected item's compressed path becomes the cover preview
                    // and later the file passed to startLive.
                    mFilePath = selectList.get(0).getCompressPath();
                    GlideLoad.getInstance().glideLoad(getContext(), mFilePath, mIvPic, 1);
                    break;
            }
        }
    }


    @Override
    public void success(StartBean data) {
        startPublish(data);
    }

    @Override
    public void model(MyBean data) {
        mRoomId = data.roomId;
        presenter.roomInfo(rootView, mRoomId);
    }

    @Override
    public void styleList(final List<StyleListBean> data) {
        AnyLayer.with(this)
                .contentView(R.layout.pop_style)
                .backgroundColorRes(R.color.dialog_bg)
                .gravity(Gravity.CENTER)
                .cancelableOnTouchOutside(true)
                .cancelableOnClickKeyBack(true)
                .onLayerShowListener(new LayerManager.OnLayerShowListener() {
                    @Override
                    public void onShowing(final AnyLayer anyLayer) {
                        RecyclerView recycleView = anyLayer.getView(R.id.recycle_view);
                        recycleView.setLayoutManager(new LinearLayoutManager(getContext()));
                        StyleListAdapter styleListAdapter = new StyleListAdapter(getContext(), data);
                        recycleView.setAdapter(styleListAdapter);
                        styleListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                List<StyleListBean> data1 = adapter.getData();
                                tv_icon.setText(data1.get(position).style_name);
                                style_id = data1.get(position).styleId;
                                anyLayer.dismiss();
                            }
                        });
                    }

                    @Override
                    public void onShown(AnyLayer anyLayer) {

                    }
                })
                .show();
    }

    @Override
    public void roomInfo(RoomInfoBean data) {
        mEtName.setText(data.name);
        mCoverUrl = data.image_path;
        if (!TextUtils.isEmpty(mCoverUrl)) {
            GlideLoad.getInstance().glideLoad(getContext(), GeneralUtil.getImagePath(data.image_path), mIvPic, 1);
        }
        tv_icon.setText(data.style_name);
        if(!TextUtils.isEmpty(data.styleId)){
            style_id = data.styleId;
        }
    }
}
