/*
 * Robolectric tests of the launcher's tabs and the article screen. articles() switches to the
 * article tab, idles the main looper so the fragment transaction runs, and gives the RecyclerView
 * a size so its rows bind. The tests then read the adapter, the rows and the activity started from
 * a tap.
 */
package tai.mengzhu.circle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.odore.imcdo.uua.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import tai.mengzhu.circle.activty.ArticleActivity;
import tai.mengzhu.circle.activty.MainActivity;
import tai.mengzhu.circle.adapter.Tab2MhAdapter;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * A field initializer, so JUnit's new instance per test gives each test a freshly set up
     * activity.
     */
    private final MainActivity activity = Robolectric.setupActivity(MainActivity.class);

    private RecyclerView articles() {
        activity.findViewById(R.id.tab_article).performClick();
        // commit only schedules the replace; idling runs it before the container is read.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView rv = (RecyclerView) ((ViewGroup) activity.findViewById(R.id.container)).getChildAt(0);
        // Without a measure and layout pass the RecyclerView binds no views, and
        // findViewHolderForAdapterPosition returns null.
        rv.measure(0, 0);
        rv.layout(0, 0, 480, 800);
        return rv;
    }

    @Test
    public void startsOnNotesTabAndSwitchesToArticles() {
        QMUITopBarLayout topbar = activity.findViewById(R.id.topbar);
        assertEquals("动漫笔记", topbar.getTopBar().getTitle().toString());
        View add = activity.findViewById(R.id.add_btn);
        assertTrue(articles().getAdapter() instanceof Tab2MhAdapter);
        // The add button belongs to the notes tab and was found before the swap; afterwards it
        // keeps no click listener.
        assertFalse(add.hasOnClickListeners());
    }

    @Test
    public void articleTabListsTheShippedRowsInOrder() {
        Tab2MhAdapter adapter = (Tab2MhAdapter) articles().getAdapter();
        assertEquals(3, adapter.getItemCount());
        assertEquals("新番导视：本季值得追的动画", adapter.getItem(0).title);
        assertEquals("如何写好一篇动漫笔记", adapter.getItem(1).title);
        assertEquals("经典作品回顾", adapter.getItem(2).title);
        // Calls the hidden getActiveDatabases to check that no database still open is data.db once
        // the rows are loaded.
        for (SQLiteDatabase db : ReflectionHelpers.<List<SQLiteDatabase>>callStaticMethod(SQLiteDatabase.class, "getActiveDatabases")) {
            assertFalse(db.getPath().endsWith("/data.db") && db.isOpen());
        }
    }

    @Test
    public void tappingAnArticleImageOpensThatArticle() {
        // Row 1 is the second shipped article, so the started screen must show that row's title,
        // not the first row's.
        articles().findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.img).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        ArticleActivity article = Robolectric.buildActivity(ArticleActivity.class, intent).setup().get();
        QMUITopBarLayout topbar = article.findViewById(R.id.topbar);
        assertEquals("如何写好一篇动漫笔记", topbar.getTopBar().getTitle().toString());
        assertTrue(((TextView) article.findViewById(R.id.content)).getText().toString().startsWith("记下看过的集数"));
    }
}
