/*
 * Pages fragments over a list of data items, with a caller-supplied FragmentCreator that builds
 * each page's fragment and title. Replacing the list through setDataList notifies the pager, and
 * the page count is 0 while no list is set.
 */
package com.pv.pvtrades.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.List;

public class MultiFragmentPagerAdapter<E, F extends Fragment> extends FragmentStatePagerAdapter{
    /**
     * Builds the fragment for one item and position, and gives the title for an item.
     */
    public interface FragmentCreator<E, F> {
        F create(E data, int position);
        String getTitle(E data);
    }


    private List<E> mDataList = null;
    private final FragmentCreator<E, F> mCreator;

    public List<E> getDataList() {
        return mDataList;
    }

    /**
     * Replaces the whole list and tells the pager to refresh its pages.
     */
    public void setDataList(List<E> dataList) {
        mDataList = dataList;
        notifyDataSetChanged();
    }

    public MultiFragmentPagerAdapter(FragmentManager fragmentManager, FragmentCreator<E, F> creator) {
        super(fragmentManager);
        mCreator = creator;
    }


    /**
     * Reads mDataList directly, so it is only valid once a list has been set.
     */
    @Override
    public CharSequence getPageTitle(int position) {
        return mCreator.getTitle(mDataList.get(position));
    }

    /**
     * FragmentStatePagerAdapter calls this when it needs a fragment for a position; a new one is
     * built each time from the creator.
     */
    @Override
    public Fragment getItem(int position) {
        return mCreator.create(mDataList.get(position), position);
    }

    @Override
    public int getCount() {
        return mDataList == null ? 0 : mDataList.size();
    }
}
