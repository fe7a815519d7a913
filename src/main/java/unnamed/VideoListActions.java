/*
 * Handles user actions on the host fragment's studioItems list of saved videos. Edit, merge and
 * cut go through openEditor, which checks the file and its size before launching the editor with
 * function type 1, 2 or 3. Other actions show dialogs in the host's child fragment manager, share
 * or open the file, start playback, or delete a video from disk, the database and the list.
 * Several of them hold host.listLock while they read or change the list or show a dialog.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.music.photo.videos.videomaker.R;
import com.jalvomex.photomusic.bean.VideoItem;
import com.jalvomex.photomusic.exoplayer.ExoPlayerActivity;
import com.jalvomex.photomusic.ui.ExtraEditorActivity;

import java.io.File;
import java.util.Iterator;

public final class VideoListActions
        implements VideoActionListener, ViewIndexListener {

    public final HomeFragment host;

    public VideoListActions(HomeFragment host) {
        this.host = host;
    }

    @Override
    public void onEdit(VideoItem video) {
        openEditor(1, video);
    }

    @Override
    public void onMerge(VideoItem video) {
        openEditor(2, video);
    }

    @Override
    public void onCut(VideoItem video) {
        openEditor(3, video);
    }

    @Override
    public void onShare(VideoItem video) {
        FileUtils.shareFile(host.attachedHost.getApplicationContext(), null, new File(video.path));
    }

    @Override
    public void onInfo(VideoItem video) {
        // Shows the rename dialog only if none is already visible in the child fragment manager,
        // so a second copy is not stacked.
        if (!BaseFragment.containsVisibleOf(host.getChildFragmentManager(), RenameDialogFragment.class)) {
            RenameDialogFragment.show(host.getChildFragmentManager(), video, host.getActivity());
        }
    }

    @Override
    public void onIndexChanged(int index) {
    }

    @Override
    public void showInfoDialog(VideoItem video) {
        synchronized (host.listLock) {
            androidx.fragment.app.FragmentActivity activity = host.attachedHost;
            InfoDialogFragment infoDialogFragment = new InfoDialogFragment();
            infoDialogFragment.video = video;
            infoDialogFragment.showNow(host.getChildFragmentManager(), InfoDialogFragment.class.getName());
        }
    }

    @Override
    public void confirmDelete(int position) {
        String message = host.getString(R.string.do_you_want_to_delete_this_video);// 获取用户界面字符串资源
        String cancelText = host.getString(R.string.cancel);// 获取用户界面字符串资源
        String confirmText = host.getString(R.string.delete_audio);// 获取用户界面字符串资源
        ConfirmDialogFragment dialog = new ConfirmDialogFragment();// 创建并初始化确认对话框对象
        dialog.message = message;// 设置确认对话框消息
        dialog.confirmText = confirmText;// 设置确认对话框确认文本
        dialog.cancelText = cancelText;// 设置确认对话框取消文本
        // The callback is built from this listener, the position and 13. The position is not
        // bounds-checked here.
        dialog.callback = new AdHolder(this, position, 13);
        dialog.showNow(host.getChildFragmentManager(), ConfirmDialogFragment.class.getName());// 显示确认对话框
    }

    @Override
    public void onViewAttached(int index, View view) {
        Object lock = host.listLock;
        synchronized(lock) {// 同步锁定列表锁定对象，确保列表锁定对象的并发安全
            Iterator iterator = host.getChildFragmentManager().getFragments().iterator();// 获取子Fragment管理器，遍历Fragment列表
            while(iterator.hasNext()) {// 遍历Fragment列表
                // Any viewer dialog already present, visible or not, ends the method, so only one
                // viewer exists at a time.
                if (iterator.next() instanceof ViewerDialogFragment) {// 如果Fragment是视频对话框Fragment，则返回
                    return;
                }
            }

            if (index >= 0 && index < host.studioItems.size()) {// 仅在索引有效时显示对话框
                VideoItem videoItem = (VideoItem) host.studioItems.get(index);
                final ViewerDialogFragment dialog = new ViewerDialogFragment();// 创建并初始化视频对话框Fragment
                dialog.video = videoItem;// 设置视频对象
                dialog.anchorView = view;// 设置锚定视图
                dialog.index = index;// 设置索引
                // The dialog gets a fresh listener bound to the same host rather than this
                // instance.
                dialog.listener = new VideoListActions(host);// 创建列表操作对象
                dialog.showNow(host.getChildFragmentManager(), ViewerDialogFragment.class.getName());// 显示视频对话框Fragment
            }
        }
    }

    @Override
    public void openWith(VideoItem videoItem) {
        synchronized(host.listLock) {
            Context context = host.attachedHost;
            File file = new File(videoItem.path);
            Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);// 授予读取 URI 的权限
            // The URI comes from FileUtils.getUriForFile, and the read-grant flag set above lets
            // the chosen app open it.
            intent.setDataAndType(FileUtils.getUriForFile(context, file), "video/*");
            context.startActivity(intent);
        }
    }

    @Override
    public void onIndexRemoved(int index) {
        // Out-of-range indexes are ignored without feedback. This read of studioItems does not
        // take listLock.
        if (index >= 0 && index < host.studioItems.size()) {
            String path = ((VideoItem) host.studioItems.get(index)).path;// 获取视频对象路径
            // Paths that FileUtils.isUnplayable rejects show a toast. All other paths launch the
            // player activity with the path as an extra.
            if (FileUtils.isUnplayable(path)) {
                ToastHelper.cancel();
                ToastHelper.show(host.attachedHost, R.string.cant_play_video);
            } else {
                Intent intent = new Intent(host.attachedHost, ExoPlayerActivity.class);
                intent.setFlags(1 << 29);// FLAG_ACTIVITY_SINGLE_TOP
                intent.putExtra("INTENT_EXTRA_VIDEO_PATH", path);// 添加一个额外的数据对象 视频路径
                host.startActivity(intent);
            }
        }
    }

    /**
     * Deletes the file, its TABLE_STUDIO row and the list entry, then tells home to reload.
     */
    @Override
    public void deleteVideo(int position) {
        synchronized (host.listLock) {
            // Bounds are checked inside the lock, so the remove below sees the same size as the
            // check for any change made under listLock.
            if (position < 0 || position >= host.studioItems.size()) {
                return;
            }
            VideoItem video = (VideoItem) host.studioItems.remove(position);
            File file = new File(video.path);
            // A missing file is skipped, but the database row is still removed by path.
            if (file.exists()) {
                Preconditions.deleteMediaFile(host.attachedHost, file);
            }
            StudioDao.deleteByPath(host.attachedHost, video.path);
        }
        // Sent after the lock is released, once the item is gone from both the list and the
        // database.
        BroadcastHelper.getInstance(host.attachedHost).sendBroadcast(new Intent("ACTION_UPDATE_STUDIO"));
    }

    /**
     * Rejects a video in order: first a missing file, then a size under 1000, each with its own
     * toast. For example, an existing file with size 800 shows the too-short message. Only a video
     * that passes both checks launches the editor, followed by FileUtils.showFullAd.
     */
    public void openEditor(int functionType, VideoItem video) {
        boolean exists = new File(video.path).exists();
        if (!exists) {
            ToastHelper.cancel();
            ToastHelper.show(host.attachedHost, R.string.video_file_does_not_exist);
        } else if (video.size < 1000L) {
            ToastHelper.cancel();
            ToastHelper.show(host.attachedHost, R.string.duration_too_short);
        } else {
            Intent intent = new Intent(host.attachedHost, ExtraEditorActivity.class);
            intent.putExtra("com.extra.EXTRA_FUNCTION_TYPE", functionType);// 添加一个额外的数据对象 扩展功能类型
            intent.putExtra("com.extra.EXTRA_SERIALIZABLE_VIDEO", video);// 添加一个额外的数据对象 扩展序列化视频
            host.startActivity(intent);
            FileUtils.showFullAd(host.attachedHost);
        }
    }
}
