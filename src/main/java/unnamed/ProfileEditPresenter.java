/*
 * Saves profile edits. Form values are copied into an update request, an avatar file is uploaded
 * first when one is chosen, and the request is then sent on the I/O scheduler with results on the
 * main thread. The server's returned user is copied into the session user and saved to Realm
 * before the screen closes. A composite subscription is created by subscribe and released by
 * unSubscribe.
 */
package unnamed;

import android.text.TextUtils;

import com.ixbetia.eaglesoccer.database.entity.local.User;
import com.ixbetia.eaglesoccer.database.entity.remote.UserResponseInfo;
import com.ixbetia.eaglesoccer.network.request.UpdatePropertyRequest;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class ProfileEditPresenter implements ProfileEditContract.Presenter {
    private ProfileEditContract.View2 view;
    private CompositeSubscription subscriptions;

    public ProfileEditPresenter(ProfileEditContract.View2 view) {
        this.view = view;
        view.setPresenter(this);
    }

    @Override
    public void saveProfile() {
        // An empty name, height or weight returns silently, with no message and no loading state.
        if (TextUtils.isEmpty(view.getName())
                || TextUtils.isEmpty(view.getHeight()) || TextUtils.isEmpty(view.getWeight())) {
            return;
        }

        final String path = view.getAvatarPath();

        final UpdatePropertyRequest request = new UpdatePropertyRequest();
        request.setName(view.getName());
        request.setGender(view.getGender());

        request.setHeight(view.getHeight());
        request.setWeight(view.getWeight());

        int position = view.getSoccerPosition();
        AppLogger.logDebugIfVerbose("MyAccountPresenter", "position .. save Pos " + position);
        request.setSoccerPosition(position);

        view.showLoading();

        // Without an avatar path the request is sent at once; otherwise the upload's file id is
        // set on the request first. The upload name is the last path segment, so
        // /sdcard/pics/me.jpg uploads as me.jpg.
        if (TextUtils.isEmpty(path)) {
            submitProperty(request);
        } else {
            String[] ss = path.split("/");
            FileUploader.upload(ss[ss.length - 1], path, new WorkflowErrorListener() {
                @Override
                public void onResult(String id, String key) {
                    request.setAvatarFileId(id);
                    submitProperty(request);
                }

                @Override
                public void onError(Exception e) {
                    view.hideLoading();
                }
            });
        }
    }

    private void submitProperty(UpdatePropertyRequest request) {
        ApiClient.getInstance().updateProperty(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onNext(Object o) {
                        updateUser((UserResponseInfo) o);
                    }

                    @Override
                    public void onCompleted() {
                        view.hideLoading();
                        view.goBack();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Every error ends with loading hidden and the screen left open; no
                        // message is shown.
                        if (e instanceof HttpException) {
                            NetworkUtils.parseServerError((HttpException) e);
                        }

                        view.hideLoading();
                    }

                    // Copies the name, avatar, gender, weight, height, age and position from the
                    // server's user into the session user, then stores it back in the session and
                    // in Realm.
                    public void updateUser(UserResponseInfo params) {
                        User user = UserSession.getInstance().getUser();
                        User result = params.getResult().getUser();
                        user.setName(result.getName());
                        user.setAvatar(result.getAvatar());
                        user.setGender(result.getGender());
                        user.setWeight(result.getWeight());
                        user.setHeight(result.getHeight());
                        user.setAge(result.getAge());
                        user.setSoccerPosition(result.getSoccerPosition());
                        UserSession.getInstance().setUser(user);
                        RealmManager.getInstance().saveObject(user);
                    }
                });
    }

    @Override
    public void subscribe() {
        ensureSubscriptions();
    }

    private void ensureSubscriptions() {
        if (subscriptions == null) {
            subscriptions = new CompositeSubscription();
        }
    }

    @Override
    public void unSubscribe() {
        // Needs a prior subscribe, since the field is used without a null check; after this,
        // subscribe creates a new composite.
        subscriptions.unsubscribe();
        subscriptions = null;
    }
}
