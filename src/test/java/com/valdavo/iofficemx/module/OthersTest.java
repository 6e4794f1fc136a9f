package com.valdavo.iofficemx.module;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valdavo.iofficemx.R;

import testing.AppTest;

/** The address book, forum, task and topic tests' way in: signed in, from the desktop's tabs and tiles. */
public abstract class OthersTest extends AppTest {

    /** Signs in and opens a desktop tab (its title) or, on the work tab, a module tile; returns the screen shown. */
    protected Activity fromHome(String tab, String tile) {
        Activity home = signIn();
        settle();
        tap(screen(home), tab);
        settle();
        if (tile == null) {
            return home;
        }
        tap(screen(home), tile);
        settle();
        Activity module = next();
        settle();
        return module;
    }

    /** Taps a text as a finger does: the touch goes to the nearest clickable view holding it. */
    protected static void tap(View root, String text) {
        View view = find(root, v -> v instanceof TextView && text.contentEquals(((TextView) v).getText()));
        if (view == null) {
            throw new AssertionError("no \"" + text + "\" shown in:\n" + visibleText(root));
        }
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        tap(view);
    }

    /** Taps the list row whose texts hold the given words (a row may show several fields in one text). */
    protected static void tapRow(View root, String words) {
        View view = find(root, v -> v instanceof TextView && ((TextView) v).getText().toString().contains(words));
        if (view == null) {
            throw new AssertionError("no row with \"" + words + "\" shown in:\n" + visibleText(root));
        }
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        tap(view);
    }

    /** The first shown view of a type. */
    @SuppressWarnings("unchecked")
    protected static <T extends View> T first(View root, Class<T> type) {
        return (T) find(root, type::isInstance);
    }

    protected static View find(View view, java.util.function.Predicate<View> match) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (match.test(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), match);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
