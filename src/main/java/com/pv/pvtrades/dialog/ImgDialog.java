/*
 * One dialog instance can show pictures one after another. showImg has Glide load the picture into
 * the image view and then shows the dialog, and a tap on the picture dismisses it again.
 */
package com.pv.pvtrades.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.pv.pvtrades.R;
import com.pv.pvtrades.base.BaseDialog;

/**
 * Full-screen viewer for a chat picture (a local path or URL); a tap closes it.
 */
public class ImgDialog extends BaseDialog {
    private final ImageView ivImg;

    public ImgDialog(Context context) {
        super(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen, R.layout.dialog_img, true);
        ivImg = findViewById(R.id.iv_big_img);
        ivImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void showImg(String path) {
        Glide.with(getContext()).load(path).into(ivImg);
        show();
    }
}
