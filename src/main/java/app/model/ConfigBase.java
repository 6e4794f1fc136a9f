/*
 * Base for config models: holds one ItemCollection and shares a static Gson instance and a Class
 * value initialized to EmptyPayload.
 */
package app.model;

import com.google.gson.Gson;

public class ConfigBase extends BaseModel {

    public static Gson jsonCodec = new Gson();
    public static Class<?> defaultType = EmptyPayload.class;

    public ItemCollection collection;

    public ItemCollection getCollection() {
        return collection;
    }
}
