/*
 * Collects the text in mEtYijian and up to three photos, then sends them through
 * FeedBackPresenter. Camera and gallery results come back under request code 188 and append
 * compressed paths to imgList, which mAdapter shows in a three-column grid. On submit, the text
 * and imgList go to presenter.doChange. Each ImgBean passed back to model adds its image_path to
 * upList, and loading hides once upList is as long as imgList. verification is the success
 * callback and closes the screen; tapping a child view in a grid item removes that photo.
 */
package com.pv.pvtrades.activity;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.pv.pvtrades.R;
import com.pv.pvtrades.adapter.EvaluateImgAdapter;
import com.pv.pvtrades.base.ToolBarActivity;
import com.pv.pvtrades.bean.ImgBean;
import com.pv.pvtrades.presenter.FeedBackPresenter;
import com.pv.pvtrades.view.base.EntitySmsView;

import java.util.ArrayList;
import java.util.List;

import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.LayerManager;

public class FeedBackActivity extends ToolBarActivity<FeedBackPresenter> implements EntitySmsView<ImgBean>, BaseQuickAdapter.OnItemChildClickListener {

    EditText mEtYijian;
    RecyclerView mRecycleView;
    TextView tv_edit;
    private String imgPath;
    /**
     * Local compressed paths of the chosen photos, shared with mAdapter so the grid shows them.
     * Both adding paths check the size first, so it holds at most three.
     */
    private List<String> imgList = new ArrayList<>();
    private EvaluateImgAdapter mAdapter;
    /**
     * Last result list from PictureSelector, read only inside onActivityResult.
     */
    private List<LocalMedia> selectList;
    private String content;
    /**
     * Server image paths from each ImgBean passed to model; it is cleared together with imgList in
     * initAllMembersView.
     */
    private List<String> upList = new ArrayList<>();

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected String provideTitle() {
        return getString(R.string.bind_yjfankui);
    }


    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        newLoading();
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);
        mRecycleView.setLayoutManager(gridLayoutManager);
        // Both lists are emptied before the adapter wraps imgList, so the grid starts empty and
        // later in-place changes show after notifyDataSetChanged.
        imgList.clear();
        upList.clear();
        mAdapter = new EvaluateImgAdapter(getContext(), imgList);
        mRecycleView.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(this);
        // tv_edit becomes a visible white label; its click, wired by the binder, opens the history
        // screen through toList.
        tv_edit.setVisibility(View.VISIBLE);
        tv_edit.setTextColor(getResources().getColor(R.color.white));
        tv_edit.setText(getString(R.string.shopping_fklishi));
    }

    /**
     * Opens FeedBackListActivity; reached from the tv_edit click.
     */
    public void toList() {
        Intent intent = new Intent(this, FeedBackListActivity.class);
        startActivity(intent);
    }

    @Override
    public FeedBackPresenter createPresenter() {
        return new FeedBackPresenter();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_upload:
                // Stops a fourth photo before the picker opens: with three held, the toast shows
                // and the sheet is not shown.
                if (imgList.size() == 3) {
                    toast(getString(R.string.shopping_pjzusczzhaopian3));
                    return;
                }
                showPopPhoto();
                break;
            case R.id.btn_ok:
                content = mEtYijian.getText().toString();
                // getText().toString() gives the typed text untrimmed, so text made only of spaces
                // passes this check.
                if (content == null || "".equals(content)) {
                    toast(getString(R.string.shopping_qsrfkyijian));
                    return;
                }
                // Sending needs at least one photo; with imgList empty a toast is shown and
                // nothing is sent. doChange receives the local paths in imgList, the text and the
                // fixed value 3.
                if (imgList != null && imgList.size() > 0) {
                    listToString(upList, ',');
                    presenter.doChange(rootView, content, 3, imgList);
                } else {
                    toast(getString(R.string.shopping_qsctupian));
                }

                break;
        }
    }

    @Override
    public void model(ImgBean bean) {
        // For example, with two photos chosen, the second ImgBean brings upList to size 2 and the
        // loading indicator is hidden.
        upList.add(bean.image_path);
        if (upList.size() == imgList.size()) {
            hideLoading();
        }
    }

    @Override
    public void verification() {
        hideDyDialog();
        toast(getString(R.string.shopping_yjfkchenggong));
        finishActivity();
    }

    // 移除照片
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // position must be a valid index into imgList; with three photos and a tap at position 1,
        // the middle path is removed and the third moves to index 1.
        imgList.remove(position);

        // upList only holds paths that have already been uploaded
        if (position < upList.size()) {
            upList.remove(position);
        }
        // A full refresh rebinds every cell, so the items after the removed one show their new
        // positions.
        adapter.notifyDataSetChanged();

    }

    /**
     * Puts the separator only between elements: ["a","b","c"] with ',' gives "a,b,c", and an empty
     * list gives a string with no characters.
     */
    public String listToString(List list, char separator) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            if (i == list.size() - 1) {
                sb.append(list.get(i));
            } else {
                sb.append(list.get(i)).append(separator);
            }
        }
        return sb.toString();
    }

    //弹出照片选择
    private void showPopPhoto() {
        // Bottom sheet from pop_photo that closes on an outside touch or the back key; each option
        // dismisses it before acting.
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
                        // The camera path uses a fixed crop frame and request code 188, the same
                        // code as the gallery, so both results land in the same branch of
                        // onActivityResult.
                        PictureSelector.create(FeedBackActivity.this)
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

    //选择照片
    private void choosePic(boolean isCircle, int id) {
        // Up to three images can be picked at once, but onActivityResult still caps the total.
        // With two held and three picked, only the first new image is kept.
        PictureSelector.create(FeedBackActivity.this)
                .openGallery(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .maxSelectNum(3)// 最大图片选择数量 int
                .minSelectNum(1)// 最小选择数量 int
                .imageSpanCount(4)// 每行显示个数 int
                .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选 PictureConfig.MULTIPLE or PictureConfig.SINGLE
                .previewImage(true)// 是否可预览图片 true or false
                .isCamera(true)// 是否显示拍照按钮 true or false
                .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                .sizeMultiplier(0.5f)// glide 加载图片大小 0~1之间 如设置 .glideOverride()无效
                .setOutputCameraPath("/CustomPath")// 自定义拍照保存路径,可不填
                .enableCrop(true)// 是否裁剪 true or false
                .compress(true)// 是否压缩 true or false
                .cropCompressQuality(50)
                .freeStyleCropEnabled(true)
                .circleDimmedLayer(isCircle)// 是否圆形裁剪 true or false
                .isDragFrame(true)
                .forResult(id);//结果回调onActivityResult code
    }

    //结果回调
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK together with request code 188 changes imgList; every other combination
        // does nothing beyond the super call.
        switch (resultCode) {
            case RESULT_OK:
                switch (requestCode) {
                    case 188:
                        selectList = PictureSelector.obtainMultipleResult(data);
                        for (int i = 0; i < selectList.size(); i++) {
                            // The cap is checked before each add, so the loop stops with a toast
                            // at the first image over three. The stored path is getCompressPath,
                            // the compressed copy that both picker setups ask for.
                            if (imgList.size() >= 3) {
                                toast(getString(R.string.shopping_pjzusczzhaopian3));
                                break;
                            }
                            imgList.add(selectList.get(i).getCompressPath());
                        }
                        // Runs even when no image was added, for example when the list was already
                        // full.
                        mAdapter.notifyDataSetChanged();
                        break;
                    default:
                        break;
                }
                break;
            case RESULT_CANCELED:
                //取消
                break;
        }
    }
}
