// Stand-in for AlertView's OnItemClickListener (com.bigkoo.alertview, not served).
package com.bigkoo.alertview;

public interface OnItemClickListener {
    void onItemClick(Object o, int position);
}
