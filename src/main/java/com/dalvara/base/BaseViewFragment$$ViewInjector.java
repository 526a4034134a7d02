/*
 * On inject, binds a BaseViewFragment's required error_layout view to its errorLayout field,
 * failing with the field description if the view is absent; reset clears the field.
 */
package com.dalvara.base;

import butterknife.ButterKnife;

import com.dalvara.R;

public class BaseViewFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final BaseViewFragment target, Object source) {
    target.errorLayout = finder.findRequiredView(source, R.id.error_layout, "field 'errorLayout'");
  }

  public static void reset(BaseViewFragment target) {
    target.errorLayout = null;
  }
}
