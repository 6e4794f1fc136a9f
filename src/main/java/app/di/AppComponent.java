/*
 * Declares the single method that fills the App instance's injected fields.
 */
package app.di;

import com.valdavo.iofficemx.App;

public interface AppComponent {
    void inject(App app);
}
