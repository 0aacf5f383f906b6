package com.pv.pvtrades.base;

import com.gyf.barlibrary.ImmersionBar;

/**
 * @Description: 带标题栏的基类Activity
 * The same title bar as ToolBarColorActivity; only the status bar is styled differently (just the
 * status bar is made transparent, the navigation bar keeps the system colour).
 */
public abstract class ToolBarActivity<P extends BasePresenter> extends ToolBarColorActivity<P> {

    @Override
    protected void initStatusBar() {
        ImmersionBar.with(this).transparentStatusBar().init();
    }
}
