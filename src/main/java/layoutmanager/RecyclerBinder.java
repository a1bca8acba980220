/*
 * Static setters that assign a LinearLayoutManager or a LanraFenPelneLinAdapter directly to
 * PelneLinSectionViewHolder fields; each call overwrites the previous value.
 */
package layoutmanager;

import androidx.recyclerview.widget.LinearLayoutManager;

public abstract class RecyclerBinder {

    public static void setLayoutManager(PelneLinSectionViewHolder target, LinearLayoutManager model) {
        target.linearLayoutManager = model;
    }

    public static void setAdapter(PelneLinSectionViewHolder target, LanraFenPelneLinAdapter model) {
        target.lanraFenPelneLinAdapter = model;
    }
}
