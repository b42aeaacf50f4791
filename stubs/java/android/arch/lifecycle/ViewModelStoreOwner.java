// Small working replacement for android.arch.lifecycle ViewModelStoreOwner (lifecycle-viewmodel 1.1.x).
package android.arch.lifecycle;

public interface ViewModelStoreOwner {

    ViewModelStore getViewModelStore();
}
