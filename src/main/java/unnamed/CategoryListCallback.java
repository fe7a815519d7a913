/*
 * Loads a list of sticker categories into the owner's shared lists and shows one category's items.
 * onSuccess replaces categories and categoryNames, refreshes the category adapter, then selects
 * index 0 through owner.categoryCallback. selectCategory replaces owner.items, scrolls to the top
 * and refreshes the item adapter. A failure leaves the lists untouched.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Iterator;
import java.util.List;

public final class CategoryListCallback implements TaskListener {
    public final ContextHolder owner;

    public CategoryListCallback(ContextHolder owner) {
        this.owner = owner;
    }

    /**
     * position must be a valid index into owner.categories, and the element there is cast to
     * StickerItem.
     */
    public void selectCategory(int position) {
        owner.items.clear();
        owner.items.addAll(((StickerItem) owner.categories.get(position)).items);
        owner.recyclerView.scrollToPosition(0);
        RecyclerView.Adapter adapter = owner.itemAdapter;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onSuccess(Object result) {
        List cats = (List) result;
        owner.categories.clear();
        owner.categories.addAll(cats);
        owner.categoryNames.clear();
        Iterator iterator = cats.iterator();
        while (iterator.hasNext()) {
            owner.categoryNames.add(((StickerItem) iterator.next()).name);
        }
        RecyclerView.Adapter adapter = owner.categoryAdapter;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        // The first category is shown only when the result list has one.
        if (!cats.isEmpty()) {
            owner.categoryCallback.selectCategory(0);
        }
    }

    @Override
    public void onFailure(Exception e) {
    }
}
