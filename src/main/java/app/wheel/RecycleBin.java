package app.wheel;

import android.view.View;
import android.widget.LinearLayout;

import com.codbking.widget.view.WheelView;

import java.util.LinkedList;
import java.util.List;

/**
 * Caches views taken out of a wheel's container for reuse. Item views and empty views go to
 * separate lists, each created on first use.
 */
public class RecycleBin {

  public List<View> itemViews;
  public List<View> emptyViews;
  public WheelView wheelView;

  public RecycleBin ( WheelView wheelView ) {
    this.wheelView = wheelView;
  }

  // Clears all cached views
  public void clearAll() {
    if (itemViews != null) {
      itemViews.clear();
    }
    if (emptyViews != null) {
      emptyViews.clear();
    }
  }

  // Adds view to specified cache. Creates a cache list if it is null.
  // return the cache
  public final List<View> addView(View view, List<View> cache) {
    if (cache == null) {
      cache = new LinkedList<>();
    }

    cache.add(view);
    return cache;
  }

  // Adds view to cache. Determines view type (item view or empty one) by index.
  public final void recycleView(View view, int index) {
    int count = wheelView.getViewAdapter().getItemsCount();
    // An index inside [0, count) goes to the item cache, and so does any index while wheelView.isCyclic()
    // returns true. All others go to the empty cache.
    if (index >= 0 && index < count || wheelView.isCyclic()) {
      while (index < 0) {
        index += count;
      }
      index %= count;
      itemViews = addView(view, itemViews);
    } else {
      emptyViews = addView(view, emptyViews);
    }
  }

  // Removes the views of items outside the range from the container and caches them
  // param container the wheel
  // return the new first attached index
  public int recycleItems(LinearLayout container, int firstItem, ItemsRange range) {
    int index = firstItem;
    // i is not advanced after a removal, because the next child shifts into slot i.
    for (int i = 0; i < container.getChildCount();) {
      if (!range.contains(index)) {
        View view = container.getChildAt(i);
        recycleView(view, index);
        container.removeViewAt(i);
        // Only removals before the first kept child move firstItem. For example, with firstItem 5,
        // children 5 to 8 and a range covering 7 and up, this returns 7.
        if (i == 0) { // first item
          firstItem++;
        }
      } else {
        i++; // go to next item
      }
      index++;
    }
    return firstItem;
  }

  // Returns the first cached empty view, or null if there is none
  public View getEmptyView() {
    return pollFirst(emptyViews);
  }

  // Returns the first cached item view, or null if there is none
  public View getItemView() {
    return pollFirst(itemViews);
  }

  // Returns first view from list and removes it from the list
  public final View pollFirst(List<View> cache) {
    // A null cache counts as empty. Views come back in the order they were recycled.
    if (cache != null && cache.size() > 0) {
      View view = cache.get(0);
      cache.remove(0);
      return view;
    }
    return null;
  }
}
