/*
 * Callback the adapters invoke with the adapter position of a tapped card.
 */
package com.rensarix.lastdayonearthwiki.pro.interfaces;

public interface OnClickItemListener {
    void OnClick(int position);
}
