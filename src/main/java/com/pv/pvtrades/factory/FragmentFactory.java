package com.pv.pvtrades.factory;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.pv.pvtrades.fragment.DefaultFragment;
import com.pv.pvtrades.fragment.DynamicFragment;
import com.pv.pvtrades.fragment.GoodsCollectFragment;
import com.pv.pvtrades.fragment.LikeFragment;
import com.pv.pvtrades.fragment.MyPowerFragment;
import com.pv.pvtrades.fragment.MyYuanDouFragment;
import com.pv.pvtrades.fragment.OrderAlreadyFragment;
import com.pv.pvtrades.fragment.OrderFinishFragment;
import com.pv.pvtrades.fragment.OrderReadyFragment;
import com.pv.pvtrades.fragment.OrderRefundFragment;
import com.pv.pvtrades.fragment.PraiseGoodFragment;
import com.pv.pvtrades.fragment.ProductAllFragment;
import com.pv.pvtrades.fragment.ProductDownFragment;
import com.pv.pvtrades.fragment.ProductOutFragment;
import com.pv.pvtrades.fragment.ProductSellFragment;
import com.pv.pvtrades.fragment.SubFragment;
import com.pv.pvtrades.fragment.UserODFragment;
import com.pv.pvtrades.fragment.UserOEFragment;
import com.pv.pvtrades.fragment.UserOGFragment;
import com.pv.pvtrades.fragment.UserOHFragment;
import com.pv.pvtrades.fragment.UserORFragment;
import com.pv.pvtrades.fragment.VideoCollectFragment;
import com.pv.pvtrades.fragment.WorkFragment;

/**
 * Builds the pages of the tabbed screens. The group number names the screen and the position the
 * tab, in the order of the screen's title array:
 * 1 profile (works, dynamics, likes; argument "memberId"), 2 my team (SubFragment, "type" 1 direct,
 * 2 indirect), 3 collections (videos, goods), 4 product manager (all, on sale, pending, off shelf),
 * 5 store orders (to ship, shipped, finished, refunds), 6 buyer orders (to ship, to receive, to
 * review, finished, after-sales), 7 product reviews (PraiseGoodFragment, "type" 1..3 and
 * "productId"), 8 power and beans. A position outside its group gives the empty DefaultFragment.
 */
public class FragmentFactory {

    public static Fragment getFragment(int position, int type) {
        switch (type) {
            case 2:
                Bundle sub = new Bundle();
                sub.putInt("type", position + 1);
                return withArguments(new SubFragment(), sub);
            case 3:
                switch (position) {
                    case 0:
                        return new VideoCollectFragment();
                    case 1:
                        return new GoodsCollectFragment();
                }
                break;
            case 4:
                switch (position) {
                    case 0:
                        return new ProductAllFragment();
                    case 1:
                        return new ProductSellFragment();
                    case 2:
                        return new ProductDownFragment();
                    case 3:
                        return new ProductOutFragment();
                }
                break;
            case 5:
                switch (position) {
                    case 0:
                        return new OrderReadyFragment();
                    case 1:
                        return new OrderAlreadyFragment();
                    case 2:
                        return new OrderFinishFragment();
                    case 3:
                        return new OrderRefundFragment();
                }
                break;
            case 6:
                switch (position) {
                    case 0:
                        return new UserORFragment();
                    case 1:
                        return new UserOGFragment();
                    case 2:
                        return new UserOEFragment();
                    case 3:
                        return new UserOHFragment();
                    case 4:
                        return new UserODFragment();
                }
                break;
            case 8:
                switch (position) {
                    case 0:
                        return new MyPowerFragment();
                    case 1:
                        return new MyYuanDouFragment();
                }
                break;
        }
        return DefaultFragment.create();
    }

    /**
     * Profile pages of one member: 0 works, 1 dynamics, 2 likes.
     */
    public static Fragment getFragment(int position, int type, String memberId) {
        if (type == 1) {
            Bundle bundle = new Bundle();
            bundle.putString("memberId", memberId);
            switch (position) {
                case 0:
                    return withArguments(new WorkFragment(), bundle);
                case 1:
                    return withArguments(new DynamicFragment(), bundle);
                case 2:
                    return withArguments(new LikeFragment(), bundle);
            }
        }
        return getFragment(position, type);
    }

    /**
     * Review pages of one product: position 0, 1, 2 list review type 1, 2, 3.
     */
    public static Fragment getFragment(int position, String productId, int type) {
        if (type == 7) {
            Bundle bundle = new Bundle();
            bundle.putInt("type", position + 1);
            bundle.putString("productId", productId);
            return withArguments(new PraiseGoodFragment(), bundle);
        }
        return getFragment(position, type);
    }

    private static Fragment withArguments(Fragment fragment, Bundle arguments) {
        fragment.setArguments(arguments);
        return fragment;
    }
}
