/*
 * Reformats a number in an EditText as the user types, inserting grouping separators and keeping
 * the cursor near where it was. onTextChanged records whether the text holds a decimal separator.
 * afterTextChanged, which Android calls after it for the same edit, uses that flag to choose
 * between two paths. With a fraction, it formats the whole part and re-attaches the typed
 * fraction; otherwise it formats the whole value with dfnd.
 */
package com.seldenor.registration;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.seldenor.common.ExceptionTrack;

import java.text.DecimalFormat;
import java.text.ParseException;

public class NumberTextWatcher implements TextWatcher {
    private static final String TAG = "NumberTextWatcher";
    private DecimalFormat df;
    private DecimalFormat dfnd;
    private boolean hasFractionalPart;
    private EditText et;
    private ExceptionTrack exceptionTrack = ExceptionTrack.getInstance();

    public NumberTextWatcher(EditText editText) {
        df = new DecimalFormat("#,###");
        // The separator is always shown so that formatting 1234 gives "1,234.", to which the typed
        // fraction is appended.
        df.setDecimalSeparatorAlwaysShown(true);
        dfnd = new DecimalFormat("##,##,###");
        this.et = editText;

        hasFractionalPart = false;
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Removed while setText runs so the rewrite does not re-enter this method. It is added
        // back after the try block, so it is restored even when parsing fails.
        et.removeTextChangedListener(this);

        try {
            int inilen, endlen;
            inilen = et.getText().length();

            // Strips grouping separators before parsing, e.g. "12,345" becomes "12345".
            String v = s.toString().replace(String.valueOf(df.getDecimalFormatSymbols().getGroupingSeparator()), "");
            if (!v.equals("")) {
                Number n = df.parse(v);
                int cp = et.getSelectionStart();
                if (hasFractionalPart) {
                    // E.g. "1234.5": n is 1234.5 and frac is "5", giving "1,234." + "5" =
                    // "1,234.5". A trailing "." leaves an empty fraction.
                    String frac = v.substring(v.indexOf(df.getDecimalFormatSymbols().getDecimalSeparator()) + 1);
                    et.setText(df.format(n.longValue()) + frac);
                } else {
                    et.setText(dfnd.format(n));
                }
                endlen = et.getText().length();
                // Moves the cursor by how much the text grew. E.g. "1234" with the cursor at 4
                // becomes "1,234", and the cursor moves to 5.
                int sel = (cp + (endlen - inilen));
                if (sel > 0 && sel <= et.getText().length()) {
                    et.setSelection(sel);
                } else {
                    // place cursor before the last character
                    et.setSelection(et.getText().length() - 1);
                }
            }
        } catch (NumberFormatException nfe) {
            exceptionTrack.TrackLog(nfe);
        } catch (ParseException e) {
            exceptionTrack.TrackLog(e);
        }

        et.addTextChangedListener(this);

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (s.toString()
                .contains(String.valueOf(df.getDecimalFormatSymbols().getDecimalSeparator()))) {
            hasFractionalPart = true;
        } else {
            hasFractionalPart = false;
        }

    }

}
