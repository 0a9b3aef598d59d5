/*
 * Launcher screen that swaps one of two fragments into the container: notes at index 0, shown
 * first, and articles at index 1, chosen by the bottom buttons.
 */
package tai.mengzhu.circle.activty;

import androidx.fragment.app.Fragment;

import com.odore.imcdo.uua.R;

import tai.mengzhu.circle.ad.AdActivity;
import tai.mengzhu.circle.fragment.BjFrament;
import tai.mengzhu.circle.fragment.Tab2Frament;

/**
 * Launcher: the notes tab and the article tab, switched by the two buttons at the bottom.
 */
public class MainActivity extends AdActivity {
    /**
     * Both fragments are made once with the activity and reused on each switch.
     */
    private final Fragment[] tabs = {new BjFrament(), new Tab2Frament()};

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView() {
        showTab(0);
        findViewById(R.id.tab_bj).setOnClickListener(view -> showTab(0));
        findViewById(R.id.tab_article).setOnClickListener(view -> showTab(1));
    }

    private void showTab(int index) {
        getSupportFragmentManager().beginTransaction().replace(R.id.container, tabs[index]).commit();
    }
}
