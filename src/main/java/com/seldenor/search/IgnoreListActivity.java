package com.seldenor.search;

/** The members the member has ignored (the advanced settings' entry, DiscoverCategory 1311): BlockListActivity's list of them. */
public class IgnoreListActivity extends BlockListActivity {
}
