// Small working replacement for android.arch.lifecycle ViewModel (lifecycle-viewmodel 1.1.x).
package android.arch.lifecycle;

public abstract class ViewModel {

    /** Called when the owning ViewModelStore is cleared. */
    protected void onCleared() {
    }
}
