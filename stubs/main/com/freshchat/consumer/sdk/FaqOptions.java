// Stand-in for com.freshchat.consumer.sdk.FaqOptions of the Freshchat SDK (no served artifact):
// how the FAQ screen is shown.
package com.freshchat.consumer.sdk;

public class FaqOptions {
    public boolean faqCategoriesAsGrid;
    public boolean contactUsOnAppBar;
    public boolean contactUsOnFaqScreens;
    public boolean contactUsOnFaqNotHelpful;

    public FaqOptions showFaqCategoriesAsGrid(boolean show) {
        faqCategoriesAsGrid = show;
        return this;
    }

    public FaqOptions showContactUsOnAppBar(boolean show) {
        contactUsOnAppBar = show;
        return this;
    }

    public FaqOptions showContactUsOnFaqScreens(boolean show) {
        contactUsOnFaqScreens = show;
        return this;
    }

    public FaqOptions showContactUsOnFaqNotHelpful(boolean show) {
        contactUsOnFaqNotHelpful = show;
        return this;
    }
}
