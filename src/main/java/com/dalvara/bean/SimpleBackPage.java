/*
 * Catalogue of the pages SimpleBackActivity can host, each pairing a window title with the
 * fragment class to instantiate; an enum is Serializable, so it can travel as an Intent extra.
 */
package com.dalvara.bean;

import android.support.v4.app.Fragment;

import com.dalvara.fragment.CompleteInfoFragment;
import com.dalvara.fragment.IncomeListFragment;
import com.dalvara.fragment.RegisterFragment;

public enum SimpleBackPage {
    REGISTER("注册", RegisterFragment.class),
    COMPLETE_INFO("完善资料", CompleteInfoFragment.class),
    INCOME_LIST("收入明细", IncomeListFragment.class);

    public final String title;
    public final Class<? extends Fragment> clz;

    SimpleBackPage(String title, Class<? extends Fragment> clz) {
        this.title = title;
        this.clz = clz;
    }
}
