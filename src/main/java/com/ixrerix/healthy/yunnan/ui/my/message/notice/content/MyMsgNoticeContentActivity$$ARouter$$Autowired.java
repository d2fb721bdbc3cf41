/*
 * Copies the "title" and "content" string extras of the launching Intent into the matching fields
 * of a MyMsgNoticeContentActivity when ARouter injection is requested for it.
 */
package com.ixrerix.healthy.yunnan.ui.my.message.notice.content;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MyMsgNoticeContentActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast throws ClassCastException if inject is handed an object of any other type.
    MyMsgNoticeContentActivity substitute = (MyMsgNoticeContentActivity)target;
    substitute.title = substitute.getIntent().getStringExtra("title");
    substitute.content = substitute.getIntent().getStringExtra("content");
  }
}
