// Stand-in for com.beloo.widget.chipslayoutmanager.layouter.AbstractLayouter of ChipsLayoutManager
// (jcenter only, not served): only the members app.selfie.liveness.ImageUtils calls, the canvas
// borders of the row being laid out. getPadding() stands for the shipped build's obfuscated h(),
// a getter read as the padding; its real name could not be identified.
package com.beloo.widget.chipslayoutmanager.layouter;

public abstract class AbstractLayouter {
    public abstract int getCanvasRightBorder();

    public abstract int getCanvasBottomBorder();

    public abstract int getCanvasLeftBorder();

    public abstract int getCanvasTopBorder();

    public abstract int getPadding();
}
