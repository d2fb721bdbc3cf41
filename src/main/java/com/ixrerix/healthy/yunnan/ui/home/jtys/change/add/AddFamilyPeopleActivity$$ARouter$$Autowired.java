/*
 * When ARouter injects AddFamilyPeopleActivity, this fills its isFirstBind field from the
 * launching Intent. If the isFirstBind extra is absent, the field keeps its current value.
 */
package com.ixrerix.healthy.yunnan.ui.home.jtys.change.add;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class AddFamilyPeopleActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AddFamilyPeopleActivity substitute = (AddFamilyPeopleActivity)target;
    substitute.isFirstBind = substitute.getIntent().getBooleanExtra("isFirstBind", substitute.isFirstBind);
  }
}
