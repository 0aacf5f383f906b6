/*
 * Builds a settings-style row from ui_my_item: a leading icon, a title, an optional status text
 * and a trailing arrow. The attribute constructor reads title, img, show, imgShow and statusText
 * by raw name from the res-auto namespace, and reads a title color and a tail flag by index from
 * the MyItemView styleable. It applies these values to the inflated views, and the setters change
 * the title and status afterwards.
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

public class MyItemView extends LinearLayout implements View.OnClickListener {

    private static final String spaceName = "http://schemas.android.com/apk/res-auto";
    private String title;
    private int src;
    private int statusText;
    private boolean show;
    private boolean imgShow;
    private int textColor;
    private ImageView iv_src;
    private ImageView iv_arrow;
    private int titleResource;

    private TextView tv_title;
    private TextView tv_status;


    /**
     * Only inflates the views, so the title, icon and visibilities keep the layout's own defaults.
     */
    public MyItemView(Context context) {
        super(context);
        initView(context);

    }

    public MyItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);

        // Attributes are read by raw name from the res-auto namespace. The title is filled from
        // titleResource below when it is a string resource reference, else from the literal value.
        title = attrs.getAttributeValue(spaceName, "title");
        titleResource = attrs.getAttributeResourceValue(spaceName, "title", 0);
        // Without an img attribute, the icon falls back to ic_launcher.
        src = attrs.getAttributeResourceValue(spaceName, "img", R.mipmap.ic_launcher);
        show = attrs.getAttributeBooleanValue(spaceName, "show", true);
        imgShow = attrs.getAttributeBooleanValue(spaceName, "imgShow", true);
        statusText = attrs.getAttributeResourceValue(spaceName, "statusText", 0);

        TypedArray mTypedArray = context.obtainStyledAttributes(attrs, R.styleable.MyItemView);
        // Index 5 of the styleable gives the title color, black by default; index 3, false by
        // default, decides whether the status text is shown at all.
        textColor = mTypedArray.getColor(5, getResources().getColor(R.color.colorBlack));
        boolean mTail = mTypedArray.getBoolean(3, false);

        // show false hides the arrow but keeps its space (INVISIBLE), while imgShow false removes
        // the icon from the layout (GONE).
        if (show) {
            iv_arrow.setVisibility(View.VISIBLE);
        } else {
            iv_arrow.setVisibility(View.INVISIBLE);
        }

        if (imgShow) {
            iv_src.setVisibility(View.VISIBLE);
        } else {
            iv_src.setVisibility(View.GONE);
        }

        if (mTail) {
            tv_status.setVisibility(View.VISIBLE);
        } else {
            tv_status.setVisibility(View.GONE);
        }

        // A statusText of 0 means no attribute, which leaves the status empty.
        if (statusText != 0) {
            tv_status.setText(getResources().getString(statusText));
        } else {
            tv_status.setText("");
        }

        tv_title.setText(titleResource != 0 ? getResources().getString(titleResource) : title);
        tv_title.setTextColor(textColor);
        iv_src.setImageResource(src);
        mTypedArray.recycle();
    }

    private void initView(Context context) {
        View view = View.inflate(context, R.layout.ui_my_item, this);
        iv_src = findViewById(R.id.iv_src);
        tv_title = findViewById(R.id.tv_title);
        tv_status = findViewById(R.id.tv_status);
        iv_arrow = findViewById(R.id.iv_arrow);
        view.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
    }

    public void setTextColor(int color) {
        tv_title.setTextColor(color);
    }

    public void setStatus(String status) {
        tv_status.setText(status);
    }

    public String getStatus() {
        return tv_status.getText().toString().trim();
    }

    public void setTitle(String title) {
        tv_title.setText(title);
    }
}
