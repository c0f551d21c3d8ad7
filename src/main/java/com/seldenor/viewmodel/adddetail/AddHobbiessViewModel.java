package com.seldenor.viewmodel.adddetail;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;

import com.seldenor.R;

import java.util.ArrayList;

/**
 * View model of the contextual hobbies promo (content_addcontextualpromo): every hobby, interest,
 * music, book, sport, movie, cuisine, dress and language chip, the close icon and the bottom button
 * route their clicks to AddHobbiesActions. A chip click toggles the chip (selected state) and keeps
 * the chips picked so far, by their view id name, in selectedHobbies; the close icon and the bottom
 * button close the screen.
 */
public class AddHobbiessViewModel {

    /** Id names of the chips picked so far, in the order they were picked. */
    public final ArrayList<String> selectedHobbies = new ArrayList<>();

    public void AddHobbiesActions(View view) {
        int id = view.getId();
        if (id == R.id.closeBtn || id == R.id.button) {
            Activity activity = findActivity(view.getContext());
            if (activity != null) {
                activity.finish();
            }
            return;
        }
        String name = view.getResources().getResourceEntryName(id);
        view.setSelected(!view.isSelected());
        if (view.isSelected()) {
            selectedHobbies.add(name);
        } else {
            selectedHobbies.remove(name);
        }
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
