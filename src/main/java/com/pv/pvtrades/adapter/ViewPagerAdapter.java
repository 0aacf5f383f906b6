/*
 * Pages a list of GridViews in a ViewPager. add replaces the whole list and notifies, and each
 * page is the GridView itself, which is added to and removed from the container as the pager asks.
 */
package com.pv.pvtrades.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import java.util.ArrayList;
import java.util.List;

public class ViewPagerAdapter extends PagerAdapter {
    private List<GridView> gridList = new ArrayList<>();

    public void add(List<GridView> gridList) {
        if (this.gridList.size() > 0) {
            this.gridList.clear();
        }
        this.gridList.addAll(gridList);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return gridList.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // A view can have only one parent, so destroyItem must remove the GridView before this
        // page can be instantiated again.
        container.addView(gridList.get(position));
        return gridList.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager drop and rebuild every page after notifyDataSetChanged,
        // which add relies on because it swaps the whole list.
        return POSITION_NONE;
    }
}
