package oreo.player.photo.org.editor.app.rx_java;

import android.util.SparseArray;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * Event bus with one subject per number. Subscriptions are kept per lifecycle object (an activity
 * or fragment), which disposes all of its own with unregister.
 */
public class RxBus {
    private static final SparseArray<Subject<Object>> subjects = new SparseArray<>();
    private static final Map<Object, CompositeDisposable> subscriptions = new HashMap<>();

    private static synchronized Subject<Object> getSubject(int subject) {
        Subject<Object> result = subjects.get(subject);
        if (result == null) {
            result = PublishSubject.create().toSerialized();
            subjects.put(subject, result);
        }
        return result;
    }

    /**
     * Delivers the subject's messages to action on the main thread until lifecycle unregisters.
     */
    public static synchronized void subscribe(int subject, Object lifecycle, Consumer<Object> action) {
        CompositeDisposable disposables = subscriptions.get(lifecycle);
        if (disposables == null) {
            disposables = new CompositeDisposable();
            subscriptions.put(lifecycle, disposables);
        }
        disposables.add(getSubject(subject).observeOn(AndroidSchedulers.mainThread()).subscribe(action));
    }

    public static void publish(int subject, Object message) {
        getSubject(subject).onNext(message);
    }

    public static synchronized void unregister(Object lifecycle) {
        CompositeDisposable disposables = subscriptions.remove(lifecycle);
        if (disposables != null) {
            disposables.dispose();
        }
    }
}
