// Stand-in for the RongCloud IM SDK (not served by any registry): only the members the meeting code calls.
package io.rong.imlib;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class IMLibExtensionModuleManager {
    private static final IMLibExtensionModuleManager INSTANCE = new IMLibExtensionModuleManager();
    private final Map<String, AbstractIMLibExtensionModule> modules = new LinkedHashMap<>();

    public static IMLibExtensionModuleManager getInstance() {
        return INSTANCE;
    }

    /** Loads each named module once; received messages go through them (see RongIMClient.receive). */
    public void registerModulesByName(List<String> names) {
        for (String name : names) {
            try {
                if (!modules.containsKey(name)) {
                    modules.put(name, (AbstractIMLibExtensionModule) Class.forName(name).getDeclaredConstructor().newInstance());
                }
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    Collection<AbstractIMLibExtensionModule> modules() {
        return modules.values();
    }
}
