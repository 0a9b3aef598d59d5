/*
 * Binds each BjModel to a bj_item row, loading its image path with Glide into the img view and
 * putting its content text in the content view; the title is not shown.
 */
package tai.mengzhu.circle.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.odore.imcdo.uua.R;

import java.util.List;

import tai.mengzhu.circle.entity.BjModel;

public class BjAdapter extends BaseQuickAdapter<BjModel, BaseViewHolder> {

    public BjAdapter(@Nullable List<BjModel> data) {
        super(R.layout.bj_item, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, BjModel item) {
        // Rows are recycled, and Glide replaces any earlier request on the same ImageView, so a
        // reused row does not show the previous note's image.
        Glide.with(getContext())
                .load(item.img)
                .into((ImageView) helper.findView(R.id.img));
        helper.setText(R.id.content, item.content);
    }
}
