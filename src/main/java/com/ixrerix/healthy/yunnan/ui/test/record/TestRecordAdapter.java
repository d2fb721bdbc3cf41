package com.ixrerix.healthy.yunnan.ui.test.record;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrerix.healthy.yunnan.R;
import com.ixrerix.healthy.yunnan.bean.TestRecord;

import java.util.List;

/**
 * A measurement record row: when it was taken and what was measured.
 */
public class TestRecordAdapter extends BaseQuickAdapter<TestRecord, BaseViewHolder> {

    public TestRecordAdapter(List<TestRecord> data) {
        super(R.layout.layout_test_record_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TestRecord item) {
        helper.setText(R.id.tv_test_record_time, item.measureDate + " " + item.measureTime);
        String value;
        if (item.type == 1) {
            value = "血压 " + item.systolicPressure + "/" + item.diastolicPressure + " mmHg";
        } else if (item.type == 3) {
            value = "心率 " + item.heartRate + " 次/分";
        } else {
            value = "血糖 " + item.bloodSugarValue + " " + item.bloodSugarUnit;
        }
        helper.setText(R.id.tv_test_record_value, value);
    }
}
