/*
 * Base presenter that builds RxJava subscribers, which forward each emission to onData and the end
 * of the stream to onSuccess or onFailure.
 */
package unnamed;

import rx.Subscriber;
import rx.subscriptions.CompositeSubscription;

public abstract class BaseSubscriberPresenter<T> implements BasePresenter {

  private String tag = BaseSubscriberPresenter.class.getSimpleName();
  protected CompositeSubscription subscriptions = new CompositeSubscription();

  /**
   * Each call returns a new subscriber with its own stored value. onSuccess receives the last item
   * passed to onNext, or null if the stream completed without emitting.
   */
  protected Subscriber<T> createSubscriber() {
    return new Subscriber<T>() {
      T data;

      @Override
      public void onCompleted() {
        onSuccess(data);
      }

      @Override
      public void onError(Throwable throwable) {
        AppLogger.logDebugIfVerbose(tag, "SubscriberBasePresenter onError()");
        throwable.printStackTrace();
        onFailure(throwable);
      }

      @Override
      public void onNext(T t) {
        data = t;
        onData(t);
      }
    };
  }

  protected abstract void onSuccess(T data);

  protected abstract void onFailure(Throwable throwable);

  protected abstract void onData(T data);
}
