/*
 * Holds the data for one dashboard item. Each of the four constructors fills a different subset of
 * fields, and any field it skips keeps its Java default: null for strings, 0 for ints. A getter's
 * value is therefore only meaningful for the constructor that was used to build the object.
 */
package com.seldenor.dashboard;

public class App {

    private String mName;
    private int mDrawable, mcount;
    private String mContent, mCta, mlabel;

    private int mweddingid;
    private String mweddingimage;
    private String mweddinglink;


    public App(String name, int drawable, String content) {
        mName = name;
        mDrawable = drawable;
        mContent = content;
    }
    public App(String name, int drawable, int mcount, int viewType,String mlabel) {
        mName = name;
        mDrawable = drawable;
        this.mcount = mcount;
        this.mlabel = mlabel;
    }

    public App(String name, int drawable, String content, String cta) {
        mName = name;
        mDrawable = drawable;
        mContent = content;
        mCta = cta;
    }

    public App(int mweddingid, String name, String weddingimage,String gweddinglink) {
        mName = name;
        this.mweddingid = mweddingid;
        mweddingimage = weddingimage;
        mweddinglink = gweddinglink;
    }

    public String getCta() {
        return mCta;
    }

    public int getDrawable() {
        return mDrawable;
    }

    public String getName() {
        return mName;
    }

    public String getContent() {
        return mContent;
    }

    public int getWeddingId() {
        return mweddingid;
    }

    public String getWeddingImage() {
        return mweddingimage;
    }
    public String getMweddinglink() {
        return mweddinglink;
    }

    /**
     * Count and label accessors have no get prefix and return 0 and null unless the five-argument
     * constructor built the object.
     */
    public int mcount() {
        return mcount;
    }

    public String mlabel() {
        return mlabel;
    }
}
