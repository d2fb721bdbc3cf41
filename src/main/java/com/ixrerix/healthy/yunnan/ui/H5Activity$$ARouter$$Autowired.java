/*
 * Fills H5Activity's url, title and isad from the launching Intent's extras when ARouter.inject
 * runs. A missing url or title becomes null, while a missing isad keeps the field's current value.
 */
package com.ixrerix.healthy.yunnan.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class H5Activity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    H5Activity substitute = (H5Activity)target;
    substitute.url = substitute.getIntent().getStringExtra("url");
    substitute.title = substitute.getIntent().getStringExtra("title");
    substitute.isad = substitute.getIntent().getBooleanExtra("isad", substitute.isad);
  }
}
