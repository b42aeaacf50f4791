// Small working replacement for android.arch.lifecycle.ViewModelStore (1.1), which Maven Central
// lacks: the models of one activity or fragment, cleared when it is finally destroyed.
package android.arch.lifecycle;

import java.util.HashMap;
import java.util.Map;

public class ViewModelStore {

    private final Map<String, ViewModel> models = new HashMap<>();

    ViewModel get(String key) {
        return models.get(key);
    }

    void put(String key, ViewModel model) {
        // Unlike the real store, a replaced model's onCleared is not called.
        models.put(key, model);
    }

    public final void clear() {
        for (ViewModel model : models.values()) {
            model.onCleared();
        }
        models.clear();
    }
}
