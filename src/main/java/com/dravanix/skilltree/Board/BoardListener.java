/*
 * Callbacks an adapter uses to report a tapped row and request another page.
 */
package com.dravanix.skilltree.Board;

public interface BoardListener {
    public void moveTo(int position);
    public void request(int page);
}
