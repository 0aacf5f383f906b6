/*
 * Builds a MagicIndicator CommonNavigator tab strip for a ViewPager, with one text title per
 * adapter page. It binds the strip so that swiping and tapping keep the two in step. The overloads
 * differ in their adapter and title layout. The MultiFragmentPagerAdapter version pads each title
 * and keeps natural widths. The FragmentPagerAdapter version uses a different title dimen and
 * splits the screen width evenly. Both return the navigator already set on the indicator.
 */
package com.pv.pvtrades.utils;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.View;

import com.pv.pvtrades.R;
import com.pv.pvtrades.adapter.MultiFragmentPagerAdapter;
import com.pv.pvtrades.interfaces.SimpleCallback;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * describe： magicIndicator 相关工具
 */
public class MagicIndicatorUtils {
    /**
     * getCount and the titles are read from the adapter whenever the navigator asks, so the tabs
     * follow the adapter's current pages. An 8dp inset is converted to pixels for both ends of the
     * strip.
     */
    public static <E, F extends Fragment> CommonNavigator commonNavigator(final MagicIndicator indicator, ViewPager vp, final MultiFragmentPagerAdapter<E, F> adapter, final SimpleCallback<Integer> onClick) {
        CommonNavigator commonNavigator = new CommonNavigator(vp.getContext());
        final int px8 = (int) DisplayInfoUtils.getInstance().dp2px(8.0F);
        commonNavigator.setLeftPadding(px8);
        commonNavigator.setRightPadding(px8);

        commonNavigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                return adapter.getCount();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                simplePagerTitleView.setText(adapter.getPageTitle(index));
                // COMPLEX_UNIT_PX means the value from ResUtils.getDimens is taken as raw pixels
                // and not scaled again.
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResUtils.getDimens(R.dimen.title_bar_text_size_def));
                // SimplePagerTitleView switches between the selected and normal colours as the
                // pager changes page.
                simplePagerTitleView.setSelectedColor(ResUtils.getColor(R.color.colorWhite));
                simplePagerTitleView.setNormalColor(ResUtils.getColor(R.color.text_white_alpha));
                int px8 = (int) DisplayInfoUtils.getInstance().dp2px(8.0F);
                int px5 = (int) DisplayInfoUtils.getInstance().dp2px(5.0F);
                simplePagerTitleView.setPadding(px8,px5,px8,px5);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // A tap moves the pager, and the bound listener then updates the
                        // indicator. The callback, if not null, gets the tapped index after the
                        // page change has been requested.
                        vp.setCurrentItem(index);
                        if (onClick != null) {
                            onClick.onResult(index);
                        }
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // Returning null means no indicator line is drawn under the selected title.
                return null;
            }
        });

        // bind registers a page-change listener on vp that forwards scroll and selection events to
        // the indicator, which hands them to this navigator.
        indicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(indicator, vp);
        return commonNavigator;
    }

    public static CommonNavigator commonNavigator(final MagicIndicator indicator, ViewPager vp, final FragmentPagerAdapter adapter, final SimpleCallback<Integer> onClick) {
        CommonNavigator commonNavigator = new CommonNavigator(vp.getContext());
        final int px8 = (int) DisplayInfoUtils.getInstance().dp2px(8.0F);
        commonNavigator.setLeftPadding(px8);
        commonNavigator.setRightPadding(px8);

        commonNavigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                return adapter.getCount();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                simplePagerTitleView.setText(adapter.getPageTitle(index));
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResUtils.getDimens(R.dimen.title_bar_title_text_size_def));
                simplePagerTitleView.setSelectedColor(ResUtils.getColor(R.color.colorWhite));
                simplePagerTitleView.setNormalColor(ResUtils.getColor(R.color.text_white_alpha));
                // Each title takes an equal share of the screen width: 1080px over 3 pages gives
                // 360px each. Integer division drops the remainder, so 1080 / 7 = 154 leaves 2px
                // unused. The count > 0 check avoids dividing by zero.
                int count = adapter.getCount();
                int width = DisplayInfoUtils.getInstance().getWidthPixels();
                if (count > 0)
                    simplePagerTitleView.setWidth(width / count);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        vp.setCurrentItem(index);
                        if (onClick != null) {
                            onClick.onResult(index);
                        }
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                return null;
            }
        });

        indicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(indicator, vp);
        return commonNavigator;
    }

}
