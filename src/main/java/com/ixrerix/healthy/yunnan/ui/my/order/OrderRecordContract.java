/*
 * Pairs the order screen's view and presenter: the presenter's loadRecord produces records and
 * delivers them through the view's loadRecord.
 */
package com.ixrerix.healthy.yunnan.ui.my.order;

import com.ixrerix.healthy.yunnan.bean.OrderRecord;

import java.util.List;

public class OrderRecordContract {
    interface BaseView{
        void loadRecord(List<OrderRecord> orderRecords);
    }

    interface Presenter{
        void loadRecord();
    }
}
