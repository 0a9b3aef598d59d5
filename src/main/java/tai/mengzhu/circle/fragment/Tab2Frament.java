/*
 * Fragment whose whole view is a RecyclerView built in code with a vertical list layout. It is
 * filled from ArticleDbHelper.loadArticles each time the view is made, and the adapter's click
 * callback starts ArticleActivity with the tapped model.
 */
package tai.mengzhu.circle.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import tai.mengzhu.circle.activty.ArticleActivity;
import tai.mengzhu.circle.adapter.Tab2MhAdapter;
import tai.mengzhu.circle.database.ArticleDbHelper;

/**
 * Article list from the bundled data.db; tapping an article's image opens it.
 */
public class Tab2Frament extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView rv = new RecyclerView(inflater.getContext());
        rv.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        // The articles are read while the view is being created, before it is returned.
        rv.setAdapter(new Tab2MhAdapter(ArticleDbHelper.loadArticles())
                .setItemClickCallback(model -> ArticleActivity.start(inflater.getContext(), model)));
        return rv;
    }
}
