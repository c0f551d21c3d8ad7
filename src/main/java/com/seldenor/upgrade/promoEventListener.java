package com.seldenor.upgrade;

/** Told by a package page whether its promo should show (val) for the page at pos. */
public interface promoEventListener {
    void someEvent(boolean val, int pos);
}
