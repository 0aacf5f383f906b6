/*
 * A navigation bar entry with a title and a menu icon that switch between an active and an
 * inactive look. The constructor reads the icon key (styleable index 0) and the title (index 1)
 * from NavItem attributes, then starts in the inactive state. startActive and cancelActive set the
 * title color and choose the icon for the key, with keys "1" to "4" each mapped to its own pair of
 * mipmaps.
 */
package com.pv.pvtrades.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pv.pvtrades.R;

public class NaviItem extends RelativeLayout {

    /**
     * Icon key; a missing attribute leaves it empty rather than null, so the equals checks never
     * fail on null and just leave the icon unchanged.
     */
    String menuimg = "";
    ImageView ivMenuico;
    TextView textView_title;
    private View mView;

    public NaviItem(Context context) {
        this(context, null);
    }

    public NaviItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NaviItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        mView = View.inflate(context, R.layout.view_navi, this);

        textView_title = mView.findViewById(R.id.nav_item_tv_title);
        ivMenuico = mView.findViewById(R.id.iv_menuico);

        // 拿到自定义属性
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.NavItem);
        if (typedArray != null) {
            menuimg = typedArray.getString(0);//菜单图标标识
            if (menuimg == null) {
                menuimg = "";
            }
            String title = typedArray.getString(1);
            typedArray.recycle();
            textView_title.setText(title);
            // 设置菜单未激活状态
            cancelActive();
        }
    }

    // 开启激活状态
    public void startActive() {
        textView_title.setTextColor(Color.parseColor("#FF5B58"));
        // Both states use size 13, so only the color and the icon differ. Key "2" uses the menu06
        // images, and any key other than "1" to "4" keeps the current icon.
        textView_title.setTextSize(13);
        if (menuimg.equals("1")) {
            ivMenuico.setImageDrawable(getResources().getDrawable(R.mipmap.ic_main_menu01a));
        } else if (menuimg.equals("2")) {
            ivMenuico.setImageDrawable(getResources().getDrawable(R.mipmap.ic_main_menu06a));
        } else if (menuimg.equals("3")) {
            ivMenuico.setImageDrawable(getResources().getDrawable(R.mipmap.ic_main_menu03a));
        } else if (menuimg.equals("4")) {
            ivMenuico.setImageDrawable(getResources().getDrawable(R.mipmap.ic_main_menu04a));
        }
    }

    // 取消激活状态
    public void cancelActive() {
        // The constructor calls this, so every item starts with the inactive color and icon.
        textView_title.setTextColor(Color.parseColor("#ffffff"));
        textView_title.setTextSize(13);
        if (menuimg.equals("1")) {
            ivMenuico.setImageDrawable(getResources().getDrawable(R.mipmap.ic_main_menu01b));
        } else if (menuimg.equals("2")) {
            ivMenuico.setImageDrawable(getResources().getDrawable(R.mipmap.ic_main_menu06b));
        } else if (menuimg.equals("3")) {
            ivMenuico.setImageDrawable(getResources().getDrawable(R.mipmap.ic_main_menu03b));
        } else if (menuimg.equals("4")) {
            ivMenuico.setImageDrawable(getResources().getDrawable(R.mipmap.ic_main_menu04b));
        }
    }

    public class MyMenuList {
        Drawable menuico;
    }


}
