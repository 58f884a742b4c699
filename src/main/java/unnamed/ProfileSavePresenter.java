/*
 * Presenter that saves the edited profile, optionally uploading an avatar first. uploadAvatar
 * sends the file and saveAvatarUrl records the returned URL. Both go on to saveProfile whether
 * they succeed or fail, so the name, height and weight are sent either way. saveProfile runs the
 * request on the io scheduler and handles results on the main thread. It stores the returned user
 * locally, then hides the loading state and closes the view or shows an error toast.
 */
package unnamed;

import com.ixbetia.eaglesoccer.R;
import com.ixbetia.eaglesoccer.database.entity.local.User;
import com.ixbetia.eaglesoccer.database.entity.remote.LoginUserResponse;

import java.net.ConnectException;
import java.net.UnknownHostException;
import java.util.HashMap;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ProfileSavePresenter implements ProfileContract.ProfilePresenter {

    private ProfileContract.ProfileView view;

    public ProfileSavePresenter(ProfileContract.ProfileView view) {
        this.view = view;
        // Registers with the view at construction, so the view can call back into this presenter.
        view.setPresenter(this);
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {

    }

    @Override
    public void uploadAvatar(String path) {
        String[] paths = path.split("/");
        // The file name is the text after the last slash: "/sdcard/pic/a.jpg" gives "a.jpg", and a
        // path with no slash is used whole.
        String fileName = paths[paths.length - 1];

        FileUploader.uploadFile(fileName, path, true, new WorkflowErrorListener() {
            @Override
            public void onResult(String filePath, String obj) {
                saveAvatarUrl(filePath);
            }

            @Override
            public void onError(Exception e) {
                // A failed upload still saves the other profile fields, only without a new avatar.
                saveProfile();
            }
        });
    }

    private void saveAvatarUrl(String url) {
        ApiClient.getInstance().saveAvatar(url)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Object>() {
                    @Override
                    public void onCompleted() {
                        saveProfile();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failure to record the avatar URL also falls through to saving the
                        // profile.
                        saveProfile();
                    }

                    @Override
                    public void onNext(Object o) {

                    }
                });
    }

    @Override
    public void saveProfile() {
        String name = view.getName();
        String weight = view.getWeight();
        String height = view.getHeight();
        HashMap<String, String> params = new HashMap<>();
        params.put("name", name);
        params.put("height", height);
        params.put("weight", weight);

        ApiClient.getInstance().updateProfile(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {
                        view.hideLoading();
                        view.closeView();
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideLoading();
                        // Connection and host-lookup failures get the network message; every other
                        // error gets the generic one.
                        if (e instanceof ConnectException || e instanceof UnknownHostException) {
                            view.showToast(R.string.s_network_error, false);
                        } else {
                            view.showToast(R.string.s_failed, false);
                        }
                    }

                    @Override
                    public void onNext(Object o) {
                        // Each emitted item is cast to LoginUserResponse and saved before
                        // onCompleted closes the view.
                        saveLoginUser((LoginUserResponse) o);
                    }

                    public void saveLoginUser(LoginUserResponse loginUserResponse) {
                        User localUser = UserSession.getInstance().getUser();
                        // The local user's login type is kept with the server's user record.
                        RealmManager.getInstance().saveLoginUser(loginUserResponse.getResult().getUser(), localUser.getLoginType());
                    }
                });
    }
}
