/*
 * Uses the item_evaluate row to show ComBean.Com comments the same way PraiseAdapter shows product
 * comments: time, nickname, text, avatar, rating and a nine-photo grid. Because convert sets this
 * adapter as each grid's delegate, a tapped photo reaches onClickNinePhotoItem. That method stores
 * the grid and calls photoPreviewWrapper, which starts the photo preview when
 * WRITE_EXTERNAL_STORAGE is held. Otherwise it requests the permission through EasyPermissions
 * under PRC_PHOTO_PREVIEW.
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
import com.pv.pvtrades.bean.ComBean;
import com.pv.pvtrades.utils.GeneralUtil;
import com.pv.pvtrades.utils.GlideLoad;
import com.pv.pvtrades.utils.ResUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class PraiseSuperAdapter extends BaseQuickAdapter<ComBean.Com, BaseViewHolder> implements BGANinePhotoLayout.Delegate, EasyPermissions.PermissionCallbacks {
    private static final int PRC_PHOTO_PREVIEW = 1;
    private Context context;
    private Activity activity;
    private BGANinePhotoLayout mCurrentClickNpl;

    public PraiseSuperAdapter(Context context, Activity activity, List<ComBean.Com> data) {
        super(R.layout.item_evaluate, data);
        this.context = context;
        this.activity = activity;
    }

    @Override
    protected void convert(final BaseViewHolder helper, ComBean.Com item) {
        helper.setText(R.id.tv_time, item.create_time);
        helper.setText(R.id.tv_nickname, item.nickName);
        helper.setText(R.id.tv_content, item.content);
        ImageView iv_headPic = (ImageView) helper.getView(R.id.iv_headPic);
        RatingBar ratingbar = (RatingBar) helper.getView(R.id.ratingbar);
        GlideLoad.getInstance().glideLoad(context, GeneralUtil.getImagePath(item.image_head), iv_headPic,2);
        ratingbar.setRating(item.grade);


        BGANinePhotoLayout npl_item_moment_photos = (BGANinePhotoLayout) helper.getView(R.id.npl_item_moment_photos);
        npl_item_moment_photos.setDelegate(this);
        // size() is read directly, so item.images must not be null. When it is empty, the grid
        // receives an empty list here.
        ArrayList<String> imgs = new ArrayList<>();
        if (item.images.size() > 0) {
            for (String str : item.images) {
                str = GeneralUtil.getImagePath(str);
                imgs.add(str);
            }
        }
        npl_item_moment_photos.setData(imgs);

    }

    @Override
    public void onClickNinePhotoItem(BGANinePhotoLayout ninePhotoLayout, View view, int position, String model, List<String> models) {
        // The wrapper takes the item count, the tapped item and the tapped position from this
        // field, so it has to be assigned before the call.
        mCurrentClickNpl = ninePhotoLayout;
        photoPreviewWrapper();
    }

    /**
     * The annotation links this method to request code PRC_PHOTO_PREVIEW, which the permission
     * request below also uses. The method does nothing when no grid has been tapped.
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
            // A grid with one item previews just the tapped photo. A grid with several previews
            // them all, starting at the tapped position: tapping the second of four starts at
            // index 1. A count of zero sets neither option before the activity starts.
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
            // The activity, not the context, is passed for the permission request, along with
            // shopping_shuoming14 as the explanation text.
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
