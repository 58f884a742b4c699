/*
 * Contract for editing the profile: the view supplies the name, body sizes, gender, position and
 * an avatar path; the presenter saves them.
 */
package unnamed;

public interface ProfileEditContract {

    interface View2 extends PresenterView<Presenter> {
        String getAvatarPath();

        String getName();

        String getHeight();
        String getWeight();

        int getSoccerPosition();

        int getGender();

        void goBack();

        void showLoading();

        void hideLoading();
    }

    interface Presenter extends BasePresenter {

        void saveProfile();
    }
}
