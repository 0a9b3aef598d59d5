/*
 * Lists saved BjModel notes newest first and opens AddBjActivity to add or edit one, showing an ad
 * before either. A tap on the add button or on a row only records what was tapped and calls
 * showAd. handlePendingAction, an AdFragment hook, then starts the matching screen and clears the
 * record. The list reloads from LitePal whenever a SaveModel event arrives while the fragment is
 * registered, between initViews and onDestroyView.
 */
package tai.mengzhu.circle.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.odore.imcdo.uua.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.litepal.LitePal;

import tai.mengzhu.circle.activty.AddBjActivity;
import tai.mengzhu.circle.ad.AdFragment;
import tai.mengzhu.circle.adapter.BjAdapter;
import tai.mengzhu.circle.entity.BjModel;
import tai.mengzhu.circle.entity.SaveModel;

public class BjFrament extends AdFragment {

    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.fl_feed)
    FrameLayout fl;

    private BjAdapter adapter;
    // id of the clicked add button, -1 when none
    private int clickedId = -1;
    /**
     * Row tapped for editing; it is cleared together with clickedId after the pending action runs.
     */
    private BjModel selectedModel;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_bj;
    }

    @Override
    protected void initViews() {
        showFeedAd(fl);
        topbar.setTitle("动漫笔记");
        initRecycler();
        // Registers only after initRecycler has created the adapter, because onUpdateEnvent writes
        // into it.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    private void initRecycler() {
        rv.setLayoutManager(new LinearLayoutManager(context));
        // Ordering by id descending puts the most recently inserted note at the top.
        adapter = new BjAdapter(LitePal.order("id desc").find(BjModel.class));
        rv.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Reads the fragment's adapter field explicitly because the callback parameter of
                // the same name shadows it.
                selectedModel = BjFrament.this.adapter.getItem(position);
                showAd();
            }
        });
    }

    @Override
    protected void handlePendingAction() {
        // Posting to the top bar defers the navigation to a later main-thread pass instead of
        // running it inside the callback.
        topbar.post(new Runnable() {
            @Override
            public void run() {
                // An add click takes priority over a selected row when both are set. Both are
                // reset afterwards so a later call does not repeat this navigation.
                if (clickedId != -1) {
                    AddBjActivity.startAdd(context, 1);
                } else if (selectedModel != null) {
                    AddBjActivity.startEdit(context, selectedModel, 2);
                }
                clickedId = -1;
                selectedModel = null;
            }
        });
    }

    @OnClick(R.id.add_btn)
    public void onClick(View view) {
        // The button's real id differs from -1, so storing it marks an add request.
        clickedId = view.getId();
        showAd();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateEnvent(SaveModel model) {
        // Replaces the whole list with a fresh query instead of patching the changed row.
        adapter.setList(LitePal.order("id desc").find(BjModel.class));
    }
}
