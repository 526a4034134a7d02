/*
 * Two-line income row: the title with the amount after a plus sign and the yuan unit, then the
 * time.
 */
package com.dalvara.adapter;

import com.dalvara.base.BaseListAdapter;
import com.dalvara.bean.InCome;

public class ComeinListAdapter extends BaseListAdapter<InCome> {
    @Override
    protected String[] lines(InCome income) {
        return new String[]{income.getTitle() + "  +" + income.getAmount() + "元", income.getTime()};
    }
}
