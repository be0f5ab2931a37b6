/*
 * Callbacks for a tapped search row, each receiving the row's adapter position.
 */
package com.dravanix.skilltree.Rank.Adapter;

public interface SearchItemListener {
    void onSearch(int position);
    void onDelete(int position);
}
