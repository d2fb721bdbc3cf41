package com.ixrerix.healthy.yunnan.ui.my.collect;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ixrerix.healthy.yunnan.R;
import com.ixrerix.healthy.yunnan.ui.base.PlainActivity;

@Route(path = "/app/my/collect/activity")
public class CollectRecordActivity extends PlainActivity {

    @Override
    protected int getTitleResID() {
        return R.string.title_collect_record;
    }
}
