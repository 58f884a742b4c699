/*
 * Realm schema migration. migrate walks from the stored version toward newVersion one step at a
 * time and runs the step for each version. The schema is kept in a field so the step methods can
 * edit it.
 */
package unnamed;

import io.realm.DynamicRealm;
import io.realm.FieldAttribute;
import io.realm.RealmMigration;
import io.realm.RealmObjectSchema;
import io.realm.RealmSchema;

public class DatabaseMigration implements RealmMigration {

    private RealmSchema schema;
    private final String TAG = DatabaseMigration.class.getSimpleName();

    @Override
    public void migrate(DynamicRealm realm, long oldVersion, long newVersion) {

        AppLogger.logDebugIfVerbose(TAG, "db upgrade oldVersion= " + oldVersion + " ,newVersion= " + newVersion);
        schema = realm.getSchema();

        // Example: oldVersion 2 and newVersion 5 run case 2 (nothing), 3 (migrateTo3) and 4
        // (migrateTo4), then stop. Versions 0 to 2, and any above 4, have no step.
        while (oldVersion < newVersion) {
            switch ((int) oldVersion) {
                case 0:
                case 1:
                case 2:
                    break;
                case 3:
                    migrateTo3();
                    break;
                case 4:
                    migrateTo4();
                    break;
            }
            oldVersion++;
        }
    }

    private void migrateTo4() {
        RealmObjectSchema games = schema.get("Game");
        // Adds watch-data fields to Game and PlayerReport, and a heartRates list of RealmLong
        // objects, so RealmLong must already exist in the schema.
        games.addField("hasWatchData", boolean.class);

        schema.get("PlayerReport")
                .addField("comment", String.class)
                .addField("totalCalories", float.class)
                .addField("heartRateTime", long.class)
                .addField("heartRateAverage", long.class)
                .addField("heartRatePeak", long.class)
                .addField("heatMap", String.class)
                .addField("hasWatchData", boolean.class)
                .addRealmListField("heartRates", schema.get("RealmLong"));
    }

    private void migrateTo3() {
        RealmObjectSchema user = schema.get("User");
        // REQUIRED makes the Integer field non-nullable.
        user.addField("soccerPosition", Integer.class, FieldAttribute.REQUIRED);

        RealmObjectSchema game = schema.get("Game");
        game.addField("quickGameTeamName", String.class);

        RealmObjectSchema player = schema.get("Player");
        player.addField("soccerPosition", Integer.class, FieldAttribute.REQUIRED);
    }
}
