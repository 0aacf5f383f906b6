/*
 * Minimal fragment that only supplies the fragment_default layout to ToolBarFragment and returns
 * null for both its presenter and its title.
 */
package com.pv.pvtrades.fragment;

import com.pv.pvtrades.R;
import com.pv.pvtrades.base.BasePresenter;
import com.pv.pvtrades.base.ToolBarFragment;

public class DefaultFragment extends ToolBarFragment {

    /**
     * Factory that takes no arguments and sets none on the new instance.
     */
    public static DefaultFragment create() {
        return new DefaultFragment();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_default;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected String provideTitle() {
        return null;
    }
}
