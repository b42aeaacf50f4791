// Small working replacement for android.arch.lifecycle.ViewModelProvider (1.1), which Maven
// Central lacks: keeps one model per class in a store, made by the factory on first use.
package android.arch.lifecycle;

public class ViewModelProvider {

    public interface Factory {
        <T extends ViewModel> T create(Class<T> modelClass);
    }

    private final ViewModelStore store;
    private final Factory factory;

    public ViewModelProvider(ViewModelStore store, Factory factory) {
        this.store = store;
        this.factory = factory;
    }

    public <T extends ViewModel> T get(Class<T> modelClass) {
        ViewModel model = store.get(modelClass.getName());
        if (!modelClass.isInstance(model)) {
            model = factory.create(modelClass);
            store.put(modelClass.getName(), model);
        }
        return modelClass.cast(model);
    }
}
