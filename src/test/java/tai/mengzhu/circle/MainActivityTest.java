package tai.mengzhu.circle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.odore.imcdo.uua.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import tai.mengzhu.circle.activty.MainActivity;
import tai.mengzhu.circle.adapter.Tab2MhAdapter;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startsOnNotesTabAndSwitchesToArticles() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        QMUITopBarLayout topbar = activity.findViewById(R.id.topbar);
        assertEquals("动漫笔记", topbar.getTopBar().getTitle().toString());

        activity.findViewById(R.id.tab_article).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup container = activity.findViewById(R.id.container);
        RecyclerView rv = (RecyclerView) container.getChildAt(0);
        assertTrue(rv.getAdapter() instanceof Tab2MhAdapter);
    }
}
