/*
 * Feeds a plain string array into list-style widgets such as a Spinner, one row per element, with
 * separate row layouts for the closed view and the drop-down list. Rows are built with an inflater
 * fetched once at construction, recycled rows are reused instead of being inflated again, and the
 * element at a position fills the tvServer text in either layout.
 */
package com.dravanix.skilltree.Chat.Dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dravanix.skilltree.R;

public class Adapter_Server extends BaseAdapter {

    LayoutInflater inflater;
    String list[];
    Context context;

    public Adapter_Server(Context context, String list[]) {
        this.context = context;
        this.list = list;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        // A null array reports zero rows, so an adapter built without data shows an empty widget.
        return list != null ? list.length : 0;
    }

    @Override
    public Object getItem(int position) {
        return list[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflate only when no recycled row was passed in; false leaves attaching the row to
            // the parent widget.
            convertView = inflater.inflate(R.layout.item_server, parent, false);
        }
        if (list != null) {
            ((TextView) convertView.findViewById(R.id.tvServer)).setText(list[position]);
        }
        return convertView;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_server_dropdown, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.tvServer)).setText(list[position]);
        return convertView;
    }
}
