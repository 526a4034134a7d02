/*
 * Adapter base that keeps its rows in a package-visible list, which BaseListFragment fills, and
 * draws each row in the platform two-line item layout using the texts from lines.
 */
package com.dalvara.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseListAdapter<T> extends BaseAdapter {
    final List<T> data = new ArrayList<T>();

    /**
     * Must return at least two strings: index 0 fills the first line and index 1 the second; any
     * further entries are ignored.
     */
    protected abstract String[] lines(T item);

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public T getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as is, and both of its texts are overwritten below.
        if (convertView == null)
            convertView = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_2, parent, false);
        String[] lines = lines(getItem(position));
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(lines[0]);
        ((TextView) convertView.findViewById(android.R.id.text2)).setText(lines[1]);
        return convertView;
    }
}
