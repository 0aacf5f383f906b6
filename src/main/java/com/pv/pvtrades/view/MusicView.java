/*
 * Array view that also receives a list of Musics through model.
 */
package com.pv.pvtrades.view;

import com.pv.pvtrades.bean.Musics;
import com.pv.pvtrades.view.base.ArrayView;

import java.util.List;

public interface MusicView<M> extends ArrayView<M> {
    void model(List<Musics> list);
}
