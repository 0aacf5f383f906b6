/*
 * Renders one row per product in a management list: image, name, stock, monthly sales, price and
 * four action buttons. Two separate fields drive the buttons. The review status decides whether
 * the take-down button and the status tag are visible. The sale state sets the take-down button's
 * label and whether delete and recommend appear. All four buttons report taps through the
 * item-child click listener.
 */
package com.pv.pvtrades.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pv.pvtrades.R;
import com.pv.pvtrades.bean.ProductEditBean;
import com.pv.pvtrades.utils.GeneralUtil;
import com.pv.pvtrades.utils.GlideLoad;
import com.pv.pvtrades.utils.ResUtils;

import java.util.List;

/*
 * 商品管理默认页面
 * */
public class ProductManagerAdapter extends BaseQuickAdapter<ProductEditBean.EditBean, BaseViewHolder> {

    private Context context;

    public ProductManagerAdapter(Context context, List<ProductEditBean.EditBean> list) {
        super(R.layout.item_good_edit, list);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductEditBean.EditBean item) {
        helper.setText(R.id.tv_title, item.product_name);
        ImageView imageView = helper.getView(R.id.iv_good_img);
        GlideLoad.getInstance().glideLoad(context, GeneralUtil.getImagePath(item.list_img), imageView, 1);
        helper.setText(R.id.tv_left, ResUtils.getString(R.string.shopping_kucun) + item.store_count);
        helper.setText(R.id.tv_sell, ResUtils.getString(R.string.shopping_yuexiao) + item.sell_count);
        // Price is shown with a leading space, so 12.5 becomes " 12.5".
        helper.setText(R.id.tv_price, (" " + item.sell_price));
        //推荐
        if (1 == item.recommend) {
            // A recommend value of 1 picks the first label; 0 or any other value picks the second.
            helper.setText(R.id.tv_tui, ResUtils.getString(R.string.shopping_zhutui));
        } else {
            helper.setText(R.id.tv_tui, ResUtils.getString(R.string.shopping_qxzhutui));
        }
        //推荐
        helper.addOnClickListener(R.id.tv_tui);
        //编辑
        helper.addOnClickListener(R.id.tv_edit);
        helper.addOnClickListener(R.id.tv_down);//下架商品
        helper.addOnClickListener(R.id.tv_delete);//删除商品

        //审核状态：1待审核，3审核驳回
        if (item.status == 1) {
            // Pending review (1): the status tag is shown in colorTag2 and the take-down button is
            // hidden. BaseViewHolder.setGone(id, true) makes a view visible, and false removes it
            // from layout.
            helper.setGone(R.id.tv_status, true);
            helper.setText(R.id.tv_status, ResUtils.getString(R.string.shopping_daishenhe));
            helper.setTextColor(R.id.tv_status, context.getResources().getColor(R.color.colorTag2));
            helper.setGone(R.id.tv_down, false);
        } else if (item.status == 2) {
            // Approved (2): the take-down button is shown and the status tag is removed. Status
            // values other than 1, 2 or 3 touch neither view, so a reused row keeps its earlier
            // visibility.
            helper.setGone(R.id.tv_down, true);
            helper.setGone(R.id.tv_status, false);
        } else if (item.status == 3) {
            // Rejected (3): like pending, but with the rejected text in colorTag5.
            helper.setGone(R.id.tv_down, false);
            helper.setGone(R.id.tv_status, true);
            helper.setText(R.id.tv_status, ResUtils.getString(R.string.shopping_shbeiju));
            helper.setTextColor(R.id.tv_status, context.getResources().getColor(R.color.colorTag5));
        }
        //默认页面(销售状态)1销售中2已下架3已售空 商品销售为1 已下架和已售空可以删除
        if (item.is_sell == 1) {
            // On sale (1): the button is labelled take-down, delete is hidden and recommend is
            // shown. The visibility of tv_down still comes from the status block above; only its
            // text is set here.
            helper.setText(R.id.tv_good_status, ResUtils.getString(R.string.shopping_shoumaizhong));
            helper.setText(R.id.tv_down, ResUtils.getString(R.string.bind_xiajia));
            helper.setGone(R.id.tv_delete, false);
            helper.setGone(R.id.tv_tui, true);
        } else if (item.is_sell == 2) {
            helper.setText(R.id.tv_good_status, ResUtils.getString(R.string.shopping_yxiajia));
            // Off shelf (2): the button changes to put-up, delete appears and recommend is hidden.
            helper.setText(R.id.tv_down, ResUtils.getString(R.string.shopping_shangjia));
            helper.setGone(R.id.tv_delete, true);
            helper.setGone(R.id.tv_tui, false);
        } else if (item.is_sell == 3) {
            // Sold out (3): same visibility as off shelf, but the button keeps the take-down
            // label.
            helper.setText(R.id.tv_good_status, ResUtils.getString(R.string.shopping_yshoukong));
            helper.setText(R.id.tv_down, ResUtils.getString(R.string.bind_xiajia));
            helper.setGone(R.id.tv_delete, true);
            helper.setGone(R.id.tv_tui, false);
        }
    }
}
