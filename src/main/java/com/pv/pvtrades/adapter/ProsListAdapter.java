/*
 * Shows products as a selectable list of images and names. Rows with is_check set are highlighted.
 * The selection flag lives in each ProList item, so the owner flips it and refreshes to move the
 * highlight.
 */
package com.pv.pvtrades.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pv.pvtrades.R;
import com.pv.pvtrades.bean.ProListBean;
import com.pv.pvtrades.utils.GeneralUtil;
import com.pv.pvtrades.utils.GlideLoad;

import java.util.List;

/*
 * 商品分享
 * */
public class ProsListAdapter extends BaseQuickAdapter<ProListBean.ProList, BaseViewHolder> {

    private Context context;

    public ProsListAdapter(Context context, List<ProListBean.ProList> list) {
        super(R.layout.item_goods, list);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ProListBean.ProList item) {
        ImageView ivPic = helper.getView(R.id.iv_pic);
        GlideLoad.getInstance().glideLoad(context, GeneralUtil.getImagePath(item.list_img), ivPic, 1);
        helper.setText(R.id.tv_title, item.product_name);// 商品名字
        // Checked rows get a colorTag3 title and the check icon. Unchecked rows go back to white
        // with the icon removed. Both branches set both values because holders are reused.
        if (item.is_check) {
            helper.setTextColor(R.id.tv_title, context.getResources().getColor(R.color.colorTag3));
            helper.setGone(R.id.iv_check, true);
        } else {
            helper.setTextColor(R.id.tv_title, context.getResources().getColor(R.color.colorWhite));
            helper.setGone(R.id.iv_check, false);
        }
    }
}
