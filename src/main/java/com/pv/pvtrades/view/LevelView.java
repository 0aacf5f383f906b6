/*
 * Receives a list of LevelBean entries through one callback.
 */
package com.pv.pvtrades.view;

import com.pv.pvtrades.base.BaseView;
import com.pv.pvtrades.bean.LevelBean;

import java.util.List;

public interface LevelView<T> extends BaseView{

    void level(List<LevelBean> list);
}
