/*
 * The dashboard reads the section class names and lists them in a vertical RecyclerView. Each row
 * is bound with a ComponentName made by putting the package name in front of the entry. The label
 * comes from the package manager's record of that activity. An entry with no manifest record still
 * gets a row, shown under its raw class name.
 */
package com.ixtara.wallpapers.motivational.wallpaper.motivation.quotes.powerful.quotes;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Lists the app's sections, named in R.array.activity_000_classes relative to the package, each
 * by its manifest label. A tap starts that section.
 */
public abstract class AndromoRecyclerActivity extends AppCompatActivity {

    /**
     * Protected so that a subclass can supply another list; the adapter keeps the array it was
     * given when it was created.
     */
    protected String[] getActivityClassNames() {
        return getResources().getStringArray(R.array.activity_000_classes);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must hold a RecyclerView with id recycler; otherwise findViewById returns
        // null and the next line throws.
        setContentView(R.layout.dashboard_main);
        RecyclerView recyclerView = findViewById(R.id.recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new SectionAdapter(getActivityClassNames()));
    }

    final class SectionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final String[] classNames;

        SectionAdapter(String[] classNames) {
            this.classNames = classNames;
        }

        @Override
        public int getItemCount() {
            return this.classNames.length;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            // Rows use the platform's single-text-view layout, which is why onBindViewHolder can
            // cast itemView to TextView.
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(android.R.layout.simple_list_item_1, viewGroup, false);
            // The anonymous subclass is needed because RecyclerView.ViewHolder is abstract; it
            // needs no fields because binding works on itemView directly.
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            // For package p and entry Gallery223010 this gives component p.Gallery223010. Entries
            // must be relative names, because the package is always put in front.
            final ComponentName component = new ComponentName(getPackageName(), getPackageName() + "." + this.classNames[position]);
            TextView label = (TextView) viewHolder.itemView;
            try {
                label.setText(getPackageManager().getActivityInfo(component, 0).loadLabel(getPackageManager()));
            } catch (PackageManager.NameNotFoundException e) {
                label.setText(this.classNames[position]);
            }
            // Each bind sets a new listener in place of the old one, so a recycled row opens the
            // section for its current position.
            label.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    startActivity(new Intent().setComponent(component));
                }
            });
        }
    }
}
