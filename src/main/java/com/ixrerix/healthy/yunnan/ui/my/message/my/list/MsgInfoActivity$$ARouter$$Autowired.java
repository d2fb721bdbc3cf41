/*
 * Copies the launching intent's extras into MsgInfoActivity's routed fields: the title as a string
 * and the sender id as a long.
 */
package com.ixrerix.healthy.yunnan.ui.my.message.my.list;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MsgInfoActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MsgInfoActivity substitute = (MsgInfoActivity)target;
    // If the "title" extra is missing, the title field is set to null.
    substitute.title = substitute.getIntent().getStringExtra("title");
    // The field's current value is the default, so a missing "senderId" extra leaves it unchanged.
    // For a new activity that value is 0.
    substitute.senderId = substitute.getIntent().getLongExtra("senderId", substitute.senderId);
  }
}
