/* Replacement for the maker's in-house country grid cell (two names: also com.common.base.adapter.binder): flag and name. */
package com.app.core.adapter.binder;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.binder.QuickItemBinder;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.rqny.cjditu.R;
import com.weltanor.dzjfj404.net.common.vo.CountryVO;

import c.p.a.e.v;

/**
 * Binds CountryVO cells in a multi-type adapter and forwards each cell click to the listener given
 * at construction.
 */
public class CountryItemBinder extends QuickItemBinder<CountryVO> {
    public interface Listener {
        void onClick(CountryVO vo);
    }

    private final Listener listener;

    public CountryItemBinder(Listener listener) {
        this.listener = listener;
    }

    @Override
    public int getLayoutId() {
        // convert() looks up tvName and ivFlag, so this layout must contain both ids.
        return R.layout.item_country;
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, CountryVO item) {
        holder.setText(R.id.tvName, item.getName());
        // The cast requires ivFlag to be an ImageView in item_country.
        v.a(getContext(), item.getIcon(), (ImageView) holder.getView(R.id.ivFlag));
    }

    @Override
    public void onClick(@NonNull BaseViewHolder holder, @NonNull View view, CountryVO data, int position) {
        // The view and the position are ignored; only the item reaches the listener.
        listener.onClick(data);
    }
}
