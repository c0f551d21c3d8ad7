/*
 * Static helpers that each wrap one or a few calls: resolving color, string and drawable resources
 * onto TextViews and EditTexts, building strings by concatenation or through a caller's
 * StringBuilder, filling Bundles, HashMaps and ArrayMap request parameters, and reading member
 * fields from the AppState singleton. The class has no fields, but many methods mutate the
 * StringBuilder, map or list passed in, and the caller sees those changes. Methods that read
 * AppState or create a PreferenceHelper depend on that shared state being set up before the call.
 * Failures go to the caller: the requireNonNull helpers throw NullPointerException with the given
 * message, and deliverConverted rethrows whatever the converter throws, unchanged.
 */
package app.text;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.seldenor.AppState;
import com.seldenor.common.ArrayClass;
import com.seldenor.common.Constants;
import com.seldenor.databinding.TrustBadgeNotVerifiedLayBinding;
import com.seldenor.editprof.HobbiesIntermediate;
import com.seldenor.editprof.HobbiesIntrest;
import com.seldenor.model.api.RetroConnectNew;
import com.seldenor.trustbadge.BadgeAdapter;
import com.seldenor.ui.addhobbies.AddHobbiesPopUpActivity;
import com.seldenor.upgrade.ChoosePersonalizedServicesFrag;
import com.seldenor.upgrade.ChooseSixMonthsFrag;
import com.seldenor.upgrade.ChooseThreeMonthsFrag;
import com.seldenor.upgrade.ChooseTillUMarryFrag;
import com.seldenor.upgrade.ChooseTwinPackServicesFrag;

import kotlin.text.StringsKt;
import app.params.ApiUrlBuilder;
import app.prefs.PreferenceHelper;

import androidx.lifecycle.MutableLiveData;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.ParserException;
import com.google.firebase.crashlytics.internal.Logger;

import in.juspay.godel.util.JuspayLogger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeSet;

import org.telegram.messenger.CustomVideoTimelinePlayView;
import org.xmlpull.v1.XmlPullParser;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Groups small view/data operations from across the codebase that are not
 * specific enough to warrant their own util.
 *
 * All methods are stateless.
 */
public class UiUtils {

    /**
     * The color is resolved through the application context, so a theme-dependent color follows
     * the application's theme rather than the activity's. An unknown id makes
     * ContextCompat.getColor throw Resources.NotFoundException.
     */
    public static void setTextColorFromActivity(Activity activity, int colorRes, TextView target) {
        target.setTextColor(ContextCompat.getColor(activity.getApplicationContext(), colorRes));
    }
    /**
     * Same lookup as setTextColorFromActivity, but takes a HobbiesIntermediate.
     */
    public static void setHobbyTextColor(HobbiesIntermediate activity, int colorRes, TextView target) {
        target.setTextColor(ContextCompat.getColor(activity.getApplicationContext(), colorRes));
    }
    /**
     * Same lookup as setTextColorFromActivity, but takes a HobbiesIntrest.
     */
    public static void setInterestTextColor(HobbiesIntrest activity, int colorRes, TextView target) {
        target.setTextColor(ContextCompat.getColor(activity.getApplicationContext(), colorRes));
    }

    /**
     * Throws Resources.NotFoundException if stringRes is not a string resource; setText replaces
     * any existing text.
     */
    public static void setTextFromResource(Activity activity, int stringRes, TextView target) {
        target.setText(activity.getResources().getString(stringRes));
    }

    public static void setEditTextFromResource(Activity activity, int stringRes, EditText target) {
        target.setText(activity.getResources().getString(stringRes));
    }

    /**
     * Case-sensitive exact comparison of the current text; a null b gives false, since
     * String.equals never matches null.
     */
    public static boolean textEquals(EditText a, String b) {
        return a.getText().toString().equals(b);
    }

    /**
     * trim strips leading and trailing characters up to U+0020, so "  abc\n" becomes "abc". An
     * all-blank field gives an empty string.
     */
    public static String getTrimmedText(EditText text) {
        return text.getText().toString().trim();
    }

    /**
     * value is the receiver, so a null value throws NullPointerException instead of returning
     * false.
     */
    public static boolean resourceEqualsIgnoreCase(Activity activity, int stringRes, String value) {
        return value.equalsIgnoreCase(activity.getResources().getString(stringRes));
    }

    public static boolean resourceEquals(AddHobbiesPopUpActivity activity, int stringRes, String value,
                                         boolean ignoreCase) {
        // Kotlin's StringsKt.equals accepts null on either side: two nulls are equal and one null
        // is not. ignoreCase chooses a case-insensitive match.
        return StringsKt.equals(value, activity.getResources().getString(stringRes), ignoreCase);
    }

    public static void applyHobbyDrawables(HobbiesIntermediate activity, int drawableRes,
                                              TextView target,
                                              Drawable left, Drawable top, Drawable right) {
        // Context.getDrawable throws Resources.NotFoundException for an unknown id.
        Drawable d = activity.getApplicationContext().getDrawable(drawableRes);
        // The slots are left, top, right and bottom in that order. The loaded drawable takes the
        // left slot, and the three arguments fill top, right and bottom in the order given. Each
        // drawable is sized to its intrinsic bounds, and null clears a slot.
        target.setCompoundDrawablesWithIntrinsicBounds(d, left, top, right);
    }

    /** Identical to above but for HobbiesIntrest. */


    public static void applyInterestDrawables(HobbiesIntrest activity, int drawableRes,
                                              TextView target,
                                              Drawable left, Drawable top, Drawable right) {
        Drawable d = activity.getApplicationContext().getDrawable(drawableRes);
        // Same slot order as applyHobbyDrawables: the resource drawable goes on the left.
        target.setCompoundDrawablesWithIntrinsicBounds(d, left, top, right);
    }



    /**
     * Java concatenation turns a null operand into the text "null", so concatStrings(null, "x")
     * returns "nullx". The other + based helpers below behave the same way.
     */
    public static String concatStrings(String a, String b) {
        return a + b;
    }

    public static String concatThreeStrings(String a, String b, String c) {
        return a + b + c;
    }

    public static String concatWithInt(String prefix, int value) {
        return prefix + value;
    }

    public static String concatUri(String prefix, Uri uri) {
        return prefix + uri;
    }

    public static String concatFragment(String prefix, Fragment fragment, String suffix) {
        return prefix + fragment + suffix;
    }

    public static String concatObject(String prefix, Object value) {
        return prefix + value;
    }

    /**
     * The cast to Object selects append(Object), which writes the same characters as
     * append(String), including "null" for a null text. The builder keeps the appended text after
     * the call returns.
     */
    public static String concatChar(StringBuilder sb, String text, char ch) {
        return sb.append((Object) text).append(ch).toString();
    }

    /**
     * Mutates the caller's builder, so calls on one builder accumulate. Starting empty,
     * appendTextChar(sb, "a", ',') and then (sb, "b", ',') returns "a,b,".
     */
    public static String appendTextChar(StringBuilder sb, String text, char ch) {
        return sb.append(text).append(ch).toString();
    }

    /**
     * toString() returns everything in sb, not only the part appended here. If sb holds "x=",
     * concatInt(sb, 5, "px") returns "x=5px".
     */
    public static String concatInt(StringBuilder sb, int num, String suffix) {
        return sb.append(num).append(suffix).toString();
    }

    public static String appendIntChar(StringBuilder sb, int num, char ch) {
        return sb.append(num).append(ch).toString();
    }

    public static String appendTwoStrings(StringBuilder sb, String a, String b) {
        return sb.append(a).append(b).toString();
    }

    public static String appendThreeStrings(StringBuilder sb, String a, String b, String c) {
        return sb.append(a).append(b).append(c).toString();
    }

    /**
     * Returns nothing; the caller reads the result from sb afterwards.
     */
    public static void appendFour(StringBuilder sb, String a, String b, String c, String d) {
        sb.append(a);
        sb.append(b);
        sb.append(c);
        sb.append(d);
    }

    public static void appendTextCharText(StringBuilder sb, String a, char ch, String b) {
        sb.append(a);
        sb.append(ch);
        sb.append(b);
    }

    /**
     * The position text is whatever the parser implementation reports; XmlPullParser fixes no
     * format for it.
     */
    public static String appendParserPosition(XmlPullParser parser, StringBuilder sb, String suffix) {
        return sb.append(parser.getPositionDescription()).append(suffix).toString();
    }

    public static String appendRecyclerLabel(RecyclerView view, StringBuilder sb) {
        // The inner + chain builds a temporary string before appending, and each part goes through
        // toString(). A RecyclerView with no adapter or layout manager therefore shows
        // "adapter:null" or "layout:null".
        return sb.append(" " + view + ", adapter:" + view.getAdapter() + ", layout:" + view.getLayoutManager() + ", context:" + view.getContext()).toString();
    }

    public static StringBuilder newBuilderFrom(String initial) {
        return new StringBuilder().append(initial);
    }

    public static StringBuilder newBuilderTwo(String a, String b) {
        return new StringBuilder().append(a).append(b);
    }

    public static StringBuilder sbThree(String a, String b, String c) {
        return new StringBuilder().append(a).append(b).append(c);
    }

    public static String appendSubstring(String s, int start, int end, StringBuilder sb, String suffix) {
        return sb.append(s.substring(start, end)).append(suffix).toString();
    }

    /**
     * capacity only presizes the buffer. A value that is too small still works because
     * StringBuilder grows, but a negative one throws NegativeArraySizeException. The same holds
     * for every capacity parameter below, including the logWarning helpers and createError.
     */
    public static StringBuilder builderWithInts(int capacity, String a, int b, String c, int d) {
        return new StringBuilder(capacity).append(a).append(b).append(c).append(d);
    }

    public static StringBuilder builderWithLong(int capacity, String a, long b, String c) {
        return new StringBuilder(capacity).append(a).append(b).append(c);
    }

    public static StringBuilder builderWithFourStrings(int capacity, String a, String b, String c, String d) {
        return new StringBuilder(capacity).append(a).append(b).append(c).append(d);
    }

    public static String stringWithInt(int capacity, String a, int b) {
        return new StringBuilder(capacity).append(a).append(b).toString();
    }

    public static String stringWithInts(int capacity, String a, int b, String c, int d) {
        return new StringBuilder(capacity).append(a).append(b).append(c).append(d).toString();
    }

    public static String stringWithLong(int capacity, String a, long b, String c) {
        return new StringBuilder(capacity).append(a).append(b).append(c).toString();
    }

    public static String stringWithString(int capacity, String a, String b) {
        return new StringBuilder(capacity).append(a).append(b).toString();
    }

    public static String stringWithThreeStrings(int capacity, String a, String b, String c) {
        return new StringBuilder(capacity).append(a).append(b).append(c).toString();
    }

    public static String stringWithFourStrings(int capacity, String a, String b, String c, String d) {
        return new StringBuilder(capacity).append(a).append(b).append(c).append(d).toString();
    }

    /**
     * String.valueOf turns a null s into "null", so valueLengthPlus(null, 2) returns 6 instead of
     * throwing.
     */
    public static int valueLengthPlus(String s, int add) {
        return String.valueOf(s).length() + add;
    }

    /**
     * int arithmetic wraps silently on overflow. "a".hashCode() is 97, so hashCombine("a", 31, 2)
     * gives (97+31)*2 = 256. A null s throws NullPointerException.
     */
    public static int hashCombine(String s, int add, int multiplier) {
        return (s.hashCode() + add) * multiplier;
    }

    /**
     * A list's hash depends on its element hashes in order, so lists with equal elements give the
     * same result. An empty list hashes to 1, giving (1+add)*multiplier.
     */
    public static int listHashCombine(ArrayList list, int add, int multiplier) {
        return (list.hashCode() + add) * multiplier;
    }

    /**
     * Linear mapping: with origin 10, scale 2 and offset 5, a value of 13 gives (13-10)*2+5 = 11.
     */
    public static float scaleAndOffset(float value, float origin, float scale, float offset) {
        return (value - origin) * scale + offset;
    }

    /**
     * The multiply happens before the divide, and the division truncates toward zero. mulDivAdd(7,
     * 3, 2, 1) is 21/2+1 = 11. The product can overflow int, and a divisor of 0 throws
     * ArithmeticException.
     */
    public static int mulDivAdd(int a, int b, int divisor, int add) {
        return a * b / divisor + add;
    }

    /**
     * The tag comes last here but first in Log.w. The message is built in full even when warnings
     * are filtered out.
     */
    public static void logWarningInt(int capacity, String message, int value, String tag) {
        Log.w(tag, new StringBuilder(capacity).append(message).append(value).toString());
    }

    public static void logWarning(int capacity, String message, String detail, String tag) {
        Log.w(tag, new StringBuilder(capacity).append(message).append(detail).toString());
    }

    public static void logWarningThree(int capacity, String a, String b, String c, String tag) {
        Log.w(tag, new StringBuilder(capacity).append(a).append(b).append(c).toString());
    }



    public static String concatWithLong(String prefix, long value) {
        return prefix + value;
    }



    /**
     * Returns a fresh Bundle with one entry; a null value is stored as a null mapping, not
     * skipped.
     */
    public static Bundle newStringBundle(String key, String value) {
        Bundle b = new Bundle();
        b.putString(key, value);
        return b;
    }

    public static Bundle bundleWithInt(String key, int value) {
        Bundle b = new Bundle();
        b.putInt(key, value);
        return b;
    }

    // The bundle is built and then dropped.
    public static void putStringIntoNewBundle(String key, String value) {
        new Bundle().putString(key, value);
    }

    /**
     * Raw HashMap, so callers get unchecked types; a null key or null value is accepted.
     */
    public static HashMap newHashMap(String key, String value) {
        HashMap map = new HashMap<>();
        map.put(key, value);
        return map;
    }

    /**
     * These are two unrelated steps. The placeholder is stored under mapKey first, then the column
     * index is looked up. Cursor.getColumnIndex returns -1 when the column is absent, and the map
     * entry is written either way.
     */
    public static Integer getColumnIndexAndPut(HashMap map, String mapKey, Integer placeholder,
                                               Cursor cursor, String columnName) {
        map.put(mapKey, placeholder);
        return cursor.getColumnIndex(columnName);
    }

    /**
     * Each int is autoboxed to Integer. A repeated key keeps the later put, so if firstKey equals
     * fourthKey, the map holds fourth.
     */
    public static void putFourInts(int first, HashMap map, String firstKey, int second, String secondKey,
                                   int third, String thirdKey, int fourth, String fourthKey) {
        map.put(firstKey, first);
        map.put(secondKey, second);
        map.put(thirdKey, third);
        map.put(fourthKey, fourth);
    }

    public static void putFourIntValues(int first, HashMap map, String firstKey, int second, String secondKey,
                                        int third, String thirdKey, int fourth, String fourthKey) {
        // Same four puts, in the same order, as putFourInts.
        map.put(firstKey, first);
        map.put(secondKey, second);
        map.put(thirdKey, third);
        map.put(fourthKey, fourth);
    }

    public static View inflateView(ViewGroup parent, int layoutRes, ViewGroup root, boolean attachToRoot) {
        // The inflater uses parent's context, while root and attachToRoot decide attachment. With
        // false, the view comes back detached, with layout params taken from root if root is
        // non-null. With true, the view is added to root and root itself is returned.
        return LayoutInflater.from(parent.getContext()).inflate(layoutRes, root, attachToRoot);
    }

    public static ViewDataBinding inflateBinding(ViewGroup parent, int layoutRes, ViewGroup root,
                                                 boolean attachToRoot) {
        // Same attachment rules as inflateView, but the result is the generated binding for the
        // layout.
        return DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), layoutRes, root, attachToRoot);
    }

    public static void addInitialEmptyList(ArrayList list) {
        // The outer list grows by one element, an empty untyped ArrayList.
        list.add(new ArrayList());
    }

    public static ArrayList replaceWithTreeSet(ArrayList target, TreeSet set) {
        // target is left empty. The returned list is a separate object holding the set's elements
        // in the TreeSet's sorted order.
        target.clear();
        return new ArrayList<>(set);
    }

    public static TreeSet removeAtNewTreeSet(ArrayList target, int index) {
        // An index outside 0..size-1 throws IndexOutOfBoundsException before the empty TreeSet is
        // created.
        target.remove(index);
        return new TreeSet<>();
    }


    public static boolean isMemberGender(String gender) {
        // The stored gender is the receiver, so a null gender in AppState throws
        // NullPointerException. memberTypeMatches below uses Objects.equals instead.
        return AppState.getInstance().getMemberGender().equals(gender);
    }
    public static boolean isMemberGenderIgnoreCase(String gender) {
        return AppState.getInstance().getMemberGender().equalsIgnoreCase(gender);
    }

    public static boolean isMemberType(String type) {
        // Same null behaviour as isMemberGender, applied to getMemberType().
        return AppState.getInstance().getMemberType().equals(type);
    }

    public static boolean isMemberTypeIgnoreCase(String type) {
        return AppState.getInstance().getMemberType().equalsIgnoreCase(type);
    }

    public static int getPagerOffset(CustomVideoTimelinePlayView view,
                                     float badgeSize, int baseOffset) {
        // Converts a dp size to pixels using display density, truncates with the int cast, then
        // adds baseOffset. badgeSize 24 at density 2.0 with baseOffset 8 gives 48+8 = 56.
        return (int) (badgeSize * view.getContext().getResources().getDisplayMetrics().density) + baseOffset;
    }



    public static void putParamInt(StringBuilder sb, int value,
                                      androidx.collection.ArrayMap map, String key) {
        // The value is appended to the caller's builder, so the stored string includes any earlier
        // builder content. A key already in map is overwritten.
        map.put(key, sb.append(value).toString());
    }

    public static Object getMemberStat(String key) {
        return AppState.getInstance().getMemberStats().get(key);
    }


    public static boolean memberTypeMatches(String type) {
        // Objects.equals treats two nulls as a match and a single null as no match, without
        // throwing.
        return Objects.equals(AppState.getInstance().getMemberType(), type);
    }
    public static void putMatriId(androidx.collection.ArrayMap map, String key) {
        map.put(key, AppState.getInstance().getMemberMatriID());
    }

    public static void putTokenId(androidx.collection.ArrayMap map, String key) {
        map.put(key, AppState.getInstance().getMemberTokenID());
    }

    public static void putEncodedMatriId(androidx.collection.ArrayMap map, String key) {
        // Stores the result of ApiUrlBuilder.encrypt on getMemberMatriID(), not the raw value that
        // putMatriId stores.
        map.put(key, ApiUrlBuilder.encrypt(AppState.getInstance().getMemberMatriID()));
    }

    public static void appendMatriIdChar(StringBuilder sb, char ch) {
        // Appends in place; StringBuilder turns a null id into "null".
        sb.append(AppState.getInstance().getMemberMatriID());
        sb.append(ch);
    }

    public static void appendMatriIdAndString(StringBuilder sb, String text) {
        sb.append(AppState.getInstance().getMemberMatriID());
        sb.append(text);
    }

    public static String appendMatriId(StringBuilder sb) {
        return sb.append(AppState.getInstance().getMemberMatriID()).toString();
    }

    public static String appendMatriIdString(StringBuilder sb, String suffix) {
        return sb.append(AppState.getInstance().getMemberMatriID()).append(suffix).toString();
    }

    public static void setHtmlText(StringBuilder sb, String a, String b, TextView target) {
        // sb keeps a and b after the call, so reusing the builder shows the earlier text again.
        sb.append(a);
        sb.append(b);
        target.setText(Constants.fromAppHtml(sb.toString()));
    }

    public static void setFormattedHtmlText(String format, Object[] args, TextView target) {
        // String.format uses the default locale, so numbers follow its digits and separators. An
        // argument that does not fit its specifier throws an IllegalFormatException subtype.
        target.setText(Constants.fromAppHtml(String.format(format, args)));
    }

    public static int setHtmlAndGetKey(ArrayClass item, EditText target) {
        // The field is set from the item's value, then the item's key is returned.
        target.setText(Constants.fromAppHtml(item.getValue()));
        return item.getKey();
    }

    public static Object getFromNewMap(String key, String defaultValue) {
        // A new PreferenceHelper is created on each call, so nothing is held between calls.
        return new PreferenceHelper().getValueOrDefault(key, defaultValue);
    }

    public static Object getFromNewMapOther(String name, String key, String defaultValue) {
        return new PreferenceHelper(name).getValueOrDefault(key, defaultValue);
    }

    public static Object getSecondaryFromNewMapOther(String name, String key, String defaultValue) {
        return new PreferenceHelper(name).getSecondaryValueOrDefault(key, defaultValue);
    }

    public static Object getRequiredInt(int defaultValue, PreferenceHelper helper, String key, String message) {
        // defaultValue is passed as an int. requireNonNull throws NullPointerException carrying
        // message if the lookup gives null; otherwise the value is returned unchanged.
        Object value = helper.getValueOrDefault(key, defaultValue);
        Objects.requireNonNull(value, message);
        return value;
    }

    public static void putDoubleParam(Double paramValue, androidx.collection.ArrayMap map, String key) {
        // Unboxing a null paramValue throws NullPointerException. Double.toString gives forms such
        // as "1.5", or "1.0E7" for ten million.
        map.put(key, Double.toString(paramValue));
    }

    public static void putDoubleString(String paramValue, androidx.collection.ArrayMap map, String key) {
        // Stores the string unchanged; the overload at the end of the class takes a primitive
        // double.
        map.put(key, paramValue);
    }
    public static Object getSecondaryFromNewMap(String name, String key, Object defaultValue) {
        return new PreferenceHelper(name).getSecondaryValueOrDefault(key, defaultValue);
    }

    public static void logConcatenated(String prefix, String suffix, Logger logger) {
        // The string is concatenated before Logger.d is reached, whatever that logger then does
        // with it.
        logger.d(prefix + suffix);
    }

    public static void putBuilderString(StringBuilder sb, String text, androidx.collection.ArrayMap map, String key) {
        map.put(key, sb.append(text).toString());
    }

    public static void logJuspayThrowable(String message, String detail, String tag) {
        JuspayLogger.b(tag, message + detail);
    }

    public static Object getRequiredFromMap(String name, String key,
                                            String defaultValue, String message) {
        // Same null check as getRequiredInt, on a helper created for name.
        Object value = new PreferenceHelper(name).getValueOrDefault(key, defaultValue);
        Objects.requireNonNull(value, message);
        return value;
    }

    public static void addCallToList(RetroConnectNew.Companion companion, Call callList, Call response) {
        List mCallList = companion.getINSTANCE().getMCallList();
        // A null callList throws NullPointerException, although only response is added to the list
        // held by the INSTANCE singleton.
        Objects.requireNonNull(callList);
        mCallList.add(response);
    }

    public static void deliverConverted(RetroConnectNew.Companion companion, Response result, Class clazz, MutableLiveData listener) {
        try {
            // MutableLiveData.setValue must run on the main thread. Any throwable from
            // dataConverter or setValue, checked or not, passes through rethrow unchanged.
            listener.setValue(companion.getINSTANCE().dataConverter(result, clazz));
        } catch (Throwable thrown) {
            // rethrow always throws, so this throw never executes; it only lets the catch block
            // end without a return value.
            throw rethrow(thrown);
        }
    }

    public static TrustBadgeNotVerifiedLayBinding setBadgeText(Context context, int id, TextView textView,
                                                               BadgeAdapter.VhTrustBadge badge) {
        // context.getString throws Resources.NotFoundException for an unknown id; badge.binding is
        // returned after the text is set.
        textView.setText(context.getString(id));
        return badge.binding;
    }

    public static int parseEntryKeyInt(Map.Entry pair) {
        // Parses the key's toString(). A non-numeric key such as "a1" throws
        // NumberFormatException, and a null key throws NullPointerException.
        return Integer.parseInt(pair.getKey().toString());
    }

    public static Format.Builder createOptions(int id) {
        final Format.Builder builder = new Format.Builder();
        // The int overload of Format.Builder.setId stores the id as its decimal string.
        builder.setId(id);
        return builder;
    }

    public static ParserException createError(int capacity, String message, int value, Throwable cause) {
        // The exception is returned, not thrown. Its message is message followed by value, so "bad
        // size: " and 3 give "bad size: 3".
        return new ParserException(new StringBuilder(capacity).append(message).append(value).toString(), cause);
    }

    public static void setSixMonthsColor(ChooseSixMonthsFrag fragment, int selectionColor, TextView sixMonthName) {
        // getActivity() is null while the fragment is not attached, and ContextCompat.getColor
        // then throws NullPointerException. The four fragment helpers below share this.
        sixMonthName.setTextColor(ContextCompat.getColor(fragment.getActivity(), selectionColor));
    }

    public static void setThreeMonthsColor(ChooseThreeMonthsFrag fragment, int selectionColor, TextView threeMonthName) {
        threeMonthName.setTextColor(ContextCompat.getColor(fragment.getActivity(), selectionColor));
    }

    public static void setTillMarryColor(ChooseTillUMarryFrag fragment, int selectionColor, TextView tillMarryName) {
        tillMarryName.setTextColor(ContextCompat.getColor(fragment.getActivity(), selectionColor));
    }

    public static void setTwinPackTextColor(ChooseTwinPackServicesFrag fragment, int selectionColor, TextView text) {
        text.setTextColor(ContextCompat.getColor(fragment.getActivity(), selectionColor));
    }

    public static void setPersonalizedColor(ChoosePersonalizedServicesFrag fragment, int selectionColor, TextView text) {
        text.setTextColor(ContextCompat.getColor(fragment.getActivity(), selectionColor));
    }

    /** Rethrows any throwable, checked or not, without declaring it. */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // At the call site T is inferred as RuntimeException, so no throws clause is needed. The
        // unchecked cast is not checked at runtime, so the original throwable, checked or not, is
        // thrown as it is.
        throw (T) thrown;
    }

    public static void putDoubleString(double paramValue, androidx.collection.ArrayMap map, String key) {
        // String.valueOf(double) gives the same text as Double.toString: 0.1 becomes "0.1" and NaN
        // becomes "NaN".
        map.put(key, String.valueOf(paramValue));
    }

    public static void putBuilderInt(StringBuilder sb, int value, androidx.collection.ArrayMap map, String key) {
        // Same effect as putParamInt with the parameters in a different order; the builder keeps
        // the appended digits.
        map.put(key, sb.append(value).toString());
    }
}
