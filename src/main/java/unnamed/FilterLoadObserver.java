package unnamed;

import android.util.Log;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

/**
 * Hears, on the main thread, that the filter tab's list is built, and shows it.
 */
public final class FilterLoadObserver implements SingleObserver<Object> {
    public final FilterFragment fragment;

    public FilterLoadObserver(FilterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSubscribe(Disposable subscription) {
        fragment.subscription = subscription;
    }

    @Override
    public void onSuccess(Object value) {
        // The view may be gone by the time the list is ready.
        if (fragment.recyclerView != null && fragment.getView() != null) {
            fragment.recyclerView.setAdapter(fragment.adapter);
        }
    }

    @Override
    public void onError(Throwable error) {
        Log.e("FilterFragment", "loading the filters failed", error);
    }
}
