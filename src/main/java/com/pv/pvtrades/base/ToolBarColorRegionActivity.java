package com.pv.pvtrades.base;

import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pv.pvtrades.JsonUtil.GetJsonDataUtil;
import com.pv.pvtrades.R;
import com.pv.pvtrades.bean.JsonBean;
import com.pv.pvtrades.widget.MyItemView;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 带省市选择器的标题栏基类Activity
 * Adds a province and city picker to ToolBarColorActivity. The regions are read from
 * assets/province.json on a worker thread when the screen is set up; isLoaded turns true (on the UI
 * thread) once they are ready, and only then should showPickerView be called.
 */
public abstract class ToolBarColorRegionActivity<P extends BasePresenter> extends ToolBarColorActivity<P> {

    protected boolean isLoaded = false;

    /**
     * The provinces and, at the same index, the names of their cities.
     */
    private List<JsonBean> options1Items = new ArrayList<>();
    private List<List<String>> options2Items = new ArrayList<>();

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        new Thread(new Runnable() {
            @Override
            public void run() {
                final List<JsonBean> provinces = parseData(new GetJsonDataUtil().getJson(ToolBarColorRegionActivity.this, "province.json"));
                final List<List<String>> cities = new ArrayList<>();
                for (JsonBean province : provinces) {
                    List<String> cityNames = new ArrayList<>();
                    if (province.getCityList() != null) {
                        for (JsonBean.CityBean city : province.getCityList()) {
                            cityNames.add(city.getName());
                        }
                    }
                    cities.add(cityNames);
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        options1Items = provinces;
                        options2Items = cities;
                        isLoaded = true;
                    }
                });
            }
        }).start();
    }

    /**
     * An empty list when the text is missing or not a JSON array.
     */
    private List<JsonBean> parseData(String json) {
        try {
            List<JsonBean> list = new Gson().fromJson(json, new TypeToken<List<JsonBean>>() {
            }.getType());
            if (list != null) {
                return list;
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
        return new ArrayList<>();
    }

    /**
     * 弹出选择器: shows "province city" of the choice as the item's status text.
     */
    protected void showPickerView(final MyItemView itemView) {
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                String tx = options1Items.get(options1).getPickerViewText() + " " + options2Items.get(options1).get(options2);
                itemView.setStatus(tx);
            }
        })
                .isDialog(true)
                .setBackgroundId(0)
                .setBgColor(0)
                .setDividerColor(0)
                .setSubmitColor(ContextCompat.getColor(this, R.color.colorThemeText))
                .setTextColorCenter(Color.BLACK)
                .setTitleBgColor(0)
                .isCenterLabel(true)
                .setLineSpacingMultiplier(2.0f)
                .build();
        pvOptions.setPicker(options1Items, options2Items);
        pvOptions.show();
    }
}
