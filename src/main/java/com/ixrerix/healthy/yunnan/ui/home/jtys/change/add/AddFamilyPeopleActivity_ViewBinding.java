/*
 * Binds the add-family-member screen's views by id from the given root view. Six click targets are
 * wired, through debouncing listeners, to the activity's selectImages, selectCH, getPhoneCode,
 * selectZJLX and bindFamily methods. Three of those views are also fields on the activity. The
 * other three carry only a listener and are kept in private fields so unbind can remove it. unbind
 * nulls every field, clears each listener and then lets the base binding drop its target.
 */
package com.ixrerix.healthy.yunnan.ui.home.jtys.change.add;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrerix.healthy.yunnan.R;
import com.ixrerix.healthy.yunnan.ui.base.BaseActivity_ViewBinding;

public class AddFamilyPeopleActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AddFamilyPeopleActivity target;

  private View tvUploadView;

  private View tvChView;

  private View tvGetCodeView;

  private View llZjlxView;

  private View tvBindView;

  private View llUploadView;

  @UiThread
  public AddFamilyPeopleActivity_ViewBinding(AddFamilyPeopleActivity target) {
    // This constructor uses the window's decor view as the root, so lookups search the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddFamilyPeopleActivity_ViewBinding(final AddFamilyPeopleActivity target, View source) {
    super(target, source);

    this.target = target;

    // view is reused as the holder for each lookup that also gets a click listener.
    View view;
    // A required lookup throws, with the quoted field description, when the id is missing or the
    // view is of another type.
    target.et_add_familypeople_zjhm = Utils.findRequiredViewAsType(source, R.id.et_add_familypeople_zjhm, "field 'et_add_familypeople_zjhm'", TextView.class);
    target.tv_add_familypeople_zjlx = Utils.findRequiredViewAsType(source, R.id.tv_add_familypeople_zjlx, "field 'tv_add_familypeople_zjlx'", TextView.class);
    target.et_add_familypeople_mobile = Utils.findRequiredViewAsType(source, R.id.et_add_familypeople_mobile, "field 'et_add_familypeople_mobile'", EditText.class);
    target.et_add_familypeople_code = Utils.findRequiredViewAsType(source, R.id.et_add_familypeople_code, "field 'et_add_familypeople_code'", EditText.class);
    // The description names both the field and selectImages, so a failure reports every binding
    // that depends on this view.
    view = Utils.findRequiredView(source, R.id.tv_add_familypeople_upload, "field 'tv_add_familypeople_upload' and method 'selectImages'");
    target.tv_add_familypeople_upload = Utils.castView(view, R.id.tv_add_familypeople_upload, "field 'tv_add_familypeople_upload'", TextView.class);
    tvUploadView = view;
    // The debouncing listener ignores a click that follows another too quickly, so a double tap
    // runs the method only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectImages();
      }
    });
    // Plain field bindings with no click handling.
    target.ll_add_familypeople_images = Utils.findRequiredViewAsType(source, R.id.ll_add_familypeople_images, "field 'll_add_familypeople_images'", LinearLayout.class);
    target.iv_add_familypeople_images = Utils.findRequiredViewAsType(source, R.id.iv_add_familypeople_images, "field 'iv_add_familypeople_images'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_add_familypeople_ch, "field 'tv_add_familypeople_ch' and method 'selectCH'");
    target.tv_add_familypeople_ch = Utils.castView(view, R.id.tv_add_familypeople_ch, "field 'tv_add_familypeople_ch'", TextView.class);
    tvChView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectCH();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_familypeople_get_code, "field 'tv_add_familypeople_get_code' and method 'getPhoneCode'");
    target.tv_add_familypeople_get_code = Utils.castView(view, R.id.tv_add_familypeople_get_code, "field 'tv_add_familypeople_get_code'", TextView.class);
    tvGetCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getPhoneCode();
      }
    });
    // This view and the next two are never stored on the activity. The binding keeps them only so
    // it can remove their listeners on unbind.
    view = Utils.findRequiredView(source, R.id.ll_add_familypeople_zjlx, "method 'selectZJLX'");
    llZjlxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectZJLX();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_familypeople_bind, "method 'bindFamily'");
    tvBindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bindFamily();
      }
    });
    // selectImages is reachable both from tv_add_familypeople_upload and from this layout.
    view = Utils.findRequiredView(source, R.id.ll_add_familypeople_upload, "method 'selectImages'");
    llUploadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectImages();
      }
    });
  }

  @Override
  public void unbind() {
    AddFamilyPeopleActivity target = this.target;
    // Unbinding twice throws instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_add_familypeople_zjhm = null;
    target.tv_add_familypeople_zjlx = null;
    target.et_add_familypeople_mobile = null;
    target.et_add_familypeople_code = null;
    target.tv_add_familypeople_upload = null;
    target.ll_add_familypeople_images = null;
    target.iv_add_familypeople_images = null;
    target.tv_add_familypeople_ch = null;
    target.tv_add_familypeople_get_code = null;

    // The anonymous listeners capture the activity, so clearing them stops the views from holding
    // it after unbind.
    tvUploadView.setOnClickListener(null);
    tvUploadView = null;
    tvChView.setOnClickListener(null);
    tvChView = null;
    tvGetCodeView.setOnClickListener(null);
    tvGetCodeView = null;
    llZjlxView.setOnClickListener(null);
    llZjlxView = null;
    tvBindView.setOnClickListener(null);
    tvBindView = null;
    llUploadView.setOnClickListener(null);
    llUploadView = null;

    // The base binding clears its own target last, after every field of this subclass.
    super.unbind();
  }
}
