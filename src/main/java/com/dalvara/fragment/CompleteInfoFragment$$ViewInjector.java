/*
 * On inject, binds CompleteInfoFragment's nickname_et field and save_btn button from its view,
 * each lookup failing if the id is absent; reset nulls both fields.
 */
package com.dalvara.fragment;

import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.dalvara.R;

public class CompleteInfoFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final CompleteInfoFragment target, Object source) {
    target.nicknameEt = (EditText) finder.findRequiredView(source, R.id.nickname_et, "field 'nicknameEt'");
    target.saveBtn = (Button) finder.findRequiredView(source, R.id.save_btn, "field 'saveBtn'");
  }

  public static void reset(CompleteInfoFragment target) {
    target.nicknameEt = null;
    target.saveBtn = null;
  }
}
