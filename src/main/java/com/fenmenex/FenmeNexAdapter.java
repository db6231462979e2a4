/*
 * Adapts a list of strings to a GridView, one TextView row per string. A click on a row passes
 * that row's string to the OnFenmeNexListener given through setListener. Callers set the listener
 * before the grid is shown, because the click handler calls it without a null check.
 */
package com.fenmenex;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.briretra.odiakeyboard.R;

import java.util.ArrayList;

public class FenmeNexAdapter extends BaseAdapter {
	Context context;
	/**
	 * The list is held by reference, not copied. When RecentArtPage passes in the RecentArtStore
	 * itself, changes to the store show up after notifyDataSetChanged.
	 */
	ArrayList<String> items;
	FenmeNexGridPage.OnFenmeNexListener listener;

    LayoutInflater inflater;

    public FenmeNexAdapter(Context context, ArrayList<String> items) {
        this.context = context;
        this.items = items;

        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public String itemAt(int position) {
        return items.get(position);
    }

    public void setListener(FenmeNexGridPage.OnFenmeNexListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return itemAt(position);
    }

    @Override
    public long getItemId(int position) {
        // Rows have no stable identity, so the position serves as the id.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = new ViewHolder();

        // A fresh row is inflated on every call. The ViewHolder tag is stored but never read back.
        convertView = inflater.inflate(R.layout.emojiartadapter, null);
        holder.label = (TextView) convertView.findViewById(R.id.tv);

        convertView.setTag(holder);



        holder.label.setText(itemAt(position));


        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the string at the position captured when this row was built.
                listener.onArtSelected(itemAt(position));
            }
        });
        return convertView;
    }

    private class ViewHolder {
        TextView label;
    }
}
