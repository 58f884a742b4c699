/*
 * Process-wide publish/subscribe hub: callers post any object, and subscribers receive it through
 * getObservable(). A PublishSubject wrapped in SerializedSubject lets posts from several threads
 * reach observers one at a time. Events posted while nobody is subscribed are dropped, not
 * buffered.
 */
package unnamed;

import rx.Observable;
import rx.functions.Action1;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;

public class EventBus {

    private static final String TAG = EventBus.class.getSimpleName();
    private static EventBus instance = null;
    private Subject<Object, Object> subject;

    /**
     * Created lazily under the class lock. The constructor is public, so separately built buses
     * exist too, and they don't share events.
     */
    public static synchronized EventBus getInstance() {
        if (instance == null) {
            instance = new EventBus();
        }

        return instance;
    }

    public EventBus() {
        this.subject = new SerializedSubject(PublishSubject.create());
        subject.doOnError(new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                AppLogger.logDebugIfVerbose(TAG, "doOnError() throwable = " + throwable);
                if (throwable != null) {
                    throwable.printStackTrace();
                }
            }
        });
    }

    public void post(Object event) {
        AppLogger.logDebugIfVerbose(TAG, event + ", hasObservers = " + hasObservers());
        // PublishSubject replays nothing to late subscribers, so skipping onNext here loses only
        // what no one could have received.
        if (hasObservers()) {
            subject.onNext(event);
        }
    }

    public Observable<Object> getObservable() {
        return subject;
    }

    public boolean hasObservers() {
        return subject.hasObservers();
    }

}
