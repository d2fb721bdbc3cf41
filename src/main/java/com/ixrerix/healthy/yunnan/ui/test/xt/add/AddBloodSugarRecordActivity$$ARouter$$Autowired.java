/*
 * Copies the route extras into an AddBloodSugarRecordActivity: inject reads residentId as a string
 * and serviceTime as a long from the activity's intent.
 */
package com.ixrerix.healthy.yunnan.ui.test.xt.add;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class AddBloodSugarRecordActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AddBloodSugarRecordActivity substitute = (AddBloodSugarRecordActivity)target;
    substitute.residentId = substitute.getIntent().getStringExtra("residentId");
    // The field's own value is the fallback, so serviceTime stays at its default of 0 when the
    // caller passes no time.
    substitute.serviceTime = substitute.getIntent().getLongExtra("serviceTime", substitute.serviceTime);
  }
}
