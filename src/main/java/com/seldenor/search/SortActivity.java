package com.seldenor.search;

/**
 * The sort option chosen for each listing, one slot per list that refine works on (its
 * sortrefinefor: 0 all matches, 3 search results, ...); refine keeps it in step and the listing
 * calls send it as SORT.
 */
public class SortActivity {
    public static int[] sortByArray = new int[5];
}
