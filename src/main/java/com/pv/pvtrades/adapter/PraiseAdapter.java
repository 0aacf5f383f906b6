/*
 * Shows product comments in item_evaluate rows with time, nickname, text, avatar, star rating and
 * a nine-photo grid, and opens a full-screen preview when a grid photo is tapped. convert makes
 * this adapter the grid's delegate, so a tap reaches onClickNinePhotoItem. That method records the
 * tapped grid in mCurrentClickNpl and calls photoPreviewWrapper. The wrapper needs
 * WRITE_EXTERNAL_STORAGE before it starts the preview; otherwise it asks for the permission
 * through EasyPermissions with request code PRC_PHOTO_PREVIEW.
 */
package com.pv.pvtrades.adapter;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPreviewActivity;
import cn.bingoogolapple.photopicker.widget.BGANinePhotoLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pv.pvtrades.R;
import com.pv.pvtrades.bean.GoodDetailBean;
import com.pv.pvtrades.utils.GeneralUtil;
import com.pv.pvtrades.utils.GlideLoad;
import com.pv.pvtrades.utils.ResUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class PraiseAdapter extends BaseQuickAdapter<GoodDetailBean.Comments, BaseViewHolder> implements BGANinePhotoLayout.Delegate, EasyPermissions.PermissionCallbacks {
    private static final int PRC_PHOTO_PREVIEW = 1;
    private Context context;
    private Activity activity;
    private BGANinePhotoLayout mCurrentClickNpl;

    public PraiseAdapter(Context context, Activity activity, List<GoodDetailBean.Comments> data) {
        super(R.layout.item_evaluate, data);
        this.context = context;
        this.activity = activity;
    }

    @Override
    protected void convert(final BaseViewHolder helper, GoodDetailBean.Comments item) {
        helper.setText(R.id.tv_time, item.create_time);
        helper.setText(R.id.tv_nickname, item.nickName);
        helper.setText(R.id.tv_content, item.content);
        ImageView iv_headPic = (ImageView) helper.getView(R.id.iv_headPic);
        RatingBar ratingbar = (RatingBar) helper.getView(R.id.ratingbar);
        GlideLoad.getInstance().glideLoad(context, GeneralUtil.getImagePath(item.image_head), iv_headPic,2);
        ratingbar.setRating(item.grade);


        BGANinePhotoLayout npl_item_moment_photos = (BGANinePhotoLayout) helper.getView(R.id.npl_item_moment_photos);
        npl_item_moment_photos.setDelegate(this);
        // item.images must be non-null because size() is read. For an empty list, the grid is
        // given an empty list.
        if (item.images.size() > 0) {
            ArrayList<String> imgs = new ArrayList<>();
            for (String str : item.images) {
                str = GeneralUtil.getImagePath(str);
                imgs.add(str);
            }
            npl_item_moment_photos.setData(imgs);
        } else {
            npl_item_moment_photos.setData(new ArrayList<String>());
        }

    }

    @Override
    public void onClickNinePhotoItem(BGANinePhotoLayout ninePhotoLayout, View view, int position, String model, List<String> models) {
        // The field must be set before the wrapper runs, because the wrapper reads the tapped grid
        // and its click position from this field rather than from the arguments.
        mCurrentClickNpl = ninePhotoLayout;
        photoPreviewWrapper();
    }

    /**
     * The annotation ties this method to PRC_PHOTO_PREVIEW, the same code passed to
     * requestPermissions below. The method returns early when no grid has been tapped yet.
     */
    @AfterPermissionGranted(PRC_PHOTO_PREVIEW)
    private void photoPreviewWrapper() {
        if (mCurrentClickNpl == null) {
            return;
        }

        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(context, perms)) {
            File downloadDir = new File(Environment.getExternalStorageDirectory(), "BGAPhotoPickerDownload");
            BGAPhotoPreviewActivity.IntentBuilder photoPreviewIntentBuilder = new BGAPhotoPreviewActivity.IntentBuilder(context)
                    .saveImgDir(downloadDir); // 保存图片的目录
            // One photo opens a single-photo preview of the tapped item. More than one opens the
            // whole list at the tapped index, so a tap on the third of five photos starts at index
            // 2. With zero items the builder gets neither setting, and the activity is still
            // started.
            if (mCurrentClickNpl.getItemCount() == 1) {
                // 预览单张图片
                photoPreviewIntentBuilder.previewPhoto(mCurrentClickNpl.getCurrentClickItem());
            } else if (mCurrentClickNpl.getItemCount() > 1) {
                // 预览多张图片
                photoPreviewIntentBuilder.previewPhotos(mCurrentClickNpl.getData())
                        .currentPosition(mCurrentClickNpl.getCurrentClickItemPosition()); // 当前预览图片的索引
            }
            context.startActivity(photoPreviewIntentBuilder.build());
        } else {
            // The request goes through the activity rather than the context, with the string
            // resource shopping_shuoming14 as the rationale.
            EasyPermissions.requestPermissions(activity, ResUtils.getString(R.string.shopping_shuoming14), PRC_PHOTO_PREVIEW, perms);
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

    }

}
