/*
 * Binds each CategoryItem to a list_row. The URL goes to the shared ImageLoader for the row's
 * image view and the name goes into the text view. A recycled row is reused when the list passes
 * one back, so each bind overwrites both views.
 */
package com.app.ui.common;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;

import norverex.pocket.aptitude.test.R;

import java.util.ArrayList;

/**
 * Shows each category as a row with its image, fetched by the image loader, and its name. The
 * item id is the position, which the category fragments use as an index.
 */
public class CategoryListAdapter extends ArrayAdapter<CategoryItem> {

    public CategoryListAdapter(Context context, ArrayList<CategoryItem> items) {
        super(context, R.layout.list_row, items);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // The same list_row id is passed to the superclass, so inflated rows and the adapter's
            // declared layout match.
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.list_row, parent, false);
        }
        // The ImageLoader singleton must already be initialised; AptitudeApplication does that in
        // onCreate, before any screen builds this adapter.
        ImageLoader.getInstance().displayImage(getItem(position).getImageUrl(),
                (ImageView) convertView.findViewById(R.id.image));
        ((TextView) convertView.findViewById(R.id.name)).setText(getItem(position).getName());
        return convertView;
    }
}
