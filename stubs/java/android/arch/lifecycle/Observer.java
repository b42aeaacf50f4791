// Small working replacement for android.arch.lifecycle Observer (lifecycle-livedata 1.1.x).
package android.arch.lifecycle;

public interface Observer<T> {

    void onChanged(T t);
}
