/*
 * Callback interface with two int hooks: move to an index, request a page.
 */
package com.dravanix.skilltree.Rank.Listener;

public interface TotalRankListener {
    void moveTo(int index);
    void request(int page);
}
