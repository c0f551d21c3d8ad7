package com.seldenor.ui.listeners;

/**
 * Click callbacks from list adapters to their screen. Each screen overrides only the ones its
 * adapter calls: a row click by position, a click carrying the row's value, and the block and
 * report actions of a member row.
 */
public interface AdapterOnclickListener {

    default void onClick(int position) {
    }

    default void onItemClick(int position, Object value) {
    }

    default void onBlockClick(int position) {
    }

    default void onReportClick(int position) {
    }
}
