package com.ixrerix.healthy.yunnan.ui.test.record;

import com.ixrerix.healthy.yunnan.bean.TestRecord;

import java.util.List;

public class TestRecordContract {

    /**
     * One resident's measurement records, from the first page or one page further.
     */
    interface Presenter {

        void loadRecord(String residentId);

        void loadMoreData(String residentId);
    }

    interface BaseView {

        /**
         * All rows loaded so far, newest first.
         */
        void loadRecord(List<TestRecord> records, boolean hasMore);

        void onFailed(String msg);
    }
}
