/*
 * Declares the two sides of an add or edit player screen. The view supplies the form values and
 * the Realm, and it shows loading, messages, the avatar, claim results and sensor pairs. The
 * presenter validates and saves the player, claims or binds a player, syncs sensor pairs and reads
 * the player and its sensor pair back.
 */
package unnamed;

import com.ixbetia.eaglesoccer.database.entity.local.Player;
import com.ixbetia.eaglesoccer.feature.sensor.data.SensorListItemEntity;

public interface AddPlayerContract {
    interface AddPlayerView extends PresenterView<AddPlayerPresenter> {


        void showToast(int stringId);

        /**
         * The presenter passes true for shouldFinish only after a save has finished its team
         * refresh, and false for validation, upload, save and claim failures.
         */
        void showMessage(int stringId, final boolean shouldFinish);

        void setSensor(SensorListItemEntity sensor);

        void showAvatar(String avatarImageUrl);

        void showClaimed(String startedEmail, String startedPhoneNumber);

        String getNickName();

        void showSelectedSensor(SensorListItemEntity sensor);

        String getHeight();

        String getWeight();

        /**
         * AddPlayerPresenterImpl treats Integer.MAX_VALUE as "no position": it then sends role 2
         * and no position, and any other value sends role 1 with that position.
         */
        int getPosition();

        int getAge();

        int getGender();

        String getTeamId();

        int getNumber();

        String getEmail();

        String getPlayerId();

        void finish2();

        void onEditSuccess();

        void hideLoading();

        String getAvatarFileId();

        String getAvatarPath();

        /**
         * Decides whether the presenter sends a create or an update request, and whether it picks
         * a sensor pair automatically.
         */
        boolean isNewPlayer();

        String getPhoneNumber();

        void showLoading();
    }

    interface AddPlayerPresenter extends BasePresenter {
        void claimSubuser(String email, String phone);

        /**
         * When includeContact is true, the email and phone number are added to the request, each
         * only if it is non-empty.
         */
        void savePlayer(boolean includeContact);


        void bindPlayer(String currentTeamId, String userId);

        void syncSensors();

        boolean isPairUsed(String teamId, String pairId);

        Player getPlayer();

        SensorListItemEntity getPlayerSensor();

        void loadLocalSensors();
    }
}
