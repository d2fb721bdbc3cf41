/*
 * Pairs the view callback that receives Shop items with the presenter's parameterless load
 * request.
 */
package com.ixrerix.healthy.yunnan.ui.shop;

import com.ixrerix.healthy.yunnan.bean.Shop;

import java.util.List;

public class ShopContract {
    interface BaseView {
        void loadData(List<Shop> list);
    }

    interface Presenter {
        void loadData();
    }
}
