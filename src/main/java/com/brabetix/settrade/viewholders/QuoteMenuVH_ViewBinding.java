/*
 * Connects QuoteMenuVH's single title TextView by id and clears it in unbind. A missing or
 * mistyped view fails construction with the quoted field name, and a second unbind throws.
 */
package com.brabetix.settrade.viewholders;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brabetix.settrade.R;

public class QuoteMenuVH_ViewBinding<T extends QuoteMenuVH> implements Unbinder {
  protected T target;

  public QuoteMenuVH_ViewBinding(T target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.title = null;

    this.target = null;
  }
}
