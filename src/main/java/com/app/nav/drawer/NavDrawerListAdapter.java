/*
 * Binds each NavDrawerItem to a drawer_list_item row. It reuses the row the list hands back when
 * there is one and inflates a new row only otherwise, so every bind overwrites both the icon and
 * the title.
 */
package com.app.nav.drawer;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import norverex.pocket.aptitude.test.R;

import java.util.ArrayList;

/**
 * Shows each drawer entry as a row with its icon and title.
 */
public class NavDrawerListAdapter extends ArrayAdapter<NavDrawerItem> {

    public NavDrawerListAdapter(Context context, ArrayList<NavDrawerItem> items) {
        // The layout id given to the superclass is the same one getView inflates, so both paths
        // produce rows of the same shape.
        super(context, R.layout.drawer_list_item, items);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // attachToRoot is false because the list attaches the row itself; passing parent still
            // gives the row its layout params.
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.drawer_list_item, parent, false);
        }
        ((ImageView) convertView.findViewById(R.id.icon)).setImageResource(getItem(position).getIcon());
        ((TextView) convertView.findViewById(R.id.title)).setText(getItem(position).getTitle());
        return convertView;
    }
}
