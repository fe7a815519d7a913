/*
 * Image picker screen that shows a three-column grid of images from the shared store returned by
 * VideoCacheHelper.getStore(), a horizontal strip of selected images, and a child fragment for
 * choosing an album. loadImages copies the store into imageList, groups it into albumList with an
 * all-images entry first, and refreshes the adapters. onAlbumSelected later refills imageList with
 * a single album. The adapters share selectedImages and selectedCounts with the click handlers,
 * and galleryMode decides the strip, count tracking and next-button behaviour. onViewCreated must
 * bind views and adapters before loadImages writes to them.
 */
package unnamed;

import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.music.photo.videos.videomaker.R;
import com.jalvomex.photomusic.bean.SelectableItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class GalleryImageFragment extends BaseFragment implements View.OnClickListener,
                                                                  AlbumListener
{
  public View arrowDownView, loadingNextView, noImageView, progressView, ratioView;
  public TextView albumNameView, selectedCountView;
  public RecyclerView recyclerView, selectedRecyclerView;
  public SelectedImageAdapter selectedAdapter;
  public ImageGridAdapter imageAdapter;

  /**
   * Albums built by loadImages; AlbumListFragment receives this same list instance, not a copy.
   */
  public final ArrayList albumList;
  /**
   * Images now shown in the grid. The grid adapter holds this same list, so it is cleared and
   * refilled in place rather than replaced.
   */
  public final ArrayList imageList;
  public final ArrayList selectedImages;

  public ItemTouchHelper reorderHelper;
  public final LoadCompleteReceiver loadCompleteReceiver = new LoadCompleteReceiver(this);
  /**
   * Maps each path to how many times it occurs in selectedImages; a missing key reads as 0.
   */
  public final HashMap selectedCounts;

  public boolean albumListShowing;
  public ImageListListener listener;
  /**
   * Lets the store load start at most once per fragment instance, even if loadImages runs again
   * while the store is still empty.
   */
  public final AtomicBoolean loadRequested;

  public int thumbnailSize;
  /**
   * Mode 1 keeps selectedCounts current, mode 2 hides the selected strip and removes grid padding,
   * and mode 3 hands the selection to onImageReplaced on next.
   */
  public int galleryMode;

  public GalleryImageFragment() {
    new ArrayList();
    albumList = new ArrayList();
    imageList = new ArrayList();
    selectedImages = new ArrayList();
    selectedCounts = new HashMap();
    listener = null;
    loadRequested = new AtomicBoolean(false);
    thumbnailSize = 80;
    galleryMode = 1;
    albumListShowing = false;
  }

  /**
   * Back closes the innermost layer first: the album list, then the ratio dialog, then the
   * listener's frame reset. Only when no listener is set does it finish the activity.
   */
  @Override
  public final void goBack() {
    if (albumListShowing) {
      hideAlbumList();
    } else if (BaseFragment.containsVisibleOf(this.getChildFragmentManager(),
                                              RatioDialogFragment.class)) {
      this.removeChildFragment(R.id.frame_layout_select_ratio);
      BaseFragment.setGone(this.ratioView);
    } else if ( this.listener != null) {
      this.listener.resetFrame();
    } else {
      this.getActivity().finish();
    }
  }

  public final void hideAlbumList() {
    albumListShowing = false;
    Fragment fragment = this.getChildFragmentManager().findFragmentById(R.id.frame_layout_album);
    if (fragment instanceof AlbumListFragment && fragment.isVisible()) {
      FragmentManager fragmentManager = this.getChildFragmentManager();
      String name = fragment.getClass().getName();
      // The back-stack name matches the one given to addToBackStack in onClick, and the inclusive
      // flag pops that entry as well.
      fragmentManager.popBackStack(name, FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

    // Undoes the -180 degree turn made when the list was opened.
    this.arrowDownView.setRotation(0.0F);
  }

  public final void loadImages() {
    BaseFragment.setVisible(this.progressView);
    // Registered on every call; onDestroyView removes it.
    BroadcastHelper.getInstance(this.getActivity()).registerReceiver(this.
            loadCompleteReceiver, new IntentFilter("NOTIFICATION_LOAD_IMAGE_COMPLETE"));
    // While the store is loading, the method returns with the progress view still showing.
    if (!((AtomicBoolean) VideoCacheHelper.getStore().loading).get()) {
      // An empty store starts one load and returns. Once a load has already been requested, an
      // empty store is shown as no images instead.
      if (((List) VideoCacheHelper.getStore().images).size() == 0 && this.loadRequested.compareAndSet(false, true)) {
        VideoCacheHelper.getStore().startLoad(this.getActivity().getApplicationContext());
      } else {
        ArrayList<SelectableItem> images = this.imageList;
        images.clear();
        images.addAll((List) VideoCacheHelper.getStore().images);
        if (images.size() == 0) {
          BaseFragment.setVisible(this.noImageView);
        } else {
          BaseFragment.setGone(this.noImageView);
        }

        // Groups images by album name; for albums A, B, A the map holds A with items 1 and 3 and B
        // with item 2.
        HashMap grouped = new HashMap();

        int i;
        for (i = 0; i < images.size(); ++i) {
          String album = ((SelectableItem)images.get(i)).album;
          // A key mapped to null is replaced too, so the add below always finds a list.
          if (!grouped.containsKey(album) || grouped.containsKey(album) && grouped.get(album) == null) {
            grouped.put(album, new ArrayList());
          }

          if (grouped.get(album) != null)
          {
            ((List) grouped.get(album)).add(images.get(i));
          }
        }

        ArrayList albumItems = this.albumList;
        albumItems.clear();
        Iterator keys = grouped.keySet().iterator();

        while(keys.hasNext()) {
          String key;
          key = (String)keys.next();
          albumItems.add(new AlbumItem(key, (List) grouped.get(key)));
        }

        // HashMap order is unspecified, so the albums are sorted first; prepending the combined
        // entry afterwards keeps it at index 0.
        Collections.sort(albumItems, AlbumComparators.byName);
        // Takes a copy, so clearing imageList when an album is chosen leaves this entry intact.
        albumItems.add(0, new AlbumItem(
                this.getString(R.string.gallery_all_images), new ArrayList(images)));
        if (this.galleryMode == 1) {
          this.updateImageCounts();
        }

        BaseFragment.setGone(this.progressView);
        RecyclerView.Adapter adapter;
        // The selected strip is refreshed only when something is selected.
        if (this.selectedImages.size() > 0)
        {
          adapter = this.selectedAdapter;
          if (adapter != null) {
            adapter.notifyDataSetChanged();
          }
        }

        this.updateSelectedCountText();
        TextView nameView = this.albumNameView;
        if (nameView != null) {
          nameView.setText(this.getString(R.string.gallery_all_images));
        }

        adapter = this.imageAdapter;
        if (adapter != null) {
          adapter.notifyDataSetChanged();
        }
      }
    }
  }

  /**
   * Rebuilds the counts from scratch; a path selected twice counts 2, so selecting a, b, a gives
   * a=2 and b=1.
   */
  public final void updateImageCounts()
  {
    FileUtils.newBuilder("update count image + type = ").append(this.galleryMode);
    this.selectedCounts.clear();

    for (int i = 0; i < this.selectedImages.size(); ++i) {
      int count;
      count = this.getSelectedCount(((SelectableItem)this.selectedImages.get(i)).path) + 1;
      this.selectedCounts.put(((SelectableItem)this.selectedImages.get(i)).path, count);
    }
  }

  public final void updateSelectedCountText() {
    TextView countView = this.selectedCountView;
    if (countView != null) {
      String text = "0";
      // Shows "0" for an empty selection, otherwise the size formatted by FileUtils.formatCount.
      if (this.selectedImages.size() > 0) {
        text = FileUtils.formatCount(String.valueOf(this.selectedImages.size()));
      }

      this.selectedCountView.setText(text);
    }

  }

  public final int getSelectedCount(String key) {
    return !this.selectedCounts.containsKey(key) ? 0 : (Integer)this.selectedCounts.get(key);
  }

  @Override
  public final void onAlbumSelected(AlbumItem album) {
    // Ignored while ImageUtils.isThrottled() is true. A null or empty album leaves the list open
    // and the grid unchanged.
    if (!ImageUtils.isThrottled() && album != null) {
      List<SelectableItem> albumImages = album.images;
      if (albumImages != null) {
        if (albumImages.size() != 0) {
          this.albumNameView.setText(album.name);
          ArrayList<SelectableItem> images = this.imageList;
          images.clear();
          images.addAll(albumImages);
          if (this.galleryMode == 1) {
            this.updateImageCounts();
          }

          this.albumNameView.setText(album.name);
          RecyclerView.Adapter adapter = this.imageAdapter;
          if (adapter != null) {
            adapter.notifyDataSetChanged();
          }

          if (images.size() > 0) {
            // Jumps back to the top, since the grid now holds a different album.
            this.recyclerView.scrollToPosition(0);
          }

          this.hideAlbumList();
        }
      }
    }
  }

  @Override
  public final void onClick(View view) {
    int id = view.getId();
    ArrayList<SelectableItem> selected = this.selectedImages;
    ArrayList<SelectableItem> images = this.imageList;
    switch (id) {
      case R.id.btn_back:
        this.goBack();
        return;
      case R.id.btn_clear_selected_photos:
        if (!ImageUtils.isThrottled()) {
          // For each selected path, its count is set to 0 and the first grid cell showing that
          // path is refreshed; this happens before the selection is cleared.
          Iterator<SelectableItem> iterator = selected.iterator();
          while(iterator.hasNext()) {
            SelectableItem item = iterator.next();
            this.selectedCounts.put(item.path, 0);
            for(int i = 0; i < images.size(); ++i) {
              if (item.path.equals(images.get(i).path)) {
                this.imageAdapter.notifyItemChanged(i);
                break;
              }
            }
          }

          selected.clear();
          RecyclerView.Adapter adapter = this.selectedAdapter;
          if (adapter != null) {
            adapter.notifyDataSetChanged();
          }

          this.updateSelectedCountText();
          return;
        }
        break;
      case R.id.btn_next:
        if (!ImageUtils.isThrottled()) {
          // Mode 3 hands over the selection with no minimum size; the other modes need at least
          // three images before the ratio dialog opens.
          if (this.galleryMode == 3) {
            if (this.listener != null) {
              this.listener.onImageReplaced(selected);
            }
          } else if (selected.size() >= 3) {
            // The visibility check keeps a repeated tap from adding a second dialog.
            if (!BaseFragment.containsVisibleOf(this.getChildFragmentManager(),
                                                RatioDialogFragment.class)) {
              RatioDialogFragment ratioDialog = new RatioDialogFragment();
              ratioDialog.listener = new GalleryEventListener(this);
              this.replaceChildFragment(ratioDialog, R.id.frame_layout_select_ratio, 5);
              BaseFragment.setVisible(this.ratioView);
              AnalyticsLogger.logEvent("dialog_ratio");
            }
          } else {
            ToastHelper.cancel();
            ToastHelper.show(this.getActivity(), R.string.you_must_select_at_least_3_images);
            BaseFragment.setGone(this.loadingNextView);
          }
        }
        break;
      case R.id.btn_select_album:
          Fragment albumFragment = this.getChildFragmentManager().findFragmentById(R.id.frame_layout_album);
          // The same button closes an album list that is already open.
          if (albumFragment != null && albumFragment.isVisible()) {
            this.hideAlbumList();
            return;
          }

          // This checks imageList, the images currently shown, not albumList.
          if (images.size() == 0) {
            ToastHelper.cancel();
            ToastHelper.show(this.getActivity(), R.string.there_is_no_album);
          } else {
            this.albumListShowing = true;
            StringBuilder builder;
            builder = FileUtils.newBuilder("zzGIF mAlbumList.size = ");
            ArrayList<AlbumItem> albums = this.albumList;
            builder.append(albums.size());
            AlbumListFragment albumListFragment = new AlbumListFragment();
            // Sets this fragment as the AlbumListener, whose onAlbumSelected switches the grid to
            // the chosen album.
            albumListFragment.albums = albums;
            albumListFragment.listener = this;
            FragmentManager fragmentManager = this.getChildFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.add(R.id.frame_layout_album, albumListFragment, (String)null);
            // Recorded under the class name that hideAlbumList pops.
            transaction.addToBackStack(AlbumListFragment.class.getName());
            transaction.commit();
            this.arrowDownView.setRotation(-180.0F);
          }
        break;
      default:
        break;
    }

  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Log.d("zzPMLife", "onCreate: GalleryImageFragment");
  }

  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(R.layout.gallery_image_fragment, container, false);
  }

  @Override
  public final void onDestroy() {
    Log.d("zzPMLife", "onDestroy: GalleryImageFragment");
    super.onDestroy();
  }

  @Override
  public final void onDestroyView() {
    // Pairs with the registration done in loadImages.
    BroadcastHelper.getInstance(this.getActivity()).unregisterReceiver(this
            .loadCompleteReceiver);
    super.onDestroyView();
  }

  @Override
  public final void onResume() {
    super.onResume();
  }

  @Override
  public final void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    this.ratioView = view.findViewById(R.id.view_show_ratio);
    this.noImageView = view.findViewById(R.id.layout_no_image);
    this.progressView = view.findViewById(R.id.layout_progress);
    this.loadingNextView = view.findViewById(R.id.loading_next_scene);
    this.albumNameView = (TextView)view.findViewById(R.id.tv_album_name);
    this.selectedCountView = (TextView)view.findViewById(R.id.tv_image_selected);
    this.recyclerView = (RecyclerView)view.findViewById(R.id.recycler_view);
    this.selectedRecyclerView = (RecyclerView)view.findViewById(R.id.recycler_view_selected_images);
    this.arrowDownView = view.findViewById(R.id.ic_arrow_down);
    // The grid adapter shares imageList and the mode, so later in-place changes need only a notify
    // call.
    ImageGridAdapter gridAdapter = new ImageGridAdapter(this.getActivity(), this, this.imageList, this.galleryMode);
    gridAdapter.listener = new GalleryEventListener(this, 2);
    this.imageAdapter = gridAdapter;
    this.recyclerView.setLayoutManager(new GridLayoutManager(this.getActivity(), 3));
    this.recyclerView.setAdapter(this.imageAdapter);
    // Mode 2 hides the selected-images strip.
    view.findViewById(R.id.layout_selected_images).setVisibility(this.galleryMode == 2 ? View.GONE : View.VISIBLE);
    SelectedImageAdapter selectedImageAdapter = new SelectedImageAdapter(this.getActivity(), this.selectedImages, 1);
    selectedImageAdapter.removeListener = new GalleryEventListener(this, 3);
    selectedImageAdapter.clickListener = new GalleryEventListener(this, 1);
    this.selectedAdapter = selectedImageAdapter;
    this.selectedRecyclerView.setLayoutManager(new LinearLayoutManager(this.getActivity(), LinearLayoutManager.HORIZONTAL, false));
    this.selectedRecyclerView.setAdapter(this.selectedAdapter);
    RecyclerView list = this.recyclerView;
    if (this.galleryMode == 2) {
      list.setPadding(0, 0, 0, 0);
    }

    // Attaches an ItemTouchHelper driven by ReorderCallback to the selected strip.
    ReorderCallback callback = new ReorderCallback(this.selectedAdapter, 2);
    (reorderHelper = new ItemTouchHelper(callback)).attachToRecyclerView(this.selectedRecyclerView);
    this.updateSelectedCountText();
    // Click listeners
    view.findViewById(R.id.btn_back).setOnClickListener(this);
    view.findViewById(R.id.btn_next).setOnClickListener(this);
    view.findViewById(R.id.btn_clear_selected_photos).setOnClickListener(this);
    view.findViewById(R.id.btn_select_album).setOnClickListener(this);
    // Runs last because it writes to the progress, no-image and album-name views and notifies both
    // adapters created above.
    this.loadImages();

  }
}
