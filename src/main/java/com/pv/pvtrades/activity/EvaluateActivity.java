/*
 * Shows one ordered product, lets the user rate it, write a remark and attach up to six photos,
 * and submits the review through EvaluatePresenter. Product name, specs, image and order id come
 * from the launching intent's extras in initAllMembersView. Picked photos are added to imgList,
 * which the grid adapter displays. Each one is then uploaded one at a time, and model() collects
 * the returned server paths into upList, index for index. The confirm button sends the star count,
 * the remark and upList to the presenter.
 */
package com.pv.pvtrades.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.pv.pvtrades.R;
import com.pv.pvtrades.adapter.EvaluateImgAdapter;
import com.pv.pvtrades.base.ToolBarColorActivity;
import com.pv.pvtrades.bean.RefundBean;
import com.pv.pvtrades.presenter.EvaluatePresenter;
import com.pv.pvtrades.utils.GeneralUtil;
import com.pv.pvtrades.utils.GlideLoad;
import com.pv.pvtrades.view.base.EntityView;

import java.util.ArrayList;
import java.util.List;

import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.LayerManager;

public class EvaluateActivity extends ToolBarColorActivity<EvaluatePresenter> implements EntityView<RefundBean>, BaseQuickAdapter.OnItemChildClickListener {


    ImageView mIvGoodImg;
    TextView mTvGoodStatus;
    TextView mTvTitle;
    TextView mTvSpecs;
    TextView mTvNum;
    SimpleRatingBar mRatingbar;
    EditText mEtSth;
    ImageView mIvUpload;
    RecyclerView recycle_view;
    private String orderId, product_name;
    private String specs_name;
    /**
     * Latest result from the picture selector; overwritten on every pick.
     */
    private List<LocalMedia> selectList;
    private String list_img;
    private EvaluateImgAdapter mAdapter;
    /**
     * Local compressed paths of the chosen photos. The grid adapter shares this list, so changes
     * show after notifyDataSetChanged.
     */
    private List<String> imgList = new ArrayList<>();
    /**
     * Server paths from finished uploads, kept in the same order as imgList.
     */
    private List<String> upList = new ArrayList<>();

    @Override
    protected String provideTitle() {
        return getString(R.string.shopping_pingjia);
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // Assumes the launcher always passes extras; with no extras, bundle is null and the
        // getString calls below fail.
        Bundle bundle = getIntent().getExtras();
        // Three photos per grid row, so the six-photo limit fills two rows.
        GridLayoutManager manager = new GridLayoutManager(getContext(), 3);
        recycle_view.setLayoutManager(manager);

        // Both lists are emptied before the adapter is built, so the grid and the upload results
        // start out matching.
        imgList.clear();
        upList.clear();
        mAdapter = new EvaluateImgAdapter(getContext(), imgList);
        recycle_view.setAdapter(mAdapter);

        specs_name = bundle.getString("specs_name");
        product_name = bundle.getString("product_name");
        list_img = bundle.getString("list_img");
        orderId = bundle.getString("orderId");

        mTvTitle.setText(product_name);
        mTvSpecs.setText(specs_name);
        GlideLoad.getInstance().glideLoad(getContext(), GeneralUtil.getImagePath(list_img), mIvGoodImg, 1);

        // Child clicks in the grid go to onItemChildClick, which removes a photo.
        mAdapter.setOnItemChildClickListener(this);
    }

    @Override
    public EvaluatePresenter createPresenter() {
        return new EvaluatePresenter();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_evaluate;
    }

    @Override
    protected String provideButton() {
        return null;
    }


    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_ok:
                // The rating is truncated, not rounded: 3.5 stars sends 3, and 0.5 counts as 0 and
                // is rejected below.
                int star = (int) mRatingbar.getRating();
                if (star == 0) {
                    toast(getString(R.string.shopping_qdspjxpingfen));
                    return;
                }
                String remark = mEtSth.getText().toString().trim();
                // Sends whatever is in upList at this moment.
                presenter.evaluate(rootView, 4, orderId, remark, star, upList);
                break;
            case R.id.iv_upload:
                // Six is the same cap that onActivityResult uses when it adds photos.
                if (imgList.size() == 6) {
                    toast(getString(R.string.shopping_pjzusczzhaopian));
                    return;
                }
                showPopPhoto();
                break;
        }
    }

    /**
     * Bottom sheet with three actions. Camera and gallery both use request code 188, so
     * onActivityResult handles their results the same way.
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
                    public void onClick(AnyLayer anyLayer, View v) {
                        anyLayer.dismiss();
                        // The camera path crops with a fixed frame (freeStyleCropEnabled false),
                        // while the gallery path allows a free crop frame.
                        PictureSelector.create(EvaluateActivity.this)
                                .openCamera(PictureMimeType.ofImage())
                                .sizeMultiplier(0.5f)
                                .setOutputCameraPath("/CustomPath")
                                .enableCrop(true)
                                .compress(true)
                                .cropCompressQuality(50)
                                .circleDimmedLayer(false)
                                .freeStyleCropEnabled(false)
                                .isDragFrame(true)
                                .forResult(188);
                    }
                })
                .onClick(R.id.tv_choose, new LayerManager.OnLayerClickListener() {
                    @Override
                    public void onClick(AnyLayer anyLayer, View v) {
                        anyLayer.dismiss();
                        choosePic(false, 188);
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
     * Opens a multi-select gallery of one to six images. The result goes back under the given
     * request code; showCircleDimmedLayer picks a round crop overlay.
     */
    private void choosePic(boolean showCircleDimmedLayer, int result) {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(6)
                .minSelectNum(1)
                .imageSpanCount(4)// * * *每行显示图片数
                .selectionMode(PictureConfig.MULTIPLE)// * * *多选或单选图片
                .previewImage(true)// * * *显示大图 true or false
                .isCamera(true)// * * * 显示拍照按钮
                .isZoomAnim(true)// * * *动画效果 true or false
                .sizeMultiplier(0.5f)
                .setOutputCameraPath("/CustomPath")//自定义拍照保存路径
                .enableCrop(true)// * * *是否裁剪   true or false
                .compress(true)// * * *是否压缩   true or false
                .cropCompressQuality(50)// * * * 裁剪压缩质量
                .freeStyleCropEnabled(true)// * * *裁剪框是否可拖拽  true or false
                .circleDimmedLayer(showCircleDimmedLayer)// * * *是否圆形裁剪 true or false
                .isDragFrame(true)// * * * 拖动框
                .forResult(result);//结果回调
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 188:
                    selectList = PictureSelector.obtainMultipleResult(data);
                    // Adds the compressed paths until the total reaches six. For example, with 4
                    // photos already present and 5 picked, only 2 are added and the limit toast
                    // shows.
                    for (int i = 0; i < selectList.size(); i++) {
                        imgList.add(selectList.get(i).getCompressPath());
                        if (imgList.size() == 6) {
                            toast(getString(R.string.shopping_pjzusczzhaopian));
                            break;
                        }
                    }
                    showDyDialog();
                    // every image is uploaded again, so earlier upload results are discarded
                    upList.clear();
                    // Re-uploads every path in imgList, not only the new ones, one at a time in
                    // grid order. The dialog shown above stays up until model() has seen one
                    // result per image.
                    if (!imgList.isEmpty()) {
                        presenter.uploadimage(rootView, imgList.get(0));
                    }
                    mAdapter.notifyDataSetChanged();
                    break;
            }
        }
    }

    /**
     * Removes the same index from both lists so later uploads and the submission stay aligned with
     * the grid.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        imgList.remove(position);
        upList.remove(position);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void model(RefundBean record) {
        // Called once per finished upload. The dialog closes when the number of returned paths
        // equals the number of local images, for example 3 of 3; otherwise the next image starts.
        upList.add(record.image_path);
        if (upList.size() == imgList.size()) {
            hideDyDialog();
        } else if (upList.size() < imgList.size()) {
            // upList.size() is the index of the next image to upload. For example, after 2 results
            // the image at index 2 is sent next.
            presenter.uploadimage(rootView, imgList.get(upList.size()));
        }
    }

}
