package com.app.ui.common;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;

import norverex.pocket.aptitude.test.R;

import java.util.ArrayList;

/**
 * Shows each category as a row with its image, fetched by the image loader, and its name. The
 * item id is the position, which the category fragments use as an index.
 */
public class CategoryListAdapter extends BaseAdapter {
    private final Context context;
    private final ArrayList<CategoryItem> items;

    public CategoryListAdapter(Context context, ArrayList<CategoryItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.list_row, parent, false);
        }
        ImageLoader.getInstance().displayImage(items.get(position).getImageUrl(),
                (ImageView) convertView.findViewById(R.id.image));
        ((TextView) convertView.findViewById(R.id.name)).setText(items.get(position).getName());
        return convertView;
    }
}
