/*
 * Declares what the profile screen and its presenter ask of each other: the view supplies the
 * typed name, height and weight and shows progress and the outcome, and the presenter runs the
 * save. The default methods map generic names onto the view's own: getName reads the username,
 * hideLoading goes back and closeView goes next.
 */
package unnamed;

/**
 * View and presenter pair for completing the profile after login or sign-up: avatar, name,
 * height and weight.
 */
public interface ProfileContract {

    interface ProfileView extends PresenterView<ProfilePresenter> {
        String getUsername();

        /**
         * The height as the value to save, or "" when none is picked.
         */
        String getHeight();

        /**
         * The weight as the value to save, or "" when none is picked.
         */
        String getWeight();

        /**
         * Shows resId as a toast; isError is passed on as the toast's success flag.
         */
        void showLoadingState(int resId, boolean isError);

        /**
         * Hides the saving indicator and leaves the screen open for another try.
         */
        void navigateBack();

        /**
         * The profile is saved: the next screen opens and this one closes.
         */
        void navigateNext();

        void subscribe();

        /**
         * Shows resId as a success or failure toast.
         */
        void showToast(int resId, boolean success);

        /**
         * The name the presenter saves: the username field.
         */
        default String getName() {
            return getUsername();
        }

        /**
         * Implementations only have to provide navigateBack and navigateNext, because hideLoading
         * and closeView forward to them.
         */
        default void hideLoading() {
            navigateBack();
        }

        default void closeView() {
            navigateNext();
        }
    }

    interface ProfilePresenter extends BasePresenter {
        /**
         * Uploads the picked avatar file, then saves the profile whether the upload worked or not.
         */
        void uploadAvatar(String path);

        void saveProfile();
    }
}
