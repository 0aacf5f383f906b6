package com.pv.pvtrades.widget;

import android.content.Context;
import android.graphics.Color;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

/**
 * Builds the app's titled option picker (a dialog-style wheel with up to three levels), styled
 * like the region picker of ShopInfoActivity. The caller fills it with setPicker and shows it.
 */
public class PickerViewHelper {
    private static PickerViewHelper instance;

    public static PickerViewHelper getInstance() {
        if (instance == null) {
            instance = new PickerViewHelper();
        }
        return instance;
    }

    public OptionsPickerView getPickerView(Context context, String title, OnOptionsSelectListener listener) {
        return new OptionsPickerBuilder(context, listener)
                .setTitleText(title)
                .isDialog(true)
                .setBackgroundId(0x00000000)
                .setBgColor(0x00000000)
                .setDividerColor(0x00000000)
                .setTextColorCenter(Color.BLACK)
                .setTitleBgColor(0x00000000)
                .isCenterLabel(true)
                .setLineSpacingMultiplier(2.0f)
                .build();
    }
}
