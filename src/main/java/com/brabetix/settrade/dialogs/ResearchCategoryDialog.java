/*
 * Shows a full-screen dialog with a title and a vertical list of CategoryGroup entries built by
 * ResearchCategoryAdapter, and row events go to the listener passed to the constructor. The
 * constructor only stores its arguments. onCreate sets the layout, binds the views and then calls
 * setupViews, which builds the adapter and sizes the window. The close button dismisses the
 * dialog.
 */
package com.brabetix.settrade.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brabetix.settrade.R;
import com.brabetix.settrade.adapters.ResearchCategoryAdapter;
import com.brabetix.settrade.models.CategoryGroup;

import java.util.List;

public class ResearchCategoryDialog extends Dialog {

    private String title;
    private List<CategoryGroup> categories;

    private ResearchCategoryAdapter adapter;
    /**
     * setupViews hands this to the adapter when it builds it. There is no setter, so the listener
     * stays fixed for each dialog.
     */
    private ResearchCategoryAdapter.ResearchItemListener listener;

    @BindView(R.id.btn_close)
    ImageButton btnClose;

    @BindView(R.id.title)
    TextView tvTitle;

    @BindView(R.id.linear_container)
    LinearLayout linearContainer;

    @BindView(R.id.recycler)
    RecyclerView recycler;

    public ResearchCategoryDialog(Context context, String title, List<CategoryGroup> categories, ResearchCategoryAdapter.ResearchItemListener listener) {
        super(context);
        this.title = title;
        this.listener = listener;
        this.categories = categories;
    }

    /**
     * Needs the bound views, so it only works after ButterKnife.bind in onCreate. Called earlier,
     * tvTitle and recycler are still null.
     */
    private void setupViews() {
        tvTitle.setText(title);
        adapter = new ResearchCategoryAdapter(getContext(), categories, listener);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recycler.setLayoutManager(manager);
        recycler.setAdapter(adapter);

        // Sizing happens after setContentView, so the dialog fills the screen instead of wrapping
        // its content.
        Window window = getWindow();
        if (window != null) {
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        }
    }

    @Override
    protected void onCreate(Bundle paramBundle) {
        super.onCreate(paramBundle);
        // Must come before setContentView, because Android refuses feature requests once content
        // exists.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.research_category_dialog);
        ButterKnife.bind(this);

        setupViews();
    }

    @OnClick(R.id.btn_close)
    public void onDimissDislog() {
        dismiss();
    }
}
