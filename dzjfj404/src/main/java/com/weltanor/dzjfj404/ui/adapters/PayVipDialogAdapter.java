/*
 * Lists VIP products for purchase, showing each product's price as a whole number, its feature
 * description and a selected state. The selection is held in two places: the selected field and
 * each product's checked flag, which drives the row's selected look. A tap unchecks every product,
 * checks and stores the tapped one, and redraws. selectProduct only checks one product without
 * redrawing, so it needs to be called before setProducts, or be followed by a redraw, to appear.
 */
package com.weltanor.dzjfj404.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.rqny.cjditu.R;
import com.weltanor.dzjfj404.net.Linq;
import com.weltanor.dzjfj404.net.common.vo.ProductVO;

import java.text.DecimalFormat;
import java.util.List;

public class PayVipDialogAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final Context context;

    public List<ProductVO> products;
    /**
     * Null until a row is tapped or selectProduct is given a product; getSelectedProduct returns
     * it as is.
     */
    public ProductVO selected;

    public PayVipDialogAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return products == null ? 0 : products.size();
    }

    public ProductVO getSelectedProduct() {
        return selected;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_pay_vip, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        PayVipDialogAdapter.ViewHolder vh = (PayVipDialogAdapter.ViewHolder) holder;
        ProductVO productVO = products.get(position);
        // Pattern "0" drops the decimals and rounds, so a price of 19.9 is shown as "20".
        vh.priceView.setText("" + new DecimalFormat("0").format(productVO.getPrice()));
        vh.dataView.setText(describeFeatures(productVO));
        // The row's selected state mirrors the product's checked flag, which onClick and
        // selectProduct maintain.
        vh.rootView.setSelected(productVO.isChecked());
    }

    /**
     * Each feature becomes one line: the amount description if amount-limited, followed directly
     * by the expire length and unit description if time-limited, with no separator between them.
     * The lines are joined with newlines.
     */
    public final String describeFeatures(ProductVO productVO) {
        return Linq.of(productVO.getProductFeatures()).map(feature -> {
            StringBuilder sb = new StringBuilder();
            if (feature.isLimitAmount()) {
                sb.append(feature.getAmountDesc());
            }
            if (feature.isLimitExpireTime()) {
                sb.append(feature.getExpireLength() + feature.getExpireUnit().getDesc());
            }
            if (!feature.isLimitAmount() && !feature.isLimitExpireTime()) {
                // A feature with neither limit is shown as "终身", whatever the builder holds.
                return "终身";
            }
            return sb.toString();
        }).join("\n");
    }

    /**
     * Returns the adapter so calls can be chained with selectProduct.
     */
    public PayVipDialogAdapter setProducts(List<ProductVO> products) {
        this.products = products;
        notifyDataSetChanged();
        return this;
    }

    
    /**
     * Does not uncheck other products, so if a checked product is already present, two rows can
     * show as selected.
     */
    public PayVipDialogAdapter selectProduct(ProductVO productVO) {
        this.selected = productVO;
        if (null != productVO) {
            this.selected.setChecked(true);
        }
        return this;
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final TextView dataView;
        public final TextView priceView;
        public final RelativeLayout rootView;

        public ViewHolder(View itemView) {
            super(itemView);
            rootView=itemView.findViewById(R.id.rootPuy);
            dataView = itemView.findViewById(R.id.data);
            priceView = itemView.findViewById(R.id.payPrice);
            // The row gets this holder as its click handler only if it has no click handler yet.
            if (!itemView.hasOnClickListeners()) {
                itemView.setOnClickListener(this);
            }
        }

        @Override
        public void onClick(View v) {
            // A negative position means the holder is not bound to a row at the moment, so the tap
            // is ignored.
            if (getAdapterPosition() < 0) {
                return;
            }
            // Clearing every flag first leaves exactly one product checked after the tap.
            uncheckAll();
            selected = products.get(getAdapterPosition());
            selected.setChecked(true);

            // A full redraw is needed so the previously selected row also loses its highlight.
            notifyDataSetChanged();
        }
    };

    public final void uncheckAll() {
        // With no products loaded there is nothing to clear.
        if (null != products) {
            for (ProductVO d : products) {
                d.setChecked(false);
            }
        }
    }

}
