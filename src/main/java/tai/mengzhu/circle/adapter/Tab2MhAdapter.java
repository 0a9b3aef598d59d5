/*
 * Binds each ArticleModel to a tab2mh_item row showing its title and its image, with the launcher
 * icon as a placeholder while the image loads. Taps on the image, not on the whole row, go to one
 * listener set through setItemClickCallback, which returns the adapter for chaining.
 */
package tai.mengzhu.circle.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.odore.imcdo.uua.R;

import java.util.List;

import tai.mengzhu.circle.entity.ArticleModel;

public class Tab2MhAdapter extends BaseQuickAdapter<ArticleModel, BaseViewHolder> {
    public Tab2MhAdapter(@Nullable List<ArticleModel> data) {
        super(R.layout.tab2mh_item, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ArticleModel item) {
        Glide.with(getContext())
                .load(item.img)
                .placeholder(R.mipmap.ic_launcher)
                .into((ImageView) helper.findView(R.id.img));
        helper.setText(R.id.title, item.title);
        // A fresh listener is set on every bind, replacing the one from the row's previous item,
        // so a tap reports the item the row currently shows.
        helper.findView(R.id.img)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // setItemClickCallback must have been called before any tap, because the
                        // field is read here without a null check.
                        itemClickListener.onItemClick(item);
                    }
                });
    }

    /**
     * Holds one callback; calling setItemClickCallback again replaces it.
     */
    private ItemClickListener itemClickListener;

    public interface ItemClickListener {

        void onItemClick(ArticleModel model);
    }

    public Tab2MhAdapter setItemClickCallback(ItemClickListener callback) {
        this.itemClickListener = callback;
        return this;
    }
}
