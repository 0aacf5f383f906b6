/*
 * Builds and submits a refund request for one order. The order id and type come from the starting
 * intent, and refund info is requested at once; model then fills the product summary and reason
 * list. The reason item opens a wheel dialog over those reasons. The upload image opens a camera
 * or gallery choice whose single result, under request code 188, is previewed and uploaded. Submit
 * requires a reason before it calls refund.
 */
package com.pv.pvtrades.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.itheima.wheelpicker.WheelPicker;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.pv.pvtrades.R;
import com.pv.pvtrades.base.ToolBarColorActivity;
import com.pv.pvtrades.bean.RefundBean;
import com.pv.pvtrades.presenter.RefundPresenter;
import com.pv.pvtrades.utils.GeneralUtil;
import com.pv.pvtrades.utils.GlideLoad;
import com.pv.pvtrades.view.base.EntityView;
import com.pv.pvtrades.widget.MyItemView;

import java.util.List;

import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.LayerManager;

public class ApplyRefundActivity extends ToolBarColorActivity<RefundPresenter> implements EntityView<RefundBean> {

    ImageView mIvPic;
    TextView mTvProductName;
    TextView mTvSpecs;
    TextView mTvNum;
    MyItemView mMivReason;
    TextView mTvFee;
    EditText mEtDes;
    ImageView mIvUpload;
    private String mOrderId;
    /**
     * Null until the refund info arrives; taps on the reason item are ignored until then.
     */
    private List<String> mReason;
    private List<LocalMedia> selectList;
    /**
     * Set from a model bean that carries image_path. It stays null until then, and is sent as null
     * in that case.
     */
    private String mImage_path;
    /**
     * The local compressed file from the picker, which is shown in mIvUpload and then uploaded.
     */
    private String mFilePath;
    private int mType;

    @Override
    protected String provideTitle() {
        return getString(R.string.withdraw_sqtuikuan);
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // getExtras is used directly, so the screen must be started with extras or this line
        // throws. A missing type reads as 0.
        mOrderId = getIntent().getExtras().getString("orderId");
        mType = getIntent().getExtras().getInt("type");

        // Requested once at start; the answer arrives in model.
        presenter.refundInfo(rootView, mOrderId);
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_apply_refund;
    }

    @Override
    public RefundPresenter createPresenter() {
        return new RefundPresenter(getContext());
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.miv_reason://退款原因
                if (mReason != null) {
                    showSex(mReason);
                }
                break;
            case R.id.iv_upload://上传图片
                showPopPhoto();
                break;
            case R.id.bt_next://提交申请
                // The reason lives in the item's status, which only the picker dialog writes. An
                // empty status therefore means no reason was picked.
                String status = mMivReason.getStatus();
                if (TextUtils.isEmpty(status)) {
                    toast(getString(R.string.withdraw_qxztkyuanyin));
                    return;
                }
                String des = mEtDes.getText().toString().trim();
                // The description may be empty and mImage_path may be null; only the reason is
                // required.
                presenter.refund(rootView, 1, mOrderId, status, des, mImage_path, mType, null);
                break;
        }
    }


    @Override
    public void model(RefundBean bean) {
        // A bean with image_path only records that path and leaves the summary untouched. Any
        // other bean fills the summary and the reason list.
        if (!TextUtils.isEmpty(bean.image_path)) {
            mImage_path = bean.image_path;
        } else {
            GlideLoad.getInstance().glideLoad(getContext(), GeneralUtil.getImagePath(bean.list_img), mIvPic, 1);

            mTvProductName.setText(bean.product_name);
            mTvSpecs.setText(bean.specs_name);
            // The quantity is prefixed with a multiplication sign, so num 3 shows as ×3.
            mTvNum.setText("×" + bean.num);
            mReason = bean.reson;
            mTvFee.setText(bean.orders_total);
        }


    }

    /**
     * Shows a centered dialog with a wheel over the given strings. Pressing OK writes the selected
     * string into the reason item's status and recolors its text, and the submit check reads that
     * status.
     */
    private void showSex(final List<String> sexes) {
        AnyLayer.with(this).contentView(R.layout.pop_reason)
                .backgroundColorRes(R.color.dialog_bg)
                .gravity(Gravity.CENTER)
                .cancelableOnTouchOutside(true)
                .cancelableOnClickKeyBack(true)
                .onLayerShowListener(new LayerManager.OnLayerShowListener() {
                    @Override
                    public void onShowing(AnyLayer anyLayer) {
                        WheelPicker wpType = (WheelPicker) anyLayer.getView(R.id.wp_type);
                        wpType.setData(sexes);
                    }

                    @Override
                    public void onShown(AnyLayer anyLayer) {

                    }
                })
                .onClick(R.id.tv_ok, new LayerManager.OnLayerClickListener() {
                    @Override
                    public void onClick(AnyLayer anyLayer, View view) {
                        WheelPicker wpType = (WheelPicker) anyLayer.getView(R.id.wp_type);
                        // The position indexes the wheel's own data, which is the list set when
                        // the dialog showed. For example, position 1 of [a, b] gives b.
                        String sex = (String) wpType.getData().get(wpType.getCurrentItemPosition());
                        mMivReason.setStatus(sex);
                        mMivReason.setTextColor(getResources().getColor(R.color.colorWhite));
                        anyLayer.dismiss();
                    }
                }).show();
    }

    private void showPopPhoto() {
        // A bottom sheet that offers camera, gallery or cancel; each choice dismisses the sheet
        // first.
        AnyLayer.with(ApplyRefundActivity.this).contentView(R.layout.pop_photo)
                .backgroundColorRes(R.color.dialog_bg)
                .gravity(Gravity.BOTTOM)
                .cancelableOnTouchOutside(true)
                .cancelableOnClickKeyBack(true)
                .onClick(R.id.tv_take, new LayerManager.OnLayerClickListener() {
                    @Override
                    public void onClick(AnyLayer anyLayer, View view) {
                        anyLayer.dismiss();
                        // The camera uses request code 188, the same as the gallery, so one branch
                        // of onActivityResult handles both.
                        PictureSelector.create(ApplyRefundActivity.this)
                                .openCamera(PictureMimeType.ofImage())
                                .sizeMultiplier(0.5F)// glide 加载gif图的缩放倍数
                                .setOutputCameraPath("/CustomPath")//自定义拍照保存路径
                                .enableCrop(true)// 是否裁剪
                                .compress(true)// 是否压缩
                                .cropCompressQuality(50)// 裁剪压缩质量
                                .circleDimmedLayer(false)// 是否圆形裁剪
                                .freeStyleCropEnabled(false)// 裁剪框是否可拖拽
                                .isDragFrame(true)// 是否可拖动裁剪框(固定)
                                .forResult(188);
                    }
                }).onClick(R.id.tv_choose, new LayerManager.OnLayerClickListener() {
            @Override
            public void onClick(AnyLayer anyLayer, View view) {
                anyLayer.dismiss();
                choosePic(false, 188);
            }
        }).onClick(R.id.tv_cancel, new LayerManager.OnLayerClickListener() {
            @Override
            public void onClick(AnyLayer anyLayer, View view) {
                anyLayer.dismiss();
            }
        }).show();
    }

    /**
     * A gallery picker for exactly one image, since min and max are both 1. When the user
     * confirms, the result list holds one item.
     */
    private void choosePic(boolean isCircle, int requestCode) {
        // 进入相册
        PictureSelector.create(ApplyRefundActivity.this)
                .openGallery(PictureMimeType.ofImage())// 只选图片
                .maxSelectNum(1)// 最大图片选择数量 int
                .minSelectNum(1)// 最小选择数量 int
                .imageSpanCount(4)// 每行显示个数 int
                .selectionMode(2)// 多选模式
                .previewImage(true)// 是否可预览图片 true or false
                .isCamera(true)// 是否显示拍照按钮 true or false
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .sizeMultiplier(0.5F)// glide 加载gif图的缩放倍数
                .setOutputCameraPath("/CustomPath")//自定义拍照保存路径
                .enableCrop(true)// 是否裁剪
                .compress(true)// 是否压缩
                .cropCompressQuality(50)// 裁剪压缩质量
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                .circleDimmedLayer(isCircle)// 是否圆形裁剪
                .isDragFrame(true)// 是否可拖动裁剪框(固定)
                .forResult(requestCode);//结果回调onActivityResult code

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled, so a cancelled pick leaves the current image and mImage_path
        // as they were.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 188:
                    selectList = PictureSelector.obtainMultipleResult(data);

                    // Takes the compressed path of the first item; both pickers enable compress.
                    mFilePath = selectList.get(0).getCompressPath();

                    // The local file is shown at once and then uploaded. mImage_path changes only
                    // when a bean with image_path reaches model.
                    GlideLoad.getInstance().glideLoad(getContext(), mFilePath, mIvUpload, 1);
                    //上传图片
                    presenter.uploadimage(rootView, mFilePath);
                    break;
            }
        }
    }
}
