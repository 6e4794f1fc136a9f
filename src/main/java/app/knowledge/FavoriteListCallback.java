/*
 * Entry point that HiltFavoriteListActivity calls once, passing itself as a FavoriteListActivity.
 */
package app.knowledge;

import com.valdavo.iofficemx.module.knowledge.activity.FavoriteListActivity;

public interface FavoriteListCallback {

    void onFavoriteAction(FavoriteListActivity target);
}
