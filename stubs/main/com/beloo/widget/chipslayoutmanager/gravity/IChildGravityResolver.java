// Stand-in for com.beloo.widget.chipslayoutmanager.gravity.IChildGravityResolver of
// ChipsLayoutManager (jcenter only, not served): the gravity of an item within its row.
package com.beloo.widget.chipslayoutmanager.gravity;

public interface IChildGravityResolver {
    int getItemGravity(int position);
}
