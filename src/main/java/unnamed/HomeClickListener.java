package unnamed;

import android.view.View;

import com.music.photo.videos.videomaker.R;

/**
 * Click listener whose kind picks the owner. Kind 0 (HomeFragment): the five home buttons open
 * their feature: new project 0, change music 1, cut 2, speed 3, my studio 4.
 */
public final class HomeClickListener implements View.OnClickListener {
    public final Object owner;
    public final int kind;

    public HomeClickListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        HomeFragment fragment = (HomeFragment) owner;
        int id = view.getId();
        if (id == R.id.new_project) {
            fragment.openFeature(0);
        } else if (id == R.id.btn_editor_music) {
            fragment.openFeature(1);
        } else if (id == R.id.btn_editor_cut) {
            fragment.openFeature(2);
        } else if (id == R.id.btn_editor_speed) {
            fragment.openFeature(3);
        } else if (id == R.id.btn_myCreate) {
            fragment.openFeature(4);
        }
    }
}
