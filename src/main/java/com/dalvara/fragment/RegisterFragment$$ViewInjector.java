/*
 * Binds RegisterFragment's eight form views from the inflated register layout and nulls them again
 * on reset. Only RegisterFragment's own fields are handled, and no parent injector is called.
 */
package com.dalvara.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.dalvara.R;
import com.dalvara.view.VerficationCodeBtn;

public class RegisterFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final RegisterFragment target, Object source) {
    View view;
    // Each findRequiredView fails with the quoted field name if its id is missing, so
    // fragment_register must contain all eight ids.
    view = finder.findRequiredView(source, R.id.vcode_et, "field 'vcodeEt'");
    target.vcodeEt = (EditText) view;
    view = finder.findRequiredView(source, R.id.vcode_tv, "field 'vcodeTv'");
    target.vcodeTv = (VerficationCodeBtn) view;
    view = finder.findRequiredView(source, R.id.stepTwoLayout, "field 'stepTwoLayout'");
    target.stepTwoLayout = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.psw_et, "field 'pswEt'");
    target.pswEt = (EditText) view;
    view = finder.findRequiredView(source, R.id.two_psw_et, "field 'twoPswEt'");
    target.twoPswEt = (EditText) view;
    view = finder.findRequiredView(source, R.id.stepOneLayout, "field 'stepOneLayout'");
    target.stepOneLayout = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.next_btn, "field 'nextBtn'");
    target.nextBtn = (Button) view;
    view = finder.findRequiredView(source, R.id.phone_et, "field 'phoneEt'");
    target.phoneEt = (EditText) view;
  }

  /**
   * Reached through ButterKnife.reset in onDestroyView. Afterwards every bound field is null,
   * which is why onDestroy checks vcodeTv before using it.
   */
  public static void reset(RegisterFragment target) {
    target.vcodeEt = null;
    target.vcodeTv = null;
    target.stepTwoLayout = null;
    target.pswEt = null;
    target.twoPswEt = null;
    target.stepOneLayout = null;
    target.nextBtn = null;
    target.phoneEt = null;
  }
}
