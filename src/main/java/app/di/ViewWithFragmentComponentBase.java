package app.di;

import sg.a;

/**
 * Empty on purpose; the methods come from the listed interfaces.
 */
public abstract class ViewWithFragmentComponentBase implements mg.g_2, a {

}
