package unnamed;

import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alnerio.ex.textsticker.TextSticker;

/**
 * Base of the text editor's tabs that show FontDataManager's text data for one sticker: they
 * listen for the load-complete broadcast while their view exists and fill their list in
 * onTextDataLoaded.
 */
public abstract class TextDataTabFragment extends BaseFragment {
    public TextSticker textSticker;
    public final ReceiverDispatcher dataReceiver;

    protected TextDataTabFragment(int receiverKind) {
        this.dataReceiver = new ReceiverDispatcher(receiverKind, this);
    }

    /**
     * Fills the tab from the loaded text data.
     */
    public abstract void onTextDataLoaded();

    /**
     * True when the text data is loaded; otherwise starts the load (its broadcast comes back to
     * onTextDataLoaded) and answers false.
     */
    public final boolean textDataLoaded() {
        FontDataManager manager = FontDataManager.getInstance();
        if (manager.colors.isEmpty()) {
            manager.loadFonts(this.attachedHost);
            return false;
        }
        return true;
    }

    /**
     * Listens for the load-complete broadcast, and fills the tab now when no load is running.
     */
    public final void registerDataReceiver() {
        LocalBroadcastManager.getInstance(this.attachedHost).registerReceiver(this.dataReceiver, new IntentFilter(FontDataManager.ACTION_LOAD_COMPLETE));
        if (!FontDataManager.getInstance().isLoading()) {
            onTextDataLoaded();
        }
    }

    @Override
    public void onDestroyView() {
        LocalBroadcastManager.getInstance(this.attachedHost).unregisterReceiver(this.dataReceiver);
        super.onDestroyView();
    }
}
