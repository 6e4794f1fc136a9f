/*
 * A search bar that switches between a collapsed state (edit field disabled, centred and
 * wrap-content, cancel button hidden) and an expanded state (field enabled, full width, focused,
 * keyboard shown, cancel visible). A touch on the collapsed bar or a call to activateSearch
 * expands it, and the cancel button collapses it. Every text, submit, expand and collapse event
 * passes through proxyListener, which null-checks the external stateListener, so a listener can be
 * set, replaced or cleared at any time. isActivated reports the expanded state from the cancel
 * button's visibility.
 */
package com.valdavo.iofficemx.common.widget.searchbar;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valdavo.iofficemx.common.R;

public class SearchBarView extends LinearLayout {

  /**
   * Fetched once in the constructor and used to show the keyboard on expand and hide it on
   * collapse.
   */
  public InputMethodManager inputMethodManager;

  public EditText searchEdit;
  public Button cancelButton;
  /**
   * May be null; set through setOnSearchBarStateChangedListener and reached only through
   * proxyListener.
   */
  public SearchStateListener stateListener;

  // Forwards every event to the listener set from outside, if there is one.
  public SearchStateListener proxyListener = new SearchStateListener() {
    @Override
    public boolean onSubmit(EditText editText) {
      return stateListener != null && stateListener.onSubmit(editText);
    }

    @Override
    public void onCollapse(EditText editText) {
      if (stateListener != null) {
        stateListener.onCollapse(editText);
      }
    }

    @Override
    public void onExpand(EditText editText) {
      if (stateListener != null) {
        stateListener.onExpand(editText);
      }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      if (stateListener != null) {
        stateListener.beforeTextChanged(s, start, count, after);
      }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
      if (stateListener != null) {
        stateListener.onTextChanged(s, start, before, count);
      }
    }

    @Override
    public void afterTextChanged(Editable s) {
      if (stateListener != null) {
        stateListener.afterTextChanged(s);
      }
    }
  };

  /**
   * Despite the parameter name, this overload takes the hint text itself; the int overload below
   * takes a string resource.
   */
  public void setHint(String hintResId) {
    searchEdit.setHint(hintResId);
  }

  public void setHint(int hintResId) {
    searchEdit.setHint(hintResId);
  }

  public SearchBarView(Context context) {
    this(context, null);
  }

  public SearchBarView(Context context, AttributeSet attrs) {
    super(context, attrs);
    inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);

    // The inflated layout must contain search_edit and cancel_btn, or the listener calls below
    // throw a NullPointerException.
    inflate(context, R.layout.widget_searchbar_edit, this);

    searchEdit = (EditText) findViewById(R.id.search_edit);
    cancelButton = (Button) findViewById(R.id.cancel_btn);

    cancelButton.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View v) {
        handleCancel(SearchBarView.this);
      }
    });
    // The proxy is registered rather than stateListener, so a listener set after construction
    // still receives text changes.
    searchEdit.addTextChangedListener(proxyListener);

    searchEdit.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
    searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the search action submits; returning false for other actions leaves them to the
        // editor's default handling, and with no listener onSubmit also yields false.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
          return proxyListener.onSubmit(searchEdit);
        } else {
          return false;
        }
      }
    });
  }

  public final void collapse() {
    cancelButton.setVisibility(View.GONE);
    // Clearing the text fires the text-watcher callbacks before onCollapse is sent.
    searchEdit.setText(null);

    // The cast requires search_edit's parent to be a FrameLayout, otherwise a ClassCastException
    // is thrown here.
    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) searchEdit.getLayoutParams();
    layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
    layoutParams.width = LayoutParams.WRAP_CONTENT;
    searchEdit.setLayoutParams(layoutParams);

    // The disabled state is what dispatchTouchEvent checks to turn the next touch into an expand.
    searchEdit.setEnabled(false);

    // Flag 0 closes the keyboard however it was shown. An implicit-only hide would not
    // close a keyboard shown explicitly.
    inputMethodManager.hideSoftInputFromWindow(searchEdit.getWindowToken(), 0);

    // The listener is told last, after the view has been reset.
    proxyListener.onCollapse(searchEdit);
  }

  public void activateSearch() {
    expand();
  }

  // A touch on the collapsed bar expands it instead of reaching the children.
  @Override
  public boolean dispatchTouchEvent(MotionEvent ev) {
    // Returning true consumes the whole gesture, so the children never see the touch that expanded
    // the bar.
    if (ev.getAction() == MotionEvent.ACTION_DOWN && !searchEdit.isEnabled()) {
      expand();
      return true;
    }
    return super.dispatchTouchEvent(ev);
  }

  public final void expand() {
    // Unlike collapse, the listener is notified before the view changes.
    proxyListener.onExpand(searchEdit);

    cancelButton.setVisibility(View.VISIBLE);

    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) searchEdit.getLayoutParams();
    layoutParams.gravity = Gravity.LEFT;
    layoutParams.width = LayoutParams.MATCH_PARENT;
    searchEdit.setLayoutParams(layoutParams);

    searchEdit.setEnabled(true);
    searchEdit.requestFocus();
    // 1 is InputMethodManager.SHOW_IMPLICIT.
    inputMethodManager.showSoftInput(searchEdit, 1);
  };

  public String getSearchText() {
    return searchEdit.getText().toString();
  }

  public void setText(String text) {
    searchEdit.setText(text);
  }

  public void setSearchEditEnable(boolean enable) {
    searchEdit.setEnabled(enable);
  }

  public interface SearchStateListener extends TextWatcher {
    boolean onSubmit(EditText editText);

    void onCollapse(EditText editText);

    void onExpand(EditText editText);
  }

  @Override
  public boolean isActivated() {
    return cancelButton.getVisibility() == View.VISIBLE;
  }

  public void setOnSearchBarStateChangedListener(SearchStateListener listener) {
    stateListener = listener;
  }

  public static void handleCancel(SearchBarView searchBarView) {
    searchBarView.collapse();
  }
}
