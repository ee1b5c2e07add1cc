/*
 * Shows route directions as a simple list, one string per row, in the order of the items list.
 */
package com.norvivia.zh132.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.rqny.cjditu.R;

import java.util.List;

public class RouteDetailsAdapter extends BaseRecyclerAdapter<String> {

    public RouteDetailsAdapter(Context ctx, List<String> list) {
        super(ctx, list);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        TextView textView = holder.rootView.findViewById(R.id.text_details);
        // Each bind overwrites only the text, since a row holds no other state.
        textView.setText(getItems().get(position));
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(getContext()).inflate(R.layout.item_route_details, parent, false);
        return new ViewHolder(itemView);
    }

    public interface OnRouteDetailsClickListener {

    }

    public void setOnItemClickListener(OnRouteDetailsClickListener l) {
    }
}
