/*
 * Binds HomeFragment's tab strip, pager and content layout from its inflated view, and nulls them
 * again. inject is reached through ButterKnife.inject in onCreateView and reset through
 * ButterKnife.reset in onDestroyView.
 */
package com.dalvara.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.dalvara.R;
import com.dalvara.base.BaseViewFragment$$ViewInjector;
import com.dalvara.view.PagerSlidingTabStrip;

public class HomeFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final HomeFragment target, Object source) {
    // Delegates to the parent injector first, so the fields inherited from BaseViewFragment are
    // bound along with the subclass fields.
    BaseViewFragment$$ViewInjector.inject(finder, target, source);
    View view;
    // findRequiredView fails with the quoted field description when the id is absent, so
    // fragment_pagetab must contain each of these ids.
    view = finder.findRequiredView(source, R.id.tabs, "field 'pageTab'");
    target.pageTab = (PagerSlidingTabStrip) view;
    view = finder.findRequiredView(source, R.id.pager, "field 'viewPager'");
    target.viewPager = (ViewPager) view;
    view = finder.findRequiredView(source, R.id.viewpage_content_layout, "field 'viewpageContentLayout'");
    target.viewpageContentLayout = (LinearLayout) view;
  }

  public static void reset(HomeFragment target) {
    BaseViewFragment$$ViewInjector.reset(target);
    target.pageTab = null;
    target.viewPager = null;
    target.viewpageContentLayout = null;
  }
}
