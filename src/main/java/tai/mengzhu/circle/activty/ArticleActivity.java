/*
 * Screen for one article. initView reads the ArticleModel that start passes as the serializable
 * "model" extra, puts its title in the top bar next to a back button that finishes the screen, and
 * sets the content view's text from the model's url field.
 */
package tai.mengzhu.circle.activty;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.odore.imcdo.uua.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import tai.mengzhu.circle.ad.AdActivity;
import tai.mengzhu.circle.entity.ArticleModel;

/**
 * Shows one article: its title in the top bar and its content.
 */
public class ArticleActivity extends AdActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_article;
    }

    @Override
    protected void initView() {
        // Expects the extra that start puts; without it, model is null.
        ArticleModel model = (ArticleModel) getIntent().getSerializableExtra("model");
        QMUITopBarLayout topbar = findViewById(R.id.topbar);
        topbar.setTitle(model.title);
        topbar.addLeftBackImageButton().setOnClickListener(view -> finish());
        ((TextView) findViewById(R.id.content)).setText(model.url);
    }

    public static void start(Context context, ArticleModel model) {
        context.startActivity(new Intent(context, ArticleActivity.class).putExtra("model", model));
    }
}
