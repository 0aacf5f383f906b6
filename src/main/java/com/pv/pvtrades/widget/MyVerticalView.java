/*
 * Inflates item_vertical into an icon-and-label item. The attribute constructor reads the label
 * from index 1 and the image from index 0 of the MyVerticalView styleable, and falls back to
 * ic_launcher when no image is given.
 */
package com.pv.pvtrades.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pv.pvtrades.R;

public class MyVerticalView extends LinearLayout implements View.OnClickListener {

    private static final String spaceName = "http://schemas.android.com/apk/res-auto";
    private String title;
    private int src;
    private boolean show;
    private boolean imgShow;
    private int textColor;
    private ImageView iv_src;
    private ImageView iv_arrow;

    private TextView tv_title;


    /**
     * Without attributes, the title and image stay as the layout defines them.
     */
    public MyVerticalView(Context context) {
        super(context);
        initView(context);

    }

    public MyVerticalView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);

        // 获取属性
        TypedArray mTypedArray = context.obtainStyledAttributes(attrs, R.styleable.MyVerticalView);
        title = mTypedArray.getString(1);
        src = mTypedArray.getResourceId(0, R.mipmap.ic_launcher);

        tv_title.setText(title);
        iv_src.setImageResource(src);
        mTypedArray.recycle();
    }

    private void initView(Context context) {
        View view = View.inflate(context, R.layout.item_vertical, this);

        iv_src = findViewById(R.id.iv_pic);
        tv_title = findViewById(R.id.tv_name);
        view.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * Replaces the icon with the given drawable resource; visibility is not changed.
     */
    public void setImgShow(int resId) {
        iv_src.setImageResource(resId);
    }
}
