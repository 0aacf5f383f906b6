/*
 * Shows picked image paths as a grid of cells, each with a delete button whose clicks go to the
 * host, and sizes each cell to a third of the screen width less a margin.
 */
package com.pv.pvtrades.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pv.pvtrades.R;
import com.pv.pvtrades.utils.DisplayInfoUtils;
import com.pv.pvtrades.utils.GlideLoad;

import java.util.List;

public class EvaluateImgAdapter extends BaseQuickAdapter<String, BaseViewHolder> {


    private Context context;

    public EvaluateImgAdapter(Context context, List<String> data) {
        super(R.layout.item_image, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        GlideLoad.getInstance().glideLoad(context, item, (ImageView) helper.getView(R.id.iv_pic), 1);
        helper.addOnClickListener(R.id.iv_delete);

        RelativeLayout relativeLayout = helper.getView(R.id.snack_layout);
        ViewGroup.LayoutParams linearParams = relativeLayout.getLayoutParams();
        // Three cells share the screen width minus 60 pixels; on a 1080-pixel screen each cell is
        // (1080 - 60) / 3 = 340 pixels wide.
        linearParams.width = (DisplayInfoUtils.getInstance().getWidthPixels() - 60) / 3;
        relativeLayout.setLayoutParams(linearParams);
    }
}
