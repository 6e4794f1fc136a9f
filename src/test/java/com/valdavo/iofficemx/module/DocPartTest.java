package com.valdavo.iofficemx.module;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.tabs.TabLayout;
import com.valdavo.iofficemx.R;

import java.util.ArrayList;
import java.util.List;

import testing.AppTest;

/** Steps the circulation, document, report, library and archive tests share: open a route, tap a row. */
public abstract class DocPartTest extends AppTest {

    /** Opens a route as the home tiles and lists do, and returns the screen it starts. */
    protected Activity open(String route) {
        ARouter.getInstance().build(route).navigation();
        settle();
        Activity activity = next();
        settle();
        return activity;
    }

    /** Taps what shows the text (the row that carries the click, not its label). */
    protected void tap(View root, String text) {
        View view = findText(root, text);
        if (view == null) {
            throw new AssertionError("no \"" + text + "\" shown in:\n" + visibleText(root));
        }
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        tap(view);
        settle();
    }

    /** Taps the row that shows the text and returns the screen it opens. */
    protected Activity openRow(Activity list, String text) {
        tap(screen(list), text);
        Activity opened = next();
        settle();
        return opened;
    }

    private static View findText(View view, String text) {
        if (view.getVisibility() == View.VISIBLE && view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup && view.getVisibility() == View.VISIBLE) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps a tab by its title (the tab's view takes the tap itself, with no click listener). */
    protected void selectTab(Activity activity, String title) {
        TabLayout tabs = activity.findViewById(R.id.tabLayout);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            if (title.contentEquals(tabs.getTabAt(i).getText())) {
                tap(tabs.getTabAt(i).view);
            }
        }
        settle();
    }

    /** The first view of a type in a view tree (a WebView's page is no text to find). */
    protected static <T extends View> T first(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = first(group.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The shown text fields, in screen order. */
    protected static List<EditText> editTexts(View view) {
        List<EditText> out = new ArrayList<>();
        if (view instanceof EditText && view.getVisibility() == View.VISIBLE) {
            out.add((EditText) view);
        }
        if (view instanceof ViewGroup && view.getVisibility() == View.VISIBLE) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                out.addAll(editTexts(group.getChildAt(i)));
            }
        }
        return out;
    }
}
