/*
 * Looks up BjFrament's top bar, list and feed container by id and forwards debounced clicks on the
 * add button to its onClick. It keeps the target and the button so unbind can clear the fields and
 * detach the listener.
 */
package tai.mengzhu.circle.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.odore.imcdo.uua.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class BjFrament_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind.
   */
  private BjFrament target;

  private View addBtn;

  @UiThread
  public BjFrament_ViewBinding(final BjFrament target, View source) {
    this.target = target;

    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.fl = Utils.findRequiredViewAsType(source, R.id.fl_feed, "field 'fl'", FrameLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.add_btn, "method 'onClick'");
    // Kept so unbind can remove its click listener.
    this.addBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Drops the fields and the click listener so the torn-down views can be collected.
    BjFrament target = this.target;
    this.target = null;
    target.topbar = null;
    target.rv = null;
    target.fl = null;
    addBtn.setOnClickListener(null);
    addBtn = null;
  }
}
